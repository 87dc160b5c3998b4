/*
 * Shows and edits the app's notification preferences (switches, ringtone, vibration pattern, LED
 * color, flash, popup and icon) and opens system and vendor settings screens. fillViews copies
 * stored values from the SharedPreferences in gd6.j into the views, using fixed defaults when that
 * field is null. initListeners then binds RxBinding click and checked-change streams whose
 * handlers pass new values to gd6 helpers and show or hide dependent rows. Every subscription goes
 * into one CompositeDisposable that onDestroy disposes. Dialogs report back through dismiss
 * listeners or an accept button, and the ringtone picker reports through onActivityResult with
 * request code 6.
 */
package ir.welratix.hodhod.ui.views.settings.notification;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.danh32.fontify.Button;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.r0adkll.slidr.Slidr;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySettingNotificationBinding;
import ir.tapsell.plus.NotificationIconChosenCallback;
import ir.tapsell.plus.NotificationIconDialog;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.MaterialDialogWrapper;
import ir.tapsell.plus.j3;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.ko6;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.VibrationPatternView;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.NotificationSettingActivityCompanion;
import ir.tapsell.plus.ActivityBindingFactory;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.Locale;

/**
 * Both BaseActivity type parameters are Object. Besides the base fields it sets in onCreate, the
 * activity keeps only the lazy binding and the disposable set.
 */
public final class NotificationSettingActivity extends BaseActivity<Object, Object> {

    /**
     * Custom extra keys added to both notification-settings intents, next to the standard
     * android.provider.extra.APP_PACKAGE extra. The package name goes under INTENT_PACKAGE_NAME
     * and the application uid under INTENT_UID.
     */
    public static final String INTENT_PACKAGE_NAME = "app_package";
    public static final String INTENT_UID = "app_uid";
    /**
     * Same action string that onSystemSettingsClicked writes out literally on API 26 and later, so
     * both settings buttons fire this one action on every API level.
     */
    public static final String SYSTEM_NOTIFICATION_NAME = "android.settings.APP_NOTIFICATION_SETTINGS";

    public static final NotificationSettingActivityCompanion Companion = new NotificationSettingActivityCompanion();

