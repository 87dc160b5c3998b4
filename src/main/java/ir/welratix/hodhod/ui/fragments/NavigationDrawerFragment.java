/*
 * Drives the side navigation drawer hosted by ThreadsActivity. onCreateView binds the drawer's
 * icons, labels and panels, picks the day, night or auto icon and colors from the "ui_mode2"
 * value, wires each row to an activity or a dialog, and applies the theme colors. setUp must run
 * before any open, close or state call, because those use the DrawerLayout and container view it
 * stores. onResume refreshes the blocker badge and then passes its flag to the host activity.
 * setupTooltip opens the drawer for a one-time guided tour.
 */
package ir.welratix.hodhod.ui.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.CustomizeActivity;
import ir.welratix.hodhod.ui.activities.FolderListActivity;
import ir.welratix.hodhod.ui.activities.ShareViaSmsManualActivity;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.welratix.hodhod.ui.views.settings.main.SettingActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.AllFilesAccessDialogListener;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.AppInviteSharer;
import ir.tapsell.plus.MenuArrowDrawerListener;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.wn5;
import ir.tapsell.plus.MenuArrowDrawable;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.FileAccessPermissionDialog;

public class NavigationDrawerFragment extends Fragment {
    /**
     * Null until setUp looks it up in the activity; closeDrawer, openDrawer, getDrawerState and
     * onHomeSelected all hand it to mDrawerLayout.
     */
    private View containerView;
    /**
     * Written only by UpdateBlockerUnreadCount and read by handleNotifications; it starts at false
     * and keeps its last value whenever the update's checks are skipped.
     */
    private boolean IsBlockerShowNotif = false;
    Toolbar act_toolbar;
    ImageView IV_ND_Folders, IV_ND_Setting, IV_ND_ShareHodHod, IV_ND_AntiSpams, IV_ND_Themes, IV_ToggleNightMode, IV_Share, IV_Blocker_Notif;
    LinearLayout LL_ND_ShareHodHod, LL_ND_Setting, LL_ND_AntiSpams, LL_ND_Bcg, LL_SettingPanel, Btn_Folder;
    TextView TV_ND_Folders, TV_ND_Setting, TV_ND_Themes, TV_ND_ShareHodHod, TV_ND_AntiSpams;
    RelativeLayout RL_Header, RL_ND_Themes;
    private DrawerLayout mDrawerLayout;

    /**
     * Recolors the drawer from the "ui_mode2" setting: 1 is night, and 0 or no settings store is
     * day. 2 defers to ThemeRegistry.l(). Any other stored value leaves the current colors untouched.
     */
    private void Nav_Toggle_Night_Mode() {

        if (gd6.j != null && gd6.j.getInt("ui_mode2", 0) == 1)
            ToggleNav_To_Night();
        else if (gd6.j == null || gd6.j.getInt("ui_mode2", 0) == 0)
            ToggleNav_To_Day();
        else if (gd6.j != null ? gd6.j.getInt("ui_mode2", 0) == 2 : false) {
            // Mode 2 gives night colors when ThemeRegistry.l() is true and day colors otherwise.
            if (ThemeRegistry.l())
                ToggleNav_To_Night();
            else
                ToggleNav_To_Day();
        }
    }

    /**
     * Day palette: black icons and labels on a white panel with the grey_100 button background.
     * ToggleNav_To_Night sets exactly the same twelve views, so a view added to one method has to
     * be added to the other, or it keeps the previous mode's color after a switch.
     */
    private void ToggleNav_To_Day() {
        IV_ND_Folders.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        IV_ND_Setting.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        IV_ND_Themes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        IV_ND_ShareHodHod.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        IV_ND_AntiSpams.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);

