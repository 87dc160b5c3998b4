/*
 * Runs the security settings screen, where the user turns an app lock on or off, picks PIN or
 * pattern, opens LockActivity to set or renew the password, and picks an auto-lock delay. onCreate
 * copies the stored state from the SharedPreferences in gd6.j into the views. It then wires
 * RxBinding streams whose handlers show or hide rows, rewrite the password label and launch
 * screens, and every subscription goes into one CompositeDisposable that onDestroy disposes. The
 * password label text is shared state: openLockScreen reads it to choose the lock mode, while the
 * change handlers and onPasswordChangedEvent rewrite it. EventBus handlers update the status label
 * when the password is set, cleared or changed.
 */
package ir.welratix.hodhod.ui.views.settings.security;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.r0adkll.slidr.Slidr;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySettingSecurityBinding;
import ir.welratix.hodhod.ui.views.lock.LockActivity;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.LockMechanism;
import ir.tapsell.plus.LockMode;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.la5;
import kotlin.text.StringsKt;
import ir.tapsell.plus.PasswordChangedEvent;
import kotlin.LazyThreadSafetyMode;
import ir.tapsell.plus.LockTimeDialog;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.PasswordClearedEvent;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.nd1;
import org.greenrobot.eventbus.Subscribe;
import ir.tapsell.plus.PasswordSetEvent;
import kotlin.Unit;
import ir.tapsell.plus.qq1;
import ir.tapsell.plus.ThemePalette;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.ActivityBindingFactory;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;

import org.greenrobot.eventbus.ThreadMode;

public final class SecuritySettingActivity extends BaseActivity<Object, Object> {
   /**
    * Created on the first getBinding call with LazyThreadSafetyMode.NONE, so there is no locking.
    * Every access here comes from lifecycle callbacks, main-thread view listeners or MAIN-mode
    * event handlers.
    */
   private final Lazy bindingLazy;
   /**
    * Holds every observer made in initListeners. Once onDestroy disposes it, anything added later
    * is disposed at once.
    */
   private final CompositeDisposable disposable = new CompositeDisposable();

   /**
    * Must run before initListeners. The check() calls here happen before the radio-group listener
    * exists, so they do not reset the password label. The switch state set here is also the first
    * value the switch stream emits.
    */
   private final void fillViews() {
      this.updateDurationText();
      ActivitySettingSecurityBinding binding = this.getBinding();
      // When the preferences or the key are missing, the value counts as PIN. Any stored value
      // other than PIN's selects the pattern button.
      int defaultMechanism = LockMechanism.PIN.getValue();
      SharedPreferences prefs = gd6.j;
      if ((prefs != null ? prefs.getInt("key_lock_mechanism", defaultMechanism) : defaultMechanism) == LockMechanism.PIN.getValue()) {
         binding.rgLockMechanism.check(R.id.rb_lock_mechanism_pin);
      } else {
         binding.rgLockMechanism.check(R.id.rb_lock_mechanism_pattern);
      }

      SharedPreferences lockPrefs = gd6.j;
      // When the lock is off, this method only changes the label and status. The rows are hidden
      // by the switch stream's first emission of false in initListeners.
      if (lockPrefs != null ? lockPrefs.getBoolean("hodhod_lock", false) : false) {
         binding.swEnableLock.setChecked(true);
         // 0 is View.VISIBLE. These four rows plus the checked switch form the lock-on layout that
         // onLockSwitchChanged also restores.
         binding.rlChangePass.setVisibility(0);
         binding.rlAutoLockDuration.setVisibility(0);
         binding.llLockEnable.setVisibility(0);
         binding.llLockMechanismLayout.setVisibility(0);
         this.passwordSet();
      } else {
         TextView changePasswordLabel;
         changePasswordLabel = binding.tvChangePasswordLabel;
         changePasswordLabel.setText(R.string.security_define_password);
         this.passwordUnset();
      }
   }

   private final ActivitySettingSecurityBinding getBinding() {
      return (ActivitySettingSecurityBinding)this.bindingLazy.getValue();
   }

