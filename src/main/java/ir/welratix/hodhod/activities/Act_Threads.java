package ir.welratix.hodhod.activities;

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
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.billing.BillingHelper;
import ir.welratix.hodhod.classes.BackgroundConfig;
import ir.welratix.hodhod.classes.ChangeLogFormatter;
import ir.welratix.hodhod.classes.DataSyncer;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.CustomViewPager;
import ir.welratix.hodhod.customViews.DrawerOffsetListener;
import ir.welratix.hodhod.database.DatabaseHelper;
import ir.welratix.hodhod.device.ForegroundTracker;
import ir.welratix.hodhod.device.sim.DualSimInfo;
import ir.welratix.hodhod.device.sim.SimSmsSender;
import ir.welratix.hodhod.dialogs.RateAppDialog;
import ir.welratix.hodhod.fragments.ContactCache;
import ir.welratix.hodhod.fragments.Frag_NavigationDrawer;
import ir.welratix.hodhod.fragments.SyncType;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.SimUtils;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.network.api.ApiException;
import ir.welratix.hodhod.network.api.BankApi;
import ir.welratix.hodhod.network.gcm.NotificationRouter;
import ir.welratix.hodhod.network.gcm.RegistrationIntentService;
import ir.welratix.hodhod.network.profilepic.ProfilePicHandler;
import ir.welratix.hodhod.network.util.RandomStringUtil;
import ir.welratix.hodhod.settings.Preferences;
import ir.welratix.hodhod.settings.UserPrefs;
import ir.doorbash.update.downloader.UpdateDownloader;
import ir.doorbash.update.downloader.model.UpdateInfo;
import ir.tordazo.blossom.Logger;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_Threads extends AppCompatActivity {

    private String LOGGER_TAG = "ACT-THREAD-LOGGER";
    private static final String TAG = "Act_Threads";
    public Frag_NavigationDrawer drawerFragment;
    DualSimInfo mInfo;

    FragmentPagerItemAdapter adapter;
    CustomViewPager viewPager;
    SmartTabLayout Toolbar_Tab;
    Animation FadeIn, FadeOut;
    Activity act;
    // Dialogs
    public Toolbar Toolbar;
    Dialog mDlg_Message;
    public static ProgressDialog ringProgressDialog;

    // Custom Toolbar
    ImageView IV_T_Notif, IV_T_Home, IV_ThreadBCG, IV_T_Search, IV_T_Add_View_Contact, IV_T_Delete, IV_T_AddToBlackList, IV_T_Update, IV_T_HodHodTypo;
    RelativeLayout RL_T_Home, RL_T_Search, RL_T_Add_View_Contact, RL_T_Delete, RL_T_AddToBlackList, RL_T_Update;
    com.danh32.fontify.TextView TV_T_Title;
    public LinearLayout Toolbar_MutliSelectMode;
    DrawerOffsetListener DAD_Home;

    // Rate DIalog
    long ClickRateTimeStamp;
    SharedPreferences preferences;
    Bundle mSavedInstanceState;
    public static int Thread_Main_Color;

    public int MultiSelectStateMode = 1;
    Object lock = new Object();

    int TITLE_SIZE_NORMAL = 1;
    int TITLE_SIZE_SMALL = 2;
    float TITLE_SIZE = 0.0F;


    @Override
    public void onCreate(Bundle s) {
        super.onCreate(s);
        mSavedInstanceState = s;
        UserPrefs.init(getApplicationContext());
        Preferences.init(getApplicationContext());
        BankApi.init(getApplicationContext());
        handleAppVersionState();
        if (getIntent().getIntExtra("isCrashed", 0) == 1) {
            Toast.makeText(getApplicationContext(), "متاسفانه هدهد بسته شد. این مشکل در نسخه های بعدی رفع خواهد شد.", Toast.LENGTH_LONG).show();
        }
        OnCreateThread();
    }

    private void handleAppVersionState() {
        String version = StatusBarHelper.getAppVersion(getApplicationContext());
        if (Preferences.get("First_Run", true)) {
            initHodHodApp(version);
        } else {
            if (!version.equals("0")) {
                if (Preferences.get("key_first_run_on_update_ver_" + version, true)) {
                    Preferences.put("key_first_run_on_update_ver_" + version, false);
                    if (!Preferences.get("key_first_run_on_update_ver_" + "1.7.0", true)) {
                        addChangeLogMessage();
                        App_HodHod.getInstance().trackEvent("Update App", AnalyticsConstants.CATEGORY, " to " + version);
                    }
                    if (Preferences.get("key_first_run_on_update_ver_" + "1.7.0", true)) {
                        addChangeLogMessage1_7_0();
                        startActivityForResult(new Intent(this, Act_Wizard_Update.class), 1);
                        App_HodHod.getInstance().trackEvent("Update App", AnalyticsConstants.CATEGORY, " from 1.7.0 to " + version);
                    }

                }
            }
        }
        Preferences.put("previous_app_name", version);
        if (Preferences.get("app_flavor", "").isEmpty()) {
            Preferences.put("app_flavor", "myket");
            App_HodHod.getInstance().trackEvent("flavor", "flavor", "myket");
        }

    }

    private void initHodHodApp(String version) {
        Preferences.put("First_Run", false);
        Preferences.put("key_first_run_on_update_ver_" + version, false);
        App_HodHod.getInstance().trackEvent("Update App", AnalyticsConstants.CATEGORY, "new installation 1.7.3");
        startActivityForResult(new Intent(this, Act_Wizard.class), 3333);
    }

    public void showUpdateDialog(final UpdateInfo update) {
        if (mDlg_Message == null) {
            mDlg_Message = new Dialog(this);
            mDlg_Message.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dlg_message, null);
        mDlg_Message.setContentView(view);
        TextView tv_positive = (TextView) view.findViewById(R.id.tv_positive);
        TextView tv_caption = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_negative = (TextView) view.findViewById(R.id.tv_negative);
        View seprator = view.findViewById(R.id.seprator);

        tv_caption.setTextColor(ThemeManager.getCurrentTheme().getToolbarColor());
        tv_positive.setTextColor(ThemeManager.getCurrentTheme().getToolbarColor());

        tv_text.setMovementMethod(new ScrollingMovementMethod());

        tv_caption.setText("نسخه :\u200c " + update.name + " رسید!!");
        tv_text.setText(update.lastChanges);

        tv_positive.setText("نصب کن");
        tv_negative.setText("باشه بعدا");

        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDlg_Message.dismiss();
            }
        });

        tv_positive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.fromFile(new File(UpdateDownloader.getApkPath(getApplicationContext(), update.version))), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                mDlg_Message.dismiss();
            }

        });

        if (!update.forceInstall) {
            if ((Preferences.get("rate_period_time", 1) % 3) == 0) {
                if (!mDlg_Message.isShowing()) {
                    mDlg_Message.show();
                }
            }
            mDlg_Message.setCancelable(true);
            tv_negative.setVisibility(View.VISIBLE);
            seprator.setVisibility(View.VISIBLE);
            mDlg_Message.setOnDismissListener(null);
        } else {
            if (!mDlg_Message.isShowing()) {
                mDlg_Message.show();
            }
            mDlg_Message.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            tv_text.setText("هدهد شما خیلی قدیمی است، لطفا آپدیت را نصب کنید\n" + "امکانات جدید:\n\n" + tv_text.getText().toString());
            tv_negative.setVisibility(View.GONE);
            seprator.setVisibility(View.GONE);
            tv_positive.setText("نصب آپدیت");
        }
    }

    public boolean forceInstallUpdate = false;
    UpdateEventListener updateEventListener = new UpdateEventListener();

    public class UpdateEventListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final UpdateDownloader.Event event = UpdateDownloader.Event.values()[intent.getIntExtra("event", 0)];

            switch (event) {
                case NEW_VERSION_AVAILABE:
                    final UpdateInfo update = new UpdateInfo(intent.getIntExtra("version", 0), intent.getBooleanExtra("forceInstall", false), intent.getStringExtra("lastChanges"), intent.getIntExtra("filesize", 0), intent.getStringExtra("name"), intent.getStringExtra("md5"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateDialog(update);
                        }
                    });
                    break;
            }
        }
    }

    private void initUpdateDownloader() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean wifiOnly = false;
                    if (Preferences.get("enable_auto_update", true)) {
                        if (Preferences.get("auto_update_via", 1) == 1) {
                            wifiOnly = true;
                        } else if (Preferences.get("auto_update_via", 1) == 2) {
                            wifiOnly = false;
                        }
                        String url = "https://updates.example/api/version/check" + "?rand=" + Math.floor(Math.random() * 1000000) + "&flavor=" + "myket";
                        String folder = getExternalFilesDir(null).getAbsolutePath() + "/apk";
                        new File(folder).mkdirs();
                        UpdateDownloader.checkForUpdate(getApplicationContext(), getPackageManager().getPackageInfo(getPackageName(), 0).versionCode, url, "https://dl.updates.example/apk/myket-release", folder, wifiOnly);
                        final UpdateInfo update = UpdateDownloader.getAvailableUpdate(getApplicationContext());

                        if (update != null) {
                            forceInstallUpdate = update.forceInstall;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showUpdateButton(update);
                                    if (Preferences.get("auto_update_dialog_show_current_time", 7) == 7) {
                                        Preferences.put("auto_update_dialog_show_current_time", 1);
                                        showUpdateDialog(update);
                                    } else {
                                        Preferences.put("auto_update_dialog_show_current_time", (Preferences.get("auto_update_dialog_show_current_time", 7) + 1));
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    HideUpdateButton();
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        }).start();
    }

    private void HideUpdateButton() {
        RL_T_Update.setVisibility(View.GONE);
        if (FadeIn != null && FadeOut != null) {
            FadeIn.cancel();
            FadeOut.cancel();
            FadeIn.reset();
            FadeOut.reset();
        }
    }

    private void showUpdateButton(final UpdateInfo update) {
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
                showUpdateDialog(update);
            }
        });
    }

    public void OnCreateThread() {
        try {
            // View add to Root Activity
            setContentView(R.layout.act_thread);
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Init Components
            Toolbar = (Toolbar) findViewById(R.id.main_toolbar);
            viewPager = (CustomViewPager) findViewById(R.id.viewpager);
            IV_ThreadBCG = (ImageView) findViewById(R.id.iv_thread_bcg);
            Toolbar_Tab = (SmartTabLayout) findViewById(R.id.viewpagertab);

            initToolbar();
            InitRateDialog();
            initializeLogger();
            act = this;
            drawerFragment = (Frag_NavigationDrawer) getSupportFragmentManager().findFragmentById(R.id.frag_navigation_drawer);
            drawerFragment.setupDrawer(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);

            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this).add(R.string.tab_sms, ContactCache.class).create()
            );


            viewPager.setAdapter(adapter);
            viewPager.setPagingEnabled(false);

            // GCM & Other App PreLoads
            GCM_Init();

            if (UserPrefs.get("token", "").equals("")) {
                UserPrefs.put("token", RandomStringUtil.generate(50));
            }
            finishFailedPurchase();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        BankApi.fetchPurchases();
                        DataSyncer.syncAll(getApplicationContext());
                    } catch (Exception ignored) {
                    }
                    try {
                        BankApi.retryPending();
                    } catch (Exception ignored) {
                    }
                    try {
                        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(getApplicationContext());
                        databaseHelper.cleanOld();
                        databaseHelper.close();
                        BankApi.sync(SyncType.Mode.NEW);
                    } catch (Exception ignored) {}
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (getIntent().getExtras() != null) {
            String newScreen = getIntent().getExtras().getString("screen");
            NotificationRouter.route(getApplicationContext(), newScreen);
        }
        initUpdateDownloader();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            String newScreen = intent.getExtras().getString("screen");
            NotificationRouter.route(getApplicationContext(), newScreen);
        }
    }

    private void InitRateDialog() {
        int[] rate_period_times = getResources().getIntArray(R.array.rate_period_times);
        int rateTime = Preferences.get("rate_period_time", 0);
        int rateIndex = Preferences.get("rate_period_time_index", 0);
        Preferences.put("rate_period_time", (Preferences.get("rate_period_time", 0) + 1) % rate_period_times[rate_period_times.length - 1]);
        if (rateTime == rate_period_times[rateIndex] && Preferences.get("rate_have_permission_to_show", true)) {
            final Dialog dlg = new RateAppDialog(Act_Threads.this, true);
            dlg.show();
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    if (preferences.getBoolean("IsRateClicked", false)) {
                        ClickRateTimeStamp = System.currentTimeMillis();
                        preferences.edit().putBoolean("IsWaitingForRate", true).apply();
                    }
                }
            });
            Preferences.put("rate_period_time_index", (Preferences.get("rate_period_time_index", 0) + 1) % rate_period_times.length);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Runtime.getRuntime().gc();
        ThemeManager.cachedTheme = null;
    }

    private void initToolbar() {
        RL_T_Search = (RelativeLayout) findViewById(R.id.rl_t_search);
        RL_T_Delete = (RelativeLayout) findViewById(R.id.rl_t_delete);
        RL_T_AddToBlackList = (RelativeLayout) findViewById(R.id.rl_t_blacklist);
        RL_T_Home = (RelativeLayout) findViewById(R.id.rl_t_home);
        RL_T_Add_View_Contact = (RelativeLayout) findViewById(R.id.rl_t_view_add_contact);
        RL_T_Update = (RelativeLayout) findViewById(R.id.rl_t_update);

        IV_T_Notif = (ImageView) findViewById(R.id.iv_t_notif);
        IV_T_HodHodTypo = (ImageView) findViewById(R.id.iv_typography);
        IV_T_Home = (ImageView) findViewById(R.id.iv_t_home);
        IV_T_Search = (ImageView) findViewById(R.id.iv_t_search);
        IV_T_Add_View_Contact = (ImageView) findViewById(R.id.iv_t_view_add_contact);
        IV_T_Delete = (ImageView) findViewById(R.id.iv_t_delete);
        IV_T_AddToBlackList = (ImageView) findViewById(R.id.iv_t_blacklist);
        IV_T_Update = (ImageView) findViewById(R.id.iv_t_update);

        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);

        DAD_Home = new DrawerOffsetListener(getResources(), true);
        IV_T_Home.setImageDrawable(DAD_Home);
        setToolbarTitle("هدهد");
        RL_T_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MultiSelectStateMode == 1) {
                    drawerFragment.toggleDrawer();
                } else if (MultiSelectStateMode == 2) {
                    drawerFragment.setupDrawer(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
                    UpdateSwitchState(1);
                }
            }
        });
        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Act_Search.class);
                startActivity(i);
                Act_Threads.this.overridePendingTransition(0, 0);
            }
        });
        TV_T_Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dlg = new RateAppDialog(Act_Threads.this);
                dlg.show();
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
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

    private void initToolbarTab() {

        final LayoutInflater inflater = LayoutInflater.from(this);

        Toolbar_Tab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tab = inflater.inflate(R.layout.tab_indicator, container, false);
                TextView TV_Title = (TextView) tab.findViewById(R.id.tab_text);

                if (position == 0)
                    TV_Title.setText("پیام");
                else if (position == 1)
                    TV_Title.setText("سرویس ها");

                ThemeConfig theme = ThemeManager.getCurrentTheme();

                if (theme.getThemeMode() == 2) {
                    TV_Title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
                    Toolbar_Tab.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
                } else if (theme.getThemeMode() == 1) {
                    TV_Title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
                    Toolbar_Tab.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
                }
                return TV_Title;
            }
        });
        Toolbar_Tab.setViewPager(viewPager);
        Toolbar_Tab.setVisibility(View.GONE);
    }

    private void UpdateAppTheme() {
        // 1. Change Toolbar Related Color
        setToolbarColor(ThemeManager.getCurrentTheme());
        setBackground();
    }

    private void setToolbarColor(final ThemeConfig theme) {
        IV_T_Notif.setColorFilter(theme.getIconColor());
        if (theme.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(theme.getToolbarColor());
        }
        Toolbar.setVisibility(View.VISIBLE);
        if (theme.getThemeMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            DAD_Home.setColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_HodHodTypo.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Add_View_Contact.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Delete.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_AddToBlackList.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Update.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (theme.getThemeMode() == 1) {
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

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarHelper.applyStatusBarStyle(this);
            // Update the app bar's status bar color to match the
            // app bar's color.
            window.setStatusBarColor(ThemeManager.getStatusBarColor(theme.getToolbarColor(), theme.getAccentColor(), this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getThemeMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }

        initToolbarTab();
    }

    private void initializeLogger() {
    }

    public void finishFailedPurchase() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    String token = UserPrefs.get("failed_purchase_token", "");
                    if (!token.equals("")) {
                        String payload = UserPrefs.get("failed_purchase_payload", "");
                        String sku = UserPrefs.get("failed_purchase_sku", "");
                        try {
                            final int result = BankApi.verifyPurchase(sku, token, payload);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), result + " هدهد دریافت شدند.", Toast.LENGTH_LONG).show();
                                }
                            });
                            UserPrefs.put("failed_purchase_payload", "");
                            UserPrefs.put("failed_purchase_sku", "");
                            UserPrefs.put("failed_purchase_token", "");
                        } catch (final ApiException apiEx) {
                            if (apiEx.reason.equals("not valid") || apiEx.reason.equals("expired")) {
                                UserPrefs.put("failed_purchase_payload", "");
                                UserPrefs.put("failed_purchase_sku", "");
                                UserPrefs.put("failed_purchase_token", "");
                            } else {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            BillingHelper.retryPurchase(getApplicationContext());
                                        }
                                    });
                                } catch (Exception ignored) {

                                }
                            }
                        } catch (final Exception ignored) {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BillingHelper.retryPurchase(getApplicationContext());
                                    }
                                });
                            } catch (Exception ignored2) {

                            }
                        }
                    }
                }
            }
        }).start();
    }

    public void GCM_Init() {
        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    private boolean checkPlayServices() {
        int resultCode = com.google.android.gms.common.e.a(this);
        if (resultCode != 0) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (BillingHelper.instance != null) {
                BillingHelper.instance.dispose();
                BillingHelper.instance = null;
            }
        } catch (Exception ignored) {
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateEventListener);
        } catch (Exception ignored) {
        }
        updateEventListener = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {
            try {
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String Key = b.getString("Key");
                    if (Key.equals("finish")) {
                        finish();
                    }
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 3333) {
            if (resultCode == RESULT_OK) {
                drawerFragment.showTooltipsDelayed();
                drawerFragment.applyCustomTheme();
            }
            if (BillingHelper.instance != null) {
                if (ProfilePicHandler.handleResult(this, drawerFragment.ownerPic, requestCode, resultCode, data)) {
                }
            }
        } else if (requestCode == 1010) {
            if (resultCode == 10) {
                finish();
            }
        } else if (requestCode == 1231) {
            if (resultCode == RESULT_OK) {
                StatusBarHelper.contactsChanged = true;
                StatusBarHelper.refreshContacts(this.getContentResolver());
                Log.d("Contact", "Contact had been changed!");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPopUpState(true);
        ForegroundTracker.activityResumed(this);
        UpdateAppTheme();
        CheckForUserRating();
        if (forceInstallUpdate) {
            try {
                UpdateInfo update = UpdateDownloader.getAvailableUpdate(this);
                if (update != null) {
                    showUpdateDialog(update);
                }
            } catch (Exception ex) {
            }
        }
    }

    private void CheckForUserRating() {
        if (preferences.getBoolean("IsWaitingForRate", false)) {
            if (System.currentTimeMillis() - ClickRateTimeStamp >= 3000)
                Preferences.put("is_user_rated", 1);
            else {
                Preferences.put("is_user_rated", 0);
                Toast.makeText(this, "به نظر میاد که نظر شما به درستی ثبت نشده است، دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
            }
            preferences.edit().putBoolean("IsWaitingForRate", false).apply();
        }
    }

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
        setTitle("");
        TV_T_Title.setText(title);
    }

    private void setToolbarSize(int size) {
        if (size == TITLE_SIZE_NORMAL)
            TV_T_Title.setTextSize(22);
        else if (size == TITLE_SIZE_SMALL)
            TV_T_Title.setTextSize(18);
    }

    @Override
    public void onBackPressed() {
        if (adapter != null) {
            ((ContactCache) adapter.getPage(0)).clearSelection();
        }
        if (drawerFragment.isDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else if (MultiSelectStateMode == 1)
            super.onBackPressed();
        else if (MultiSelectStateMode == 2)
            SwitchToNormalSelectMode();
    }

    public void Toggle_Night_Mode() {
        setBackground();
        ((ContactCache) adapter.getPage(0)).refreshTheme();
    }

    private void setBackground() {
        if (Preferences.get("ui_mode2", 0) == 1) {
            IV_ThreadBCG.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
        } else if (Preferences.get("ui_mode2", 0) == 0) {
            setThreadBackground();
        } else if (Preferences.get("ui_mode2", 0) == 2) {
            if (StatusBarHelper.isNightMode())
                IV_ThreadBCG.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
            else
                setThreadBackground();
        }
    }

    private void setThreadBackground() {
        JSONObject obj2 = null;
        try {
            obj2 = new JSONObject(Preferences.get("addr_thread_background", ThemeManager.getDefaultBackground(2)));
            BackgroundConfig bg = new BackgroundConfig(obj2.getString(BackgroundConfig.PATH_KEY), obj2.getInt(BackgroundConfig.COLOR_KEY));
            File f = new File(bg.getPath());
            if (f.exists()) {
                IV_ThreadBCG.setImageURI(Uri.parse(bg.getPath()));
                if (f.getName().startsWith("r-")) {
                    IV_ThreadBCG.setScaleType(ImageView.ScaleType.FIT_XY);
                    ThemeManager.fitBackground(IV_ThreadBCG);
                }
            } else if (bg.getPath().contains("#"))
                IV_ThreadBCG.setImageDrawable(new ColorDrawable(Color.parseColor(bg.getPath())));
            else
                IV_ThreadBCG.setImageDrawable(new ColorDrawable(Color.parseColor("#fffafafa")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SwitchToNormalSelectMode() {
        MultiSelectStateMode = 1;
        drawerFragment.setupDrawer(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
        setToolbarTitle("هدهد");
        setToolbarSize(TITLE_SIZE_NORMAL);
        viewPager.setPagingEnabled(false);
        drawerFragment.setupDrawer(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
        IV_T_Home.setImageDrawable(DAD_Home);
        RL_T_Search.setVisibility(View.VISIBLE);
        RL_T_Delete.setVisibility(View.GONE);
        RL_T_Add_View_Contact.setVisibility(View.GONE);
        IV_T_Notif.setImageResource(R.drawable.circle_red);
        IV_T_Notif.setColorFilter(ThemeManager.getCurrentTheme().getIconColor());
        RL_T_AddToBlackList.setVisibility(View.GONE);


        if (viewPager.getCurrentItem() == 0)
            ((ContactCache) adapter.getPage(0)).clearSelection();
    }

    String TelephonyInfo = "", ISmsInfo = "", PhoneServices = "";
    String Sim1_IMEI, Sim2_IMEI, Sim1_IMSI, Sim2_IMSI, IsDualSim, Sim1_Active, Sim2_Active, DefaultSim, SendTypeSim1, SendTypeSim2, DualSIMDetectType, SecondSIMDetectType, Sim_DB_Values, DeviceBrand, DeviceModel, DeviceSdkVersion, Sim1_DB_ID, Sim2_DB_ID, DB_SlotName, PhoneInfo;

    private void fillTelephonyData() {
        DualSimInfo dualSimInfo = new DualSimInfo(getApplicationContext());
        Sim1_DB_ID = "0";
        Sim2_DB_ID = "1";
        DualSIMDetectType = "Unknown";
        SecondSIMDetectType = "Unknown";
        TelephonyInfo = dualSimInfo.getTelephonyInfo(getApplicationContext());
        ISmsInfo = SimSmsSender.getSmsInfo();
        PhoneServices = SimSmsSender.getServicesInfo();
        if (dualSimInfo.isDualSim())
            IsDualSim = "Yes";
        else
            IsDualSim = "No";


        if (dualSimInfo.detectType1 == DualSimInfo.DETECT_BY_IMEI)
            DualSIMDetectType = "Detect by IMEI";
        else if (dualSimInfo.detectType1 == DualSimInfo.DETECT_BY_IMSI)
            DualSIMDetectType = "Detect by IMSI";
        else if (dualSimInfo.detectType1 == DualSimInfo.DETECT_BY_EXCEPTION)
            DualSIMDetectType = "Detect by Exception";
        else if (dualSimInfo.detectType1 == DualSimInfo.DETECT_BY_MANUAL)
            DualSIMDetectType = "Detect by Manual";

        if (dualSimInfo.detectType2 == DualSimInfo.DETECT_BY_IMSI)
            SecondSIMDetectType = "Detect by IMSI";
        else if (dualSimInfo.detectType2 == DualSimInfo.DETECT_BY_EXCEPTION)
            SecondSIMDetectType = "Detect by Exception";
        else if (dualSimInfo.detectType2 == DualSimInfo.DETECT_BY_MANUAL)
            SecondSIMDetectType = "Detect by Manual";


        Sim1_DB_ID = SimUtils.getSimDbId(getApplicationContext(), 0) + "";
        Sim2_DB_ID = SimUtils.getSimDbId(getApplicationContext(), 1) + "";


        Sim1_IMEI = dualSimInfo.getImei(0);
        Sim2_IMEI = dualSimInfo.getImei(1);
        Sim1_IMSI = dualSimInfo.getImsi(0);
        Sim2_IMSI = dualSimInfo.getImsi(1);
        Sim_DB_Values = SimUtils.getSimDbValues(getApplicationContext());
        if (dualSimInfo.isSim1Active())
            Sim1_Active = "Active";
        else
            Sim1_Active = "InActive";

        if (dualSimInfo.isSim2Active())
            Sim2_Active = "Active";
        else
            Sim2_Active = "InActive";

        DefaultSim = String.valueOf(dualSimInfo.getDefaultSlot() + 1);
        SendTypeSim1 = SimSmsSender.getSendType(0);
        SendTypeSim2 = SimSmsSender.getSendType(1);

        DB_SlotName = SimUtils.getSimSlotName(getApplicationContext());


        DeviceBrand = Build.BRAND;
        DeviceModel = Build.MODEL;
        DeviceSdkVersion = Build.VERSION.SDK_INT + "";
    }

    public void SendSimDataToServer() {
        JSONObject data = new JSONObject();
        try {
            data.put("device_brand", DeviceBrand);
            data.put("device_model", DeviceModel);
            data.put("device_sdk_version", DeviceSdkVersion);

            data.put("is_dual_sim", IsDualSim);
            data.put("sim1_imsi", Sim1_IMSI);
            data.put("sim1_imei", Sim1_IMEI);
            data.put("sim2_imsi", Sim2_IMSI);
            data.put("sim2_imei", Sim2_IMEI);

            data.put("sim1_active", Sim1_Active);
            data.put("sim2_active", Sim2_Active);
            if (!Sim_DB_Values.isEmpty())
                data.put("sim_db_values", Sim_DB_Values);

            data.put("sim1_db_id", Sim1_DB_ID);
            data.put("sim2_db_id", Sim2_DB_ID);

            data.put("send_type_sim1", SendTypeSim1);
            data.put("send_type_sim2", SendTypeSim2);
            data.put("default_sim", DefaultSim);
            data.put("db_slot_name", DB_SlotName);

            data.put("dual_sim_detect_type", DualSIMDetectType);
            data.put("second_sim_detect_type", SecondSIMDetectType);
            data.put("telephony_info", TelephonyInfo);
            data.put("send_info", ISmsInfo);
            data.put("device_services", PhoneServices);
            Logger.i(data, "device_services");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ForegroundTracker.activityPaused();
        setPopUpState(false);
    }


    public void UpdateSwitchState(int state) {
        try {
            if (state == 1) {
                setToolbarTitle("هدهد");
                setToolbarSize(TITLE_SIZE_NORMAL);
                viewPager.setPagingEnabled(false);
                drawerFragment.setupDrawer(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), Toolbar, DAD_Home);
                IV_T_Home.setImageDrawable(DAD_Home);
                RL_T_Search.setVisibility(View.VISIBLE);
                IV_T_Notif.setImageResource(R.drawable.circle_red);
                IV_T_Notif.setColorFilter(ThemeManager.getCurrentTheme().getIconColor());
                RL_T_Delete.setVisibility(View.GONE);
                RL_T_Add_View_Contact.setVisibility(View.GONE);
                RL_T_AddToBlackList.setVisibility(View.GONE);
                ((ContactCache) adapter.getPage(0)).clearSelection();
            } else if (state == 2) {
                setToolbarTitle("1 آیتم انتخاب شد");
                setToolbarSize(TITLE_SIZE_SMALL);
                viewPager.setPagingEnabled(false);
                IV_T_Home.setImageResource(R.drawable.ic_menu_x);
                RL_T_Search.setVisibility(View.GONE);
                IV_T_Notif.setImageResource(0);
                RL_T_Delete.setVisibility(View.VISIBLE);
                RL_T_AddToBlackList.setVisibility(View.VISIBLE);
                RL_T_AddToBlackList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ContactCache) adapter.getPage(0)).blockSelected(SelectedItemCount);
                    }
                });
                RL_T_Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ContactCache) adapter.getPage(0)).deleteSelected(SelectedItemCount);
                    }
                });
            }
            MultiSelectStateMode = state;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    int SelectedItemCount = 1;

    public void UpdateItemCount(int counter) {
        SelectedItemCount = counter;
        if (MultiSelectStateMode == 2) {
            setToolbarTitle("" + counter + " آیتم انتخاب شد");
        }
        if (counter == 1) {
            RL_T_Add_View_Contact.setVisibility(View.VISIBLE);

            for (int i = 0; i < ContactCache.items.size(); i++) {
                if (ContactCache.items.get(i).selected) {
                    final String phone = ContactCache.items.get(i).getPhone();
                    final Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
                    final String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID};
                    final Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    String contactID = "";
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            contactID = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                        }
                        cursor.close();
                    }
                    if ((contactID != null && contactID.trim().length() > 0)) {
                        IV_T_Add_View_Contact.setImageResource(R.drawable.ic_view_contact);
                        final String finalContactID = contactID;
                        RL_T_Add_View_Contact.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i_editContact = new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, finalContactID));
                                startActivityForResult(i_editContact, 1231);
                                SwitchToNormalSelectMode();
                            }
                        });
                    } else {
                        IV_T_Add_View_Contact.setImageResource(R.drawable.ic_add_contact);
                        RL_T_Add_View_Contact.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i_addContact = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                i_addContact.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);
                                i_addContact.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                i_addContact.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                                startActivity(i_addContact);
                                SwitchToNormalSelectMode();
                            }
                        });
                    }
                    break;
                }
            }
        } else {
            RL_T_Add_View_Contact.setVisibility(View.GONE);
        }
    }

    private void setPopUpState(boolean isForeground) {
        if (isForeground) {
            App_HodHod.IsInThreadOrConversation = true;
        } else {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn;
            if (Build.VERSION.SDK_INT < 22) {
                isScreenOn = powerManager.isScreenOn();
            } else {
                isScreenOn = powerManager.isInteractive();
            }
            if (isScreenOn)
                App_HodHod.IsInThreadOrConversation = false;
        }
    }

    public void addChangeLogMessage() {
        try {
            String ChangeLog = getString(R.string.app_update_changes);
            String intro = "تغییرات نسخه " + StatusBarHelper.getAppVersion(this);
            String message = intro + "\n\n";
            ChangeLogFormatter.ConversationStyle conversationStyle = ChangeLogFormatter.create(message + ChangeLog);
            conversationStyle.setLink("https://cafebazaar.ir/app/ir.welratix.hodhod/?l=fa");
            String MSG_Body = ChangeLogFormatter.format(conversationStyle);
            StatusBarHelper.addThreadMessage(getApplicationContext(), MSG_Body, "@HodHod", 1, 0, 0, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
    }

    public void addChangeLogMessage1_7_0() {
        try {
            String ChangeLog = getString(R.string.app_update_changes_1_7_0);
            String intro = "تغییرات نسخه " + StatusBarHelper.getAppVersion(this);
            String message = intro + "\n\n";
            ChangeLogFormatter.ConversationStyle conversationStyle = ChangeLogFormatter.create(message + ChangeLog);
            conversationStyle.setLink("https://cafebazaar.ir/app/ir.welratix.hodhod/?l=fa");
            String MSG_Body = ChangeLogFormatter.format(conversationStyle);
            StatusBarHelper.addThreadMessage(getApplicationContext(), MSG_Body, "@HodHod", 1, 0, 0, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
    }

}
