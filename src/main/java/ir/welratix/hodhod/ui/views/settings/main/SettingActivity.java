/*
 * Shows the settings menu and sends each row click to its own settings screen. initListeners wires
 * every row and the back button through RxJava observers stored in one CompositeDisposable. The
 * static handlers call a private startActivity(Class) overload, which launches the target and
 * plays a slide animation. Only the security row can detour through LockActivity, and only when
 * the stored lock flag is set and no LockActivity instance exists. onCreate sets things up in
 * order: content view, listeners, toolbar title, theme colours, swipe-back. onDestroy disposes the
 * observers.
 */
package ir.welratix.hodhod.ui.views.settings.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.r0adkll.slidr.Slidr;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySettingBinding;
import ir.welratix.hodhod.ui.activities.AboutActivity;
import ir.welratix.hodhod.ui.activities.FAQActivity;
import ir.welratix.hodhod.ui.views.lock.LockActivity;
import ir.welratix.hodhod.ui.views.settings.contactus.ContactUsActivity;
import ir.welratix.hodhod.ui.views.settings.dualsim.DualSimSettingActivity;
import ir.welratix.hodhod.ui.views.settings.general.GeneralSettingActivity;
import ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity;
import ir.welratix.hodhod.ui.views.settings.reportbugs.ReportBugsActivity;
import ir.welratix.hodhod.ui.views.settings.security.SecuritySettingActivity;
import ir.welratix.hodhod.ui.views.settings.summarize.SummarizeSettingActivity;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.LockMechanism;
import ir.tapsell.plus.LockMode;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ActivityBindingFactory;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;

