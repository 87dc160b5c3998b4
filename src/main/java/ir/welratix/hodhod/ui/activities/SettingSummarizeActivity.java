/*
 * Shows and stores the text-summarizer settings: an on/off switch and a three-level choice, kept
 * in AppPreferences under "enable_summarize" and "summarize_level". onCreate binds the views, sets
 * the option labels, restores the saved state into the widgets, and attaches listeners that write
 * each change straight back to preferences. The level panel is visible only while the switch is
 * on, and both the switch and the row around it drive that visibility. Toolbar, status bar and
 * swipe-back styling follow ThemeManager's current ThemeConfig, and the back arrow and system back
 * both play the same slide animation.
 */
package ir.welratix.hodhod.ui.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.a.d;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.classes.appsettings.ThemeManager;
import ir.welratix.hodhod.classes.appsettings.model.ThemeConfig;
import ir.welratix.hodhod.storage.prefs.AppPreferences;
import ir.welratix.hodhod.util.StatusBarHelper;

/**
 * Activity to Configure Summarize
 */

public class SettingSummarizeActivity extends AppCompatActivity {
    /**
     * View references filled in by onCreate and initToolbar; they stay null until then, so the
     * theme helpers must run after those lookups.
     */
    SwitchCompat SC_Summarize_Trigger;
    RelativeLayout RL_T_Back, RL_Summarize_Trigger;
    RadioButton RB_Low, RB_Medium, RB_High;
    RadioGroup RG_Summarize_Level;
    ImageView IV_T_Back;
    LinearLayout LL_Show_SummarizePanel;
    TextView TV_T_Title;
    Toolbar Toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_summarize);
        // initToolbar must run before setTheme at the end, because setToolbarColor uses Toolbar,
        // TV_T_Title and IV_T_Back, which are assigned only there.
        initToolbar();
        RB_Low = ((RadioButton) findViewById(R.id.rb_low));
        RB_Medium = ((RadioButton) findViewById(R.id.rb_normal));
        RB_High = ((RadioButton) findViewById(R.id.rb_hard));
        RG_Summarize_Level = ((RadioGroup) findViewById(R.id.rg_summarize_group));
        RB_Low.setTypeface(HodHodApp.AppFonts.typeface);
        RB_Medium.setTypeface(HodHodApp.AppFonts.typeface);
        RB_High.setTypeface(HodHodApp.AppFonts.typeface);

        // Each label is HTML rendered by Html.fromHtml: a level title in black above a smaller
        // grey description line.
        RB_Low.setText(Html.fromHtml("<font color=#000>سطح 1</font><br/><small><font color=#757575>فاصله های بین علائم را حذف می کند</font></small>"));
        RB_Medium.setText(Html.fromHtml("<font color=#000>سطح 2</font><br/><small><font color=#757575>متن تا جایی که ساختار حفظ شود خلاصه می گردد.</font></small>"));
        RB_High.setText(Html.fromHtml("<font color=#000>سطح 3</font><br/><small><font color=#757575>از هیچ راهی برای خلاصه کردن متن دریغ نمی کند.</font></small>"));
        RL_Summarize_Trigger = ((RelativeLayout) findViewById(R.id.rl_summarizen_enable));
        SC_Summarize_Trigger = ((SwitchCompat) findViewById(R.id.sc_summarize_enable_switch));
        LL_Show_SummarizePanel = ((LinearLayout) findViewById(R.id.ll_summarize_panel));

        // Tapping anywhere on the row flips the switch. setChecked fires the switch's own
        // listener, registered below, whenever the state changes, so that listener also writes the
        // preference and sets the panel visibility; this handler writes the same values again.
        RL_Summarize_Trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SC_Summarize_Trigger.isChecked()) {
                    SC_Summarize_Trigger.setChecked(true);
                    AppPreferences.putBoolean("enable_summarize", true);
                    LL_Show_SummarizePanel.setVisibility(View.VISIBLE);
                } else {
                    SC_Summarize_Trigger.setChecked(false);
                    AppPreferences.putBoolean("enable_summarize", false);
                    LL_Show_SummarizePanel.setVisibility(View.GONE);
                }
            }
        });
        // The saved value is restored before the listener is attached, so this does not write
        // anything back.
        SC_Summarize_Trigger.setChecked(AppPreferences.getBoolean("enable_summarize", false));
        SC_Summarize_Trigger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppPreferences.putBoolean("enable_summarize", true);
                    LL_Show_SummarizePanel.setVisibility(View.VISIBLE);
                } else {
                    AppPreferences.putBoolean("enable_summarize", false);
                    LL_Show_SummarizePanel.setVisibility(View.GONE);
                }
            }
        });
        // This read defaults to true, so with nothing saved the switch ends up on and the panel
        // visible. The listener is attached by now, so a flip here is also stored. For example, on
        // first launch the earlier restore leaves the switch off, this sets it on, and the
        // listener stores true.
        if (AppPreferences.getBoolean("enable_summarize", true)) {
            SC_Summarize_Trigger.setChecked(true);
            LL_Show_SummarizePanel.setVisibility(View.VISIBLE);
        } else {
            SC_Summarize_Trigger.setChecked(false);
            LL_Show_SummarizePanel.setVisibility(View.GONE);
        }
        // Saved levels 1, 2 and 3 check Low, Medium and High. With nothing saved, the default 2
        // selects Medium, and any other stored number leaves no button checked. This runs before
        // the group listener is attached, so restoring the choice neither rewrites the preference
        // nor shows a toast.
        if (AppPreferences.getInt("summarize_level", 2) == 1) {
            RB_Low.setChecked(true);
        } else if (AppPreferences.getInt("summarize_level", 2) == 2) {
            RB_Medium.setChecked(true);
        } else if (AppPreferences.getInt("summarize_level", 2) == 3) {
            RB_High.setChecked(true);
        }
        // Maps the checked button id to level 1, 2 or 3, stores it, and shows a long toast
        // describing what that level does to the text.
        RG_Summarize_Level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_low) {
                    AppPreferences.putInt("summarize_level", 1);
                    Toast.makeText(getApplicationContext(), "در این حالت فاصله های بین علاپم حذف می گردد.", Toast.LENGTH_LONG).show();
                } else if (checkedId == R.id.rb_normal) {
                    AppPreferences.putInt("summarize_level", 2);
                    Toast.makeText(getApplicationContext(), "در این حالت فاصله های بین برخی حروف مانند 'ر' هم حذف می شود.", Toast.LENGTH_LONG).show();
                } else if (checkedId == R.id.rb_hard) {
                    AppPreferences.putInt("summarize_level", 3);
                    Toast.makeText(getApplicationContext(), "در این حالت برخی از کلمات به صورت اتفاقی به هم می چسبند", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Theme and swipe-back run last, once every view they touch is bound.
        setTheme();
        SetupSwipeBack();
    }

    /**
     * Empties the activity's own title so the action bar's built-in title stays blank, and writes
     * the text into the custom title view inside the toolbar.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);
    }

    /**
     * Public entry point for applying theme colors; it only restyles the toolbar and the system
     * bars.
     */
    public void setTheme() {
        setToolbarColor();

    }

    /**
     * Set up toolbar
     */
    private void initToolbar() {
        // The toolbar must be looked up and installed as the support action bar before
        // setToolbarTitle runs, since that method searches inside Toolbar.
        RL_T_Back = ((RelativeLayout) findViewById(R.id.rl_t_back));
        IV_T_Back = ((ImageView) findViewById(R.id.iv_t_back));
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = ((Toolbar) findViewById(R.id.toolbar));
        setSupportActionBar(Toolbar);
        setToolbarTitle("تنظیمات خلاصه ساز");
        // The back arrow closes the activity; calling overridePendingTransition right after finish
        // replaces the default exit with the slide animation.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    /**
     * Set Toolbar Color and Style Depend on App Theme Color and Theme Mode
     */
    private void setToolbarColor() {
        // A toolbar color of -1 means no custom color and falls back to the app's primary color
        // resource.
        ThemeConfig themeConfig = ThemeManager.getThemeConfig();

        if (themeConfig.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getToolbarColor());
        }
        // Mode 2 gets a black title and back icon and mode 1 gets white ones; any other mode
        // leaves the colors the layout set.
        if (themeConfig.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // Make Status Bar Same Color as Theme Color
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds and must not be translucent for
            // setStatusBarColor to take effect. ThemeManager derives the status bar color from the
            // toolbar color and the theme's status bar style.
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setTranslucent(this);
            window.setStatusBarColor(ThemeManager.resolveStatusBarColor(themeConfig.getToolbarColor(),
                    themeConfig.getStatusBarStyle(), this));
        }

        // From Android M, mode 2 asks for dark status bar icons through the light-status-bar flag.
        // Other modes set SYSTEM_UI_FLAG_VISIBLE, which clears that flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Enables Swipe Back. User can swipe from right bound or edge to activate this Method.
     * <br/>
     * <b>Notice :</b> This Method Requires api 14 or greater
     */
    private void SetupSwipeBack() {
        // The configuration chain gets the theme's toolbar color, the same resolved status bar
        // color used for the window, the RIGHT edge and fixed numeric settings. It is built by the
        // final a() and passed with this activity to com.d.a.b_2.a.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.d.a.b_2.a(this,
                    new com.d.a.a.a_2.a_3()
                            .a(ThemeManager.getThemeConfig().getToolbarColor())
                            .b(ThemeManager.resolveStatusBarColor(
                                    ThemeManager.getThemeConfig().getToolbarColor(),
                                    ThemeManager.getThemeConfig().getStatusBarStyle(), this
                            ))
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

    @Override
    public void onBackPressed() {
        // Plays the same slide animation as the toolbar back arrow, so both exits look alike.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
