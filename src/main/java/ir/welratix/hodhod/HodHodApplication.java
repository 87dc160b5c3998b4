/*
 * Sets up the process at startup and then watches every activity to handle locking, back presses
 * and transitions. onCreate runs a fixed sequence: injection through DaggerApplication, Firebase,
 * light mode, the crash handler, preference files and the theme catalog, remote config and
 * analytics, notification channels, a weekly alarm, ad networks, the SMS change observers and
 * receivers, and finally emoji setup on a background thread. initAppConfigs stores preference
 * handles in static fields, and later steps read them, so it must come before those steps. The
 * lock state lives in alreadyLock, lockStartTime and isDeviceLocked. The activity callbacks and
 * the screen-off receiver write this state, and openLockActivityIfPossible reads it. onTerminate
 * undoes the observer, sync and receiver setup.
 */
package ir.welratix.hodhod;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Telephony;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.adivery.sdk.Adivery;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.DaggerApplication;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.receivers.ShowStatReceiver;
import ir.welratix.hodhod.receivers.SmsDeliveryReceiver;
import ir.welratix.hodhod.receivers.SmsSentReceiver;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.welratix.hodhod.ui.views.lock.LockActivity;
import ir.welratix.hodhod.ui.views.setdefaultandpermissions.SetDefaultAndPermissionsActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import java.util.concurrent.CancellationException;
import ir.tapsell.plus.SmsProviderObserver;
import ir.tapsell.plus.ReminderNotificationGate;
import ir.tapsell.plus.MessageChangeMonitor;
import io.reactivex.Completable;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import ir.tapsell.plus.AppContextHolder;
import ir.tapsell.plus.AllThreadsChangeTarget;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import ir.tapsell.plus.e00;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.eb4;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.TimeSpanSeconds;
import ir.tapsell.plus.et0;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.UserAccountType;
import ir.tapsell.plus.ThreadStorePreloadCoroutine;
import ir.tapsell.plus.fv1;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import ir.tapsell.plus.AdPlatform;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ApplicationModule;
import ir.tapsell.plus.CrashHandler;
import ir.tapsell.plus.hu6;
import ir.tapsell.plus.hy0;
import ir.tapsell.plus.ChangeSource;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.DefaultSmsAppType;
import ir.tapsell.plus.LockMechanism;
import ir.tapsell.plus.LockMode;
import ir.tapsell.plus.ko6;
import ir.tapsell.plus.ApplicationInjector;
import kotlin.text.StringsKt;
import ir.tapsell.plus.ThemeBackground;
import ir.tapsell.plus.AppSettingKey;
import ir.tapsell.plus.LauncherIconJobs;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import kotlin.NoWhenBranchMatchedException;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.n30;
import ir.tapsell.plus.NotificationSyncCollectBlock;
import kotlinx.coroutines.Job;
import ir.tapsell.plus.ActivityTransitionOverrides;
import ir.tapsell.plus.r64;
import ir.tapsell.plus.r71;
import ir.tapsell.plus.NotificationSyncStartBlock;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ActivityTransitionLists;
import ir.tapsell.plus.ua0;
import ir.tapsell.plus.ActivityTransitionKind;
import ir.tapsell.plus.ThemeBackgroundExtractor;
import ir.tapsell.plus.MessageNotificationSynchronizer;
import ir.tapsell.plus.vg1;
import ir.tapsell.plus.NetworkModule;
import ir.tapsell.plus.y20;
import ir.tapsell.plus.AppComponent;
import ir.tapsell.plus.MessageChangeCoordinator;
import ir.tapsell.plus.yc6;
import kotlinx.coroutines.CompletableJob;
import ir.tapsell.plus.ChangeType;
import ir.tapsell.plus.ThemePreset;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * onCreate registers this object for activity lifecycle callbacks, so the onActivity methods below
 * run for every activity in the process, library activities included. onActivityPreCreated filters
 * by package name for that reason.
 */
