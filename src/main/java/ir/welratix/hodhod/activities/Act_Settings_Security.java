/*
 * Shows the security settings screen: a lock switch whose state comes from
 * ForegroundTracker.isLocked, a row that launches Act_lock with lockmode 2, and a row that opens
 * LockDurationDialog to pick the security_duration preference. init restores the switch, the
 * dependent rows and the duration label before attaching any listeners. It then wires the rows so
 * that toggling the switch, directly or through its row, goes through a single listener. onResume
 * and onPause register and unregister this activity with ForegroundTracker.
 */
package ir.welratix.hodhod.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.dialogs.LockDurationDialog;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.lock.ForegroundTracker;
import ir.welratix.hodhod.settings.Preferences;

public class Act_Settings_Security extends AppCompatActivity {

    ImageView IV_T_Back;
    LinearLayout LL_LockLayout;
    RelativeLayout RL_LockDuration;
    TextView TV_LockDurationValue;
    // TOOLBAR //
    RelativeLayout RL_T_Back;
    android.widget.TextView TV_T_Title;
    Toolbar Toolbar;
    View V_Seprator;
    RelativeLayout rl_changePass;
    RelativeLayout rl_enableLock;
    RelativeLayout rl_otherAppLock;
    SwitchCompat sc_enableLock;
    SwitchCompat sc_otherAppLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initToolbar runs before init and setTheme because setToolbarColor uses the Toolbar,
        // TV_T_Title and IV_T_Back fields it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_security);

        ////// init toolbar //////
        initToolbar();

