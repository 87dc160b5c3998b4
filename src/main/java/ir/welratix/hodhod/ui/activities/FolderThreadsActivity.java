/*
 * Shows the message threads of one folder chosen by the intent's folder id, loading them on a
 * background thread and handing the list to a ThreadAdapter on the UI thread. Folders of type 0
 * and the blocked folder come from ThreadRepository. Inbox, sent and draft are read from the
 * system SMS content provider and matched to contacts. The items, adapter and folderID fields are
 * shared between the loader, the toolbar actions and the selection listener. For the blocked
 * folder it also shows the anti-spam switch, the list button, bulk toolbar actions and a one-time
 * timed tooltip sequence, and a pending rating is checked on each resume.
 */
package ir.welratix.hodhod.ui.activities;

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
import android.support.v4.view.ag;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.danh32.fontify.TextView;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.melnykov.fab.FloatingActionButton;

import io.b.a.a.d;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.classes.contacts.ContactMatch;
import ir.welratix.hodhod.classes.interfaces.OnConfirmListener;
import ir.welratix.hodhod.classes.theme.ThemeManager;
import ir.welratix.hodhod.classes.theme.model.ThemeConfig;
import ir.welratix.hodhod.constants.FolderIds;
import ir.welratix.hodhod.storage.Prefs.AppPreferences;
import ir.welratix.hodhod.storage.database.ThreadRepository;
import ir.welratix.hodhod.storage.database.model.FolderInfo;
import ir.welratix.hodhod.storage.database.model.ThreadItem;
import ir.welratix.hodhod.ui.adapters.folder.ThreadAdapter;
import ir.welratix.hodhod.ui.dialogs.ConfirmDeleteDialog;
import ir.welratix.hodhod.ui.dialogs.RateDialog;
import ir.welratix.hodhod.util.AddressResolver;
import ir.welratix.hodhod.util.StatusBarHelper;
import ir.welratix.hodhod.util.TooltipUtils;
import ir.welratix.hodhod.util.Tracker;

import java.util.ArrayList;

public class FolderThreadsActivity extends AppCompatActivity {
    //region Definitions
    RecyclerView RV_content;
    /**
     * Filled by ThreadLoader on a worker thread, then read on the UI thread by the adapter,
     * None_selected and setEmptyPreviewLayout; it stays null until a loader branch assigns it,
     * which setEmptyPreviewLayout treats as empty.
     */
    ArrayList<ThreadItem> items;
    /**
     * Created only when loading finishes, so the toolbar handlers check it for null before calling
     * it.
     */
    ThreadAdapter adapter;
    /**
     * Mirrors the mode last reported through mSwitchStateListener; the value 1 is the
     * none-selected state that the listener reacts to.
     */
    public int MultiSelectStateMode = 1; //Define select mode state 1:None selected
    /**
     * Handed to each new ThreadAdapter; when the adapter reports mode 1, every item's selection is
     * cleared and the main content is redrawn.
     */
    public ThreadAdapter.SwitchStateListener mSwitchStateListener = new ThreadAdapter.SwitchStateListener() {
        @Override
        public void onSwitchStateChanged(int Mode) {
            MultiSelectStateMode = Mode;
            if (Mode == 1) {
                None_selected();
                findViewById(R.id.main_content).invalidate();
            }
        }
    };
    SwitchCompat SC_EnableAntiSpam;
    /**
     * Holds -1 until readIntent reads folder_ID, and matches none of the FolderIds branches until
     * then.
     */
    int folderID = -1;
    FrameLayout FL_Back;
    Toolbar Toolbar;
    RelativeLayout RL_T_MarkAllAsRead, RL_T_RemoveAll, RL_T_Back, RL_EmptyPreview;
    ImageView IV_T_MarkAllAsRead, IV_T_RemoveAll, IV_T_Back;
    android.widget.TextView TV_T_Title;
    String FOLDER_Name = "";
    TextView TV_EmptyPreview;
    ProgressBarCircularIndeterminate PB_ThreadLoading;
    FloatingActionButton Fab_BlackList;
    SharedPreferences preferences;
    /**
     * Kept only in memory; set when the rate dialog closes after a rate click, and compared with
     * the resume time in CheckForUserRating.
     */
    long ClickRateTimeStamp;
    //endregion


    public class ThreadLoader implements Runnable {
        Context context;

        public ThreadLoader(Context context) {
            this.context = context;
        }

