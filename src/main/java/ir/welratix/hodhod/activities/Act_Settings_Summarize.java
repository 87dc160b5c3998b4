/*
 * Settings screen for the text summarizer: a row with a switch that turns summarizing on and
 * reveals a panel, plus a radio group that picks level 1, 2 or 3. Both values live in Preferences
 * under "enable_summarize" and "summarize_level". onCreate reads them once to restore the
 * controls, and listeners write them back on every change. onCreate must load the shared typefaces
 * and find the toolbar views before the radio buttons are styled and setTheme runs. The toolbar
 * back row and system back close the screen with a slide animation, and Slidr adds a right-edge
 * swipe.
 */
package ir.welratix.hodhod.activities;

import android.graphics.Color;
import android.graphics.Typeface;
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

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.settings.Preferences;

public class Act_Settings_Summarize extends AppCompatActivity {
    /**
     * View references filled by findViewById in onCreate and initToolbar; they are null until
     * then, so setTheme and the listeners rely on those lookups running first.
     */
    Toolbar Toolbar;
    LinearLayout LL_Show_SummarizePanel;
    RelativeLayout RL_T_Back, RL_Summarize_Trigger;
    TextView TV_T_Title;
    ImageView IV_T_Back;
    RadioButton RB_Low, RB_Medium, RB_High;
    RadioGroup RG_Summarize_Level;
    SwitchCompat SC_Summarize_Trigger;

