/*
 * Shows and edits the summarization settings: an on/off switch that also shows or hides the
 * options panel, and a three-level radio group. onCreate injects resources and inflates the lazily
 * built binding. It then fills the views from the shared preferences in gd6.j, attaches RxBinding
 * listeners, styles the toolbar from ThemeRegistry.g() and attaches Slidr swipe-back. Views are
 * filled before the listeners are attached, so restoring the saved level fires no toast. Every
 * listener subscription is kept in one CompositeDisposable that onDestroy disposes.
 */
package ir.welratix.hodhod.ui.views.settings.summarize;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.r0adkll.slidr.Slidr;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySettingSummarizeBinding;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import ir.tapsell.plus.df0;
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
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.n3;
import ir.tapsell.plus.nd1;
import kotlin.Unit;
import ir.tapsell.plus.qq1;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ActivityBindingFactory;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;

public final class SummarizeSettingActivity extends BaseActivity<Object, Object> {
   private final Lazy bindingDelegate;
   /**
    * Collects every subscription made in initListeners so that onDestroy can dispose all of them
    * together.
    */
   private final CompositeDisposable disposable = new CompositeDisposable();

   /**
    * Sets the three radio labels from HTML string resources, parsed with flag 0 (legacy mode). It
    * restores the switch, panel visibility and level from gd6.j, treating a null gd6.j as no
    * stored values.
    */
   private final void fillViews() {
      ActivitySettingSummarizeBinding binding = this.getBinding();
      binding.rbLow.setText(HtmlCompat.fromHtml(this.getString(R.string.summarisation_level_1), 0));
      binding.rbMedium.setText(HtmlCompat.fromHtml(this.getString(R.string.summarisation_level_2), 0));
      binding.rbHigh.setText(HtmlCompat.fromHtml(this.getString(R.string.summarisation_level_3), 0));
      SwitchCompat summarizeSwitch = binding.swSummarizeEnable;
      SharedPreferences prefs = gd6.j;
      summarizeSwitch.setChecked(prefs != null ? prefs.getBoolean("enable_summarize", false) : false);
      prefs = gd6.j;
      // This read defaults to true and decides the final switch state and panel visibility. With
      // gd6.j null or no enable_summarize key, the switch ends checked and the panel VISIBLE (0);
      // only a stored false gives unchecked and GONE (8).
      boolean enabled = prefs != null ? prefs.getBoolean("enable_summarize", true) : true;
      if (enabled) {
         binding.swSummarizeEnable.setChecked(true);
         binding.llSummarizePanel.setVisibility(0);
      } else {
         binding.swSummarizeEnable.setChecked(false);
         binding.llSummarizePanel.setVisibility(8);
      }

      prefs = gd6.j;
      // The level defaults to 2, so missing preferences check rbMedium. A stored 1 or 3 checks
      // rbLow or rbHigh, each match returning early, and any other stored value, such as 4, leaves
      // all three unchecked.
      if ((prefs != null ? prefs.getInt("summarize_level", 2) : 2) == 1) {
         binding.rbLow.setChecked(true);
         return;
      }
      prefs = gd6.j;
      if ((prefs != null ? prefs.getInt("summarize_level", 2) : 2) == 2) {
         binding.rbMedium.setChecked(true);
         return;
      }
      prefs = gd6.j;
      if ((prefs != null ? prefs.getInt("summarize_level", 2) : 2) == 3) {
         binding.rbHigh.setChecked(true);
      }

   }

   private final ActivitySettingSummarizeBinding getBinding() {
      return (ActivitySettingSummarizeBinding)this.bindingDelegate.getValue();
   }