        @Override
        public void run() {

            // The blocking repository and content provider reads run here, off the UI thread; only
            // the view updates below are posted back with runOnUiThread.
            loadItems();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A fresh adapter is built around the list that loadItems just assigned, so
                    // each load replaces the adapter rather than updating the old one.
                    adapter = new ThreadAdapter(context, R.layout.item_folder_thread, items, FolderThreadsActivity.this, mSwitchStateListener);
                    adapter.notifyDataSetChanged();
                    RV_content.setAdapter(adapter);
                    PB_ThreadLoading.setVisibility(View.GONE);
                    // Called after the adapter is attached so that the empty layout reflects the
                    // count that was just loaded.
                    setEmptyPreviewLayout();
                }
            });
        }


        /**
         * Chooses the source from folderID. A FolderInfo of type 0 and the blocked id load from
         * ThreadRepository, and the inbox, sent and draft ids query the SMS provider. Any other id
         * leaves items as it was.
         */
        public void loadItems() {
            FolderInfo info = ThreadRepository.getInstance(getApplicationContext()).findFolder(folderID);
            if (info != null && info.getType() == 0) {
                items = ThreadRepository.getInstance(getApplicationContext()).loadThreads(folderID);
                for (int i = 0; i < items.size(); i++) {
                    // Colors depend only on the list position, so index 0 always gets the same
                    // avatar and text color whatever thread sits there.
                    int AvatarColor = ThemeManager.getAvatarColor(getBaseContext(), i, false);
                    int TextColor = ThemeManager.getTextColor(getBaseContext(), i);

                    items.get(i).setAvatarColor(AvatarColor);
                    items.get(i).setTextColor(TextColor);


                }

            } else {

                // canQuery records whether folderID matched one of the three provider folders; a
                // null cursor from query still produces an empty list instead of leaving items
                // null.
                Cursor D_mCursor = null;
                boolean canQuery = false;
                if (folderID == FolderIds.BLOCKED) {
                    items = ThreadRepository.getInstance(getApplicationContext()).loadThreads(FolderIds.BLOCKED);
                    for (int i = 0; i < items.size(); i++) {
                        int AvatarColor = ThemeManager.getAvatarColor(getBaseContext(), i, false);
                        int TextColor = ThemeManager.getTextColor(getBaseContext(), i);

                        items.get(i).setAvatarColor(AvatarColor);
                        items.get(i).setTextColor(TextColor);


                    }
                } else {
                    if (folderID == FolderIds.INBOX) {
                        canQuery = true;
                        D_mCursor = getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);

                    } else if (folderID == FolderIds.SENT) {
                        canQuery = true;
                        D_mCursor = getContentResolver().query(Uri.parse("content://sms/sent"), null, null, null, null);

                    } else if (folderID == FolderIds.DRAFT) {
                        canQuery = true;
                        D_mCursor = getContentResolver().query(Uri.parse("content://sms/draft"), null, null, null, null);
                    }
                    if (canQuery) {
                        items = new ArrayList<>();
                        /* Update Contacts to get the latest updates */
                        AddressResolver.loadContacts(getContentResolver());

                        if (D_mCursor != null) {
                            // Each provider row becomes one ThreadItem; body and address use
                            // getColumnIndexOrThrow, so a missing column throws, while the other
                            // columns use getColumnIndex.
                            while (D_mCursor.moveToNext()) {
                                ThreadItem item = new ThreadItem();
                                String message = D_mCursor.getString(D_mCursor.getColumnIndexOrThrow("body"));
                                long date_sent = D_mCursor.getLong(D_mCursor.getColumnIndex("date"));
                                int type = D_mCursor.getInt(D_mCursor.getColumnIndex("type"));
                                long id = D_mCursor.getLong(D_mCursor.getColumnIndex("_id"));
                                String read = D_mCursor.getString(D_mCursor.getColumnIndex("read"));
                                String address = D_mCursor.getString(D_mCursor.getColumnIndexOrThrow("address"));


                                //Get color for Avatar by position
                                int AvatarColor = ThemeManager.getAvatarColor(getBaseContext(), D_mCursor.getPosition(), true);
                                int TextColor = ThemeManager.getTextColor(getBaseContext(), D_mCursor.getPosition());


                                item.setBody(message);
                                item.setAddress(address);
                                item.setDate(date_sent);
                                // The provider's long _id is narrowed to int by the cast.
                                item.setId((int) id);
                                item.setAvatarColor(AvatarColor);

                                item.setTextColor(TextColor);
                                item.setType(type);
                                item.setSelected(false);
                                item.setFolderId(folderID);
                                // The read column is taken as a string and parsed; values below 1,
                                // such as "0", mark the item unread and "1" marks it read; a value
                                // that does not parse as an integer throws here.
                                if (Integer.valueOf(read) < 1) {
                                    item.setRead(false);
                                } else {
                                    item.setRead(true);
                                }
                                // Resolves the address against the contacts reloaded just before
                                // the loop.
                                setContactProp(address, item);


                                // Inserting at index 0 reverses the cursor order: rows read as A,
                                // B, C end up in items as C, B, A.
                                items.add(0, item);
                            }
                        }
                        // Closed once the loop has consumed every row.
                        if (D_mCursor != null) {
                            D_mCursor.close();
                        }
                    }
                }
            }
        }
    }


    /**
     * Without extras, folderID stays -1 and FOLDER_Name stays empty; Bundle.getInt gives 0 when
     * extras exist but folder_ID is absent.
     */
    public void readIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            folderID = extras.getInt("folder_ID");
            FOLDER_Name = extras.getString("folder_Name");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_folder_thread);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        FL_Back = (FrameLayout) findViewById(R.id.fl_back);
        // Must come before initToolbar, which uses FOLDER_Name for the title and folderID to
        // decide whether the blocked-folder actions show.
        readIntent();

        // Also looks up the title and icon views that setTheme colors later, so it has to run
        // before setTheme.
        initToolbar();
        PB_ThreadLoading = (ProgressBarCircularIndeterminate) findViewById(R.id.pb_thread_loading);
        Fab_BlackList = (FloatingActionButton) findViewById(R.id.fab_black_white_list);
        RV_content = (RecyclerView) findViewById(R.id.rv_threads);
        SC_EnableAntiSpam = (SwitchCompat) findViewById(R.id.sw_blocker_trigger);


        RV_content.setHasFixedSize(true);

        // The third argument reverses the layout, so item 0 is placed at the far end of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.a(true);
        RV_content.setLayoutManager(layoutManager);
        RV_content.setItemAnimator(new DefaultItemAnimator());


        // Stays visible until the loader's UI runnable hides it.
        PB_ThreadLoading.setVisibility(View.VISIBLE);


        //Execute ThreadLoader
        ThreadLoader loader = new ThreadLoader(getBaseContext());

        // Start a new thread to load all the thread
        Thread thread = new Thread(loader);
        // Runs alongside the rest of onCreate; the loader's UI work is posted to the main thread,
        // so it runs only after onCreate has returned.
        thread.start();
        Fab_BlackList.attachToRecyclerView(RV_content);
        Fab_BlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BlackWhiteListActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        // Hidden by default; only the blocked folder shows it, here and again in
        // setEmptyPreviewLayout.
        Fab_BlackList.setVisibility(View.GONE);

        if (folderID == FolderIds.BLOCKED) {
            // Logs a tracking event with a fixed id each time the blocked folder is opened.
            Tracker.logEvent(getApplicationContext(), 111021);
            Fab_BlackList.setVisibility(View.VISIBLE);
            SC_EnableAntiSpam.setVisibility(View.VISIBLE);
            // blocker_state defaults to true, so the switch starts checked until the user turns it
            // off.
            if (AppPreferences.getBoolean("blocker_state", true)) {
                SC_EnableAntiSpam.setChecked(true);
            } else {
                SC_EnableAntiSpam.setChecked(false);
            }
            // The listener is attached after the initial setChecked, so restoring the saved state
            // does not show a toast or write the preference.
            SC_EnableAntiSpam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each change saves blocker_state and shows a long toast for the new state.
                    if (isChecked) {
                        Toast.makeText(getApplicationContext(), "سرویس بلاکر پیام های تبلیغاتی فعال شد.", Toast.LENGTH_LONG).show();
                        AppPreferences.putBoolean("blocker_state", true);
                    } else {
                        Toast.makeText(getApplicationContext(), "سرویس بلاکر پیام های تبلیغاتی غیر فعال شد.", Toast.LENGTH_LONG).show();
                        AppPreferences.putBoolean("blocker_state", false);
                    }
                }
            });

            setupTooltip();
        } else {
            SC_EnableAntiSpam.setVisibility(View.GONE);
        }
        ag.g(SC_EnableAntiSpam, 0.9f);
        ag.h(SC_EnableAntiSpam, 0.9f);

        // The styling calls run last because they color the toolbar, the list button and the
        // progress bar looked up above.
        setBackground();
        setTheme();
        SetupSwipeBack();
    }

    /**
     * Clears the selected flag on every loaded item, turns off the adapter's select mode, redraws
     * the list, re-checks the empty layout and rebuilds the options menu. It relies on the loader
     * having already set items and adapter.
     */
    public void None_selected() {
        for (ThreadItem item : items) {
            item.selected = false;
        }
        adapter.selectMode = false;
        adapter.notifyDataSetChanged();
        setEmptyPreviewLayout();
        supportInvalidateOptionsMenu();
    }

    /**
     * This function set name of contact in threadItem
     */
    public void setContactProp(String todoAddress, ThreadItem item) {
        // Null or blank addresses leave the item's name and photo untouched.
        if (todoAddress != null && todoAddress.trim().length() > 0) {
            // Several recipients are separated by semicolons. A single address sets both name and
            // photo, while several set only a joined name.
            String[] addresses = todoAddress.split(";");
            if (addresses.length == 1) {



                // Matching uses the item's contact id together with the trimmed address; a match
                // without a name falls back to the address.
                ContactMatch match = AddressResolver.match(item.getContactId(), addresses[0].trim());
                if (match != null) {

                    // Fall back to the address if the contact has no name
                    if (match.getName() == null) {
                        item.setContactName(addresses[0].trim());
                    } else {
                        item.setContactName(match.getName());

                    }
                    item.setPhotoUri(match.getPhotoUri());
                } else {
                    item.setContactName(addresses[0].trim());
                    item.setPhotoUri(null);
                }
            } else {
                // Joins names with a space after each entry. For example, "a;b" with only b
                // matched to Bob gives "a Bob ". Blank parts are skipped, untrimmed parts are kept
                // as written, and the photo is not set in this branch.
                String names = "";
                for (String address : addresses) {
                    if (address.trim().length() > 0) {
                        ContactMatch match = AddressResolver.match(item.getContactId(), address);
                        if (match != null) {
                            // Fall back to the address if the contact has no name
                            if (match.getName() == null) {
                                names += address;
                            } else {
                                names += match.getName();
                            }
                        } else {
                            names += address;
                        }
                        names += " ";
                    }
                }
                item.setContactName(names);
            }
        }
    }

    /**
     * Empties the activity title so that only the custom title view inside the toolbar shows the
     * folder name.
     */
    private void setToolbarTitle(String title) {
        this.setTitle("");
        ((TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);
    }

    /**
     * Dark mode uses blue grey 900. In light mode the grey background is applied only when
     * ui_mode2 is 0; otherwise the layout's own background stays.
     */
    private void setBackground() {
        if (ThemeManager.isDarkMode()) {
            FL_Back.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_900));
        } else {
            if (AppPreferences.getInt("ui_mode2", 0) == 0) {
                FL_Back.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_50));
            }
        }
    }

    /**
     * Colors the toolbar first, then tints the list button's icon black for theme mode 2 and white
     * for mode 1, leaving other modes untinted. A primary color of -1 falls back to the
     * primaryColor resource for both the progress bar and the button.
     */
    public void setTheme() {
        setToolbarColor();
        ThemeConfig theme = ThemeManager.getCurrentTheme();
        if (theme.getMode() == 2) {
            Fab_BlackList.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
        } else if (theme.getMode() == 1) {
            Fab_BlackList.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
        }

        Fab_BlackList.setColorPressed(theme.getAccentColor());
        Fab_BlackList.setColorRipple(ContextCompat.getColor(this, R.color.md_grey_400_trans_a44));


        if (theme.getPrimaryColor() == -1) {
            PB_ThreadLoading.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
            Fab_BlackList.setColorNormal(ContextCompat.getColor(this, R.color.primaryColor));

        } else {
            PB_ThreadLoading.setBackgroundColor(ThemeManager.getCurrentTheme().getPrimaryColor());
            Fab_BlackList.setColorNormal(theme.getPrimaryColor());

        }

    }

    private void initToolbar() {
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

        // Closes the screen with the same slide transition that onBackPressed uses.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

        // Always acts on the blocked folder, since this button is only made visible when the
        // blocked folder is open.
        RL_T_MarkAllAsRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.markAllAsRead(FolderIds.BLOCKED);
                }

                // The rating prompt is offered from here at most once: is_user_rated_from_blocker
                // is set right after the dialog is shown, and the prompt is skipped once
                // is_user_rated is non-zero.
                if (AppPreferences.getInt("is_user_rated", 0) == 0 && !AppPreferences.getBoolean("is_user_rated_from_blocker", false)) {
                    Dialog dialog = new RateDialog(FolderThreadsActivity.this);
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // If the dialog stored IsRateClicked, the click time is kept and
                            // IsWaitingForRate is raised so that the next onResume can judge how
                            // long the user was away.
                            preferences = PreferenceManager.getDefaultSharedPreferences(FolderThreadsActivity.this);
                            if (preferences.getBoolean("IsRateClicked", false)) {

                                ClickRateTimeStamp = System.currentTimeMillis();
                                preferences.edit().putBoolean("IsWaitingForRate", true).apply();
                            }
                        }
                    });
                    AppPreferences.putBoolean("is_user_rated_from_blocker", true);
                }
            }
        });

        RL_T_RemoveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes only when the dialog reports a true result and the adapter already
                // exists.
                new ConfirmDeleteDialog(FolderThreadsActivity.this, new OnConfirmListener() {
                    @Override
                    public void onConfirm(boolean result) {
                        if (result && adapter != null) {
                            adapter.deleteAll(FolderIds.BLOCKED);
                        }
                    }
                }).show();

            }
        });

        // Both bulk actions start hidden and are shown only for the blocked folder.
        RL_T_MarkAllAsRead.setVisibility(View.GONE);
        RL_T_RemoveAll.setVisibility(View.GONE);

        if (folderID == FolderIds.BLOCKED) {
            RL_T_MarkAllAsRead.setVisibility(View.VISIBLE);
            RL_T_RemoveAll.setVisibility(View.VISIBLE);
        }


    }

    private void setToolbarColor() {
        ThemeConfig cfg = ThemeManager.getCurrentTheme();

        // A primary color of -1 falls back to the primaryColor resource, as in setTheme.
        if (cfg.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(cfg.getPrimaryColor());
        }

        // Mode 2 gets black title and icons and mode 1 gets white; any other mode keeps the
        // layout's colors.
        if (cfg.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_MarkAllAsRead.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_RemoveAll.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (cfg.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_MarkAllAsRead.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_RemoveAll.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // From Lollipop on, the window draws its own status bar background and drops translucency,
        // so the color computed from the primary and secondary colors can be applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setup(this);
            window.setStatusBarColor(ThemeManager.statusBarColor(cfg.getPrimaryColor(), cfg.getSecondaryColor(), this));
        }

        // From Marshmallow on, mode 2 asks for dark status bar icons, and other modes reset the
        // flags to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getMode() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Set up only from Ice Cream Sandwich on, with the theme's primary color and the same status
     * bar color that setToolbarColor computes.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.d.a.b_2.a(this, new com.d.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.statusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getSecondaryColor(), this))
                    .a(com.d.a.a.d.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400.0f)
                    .e(0.25f)
                    .a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide animation pair as the toolbar back button and the list button.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Waits one second on a worker thread, then starts the tooltip sequence on the UI thread, so
     * it begins a second after this call.
     */
    private void setupTooltip() {
        new Thread(new Runnable() {
            @Override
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
        }).start();

    }

    private void beginTooltipProcess() {
        // The flag is set on the UI thread as soon as the sequence starts, so any later call,
        // including the one from setEmptyPreviewLayout, skips it.
        if (!AppPreferences.getBoolean("is_blocker_tooltip_played", false)) {
            // Shared with the worker so that each step can hide the tooltip that the previous step
            // created.
            final d tooltips[] = new d[3];
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The worker only sleeps between steps; each tooltip is built, shown and
                        // hidden on the UI thread, one step every 3.5 seconds: mark-all-read, then
                        // delete-all, then the list button, then the last one is hidden.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tooltips[0] = new d.a_2(getApplicationContext())
                                        .a(findViewById(R.id.iv_t_mark_all_as_read))
                                        .a(R.string.tooltip_blocker_mark_all_as_read)
                                        .c(ContextCompat.getColor(getApplicationContext(), R.color.md_white))
                                        .b(Gravity.BOTTOM)
                                        .a(true)
                                        .e(ThemeManager.getCurrentTheme().getAccentColor())
                                        .d(ThemeManager.getCurrentTheme().getAccentColor())
                                        .c(true)
                                        .b(false)
                                        .a();
                                TooltipUtils.setTypeface(tooltips[0], HodHodApp.AppFonts.defaultFont);
                                TooltipUtils.setTextSize(tooltips[0], 13f);
                                tooltips[0].a();
                            }
                        });
                        Thread.sleep(3500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tooltips[1] = new d.a_2(getApplicationContext())
                                        .a(findViewById(R.id.iv_t_delete_all))
                                        .a(R.string.tooltip_blocker_delete_all)
                                        .c(ContextCompat.getColor(getApplicationContext(), R.color.md_white))
                                        .b(Gravity.BOTTOM)
                                        .a(true)
                                        .e(ThemeManager.getCurrentTheme().getAccentColor())
                                        .d(ThemeManager.getCurrentTheme().getAccentColor())
                                        .c(true)
                                        .b(false)
                                        .a();
                                TooltipUtils.setTypeface(tooltips[1], HodHodApp.AppFonts.defaultFont);
                                TooltipUtils.setTextSize(tooltips[1], 13f);
                                tooltips[1].a();
                                // Hides the previous tooltip only after the next one is shown.
                                tooltips[0].b();
                            }
                        });

                        Thread.sleep(3500);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tooltips[2] = new d.a_2(getApplicationContext())
                                        .a(findViewById(R.id.fab_black_white_list))
                                        .a(R.string.tooltip_blocker_whiteblack_list)
                                        .c(ContextCompat.getColor(getApplicationContext(), R.color.md_white))
                                        .b(Gravity.END)
                                        .a(true)
                                        .e(ThemeManager.getCurrentTheme().getAccentColor())
                                        .d(ThemeManager.getCurrentTheme().getAccentColor())
                                        .c(true)
                                        .b(false)
                                        .a();
                                TooltipUtils.setTypeface(tooltips[2], HodHodApp.AppFonts.defaultFont);
                                TooltipUtils.setTextSize(tooltips[2], 13f);
                                tooltips[2].a();
                                tooltips[1].b();

                            }
                        });
                        Thread.sleep(3500);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tooltips[2].b();

                            }
                        });

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            // Written right after the worker starts, not when the sequence ends, so leaving the
            // screen mid-sequence still counts as played.
            AppPreferences.putBoolean("is_blocker_tooltip_played", true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a return from the rating flow is judged as soon as the
        // screen is visible again.
        CheckForUserRating();
    }


    /**
     * With a rating pending, a return at least 3000 ms after the click counts as rated. For
     * example, a click at t and a resume at t+2000 resets is_user_rated to 0 and shows a retry
     * toast. The pending flag is cleared in both cases.
     */
    private void CheckForUserRating() {
        if (preferences.getBoolean("IsWaitingForRate", false)) {

            if (System.currentTimeMillis() - ClickRateTimeStamp >= 3000) {
                AppPreferences.putInt("is_user_rated", 1);

            } else {
                AppPreferences.putInt("is_user_rated", 0);
                Toast.makeText(this, "به نظر میاد که نظر شما به درستی ثبت نشده است، دوباره تلاش کنید", Toast.LENGTH_SHORT).show();

            }
            preferences.edit().putBoolean("IsWaitingForRate", false).apply();
        }
    }

    /**
     * Looks up the empty-preview views on each call; a null or empty items list shows the preview
     * and hides the list.
     */
    public void setEmptyPreviewLayout() {
        RL_EmptyPreview = (RelativeLayout) findViewById(R.id.rl_empty_preview);
        TV_EmptyPreview = (TextView) findViewById(R.id.tv_empty_preview);
        /*If our thread is empty*/
        if (items == null || items.size() == 0) {
            RL_EmptyPreview.setVisibility(View.VISIBLE);
            RV_content.setVisibility(View.GONE);

        } else {
            RL_EmptyPreview.setVisibility(View.GONE);
            RV_content.setVisibility(View.VISIBLE);
        }

        // For the blocked folder, also shows the list button, sets the empty-preview text and
        // schedules the tooltip sequence, which plays only once.
        if (folderID == FolderIds.BLOCKED) {
            Fab_BlackList.setVisibility(View.VISIBLE);
            TV_EmptyPreview.setText("تا یه روز دیگه اینجا محل تجمع پیامایی میشه که یه عمر اذیتتون میکردن ;)");
            setupTooltip();
        }

    }


}