   /**
    * Wires every click and change stream. Each observer is added to this.disposable, which
    * onDestroy calls dispose() on.
    */
   private final void initListeners() {
      // Every observer below shares the same error, complete and subscribe handler objects, so a
      // failing handler is treated the same on every stream.
      ActivitySettingSecurityBinding binding = this.getBinding();
      CompositeDisposable disposables = this.disposable;
      // The pattern and PIN text labels only check their radio button. The resulting checked
      // change is then handled by the radio-group stream below.
      Observable clicks = RxView.clicks(binding.tvLockMechanismPattern);
      io.reactivex.functions.Consumer<Object> bindingAction = v -> selectPatternMechanism(binding, v);
      mc0 onError = dh5.d;
      df0 onComplete = dh5.b;
      mc0 onSubscribe = dh5.c;
      LambdaObserver observer = new LambdaObserver(bindingAction, onError, onComplete, onSubscribe);
      clicks.subscribe(observer);
      disposables.add(observer);
      disposables = this.disposable;
      clicks = RxView.clicks(binding.tvLockMechanismPin);
      bindingAction = v -> selectPinMechanism(binding, v);
      observer = new LambdaObserver(bindingAction, onError, onComplete, onSubscribe);
      clicks.subscribe(observer);
      disposables.add(observer);
      disposables = this.disposable;
      // If the radio group is null, nd1.j is called with a message. In that case none of the later
      // streams are wired: change password, enable-lock row, switch, back and duration.
      RadioGroup radioGroup = binding.rgLockMechanism;
      if (radioGroup != null) {
         // Runs on each radio-group check change, that is, whenever the user switches between PIN
         // and pattern.
         Function1 mechanismAction = checkedId -> onDurationSelected(this, binding, (Integer) checkedId);
         io.reactivex.functions.Consumer<Object> mechanismConsumer = v -> callInvokeMechanismAction(mechanismAction, v);
         observer = new LambdaObserver(mechanismConsumer, onError, onComplete, onSubscribe);
         try {
            // Listener is attached only when called on the main thread
            if (Preconditions.checkMainThread(observer)) {
               qq1 checkedListener = new qq1(radioGroup, observer);
               radioGroup.setOnCheckedChangeListener(checkedListener);
               observer.onSubscribe(checkedListener);
            }
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
         }
         disposables.add(observer);
         disposables = this.disposable;
         clicks = RxView.clicks(binding.rlChangePass);
         // Opens LockActivity, with the mode chosen from the current label text.
         io.reactivex.functions.Consumer<Object> changePassAction = v -> openLockScreen(this, binding, v);
         observer = new LambdaObserver(changePassAction, onError, onComplete, onSubscribe);
         clicks.subscribe(observer);
         disposables.add(observer);
         disposables = this.disposable;
         clicks = RxView.clicks(binding.rlEnableLock);
         // Tapping anywhere on the enable-lock row flips the switch. The change then reaches the
         // switch stream below like a direct tap.
         bindingAction = v -> toggleLockSwitch(binding, v);
         observer = new LambdaObserver(bindingAction, onError, onComplete, onSubscribe);
         clicks.subscribe(observer);
         disposables.add(observer);
         disposables = this.disposable;
         // checkedChanges emits the current checked state as soon as it is subscribed. So
         // onLockSwitchChanged runs once immediately, using the value fillViews set.
         InitialValueObservable checkedChanges = RxCompoundButton.checkedChanges(binding.swEnableLock);
         Function1 switchAction = checked -> onLockSwitchChanged(binding, this, (Boolean) checked);
         io.reactivex.functions.Consumer<Object> switchConsumer = v -> callInvokeSwitchAction(switchAction, v);
         observer = new LambdaObserver(switchConsumer, onError, onComplete, onSubscribe);
         try {
            checkedChanges.subscribe(observer);
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
         }
         disposables.add(observer);
         disposables = this.disposable;
         clicks = RxView.clicks(binding.rlTBack);
         io.reactivex.functions.Consumer<Object> activityAction = v -> navigateBack(this, v);
         observer = new LambdaObserver(activityAction, onError, onComplete, onSubscribe);
         clicks.subscribe(observer);
         disposables.add(observer);
         disposables = this.disposable;
         clicks = RxView.clicks(binding.rlAutoLockDuration);
         // Opens the auto-lock duration dialog.
         activityAction = v -> showDurationDialog(this, v);
         observer = new LambdaObserver(activityAction, onError, onComplete, onSubscribe);
         clicks.subscribe(observer);
         disposables.add(observer);
         return;
      }
      nd1.j("view == null");
   }

   private static final void selectPatternMechanism(ActivitySettingSecurityBinding binding, Object value) {
      binding.rgLockMechanism.check(R.id.rb_lock_mechanism_pattern);
   }

   private static final void selectPinMechanism(ActivitySettingSecurityBinding binding, Object value) {
      binding.rgLockMechanism.check(R.id.rb_lock_mechanism_pin);
   }

