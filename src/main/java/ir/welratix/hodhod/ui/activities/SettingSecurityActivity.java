/*
 * Shows and edits the app-lock settings: the on/off switch, the change-password row and the
 * auto-lock duration. A stored duration in milliseconds is turned into a label both at start-up
 * and after the duration dialog closes. The lock state read from ForegroundTracker decides whether
 * the dependent rows are shown. The enable row, the switch and the change-password row all lead
 * into LockActivity with lockmode 2. ForegroundTracker is started in onResume and stopped in
 * onPause, so its tracking covers only the time this screen is in the foreground.
 */
package ir.welratix.hodhod.ui.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import com.d.a.a.d;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.AppSettings.ThemeManager;
import ir.welratix.hodhod.classes.AppSettings.model.ThemeConfig;
import ir.welratix.hodhod.storage.Prefs.AppPreferences;
import ir.welratix.hodhod.ui.dialogs.LockDurationDialog;
import ir.welratix.hodhod.util.ForegroundTracker;
import ir.welratix.hodhod.util.StatusBarHelper;

public class SettingSecurityActivity extends AppCompatActivity {


    RelativeLayout RL_T_Back, RL_LockDuration, rl_changePass, rl_otherAppLock, rl_enableLock;
    ImageView IV_T_Back;
    android.widget.TextView TV_T_Title;
    Toolbar Toolbar;
    SwitchCompat sc_otherAppLock, sc_enableLock;
    TextView TV_LockDurationValue;
    LinearLayout LL_LockLayout;
    View V_Seprator;