    /**
     * Loads both typefaces into the static Fonts holder from the asset paths that ThemeManager
     * names. If a load throws, the trace is printed and any later assignment is skipped, so a
     * failing primary load also leaves the secondary field untouched, and a field keeps its
     * earlier value, which is null on first use.
     */
    public void initializeTypefaces() {
        try {

            Fonts.primaryTypeface =
                    Typeface.createFromAsset(
                            getAssets(),
                            ThemeManager.primaryFontAsset);
            Fonts.secondaryTypeface =
                    Typeface.createFromAsset(
                            getAssets(),
                            ThemeManager.secondaryFontAsset);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_summarize);
        // Fonts must be loaded here, before the radio buttons below are given
        // Fonts.primaryTypeface.
        initializeTypefaces();
        // Finds the toolbar views now; setTheme at the end of onCreate colours them and needs
        // these references to be non-null.
        initToolbar();

        // The medium and high buttons use the layout ids rb_normal and rb_hard; the group listener
        // below maps those same ids to levels 2 and 3.
        RB_Low = (RadioButton) findViewById(R.id.rb_low);
        RB_Medium = (RadioButton) findViewById(R.id.rb_normal);
        RB_High = (RadioButton) findViewById(R.id.rb_hard);
        RG_Summarize_Level = (RadioGroup) findViewById(R.id.rg_summarize_group);

        RB_Low.setTypeface(Fonts.primaryTypeface);
        RB_Medium.setTypeface(Fonts.primaryTypeface);
        RB_High.setTypeface(Fonts.primaryTypeface);

        // Each label is an HTML string: a black level heading, a line break, then a smaller grey
        // description line, which Html.fromHtml turns into styled text for the button.
        RB_Low.setText(Html.fromHtml("<font color=" + "#000" + ">" + "سطح 1" + "</font>" + "<br/>" +
                "<small>" + "<font color=" + '#' + "757575" + ">" + "فاصله های بین علائم را حذف می کند" + "</font>" + "</small>"));
        RB_Medium.setText(Html.fromHtml("<font color=" + "#000" + ">" + "سطح 2" + "</font>" + "<br/>" +
                "<small>" + "<font color=" + '#' + "757575" + ">" + "متن تا جایی که ساختار حفظ شود خلاصه می گردد." + "</font>" + "</small>"));
        RB_High.setText(Html.fromHtml("<font color=" + "#000" + ">" + "سطح 3" + "</font>" + "<br/>" +
                "<small>" + "<font color=" + '#' + "757575" + ">" + "از هیچ راهی برای خلاصه کردن متن دریغ نمی کند." + "</font>" + "</small>"));

        RL_Summarize_Trigger = (RelativeLayout) findViewById(R.id.rl_summarizen_enable);
        SC_Summarize_Trigger = (SwitchCompat) findViewById(R.id.sc_summarize_enable_switch);
        LL_Show_SummarizePanel = (LinearLayout) findViewById(R.id.ll_summarize_panel);

        // Tapping anywhere on the row flips the switch and stores the new state. setChecked also
        // fires the switch's own listener, attached just below, which stores the same value and
        // sets the same visibility.
        RL_Summarize_Trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SC_Summarize_Trigger.isChecked()) {
                    SC_Summarize_Trigger.setChecked(true);
                    Preferences.putBoolean("enable_summarize", true);
                    LL_Show_SummarizePanel.setVisibility(View.VISIBLE);
                } else {
                    SC_Summarize_Trigger.setChecked(false);
                    Preferences.putBoolean("enable_summarize", false);
                    LL_Show_SummarizePanel.setVisibility(View.GONE);
                }

            }
        });
        // The stored state is applied before the change listener is attached, so this restore does
        // not write the preference back.
        SC_Summarize_Trigger.setChecked(Preferences.getBoolean("enable_summarize", false));
        // Handles direct taps on the switch: the flag is saved, and the panel is shown when on and
        // set to GONE, taking no space, when off.
        SC_Summarize_Trigger.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.putBoolean("enable_summarize", true);
                    LL_Show_SummarizePanel.setVisibility(View.VISIBLE);
                } else {
                    Preferences.putBoolean("enable_summarize", false);
                    LL_Show_SummarizePanel.setVisibility(View.GONE);

                }
            }
        });

        // Runs after the listener is attached, so if this call changes the switch state the
        // listener also saves the flag. The explicit setVisibility keeps the panel in step even
        // when the state does not change and the listener does not fire.
        if (Preferences.getBoolean("enable_summarize", true)) {
            SC_Summarize_Trigger.setChecked(true);
            LL_Show_SummarizePanel.setVisibility(View.VISIBLE);
        } else {
            SC_Summarize_Trigger.setChecked(false);
            LL_Show_SummarizePanel.setVisibility(View.GONE);
        }


        // Restores the level, defaulting to 2, so a first visit checks the medium button; a stored
        // value outside 1 to 3 leaves no button checked. This runs before the group listener is
        // attached, so restoring neither saves anything nor shows a toast.
        if (Preferences.getInt("summarize_level", 2) == 1) {
            RB_Low.setChecked(true);
        } else if (Preferences.getInt("summarize_level", 2) == 2) {
            RB_Medium.setChecked(true);
        } else if (Preferences.getInt("summarize_level", 2) == 3) {
            RB_High.setChecked(true);
        }

        // Each new selection stores its level number (rb_low is 1, rb_normal is 2, rb_hard is 3)
        // and shows a long toast describing that level; an id matching none of the three is
        // ignored.
        RG_Summarize_Level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_low) {
                    Preferences.putInt("summarize_level", 1);
                    Toast.makeText(getApplicationContext(), "در این حالت فاصله های بین علاپم حذف می گردد.", Toast.LENGTH_LONG).show();
                } else if (checkedId == R.id.rb_normal) {
                    Preferences.putInt("summarize_level", 2);
                    Toast.makeText(getApplicationContext(), "در این حالت فاصله های بین برخی حروف مانند 'ر' هم حذف می شود.", Toast.LENGTH_LONG).show();
                } else if (checkedId == R.id.rb_hard) {
                    Preferences.putInt("summarize_level", 3);
                    Toast.makeText(getApplicationContext(), "در این حالت برخی از کلمات به صورت اتفاقی به هم می چسبند", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Theme colouring and swipe-back come last, after every view they touch has been found.
        setTheme();
        SetupSwipeBack();
    }

    /**
     * Clears the activity title so the action bar shows no default text, then writes the given
     * text into the custom title view; Toolbar must already be assigned.
     */
    private void setToolbarTitle(String str) {

        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(str);
    }

    /**
     * Process-wide static holder for the typefaces, shared by every instance of this activity and
     * reloaded on each onCreate.
     */
    public static class Fonts {
        public static Typeface primaryTypeface;
        public static Typeface secondaryTypeface;
    }

    /**
     * Only colours the toolbar and system bars, via setToolbarColor.
     */
    public void setTheme() {

        setToolbarColor();
    }

    /**
     * Finds the toolbar and its child views, installs the toolbar as the action bar, sets the
     * title and makes the back row finish the activity. overridePendingTransition is called right
     * after finish so the slide pair replaces the default exit animation.
     */
    private void initToolbar() {

        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("تنظیمات خلاصه ساز");
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Settings_Summarize.this.finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    /**
     * Colours the toolbar from ThemeManager's config; a toolbar colour of -1 selects
     * R.color.primaryColor instead. Mode 2 gives a black title and back icon, mode 1 gives white
     * ones, and any other mode leaves their colours as laid out.
     */
    private void setToolbarColor() {

        final ThemeConfig themeConfig = ThemeManager.getThemeConfig();
        if (themeConfig.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getToolbarColor());
        }

        if (themeConfig.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));

        }

        // On API 21 and up the window must draw system bar backgrounds and must not be translucent
        // for setStatusBarColor to take effect, so the flags are changed before the colour is set.
        if (Build.VERSION.SDK_INT >= 21) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarHelper.applyStatusBarStyle(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getToolbarColor(), themeConfig.getAccentColor(), this));
        }
        // On API 23 and up, mode 2 asks for dark status bar icons; otherwise all system UI
        // visibility flags are cleared to 0, which also removes that light flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View decor = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Attaches Slidr so a drag from the right edge closes the activity. During the drag a black
     * scrim fades from 0.8 to 0 alpha, and the close completes past a quarter of the distance or
     * on a fling above the 2400 velocity threshold.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Slidr.attach(this, new SlidrConfig.Builder()
                    .primaryColor(ThemeManager.getThemeConfig().getToolbarColor())
                    .secondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getThemeConfig().getToolbarColor(), ThemeManager.getThemeConfig().getAccentColor(), this))
                    .position(SlidrPosition.RIGHT)
                    .sensitivity(0.2f)
                    .scrimColor(Color.BLACK)
                    .scrimStartAlpha(0.8f)
                    .scrimEndAlpha(0.f)
                    .velocityThreshold(2400.f)
                    .distanceThreshold(0.25f)
                    .build()
            );
        }
    }

    /**
     * Plays the same slide pair as the toolbar back row when system back closes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