   /**
    * Setting the label to msg_set_password means the next openLockScreen passes SET_PASSWORD
    * instead of RENEW_PASSWORD. The new mechanism is therefore set up rather than renewed.
    */
   private static final Unit onDurationSelected(SecuritySettingActivity activity, ActivitySettingSecurityBinding binding, Integer checkedId) {
      fk2.f(activity.getApplicationContext());
      activity.updateDurationText();
      binding.tvChangePasswordLabel.setText(R.string.msg_set_password);
      return Unit.INSTANCE;
   }

   private static final void invokeMechanismAction(Function1 action, Object value) {
      action.invoke(value);
   }

   /**
    * The mode depends on the label text. An exact, case-sensitive match with msg_change_password
    * (set by onPasswordChangedEvent) gives RENEW_PASSWORD; any other text, such as the define or
    * set-password text, gives SET_PASSWORD. The mechanism extra follows the checked radio button
    * and is PIN unless pattern is checked.
    */
   private static final void openLockScreen(SecuritySettingActivity activity, ActivitySettingSecurityBinding binding, Object value) {
      Intent intent = new Intent(activity.getApplicationContext(), LockActivity.class);
      String labelText = binding.tvChangePasswordLabel.getText().toString();
      if (StringsKt.equals(labelText, activity.getString(R.string.msg_change_password), false)) {
         intent.putExtra("lockmode", LockMode.RENEW_PASSWORD.getValue());
      } else {
         intent.putExtra("lockmode", LockMode.SET_PASSWORD.getValue());
      }

      if (binding.rgLockMechanism.getCheckedRadioButtonId() == R.id.rb_lock_mechanism_pattern) {
         intent.putExtra("arg_lock_mechanism", LockMechanism.PATTERN.getValue());
      } else {
         intent.putExtra("arg_lock_mechanism", LockMechanism.PIN.getValue());
      }

      activity.startActivity(intent);
   }

   /**
    * Flipping the switch sends the new state through the switch stream, which runs
    * onLockSwitchChanged.
    */
   private static final void toggleLockSwitch(ActivitySettingSecurityBinding binding, Object value) {
      SwitchCompat lockSwitch = binding.swEnableLock;
      lockSwitch.setChecked(!lockSwitch.isChecked());
   }

   /**
    * This method stores nothing. Switching on only reveals the rows. Switching off calls fk2.f,
    * resets the label so the next lock-screen launch uses SET_PASSWORD, and hides the rows with 8,
    * which is View.GONE.
    */
   private static final Unit onLockSwitchChanged(ActivitySettingSecurityBinding binding, SecuritySettingActivity activity, boolean checked) {
      if (checked) {
         binding.rlChangePass.setVisibility(0);
         binding.rlAutoLockDuration.setVisibility(0);
         binding.llLockEnable.setVisibility(0);
         binding.llLockMechanismLayout.setVisibility(0);
      } else {
         fk2.f(activity.getApplicationContext());
         binding.tvChangePasswordLabel.setText(R.string.msg_set_password);
         binding.rlChangePass.setVisibility(8);
         binding.rlAutoLockDuration.setVisibility(8);
         binding.llLockEnable.setVisibility(8);
         binding.llLockMechanismLayout.setVisibility(8);
      }

      return Unit.INSTANCE;
   }

   private static final void invokeSwitchAction(Function1 action, Object value) {
      action.invoke(value);
   }

   private static final void navigateBack(SecuritySettingActivity activity, Object value) {
      activity.onBackPressed();
   }

   /**
    * The dismiss listener is attached after show(). Whenever the dialog closes, the label is
    * rebuilt from whatever security_duration then holds.
    */
   private static final void showDurationDialog(SecuritySettingActivity activity, Object value) {
      Dialog dialog = new LockTimeDialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
      dialog.show();
      dialog.setOnDismissListener(d -> onDurationDialogDismissed(activity, d));
   }

   private static final void onDurationDialogDismissed(SecuritySettingActivity activity, DialogInterface dialog) {
      activity.updateDurationText();
   }

   private final void initToolbar() {
      // The toolbar's title text is cleared by setToolbarTitle, so only the custom title view
      // shows the text.
      this.setSupportActionBar(this.getBinding().toolbar);
      this.setToolbarTitle(R.string.title_security);
   }

   // Static entry points forwarding to the listener bodies above
   public static void callInvokeMechanismAction(Function1 action, Object value) {
      invokeMechanismAction(action, value);
   }

   public static void callInvokeSwitchAction(Function1 action, Object value) {
      invokeSwitchAction(action, value);
   }