    /**
     * Created on the first getBinding call, which is the setContentView call in onCreate, and
     * cached afterwards, so every later getBinding returns the same instance.
     * LazyThreadSafetyMode.NONE adds no locking, so getBinding must stay on one thread. All
     * callers here are lifecycle methods, view listeners and dialog callbacks.
     */
    private final Lazy bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new ActivityBindingFactory(this, 6)
    );

    /**
     * Holds every LambdaObserver created in initListeners. Disposing it in onDestroy detaches all
     * the view listeners at once.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private ActivitySettingNotificationBinding getBinding() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (ActivitySettingNotificationBinding) bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection is resolved before super.onCreate and before any view access, so presenter and
        // resourcesDagger are already set if the base class reads them during its own onCreate.
        la5 appComponent = ActivityInjection.h(this);

        presenter = new BaseActivityPresenter();
        // appComponent.b is cast to AppComponentImpl and the result of k.get() to Resources.
        // Either cast throws ClassCastException if the object has another type.
        resourcesDagger = (Resources) ((AppComponentImpl) appComponent.b).k.get();

        super.onCreate(savedInstanceState);

        // This first getBinding call inflates the layout; every later call reuses the views of
        // this root.
        setContentView(getBinding().getRoot());

        // fillViews runs here and again in onResume. Everything it sets must be safe to reapply.
        fillViews();
        // Listeners are bound after fillViews. The checked-change streams emit the switch's
        // current state on subscribe, so their handlers immediately receive the values fillViews
        // just loaded.
        initListeners();
        initToolbar();
        // Runs after initToolbar, so the colors and tints land on the toolbar that was installed
        // as the support action bar.
        setTheme();
        // Runs last; the swipe config reads the same ThemeRegistry values that setToolbarColor
        // used.
        setupSwipeBack();
    }

    /**
     * Copies stored preferences into the views and decides which cards are visible. When gd6.j is
     * null, each boolean falls back to its literal default: true for every switch except flash,
     * which defaults to false.
     */
    private void fillViews() {
        ActivitySettingNotificationBinding binding = getBinding();

        // Sync initial preference states
        int defaultLedColor = Color.parseColor("#00FF00");
        // gd6.j is read again before each lookup instead of being cached once, and the same null
        // fallback applies each time.
        SharedPreferences prefs = gd6.j;
        // Color.parseColor on six hex digits gives an opaque color: #00FF00 becomes 0xFF00FF00,
        // which is -16711936. showColorPicker uses the same default.
        binding.ivNotificationLedcolor.setBackgroundColor(prefs != null ? prefs.getInt("notif_led_color", defaultLedColor) : defaultLedColor);
        prefs = gd6.j;
        binding.swNotificationShowPopup.setChecked(prefs != null ? prefs.getBoolean("show_popup", true) : true);
        prefs = gd6.j;
        binding.swNotificationShow.setChecked(prefs != null ? prefs.getBoolean("show_notif", true) : true);
        prefs = gd6.j;
        binding.swNotificationOnscreenSwitch.setChecked(prefs != null ? prefs.getBoolean("on_screen", true) : true);
        prefs = gd6.j;
        binding.swNotificationShowName.setChecked(prefs != null ? prefs.getBoolean("show_message_name", true) : true);
        prefs = gd6.j;
        binding.swNotificationShowMessage.setChecked(prefs != null ? prefs.getBoolean("show_message_content", true) : true);
        String defaultTone = getString(R.string.msg_default_sound);
        // gd6.h gets the localized default-sound text as its fallback.
        String ringtone = gd6.h("notif_ring_name", defaultTone);
        // The name "none" is written by onActivityResult when the picker returns no URI; here it
        // is shown as the mute text instead of literally.
        if (ringtone.equals("none")) {
            binding.tvNotificationRingName.setText(R.string.notification_mute);
        } else {
            binding.tvNotificationRingName.setText(ringtone);
        }
        prefs = gd6.j;
        binding.swNotificationVibration.setChecked(prefs != null ? prefs.getBoolean("notif_vibration", true) : true);
        // Same key and fallback that onPatternDismissed re-reads after the pattern dialog closes.
        binding.tvNotificationVibratePatternName.setText(gd6.h("notif_vibration_pattern_name", getString(R.string.vibrate_android_default)));
        prefs = gd6.j;
        binding.swNotificationFlash.setChecked(prefs != null ? prefs.getBoolean("notif_flash", false) : false);
        // Set notification icon default
        binding.rlNotificationIcon.setVisibility(View.GONE);
        binding.sepratorNotifIcon.setVisibility(View.GONE);
        binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification);
        gd6.m(1, "notif_icon");
        // Handle notification permission state
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            binding.cardNotificationSystemEnable.setVisibility(View.VISIBLE);
            binding.cardNotificationPanel.setVisibility(View.GONE);
            binding.llNotifParams.setVisibility(View.GONE);
        } else {
            binding.cardNotificationSystemEnable.setVisibility(View.GONE);
            binding.cardNotificationPanel.setVisibility(View.VISIBLE);
            prefs = gd6.j;
            // Only a non-null preferences object holding false hides the dependent rows. A null
            // gd6.j shows them, matching the default true loaded into the master switch above.
            if (prefs != null && !prefs.getBoolean("show_notif", true)) {
                setNotificationSettingVisibility(View.GONE);
            } else {
                setNotificationSettingVisibility(View.VISIBLE);
            }
            // The system-settings row is offered only on API 26 and later.
            if (Build.VERSION.SDK_INT >= 26) {
                binding.systemNotificationLinearLayout.setVisibility(View.VISIBLE);
            } else {
                binding.systemNotificationLinearLayout.setVisibility(View.GONE);
            }
        }
        // Show/hide MIUI-specific permission UI
        String brand = Build.BRAND.toLowerCase(Locale.getDefault());
        boolean isMiuiDevice = StringsKt.contains(brand, "xiaomi", false) || StringsKt.contains(brand, "redmi", false) || StringsKt.contains(brand, "poco", false);
        // A match shows the special-permission button, which leads to onMiuiPermissionClicked, and
        // its description. Otherwise those two and the system separator are hidden.
        if (isMiuiDevice) {
            binding.btnSpecialPermission.setVisibility(View.VISIBLE);
            binding.tvSpecialPermissionDescription.setVisibility(View.VISIBLE);
        } else {
            binding.btnSpecialPermission.setVisibility(View.GONE);
            binding.tvSpecialPermissionDescription.setVisibility(View.GONE);
            binding.notifSepratorSystem.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides, as a group, the parameter list, the on-screen, show-name, show-message and
     * popup rows, and their three separators. It is called from fillViews and from both
     * master-switch handlers, so these rows follow show_notif.
     */
    private void setNotificationSettingVisibility(int visibility) {
        ActivitySettingNotificationBinding binding = getBinding();
        binding.llNotifParams.setVisibility(visibility);
        binding.rlNotificationOnscreen.setVisibility(visibility);
        binding.rlNotificationShowName.setVisibility(visibility);
        binding.rlNotificationShowMessage.setVisibility(visibility);
        binding.notifSeprator.setVisibility(visibility);
        binding.notifSeprator2.setVisibility(visibility);
        binding.notifSepratorPopup.setVisibility(visibility);
        binding.rlNotificationShowPopup.setVisibility(visibility);
    }

    /**
     * Rows use RxView.clicks and flip their switch by hand; switches use
     * RxCompoundButton.checkedChanges. setChecked in a row handler also fires that switch's change
     * stream, so one row tap reaches gd6.l twice with the same value, once from each handler.
     */
    private void initListeners() {
        ActivitySettingNotificationBinding binding = getBinding();
        CompositeDisposable disposables = this.disposable;
        // These three dh5 values are passed as the error, complete and subscribe callbacks of
        // every LambdaObserver below.
        mc0 onError = dh5.d;
        df0 onComplete = dh5.b;
        mc0 onSubscribe = dh5.c;

        // ── Back / finish ──────────────────────────────────────────────
        Observable backClicks = RxView.clicks(binding.rlTBack);
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order. The
        // method reference is the onNext handler and receives each click's Object value.
        LambdaObserver backObserver = new LambdaObserver(this::onBackClicked, onError, onComplete, onSubscribe);
        backClicks.subscribe(backObserver);
        // The observer is itself the Disposable, so disposing the set unsubscribes it, and
        // RxBinding then removes the click listener from the view.
        disposables.add(backObserver);

        // ── LED color picker ───────────────────────────────────────────
        Observable ledColorClicks = RxView.clicks(binding.rlNotificationLedcolor);
        LambdaObserver ledColorObserver = new LambdaObserver(this::onLedColorClicked, onError, onComplete, onSubscribe);
        ledColorClicks.subscribe(ledColorObserver);
        disposables.add(ledColorObserver);

        // ── Popup row (click) ──────────────────────────────────────────
        Observable popupClicks = RxView.clicks(binding.rlNotificationShowPopup);
        LambdaObserver popupClickObserver = new LambdaObserver(this::onPopupClicked, onError, onComplete, onSubscribe);
        popupClicks.subscribe(popupClickObserver);
        disposables.add(popupClickObserver);
        // ── Popup switch ───────────────────────────────────────────────
        InitialValueObservable popupChanges = RxCompoundButton.checkedChanges(binding.swNotificationShowPopup);
        // checkedChanges emits Boolean values, which the lambda unboxes for onPopupChanged. The
        // first value is the checked state at subscribe time.
        LambdaObserver popupChangeObserver = new LambdaObserver(checked -> onPopupChanged((Boolean) checked), onError, onComplete, onSubscribe);
        // Subscribe directly; anything but a NullPointerException is rethrown wrapped in one
        try {
            popupChanges.subscribe(popupChangeObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposables.add(popupChangeObserver);

        // ── Show-notifications master switch (click + switch) ──────────
        Observable showNotifClicks = RxView.clicks(binding.rlNotificationShow);
        LambdaObserver showNotifClickObserver = new LambdaObserver(this::onShowNotifClicked, onError, onComplete, onSubscribe);
        showNotifClicks.subscribe(showNotifClickObserver);
        disposables.add(showNotifClickObserver);
        // On subscribe the master switch emits the state fillViews loaded, so onShowNotifChanged
        // applies the row visibility once more.
        InitialValueObservable showNotifChanges = RxCompoundButton.checkedChanges(binding.swNotificationShow);
        LambdaObserver showNotifChangeObserver = new LambdaObserver(checked -> onShowNotifChanged((Boolean) checked), onError, onComplete, onSubscribe);
        try {
            showNotifChanges.subscribe(showNotifChangeObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposables.add(showNotifChangeObserver);

        // ── Screen-on switch ───────────────────────────────────────────
        Observable onScreenClicks = RxView.clicks(binding.rlNotificationOnscreen);
        LambdaObserver onScreenClickObserver = new LambdaObserver(this::onOnScreenClicked, onError, onComplete, onSubscribe);
        onScreenClicks.subscribe(onScreenClickObserver);
        disposables.add(onScreenClickObserver);
        // Typed as a plain Observable, but checkedChanges still emits the current state on
        // subscribe. That first value is what sets the on-screen detail text, which fillViews
        // never sets.
        Observable onScreenChanges = RxCompoundButton.checkedChanges(binding.swNotificationOnscreenSwitch);
        LambdaObserver onScreenChangeObserver = new LambdaObserver(checked -> onOnScreenChanged((Boolean) checked), onError, onComplete, onSubscribe);
        onScreenChanges.subscribe(onScreenChangeObserver);
        disposables.add(onScreenChangeObserver);

        // ── Show-sender-name switch ────────────────────────────────────
        Observable showNameClicks = RxView.clicks(binding.rlNotificationShowName);
        LambdaObserver showNameClickObserver = new LambdaObserver(this::onShowNameClicked, onError, onComplete, onSubscribe);
        showNameClicks.subscribe(showNameClickObserver);
        disposables.add(showNameClickObserver);
        // The initial emission fills tvNotificationShowNameDetails; fillViews does not set that
        // text.
        Observable showNameChanges = RxCompoundButton.checkedChanges(binding.swNotificationShowName);
        LambdaObserver showNameChangeObserver = new LambdaObserver(checked -> onShowNameChanged((Boolean) checked), onError, onComplete, onSubscribe);
        showNameChanges.subscribe(showNameChangeObserver);
        disposables.add(showNameChangeObserver);

        // ── Show-message-content switch ────────────────────────────────
        Observable messageContentClicks = RxView.clicks(binding.rlNotificationShowMessage);
        LambdaObserver messageContentClickObserver = new LambdaObserver(this::onMessageContentClicked, onError, onComplete, onSubscribe);
        messageContentClicks.subscribe(messageContentClickObserver);
        disposables.add(messageContentClickObserver);
        // The initial emission fills tvNotificationShowMessageDetails the same way.
        Observable messageContentChanges = RxCompoundButton.checkedChanges(binding.swNotificationShowMessage);
        LambdaObserver messageContentChangeObserver = new LambdaObserver(checked -> onMessageContentChanged((Boolean) checked), onError, onComplete, onSubscribe);
        messageContentChanges.subscribe(messageContentChangeObserver);
        disposables.add(messageContentChangeObserver);

        // ── Ringtone picker ────────────────────────────────────────────
        Observable ringClicks = RxView.clicks(binding.rlNotificationRing);
        LambdaObserver ringObserver = new LambdaObserver(this::onRingtonePickerClicked, onError, onComplete, onSubscribe);
        ringClicks.subscribe(ringObserver);
        disposables.add(ringObserver);

        // ── Vibration toggle ───────────────────────────────────────────
        Observable vibrationClicks = RxView.clicks(binding.rlNotificationVibration);
        LambdaObserver vibrationClickObserver = new LambdaObserver(this::onVibrationToggleClicked, onError, onComplete, onSubscribe);
        vibrationClicks.subscribe(vibrationClickObserver);
        disposables.add(vibrationClickObserver);
        // The initial emission also sets the pattern row's visibility, which fillViews leaves
        // untouched, and calls ko6.g once.
        InitialValueObservable vibrationChanges = RxCompoundButton.checkedChanges(binding.swNotificationVibration);
        LambdaObserver vibrationChangeObserver = new LambdaObserver(checked -> onVibrationChanged((Boolean) checked), onError, onComplete, onSubscribe);
        try {
            vibrationChanges.subscribe(vibrationChangeObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposables.add(vibrationChangeObserver);

        // ── Vibration pattern picker ───────────────────────────────────
        Observable vibratePatternClicks = RxView.clicks(binding.rlNotificationVibratePattern);
        LambdaObserver vibratePatternObserver = new LambdaObserver(this::onVibrationPatternClicked, onError, onComplete, onSubscribe);
        vibratePatternClicks.subscribe(vibratePatternObserver);
        disposables.add(vibratePatternObserver);

        // ── Flash notifications toggle ─────────────────────────────────
        Observable flashClicks = RxView.clicks(binding.rlNotificationFlash);
        LambdaObserver flashClickObserver = new LambdaObserver(this::onFlashClicked, onError, onComplete, onSubscribe);
        flashClicks.subscribe(flashClickObserver);
        disposables.add(flashClickObserver);
        // On subscribe, the stored flash state (default false) is passed to onFlashChanged.
        InitialValueObservable flashChanges = RxCompoundButton.checkedChanges(binding.swNotificationFlash);
        LambdaObserver flashChangeObserver = new LambdaObserver(checked -> onFlashChanged((Boolean) checked), onError, onComplete, onSubscribe);
        try {
            flashChanges.subscribe(flashChangeObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposables.add(flashChangeObserver);

        // ── System notification settings and MIUI permissions ──────────
        Observable systemSettingsClicks = RxView.clicks(binding.systemNotificationButton);
        LambdaObserver systemSettingsObserver = new LambdaObserver(this::onSystemSettingsClicked, onError, onComplete, onSubscribe);
        systemSettingsClicks.subscribe(systemSettingsObserver);
        disposables.add(systemSettingsObserver);
        Observable miuiPermissionClicks = RxView.clicks(binding.btnSpecialPermission);
        LambdaObserver miuiPermissionObserver = new LambdaObserver(this::onMiuiPermissionClicked, onError, onComplete, onSubscribe);
        miuiPermissionClicks.subscribe(miuiPermissionObserver);
        disposables.add(miuiPermissionObserver);
        Observable appNotifSettingsClicks = RxView.clicks(binding.systemNotificationEnableButton);
        LambdaObserver appNotifSettingsObserver = new LambdaObserver(this::onAppNotifSettingsClicked, onError, onComplete, onSubscribe);
        appNotifSettingsClicks.subscribe(appNotifSettingsObserver);
        disposables.add(appNotifSettingsObserver);

        // ── Icon picker ────────────────────────────────────────────────
        Observable iconClicks = RxView.clicks(binding.rlNotificationIcon);
        // The dialog opens from here; the preview image is refreshed only in
        // onIconDialogDismissed.
        LambdaObserver iconObserver = new LambdaObserver(this::onIconClicked, onError, onComplete, onSubscribe);
        iconClicks.subscribe(iconObserver);
        disposables.add(iconObserver);
    }

    /**
     * Sends the toolbar back button through onBackPressed, so it gets the same exit animation as
     * the system back key.
     */
    private void onBackClicked(Object it) {
        onBackPressed();
    }

    /**
     * Opens the system ringtone picker for notification sounds with request code 6, preselecting
     * the stored tone. The default URI is tried from three sources in turn, and any exception
     * during that lookup falls back to Settings.System.DEFAULT_NOTIFICATION_URI.
     */
    private void onRingtonePickerClicked(@NonNull Object it) {
        Context context = getApplicationContext();
        Uri defaultRingtone;
        try {
            defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (defaultRingtone == null) {
                defaultRingtone = Settings.System.DEFAULT_NOTIFICATION_URI;
            }
            if (defaultRingtone == null) {
                defaultRingtone = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
            defaultRingtone = Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        // The default URI string is only gd6.h's fallback; a stored notif_ring value takes
        // precedence. If every lookup gave null, no existing URI is passed and the picker opens
        // with nothing preselected.
        Uri existingUri = defaultRingtone != null
                ? Uri.parse(gd6.h("notif_ring", defaultRingtone.toString()))
                : null;
        try {
            Intent ringtonePickerIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.notification_select_tone));
            if (existingUri != null) {
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
            }
            // 6 is the request code onActivityResult checks; the two values must stay equal.
            startActivityForResult(ringtonePickerIntent, 6);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the picker intent ends in a short toast
            // instead of leaving the activity.
            Toast.makeText(getApplicationContext(), R.string.notification_problem_with_opening_tones_window, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -1 continues. Any other code returns without touching preferences or
        // the label.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 6) {
            // A null data intent is handled the same way as a null picked URI.
            Uri selectedUri = data != null ? (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) : null;
            // No URI is stored as the marker "none" under both keys, and fillViews later maps that
            // marker back to the mute text.
            if (selectedUri == null) {
                gd6.o("notif_ring", "none");
                gd6.o("notif_ring_name", "none");
                getBinding().tvNotificationRingName.setText(R.string.notification_mute);
            } else {
                // The title is resolved first. notif_ring then holds the URI string, while
                // notif_ring_name and the label hold the ringtone's display title.
                String title = RingtoneManager.getRingtone(this, selectedUri).getTitle(this);
                gd6.o("notif_ring", selectedUri.toString());
                gd6.o("notif_ring_name", title);
                getBinding().tvNotificationRingName.setText(title);
                Toast.makeText(getApplicationContext(), R.string.notification_sound_changed_successfully, Toast.LENGTH_SHORT).show();
            }
            Context applicationContext = getApplicationContext();
            // After either branch, ko6.g is called with the application context and true. The
            // pattern, color and vibration handlers make the same call.
            ko6.g(applicationContext, true);
        }
    }

    /**
     * Flips the vibration switch, shows or hides the pattern row and its separator to match, and
     * passes the new value to gd6.l. setChecked also triggers onVibrationChanged, which repeats
     * this work and adds the ko6.g call.
     */
    private void onVibrationToggleClicked(@NonNull Object it) {
        ActivitySettingNotificationBinding binding = getBinding();
        if (!binding.swNotificationVibration.isChecked()) {
            binding.swNotificationVibration.setChecked(true);
            binding.rlNotificationVibratePattern.setVisibility(View.VISIBLE);
            binding.sepratorNotifVibrator.setVisibility(View.VISIBLE);
            gd6.l("notif_vibration", true);
        } else {
            binding.swNotificationVibration.setChecked(false);
            binding.rlNotificationVibratePattern.setVisibility(View.GONE);
            binding.sepratorNotifVibrator.setVisibility(View.GONE);
            gd6.l("notif_vibration", false);
        }
    }

    /**
     * A row tap inverts the popup switch and passes the new state under show_popup; onPopupChanged
     * then receives the same value from the switch stream.
     */
    private void onPopupClicked(@NonNull Object it) {
        ActivitySettingNotificationBinding binding = getBinding();
        if (!binding.swNotificationShowPopup.isChecked()) {
            binding.swNotificationShowPopup.setChecked(true);
            gd6.l("show_popup", true);
        } else {
            binding.swNotificationShowPopup.setChecked(false);
            gd6.l("show_popup", false);
        }
    }

    private void onVibrationPatternClicked(@NonNull Object it) {
        // The dialog's context field is set to this activity before show. The dismiss listener is
        // the only place the pattern label is refreshed.
        VibrationPatternView patternDialog = new VibrationPatternView(this, R.style.HodHod_Theme_Dialog_NoActionBar);
        patternDialog.context = this;
        patternDialog.show();
        patternDialog.setOnDismissListener(this::onPatternDismissed);
    }

    /**
     * Reads the pattern name left under notif_vibration_pattern_name, falling back to the
     * localized default, then calls ko6.g.
     */
    private void onPatternDismissed(@NonNull DialogInterface it) {
        ActivitySettingNotificationBinding binding = getBinding();
        binding.tvNotificationVibratePatternName.setText(gd6.h("notif_vibration_pattern_name", getString(R.string.vibrate_android_default)));
        Context applicationContext = getApplicationContext();
        ko6.g(applicationContext, true);
    }

    /**
     * Same toggle pattern as the popup row, on the notif_flash key; the switch stream then calls
     * onFlashChanged with the same value.
     */
    private void onFlashClicked(@NonNull Object it) {
        ActivitySettingNotificationBinding binding = getBinding();
        if (!binding.swNotificationFlash.isChecked()) {
            binding.swNotificationFlash.setChecked(true);
            gd6.l("notif_flash", true);
        } else {
            binding.swNotificationFlash.setChecked(false);
            gd6.l("notif_flash", false);
        }
    }

    /**
     * Before showing, iconDialog.j gets a NotificationIconChosenCallback built from the dialog
     * itself, and iconDialog.a gets this activity.
     */
    private void onIconClicked(@NonNull Object it) {
        NotificationIconDialog iconDialog = new NotificationIconDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
        iconDialog.j = new NotificationIconChosenCallback(iconDialog);
        iconDialog.a = this;
        iconDialog.show();
        iconDialog.setOnDismissListener(this::onIconDialogDismissed);
    }

    /**
     * On API 26 and later, adds the standard package extra to the app notification settings
     * action; below that only the action and the custom extras are set. The package and uid extras
     * are added on every level.
     */
    private void onSystemSettingsClicked(@NonNull Object it) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else {
            intent.setAction(SYSTEM_NOTIFICATION_NAME);
        }
        intent.putExtra(INTENT_PACKAGE_NAME, getPackageName());
        intent.putExtra(INTENT_UID, getApplicationInfo().uid);
        startActivity(intent);
    }

    /**
     * Maps a stored notif_icon from 1 to 8 onto eight drawables, and a null gd6.j counts as 1. Any
     * other value leaves the preview unchanged. Example: a stored 5 fails the checks for 1 to 4
     * and selects ic_notification_purple.
     */
    private void onIconDialogDismissed(@NonNull DialogInterface it) {
        ActivitySettingNotificationBinding binding = getBinding();
        SharedPreferences prefs = gd6.j;
        int iconId = prefs != null ? prefs.getInt("notif_icon", 1) : 1;
        if (iconId == 1) {
            binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification);
            return;
        }
        // Each branch reads the preference again. Nothing writes it between the reads, so they
        // agree.
        prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("notif_icon", 1) : 1) == 2) {
            binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification_blue);
            return;
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("notif_icon", 1) : 1) == 3) {
            binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification_cyan);
            return;
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("notif_icon", 1) : 1) == 4) {
            binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification_green);
            return;
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("notif_icon", 1) : 1) == 5) {
            binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification_purple);
            return;
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("notif_icon", 1) : 1) == 6) {
            binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification_pink);
            return;
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("notif_icon", 1) : 1) == 7) {
            binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification_red);
            return;
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("notif_icon", 1) : 1) == 8) {
            binding.ivNotificationIcon.setImageResource(R.drawable.ic_notification_yellow);
        }
    }

    /**
     * Handler for the enable button on the card shown when POST_NOTIFICATIONS is not granted. Both
     * API branches set the same action; API 26 and later also add the standard package extra.
     */
    private void onAppNotifSettingsClicked(@NonNull Object it) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(SYSTEM_NOTIFICATION_NAME);
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else {
            intent.setAction(SYSTEM_NOTIFICATION_NAME);
        }
        intent.putExtra(INTENT_PACKAGE_NAME, getPackageName());
        intent.putExtra(INTENT_UID, getApplicationInfo().uid);
        startActivity(intent);
    }

    /**
     * Tries a vendor permission-editor activity under two class names, checking each with
     * resolveActivity. If neither resolves, it falls back to the generic application-details
     * screen for this package.
     */
    private void onMiuiPermissionClicked(@NonNull Object it) {
        Intent miuiIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        miuiIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        miuiIntent.putExtra("extra_pkgname", getPackageName());
        // setClassName replaces only the component on the same intent, so the action and
        // extra_pkgname stay in place for the second try.
        if (getPackageManager().resolveActivity(miuiIntent, 0) == null) {
            miuiIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        }
        if (getPackageManager().resolveActivity(miuiIntent, 0) == null) {
            // The fallback is a new intent, so the vendor extra is dropped and the package is
            // passed as a package: URI instead.
            miuiIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            miuiIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        try {
            // Any exception from startActivity is caught and reported with a long toast.
            startActivity(miuiIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.msg_cannot_open_miui_permissions), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A row tap inverts the show-name switch and passes the new state under show_message_name.
     * onShowNameChanged then receives it from the stream and updates the detail text.
     */
    private void onShowNameClicked(@NonNull Object it) {
        ActivitySettingNotificationBinding binding = getBinding();
        if (!binding.swNotificationShowName.isChecked()) {
            binding.swNotificationShowName.setChecked(true);
            gd6.l("show_message_name", true);
        } else {
            binding.swNotificationShowName.setChecked(false);
            gd6.l("show_message_name", false);
        }
    }

    /**
     * Same toggle for message content; the detail text is updated by onMessageContentChanged when
     * the stream fires.
     */
    private void onMessageContentClicked(@NonNull Object it) {
        ActivitySettingNotificationBinding binding = getBinding();
        if (!binding.swNotificationShowMessage.isChecked()) {
            binding.swNotificationShowMessage.setChecked(true);
            gd6.l("show_message_content", true);
        } else {
            binding.swNotificationShowMessage.setChecked(false);
            gd6.l("show_message_content", false);
        }
    }

    /**
     * Toggles show_notif and the dependent rows together. The following onShowNotifChanged
     * emission passes the same value and applies the same visibility again.
     */
    private void onShowNotifClicked(@NonNull Object it) {
        ActivitySettingNotificationBinding binding = getBinding();
        if (!binding.swNotificationShow.isChecked()) {
            binding.swNotificationShow.setChecked(true);
            gd6.l("show_notif", true);
            setNotificationSettingVisibility(View.VISIBLE);
        } else {
            binding.swNotificationShow.setChecked(false);
            gd6.l("show_notif", false);
            setNotificationSettingVisibility(View.GONE);
        }
    }

    private void onLedColorClicked(@NonNull Object it) {
        ActivitySettingNotificationBinding binding = getBinding();
        // Passes the preview view and its key. The picker's accept button stores the color under
        // that key and recolors the view.
        showColorPicker(binding.ivNotificationLedcolor, "notif_led_color");
    }

    /**
     * Runs on subscribe and on every switch change, including changes caused by setChecked in
     * onShowNotifClicked and fillViews.
     */
    private void onShowNotifChanged(boolean checked) {
        gd6.l("show_notif", checked);
        if (!checked) {
            setNotificationSettingVisibility(View.GONE);
        } else {
            setNotificationSettingVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a picker dialog from dlg_color_picker. The old-center color is read from
     * notif_led_color, the key the only caller also passes as prefKey. A new color is written only
     * on accept; cancel just dismisses and stores nothing.
     */
    private void showColorPicker(@Nullable final ImageView target, @NonNull final String prefKey) {
        final MaterialDialogWrapper colorDialog = new MaterialDialogWrapper(this);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View dialogView = inflater.inflate(R.layout.dlg_color_picker, null);
        final ColorPicker colorPicker = dialogView.findViewById(R.id.picker);
        int defaultLedColor = Color.parseColor("#00FF00");
        SharedPreferences prefs = gd6.j;
        colorPicker.setOldCenterColor(prefs != null ? prefs.getInt("notif_led_color", defaultLedColor) : defaultLedColor);
        Button acceptBtn = dialogView.findViewById(R.id.accept);
        Button cancelBtn = dialogView.findViewById(R.id.cancel);
        acceptBtn.setOnClickListener(v -> {
            // target is nullable; without it the color is still stored and ko6.g still runs.
            if (target != null) {
                target.setBackgroundColor(colorPicker.getColor());
            }
            // getColor is read once for the view and once for gd6.m within the same click, so both
            // receive the same color.
            gd6.m(colorPicker.getColor(), prefKey);
            colorDialog.b.dismiss();
            Context applicationContext = getApplicationContext();
            ko6.g(applicationContext, true);
        });
        cancelBtn.setOnClickListener(v -> colorDialog.b.dismiss());
        // The inflated view is handed to colorDialog.a, and the title on colorDialog.b is cleared
        // after that call.
        colorDialog.a(dialogView);
        // The title is blanked, so the dialog shows no heading.
        colorDialog.b.setTitle("");
    }

    /**
     * Passes the state under notif_vibration, shows the pattern row and separator only while
     * checked, then calls ko6.g. It also runs once on subscribe with the stored state.
     */
    private void onVibrationChanged(boolean checked) {
        ActivitySettingNotificationBinding binding = getBinding();
        gd6.l("notif_vibration", checked);
        if (checked) {
            binding.rlNotificationVibratePattern.setVisibility(View.VISIBLE);
            binding.sepratorNotifVibrator.setVisibility(View.VISIBLE);
        } else {
            binding.rlNotificationVibratePattern.setVisibility(View.GONE);
            binding.sepratorNotifVibrator.setVisibility(View.GONE);
        }
        Context applicationContext = getApplicationContext();
        ko6.g(applicationContext, true);
    }

    /**
     * Only the detail text depends on this switch; no row visibility changes here.
     */
    private void onMessageContentChanged(boolean checked) {
        ActivitySettingNotificationBinding binding = getBinding();
        gd6.l("show_message_content", checked);
        if (checked) {
            binding.tvNotificationShowMessageDetails.setText(R.string.notification_shows_message_content_while_new_message_arrived);
        } else {
            binding.tvNotificationShowMessageDetails.setText(R.string.notification_not_shows_message_content_while_new_message_arrived);
        }
    }

    /**
     * Popup and flash changes only pass the value to gd6.l. Unlike the vibration, ringtone,
     * pattern and color changes, they do not call ko6.g.
     */
    private void onPopupChanged(boolean checked) {
        gd6.l("show_popup", checked);
    }

    private void onFlashChanged(boolean checked) {
        gd6.l("notif_flash", checked);
    }

    /**
     * Passes the state under show_message_name and picks one of two detail strings to match.
     */
    private void onShowNameChanged(boolean checked) {
        ActivitySettingNotificationBinding binding = getBinding();
        gd6.l("show_message_name", checked);
        if (checked) {
            binding.tvNotificationShowNameDetails.setText(R.string.notification_shows_name_while_new_message_arrived);
        } else {
            binding.tvNotificationShowNameDetails.setText(R.string.notification_not_shows_name_while_new_message_arrived);
        }
    }

    /**
     * Passes the state under on_screen and picks the matching detail string; the first call comes
     * from the subscribe emission.
     */
    private void onOnScreenChanged(boolean checked) {
        ActivitySettingNotificationBinding binding = getBinding();
        gd6.l("on_screen", checked);
        if (checked) {
            binding.tvNotificationOnscreenDetails.setText(R.string.notification_screen_on_while_new_message_arrived);
        } else {
            binding.tvNotificationOnscreenDetails.setText(R.string.notification_screen_off_while_new_message_arrived);
        }
    }

    /**
     * A row tap inverts the on-screen switch and passes the new state under on_screen;
     * onOnScreenChanged then repeats the write and sets the text.
     */
    private void onOnScreenClicked(@NonNull Object it) {
        ActivitySettingNotificationBinding binding = getBinding();
        if (!binding.swNotificationOnscreenSwitch.isChecked()) {
            binding.swNotificationOnscreenSwitch.setChecked(true);
            gd6.l("on_screen", true);
        } else {
            binding.swNotificationOnscreenSwitch.setChecked(false);
            gd6.l("on_screen", false);
        }
    }

    /**
     * Applies only the toolbar and status-bar coloring.
     */
    public final void setTheme() {
        setToolbarColor();
    }

    private void initToolbar() {
        // The toolbar must be the support action bar before the title is cleared, so
        // setTitle(null) acts on it.
        setSupportActionBar(getBinding().toolbar);
        setToolbarTitle(R.string.title_notification_settings);
    }

    private void setToolbarTitle(int title) {
        // The title text lives in tvToolbarTitle; clearing the activity title keeps the action bar
        // from showing a second title.
        setTitle(null);
        getBinding().tvToolbarTitle.setText(title);
    }

    private void setToolbarColor() {
        ThemePalette colorTheme = ThemeRegistry.g();
        ActivitySettingNotificationBinding binding = getBinding();
        int primary = colorTheme.a;
        // colorTheme.a equal to -1 selects the primaryColor resource, and any other value is used
        // as the color itself. ThemeRegistry.e below still receives the raw value, even when it is
        // -1.
        if (primary == -1) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.primaryColor));
        } else {
            binding.toolbar.setBackgroundColor(primary);
        }
        // colorTheme.d of 2 tints the title and back icon black, and 1 tints them white. Any other
        // value leaves the tints the layout defines.
        if (colorTheme.d == 2) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.md_black));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.md_black));
        } else if (colorTheme.d == 1) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.md_white));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, ir.welratix.hodhod.R.color.md_white));
        }
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        ef2.c(this);
        // The status-bar color comes from ThemeRegistry.e with the raw colorTheme.a and
        // colorTheme.b.
        window.setStatusBarColor(ThemeRegistry.e(this, primary, colorTheme.b, false));
        View decorView = window.getDecorView();
        // ThemeRegistry.g() is called again here. A d value of 2 passes 8192 to
        // setSystemUiVisibility; any other value passes 0, clearing all flags.
        if (ThemeRegistry.g().d == 2) {
            decorView.setSystemUiVisibility(8192);
        } else {
            decorView.setSystemUiVisibility(0);
        }
    }

    /**
     * The first group of calls is overwritten. What reaches Slidr.attach is the theme primary,
     * the derived status color, RIGHT, 0.2f and 2400f.
     */
    private void setupSwipeBack() {
        SlidrConfig.Builder swipeBackConfig = new SlidrConfig.Builder();
        swipeBackConfig.primaryColor(-1);
        swipeBackConfig.secondaryColor(-1);
        swipeBackConfig.sensitivity(1.0f);
        swipeBackConfig.velocityThreshold(5.0f);
        swipeBackConfig.position(SlidrPosition.LEFT);
        swipeBackConfig.primaryColor(ThemeRegistry.g().a);
        // Uses the same ThemeRegistry.e arguments that setToolbarColor uses for the status bar, so
        // the two colors agree while the theme values stay unchanged.
        swipeBackConfig.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        swipeBackConfig.position(SlidrPosition.RIGHT);
        swipeBackConfig.sensitivity(0.2f);
        swipeBackConfig.velocityThreshold(2400.0f);
        // Slidr.attach installs swipe-to-dismiss on this activity with the built config.
        Slidr.attach(this, swipeBackConfig.build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning fillViews after the system settings, the ringtone picker or another screen
        // re-reads the permission state and stored values. Its setChecked calls now also fire the
        // change handlers bound in onCreate.
        fillViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed, so it applies to the transition that
        // call starts.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy detaches every RxBinding listener while the views still
        // exist.
        disposable.dispose();
        super.onDestroy();
    }

}
