/*
 * Hosts the main conversation-list screen. It sets up a one-page pager holding
 * MessageListFragment, a custom toolbar and a navigation drawer, and switches the toolbar between
 * normal mode and multi-select mode when the list fragment calls UpdateSwitchState and
 * UpdateItemCount. Each create or new intent runs OnCreateThread, which binds views, runs
 * first-run and per-version checks, retries a stored failed purchase, and starts background
 * threads for server sync and the update check; those threads post UI work back through
 * runOnUiThread. The preference counter rate_period_time is shared: InitRateDialog advances it,
 * and showUpdateDialog tests its remainder. Other methods collect SIM and device details into
 * string fields and pack them into a JSON object.
 */
package ir.welratix.hodhod.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.danh32.fontify.TextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.common.AnalyticsEvents;
import ir.welratix.hodhod.common.ContactChangeState;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.classes.theme.ThemeManager;
import ir.welratix.hodhod.classes.theme.model.BackgroundConfig;
import ir.welratix.hodhod.classes.theme.model.ThemeConfig;
import ir.welratix.hodhod.classes.sim.LegacySimInfo;
import ir.welratix.hodhod.classes.purchase.PurchaseHelper;
import ir.welratix.hodhod.classes.changelog.ChangeLogFormatter;
import ir.welratix.hodhod.classes.drawable.HodHodIconDrawable;
import ir.welratix.hodhod.network.api.PurchaseApiException;
import ir.welratix.hodhod.network.api.ServerApi;
import ir.welratix.hodhod.network.api.ServerSync;
import ir.welratix.hodhod.network.util.TokenGenerator;
import ir.welratix.hodhod.network.gcm.RegistrationIntentService;
import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.storage.database.LocalDatabase;
import ir.welratix.hodhod.storage.prefs.AppPreferences;
import ir.welratix.hodhod.storage.prefs.StringPrefs;
import ir.welratix.hodhod.storage.SmsStore;
import ir.welratix.hodhod.ui.dialogs.RateDialog;
import ir.welratix.hodhod.ui.fragments.MessageListFragment;
import ir.welratix.hodhod.ui.fragments.NavigationDrawerFragment;
import ir.welratix.hodhod.ui.fragments.ThreadSync;
import ir.welratix.hodhod.ui.widgets.CustomViewPager;
import ir.welratix.hodhod.util.AddressResolver;
import ir.welratix.hodhod.util.AppVersionHelper;
import ir.welratix.hodhod.util.ForegroundTracker;
import ir.welratix.hodhod.util.NotificationRouter;
import ir.welratix.hodhod.util.SimDbHelper;
import ir.welratix.hodhod.util.StatusBarHelper;
import ir.doorbash.update.downloader.UpdateManager;
import ir.doorbash.update.downloader.UpdateManager.UpdateEvent;
import ir.doorbash.update.downloader.model.UpdateInfo;
import ir.tordazo.blossom.Logger;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreadsActivity extends AppCompatActivity {
    private static final String TAG = "ThreadsActivity";
    FragmentPagerItemAdapter adapter;
    CustomViewPager viewPager;
    /**
     * Strip of tabs bound to viewPager; initToolbarTab keeps it hidden, so only the single message
     * page is reachable.
     */
    SmartTabLayout Toolbar_Tab;
    /**
     * Toolbar action areas. Which are visible depends on MultiSelectStateMode: search and the ad
     * area in normal mode, delete and blacklist in selection mode, and add/view-contact only when
     * exactly one item is selected.
     */
    RelativeLayout RL_T_Search, RL_T_Delete, RL_T_AddToBlackList, RL_T_Home, RL_T_Add_View_Contact, RL_AD_Threads, RL_T_Update;
    ImageView IV_ThreadBCG, IV_T_Home, IV_T_Search, IV_T_Delete, IV_T_AddToBlackList, IV_T_Add_View_Contact, IV_T_HodHodTypo, IV_T_Update;
    /**
     * Public so other classes can change the notification dot; it is cleared in selection mode and
     * reset to the red circle when normal mode returns.
     */
    public ImageView IV_T_Notif;
    Bundle mSavedInstanceState;
    /**
     * Animated home icon shared by the toolbar and drawerFragment.setup; setToolbarColor recolors
     * it for the theme mode.
     */
    HodHodIconDrawable DAD_Home;
    /**
     * Toolbar state: 1 is normal browsing and 2 is multi-select. onBackPressed, the home button
     * and UpdateItemCount branch on it. UpdateSwitchState and SwitchToNormalSelectMode are the
     * only writers.
     */
    public int MultiSelectStateMode = 1;
    public static int Thread_Main_Color;
    SharedPreferences preferences;
    public Toolbar Toolbar;
    public NavigationDrawerFragment drawerFragment;
    public LinearLayout Toolbar_MutliSelectMode;
    /**
     * Single reusable dialog for update notices; showUpdateDialog creates it once and replaces its
     * content on each call, so isShowing checks refer to the same window.
     */
    Dialog mDlg_Message;
    TextView TV_T_Title;
    /**
     * Observer registered with HodHodApp in onResume and unregistered in onPause; OnCreateThread
     * replaces it on every create or new intent.
     */
    HodHodApp.SmsObserver smsThreadObsever;
    /**
     * Monitor that makes concurrent finishFailedPurchase threads run one at a time, so two threads
     * never verify the same stored token together.
     */
    Object lock = new Object();
    private String LOGGER_TAG = "ACT-THREAD-LOGGER";
    public static ProgressDialog ringProgressDialog;

    /**
     * Device and SIM details filled by fillTelephonyData and read by SendSimDataToServer; only
     * three of them start as empty strings, and the rest stay null until fillTelephonyData runs.
     */
    String
            DeviceModel,
            DeviceBrand,
            DeviceSdkVersion,
            IsDualSim,
            Sim1_IMSI,
            Sim2_IMSI,
            Sim1_IMEI,
            Sim2_IMEI,
            Sim1_Active,
            Sim2_Active,
            DualSIMDetectType,
            SecondSIMDetectType,
            DB_SlotName,
            Sim_DB_Values,
            Sim1_DB_ID,
            Sim2_DB_ID,
            SendTypeSim1,
            SendTypeSim2,
            DefaultSim,
            TelephonyInfo = "",
            ISmsInfo = "",
            PhoneServices = "",
            PhoneInfo;

    LegacySimInfo mInfo;
    /**
     * Time the user tapped rate in a RateDialog; CheckForUserRating measures the delay from here
     * to the next resume.
     */
    long ClickRateTimeStamp;

    /**
     * Blink animations for the update button; each one's end listener starts the other, so they
     * loop until HideUpdateButton cancels them.
     */
    Animation FadeIn, FadeOut;

    /**
     * Selectors passed to setToolbarSize: normal gives an 18 text size and small gives 16.
     */
    int TITLE_SIZE_NORMAL = 1, TITLE_SIZE_SMALL = 2;
    float TITLE_SIZE = 0;

    Activity act;

    /**
     * Set from the background update check and read in onResume, where a forced update reopens the
     * install dialog each time the screen returns.
     */
    public boolean forceInstallUpdate = false;
    /**
     * Receiver for update events from the downloader; onDestroy unregisters it and drops the
     * reference.
     */
    UpdateEventListener updateEventListener = new UpdateEventListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for later use; the fragment setup below does not read it.
        mSavedInstanceState = savedInstanceState;
        setContentView(R.layout.act_thread);
        // All screen setup lives in OnCreateThread so onNewIntent can repeat it for a reused
        // activity.
        OnCreateThread(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes a notification tap to its target screen. OnCreateThread skips its own routing for
        // this intent because getIntent() still returns the launch intent, so the route runs once.
        if (intent.getExtras() != null) {
            NotificationRouter.route(getApplicationContext(), intent.getExtras().getString("screen"));
        }
        OnCreateThread(intent);
    }


    /**
     * Decides what to show based on version history in AppPreferences, and needs drawerFragment to
     * be assigned already because it calls drawerFragment.refresh. A fresh install goes to the
     * first-run wizard. The first launch of each new version shows the update wizard when no
     * previous version was recorded, then inserts a changelog message. Finally it records the
     * current version under previous_app_name.
     */
    private void handleAppVersionState() {
        // Check previous version
        String currentVersion = AppVersionHelper.getVersion(getApplicationContext());
        boolean firstRun = AppPreferences.get("First_Run", true);

        if (firstRun) {
            initHodHodApp(currentVersion);
        } else if (!currentVersion.equals("0")) {
            // Per-version flag defaults to true and is cleared at once, so the changelog is added
            // only on the first launch after an update. For example,
            // key_first_run_on_update_ver_1.9.6 goes from absent to false.
            if (AppPreferences.get("key_first_run_on_update_ver_" + currentVersion, true)) {
                AppPreferences.put("key_first_run_on_update_ver_" + currentVersion, false);
                // previous_app_name is written at the end of every call, so the update wizard
                // (request code 1) opens only when no earlier launch recorded a version.
                if (AppPreferences.get("previous_app_name", "").isEmpty()) {
                    Intent intent = new Intent(this, WizardUpdateActivity.class);
                    startActivityForResult(intent, 1);
                }
                // Chooses which changelog resource to insert based on the stored 1.9.0 flag, which
                // defaults to false when it was never written.
                if (!AppPreferences.get("key_first_run_on_update_ver_1.9.0", false)) {
                    addChangeLogMessage1_9_X();
                } else {
                    addChangeLogMessage1_9_0();
                }
                // Refreshes the drawer so it picks up the changelog message just inserted into the
                // store.
                drawerFragment.refresh();
                HodHodApp.getInstance().trackEvent("Update App", AnalyticsEvents.APP_UPDATE, "to 1.9.6");
            }
        }
        // Runs on every launch, fresh installs included, so the next update sees a non-empty
        // previous version.
        AppPreferences.put("previous_app_name", currentVersion);

        // Writes the build flavor once and reports it to analytics only on that first write.
        if (AppPreferences.get("app_flavor", "").isEmpty()) {
            AppPreferences.put("app_flavor", "bazaar");
            HodHodApp.getInstance().trackEvent("flavor", "flavor", "bazaar");
        }
    }

    private void addChangeLogMessage1_9_X() {
        try {
            String changes = getString(R.string.app_update_changes_1_9_X);
            String link = "https://cafebazaar.ir/app/ir.welratix.hodhod/?l=fa";
            String title = "تغییرات نسخه " + AppVersionHelper.getVersion(this) + "\n\n";
            ChangeLogFormatter.Builder builder = ChangeLogFormatter.begin(title + changes);
            builder.setLink(link);
            String body = ChangeLogFormatter.format(builder);
            SmsStore.insert(getApplicationContext(), body, "@HodHod", 1, 0, 0, System.currentTimeMillis());
        } catch (Exception ignord) {
        }
    }


    /**
     * Marks first run done and pre-clears this version's update flag, so the next launch does not
     * also count as an update and show a changelog. It then opens the setup wizard under request
     * code 3333, which onActivityResult handles.
     */
    private void initHodHodApp(String currentVersion) {
        // first run the app
        AppPreferences.put("First_Run", false);
        AppPreferences.put("key_first_run_on_update_ver_" + currentVersion, false);
        HodHodApp.getInstance().trackEvent("Update App", AnalyticsEvents.APP_UPDATE, "new installation 1.9.6");
        Intent intent = new Intent(this, WizardActivity.class);
        startActivityForResult(intent, 3333);
    }

    /**
     * Fills the shared update dialog with the version and change text from info, with buttons that
     * launch the system installer on the downloaded APK. Optional updates show only when
     * rate_period_time is a multiple of 3 or the caller forces it. Forced updates always show,
     * cannot be declined, and close the activity when dismissed. If anything throws, the installer
     * is launched directly.
     */
    public void showUpdateDialog(final UpdateInfo info, boolean forceShow) {
        try {
            if (mDlg_Message == null) {
                mDlg_Message = new Dialog(ThreadsActivity.this);
                mDlg_Message.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            // A new view is inflated on each call so listeners and texts from a previous call
            // never carry over into the reused dialog.
            View v = LayoutInflater.from(this).inflate(R.layout.dlg_message, null);
            mDlg_Message.setContentView(v);
            final TextView tvPositive = (TextView) v.findViewById(R.id.tv_positive);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            TextView tvMessage = (TextView) v.findViewById(R.id.tv_message);
            TextView tvNegative = (TextView) v.findViewById(R.id.tv_negative);
            View separator = v.findViewById(R.id.separator);

            tvTitle.setTextColor(ThemeManager.current().getToolbarColor());
            tvPositive.setTextColor(ThemeManager.current().getToolbarColor());

            tvMessage.setMovementMethod(new ScrollingMovementMethod());

            tvTitle.setText("نسخه :\u200c " + info.version + " رسید!!");

            tvMessage.setText(info.lastChanges);
            tvPositive.setText("نصب کن");
            tvNegative.setText("باشه بعدا");

            tvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDlg_Message.dismiss();
                }
            });
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view6) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The APK path comes from UpdateManager using the file name in info;
                    // FLAG_ACTIVITY_NEW_TASK starts the installer as its own task.
                    intent.setDataAndType(Uri.fromFile(new File(UpdateManager.getApkPath(getApplicationContext(), info.name))), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    mDlg_Message.dismiss();
                }
            });
            if (!info.forceInstall) {

                // For example, with rate_period_time at 6 the dialog appears, and at 7 it stays
                // hidden unless forceShow is true, as it is when the update button is tapped.
                if (AppPreferences.get("rate_period_time", 1) % 3 == 0 || forceShow) {
                    if (!mDlg_Message.isShowing()) {
                        mDlg_Message.show();
                    }
                }
                // Optional updates restore the decline button and remove any finish-on-dismiss
                // listener left by an earlier forced call, because the dialog object is reused.
                mDlg_Message.setCancelable(true);
                tvNegative.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
                mDlg_Message.setOnDismissListener(null);
            } else {
                // When the shared counter is even, a forced update starts the installer at once
                // through the positive button; the dialog is still shown afterward.
                if (AppPreferences.get("rate_period_time", 1) % 2 == 0) {
                    tvPositive.performClick();
                }
                if (!mDlg_Message.isShowing()) {
                    mDlg_Message.show();
                }

                // The listener is attached after show, so the dismiss inside an immediate
                // performClick above does not finish the activity; later dismissals do.
                mDlg_Message.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
                // Prefixes the forced-update notice to the change text already set from
                // info.lastChanges.
                tvMessage.setText("هدهد شما خیلی قدیمی است، لطفا آپدیت را نصب کنید\n" +
                        "امکانات جدید:\n\n" + tvMessage.getText().toString());
                tvNegative.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
                tvPositive.setText("نصب آپدیت");
            }
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(UpdateManager.getApkPath(getApplicationContext(), info.name))), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Runs the update check off the main thread. When auto-update is enabled, it asks
     * UpdateManager to check and download against the current versionCode into the app's external
     * apk folder, then reads the last known update. It shows or hides the toolbar update button on
     * the UI thread accordingly. All exceptions, including a missing external files dir, are
     * swallowed.
     */
    private void initUpdateDownloader() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (AppPreferences.get("enable_auto_update", true)) {
                        boolean via = false;
                        // auto_update_via 1 maps to true; 2, the default, and any other value
                        // leave it false. The flag is passed to UpdateManager.download.
                        if (AppPreferences.get("auto_update_via", 2) == 1) {
                            via = true;
                        } else if (AppPreferences.get("auto_update_via", 2) == 2) {
                            via = false;
                        }

                        // The random query value makes each check URL different; Math.floor on a
                        // double prints with a trailing ".0".
                        String url = "https://updates.example/api/version/check?rand=" + Math.floor(Math.random() * 1000000) + "&flavor=bazaar";
                        String dir = getExternalFilesDir(null).getAbsolutePath() + "/apk";
                        new File(dir).mkdirs();
                        UpdateManager.download(getApplicationContext(), getPackageManager().getPackageInfo(getPackageName(), 0).versionCode, url, "https://dl.updates.example/apk/bazaar-release", dir, via);
                        final UpdateInfo info = UpdateManager.getLastUpdate(getApplicationContext());
                        if (info != null) {
                            forceInstallUpdate = info.forceInstall;
                            ThreadsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showUpdateButton(info);

                                    // Cycles the counter 7, 1, 2, …, 7: the dialog shows only when
                                    // the counter reads 7, so it appears on the first check and
                                    // then on every seventh check with an update available.
                                    if (AppPreferences.get("auto_update_dialog_show_current_time", 7) == 7) {
                                        AppPreferences.put("auto_update_dialog_show_current_time", 1);
                                        showUpdateDialog(info, false);
                                    } else {
                                        AppPreferences.put("auto_update_dialog_show_current_time", AppPreferences.get("auto_update_dialog_show_current_time", 7) + 1);
                                    }
                                }
                            });
                        } else {
                            ThreadsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    HideUpdateButton();
                                }
                            });
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    /**
     * Hides the update button and stops the blink loop. Cancelling both animations keeps an end
     * listener from restarting the other one.
     */
    private void HideUpdateButton() {
        RL_T_Update.setVisibility(View.GONE);
        if (FadeIn != null && FadeOut != null) {
            FadeIn.cancel();
            FadeOut.cancel();
            FadeIn.reset();
            FadeOut.reset();
        }
    }

    /**
     * Shows the update button and starts an endless fade-in/fade-out blink of one second each way.
     * A tap forces the dialog open even when the rate_period_time remainder would suppress it.
     */
    private void showUpdateButton(final UpdateInfo info) {
        RL_T_Update.setVisibility(View.VISIBLE);
        FadeIn = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
        FadeOut = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
        FadeIn.setDuration(1000);
        FadeOut.setDuration(1000);
        RL_T_Update.startAnimation(FadeIn);

        FadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RL_T_Update.startAnimation(FadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        FadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RL_T_Update.startAnimation(FadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        RL_T_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUpdateDialog(info, true);
            }
        });
    }

    /**
     * Turns downloader broadcasts into UI actions. The int extra "event" is an ordinal into
     * UpdateEvent, with 0 as the default. Only a new-version event is handled: an UpdateInfo is
     * rebuilt from the extras and the update dialog is shown on the UI thread.
     */
    public class UpdateEventListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            UpdateEvent event = UpdateEvent.values()[intent.getIntExtra("event", 0)];
            switch (event) {
                case NEW_VERSION_AVAILABE: {
                    final UpdateInfo info = new UpdateInfo(intent.getIntExtra("version", 0)
                            , intent.getBooleanExtra("forceInstall", false)
                            , intent.getStringExtra("lastChanges")
                            , intent.getIntExtra("filesize", 0)
                            , intent.getStringExtra("name")
                            , intent.getStringExtra("md5"));
                    ThreadsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateDialog(info, false);
                        }
                    });
                }
                break;

            }
        }
    }

    /**
     * Does the full screen setup, and is called from both onCreate and onNewIntent, so most steps
     * must tolerate repeats. The pager adapter is created only once. The token is generated only
     * when empty. Each call starts fresh background threads for purchase retry, server sync and
     * the update check. An exception inside the main try is only printed, and the routing, update,
     * version, payment and observer steps after it still run.
     */
    public void OnCreateThread(Intent intent) {
        try {
            // A crash-restart intent carries isCrashed=1; the user then sees a toast saying the
            // app had closed.
            if (intent != null && intent.getExtras() != null && intent.getIntExtra("isCrashed", 0) == 1) {
                Toast.makeText(getApplicationContext(), "متاسفانه هدهد بسته شد. این مشکل در نسخه های بعدی رفع خواهد شد.", Toast.LENGTH_LONG).show();
            }

            preferences = PreferenceManager.getDefaultSharedPreferences(this);

            Toolbar = (Toolbar) findViewById(R.id.main_toolbar);
            viewPager = (CustomViewPager) findViewById(R.id.viewpager);
            IV_ThreadBCG = (ImageView) findViewById(R.id.iv_thread_bcg);

            Toolbar_Tab = (SmartTabLayout) findViewById(R.id.viewpagertab);

            initToolbar();
            InitRateDialog();
            initializeLogger();
            // Closes any popup screen of this app before the main list takes over.
            PopupActivity.finish(getApplicationContext());
            act = this;
            drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.frag_navigation_drawer);
            // Needs Toolbar and DAD_Home, which initToolbar created just above.
            drawerFragment.setup(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
            // The guard keeps a repeated call from onNewIntent from attaching a second adapter;
            // paging stays off because there is only one page.
            if (adapter == null) {
                adapter = new FragmentPagerItemAdapter(
                        getSupportFragmentManager(),
                        FragmentPagerItems.with(this)
                                .add(R.string.tab_sms, MessageListFragment.class)
                                .create());
                viewPager.setAdapter(adapter);
                viewPager.setPagingEnabled(false);
            }
            GCM_Init();
            // Creates a 50-character token once and reuses it on later launches.
            if (StringPrefs.get("token", "").equals("")) {
                StringPrefs.put("token", TokenGenerator.generate(50));
            }
            finishFailedPurchase();

            // Three independent try blocks, so a failure in config fetch or sync does not stop log
            // upload or the local database reset and thread sync that follow.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ServerApi.fetchConfig();

                        ServerSync.sync(getApplicationContext());
                    } catch (Exception e) {
                    }
                    try {
                        ServerApi.sendLogs();
                    } catch (Exception e) {
                    }

                    try {
                        // Clears the local database and closes it before asking the server for new
                        // threads.
                        LocalDatabase database = LocalDatabase.getInstance(getApplicationContext());
                        database.clearAll();
                        database.close();

                        ServerApi.sync(ThreadSync.SyncType.NEW);
                    } catch (Exception e) {

                    }

                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only for the launch intent; intents from onNewIntent were already routed there.
        if (intent == getIntent() && getIntent().getExtras() != null) {
            NotificationRouter.route(getApplicationContext(), getIntent().getExtras().getString("screen"));
        }

        initUpdateDownloader();
        handleAppVersionState();

        PaymentCreditAPI.updateData(getApplicationContext());

        // Created after every setup run; onResume registers whichever instance is current.
        smsThreadObsever = new HodHodApp.SmsObserver(new Handler());
    }


    /**
     * Advances the launch counter rate_period_time and shows the rate dialog when the value before
     * increment matches the scheduled entry in the rate_period_times array. The counter wraps at
     * the array's last value: for example, with 30 as the last value, 29 becomes (29+1)%30 = 0.
     * Each time the dialog is shown, the index moves to the next scheduled value, wrapping to 0
     * after the last one.
     */
    private void InitRateDialog() {
        int[] dataRate = getResources().getIntArray(R.array.rate_period_times);
        int rPt = AppPreferences.get("rate_period_time", 0);
        int indexR = AppPreferences.get("rate_period_time_index", 0);
        int max = dataRate[dataRate.length - 1];
        int value_rate = (AppPreferences.get("rate_period_time", 0) + 1) % max;
        AppPreferences.put("rate_period_time", value_rate);
        // Compares rPt, the value read before the increment, so a launch whose counter equals the
        // scheduled entry shows the dialog even though the stored value has already moved on. The
        // permission flag can turn it off for good.
        if (rPt == dataRate[indexR] && AppPreferences.get("rate_have_permission_to_show", true)) {
            Dialog dialog = new RateDialog(ThreadsActivity.this, true);
            dialog.show();

            // A tap on rate in the dialog sets IsRateClicked; the time is recorded and
            // IsWaitingForRate is set so the next onResume can judge whether the user really
            // visited the rating page.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    if (preferences.getBoolean("IsRateClicked", false)) {
                        ClickRateTimeStamp = System.currentTimeMillis();
                        preferences.edit().putBoolean("IsWaitingForRate", true).apply();
                    }
                }
            });
            int indexR1 = (AppPreferences.get("rate_period_time_index", 0) + 1) % dataRate.length;
            AppPreferences.put("rate_period_time_index", indexR1);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Forces a collection and drops ThemeManager's cached theme when the screen leaves view.
        Runtime.getRuntime().gc();
        ThemeManager.cached = null;
    }

    /**
     * Binds the toolbar views, builds the home drawable, sets the fixed title, and wires the home,
     * search and title taps. initToolbarTab must come last because it needs viewPager, which
     * OnCreateThread binds before calling this.
     */
    private void initToolbar() {

        RL_T_Search = (RelativeLayout) findViewById(R.id.rl_t_search);
        RL_T_Delete = (RelativeLayout) findViewById(R.id.rl_t_delete);
        RL_T_AddToBlackList = (RelativeLayout) findViewById(R.id.rl_t_blacklist);
        RL_T_Home = (RelativeLayout) findViewById(R.id.rl_t_home);
        RL_T_Add_View_Contact = (RelativeLayout) findViewById(R.id.rl_t_view_add_contact);
        RL_AD_Threads = (RelativeLayout) findViewById(R.id.rl_ad);
        RL_T_Update = (RelativeLayout) findViewById(R.id.rl_t_update);


        IV_T_Notif = (ImageView) findViewById(R.id.iv_t_notif);
        IV_T_HodHodTypo = (ImageView) findViewById(R.id.iv_typography);
        IV_T_Home = (ImageView) findViewById(R.id.iv_t_home);
        IV_T_Search = (ImageView) findViewById(R.id.iv_t_search);
        IV_T_Add_View_Contact = (ImageView) findViewById(R.id.iv_t_view_add_contact);
        IV_T_Delete = (ImageView) findViewById(R.id.iv_t_delete);
        IV_T_AddToBlackList = (ImageView) findViewById(R.id.iv_t_blacklist);
        IV_T_Update = (ImageView) findViewById(R.id.iv_t_update);

        TV_T_Title = (TextView) findViewById(R.id.tv_toolbar_title);

        DAD_Home = new HodHodIconDrawable(getResources(), true);


        IV_T_Home.setImageDrawable(DAD_Home);

        setToolbarTitle("هدهد");

        RL_T_Home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In normal mode the home button opens the drawer; in selection mode it shows a
                // close icon, so it re-attaches the drawer and returns to normal mode.
                if (MultiSelectStateMode == 1) {
                    drawerFragment.openDrawer();
                } else if (MultiSelectStateMode == 2) {
                    drawerFragment.setup(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
                    UpdateSwitchState(1);
                }

            }
        });
        RL_T_Search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(i);
                // Zero animations make the search screen replace this one without a transition.
                overridePendingTransition(0, 0);
            }
        });
        TV_T_Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the title opens the rate dialog at any time, using the constructor
                // without the flag that the scheduled launch-counter dialog passes.
                Dialog dialog = new RateDialog(ThreadsActivity.this);
                dialog.show();

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        if (preferences.getBoolean("IsRateClicked", false)) {
                            ClickRateTimeStamp = System.currentTimeMillis();
                            preferences.edit().putBoolean("IsWaitingForRate", true).apply();
                        }
                    }
                });
            }
        });
        initToolbarTab();
    }

    /**
     * Installs a tab factory that labels positions 0 and 1 and colors text and indicator black for
     * theme mode 2 or white for mode 1. The factory returns the TextView rather than the inflated
     * root. The strip stays hidden. setToolbarColor calls this again so the colors follow theme
     * changes.
     */
    private void initToolbarTab() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        Toolbar_Tab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup viewGroup, int position, PagerAdapter pagerAdapter) {
                View view = inflater.inflate(R.layout.tab_indicator, viewGroup, false);
                TextView tv = (TextView) view.findViewById(R.id.tab_text);
                if (position == 0) {
                    tv.setText("پیام");
                } else if (position == 1) {
                    tv.setText("سرویس ها");
                }
                ThemeConfig config = ThemeManager.current();
                if (config.getMode() == 2) {
                    tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
                    Toolbar_Tab.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
                } else if (config.getMode() == 1) {
                    tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
                    Toolbar_Tab.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
                }
                return tv;
            }
        });
        Toolbar_Tab.setViewPager(viewPager);
        Toolbar_Tab.setVisibility(View.GONE);
    }

    /**
     * Reapplies toolbar colors and the list background from the current theme; onResume calls it
     * so changes made in other screens show up.
     */
    private void UpdateAppTheme() {
        ThemeConfig config = ThemeManager.current();

        setToolbarColor(config);
        setBackground();
    }

    private void setToolbarColor(ThemeConfig config) {


        IV_T_Notif.setColorFilter(config.getIconColor());

        // A toolbar color of -1 means none was chosen, so the app's primary color resource is
        // used.
        if (config.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(config.getToolbarColor());
        }
        Toolbar.setVisibility(View.VISIBLE);


        // Mode 2 uses black icons and title for light toolbars; mode 1 uses white. Any other mode
        // leaves the previous tints as they were.
        if (config.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            DAD_Home.setColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_HodHodTypo.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Add_View_Contact.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Delete.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_AddToBlackList.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Update.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (config.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            DAD_Home.setColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_HodHodTypo.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Add_View_Contact.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Delete.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_AddToBlackList.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Update.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // From Lollipop the status bar is drawn by the app and colored by ThemeManager from the
        // toolbar and accent colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepare(this);
            window.setStatusBarColor(ThemeManager.statusBarColor(config.getToolbarColor(), config.getAccentColor(), this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // On M and later, light mode asks for dark status-bar icons; other modes clear every
            // system UI flag by passing 0.
            if (ThemeManager.current().getMode() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
        initToolbarTab();
    }


    private void initializeLogger() {
    }


    /**
     * Retries server verification of a purchase saved as failed. On success it shows the received
     * count and clears the saved token, payload and sku. If the server answers "not valid" or
     * "expired" it clears them too, since retrying cannot help. Any other failure leaves them
     * saved and asks PurchaseHelper to retry on the UI thread. Each OnCreateThread starts one such
     * thread.
     */
    public void finishFailedPurchase() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    String token = StringPrefs.get("failed_purchase_token", "");
                    // An empty token means nothing is pending, so the thread ends without a
                    // network call.
                    if (!token.equals("")) {
                        final String payload = StringPrefs.get("failed_purchase_payload", "");
                        String sku = StringPrefs.get("failed_purchase_sku", "");

                        try {
                            final int count = ServerApi.verifyPurchase(sku, token, payload);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), count + " هدهد دریافت شدند.", Toast.LENGTH_LONG).show();
                                }
                            });

                            StringPrefs.put("failed_purchase_payload", "");
                            StringPrefs.put("failed_purchase_sku", "");
                            StringPrefs.put("failed_purchase_token", "");
                        } catch (PurchaseApiException pae) {
                            if (pae.code.equals("not valid") || pae.code.equals("expired")) {
                                StringPrefs.put("failed_purchase_payload", "");
                                StringPrefs.put("failed_purchase_sku", "");
                                StringPrefs.put("failed_purchase_token", "");
                            } else {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PurchaseHelper.retry(getApplicationContext());

                                        }
                                    });
                                } catch (Exception ignord) {
                                }
                            }
                        } catch (Exception ex) {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PurchaseHelper.retry(getApplicationContext());

                                    }
                                });
                            } catch (Exception ignord) {
                            }
                        }

                    }
                }
            }
        }).start();
    }

    /**
     * Starts the push registration service only when Google Play services reports SUCCESS on this
     * device.
     */
    public void GCM_Init() {
        if (checkPlayServices()) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    /**
     * Any result other than ConnectionResult.SUCCESS, including updating or missing services,
     * counts as unavailable.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(ThreadsActivity.this);
        if (resultCode != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Releases the shared purchase helper and clears the static reference so a later
            // screen builds a fresh one.
            if (PurchaseHelper.instance != null) {
                PurchaseHelper.instance.release();
                PurchaseHelper.instance = null;
            }
        } catch (Exception ignord) {
        }
        try {
            // Unregistering a receiver that is not registered throws, so the failure is ignored
            // and the field is cleared anyway.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateEventListener);
        } catch (Exception ignord) {
        }
        updateEventListener = null;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111: a child that returns OK with Key "finish" closes this screen as well; a missing
        // extra lands in the empty catch.
        if (requestCode == 1111) {
            try {
                if (resultCode == RESULT_OK && data.getExtras().getString("Key").equals("finish")) {
                    finish();
                }
            } catch (Exception e) {
            }


        } else if (requestCode == 3333) {
            if (resultCode == RESULT_OK) {
                drawerFragment.reload();
                drawerFragment.updateCounts();
            }
            if (PurchaseHelper.instance == null) {

            }
        } else if (requestCode == 1010) {
            if (resultCode == 10) {
                finish();

            }
        } else if (requestCode == 1231 && resultCode == RESULT_OK) {
            ContactChangeState.changed = true;
            AddressResolver.refresh(getContentResolver());
            Log.d("Contact", "Contact had been changed!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so SMS changes are observed only
        // while this screen is in front.
        HodHodApp.getInstance().registerObserver(smsThreadObsever, true, getClass().getSimpleName());
        setPopUpState(true);
        HodHodApp.setEasterEggSettingForActivty(this);
        ForegroundTracker.activityResumed(this);
        UpdateAppTheme();

        // Must run after onResume so the time spent outside the app since the rate tap is
        // measured.
        CheckForUserRating();


        // A forced update reopens its non-dismissable dialog on every return, so the user cannot
        // continue with an outdated version.
        if (forceInstallUpdate) {
            try {
                UpdateInfo info = UpdateManager.getLastUpdate(this);
                if (info != null) {
                    showUpdateDialog(info, false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Judges a pending rating by time away: 3000 ms or more since the rate tap counts as rated
     * (is_user_rated=1); less is treated as a failed attempt (0) and a retry toast is shown. For
     * example, a return 1200 ms after the tap stores 0. The waiting flag is cleared either way, so
     * each tap is judged once.
     */
    private void CheckForUserRating() {
        if (preferences.getBoolean("IsWaitingForRate", false)) {
            if (System.currentTimeMillis() - ClickRateTimeStamp >= 3000L) {
                AppPreferences.put("is_user_rated", 1);

            } else {
                AppPreferences.put("is_user_rated", 0);
                Toast.makeText(ThreadsActivity.this, "به نظر میاد که نظر شما به درستی ثبت نشده است، دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
            }
            preferences.edit().putBoolean("IsWaitingForRate", false).apply();
        }
    }


    /**
     * Scans every installed application for an exact package-name match; the cost grows with the
     * number of installed apps.
     */
    public boolean isPackageExisted(String targetPackage) {
        List<ApplicationInfo> packages;
        PackageManager pm;

        pm = getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage))
                return true;
        }
        return false;
    }


    private void setToolbarTitle(String title) {
        // Clears the activity title so only the custom TextView shows a title in the toolbar.
        setTitle("");
        TV_T_Title.setText(title);
    }

    /**
     * Values other than the two selectors leave the size unchanged; the sizes use the TextView
     * default unit.
     */
    private void setToolbarSize(int i) {
        if (i == TITLE_SIZE_NORMAL) {
            TV_T_Title.setTextSize(18);
        } else if (i == TITLE_SIZE_SMALL) {
            TV_T_Title.setTextSize(16);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the list's selection mode on every back press before handling drawer or mode.
        if (adapter != null) {
            MessageListFragment f = (MessageListFragment) adapter.getPage(0);
            f.exitSelectMode();
        }

        // Priority: close an open drawer first; in normal mode send the task to the background so
        // the activity stays alive; in selection mode go back to normal mode.
        if (drawerFragment.isDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else if (MultiSelectStateMode == 1) {
            moveTaskToBack(true);

        } else if (MultiSelectStateMode == 2) {

            SwitchToNormalSelectMode();
        }
    }


    /**
     * Reapplies the background and asks the list page to restyle itself; the adapter must already
     * exist.
     */
    public void Toggle_Night_Mode() {
        setBackground();
        MessageListFragment f = (MessageListFragment) adapter.getPage(0);
        f.refreshTheme();
    }

    /**
     * ui_mode2 picks the background: 1 is always the dark blue-grey color, 0 is the user's
     * background, 2 follows ThemeManager.isNightMode. Any other value leaves the current
     * background.
     */
    private void setBackground() {
        if (AppPreferences.get("ui_mode2", 0) == 1) {
            IV_ThreadBCG.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
        } else if (AppPreferences.get("ui_mode2", 0) == 0) {
            setThreadBackground();
        } else if (AppPreferences.get("ui_mode2", 0) == 2) {
            if (ThemeManager.isNightMode()) {
                IV_ThreadBCG.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
            } else {
                setThreadBackground();
            }
        }
    }

    /**
     * Reads the background choice stored as JSON with a path and a mode, falling back to
     * ThemeManager's default. An existing file is shown as an image, and file names starting with
     * "r-" are stretched with FIT_XY and then adjusted by ThemeManager.applyFitFix. A path
     * containing "#" is parsed as a color. Anything else gets a fixed light color. Malformed JSON
     * is only printed.
     */
    private void setThreadBackground() {
        try {
            JSONObject object = new JSONObject(AppPreferences.get("addr_thread_background", ThemeManager.defaultBackgroundJson(2)));
            final BackgroundConfig config = new BackgroundConfig(
                    object.getString(BackgroundConfig.KEY_PATH),
                    object.getInt(BackgroundConfig.KEY_MODE)
            );
            File file = new File(config.getPath());
            if (file.exists()) {
                IV_ThreadBCG.setImageURI(Uri.parse(config.getPath()));
                if (file.getName().startsWith("r-")) {
                    IV_ThreadBCG.setScaleType(ImageView.ScaleType.FIT_XY);
                    ThemeManager.applyFitFix(IV_ThreadBCG);
                }
            } else if (config.getPath().contains("#")) {
                IV_ThreadBCG.setImageDrawable(new ColorDrawable(Color.parseColor(config.getPath())));
            } else {
                IV_ThreadBCG.setImageDrawable(new ColorDrawable(Color.parseColor("#fffafafa")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the toolbar to normal mode, like UpdateSwitchState(1), but sets the mode flag first
     * and tells the list to leave selection only when its page is current.
     */
    public void SwitchToNormalSelectMode() {

        MultiSelectStateMode = 1;
        drawerFragment.setup(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
        setToolbarTitle("هدهد");
        setToolbarSize(TITLE_SIZE_NORMAL);
        viewPager.setPagingEnabled(false);
        drawerFragment.setup(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
        IV_T_Home.setImageDrawable(DAD_Home);
        RL_T_Search.setVisibility(View.VISIBLE);
        RL_T_Delete.setVisibility(View.GONE);
        RL_T_Add_View_Contact.setVisibility(View.GONE);
        RL_AD_Threads.setVisibility(View.VISIBLE);
        IV_T_Notif.setImageResource(R.drawable.circle_red);
        IV_T_Notif.setColorFilter(ThemeManager.current().getIconColor());
        RL_T_AddToBlackList.setVisibility(View.GONE);

        if (viewPager.getCurrentItem() == 0) {
            MessageListFragment f = (MessageListFragment) adapter.getPage(0);
            f.exitSelectMode();
        }
    }


    /**
     * Last selection size reported by MessageListFragment; the delete and blacklist listeners read
     * it when tapped, not when they are created.
     */
    int SelectedItemCount = 1;

    /**
     * Gathers SIM and device details from LegacySimInfo, SimDbHelper and Build into the string
     * fields. The two detect types start as "Unknown" and keep that value when no known constant
     * matches. The default SIM is stored one-based, so slot 0 becomes "1". This must run before
     * SendSimDataToServer.
     */
    private void fillTelephonyData() {

        LegacySimInfo info = new LegacySimInfo(getApplicationContext());
        // Placeholder IDs that are overwritten below from SimDbHelper.
        Sim1_DB_ID = "0";
        Sim2_DB_ID = "1";
        DualSIMDetectType = "Unknown";
        SecondSIMDetectType = "Unknown";
        TelephonyInfo = info.getTelephonyInfo(getApplicationContext());
        ISmsInfo = SimDbHelper.getSmsInfo();
        PhoneServices = SimDbHelper.getServiceInfo();
        if (info.isDualSim()) {
            IsDualSim = "Yes";
        } else {
            IsDualSim = "No";
        }

        if (info.detectType == LegacySimInfo.DETECT_BY_IMEI) {
            DualSIMDetectType = "Detect by IMEI";
        } else if (info.detectType == LegacySimInfo.DETECT_BY_IMSI) {
            DualSIMDetectType = "Detect by IMSI";
        } else if (info.detectType == LegacySimInfo.DETECT_BY_EXCEPTION) {
            DualSIMDetectType = "Detect by Exception";
        } else if (info.detectType == LegacySimInfo.DETECT_BY_MANUAL) {
            DualSIMDetectType = "Detect by Manual";
        }

        if (info.secondDetectType == LegacySimInfo.DETECT_BY_IMSI) {
            SecondSIMDetectType = "Detect by IMSI";
        } else if (info.secondDetectType == LegacySimInfo.DETECT_BY_EXCEPTION) {
            SecondSIMDetectType = "Detect by Exception";
        } else if (info.secondDetectType == LegacySimInfo.DETECT_BY_MANUAL) {
            SecondSIMDetectType = "Detect by Manual";
        }

        Sim1_DB_ID = "" + SimDbHelper.getDbId(getApplicationContext(), 0);
        Sim2_DB_ID = "" + SimDbHelper.getDbId(getApplicationContext(), 1);

        Sim1_IMEI = info.getImei(0);
        Sim2_IMEI = info.getImei(1);
        Sim1_IMSI = info.getImsi(0);
        Sim2_IMSI = info.getImsi(1);
        Sim_DB_Values = SimDbHelper.getDbValues(getApplicationContext());
        if (info.isSim1Active()) {
            Sim1_Active = "Active";
        } else {
            Sim1_Active = "InActive";
        }
        if (info.isSim2Active()) {
            Sim2_Active = "Active";
        } else {
            Sim2_Active = "InActive";
        }
        DefaultSim = String.valueOf(info.getDefaultSlot() + 1);

        SendTypeSim1 = SimDbHelper.getSendType(0);
        SendTypeSim2 = SimDbHelper.getSendType(1);

        DB_SlotName = SimDbHelper.getSlotName(getApplicationContext());
        DeviceBrand = Build.BRAND;
        DeviceModel = Build.MODEL;
        DeviceSdkVersion = "" + Build.VERSION.SDK_INT;

    }

    /**
     * Copies the fields from fillTelephonyData into a JSON object and hands it to Logger.i under
     * "device_services". sim_db_values is added only when non-empty; its isEmpty call requires
     * fillTelephonyData to have run first.
     */
    public void SendSimDataToServer() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("device_brand", DeviceBrand);
            obj.put("device_model", DeviceModel);
            obj.put("device_sdk_version", DeviceSdkVersion);
            obj.put("is_dual_sim", IsDualSim);
            obj.put("sim1_imsi", Sim1_IMSI);
            obj.put("sim1_imei", Sim1_IMEI);
            obj.put("sim2_imsi", Sim2_IMSI);
            obj.put("sim2_imei", Sim2_IMEI);
            obj.put("sim1_active", Sim1_Active);
            obj.put("sim2_active", Sim2_Active);
            if (!Sim_DB_Values.isEmpty()) {
                obj.put("sim_db_values", Sim_DB_Values);
            }
            obj.put("sim1_db_id", Sim1_DB_ID);
            obj.put("sim2_db_id", Sim2_DB_ID);
            obj.put("send_type_sim1", SendTypeSim1);
            obj.put("send_type_sim2", SendTypeSim2);
            obj.put("default_sim", DefaultSim);
            obj.put("db_slot_name", DB_SlotName);
            obj.put("dual_sim_detect_type", DualSIMDetectType);
            obj.put("second_sim_detect_type", SecondSIMDetectType);
            obj.put("telephony_info", TelephonyInfo);
            obj.put("send_info", ISmsInfo);
            obj.put("device_services", PhoneServices);
            Logger.i(obj, "device_services");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the observer is active only while the screen
        // is in front.
        HodHodApp.getInstance().unregisterObserver(smsThreadObsever, "ThreadsActivity-onPause");
        ForegroundTracker.activityPaused();
        // Order matters only for setPopUpState, which checks whether the screen is still on.
        setPopUpState(false);

    }

    /**
     * Switches the toolbar between normal (1) and selection (2) mode. Selection mode shows a close
     * icon, the delete and blacklist buttons and the initial title "1 item selected", and hides
     * search, the ad area and the notification dot. The mode is stored last, so an exception
     * leaves the previous mode; other TYPE values are stored without any toolbar change.
     */
    public void UpdateSwitchState(int TYPE) {
        try {

            if (TYPE == 1) {
                setToolbarTitle("هدهد");
                setToolbarSize(TITLE_SIZE_NORMAL);
                viewPager.setPagingEnabled(false);
                drawerFragment.setup(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
                IV_T_Home.setImageDrawable(DAD_Home);
                RL_T_Search.setVisibility(View.VISIBLE);
                IV_T_Notif.setImageResource(R.drawable.circle_red);
                IV_T_Notif.setColorFilter(ThemeManager.current().getIconColor());
                RL_T_Delete.setVisibility(View.GONE);
                RL_T_Add_View_Contact.setVisibility(View.GONE);
                RL_AD_Threads.setVisibility(View.VISIBLE);
                RL_T_AddToBlackList.setVisibility(View.GONE);
                MessageListFragment f = (MessageListFragment) adapter.getPage(0);
                f.exitSelectMode();

            } else if (TYPE == 2) {
                setToolbarTitle("1 آیتم انتخاب شد");
                setToolbarSize(TITLE_SIZE_SMALL);
                viewPager.setPagingEnabled(false);
                IV_T_Home.setImageResource(R.drawable.ic_menu_x);
                RL_T_Search.setVisibility(View.GONE);
                // Resource 0 clears the image, hiding the dot while selecting.
                IV_T_Notif.setImageResource(0);
                RL_T_Delete.setVisibility(View.VISIBLE);
                RL_T_AddToBlackList.setVisibility(View.VISIBLE);
                RL_AD_Threads.setVisibility(View.GONE);
                RL_T_AddToBlackList.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        MessageListFragment f = (MessageListFragment) adapter.getPage(0);
                        f.addToBlackList(SelectedItemCount);

                    }
                });
                RL_T_Delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MessageListFragment f = (MessageListFragment) adapter.getPage(0);
                        f.deleteSelected(SelectedItemCount);
                    }
                });
            }
            MultiSelectStateMode = TYPE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the list as the selection changes: stores the count, updates the title in
     * selection mode, and configures the contact button only for a single selection.
     */
    public void UpdateItemCount(int SelectedItemCounterValue) {
        SelectedItemCount = SelectedItemCounterValue;
        if (MultiSelectStateMode == 2) {
            setToolbarTitle(SelectedItemCount + " آیتم انتخاب شد");
        }
        // For one selected item, finds the first entry in MessageListFragment.selectedItems marked
        // selected and looks up its address through PhoneLookup. A matching contact shows
        // view-contact; no match, or a failed query, shows add-contact prefilled with the number
        // as a mobile phone.
        if (SelectedItemCounterValue == 1) {
            RL_T_Add_View_Contact.setVisibility(View.VISIBLE);
            for (int i = 0; i < MessageListFragment.selectedItems.size(); i++) {
                if (MessageListFragment.selectedItems.get(i).selected) {
                    final String s = MessageListFragment.selectedItems.get(i).getAddress();
                    Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(s));
                    String[] columns = new String[]{
                            ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID};

                    String CID = "";

                    try {
                        Cursor cursor;
                        cursor = getContentResolver().query(uri, columns, null, null, null);
                        if (cursor != null) {
                            // Only the first matching row is used; when a number matches several
                            // contacts, the first ID wins.
                            if (cursor.moveToNext()) {

                                CID = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                            } else {
                                CID = "";
                            }
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (CID != null && CID.trim().length() > 0) {
                        IV_T_Add_View_Contact.setImageResource(R.drawable.ic_view_contact);

                        final String contactId = CID;
                        RL_T_Add_View_Contact.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId));
                                // Request 1231 lets onActivityResult refresh cached contact names
                                // after the user edits the contact.
                                startActivityForResult(intent, 1231);
                                SwitchToNormalSelectMode();
                            }
                        });
                    } else {
                        IV_T_Add_View_Contact.setImageResource(R.drawable.ic_add_contact);
                        RL_T_Add_View_Contact.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                intent.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, s);
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                                startActivity(intent);
                                SwitchToNormalSelectMode();
                            }
                        });
                    }
                    // Stops after the first selected item; with a count of 1 there is only one.
                    break;
                }
            }
        } else {
            RL_T_Add_View_Contact.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps HodHodApp.IsInThreadOrConversation true while this screen is visible. On pause it is
     * cleared only when the screen is still on, so a pause caused by the screen turning off leaves
     * the flag set. Before API 22 the older isScreenOn call is used.
     */
    private void setPopUpState(boolean isInThread) {
        if (isInThread) {
            HodHodApp.IsInThreadOrConversation = true;
        } else {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            boolean isScreenOn;
            if (android.os.Build.VERSION.SDK_INT < 22) {
                isScreenOn = pm.isScreenOn();
            } else {
                isScreenOn = pm.isInteractive();
            }
            if (isScreenOn) {
                HodHodApp.IsInThreadOrConversation = false;
            }
        }
    }

    public void addChangeLogMessage() {
    }

    /**
     * Same as addChangeLogMessage1_9_X but uses the 1_9_0 change text; handleAppVersionState picks
     * it when the 1.9.0 flag is stored true.
     */
    private void addChangeLogMessage1_9_0() {
        try {
            String changes = getString(R.string.app_update_changes_1_9_0);
            String link = "https://cafebazaar.ir/app/ir.welratix.hodhod/?l=fa";
            String title = "تغییرات نسخه " + AppVersionHelper.getVersion(this) + "\n\n";
            ChangeLogFormatter.Builder builder = ChangeLogFormatter.begin(title + changes);
            builder.setLink(link);

            String body = ChangeLogFormatter.format(builder);

            SmsStore.insert(getApplicationContext(), body, "@HodHod", 1, 0, 0, System.currentTimeMillis());
        } catch (Exception ignord) {
        }
    }
}