   public static void callSelectPatternMechanism(ActivitySettingSecurityBinding binding, Object value) {
      selectPatternMechanism(binding, value);
   }

   public static void callSelectPinMechanism(ActivitySettingSecurityBinding binding, Object value) {
      selectPinMechanism(binding, value);
   }

   /**
    * Green status text. It is used by fillViews when the lock flag is true, and by
    * onPasswordSetEvent.
    */
   private final void passwordSet() {
      ActivitySettingSecurityBinding binding = this.getBinding();
      TextView statusLabel = binding.tvPasswordStatusLabel;
      statusLabel.setText(R.string.msg_password_set);
      TextView statusColorLabel = binding.tvPasswordStatusLabel;
      statusColorLabel.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.md_green_300));
   }

   /**
    * Red status text. It is used by fillViews when the lock flag is false, and by
    * onPasswordClearedEvent.
    */
   private final void passwordUnset() {
      ActivitySettingSecurityBinding binding = this.getBinding();
      TextView statusLabel = binding.tvPasswordStatusLabel;
      statusLabel.setText(R.string.msg_password_unset);
      TextView statusColorLabel = binding.tvPasswordStatusLabel;
      statusColorLabel.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.md_red_300));
   }

   public static void callNavigateBack(SecuritySettingActivity activity, Object value) {
      navigateBack(activity, value);
   }

   public static void callOpenLockScreen(SecuritySettingActivity activity, ActivitySettingSecurityBinding binding, Object value) {
      openLockScreen(activity, binding, value);
   }

   private final void setToolbarColor() {
      ThemePalette colors = ThemeRegistry.g();
      ActivitySettingSecurityBinding binding = this.getBinding();
      int primaryColor = colors.a;
      // -1 in the palette's first field means there is no custom color, so the toolbar falls back
      // to R.color.primaryColor.
      if (primaryColor == -1) {
         binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
      } else {
         binding.toolbar.setBackgroundColor(primaryColor);
      }

      // Tone 2 makes the title and back icon black, and tone 1 makes them white. Any other value
      // leaves the colors from the layout.
      int textTone = colors.d;
      if (textTone == 2) {
         binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
         binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
      } else if (textTone == 1) {
         binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
         binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
      }

      Window window = this.getWindow();
      window.addFlags(Integer.MIN_VALUE);
      window.clearFlags(67108864);
      ef2.c(this);
      // The status bar color is ThemeRegistry.e applied to the palette's first two fields, the
      // same value setupSwipeBack gives Slidr as its secondary color.
      window.setStatusBarColor(ThemeRegistry.e(this, primaryColor, colors.b, false));

      View decorView = window.getDecorView();
      // The palette is read again here. Tone 2 sets 8192, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
      // which gives dark status-bar icons; any other tone clears the flags.
      if (ThemeRegistry.g().d == 2) {
         decorView.setSystemUiVisibility(8192);
      } else {
         decorView.setSystemUiVisibility(0);
      }

   }

   private final void setToolbarTitle(int titleRes) {
      // Clears the framework title so that only the custom TextView in the toolbar shows the text.
      this.setTitle((CharSequence)null);
      this.getBinding().tvToolbarTitle.setText(titleRes);
   }

   private final void setupSwipeBack() {
      // The first five assignments are all overwritten below. Only the theme colors, RIGHT, 0.2F
      // and 2400.0F reach Slidr.attach.
      SlidrConfig.Builder config = new SlidrConfig.Builder();
      config.primaryColor(-1);
      config.secondaryColor(-1);
      config.sensitivity(1.0F);
      config.velocityThreshold(5.0F);
      config.position(SlidrPosition.LEFT);
      config.primaryColor(ThemeRegistry.g().a);
      config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
      config.position(SlidrPosition.RIGHT);
      config.sensitivity(0.2F);
      config.velocityThreshold(2400.0F);
      Slidr.attach(this, config.build());
   }

   public static Unit callOnDurationSelected(SecuritySettingActivity activity, ActivitySettingSecurityBinding binding, Integer checkedId) {
      return onDurationSelected(activity, binding, checkedId);
   }

   public static void callShowDurationDialog(SecuritySettingActivity activity, Object value) {
      showDurationDialog(activity, value);
   }

   /**
    * Maps security_duration, in milliseconds, to a label. Missing preferences or a missing key
    * read as 20000, which shows "20 seconds". Example: 300000 matches the fifth of the seven
    * checks and shows x_minutes with 5. -1 and 0 show the device-lock and departure messages. A
    * value that matches none of the seven leaves the previous text in place.
    */
   private final void updateDurationText() {
      ActivitySettingSecurityBinding binding = this.getBinding();
      SharedPreferences prefs = gd6.j;
      long defaultDuration = 20000L;
      long duration;
      if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == -1L) {
         binding.tvLockDurationValue.setText(R.string.msg_moment_of_device_lock);
      }

      prefs = gd6.j;
      if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 0L) {
         binding.tvLockDurationValue.setText(R.string.msg_moment_of_departure);
      }

      prefs = gd6.j;
      if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 20000L) {
         binding.tvLockDurationValue.setText((CharSequence)this.getString(R.string.x_seconds, new Object[]{20}));
      }

      prefs = gd6.j;
      if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 60000L) {
         binding.tvLockDurationValue.setText((CharSequence)this.getString(R.string.x_minutes, new Object[]{1}));
      }

      prefs = gd6.j;
      if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 300000L) {
         binding.tvLockDurationValue.setText((CharSequence)this.getString(R.string.x_minutes, new Object[]{5}));
      }

      prefs = gd6.j;
      if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 3600000L) {
         binding.tvLockDurationValue.setText((CharSequence)this.getString(R.string.x_hours, new Object[]{1}));
      }

      SharedPreferences lastPrefs = gd6.j;
      // The last check reads the value into a local, starting from the same 20000 default used by
      // the checks above.
      duration = defaultDuration;
      if (lastPrefs != null) {
         duration = lastPrefs.getLong("security_duration", 20000L);
      }

      if (duration == 18000000L) {
         binding.tvLockDurationValue.setText((CharSequence)this.getString(R.string.x_hours, new Object[]{5}));
      }

   }

   public static void callToggleLockSwitch(ActivitySettingSecurityBinding binding, Object value) {
      toggleLockSwitch(binding, value);
   }

   public static Unit callOnLockSwitchChanged(ActivitySettingSecurityBinding binding, SecuritySettingActivity activity, boolean checked) {
      return onLockSwitchChanged(binding, activity, checked);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Called after super so that the slide animations apply to this activity's closing
      // transition.
      this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The presenter and resources fields are filled before super.onCreate runs. The views are
      // then filled before the listeners are wired, which fillViews relies on, and colors are
      // applied after the toolbar is set as the action bar.
      la5 component = ActivityInjection.h(this);
      this.presenter = new BaseActivityPresenter();
      this.resourcesDagger = (Resources)((AppComponentImpl)component.b).k.get();
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      this.fillViews();
      this.initListeners();
      this.initToolbar();
      this.setTheme();
      this.setupSwipeBack();
      // Registers this activity for the @Subscribe event handlers below. The matching call in onDestroy
      // comes before the observers are released.
      EventBus.getDefault().register(this);
   }

   @Override
   public void onDestroy() {
      EventBus.getDefault().unregister(this);
      this.disposable.dispose();
      super.onDestroy();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onPasswordChangedEvent(PasswordChangedEvent event) {
      // Passes the "hodhod_lock" key with true, and the checked mechanism's value with
      // key_lock_mechanism, to the gd6 helpers; these are the keys fillViews reads. The label then
      // becomes msg_change_password, so the next openLockScreen uses RENEW_PASSWORD.
      gd6.l("hodhod_lock", true);
      LockMechanism mechanism;
      if (this.getBinding().rgLockMechanism.getCheckedRadioButtonId() == R.id.rb_lock_mechanism_pattern) {
         mechanism = LockMechanism.PATTERN;
      } else {
         mechanism = LockMechanism.PIN;
      }

      gd6.m(mechanism.getValue(), "key_lock_mechanism");
      this.getBinding().tvChangePasswordLabel.setText(R.string.msg_change_password);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onPasswordClearedEvent(PasswordClearedEvent event) {
      // Only the status label changes. The switch and rows stay as they are.
      this.passwordUnset();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onPasswordSetEvent(PasswordSetEvent event) {
      this.passwordSet();
   }

   public final void setTheme() {
      // Only recolors the toolbar, title, back icon and status bar.
      this.setToolbarColor();
   }

   public static void callOnDurationDialogDismissed(SecuritySettingActivity activity, DialogInterface dialog) {
      onDurationDialogDismissed(activity, dialog);
   }

   public SecuritySettingActivity() {
      // The binding is not built here. The lazy creates it on the first getBinding call, which
      // onCreate makes through setContentView.
      this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 10));
   }
}
