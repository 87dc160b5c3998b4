/*
 * Shows the about screen with the installed version name, a button that opens the wizard, and a
 * toolbar action that shares the app's own package file. Tapping the logo six times in quick
 * succession opens the developer panel, with clickedCount and lastClickedTime carrying state from
 * tap to tap. Theming follows ThemeManager's config in the same way as the settings screen.
 * onCreate finds Btn_ShowWizard and runs initToolbar before setTheme, because setTheme colours the
 * button and the toolbar views.
 */
package ir.welratix.hodhod.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.a.d_2;
import com.danh32.fontify.Button;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.h.AnalyticsConstants;
import ir.welratix.hodhod.h.StatusBarHelper;
import ir.welratix.hodhod.h.ThemeManager;

import java.io.File;
import java.util.ArrayList;

public class Act_Settings_About extends AppCompatActivity {
    /**
     * RL_T_Share and IV_T_Share are bound to the layout's rl_t_search and iv_t_search ids but act
     * as the share action here.
     */
    RelativeLayout RL_T_Back, RL_T_Share;

    ImageView IV_T_Back, IV_T_Share;

    TextView TV_T_Title;

    Button Btn_ShowWizard;

    com.danh32.fontify.TextView TV_VersionName;

    Toolbar Toolbar;


    /**
     * used to track number of clicks done on app logo.
     */
    int clickedCount = 0;

