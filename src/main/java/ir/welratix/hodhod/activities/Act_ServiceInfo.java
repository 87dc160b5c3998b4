/*
 * Shows the details of one service and its join state. onCreate binds the views and fonts, builds
 * the custom toolbar, colors it, reads the service id from the intent, and then calls load().
 * load() fetches the service on a background thread and fills the views back on the UI thread.
 * Until that fetch succeeds, service is the empty ServiceData made in initUI, userstate is null
 * and the register button keeps its layout visibility. A failed fetch only shows a toast.
 */
package ir.welratix.hodhod.activities;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.danh32.fontify.Button;

import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ThemePalette;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.ServiceData;
import ir.welratix.hodhod.network.api.BankApi;

import java.util.ArrayList;
import java.util.List;

public class Act_ServiceInfo extends AppCompatActivity {
    Toolbar Toolbar;
    ImageView Iv_ServiceLogo;
    TextView Tv_ServiceName, Tv_ServicePrice, Tv_Desc;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    Button register_btn;
    RecyclerView Rv_ScreenShots;

    /**
     * Stays null until load() succeeds, then follows service.isJoined.
     */
    JoinState userstate;
    private ServiceData service;

    private List<String> ScreenshotLink;
    /**
     * load() fetches the service with this id, the "service_ID" extra of the starting intent.
     */
    int service_ID = 0;


    /**
     * Loads the typefaces used by the service views.
     */

    public void initializeTypefaces() {

        // The fonts go into the static Typefaces holder, so every instance shares them. If an
        // asset fails to load, the stack trace is printed and the matching field keeps its
        // previous value, which is null on first use.
        try {
            Typefaces.bodyFont = Typeface.createFromAsset(getAssets(), getString(R.string.main_font));
            Typefaces.titleFont = Typeface.createFromAsset(getAssets(), getString(R.string.main_font_bold));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_serviceinfo);
        initUI();
        initToolbar();
        // setTheme colors TV_T_Title and IV_T_Back, which initToolbar assigns, so it must run
        // after initToolbar.
        setTheme();
        // A missing extra yields 0, and load() still requests that id.
        service_ID = getIntent().getIntExtra("service_ID", 0);
        load();
    }

    private void initUI() {
        initializeTypefaces();
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        Iv_ServiceLogo = (ImageView) findViewById(R.id.iv_service_logo);
        Tv_ServiceName = (TextView) findViewById(R.id.tv_service_name);
        Tv_ServicePrice = (TextView) findViewById(R.id.tv_service_price);
        Rv_ScreenShots = (RecyclerView) findViewById(R.id.rv_screenshots);
        Tv_Desc = (TextView) findViewById(R.id.tv_desc);
        register_btn = (Button) findViewById(R.id.bt_service_register);
        // These initial objects keep the fields non-null before load() replaces service and fills
        // the list.
        service = new ServiceData();
        ScreenshotLink = new ArrayList<>();
        Tv_Desc.setTypeface(Typefaces.bodyFont);
        Tv_ServiceName.setTypeface(Typefaces.titleFont);
        Tv_ServicePrice.setTypeface(Typefaces.bodyFont);
    }

    private void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The network call runs off the main thread. An exception thrown by getService
                    // skips the UI update and goes to the catch below.
                    service = BankApi.getService(service_ID);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Tv_ServiceName.setText(service.name);
                            // Only a price of exactly 0 gets the fixed text label. Any other value
                            // is shown as its number through string concatenation, e.g. 1500
                            // becomes "1500".
                            if (service.price == 0) {
                                Tv_ServicePrice.setText("رایگان");
                            } else
                                Tv_ServicePrice.setText("" + service.price);
                            Tv_Desc.setText(service.description);
                            // The button label and userstate both come from isJoined, and the
                            // button is made visible only after a successful fetch.
                            if (service.isJoined) {
                                userstate = JoinState.JOINED;
                                register_btn.setText("لغو عضویت");
                            } else {
                                userstate = JoinState.NOJOINED;
                                register_btn.setText("عضویت");
                            }
                            register_btn.setVisibility(View.VISIBLE);
                            ///پر کردن لیست اسکرین شات ها
                            for (int i = 0; i < service.screenshots.size(); i++) {
                                ScreenshotLink.add(service.screenshots.get(i));
                            }

                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "خطا در اتصال", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void setToolbarTitle(String title) {

      // Empties the activity title so that only the custom TextView inside the toolbar shows text.
      setTitle("");
        com.danh32.fontify.TextView toolbarTitleTV = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);

        toolbarTitleTV.setText(title);


    }

    public void setTheme() {

        setToolbarColor();

    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);

        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be set as the support action bar before setToolbarTitle, so that
        // setTitle("") applies to it.
        setSupportActionBar(Toolbar);

        setToolbarTitle("خدمات");


        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same slide animation pair as onBackPressed, so both ways out look
                // alike.
                Act_ServiceInfo.this.finish();
                Act_ServiceInfo.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }


    private void setToolbarColor() {

        ThemePalette config = ThemeRegistry.g();
        // When config.a is -1, the primaryColor resource is used; any other value is applied
        // directly as the toolbar color.
        if (config.a == -1)
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        else
            Toolbar.setBackgroundColor(config.a);

        // A config.d of 2 gives a black title and back icon, 1 gives white, and any other value
        // leaves the layout colors.
        if (config.d == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));

        } else if (config.d == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));

        }


        // setStatusBarColor exists only from Lollipop on. The status bar color is drawn only after
        // the system-bar-background flag is added and translucent status is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ef2.c(this);
            window.setStatusBarColor(ThemeRegistry.e(this, config.a, config.b, false));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Static holder, so the fonts loaded once are reused by later instances of the activity.
     */
    public static class Typefaces {
        public static Typeface titleFont;
        public static Typeface bodyFont;

    }


    /**
     * Mirrors whether the user is a member of the shown service.
     */
    enum JoinState {
        JOINED, NOJOINED,
    }


}