public final class SettingActivity extends BaseActivity<Object, Object> {
    /**
     * The binding is created on the first getValue(). NONE adds no locking; every call to
     * getBinding() comes from onCreate and the view setup it triggers.
     */
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 12));
    /**
     * Holds all ten click observers, nine rows plus the back button, so onDestroy can dispose them
     * in one call.
     */
    private final CompositeDisposable disposable;


    public SettingActivity() {
        this.disposable = new CompositeDisposable();
    }


    private ActivitySettingBinding getBinding() {
        return (ActivitySettingBinding) this.bindingLazy.getValue();
    }

    /**
     * All rows share the same error, complete and subscribe handlers from dh5 and differ only in
     * the handler passed in. Every observer is added to disposable, which onDestroy disposes,
     * so a new row needs both the subscription and the add.
     */
    private void initListeners(ActivitySettingBinding binding) {
        Observable faqClicks = RxView.clicks(binding.rlFaq);
        io.reactivex.functions.Consumer<Object> faqAction = o -> onFaqClick(this, o);
        mc0 errorConsumer = dh5.d;
        df0 completeAction = dh5.b;
        mc0 subscribeConsumer = dh5.c;
        LambdaObserver faqObserver = new LambdaObserver(faqAction, errorConsumer, completeAction, subscribeConsumer);
        faqClicks.subscribe(faqObserver);
        this.disposable.add(faqObserver);

        // Each lambda captures this activity, so disposing its observer in onDestroy is what stops
        // it from calling into a destroyed screen.
        Observable notificationClicks = RxView.clicks(binding.rlNotification);
        LambdaObserver notificationObserver = new LambdaObserver(o -> onNotificationClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        notificationClicks.subscribe(notificationObserver);
        this.disposable.add(notificationObserver);

        Observable securityClicks = RxView.clicks(binding.rlSecurity);
        LambdaObserver securityObserver = new LambdaObserver(o -> onSecurityClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        securityClicks.subscribe(securityObserver);
        this.disposable.add(securityObserver);

        Observable summarizeClicks = RxView.clicks(binding.rlSummarize);
        LambdaObserver summarizeObserver = new LambdaObserver(o -> onSummarizeClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        summarizeClicks.subscribe(summarizeObserver);
        this.disposable.add(summarizeObserver);

        Observable dualSimClicks = RxView.clicks(binding.rlDualSim);
        LambdaObserver dualSimObserver = new LambdaObserver(o -> onDualSimClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        dualSimClicks.subscribe(dualSimObserver);
        this.disposable.add(dualSimObserver);

        Observable generalClicks = RxView.clicks(binding.rlGeneralSetting);
        LambdaObserver generalObserver = new LambdaObserver(o -> onGeneralSettingClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        generalClicks.subscribe(generalObserver);
        this.disposable.add(generalObserver);

        Observable aboutClicks = RxView.clicks(binding.rlAbout);
        LambdaObserver aboutObserver = new LambdaObserver(o -> onAboutClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        aboutClicks.subscribe(aboutObserver);
        this.disposable.add(aboutObserver);

        Observable contactUsClicks = RxView.clicks(binding.rlContactUs);
        LambdaObserver contactUsObserver = new LambdaObserver(o -> onContactUsClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        contactUsClicks.subscribe(contactUsObserver);
        this.disposable.add(contactUsObserver);

        Observable reportClicks = RxView.clicks(binding.rlReport);
        LambdaObserver reportObserver = new LambdaObserver(o -> onReportBugsClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        reportClicks.subscribe(reportObserver);
        this.disposable.add(reportObserver);

        // The back button is wired last but behaves like the system back key, including the slide
        // animation from onBackPressed.
        Observable backClicks = RxView.clicks(binding.rlTBack);
        LambdaObserver backObserver = new LambdaObserver(o -> onBackClick(this, o), errorConsumer, completeAction, subscribeConsumer);
        backClicks.subscribe(backObserver);
        this.disposable.add(backObserver);
    }

    /**
     * Handles a click on the FAQ row.
     */
    public static void onFaqClick(SettingActivity activity, Object unit) {
        // This goes through the private startActivity(Class) overload rather than the framework
        // method, so the slide transition follows the launch.
        activity.startActivity(FAQActivity.class);
    }

    /**
     * Handles a click on the notification settings row.
     */
    public static void onNotificationClick(SettingActivity activity, Object unit) {
        activity.startActivity(NotificationSettingActivity.class);
    }

    /**
     * Handles a click on the security settings row; asks for the lock first when it is enabled.
     */
    public static void onSecurityClick(SettingActivity activity, Object unit) {
        // intent stays null unless a lock screen must be shown. The null check below then chooses
        // between the lock route and the direct route.
        Intent intent = null;
        // A live LockActivity.instance skips the check entirely, so security settings open
        // directly. If gd6.j is null, the lock flag reads as false.
        if (LockActivity.instance == null) {
            SharedPreferences prefs = gd6.j;
            boolean locked = prefs != null ? prefs.getBoolean("hodhod_lock", false) : false;
            if (locked) {
                Intent lockIntent = new Intent(activity, LockActivity.class);
                lockIntent.putExtra("lockmode", LockMode.ENTER_PASSWORD.getValue());
                // The mechanism falls back to PIN's value when the key is absent or gd6.j is null.
                // For example, with nothing stored, arg_lock_mechanism carries
                // LockMechanism.PIN.getValue().
                int defaultMechanism = LockMechanism.PIN.getValue();
                SharedPreferences mechanismPrefs = gd6.j;
                int mechanism = mechanismPrefs != null ? mechanismPrefs.getInt("key_lock_mechanism", defaultMechanism) : defaultMechanism;
                lockIntent.putExtra("arg_lock_mechanism", mechanism);
                lockIntent.putExtra("arg_finish_affinity", false);
                // The target class travels as a Serializable extra. These key strings have to
                // match the ones the receiving activity reads.
                lockIntent.putExtra("arg_start_if_unlocked", SecuritySettingActivity.class);
                intent = lockIntent;
            }
        }

        if (intent == null) {
            activity.startActivity(SecuritySettingActivity.class);
        } else {
            // The lock route calls the framework startActivity(Intent) directly, so unlike the
            // direct route it sets no slide transition.
            activity.startActivity(intent);
        }

    }

    /**
     * Handles a click on the summarize settings row.
     */
    public static void onSummarizeClick(SettingActivity activity, Object unit) {
        activity.startActivity(SummarizeSettingActivity.class);
    }

    /**
     * Handles a click on the dual SIM settings row.
     */
    public static void onDualSimClick(SettingActivity activity, Object unit) {
        activity.startActivity(DualSimSettingActivity.class);
    }

    /**
     * Handles a click on the general settings row.
     */
    public static void onGeneralSettingClick(SettingActivity activity, Object unit) {
        activity.startActivity(GeneralSettingActivity.class);
    }

    /**
     * Handles a click on the about row.
     */
    public static void onAboutClick(SettingActivity activity, Object unit) {
        activity.startActivity(AboutActivity.class);
    }

    /**
     * Handles a click on the contact us row.
     */
    public static void onContactUsClick(SettingActivity activity, Object unit) {
        activity.startActivity(ContactUsActivity.class);
    }

    /**
     * Handles a click on the bug report row.
     */
    public static void onReportBugsClick(SettingActivity activity, Object unit) {
        activity.startActivity(ReportBugsActivity.class);
    }

    /**
     * Handles a click on the toolbar back button.
     */
    public static void onBackClick(SettingActivity activity, Object unit) {
        activity.onBackPressed();
    }

    /**
     * Swipe-back is not attached here; onCreate calls setupSwipeBack separately, after setTheme.
     */
    private void initToolbar(ActivitySettingBinding binding) {
        this.setSupportActionBar(binding.toolbar);
        setToolbarTitle(R.string.title_settings);
    }

    /**
     * Uses the same colour rules as ContactUsActivity. theme.a of -1 falls back to the
     * primaryColor resource. theme.d of 2 gives a black title and back icon, 1 gives white, and
     * other values leave them unchanged. ThemeRegistry.e derives the status bar colour from
     * theme.a and theme.b.
     */
    private void setToolbarColor(ActivitySettingBinding binding) {
        ThemePalette theme = ThemeRegistry.g();

        if (theme.a == -1) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            binding.toolbar.setBackgroundColor(theme.a);
        }

        if (theme.d == 2) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (theme.d == 1) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = this.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        ef2.c(this);
        window.setStatusBarColor(ThemeRegistry.e(this, theme.a, theme.b, false));
        View decorView = window.getDecorView();
        // Reads ThemeRegistry.g() again instead of using the local theme. 8192 is set only when theme.d is
        // 2; every other value clears the visibility flags to 0.
        if (ThemeRegistry.g().d == 2) {
            decorView.setSystemUiVisibility(8192);
        } else {
            decorView.setSystemUiVisibility(0);
        }

    }

    /**
     * Sets the activity title to null and puts the text into the tvToolbarTitle view instead. This
     * reads the binding, so it must run after the binding is inflated.
     */
    private void setToolbarTitle(int titleResId) {
        this.setTitle((CharSequence) null);
        this.getBinding().tvToolbarTitle.setText(titleResId);
    }

    /**
     * The later assignments override the defaults set just above. Slidr therefore receives the
     * current theme colors, SlidrPosition.RIGHT, sensitivity 0.2F and velocity threshold 2400.0F.
     */
    private void setupSwipeBack() {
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

    /**
     * The Intent is built from the application context but started from this activity, so the new
     * screen opens in this activity's task. The slide pair is set right after the start call.
     */
    private void startActivity(Class<?> activity) {
        this.startActivity(new Intent(this.getApplicationContext(), activity));
        this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the same slide pair then applies to the exit
        // transition.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject the presenter and resources before the base activity sets up.
        la5 component = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) component.b).k.get();
        super.onCreate(savedInstanceState);
        // The content view must be set before the listeners and toolbar use binding views.
        // setupSwipeBack runs last and reads ThemeRegistry again for its Slidr colours.
        this.setContentView(this.getBinding().getRoot());
        this.initListeners(this.getBinding());
        this.initToolbar(this.getBinding());
        this.setTheme();
        this.setupSwipeBack();
    }

    @Override
    public void onDestroy() {
        // Disposes all ten observers before the base class tears down.
        this.disposable.dispose();
        super.onDestroy();
    }

    /**
     * Public so the colours can be reapplied after creation. It only recolours the toolbar and
     * status bar and leaves the Slidr colours set in onCreate unchanged.
     */
    public final void setTheme() {
        this.setToolbarColor(this.getBinding());
    }

}