        //////////////////////////
        init();
        setTheme();
        SetupSwipeBack();

    }


    private void init() {
        LL_LockLayout = (LinearLayout) findViewById(R.id.ll_lock_enable_layout);
        V_Seprator = (View) findViewById(R.id.v_seprator);
        RL_LockDuration = (RelativeLayout) findViewById(R.id.rl_auto_lock_duration);
        TV_LockDurationValue = (TextView) findViewById(R.id.tv_lock_duration_value);
        rl_changePass = (RelativeLayout) findViewById(R.id.rl_change_pass);
        rl_enableLock = (RelativeLayout) findViewById(R.id.rl_hodhod_lock);
        sc_enableLock = (SwitchCompat) findViewById(R.id.sc_hodhod_lock);
        rl_otherAppLock = (RelativeLayout) findViewById(R.id.rl_other_security);
        sc_otherAppLock = (SwitchCompat) findViewById(R.id.sc_other_security);

        // Maps the stored millisecond value to a label. Each of 0, 60000, 300000, 3600000 and
        // 18000000 has one, and a missing key reads as 60000, giving the one-minute label. Any
        // other value leaves the layout's own text. The int products are widened to long, and the
        // largest, 5*60*60*1000 = 18000000, fits in int without overflow.
        if (Preferences.get("security_duration", 60 * 1000L) == 0)
            TV_LockDurationValue.setText("لحظه خروج");
        if (Preferences.get("security_duration", 60 * 1000L) == 60 * 1000)
            TV_LockDurationValue.setText("1 دقیقه");
        if (Preferences.get("security_duration", 60 * 1000L) == 5 * 60 * 1000)
            TV_LockDurationValue.setText("5 دقیقه");
        if (Preferences.get("security_duration", 60 * 1000L) == 60 * 60 * 1000)
            TV_LockDurationValue.setText("1 ساعت");
        if (Preferences.get("security_duration", 60 * 1000L) == 5 * 60 * 60 * 1000)
            TV_LockDurationValue.setText("5 ساعت");

        // setChecked runs here before the OnCheckedChangeListener is attached, so restoring the
        // state does not call setLocked or start Act_lock.
        if (ForegroundTracker.isLocked(getApplicationContext()) == true) {
            sc_enableLock.setChecked(true);
            rl_changePass.setVisibility(View.VISIBLE);
            V_Seprator.setVisibility(View.VISIBLE);
            RL_LockDuration.setVisibility(View.VISIBLE);
            LL_LockLayout.setVisibility(View.VISIBLE);
        } else {
            sc_enableLock.setChecked(false);
            rl_changePass.setVisibility(View.GONE);
            V_Seprator.setVisibility(View.GONE);
            RL_LockDuration.setVisibility(View.GONE);
            LL_LockLayout.setVisibility(View.GONE);
        }
        rl_changePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Act_lock.class);
                intent.putExtra("lockmode", 2);
                startActivity(intent);
            }
        });

        // The whole row flips the switch, and setChecked with a changed state fires the listener
        // below, so row taps and switch taps share one path.
        rl_enableLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sc_enableLock.isChecked() == false) {
                    sc_enableLock.setChecked(true);
                } else {
                    sc_enableLock.setChecked(false);
                }
            }
        });

        sc_enableLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on calls setLocked(false) and starts Act_lock with lockmode 2. It then
                // shows the four dependent views at once, without waiting for Act_lock to return.
                if (isChecked == true) {
                    ForegroundTracker.setLocked(false, getApplicationContext());
                    Intent intent = new Intent(getApplicationContext(), Act_lock.class);
                    intent.putExtra("lockmode", 2);
                    startActivity(intent);
                    rl_changePass.setVisibility(View.VISIBLE);
                    V_Seprator.setVisibility(View.VISIBLE);
                    RL_LockDuration.setVisibility(View.VISIBLE);
                    LL_LockLayout.setVisibility(View.VISIBLE);
                } else {
                    // Turning off also calls setLocked with false and hides the same four views
                    // that init hides when isLocked is false.
                    ForegroundTracker.setLocked(false, getApplicationContext());
                    rl_changePass.setVisibility(View.GONE);
                    V_Seprator.setVisibility(View.GONE);
                    RL_LockDuration.setVisibility(View.GONE);
                    LL_LockLayout.setVisibility(View.GONE);
                }
            }
        });

        RL_LockDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener is attached after show, which still works because dismissal
                // comes later from user action.
                LockDurationDialog dialog = new LockDurationDialog(Act_Settings_Security.this);
                dialog.show();

                dialog.setOnDismissListener(new Dialog.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        // Re-reads security_duration with the same five checks as init, so the
                        // label matches whatever value the preference holds when the dialog
                        // closes.
                        if (Preferences.get("security_duration", 60 * 1000L) == 0)
                            TV_LockDurationValue.setText("لحظه خروج");
                        if (Preferences.get("security_duration", 60 * 1000L) == 60 * 1000)
                            TV_LockDurationValue.setText("1 دقیقه");
                        if (Preferences.get("security_duration", 60 * 1000L) == 5 * 60 * 1000)
                            TV_LockDurationValue.setText("5 دقیقه");
                        if (Preferences.get("security_duration", 60 * 1000L) == 60 * 60 * 1000)
                            TV_LockDurationValue.setText("1 ساعت");
                        if (Preferences.get("security_duration", 60 * 1000L) == 5 * 60 * 60 * 1000)
                            TV_LockDurationValue.setText("5 ساعت");
                    }
                });

            }
        });

    }

    ////////////////////////// toolbar /////////////////////////////

    private void setToolbarTitle(String title) {
        // Clears the activity title so the support action bar shows only the custom title view.
        setTitle("");
        TextView tv = (TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(title);
    }

    /*-------------------------------------------------------\
    | Behaviors                                              |
    \-------------------------------------------------------*/
    public void setTheme() {
        setToolbarColor();
    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);

        setToolbarTitle("امنیت");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    /**
     * Colours the toolbar, title, back icon and status bar from ThemeConfig. A white background
     * becomes primaryColor, and text themes other than 1 and 2 leave the title and icon colours
     * unchanged.
     */
    private void setToolbarColor() {
        ThemeConfig theme = ThemeManager.getThemeConfig();

        //set background color
        if (theme.getBackgroundColor() == Color.WHITE)
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        else
            Toolbar.setBackgroundColor(theme.getBackgroundColor());

        //set text color and back icon color (2: dark text, 1: light text)
        if (theme.getTextTheme() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (theme.getTextTheme() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        //set status bar color
        if (Build.VERSION.SDK_INT >= 21) {
            // Drawing system bar backgrounds and clearing translucent status are both needed on
            // API 21 and up for setStatusBarColor to apply.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepare(this);
            window.setStatusBarColor(ThemeManager.computeStatusBarColor(theme.getBackgroundColor(), theme.getStatusBarColor(), Act_Settings_Security.this));
        }

        //set status bar text color on android 6.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getTextTheme() == 2) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // 0 clears all system UI visibility flags on the decor view, not just the light
                // status bar flag.
                view.setSystemUiVisibility(0);
            }
        }
    }

    private void SetupSwipeBack() {
        // Only on API 14 and up, given the theme background colour and the status bar colour
        // computed as in setToolbarColor.
        if (Build.VERSION.SDK_INT >= 14) {
            com.c.a.b_2.a(this,
                    new com.c.a.a.a_2.a_3().a(ThemeManager.getThemeConfig().getBackgroundColor())
                            .b(ThemeManager.computeStatusBarColor(ThemeManager.getThemeConfig().getBackgroundColor(),
                                    ThemeManager.getThemeConfig().getStatusBarColor(), this))
                            .a(com.c.a.a.d_2.RIGHT)
                            .a(0.2f)
                            .c(Color.BLACK)
                            .b(0.8f)
                            .c(0.0f)
                            .d(2400.0f)
                            .e(0.25f)
                            .a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed finishes the activity, matching the
        // toolbar back row.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume and is undone in onPause, so each foreground period
        // of this screen gets one register and one unregister call.
        ForegroundTracker.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ForegroundTracker.unregister();
    }

}
