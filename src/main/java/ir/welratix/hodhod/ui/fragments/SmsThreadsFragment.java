/*
 * Shows the device's SMS threads in a RecyclerView and runs the pin, delete and blacklist actions
 * on them. A ThreadsViewModel publishes ThreadsState objects through LiveData, and renderThreads
 * turns each one into ThreadListRow entries: it colours them, moves pinned rows to the top, puts
 * an optional ad row at index 0, hands the list to ThreadsAdapter and then restores scroll and
 * open rows. The fragment and its actions share the threadsList field. Delete and blacklist work
 * runs on plain background threads and posts results back with runOnUiThread, while the isDeleting
 * flag holds back renders until finishDeleting asks the view model to reconcile again.
 * onCreateView must run before onViewCreated, because the second needs the list and the
 * preferences the first creates, and onStart and onStop start and stop the timestamp ticker and
 * the view model.
 */
package ir.welratix.hodhod.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.Gson;
import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.adapters.threads.ThreadsAdapter;
import ir.welratix.hodhod.ui.viewmodels.ThreadsViewModel;
import ir.welratix.hodhod.ui.views.setdefaultandpermissions.SetDefaultAndPermissionsActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.ThreadStoreItem;
import ir.tapsell.plus.FloatingButtonScrollHider;
import ir.tapsell.plus.AdRequestAnalyticEvent;
import ir.tapsell.plus.PermissionRequestType;
import ir.tapsell.plus.ExceptionThrower;
import ir.tapsell.plus.ThreadSelectionCountListener;
import ir.tapsell.plus.CallThreadEvent;
import ir.tapsell.plus.e00;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThreadListModeListener;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ThreadListRow;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.AdPlatform;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.BulkProgressDialog;
import ir.tapsell.plus.DeleteThreadEvent;
import ir.tapsell.plus.AdRowClosedEvent;
import ir.tapsell.plus.ThreadListAdRow;
import ir.tapsell.plus.ManualAdvertisement;
import ir.tapsell.plus.FloatingButtonScrollListener;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.LinkAndDialOpener;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.ThemeBackground;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.SmsQueryHandler;
import ir.tapsell.plus.AdZone;
import ir.tapsell.plus.SmsProviderHelper;
import org.greenrobot.eventbus.Subscribe;
import ir.tapsell.plus.AddThreadToBlackListEvent;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.r64;
import ir.tapsell.plus.r71;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.RelativeTimeTicker;
import ir.tapsell.plus.um2;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.ThreadsState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public class SmsThreadsFragment extends Fragment {

    public ThreadsAdapter threadsAdapter;
    public AppCompatActivity parentActivity;
    /**
     * Passed to ThreadsAdapter in setupAdapter and forwards mode changes to the host. The cast
     * requires the host to be a ThreadsActivity, and a null activity (fragment detached) drops the
     * change.
     */
    public ThreadListModeListener mSwitchStateListener = mode -> {
        if (getActivity() == null) {
            return;
        }
        ((ThreadsActivity) getActivity()).updateSwitchState(mode);
    };
    /**
     * Handed to the adapter with the switch listener, and forwards each new selected count to the
     * host through updateItemCount.
     */
    public ThreadSelectionCountListener mOnSelectedCountChangeListener = selectedCount -> updateItemCount(selectedCount);
    /**
     * Set to false in onResume and to true in onStop.
     */
    public boolean isActivityInBackground = false;
    SharedPreferences preferences;
    Context context;
    RecyclerView threadsRecyclerView;
    RelativeLayout emptyPreviewLayout;
    TextView emptyPreviewText;
    RelativeLayout setAppDefaultLayout;
    ProgressBar threadLoadingProgress;
    FloatingActionButton fabAdd;
    /**
     * onStart sets the ticker's c flag and posts d through a, and onStop clears the flag and
     * removes d, so refreshTimestamps is called only while the fragment is started.
     */
    private final RelativeTimeTicker relativeTimeTicker = new RelativeTimeTicker(this::refreshTimestamps);
    /**
     * Recomputed on every handleDefaultReqPanel call from whether DefaultSmsApp.a reports the app
     * as default.
     */
    boolean showDefaultRequest = false;
    int counter = 0;

    /**
     * The rows the adapter shows. When an ad row is present it sits at index 0, with pinned rows
     * right after it. renderThreads replaces the list on every state, other methods edit it in
     * place, and onDestroy sets it to null.
     */
    private List<ThreadListRow> threadsList;

    /**
     * Thread ids kept as strings (for example 42L becomes "42"), so a row's d plus "" can be
     * matched against them. Reloaded from gd6.g() on each render, and entries are removed when a
     * thread is unpinned, deleted or moved to spam.
     */
    List<String> pinnedThreadIds = new ArrayList<>();
    /**
     * Counted up on the delete worker thread and read by updateDeleteProgress on the UI thread.
     */
    int selectedItemIndex = 0;// Required for progress.
    /**
     * Kept after insertion so addAdItem can put the same ad row back at index 0 after every
     * render. It is set to null when the ad is closed or a Tapsell response has no id.
     */
    ThreadListAdRow adItem;
    /**
     * Unregistered from the activity in onDestroy when it is non-null and an activity is attached,
     * and reset to null afterwards.
     */
    private BroadcastReceiver changedContentReceiver = null;
    private ThreadsViewModel threadsViewModel;
    /**
     * Volatile because it is set on the UI thread and cleared by finishDeleting, which
     * runBlackListThreads can call from its worker thread. While true, renderThreads and
     * updateThreads do nothing.
     */
    private volatile boolean isDeleting = false;
    /**
     * Holds the last state that arrived while isDeleting was true. finishDeleting throws it away
     * and asks for a fresh reconcile instead of rendering it.
     */
    private volatile ThreadsState pendingThreadsState;

    /**
     * Inflates frag_sms and stores the host activity, the default preferences and a new empty
     * threadsList. Any exception is printed and null is returned, so the fragment then has no
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            parentActivity = (AppCompatActivity) getActivity();
            View view = inflater.inflate(R.layout.frag_sms, container, false);

            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

            // Starting with an empty list makes onViewCreated show the loading spinner until the
            // first render.
            threadsList = new ArrayList<>();

            return view;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the latest-message query and copies its status and type onto the row whose d equals the
     * thread id. With needRecursive false it reads the sms table; with true it reads mms-sms. An
     * exception on the first attempt triggers one retry with true. A failure on that retry only
     * notifies the adapter and stops.
     */
    private void addStatusSms(boolean needRecursive) {
        try {
            Cursor c;
            // The selection closes the projection's sub-select so the query joins each thread with its latest message.
            if (!needRecursive) {
                ContentResolver contentResolver = context.getContentResolver();
                fk2.j();
                c = contentResolver.query(Telephony.Sms.CONTENT_URI, new String[]{
                                "s.thread_id,s._id,s.status,s.type,s.date from sms as s , ( Select thread_id,max(_id) as _id"
                        },
                        "1=1) Group By thread_id) as t where (s._id=t._id",
                        null, null);
            } else {
                ContentResolver contentResolver = context.getContentResolver();
                fk2.j();
                c = contentResolver.query(Telephony.Sms.CONTENT_URI, new String[]{
                                "s.thread_id,s._id,s.status,s.type,s.date from mms-sms as s , ( Select thread_id,max(_id) as _id"
                        },
                        "1=1) Group By thread_id) as t where (s._id=t._id",
                        null, null);
            }

            // A null or empty cursor leaves every row unchanged and skips the adapter notify.
            if (c != null && c.getCount() != 0) {
                c.moveToFirst();

                do {
                    // Columns are read by position in projection order: 0 is thread_id, 2 is
                    // status and 3 is type. _id at 1 and date at 4 are not read.
                    long threadId = c.getLong(0);
                    int status = c.getInt(2);
                    int type = c.getInt(3);

                    // A linear scan for each cursor row. The break means that, if two rows share a
                    // d, only the first is updated.
                    for (ThreadListRow t : threadsList) {
                        if (t.d == (threadId)) {
                            t.g = status;
                            t.k = type;
                            break;

                        }
                    }

                } while (c.moveToNext());
                c.close();
                if (getActivity() != null) {
                    // The notify is posted to the UI thread and skipped when the fragment is
                    // detached. The adapter may still be null before setupAdapter has run.
                    getActivity().runOnUiThread(() -> {
                        if (threadsAdapter != null) {
                            threadsAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        } catch (Exception e) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (threadsAdapter != null) {
                        threadsAdapter.notifyDataSetChanged();
                    }
                });
            }
            // Only the first attempt falls back, so a throwing mms-sms query cannot recurse again.
            if (!needRecursive) {
                addStatusSms(true);
            }
        }

    }

    /**
     * The result does not come back here. It arrives through the LiveData observer set in
     * onViewCreated, which calls renderThreads.
     */
    private void loadThreadsFromViewModel() {
        if (threadsViewModel != null) {
            threadsViewModel.reconcile();
        }
    }

    /**
     * A pure white theme color falls back to primaryColor for the button. An icon tint of 2 means
     * black and 1 means white, and any other value leaves the tint unchanged. When ThemeRegistry.k() is true
     * the empty text is cyan and the background switch is skipped.
     */
    private void SetTheme() {
        ThemePalette themeColors = ThemeRegistry.g();
        if (getActivity() == null) {
            return;
        }
        int fabColor = themeColors.a;
        if (fabColor == Color.WHITE) {
            fabAdd.setColorNormal(ContextCompat.getColor(getActivity(), R.color.primaryColor));
        } else {
            fabAdd.setColorNormal(fabColor);
        }
        fabAdd.setColorPressed(themeColors.c);
        fabAdd.setColorRipple(ContextCompat.getColor(getActivity(), R.color.md_grey_400_trans_a44));
        if (themeColors.d == 2) {
            fabAdd.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (themeColors.d == 1) {
            fabAdd.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The loading spinner takes the same colour getItemColor chooses for rows, so it stays
        // visible on light palettes.
        ThemeRegistry.p(threadLoadingProgress.getIndeterminateDrawable(), getItemColor());
        ThemeBackground standardBackground = ThemeRegistry.h(2);
        if (getContext() == null) {
            return;
        }
        if (ThemeRegistry.k()) {
            emptyPreviewText.setTextColor(getContext().getResources().getColor(R.color.md_cyan_200));
            return;
        }

        // For the standard background, b of 1 gives white empty-state text and 2 gives black. Any
        // other value keeps the text's current colour.
        switch ((standardBackground).b) {
            case 1:
                emptyPreviewText.setTextColor(ContextCompat.getColor(getContext(), R.color.md_white));
                break;
            case 2:
                emptyPreviewText.setTextColor(ContextCompat.getColor(getContext(), R.color.md_black));
                break;
        }

    }

    /**
     * Finds the views, binds the adapter, then gets the view model and observes it. The observer
     * uses getViewLifecycleOwner, so renderThreads stops getting states once the view is
     * destroyed. SetTheme sits after the try block, so it runs even when setup threw.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            context = getContext();
            initView();
            // On a first creation the list from onCreateView is empty, so the list is hidden and
            // the spinner shown until renderThreads has data.
            if (threadsList == null || threadsList.size() <= 0) {
                threadsRecyclerView.setVisibility(View.INVISIBLE);
                threadLoadingProgress.setVisibility(View.VISIBLE);
                threadsList = new ArrayList<>();
            }


            // Runs after the list check above, so the adapter built here wraps the threadsList
            // instance that is current at this point.
            setupRecyclerView();
            // ViewModelProvider scoped to this fragment returns the same ThreadsViewModel across
            // configuration changes. The factory gets the application instance.
            threadsViewModel = new ViewModelProvider(
                    this,
                    new ThreadsViewModel.Factory(HodHodApplication.getInstance())
            ).get(ThreadsViewModel.class);
            threadsViewModel.getLiveData().observe(getViewLifecycleOwner(), state -> {
                renderThreads(state);
            });

            registerForContextMenu(threadsRecyclerView);
        } catch (Exception e) {
            e.printStackTrace();

        }
        SetTheme();
    }

    /**
     * Does nothing when getView() is null. Otherwise it finds every view and wires the default-SMS
     * panel to requestDefaultSmsRole and the add button to openConversationsOnClick.
     */
    private void initView() {
        if (getView() != null) {
            threadsRecyclerView = (RecyclerView) getView().findViewById(R.id.rv_threads);
            threadsRecyclerView.setVisibility(View.INVISIBLE);
            emptyPreviewLayout = (RelativeLayout) getView().findViewById(R.id.rl_empty_preview);
            emptyPreviewText = (TextView) getView().findViewById(R.id.tv_empty_preview);
            setAppDefaultLayout = (RelativeLayout) getView().findViewById(R.id.rl_default_sms_panel);
            setAppDefaultLayout.setOnClickListener(this::requestDefaultSmsRole);
            threadLoadingProgress = (ProgressBar) getView().findViewById(R.id.pb_thread_loading);

            fabAdd = (FloatingActionButton) getView().findViewById(R.id.fab);
            // Lets the add button react to list scrolling.
            FloatingButtonScrollListener scrollDetector = new FloatingButtonScrollHider(fabAdd);
            // Sets a from the fab library's scroll-threshold dimension, taken from the button's
            // own resources.
            scrollDetector.a = fabAdd.getResources().getDimensionPixelOffset(com.melnykov.fab.R.dimen.fab_scroll_threshold);
            threadsRecyclerView.setOnScrollListener(scrollDetector);
            fabAdd.setOnClickListener(this::openConversationsOnClick);

            setupRecyclerView();
        }
    }

    /**
     * Turns a ThreadsState into rows. Order matters: the old rows and open ids are captured first,
     * new rows are built and coloured, pins are moved up, the ad is inserted, and only then is the
     * list submitted. The scroll and open-row restore is posted for later. A state that arrives
     * during a delete is parked and not drawn.
     */
    private void renderThreads(ThreadsState state) {
        if (getActivity() == null || threadsAdapter == null || state == null) {
            return;
        }
        if (isDeleting) {
            pendingThreadsState = state;
            return;
        }
        // When state.e is non-null the spinner goes away. Rows already on screen stay visible, and
        // only a list with no message rows switches to the retry panel.
        if (state.e != null) {
            threadLoadingProgress.setVisibility(View.GONE);
            if (hasRenderedMessageThreads()) {
                emptyPreviewLayout.setVisibility(View.GONE);
                threadsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                showThreadLoadRecovery();
            }
            return;
        }

                    // While state.d is false and nothing is shown yet, the spinner stays up. Once
                    // state.d is true, an empty state.a falls through, builds an empty list and
                    // setEmptyPreviewLayout shows the empty preview.
                    if (!state.d && (threadsList == null || threadsList.isEmpty())) {
            threadLoadingProgress.setVisibility(View.VISIBLE);
            threadsRecyclerView.setVisibility(View.INVISIBLE);
            return;
        }

        // Captured before threadsList is replaced. oldById carries each row's c flag over to its
        // new row. openIds turns the adapter's open positions into d values, because positions
        // move when pins and the ad are inserted; positions out of range are skipped. For example,
        // thread 42 open at position 3 and later placed at 5 is reopened at 5.
        Map<Long, ThreadListRow> oldById = new HashMap<>();
        Set<Long> openIds = new HashSet<>();
        if (threadsList != null) {
            for (ThreadListRow t : threadsList) {
                oldById.put(t.d, t);
            }
            for (Integer pos : threadsAdapter.getOpenItems()) {
                if (pos != null && pos >= 0 && pos < threadsList.size()) {
                    openIds.add(threadsList.get(pos).d);
                }
            }
        }

        // keepAtTop is true when the first visible row is 0, or when no row position is known and
        // the list cannot scroll up. The restore then pins the view to the top, so new rows there
        // stay in view, instead of reapplying the saved offset.
        LinearLayoutManager layoutManager = threadsRecyclerView.getLayoutManager() instanceof LinearLayoutManager
                ? (LinearLayoutManager) threadsRecyclerView.getLayoutManager() : null;
        int firstVisible = layoutManager == null ? RecyclerView.NO_POSITION : layoutManager.findFirstVisibleItemPosition();
        boolean keepAtTop = firstVisible == 0 || (firstVisible == RecyclerView.NO_POSITION && !threadsRecyclerView.canScrollVertically(-1));
        Parcelable scrollState = layoutManager == null ? null : layoutManager.onSaveInstanceState();

        pinnedThreadIds = gd6.g();
        List<ThreadListRow> newThreads = new ArrayList<>();
        // Rebuilds every entry as a new ThreadListRow. Only the c flag is copied from the previous entry
        // with the same id.
        for (ThreadStoreItem item : (List<ThreadStoreItem>) state.a) {
            ThreadListRow old = oldById.get(item.a);
            ThreadListRow thread = new ThreadListRow();
            thread.d = item.a;
            thread.o = item.b;
            thread.b = item.c;
            thread.a = item.d;
            thread.n = item.e;
            thread.i = item.f;
            thread.e = item.g;
            thread.g = item.h;
            thread.j = item.i;
            thread.k = item.j;
            thread.l = item.k;
            // The row's id is turned into a string so it matches the string ids in
            // pinnedThreadIds.
            thread.m = pinnedThreadIds.contains(item.a + "");

            SharedPreferences prefs = gd6.j;
            boolean isNightModeEnabled = prefs != null ? prefs.getInt("ui_mode2", 0) == 1 : false;
            SharedPreferences prefs2 = gd6.j;
            int nightMode = prefs2 != null ? prefs2.getInt("ui_mode2", 0) : 0;
            // ui_mode2 of 0 means night mode is off and 1 means it is on. Any other value defers
            // to ThemeRegistry.l().
            boolean isSystemDefault = nightMode != 0 && nightMode != 1;
            if (isSystemDefault) {
                isNightModeEnabled = ThemeRegistry.l();
            }
            // Both colours take the row's index in state.a order at this point (the third thread
            // gets 2). This happens before pins and the ad reorder the list.
            thread.f = ThemeRegistry.i(getActivity(), newThreads.size(), isNightModeEnabled);
            thread.h = ThemeRegistry.j(getActivity(), newThreads.size());
            // Keeps the selection flag for threads that were already listed. New threads keep the
            // default c of a fresh ThreadListRow.
            if (old != null) {
                thread.c = old.c;
            }
            newThreads.add(thread);
        }

        // setPinPositions runs while the new list has no ad, so pinned rows go to index 0.
        // addAdItem then puts the ad above them, which gives the order ad, pins, then the rest.
        threadsList = newThreads;
        setPinPositions();
        addAdItem();
        threadsAdapter.submitData(threadsList);
        threadLoadingProgress.setVisibility(View.GONE);
        setEmptyPreviewLayout();
        checkFabItem();
        // Posted so it runs on a later main-thread turn, after submitData, using the layout
        // manager and scroll state captured before the update.
        threadsRecyclerView.post(() -> restoreScrollState(layoutManager, keepAtTop, scrollState, openIds));
    }

    /**
     * Ad rows do not count, so a list that holds only the ad is treated as having no threads.
     */
    private boolean hasRenderedMessageThreads() {
                    if (threadsList == null) {
            return false;
        }
        for (ThreadListRow thread : threadsList) {
            if (!(thread instanceof ThreadListAdRow)) {
                return true;
            }
        }
        return false;
    }

    /**
     * keepAtTop takes precedence over the saved state. Open rows are matched by d against
     * threadsList as it is when this runs, not when it was posted.
     */
    private void restoreScrollState(LinearLayoutManager layoutManager, boolean keepAtTop, Parcelable scrollState, Set<Long> openIds) {
        if (layoutManager != null) {
            if (keepAtTop) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            } else if (scrollState != null) {
                layoutManager.onRestoreInstanceState(scrollState);
            }
        }
        for (int i = 0; i < threadsList.size(); i++) {
            if (openIds.contains(threadsList.get(i).d)) {
                threadsAdapter.openItem(i);
            }
        }
    }

    /**
     * Reuses the empty-preview panel with the delayed-load text and makes a tap call
     * retryThreadLoad. setEmptyPreviewLayout later resets both the text and the listener.
     */
    private void showThreadLoadRecovery() {
        emptyPreviewText.setText(R.string.threads_messages_loading_delayed);
        emptyPreviewLayout.setVisibility(View.VISIBLE);
        threadsRecyclerView.setVisibility(View.GONE);
        emptyPreviewLayout.setOnClickListener(this::retryThreadLoad);
    }

    /**
     * Hides the panel and shows the spinner, then waits for the reconciled state to arrive through
     * renderThreads.
     */
    private void retryThreadLoad(View view) {
        if (threadsViewModel == null) {
            return;
        }
        emptyPreviewLayout.setVisibility(View.GONE);
        threadLoadingProgress.setVisibility(View.VISIBLE);
        threadsViewModel.reconcile();
    }

    /**
     * Applies the same ui_mode2 rule as renderThreads but colours rows by their final list
     * position, ad row included. The rows are changed in place and then rebound.
     */
    private void refreshRenderedThreadColors() {
        if (getActivity() == null || threadsAdapter == null || threadsList == null) {
            return;
        }
        SharedPreferences prefs = gd6.j;
        boolean isNightModeEnabled = prefs != null ? prefs.getInt("ui_mode2", 0) == 1 : false;
        SharedPreferences prefs2 = gd6.j;
        int nightMode = prefs2 != null ? prefs2.getInt("ui_mode2", 0) : 0;
        boolean isSystemDefault = nightMode != 0 && nightMode != 1;
        if (isSystemDefault) {
            isNightModeEnabled = ThemeRegistry.l();
        }
        for (int i = 0; i < threadsList.size(); i++) {
            ThreadListRow thread = threadsList.get(i);
            thread.f = ThemeRegistry.i(getActivity(), i, isNightModeEnabled);
            thread.h = ThemeRegistry.j(getActivity(), i);
        }
        threadsAdapter.notifyDataSetChanged();
        // Item decorations are recomputed too, so they redraw alongside the recoloured rows.
        threadsRecyclerView.invalidateItemDecorations();
    }

    /**
     * Asks for a threads ad only when the time window, r71.m(), both ad-config switches and an
     * attached activity all allow it. The platform string picks the source: Tapsell; AdMob, which
     * switches to Tapsell when ef2.b() is true; Adivery; or manual. Any other value requests
     * nothing. Whatever the outcome, when um2.a(getActivity()) is false an ad row at index 0 is
     * removed. Callback-based requests can still add a row after that.
     */
    private void requestAdItem() {
        try {
            SharedPreferences prefs = gd6.j;
            long lastShowAd = prefs != null ? prefs.getLong("last_show_ad_time", 0) : 0;
            // 60*60*1000*6 is 21,600,000 ms, six hours, which fits in an int. With a last show at
            // T, ads are allowed again only once now is past T + 21,600,000. A missing key reads
            // as 0, so ads are allowed.
            boolean canShowAdByTime = lastShowAd + (60 * 60 * 1000 * 6) < System.currentTimeMillis();
            if (canShowAdByTime
                    && r71.m()
                    && AppConfigPreferences.instance.getAdvertiseEnabled()
                    && AppConfigPreferences.instance.getAdvertiseZoneThreadsEnabled()
                    && getActivity() != null) {
                if (AppConfigPreferences.instance.getAdvertisePlatform().equals(AdPlatform.TYPE_TAPSELL.getValue())) {
                    getTapsellAdItem();
                } else if (AppConfigPreferences.instance.getAdvertisePlatform().equals(AdPlatform.TYPE_ADMOB.getValue())) {
                    if (ef2.b()) {
                        getTapsellAdItem();
                    } else {
                        getAdMobAdItem();
                    }
                } else if (AppConfigPreferences.instance.getAdvertisePlatform().equals(AdPlatform.TYPE_ADIVERY.getValue())) {
                    getAdiveryAdItem();
                } else if (AppConfigPreferences.instance.getAdvertisePlatform().equals(AdPlatform.TYPE_MANUAL.getValue())) {
                    getManualAdItem();
                }
            }

            if (!um2.a(getActivity())) {
                if (isAdItemExist()) {
                    removeAdItem();
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the request still runs the same um2 check and ad-row removal.
            e.printStackTrace();
            if (!um2.a(getActivity())) {
                if (isAdItemExist()) {
                    removeAdItem();
                }
            }
        }
    }

    /**
     * Removes only the first ThreadListAdRow found and reports whether anything was removed.
     */
    private boolean removeAdItem() {
                    // Does not notify the adapter. onRemoveAdEvent notifies after a removal
                    // through notifyAdRemoved.
                    if (threadsList == null) {
            return false;
        }
        boolean adRemoved = false;
        for (int i = 0; i < threadsList.size(); i++) {
            if (threadsList.get(i) instanceof ThreadListAdRow) {
                threadsList.remove(i);
                adRemoved = true;
                break;
            }
        }
        return adRemoved;
    }

    /**
     * An error removes any ad row at index 0. A response is ignored once the configured platform
     * is no longer Tapsell. A missing or blank response id removes the row and forgets adItem so
     * later renders don't put it back. Otherwise the id goes to addTapsellItem.
     */
    private void getTapsellAdItem() {
        TapsellPlus.requestNativeAd(getActivity(),
                "YOUR_TAPSELL_ZONE_ID",
                new AdRequestCallback() {
                    @Override
                    public void error(String s) {
                        Log.e("Tapsell", "Error: " + s);
                        if (isAdItemExist()) {
                            removeAdItem();
                        }
                    }

                    @Override
                    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel);
                        if (!AppConfigPreferences.instance.getAdvertisePlatform().equals(AdPlatform.TYPE_TAPSELL.getValue())) {
                            return;
                        }
                        String resId = tapsellPlusAdModel == null ? null : tapsellPlusAdModel.getResponseId();
                        if (resId == null || resId.trim().isEmpty()) {
                            if (isAdItemExist()) {
                                removeAdItem();
                            }
                            adItem = null;
                            return;
                        }
                        addTapsellItem(resId);
                    }
                });
    }

    /**
     * Does nothing until the application reports isAdInitialized or while detached. Every native
     * ad the AdLoader returns goes to addAdMobItem.
     */
    private void getAdMobAdItem() {
        if (!HodHodApplication.getInstance().isAdInitialized) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        builder.forNativeAd(nativeAd -> addAdMobItem(nativeAd))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build());

        AdLoader adLoader = builder
                .build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Builds the Adivery row directly, with no network callback. Any exception while building it
     * is only logged.
     */
    private void getAdiveryAdItem() {
        if (getActivity() == null) {
            return;
        }
        try {
            addAdiveryItem();
        } catch (Exception e) {
            Log.e("Adivery", "Error initializing Adivery: " + e.getMessage());
        }
    }

    /**
     * Builds an ad row from the configured manual advertisement and does nothing when there is
     * none. The image is set only when a URL exists and is parsed with Uri.parse.
     */
    private void getManualAdItem() {
        ManualAdvertisement item =
                AppConfigPreferences.instance.getManualAdvertiseDetails();

        if (item != null) {

            Log.d("ManualAd", "Native Banner AdView Available");
            String imageUrl = item.d();
            String title = item.e();
            String description = item.c();
            String text = item.a();
            adItem = new ThreadListAdRow();
            adItem.k = 70;// Custom type for Ad item
            adItem.r = text;
            if (title != null) {
                adItem.i = description;
            }
            if (description != null) {
                adItem.a = title;
            }
            if (imageUrl != null) {
                adItem.n = Uri.parse(imageUrl);
            }

            // Every ad builder gives its row this same d, and l is set to false.
            adItem.d = 4864289L;
            adItem.l = false;

            // Ad colours use index 0 and ThemeRegistry.k() as the night flag. They are not derived
            // from the ui_mode2 rule used for thread rows.
            if (getActivity() != null) {
                int bubbleColor = ThemeRegistry.i(getActivity(), 0, ThemeRegistry.k());
                int textColor = ThemeRegistry.j(getActivity(), 0);
                adItem.f = bubbleColor;
                adItem.h = textColor;
            }
            // addAdItem refuses an empty list or one that already starts with an ad. In that case
            // a new response replaces adItem but not the row already shown.
            addAdItem();
            if (threadsAdapter != null) {
                threadsAdapter.notifyDatasetChanged();
            }


        }
    }

    /**
     * Stores the Tapsell response id in p and then inserts the row the same way the other sources
     * do.
     */
    private void addTapsellItem(String text) {
        Log.d("Tapsell", "Native Banner AdView Available");
        adItem = new ThreadListAdRow();
        adItem.k = 70;
        if (text != null) {
            adItem.p = text;
            adItem.d = (long) text.hashCode();
        }

        adItem.d = 4864289L;
        adItem.l = false;

        if (getActivity() != null) {
            int bubbleColor = ThemeRegistry.i(getActivity(), 0, ThemeRegistry.k());
            int textColor = ThemeRegistry.j(getActivity(), 0);
            adItem.f = bubbleColor;
            adItem.h = textColor;
        }
        addAdItem();
        if (threadsAdapter != null) {
            threadsAdapter.notifyDataSetChanged();
        }

    }

    private void addAdiveryItem() {
        Log.d("Adivery", "Native Banner AdView Available");
        adItem = new ThreadListAdRow();
        adItem.k = 70;
        adItem.d = 4864289L;
        adItem.l = false;
        if (getActivity() != null) {
            int bubbleColor = ThemeRegistry.i(getActivity(), 0, ThemeRegistry.k());
            int textColor = ThemeRegistry.j(getActivity(), 0);
            adItem.f = bubbleColor;
            adItem.h = textColor;
        }
        addAdItem();
        if (threadsAdapter != null) {
            threadsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the NativeAd object itself in q, with its class name in p. The image comes from the
     * icon, or from the first cover image when there is no icon. A null ad is ignored.
     */
    private void addAdMobItem(NativeAd unifiedNativeAd) {
        Log.d("AdMob", "Native Banner AdView Available");
        if (unifiedNativeAd != null) {
            NativeAd.Image nativeAdImageIcon = unifiedNativeAd.getIcon();
            List<NativeAd.Image> nativeAdImageCoverList = unifiedNativeAd.getImages();
            String nativeAdTitle = unifiedNativeAd.getHeadline();
            String nativeAdDescription = unifiedNativeAd.getBody();
            adItem = new ThreadListAdRow();
            adItem.k = 70;// Custom type for Ad item
            adItem.p = unifiedNativeAd.getClass().getSimpleName();
            adItem.q = unifiedNativeAd;
            if (nativeAdTitle != null) {
                adItem.i = nativeAdDescription;
            }
            if (nativeAdDescription != null) {
                adItem.a = nativeAdTitle;
            }
            if (nativeAdImageIcon != null) {
                adItem.n = nativeAdImageIcon.getUri();
            } else {
                if (!nativeAdImageCoverList.isEmpty()) {
                    adItem.n = nativeAdImageCoverList.get(0).getUri();
                }
            }

            adItem.d = 4864289L;
            adItem.l = false;

            if (getActivity() != null) {
                int bubbleColor = ThemeRegistry.i(getActivity(), 0, ThemeRegistry.k());
                int textColor = ThemeRegistry.j(getActivity(), 0);
                adItem.f = bubbleColor;
                adItem.h = textColor;
            }
            addAdItem();
            if (threadsAdapter != null) {
                threadsAdapter.notifyDatasetChanged();
            }

        }

    }

    /**
     * Picks a colour that stays visible on light backgrounds. When the palette's a is white or
     * grey 200, 400 or 500, it becomes black unless b equals primaryColorDark, in which case it
     * becomes primaryColor. For example, a = md_grey_200 with b = primaryColorDark gives
     * primaryColor. It reads the context field, so it needs onViewCreated to have run first.
     */
    private int getItemColor() {

        ThemePalette themeColors = ThemeRegistry.g();
        int color = themeColors.a;
        if (color == ContextCompat.getColor(context, R.color.md_white)
                || color == ContextCompat.getColor(context, R.color.md_grey_200)
                || color == ContextCompat.getColor(context, R.color.md_grey_400)
                || color == ContextCompat.getColor(context, R.color.md_grey_500)) {
            color = themeColors.b != ContextCompat.getColor(context, R.color.primaryColorDark) ? ContextCompat.getColor(context, R.color.md_black) : ContextCompat.getColor(context, R.color.primaryColor);
        }

        // A final check so pure white always falls back to primaryColor, including a white that
        // md_white did not match above.
        if (color == Color.WHITE) {
            return ContextCompat.getColor(context, R.color.primaryColor);
        } else {
            return color;
        }
    }

    /**
     * Every resume checks the default-SMS role again and may request a fresh ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        handleDefaultReqPanel();
        requestAdItem();
        isActivityInBackground = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The c check stops a second start from posting the ticker's runnable twice. The view model is
     * told about the start only once it exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!relativeTimeTicker.c) {
            relativeTimeTicker.c = true;
            relativeTimeTicker.a.post(relativeTimeTicker.d);
        }
        if (threadsViewModel != null) {
            threadsViewModel.onStarted();
        }
    }

    @Override
    public void onStop() {
        // The ticker is stopped before super.onStop, so no timestamp refresh is posted after this
        // point.
        relativeTimeTicker.c = false;
        relativeTimeTicker.a.removeCallbacks(relativeTimeTicker.d);
        super.onStop();
        if (threadsViewModel != null) {
            threadsViewModel.onStopped();
        }
        isActivityInBackground = true;
    }

    /**
     * Registered with EventBus.getDefault() here and removed in onDestroy, so the @Subscribe handlers only fire between
     * the two, on the main thread.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    /**
     * Clears the list, unregisters any content receiver and the EventBus subscription, and passes
     * 0 with the key last_change_ad_time to gd6.n. Methods that check threadsList for null return
     * early after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        threadsList = null;
        if (changedContentReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(changedContentReceiver);
        }
        changedContentReceiver = null;
        EventBus.getDefault().unregister(this);
        gd6.n(0L, "last_change_ad_time");
    }

    /**
     * Creates a new adapter over the current threadsList and a new LinearLayoutManager each time
     * it is called. A null item animator means the frequent notifyDataSetChanged calls redraw rows
     * without change animations.
     */
    private void setupRecyclerView() {
        setupAdapter();
        threadsRecyclerView.setAdapter(threadsAdapter);
        threadsRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        threadsRecyclerView.setLayoutManager(mLayoutManager);

        threadsRecyclerView.setItemAnimator(null);

    }

    private void setupAdapter() {
        // The adapter gets the threadsList reference as it is now. Later list replacements reach
        // it through submitData in renderThreads.
        threadsAdapter = new ThreadsAdapter(threadsRecyclerView, getActivity(), threadsList, mSwitchStateListener, mOnSelectedCountChangeListener);
        threadsAdapter.setHasStableIds(true);
    }


    /**
     * Static forwarders that give code holding a fragment instance access to the private list and
     * helpers. They act on that instance's fields exactly as the instance methods do.
     */
    public static void setThreadsList(SmsThreadsFragment fragment, List<ThreadListRow> threads) {
        fragment.threadsList = threads;
    }

    public static List<ThreadListRow> getThreadsList(SmsThreadsFragment fragment) {
        return fragment.threadsList;
    }

    /**
     * Runs the status query against the sms table first, with the single mms-sms retry described
     * on the instance method.
     */
    public static void addStatusSms(SmsThreadsFragment fragment) {
        fragment.addStatusSms(false);
    }

    public static void setPinPositions(SmsThreadsFragment fragment) {
        fragment.setPinPositions();
    }

    public static void addAdItem(SmsThreadsFragment fragment) {
        fragment.addAdItem();
    }

    public static void checkFabItem(SmsThreadsFragment fragment) {
        fragment.checkFabItem();
    }

    /**
     * For each pinned id in order, moves the matching row to index 0, or to index 1 when an ad
     * sits at 0. Later ids end up above earlier ones: with pins ["5", "9"], thread 9 ends at the
     * top and 5 right under it. Long.parseLong throws on an id that is not numeric.
     */
    private void setPinPositions() {
        for (String threadId : pinnedThreadIds) {
            if (threadsList != null) {
                for (int i = 0; i < threadsList.size(); i++) {
                    if (threadsList.get(i).d == Long.parseLong(threadId)) {
                        ThreadListRow pinnedThread = threadsList.get(i);
                        threadsList.remove(i);
                        if (isAdItemExist()) {
                            threadsList.add(1, pinnedThread);
                        } else {
                            threadsList.add(0, pinnedThread);
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the button, spinner and empty-text colours first, then recolours every shown row by
     * its position.
     */
    public void updateTheme() {
        SetTheme();
        refreshRenderedThreadColors();
    }

    private boolean isAdItemExist() {
        // Only index 0 is checked, and only for k == 70, the marker every ad builder here sets.
        return threadsList != null && !threadsList.isEmpty() && threadsList.get(0).k == 70;
    }

    /**
     * Refuses an empty list, so an ad alone never hides the empty preview, and refuses a list that
     * already starts with an ad, so the ad is never inserted twice.
     */
    private void addAdItem() {
        if (threadsList == null || adItem == null
                || threadsList.isEmpty() || isAdItemExist()) {
            return;
        }
        threadsList.add(0, adItem);
    }

    /**
     * When iy0.u(getContext()) is false, opens the permissions screen with an explanation and
     * returns. Otherwise it reloads the pinned ids and starts a query whose results go to a
     * ThreadLoadState for this fragment. At startup it reads the simple conversations list ordered
     * newest first; otherwise it reads the sms table with the listed columns.
     */
    private void legacyLoadThreadsFallback(boolean onStartup) {
        if (!iy0.u(getContext()) && getActivity() != null) {
            SetDefaultAndPermissionsActivity.start(getActivity(), PermissionRequestType.TYPE_PERMISSION, getString(R.string.message_please_enable_permission_for_app));
            return;
        }
        pinnedThreadIds = gd6.g();
        if (getContext() != null) {
            Context context = getContext();
            ThreadLoadState threadLoadState = new ThreadLoadState(this, onStartup);
            ContentResolver cr = context.getContentResolver();
            SmsQueryHandler threadQuery = new SmsQueryHandler(cr);
            threadQuery.a = threadLoadState;

            if (onStartup) {
                threadQuery.startQuery(0, null, Uri.parse("content://mms-sms/conversations?simple=true"),
                        null, null, null, "date desc");
            } else {
                fk2.j();
                threadQuery.startQuery(0, null, Telephony.Sms.CONTENT_URI,
                        new String[]{"_id", "thread_id", "address", "body", "status", "type", "read", "date"},
                        null, null, null);
            }
        }

    }

    /**
     * Also clears any retry text and tap listener left by showThreadLoadRecovery. Visibility
     * depends only on whether the list has rows.
     */
    public void setEmptyPreviewLayout() {
        emptyPreviewText.setText(R.string.msg_no_items_to_display);
        emptyPreviewLayout.setOnClickListener(null);
        if (threadsList == null || threadsList.isEmpty()) {
            emptyPreviewLayout.setVisibility(View.VISIBLE);
            threadsRecyclerView.setVisibility(View.GONE);
        } else {
            emptyPreviewLayout.setVisibility(View.GONE);
            threadsRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void requestDefaultSmsRole(View view) {
        DefaultSmsApp.b(getActivity(), 100);
    }

    /**
     * When the app is not the default, it opens the set-default screen unless a stored restriction
     * time is still in the future. A missing key reads as 0 and never blocks. For example, a value
     * one day ahead suppresses the screen until then. The screen gets the host intent's
     * description extra, which is null if the intent has none.
     */
    public void handleDefaultReqPanel() {
        if (getActivity() == null) {
            return;
        }
        showDefaultRequest = !DefaultSmsApp.a(getActivity());
        if (showDefaultRequest) {
            SharedPreferences defPref = gd6.j;
            long restrictionDay = defPref != null ? defPref.getLong("restriction_request_default_sms_app", 0) : 0;
            if (restrictionDay < System.currentTimeMillis()) {
                String someActivity = getActivity().getIntent() != null ? getActivity().getIntent().getStringExtra("description") : null;
                SetDefaultAndPermissionsActivity.start(getActivity(), PermissionRequestType.TYPE_SET_DEFAULT, someActivity);
            }
        }
    }

    /**
     * Collects the selected non-ad rows and shows a toast when there are none. Otherwise it opens
     * a confirmation dialog whose OK button disables the dialog, shows a progress dialog and hands
     * the rows to runBlackListThreads on a new thread. The move-messages option starts checked.
     */
    public void addToBlackListItem(int mode) {

        final FragmentActivity activity = getActivity();
        if (activity == null || threadsList == null) {
            return;
        }

        List<ThreadListRow> selectedThreads = new ArrayList<>();

        for (ThreadListRow thread : threadsList) {
            if (thread.c && !(thread instanceof ThreadListAdRow)) {
                selectedThreads.add(thread);
            }
        }

        if (selectedThreads.isEmpty()) {
            Toast.makeText(activity, R.string.error_no_results_found, Toast.LENGTH_SHORT).show();
            return;
        }

        // Reset first, so the performClick at the end flips it to true and checks the box.
        isMessagesDeleted = false;

        final Context applicationContext = activity.getApplicationContext();
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View dialogView = mInflater.inflate(R.layout.dlg_move_to_black_white_list, null);
        dialog.setContentView(dialogView);
        final TextView okBtn = (TextView) dialogView.findViewById(R.id.tv_ok);
        final android.widget.TextView desc = (TextView) dialogView.findViewById(R.id.tv_desc);
        final TextView cancelBtn = (TextView) dialogView.findViewById(R.id.tv_cancel);
        final AppCompatCheckBox moveMessages = (AppCompatCheckBox) dialogView.findViewById(R.id.cb_move_messages);
        // Taps on the box itself are ignored. The surrounding row toggles it through
        // toggleMoveMessagesBox, which keeps isMessagesDeleted in step.
        moveMessages.setClickable(false);
        final LinearLayout llMoveMessages = (LinearLayout) dialogView.findViewById(R.id.ll_move_messages);


        dialog.show();
        desc.setText(getResources().getQuantityString(R.plurals.threads_do_you_want_to_add_this_number_to_blacklist, selectedThreads.size()));
        cancelBtn.setOnClickListener(v -> dismissBlackListDialog(dialog, v));
        // compareAndSet lets the OK work start only once, even if the button is tapped again
        // before it is disabled.
        final AtomicBoolean actionStarted = new AtomicBoolean(false);
        okBtn.setOnClickListener(v -> {
            if (!actionStarted.compareAndSet(false, true)) {
                return;
            }

            boolean shouldMoveMessages = moveMessages.isChecked();
            okBtn.setEnabled(false);
            cancelBtn.setEnabled(false);
            llMoveMessages.setEnabled(false);
            dialog.setCancelable(false);

            final BulkProgressDialog dialogue = new BulkProgressDialog(activity);
            dialogue.setCancelable(false);
            final String processingMessage = getString(shouldMoveMessages
                    ? R.string.msg_moving_to_blocker
                    : R.string.msg_wait);
            dialogue.e = true;
            if (dialogue.i && dialogue.c != null && dialogue.b != null) {
                dialogue.a(dialogue.g, dialogue.h);
            }
            dialogue.show();
            dialogue.f = processingMessage;
            if (dialogue.d != null) {
                dialogue.d.setText(dialogue.f);
            }
            // Progress starts at 0 of 100. runBlackListThreads then raises it once per finished
            // thread.
            updateBlackListProgress(dialogue, 0);
            if (shouldMoveMessages) {
                // Hold back thread list reloads while messages are being moved.
                isDeleting = true;
            }
            // The worker uses the selectedThreads list built above, so renders that replace
            // threadsList meanwhile don't change which threads are processed.
            new Thread(() -> runBlackListThreads(selectedThreads, applicationContext, shouldMoveMessages, dialogue, dialog)).start();
        });

        llMoveMessages.setOnClickListener(v -> toggleMoveMessagesBox(moveMessages, v));
        // Simulates a tap so the move-messages box starts checked.
        llMoveMessages.performClick();

    }

    private static void dismissBlackListDialog(AppCompatDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * isMessagesDeleted mirrors the box. The OK handler reads the box's isChecked, not this field.
     */
    private void toggleMoveMessagesBox(AppCompatCheckBox moveMessages, View view) {
        if (!isMessagesDeleted) {
            isMessagesDeleted = true;
            moveMessages.setChecked(true);
        } else {
            isMessagesDeleted = false;
            moveMessages.setChecked(false);
        }
    }

    /**
     * Mirrors the move-messages checkbox. It is reset in addToBlackListItem and after each
     * blacklist action finishes.
     */
    boolean isMessagesDeleted;

    /**
     * Runs on the worker thread. Each thread's b goes to SpamFilter.addToBlackList and, if chosen,
     * its messages are moved to spam. The first Throwable stops the loop, leaving the remaining
     * threads unprocessed, and is passed on to be shown. If the fragment has lost its activity,
     * finishDeleting is still called when messages were moved, so isDeleting does not stay set.
     */
    private void runBlackListThreads(List<ThreadListRow> selectedThreads, Context applicationContext,
                                     boolean shouldMoveMessages, BulkProgressDialog dialogue, AppCompatDialog dialog) {
        Throwable error = null;
        try {
            for (int i = 0; i < selectedThreads.size(); i++) {
                ThreadListRow thread = selectedThreads.get(i);

                SpamFilter.addToBlackList(applicationContext, thread.b);
                if (shouldMoveMessages) {
                    moveThreadMessagesToSpam(applicationContext, thread);
                }

                // Percent of threads done, truncated. With 3 threads it reports 33, 66 and 100:
                // (1/3)*100 = 33.3 becomes 33, and 2/3 gives 66.7, which becomes 66.
                int progress = (int) ((float) (i + 1) / selectedThreads.size() * 100.0F);

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> updateBlackListProgress(dialogue, progress));
                }

            }
        } catch (Throwable t) {
            error = t;
            Log.e("AddToBlackList", "Could not blacklist selected threads", t);
        }

        final Throwable finalError = error;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> finishBlackListAction(dialogue, dialog, shouldMoveMessages,
                    finalError, selectedThreads));
        } else if (shouldMoveMessages) {
            finishDeleting();
        }
    }

    /**
     * Reads the thread's messages and hands them, with the thread's b, to e00.a. If that returns
     * false it stops before deleting anything. Delete operations are applied in slices, and every
     * slice runs even after one fails. The pin is removed only when every slice succeeded or there
     * were no messages.
     */
    private void moveThreadMessagesToSpam(Context context, ThreadListRow thread) {
        ArrayList<MessageRow> messages = SmsProviderHelper.v(context, thread.d);
        if (!e00.a(context, thread.b, messages)) {
            ExceptionThrower.q("Could not persist messages in spam folder");
            return;
        }
        if (!messages.isEmpty()) {
            boolean success = true;
            ArrayList<ContentProviderOperation> deleteOperations = new ArrayList<>();
            for (int index = 0; index < messages.size(); index++) {
                SmsProviderHelper.d(deleteOperations, messages.get(index).k);
                // A slice is applied at every index divisible by 10 and at the last index. With 25
                // messages that is at index 0 (1 delete), 10 (10), 20 (10) and 24 (4), for 25 in
                // all.
                boolean shouldApplyDeleteSlice = (index % 10 == 0) || index == messages.size() - 1;
                if (!shouldApplyDeleteSlice) {
                    continue;
                }
                success &= SmsProviderHelper.i(context, deleteOperations);
                deleteOperations = new ArrayList<>();
                reportSpamProgress(index, messages.size());
            }
            if (!success) {
                ExceptionThrower.q("Could not remove all messages from the SMS provider");
                return;
            }
        }
        if (thread.m) {
            gd6.k(thread.d + "");
            thread.m = false;
            pinnedThreadIds.remove(thread.d + "");
        }
    }

    /**
     * Runs on the UI thread and closes both dialogs. finishDeleting already asks for a reconcile
     * when messages were moved, and success asks again. With one thread the toast names its b;
     * otherwise it shows the generic success text. Any error only shows the failure toast.
     */
    private void finishBlackListAction(BulkProgressDialog dialogue, AppCompatDialog dialog,
                                       boolean shouldMoveMessages, Throwable error,
                                       List<ThreadListRow> selectedThreads) {
        dialogue.dismiss();
        dialog.dismiss();

        if (shouldMoveMessages) {
            finishDeleting();
        }
        isMessagesDeleted = false;
        ((ThreadsActivity) getActivity()).switchToNormalSelectMode();
        if (error == null) {
            if (threadsViewModel != null) {
                threadsViewModel.reconcile();
            }

            String message = selectedThreads.size() == 1 ? getString(R.string.threads_number_x_added_to_blacklist_successfully, selectedThreads.get(0).b) : getString(R.string.msg_successfully_done);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putString("content_view_type", "black_list_number_added");
            bundle.putString("black_list_number_added_from", "threads_activity");
            j3.y(HodHodApplication.Companion, "blocker_view", bundle, "AnalyticsEvent");
        } else {
            Toast.makeText(getActivity(), R.string.change_failed_text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The percent from runBlackListThreads is shown against a fixed maximum of 100.
     */
    private static void updateBlackListProgress(BulkProgressDialog dialogue, int progress) {
        dialogue.b(progress, 100);
    }

    private static void reportSpamProgress(int index, int total) {
        // Progress of single messages is not shown.
    }

    private static void dismissPinDialog(AppCompatDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Allows at most five pins, counted from gd6.g(). Under the limit it appends the row's id to
     * that list, stores it as JSON under pinned_thread_id_set through gd6.k when that is non-null,
     * marks the row and moves it to the top under any ad. With five pins already, it shows the
     * limit toast with 5. Both branches close the dialog and leave selection mode.
     */
    private void confirmPinItem(int position, AppCompatDialog dialog, View v) {

        if (gd6.g().size() < 5) {
            String positionList = threadsList.get(position).d + "";
            List<String> pinnedIds = gd6.g();
            pinnedIds.add(positionList);
            String jsonPinnedIds = new Gson().toJson(pinnedIds);
            // When gd6.k is null nothing is stored, but the row is still marked and moved in this
            // list.
            if (gd6.k != null) {
                gd6.k.putString("pinned_thread_id_set", jsonPinnedIds).commit();
            }

            threadsList.get(position).m = true;
            pinnedThreadIds.add(threadsList.get(position).d + "");

            ThreadListRow pinnedItem = threadsList.get(position);
            threadsList.remove(position);
            if (isAdItemExist()) {
                threadsList.add(1, pinnedItem);
            } else {
                threadsList.add(0, pinnedItem);
            }

            dialog.dismiss();
            if (threadsAdapter != null) {
                threadsAdapter.notifyDataSetChanged();
            }
            if (getActivity() != null) {
                ((ThreadsActivity) getActivity()).switchToNormalSelectMode();
                Toast.makeText(getActivity(), R.string.threads_contact_pinned_successfully, Toast.LENGTH_LONG).show();
            }
        } else {
            dialog.dismiss();

            if (threadsAdapter != null) {
                threadsAdapter.notifyDataSetChanged();
            }
            if (getActivity() != null) {
                ((ThreadsActivity) getActivity()).switchToNormalSelectMode();
                Toast.makeText(getActivity(), getString(R.string.threads_pin_limitations_has_exceed, 5), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only rebinds the rows and resets the empty preview. Row colours are recomputed by
     * updateTheme, not here.
     */
    public void toggleNightMode() {

        if (threadsAdapter != null) {
            threadsAdapter.notifyDataSetChanged();
        }
        setEmptyPreviewLayout();
    }


    /**
     * Ignored while a delete or move is running. finishDeleting reconciles once it is done.
     */
    public void updateThreads() {
        if (!isDeleting) {
            loadThreadsFromViewModel();
        }

    }

    public List<ThreadListRow> getThreadsSnapshot() {
        // Returns a copy, so callers can iterate while threadsList is edited or replaced. A null
        // list gives the immutable empty list.
        return threadsList == null ? Collections.emptyList() : new ArrayList<>(threadsList);
    }

    /**
     * Acts only while the adapter is in selection mode. It clears c on every row, ad row included,
     * then takes the adapter out of selection mode and shows or hides the empty preview.
     */
    public void unSelectAllMessages() {

        if (threadsAdapter.isInSelectionMode) {
            if (threadsList != null) {
                for (ThreadListRow t : threadsList) {
                    t.c = false;
                }

                threadsAdapter.isInSelectionMode = false;
                threadsAdapter.notifyDataSetChanged();
                setEmptyPreviewLayout();
            }

        }

    }

    /**
     * The cast requires the host to be a ThreadsActivity. Counts are dropped while detached.
     */
    private void updateItemCount(int i) {
        if (getActivity() != null) {
            ((ThreadsActivity) getActivity()).updateItemCount(i);
        }
    }


    /**
     * A mode above 1 picks the plural warning text. OK calls deleteThreadItem with delete set to
     * true, and the dialog is also dismissed by touching outside it.
     */
    public void deleteItem(int mode) {
        final AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.HodHod_Theme_Dialog_NoActionBar);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View dialogView = mInflater.inflate(R.layout.dlg_question, null);
        dialog.setContentView(dialogView);
        final android.widget.TextView desc = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_desc);
        View okBtn = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_ok);
        View cancelBtn = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_cancel);

        dialog.show();
        if (mode > 1) {
            desc.setText(getString(R.string.DeleteWarning_Title_Multiple));
        } else {
            desc.setText(getString(R.string.DeleteWarning_Title));
        }

        cancelBtn.setOnClickListener(v -> dismissDialogClick(dialog, v));

        okBtn.setOnClickListener(v -> confirmDeleteItem(dialog, mode, v));
    }

    private static void dismissDialogClick(AppCompatDialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmDeleteItem(AppCompatDialog dialog, int mode, View v) {

        deleteThreadItem(dialog, mode, true);

    }

    /**
     * Shows selectedItemIndex out of the number of selected threads, for example 2 of 4 after two
     * deletes were queued.
     */
    private void updateDeleteProgress(BulkProgressDialog dialogue, List<ThreadListRow> selectedThreads) {
        dialogue.b(selectedItemIndex, selectedThreads.size());
    }


    /**
     * Collects the selected non-ad rows and only dismisses the dialog when there are none.
     * Otherwise it sets isDeleting, so renders are held back, and starts runDeleteThreads on a new
     * thread. The confirmation dialog stays open until finishDeleteThreads. The delete flag only
     * decides whether a result toast is shown.
     */
    public void deleteThreadItem(final AppCompatDialog dialog, int mode, final boolean delete) {
        try {
            // Reset so the progress count starts from zero for this batch.
            selectedItemIndex = 0;
            List<ThreadListRow> selectedThreads = new ArrayList<>();

            for (ThreadListRow t : threadsList) {
                if (t.c && !(t instanceof ThreadListAdRow)) {
                    selectedThreads.add(t);
                }
            }
            if (selectedThreads.isEmpty()) {
                dialog.dismiss();
                return;
            }

            final BulkProgressDialog dialogue = new BulkProgressDialog(getActivity());
            dialogue.show();
            dialogue.setCancelable(false);
            updateDeleteProgress(dialogue, selectedThreads);
            isDeleting = true;

            new Thread(() -> runDeleteThreads(selectedThreads, dialogue, dialog, delete)).start();
        } catch (Exception e) {
            e.printStackTrace();

        }



    }

    /**
     * Builds one delete per thread on the conversations URI with the thread id appended, then
     * applies all of them in a single SmsProviderHelper.i call. Progress counts deletes queued, not deletes
     * applied. Pins are cleared only if the batch succeeded.
     */
    private void runDeleteThreads(List<ThreadListRow> selectedThreads, BulkProgressDialog dialogue, AppCompatDialog dialog, boolean delete) {
        ArrayList<ContentProviderOperation> deleteOperations = new ArrayList<>();
        for (ThreadListRow thread : selectedThreads) {
            long threadId = thread.d;
            Uri conversationsUri = Telephony.Sms.Conversations.CONTENT_URI;
            deleteOperations.add(ContentProviderOperation.newDelete(Uri.parse(conversationsUri + "/" + String.valueOf(threadId)))
                    .withYieldAllowed(true).build());
            selectedItemIndex++;
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> updateDeleteProgress(dialogue, selectedThreads));
            }
        }
        // The whole batch goes through the context field captured in onViewCreated, after every
        // delete has been queued.
        boolean success = SmsProviderHelper.i(context, deleteOperations);
        if (success) {
            for (ThreadListRow thread : selectedThreads) {
                if (thread.m) {
                    gd6.k("" + thread.d);
                    thread.m = false;
                    pinnedThreadIds.remove("" + thread.d);
                }
            }
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> finishDeleteThreads(dialog, dialogue, delete, success));
        }
    }

    /**
     * Runs on the UI thread. finishDeleting is called whether the batch worked or not, so
     * isDeleting is cleared and the list reloads either way.
     */
    private void finishDeleteThreads(AppCompatDialog dialog, BulkProgressDialog dialogue, boolean delete, boolean success) {
        dialog.dismiss();
        dialogue.dismiss();
        if (getActivity() != null) {
            ((ThreadsActivity) getActivity()).switchToNormalSelectMode();
            if (delete) {
                Toast.makeText(getActivity(), success ? R.string.msg_successfully_done : R.string.change_failed_text, Toast.LENGTH_LONG)
                        .show();
            }
        }
        finishDeleting();
    }

    /**
     * Asks for confirmation before pinning. The position is used as an index into threadsList when
     * OK is tapped, not when the dialog opens.
     */
    public void pinItem(int position) {

        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.HodHod_Theme_Dialog_NoActionBar);
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View dialogView = mInflater.inflate(R.layout.dlg_question, null);
        dialog.setContentView(dialogView);
        View okBtn = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_ok);
        android.widget.TextView desc = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_desc);
        View cancelBtn = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_cancel);

        dialog.show();

        desc.setText(R.string.threads_do_you_want_to_pin_this_contact);
        cancelBtn.setOnClickListener(v -> dismissPinDialog(dialog, v));
        okBtn.setOnClickListener(v -> confirmPinItem(position, dialog, v));

    }


    /**
     * Same dialog as pinItem, with unpin text. confirmUnPin reads the row at that position when OK
     * is tapped.
     */
    public void unPinItem(int position) {

        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.HodHod_Theme_Dialog_NoActionBar);
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View dialogView = mInflater.inflate(R.layout.dlg_question, null);
        dialog.setContentView(dialogView);
        View okBtn = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_ok);
        android.widget.TextView desc = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_desc);
        View cancelBtn = (com.danh32.fontify.TextView) dialogView.findViewById(R.id.tv_cancel);

        dialog.show();

        desc.setText(R.string.threads_do_you_want_to_unpin_contact);
        cancelBtn.setOnClickListener(v -> dismissUnPinDialog(dialog, v));
        okBtn.setOnClickListener(v -> confirmUnPin(position, dialog, v));

    }

    private static void dismissUnPinDialog(AppCompatDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Passes the row's id to gd6.k, clears its flag and its entry in pinnedThreadIds, then asks
     * the view model to reconcile. The row therefore moves back to its place on the next render,
     * not here.
     */
    private void confirmUnPin(int position, AppCompatDialog dialog, View v) {

        gd6.k(threadsList.get(position).d + "");
        threadsList.get(position).m = false;
        pinnedThreadIds.remove(threadsList.get(position).d + "");
        if (threadsViewModel != null) {
            threadsViewModel.reconcile();
        }

        dialog.dismiss();
        if (getActivity() != null) {
            ((ThreadsActivity) getActivity()).switchToNormalSelectMode();
            Toast.makeText(getActivity(), R.string.threads_contact_unpinned_successfully, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * EventBus delivers this on the main thread. It acts on whatever rows are selected, not on
     * data in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddThreadItemToBackListEvent(AddThreadToBlackListEvent event) {
        addToBlackListItem(1);
    }

    /**
     * Opens the single-item delete confirmation. The rows come from the current selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteThreadItemEvent(DeleteThreadEvent event) {
        deleteItem(1);
    }

    /**
     * Passes the event's a, with the context, to LinkAndDialOpener.a.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallThreadItemEvent(CallThreadEvent event) {
        LinkAndDialOpener.a(getContext(), event.a);
    }

    /**
     * The ticker's callback. It updates only the timestamps of visible rows, without a full
     * rebind.
     */
    private void refreshTimestamps() {
                    if (threadsAdapter != null) {
            threadsAdapter.refreshVisibleTimestamps();
        }
    }

    /**
     * Opens the conversation screen with the new-task and single-top flags and an enter-type extra
     * of 1, then plays the slide animations when still attached.
     */
    private void openConversationsOnClick(View view) {
        Intent intent = new Intent(getActivity(), ConversationsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("conversation_enter_type", 1);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        }
    }

    /**
     * Only ever shows the button, without animation, when the list is empty. A non-empty list
     * leaves its visibility to the scroll listener.
     */
    private void checkFabItem() {
        if (threadsList == null || threadsList.isEmpty()) {
            fabAdd.show(false);
        }
    }

    /**
     * Throws away the parked state and reconciles, so the next render shows the provider as it is
     * after the change.
     */
    private void finishDeleting() {
        isDeleting = false;
        pendingThreadsState = null;
        if (threadsViewModel != null) {
            threadsViewModel.reconcile();
        }
    }

    /**
     * Logs an ad event for the threads zone. Only the manual platform includes an ad id, taken
     * from the manual ad's b() and null when there is no manual ad; every other platform logs
     * null.
     */
    private void handleBannerClickAnalytic() {
        AppConfigPreferences config = AppConfigPreferences.instance;
        if (config.getAdvertisePlatform().equals(AdPlatform.TYPE_MANUAL.getValue())) {
            ManualAdvertisement manualAd = config.getManualAdvertiseDetails();
            String manualAdId = manualAd != null ? manualAd.b() : null;
            r64.k(new AdRequestAnalyticEvent(config.getAdvertisePlatform(), AdZone.ZONE_ID_THREADS.getValue(), manualAdId));
            return;
        }
        r64.k(new AdRequestAnalyticEvent(config.getAdvertisePlatform(), AdZone.ZONE_ID_THREADS.getValue(), null));
    }

    /**
     * Rebinds the list, then passes the current time with the key last_show_ad_time to gd6.n.
     * requestAdItem checks that same key against its six-hour window.
     */
    private void notifyAdRemoved(AdRowClosedEvent message) {
        threadsAdapter.notifyDataSetChanged();
        gd6.n(System.currentTimeMillis(), "last_show_ad_time");
        handleBannerClickAnalytic();
    }

    /**
     * Removes the ad row and forgets adItem so later renders don't put it back. The rebind and the
     * time record are posted only when a row was actually removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveAdEvent(AdRowClosedEvent message) {
        boolean adRemoved = removeAdItem();
        adItem = null;

        if (threadsAdapter != null && adRemoved) {
            threadsRecyclerView.post(() -> notifyAdRemoved(message));
        }
    }


}