    /**
     * initToolbar runs before init and setTheme because both later steps use views found there.
     * SetupSwipeBack comes last and reads the current theme colours.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ir.welratix.hodhod.R.layout.act_settings_security);
        initToolbar();
        init();
        setTheme();
        SetupSwipeBack();
    }

    private void init() {
        LL_LockLayout = (LinearLayout) findViewById(ir.welratix.hodhod.R.id.ll_lock_enable_layout);
        V_Seprator = findViewById(ir.welratix.hodhod.R.id.v_seprator);
        RL_LockDuration = (RelativeLayout) findViewById(ir.welratix.hodhod.R.id.rl_auto_lock_duration);
        TV_LockDurationValue = (TextView) findViewById(ir.welratix.hodhod.R.id.tv_lock_duration_value);
        rl_changePass = (RelativeLayout) findViewById(ir.welratix.hodhod.R.id.rl_change_pass);
        rl_enableLock = (RelativeLayout) findViewById(ir.welratix.hodhod.R.id.rl_hodhod_lock);
        sc_enableLock = (SwitchCompat) findViewById(ir.welratix.hodhod.R.id.sc_hodhod_lock);
        rl_otherAppLock = (RelativeLayout) findViewById(ir.welratix.hodhod.R.id.rl_other_security);
        sc_otherAppLock = (SwitchCompat) findViewById(ir.welratix.hodhod.R.id.sc_other_security);
        // The preference holds milliseconds and defaults to 20000. Each check re-reads it, and at
        // most one label matches: 0 gives the immediate label, 20000 gives 20 seconds, 60000 gives
        // 1 minute, 300000 gives 5 minutes, 3600000 gives 1 hour and 18000000 gives 5 hours. A
        // value outside this set leaves the layout's default text.
        if (AppPreferences.getLong("security_duration", 20000) == 0) {
            TV_LockDurationValue.setText("لحظه خروج");
        }
        if (AppPreferences.getLong("security_duration", 20000) == 20000) {
            TV_LockDurationValue.setText("20 ثانیه");
        }
        if (AppPreferences.getLong("security_duration", 20000) == 60000) {
            TV_LockDurationValue.setText("1 دقیقه");
        }
        if (AppPreferences.getLong("security_duration", 20000) == 300000) {
            TV_LockDurationValue.setText("5 دقیقه");
        }
        if (AppPreferences.getLong("security_duration", 20000) == 3600000) {
            TV_LockDurationValue.setText("1 ساعت");
        }
        if (AppPreferences.getLong("security_duration", 20000) == 18000000) {
            TV_LockDurationValue.setText("5 ساعت");
        }
        // The switch is set here, before its listener is attached further down. That way restoring
        // the saved state does not fire onCheckedChanged and does not launch LockActivity on every
        // open.
        if (ForegroundTracker.isLockEnabled(getApplicationContext())) {
            sc_enableLock.setChecked(true);
            // The change-password row, separator, duration row and lock layout always share one
            // visibility, shown only while the lock is on.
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


        // It opens LockActivity with lockmode 2, the same extra the switch uses when it is turned
        // on.
        rl_changePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), LockActivity.class);
                i.putExtra("lockmode", 2);
                startActivity(i);
            }
        });

        // Tapping anywhere on the row flips the switch. That flip fires the switch's change
        // listener, so all the lock handling happens in one place.
        rl_enableLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sc_enableLock.isChecked())
                    sc_enableLock.setChecked(true);
                else sc_enableLock.setChecked(false);

            }
        });

        sc_enableLock.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When the switch is turned on, it calls setLockEnabled, opens LockActivity in
                // lockmode 2, and reveals the dependent rows straight away without waiting for
                // LockActivity to return.
                if (b) {
                    ForegroundTracker.setLockEnabled(false, getApplicationContext());
                    Intent i = new Intent(getApplicationContext(), LockActivity.class);
                    i.putExtra("lockmode", 2);
                    startActivity(i);
                    rl_changePass.setVisibility(View.VISIBLE);
                    V_Seprator.setVisibility(View.VISIBLE);
                    RL_LockDuration.setVisibility(View.VISIBLE);
                    LL_LockLayout.setVisibility(View.VISIBLE);
                } else {
                    // When the switch is turned off, it hides the same four views that the checked
                    // branch shows, keeping them in step with the switch.
                    ForegroundTracker.setLockEnabled(false, getApplicationContext());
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
                // The listener is attached after show(), but it still runs because dismissal only
                // happens later, from user action.
                Dialog dialog = new LockDurationDialog(SettingSecurityActivity.this);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The same millisecond-to-label mapping as in init runs again after the
                        // dialog closes, so the label matches whatever value is stored at that
                        // moment. For example, a stored 60000 shows the 1 minute text.
                        if (AppPreferences.getLong("security_duration", 20000) == 0) {
                            TV_LockDurationValue.setText("لحظه خروج");
                        }
                        if (AppPreferences.getLong("security_duration", 20000) == 20000) {
                            TV_LockDurationValue.setText("20 ثانیه");
                        }
                        if (AppPreferences.getLong("security_duration", 20000) == 60000) {
                            TV_LockDurationValue.setText("1 دقیقه");
                        }
                        if (AppPreferences.getLong("security_duration", 20000) == 300000) {
                            TV_LockDurationValue.setText("5 دقیقه");
                        }
                        if (AppPreferences.getLong("security_duration", 20000) == 3600000) {
                            TV_LockDurationValue.setText("1 ساعت");
                        }
                        if (AppPreferences.getLong("security_duration", 20000) == 18000000) {
                            TV_LockDurationValue.setText("5 ساعت");
                        }
                    }
                });
            }
        });
    }

    /**
     * The title view is found inside Toolbar, so this only works after initToolbar has assigned
     * that field.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        TextView tv = (TextView) Toolbar.findViewById(ir.welratix.hodhod.R.id.tv_toolbar_title);
        tv.setText(title);
    }

    public void setTheme() {

        setToolbarColor();
    }

    /**
     * setSupportActionBar must precede setToolbarTitle, whose setTitle("") acts on the support
     * action bar.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(ir.welratix.hodhod.R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(ir.welratix.hodhod.R.id.iv_t_back);
        TV_T_Title = (TextView) findViewById(ir.welratix.hodhod.R.id.tv_toolbar_title);
        Toolbar = (android.support.v7.widget.Toolbar) findViewById(ir.welratix.hodhod.R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("امنیت");
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    private void setToolbarColor() {
        ThemeConfig theme = ThemeManager.getCurrent();
        // A white theme background is replaced with primaryColor on the toolbar only. The status
        // bar still receives the colour computed from the raw background.
        if (theme.getBackgroundColor() == Color.WHITE)
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.primaryColor));
        else
            Toolbar.setBackgroundColor(theme.getBackgroundColor());
        // Mode 2 gives black and mode 1 gives white. Other modes leave the title and icon colours
        // untouched.
        if (theme.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.md_black));
        } else if (theme.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.md_white));
        }
        // Clearing the translucent-status flag and requesting system bar backgrounds is required
        // for setStatusBarColor to apply on API 21+.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setTranslucent(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(theme.getBackgroundColor(), theme.getSecondaryColor(), this));
        }

        // Writing 0 for modes other than 2 clears every system UI flag on the decor view.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getCurrent().getMode() == 2)
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else decor.setSystemUiVisibility(0);
        }
    }

    /**
     * Called after setTheme, so it reads the same current theme the toolbar was tinted from.
     */
    private void SetupSwipeBack() {

        // swipe from the edge to close, tinted with the current theme colors
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            com.d.a.b_2.a(this, new com.d.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrent().getBackgroundColor())
                    .b(
                            ThemeManager.getStatusBarColor(ThemeManager.getCurrent().getBackgroundColor(), ThemeManager.getCurrent().getSecondaryColor(), this))
                    .a(d.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400f)
                    .e(0.25f)
                    .a());

    }

    /**
     * The slide animation is overridden after the back-press finish so leaving by system back
     * matches the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting on resume and stopping in onPause keeps each start matched by a stop for every
        // visible period of this screen.
        ForegroundTracker.start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ForegroundTracker.stop();
    }
}
