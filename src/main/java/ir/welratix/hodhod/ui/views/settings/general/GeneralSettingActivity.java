/*
 * Builds a settings screen whose switches and radio rows show values read from the
 * SharedPreferences held in gd6.j, and hands each change to gd6.m or gd6.l under the same keys.
 * onCreate injects dependencies and attaches the lazily built view binding. It then calls
 * fillViews to copy stored values into the views before initListeners subscribes RxBinding
 * observers to them, so each switch stream's first emission carries the stored value rather than
 * the layout default. Every click or check change is routed to a private static handler that
 * receives the binding and activity explicitly, and every observer goes into one
 * CompositeDisposable that onDestroy disposes. The remaining setup colours the toolbar and status
 * bar from ThemeRegistry.g(), attaches Slidr swipe-back, and offers auto-start and
 * battery-optimisation shortcuts.
 */
package ir.welratix.hodhod.ui.views.settings.general;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.r0adkll.slidr.Slidr;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.data.source.local.AppSettingPreferences;
import ir.welratix.hodhod.databinding.ActivitySettingGeneralBinding;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.j3;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.AppComponentImpl;
import kotlin.Unit;
import ir.tapsell.plus.ThemePalette;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import ir.tapsell.plus.ActivityBindingFactory;
import ir.tapsell.plus.DelaySendTimeDialog;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * Manage  general settings of Hodhod.
 */