    /**
     * used to keep track of clicks on app logo.
     */
    long lastClickedTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);

        Btn_ShowWizard = (Button) findViewById(R.id.btn_start_wizard);


        TV_VersionName = (com.danh32.fontify.TextView) findViewById(R.id.tv_version_name);

        // The version name comes from this app's own PackageInfo; if the lookup throws, the label
        // is left blank rather than showing the prefix alone.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            TV_VersionName.setText("نسخه " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            TV_VersionName.setText("");
        }
        // Starting the timer at creation means a tap within 500 ms of opening takes the increment
        // branch from 0 to 1, while a slower first tap sets 1. Either way, the first tap counts as
        // 1.
        lastClickedTime = System.currentTimeMillis();
        ImageView logoIcon = (ImageView) findViewById(R.id.ic_logo);

        assert logoIcon != null;
        logoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentClickedTime = System.currentTimeMillis();
                // Taps less than 500 ms apart add to the count, and a slower tap starts it again
                // at 1. With taps at 0, 300, 600, 900, 1200 and 1500 ms, the sixth tap brings the
                // count to 6 and opens the developer panel.
                if (currentClickedTime - lastClickedTime < 500) {
                    clickedCount++;
                    if (clickedCount >= 6) {
                        Toast.makeText(getApplicationContext(),
                                "شما توسعه دهنده هدهد هستید، خوش آمدید! :)", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Act_Settings_About.this, Act_DeveloperPanel.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                        // Reset after opening the panel, so the next fast tap goes from 0 to 1 and
                        // six taps in total are needed to open it again.
                        clickedCount = 0;
                    }
                } else {
                    clickedCount = 1;
                }

                // Updated on every tap, so the 500 ms limit applies between consecutive taps, not
                // from the first tap of a run.
                lastClickedTime = currentClickedTime;
            }
        });
        // Opens the wizard with the default activity transition, unlike the other navigation on
        // this screen.
        Btn_ShowWizard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act_Settings_About.this, Act_Wizard.class);
                startActivity(i);

            }
        });
        // Must follow the Btn_ShowWizard lookup and precede setTheme, which reads the toolbar
        // fields assigned here and the button.
        initToolbar();

        setTheme();

        SetupSwipeBack();

    }
    /**
     * Same as on the settings screen: clearing the activity title leaves only the custom TextView
     * showing text.
     */
    private void setToolbarTitle(String title) {
        this.setTitle("");
        com.danh32.fontify.TextView t = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        t.setText(title);
    }

    /**
     * Besides the toolbar, the wizard button follows the same text colour rule (black for theme 2,
     * white for theme 1, unchanged otherwise). It also takes the toolbar background colour, with
     * -1 again meaning the primaryColor resource.
     */
    public void setTheme() {
        setToolbarColor();
        if (ThemeManager.getConfig().getTheme() == 2) {
            Btn_ShowWizard.setTextColor(ContextCompat.getColor(this, R.color.md_black));
        } else if (ThemeManager.getConfig().getTheme() == 1) {
            Btn_ShowWizard.setTextColor(ContextCompat.getColor(this, R.color.md_white));
        }


        if (ThemeManager.getConfig().getToolbarColor() == -1) {
            Btn_ShowWizard.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Btn_ShowWizard.setBackgroundColor(ThemeManager.getConfig().getToolbarColor());
        }
    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        RL_T_Share = (RelativeLayout) findViewById(R.id.rl_t_search);
        IV_T_Share = (ImageView) findViewById(R.id.iv_t_search);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("درباره ی ما");
        // Each tap records an analytics share event tagged as coming from the about screen and
        // shows an explanatory toast before building the share.
        RL_T_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App_HodHod.getInstance().trackEvent(AnalyticsConstants.SHARE_CATEGORY, AnalyticsConstants.SHARE_ACTION, "Via about");
                Toast.makeText(getApplicationContext(), "با استفاده از این دکمه می توانید برنامه را برای دوستانتون بفرستید", Toast.LENGTH_LONG).show();

                // The app's installed package file at publicSourceDir is sent as a one-item
                // EXTRA_STREAM list with ACTION_SEND_MULTIPLE under the application/zip type. A
                // null chooser title leaves the title to the system.
                try {
                    ArrayList<Uri> uris = new ArrayList<Uri>();
                    Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share.setType("application/zip");
                    uris.add(Uri.fromFile(new File(getApplicationInfo().publicSourceDir)));
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    startActivity(Intent.createChooser(share, null));
                } catch (Exception e) {
                    ArrayList<Uri> uris = new ArrayList<Uri>();
                    Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share.setType("application/vnd.android.package-archive");
                    uris.add(Uri.fromFile(new File(getApplicationInfo().publicSourceDir)));
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    try {
                        startActivity(Intent.createChooser(share, null));
                    } catch (Exception e2) {
                    }
                }
            }
        });
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }

    /**
     * Same rules as on the settings screen, except that for themes 1 and 2 the share icon is
     * tinted along with the back icon.
     */
    private void setToolbarColor() {
        ThemeConfig config = ThemeManager.getConfig();
        if (config.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(config.getToolbarColor());
        }

        if (config.getTheme() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Share.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (config.getTheme() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Share.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // Both window flag changes are needed for setStatusBarColor to show the colour that
        // ThemeManager derives from the toolbar colour and alpha.
        if (Build.VERSION.SDK_INT >= 21) {//set the color of statusBar
            Window window2 = this.getWindow();
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setTranslucent(this);
            window2.setStatusBarColor(ThemeManager.getStatusBarColor(config.getToolbarColor(), config.getStatusBarAlpha(), this));
        }


        // Theme 2 requests dark status bar icons; any other theme resets visibility flags to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            View view = getWindow().getDecorView();

            if (ThemeManager.getConfig().getTheme() == 2) {

                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            } else {

                view.setSystemUiVisibility(0);

            }

        }
    }

    /**
     * Same swipe-back configuration as the settings screen, built from the current theme's toolbar
     * and status bar colours.
     */
    private void SetupSwipeBack() {
        // SwipeBack
        if (Build.VERSION.SDK_INT >= 14) {
            com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getConfig().getToolbarColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getConfig().getToolbarColor(), ThemeManager.getConfig().getStatusBarAlpha(), this))
                    .a(d_2.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0f)
                    .d(2400f)
                    .e(0.25f)
                    .a());
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the same slide pair after the hardware back key as the toolbar back button does.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
