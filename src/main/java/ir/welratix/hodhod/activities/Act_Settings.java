/*
 * Shows the settings menu screen: each row opens a separate settings activity with a slide
 * transition. The toolbar, status bar and swipe-back are coloured from ThemeManager's current
 * config. onCreate must run initToolbar before setTheme, because setToolbarColor reads the
 * Toolbar, title and back-icon fields that initToolbar fills. About a second after creation a
 * background thread hands control back to the UI thread. There a tooltip is shown on the summarize
 * icon, but only while the is_setting_tooltip_played preference is still false.
 */
package ir.welratix.hodhod.activities;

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

import com.c.a.a.d_2;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.h.StatusBarHelper;
import ir.welratix.hodhod.h.ThemeManager;
import ir.welratix.hodhod.g.Preferences;

public class Act_Settings extends AppCompatActivity {
    /**
     * Row views looked up in onCreate; each one gets a click listener that starts exactly one
     * settings activity.
     */
    RelativeLayout notif_btn, summarize_btn, public_settings_btn,
            Faq, RL_DualSim, Aboutme, Callme, security_btn, ReportBugs;

    RelativeLayout RL_T_Back;

    ImageView IV_T_Back;

    TextView TV_T_Title;

    Toolbar Toolbar;

    /**
     * mTooltip is rebuilt in beginTooltipProcess on every creation, and mTooltipView holds the
     * view shown for it so the delayed second UI-thread task can reach it.
     */
    ToolTip mTooltip;
    ToolTipView mTooltipView;

    /**
     * Container that hosts the tooltip; beginTooltipProcess passes it the tooltip and the
     * summarize icon view as the anchor.
     */
    ToolTipRelativeLayout TTRL_Setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);

        // Must come before setTheme further down, because setToolbarColor dereferences Toolbar,
        // TV_T_Title and IV_T_Back, which stay null until initToolbar assigns them.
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


        TTRL_Setting = (ToolTipRelativeLayout) findViewById(R.id.ttrl_setting);


        // Every row listener follows the same pattern: start the target activity, then call
        // overridePendingTransition with slide_out_left and slide_in_right. The back paths use the
        // same pair, so forward and backward transitions match.
        Faq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Act_Settings_FAQ.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        notif_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Act_Settings_Notif.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });



        security_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Act_Settings_Security.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });

        summarize_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Act_Settings_Summarize.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        RL_DualSim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Act_Settings_DualSim.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        public_settings_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Act_Settings_Public.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        Aboutme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Act_Settings_About.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        Callme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Act_Settings_TellUs.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });

        ReportBugs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Act_Settings_ReportBugs.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });

        // Returns at once; the tooltip work runs later on another thread and then on the UI
        // thread, so the rest of onCreate is not delayed.
        setupTooltip();


        setTheme();

        // Reads ThemeManager directly rather than the toolbar, so it does not depend on setTheme
        // having run first.
        SetupSwipeBack();



    }




    private void setToolbarTitle(String title) {
        // Clearing the activity title keeps the action bar from drawing its own title beside the
        // custom TextView, so the visible text goes only into tv_toolbar_title. Toolbar must
        // already be assigned.
        this.setTitle("");
        com.danh32.fontify.TextView t = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        t.setText(title);
    }

    /**
     * Only delegates to setToolbarColor; the rows themselves are not recoloured.
     */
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

        // The custom back area closes the screen with the same slide pair used for forward
        // navigation.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }

    private void setToolbarColor() {
        ThemeConfig config = ThemeManager.getConfig();
        // A toolbar colour of -1 in the config is treated as no choice and falls back to the
        // primaryColor resource; any other value is used directly as an ARGB colour int.
        if (config.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(config.getToolbarColor());
        }

        // Theme 2 gets a black title and back icon and theme 1 gets white; any other theme value
        // leaves both at their layout colours.
        if (config.getTheme() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (config.getTheme() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // Both drawing system bar backgrounds and clearing translucent status are needed for
        // setStatusBarColor to take effect. The status colour is derived by ThemeManager from the
        // raw toolbar colour and the configured alpha.
        if (Build.VERSION.SDK_INT >= 21) {//set the color of statusBar
            Window window2 = this.getWindow();
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setTranslucent(this);
            window2.setStatusBarColor(ThemeManager.getStatusBarColor(config.getToolbarColor(), config.getStatusBarAlpha(), this));
        }

        // From API 23 the status bar icons follow the theme: theme 2 asks for dark icons through
        // the light-status-bar flag. Every other theme sets visibility to 0, which also clears any
        // flag set earlier.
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
     * Runs from API 14. The builder gets the toolbar colour, the same status bar colour that
     * setToolbarColor computes, the RIGHT constant, black and several fixed floats. The built
     * result is then passed with this activity to com.c.a.b_2.a.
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

    private void setupTooltip() {
        // The one-second wait runs on a plain thread so the UI thread is not blocked, and
        // runOnUiThread is needed because views may only be touched on the UI thread. An interrupt
        // only logs the trace, and the tooltip step still runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beginTooltipProcess();

                    }
                });
            }
        }).start();


    }


    private void beginTooltipProcess() {

        //Tooltips
        mTooltip = new ToolTip();
        // The tooltip is configured with the white colour resource, the theme's tooltip colour,
        // the FROM_TOP constant and the app's tooltip font. This happens on every creation, even
        // when nothing is shown.
        mTooltip.c(ContextCompat.getColor(getApplicationContext(), R.color.md_white))
                .b(ThemeManager.getConfig().getTooltipColor())
                .a(ToolTip.a_2.FROM_TOP)
                .a(App_HodHod.AppFonts.tooltipFont);

        // The flag is written at the end of this block, before the thread's posted tasks run, so
        // later creations of this screen skip the tooltip.
        if (!Preferences.getBoolean("is_setting_tooltip_played", false)) {
            // Gives the field a value before the thread starts; the first posted task replaces it
            // with the view that TTRL_Setting.a returns.
            mTooltipView = new ToolTipView(getApplicationContext());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Tasks posted from one thread run on the UI thread in the order they were
                        // posted, so the task after the five-second sleep always sees the view
                        // assigned here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTooltip.a(R.string.tooltip_summarize_setting);
                                mTooltipView = TTRL_Setting.a(mTooltip, findViewById(R.id.iv_summarize_icon));

                            }
                        });

                        // Waits about five seconds between the two UI tasks; the sleep is on the
                        // worker thread, so the screen stays responsive.
                        Thread.sleep(5000);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTooltipView.a();

                            }
                        });

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            Preferences.setBoolean("is_setting_tooltip_played", true);
        }
    }


    @Override
    public void onBackPressed() {
        // Gives the hardware back key the same slide pair as the toolbar back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

}
