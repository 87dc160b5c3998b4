/*
 * Shows the messages of one folder, picked by the folder_ID extra, as a list on screen. onCreate
 * reads the extras, builds the toolbar and list, and starts a ThreadLoader on a worker thread. The
 * loader fills items, then builds the adapter and the empty-list view on the UI thread.
 * Blocked-folder messages and any folder whose status is 0 come from MessageStore; inbox, sent and
 * draft come from the system SMS provider. The blocked folder also gets mark-all and delete-all
 * buttons, a blacklist button, a one-time tooltip tour and a rate-app prompt, which onResume
 * checks.
 */
package ir.welratix.hodhod.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.danh32.fontify.TextView;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.melnykov.fab.FloatingActionButton;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.FolderThreadAdapter;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.data.MessageStore;
import ir.welratix.hodhod.data.SpamMessage;
import ir.welratix.hodhod.classes.ContactInfo;
import ir.welratix.hodhod.classes.Notif_Handler;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.dialogs.ConfirmDialog;
import ir.welratix.hodhod.dialogs.RateAppDialog;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.settings.Preferences;

import java.util.ArrayList;

/**
 * Fields set up in onCreate are used by the toolbar handlers and the loader, so onCreate must run
 * its lookups before any of those can fire.
 */
public class Act_Folder_Thread extends AppCompatActivity {
    /**
     * Written only by mSwitchStateListener, right after it asks for the options menu to be
     * rebuilt.
     */
    public int MultiSelectStateMode = 1; //default:1, multiSelect:0
    /**
     * Passed to each FolderThreadAdapter the loader creates, so the adapter can report switches
     * between single and multi-select mode.
     */
    public FolderThreadAdapter.SwitchStateListener mSwitchStateListener = new FolderThreadAdapter.SwitchStateListener() {

        @Override
        public void EnteredMultiState() {
            Act_Folder_Thread.this.supportInvalidateOptionsMenu();
            MultiSelectStateMode = 0;
        }

        @Override
        public void EnteredDefaultState() {
            Act_Folder_Thread.this.supportInvalidateOptionsMenu();
            MultiSelectStateMode = 1;
        }
    };
    /**
     * Written by ThreadLoader on the worker thread and read on the UI thread only inside the
     * runnable posted after loading. It stays null when no branch of loadThreads applies.
     */
    ArrayList<SpamMessage> items;
    /**
     * Null until the loader's UI runnable runs, which is why the toolbar click handlers check it
     * before use.
     */
    FolderThreadAdapter adapter;
    ProgressBarCircularIndeterminate PB_ThreadLoading;
    FrameLayout FL_Back;
    FloatingActionButton Fab_BlackList;
    RecyclerView RV_content;
    SharedPreferences preferences;
    RelativeLayout RL_T_Back, RL_T_MarkAllAsRead, RL_T_RemoveAll;
    ImageView IV_T_Back, IV_T_MarkAllAsRead, IV_T_RemoveAll;
    android.widget.TextView TV_T_Title;
    RelativeLayout RL_EmptyPreview;
    TextView TV_EmptyPreview;
    /**
     * Wall-clock time, in milliseconds, at which the rate dialog closed with IsRateClicked set;
     * CheckForUserRating measures against it.
     */
    long ClickRateTimeStamp;
    Toolbar Toolbar;
    ToolTipRelativeLayout TTRL_Blocker;
    /**
     * One ToolTip object reused for all three tooltip steps; each step changes its text before
     * showing it on the next view.
     */
    ToolTip mTooltip;
    ToolTipView mTooltipView;
    /**
     * Stays -1 when the intent has no extras, which matches none of the SimUtils folder constants
     * compared below.
     */
    int folderID = -1; //-1 monshakhas nashode
    /**
     * Shown as the toolbar title by initToolbar.
     */
    String FOLDER_Name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Steps run in a set order: extras before toolbar, view lookups before theming, and the
        // loader thread started before the blocked-folder extras are added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_folder_thread);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        //toolbar things
        //----------------------------------------------------------
        FL_Back = (FrameLayout) findViewById(R.id.fl_back);
        // Must run before initToolbar, which uses FOLDER_Name for the title and folderID to decide
        // whether the blocked-folder buttons show.
        readIntent();
        initToolbar();
        //----------------------------------------------------------


