/*
 * Lets the user turn the app lock on or off, choose PIN or pattern, pick a lock duration, and open
 * LockActivity to set or change the password. fillViews copies the hodhod_lock, key_lock_mechanism
 * and security_duration preferences into the views before initListeners subscribes, and
 * subscriptions skip their current values, so filling views fires nothing. Disabling the lock or
 * switching mechanism resets the password through PasswordUtils. The lock flag and mechanism are
 * saved only when a PasswordChangedEvent arrives over EventBus.
 */
package ir.welratix.hodhod.ui.views.settingsecurity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.n.e.Prefs;
import ir.welratix.hodhod.p.WindowUtils;
import ir.welratix.hodhod.p.PasswordUtils;
import ir.welratix.hodhod.f.h.ThemeManager;
import ir.welratix.hodhod.f.h.c.ThemeConfig;
import ir.welratix.hodhod.o.c.DurationDialog;
import ir.welratix.hodhod.k.PasswordChangedEvent;
import ir.welratix.hodhod.k.PasswordClearedEvent;
import ir.welratix.hodhod.k.PasswordSetEvent;
import ir.welratix.hodhod.ui.views.lock.LockActivity;
import ir.welratix.widgets.TextView;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingSecurityActivity extends DaggerAppCompatActivity implements SecurityView {

    //variables
    private Toolbar tToolbar;
    private TextView tvTTitle;
    private LinearLayout llLockMechanismLayout;
    private LinearLayout llLockLayout;
    private RelativeLayout rlLockDuration;
    private TextView tvLockDurationValue;
    private RelativeLayout rlChangePass;
    private RelativeLayout rlEnableLock;
    private RelativeLayout rlTBack;
    private SwitchCompat scEnableLock;
    private ImageView ivTBack;
    private TextView tvLockMechanismPattern;
    private TextView tvLockMechanismPin;
    /**
     * Its text doubles as state: the rlChangePass handler compares it with the change-password
     * string to choose the lock mode sent to LockActivity.
     */
    private TextView tvChangePasswordLabel;
    /**
     * The checked id encodes the mechanism: pattern maps to 0 and anything else to 1, both in the
     * intent extra and in the saved preference.
     */
    private RadioGroup rgLockMechanism;
    private TextView tvPasswordStatusLabel;

    @Inject
    SecurityPresenter presenter;
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation after super.onBackPressed finishes the activity.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_security);
        findViews();
        // Runs before initListeners so its check() and setChecked() calls happen before any
        // subscriber exists; otherwise they could trigger a password reset.
        fillViews();
        initListeners();
        initToolbar();
        setTheme();
        setupSwipeBack();
        // Registered for the whole lifetime rather than only while resumed, so events posted while
        // LockActivity covers this screen still arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is attached only between onResume and onPause.
        presenter.attachView(this);
    }

    public void setTheme() {
        setToolbarColor();
    }


    private void fillViews() {
        updateDurationText();

        // Default 1 makes a missing preference show PIN; any other value, such as 0, selects
        // pattern.
        int m = Prefs.getInt("key_lock_mechanism", 1);

        if (m == 1) {
            rgLockMechanism.check(R.id.hap_rb_lock_mechanism_pin);
        } else {
            rgLockMechanism.check(R.id.hap_rb_lock_mechanism_pattern);
        }
        // When the lock is on, all four sections are shown and the status reads set. When off,
        // their visibility is left as inflated, and only the label and status change.
        if (Prefs.getBoolean("hodhod_lock", false)) {
            scEnableLock.setChecked(true);
            rlChangePass.setVisibility(View.VISIBLE);
            rlLockDuration.setVisibility(View.VISIBLE);
            llLockLayout.setVisibility(View.VISIBLE);
            llLockMechanismLayout.setVisibility(View.VISIBLE);
            passwordSet();
        } else {
            tvChangePasswordLabel.setText(2131886954);
            passwordUnset();
        }
    }

    private void findViews() {

        llLockLayout = findViewById(R.id.hapc_ll_lock_layout);
        rlLockDuration = findViewById(R.id.hapc_rl_lock_duration);
        tvLockDurationValue = findViewById(R.id.hapc_tv_duration_value);
        rlChangePass = findViewById(R.id.hapc_rl_change_pass);
        rlEnableLock = findViewById(R.id.hapc_rl_enable_lock);
        scEnableLock = findViewById(R.id.hapc_sc_enable_lock);
        rlTBack = findViewById(R.id.tbaa_rl_back);
        ivTBack = findViewById(R.id.tbaa_iv_back);
        tvTTitle = findViewById(R.id.tbaa_tv_title);
        tToolbar = findViewById(R.id.ab_setting_main_toolbar);
        llLockMechanismLayout = findViewById(R.id.hapc_ll_lock_mechanism_layout);
        tvLockMechanismPattern = findViewById(R.id.hapc_tv_lock_mechanism_pattern);
        tvLockMechanismPin = findViewById(R.id.hapc_tv_lock_mechanism_pin);
        tvChangePasswordLabel = findViewById(R.id.ash_tv_change_password);

        rgLockMechanism = findViewById(R.id.hapc_rg_lock_mechanism);

        tvPasswordStatusLabel = findViewById(R.id.hapc_tv_password_status_label);

    }

    private void initListeners() {
        // The text labels forward clicks to check(), which fires the checkedChanges subscription
        // below like a direct radio tap.
        disposable.add(RxView.clicks(tvLockMechanismPattern).subscribe(v -> rgLockMechanism.check(R.id.hap_rb_lock_mechanism_pattern)));
        disposable.add(RxView.clicks(tvLockMechanismPin).subscribe(v -> rgLockMechanism.check(R.id.hap_rb_lock_mechanism_pin)));
        // skipInitialValue drops the value emitted on subscribe, so only real changes run this.
        // Any change, even back to the saved mechanism, resets the password and sets the label to
        // set-password. The next rlChangePass tap then opens LockActivity in mode 1.
        disposable.add(RxRadioGroup.checkedChanges(rgLockMechanism).skipInitialValue().subscribe(v -> {
            PasswordUtils.resetPassword(getApplicationContext());
            updateDurationText();
            tvChangePasswordLabel.setText(R.string.ash_tv_set_password);
        }));
        disposable.add(RxView.clicks(rlChangePass).subscribe(v -> {
            Intent intent = new Intent(getApplicationContext(), LockActivity.class);
            // Case-insensitive match on the label: change-password gives lockmode 2, any other
            // text gives 1. For example, after onPasswordChangedEvent the label reads
            // change-password, so the next tap sends 2.
            if (tvChangePasswordLabel.getText().toString().equalsIgnoreCase(getString(R.string.ash_tv_change_password))) {
                intent.putExtra("lockmode", 2);
            } else {
                intent.putExtra("lockmode", 1);
            }
            // Uses the same codes as key_lock_mechanism: pattern 0, otherwise 1.
            if (rgLockMechanism.getCheckedRadioButtonId() == R.id.hap_rb_lock_mechanism_pattern) {
                intent.putExtra("arg_lock_mechanism", 0);
            } else {
                intent.putExtra("arg_lock_mechanism", 1);
            }
            startActivity(intent);
        }));
        // Toggling the switch fires the checkedChanges subscription below, so a row tap and a
        // direct switch tap take the same path.
        disposable.add(RxView.clicks(rlEnableLock).subscribe(v -> scEnableLock.setChecked(!scEnableLock.isChecked())));
        disposable.add(RxCompoundButton.checkedChanges(scEnableLock).skipInitialValue().subscribe(checked -> {
            // Checking only reveals the sections; hodhod_lock is not written here, and in this
            // class it is set only by onPasswordChangedEvent.
            if (checked) {
                rlChangePass.setVisibility(View.VISIBLE);
                rlLockDuration.setVisibility(View.VISIBLE);
                llLockLayout.setVisibility(View.VISIBLE);
                llLockMechanismLayout.setVisibility(View.VISIBLE);

            } else {
                // Unchecking resets the password through PasswordUtils and restores the
                // set-password label, then hides the four sections.
                PasswordUtils.resetPassword(getApplicationContext());
                tvChangePasswordLabel.setText(R.string.ash_tv_set_password);
                rlChangePass.setVisibility(View.GONE);
                rlLockDuration.setVisibility(View.GONE);
                llLockLayout.setVisibility(View.GONE);
                llLockMechanismLayout.setVisibility(View.GONE);
            }
        }));
        disposable.add(RxView.clicks(rlTBack).subscribe(o -> onBackPressed()));
        disposable.add(RxView.clicks(rlLockDuration).subscribe(v -> {
            // The dismiss listener re-reads security_duration, so the label shows whatever value
            // is stored once the dialog closes.
            Dialog durationDialog = new DurationDialog(SettingSecurityActivity.this);
            durationDialog.show();
            durationDialog.setOnDismissListener(dialog -> updateDurationText());
        }));
    }

    private void initToolbar() {
        setSupportActionBar(tToolbar);
        //this line used for hiding default toolbar title
        setToolbarTitle(R.string.tbaas_tv_security);
    }

    /**
     * Called from fillViews when the lock is on and from onPasswordSetEvent.
     */
    private void passwordSet() {
        tvPasswordStatusLabel.setText(R.string.ash_tv_password_set);
        tvPasswordStatusLabel.setTextColor(getResources().getColor(2131099948));
    }

    /**
     * Called from fillViews when the lock is off and from onPasswordClearedEvent; the red color
     * marks the unset state.
     */
    private void passwordUnset() {
        tvPasswordStatusLabel.setText(R.string.ash_tv_password_unset);
        tvPasswordStatusLabel.setTextColor(getResources().getColor(R.color.red_delete));
    }

    /**
     * Reads the current ThemeConfig once; a background of -1 falls back to white. Modes 2 and 1
     * recolor the title and back icon, and other modes leave them unchanged.
     */
    private void setToolbarColor() {
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();

        //toolbarcolor
        if (themeConfig.getBackgroundColor() == -1)
            tToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        else
            tToolbar.setBackgroundColor(themeConfig.getBackgroundColor());
        //night mode
        if (themeConfig.getMode() == 2) {
            tvTTitle.setTextColor(ContextCompat.getColor(this, R.color.nightpage_textColor));
            ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.nightpage_textColor));
        } else if (themeConfig.getMode() == 1) {
            tvTTitle.setTextColor(ContextCompat.getColor(this, R.color.day_text));
            ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.day_text));
        }

        //status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds without the translucent-status flag for
            // the status bar color below to apply.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowUtils.makeStatusBarTransparent(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getBackgroundColor(),
                    themeConfig.getAccentColor(), this));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // Mode 2 sets the light-status-bar flag; any other mode passes 0, clearing all system
            // UI visibility flags on the decor view.
            if (ThemeManager.getCurrentTheme().getMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    private void setToolbarTitle(int title) {
        //this line used for hiding default toolbar title
        setTitle(null);

        // tvTTitle must already be bound, so findViews must run before initToolbar.
        tvTTitle.setText(title);
    }

    private void setupSwipeBack() {
        // Theme colors are read when this runs. The scrim fades from 0.8 alpha to transparent, and
        // the velocity and distance thresholds decide when a released drag completes the
        // slide-back.
        SlidrConfig config = new SlidrConfig.Builder()
                .primaryColor(ThemeManager.getCurrentTheme().getBackgroundColor())
                .secondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getBackgroundColor(),
                        ThemeManager.getCurrentTheme().getAccentColor(),
                        this))
                .position(SlidrPosition.RIGHT)
                .sensitivity(0.2f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(2400f)
                .distanceThreshold(0.25f)
                .build();

        // Must run after setContentView, since Slidr works on the inflated content.
        Slidr.attach(this, config);
    }

    /**
     * ThreadMode.MAIN delivers these handlers on the main thread, so they can update views
     * whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordClearedEvent(PasswordClearedEvent e) {
        passwordUnset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordSetEvent(PasswordSetEvent e) {
        passwordSet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordChangedEvent(PasswordChangedEvent e) {
        // Saves the lock as enabled and the mechanism from the current radio selection (pattern 0,
        // otherwise 1). fillViews reads the same codes on the next create. The label then switches
        // to change-password, so later taps open LockActivity in mode 2.
        Prefs.putBoolean("hodhod_lock", true);
        Prefs.putInt("key_lock_mechanism", rgLockMechanism.getCheckedRadioButtonId() == R.id.hap_rb_lock_mechanism_pattern ?
                0 :
                1);
        tvChangePasswordLabel.setText(R.string.ash_tv_change_password);

    }

    private void updateDurationText() {
        // Each check re-reads the preference with default 20000, so an unset value shows as the
        // 20000 case. A value matching none of the seven cases leaves the previous text. For
        // example, 300000 picks hda_tv_low with argument 5, and 3600000 picks hda_tv_high with
        // argument 1.
        if (Prefs.getLong("security_duration", 20000L) == -1) {
            tvLockDurationValue.setText(R.string.android);
        }
        if (Prefs.getLong("security_duration", 20000L) == 0) {
            tvLockDurationValue.setText(R.string.screen_on);
        }
        if (Prefs.getLong("security_duration", 20000L) == 20000) {
            tvLockDurationValue.setText(getString(2131887117, 20));
        }
        if (Prefs.getLong("security_duration", 20000L) == 60000) {
            tvLockDurationValue.setText(getString(R.string.hda_tv_low, 1));
        }
        if (Prefs.getLong("security_duration", 20000L) == 300000) {
            tvLockDurationValue.setText(getString(R.string.hda_tv_low, 5));
        }
        if (Prefs.getLong("security_duration", 20000L) == 3600000) {
            tvLockDurationValue.setText(getString(R.string.hda_tv_high, 1));
        }
        if (Prefs.getLong("security_duration", 20000L) == 18000000) {
            tvLockDurationValue.setText(getString(R.string.hda_tv_high, 5));
        }
    }
}