   /**
    * Subscribes to four UI sources in order: toolbar back clicks, clicks on the enable row,
    * checked changes of the switch and checked changes of the level group. Each goes through a
    * LambdaObserver that shares the same error, complete and subscribe handlers from dh5, and each
    * is added to disposable.
    */
   private final void initListeners() {
      ActivitySettingSummarizeBinding binding = this.getBinding();
      CompositeDisposable disposable = this.disposable;
      Observable backClicks = RxView.clicks(binding.rlTBack);
      io.reactivex.functions.Consumer<Object> backAction = o -> onBackClicked(this, o);
      mc0 onError = dh5.d;
      df0 onComplete = dh5.b;
      mc0 onSubscribe = dh5.c;
      LambdaObserver backObserver = new LambdaObserver(backAction, onError, onComplete, onSubscribe);
      backClicks.subscribe(backObserver);
      disposable.add(backObserver);
      disposable = this.disposable;
      Observable enableClicks = RxView.clicks(binding.rlSummarizeEnable);
      io.reactivex.functions.Consumer<Object> enableAction = o -> onSummarizeEnableToggled(binding, o);
      LambdaObserver enableObserver = new LambdaObserver(enableAction, onError, onComplete, onSubscribe);
      enableClicks.subscribe(enableObserver);
      disposable.add(enableObserver);
      disposable = this.disposable;
      // checkedChanges is an InitialValueObservable, so subscribing delivers the switch's current
      // checked state, already set by fillViews, to the callback at once and then each later
      // change.
      InitialValueObservable switchChanges = RxCompoundButton.checkedChanges(binding.swSummarizeEnable);
      n3 switchCallback = new n3(binding, 12);
      io.reactivex.functions.Consumer<Object> switchConsumer = o -> forwardSwitchChange(switchCallback, o);
      LambdaObserver switchObserver = new LambdaObserver(switchConsumer, onError, onComplete, onSubscribe);
      // A NullPointerException is rethrown as is; any other Throwable is passed to j3.e with that
      // message, and the result is thrown.
      try {
         switchChanges.subscribe(switchObserver);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
      }
      disposable.add(switchObserver);
      disposable = this.disposable;
      RadioGroup levelGroup = binding.rgSummarizeLevel;
      // A null group skips the level subscription and passes the message to nd1.j instead.
      if (levelGroup != null) {
         n3 levelCallback = new n3(this, 13);
         io.reactivex.functions.Consumer<Object> levelConsumer = o -> forwardLevelChange(levelCallback, o);
         LambdaObserver levelObserver = new LambdaObserver(levelConsumer, onError, onComplete, onSubscribe);
         try {
            // The group listener is attached only when checkMainThread accepts the observer.
            if (Preconditions.checkMainThread(levelObserver)) {
               // levelListener serves both as the group's change listener and as the disposable
               // handed to the observer through onSubscribe.
               qq1 levelListener = new qq1(levelGroup, levelObserver);
               levelGroup.setOnCheckedChangeListener(levelListener);
               levelObserver.onSubscribe(levelListener);
            }
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
         }
         disposable.add(levelObserver);
      } else {
         nd1.j("view == null");
      }
   }

   private static final void initListeners$lambda$0$0(SummarizeSettingActivity activity, Object event) {
      activity.onBackPressed();
   }

   /**
    * Flips the switch opposite its current state and sets panel visibility to match. Because
    * setChecked changes the state, the checkedChanges subscription also fires, so the switch
    * callback runs after every row click too.
    */
   private static final void initListeners$lambda$0$1(ActivitySettingSummarizeBinding binding, Object event) {
      boolean checked = binding.swSummarizeEnable.isChecked();
      SwitchCompat summarizeSwitch = binding.swSummarizeEnable;
      if (!checked) {
         summarizeSwitch.setChecked(true);
         gd6.l("enable_summarize", true);
         binding.llSummarizePanel.setVisibility(0);
      } else {
         summarizeSwitch.setChecked(false);
         gd6.l("enable_summarize", false);
         binding.llSummarizePanel.setVisibility(8);
      }

   }

   /**
    * For true, passes true to gd6.l with the enable_summarize key and shows the panel; for false,
    * passes false and hides the panel with GONE. It returns Unit so it can serve as a Kotlin
    * function.
    */
   private static final Unit initListeners$lambda$0$2(ActivitySettingSummarizeBinding binding, boolean checked) {
      if (checked) {
         gd6.l("enable_summarize", true);
         binding.llSummarizePanel.setVisibility(0);
      } else {
         gd6.l("enable_summarize", false);
         binding.llSummarizePanel.setVisibility(8);
      }

      return Unit.INSTANCE;
   }

   private static final void initListeners$lambda$0$3(Function1 callback, Object event) {
      callback.invoke(event);
   }

   /**
    * Maps the checked radio id to a level and shows a long toast (duration 1) describing it.
    * rb_low gives 1, rb_medium 2 and rb_high 3, each passed with the summarize_level key to gd6.m.
    * Any other id, such as the -1 a cleared group reports, does nothing.
    */
   private static final Unit initListeners$lambda$0$4(SummarizeSettingActivity activity, int checkedId) {
      if (checkedId == R.id.rb_low) {
         gd6.m(1, "summarize_level");
         Toast.makeText(activity.getApplicationContext(), R.string.summarisation_removes_spaces_between_symbols, 1).show();
      } else if (checkedId == R.id.rb_medium) {
         gd6.m(2, "summarize_level");
         Toast.makeText(activity.getApplicationContext(), R.string.summarisation_removes_spaces_between_some_letters, 1).show();
      } else if (checkedId == R.id.rb_high) {
         gd6.m(3, "summarize_level");
         Toast.makeText(activity.getApplicationContext(), R.string.summarisation_removes_spaces_between_words, 1).show();
      }

      return Unit.INSTANCE;
   }

