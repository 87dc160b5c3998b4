/*
 * Lists saved folders and lets the user add new ones. onCreate loads folders from a MessageStore
 * into the static FoldersList, hands that list to a FolderAdapter on a RecyclerView, then applies
 * background, theme and swipe setup. The floating button opens a name-entry layout; a non-blank
 * name that no folder already uses, ignoring case, is stored, appended to FoldersList and the
 * adapter is told to refresh. initToolbar must run before setTheme, because it is where
 * fab_T_NewFolder and the toolbar views are looked up.
 */
package ir.welratix.hodhod.activities;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import a.a.a.a_2;
import com.danh32.fontify.Button;
import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.FolderAdapter;
import ir.welratix.hodhod.data.Folder;
import ir.welratix.hodhod.data.MessageStore;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.settings.Preferences;

import java.util.ArrayList;

public class Act_Folders extends AppCompatActivity {
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    RelativeLayout RL_Background;

    RecyclerView RV_Folder;
    FloatingActionButton fab_T_NewFolder;

    Toolbar Toolbar;
    /**
     * Static, so the list outlives a single activity instance and can be read from other code as
     * Act_Folders.FoldersList.
     */
    public static ArrayList<Folder> FoldersList ;
    FolderAdapter Adapter_folder;

    SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_folders);
        // Must come before setTheme, which uses fab_T_NewFolder assigned inside initToolbar.
        initToolbar();
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        RL_Background = (RelativeLayout) findViewById(R.id.root_view);
        RV_Folder = (RecyclerView) findViewById(R.id.folder_list);
        RV_Folder.setHasFixedSize(true);
       final LinearLayoutManager V_layoutManager = new LinearLayoutManager(this);
        RV_Folder.setLayoutManager(V_layoutManager);
        RV_Folder.setItemAnimator(new DefaultItemAnimator());
        // Load folders from storage
        MessageStore Store = new MessageStore(getBaseContext());
        // The store is closed in finally whether getFolders returns or throws; a failure is only
        // printed.
        try {
            FoldersList = Store.getFolders();
        } catch (Exception er) {
            er.printStackTrace();
        } finally {
            if (Store != null)
                Store.close();
        }
        // Replaced only while still null, so if loading throws, a list left by an earlier instance
        // stays in place.
        if (FoldersList ==null){
            FoldersList = new ArrayList<Folder>();
        }
        // The adapter receives FoldersList and this activity; after each addition
        // notifyDataSetChanged is called on it.
        Adapter_folder = new FolderAdapter(getApplicationContext(), R.layout.item_folder_table, FoldersList,Act_Folders.this);
        // set the Adapter to the Recycler Adapter
        RV_Folder.setAdapter(Adapter_folder);
        setBackground();
        setTheme();
            SetupSwipeBack();
    }
    private void setToolbarTitle(String t) {
        setTitle("");
        com.danh32.fontify.TextView tv = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(t);
    }
    /**
     * Linear scan with equalsIgnoreCase that returns the first matching index or -1. Example: with
     * "Work" at index 0, "work" returns 0, but " work" returns -1 because the input is not
     * trimmed.
     */
    public int findFolderName(String name) {
        for (int i = 0; i < FoldersList.size(); i++) {
            if (FoldersList.get(i).getName().equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    private void setBackground() {
        // Night mode always gets blue-grey 900; otherwise grey 50 is set only when "ui_mode2" is
        // 0, which is also its default, and any other value keeps the layout's own background.
        if (ThemeManager.isNightMode()) // set for night mode
        {
            RL_Background.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.md_blue_grey_900));
        } else {
            if (Preferences.getInt("ui_mode2", 0) == 0) // if ui mode is lite
                RL_Background.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.md_grey_50));
        }
    }
    public void setTheme() {
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
        // A primary colour of -1 falls back to R.color.primaryColor, as in setToolbarColor.
        if (themeConfig.getPrimaryColor() == -1) {
            fab_T_NewFolder.setColorNormal(
                    ContextCompat.getColor(getApplicationContext(), R.color.primaryColor));
        } else {
            fab_T_NewFolder.setColorNormal(themeConfig.getPrimaryColor());
        }
        fab_T_NewFolder.setColorPressed(themeConfig.getDarkColor());
        fab_T_NewFolder.setColorRipple(ContextCompat.getColor(this, R.color.md_grey_400_trans_a44));
        // Icon mode 2 tints the button icon black and mode 1 white with SRC_IN; any other mode
        // leaves it untouched.
        if (themeConfig.getIconMode() == 2) {
            fab_T_NewFolder.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        } else if (themeConfig.getIconMode() == 1) {
            fab_T_NewFolder.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.md_white), PorterDuff.Mode.SRC_IN);
        }
        setToolbarColor();
    }

    private void initToolbar() {

        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        fab_T_NewFolder = (FloatingActionButton) findViewById(R.id.fab_new_folder);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("پوشه ها");
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

        // One object is built here and reused on every button press, and each press passes it a
        // freshly inflated view.
        final a_2 dialog= new a_2(this).a("MaterialDialog").b("Hello world!");
        fab_T_NewFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater Linflater = LayoutInflater.from(Act_Folders.this);
                // Inflating anew on each press gives the submit listener a view, captured as
                // final, whose input field belongs to that press.
                final View view = Linflater.inflate(R.layout.dlg_create_folder, null);
                Button btn_submit = (Button) view.findViewById(R.id.btn_submit_new_folder_name);
                btn_submit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EditText Et_folder_name = (EditText) view.findViewById(R.id.et_new_folder_input);
                        String input = Et_folder_name.getText().toString();
                        // Only blank or whitespace-only input is rejected; the name is saved
                        // exactly as typed, surrounding spaces included.
                        if (input.trim().length() > 0) {
                            if (findFolderName(input)==-1) {
                                MessageStore Store = new MessageStore(Act_Folders.this);
                                Folder f = new Folder();
                                f.setName(input);
                                // The id returned by addFolder is set on the folder before it
                                // joins the list, so the listed entry carries its stored id.
                                f.setId(Store.addFolder(f));
                                FoldersList.add(f);
                                // The store is still open here and is closed right after the list
                                // is updated.
                                Adapter_folder.notifyDataSetChanged();
                                Store.close();
                                // Reached only after a successful add; both warning branches skip
                                // this call.
                                dialog.b();
                            } else {
                                Toast.makeText(Act_Folders.this, getResources().getString(R.string.Warning_DuplicateName_Title), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Act_Folders.this, getResources().getString(R.string.Warning_EmptyName_Title), Toast.LENGTH_LONG).show();

                        }

                    }
                });
                dialog.a(view);
                dialog.b("");
                dialog.a();

            }
        });
    }

    private void setToolbarColor() {
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
        // Same fallback as setTheme: -1 means no theme colour, so R.color.primaryColor is used.
        if (themeConfig.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getPrimaryColor());

        }
        // Icon mode 2 gives a black title and back icon, mode 1 white; other values leave them
        // unchanged.
        if (themeConfig.getIconMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this,
                    R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this,
                    R.color.md_black));

        } else if (themeConfig.getIconMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this,
                    R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this,
                    R.color.md_white));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // setStatusBarColor only applies when system bar backgrounds are drawn and the
            // translucent flag is cleared, so both flag changes come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setupStatusBar(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getSecondaryColor(), this));
        }
        // change icons color of status bar to dark in android API 23+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getIconMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Writing 0 replaces every system UI flag on the decor view, not just the
                // light-status-bar one.
                decor.setSystemUiVisibility(0);
            }
        }

    }


    /**
     * On API 14 and up, passes this activity and a chained builder with the theme primary colour,
     * the derived status bar colour, RIGHT and fixed numeric values to com.c.a.b_2.a.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= 14) {
            com.c.a.b_2.a(Act_Folders.this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getSecondaryColor(), Act_Folders.this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2f)
                    .c(0xff000000)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400)
                    .e(0.25f)
                    .a());

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide animation as the toolbar back control, so both ways out look alike.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