public final class GeneralSettingActivity extends BaseActivity<Object, Object> {
    /**
     * Created on the first getBinding call; LazyThreadSafetyMode.NONE skips locking, so the
     * binding must only be reached from one thread, here the main thread that runs onCreate and
     * the view callbacks.
     */
    private final Lazy bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 4));
    /**
     * Collects every observer subscribed in initListeners so that a single dispose in onDestroy
     * detaches all of them from the views.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Every call returns the one instance held by bindingDelegate; the first call inflates it.
     */
    private final ActivitySettingGeneralBinding getBinding() {
        return (ActivitySettingGeneralBinding) bindingDelegate.getValue();
    }

    /**
     * Finishes through the default back handling, then replaces the exit transition with the two
     * slide animations.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        la5 component = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        // The Resources come from the component's k provider through two casts, so the component
        // in b must be an AppComponentImpl and the provider must yield Resources, or a
        // ClassCastException ends onCreate.
        resourcesDagger = (Resources) ((AppComponentImpl) component.b).k.get();
        super.onCreate(savedInstanceState);
        // getBinding here triggers the lazy inflation, and the content view must be set before the
        // later steps because they all read views from this same binding.
        setContentView(getBinding().getRoot());

        // fillViews must run before initListeners: checkedChanges emits a switch's current state
        // on subscription, so the reverse order would push layout defaults into the save handlers
        // and overwrite the stored settings.
        fillViews();
        initListeners();
        initToolbar();
        setTheme();
        setupSwipeBack();
    }

    private void initToolbar() {
        setSupportActionBar(getBinding().toolbar);
        setToolbarTitle(R.string.title_general_settings);
    }

    private void setToolbarTitle(int titleRes) {
        // Clearing the framework title keeps the action bar from drawing its own text beside
        // tvToolbarTitle, which alone shows titleRes.
        setTitle(null);
        getBinding().tvToolbarTitle.setText(titleRes);
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops click and check streams from reaching the
        // handlers while the activity is being torn down.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Wires each row, switch and button to a static handler. Every LambdaObserver gets the handler
     * as onNext plus the dh5 fields in the error, completion and subscribe slots, is subscribed,
     * then added to disposable. Click streams emit a marker that the handlers ignore; switch
     * streams emit the Boolean check state.
     */
    private void initListeners() {
        ActivitySettingGeneralBinding binding = getBinding();

        // back button
        LambdaObserver backObserver = new LambdaObserver(event -> handleBackClick(this, event), dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.rlTBack).subscribe(backObserver);
        disposable.add(backObserver);

        // delivery report
        LambdaObserver deliveryMessageObserver = new LambdaObserver(event -> handleDeliveryMessageSelected(binding, this, event),
                dh5.d, dh5.b, dh5.c);
        // The two delivery rows work as a radio pair only because each handler checks one button
        // and unchecks the other itself; the clicks land on the rows, not on a shared group.
        RxView.clicks(binding.rlDeliveryReportTypeMessage).subscribe(deliveryMessageObserver);
        disposable.add(deliveryMessageObserver);

        LambdaObserver deliveryNotificationObserver = new LambdaObserver(event -> handleDeliveryNotificationSelected(binding, this, event),
                dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.rlDeliveryReportTypeNotification).subscribe(deliveryNotificationObserver);
        disposable.add(deliveryNotificationObserver);

        // sent report
        LambdaObserver sentSoundObserver = new LambdaObserver(event -> handleSentSoundSelected(binding, this, event),
                dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.rlSentReportTypeSound).subscribe(sentSoundObserver);
        disposable.add(sentSoundObserver);

        LambdaObserver sentMessageObserver = new LambdaObserver(event -> handleSentMessageSelected(binding, this, event),
                dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.rlSentReportTypeMessage).subscribe(sentMessageObserver);
        disposable.add(sentMessageObserver);

        // delay send message
        Function1 delaySendListener = checked -> saveDelaySendEnabled((Boolean) checked);
        // saveDelaySendEnabled receives the Boolean and passes it to gd6.l; because checkedChanges
        // emits on subscription, this runs once at start with the value fillViews set.
        LambdaObserver delaySendObserver = new LambdaObserver(event -> notifyDelaySend(delaySendListener, event), dh5.d, dh5.b, dh5.c);
        // Each checkedChanges subscription sits in this same try block: a NullPointerException
        // propagates unchanged, while any other Throwable is rethrown as whatever j3.e returns.
        try {
            RxCompoundButton.checkedChanges(binding.swEnableDelaySendMessage).subscribe(delaySendObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposable.add(delaySendObserver);

        // show contact name toggle
        Function1 contactNameListener = checked -> saveContactNameEnabled((Boolean) checked);
        LambdaObserver contactNameObserver = new LambdaObserver(event -> notifyContactNameListener(contactNameListener, event),
                dh5.d, dh5.b, dh5.c);
        try {
            RxCompoundButton.checkedChanges(binding.swEnableContactNameLink).subscribe(contactNameObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposable.add(contactNameObserver);

        // Tapping the whole row flips the switch through setChecked, which fires the
        // checkedChanges observer above; the row handler itself saves nothing.
        LambdaObserver delaySendRowObserver = new LambdaObserver(event -> toggleDelaySendMessage(binding, event), dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.rlEnableDelaySendMessage).subscribe(delaySendRowObserver);
        disposable.add(delaySendRowObserver);

        LambdaObserver contactNameRowObserver = new LambdaObserver(event -> toggleContactNameLink(binding, event), dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.rlEnableContactNameLink).subscribe(contactNameRowObserver);
        disposable.add(contactNameRowObserver);

        // Opens the delay-time dialog; the label beside the row is refreshed only when that dialog
        // is dismissed.
        LambdaObserver delayTimeObserver = new LambdaObserver(event -> handleDelaySendTimeDialog(binding, this, event),
                dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.rlDelaySendMessageTime).subscribe(delayTimeObserver);
        disposable.add(delayTimeObserver);

        // date type
        Function1 dateTypeListener = checked -> saveDateType(binding, (Boolean) checked);
        // Checked means Shamsi, handed on as 2, and unchecked means Gregorian, handed on as 1;
        // saveDateType also swaps the label text.
        LambdaObserver dateTypeObserver = new LambdaObserver(event -> notifyDateTypeListener(dateTypeListener, event),
                dh5.d, dh5.b, dh5.c);
        try {
            RxCompoundButton.checkedChanges(binding.swSettingsDateType).subscribe(dateTypeObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposable.add(dateTypeObserver);

        // delivery report toggle
        Function1 deliveryStateListener = checked -> saveDeliveryState(binding, (Boolean) checked);
        // For this switch checked gives 1 and unchecked gives 2, the reverse of the date_type
        // numbering, and the handler also shows or hides the delivery type radios.
        LambdaObserver deliveryStateObserver = new LambdaObserver(event -> notifyDeliveryStateListener(deliveryStateListener, event),
                dh5.d, dh5.b, dh5.c);
        try {
            RxCompoundButton.checkedChanges(binding.swSettingsDeliveryReport).subscribe(deliveryStateObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposable.add(deliveryStateObserver);

        // sent report toggle
        Function1 sentStateListener = checked -> saveSentState(binding, (Boolean) checked);
        // Unlike the integer keys above, sent_state is passed to gd6.l as a boolean.
        LambdaObserver sentStateObserver = new LambdaObserver(event -> notifySentStateListener(sentStateListener, event),
                dh5.d, dh5.b, dh5.c);
        try {
            RxCompoundButton.checkedChanges(binding.swSettingsSentReport).subscribe(sentStateObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposable.add(sentStateObserver);

        // auto start
        LambdaObserver autoStartObserver = new LambdaObserver(event -> showAutoStartDialogFromListener(this, event),
                dh5.d, dh5.b, dh5.c);
        // This button is visible only when fillViews found that AutoStartPermissionHelper reports
        // an auto-start screen for this device.
        RxView.clicks(binding.btnAutoStart).subscribe(autoStartObserver);
        disposable.add(autoStartObserver);

        // click on container for switch
        LambdaObserver dateTypeRowObserver = new LambdaObserver(event -> toggleDateType(binding, event), dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.llSettingDateType).subscribe(dateTypeRowObserver);
        disposable.add(dateTypeRowObserver);

        // Each tap opens the system exemption request through requestBatteryOptimisationExemption.
        LambdaObserver batteryObserver = new LambdaObserver(event -> requestBatteryOptimisationExemption(this, event),
                dh5.d, dh5.b, dh5.c);
        RxView.clicks(binding.btnDisableBatteryOptimisation).subscribe(batteryObserver);
        disposable.add(batteryObserver);
    }

    /**
     * Copies stored settings into the views. When gd6.j is null every read falls back to the same
     * default given to getBoolean or getInt, so the screen then shows delay send on, contact names
     * on, a 3000 ms delay, message-style delivery reports, sound-style sent reports, Shamsi dates,
     * and both report switches on with their type rows visible.
     */
    private void fillViews() {
        ActivitySettingGeneralBinding binding = getBinding();
        SharedPreferences prefs = gd6.j;

        // toggle states
        binding.swEnableDelaySendMessage.setChecked(
                prefs != null ? prefs.getBoolean("key_delay_send", true) : true
        );

        binding.swEnableContactNameLink.setChecked(
                prefs != null ? prefs.getBoolean("key_show_contact_name_instead_number", true) : true
        );

        // delay time text
        int delay = prefs != null ? prefs.getInt("key_delay_send_time", 3000) : 3000;

        // Only 1000 to 5000 in steps of 1000 map to a label, for example 3000 becomes x_seconds
        // with 3; any other stored number leaves tvDelaySendMessageTime with its layout text.
        // updateDelaySendTimeText repeats this mapping, so both must change together.
        if (delay == 1000) {
            binding.tvDelaySendMessageTime.setText(
                    getString(R.string.x_seconds, 1)
            );
        } else if (delay == 2000) {
            binding.tvDelaySendMessageTime.setText(
                    getString(R.string.x_seconds, 2)
            );
        } else if (delay == 3000) {
            binding.tvDelaySendMessageTime.setText(
                    getString(R.string.x_seconds, 3)
            );
        } else if (delay == 4000) {
            binding.tvDelaySendMessageTime.setText(
                    getString(R.string.x_seconds, 4)
            );
        } else if (delay == 5000) {
            binding.tvDelaySendMessageTime.setText(
                    getString(R.string.x_seconds, 5)
            );
        }

        // delivery report type
        int deliveryType = prefs != null ? prefs.getInt("delivery_report_type", 1) : 1;

        // A stored value other than 1 or 2 leaves both radio buttons as inflated.
        if (deliveryType == 1) {
            binding.rbDeliveryReportTypeMessage.setChecked(true);
            binding.rbDeliveryReportTypeNotification.setChecked(false);
        } else if (deliveryType == 2) {
            binding.rbDeliveryReportTypeMessage.setChecked(false);
            binding.rbDeliveryReportTypeNotification.setChecked(true);
        }

        // sent report type
        int sentType = prefs != null ? prefs.getInt("sent_report_type", 1) : 1;

        // Sent type 1 selects sound and 2 selects message; other values leave both radio buttons
        // untouched.
        if (sentType == 1) {
            binding.rbSentReportTypeSound.setChecked(true);
            binding.rbSentReportTypeMessage.setChecked(false);
        } else if (sentType == 2) {
            binding.rbSentReportTypeSound.setChecked(false);
            binding.rbSentReportTypeMessage.setChecked(true);
        }

        // date type
        int dateType = prefs != null ? prefs.getInt("date_type", 2) : 2;

        // The label is set together with the switch so both agree before the first saveDateType
        // call rewrites the same text.
        if (dateType == 2) {
            binding.swSettingsDateType.setChecked(true);
            binding.tvSettingsDateType.setText(R.string.msg_shamsi);
        } else if (dateType == 1) {
            binding.swSettingsDateType.setChecked(false);
            binding.tvSettingsDateType.setText(R.string.msg_gregorian);
        }

        // delivery report default
        int deliveryState = prefs != null ? prefs.getInt("delivery_state", 1) : 1;

        // Switch state and llDeliveryReportType visibility are set together; a value other than 1
        // or 2 leaves both as inflated.
        if (deliveryState == 1) {
            binding.swSettingsDeliveryReport.setChecked(true);
            binding.llDeliveryReportType.setVisibility(View.VISIBLE);
        } else if (deliveryState == 2) {
            binding.swSettingsDeliveryReport.setChecked(false);
            binding.llDeliveryReportType.setVisibility(View.GONE);
        }

        // sent report default
        boolean sentState = prefs != null ? prefs.getBoolean("sent_state", true) : true;

        if (sentState) {
            binding.swSettingsSentReport.setChecked(true);
            binding.llSentReportType.setVisibility(View.VISIBLE);
        } else {
            binding.swSettingsSentReport.setChecked(false);
            binding.llSentReportType.setVisibility(View.GONE);
        }

        // autostart check
        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(getApplicationContext())) {
            binding.btnAutoStart.setVisibility(View.VISIBLE);
        } else {
            binding.btnAutoStart.setVisibility(View.GONE);
        }
    }

    // region click logic with static methods

    private static final void handleBackClick(GeneralSettingActivity activity, Object it) {
        // Calls the overridden onBackPressed, so the toolbar arrow plays the same slide transition
        // as the system back key.
        activity.onBackPressed();
    }

    private static final void handleDeliveryMessageSelected(ActivitySettingGeneralBinding binding,
                                                            GeneralSettingActivity activity,
                                                            Object it) {
        binding.rbDeliveryReportTypeMessage.setChecked(true);
        binding.rbDeliveryReportTypeNotification.setChecked(false);

        // Type 1 is the value fillViews maps to the message radio; the toast is shown on every
        // tap, even when that choice was already selected.
        gd6.m(1, "delivery_report_type");

        Toast.makeText(
                activity.getApplicationContext(),
                R.string.general_delivery_report_would_be_displayed_on_screen,
                Toast.LENGTH_LONG
        ).show();
    }

    private static final void handleDeliveryNotificationSelected(ActivitySettingGeneralBinding binding,
                                                                 GeneralSettingActivity activity,
                                                                 Object it) {
        binding.rbDeliveryReportTypeMessage.setChecked(false);
        binding.rbDeliveryReportTypeNotification.setChecked(true);

        // Type 2 is the value fillViews maps to the notification radio.
        gd6.m(2, "delivery_report_type");

        Toast.makeText(
                activity.getApplicationContext(),
                R.string.general_delivery_report_would_be_displayed_as_notification,
                Toast.LENGTH_LONG
        ).show();
    }

    private static final void handleSentSoundSelected(ActivitySettingGeneralBinding binding,
                                                      GeneralSettingActivity activity,
                                                      Object it) {
        binding.rbSentReportTypeSound.setChecked(true);
        binding.rbSentReportTypeMessage.setChecked(false);

        // Type 1 pairs with the sound radio and type 2 with the message radio, as in fillViews.
        gd6.m(1, "sent_report_type");

        Toast.makeText(
                activity.getApplicationContext(),
                R.string.general_play_sound_while_sending_messages,
                Toast.LENGTH_LONG
        ).show();
    }

    private static final void handleSentMessageSelected(ActivitySettingGeneralBinding binding,
                                                        GeneralSettingActivity activity,
                                                        Object it) {
        binding.rbSentReportTypeSound.setChecked(false);
        binding.rbSentReportTypeMessage.setChecked(true);

        gd6.m(2, "sent_report_type");

        Toast.makeText(
                activity.getApplicationContext(),
                R.string.msg_display_message_on_screen_while_sending_messages,
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Inverting the state through setChecked fires the checkedChanges stream, which is where
     * saveContactNameEnabled runs.
     */
    private static final void toggleContactNameLink(ActivitySettingGeneralBinding binding, Object it) {
        binding.swEnableContactNameLink.setChecked(
                !binding.swEnableContactNameLink.isChecked()
        );
    }

    private static final void handleDelaySendTimeDialog(ActivitySettingGeneralBinding binding,
                                                        GeneralSettingActivity activity,
                                                        Object it) {
        DelaySendTimeDialog dialog = new DelaySendTimeDialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);

        dialog.show();
        // However the dialog closes, the stored delay is read again on dismissal so the label
        // reflects the value present at that moment.
        dialog.setOnDismissListener(dialogInterface -> updateDelaySendTimeText(binding, activity, dialogInterface));
    }

    /**
     * Same mapping as in fillViews but through the activity's getString: 5000 shows x_seconds with
     * 5, and an unlisted value keeps the previous text.
     */
    private static final void updateDelaySendTimeText(ActivitySettingGeneralBinding binding,
                                                      GeneralSettingActivity activity,
                                                      DialogInterface dialogInterface) {
        SharedPreferences prefs = gd6.j;
        int delay = prefs != null ? prefs.getInt("key_delay_send_time", 3000) : 3000;

        if (delay == 1000) {
            binding.tvDelaySendMessageTime.setText(activity.getString(R.string.x_seconds, 1));
        } else if (delay == 2000) {
            binding.tvDelaySendMessageTime.setText(activity.getString(R.string.x_seconds, 2));
        } else if (delay == 3000) {
            binding.tvDelaySendMessageTime.setText(activity.getString(R.string.x_seconds, 3));
        } else if (delay == 4000) {
            binding.tvDelaySendMessageTime.setText(activity.getString(R.string.x_seconds, 4));
        } else if (delay == 5000) {
            binding.tvDelaySendMessageTime.setText(activity.getString(R.string.x_seconds, 5));
        }
    }

    /**
     * The flip reaches saveDelaySendEnabled through the switch stream, not from here.
     */
    private static final void toggleDelaySendMessage(ActivitySettingGeneralBinding binding, Object it) {
        binding.swEnableDelaySendMessage.setChecked(
                !binding.swEnableDelaySendMessage.isChecked()
        );
    }

    /**
     * Flipping the switch runs saveDateType through its stream, which hands on the new type and
     * swaps the label.
     */
    private static final void toggleDateType(ActivitySettingGeneralBinding binding, Object it) {
        binding.swSettingsDateType.setChecked(
                !binding.swSettingsDateType.isChecked()
        );
    }

    // endregion

    // region listener logic with static methods

    private static final Unit saveDateType(ActivitySettingGeneralBinding binding, boolean isChecked) {
        // Example: turning the switch on passes 2 with key date_type and shows msg_shamsi; turning
        // it off passes 1 and shows msg_gregorian.
        if (isChecked) {
            gd6.m(2, "date_type");
            binding.tvSettingsDateType.setText(R.string.msg_shamsi);
        } else {
            gd6.m(1, "date_type");
            binding.tvSettingsDateType.setText(R.string.msg_gregorian);
        }

        // The value is returned only to satisfy the Function1 lambda; notifyDateTypeListener ignores it.
        return Unit.INSTANCE;
    }

    /**
     * Forwards the emitted value as is; the listener lambda casts it to Boolean, so a non-Boolean
     * emission would throw ClassCastException.
     */
    private static final void notifyDateTypeListener(Function1 listener, Object value) {
        listener.invoke(value);
    }

    /**
     * Checked passes 1 and shows llDeliveryReportType, unchecked passes 2 and hides it, matching
     * the two branches in fillViews.
     */
    private static final Unit saveDeliveryState(ActivitySettingGeneralBinding binding, boolean isChecked) {
        if (isChecked) {
            gd6.m(1, "delivery_state");
            binding.llDeliveryReportType.setVisibility(View.VISIBLE);
        } else {
            gd6.m(2, "delivery_state");
            binding.llDeliveryReportType.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

    private static final void notifyDeliveryStateListener(Function1 listener, Object value) {
        listener.invoke(value);
    }

    /**
     * llSentReportType visibility follows the switch exactly as in fillViews.
     */
    private static final Unit saveSentState(ActivitySettingGeneralBinding binding, boolean isChecked) {
        if (isChecked) {
            gd6.l("sent_state", true);
            binding.llSentReportType.setVisibility(View.VISIBLE);
        } else {
            gd6.l("sent_state", false);
            binding.llSentReportType.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

    private static final void notifySentStateListener(Function1 listener, Object value) {
        listener.invoke(value);
    }

    /**
     * No view changes are needed here because the switch already shows the new state.
     */
    private static final Unit saveDelaySendEnabled(boolean isChecked) {
        gd6.l("key_delay_send", isChecked);
        return Unit.INSTANCE;
    }

    private static final void notifyDelaySend(Function1 listener, Object value) {
        listener.invoke(value);
    }

    private static final Unit saveContactNameEnabled(boolean isChecked) {
        gd6.l("key_show_contact_name_instead_number", isChecked);
        return Unit.INSTANCE;
    }

    private static final void notifyContactNameListener(Function1 listener, Object value) {
        listener.invoke(value);
    }

    // endregion

    // region auto start / battery / dialog logic

    private static final void showAutoStartDialogFromListener(GeneralSettingActivity activity, Object it) {
        // The click value is ignored; the dialog is built by the instance method
        // showAutoStartDialog.
        activity.showAutoStartDialog();
    }

    /**
     * Runs on the positive button; dialog and which are unused, and AlertDialog closes the dialog
     * itself after a button press.
     */
    private static final void confirmAutoStart(GeneralSettingActivity activity, DialogInterface dialog, int which) {
        AutoStartPermissionHelper.getInstance().getAutoStartPermission(activity, true, false);
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Asks the system to exempt this package from battery optimisation, naming it with a package:
     * URI built from the application context.
     */
    private static final void requestBatteryOptimisationExemption(GeneralSettingActivity activity, Object it) {
        Context mContext = activity.getApplicationContext();
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        String packageName = mContext.getPackageName();

        // When no power service is returned nothing is started and the tap has no visible effect.
        if (pm != null) {
            Intent i = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            i.setData(Uri.parse("package:" + packageName));

            // mContext comes from getApplicationContext, which is not an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is normally added; startActivity requires it when called from
            // a non-Activity context.
            if (!(mContext instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            mContext.startActivity(i);
        }
    }

    // endregion

    // region theme and ui setup

    public final void setTheme() {
        // Called from onCreate after initToolbar, so the toolbar is already the support action bar
        // when its colours are set.
        setToolbarColor();
    }

    /**
     * Takes one palette from ThemeRegistry.g() and applies its a value to the toolbar, its d value
     * to the title and back icon, and its a and b values to the status bar through
     * ThemeRegistry.e.
     */
    private void setToolbarColor() {
        ThemePalette themeColors = ThemeRegistry.g();
        ActivitySettingGeneralBinding binding = getBinding();

        // An a of -1 makes the toolbar use R.color.primaryColor; any other value is used directly
        // as the colour int.
        if (themeColors.a == -1) {
            binding.toolbar.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.primaryColor)
            );
        } else {
            binding.toolbar.setBackgroundColor(themeColors.a);
        }

        // A d of 2 gives black and 1 gives white; any other value keeps the title and icon colours
        // from the layout.
        if (themeColors.d == 2) {
            binding.tvToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.md_black)
            );

            binding.ivTBack.setColorFilter(
                    ContextCompat.getColor(this, R.color.md_black)
            );
        } else if (themeColors.d == 1) {
            binding.tvToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.md_white)
            );

            binding.ivTBack.setColorFilter(
                    ContextCompat.getColor(this, R.color.md_white)
            );
        }

        Window window = getWindow();
        // The draws-system-bar-backgrounds flag must be set and the translucent-status flag
        // cleared for setStatusBarColor below to have an effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);

        window.setStatusBarColor(
                ThemeRegistry.e(this, themeColors.a, themeColors.b, false)
        );

        View decor = window.getDecorView();

        int flags;
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000), giving dark status bar icons when
        // the toolbar text is black. The else branch sets 0, which clears every system UI flag,
        // including that one. This test reads ThemeRegistry.g() again rather than reusing themeColors.
        if (ThemeRegistry.g().d == 2) {
            flags = 8192;
        } else {
            flags = 0;
        }

        decor.setSystemUiVisibility(flags);
    }

    /**
     * Makes the activity closable by a swipe gesture whose colours follow the current theme.
     */
    private void setupSwipeBack() {
        SlidrConfig.Builder config = new SlidrConfig.Builder();

        // Every field set in this first block is overwritten below, so only the second set of
        // values reaches Slidr.attach.
        config.primaryColor(-1);
        config.secondaryColor(-1);
        config.sensitivity(1.0f);
        config.velocityThreshold(5.0f);
        config.position(SlidrPosition.LEFT);

        config.primaryColor(ThemeRegistry.g().a);
        // This uses the same ThemeRegistry.e call and arguments as the status bar colour in setToolbarColor,
        // so both get the same colour.
        config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        config.position(SlidrPosition.RIGHT);
        config.sensitivity(0.2f);
        config.velocityThreshold(2400.0f);

        Slidr.attach(this, config.build());
    }

    // endregion

    // region auto start dialog

    private final void showAutoStartDialog() {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView; the rl_dont_show row inside it is hidden on this screen.
        View view = getLayoutInflater().inflate(
                R.layout.dlg_message_enable_autostart,
                null,
                false
        );

        ((RelativeLayout) view.findViewById(R.id.rl_dont_show)).setVisibility(View.GONE);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(
                        R.string.auto_start_enable,
                        (dialogInterface, which) -> confirmAutoStart(this, dialogInterface, which)
                )
                .setNegativeButton(R.string.msg_back,
                        (dialogInterface, which) -> dismissDialog(dialogInterface, which))
                .create();

        // getButton returns the buttons only after show() has built the dialog's views, so the
        // typeface and colour changes below must stay after this call.
        dialog.show();
        // The time is recorded in AppSettingPreferences on every showing from this screen, even if
        // the user then presses back.
        AppSettingPreferences.instance.setLastAutoStartCheckTime(System.currentTimeMillis());

        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positive.setTypeface(bv2.h);

        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negative.setTypeface(bv2.h);

        // Only the negative button is greyed, leaving the positive button in the dialog theme's
        // colour.
        negative.setTextColor(
                ContextCompat.getColor(
                        this.getApplicationContext(),
                        R.color.md_grey_800
                )
        );
    }

    // endregion

}