        PB_ThreadLoading = (ProgressBarCircularIndeterminate) findViewById(R.id.pb_thread_loading);
        Fab_BlackList = (FloatingActionButton) findViewById(R.id.fab_black_white_list);
        RV_content = (RecyclerView) findViewById(R.id.rv_threads);
        TTRL_Blocker = (ToolTipRelativeLayout) findViewById(R.id.ttrl_blocker);
        RV_content.setHasFixedSize(true);
        // The third argument turns on reverse layout, so adapter index 0 is drawn at the bottom of
        // the list.
        LinearLayoutManager SLnearLayoutManager = new LinearLayoutManager(this.getBaseContext(), LinearLayoutManager.VERTICAL, true);
        SLnearLayoutManager.a(true);
        RV_content.setLayoutManager(SLnearLayoutManager);
        RV_content.setItemAnimator(new DefaultItemAnimator());

        PB_ThreadLoading.setVisibility(View.VISIBLE);

        // Loading runs off the UI thread; the progress bar shown just above stays visible until
        // the loader's UI runnable hides it.
        ThreadLoader tl = new ThreadLoader(this.getBaseContext());
        Thread t = new Thread(tl);
        t.start();


        // The click handler opens the black/white list screen with the same slide animation pair
        // used when leaving this screen.
        Fab_BlackList.attachToRecyclerView(RV_content);
        Fab_BlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Act_BlackWhiteList.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        // Hidden for every folder except the blocked one, which also gets the tooltip tour.
        Fab_BlackList.setVisibility(View.GONE);
        if (folderID == ir.welratix.hodhod.helpers.SimUtils.FOLDER_BLOCKED) {
            // Clears the notification with id 111021, since the user is now looking at the blocked
            // folder.
            Notif_Handler.cancelNotification(this.getApplicationContext(), 111021);
            Fab_BlackList.setVisibility(View.VISIBLE);
            setupTooltip();
        }


