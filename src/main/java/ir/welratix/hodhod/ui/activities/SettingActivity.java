/*
 * Builds the settings menu screen. After inflating the layout, it wires each menu row to open its
 * own settings activity with one shared slide animation, installs a custom toolbar with a back
 * button, colors the toolbar and status bar from the current theme, and turns on an edge swipe.
 * The order in onCreate matters, because setTheme reads the toolbar fields that initToolbar sets.
 * A tooltip on the summarize row is scheduled on a background thread about one second after
 * creation and hidden about three seconds later. A stored preference flag keeps it from showing on
 * later visits.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Intent;
import android.graphics.Color;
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

import com.d.a.b_2;
import com.d.a.a.d;
import com.d.a.a.a_2.a_3;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.HodHodApp.AppFonts;
import ir.welratix.hodhod.classes.AppSettings.ThemeManager;
import ir.welratix.hodhod.classes.AppSettings.model.ThemeConfig;
import ir.welratix.hodhod.storage.Prefs.AppPreferences;
import ir.welratix.hodhod.util.StatusBarHelper;
import ir.welratix.hodhod.util.TooltipUtils;

public class SettingActivity extends AppCompatActivity {

    /**
     * Menu rows found in onCreate; each gets a click listener that starts one settings screen.
     */
    RelativeLayout notif_btn, security_btn, summarize_btn, public_settings_btn, Faq,ReportBugs,RL_DualSim;
    RelativeLayout Aboutme, Callme;
    /**
     * Custom toolbar installed as the support action bar in initToolbar; setToolbarTitle and
     * setToolbarColor both read it, so initToolbar must run before either of them.
     */
    Toolbar Toolbar;
    /**
     * Back button container, its icon and the title text; setToolbarColor tints the icon and title
     * according to the theme's text color mode.
     */
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, otherwise every lookup
        // returns null and the listener calls fail.
        setContentView(R.layout.act_settings);
        // Runs first so the toolbar fields exist when setTheme reads them at the end of onCreate.
        initToolbar();
        notif_btn = (RelativeLayout) findViewById(R.id.rl_notification);

        summarize_btn = (RelativeLayout) findViewById(R.id.rl_summarize);
        public_settings_btn = (RelativeLayout) findViewById(R.id.rl_public);
        ReportBugs = (RelativeLayout) findViewById(R.id.rl_report);
        Faq = (RelativeLayout) findViewById(R.id.rl_faq);
        RL_DualSim = (RelativeLayout) findViewById(R.id.rl_dual_sim);
        Aboutme = (RelativeLayout) findViewById(R.id.rl_about);
        Callme = (RelativeLayout) findViewById(R.id.rl_tellus);

        security_btn = (RelativeLayout) findViewById(R.id.rl_security);

        // Every row listener follows the same pattern: start the target activity, then call
        // overridePendingTransition right after startActivity so the slide pair applies to that
        // launch. The application context only names the target component; startActivity is still
        // called on this activity.
        Faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FAQActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        notif_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SettingNotificationActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        security_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SettingSecurityActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        summarize_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SettingSummarizeActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        RL_DualSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SettingDualSimActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        public_settings_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SettingGeneralActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        Aboutme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        Callme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SettingsContactUsActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        ReportBugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SettingReportBugsActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        // Only schedules the tooltip; it appears about one second later, after onCreate has
        // returned.
        setupTooltip();
        setTheme();
        SetupSwipeBack();
    }


    private void setToolbarTitle(String title) {
        // Clearing the action bar's own title leaves the custom TextView in the layout as the only
        // visible title.
        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);
    }


    public void setTheme() {
        setToolbarColor();
    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("تنظیمات");

        // The back button behaves like onBackPressed: it finishes the activity and applies the
        // same slide transition pair.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    private void setToolbarColor() {

        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();

        // -1 means the theme has no own toolbar color, so the app's primary color is used
        if (themeConfig.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getPrimaryColor());
        }

        // Mode 2 uses dark toolbar content, mode 1 light toolbar content
        if (themeConfig.getTextColorMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getTextColorMode() == 1) {
            // Mode 1 gives white content; a mode other than 1 or 2 matches neither branch and
            // keeps the colors from the layout.
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the status bar is not translucent, so both flags are set before the color call.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepareStatusBar(this);
            // getStatusBarColor receives the theme's primary color as stored, including -1,
            // together with the theme's color variant.
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getColorVariant(), this));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // Mode 2 means dark content, so the light-status-bar flag darkens the status bar icons
            // too; passing 0 otherwise clears every system UI visibility flag, not just this one.
            if (ThemeManager.getCurrentTheme().getTextColorMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    // Swipe-to-close gesture from the right edge, colored with the current theme
    private void SetupSwipeBack() {
        // Runs only on API 14 and later; on older devices no swipe gesture is installed. The
        // second color is computed the same way as the status bar color in setToolbarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            b_2.a(this, new a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getColorVariant(), this))
                    .a(d.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400f)
                    .e(0.25f)
                    .a());
        }
    }

    private void setupTooltip() {
        // A separate thread supplies the one-second delay so the UI thread is never blocked;
        // control returns to the UI thread through runOnUiThread after the sleep.
        Thread delay = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only logs the trace; the tooltip step still runs, just earlier
                    // than one second.
                    e.printStackTrace();
                }

                // beginTooltipProcess builds and shows views, so it must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beginTooltipProcess();
                    }
                });
            }
        });
        delay.start();
    }

    // Shows the summarize tooltip once and hides it again after three seconds
    private void beginTooltipProcess() {
        // The flag is read each time the screen opens; once it is true, nothing below runs.
        if (!AppPreferences.getBoolean("is_setting_tooltip_played", false)) {
            // A one-slot array lets the two UI-thread runnables share the tooltip, because
            // anonymous classes can only capture effectively final locals.
            final io.b.a.a.d[] tooltips = new io.b.a.a.d[1];

            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Both runnables are posted from this same thread to the UI thread's
                        // queue, so the one that builds and shows the tooltip runs before the one
                        // that hides it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tooltips[0] = new io.b.a.a.d.a_2(getApplicationContext())
                                        .a(findViewById(R.id.rl_summarize))
                                        .a(R.string.tooltip_summarize_setting)
                                        .c(ContextCompat.getColor(getApplicationContext(), R.color.md_white))
                                        .b(80)
                                        .a(true)
                                        .e(ThemeManager.getCurrentTheme().getAccentColor())
                                        .d(ThemeManager.getCurrentTheme().getAccentColor())
                                        .c(true)
                                        .b(false)
                                        .a();

                                // Font and text size are applied before the tooltip is shown, so
                                // it first appears with the app font at 13.
                                TooltipUtils.setFont(tooltips[0], AppFonts.mainFont);
                                TooltipUtils.setTextSize(tooltips[0], 13.0f);
                                tooltips[0].a();
                            }
                        });

                        // Sleeping on this background thread keeps the tooltip up for about three
                        // seconds without blocking the UI; an interrupt here skips the hide step
                        // entirely.
                        Thread.sleep(3000);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tooltips[0].b();
                            }
                        });

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });

            thread.start();
            // The flag is written right after the thread starts, before the tooltip is built on
            // the UI thread, so it counts as played even if the screen closes first.
            AppPreferences.putBoolean("is_setting_tooltip_played", true);
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same slide transition pair as the row launches and the toolbar back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
