/*
 * Shows a lock screen that checks a PIN or pattern, and also walks the user through setting or
 * changing that secret. readIntent picks the mechanism and mode from the launch Intent.
 * passwordLevel holds the current entry stage, and fillViews seeds it with the right first stage.
 * The PIN view's listener and the pattern subscription both pass the finished entry to complete(),
 * which checks it against the stored "key_password" value or against tempPassword. It then either
 * moves passwordLevel to the next stage or finishes with RESULT_OK. onCreate must call readIntent
 * before initListeners and fillViews, because both depend on lockMode and lockMechanism.
 */
package ir.welratix.hodhod.ui.views.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivityLockBinding;
import ir.welratix.hodhod.utils.helpers.patternlockview.PatternLockView;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import ir.tapsell.plus.LockActivityCompanion;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import com.jakewharton.rxbinding2.view.RxView;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.LockMechanism;
import ir.tapsell.plus.LockMode;
import ir.tapsell.plus.la5;
import kotlin.text.StringsKt;
import ir.tapsell.plus.PasswordChangedEvent;
import kotlin.LazyThreadSafetyMode;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.n3;
import ir.tapsell.plus.nd1;
import ir.tapsell.plus.LockPasswordStage;
import ir.tapsell.plus.PasswordSetEvent;
import kotlin.Unit;
import ir.tapsell.plus.PatternCompletedEvent;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.PatternPasswordConverter;
import ir.tapsell.plus.PatternDetectedFunction;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.ActivityBindingFactory;
import ir.tapsell.plus.PatternCompleteListener;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class LockActivity extends BaseActivity<Object, Object> {

    /**
     * Extra keys match the literals read in readIntent; the lock mode uses the literal key
     * "lockmode", which has no constant here.
     */
    public static final String ARG_START_IF_UNLOCKED = "arg_start_if_unlocked";
    public static final String ARG_FINISH_AFFINITY = "arg_finish_affinity";
    public static final String ARG_LOCK_MECHANISM = "arg_lock_mechanism";
    public static final LockActivityCompanion Companion = new LockActivityCompanion();
    /**
     * Set in onResume and cleared in onDestroy, so it is non-null only while a resumed,
     * undestroyed instance exists; complete() refuses ENTER_PASSWORD unlocks while it is null.
     */
    public static LockActivity instance;
    /**
     * Current entry stage as a LockPasswordStage value; being a BehaviorSubject, new subscribers
     * immediately receive the latest stage, and onBackPressed and complete() read it synchronously
     * with getValue().
     */
    private final BehaviorSubject passwordLevel;
    /**
     * Collects every subscription made in initListeners so onDestroy can release them in one call.
     */
    private final CompositeDisposable disposable;
    /**
     * Binding is created on first getBinding() call with no locking (LazyThreadSafetyMode.NONE),
     * so it must only be touched from one thread, here the UI thread where lifecycle and listener
     * callbacks run.
     */
    private final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 5));
    private int lockMechanism;

    private int lockMode;

    /**
     * Holds a Class read from the Intent; after a successful unlock it is cast to Class and
     * started.
     */
    private Serializable startIfUnlocked;

    /**
     * First entry of a new password, kept until the confirmation entry is compared against it.
     */
    private String tempPassword;

    /**
     * Decides whether back in ENTER_PASSWORD mode closes the whole affinity stack or only this
     * screen with RESULT_CANCELED; defaults to true when the extra is absent.
     */
    private boolean finishAffinity;


    public LockActivity() {
        super();
        // Starts at ENTER_OLD_PASSWORD; fillViews overrides this once lockMode is known.
        Integer integer = LockPasswordStage.ENTER_OLD_PASSWORD.getValue();
        passwordLevel = BehaviorSubject.createDefault(integer);
        disposable = new CompositeDisposable();
    }

    /**
     * Receives a finished PIN or converted pattern and advances by lockMode and current stage. For
     * example, in SET_PASSWORD the user enters "1234" (stored as tempPassword, stage goes to
     * confirm) and then "1243": the case-sensitive comparison fails, a mismatch toast appears and
     * the inputs are cleared, but the stage stays at confirm so only the confirmation is retried.
     */
    public final void complete(String str) {
        if (lockMode == LockMode.RENEW_PASSWORD.getValue()) {
            Integer num = (Integer) passwordLevel.getValue();
            int oldStage = LockPasswordStage.ENTER_OLD_PASSWORD.getValue();
            if (num != null && num == oldStage) {
                Context applicationContext = getApplicationContext();

                // Empty input leaves matches false, so it is always reported as a wrong password.
                boolean matches = false;
                if (!TextUtils.isEmpty(str)) {
                    try {
                        // A JSONException from the stored-password lookup counts as a mismatch
                        // rather than crashing the screen.
                        matches = fk2.n(applicationContext).getString("key_password").contentEquals(str);
                    } catch (JSONException e) {
                        matches = false;
                    }
                }
                if (matches) {
                    // Only a correct current password unlocks the new-password stages of a
                    // renewal.
                    passwordLevel.onNext(LockPasswordStage.ENTER_NEW_PASSWORD.getValue());
                } else {
                    Context applicationContext2 = getApplicationContext();
                    Toast.makeText(applicationContext2, R.string.error_wrong_entered_password, 0).show();

                    ActivityLockBinding activityLockBinding = getBinding();
                    activityLockBinding.plvPin.resetPinLockView();
                    activityLockBinding.plvPattern.clearPattern();
                }
                // Return keeps one entry from also being handled as the next stage's input in the
                // same call.
                return;
            }

            Integer num2 = (Integer) passwordLevel.getValue();
            int num3 = LockPasswordStage.ENTER_NEW_PASSWORD.getValue();

            if (num2 != null && num2 == num3) {
                tempPassword = str;

                passwordLevel.onNext(LockPasswordStage.ENTER_NEW_PASSWORD_AGAIN.getValue());
                return;
            }

            Integer integer = (Integer) passwordLevel.getValue();
            int againStage = LockPasswordStage.ENTER_NEW_PASSWORD_AGAIN.getValue();

            if (integer != null && integer == againStage) {

                // All four conditions must hold: both values non-empty, an exact case-sensitive
                // match (ignoreCase false), and fk2.z returning true; if any fails, the mismatch
                // branch below runs.
                if (!TextUtils.isEmpty(tempPassword) && !TextUtils.isEmpty(str) && StringsKt.equals(str, tempPassword, false)
                        && fk2.z(getApplicationContext(), str)) {
                    EventBus.getDefault().post(new PasswordChangedEvent());

                    setResult(Activity.RESULT_OK);
                    finish();
                    return;
                }

                Context applicationContext = getApplicationContext();
                Toast.makeText(applicationContext, R.string.error_new_password_does_not_match, 0).show();
                ActivityLockBinding activityLockBinding = getBinding();

                activityLockBinding.plvPin.resetPinLockView();
                activityLockBinding.plvPattern.clearPattern();
            }
        } else if (lockMode == LockMode.SET_PASSWORD.getValue()) {
            Integer num = (Integer) passwordLevel.getValue();

            if (num != null && num == LockPasswordStage.ENTER_NEW_PASSWORD.getValue()) {
                tempPassword = str;

                passwordLevel.onNext(LockPasswordStage.ENTER_NEW_PASSWORD_AGAIN.getValue());
                return;
            }
            Integer num2 = (Integer) passwordLevel.getValue();
            if (num2 != null && num2 == LockPasswordStage.ENTER_NEW_PASSWORD_AGAIN.getValue()) {

                if (!TextUtils.isEmpty(tempPassword) && !TextUtils.isEmpty(str) && StringsKt.equals(str, tempPassword, false)
                        && fk2.z(getApplicationContext(), str)) {
                    // Both PasswordSetEvent and PasswordChangedEvent are posted, whereas renewal
                    // posts only PasswordChangedEvent.
                    PasswordSetEvent passwordSetEvent = new PasswordSetEvent();
                    EventBus.getDefault().post(passwordSetEvent);

                    PasswordChangedEvent passwordChangedEvent = new PasswordChangedEvent();

                    EventBus.getDefault().post(passwordChangedEvent);


                    setResult(Activity.RESULT_OK);
                    finish();
                    return;
                }

                Context applicationContext2 = getApplicationContext();
                Toast.makeText(applicationContext2, R.string.error_new_password_does_not_match, 0).show();

                ActivityLockBinding activityLockBinding = getBinding();
                activityLockBinding.plvPin.resetPinLockView();
                activityLockBinding.plvPattern.clearPattern();
            }
        } else if (lockMode == LockMode.ENTER_PASSWORD.getValue()) {

            Context applicationContext3 = getApplicationContext();

            // Unlocking is accepted only while instance is non-null, that is after onResume and
            // before onDestroy.
            if (instance != null) {
                boolean matches = false;
                if (!TextUtils.isEmpty(str)) {
                    try {
                        matches = fk2.n(applicationContext3).getString("key_password").contentEquals(str);
                    } catch (JSONException e) {
                        matches = false;
                    }
                }
                // Success requires both the stored-value match and fk2.z returning true for the
                // same input.
                if (matches && fk2.z(applicationContext3, str)) {

                    mc0 event = new mc0(21);

                    EventBus.getDefault().post(event);
                    setResult(Activity.RESULT_OK);

                    // Optional follow-up screen is launched before finish so it opens on top with
                    // the slide animation.
                    if (startIfUnlocked != null) {
                        startActivity((Class) startIfUnlocked);
                    }

                    finish();
                    return;
                }
            }

            // Reached on a wrong password, on a failed fk2.z check, or when instance is null; the
            // stage is not changed, so the user simply retries.
            Toast.makeText(getApplicationContext(), R.string.error_wrong_entered_password, 0).show();

            ActivityLockBinding activityLockBinding = getBinding();

            activityLockBinding.plvPin.resetPinLockView();
            activityLockBinding.plvPattern.clearPattern();
        }
    }

    private final void fillViews() {
        ActivityLockBinding activityLockBinding = getBinding();

        // Pin dots are attached so each digit entered is mirrored in idEnteredPassword.
        activityLockBinding.plvPin.setTypeface(bv2.h);
        activityLockBinding.plvPin.attachIndicatorDots(activityLockBinding.idEnteredPassword);
        activityLockBinding.plvPattern.setTactileFeedbackEnabled(false);


        // Only the PIN case switches visibility here; for any other mechanism the views keep their
        // layout visibility.
        if (lockMechanism == LockMechanism.PIN.getValue()) {
            activityLockBinding.plvPattern.setVisibility(View.GONE);
            activityLockBinding.plvPin.setVisibility(View.VISIBLE);
            activityLockBinding.idEnteredPassword.setVisibility(View.VISIBLE);
        }

        // Emitting here sets the first stage for the mode; lockMode values outside these three
        // leave the constructor's default stage.
        if (lockMode == LockMode.SET_PASSWORD.getValue()) {
            passwordLevel.onNext(LockPasswordStage.ENTER_NEW_PASSWORD.getValue());
        } else if (lockMode == LockMode.ENTER_PASSWORD.getValue() ||
                lockMode == LockMode.RENEW_PASSWORD.getValue()) {
            passwordLevel.onNext(LockPasswordStage.ENTER_OLD_PASSWORD.getValue());
        }


    }

    private final ActivityLockBinding getBinding() {
        return (ActivityLockBinding) binding$delegate.getValue();

    }

    private final void initListeners() {
        ActivityLockBinding activityLockBinding = getBinding();

        // Share clicks are turned into an Observable; each click calls shareApp through
        // onShareClicked.
        Observable shareClicks = RxView.clicks(activityLockBinding.ivShare);

        io.reactivex.functions.Consumer<Object> shareHandler = o -> onShareClicked(this, o);

        mc0 errorConsumer = dh5.d;
        df0 completeAction = dh5.b;
        mc0 subscribeConsumer = dh5.c;
        // Error, complete and subscribe handlers come from the shared dh5 defaults and are reused
        // by every observer in this method.
        LambdaObserver consumerSingleObserver = new LambdaObserver(shareHandler, errorConsumer, completeAction, subscribeConsumer);
        Observable rxObservable = shareClicks;
        rxObservable.subscribe(consumerSingleObserver);

        CompositeDisposable compositeDisposable = disposable;
        LambdaObserver obj = consumerSingleObserver;

        // Adding to the composite ties the subscription's lifetime to onDestroy.
        compositeDisposable.add(obj);

        Observable levelChanges = passwordLevel;

        n3 levelHandler = new n3(activityLockBinding, 5);
        io.reactivex.functions.Consumer<Object> levelDispatcher = o -> invokeLevelCallback(levelHandler, o);

        LambdaObserver consumerSingleObserver2 = new LambdaObserver(levelDispatcher, errorConsumer, completeAction, subscribeConsumer);

        Observable rxObservable2 = levelChanges;

        try {
            // hide() subscribes through a plain Observable wrapper, so the observer cannot reach
            // the subject itself; the subject replays its current stage right away.
            rxObservable2.hide().subscribe(consumerSingleObserver2);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Anything other than a NullPointerException is rewrapped through j3.e before
            // rethrowing.
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }

        CompositeDisposable compositeDisposable2 = disposable;
        LambdaObserver obj2 = consumerSingleObserver2;

        compositeDisposable2.add(obj2);

        CompositeDisposable patternDisposable = disposable;
        PatternLockView plvPattern = activityLockBinding.plvPattern;
        if (plvPattern != null) {
            // Completed patterns go to PatternDetectedFunction with the binding and this activity;
            // onPatternDetected shows the matching path from a pattern to complete().
            PatternDetectedFunction patternHandler = new PatternDetectedFunction(3, activityLockBinding, this);
            io.reactivex.functions.Consumer<Object> callbackDispatcher = o -> invokePatternCallback(patternHandler, o);
            LambdaObserver consumerSingleObserver1 = new LambdaObserver(callbackDispatcher, errorConsumer, completeAction, subscribeConsumer);

            try {
                PatternCompleteListener listener = new PatternCompleteListener(plvPattern, consumerSingleObserver1);

                // The listener is handed to the observer as its Disposable before it is
                // registered, so disposing the composite can detach it from the pattern view.
                consumerSingleObserver1.onSubscribe(listener);
                plvPattern.patternListeners.add(listener);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }

            patternDisposable.add(consumerSingleObserver1);

            // PIN entries are forwarded to complete() only on completion; empty and partial-change
            // callbacks are ignored.
            activityLockBinding.plvPin.setPinLockListener(new com.andrognito.pinlockview.PinLockListener() {
                @Override
                public void onComplete(String pin) {
                    complete(pin);
                }

                @Override
                public void onEmpty() {
                }

                @Override
                public void onPinChange(int pinLength, String intermediatePin) {
                }
            });
            // Return skips the nd1.j call, which is reached only when the pattern view is null; in
            // that case no PIN listener is set either.
            return;
        }
        nd1.j("view == null");
    }

    // Callbacks invoked by the subscriptions set up in initListeners.
    public static void onShareClicked(LockActivity activity, Object o) {
        activity.shareApp();
    }

    /**
     * Sets the prompt label for a stage; both new-password stages also clear the PIN and pattern
     * inputs, while the old-password stage leaves them untouched. Unknown stage values change
     * nothing.
     */
    public static Unit onPasswordLevelChanged(ActivityLockBinding binding, int i) {
        if (i == LockPasswordStage.ENTER_OLD_PASSWORD.getValue()) {
            binding.tvInputPasswordLabel.setText(R.string.lock_enter_current_password);
        } else if (i == LockPasswordStage.ENTER_NEW_PASSWORD.getValue()) {
            binding.tvInputPasswordLabel.setText(R.string.lock_enter_new_password);
            binding.plvPin.resetPinLockView();
            binding.plvPattern.clearPattern();
        } else if (i == LockPasswordStage.ENTER_NEW_PASSWORD_AGAIN.getValue()) {
            binding.tvInputPasswordLabel.setText(R.string.lock_enter_password_again);
            binding.plvPin.resetPinLockView();
            binding.plvPattern.clearPattern();
        }
        return Unit.INSTANCE;
    }

    public static void invokeLevelCallback(n3 callback, Object o) {
        callback.invoke(o);
    }

    public static Unit onPatternDetected(ActivityLockBinding binding, LockActivity activity, PatternCompletedEvent event) {
        PatternLockView plvPattern = binding.plvPattern;
        List pattern = event.a;
        // The pattern is copied into a new list, or replaced by an empty one when null, before
        // PatternPasswordConverter turns it into the string that complete() checks.
        activity.complete(PatternPasswordConverter.a(plvPattern, pattern == null ? new ArrayList() : new ArrayList(pattern)));
        return Unit.INSTANCE;
    }

    public static void invokePatternCallback(PatternDetectedFunction callback, Object o) {
        callback.invoke(o);
    }

    private final void readIntent() {
        Intent intent = getIntent();
        // Defaults when extras are missing: PIN mechanism, ENTER_PASSWORD mode, finishAffinity
        // true, and no follow-up screen.
        lockMechanism = intent.getIntExtra("arg_lock_mechanism", LockMechanism.PIN.getValue());
        lockMode = intent.getIntExtra("lockmode", LockMode.ENTER_PASSWORD.getValue());
        finishAffinity = intent.getBooleanExtra("arg_finish_affinity", true);
        startIfUnlocked = intent.getSerializableExtra("arg_start_if_unlocked");
    }

    private final void setThemeColor() {


        // Background uses the palette colour, falling back to R.color.primaryColor when the
        // palette value is -1.
        ThemePalette companion = ThemeRegistry.g();
        ActivityLockBinding binding = getBinding();

        if (companion.a == -1) {
            findViewById(android.R.id.content).setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            findViewById(android.R.id.content).setBackgroundColor(companion.a);
        }
        int i = companion.d;

        // A palette d of 2 paints the label, share icon, PIN text and pattern in black; 1 paints
        // them white; any other value leaves their default colours.
        if (i == 2) {
            binding.tvInputPasswordLabel.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            binding.ivShare.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
            binding.plvPin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
            binding.plvPattern.setNormalStateColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));

        } else if (i == 1) {
            binding.tvInputPasswordLabel.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            binding.ivShare.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
            binding.plvPin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
            binding.plvPattern.setNormalStateColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
        }

        Window window = getWindow();

        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        ef2.c(this);
        // Status bar colour comes from ThemeRegistry.e using palette fields a and b.
        window.setStatusBarColor(ThemeRegistry.e(this, companion.a, companion.b, false));
        View decorView = window.getDecorView();

        ThemePalette current = ThemeRegistry.g();
        int i2 = current.d;
        // The palette is read again, and the system UI visibility flag 8192 is applied only when d
        // is 2; otherwise the flags are reset to 0.
        if (i2 == 2) {

            decorView.setSystemUiVisibility(8192);
            return;
        }


        decorView.setSystemUiVisibility(0);
    }

    /**
     * The share toast is shown first, then the installed package file is offered through a chooser
     * as a zip. If building or starting that chooser throws, it is retried with the
     * package-archive MIME type. If both attempts throw, the method returns without logging.
     */
    private final void shareApp() {
        Context applicationContext = getApplicationContext();
        Toast.makeText(applicationContext, R.string.msg_share_app_via_x, Toast.LENGTH_LONG).show();
        try {
            ArrayList arrayList = new ArrayList();
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("application/zip");
            arrayList.add(Uri.fromFile(new File(getApplicationContext().getApplicationInfo().publicSourceDir)));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);

            startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            try {
                ArrayList arrayList2 = new ArrayList();
                Intent intent2 = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent2.setType("application/vnd.android.package-archive");
                arrayList2.add(Uri.fromFile(new File(getApplicationContext().getApplicationInfo().publicSourceDir)));
                intent2.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList2);

                startActivity(Intent.createChooser(intent2, null));
            } catch (Exception e2) {
                return;
            }
        }
        // Analytics event "shared_hodhod" is logged only after a chooser has been started without
        // an exception.
        Bundle bundle = new Bundle();
        bundle.putString("shared_from", "default");
        bundle.putString("shared_type", "app");

        j3.y(HodHodApplication.Companion, "shared_hodhod", bundle, "AnalyticsEvent");
    }

    /**
     * Launches cls with this app's slide-out and slide-in animations instead of the default
     * transition.
     */
    private final void startActivity(Class cls) {
        startActivity(new Intent(getApplicationContext(), cls));
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    public final boolean getFinishAffinity() {
        return finishAffinity;
    }

    public final int getLockMechanism() {
        return lockMechanism;
    }

    public final int getLockMode() {
        return lockMode;
    }

    public final Serializable getStartIfUnlocked() {
        return startIfUnlocked;
    }

    @Override
    public void onBackPressed() {
        // In unlock mode, back never returns to the protected screen: it either finishes the
        // affinity stack or finishes this screen with RESULT_CANCELED.
        if (lockMode == LockMode.ENTER_PASSWORD.getValue()) {

            if (finishAffinity) {
                ActivityCompat.finishAffinity(this);
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else {
            Integer num2 = (Integer) passwordLevel.getValue();
            // During confirmation, back returns to the first new-password entry instead of
            // leaving; from any other stage it leaves with no transition animation.
            if (num2 != null && num2 == LockPasswordStage.ENTER_NEW_PASSWORD_AGAIN.getValue()) {
                passwordLevel.onNext(LockPasswordStage.ENTER_NEW_PASSWORD.getValue());

            } else {
                overridePendingTransition(0, 0);
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so presenter and resourcesDagger are assigned
        // before the base class uses them.
        la5 componentHolder = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) componentHolder.b).k.get();

        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        gd6.l("security_activity_lock", true);
        readIntent();
        initListeners();
        fillViews();
        setTheme();
        // Only unlock mode posts mc0(11) on creation.
        if (lockMode == LockMode.ENTER_PASSWORD.getValue()) {
            EventBus.getDefault().post(new mc0(11));
        }

    }

    @Override
    public void onDestroy() {
        // Disposing the composite stops the share, stage and pattern observers so they no longer
        // reach this destroyed activity.
        disposable.dispose();
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    public void onStop() {

        // Every stop passes the current time to gd6.n under "blocktime", whatever the lock mode or
        // outcome.
        gd6.n(System.currentTimeMillis(), "blocktime");
        super.onStop();
    }

    public final void setFinishAffinity(boolean finishAffinity) {
        this.finishAffinity = finishAffinity;
    }

    public final void setLockMechanism(int lockMechanism) {
        this.lockMechanism = lockMechanism;
    }

    public final void setLockMode(int lockMode) {
        this.lockMode = lockMode;
    }

    public final void setStartIfUnlocked(Serializable startIfUnlocked) {
        this.startIfUnlocked = startIfUnlocked;
    }

    public final void setTheme() {
        // Re-applies the palette colours, background and status bar through setThemeColor;
        // onCreate calls it after the views are filled.
        setThemeColor();
    }
}
