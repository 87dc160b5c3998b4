/*
 * Drives the side navigation drawer of the thread list screen. It inflates the drawer menu, links
 * each row to an activity, and keeps the header (name, credits, profile picture) and the small
 * notification badges up to date. Colors come from two sources: the day/night/auto mode stored
 * under "ui_mode2", and the ThemeManager config. Separate methods apply each one. The host
 * activity must call setupDrawer before any open, close or toggle call, and several methods cast
 * the host to Act_Threads. Profile and badge refreshes arrive as local broadcasts, registered in
 * onResume and unregistered in onPause.
 */
package ir.welratix.hodhod.fragments;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.danh32.fontify.TextView;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.activities.Act_Banks;
import ir.welratix.hodhod.activities.Act_Folder_Thread;
import ir.welratix.hodhod.activities.Act_Folders;
import ir.welratix.hodhod.activities.Act_Market;
import ir.welratix.hodhod.activities.Act_Settings;
import ir.welratix.hodhod.activities.Act_Settings_Customize;
import ir.welratix.hodhod.activities.Act_ShareViaSmsManual;
import ir.welratix.hodhod.activities.Act_Stickers;
import ir.welratix.hodhod.activities.Act_Threads;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.DataSyncer;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.DrawerOffsetListener;
import ir.welratix.hodhod.customViews.RoundedImageView;
import ir.welratix.hodhod.database.DatabaseHelper;
import ir.welratix.hodhod.database.MessageStore;
import ir.welratix.hodhod.images.DisplayOptions;
import ir.welratix.hodhod.network.profilepic.ProfilePicHandler;
import ir.welratix.hodhod.prefs.Preferences;
import ir.welratix.hodhod.prefs.UserPrefs;
import ir.welratix.hodhod.services.Srv_Observer;
import ir.welratix.hodhod.utils.AnalyticsConstants;
import ir.welratix.hodhod.utils.StatusBarHelper;
import ir.welratix.hodhod.utils.ThemeManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are kept as package fields so the listeners, theme methods and broadcast receivers can
 * reach the views bound once in onCreateView.
 */
public class Frag_NavigationDrawer extends Fragment
{

    /**
     * The menu rows, icons and labels below are found in onCreateView. The theme methods recolor
     * the icons and labels, so a new row must be added to both applyDayTheme and applyNightTheme
     * if it is to follow the mode.
     */
    TextView marketLabel;
    LinearLayout profileLayout;
    RelativeLayout marketLayout;
    RelativeLayout themeLayout;
    LinearLayout shareLayout;
    LinearLayout settingLayout;
    LinearLayout settingPanel;
    LinearLayout stickerLayout;
    LinearLayout banksLayout;
    RelativeLayout headerLayout;
    LinearLayout antiSpamLayout;
    LinearLayout foldersLayout;
    LinearLayout coinLayout;
    View disableView;
    /**
     * Found by id in setupDrawer. Every open, close and query on drawerLayout passes it, so it
     * stays null until setupDrawer runs.
     */
    private View drawerAnchor;
    /**
     * Built anew in showTooltips and reused for all three tour steps; only its text changes
     * between them.
     */
    com.nhaarman.supertooltips.ToolTip tooltip;
    TextView usernameText;
    TextView nameText;
    ImageView drawerPic;
    SwitchCompat blockerSwitch;
    ImageView folderIcon;
    ImageView settingIcon;
    ImageView themeIcon;
    ImageView shareHodhodIcon;
    ImageView stickerIcon;
    ImageView banksIcon;
    ImageView blockerIcon;
    ImageView marketIcon;
    ImageView nightIcon;
    ImageView shareIcon;
    ImageView coinIcon;
    TextView foldersLabel;
    TextView settingLabel;
    TextView themeLabel;
    TextView shareLabel;
    TextView stickerLabel;
    TextView banksLabel;
    TextView antiSpamLabel;
    private DrawerLayout drawerLayout;
    LinearLayout menuFrame;
    /**
     * Badge images: updateMessageBadge and updateNotificationBadges set their visibility, and
     * applyCustomTheme tints them with the theme icon color.
     */
    ImageView blockerNotif;
    ImageView bankNotif;
    ImageView marketNotif;
    ImageView stickerNotif;
    /**
     * Public so code outside the fragment can reach the credit label and header picture directly.
     */
    public TextView credits;
    TextView ownerName;
    public RoundedImageView ownerPic;
    Toolbar toolbar;
    List<ResolveInfo> shareTargets = new ArrayList<>();
    List<ResolveInfo> shareTargetsAlt = new ArrayList<>();

