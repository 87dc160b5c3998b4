/*
 * Runs the main conversation-list screen. It hosts a navigation drawer, a custom toolbar and a
 * view pager that holds one SmsThreadsFragment page, and it switches the toolbar between normal
 * mode (1) and multi-select mode (2) as the fragment reports selections. onCreate and onNewIntent
 * read the intent extras, then run the first-run and per-version steps, which either start the
 * setup wizard or create the threads page. Each onResume reapplies theme colours and the
 * background, decides whether to show the update button or open the update screen, and may offer
 * the auto-start dialog.
 */
package ir.welratix.hodhod.ui.views.threads;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.data.source.local.AppSettingPreferences;
import ir.welratix.hodhod.databinding.ActivityThreadsBinding;
import ir.welratix.hodhod.databinding.AppBarThreadsBinding;
import ir.welratix.hodhod.ui.fragments.NavigationDrawerFragment;
import ir.welratix.hodhod.ui.fragments.SmsThreadsFragment;
import ir.welratix.hodhod.ui.views.search.SearchActivity;
import ir.welratix.hodhod.ui.views.update.UpdateAppActivity;
import ir.welratix.hodhod.ui.views.wizard.WizardActivity;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.ContactsRegistry;
import ir.tapsell.plus.e00;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.eb4;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.et0;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.ThreadListRow;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.fv1;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.RedirectLinkOpener;
import ir.tapsell.plus.ParsedSmsBody;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.la5;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.SmsProviderHelper;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import ir.tapsell.plus.VersionNumber;
import ir.tapsell.plus.IpGeoLocationRepository;
import ir.tapsell.plus.ThemePalette;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import ir.tapsell.plus.ThreadsActivityCompanion;
import ir.tapsell.plus.vg1;
import ir.tapsell.plus.UpdateButtonBlinkListener;
import ir.tapsell.plus.ActivityBindingFactory;
import ir.tapsell.plus.MenuArrowDrawable;
import ir.tapsell.plus.RatingDialog;
import ir.tapsell.plus.ComposeIntentRedirector;
import ir.tapsell.plus.MessageBodyCodec;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThreadsActivity extends BaseActivity<Object, Object> {

    /**
     * Request code for the setup wizard started in initHodHodApp. onActivityResult checks for the
     * literal 3333 and acts only on RESULT_OK.
     */
    private static final int REQUEST_CODE_WIZARD_SUCCESS = 3333;
    /**
     * Matches the literal 1231 in onActivityResult, where RESULT_OK marks cached contacts stale
     * and asks for a refresh.
     */
    private static final int REQUEST_CODE_CONTACT_CHANGED = 1231;
    /**
     * Size modes for setToolbarSize: 1 gives an 18sp title in normal mode and 2 gives 16sp while
     * items are selected. Callers pass the literals, not these constants.
     */
    private static final int TITLE_SIZE_NORMAL = 1;
    private static final int TITLE_SIZE_SMALL = 2;
    public static final ThreadsActivityCompanion Companion = new ThreadsActivityCompanion();
    /**
     * The binding is created on the first getBinding call. NONE skips locking, which is sound only
     * while every access stays on the main thread, as the lifecycle and click callbacks here do.
     */
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 16));
    private MenuArrowDrawable drawerArrowDrawable;
    private FragmentPagerItemAdapter adapter;
    /**
     * Normal-mode title loaded in initToolbar. It is kept so that leaving multi-select mode can
     * restore it after the toolbar has shown a selection count.
     */
    private String toolbarTitle = "";
    /**
     * 1 means normal mode and 2 means multi-select mode. handleBackPressed, the home button and
     * updateItemCount branch on it, and updateSwitchState writes it as its last step.
     */
    private int multiSelectStateMode = 1;
    public Animation fadiInAnimation;
    public Animation fadeOutAnimation;
    private NavigationDrawerFragment ndfDrawerFragment;
    private long clickRateTimestamp;
    public IpGeoLocationRepository repository;
    /**
     * Latest selection count from updateItemCount. The delete and blacklist handlers read this
     * field when tapped, so they use the count at tap time, not the count when the listener was
     * set.
     */
    private int selectedItemCount = 1;

    /**
     * The first call makes the lazy run ActivityBindingFactory. setContentView in onCreate
     * therefore goes through here before any view is touched.
     */
    private final ActivityThreadsBinding getBinding() {
        return (ActivityThreadsBinding) bindingLazy.getValue();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are taken from the application component before the base class is created
        la5 component = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        AppComponentImpl appComponent = (AppComponentImpl) component.b;
        resourcesDagger = (Resources) appComponent.k.get();
        repository = (IpGeoLocationRepository) appComponent.m.get();
        super.onCreate(savedInstanceState);

        // The root view comes from the lazy binding, so this call is what creates the binding on
        // first launch.
        setContentView(getBinding().getRoot());


        // Extras are handled before the toolbar and threads page exist. None of the intent
        // handlers touch the binding's views, so this order is possible.
        readIntent(getIntent());
        // Toolbar setup finds the drawer fragment and attaches the tab strip to the pager. It runs
        // before initThreads, which may set the pager's adapter.
        initToolbar();
        initThreads();
        registerBackPressedHandler();

        // Request POST_NOTIFICATIONS permission for Android 13+ (API 33+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission is asked for only when it is not yet granted. A refusal does not stop
            // the screen from loading.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1010);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle. Back presses
     * reach handleBackPressed while the activity is started.
     */
    private final void registerBackPressedHandler() {
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ThreadsActivity.this.handleBackPressed();
            }
        });
    }

    private final void handleBackPressed() {
        // Any selection on the threads page is cleared first, whatever back does next. The adapter
        // check avoids asking for a page that does not exist yet, as on a first launch before the
        // wizard returns.
        if (adapter != null) {
            getThreadsFragment().unSelectAllMessages();
        }
        NavigationDrawerFragment drawerFragment = ndfDrawerFragment;
        // Without the drawer fragment back does nothing more, and the task is not moved to the
        // back.
        if (drawerFragment == null) return;
        if (drawerFragment.getDrawerState()) {
            drawerFragment.closeDrawer();
            return;
        }
        // In multi-select mode back returns to normal mode. Otherwise the task goes to the
        // background instead of finishing, so this activity instance stays alive.
        switch (multiSelectStateMode) {
            case 2:
                switchToNormalSelectMode();
                break;
            case 1:
                moveTaskToBack(true);
                break;
            default:
                moveTaskToBack(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called with false on pause and true on resume, so the application flag follows whether
        // this screen is in front.
        setPopUpState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setPopUpState(true);

        // Runs on every resume so colours and the background pick up changes to the stored theme
        // or ui_mode2 made while paused. The heavier fragment refresh inside updateAppTheme still
        // waits for theme_changed.
        updateAppTheme();
        checkForUpdate();
        checkForBackgroundAppEnabled();
    }

    private final void handleCloudMessagingIntent(Bundle extras) {
        // All payload values are read as strings. A missing key yields null, and the step that
        // depends on it is skipped.
        String redirectUrl = extras.getString("click_action");
        String message = extras.getString("content");
        if (message != null) {
            // The payload carries line breaks as a backslash followed by n. They become real
            // newlines before storage, so the text Hi\nThere with a literal backslash is stored as
            // two lines.
            message = message.replace("\\n", "\n");
        }

        // Only the text true, in any letter case as Boolean.parseBoolean allows, starts a refresh.
        // An absent key or any other value means false.
        final boolean updateRemoteConfig = Boolean.parseBoolean(extras.getString("update_remote_config", "false"));
        final String remoteConfigNewSource = extras.getString("remote_config_new_source");

        // The new source is stored before the refresh below is launched, so anything the refresh
        // reads from preferences already holds it.
        if (remoteConfigNewSource != null && remoteConfigNewSource.length() != 0) {
            AppConfigPreferences.instance.setPreferredConfigSource(remoteConfigNewSource);
        }

        if (updateRemoteConfig) {
            e00.o(HodHodApplication.Companion.getInstance().applicationScope, null, null, new et0(2, null), 3);
        }
        if (message != null && message.length() != 0) {
            // Non-empty content is written as a message from the sender @HodHod with the current
            // time. Empty or missing content adds nothing.
            SmsProviderHelper.e(getApplicationContext(), message, "@HodHod", fk2.h(1), fk2.i(0), 0, -1, System.currentTimeMillis());
        }
        if (redirectUrl != null) {
            // The link is handled last, after the message and config changes are recorded, and
            // receives the whole extras bundle.
            RedirectLinkOpener.a(this, extras, redirectUrl);
        }
    }

    private final void handleSmsSendingIntent() {
        // Reads getIntent rather than a parameter. onNewIntent calls setIntent first, so this sees
        // the newest intent. The MIME type test comes before the data scheme test, and mode 1 or 2
        // is passed to ComposeIntentRedirector.
        if (getIntent() != null && getIntent().getType() != null && iy0.c(getIntent().getType(), "vnd.android-dir/mms-sms")) {
            ComposeIntentRedirector.a(this, getIntent(), 1);
        } else if (getIntent() != null && getIntent().getData() != null && StringsKt.startsWith(String.valueOf(getIntent().getData()), "sms:", false)) {
            ComposeIntentRedirector.a(this, getIntent(), 2);
        }
    }

    private final void handleOpenPageAnalytics(Bundle extras) {
        // The event is logged whenever the key is present. If its value is not a string, getString
        // returns null and the event goes out without the parameter.
        if (extras.get("intent_opened_from") != null) {
            final String openedFrom = extras.getString("intent_opened_from");
            Bundle params = new Bundle();
            if (openedFrom != null) {
                params.putString("new_message_opened_from", openedFrom);
            }

            final String eventName = "opened_new_message";

            j3.y(HodHodApplication.Companion, eventName, params, "AnalyticsEvent");
        }
    }

    private final void handleHodHodCrash(Bundle extras) {
        // Only the int 1 counts. Any other value or a missing key shows nothing. The toast
        // duration 1 is the long length.
        if (extras.getInt("isCrashed", 0) == 1) {
            Toast.makeText(getApplicationContext(), R.string.error_app_closed_the_problem_would_be_fixed_in_next_versions, 1).show();
        }
    }

    /**
     * Shared by onCreate and onNewIntent, so each step runs on every launch and on every new
     * intent. The geo lookup and the rate dialog are limited by their own stored time and counter.
     */
    private final void initThreads() {
        updateIpGeoLocation();
        initRateDialog();
        handleAppVersionState();
        clearNotificationAndPopup();
        resetOneHourForChangingAd();
    }

    private final void initToolbar() {
        // One arrow drawable serves both the drawer toggle and the home icon. setToolbarColor
        // later recolours it in place.
        drawerArrowDrawable = new MenuArrowDrawable(Objects.requireNonNull(getResources()));
        // Can be null if the layout has no such fragment. Every later use checks for that.
        ndfDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.frag_navigation_drawer);

        NavigationDrawerFragment drawerFragment = ndfDrawerFragment;
        if (drawerFragment != null) {
            drawerFragment.setUp(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), getBinding().appBar.mainToolbar, drawerArrowDrawable);
        }

        AppBarThreadsBinding appBar = getBinding().appBar;
        appBar.ivTHome.setImageDrawable(drawerArrowDrawable);
        appBar.ivTHome.setContentDescription(getString(R.string.cd_menu_button));
        // The delegate receives its own property slot, delegates[24]. The other preference reads
        // in this class follow the same pairing of delegate and index.
        toolbarTitle = (String) AppConfigPreferences.toolbarTitle.getValue(AppConfigPreferences.instance, AppConfigPreferences.delegates[24]);
        setToolbarTitle(toolbarTitle);

        appBar.rlTHome.setOnClickListener(view -> {
            // In mode 1 the tap goes to the drawer fragment. In mode 2 the button cancels the
            // selection: it rebuilds the drawer toggle and returns to normal mode through
            // updateSwitchState(1). Other modes ignore the tap.
            int selectMode = multiSelectStateMode;
            if (selectMode == 1) {
                NavigationDrawerFragment homeDrawerFragment = ndfDrawerFragment;
                if (homeDrawerFragment != null) {
                    homeDrawerFragment.onHomeSelected();
                }
            } else if (selectMode == 2) {
                NavigationDrawerFragment homeDrawerFragment = ndfDrawerFragment;
                if (homeDrawerFragment != null) {
                    homeDrawerFragment.setUp(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), appBar.mainToolbar, drawerArrowDrawable);
                }
                updateSwitchState(1);
            }
        });
        appBar.rlTSearch.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), SearchActivity.class));
            // Zero animation ids turn off the transition, so the search screen appears at once.
            overridePendingTransition(0, 0);
        });
        // Tapping the title always shows the rating dialog, unlike initRateDialog, which follows a
        // schedule. Dismissing it records the time.
        appBar.tvToolbarTitle.setOnClickListener(view -> {
            Dialog dialog = new RatingDialog(this);
            dialog.show();
            dialog.setOnDismissListener(dialogInterface -> clickRateTimestamp = System.currentTimeMillis());
        });

        initToolbarTab();
    }

    private final void initToolbarTab() {
        LayoutInflater inflater = LayoutInflater.from(this);
        AppBarThreadsBinding appBar = getBinding().appBar;
        // Builds the view for each tab position. Positions other than 0 and 1 keep the layout's
        // default text.
        appBar.viewpagertab.setCustomTabView((container, position, pagerAdapter) -> {
            TextView tabText = inflater.inflate(R.layout.tab_indicator, container, false).findViewById(R.id.tab_text);
            if (position == 0) {
                tabText.setText(R.string.msg_message);
            } else if (position == 1) {
                tabText.setText(R.string.msg_services);
            }
            // Theme mode 2 gives black tab text and indicator, and mode 1 gives white. Other
            // values keep the layout's colours.
            int themeMode = ThemeRegistry.g().d;
            if (themeMode == 2) {
                tabText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
                appBar.viewpagertab.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
            } else if (themeMode == 1) {
                tabText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
                appBar.viewpagertab.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
            }
            return tabText;
        });
        appBar.viewpagertab.setViewPager(getBinding().viewpager);
        // The strip stays attached to the pager but is hidden (8 is GONE), so it takes no space.
        appBar.viewpagertab.setVisibility(8);
    }

    private final void initThreadsFragment() {
        // The guard lets onCreate, the wizard result and later launches all call this without
        // adding a second page.
        if (adapter == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentPagerItems pagerItems = new FragmentPagerItems(this);
            int stringResId = R.string.tab_sms;
            String title = pagerItems.getContext().getString(stringResId);
            Bundle args = new Bundle();
            FragmentPagerItem item = FragmentPagerItem.of(title, SmsThreadsFragment.class, args);
            pagerItems.add(item);
            adapter = new FragmentPagerItemAdapter(fm, pagerItems);
            getBinding().viewpager.setAdapter(adapter);
            // Swiping is off. The pager holds only the SMS page, and both mode-switch paths keep
            // paging disabled.
            getBinding().viewpager.setPagingEnabled(false);
        }
    }

    private final void handleAppVersionState() {
        Context applicationContext = getApplicationContext();
        String versionName;
        try {
            // A failed lookup falls back to "0", which the branch below treats as an unknown
            // version: no changelog message and no version event.
            versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "0";
        }

        // Defaults to true when gd6.j is null or the key is missing, so that case is handled as a
        // first launch.
        final boolean isFirstLaunch = gd6.j != null ? gd6.j.getBoolean("First_Run", true) : true;
        final String defaultOldVersionName = "0";

        // On a first launch the threads page is not created here. It waits until the wizard
        // returns RESULT_OK in onActivityResult.
        if (isFirstLaunch) {
            initHodHodApp(versionName);
            setRestrictionTimeForAdvertises();
            gd6.h("previous_app_name", "new");
            AppSettingPreferences.instance.setLastAutoStartCheckTime(System.currentTimeMillis());
        } else {
            final boolean isValidAppVersion = !iy0.c(versionName, defaultOldVersionName);

            if (isValidAppVersion) {
                final String firstRunOnUpdateKey = fv1.s("key_first_run_on_update_ver_", versionName);
                final boolean isFirstRunOnUpdate = gd6.j != null ? gd6.j.getBoolean(firstRunOnUpdateKey, true) : true;

                if (isFirstRunOnUpdate) {
                    // Written false before the changelog is added, so this block runs once per
                    // version: for version X the key is key_first_run_on_update_ver_X.
                    gd6.l("key_first_run_on_update_ver_" + versionName, false);
                    addChangeLogMessageNewUpdate();
                    final String previousAppName = gd6.h("previous_app_name", "new");
                    final Bundle data = new Bundle();
                    if (versionName != null) {
                        data.putString("version", versionName);
                    }
                    data.putString("previous_version", previousAppName);
                    final String eventName = "user_app_version";
                    final Bundle finalData = data;

                    j3.y(HodHodApplication.Companion, eventName, finalData, "AnalyticsEvent");
                    // Moves the auto-start check time to now after an update, as on first launch,
                    // so the auto-start dialog is not offered straight away.
                    AppSettingPreferences.instance.setLastAutoStartCheckTime(System.currentTimeMillis());
                }
                // Both non-first-launch branches create the threads page. Only a first launch
                // defers it to the wizard result.
                initThreadsFragment();
            } else {
                initThreadsFragment();
            }
        }

        gd6.o("previous_app_name", versionName);

        final String flavorKey = "app_flavor";
        final String currentFlavor = gd6.h(flavorKey, "");
        // Only an empty flavour value is replaced with the fixed flavour name, so an existing
        // value is kept.
        if (currentFlavor.length() == 0) {
            gd6.o(flavorKey, "myket");
        }
    }

    private final void resetOneHourForChangingAd() {
        gd6.n(0L, "last_change_ad_time");
    }

    private final void setRestrictionTimeForAdvertises() {
        gd6.n(System.currentTimeMillis(), "installation_time");
    }

    private final void clearNotificationAndPopup() {
        Context applicationContext = getApplicationContext();
        try {
            // Any exception from the broadcast is ignored, so startup goes on even if it cannot be
            // sent.
            applicationContext.sendBroadcast(new Intent("finish_popup_activity"));
        } catch (Exception e) {
        }
        vg1.a(getApplicationContext(), 111022);
    }

    private final void initHodHodApp(String versionKey) {
        // Marks the current version's first-run-on-update key as seen. The next normal launch on
        // this version then adds no changelog message to a fresh install.
        final String firstRunOnUpdateKey = "key_first_run_on_update_ver_" + versionKey;
        gd6.l(firstRunOnUpdateKey, false);

        final String restrictionKey = "restriction_request_default_sms_app";
        // The key gets an instant 5000 ms after now: a call at time T stores T + 5000.
        final long restrictionDurationMs = 5000L;
        gd6.n(System.currentTimeMillis() + restrictionDurationMs, restrictionKey);

        Intent intent = new Intent(this, WizardActivity.class);
        // The result arrives in onActivityResult with code 3333. Only RESULT_OK goes on to create
        // the threads page.
        startActivityForResult(intent, REQUEST_CODE_WIZARD_SUCCESS);
    }

    private final void checkForBackgroundAppEnabled() {
        Context applicationContext = getApplicationContext();
        if (DefaultSmsApp.a(applicationContext)) {
            final AppSettingPreferences settings = AppSettingPreferences.instance;
            Context applicationContext2 = getApplicationContext();

            final boolean isDeviceSupported = AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(applicationContext2);
            // The dialog is considered only when DefaultSmsApp.a and the device check both pass, the
            // interval has elapsed, and auto-start is not yet enabled.
            if (isDeviceSupported) {
                // With a last check at T and interval I, the dialog is considered only once now
                // exceeds T + I. Showing the dialog sets the check time to now and restarts the
                // wait.
                long lastCheckTimeMs = ((Number) AppSettingPreferences.lastAutoStartCheckTime.getValue(settings, AppSettingPreferences.delegates[1])).longValue();
                final long checkIntervalMs = AppSettingPreferences.autoStartCheckIntervalMs;
                boolean isTimeToCheck = (lastCheckTimeMs + checkIntervalMs) < System.currentTimeMillis();

                // autoStartEnabled is also what the dialog's don't-show checkbox writes, so
                // ticking the box stops later prompts just as enabling would.
                if (isTimeToCheck && !(Boolean) AppSettingPreferences.autoStartEnabled.getValue(settings, AppSettingPreferences.delegates[0])) {
                    showEnableAutoStartDialog();
                }
            }
        }
    }

    private final void setPopUpState(boolean isInThreadOrConversation) {
        if (isInThreadOrConversation) {
            HodHodApplication.isInThreadOrConversation = true;
            return;
        }
        // On pause the flag is cleared only while the screen is interactive. A pause caused by the
        // screen turning off leaves it true.
        PowerManager pm = (PowerManager) getSystemService("power");
        if (pm != null && pm.isInteractive()) {
            HodHodApplication.isInThreadOrConversation = false;
        }

    }

    private final void setBackground() {
        // ui_mode2 values: 0 uses the theme background, 1 uses the dark colour, and 2 picks
        // between them by ThemeRegistry.l(). Any other value leaves the current background as it is.
        int themeMode = gd6.j != null ? gd6.j.getInt("ui_mode2", 0) : 0;
        if (themeMode == 1) {
            getBinding().ivThreadBcg.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
        } else if ((gd6.j != null ? gd6.j.getInt("ui_mode2", 0) : 0) == 0) {
            setThreadBackground();
        } else if ((gd6.j != null ? gd6.j.getInt("ui_mode2", 0) : 0) == 2) {
            boolean isNightTime = ThemeRegistry.l();
            if (isNightTime) {
                getBinding().ivThreadBcg.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
            } else {
                setThreadBackground();
            }
        }
    }

    private final void setToolbarColor(ThemePalette colors) {
        AppBarThreadsBinding appBar = getBinding().appBar;
        // colors.c tints the notification dot here. updateSwitchState and switchToNormalSelectMode
        // tint it again from the current theme.
        appBar.ivTNotif.setColorFilter(colors.c);

        View toolbar = appBar.mainToolbar;
        int bgColor = colors.a;
        // -1 selects the default primaryColor. Because -1 is also opaque white as an ARGB int,
        // this field cannot request a plain white toolbar.
        if (bgColor == -1) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            toolbar.setBackgroundColor(bgColor);
        }
        // 0 is VISIBLE. The toolbar is shown only after its colour is set.
        toolbar.setVisibility(0);

        // Mode 2 paints the title, arrow and every action icon black, and mode 1 paints them
        // white. Other values leave their earlier colours.
        if (colors.d == 2) {
            appBar.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            if (drawerArrowDrawable != null) {
                int colorInt = ContextCompat.getColor(this, R.color.md_black);
                MenuArrowDrawable bm = drawerArrowDrawable;
                // The colour is set on bm.g, and the drawable is invalidated so it redraws with
                // the new colour at once.
                bm.g.setColor(colorInt);
                bm.invalidateSelf();
            }
            appBar.ivTHome.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            appBar.ivTypography.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            appBar.ivTViewAddContact.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            appBar.ivTPinContact.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            appBar.ivTDelete.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            appBar.ivTBlacklist.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            appBar.ivTUpdate.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            appBar.ivTSearch.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (colors.d == 1) {
            appBar.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            if (drawerArrowDrawable != null) {
                int colorInt = ContextCompat.getColor(this, R.color.md_white);
                MenuArrowDrawable bm = drawerArrowDrawable;
                bm.g.setColor(colorInt);
                bm.invalidateSelf();
            }
            appBar.ivTHome.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            appBar.ivTypography.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            appBar.ivTViewAddContact.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            appBar.ivTPinContact.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            appBar.ivTDelete.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            appBar.ivTBlacklist.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            appBar.ivTUpdate.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            appBar.ivTSearch.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and 67108864 is
        // FLAG_TRANSLUCENT_STATUS. The window must draw the bar background itself, without
        // translucency, for setStatusBarColor below to take effect.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        ef2.c(this);

        int statusBarColor = bgColor;
        int dividerColor = colors.b;
        window.setStatusBarColor(ThemeRegistry.e(this, statusBarColor, dividerColor, false));

        View decorView = window.getDecorView();
        if (ThemeRegistry.g().d == 2) {
            // Light status bar icons are chosen from the current ThemeRegistry.g() theme, not from the
            // colors argument.
            decorView.setSystemUiVisibility(8192);
        } else {
            // 0 clears the light status bar flag (8192 above), so the icons turn light again on
            // other themes.
            decorView.setSystemUiVisibility(0);
        }

        // Tabs are rebuilt so their text and indicator pick up the theme just applied.
        initToolbarTab();
    }


    /**
     * Sizes are in sp, the unit setTextSize(float) uses. Any mode other than 1 or 2 leaves the
     * size unchanged.
     */
    private final void setToolbarSize(int sizeMode) {
        TextView tvTitle = getBinding().appBar.tvToolbarTitle;
        switch (sizeMode) {
            case 1:
                tvTitle.setTextSize(18.0f);
                break;
            case 2:
                tvTitle.setTextSize(16.0f);
                break;
            default:
                break;
        }
    }

    private final void setToolbarTitle(String title) {
        setTitle(null);
        AppBarThreadsBinding appBar = getBinding().appBar;
        // Non-empty titles are parsed as HTML, so stored titles and the selection-count string may
        // carry markup. Null or empty falls back to app_name_fa.
        if (title != null && title.length() != 0) {
            appBar.tvToolbarTitle.setText(HtmlCompat.fromHtml(title, 0));
        } else {
            appBar.tvToolbarTitle.setText(getString(R.string.app_name_fa));
        }
    }

    private final void setThreadBackground() {

        String tag;
        try {
            // The setting is stored as JSON. When it is absent, ThemeRegistry.b(2) supplies the
            // default JSON text.
            JSONObject json = new JSONObject(gd6.h("address_thread_background", ThemeRegistry.b(2)));
            final String jsonImageAddress = "json_image_address";
            tag = json.getString(jsonImageAddress);
            final String jsonFontColor = "json_font_color";
            // The value is not used. However, a missing or non-int json_font_color throws
            // JSONException here, so no background is applied at all.
            json.getInt(jsonFontColor);
            File bcgFile = new File(tag);
            ActivityThreadsBinding binding = getBinding();
            // Order matters: an existing file wins, then a value containing #, then the fixed
            // default. For example, #ff000000 is not an existing path, contains #, and gives
            // black.
            if (bcgFile.exists()) {
                binding.ivThreadBcg.setImageURI(Uri.parse(tag));
                String name = bcgFile.getName();
                // Files whose name starts with r- are stretched with FIT_XY before ThemeRegistry.a
                // is applied. Other files keep the view's scale type.
                if (StringsKt.startsWith(name, "r-", false)) {
                    binding.ivThreadBcg.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageView imageView = binding.ivThreadBcg;


                    ThemeRegistry.a(imageView);
                }
                return;
            }
            if (StringsKt.contains(tag, "#", false)) {
                binding.ivThreadBcg.setImageDrawable(new ColorDrawable(Color.parseColor(tag)));
                return;
            }
            binding.ivThreadBcg.setImageDrawable(new ColorDrawable(Color.parseColor("#fffafafa")));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private final void updateAppTheme() {
        setToolbarColor(ThemeRegistry.g());
        setBackground();
        // Toolbar and background are reapplied on every call. The drawer and threads page are
        // refreshed only when theme_changed is set, and the flag is then cleared so that refresh
        // happens once per change.
        boolean themeChanged = gd6.j != null ? gd6.j.getBoolean("theme_changed", false) : false;
        if (!themeChanged) {
            return;
        }
        NavigationDrawerFragment drawerFragment = ndfDrawerFragment;
        if (drawerFragment != null) {
            drawerFragment.UpdateTheme();
        }
        SmsThreadsFragment fragment = null;
        Object page = adapter != null ? adapter.getPage(0) : null;
        // The instanceof test also rejects null. With no adapter or page yet, only the drawer is
        // refreshed, but theme_changed is still cleared.
        if (page instanceof SmsThreadsFragment) {
            fragment = (SmsThreadsFragment) page;
        }
        if (fragment != null) {
            fragment.updateTheme();
        }

        gd6.l("theme_changed", false);
    }

    private final void showEnableAutoStartDialog() {
        // new Handler() binds to the calling thread's looper, here the main thread from onResume,
        // so the dialog is built 500 ms later on the UI thread.
        new Handler().postDelayed(() -> {
            View view = getLayoutInflater().inflate(R.layout.dlg_message_enable_autostart, null, false);
            AppCompatCheckBox dontShowCheckBox = view.findViewById(R.id.ckbx_dont_show);
            RelativeLayout dontShowLayout = view.findViewById(R.id.rl_dont_show);
            // The checkbox writes autoStartEnabled directly. Ticking it stores true, which makes
            // checkForBackgroundAppEnabled stop offering the dialog.
            dontShowCheckBox.setOnCheckedChangeListener((button, isChecked) ->
                    AppSettingPreferences.autoStartEnabled.g(AppSettingPreferences.instance, AppSettingPreferences.delegates[0], isChecked));
            // Tapping anywhere on the row toggles the checkbox through performClick, which fires
            // the listener above.
            dontShowLayout.setOnClickListener(v -> dontShowCheckBox.performClick());
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
                    .setPositiveButton(R.string.auto_start_enable, (dialogInterface, which) -> AutoStartPermissionHelper.getInstance().getAutoStartPermission(this, true, false))
                    .setNegativeButton(R.string.msg_back, (dialogInterface, which) -> dialogInterface.dismiss())
                    .create();
            // The delay can outlive the activity, and showing a dialog on a destroyed activity
            // fails, so the dialog is dropped in that case.
            if (isDestroyed()) {
                return;
            }
            dialog.show();
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
            // The check time is reset only when the dialog is actually shown. A dropped dialog is
            // therefore offered again on a later resume.
            AppSettingPreferences.instance.setLastAutoStartCheckTime(System.currentTimeMillis());
            // -1 and -2 are the positive and negative buttons. AlertDialog creates them during
            // show, so styling must come after it.
            dialog.getButton(-1).setTypeface(bv2.h);
            dialog.getButton(-2).setTypeface(bv2.h);
            dialog.getButton(-2).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_800));
        }, 500L);
    }

    private final void initRateDialog() {
        // rate_period_times lists the counter values at which the dialog may appear. The counter
        // rate_period_time cycles modulo the last entry.
        int[] rateTimes = getResources().getIntArray(R.array.rate_period_times);

        int rateTime = gd6.j != null ? gd6.j.getInt("rate_period_time", 0) : 0;
        int rateTimeIndex = gd6.j != null ? gd6.j.getInt("rate_period_time_index", 0) : 0;

        // The stored counter is advanced before the comparison, but the comparison uses rateTime
        // read earlier. With entries {3, 10, 30}, a stored 3 with index 0 matches, shows the
        // dialog, and stores 4 and index 1; a stored 29 becomes 0.
        gd6.m(((gd6.j != null ? gd6.j.getInt("rate_period_time", 0) : 0) + 1) % rateTimes[rateTimes.length - 1], "rate_period_time");

        int p = rateTime;
        // Only the entry at the current index is checked, so the entries fire in turn. If
        // rate_have_permission_to_show is false, the index stays put and the same entry is checked
        // next cycle.
        if (p == rateTimes[rateTimeIndex]) {
            if (gd6.j != null ? gd6.j.getBoolean("rate_have_permission_to_show", true) : true) {
                RatingDialog dialog = new RatingDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
                dialog.context = this;
                dialog.dontShowEnabled = Boolean.TRUE;
                dialog.show();
                // Only a dismissal after IsRateClicked was set records the time and sets
                // IsWaitingForRate.
                dialog.setOnDismissListener(dialogInterface -> {
                    if (gd6.j != null ? gd6.j.getBoolean("IsRateClicked", false) : false) {
                        clickRateTimestamp = System.currentTimeMillis();
                        gd6.l("IsWaitingForRate", true);
                    }
                });
                // The index wraps at the array length, so after the last entry it returns to 0.
                gd6.m(((gd6.j != null ? gd6.j.getInt("rate_period_time_index", 0) : 0) + 1) % rateTimes.length, "rate_period_time_index");
            }
        }
    }

    private final void readIntent(Intent intent) {
        // Nothing runs for an intent without extras, including the SMS compose redirect, even
        // though that redirect reads only type and data.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                handleCloudMessagingIntent(extras);
                handleHodHodCrash(extras);
                handleSmsSendingIntent();
                handleOpenPageAnalytics(extras);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because handleSmsSendingIntent reads getIntent rather than its
        // argument.
        setIntent(intent);

        readIntent(intent);
        // Running initThreads again advances the rating counter and repeats the version and geo
        // checks for each new intent.
        initThreads();
    }

    @Override
    public void onBackPressed() {


        // Leads to the same handler as the dispatcher callback registered in onCreate.
        handleBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 finishes on result code 10. 1111 finishes when the extra Key equals finish. 1231
        // refreshes contacts. 3333 completes first-launch setup. Other codes are ignored.
        if (requestCode != 1010) {
            if (requestCode != 1111) {
                if (requestCode != 1231) {
                    if (requestCode == 3333 && resultCode == -1) {
                        SharedPreferences openedPrefs = eb4.l;
                        // is_app_opened is read before it is set to true, so wizard_view is sent
                        // only after the first successful wizard. A null store skips its read or
                        // write.
                        boolean wasAppOpened = false;
                        if (openedPrefs != null) {
                            wasAppOpened = openedPrefs.getBoolean("is_app_opened", false);
                        }
                        SharedPreferences.Editor openedEditor = eb4.m;
                        if (openedEditor != null) {
                            SharedPreferences.Editor editor = openedEditor.putBoolean("is_app_opened", true);
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                        if (!wasAppOpened) {
                            Bundle params = fv1.m("spams_scan_status", "app_entered");
                            String eventName = "wizard_view";
                            j3.y(HodHodApplication.Companion, eventName, params, "AnalyticsEvent");
                        }
                        // The threads page deferred on first launch is created now, after which
                        // the drawer shows its tooltip and applies the theme.
                        initThreadsFragment();
                        NavigationDrawerFragment drawerFragment = ndfDrawerFragment;
                        if (drawerFragment != null) {
                            drawerFragment.setupTooltip();
                        }
                        NavigationDrawerFragment drawerFragment2 = ndfDrawerFragment;
                        if (drawerFragment2 != null) {
                            drawerFragment2.UpdateTheme();
                        }
                    }
                } else if (resultCode == -1) {

                    // The stale flag is set before refreshContactsIfNeeded is called, so that call
                    // sees the change.
                    ContactsRegistry.stale = true;
                    ContactUtils.refreshContactsIfNeeded(getContentResolver());
                    Log.d("Contact", "Contact had been changed!");
                }
            } else if (resultCode == -1) {
                try {
                    Bundle mBundle = data != null ? data.getExtras() : null;
                    if (mBundle != null) {
                        String message = mBundle.getString("Key");
                        // TextUtils.isEmpty also covers a missing Key. Any exception in this
                        // branch is swallowed.
                        if (!TextUtils.isEmpty(message) && iy0.c(message, "finish")) {
                            finish();
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else if (resultCode == 10) {
            finish();
        }
    }

    public final int getMultiSelectStateMode() {
        return multiSelectStateMode;
    }

    /**
     * If the field is unset the method never returns normally: even if iy0.H returns, throw null
     * raises a NullPointerException. onCreate sets the field before super.onCreate.
     */
    public final IpGeoLocationRepository getRepository() {
        IpGeoLocationRepository threadsRepository = repository;
        if (threadsRepository != null) {
            return threadsRepository;
        }
        iy0.H("repository");
        throw null;
    }

    public final void setMultiSelectStateMode(int mode) {
        multiSelectStateMode = mode;
    }

    /**
     * Takes a View visibility constant such as 0 (VISIBLE) or 8 (GONE).
     */
    public final void setNotificationVisibility(int visibility) {
        getBinding().appBar.ivTNotif.setVisibility(visibility);
    }

    public final void setRepository(IpGeoLocationRepository threadsRepository) {
        repository = threadsRepository;
    }

    /**
     * Restores normal mode directly, without updateSwitchState. The selection is cleared only when
     * the pager shows page 0.
     */
    public final void switchToNormalSelectMode() {
        AppBarThreadsBinding appBar = getBinding().appBar;
        multiSelectStateMode = 1;
        NavigationDrawerFragment ndfDrawerFragment2 = ndfDrawerFragment;
        if (ndfDrawerFragment2 != null) {
            ndfDrawerFragment2.setUp(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), appBar.mainToolbar, drawerArrowDrawable);
        }
        setToolbarTitle(toolbarTitle);

        setToolbarSize(1);
        getBinding().viewpager.setPagingEnabled(false);
        NavigationDrawerFragment drawerFragment = ndfDrawerFragment;
        if (drawerFragment != null) {
            drawerFragment.setUp(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), appBar.mainToolbar, drawerArrowDrawable);
        }
        appBar.ivTHome.setImageDrawable(drawerArrowDrawable);
        appBar.ivTHome.setContentDescription(getString(R.string.cd_menu_button));
        appBar.rlTSearch.setVisibility(0);

        appBar.rlTDelete.setVisibility(8);
        appBar.rlTViewAddContact.setVisibility(8);
        appBar.rlTPinContact.setVisibility(8);
        // Restores the notification dot that multi-select mode blanked with resource 0, tinted
        // from the current theme.
        appBar.ivTNotif.setImageResource(R.drawable.circle_red);
        appBar.ivTNotif.setColorFilter(ThemeRegistry.g().c);

        appBar.rlTBlacklist.setVisibility(8);
        if (getBinding().viewpager.getCurrentItem() == 0) {
            SmsThreadsFragment threadsFragment = getThreadsFragment();
            // Assumes the threads page exists. getThreadsFragment returns null before it is
            // created.
            threadsFragment.unSelectAllMessages();
        }

    }

    /**
     * Needs the threads page to exist. The activity background is updated first, then the fragment
     * switches itself.
     */
    public final void toggleNightMode() {
        setBackground();
        SmsThreadsFragment threadsFragment = getThreadsFragment();
        threadsFragment.toggleNightMode();
    }

    /**
     * Returns null while adapter is null. The cast assumes page 0 is the SmsThreadsFragment added
     * in initThreadsFragment.
     */
    private final SmsThreadsFragment getThreadsFragment() {
        Object page;
        if (adapter != null) {
            page = adapter.getPage(0);
        } else {
            page = null;
        }
        SmsThreadsFragment fragment = (SmsThreadsFragment) page;
        return fragment;
    }

    public final void updateItemCount(int itemCount) {
        selectedItemCount = itemCount;
        // The title shows the count only in multi-select mode. The count itself is stored in every
        // mode for the delete and blacklist handlers.
        if (multiSelectStateMode == 2) {
            String selectedMessages = getString(R.string.title_x_items_selected, Integer.valueOf(itemCount));
            setToolbarTitle(selectedMessages);
        }
        AppBarThreadsBinding appBar = getBinding().appBar;
        // With exactly one selection the contact and pin buttons appear and are set up for that
        // row. Any other count, including 0, hides them.
        if (itemCount == 1) {
            appBar.rlTViewAddContact.setVisibility(0);
            appBar.rlTPinContact.setVisibility(0);
            SmsThreadsFragment threadsFragment = getThreadsFragment();
            List<ThreadListRow> conversations = threadsFragment.getThreadsSnapshot();
            int size = conversations.size();
            int i = 0;
            // Stops at the first row whose c flag is set. The return at the end of that branch
            // means later rows are never examined.
            while (i < size) {
                if (conversations.get(i).c) {
                    String number = conversations.get(i).b;
                    // PhoneLookup matches the number against stored contacts. The number is
                    // URI-encoded so characters such as + or # survive in the path.
                    Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                    String[] columnsToReturn = {"display_name", "_id"};
                    Cursor cursor = null;
                    String id = "";
                    try {
                        // Only the first match's _id is used. If the query throws, id stays empty
                        // and the add-contact icon is chosen.
                        cursor = getContentResolver().query(uri, columnsToReturn, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToNext()) {
                                int columnIndex = cursor.getColumnIndexOrThrow("_id");
                                String string = cursor.getString(columnIndex);
                                if (string != null) {
                                    id = string;
                                }
                            }
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For an empty id the length is -1, the loop below does not run, and the
                    // trimmed text is empty.
                    int length = id.length() - 1;


                    // Skip leading and trailing characters up to and including the space character
                    boolean startFound = false;
                    String trimmed = id;
                    int startIndex = 0;
                    int endIndex = length;
                    while (startIndex <= endIndex) {
                        char currentChar = trimmed.charAt(startFound ? endIndex : startIndex);
                        boolean isCurrentCharWhitespace = currentChar <= ' ';
                        if (!startFound) {
                            if (isCurrentCharWhitespace) {
                                startIndex++;
                            } else {
                                startFound = true;
                            }
                        } else if (isCurrentCharWhitespace) {
                            endIndex--;
                        } else {
                            break;
                        }
                    }
                    int i2 = startIndex;

                    // For id " 42 " the loop ends with start 1 and end 2, so the trimmed text is
                    // 42 with length 2 and the view-contact icon is used.
                    int length2 = trimmed.subSequence(i2, endIndex + 1).toString().length();
                    boolean exists = length2 > 0;
                    // A known contact gets the view-contact icon and description, an unknown one
                    // the add-contact icon. Both listeners call openContactForNumber with the same
                    // number, then return to normal mode.
                    if (exists) {
                        appBar.ivTViewAddContact.setImageResource(R.drawable.ic_view_contact);
                        appBar.rlTViewAddContact.setOnClickListener(view -> {
                            ContactUtils.openContactForNumber(this, number);
                            switchToNormalSelectMode();
                        });
                        appBar.rlTViewAddContact.setContentDescription(getString(R.string.cd_view_contact));
                    } else {
                        appBar.ivTViewAddContact.setImageResource(R.drawable.ic_add_contact);
                        appBar.rlTViewAddContact.setOnClickListener(view -> {
                            ContactUtils.openContactForNumber(this, number);
                            switchToNormalSelectMode();
                        });
                        appBar.rlTViewAddContact.setContentDescription(getString(R.string.cd_add_contact));
                    }
                    // The position is captured now. If the list changes before the tap, the
                    // handler still uses this index.
                    final int position = i;
                    // The row's m flag picks the action: false sets up pin and true sets up unpin.
                    boolean pinned = conversations.get(i).m;
                    if (!pinned) {
                        appBar.ivTPinContact.setImageResource(R.drawable.ic_pin);
                        appBar.rlTPinContact.setOnClickListener(view -> getThreadsFragment().pinItem(position));
                    } else {
                        appBar.ivTPinContact.setImageResource(R.drawable.ic_unpin);
                        appBar.rlTPinContact.setOnClickListener(view -> getThreadsFragment().unPinItem(position));
                    }
                    return;
                }

                i++;
            }
        } else {
            appBar.rlTViewAddContact.setVisibility(8);
            appBar.rlTPinContact.setVisibility(8);
        }
    }

    /**
     * State 2 switches the toolbar to selection mode with a count of 1 plus delete and blacklist
     * buttons. State 1 restores normal mode and clears the selection. Other values change no views
     * but are still stored.
     */
    public final void updateSwitchState(int state) {
        try {
            AppBarThreadsBinding appBar = getBinding().appBar;
            if (state != 1) {
                if (state == 2) {
                    // The title starts at a count of 1, and later updateItemCount calls replace it
                    // while in mode 2.
                    String selectedMessages = getString(R.string.title_x_items_selected, 1);
                    setToolbarTitle(selectedMessages);
                    setToolbarSize(2);
                    getBinding().viewpager.setPagingEnabled(false);
                    appBar.ivTHome.setImageResource(R.drawable.ic_menu_x);
                    appBar.ivTHome.setContentDescription(getString(R.string.cd_deselect_all_message_button));
                    appBar.rlTSearch.setVisibility(8);
                    // Resource 0 clears the notification dot image while items are selected.
                    appBar.ivTNotif.setImageResource(0);
                    appBar.rlTDelete.setVisibility(0);
                    appBar.rlTBlacklist.setVisibility(0);

                    appBar.rlTBlacklist.setOnClickListener(view -> getThreadsFragment().addToBlackListItem(selectedItemCount));
                    appBar.rlTDelete.setOnClickListener(view -> getThreadsFragment().deleteItem(selectedItemCount));
                }
            } else {
                setToolbarTitle(toolbarTitle);
                setToolbarSize(1);
                getBinding().viewpager.setPagingEnabled(false);
                NavigationDrawerFragment drawerFragment = ndfDrawerFragment;
                if (drawerFragment != null) {
                    drawerFragment.setUp(R.id.frag_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), appBar.mainToolbar, drawerArrowDrawable);
                }
                appBar.ivTHome.setImageDrawable(drawerArrowDrawable);
                appBar.ivTHome.setContentDescription(getString(R.string.cd_menu_button));
                appBar.rlTSearch.setVisibility(0);

                appBar.ivTNotif.setImageResource(R.drawable.circle_red);
                appBar.ivTNotif.setColorFilter(ThemeRegistry.g().c);

                appBar.rlTDelete.setVisibility(8);
                appBar.rlTViewAddContact.setVisibility(8);
                appBar.rlTPinContact.setVisibility(8);
                appBar.rlTBlacklist.setVisibility(8);

                getThreadsFragment().unSelectAllMessages();
            }
            // Written last, so if any step above throws, for example with no threads page yet, the
            // catch leaves the previous mode in place.
            multiSelectStateMode = state;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void showUpdateButton() {
        AppBarThreadsBinding appBar = getBinding().appBar;
        // 0 is VISIBLE. Each call loads new 1000 ms fade-in and fade-out animations and replaces
        // the fields.
        appBar.rlTUpdate.setVisibility(0);
        fadiInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
        Animation animation = fadiInAnimation;
        if (animation != null) {
            animation.setDuration(1000L);
        }
        Animation animation2 = fadeOutAnimation;
        if (animation2 != null) {
            animation2.setDuration(1000L);
        }
        // The listeners are attached just after startAnimation. The animation only starts running
        // on the view's next draw, so the fade-in still reports to its listener.
        appBar.rlTUpdate.startAnimation(fadiInAnimation);
        Animation animation3 = fadiInAnimation;
        if (animation3 != null) {
            animation3.setAnimationListener(new UpdateButtonBlinkListener(appBar, this, 0));
        }
        Animation animation4 = fadeOutAnimation;
        if (animation4 != null) {
            animation4.setAnimationListener(new UpdateButtonBlinkListener(appBar, this, 1));
        }
        appBar.rlTUpdate.setOnClickListener(view -> goToUpdatePage());
    }

    private final void hideUpdateButton() {
        // 8 is GONE. Both animations are cancelled and then reset, and either may be null if
        // showUpdateButton has never run.
        getBinding().appBar.rlTUpdate.setVisibility(8);
        Animation animation = fadiInAnimation;
        if (animation != null) {
            animation.cancel();
        }
        Animation animation2 = fadeOutAnimation;
        if (animation2 != null) {
            animation2.cancel();
        }
        Animation animation3 = fadiInAnimation;
        if (animation3 != null) {
            animation3.reset();
        }
        Animation animation4 = fadeOutAnimation;
        if (animation4 != null) {
            animation4.reset();
        }
    }

    private final void addChangeLogMessageNewUpdate() {
        try {
            String changeLog = getString(R.string.app_update_changes_new_version);
            String str = StringsKt.trim(changeLog).toString();

            String androidString;
            try {
                // Uses the same fallback to "0" as handleAppVersionState when the package lookup
                // fails.
                androidString = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                androidString = "0";
            }

            String title = getString(R.string.title_version_x_changes, androidString);

            // The message is the title, then a blank line, then the change text as processed by
            // StringsKt.trim.
            String messageContent = StringsKt.trimIndent("\n                " + title + "\n                \n                ") + str;

            // The text is parsed into a ParsedSmsBody. Its c is set to true and d to a fixed
            // address, and the result is encoded back with MessageBodyCodec.e before insertion.
            ParsedSmsBody hModel = MessageBodyCodec.m(messageContent);
            hModel.c = true;
            hModel.d = "http://myket.ir/app/ir.welratix.hodhod";
            String escapedString = String.valueOf(MessageBodyCodec.e(hModel));

            // Inserted as a message from @HodHod with the current time. Any failure is swallowed,
            // so the changelog cannot break startup.
            SmsProviderHelper.e(getApplicationContext(), escapedString, "@HodHod", fk2.h(1), fk2.i(0), 0, -1, System.currentTimeMillis());
        } catch (Exception e) {

        }
    }


    private final void checkForUpdate() {
        final AppConfigPreferences config = AppConfigPreferences.instance;
        // When the device SDK is below updateMinTargetSdk, the whole check is skipped and the
        // button is hidden.
        final int targetSdk = ((Number) AppConfigPreferences.updateMinTargetSdk.getValue(config, AppConfigPreferences.delegates[6])).intValue();
        final boolean isTargetSdkValid = targetSdk <= Build.VERSION.SDK_INT;
        String minVersion = null;

        if (isTargetSdkValid) {
            minVersion = (String) AppConfigPreferences.updateMinVersion.getValue(config, AppConfigPreferences.delegates[0]);
            final String currentVersion = config.getUpdateCurrentVersion();
            // An empty minimum or current version also leads to hideUpdateButton.
            final boolean isVersionValid = minVersion.length() != 0 && currentVersion.length() != 0;

            if (isVersionValid) {
                final VersionNumber minVersionComparer = new VersionNumber(minVersion);
                final VersionNumber currentVersionComparer = new VersionNumber(currentVersion);
                final VersionNumber flaggedVersion = new VersionNumber("1.19.0");

                // The special flow runs when VersionNumber.a holds for either configured version
                // against the flagged version. Otherwise execution falls through to
                // hideUpdateButton.
                final boolean needsSpecialFlow = minVersionComparer.a(flaggedVersion) || currentVersionComparer.a(flaggedVersion);

                if (needsSpecialFlow) {
                    showUpdateButton();

                    // When an update is marked available, the update screen opens and this
                    // activity finishes, so the list does not stay behind it.
                    if (config.isUpdateAvailable()) {
                        goToUpdatePage();
                        finish();
                    } else {
                        // Both values are read again. Nothing between the two reads writes them,
                        // so they match the first read.
                        minVersion = (String) AppConfigPreferences.updateMinVersion.getValue(config, AppConfigPreferences.delegates[0]);
                        final String currentVersion2 = config.getUpdateCurrentVersion();
                        final boolean isVersionValid2 = minVersion.length() != 0 && currentVersion2.length() != 0;

                        if (isVersionValid2) {
                            final VersionNumber minVersionComparer2 = new VersionNumber(minVersion);
                            final VersionNumber currentVersionComparer2 = new VersionNumber(currentVersion2);
                            final VersionNumber flaggedVersion2 = new VersionNumber("1.19.0");

                            // The page opens only when the comparison holds for the current
                            // version but not for the minimum.
                            final boolean shouldNotify = currentVersionComparer2.a(flaggedVersion2) && !minVersionComparer2.a(flaggedVersion2);

                            if (shouldNotify) {
                                final long lastCheckTime = ((Number) AppConfigPreferences.lastUpdateCheckTime.getValue(config, AppConfigPreferences.delegates[7])).longValue();
                                // 86400000 ms is 24 × 60 × 60 × 1000, one day. With a last check
                                // at T, the page opens only once now exceeds T + one day, and this
                                // method does not update lastUpdateCheckTime.
                                final long checkIntervalMs = 86400000L;
                                final boolean isTimeToNotify = (lastCheckTime + checkIntervalMs) < System.currentTimeMillis();

                                if (isTimeToNotify) {
                                    goToUpdatePage();
                                }
                            }
                        }
                    }
                    // Returning keeps the update button visible. Only the paths that skip the
                    // special flow reach hideUpdateButton.
                    return;
                }
            }
        }

        hideUpdateButton();
    }

    private final void goToUpdatePage() {
        startActivity(new Intent(this, UpdateAppActivity.class));
        // Fades between the two screens instead of using the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private final void updateIpGeoLocation() {
        final AppSettingPreferences settings = AppSettingPreferences.instance;
        final long lastCheckTime = ((Number) AppSettingPreferences.lastIpGeoLocationCheckTime.getValue(settings, AppSettingPreferences.delegates[2])).longValue();
        final long interval = AppSettingPreferences.ipGeoLocationCheckIntervalMs;
        // With a last check at T and interval I, the lookup starts only once now exceeds T + I.
        // This method does not record the new check time itself.
        final boolean isTimeToCheck = (lastCheckTime + interval) < System.currentTimeMillis();

        if (isTimeToCheck) {
            // Throws instead of returning when repository was never injected.
            IpGeoLocationRepository threadsRepository = getRepository();
            if (threadsRepository != null) {
                df0 request = new df0(19);
                threadsRepository.a.subscribe(request);
            }
        }
    }
}
