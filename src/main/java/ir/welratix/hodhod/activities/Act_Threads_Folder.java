/*
 * Sets up the folder thread screen: the layout, a toolbar with a fixed title, and the folder list
 * view. It picks a random colour from seven choices, stores it in the static Thread_Main_Color,
 * and loads a bold font into the static FontHolder. Any exception inside onCreate is caught and
 * ignored, so setup stops at the step that failed.
 */
package ir.welratix.hodhod.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;

import java.util.Random;

public class Act_Threads_Folder extends AppCompatActivity {
    private static final String TAG = "Act_Threads";
    /**
     * Replaced on every onCreate; it holds -1 if the colour lookup threw.
     */
    public static int Thread_Main_Color;
    RecyclerView List;
    SharedPreferences preferences;
    Activity act;
    public Toolbar Toolbar;



    @Override
    public void onCreate(Bundle b) {
        try {
            super.onCreate(b);
            setContentView(R.layout.act_folders_thread);
            initializeTypefaces();
            act = this;
            Toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(Toolbar);
            setToolbarTitle("هدهد");

            Thread_Main_Color = setActionbarColor();

            preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

            initializeTypefaces();

            List = (RecyclerView) findViewById(R.id.folder_thread_list);

        } catch (Exception e_) {
        }


    }


    /**
     * Only returns the colour; onCreate stores it. nextInt() can be negative, so % 7 gives -6 to
     * 6, and Math.abs folds that into 0 to 6, one case per colour. For example, -15 % 7 is -1,
     * which becomes 1 and picks green_600.
     */
    private int setActionbarColor() {
        int color = -1;

        try {
            Random random = new Random();
            int MaxNumber = 7;
            int number = random.nextInt() % MaxNumber;
            switch (Math.abs(number)) {
                case 0: {
                    color = getResources().getColor(R.color.md_light_green_600);
                }

                break;
                case 1: {
                    color = getResources().getColor(R.color.md_green_600);
                }

                break;
                case 2: {
                    color = getResources().getColor(R.color.md_amber_900);
                }

                break;
                case 3: {
                    color = getResources().getColor(R.color.md_red_a400);
                }

                break;

                case 4: {
                    color = getResources().getColor(R.color.md_purple_a700);
                }

                break;
                case 5: {
                    color = getResources().getColor(R.color.md_blue_a700);
                }

                break;
                case 6: {
                    color = getResources().getColor(R.color.md_cyan_400);
                }
                break;

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return color;

    }

    /**
     * Each call loads the font from assets again and replaces the shared static Typeface.
     */
    public void initializeTypefaces() {
        FontHolder.typeface = Typeface.createFromAsset(getAssets(),
               "Font/IRANSansBold.ttf");
    }


    // Toolbar
    private void setToolbarTitle(String title) {
        // Clears the default activity title so that only the custom TextView in the toolbar shows
        // text.
        setTitle("");
        ((TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Shared across the whole process; typeface stays null until initializeTypefaces first runs.
     */
    public static class FontHolder {
        public static Typeface typeface;
    }

}