    /**
     * Parsed from a string preference in onCreate. Boolean.valueOf yields true only for "true" in
     * any letter case, so a missing key gives false through the "false" default.
     */
    private boolean userLearnedDrawer;
    /**
     * Set when the fragment is recreated from saved state; left false on a fresh start.
     */
    private boolean restored;

    ToolTipRelativeLayout toolTipLayout;

    /**
     * Reads a string from the private SharedPreferences file named by StatusBarHelper.PREFS_NAME
     * and returns def when the key is absent. It is static, so callers without a fragment instance
     * can use it too.
     */
    public static String getPreference(Context context, String id, String def)
    {
        SharedPreferences pref = context.getSharedPreferences(StatusBarHelper.PREFS_NAME,
                Application.MODE_PRIVATE);
        return pref.getString(id, def);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        userLearnedDrawer = Boolean.valueOf(getPreference(getActivity(), "user_learned_drawer", "false"));

        if (savedInstanceState != null)
            restored = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.frag_nd_thread, container,
                false);

        credits = (TextView) rootView.findViewById(R.id.nd_user_coin);
        ownerPic = (RoundedImageView) rootView.findViewById(R.id.iv_owner_pic);
        ownerName = (TextView) rootView.findViewById(R.id.tv_owner_name);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.nd_header);
        disableView = rootView.findViewById(R.id.v_disableView);

        // Layout through which showTooltips places the tour tooltips.
        toolTipLayout = (ToolTipRelativeLayout) rootView.findViewById(R.id.ttrl_nd_thread);

        profileLayout = (LinearLayout) rootView.findViewById(R.id.nd_profile);

        marketLayout = (RelativeLayout) rootView.findViewById(R.id.nd_market);
        themeLayout = (RelativeLayout) rootView.findViewById(R.id.nd_theme);

        shareLayout = (LinearLayout) rootView.findViewById(R.id.nd_share);
        settingLayout = (LinearLayout) rootView.findViewById(R.id.nd_setting);
        settingPanel = (LinearLayout) rootView.findViewById(R.id.ll_setting_panel);
        stickerLayout = (LinearLayout) rootView.findViewById(R.id.nd_sticker);
        banksLayout = (LinearLayout) rootView.findViewById(R.id.nd_banks);
        antiSpamLayout = (LinearLayout) rootView.findViewById(R.id.nd_anti_spam);

        folderIcon = (ImageView) rootView.findViewById(R.id.iv_folder);
        settingIcon = (ImageView) rootView.findViewById(R.id.iv_setting);
        themeIcon = (ImageView) rootView.findViewById(R.id.iv_theme);
        shareHodhodIcon = (ImageView) rootView.findViewById(R.id.iv_share_hodhod);
        stickerIcon = (ImageView) rootView.findViewById(R.id.iv_sticker);
        banksIcon = (ImageView) rootView.findViewById(R.id.iv_banks);
        blockerIcon = (ImageView) rootView.findViewById(R.id.iv_blocker);
        marketIcon = (ImageView) rootView.findViewById(R.id.iv_market);

        foldersLabel = (TextView) rootView.findViewById(R.id.tv_folders);
        settingLabel = (TextView) rootView.findViewById(R.id.tv_setting);
        themeLabel = (TextView) rootView.findViewById(R.id.tv_theme);
        shareLabel = (TextView) rootView.findViewById(R.id.tv_share);
        stickerLabel = (TextView) rootView.findViewById(R.id.tv_sticker);
        banksLabel = (TextView) rootView.findViewById(R.id.tv_banks);
        antiSpamLabel = (TextView) rootView.findViewById(R.id.tv_anti_spam);
        marketLabel = (TextView) rootView.findViewById(R.id.tv_market);

        menuFrame = (LinearLayout) rootView.findViewById(R.id.menu_frame);

        foldersLayout = (LinearLayout) rootView.findViewById(R.id.nd_folders);


        coinIcon = (ImageView) rootView.findViewById(R.id.iv_coin);
        coinLayout = (LinearLayout) rootView.findViewById(R.id.ll_coin);
        nightIcon = (ImageView) rootView.findViewById(R.id.iv_night);
        shareIcon = (ImageView) rootView.findViewById(R.id.iv_share);
        blockerSwitch = (SwitchCompat) rootView.findViewById(R.id.sw_blocker_trigger);

        stickerNotif = (ImageView) rootView.findViewById(R.id.iv_sticker_notif);
        bankNotif = (ImageView) rootView.findViewById(R.id.iv_banks_notif);
        blockerNotif = (ImageView) rootView.findViewById(R.id.iv_blocker_notif);
        marketNotif = (ImageView) rootView.findViewById(R.id.iv_market_notif);


        UserPrefs.init(getActivity());
        // The stored mode picks both the header icon and the menu colors: 0 is day, 1 is night and
        // 2 is auto. Any other stored value leaves the layout's default icon and colors untouched.
        if (Preferences.getInt("ui_mode2", 0) == 0)
        {
            nightIcon.setImageResource(R.drawable.ic_day);
            applyColorMode();
        }
        else if (Preferences.getInt("ui_mode2", 0) == 1)
        {
            nightIcon.setImageResource(R.drawable.ic_night);
            applyColorMode();
        }
        else if (Preferences.getInt("ui_mode2", 0) == 2)
        {
            nightIcon.setImageResource(R.drawable.ic_auto);
            applyColorMode();
        }
        // The blocker defaults to on when never set. The switch is set here, before its listener
        // is attached below, so this initial sync neither writes the preference nor shows a toast.
        if (Preferences.getBoolean("blocker_state", true))
        {
            blockerSwitch.setChecked(true);
        }
        else
        {
            blockerSwitch.setChecked(false);
        }

        // Each tap advances the mode in the cycle 0 → 1 → 2 → 0; for example, night (1) becomes
        // auto (2) and shows the auto icon. It then asks the activity to switch its own colors and
        // recolors the menu. Only one branch runs per tap, because the chain stops at the first
        // match.
        nightIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Preferences.getInt("ui_mode2", 0) == 0)
                {
                    nightIcon.setImageResource(R.drawable.ic_night);
                    Preferences.putInt("ui_mode2", 1);
                }
                else if (Preferences.getInt("ui_mode2", 0) == 1)
                {
                    nightIcon.setImageResource(R.drawable.ic_auto);
                    Preferences.putInt("ui_mode2", 2);
                }
                else if (Preferences.getInt("ui_mode2", 0) == 2)
                {
                    nightIcon.setImageResource(R.drawable.ic_day);
                    Preferences.putInt("ui_mode2", 0);
                }
                ((Act_Threads) getActivity()).Toggle_Night_Mode();
                // Runs after the new mode is stored, so applyColorMode reads the value just
                // written.
                applyColorMode();
            }
        });

        // Shares the app's own installed package file (its publicSourceDir) through a chooser,
        // after logging an analytics event and showing a long hint toast.
        shareIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY,
                        AnalyticsConstants.ACTION,
                        "via nav");

                Toast.makeText(getActivity(), "می تونین با تلگرام یا زاپیا، برنامه رو برای بقیه بفرستین.", Toast.LENGTH_LONG)
                        .show();

                try
                {
                    // get the public source directory
                    ArrayList<Uri> uris = new ArrayList<Uri>();
                    // The first attempt labels the file as application/zip. If building the intent
                    // or starting the chooser throws, the catch block repeats the same intent with
                    // the APK MIME type.
                    Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    i.setType("application/zip");

                    uris.add(Uri.fromFile(new File(getActivity().getApplicationInfo().publicSourceDir)));

                    i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                    // The chooser gets a null title, so the system default heading is shown.
                    startActivity(Intent.createChooser(i, null));
                }
                catch (Exception e)
                {
                    // fall back to the APK mime type
                    ArrayList<Uri> uris = new ArrayList<Uri>();
                    Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    i.setType("application/vnd.android.package-archive");

                    uris.add(Uri.fromFile(new File(getActivity().getApplicationInfo().publicSourceDir)));

                    i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                    // A failure of the fallback attempt is swallowed, so the tap then leaves only
                    // the toast and the analytics event behind.
                    try
                    {
                        startActivity(Intent.createChooser(i, null));
                    }
                    catch (Exception e2)
                    {
                    }
                }
            }
        });

        // Stores the new state under "blocker_state" and confirms it with a long toast; the
        // preference is the only state this listener changes.
        blockerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    Toast.makeText(getActivity(), "سرویس بلاکر پیام های تبلیغاتی فعال شد.", Toast.LENGTH_LONG).
                            show();
                    Preferences.putBoolean("blocker_state", true);
                }
                else
                {
                    Toast.makeText(getActivity(), "سرویس بلاکر پیام های تبلیغاتی غیر فعال شد.", Toast.LENGTH_LONG)
                            .show();
                    Preferences.putBoolean("blocker_state", false);
                }
            }

        });

        // The credit counter in the header opens the same market screen as the market row below.
        coinLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), Act_Market.class);
                startActivity(intent);

                // Each navigation in this method pairs startActivity with the same slide
                // animations, so all exits from the drawer look alike.
                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        // Preferences and DisplayOptions are initialized here, before the owner name is read and
        // before loadProfilePic at the end of this method calls DisplayOptions.getImageSize.
        UserPrefs.init(getActivity());
        Preferences.init(getActivity());
        DisplayOptions.init(getActivity());
        // Gives an empty string when no name was stored, so the label shows blank rather than
        // null.
        ownerName.setText(UserPrefs.getString("name", ""));

        stickerLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), Act_Stickers.class);
                startActivity(intent);

                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        banksLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), Act_Banks.class);
                startActivity(intent);

                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        themeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getActivity(), Act_Settings_Customize.class);
                startActivity(intent);

                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Logged with a different label from the share icon's event, so the two share
                // paths appear separately in analytics.
                App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY,
                        AnalyticsConstants.ACTION,
                        "via sms from nav");
                Intent Act_ShareViaSmsIntent = new Intent(getActivity(), Act_ShareViaSmsManual.class);
                startActivity(Act_ShareViaSmsIntent);

                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        foldersLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent Act_Ad_PanelIntent = new Intent(getActivity(), Act_Folders.class);
                startActivity(Act_Ad_PanelIntent);
                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        marketLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), Act_Market.class);
                startActivity(intent);

                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        // Opens the folder thread screen for the fixed folder id 4 with a fixed display name. It
        // uses the activity's startActivity instead of the fragment's.
        antiSpamLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent Act_Folder_ThreadIntent = new Intent(getActivity(), Act_Folder_Thread.class);
                Act_Folder_ThreadIntent.putExtra("folder_ID", 4);
                Act_Folder_ThreadIntent.putExtra("folder_Name", "بلاک شده ها");
                getActivity().startActivity(Act_Folder_ThreadIntent);
                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        settingLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent Act_SettingsIntent = new Intent(getActivity(), Act_Settings.class);
                startActivity(Act_SettingsIntent);
                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        });

        //Run ObserverService
        if (!Srv_Observer.IS_ACTIVE)
            getActivity().startService(new Intent(getActivity(),
                    Srv_Observer.class));

        // These calls run last, after every view is bound, because the picture load, the theme and
        // the badge steps all write into bound views.
        loadProfilePic();
        applyCustomTheme();
        updateNotificationBadges();
        return rootView;
    }

    /**
     * Adds nothing beyond the base call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    // shows the drawer tooltips after a short delay
    public void showTooltipsDelayed()
    {
        // Sleeps 3000 ms on a worker thread, then checks that the fragment is still attached
        // before posting showTooltips to the UI thread. A detached fragment skips the tour
        // silently.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Thread.sleep(3000);
                }
                catch (InterruptedException e)
                {
                    // An interrupt only ends the wait early; the tour still proceeds.
                    e.printStackTrace();
                }
                if (getActivity() != null)
                {
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            showTooltips();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Builds one tooltip style. On the first run only, it opens the drawer and plays a three-step
     * tour on a worker thread that posts each step to the UI thread.
     */
    private void showTooltips()
    {
        tooltip = new com.nhaarman.supertooltips.ToolTip();

        if (getActivity() != null)
        {
            // The chained configuration passes the white color resource, the theme icon color, a
            // from-top animation and the regular app font.
            tooltip.c(ContextCompat.getColor(getActivity(), R.color.md_white))
                    .b(ThemeManager.getConfig().getIconColor())
                    .withAnimationType(com.nhaarman.supertooltips.ToolTip.AnimationType.FROM_TOP)
                    .a(App_HodHod.AppFonts.regular);

            // the tooltip tour runs only once
            if (!Preferences.getBoolean("is_nav_tooltip_played", false))
            {
                // The drawer opens first, so the target views are on screen when the first tooltip
                // attaches to them.
                openDrawer();
                // A final array lets the posted runnables hand each shown tooltip view to the next
                // step, which passes it to a() before showing its own.
                final com.nhaarman.supertooltips.ToolTipView[] tooltipViews = new com.nhaarman.supertooltips.ToolTipView[3];
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            if (getActivity() != null)
                            {
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Each step checks both getActivity and getView, so a step
                                        // that fires after the fragment loses its view is skipped.
                                        if (getView() != null)
                                        {
                                            // Looked up again in each step from the current
                                            // getView rather than kept from onCreateView.
                                            toolTipLayout = (ToolTipRelativeLayout) getView().findViewById(R.id.ttrl_nd_thread);

                                            tooltip.a(R.string.tooltip_nightmode);
                                            tooltipViews[0] = toolTipLayout.showToolTipForView(tooltip,
                                                    getView().findViewById(R.id.iv_night));
                                        }
                                    }
                                });
                            }
                            // Timeline from the start of the tour: the night-mode tip at 0 s, the
                            // customize tip at 3 s, the blocker tip at 8 s, and the last tip
                            // handled at 11 s. Right after that, the drawer closes and a toast
                            // appears.
                            Thread.sleep(3000);
                            if (getActivity() != null)
                            {
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (getView() != null)
                                        {
                                            toolTipLayout = (ToolTipRelativeLayout) getView().findViewById(R.id.ttrl_nd_thread);

                                            tooltipViews[0].a();
                                            tooltip.a(R.string.tooltip_customize);
                                            tooltipViews[1] = toolTipLayout.showToolTipForView(tooltip,
                                                    getView().findViewById(R.id.tv_theme));
                                        }
                                    }
                                });
                            }
                            Thread.sleep(5000);
                            if (getActivity() != null)
                            {
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (getView() != null)
                                        {
                                            toolTipLayout = (ToolTipRelativeLayout) getView().findViewById(R.id.ttrl_nd_thread);

                                            tooltipViews[1].a();
                                            tooltip.a(R.string.tooltip_blocker);
                                            tooltipViews[2] = toolTipLayout.showToolTipForView(tooltip,
                                                    getView().findViewById(R.id.sw_blocker_trigger));
                                        }
                                    }
                                });
                            }
                            Thread.sleep(3000);
                            if (getActivity() != null)
                            {
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (getView() != null)
                                        {
                                            toolTipLayout = (ToolTipRelativeLayout) getView().findViewById(R.id.ttrl_nd_thread);

                                            tooltipViews[2].a();
                                        }
                                    }
                                });
                            }
                            if (getActivity() != null)
                            {
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (getView() != null)
                                        {
                                            toolTipLayout = (ToolTipRelativeLayout) getView().findViewById(R.id.ttrl_nd_thread);

                                            closeDrawer();
                                            Toast.makeText(getActivity(), "از هدهد لذت ببر!", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }
                        }
                        catch (InterruptedException e)
                        {
                            // An interrupt stops the remaining steps from being posted. The drawer
                            // stays as the last posted step left it.
                            e.printStackTrace();
                        }
                    }
                }).start();
                // Set right after the worker starts, not when it finishes, so a tour cut short by
                // leaving the screen is not replayed.
                Preferences.putBoolean("is_nav_tooltip_played", true);
            }
        }
    }

    /**
     * Maps the stored mode to a palette: 1 is night, 0 is day, and 2 asks
     * StatusBarHelper.isNightTime. Other values apply nothing.
     */
    private void applyColorMode()
    {
        if (Preferences.getInt("ui_mode2", 0) == 1)
        {
            applyNightTheme();
        }
        else if (Preferences.getInt("ui_mode2", 0) == 0)
        {
            applyDayTheme();
        }
        else if (Preferences.getInt("ui_mode2", 0) == 2)
        {
            if (StatusBarHelper.isNightTime())
            {
                applyNightTheme();
            }
            else
            {
                applyDayTheme();
            }
        }
    }

    private void applyDayTheme()
    {

        // SRC_IN keeps each icon's shape from its alpha channel and replaces its colors with the
        // tint, here black.
        folderIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        settingIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        themeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        shareHodhodIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        stickerIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        banksIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        blockerIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        marketIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);

        foldersLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        settingLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        themeLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        shareLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        stickerLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        banksLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        antiSpamLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        marketLabel.setTextColor(ContextCompat.getColor(getActivity(),R.color.md_black));
        // The day palette uses black icons and labels on a white menu, with the grey setting panel
        // background.
        menuFrame.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.md_white));
        settingPanel.setBackgroundResource(R.drawable.grey_100_button_style);
    }

    private void applyNightTheme()
    {
        folderIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100),
                PorterDuff.Mode.SRC_IN);
        settingIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100),
                PorterDuff.Mode.SRC_IN);
        themeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100),
                PorterDuff.Mode.SRC_IN);
        shareHodhodIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100),
                PorterDuff.Mode.SRC_IN);
        stickerIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100),
                PorterDuff.Mode.SRC_IN);
        banksIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100),
                PorterDuff.Mode.SRC_IN);
        blockerIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100),
                PorterDuff.Mode.SRC_IN);
        marketIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100),
                PorterDuff.Mode.SRC_IN);

        foldersLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        settingLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        themeLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        shareLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        stickerLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        banksLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        antiSpamLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        marketLabel.setTextColor(ContextCompat.getColor(getActivity(),R.color.md_grey_100));
        // The night palette uses light grey icons and labels on a dark blue-grey menu, with a
        // matching darker panel background.
        menuFrame.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.md_blue_grey_900));
        settingPanel.setBackgroundResource(R.drawable.blue_grey_800_button_style);
    }

    /**
     * Stores the drawer layout, toolbar and anchor view for later calls, and forwards each slide
     * offset to the given listener. It must run while the fragment is attached, because it calls
     * getActivity.
     */
    public void setupDrawer(int fragmentId, DrawerLayout drawerLayout1, Toolbar toolbar, final DrawerOffsetListener offsetListener)
    {
        drawerAnchor = getActivity().findViewById(fragmentId);
        drawerLayout = drawerLayout1;

        this.toolbar = toolbar;


        // setDrawerListener holds a single listener, so this replaces any earlier one on the same
        // layout. Only slide events are forwarded; the other callbacks do nothing.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {
                // slideOffset runs from 0 when closed to 1 when fully open; for example, it is 0.5
                // halfway.
                offsetListener.onDrawerOffset(slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {
            }
        });
    }

    /**
     * Acts on the drawer only when the activity's MultiSelectStateMode is 1, flipping it according
     * to its current state. At mode 2 it calls SwitchToNormalSelectMode instead, and other values
     * do nothing.
     */
    public void toggleDrawer()
    {
        if (((Act_Threads) getActivity()).MultiSelectStateMode == 1)
        {
            if (drawerLayout.j(drawerAnchor))
            {
                drawerLayout.i(drawerAnchor);
            }
            else
            {
                drawerLayout.h(drawerAnchor);
            }
        }
        else if (((Act_Threads) getActivity()).MultiSelectStateMode == 2)
        {
            ((Act_Threads) getActivity()).SwitchToNormalSelectMode();
        }

    }

    /**
     * Needs setupDrawer first, since drawerLayout is null until then.
     */
    public boolean isDrawerOpen()
    {
        return drawerLayout.j(drawerAnchor);
    }

    /**
     * Also called by the tooltip tour. Like the other drawer methods, it relies on setupDrawer.
     */
    public void closeDrawer()
    {
        drawerLayout.i(drawerAnchor);
    }

    public void openDrawer()
    {
        drawerLayout.h(drawerAnchor);
    }

    /**
     * Requests the profile picture from the URL ProfilePicHandler gives, at
     * DisplayOptions.getImageSize. The callback reissues the same request, passing itself again,
     * until its count reaches ten.
     */
    public void loadProfilePic()
    {
        com.b.a.b.d_2.a().a(ProfilePicHandler.getProfilePicUrl(),
                DisplayOptions.getImageSize(), new com.b.a.b.f.a_2()
                {
                    // retryCount lives in the callback object, and each reissued request passes
                    // this same object. Both counting overrides therefore share one total, which
                    // stops at maxRetries.
                    final int maxRetries = 10;
                    int retryCount       = 0;

                    @Override
                    public void a(String s, View view)
                    {

                    }

                    @Override
                    public void a(String s, View view, com.b.a.b.a.b_2 failReason)
                    {
                        // Example: the tenth increment makes retryCount 10, equal to maxRetries,
                        // so both pictures fall back to the default ic_conv_pic image instead of a
                        // new request. Counts 1 to 9 each start a new request.
                        retryCount++;
                        if (retryCount >= maxRetries)
                        {
                            try
                            {
                                // The try keeps a null view from ending the callback with an
                                // exception.
                                ownerPic.setImageResource(R.drawable.ic_conv_pic);
                                drawerPic.setImageResource(R.drawable.ic_conv_pic);
                            }
                            catch (Exception e)
                            {
                                // Avoiding Crashed App
                            }
                        }
                        else
                        {
                            com.b.a.b.d_2.a().a(ProfilePicHandler.getProfilePicUrl(),
                                    DisplayOptions.getImageSize(),
                                    this);
                        }
                    }

                    // This override takes the loaded bitmap and shows it in both the header and
                    // drawer picture views.
                    @Override
                    public void a(String s, View view, Bitmap bitmap)
                    {
                        try
                        {
                            ownerPic.setImageBitmap(bitmap);
                            drawerPic.setImageBitmap(bitmap);
                        }
                        catch (Exception e)
                        {
                            // Avoiding Crashed App
                        }
                    }

                    // Counts the same way as the override above, so the two paths share one budget
                    // of ten.
                    @Override
                    public void b(String s, View view)
                    {
                        retryCount++;
                        if (retryCount >= maxRetries)
                        {
                            try
                            {
                                ownerPic.setImageResource(R.drawable.ic_conv_pic);
                                drawerPic.setImageResource(R.drawable.ic_conv_pic);
                            }
                            catch (Exception e)
                            {
                                // Avoiding Crashed App
                            }
                        }
                        else
                        {
                            com.b.a.b.d_2.a().a(ProfilePicHandler.getProfilePicUrl(),
                                    DisplayOptions.getImageSize(),
                                    this);
                        }
                    }
                });
    }

    /**
     * Runs each time the fragment returns to the foreground. It registers the receivers that
     * onPause removes, refreshes the credits and both badge sources, and reapplies the theme only
     * when "theme_changed" is set. This method does not reset that flag.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        UserPrefs.init(getActivity());
        DisplayOptions.init(getActivity());

        registerReceivers();
        updateCredits();
        // Must come before updateNotificationBadges, which reads the hasNotifications flag this
        // call sets.
        updateMessageBadge();
        if (Preferences.getBoolean("theme_changed", false))
        {
            applyCustomTheme();
        }
        updateNotificationBadges();
    }

    /**
     * Shows the blocker badge once the unread count reaches 10. For example, 12 shows it and sets
     * hasNotifications, while 9 hides it and clears the flag; the flag later turns on the toolbar
     * badge.
     */
    private void updateMessageBadge()
    {
        int count = new MessageStore(getActivity()).getUnreadCount();
        if (count >= 10)
        {
            blockerNotif.setVisibility(View.VISIBLE);
            hasNotifications = true;
        }
        else
        {
            blockerNotif.setVisibility(View.GONE);
            hasNotifications = false;
        }
    }

    /**
     * Tints the four badges with the theme icon color, sets the header background, and picks dark
     * or light header text and icons from the theme mode. Any exception ends the remaining steps
     * quietly.
     */
    public void applyCustomTheme()
    {
        try
        {
            ThemeConfig config = ThemeManager.getConfig();
            stickerNotif.setColorFilter(config.getIconColor());
            bankNotif.setColorFilter(config.getIconColor());
            blockerNotif.setColorFilter(config.getIconColor());
            marketNotif.setColorFilter(config.getIconColor());

            // A value of -1 means no custom header color and selects primaryColor. Since -1 as an
            // int is also opaque white (0xFFFFFFFF), a white header color takes this path too.
            if (config.getHeaderColor() == -1)
            {
                headerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.primaryColor));
            }
            else
            {
                headerLayout.setBackgroundColor(config.getHeaderColor());
            }

            // Mode 2 gets black header text and icons, and mode 1 gets white; any other mode keeps
            // their current colors.
            if (config.getThemeMode() == 2)
            {
                credits.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
                ownerName.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
                nightIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
                shareIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
            }
            else if (config.getThemeMode() == 1)
            {
                credits.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_white));
                ownerName.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_white));
                nightIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_white), PorterDuff.Mode.SRC_IN);
                shareIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_white), PorterDuff.Mode.SRC_IN);
            }
        }
        catch (Exception e)
        {
            // ignored
        }

    }

    /**
     * Posts to the UI thread, so receivers and other threads can call it. The label shows the
     * stored count plus a space, so 250 becomes "250 ", and 0 is shown when nothing is stored.
     */
    public void updateCredits()
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Frag_NavigationDrawer.this.credits.setText(UserPrefs.getInt("credits",
                                    0) + " ");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sets each menu badge from the database, then shows the activity's toolbar badge IV_T_Notif
     * if any badge is on or the unread flag is set. It returns that same answer.
     */
    public boolean updateNotificationBadges()
    {
        boolean result = false;
        try
        {
            DatabaseHelper db = DatabaseHelper.getInstance(getActivity());
            // The row with id "sticker" carries its notification flag; stickers with isnew = 1 are
            // counted separately.
            List<DataSyncer> syncerList = db.query("id = ?", new String[]{"sticker"}, 0, -1, null);

            int newStickers = db.queryFiltered("isnew = 1", null,
                    0, -1, null).size();
            // && binds tighter than ||. The badge therefore shows when the sticker row exists and
            // has a notification, or when at least one new sticker exists even without that row.
            if (syncerList.size() > 0 && syncerList.get(0).hasNotification || newStickers > 0)
            {
                stickerNotif.setVisibility(View.VISIBLE);
                result = true;
            }
            else
            {
                stickerNotif.setVisibility(View.GONE);
            }

            syncerList = db.query("id = ?", new String[]{"bank"}, 0, -1, null);
            // For bank and market, a missing row leaves the badge as it was rather than hiding it.
            if (syncerList.size() > 0)
            {
                if (syncerList.get(0).hasNotification)
                {
                    bankNotif.setVisibility(View.VISIBLE);
                    result = true;
                }
                else
                {
                    bankNotif.setVisibility(View.GONE);
                }
            }

            syncerList = db.query("id = ?", new String[]{"market"}, 0, -1, null);
            if (syncerList.size() > 0)
            {
                if (syncerList.get(0).hasNotification)
                {
                    marketNotif.setVisibility(View.VISIBLE);
                    result = true;
                }
                else
                {
                    marketNotif.setVisibility(View.GONE);
                }
            }

            // The unread count from updateMessageBadge also counts as a notification for the
            // toolbar badge.
            if (hasNotifications)
                result = true;
            // Closed after the last query and before the toolbar badge is set.
            db.close();
            if (result)
            {
                ((Act_Threads) getActivity()).IV_T_Notif.setVisibility(View.VISIBLE);
            }
            else
            {
                ((Act_Threads) getActivity()).IV_T_Notif.setVisibility(View.GONE);

            }
        }
        catch (Exception e)
        {
            // ignored
        }
        // After an exception, this returns whatever result held when it was thrown, and the
        // toolbar badge keeps its previous state.
        return result;
    }

    /**
     * Copies the stored name (empty when absent) into the header name and the drawer name text,
     * ignoring any exception from either view.
     */
    private void updateNameText()
    {
        String name = UserPrefs.getString("name", "");
        try
        {
            ownerName.setText(name);
            nameText.setText(name);
        }
        catch (Exception e)
        {
            // ignored
        }
    }

    /**
     * Copies the stored username (empty when absent) into usernameText, ignoring any exception.
     */
    private void updateUsername()
    {
        String username = UserPrefs.getString("username", "");
        try
        {
            usernameText.setText(username);
        }
        catch (Exception e)
        {
            // ignored
        }
    }

    /**
     * Created with the fragment, so the same instance is added in registerReceivers and removed in
     * unregisterReceivers.
     */
    ProfileEventListener profileListener = new ProfileEventListener();

    /**
     * Routes local "user_profile_event" broadcasts to the matching header refresh, based on their
     * int "type" extra.
     */
    class ProfileEventListener extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // update view
            switch (intent.getIntExtra("type", 0))
            {
                // A missing "type" extra reads as 0, so such a broadcast refreshes the credits.
                // Values outside 0 to 4 do nothing.
                case 0:
                {
                    updateCredits();
                    break;
                }

                case 1:
                {
                    try
                    {
                        // Type 1 puts the default picture back in both picture views.
                        ownerPic.setImageResource(R.drawable.ic_conv_pic);
                        drawerPic.setImageResource(R.drawable.ic_conv_pic);
                    }
                    catch (Exception e)
                    {
                        // Avoiding the crash
                    }
                    break;
                }

                case 2:
                {
                    // Type 2 restarts the load with a fresh count of zero, because loadProfilePic
                    // builds a new callback each time.
                    loadProfilePic();
                    break;
                }

                case 3:
                {
                    updateNameText();
                    break;
                }

                case 4:
                {
                    updateUsername();
                    break;
                }
            }
        }
    }

    /**
     * Follows the same single-instance pattern as profileListener.
     */
    NotificationsEventListener notificationsListener = new NotificationsEventListener();
    /**
     * Written by updateMessageBadge and read by updateNotificationBadges.
     */
    private boolean hasNotifications = false;

    /**
     * Any local "notification_event" broadcast recomputes all badges; the intent's content is not
     * read.
     */
    class NotificationsEventListener extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // update notification badge view...
            updateNotificationBadges();
        }
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app process reach the
     * receivers. Each registration has its own try, so a failure of the first does not skip the
     * second.
     */
    public void registerReceivers()
    {
        try
        {
            LocalBroadcastManager.getInstance(getActivity()).
                    registerReceiver(profileListener,
                            new IntentFilter("user_profile_event"));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            LocalBroadcastManager.getInstance(getActivity()).
                    registerReceiver(notificationsListener,
                            new IntentFilter("notification_event"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors registerReceivers, guarding each call on its own so that one failure does not leave
     * the other receiver registered.
     */
    public void unregisterReceivers()
    {
        try
        {
            LocalBroadcastManager.getInstance(getActivity()).
                    unregisterReceiver(profileListener);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            LocalBroadcastManager.getInstance(getActivity()).
                    unregisterReceiver(notificationsListener);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with the registration in onResume, so the receivers update views only while the
        // fragment is resumed.
        unregisterReceivers();
    }
}