public final class HodHodApplication extends DaggerApplication
        implements android.app.Application.ActivityLifecycleCallbacks {

    /**
     * A static final boolean literal is a compile-time constant, so Java inlines it into every
     * class that reads it; changing it means rebuilding those classes, not just this one.
     */
    public static final boolean isGooglePlayPublished = false;

    /**
     * Assigned in onCreate right after super.onCreate; getInstance does not read it and goes
     * through Companion instead.
     */
    static HodHodApplication instance;

    /**
     * Used here for initFonts, for the static getInstance accessor and for the scope that runs the
     * et0 job in onCreate.
     */
    public static final FontInitializer Companion = new FontInitializer();

    public static final String[] CRITICAL_SERVICES_LIST = {"SmsScheduleReceiver", "BootCompletedReceiver",
            "SmsReceiver", "MessageReceiver", "MessageReceiver",
            "QuickResponseIntentService", "ResetSchedulesService", "SendSmsService",
            "Srv_StickerDownload", "ConnectivityChangeReceiver"};

    public static final String[] CRITICAL_ACTIVITY_LIST = {"ThreadsActivity"};

    public static final String[] CRITICAL_ADAPTER_LIST = {"ConversationAdapter",};

    public static final String[] CRITICAL_FRAGMENT_LIST = {"SmsThreadsFragment", "NavigationDrawerFragment",};

    public static boolean isInThreadOrConversation;

    /**
     * True once a lock check has run for the current visible session of the message screens. This
     * makes the created-then-started pair of callbacks check only once. onActivityStopped clears
     * it.
     */
    private boolean alreadyLock;
    /**
     * Wall-clock ms of the last stop that starts the lock countdown. It starts at 0.
     * onActivityDestroyed moves it back by the full lock duration so that the next check locks at
     * once.
     */
    private long lockStartTime;

    /**
     * Set only through applicationInjector; getAppComponent throws while it is still null.
     */
    public AppComponent appComponent;
    /**
     * These three are assigned only through the public fields or the setters below, and each
     * getter throws on null. They must therefore be set before initHodHodObserverSystem in
     * onCreate and before onTerminate.
     */
    public MessageChangeCoordinator messageChangeCoordinator;
    public MessageChangeMonitor messageChangeMonitor;
    public MessageNotificationSynchronizer messageNotificationSynchronizer;

    /**
     * Built in the constructor from fk2.c() combined with the main dispatcher. onCreate hands it
     * the et0 job and, when iy0.u(this) holds, the thread store preload.
     */
    public final CoroutineScope applicationScope;

    /**
     * Matters only for the screen-off lock mode, where security_duration is -1. It starts true, so
     * the first check after process start opens the lock screen. The check clears it, and the
     * screen-off receiver sets it again.
     */
    private boolean isDeviceLocked;

    /**
     * Becomes true only inside the MobileAds init callback of the ADMOB branch. It stays false for
     * the other platforms and until that callback fires.
     */
    public boolean isAdInitialized;

    /**
     * Installed as the process-wide default in setUncaughtExceptionHandler, early in onCreate.
     */
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Created in the constructor, registered in registerBroadcastReceivers and unregistered in
     * onTerminate, with the failure ignored there.
     */
    private final BroadcastReceiver externalProviderChangeReceiver;

    /**
     * Registered for screen-off only when security_duration is -1. unRegisterDeviceLockedReceiver
     * tests the same value before it unregisters.
     */
    private final BroadcastReceiver deviceLockBroadcastReceiver;

    /* Default uncaught exception handler variable */
    public Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;


    /**
     * Static synchronized, so callers are serialized on the class object. The result is whatever
     * Companion.getApplication returns, not the instance field.
     */
    public static final synchronized HodHodApplication getInstance() {
        return Companion.getApplication();
    }

    /**
     * Fills the static preference handles, loads fonts and appends to the three ThemeRegistry
     * lists. The fixed indices used below assume the lists start empty. A second call in the same
     * process would append a second copy after the first, and those indices would still point into
     * the first copy.
     */
    private void initAppConfigs() {
        Context appContext = getApplicationContext();
        Context appContext1 = appContext.getApplicationContext();
        // AppContextHolder.m receives the application context. Each getApplicationContext in the
        // chain resolves to the same application object.
        AppContextHolder.m = appContext1.getApplicationContext();

        SharedPreferences prefs;
        SharedPreferences.Editor prefsEditor;

        // Each of the five files is opened once and kept with a single Editor in static fields.
        // Every caller that writes through one of these editors shares its pending edits until
        // someone commits or applies them.
        prefs = getApplicationContext().getSharedPreferences("HODHOD_APP_SETTING", Context.MODE_PRIVATE);
        gd6.j = prefs;
        // Readers of gd6.j elsewhere in this class also test for null and fall back to defaults,
        // as registerBroadcastReceivers and the lock code do.
        prefsEditor = prefs != null ? prefs.edit() : null;
        gd6.k = prefsEditor;

        prefs = getApplicationContext().getSharedPreferences("HODHOD_APP_STATIS", Context.MODE_PRIVATE);
        n30.k = prefs;
        prefsEditor = prefs != null ? prefs.edit() : null;
        n30.l = prefsEditor;

        prefs = getApplicationContext().getSharedPreferences("HODHOD_APP_DUAL_SIM", Context.MODE_PRIVATE);
        r71.i = prefs;
        prefsEditor = prefs != null ? prefs.edit() : null;
        r71.j = prefsEditor;

        prefs = getApplicationContext().getSharedPreferences("HODHOD_APP_THEME", Context.MODE_PRIVATE);
        r64.h = prefs;
        prefsEditor = prefs != null ? prefs.edit() : null;
        r64.i = prefsEditor;

        prefs = getApplicationContext().getSharedPreferences("analytics_preferences", Context.MODE_PRIVATE);
        eb4.l = prefs;
        prefsEditor = prefs != null ? prefs.edit() : null;
        eb4.m = prefsEditor;

        // Fonts load here, before any activity exists. initializeTypefaces below makes the same
        // call for code that has only a Context.
        FontInitializer fontInitializer = Companion;
        Context context = getApplicationContext();
        fontInitializer.getClass();
        FontInitializer.initFonts(context);

        ArrayList colorPairsHolder = ThemeRegistry.a;
        Context context2 = getApplicationContext();
        // getClass() on a value is used throughout as a null check. It throws NullPointerException
        // when the value is null and otherwise has no effect.
        context2.getClass();
        File path = context2.getCacheDir();
        String path2 = path.getPath();
        // ThemeBackground.c is built from the cache directory path and "/themes/backgrounds/". The
        // system may delete cache files, and then the check below starts the extraction again on
        // the next launch.
        ThemeBackground.c = j3.i(path2, "/themes/backgrounds/");

        String bgCacheDir = ThemeBackground.c;
        bgCacheDir.getClass();

        File file = new File(bgCacheDir);


        // Only the directory's existence is tested, not its contents. The extractor runs on a
        // plain new thread while startup carries on, so code that reads the directory right after
        // launch may find it still being filled.
        if (!file.exists()) {
            ThemeBackgroundExtractor worker = new ThemeBackgroundExtractor(context2, 6);
            Thread thread = new Thread(worker);
            thread.start();
        }

        // Appends 76 palettes at indices 0 to 75, in the order written below, and the presets pick
        // them by index. For example, index 59 is the amber 700/800 entry and index 75 is the blue
        // grey 600/700 entry. Inserting or removing a palette shifts every later index and
        // silently changes any preset that points past it.
        ArrayList colorPairs = ThemeRegistry.a;

        // Index 0, used by the colorful preset. Unlike every other entry, it passes the literal -1
        // as its first color instead of a color resource.
        colorPairs.add(
                new ThemePalette(-1, ContextCompat.getColor(context2, R.color.primaryColorDark), 1, ContextCompat.getColor(context2, R.color.md_red_200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_grey_200),
                        ContextCompat.getColor(context2, R.color.md_grey_300), 2, ContextCompat.getColor(context2, R.color.md_red_300))
        );
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_grey_400),
                        ContextCompat.getColor(context2, R.color.md_grey_500), 2,
                        ContextCompat.getColor(context2, R.color.md_red_300))
        );
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_grey_900),
                        ContextCompat.getColor(context2, R.color.md_black), 1, ContextCompat.getColor(context2, R.color.md_red_300))
        );
        // Index 4, used by the sport preset.
        colorPairs.add(new ThemePalette(ContextCompat.getColor(context2, R.color.md_red_200), ContextCompat.getColor(context2, R.color.md_red_300), 2, ContextCompat.getColor(context2, R.color.md_teal_600)));

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_red_400),
                        ContextCompat.getColor(context2, R.color.md_red_500), 1,
                        ContextCompat.getColor(context2, R.color.md_teal_600))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_red_500),
                        ContextCompat.getColor(context2, R.color.md_red_600), 1,
                        ContextCompat.getColor(context2, R.color.md_teal_400))
        );

        // Index 7, used by the rose preset.
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_red_700),
                        ContextCompat.getColor(context2, R.color.md_red_800), 1,
                        ContextCompat.getColor(context2, R.color.md_teal_300))
        );

        // Index 8, shared by the romantic and dream presets.
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_pink_200),
                        ContextCompat.getColor(context2, R.color.md_pink_300), 2,
                        ContextCompat.getColor(context2, R.color.md_teal_600))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_pink_400),
                        ContextCompat.getColor(context2, R.color.md_pink_500), 1,
                        ContextCompat.getColor(context2, R.color.md_teal_600))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_pink_500),
                        ContextCompat.getColor(context2, R.color.md_pink_600), 1,
                        ContextCompat.getColor(context2, R.color.md_teal_400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_pink_700),
                        ContextCompat.getColor(context2, R.color.md_pink_800), 1,
                        ContextCompat.getColor(context2, R.color.md_teal_300))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_purple_200), ContextCompat.getColor(context2, R.color.md_purple_300), 2, ContextCompat.getColor(context2, R.color.md_blue_a400))
        );
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_purple_400),
                        ContextCompat.getColor(context2, R.color.md_purple_400), 1, ContextCompat.getColor(context2, R.color.md_blue_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_purple_500),
                        ContextCompat.getColor(context2, R.color.md_purple_600), 1,
                        ContextCompat.getColor(context2, R.color.md_blue_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_purple_700),
                        ContextCompat.getColor(context2, R.color.md_purple_800), 1,
                        ContextCompat.getColor(context2, R.color.md_blue_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_deep_purple_200), ContextCompat.getColor(context2, R.color.md_deep_purple_300), 2,
                        ContextCompat.getColor(context2, R.color.md_pink_500))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_deep_purple_400),
                        ContextCompat.getColor(context2, R.color.md_deep_purple_500), 1,
                        ContextCompat.getColor(context2, R.color.md_pink_400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_deep_purple_500),
                        ContextCompat.getColor(context2, R.color.md_deep_purple_600), 1,
                        ContextCompat.getColor(context2, R.color.md_pink_300))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_deep_purple_700),
                        ContextCompat.getColor(context2, R.color.md_deep_purple_800), 1,
                        ContextCompat.getColor(context2, R.color.md_pink_200))
        );

        // Index 20, shared by the hearts and 2017 presets.
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_indigo_200),
                        ContextCompat.getColor(context2, R.color.md_indigo_300), 2, ContextCompat.getColor(context2, R.color.md_red_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_indigo_400),
                        ContextCompat.getColor(context2, R.color.md_indigo_500), 1, ContextCompat.getColor(context2, R.color.md_red_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_indigo_500),
                        ContextCompat.getColor(context2, R.color.md_indigo_600), 1, ContextCompat.getColor(context2, R.color.md_red_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_indigo_700),
                        ContextCompat.getColor(context2, R.color.md_indigo_800), 1, ContextCompat.getColor(context2, R.color.md_red_a100))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_blue_200),
                        ContextCompat.getColor(context2, R.color.md_blue_300), 2, ContextCompat.getColor(context2, R.color.md_red_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_blue_400),
                        ContextCompat.getColor(context2, R.color.md_blue_500), 2, ContextCompat.getColor(context2, R.color.md_red_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_blue_500),
                        ContextCompat.getColor(context2, R.color.md_blue_600), 1, ContextCompat.getColor(context2, R.color.md_red_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_blue_700),
                        ContextCompat.getColor(context2, R.color.md_blue_800), 1, ContextCompat.getColor(context2, R.color.md_red_a100))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_light_blue_200),
                        ContextCompat.getColor(context2, R.color.md_light_blue_300), 2, ContextCompat.getColor(context2, R.color.md_pink_500))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_light_blue_400),
                        ContextCompat.getColor(context2, R.color.md_light_blue_500), 2, ContextCompat.getColor(context2, R.color.md_pink_400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_light_blue_500),
                        ContextCompat.getColor(context2, R.color.md_light_blue_600), 2, ContextCompat.getColor(context2, R.color.md_pink_300))
        );

        // Index 31, shared by the waves and sky presets.
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_light_blue_700),
                        ContextCompat.getColor(context2, R.color.md_light_blue_800), 1, ContextCompat.getColor(context2, R.color.md_pink_200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_cyan_200),
                        ContextCompat.getColor(context2, R.color.md_cyan_300), 2, ContextCompat.getColor(context2, R.color.md_red_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_cyan_400),
                        ContextCompat.getColor(context2, R.color.md_cyan_500), 2, ContextCompat.getColor(context2, R.color.md_red_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_cyan_500),
                        ContextCompat.getColor(context2, R.color.md_cyan_600), 2, ContextCompat.getColor(context2, R.color.md_red_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_cyan_700),
                        ContextCompat.getColor(context2, R.color.md_cyan_800), 1, ContextCompat.getColor(context2, R.color.md_red_a100))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_teal_200),
                        ContextCompat.getColor(context2, R.color.md_teal_300), 2, ContextCompat.getColor(context2, R.color.md_red_a400))
        );
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_teal_400),
                        ContextCompat.getColor(context2, R.color.md_teal_500), 2, ContextCompat.getColor(context2, R.color.md_red_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_teal_500),
                        ContextCompat.getColor(context2, R.color.md_teal_600), 1, ContextCompat.getColor(context2, R.color.md_red_a200))
        );
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_teal_700),
                        ContextCompat.getColor(context2, R.color.md_teal_800), 1, ContextCompat.getColor(context2, R.color.md_red_a100))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_green_200),
                        ContextCompat.getColor(context2, R.color.md_green_300), 2, ContextCompat.getColor(context2, R.color.md_orange_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_green_400), ContextCompat.getColor(context2, R.color.md_green_500), 2, ContextCompat.getColor(context2, R.color.md_orange_a200))
        );
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_green_500),
                        ContextCompat.getColor(context2, R.color.md_green_600), 2, ContextCompat.getColor(context2, R.color.md_orange_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_green_700), ContextCompat.getColor(context2, R.color.md_green_800), 1,
                        ContextCompat.getColor(context2, R.color.md_orange_a100))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_light_green_200),
                        ContextCompat.getColor(context2, R.color.md_light_green_300), 2, ContextCompat.getColor(context2, R.color.md_deep_orange_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_light_green_400),ContextCompat.getColor(context2,
                        R.color.md_light_green_500), 2, ContextCompat.getColor(context2, R.color.md_deep_orange_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_light_green_500), ContextCompat.getColor(context2,
                        R.color.md_light_green_600), 2, ContextCompat.getColor(context2, R.color.md_deep_orange_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_light_green_700), ContextCompat.getColor(context2,
                        R.color.md_light_green_800), 1,
                        ContextCompat.getColor(context2, R.color.md_deep_orange_a100))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_lime_200),
                        ContextCompat.getColor(context2, R.color.md_lime_300), 2, ContextCompat.getColor(context2, R.color.md_light_blue_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_lime_400),
                        ContextCompat.getColor(context2, R.color.md_lime_500), 2, ContextCompat.getColor(context2, R.color.md_light_blue_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_lime_500),
                        ContextCompat.getColor(context2, R.color.md_lime_600), 2,
                        ContextCompat.getColor(context2, R.color.md_light_blue_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_lime_700),
                        ContextCompat.getColor(context2, R.color.md_lime_800), 2, ContextCompat.getColor(context2, R.color.md_light_blue_a100))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_yellow_200),
                        ContextCompat.getColor(context2, R.color.md_yellow_300), 2, ContextCompat.getColor(context2, R.color.md_light_blue_a400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_yellow_400),
                        ContextCompat.getColor(context2, R.color.md_yellow_500), 2, ContextCompat.getColor(context2, R.color.md_light_blue_a200))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_yellow_500),
                        ContextCompat.getColor(context2, R.color.md_yellow_600), 2, ContextCompat.getColor(context2, R.color.md_light_blue_a200))
        );
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_yellow_700),
                        ContextCompat.getColor(context2, R.color.md_yellow_800), 2, ContextCompat.getColor(context2, R.color.md_light_blue_a100))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_amber_200),
                        ContextCompat.getColor(context2, R.color.md_amber_300), 2, ContextCompat.getColor(context2, R.color.md_teal_600))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_amber_400),
                        ContextCompat.getColor(context2, R.color.md_amber_500), 2,
                        ContextCompat.getColor(context2, R.color.md_teal_500))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_amber_500),
                        ContextCompat.getColor(context2, R.color.md_amber_600), 2,
                        ContextCompat.getColor(context2, R.color.md_teal_400))
        );

        // Index 59, used by the sun preset, with teal 300 as its last color.
        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_amber_700),
                        ContextCompat.getColor(context2, R.color.md_amber_800), 2, ContextCompat.getColor(context2, R.color.md_teal_300))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_orange_200),
                        ContextCompat.getColor(context2, R.color.md_orange_300), 2,
                        ContextCompat.getColor(context2, R.color.md_cyan_600))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_orange_400),
                        ContextCompat.getColor(context2, R.color.md_orange_500), 2,
                        ContextCompat.getColor(context2, R.color.md_cyan_500))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_orange_500),
                        ContextCompat.getColor(context2, R.color.md_orange_600), 2,
                        ContextCompat.getColor(context2, R.color.md_cyan_400))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_orange_700),
                        ContextCompat.getColor(context2, R.color.md_orange_800), 2, ContextCompat.getColor(context2, R.color.md_cyan_300))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_deep_orange_200),
                        ContextCompat.getColor(context2, R.color.md_deep_orange_300), 2,
                        ContextCompat.getColor(context2, R.color.md_cyan_600))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_deep_orange_400),
                        ContextCompat.getColor(context2, R.color.md_deep_orange_500), 2,
                        ContextCompat.getColor(context2, R.color.md_cyan_500))
        );

        colorPairs.add(
                new ThemePalette(ContextCompat.getColor(context2, R.color.md_deep_orange_500),
                        ContextCompat.getColor(context2, R.color.md_deep_orange_600), 1, ContextCompat.getColor(context2, R.color.md_cyan_400))
        );

        colorPairs.add(
                new ThemePalette( ContextCompat.getColor( context2, R.color.md_deep_orange_700),
                        ContextCompat.getColor(context2, R.color.md_deep_orange_800), 1,
                        ContextCompat.getColor(context2, R.color.md_cyan_300))
        );

        colorPairs.add(
                new ThemePalette( ContextCompat.getColor(context2, R.color.md_brown_200),
                        ContextCompat.getColor(context2, R.color.md_brown_300), 2,
                        ContextCompat.getColor(context2, R.color.md_pink_400))
        );

        colorPairs.add(
                new ThemePalette( ContextCompat.getColor(context2, R.color.md_brown_400),
                        ContextCompat.getColor(context2, R.color.md_brown_500), 1,
                        ContextCompat.getColor(context2, R.color.md_pink_300))
        );

        colorPairs.add(
                new ThemePalette( ContextCompat.getColor(context2, R.color.md_brown_500),
                        ContextCompat.getColor(context2, R.color.md_brown_600), 1, ContextCompat.getColor(context2, R.color.md_pink_200))
        );

        colorPairs.add(
                new ThemePalette( ContextCompat.getColor(context2, R.color.md_brown_700),
                        ContextCompat.getColor(context2, R.color.md_brown_800), 1,
                        ContextCompat.getColor(context2, R.color.md_pink_100))
        );

        colorPairs.add(
                new ThemePalette( ContextCompat.getColor(context2, R.color.md_blue_grey_200),
                        ContextCompat.getColor(context2, R.color.md_blue_grey_300), 2, ContextCompat.getColor(context2, R.color.md_light_blue_a400))
        );

        colorPairs.add(
                new ThemePalette( ContextCompat.getColor(context2, R.color.md_blue_grey_400),
                        ContextCompat.getColor(context2, R.color.md_blue_grey_500), 1, ContextCompat.getColor(context2, R.color.md_light_blue_a200))
        );

        colorPairs.add(
                new ThemePalette( ContextCompat.getColor(context2, R.color.md_blue_grey_500),
                        ContextCompat.getColor(context2, R.color.md_blue_grey_600), 1,
                        ContextCompat.getColor(context2, R.color.md_light_blue_a200))
        );

        // Index 75, the last palette, used by the cinema preset. The list must keep at least 76
        // entries, or get(75) below throws IndexOutOfBoundsException during startup.
        colorPairs.add(
                new ThemePalette( ContextCompat.getColor(context2, R.color.md_blue_grey_600),
                        ContextCompat.getColor(context2, R.color.md_blue_grey_700), 1,
                        ContextCompat.getColor(context2, R.color.md_light_blue_a100))
        );

        // ThemeRegistry.c receives ten solid-color backgrounds at indices 0 to 9: grey 100, orange
        // 300, red 300, pink 300, purple 300, blue 300, cyan 300, teal 300, green 300 and light
        // green 300. The deep sea and teddy presets refer to entries 5 and 0 by index.
        ArrayList list2 = ThemeRegistry.c;

        // For a color whose alpha byte is FF, Integer.toHexString gives eight hex digits, alpha
        // first. With a lower alpha, leading zeros are dropped and the string is shorter. fv1.s
        // combines the hex text with "#".
        String str24 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_grey_100)
        ));

        // Built with the no-argument constructor, with a and b set by hand. The file-name
        // backgrounds in the presets below use the one-argument constructor instead.
        ThemeBackground backgroundConfig24 = new ThemeBackground();
        backgroundConfig24.a = str24;
        backgroundConfig24.b = 2;
        list2.add(backgroundConfig24);

        String str23 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_orange_300)
        ));

        ThemeBackground backgroundConfig23 = new ThemeBackground();
        backgroundConfig23.a = str23;
        backgroundConfig23.b = 2;
        list2.add(backgroundConfig23);

        String str22 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_red_300)
        ));

        ThemeBackground backgroundConfig22 = new ThemeBackground();
        backgroundConfig22.a = str22;
        backgroundConfig22.b = 1;
        list2.add(backgroundConfig22);

        String str21 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_pink_300)
        ));

        ThemeBackground backgroundConfig21 = new ThemeBackground();
        backgroundConfig21.a = str21;
        backgroundConfig21.b = 1;
        list2.add(backgroundConfig21);

        String str20 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_purple_300)
        ));

        ThemeBackground backgroundConfig20 = new ThemeBackground();
        backgroundConfig20.a = str20;
        backgroundConfig20.b = 1;
        list2.add(backgroundConfig20);

        String str19 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_blue_300)
        ));

        ThemeBackground backgroundConfig19 = new ThemeBackground();
        backgroundConfig19.a = str19;
        backgroundConfig19.b = 2;
        list2.add(backgroundConfig19);

        String str18 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_cyan_300)
        ));

        ThemeBackground backgroundConfig18 = new ThemeBackground();
        backgroundConfig18.a = str18;
        backgroundConfig18.b = 2;
        list2.add(backgroundConfig18);

        String str17 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_teal_300)
        ));

        ThemeBackground backgroundConfig17 = new ThemeBackground();
        backgroundConfig17.a = str17;
        backgroundConfig17.b = 2;
        list2.add(backgroundConfig17);

        String str16 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_green_300)
        ));

        ThemeBackground backgroundConfig16 = new ThemeBackground();
        backgroundConfig16.a = str16;
        backgroundConfig16.b = 2;
        list2.add(backgroundConfig16);

        String str15 = fv1.s("#", Integer.toHexString(
                ContextCompat.getColor(context2, R.color.md_light_green_300)
        ));

        ThemeBackground backgroundConfig15 = new ThemeBackground();
        backgroundConfig15.a = str15;
        backgroundConfig15.b = 2;
        list2.add(backgroundConfig15);

        // ThemeRegistry.b receives 24 presets in this order. Each takes a name string, an icon
        // drawable, a palette picked by index from colorPairs, a boolean flag and three
        // ThemeBackground values.
        ArrayList list3 = ThemeRegistry.b;

        String str2 = context2.getString(R.string.theme_sun);

        str2.getClass();

        // The sun preset takes palette 59 (amber 700/800) and the same file name in all three
        // slots. Each slot still gets its own ThemeBackground object, unlike the deep sea preset
        // below.
        list3.add(
                new ThemePreset(
                        str2,
                        ContextCompat.getDrawable(context2, R.drawable.theme_orange),
                        (ThemePalette) colorPairs.get(59),
                        false,
                        new ThemeBackground("n-b-25.jpg"),
                        new ThemeBackground("n-b-25.jpg"),
                        new ThemeBackground("n-b-25.jpg")
                )
        );

        String str3 = context2.getString(R.string.theme_modern);
        str3.getClass();

        // Palette 1 (grey 200/300). The second slot uses a different file from the first and
        // third. The colorful and 2017 presets repeat this exact trio of files.
        list3.add(
                new ThemePreset(
                        str3,
                        ContextCompat.getDrawable(context2, R.drawable.theme_modern),
                        (ThemePalette) colorPairs.get(1),
                        true,
                        new ThemeBackground("n-b-9.jpg"),
                        new ThemeBackground("r-b-0.jpg"),
                        new ThemeBackground("n-b-9.jpg")
                )
        );


        list3.add(
                new ThemePreset(
                        context2.getString(R.string.theme_sport),
                        ContextCompat.getDrawable(context2, R.drawable.theme_sports),
                        (ThemePalette) colorPairs.get(4),
                        true,
                        new ThemeBackground("n-b-51.jpg"),
                        new ThemeBackground("n-b-51.jpg"),
                        new ThemeBackground("n-b-51.jpg")
                )
        );


        // Palette 75 is the last entry of colorPairs, so this preset depends on the list having
        // all 76 entries.
        list3.add(
                new ThemePreset(
                        context2.getString(R.string.theme_cinema),
                        ContextCompat.getDrawable(context2, R.drawable.theme_cinema),
                        (ThemePalette) colorPairs.get(75),
                        true,
                        new ThemeBackground("n-w-54.jpg"),
                        new ThemeBackground("n-w-54.jpg"),
                        new ThemeBackground("n-w-54.jpg")
                )
        );


        list3.add(
                new ThemePreset(
                        context2.getString(R.string.theme_waves),
                        ContextCompat.getDrawable(context2, R.drawable.theme_waves),
                        (ThemePalette) colorPairs.get(31),
                        true,
                        new ThemeBackground("n-w-53.jpg"),
                        new ThemeBackground("n-w-53.jpg"),
                        new ThemeBackground("n-w-53.jpg")
                )
        );


        list3.add(
                new ThemePreset(
                        context2.getString(R.string.theme_romantic),
                        ContextCompat.getDrawable(context2, R.drawable.theme_lovely),
                        (ThemePalette) colorPairs.get(8),
                        true,
                        new ThemeBackground("n-b-55.jpg"),
                        new ThemeBackground("n-b-55.jpg"),
                        new ThemeBackground("n-b-55.jpg")
                )
        );


        list3.add(
                new ThemePreset(
                        context2.getString(R.string.theme_plants),
                        ContextCompat.getDrawable(context2, R.drawable.theme_plant),
                        (ThemePalette) colorPairs.get(40),
                        true,
                        new ThemeBackground("n-b-52.jpg"),
                        new ThemeBackground("n-b-52.jpg"),
                        new ThemeBackground("n-b-52.jpg")
                )
        );


        list3.add(
                new ThemePreset(
                        context2.getString(R.string.theme_hearts),
                        ContextCompat.getDrawable(context2, R.drawable.theme_hearts),
                        (ThemePalette) colorPairs.get(20),
                        true,
                        new ThemeBackground("n-b-50.jpg"),
                        new ThemeBackground("n-b-50.jpg"),
                        new ThemeBackground("n-b-50.jpg")
                )
        );


        // Palette 0 is the entry built with the literal -1.
        list3.add(
                new ThemePreset(
                        context2.getString(R.string.theme_colorful),
                        ContextCompat.getDrawable(context2, R.drawable.ic_colorful_rounded),
                        (ThemePalette) colorPairs.get(0),
                        true,
                        new ThemeBackground("n-b-9.jpg"),
                        new ThemeBackground("r-b-0.jpg"),
                        new ThemeBackground("n-b-9.jpg")
                )
        );


        list3.add(
                new ThemePreset(
                        context2.getString(R.string.theme_nature),
                        ContextCompat.getDrawable(context2, R.drawable.theme_nature),
                        (ThemePalette) colorPairs.get(39),
                        false,
                        new ThemeBackground("n-b-23.jpg"),
                        new ThemeBackground("n-b-23.jpg"),
                        new ThemeBackground("n-b-23.jpg")
                )
        );


            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_sky),
                            ContextCompat.getDrawable(context2, R.drawable.theme_sky),
                            (ThemePalette) colorPairs.get(31),
                            false,
                            new ThemeBackground("n-b-21.jpg"),
                            new ThemeBackground("n-b-21.jpg"),
                            new ThemeBackground("n-b-21.jpg")
                    )
            );


            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_girlish),
                            ContextCompat.getDrawable(context2, R.drawable.theme_girl),
                            (ThemePalette) colorPairs.get(9),
                            false,
                            new ThemeBackground("n-b-42.jpg"),
                            new ThemeBackground("n-b-42.jpg"),
                            new ThemeBackground("n-b-42.jpg")
                    )
            );


            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_purple),
                            ContextCompat.getDrawable(context2, R.drawable.theme_purple),
                            (ThemePalette) colorPairs.get(19),
                            false,
                            new ThemeBackground("n-b-6.jpg"),
                            new ThemeBackground("n-b-6.jpg"),
                            new ThemeBackground("n-b-6.jpg")
                    )
            );


            // All three slots share one ThemeBackground object from list2, so they also share any state it
            // holds.
            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_deep_sea),
                            ContextCompat.getDrawable(context2, R.drawable.theme_deep_sea),
                            (ThemePalette) colorPairs.get(22),
                            true,
                            (ThemeBackground) list2.get(5),
                            (ThemeBackground) list2.get(5),
                            (ThemeBackground) list2.get(5)
                    )
            );


            // Mixes two kinds: two file-name backgrounds, plus solid-color entry 0 (grey 100) from
            // ThemeRegistry.c in the third slot.
            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_teddy),
                            ContextCompat.getDrawable(context2, R.drawable.theme_doll),
                            (ThemePalette) colorPairs.get(16),
                            false,
                            new ThemeBackground("n-b-12.jpg"),
                            new ThemeBackground("n-b-12.jpg"),
                            (ThemeBackground) list2.get(0)
                    )
            );


            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_golden),
                            ContextCompat.getDrawable(context2, R.drawable.theme_gold),
                            (ThemePalette) colorPairs.get(58),
                            true,
                            new ThemeBackground("n-b-46.jpg"),
                            new ThemeBackground("n-b-46.jpg"),
                            new ThemeBackground("n-b-46.jpg")
                    )
            );


            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_forest),
                            ContextCompat.getDrawable(context2, R.drawable.theme_jungle),
                            (ThemePalette) colorPairs.get(38),
                            false,
                            new ThemeBackground("n-b-34.jpg"),
                            new ThemeBackground("n-b-34.jpg"),
                            new ThemeBackground("n-b-34.jpg")
                    )
            );


            // Palette 8 again, the same as the romantic preset, but with a different background
            // file.
            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_dream),
                            ContextCompat.getDrawable(context2, R.drawable.theme_dream),
                            (ThemePalette) colorPairs.get( 8),
                            false,
                            new ThemeBackground("n-b-41.jpg"),
                            new ThemeBackground("n-b-41.jpg"),
                            new ThemeBackground("n-b-41.jpg")
                    )
            );

            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_love),
                            ContextCompat.getDrawable(context2, R.drawable.theme_love),
                            (ThemePalette) colorPairs.get( 5),
                            false,
                            new ThemeBackground("n-b-40.jpg"),
                            new ThemeBackground("n-b-40.jpg"),
                            new ThemeBackground("n-b-40.jpg")
                    )
            );


            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_wood),
                            ContextCompat.getDrawable(context2, R.drawable.theme_wood),
                            (ThemePalette) colorPairs.get( 69),
                            true,
                            new ThemeBackground("n-w-31.jpg"),
                            new ThemeBackground("n-w-31.jpg"),
                            new ThemeBackground("n-w-31.jpg")
                    )
            );

            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_2017_color),
                            ContextCompat.getDrawable(context2, R.drawable.theme_sea),
                            (ThemePalette) colorPairs.get( 20),
                            true,
                            new ThemeBackground("n-b-9.jpg"),
                            new ThemeBackground("r-b-0.jpg"),
                            new ThemeBackground("n-b-9.jpg")
                    )
            );


            // The only preset whose three slots name three different files.
            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_jasmine),
                            ContextCompat.getDrawable(context2, R.drawable.theme_yas),
                            (ThemePalette) colorPairs.get( 12),
                            false,
                            new ThemeBackground("n-b-1.jpg"),
                            new ThemeBackground("n-b-12.jpg"),
                            new ThemeBackground("r-b-0.jpg")
                    )
            );


            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_lake),
                            ContextCompat.getDrawable(context2, R.drawable.theme_lake),
                            (ThemePalette) colorPairs.get( 28),
                            true,
                            new ThemeBackground("n-b-46.jpg"),
                            new ThemeBackground("n-b-46.jpg"),
                            new ThemeBackground("n-b-46.jpg")
                    )
            );


            list3.add(
                    new ThemePreset(
                            context2.getString(R.string.theme_rose),
                            ContextCompat.getDrawable(context2, R.drawable.theme_rose),
                            (ThemePalette) colorPairs.get( 7),
                            false,
                            new ThemeBackground("n-b-6.jpg"),
                            new ThemeBackground("n-b-6.jpg"),
                            new ThemeBackground("n-b-6.jpg")
                    )
            );

    }

    /**
     * Activates AppMetrica for the process with this application as the context. onCreate calls it
     * once, after Firebase remote config settings.
     */
    private void initAppMetrica() {
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        config.getClass();
        AppMetrica.activate((Context) this, config);
    }

    /**
     * Starts the notification synchronizer and the SMS content observer, each at most once. The
     * compareAndSet on their AtomicBoolean flags turns a repeated call into a no-op until
     * onTerminate resets the flags.
     */
    private void initHodHodObserverSystem() {
        MessageNotificationSynchronizer synchronizer = getMessageNotificationSynchronizer();
        AtomicBoolean runningFlag = synchronizer.e;
        if (runningFlag.compareAndSet(false, true)) {

            // Builds the synchronizer's own scope from fk2.c() and synchronizer.d, and keeps it in
            // f. onTerminate can then cancel everything started in it through the scope's Job.
            CoroutineScope scope = y20.a(
                    hu6.j(
                            fk2.c(),
                            synchronizer.d
                    )
            );

            synchronizer.f = scope;
            // g keeps the Job returned for the collect block, which is the only one of the two
            // given CoroutineStart.UNDISPATCHED. In kotlinx, that start mode runs the block on the
            // current thread up to its first suspension instead of posting it.
            synchronizer.g = e00.o(
                    scope,
                    null,
                    CoroutineStart.UNDISPATCHED,
                    new NotificationSyncCollectBlock(
                            synchronizer,
                            null,
                            3
                    ),
                    1
            );

            // The start block gets the default start and its Job is not stored. onTerminate
            // reaches it only by cancelling the Job of scope.
            e00.o(
                    scope,
                    null,
                    null,
                    new NotificationSyncStartBlock(synchronizer,
                            null,
                            0),
                    3
            );
        }

        MessageChangeMonitor monitor = getMessageChangeMonitor();
        AtomicBoolean monitorStarted = monitor.c;
        if (monitorStarted.compareAndSet(false, true)) {

            // A dedicated HandlerThread gives the observer its own looper, so provider change
            // callbacks arrive on that thread instead of the main thread.
            HandlerThread thread = new HandlerThread("hodhod-message-observer");
            thread.start();
            monitor.d = thread;
            Handler handler = new Handler(thread.getLooper());
            SmsProviderObserver observer = monitor.e = new SmsProviderObserver(
                    monitor,
                    handler
            );

            try {
                // notifyForDescendants is true, so changes to URIs below the SMS content URI, such
                // as a single message, also reach the observer.
                monitor.a.registerContentObserver(
                        Telephony.Sms.CONTENT_URI,
                        true,
                        observer
                );
            } catch (Throwable e) {
                // On failure the flag, the thread and d are reset so a later call can try again.
                // One UNKNOWN change for all threads, marked as coming from an external app, is
                // then sent to the coordinator.
                monitorStarted.set(false);
                HandlerThread oldThread = monitor.d;
                if (oldThread != null) {
                    oldThread.quitSafely();
                }

                monitor.d = null;
                MessageChangeCoordinator coordinator = monitor.b;
                coordinator.getClass();
                coordinator.b(
                        ChangeType.UNKNOWN,
                        AllThreadsChangeTarget.a,
                        ChangeSource.EXTERNAL_APP
                );
            }
        }

        // The preload runs on applicationScope, whose context includes the main dispatcher, and
        // only when iy0.u(this) returns true.
        if (iy0.u(this)) {
            e00.o(
                    this.applicationScope,
                    null,
                    null,
                    new ThreadStorePreloadCoroutine(this,
                            null,
                            0),
                    3
            );
        }
    }

    private void initNotificationChannels() {
        Context context = getApplicationContext();
        context.getClass();

        // Notification channels exist from API 26 on. Below that, the log line is all this method
        // does.
        if (Build.VERSION.SDK_INT >= 26) {
            // ko6.g is called first with false. Then ko6.e is called once for each of eight
            // channel names, each with a number and either null or hy0.b.
            ko6.g(context,
                    false);

            ko6.e(context,
                    "Delivery Report", 3, null);
            ko6.e(context,
                    "Sent Report", 4, null);
            ko6.e(context,
                    "Stats", 2, hy0.b);
            ko6.e(context,
                    "Reminders", 3, hy0.b);
            ko6.e(context,
                    "Service Center", 3, null);
            ko6.e(context,
                    "Service Promotions", 3, null);
            ko6.e(context,
                    "Messages In Call", 3, hy0.b);
            ko6.e(context,
                    "Silent Update", 2, null);
        } else {
            Log.d(vg1.class.getName(),
                    "No need to create channels");
        }
    }

    /**
     * Applies remote config settings only; it fetches and activates nothing itself. The Task
     * returned by setConfigSettingsAsync is ignored, so onCreate moves on before the settings take
     * effect.
     */
    private void initRemoteConfig() {

        // 10800 seconds = 3 hours
        TimeSpanSeconds durationSpan = new TimeSpanSeconds();
        durationSpan.a = 10800L;

        TimeSpanSeconds span = new TimeSpanSeconds();
        // span gets a copy of durationSpan.a, and only span is passed to the remote config.
        span.a = durationSpan.a;

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        remoteConfig.setConfigSettingsAsync(span);
    }


    /**
     * Runs before onCreate and before the base context is attached, so it only builds objects and
     * touches no Context: the scope, the crash handler and the two receivers.
     */
    public HodHodApplication() {
        super();
        CompletableJob rootContext = fk2.c();
        CoroutineDispatcher defaultContext = Dispatchers.getDefault();
        applicationScope = y20.a(hu6.j(rootContext, Dispatchers.getMain()));
        isDeviceLocked = true;
        uncaughtExceptionHandler = new CrashHandler(this);
        externalProviderChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent gives a null action, which is passed to iy0.c instead of failing
                // here.
                String action = intent != null ? intent.getAction() : null;
                if (iy0.c(action,
                        "android.provider.action.EXTERNAL_PROVIDER_CHANGE")) {
                    // Any such broadcast is reported as one UNKNOWN change for all threads from an
                    // external app. Nothing more specific is read from the intent.
                    MessageChangeCoordinator coordinator = getMessageChangeCoordinator();
                    coordinator.getClass();
                    coordinator.b(
                            ChangeType.UNKNOWN,
                            AllThreadsChangeTarget.a,
                            ChangeSource.EXTERNAL_APP
                    );

                }
            }
        };

        deviceLockBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Ignores the intent. It is registered only for screen-off, so each screen-off
                // re-arms the lock for the -1 mode.
                setDeviceLocked(true);
            }
        };
    }

    @Override
    public void onCreate() {
        // DaggerApplication.onCreate performs injection, which calls applicationInjector(), so
        // appComponent is set before any step below uses it.
        super.onCreate();

        instance = this;


        // initRemoteConfig below reads from FirebaseApp.getInstance(), so this call stays ahead of
        // it.
        com.google.firebase.FirebaseApp.initializeApp(this);

        // Set before any activity is created, so each one starts in light mode.
        forceUiInLightMode();

        // Installed early, so a failure in any of the remaining startup steps reaches
        // CrashHandler.
        setUncaughtExceptionHandler();
        registerActivityLifecycleCallbacks(this);

        // Must run before fixNullIconData, registerBroadcastReceivers and the lock callbacks,
        // which use the gd6 handles it sets. Before it runs, gd6.j is null and those reads fall
        // back to their defaults.
        initAppConfigs();
        LauncherIconJobs.a(getApplicationContext());

        initRemoteConfig();
        initAppMetrica();

        // et0 is run on the applicationScope obtained through Companion.getApplication(), not
        // through this.
        et0 job = new et0(2, null);
        e00.o(
                Companion.getApplication().applicationScope,
                null,
                null,
                job,
                3
        );

        initNotificationChannels();
        // The weekly stat notification (ShowStatReceiver); set only when it is not pending yet, so a
        // new start does not put it off.
        Intent statIntent = new Intent(this, ShowStatReceiver.class).putExtra(Intent.EXTRA_ALARM_COUNT, 1);
        // FLAG_NO_CREATE returns null only when no matching PendingIntent exists. Extras are
        // ignored in that match, so request code 111025 and the component are the key.
        // INTERVAL_DAY * 7 is 604800000 ms. RTC alarms do not wake the device, so a due alarm
        // waits until the device is awake.
        if (PendingIntent.getBroadcast(this, 111025, statIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null) {
            ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7,
                    PendingIntent.getBroadcast(this, 111025, statIntent, PendingIntent.FLAG_IMMUTABLE));
        }
        // Placed after initAppConfigs because it reads and writes through gd6.
        fixNullIconData();
        // The ad platform choice comes from AppConfigPreferences, so this runs after injection and
        // the preference setup.
        initAdNetworks();

        // Needs all three message fields set, or their getters throw here.
        initHodHodObserverSystem();

        updateUserProperties();

        registerBroadcastReceivers();
        // Emoji setup runs on an RxJava io thread. onCreate does not wait for it, and
        // EmptyCompletableObserver discards the completion.
        io.reactivex.functions.Action dispatcher = () -> runEmojiInit(this);
        Completable.fromAction(dispatcher).subscribeOn(Schedulers.io())
                .subscribe(new EmptyCompletableObserver());
    }

    private void registerBroadcastReceivers() {
        // If one registration fails, the rest of this block is skipped, including the screen-off
        // receiver. dh5.r and ReminderNotificationGate.a below sit outside the try and still run.
        try {
            Context sentContext = getApplicationContext();
            SmsSentReceiver.Companion.getClass();
            // SmsSentReceiver.instance is created on first use and reused afterwards, so this code
            // always registers the same object.
            if (SmsSentReceiver.instance == null) {
                SmsSentReceiver.instance = new SmsSentReceiver(null);
            }
            // Each receiver names whether it is exported. From Android 14 on, registering a runtime
            // receiver for non-system broadcasts without an exported flag throws, so the flag
            // can't simply be dropped.
            ContextCompat.registerReceiver(
                    sentContext,
                    SmsSentReceiver.instance,
                    new IntentFilter("SMS_SENT"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );

            Context deliveredContext = getApplicationContext();
            SmsDeliveryReceiver.Companion.getClass();
            if (SmsDeliveryReceiver.instance == null) {
                SmsDeliveryReceiver.instance = new SmsDeliveryReceiver(null);
            }
            ContextCompat.registerReceiver(
                    deliveredContext,
                    SmsDeliveryReceiver.instance,
                    new IntentFilter("SMS_DELIVERED"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );

            ContextCompat.registerReceiver(
                    getApplicationContext(),
                    externalProviderChangeReceiver,
                    new IntentFilter(Telephony.Sms.Intents.ACTION_EXTERNAL_PROVIDER_CHANGE),
                    ContextCompat.RECEIVER_EXPORTED
            );

            // security_duration is read with a default of 20000, and -1 selects the screen-off
            // lock mode. For example, a stored 60000 skips the screen-off receiver, and the timed
            // lock then waits 60000 ms.
            long lockDuration = 20000L;
            SharedPreferences prefs = gd6.j;
            long duration = prefs != null ? prefs.getLong("security_duration", lockDuration) : lockDuration;

            if (duration == -1L) {
                getApplicationContext()
                        .registerReceiver(
                                deviceLockBroadcastReceiver,
                                new IntentFilter(Intent.ACTION_SCREEN_OFF)
                        );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Context ctx = getApplicationContext();
        ctx.getClass();
        dh5.r(ctx);

        Context ctx2 = getApplicationContext();
        ctx2.getClass();
        ReminderNotificationGate.a(ctx2);
    }

    /**
     * Replaces a stored literal "NULL" with an empty string for the current and previous postfix
     * keys. Any other value, the empty default included, is left unchanged.
     */
    private void fixNullIconData() {
        String currentPostfix = gd6.h(
                "current_app_postfix_name",
                ""
        );

        if (currentPostfix.equals("NULL")) {
            gd6.o("current_app_postfix_name", "");
        }

        String previousPostfix = gd6.h(
                "previous_app_postfix_name",
                ""
        );

        if (previousPostfix.equals("NULL")) {
            gd6.o("previous_app_postfix_name", "");
        }
    }


    /**
     * Reads the platform from AppConfigPreferences and runs at most one branch; a value that
     * matches none of the three leaves ads uninitialized. Any exception, including one from a null
     * AppConfigPreferences.instance, is caught and printed so startup continues.
     */
    private void initAdNetworks() {
        try {
            AppConfigPreferences prefs = AppConfigPreferences.instance;
            String platform = prefs.getAdvertisePlatform();

            if (iy0.c(
                    platform,
                    AdPlatform.TYPE_TAPSELL.getValue())) {
                String key = "YOUR_TAPSELL_KEY";
                // The listener only logs. Neither success nor failure is stored anywhere.
                TapsellPlus.initialize(this, key, new TapsellPlusInitListener() {
                    @Override
                    public void onInitializeFailed(AdNetworks networks, AdNetworkError error) {
                        error.getClass();
                        Log.d("Tapsell", "Failed to initialize TapsellPlus ad network " + error.getErrorMessage());
                    }

                    @Override
                    public void onInitializeSuccess(AdNetworks networks) {
                        Log.d("Tapsell", "TapsellPlus ad network Initialized");
                    }
                });
            } else if (iy0.c(
                    platform,
                    AdPlatform.TYPE_ADMOB.getValue())) {
                // The ADMOB branch first initializes TapsellPlus with the same key and logging
                // listener as the first branch, then initializes MobileAds.
                String key = "YOUR_TAPSELL_KEY";
                TapsellPlus.initialize(
                        this,
                        key,
                        new TapsellPlusInitListener() {
                            @Override
                            public void onInitializeFailed(AdNetworks networks, AdNetworkError error) {
                                error.getClass();
                                Log.d("Tapsell", "Failed to initialize TapsellPlus ad network " + error.getErrorMessage());
                            }

                            @Override
                            public void onInitializeSuccess(AdNetworks networks) {
                                Log.d("Tapsell", "TapsellPlus ad network Initialized");
                            }
                        });

                // isAdInitialized flips only when this callback fires. Code that reads it before
                // then sees false.
                MobileAds.initialize(this, initializationStatus -> {
                    isAdInitialized = true;
                });
            } else if (iy0.c(
                    platform,
                    AdPlatform.TYPE_ADIVERY.getValue())) {
                // Adivery is only configured, with no listener, so its outcome is not observed
                // here.
                Adivery.configure(this, "YOUR_ADIVERY_APP_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new AppComponentImpl on every call and stores it before returning it, so
     * getAppComponent always reflects the latest one built.
     */
    @Override
    public ApplicationInjector applicationInjector() {
        ApplicationModule module = new ApplicationModule(this, 2);
        df0 factory1 = new df0(16);
        yc6 factory2 = new yc6(22);
        NetworkModule builderFactory = new NetworkModule();
        df0 stubFactory = new df0(15);
        AppComponentImpl component = new AppComponentImpl(
                module,
                factory1,
                factory2,
                builderFactory,
                stubFactory
        );
        setAppComponent(component);

        return getAppComponent();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments. On devices the process
        // is killed without it, so nothing here can be relied on for cleanup.
        super.onTerminate();

        MessageChangeMonitor changeMonitor = getMessageChangeMonitor();
        // The compareAndSet from true to false makes this teardown run once, and only if the
        // monitor was started.
        if (changeMonitor.c.compareAndSet(true,
                false)) {
            try {
                ContentResolver resolver = changeMonitor.a;
                SmsProviderObserver observer = changeMonitor.e;

                boolean observerInitialized = observer != null;
                if (!observerInitialized) {
                    // A started monitor with no observer ends in a throw, but the finally block
                    // still quits the HandlerThread and clears d.
                    iy0.H("observer");
                    throw null;
                }

                resolver.unregisterContentObserver(observer);
            } finally {
                HandlerThread thread = changeMonitor.d;
                if (thread != null) {
                    thread.quitSafely();
                }

                changeMonitor.d = null;
            }
        }

        MessageNotificationSynchronizer synchronizer = getMessageNotificationSynchronizer();
        // Cancels the stored collect Job first, then the whole scope through its Job. The second
        // step also stops the start block, whose Job was never kept.
        if (synchronizer.e.compareAndSet(true,
                false)) {
            Job syncState = synchronizer.g;
            if (syncState != null) {
                syncState.cancel((CancellationException) null);
            }

            synchronizer.g = null;
            CoroutineScope holder = synchronizer.f;

            if (holder != null) {
                Job job = holder.getCoroutineContext().get(Job.Key);

                if (job == null) {
                    // Uses the same check and message as kotlinx's CoroutineScope.cancel for a
                    // scope without a Job.
                    throw new IllegalStateException(
                            "Scope cannot be cancelled because it does not have a job: " + holder);
                }
                job.cancel((CancellationException) null);
            }

            synchronizer.f = null;
        }

        // Failures are swallowed. For example, unregisterReceiver throws IllegalArgumentException
        // when registerBroadcastReceivers failed before reaching this receiver.
        try {
            getApplicationContext()
                    .unregisterReceiver(externalProviderChangeReceiver);
        } catch (Exception e) {
        }

        unRegisterDeviceLockedReceiver();
    }

    private void unRegisterDeviceLockedReceiver() {
        SharedPreferences prefs = gd6.j;
        long duration = prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L;
        // This unregisters only under the same -1 condition that registered the receiver. The
        // catch covers a receiver that was never registered or was already removed.
        if (duration == -1L) {
            try {
                getApplicationContext()
                        .unregisterReceiver(deviceLockBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets three analytics user properties. The flavor key gets a fixed string, the default SMS
     * app key gets a value chosen through DefaultSmsApp.a, and the account type key gets
     * TYPE_FREE's value, the only account type used here.
     */
    private void updateUserProperties() {
        Context context = getApplicationContext();
        context.getClass();

        Context ctx2 = getApplicationContext();
        ctx2.getClass();

        // A true result from DefaultSmsApp.a selects DEFAULT_SMS_APP_HODHOD's value, and false
        // selects DEFAULT_SMS_APP_OTHER's. The property reflects the state at startup only.
        String smsAppType = DefaultSmsApp.a(ctx2)
                ? DefaultSmsAppType.DEFAULT_SMS_APP_HODHOD.getValue()
                : DefaultSmsAppType.DEFAULT_SMS_APP_OTHER.getValue();

        String accountType = UserAccountType.TYPE_FREE.getValue();

        smsAppType.getClass();
        accountType.getClass();

        // getInstance returns the process-wide FirebaseAnalytics, so the three lookups reach the
        // same object.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        String flavorKey = AppSettingKey.APP_FLAVOR.getValue();

        analytics.setUserProperty(flavorKey, "myket");

        FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(context);
        String defaultAppKey = AppSettingKey.DEFAULT_SMS_APP.getValue();

        analytics2.setUserProperty(defaultAppKey, smsAppType);

        FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(context);
        String accountKey = AppSettingKey.USER_ACCOUNT_TYPE.getValue();

        analytics3.setUserProperty(accountKey, accountType);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The screen-off receiver stays registered here; onTerminate removes it.
    }


    /**
     * The previous default is read before it is replaced and kept in the public
     * defaultUncaughtExceptionHandler field.
     */
    private void setUncaughtExceptionHandler() {
        this.defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this.uncaughtExceptionHandler);
    }


    /**
     * Static entry point for the RxJava action in onCreate. It forwards through onCreate$lambda$0
     * to initEmojies on the calling io thread.
     */
    public static void runEmojiInit(HodHodApplication application) {
        onCreate$lambda$0(application);
    }

    private static final void onCreate$lambda$0(HodHodApplication app) {
        app.initEmojies();
    }

    /**
     * Calls ua0.a with a new mc0(10). Because of how onCreate schedules it, this runs off the main
     * thread.
     */
    private void initEmojies() {
        ua0.a(
                new mc0(10));
    }

    /**
     * MODE_NIGHT_NO applies to the whole process and overrides the system dark setting for
     * AppCompat activities.
     */
    private void forceUiInLightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Static form of the font step in initAppConfigs, for callers that have only a Context.
     */
    public static final void initializeTypefaces(Context context) {
        Companion.getClass();
        FontInitializer.initFonts(context);
    }

    /**
     * Runs before each activity's onCreate and acts only on API 34 and up.
     */
    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();

        Set fadeActivities = ActivityTransitionLists.a;
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionKind decision;
            String className = activity.getClass()
                    .getName();
            // The prefix ends in a dot, so only classes in this package or below match;
            // "ir.welratix.hodhodx.Foo" would not. Library classes keep their own
            // transitions, and this check runs before the set lookups.
            if (!StringsKt.startsWith(className, "ir.welratix.hodhod.", false)) {
                decision = ActivityTransitionKind.PRESERVE_SPECIAL;
            } else if (ActivityTransitionLists.a.contains(className)) {
                decision = ActivityTransitionKind.FADE;
            } else if (ActivityTransitionLists.b.contains(className)) {
                decision = ActivityTransitionKind.PRESERVE_SPECIAL;
            } else {
                // Any app class in neither set gets the left-side enter and exit animations. For
                // example, an unlisted class under ir.welratix.hodhod.ui ends here.
                decision = ActivityTransitionKind.STANDARD_RTL;
            }

            switch (decision) {
                case STANDARD_RTL:
                    // x and D both receive the same pair of animation resources for this activity.
                    ActivityTransitionOverrides.x(
                            activity,
                            R.anim.activity_enter_from_left,
                            R.anim.activity_exit_to_left
                    );
                    ActivityTransitionOverrides.D(
                            activity,
                            R.anim.activity_enter_from_left,
                            R.anim.activity_exit_to_left
                    );
                    break;
                case FADE:
                    ActivityTransitionOverrides.x(
                            activity,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                    ActivityTransitionOverrides.D(
                            activity,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                    break;
                case PRESERVE_SPECIAL:
                    break;
                // The three assignments above are the only values decision takes, so this branch
                // is not reached from here. It keeps the switch total over the enum.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();

        // Back handling is attached before the lock check, so it is in place even when the lock
        // screen opens on top of this activity.
        registerModernBackHandler(activity);

        if (activity instanceof ThreadsActivity ||
                activity instanceof ConversationsActivity ||
                activity instanceof FolderThreadsActivity) {
            openLockActivityIfPossible((Context) activity);
            // Set whether or not the lock screen opened, so onActivityStarted for the same launch
            // skips the check. Example: a cold start of ThreadsActivity checks in
            // onActivityCreated, and the onActivityStarted that follows sees alreadyLock true.
            alreadyLock = true;
        }
    }

    /**
     * Bridges activities that override onBackPressed into the OnBackPressedDispatcher, so their
     * override still runs when back goes through the dispatcher. ThreadsActivity and activities
     * that are not ComponentActivity are left alone.
     */
    private void registerModernBackHandler(final Activity activity) {
        if (!(activity instanceof ComponentActivity)) return;

        if (activity instanceof ThreadsActivity) {
            return;
        }

        // True when the activity declares its own onBackPressed
        boolean usesCustomBackLegacy = false;
        try {
            // getMethod finds public methods, inherited ones included, so getDeclaringClass gives
            // the most derived class that declares onBackPressed. NoSuchMethodException leaves the
            // flag false.
            usesCustomBackLegacy = !iy0.c(activity.getClass().getMethod("onBackPressed").getDeclaringClass(),
                    ComponentActivity.class);
        } catch (NoSuchMethodException e) {
        }

        // The callback is bound to the activity as LifecycleOwner, so the dispatcher removes it
        // when the activity is destroyed.
        if (usesCustomBackLegacy) {
            ((ComponentActivity) activity)
                    .getOnBackPressedDispatcher()
                    .addCallback((LifecycleOwner) activity, new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            // Disabling first prevents recursion. ComponentActivity.onBackPressed
                            // passes back to the dispatcher, which would otherwise call this
                            // callback again. With it off, the dispatcher goes to the next enabled
                            // callback or to its default.
                            setEnabled(false);
                            try {
                                ((ComponentActivity) activity).onBackPressed();
                            } finally {
                                // Re-enabled in finally, so an exception thrown from onBackPressed
                                // does not leave back handling off for this activity.
                                setEnabled(true);
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When ThreadsActivity is really finishing, the countdown is backdated by the full
        // duration so the next check locks at once. Example with 20000: destroyed at 500000 gives
        // 480000, and a start at 500001 gives an elapsed 20001, which is at least 20000. Rotations
        // are skipped so they do not force a lock.
        if (activity instanceof ThreadsActivity && !activity.isChangingConfigurations()) {
            long current = System.currentTimeMillis();
            long lockDuration = 20000L;
            SharedPreferences prefs = gd6.j;
            lockDuration = prefs != null ? prefs.getLong("security_duration", lockDuration) : lockDuration;
            lockStartTime = current - lockDuration;
        }
    }

    /**
     * Does nothing when a check already ran in this visible session, when LockActivity.instance is
     * set, or when hodhod_lock is off.
     */
    private void openLockActivityIfPossible(Context context) {
        if (!alreadyLock &&
                LockActivity.instance == null) {
            SharedPreferences prefs = gd6.j;
            boolean hodhodLock = prefs != null ? prefs.getBoolean("hodhod_lock", false) : false;

            if (hodhodLock) {
                long lockDuration = 20000L;
                SharedPreferences prefs2 = gd6.j;
                long duration = prefs2 != null ? prefs2.getLong("security_duration", lockDuration) : lockDuration;

                // -1 selects locking on screen-off instead of after a time.
                if (duration == -1L) {
                    if (isDeviceLocked) {
                        Intent intent = new Intent(context, LockActivity.class);
                        intent.putExtra(
                                "lockmode",
                                LockMode.ENTER_PASSWORD.getValue()
                        );

                        int defaultMechanism = LockMechanism.PIN.getValue();
                        SharedPreferences prefs3 = gd6.j;
                        // The stored key_lock_mechanism goes into the extra, with PIN's value as
                        // the default.
                        int mechanismValue = prefs3 != null ? prefs3.getInt("key_lock_mechanism", defaultMechanism) : defaultMechanism;

                        intent.putExtra("arg_lock_mechanism", mechanismValue);
                        context.startActivity(intent);
                        // Cleared after launching the lock screen, so other message screens in the
                        // same unlocked period do not lock again until the screen-off receiver
                        // sets it back.
                        isDeviceLocked = false;
                    }
                } else {
                    // lockStartTime starts at 0, so in timed mode the first check after process
                    // start sees an elapsed time equal to the whole epoch in milliseconds, and it
                    // always locks. Later checks count from the last stop of ThreadsActivity or a
                    // task-root FolderThreadsActivity or ConversationsActivity. Example with the default 20000 ms: stopped
                    // at 100000, a start at 115000 gives 15000 and no lock, while a start at
                    // 125000 gives 25000 and locks.
                    long elapsed = System.currentTimeMillis() - lockStartTime;
                    SharedPreferences prefs4 = gd6.j;
                    // The comparison is >=, so an elapsed time exactly equal to the duration
                    // locks. Timed mode never touches isDeviceLocked.
                    if (elapsed >= (prefs4 != null ? prefs4.getLong("security_duration", 20000L) : lockDuration)) {
                        Intent intent = new Intent(context, LockActivity.class);
                        intent.putExtra(
                                "lockmode",
                                LockMode.ENTER_PASSWORD.getValue()
                        );
                        int defaultMechanism = LockMechanism.PIN.getValue();
                        SharedPreferences prefs3 = gd6.j;
                        int mechanismValue = prefs3 != null ? prefs3.getInt("key_lock_mechanism", defaultMechanism) : defaultMechanism;
                        intent.putExtra("arg_lock_mechanism", mechanismValue);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Handles a return to a message screen after a stop, where onActivityCreated does not run
     * again.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        activity.getClass();
        if (activity instanceof ThreadsActivity ||
                activity instanceof ConversationsActivity ||
                activity instanceof FolderThreadsActivity) {
            openLockActivityIfPossible((Context) activity);
            alreadyLock = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        // Passes the current time plus 1000 ms, with the restriction key, to gd6.n. Example: a
        // pause at 50000 gives 51000. Only these two screens trigger it.
        if (activity instanceof SetDefaultAndPermissionsActivity ||
                activity instanceof ConversationsActivity) {
            long delay = 1000L;
            gd6.n(
                    System.currentTimeMillis() + delay,
                    "restriction_request_default_sms_app"
            );
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        // Only ThreadsActivity, or a FolderThreadsActivity or ConversationsActivity that is the
        // task root, starts the lock timer. Stopping a ConversationsActivity that is not the task
        // root does not.
        if (activity instanceof ThreadsActivity ||
                (activity instanceof FolderThreadsActivity &&
                        activity.isTaskRoot()) ||
                (activity instanceof ConversationsActivity && activity.isTaskRoot())) {
            lockStartTime = System.currentTimeMillis();
            // Clearing alreadyLock lets the next start of a message screen run the lock check
            // again.
            alreadyLock = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Only null-checks both arguments. Nothing is saved into the bundle.
        activity.getClass();

        bundle.getClass();

    }

    /**
     * Throws through iy0.H, and then throw null, if applicationInjector has not run yet, so a
     * caller never gets null back.
     */
    public final AppComponent getAppComponent() {
        AppComponent component = this.appComponent;
        if (component != null) {
            return component;
        }

        iy0.H("appComponent");
        throw null;
    }

    /**
     * Same pattern as getAppComponent: a null field ends in a throw and never returns null.
     */
    public final MessageChangeCoordinator getMessageChangeCoordinator() {
        MessageChangeCoordinator coordinator = this.messageChangeCoordinator;
        if (coordinator != null) {
            return coordinator;
        }

        iy0.H("messageChangeCoordinator");
        throw null;
    }

    public final MessageChangeMonitor getMessageChangeMonitor() {
        MessageChangeMonitor monitor = this.messageChangeMonitor;
        if (monitor != null) {
            return monitor;
        }

        iy0.H("messageChangeMonitor");
        throw null;
    }

    public final MessageNotificationSynchronizer getMessageNotificationSynchronizer() {
        MessageNotificationSynchronizer synchronizer = this.messageNotificationSynchronizer;
        if (synchronizer != null) {
            return synchronizer;
        }

        iy0.H("messageNotificationSynchronizer");
        throw null;
    }

    /**
     * Read and written without synchronization. The lifecycle callbacks and the screen-off
     * receiver, which has no Handler, all run on the main thread.
     */
    public final boolean isDeviceLocked() {
        return this.isDeviceLocked;
    }

    /**
     * The getClass call rejects null with NullPointerException, so the setters here never store
     * null.
     */
    public final void setAppComponent(AppComponent component) {
        component.getClass();

        this.appComponent = component;
    }

    public final void setDeviceLocked(boolean isLocked) {
        this.isDeviceLocked = isLocked;
    }

    public final void setMessageChangeCoordinator(MessageChangeCoordinator eventBatcher) {
        eventBatcher.getClass();

        this.messageChangeCoordinator = eventBatcher;
    }

    public final void setMessageChangeMonitor(MessageChangeMonitor monitor) {
        monitor.getClass();

        this.messageChangeMonitor = monitor;
    }

    public final void setMessageNotificationSynchronizer(MessageNotificationSynchronizer synchronizer) {
        synchronizer.getClass();

        this.messageNotificationSynchronizer = synchronizer;
    }
}