        TV_ND_Folders.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        TV_ND_Setting.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        TV_ND_Themes.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        TV_ND_ShareHodHod.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        TV_ND_AntiSpams.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));


        LL_ND_Bcg.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.md_white));

        LL_SettingPanel.setBackgroundResource(R.drawable.grey_100_button_style);


    }

    /**
     * Night palette: grey_100 icons and labels on a blue_grey_900 panel. Both palettes resolve
     * colors through getActivity(), so they need the fragment to be attached.
     */
    private void ToggleNav_To_Night() {
        IV_ND_Folders.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100), PorterDuff.Mode.SRC_IN);
        IV_ND_Setting.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100), PorterDuff.Mode.SRC_IN);
        IV_ND_Themes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100), PorterDuff.Mode.SRC_IN);
        IV_ND_ShareHodHod.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100), PorterDuff.Mode.SRC_IN);
        IV_ND_AntiSpams.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_grey_100), PorterDuff.Mode.SRC_IN);

        TV_ND_Folders.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        TV_ND_Setting.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        TV_ND_Themes.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        TV_ND_ShareHodHod.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));
        TV_ND_AntiSpams.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_grey_100));


        LL_ND_Bcg.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.md_blue_grey_900));

        LL_SettingPanel.setBackgroundResource(R.drawable.blue_grey_800_button_style);


    }

    /**
     * Shows the badge and sets the flag when dbhelper.Y() returns 10 or more, and hides it below
     * that; for example 9 hides it and 10 shows it. When iy0.u is false or the helper is null,
     * both the badge and IsBlockerShowNotif keep their previous state.
     */
    private void UpdateBlockerUnreadCount() {

        if (iy0.u(getContext())) {
            SmsDatabaseHelper dbhelper = SmsDatabaseHelper.W(getActivity());
            if (dbhelper != null) {
                if (dbhelper.Y() >= 10) {

                    IV_Blocker_Notif.setVisibility(View.VISIBLE);
                    IsBlockerShowNotif = true;

                } else {
                    IV_Blocker_Notif.setVisibility(View.GONE);
                    IsBlockerShowNotif = false;
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.frag_nd_thread, container, false);
        RL_Header = (RelativeLayout) view.findViewById(R.id.rl_header);
        RL_ND_Themes = (RelativeLayout) view.findViewById(R.id.rl_theme);
        LL_ND_ShareHodHod = (LinearLayout) view.findViewById(R.id.ll_share);
        LL_ND_Setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        LL_SettingPanel = (LinearLayout) view.findViewById(R.id.ll_setting_panel);
        LL_ND_AntiSpams = (LinearLayout) view.findViewById(R.id.ll_anti_spam);
        Btn_Folder = (LinearLayout) view.findViewById(R.id.ll_folders);
        IV_ND_Folders = (ImageView) view.findViewById(R.id.iv_folder);
        IV_ND_Setting = (ImageView) view.findViewById(R.id.iv_setting);
        IV_ND_Themes = (ImageView) view.findViewById(R.id.iv_theme);
        IV_ND_ShareHodHod = (ImageView) view.findViewById(R.id.iv_share_hodhod);
        IV_ND_AntiSpams = (ImageView) view.findViewById(R.id.iv_blocker);
        TV_ND_Folders = (TextView) view.findViewById(R.id.tv_folders);
        TV_ND_Setting = (TextView) view.findViewById(R.id.tv_setting);
        TV_ND_Themes = (TextView) view.findViewById(R.id.tv_theme);
        TV_ND_ShareHodHod = (TextView) view.findViewById(R.id.tv_share);
        TV_ND_AntiSpams = (TextView) view.findViewById(R.id.tv_anti_spam);
        LL_ND_Bcg = (LinearLayout) view.findViewById(R.id.menu_frame);
        IV_ToggleNightMode = (ImageView) view.findViewById(R.id.iv_night);
        IV_Share = (ImageView) view.findViewById(R.id.iv_share);
        IV_Blocker_Notif = (ImageView) view.findViewById(R.id.iv_blocker_notif);

//night mode check
        if (gd6.j == null || gd6.j.getInt("ui_mode2", 0) == 0) {

            IV_ToggleNightMode.setImageResource(R.drawable.ic_day);
            Nav_Toggle_Night_Mode();
        } else if (gd6.j != null ? gd6.j.getInt("ui_mode2", 0) == 1 : false) {
            IV_ToggleNightMode.setImageResource(R.drawable.ic_night);
            Nav_Toggle_Night_Mode();
        } else if (gd6.j != null ? gd6.j.getInt("ui_mode2", 0) == 2 : false) {
            IV_ToggleNightMode.setImageResource(R.drawable.ic_auto);
            Nav_Toggle_Night_Mode();
        }

        IV_ToggleNightMode.setOnClickListener(new NightModeToggleListener(this));
        // The method reference fits OnClickListener because applyDefaultTheme is static and takes
        // only the clicked View.
        IV_Share.setOnClickListener(NavigationDrawerFragment::applyDefaultTheme);

        RL_ND_Themes.setOnClickListener(v -> startActivity(new Intent(getActivity(), CustomizeActivity.class)));

//ShareHod Listener
        LL_ND_ShareHodHod.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShareViaSmsManualActivity.class)));

        // The folder and blocked rows go through static helpers into private handlers, which can
        // show the file access dialog instead of navigating.
        Btn_Folder.setOnClickListener(v -> openFolderList(this, v));

        LL_ND_AntiSpams.setOnClickListener(v -> openBlockedThreads(this, v));