        // Theming comes after all view lookups because setTheme tints Fab_BlackList and
        // PB_ThreadLoading and setToolbarColor uses the toolbar views.
        setBackground();
        setTheme();
        SetupSwipeBack();

    }

    /**
     * With no extras, folderID stays -1 and FOLDER_Name stays empty, so the title is blank and no
     * folder branch matches.
     */
    public void readIntent() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            folderID = b.getInt("folder_ID");
            FOLDER_Name = b.getString("folder_Name");
        }
    }

    /**
     * Clears the selected flag on every loaded item and turns off the adapter's multi-select mode,
     * then updates the empty view and rebuilds the menu. items must already be loaded.
     */
    public void None_selected() {
        for (SpamMessage item : items) {
            item.selected = false;
        }
        adapter.multiSelectMode = false;
        adapter.c();

        setEmptyPreviewLayout();
        this.supportInvalidateOptionsMenu();
    }

    /**
     * Sets the contact name and photo of the message from its address.
     * Several addresses separated by ';' are joined into one name line.
     */
    public void setContactProp(String address, SpamMessage message) {
        // Null, empty or whitespace-only addresses leave the message's name and photo as they
        // were.
        if (address == null || address.trim().length() <= 0)
            return;
        // Addresses joined by ';' take the multi-recipient branch; one with no ';' gives a single
        // piece.
        String[] nums = address.split(";");

        // Single address: the trimmed number is used for the lookup, and the raw number stands in
        // for the name when no contact or no contact name is found. The photo is cleared when
        // there is no contact.
        if (nums.length == 1) {
            ContactInfo info = StatusBarHelper.findContact(message.getContext(), nums[0].trim());
            if (info != null) {
                if (info.getName() == null) {
                    message.setContactName(nums[0].trim());
                } else {
                    message.setContactName(info.getName());
                }
                message.setPhotoUri(info.getPhotoUri());
            } else {
                message.setContactName(nums[0].trim());
                message.setPhotoUri(null);
            }

        } else {
            // Multi-recipient: names are appended in address order, and the photo is left
            // unchanged.
            String AddStr = "";
            for (int i = 0; i < nums.length; i++) {
                String a = nums[i];
                // Blank pieces are skipped, so "111;;222" gives two lookups. Non-blank pieces are
                // passed to findContact untrimmed.
                if (a.trim().length() > 0) {
                    ContactInfo info = StatusBarHelper.findContact(message.getContext(), a);
                    if (info != null) {
                        if (info.getName() == null) {
                            AddStr = AddStr + a;
                        } else {
                            AddStr = AddStr + info.getName();
                        }
                    } else {
                        AddStr = AddStr + a;
                    }

                    // Every name, including the last, is followed by one space; "111;222" with no
                    // matching contacts yields "111 222 ".
                    AddStr = AddStr + " ";
                }
            }
            message.setContactName(AddStr);
        }
    }

    /**
     * The activity title is cleared so the toolbar shows only the custom title TextView.
     */
    private void setToolbarTitle(String txtToolbar) {
        setTitle("");
        ((TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(txtToolbar);
    }

    /**
     * In dark mode the root turns blue-grey 900. Otherwise it turns grey 50 only when the ui_mode2
     * preference is 0; any other value keeps the layout's own background.
     */
    private void setBackground() {
        if (ThemeManager.isDarkMode()) {
            FL_Back.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_900));
        } else {
            if (Preferences.getInt("ui_mode2", 0) == 0)
                FL_Back.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_50));
        }
    }

    /**
     * This is an overload with no arguments, separate from Activity.setTheme(int); it recolours
     * views and does not change the theme resource.
     */
    public void setTheme() {
        setToolbarColor();

        ThemeConfig TH = ThemeManager.getCurrentTheme();

        // Text colour mode 2 tints the FAB icon black and 1 tints it white; other modes leave the
        // icon untinted.
        if (TH.getTextColorMode() == 2) {
            Fab_BlackList.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
        } else if (TH.getTextColorMode() == 1) {
            Fab_BlackList.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
        }
        Fab_BlackList.setColorPressed(TH.getAccentColor());
        Fab_BlackList.setColorRipple(ContextCompat.getColor(this, R.color.md_grey_400_trans_a44));
        //----------------------------------------------------------
        if (TH.getPrimaryColor() == -1) {
            // A primary colour of -1 is treated as unset and falls back to the primaryColor
            // resource, as setToolbarColor also does.
            PB_ThreadLoading.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
            Fab_BlackList.setColorNormal(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            PB_ThreadLoading.setBackgroundColor(ThemeManager.getCurrentTheme().getPrimaryColor());
            Fab_BlackList.setColorNormal(TH.getPrimaryColor());
        }


    }

    /**
     * Looks up the toolbar views, installs the toolbar as the action bar, and wires the back,
     * mark-all-as-read and delete-all buttons.
     */
    private void initToolbar() {
        //INITIALIZE ACTION-BAR----------------------------------------
        RL_T_MarkAllAsRead = (RelativeLayout) findViewById(R.id.rl_t_mark_all_as_read);
        RL_T_RemoveAll = (RelativeLayout) findViewById(R.id.rl_t_delete_all);
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);

        IV_T_MarkAllAsRead = (ImageView) findViewById(R.id.iv_t_mark_all_as_read);
        IV_T_RemoveAll = (ImageView) findViewById(R.id.iv_t_delete_all);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);

        TV_T_Title = (TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(Toolbar);
        setToolbarTitle(FOLDER_Name);
        //--------------------------------------------------------------

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        // Mark-all-as-read acts on the adapter, then may show the rate-app dialog.
        RL_T_MarkAllAsRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // Always passes FOLDER_BLOCKED; this is consistent because the button is only
                    // made visible when folderID is the blocked folder.
                    adapter.markAllAsRead(ir.welratix.hodhod.helpers.SimUtils.FOLDER_BLOCKED);
                }


                // The rate dialog is skipped once is_user_rated is non-zero or the prompt has
                // already been shown from this screen.
                if (Preferences.getInt("is_user_rated", 0) != 0 ||
                        Preferences.getBoolean("is_user_rated_from_blocker", false))
                    return;
                Dialog d = new RateAppDialog(Act_Folder_Thread.this);
                d.show();
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface di) {
                        // Re-reads the default preferences so the IsRateClicked value the dialog
                        // wrote is seen.
                        preferences = PreferenceManager.getDefaultSharedPreferences(Act_Folder_Thread.this);
                        // Only a click on rate in the dialog starts the timer that
                        // CheckForUserRating checks when the activity resumes.
                        if (preferences.getBoolean("IsRateClicked", false)) {
                            ClickRateTimeStamp = System.currentTimeMillis();
                            preferences.edit().putBoolean("IsWaitingForRate", true).apply();
                        }

                    }
                });

                // Set as soon as the dialog is shown, not when it closes, so a second tap on
                // mark-all won't show it again even if the first is still open.
                Preferences.putBoolean("is_user_rated_from_blocker", true);
            }
        });
        // Delete-all asks for confirmation first; the answer is read from the Yes preference when
        // the dialog closes.
        RL_T_RemoveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog d = new ConfirmDialog(Act_Folder_Thread.this);
                d.show();
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface di) {
                        if (preferences.getBoolean("Yes", false)) {
                            // The flag is reset before deleting, so a later dismissal with no new
                            // Yes written does not delete again.
                            preferences.edit().putBoolean("Yes", false).apply();
                            if (adapter != null) {
                                adapter.deleteAll(ir.welratix.hodhod.helpers.SimUtils.FOLDER_BLOCKED);
                            }

                        }

                    }
                });
            }
        });

        // Both bulk-action buttons are hidden by default and shown only for the blocked folder.
        RL_T_MarkAllAsRead.setVisibility(View.GONE);
        RL_T_RemoveAll.setVisibility(View.GONE);

        if (folderID == ir.welratix.hodhod.helpers.SimUtils.FOLDER_BLOCKED) {
            RL_T_MarkAllAsRead.setVisibility(View.VISIBLE);
            RL_T_RemoveAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours the toolbar, title and icons from the current theme, then the status bar on API 21+
     * and its icon style on API 23+.
     */
    private void setToolbarColor() {
        ThemeConfig TH = ThemeManager.getCurrentTheme();
        if (TH.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(TH.getPrimaryColor());
        }
        if (TH.getTextColorMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_MarkAllAsRead.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_RemoveAll.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (TH.getTextColorMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_MarkAllAsRead.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_RemoveAll.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // On API 21+, the system-bar-background flag must be set and the translucent flag cleared
        // for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setupStatusBar(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(TH.getPrimaryColor(), TH.getDarkColor(), this));
        }
        // Mode 2 means dark toolbar text, so the light-status-bar flag is set to get dark status
        // icons; otherwise all system UI flags are reset to 0, not just that one.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = this.getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getTextColorMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }

        }
    }

    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Runs only on API 14 and up. It receives the theme's primary colour and the same
            // derived status-bar colour that setToolbarColor uses.
            com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getDarkColor(), this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0f)
                    .d(2400.0f)
                    .e(0.25f)
                    .a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after the finish started by super so the slide pair replaces the default
        // exit animation.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Waits one second on a worker thread rather than the UI thread, then starts the tooltip tour
     * on the UI thread.
     */
    private void setupTooltip() {
        Thread t = new Thread(new Runnable() {
            public void run() {

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beginTooltipProcess();
                    }
                });
            }
        });
        t.start();
    }

    private void beginTooltipProcess() {

        mTooltip = new ToolTip();
        // Configures the shared ToolTip with white, the theme accent colour, a from-top animation
        // and the app's main font before any tooltip is shown.
        mTooltip.c(ContextCompat.getColor(getApplicationContext(), R.color.md_white))
                .b(ThemeManager.getCurrentTheme().getAccentColor())
                .withAnimationType(ToolTip.AnimationType.FROM_TOP)
                .a(App_HodHod.AppFonts.mainFont);

        // The tour runs only while is_blocker_tooltip_played is false. The flag is written as soon
        // as the tour thread starts, so calls after that skip it.
        if (!Preferences.getBoolean("is_blocker_tooltip_played", false)) {
            // A final array lets the posted runnables share the tooltip views across steps.
            final ToolTipView[] tooltips = new ToolTipView[3];
            Thread t1 = new Thread(new Runnable() {
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTooltip.a(R.string.tooltip_blocker_mark_all_as_read);
                                tooltips[0] = TTRL_Blocker.showToolTipForView(mTooltip, findViewById(R.id.iv_t_mark_all_as_read));
                            }
                        });
                        // Each step stays for 4 seconds: mark-all shows at 0 s, delete-all at 4 s,
                        // the blacklist button at 8 s, and the last view is acted on at 12 s.
                        Thread.sleep(4000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The previous step's tooltip view is acted on before the shared
                                // ToolTip gets its new text, so one step is handled at a time.
                                tooltips[0].a();
                                mTooltip.a(R.string.tooltip_blocker_delete_all);
                                tooltips[1] = TTRL_Blocker.showToolTipForView(mTooltip, findViewById(R.id.iv_t_delete_all));
                            }
                        });
                        Thread.sleep(4000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tooltips[1].a();
                                mTooltip.a(R.string.tooltip_blocker_whiteblack_list);
                                tooltips[2] = TTRL_Blocker.showToolTipForView(mTooltip, findViewById(R.id.fab_black_white_list));
                            }
                        });
                        Thread.sleep(4000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tooltips[2].a();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            t1.start();
            Preferences.putBoolean("is_blocker_tooltip_played", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckForUserRating();
    }

    /**
     * Counts a rating click only if the user was away at least 3 seconds. For example, returning
     * 2000 ms after the dialog closed is under 3000, so is_user_rated is set to 0 and a toast is
     * shown.
     */
    private void CheckForUserRating() {
        if (preferences.getBoolean("IsWaitingForRate", false)) {
            if (System.currentTimeMillis() - ClickRateTimeStamp >= 3000) {
                Preferences.putInt("is_user_rated", 1);
            } else {
                Preferences.putInt("is_user_rated", 0); //if is user back to quickly ! this rate is not taken into account
                Toast.makeText(this, "\u0628\u0647 \u0646\u0638\u0631 \u0645\u06cc\u0627\u062f \u06a9\u0647 \u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            }
            // Cleared in both outcomes so each rating click is judged once.
            preferences.edit().putBoolean("IsWaitingForRate", false).apply();
        }
    }

    /**
     * Shows the empty view when items is null or empty, and the list otherwise. For the blocked
     * folder it also shows the FAB, sets the empty text and starts the tooltip tour.
     */
    public void setEmptyPreviewLayout() {
        RL_EmptyPreview = (RelativeLayout) findViewById(R.id.rl_empty_preview);
        TV_EmptyPreview = (TextView) findViewById(R.id.tv_empty_preview);

        if (items == null || items.size() == 0) {
            //Items are empty
            RL_EmptyPreview.setVisibility(View.VISIBLE);
            RV_content.setVisibility(View.GONE);
        } else {
            RL_EmptyPreview.setVisibility(View.GONE);
            RV_content.setVisibility(View.VISIBLE);
        }

        if (folderID == ir.welratix.hodhod.helpers.SimUtils.FOLDER_BLOCKED) {
            Fab_BlackList.setVisibility(View.VISIBLE);
            TV_EmptyPreview.setText("\u062a\u0627 \u06cc\u0647 \u0631\u0648\u0632 \u062f\u06cc\u06af\u0647 \u0627\u06cc\u0646\u062c\u0627 \u0645\u062d\u0644 \u062a\u062c\u0645\u0639 \u067e\u06cc\u0627\u0645\u0627\u06cc\u06cc \u0645\u06cc\u0634\u0647 \u06a9\u0647 \u06cc\u0647 \u0639\u0645\u0631 \u0627\u0630\u06cc\u062a\u062a\u0648\u0646 \u0645\u06cc\u06a9\u0631\u062f\u0646 ;)");

            // Reached after every load and every None_selected call; the is_blocker_tooltip_played
            // flag in beginTooltipProcess is what stops the tour from repeating.
            setupTooltip();
        }
    }

    /**
     * Runnable that the outer activity runs on a plain Thread; it writes the activity's items and
     * adapter fields.
     */
    public class ThreadLoader implements Runnable {
        Context context;

        public ThreadLoader(Context c) {
            this.context = c;
        }

        /**
         * Loading runs on the calling worker thread; all view work is posted to the UI thread
         * afterwards.
         */
        public void run() {
            loadThreads();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is built only after items is assigned, and the progress bar is
                    // hidden in the same posted step.
                    adapter = new FolderThreadAdapter(context, R.layout.item_folder_thread, items, Act_Folder_Thread.this, mSwitchStateListener);
                    adapter.c();
                    RV_content.setAdapter(adapter);
                    PB_ThreadLoading.setVisibility(View.GONE);
                    setEmptyPreviewLayout();
                }
            });
        }


        /**
         * Picks one of three sources by folder status and folderID, and gives each message colours
         * based on its list position.
         */
        public void loadThreads() {
            Cursor cSMS = null;

            MessageStore mStore = new MessageStore(context);

            // Status 0 means the folder's messages are read from MessageStore by its own id,
            // whatever folder it is.
            if (mStore.getFolder(folderID).getStatus() == 0) {
                items = mStore.getMessages(folderID);
                for (int i = 0; i < items.size(); i++) {
                    int c1 = ThemeManager.getItemColor(getBaseContext(), i, false);
                    int c2 = ThemeManager.getItemTextColor(getBaseContext(), i);
                    items.get(i).setItemColor(c1);
                    items.get(i).setItemTextColor(c2);
                }
            } else {
                // The blocked folder is read from MessageStore even when its status is not 0.
                if (folderID == ir.welratix.hodhod.helpers.SimUtils.FOLDER_BLOCKED) {
                    items = mStore.getMessages(ir.welratix.hodhod.helpers.SimUtils.FOLDER_BLOCKED);
                    for (int i = 0; i < items.size(); i++) {
                        int c1 = ThemeManager.getItemColor(getBaseContext(), i, false);
                        int c2 = ThemeManager.getItemTextColor(getBaseContext(), i);
                        items.get(i).setItemColor(c1);
                        items.get(i).setItemTextColor(c2);
                    }
                } else {
                    // Other folders need a cursor on the matching system SMS URI; for any id other
                    // than inbox, sent or draft, IsReady stays false and items is not assigned.
                    boolean IsReady = false;
                    if (folderID == ir.welratix.hodhod.helpers.SimUtils.FOLDER_INBOX) {
                        cSMS = getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);
                        IsReady = true;
                    } else if (folderID == ir.welratix.hodhod.helpers.SimUtils.FOLDER_SENT) {
                        cSMS = getContentResolver().query(Uri.parse("content://sms/sent"), null, null, null, null);
                        IsReady = true;
                    } else if (folderID == ir.welratix.hodhod.helpers.SimUtils.FOLDER_DRAFT) {
                        cSMS = getContentResolver().query(Uri.parse("content://sms/draft"), null, null, null, null);
                        IsReady = true;
                    }
                    if (IsReady) {
                        items = new ArrayList<>();

                        // Contacts are loaded once before the loop that runs a findContact lookup
                        // for each row.
                        StatusBarHelper.loadContacts(getContentResolver());

                        if (cSMS != null) {
                            // A null cursor still leaves an empty list, so the empty view shows
                            // instead of the list.
                            while (cSMS.moveToNext()) {
                                SpamMessage sm = new SpamMessage();

                                String Con_Message = cSMS.getString(cSMS.getColumnIndexOrThrow("body"));
                                long Date = cSMS.getLong(cSMS.getColumnIndex("date"));
                                int read_type = cSMS.getInt(cSMS.getColumnIndex("type"));
                                long i_thread = cSMS.getLong(cSMS.getColumnIndex("_id"));
                                String read = cSMS.getString(cSMS.getColumnIndex("read"));
                                String Address = cSMS.getString(cSMS.getColumnIndexOrThrow("address"));

                                // Colours use the cursor row position, and here the third argument
                                // is true, unlike the MessageStore branches.
                                int c1 = ThemeManager.getItemColor(getBaseContext(), cSMS.getPosition(), true);
                                int c2 = ThemeManager.getItemTextColor(getBaseContext(), cSMS.getPosition());

                                sm.setBody(Con_Message);
                                sm.setAddress(Address);
                                sm.setDate(Date);
                                sm.setId((int) i_thread);
                                sm.setItemColor(c1);
                                sm.setItemTextColor(c2);
                                sm.setType(read_type);
                                sm.setSelected(false);
                                sm.setFolderId(folderID);

                                // The read column is parsed as an integer: "0" gives unread, while
                                // 1 or more gives read.
                                int InRead = Integer.valueOf(read);
                                if (InRead < 1)
                                    sm.setRead(false);
                                else
                                    sm.setRead(true);

                                setContactProp(Address, sm);
                                // Inserting at index 0 reverses cursor order: the last cursor row
                                // ends up first in items.
                                items.add(0, sm);
                            }
                            // The cursor is closed only after every row has been copied into a
                            // SpamMessage.
                            cSMS.close();
                        }
                    }
                }
            }


        }

    }


}