   private static final void initListeners$lambda$0$5(Function1 callback, Object event) {
      callback.invoke(event);
   }

   private final void initToolbar() {
      this.setSupportActionBar(this.getBinding().toolbar);
      this.setToolbarTitle(R.string.title_summarize_settings);
   }

   /**
    * These public static helpers bridge the lambdas in initListeners to the private handlers
    * above; this one hands each switch event to the callback object built there.
    */
   public static void forwardSwitchChange(n3 callback, Object event) {
      initListeners$lambda$0$3(callback, event);
   }

   public static void forwardLevelChange(n3 callback, Object event) {
      initListeners$lambda$0$5(callback, event);
   }

   public static void onBackClicked(SummarizeSettingActivity activity, Object event) {
      initListeners$lambda$0$0(activity, event);
   }

   public static Unit onSummarizeEnabledChanged(ActivitySettingSummarizeBinding binding, boolean checked) {
      return initListeners$lambda$0$2(binding, checked);
   }

   public static Unit onSummarizeLevelChanged(SummarizeSettingActivity activity, int checkedId) {
      return initListeners$lambda$0$4(activity, checkedId);
   }

   public static void onSummarizeEnableToggled(ActivitySettingSummarizeBinding binding, Object event) {
      initListeners$lambda$0$1(binding, event);
   }

   @Override
   public void onBackPressed() {
      // Plays slide_out_left and slide_in_right as the leaving transition after the default back
      // handling.
      super.onBackPressed();
      this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
   }

   /**
    * Colors the toolbar from ThemeRegistry.g(). Field a is the background, with -1 meaning fall
    * back to primaryColor. Field d picks a black title and back icon for 2 and white for 1,
    * leaving them unchanged for any other value.
    */
   private final void setToolbarColor() {
      ThemePalette themeColors = ThemeRegistry.g();
      ActivitySettingSummarizeBinding binding = this.getBinding();
      int toolbarColor = themeColors.a;
      if (toolbarColor == -1) {
         binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
      } else {
         binding.toolbar.setBackgroundColor(toolbarColor);
      }

      int mode = themeColors.d;
      if (mode == 2) {
         binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
         binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
      } else if (mode == 1) {
         binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
         binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
      }

      Window window = this.getWindow();
      // Adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (Integer.MIN_VALUE) and clears
      // FLAG_TRANSLUCENT_STATUS (67108864), so the setStatusBarColor call below takes effect.
      window.addFlags(Integer.MIN_VALUE);
      window.clearFlags(67108864);
      ef2.c(this);
      window.setStatusBarColor(ThemeRegistry.e(this, toolbarColor, themeColors.b, false));
      View decorView = window.getDecorView();
      // Mode 2 sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192) for dark status-bar icons, matching the
      // black toolbar text; any other mode resets the flags to 0.
      if (ThemeRegistry.g().d == 2) {
         decorView.setSystemUiVisibility(8192);
      } else {
         decorView.setSystemUiVisibility(0);
      }
   }

   /**
    * Clears the action bar's own title so only tvToolbarTitle shows text.
    */
   private final void setToolbarTitle(int titleRes) {
      this.setTitle(null);
      this.getBinding().tvToolbarTitle.setText(titleRes);
   }

   /**
    * Builds a Slidr config and attaches it. The later builder calls set the values used: the RIGHT
    * edge, sensitivity 0.2, velocity threshold 2400, and a primary color from theme field a with a
    * secondary color derived through ThemeRegistry.e.
    */
   private final void setupSwipeBack() {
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

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate: the presenter and resourcesDagger are assigned from
      // the component that ActivityInjection.h returns.
      la5 component = ActivityInjection.h(this);
      this.presenter = new BaseActivityPresenter();
      this.resourcesDagger = (Resources)((AppComponentImpl)component.b).k.get();
      super.onCreate(savedInstanceState);
      // This first getBinding call creates the binding. fillViews must run before initListeners so
      // the restored radio selection triggers no level toast.
      this.setContentView(this.getBinding().getRoot());
      this.fillViews();
      this.initListeners();
      this.initToolbar();
      this.setTheme();
      this.setupSwipeBack();
   }

   @Override
   public void onDestroy() {
      // Disposing before super.onDestroy ends every RxBinding subscription, so no view event
      // reaches this activity afterwards.
      this.disposable.dispose();
      super.onDestroy();
   }

   public final void setTheme() {
      this.setToolbarColor();
   }

   public SummarizeSettingActivity() {
      // The binding is created on first use through getBinding, with mode LazyThreadSafetyMode.NONE.
      this.bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 15));
   }
}