//Setting btn listener
        LL_ND_Setting.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));

//apply the current theme colors
        UpdateTheme();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reads ThemeRegistry.g() on every call, so calling it again after a theme change repaints the
     * badge tint, the header and the two header icons. A themeColors.a of -1 falls back to
     * R.color.primaryColor; a themeColors.d of 2 tints the icons black, 1 tints them white, and
     * any other value keeps their current tint. An exception partway, such as from a null palette
     * or a detached fragment, keeps the steps already applied and skips the rest.
     */
    public void UpdateTheme() {
        try {

            ThemePalette themeColors = ThemeRegistry.g();

            IV_Blocker_Notif.setColorFilter(themeColors.c);

            int headerColor = themeColors.a;
            if (headerColor != -1) {
                RL_Header.setBackgroundColor(headerColor);
            } else {
                RL_Header.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primaryColor));
            }

            if (themeColors.d == 2) {
                IV_ToggleNightMode.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
                IV_Share.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
            } else if (themeColors.d == 1) {
                IV_ToggleNightMode.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_white), PorterDuff.Mode.SRC_IN);
                IV_Share.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_white), PorterDuff.Mode.SRC_IN);
            }


        } catch (Exception e) {
            // leave the current colors on failure
        }

    }

    /**
     * Dereferences getActivity(), so it must run after the fragment is attached; fragmentId is the
     * id of this fragment's view in the activity layout. Each call adds another
     * MenuArrowDrawerListener wrapping drawerCallback, so calling it twice registers two
     * listeners.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar, MenuArrowDrawable drawerCallback) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        act_toolbar = toolbar;
        mDrawerLayout.addDrawerListener(new MenuArrowDrawerListener(drawerCallback));
    }

    /**
     * Handles the toolbar home button: mode 1 toggles the drawer, mode 2 leaves multi-select
     * through switchToNormalSelectMode, and any other mode does nothing. Throws ClassCastException
     * if the host is not a ThreadsActivity.
     */
    public void onHomeSelected() {
        //does the user want to see the drawer ?
        if (((ThreadsActivity) getActivity()).getMultiSelectStateMode() == 1) {
            if (mDrawerLayout.isDrawerOpen(containerView)) {
                mDrawerLayout.closeDrawer(containerView);
            } else {
                mDrawerLayout.openDrawer(containerView);
            }
        } else if (((ThreadsActivity) getActivity()).getMultiSelectStateMode() == 2) {
            //go back to normal actionbar.
            ((ThreadsActivity) getActivity()).switchToNormalSelectMode();
        }
    }

    /**
     * The badge is refreshed before handleNotifications so the activity receives this resume's
     * flag rather than the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();

        UpdateBlockerUnreadCount();

        handleNotifications();
    }

    /**
     * Copies the flag to the ThreadsActivity notification indicator and also returns it, so a
     * caller learns the badge state without reading the view.
     */
    public boolean handleNotifications() {
        if (IsBlockerShowNotif) {
            ((ThreadsActivity) getActivity()).setNotificationVisibility(View.VISIBLE);
        } else {
            ((ThreadsActivity) getActivity()).setNotificationVisibility(View.GONE);
        }

        return IsBlockerShowNotif;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * closeDrawer, openDrawer and getDrawerState need setUp first; before it mDrawerLayout is null
     * and they throw NullPointerException.
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(containerView);
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(containerView);
    }

    public boolean getDrawerState() {
        return mDrawerLayout.isDrawerOpen(containerView);
    }

    /**
     * While SmsDatabaseHelper.a0 holds, a dialog replaces navigation. If the repeated check against the activity
     * fails, nothing opens. requireContext throws when the fragment is detached.
     */
    private void handleFolderClick(View v) {
        if (SmsDatabaseHelper.a0(requireContext())) {
            FragmentActivity activity = requireActivity();
            if (!SmsDatabaseHelper.a0(activity)) {
                return;
            }
            AllFilesAccessDialogListener dialogContent = new AllFilesAccessDialogListener(activity);
            FileAccessPermissionDialog migrationDialog = new FileAccessPermissionDialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
            migrationDialog.c = dialogContent;
            migrationDialog.show();
            return;
        }
        Intent i = new Intent(getActivity(), FolderListActivity.class);
        startActivity(i);
        // Called right after startActivity so the slide animations apply to this transition.
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Uses the same dialog gate as handleFolderClick, then opens FolderThreadsActivity for folder
     * 4 with the R.string.msg_blocks title. It starts the activity through getActivity() rather
     * than the fragment.
     */
    private void handleBlockedClick(View v) {
        if (SmsDatabaseHelper.a0(requireContext())) {
            FragmentActivity activity = requireActivity();
            if (!SmsDatabaseHelper.a0(activity)) {
                return;
            }
            AllFilesAccessDialogListener dialogContent = new AllFilesAccessDialogListener(activity);
            FileAccessPermissionDialog migrationDialog = new FileAccessPermissionDialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
            migrationDialog.c = dialogContent;
            migrationDialog.show();
            return;
        }
        Intent i = new Intent(getActivity(), FolderThreadsActivity.class);
        i.putExtra("folder_ID", 4);
        i.putExtra("folder_Name", getString(R.string.msg_blocks));
        getActivity().startActivity(i);
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Static forwarders to the private click handlers, used by the row listeners set in
     * onCreateView.
     */
    public static void openFolderList(NavigationDrawerFragment navigationDrawerFragment, View view) {
        navigationDrawerFragment.handleFolderClick(view);
    }

    public static void openBlockedThreads(NavigationDrawerFragment navigationDrawerFragment, View view) {
        navigationDrawerFragment.handleBlockedClick(view);
    }

    public static void applyDefaultTheme(View view) {
        AppInviteSharer.a(view.getContext(), "default");
    }

    /**
     * Re-applies the drawer colors for the stored mode without changing the header icon.
     */
    public static void toggleNightMode(NavigationDrawerFragment navigationDrawerFragment) {
        navigationDrawerFragment.Nav_Toggle_Night_Mode();
    }

    public static void startTooltipProcess(NavigationDrawerFragment navigationDrawerFragment) {
        navigationDrawerFragment.beginTooltipProcess();
    }

    public void setupTooltip() {
        // Waits a second off the UI thread, then starts the tour on the UI thread if the fragment
        // is still attached.
        new Thread(() -> {
            try {
                // An interrupt only prints the stack trace; the tour is still posted afterwards.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> startTooltipProcess(this));
            }
        }).start();
    }

    /**
     * Does nothing unless the fragment is attached. When gd6.j is null the stored flag cannot be
     * read, so the tour starts on every call; otherwise it starts only while
     * "is_nav_tooltip_played" reads false. The drawer is opened, an empty two-slot SimpleTooltip
     * array goes to a wn5 worker thread with this fragment and 7, and "is_nav_tooltip_played" is
     * passed to gd6.l with true right after the thread starts, without waiting for the worker.
     */
    private void beginTooltipProcess() {
        if (getActivity() != null) {
            if (gd6.j != null ? !gd6.j.getBoolean("is_nav_tooltip_played", false) : true) {
                openDrawer();
                io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip[] tooltips = new io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip[2];
                new Thread(new wn5(this, 7, tooltips, false)).start();
                gd6.l("is_nav_tooltip_played", true);
            }
        }
    }
}
