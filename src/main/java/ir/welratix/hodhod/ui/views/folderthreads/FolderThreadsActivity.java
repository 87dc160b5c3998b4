/*
 * Shows the message threads stored in one folder, chosen by the folder id and name in the
 * launching intent, and lets the user open, select, delete, whitelist or move them. onCreate reads
 * the intent, builds the adapter and list, then attaches a FolderThreadsViewModel whose LiveData
 * states are applied by renderFolderState. Toolbar clicks and EventBus events, which are
 * registered only between onStart and onStop, feed deleteItem, moveToWhitelist and moveToFolder.
 * These pass positions through RxJava streams and dialogs, then change storage and remove rows.
 * Selecting rows switches the toolbar into an action mode, and a loading state that arrives
 * meanwhile is parked until hideActionMode replays it. The folder whose id equals fk2.o also gets
 * the blocker switch, the black/white list button, read-all and delete-all.
 */
package ir.welratix.hodhod.ui.views.folderthreads;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.melnykov.fab.FloatingActionButton;
import com.r0adkll.slidr.Slidr;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivityFolderThreadsBinding;
import ir.welratix.hodhod.ui.activities.BlackWhiteListActivity;
import ir.welratix.hodhod.ui.activities.FolderDetailsActivity;
import ir.welratix.hodhod.ui.adapters.FolderThreadsAdapter;
import ir.welratix.hodhod.ui.viewmodels.FolderThreadsViewModel;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.FolderLongClickDialog;
import ir.tapsell.plus.FloatingButtonScrollHider;
import ir.tapsell.plus.FolderThreadsFunction;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.BaseActivityPresenter;
import ir.tapsell.plus.PositionsToObservableFunction;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.FolderPickerDialog;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.fv1;
import ir.tapsell.plus.AllFilesAccessDialogListener;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.BulkProgressDialog;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.FloatingButtonScrollListener;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.jh4;
import ir.tapsell.plus.MoveProgressListener;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.RemoveFromFolderConfirmListener;
import ir.tapsell.plus.ConfirmDeleteDialog;
import ir.tapsell.plus.la5;
import kotlin.collections.CollectionsKt;
import kotlin.LazyThreadSafetyMode;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.DatabaseUnavailableException;
import ir.tapsell.plus.FolderThreadActionSwitchMap;
import kotlin.NoWhenBranchMatchedException;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.DualSimHelper;
import org.greenrobot.eventbus.Subscribe;
import ir.tapsell.plus.SpamFilter;
import kotlin.text.Regex;
import kotlin.Unit;
import ir.tapsell.plus.re4;
import ir.tapsell.plus.FolderThreadAction;
import ir.tapsell.plus.FolderThreadsState;
import ir.tapsell.plus.FolderThreadActionClickedEvent;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.WhitelistResultFunction;
import ir.tapsell.plus.vg1;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.FolderThreadItem;
import ir.tapsell.plus.FolderMessage;
import ir.tapsell.plus.ActivityBindingFactory;
import ir.tapsell.plus.BankInfo;
import ir.tapsell.plus.FolderThreadItemClickedEvent;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.RatingDialog;
import ir.tapsell.plus.FolderThreadItemLongClickedEvent;
import ir.tapsell.plus.FileAccessPermissionDialog;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own PopupMenu listener, so item clicks in the action-mode overflow menu
 * built in initListeners come back to onMenuItemClick.
 */
public final class FolderThreadsActivity extends BaseActivity<Object, Object> implements PopupMenu.OnMenuItemClickListener {

    /**
     * The binding is created by ActivityBindingFactory on the first getBinding call.
     * LazyThreadSafetyMode.NONE does no locking, so that first call is expected to come from a
     * single thread.
     */
    private final Lazy bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 3));
    /**
     * Builds menu item views on request from onCreateView, so their title font and the select-all
     * text can be adjusted after inflation.
     */
    private final LayoutInflater.Factory layoutInflaterFactory;
    public FolderThreadsAdapter folderThreadsAdapter;
    private FolderThreadsViewModel folderThreadsViewModel;
    /**
     * Collects the activity-wide click and task subscriptions; onDestroy disposes them all at
     * once.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private String folderName;
    private int folderId;
    /**
     * Wall-clock milliseconds recorded when the rating dialog closes with IsRateClicked set;
     * checkForUserRating subtracts it from the time the activity resumes.
     */
    private long clickRateTimestamp;
    private boolean isOneSimActive;
    private boolean enableBlocker;
    private boolean migrationPromptShown;
    /**
     * Latest state that came in while rows were selected. Only one is kept, so a newer parked
     * state replaces an older one.
     */
    private FolderThreadsState pendingFolderState;
    private SharedPreferences preferences;
    /**
     * Sequence number (state field d) of the last applied state. It starts at -1, so the first
     * state is not treated as a repeat unless its own sequence is also -1.
     */
    private long lastRenderedFolderSequence = -1L;

    public FolderThreadsActivity() {
        final FolderThreadsActivity activity = this;
        // The factory lambda needs the activity, so it is built in the constructor and captures
        // the instance through a local.
        layoutInflaterFactory = (name, context, attrs) -> layoutInflaterFactory$lambda$0(activity, name, context, attrs);
    }

    /**
     * Each static method from here to removeMovedItems passes its arguments straight to one
     * private lambda body further down. Listeners and lambdas call these bridges rather than the
     * bodies.
     */
    public static void showMarkedAsReadToast(FolderThreadsActivity activity) {
        initListeners$lambda$0$1$0(activity);
    }

    public static void updateSelectAllTitle(View view, FolderThreadsActivity activity) {
        layoutInflaterFactory$lambda$0$0(view, activity);
    }

    public static void openBlackWhiteList(FolderThreadsActivity activity, Object object) {
        initListeners$lambda$0$7(activity, object);
    }

    /**
     * Returns Unit because it is called as a Kotlin Function1 style result, like the other bridges
     * that return Unit.
     */
    public static Unit showFolderPicker(FolderThreadsActivity activity, List positions) {
        return moveToFolder$lambda$0(activity, positions);
    }

    public static void runDeleteItem(FolderThreadsFunction function, Object object) {
        deleteItem$lambda$1(function, object);
    }

    public static void removeWhitelistedItems(FolderThreadsActivity activity, ArrayList positions) {
        moveToWhitelist$lambda$2$1$2$1(activity, positions);
    }

    public static void confirmMoveToWhitelist(AppCompatCheckBox cbMoveMsg, List positions, FolderThreadsActivity activity,
            AppCompatDialog dialog, Object object) {
        moveToWhitelist$lambda$2$1(cbMoveMsg, positions, activity, dialog, object);
    }

    public static void deleteSelected(FolderThreadsActivity activity, Object object) {
        initListeners$lambda$0$4(activity, object);
    }

    public static void runWhitelistItem(FolderThreadsFunction function, Object object) {
        moveToWhitelist$lambda$4(function, object);
    }

    public static void showWhitelistDialog(FolderThreadsActivity activity, List positions) {
        moveToWhitelist$lambda$2(activity, positions);
    }

    public static void navigateBack(FolderThreadsActivity activity, Object object) {
        initListeners$lambda$0$2(activity, object);
    }

    public static void onRateDialogDismissed(FolderThreadsActivity activity, DialogInterface dialogInterface) {
        initListeners$lambda$0$1$1(activity, dialogInterface);
    }

    public static Unit processWhitelistItem(FolderThreadsActivity activity, int position) {
        return moveToWhitelist$lambda$3(activity, position);
    }

    public static void dismissWhitelistDialog(AppCompatDialog dialog, Object object) {
        moveToWhitelist$lambda$2$0(dialog, object);
    }

    public static void onReadAllClicked(FolderThreadsActivity activity, Object object) {
        initListeners$lambda$0$1(activity, object);
    }

    public static Unit confirmDelete(FolderThreadsActivity activity, List positions) {
        return deleteItem$lambda$0(activity, positions);
    }

    public static void runWhitelistResult(WhitelistResultFunction function, Object object) {
        moveToWhitelist$lambda$2$1$3(function, object);
    }

    public static void onLongClickDialogDismissed(FolderThreadsActivity activity, FolderThreadItemLongClickedEvent data, DialogInterface dialogInterface) {
        onFolderThreadItemLongClickedEvent$lambda$0(activity, data, dialogInterface);
    }

    public static void deleteAll(FolderThreadsActivity activity, Object object) {
        initListeners$lambda$0$0(activity, object);
    }

    public static void onFolderPickerDismissed(List positions, FolderThreadsActivity activity, DialogInterface dialogInterface) {
        moveToFolder$lambda$0$0(positions, activity, dialogInterface);
    }

    public static Unit onWhitelistMoved(BulkProgressDialog progressDialog, FolderThreadsActivity activity, List addresses,
            AppCompatDialog dialog, List messages) {
        return moveToWhitelist$lambda$2$1$2(progressDialog, activity, addresses, dialog, messages);
    }

    public static void toggleMoveMessages(AppCompatCheckBox cbMoveMsg, Object object) {
        moveToWhitelist$lambda$2$2(cbMoveMsg, object);
    }

    public static void moveSelectedToFolder(FolderThreadsActivity activity, Object object) {
        initListeners$lambda$0$6(activity, object);
    }

    public static void waitAndStartTooltip(FolderThreadsActivity activity) {
        setupTooltip$lambda$0(activity);
    }

    public static void showActionModeMenu(FolderThreadsActivity activity, ActivityFolderThreadsBinding binding, Object object) {
        initListeners$lambda$0$3(activity, binding, object);
    }

    public static Unit onBlockerSwitchChanged(FolderThreadsActivity activity, boolean checked) {
        return initListeners$lambda$0$8(activity, checked);
    }

    public static void runMoveToFolder(FolderThreadsFunction function, Object object) {
        moveToFolder$lambda$1(function, object);
    }

    public static void hideTooltip(FolderThreadsActivity activity, SimpleTooltip[] tooltips) {
        beginTooltipProcess$lambda$0$1(activity, tooltips);
    }

    public static ObservableSource flatMapPositions(PositionsToObservableFunction function, Object object) {
        return moveToWhitelist$lambda$1(function, object);
    }

    public static ObservableSource positionsToObservable(List positions) {
        return moveToWhitelist$lambda$0(positions);
    }

    public static void playTooltip(FolderThreadsActivity activity, SimpleTooltip[] tooltips) {
        beginTooltipProcess$lambda$0(activity, tooltips);
    }

    /**
     * The argument order is swapped here: the body takes the activity first and the clicked view
     * second.
     */
    public static void retryLoading(View view, FolderThreadsActivity activity) {
        renderFolderState$lambda$0(activity, view);
    }

    public static void showTooltip(FolderThreadsActivity activity, SimpleTooltip[] tooltips) {
        beginTooltipProcess$lambda$0$0(tooltips, activity);
    }

    public static void whitelistSelected(FolderThreadsActivity activity, Object object) {
        initListeners$lambda$0$5(activity, object);
    }

    public static void runBlockerSwitch(FolderThreadsFunction function, Object object) {
        initListeners$lambda$0$9(function, object);
    }

    public static void openSwipeItems(FolderThreadsActivity activity, Set openItemIds) {
        restoreOpenSwipeItems$lambda$0(activity, openItemIds);
    }

    public static void startTooltip(FolderThreadsActivity activity) {
        setupTooltip$lambda$0$0(activity);
    }

    public static void removeMovedItems(FolderThreadsActivity activity, ArrayList positions) {
        moveToFolder$lambda$0$0$0(activity, positions);
    }

    /**
     * Every view access in the class goes through here, so the binding is shared by all handlers.
     */
    public final ActivityFolderThreadsBinding getBinding() {
        return (ActivityFolderThreadsBinding) bindingDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter and resourcesDagger are assigned before super.onCreate, so they are
        // already set when the base class's onCreate runs.
        final la5 component = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) component.b).k.get();
        super.onCreate(savedInstanceState);

        // The binding root becomes the content view before any method below touches binding views.
        setContentView(getBinding().getRoot());

        // Contacts are refreshed before any state is rendered, because decorateFolderItems looks
        // up contact names for each thread.
        ContactUtils.refreshContactsIfNeeded(getContentResolver());
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The order of these calls matters. readIntent sets folderId, folderName and enableBlocker
        // for the later steps. setupDualSimInfo sets isOneSimActive before fillViews passes it to
        // the adapter. fillViews creates the adapter that initListeners and every rendered state
        // use.
        readIntent();
        setupDualSimInfo();
        fillViews();
        setupFolderViewModel();
        initListeners();
        initToolbar();
        setBackground();
        setTheme();
        setupSwipeBack();

        // Logs that the screen was opened, under the same blocker_view event name used by the
        // other analytics calls in this class.
        final Bundle bundle = fv1.m("content_view_type", "blocker_activity_opened");
        j3.y(HodHodApplication.Companion, "blocker_view", bundle, "AnalyticsEvent");
    }

    /**
     * Each of primaryColor, secondaryColor, position, sensitivity and velocityThreshold is set
     * twice. The later calls (theme colours, RIGHT, 0.2 and 2400) are the last ones made before
     * build.
     */
    private final void setupSwipeBack() {
        final SlidrConfig.Builder config = new SlidrConfig.Builder();
        config.primaryColor(-1);
        config.secondaryColor(-1);
        config.sensitivity(1.0f);
        config.velocityThreshold(5.0f);
        config.position(SlidrPosition.LEFT);
        config.primaryColor(ThemeRegistry.g().a);
        // The secondary colour is derived from palette fields a and b through ThemeRegistry.e, the
        // same call setToolbarColor uses for the status bar colour.
        config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        config.position(SlidrPosition.RIGHT);
        config.sensitivity(0.2f);
        config.velocityThreshold(2400.0f);
        // Attaches Slidr's swipe-to-close behaviour to this activity with the configured edge and
        // thresholds.
        Slidr.attach(this, config.build());
    }

    private final void setupFolderViewModel() {
        final Application application = getApplication();
        // The factory is given folderId, so readIntent must already have run. Otherwise the model
        // would be built for the default id -1.
        final FolderThreadsViewModel.Factory factory = new FolderThreadsViewModel.Factory((HodHodApplication) application, folderId);
        final ViewModelProvider provider = new ViewModelProvider(this, factory);
        // ViewModelProvider scoped to this activity returns the same model instance after a
        // configuration change instead of building a new one.
        final FolderThreadsViewModel model = provider.get(FolderThreadsViewModel.class);
        folderThreadsViewModel = model;
        final LiveData liveData = model.getLiveData();
        // LiveData calls back on the main thread and only while this activity is at least started.
        // Each emitted state goes to renderFolderState.
        liveData.observe(this, state -> renderFolderState((FolderThreadsState) state));
    }

    private final void fillViews() {
        // The adapter receives isOneSimActive and folderId at construction, so both must already
        // be set when fillViews runs.
        folderThreadsAdapter = new FolderThreadsAdapter(getApplicationContext(), isOneSimActive, folderId);
        final ActivityFolderThreadsBinding binding = getBinding();

        final RecyclerView rvThreads = binding.rvThreads;
        // Lets the RecyclerView skip a full re-measure when rows change, because item changes do
        // not resize the list itself.
        rvThreads.setHasFixedSize(true);
        final SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(rvThreads.getContext());
        rvThreads.setLayoutManager(layoutManager);

        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        rvThreads.setItemAnimator(itemAnimator);

        // The list starts empty. Rows arrive only when renderFolderState calls updateDataSet.
        rvThreads.setAdapter(folderThreadsAdapter);

        // The spinner stays visible until the first state is applied or an error state hides it.
        binding.pbThreadLoading.setVisibility(View.VISIBLE);

        final FloatingActionButton fabBlackWhiteList = binding.fabBlackWhiteList;
        // The scroll listener is tied to the FAB and given the FAB library's fab_scroll_threshold
        // dimension in field a before it is installed on the list.
        final FloatingButtonScrollListener scrollListener = new FloatingButtonScrollHider(fabBlackWhiteList);
        scrollListener.a = fabBlackWhiteList.getResources().getDimensionPixelOffset(com.melnykov.fab.R.dimen.fab_scroll_threshold);
        rvThreads.setOnScrollListener(scrollListener);
        // The FAB starts hidden for every folder; only the fk2.o branch here and
        // setEmptyPreviewLayout make it visible.
        fabBlackWhiteList.setVisibility(View.GONE);

        if (folderId == fk2.o) {
            vg1.a(getApplicationContext(), 111021);
            vg1.a(getApplicationContext(), 111024);
            fabBlackWhiteList.setVisibility(View.VISIBLE);
            final SwitchCompat swBlockerTrigger = binding.swBlockerTrigger;
            swBlockerTrigger.setVisibility(View.VISIBLE);
            // With enable_blocker set in the intent, blocker_state is stored as true before the
            // switch reads it below, so the switch opens checked.
            if (enableBlocker) {
                gd6.l("blocker_state", true);
                Toast.makeText(getApplicationContext(), "ضدتبلیغ فعال شد!", Toast.LENGTH_LONG).show();
            }
            final SwitchCompat swBlockerTrigger2 = binding.swBlockerTrigger;
            final SharedPreferences prefs = gd6.j;
            // If gd6.j is null or has no blocker_state, the switch shows checked, the same default
            // as a missing key.
            final boolean blockerState = prefs != null ? prefs.getBoolean("blocker_state", true) : true;
            swBlockerTrigger2.setChecked(blockerState);
            // Schedules the one-time FAB tooltip; beginTooltipProcess decides whether it actually
            // plays.
            setupTooltip();
        } else {
            binding.swBlockerTrigger.setVisibility(View.GONE);
        }
        final SwitchCompat swBlockerTrigger3 = binding.swBlockerTrigger;
        // Both axes of the blocker switch are scaled to 90 percent, in every folder, even where
        // the switch is hidden.
        final float scaleFactor = 0.9f;
        swBlockerTrigger3.setScaleX(scaleFactor);
        binding.swBlockerTrigger.setScaleY(scaleFactor);
    }

    private final void readIntent() {
        final Intent intent = getIntent();
        folderName = intent.getStringExtra("folder_Name");
        // A missing folder_ID gives -1, which is then passed to the adapter, the view model
        // factory and every folder comparison.
        folderId = intent.getIntExtra("folder_ID", -1);
        enableBlocker = intent.getBooleanExtra("enable_blocker", false);
    }

    /**
     * Every click stream below uses the same error, complete and subscribe handlers from dh5, and
     * each observer goes into disposable so that onDestroy ends all of them.
     */
    private final void initListeners() {
        final ActivityFolderThreadsBinding binding = getBinding();

        final Observable deleteAllClicks = RxView.clicks(binding.rlToolbarDeleteAll);
        final Consumer<Object> deleteAllConsumer = o -> deleteAll(this, o);
        final mc0 errorHandler = dh5.d;
        final df0 completeAction = dh5.b;
        final mc0 subscribeHandler = dh5.c;
        final LambdaObserver deleteAllObserver = new LambdaObserver(deleteAllConsumer, errorHandler, completeAction, subscribeHandler);
        deleteAllClicks.subscribe(deleteAllObserver);
        disposable.add(deleteAllObserver);

        final Observable readAllClicks = RxView.clicks(binding.rlToolbarReadAll);
        final Consumer<Object> readAllConsumer = o -> onReadAllClicked(this, o);
        final LambdaObserver readAllObserver = new LambdaObserver(readAllConsumer, errorHandler, completeAction, subscribeHandler);
        readAllClicks.subscribe(readAllObserver);
        disposable.add(readAllObserver);

        final Observable backClicks = RxView.clicks(binding.rlTBack);
        final Consumer<Object> backConsumer = o -> navigateBack(this, o);
        final LambdaObserver backObserver = new LambdaObserver(backConsumer, errorHandler, completeAction, subscribeHandler);
        backClicks.subscribe(backObserver);
        disposable.add(backObserver);

        final Observable moreClicks = RxView.clicks(binding.rlActionModeMore);
        // The overflow consumer captures binding, so the popup is anchored to rlActionModeMore on
        // each click.
        final Consumer<Object> moreConsumer = o -> showActionModeMenu(this, binding, o);
        final LambdaObserver moreObserver = new LambdaObserver(moreConsumer, errorHandler, completeAction, subscribeHandler);
        moreClicks.subscribe(moreObserver);
        disposable.add(moreObserver);

        final Observable deleteClicks = RxView.clicks(binding.rlActionModeDelete);
        final Consumer<Object> deleteConsumer = o -> deleteSelected(this, o);
        final LambdaObserver deleteObserver = new LambdaObserver(deleteConsumer, errorHandler, completeAction, subscribeHandler);
        deleteClicks.subscribe(deleteObserver);
        disposable.add(deleteObserver);

        final Observable whitelistClicks = RxView.clicks(binding.rlActionModeAddToWhitelist);
        final Consumer<Object> whitelistConsumer = o -> whitelistSelected(this, o);
        final LambdaObserver whitelistObserver = new LambdaObserver(whitelistConsumer, errorHandler, completeAction, subscribeHandler);
        whitelistClicks.subscribe(whitelistObserver);
        disposable.add(whitelistObserver);

        final Observable moveToFolderClicks = RxView.clicks(binding.rlActionModeMoveToFolder);
        final Consumer<Object> moveToFolderConsumer = o -> moveSelectedToFolder(this, o);
        final LambdaObserver moveToFolderObserver = new LambdaObserver(moveToFolderConsumer, errorHandler, completeAction, subscribeHandler);
        moveToFolderClicks.subscribe(moveToFolderObserver);
        disposable.add(moveToFolderObserver);

        final Observable fabClicks = RxView.clicks(binding.fabBlackWhiteList);
        final Consumer<Object> fabConsumer = o -> openBlackWhiteList(this, o);
        final LambdaObserver fabObserver = new LambdaObserver(fabConsumer, errorHandler, completeAction, subscribeHandler);
        fabClicks.subscribe(fabObserver);
        disposable.add(fabObserver);

        // RxBinding's checkedChanges is an InitialValueObservable: it emits the switch's current
        // state as soon as it is subscribed. blockerFunction therefore receives the value set in
        // fillViews right away, before any user toggle.
        final InitialValueObservable blockerChanges = RxCompoundButton.checkedChanges(binding.swBlockerTrigger);
        final FolderThreadsFunction blockerFunction = new FolderThreadsFunction(this, 1);
        final Consumer<Object> blockerConsumer = o -> runBlockerSwitch(blockerFunction, o);
        final LambdaObserver blockerObserver = new LambdaObserver(blockerConsumer, errorHandler, completeAction, subscribeHandler);
        // Only this subscribe is wrapped. A NullPointerException is rethrown as is, and any other
        // Throwable is passed to j3.e, whose result is thrown.
        try {
            blockerChanges.subscribe(blockerObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposable.add(blockerObserver);
    }

    /**
     * Delete-all collects the position of every current row, found with indexOf, and hands the
     * list to deleteItem, the same path a selection takes.
     */
    private static final void initListeners$lambda$0$0(FolderThreadsActivity activity, Object object) {
        final List<Integer> positions = new ArrayList<>();
        for (IFlexible item : activity.folderThreadsAdapter.getCurrentItems()) {
            positions.add(Integer.valueOf(activity.folderThreadsAdapter.getCurrentItems().indexOf(item)));
        }
        activity.deleteItem(positions);
    }

    private static final void initListeners$lambda$0$1(FolderThreadsActivity activity, Object object) {
        // The read-all button is visible only in folder fk2.o, because initToolbar hides it
        // elsewhere, so marking folder fk2.o matches the folder on screen.
        final Completable markTask = activity.folderThreadsAdapter.markAllAsRead(fk2.o);
        // The observer has only a completion callback, so the confirmation toast appears only when
        // marking finishes without error.
        markTask.subscribe(new CallbackCompletableObserver(() -> showMarkedAsReadToast(activity)));
        final SharedPreferences prefs = gd6.j;
        // The rating dialog opens only if is_user_rated is 0 and is_user_rated_from_blocker is
        // false. Missing preferences count as 0 and false, so the dialog opens in that case too.
        if ((prefs != null ? prefs.getInt("is_user_rated", 0) : 0) == 0) {
            final SharedPreferences prefs2 = gd6.j;
            if (prefs2 != null ? !prefs2.getBoolean("is_user_rated_from_blocker", false) : true) {
                final Dialog dialog = new RatingDialog(activity);
                dialog.show();
                dialog.setOnDismissListener(d -> onRateDialogDismissed(activity, d));
                // The flag is written right after showing, so this path offers the rating dialog
                // at most once per install of the preference.
                gd6.l("is_user_rated_from_blocker", true);
                final Bundle bundle = new Bundle();
                bundle.putString("content_view_type", "read_all_button_clicked");
                j3.y(HodHodApplication.Companion, "blocker_view", bundle, "AnalyticsEvent");
            }
        }
    }

    private static final void initListeners$lambda$0$1$0(FolderThreadsActivity activity) {
        Toast.makeText(activity.getApplicationContext(), R.string.folders_all_messages_marked_as_read, Toast.LENGTH_SHORT).show();
    }

    private static final void initListeners$lambda$0$1$1(FolderThreadsActivity activity, DialogInterface dialogInterface) {
        // Reloads the default preferences into the field that checkForUserRating reads, so the
        // resume check sees the same store.
        final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        activity.preferences = defaultPreferences;
        // Only when IsRateClicked is set are the dismissal time and IsWaitingForRate recorded.
        // Example: dismissed at 10,000 ms and resumed at 15,000 ms gives 5,000 ms, which is at
        // least 3,000, so the user counts as rated.
        if (defaultPreferences != null && defaultPreferences.getBoolean("IsRateClicked", false)) {
            activity.clickRateTimestamp = System.currentTimeMillis();
            final SharedPreferences prefs = activity.preferences;
            if (prefs != null) {
                final SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    final SharedPreferences.Editor waitingEditor = editor.putBoolean("IsWaitingForRate", true);
                    if (waitingEditor != null) {
                        waitingEditor.apply();
                    }
                }
            }
        }
    }

    private static final void initListeners$lambda$0$2(FolderThreadsActivity activity, Object object) {
        // Goes through onBackPressed, so in action mode the back button clears the selection
        // instead of closing the screen.
        activity.onBackPressed();
    }

    private static final void initListeners$lambda$0$3(FolderThreadsActivity activity, ActivityFolderThreadsBinding binding,
            Object object) {
        // A new popup is inflated from menu_context on each click. Its item views are built
        // through onCreateView, which sets the select-all or deselect-all title.
        final PopupMenu menu1 = new PopupMenu(activity, binding.rlActionModeMore);
        menu1.inflate(R.menu.menu_context);
        menu1.setOnMenuItemClickListener(activity);

        menu1.show();
    }

    private static final void initListeners$lambda$0$4(FolderThreadsActivity activity, Object object) {
        // The delete, whitelist and move buttons act on the adapter's current selection when
        // clicked.
        final List<Integer> selectedPositions = activity.folderThreadsAdapter.getSelectedPositions();
        activity.deleteItem(selectedPositions);
    }

    private static final void initListeners$lambda$0$5(FolderThreadsActivity activity, Object object) {
        final List<Integer> selectedPositions = activity.folderThreadsAdapter.getSelectedPositions();
        activity.moveToWhitelist(selectedPositions);
    }

    private static final void initListeners$lambda$0$6(FolderThreadsActivity activity, Object object) {
        final List<Integer> selectedPositions = activity.folderThreadsAdapter.getSelectedPositions();
        activity.moveToFolder(selectedPositions);
    }

    private static final void initListeners$lambda$0$7(FolderThreadsActivity activity, Object object) {
        // Opens the black/white list screen with the same slide animations used when this screen
        // closes.
        activity.startActivity(new Intent(activity.getApplicationContext(), BlackWhiteListActivity.class));
        activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        final Bundle bundle = new Bundle();
        bundle.putString("content_view_type", "whiteblack_list_activity_opened");
        j3.y(HodHodApplication.Companion, "blocker_view", bundle, "AnalyticsEvent");
    }

    /**
     * Handles both directions of the blocker switch: it shows a matching toast, stores
     * blocker_state and logs enabled or disabled. Turning it on also stores 1 under
     * last_local_notification_enable_blocker_called_index.
     */
    private static final Unit initListeners$lambda$0$8(FolderThreadsActivity activity, boolean checked) {
        if (checked) {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.folders_advertisement_messages_block_service_enabled, Toast.LENGTH_LONG).show();
            gd6.l("blocker_state", true);
            gd6.m(1, "last_local_notification_enable_blocker_called_index");
            final Bundle bundle = new Bundle();
            bundle.putString("content_view_type", "enabled");
            j3.y(HodHodApplication.Companion, "blocker_view", bundle, "AnalyticsEvent");
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.folders_advertisement_messages_block_service_disabled, Toast.LENGTH_LONG).show();
            gd6.l("blocker_state", false);
            final Bundle bundle = new Bundle();
            bundle.putString("content_view_type", "disabled");
            j3.y(HodHodApplication.Companion, "blocker_view", bundle, "AnalyticsEvent");
        }
        return Unit.INSTANCE;
    }

    private static final void initListeners$lambda$0$9(Function1 function, Object object) {
        function.invoke(object);
    }

    private final void setupTooltip() {
        // The one-second wait runs on a plain background thread, so the main thread is not
        // blocked; the tooltip itself is built back on the UI thread.
        new Thread(() -> waitAndStartTooltip(this)).start();
    }

    private static final void setupTooltip$lambda$0(FolderThreadsActivity activity) {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> startTooltip(activity));
    }

    private static final void setupTooltip$lambda$0$0(FolderThreadsActivity activity) {
        activity.beginTooltipProcess();
    }

    private final void beginTooltipProcess() {
        final SharedPreferences prefs = gd6.j;
        // The tooltip plays only while is_blocker_tooltip_played is false or the preferences are
        // missing. That check keeps repeated setupTooltip calls, one per empty-preview refresh,
        // from replaying it.
        if (prefs != null ? !prefs.getBoolean("is_blocker_tooltip_played", false) : true) {
            // A one-slot array lets the show and hide runnables, posted separately to the UI
            // thread, share the tooltip built by the first one.
            final SimpleTooltip[] tooltips = new SimpleTooltip[1];
            new Thread(() -> playTooltip(this, tooltips)).start();
            // The played flag is stored as soon as the thread starts, before the tooltip is shown,
            // so an interrupted run is not retried.
            gd6.l("is_blocker_tooltip_played", true);
        }
    }

    private static final void beginTooltipProcess$lambda$0(FolderThreadsActivity activity, SimpleTooltip[] tooltips) {
        try {
            // Show is posted first, the background thread waits 3.5 seconds, then hide is posted.
            // Because the UI thread runs posts in order, tooltips[0] is built before the hide
            // runs.
            activity.runOnUiThread(() -> showTooltip(activity, tooltips));
            Thread.sleep(3500L);
            activity.runOnUiThread(() -> hideTooltip(activity, tooltips));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static final void beginTooltipProcess$lambda$0$0(SimpleTooltip[] tooltips, FolderThreadsActivity activity) {
        final Context applicationContext = activity.getApplicationContext();
        final SimpleTooltip.Builder builder = new SimpleTooltip.Builder(applicationContext);
        // The tooltip is anchored to the black/white list FAB, which the fk2.o folder makes
        // visible.
        builder.anchorView = activity.findViewById(R.id.fab_black_white_list);
        builder.text = applicationContext.getString(R.string.tooltip_blocker_whiteblack_list);
        builder.textColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.md_white);
        builder.gravity = Gravity.END;
        builder.showArrow = true;
        builder.backgroundColor = ThemeRegistry.g().c;
        builder.arrowColor = ThemeRegistry.g().c;
        builder.dismissOnInsideTouch = true;
        builder.transparentOverlay = false;
        tooltips[0] = builder.build();
        jh4.m(tooltips[0], bv2.k);
        jh4.l(tooltips[0]);
        // The show is skipped once the activity is destroyed, so no window is added to a dead
        // activity.
        if (!activity.isDestroyed()) {
            final SimpleTooltip tooltip = tooltips[0];
            if (tooltip != null) {
                tooltip.show();
            }
        }
    }

    private static final void beginTooltipProcess$lambda$0$1(FolderThreadsActivity activity, SimpleTooltip[] tooltips) {
        // The dismiss is skipped when the activity is already destroyed or no tooltip was built.
        if (!activity.isDestroyed()) {
            final SimpleTooltip tooltip = tooltips[0];
            if (tooltip != null) {
                tooltip.dismiss();
            }
        }
    }

    private final void setBackground() {
        final ActivityFolderThreadsBinding binding = getBinding();

        // The dark theme always gets white empty text and a blue grey background, and it returns
        // before ui_mode2 is read.
        final boolean darkTheme = ThemeRegistry.k();
        if (darkTheme) {
            binding.tvEmptyPreview.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            binding.rlBack.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_900));
            return;
        }

        final SharedPreferences prefs = gd6.j;
        // Outside dark theme, only ui_mode2 equal to 0 (also the value when gd6.j is null) sets
        // black text on grey 50; other modes keep the layout's colours.
        final int uiMode = prefs != null ? prefs.getInt("ui_mode2", 0) : 0;
        if (uiMode == 0) {
            binding.tvEmptyPreview.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            binding.rlBack.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_50));
        }
    }

    private final void setupDualSimInfo() {
        // The DualSimHelper instance is created before DualSimHelper.isSingleSim() is read.
        new DualSimHelper(getApplicationContext());
        isOneSimActive = DualSimHelper.isSingleSim();
    }

    private final void setEmptyPreviewLayout() {
        final ActivityFolderThreadsBinding binding = getBinding();

        // Clears the retry listener that an error state may have set, so after a successful load
        // tapping the empty preview does nothing.
        binding.rlEmptyPreview.setOnClickListener(null);
        final int itemCount = folderThreadsAdapter.getItemCount();
        final View rlEmptyPreview = binding.rlEmptyPreview;

        // The list and the empty preview are shown alternately: the preview is shown when the
        // adapter has no items, the list otherwise.
        if (itemCount == 0) {
            rlEmptyPreview.setVisibility(View.VISIBLE);
            binding.rvThreads.setVisibility(View.GONE);
        } else {
            rlEmptyPreview.setVisibility(View.GONE);
            binding.rvThreads.setVisibility(View.VISIBLE);
        }

        // In the fk2.o folder the FAB is shown and the tooltip is tried on every refresh; the
        // preference check in beginTooltipProcess limits it to one showing.
        if (folderId == fk2.o) {
            binding.fabBlackWhiteList.setVisibility(View.VISIBLE);
            binding.tvEmptyPreview.setText(R.string.folders_here_will_be_filled_with_all_advertisement_messages);
            setupTooltip();
        } else {
            binding.tvEmptyPreview.setText(R.string.msg_no_items_to_display);
        }
    }

    /**
     * Applies a view-model state to the list. Field a holds the messages, b and c are flags, d is
     * a sequence number and e an error. The checks run in a fixed order, and each early return
     * leaves the screen as it is.
     */
    public final void renderFolderState(final FolderThreadsState folderThreadsState) {
        final long sequence = folderThreadsState.d;
        final List messages = folderThreadsState.a;
        final Throwable loadError = folderThreadsState.e;
        // Despite its name, field c must be true for a state without an error to be applied;
        // states with c false and no error change nothing.
        final boolean isLoading = folderThreadsState.c;

        // A repeat of the last applied sequence with c set is dropped. Example: after sequence 7
        // is applied, another state with d = 7 returns here, while d = 8 goes on.
        if (sequence == lastRenderedFolderSequence && isLoading) {
            return;
        }

        final FolderThreadsAdapter adapter = folderThreadsAdapter;
        // While rows are selected, a state with c set is parked, so the list does not change under
        // the selection; hideActionMode replays it after clearing the selection.
        if (adapter.getSelectedItemCount() > 0 && isLoading) {
            pendingFolderState = folderThreadsState;
            return;
        }

        // With flag b set and nothing shown yet, only the spinner is shown. The sequence is not
        // recorded, so a later state with the same number can still be applied.
        if (folderThreadsState.b && adapter.getItemCount() == 0) {
            getBinding().pbThreadLoading.setVisibility(View.VISIBLE);
            getBinding().rlEmptyPreview.setVisibility(View.GONE);
            return;
        }

        // An error state is handled even when c is false. Its sequence is recorded and the spinner
        // is hidden, while rows already shown are kept.
        if (loadError != null) {
            lastRenderedFolderSequence = sequence;
            getBinding().pbThreadLoading.setVisibility(View.GONE);

            // Only an empty list shows the loading-delayed message, and only then does tapping the
            // preview retry.
            if (adapter.getItemCount() == 0) {
                getBinding().rlEmptyPreview.setVisibility(View.VISIBLE);
                getBinding().rvThreads.setVisibility(View.GONE);
                getBinding().tvEmptyPreview.setText(R.string.folder_messages_loading_delayed);
                getBinding().rlEmptyPreview.setOnClickListener(v -> retryLoading(v, this));
            }

            final DatabaseUnavailableException exception = loadError instanceof DatabaseUnavailableException ? (DatabaseUnavailableException) loadError : null;
            // The migration prompt appears at most once until a successful rebuild clears
            // migrationPromptShown. It also needs SmsDatabaseHelper.a0 to return true.
            if (exception != null && exception.a && !migrationPromptShown) {
                migrationPromptShown = true;
                if (SmsDatabaseHelper.a0(this)) {
                    final AllFilesAccessDialogListener listener = new AllFilesAccessDialogListener(this);
                    final FileAccessPermissionDialog dialog = new FileAccessPermissionDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
                    // The permission dialog's listener is set through field c before show, so the
                    // dialog can report back to this activity.
                    dialog.c = listener;
                    dialog.show();
                }
            }
            return;
        }

        if (!isLoading) {
            return;
        }

        // The sequence is recorded and the prompt flag cleared before the rebuild, so a later
        // error can show the migration prompt again.
        lastRenderedFolderSequence = sequence;
        migrationPromptShown = false;
        // remember the ids of swiped-open threads so they can be reopened after the data set changes
        final List<Integer> openItems = adapter.getOpenItems();
        final ArrayList openIds = new ArrayList();
        // Positions change after updateDataSet, so open rows are keyed by message id. Rows that
        // are not FolderThreadItem, or that have no message, are skipped.
        for (Integer position : openItems) {
            final IFlexible item = adapter.getItem(position.intValue());
            final FolderThreadItem threadItem = item instanceof FolderThreadItem ? (FolderThreadItem) item : null;
            final FolderMessage message;
            final Integer id;
            if (threadItem != null && (message = threadItem.d) != null) {
                id = message.a;
            } else {
                id = null;
            }
            if (id != null) {
                openIds.add(id);
            }
        }
        // A set of the open rows' ids, checked by id after the rebuild; an empty set makes
        // restoreOpenSwipeItems return at once.
        final Set openItemIds = CollectionsKt.toSet(openIds);
        // Colours and contact names are filled into the messages before makeItems builds the rows
        // from them.
        decorateFolderItems(messages);
        final FolderThreadsAdapter adapter2 = folderThreadsAdapter;
        final List list = adapter2.makeItems(messages, folderId);
        // FlexibleAdapter's updateDataSet with animate false swaps in the new rows without change
        // animations.
        adapter2.updateDataSet(list, false);
        restoreOpenSwipeItems(openItemIds);
        getBinding().pbThreadLoading.setVisibility(View.GONE);
        // Runs last because it reads the adapter's item count after the update.
        setEmptyPreviewLayout();
    }

    private static final void renderFolderState$lambda$0(FolderThreadsActivity activity, View view) {
        // The retry listener is removed first, so repeated taps while reloading do not trigger
        // more reconciles.
        activity.getBinding().rlEmptyPreview.setOnClickListener(null);
        activity.getBinding().rlEmptyPreview.setVisibility(View.GONE);
        activity.getBinding().pbThreadLoading.setVisibility(View.VISIBLE);
        // The reload result arrives later as a new state through the LiveData observer and
        // renderFolderState.
        activity.folderThreadsViewModel.reconcile();
    }

    private final void initToolbar() {
        final ActivityFolderThreadsBinding binding = getBinding();
        setSupportActionBar(binding.toolbar);
        // setToolbarTitle also clears the activity title, so only tvToolbarTitle shows the folder
        // name.
        setToolbarTitle(folderName);

        // read-all and delete-all are only offered in the advertisement folder
        if (folderId != fk2.o) {
            binding.rlToolbarReadAll.setVisibility(View.GONE);
            binding.rlToolbarDeleteAll.setVisibility(View.GONE);
        }
    }

    private final void decorateFolderItems(final List<FolderMessage> messages) {
        final int version = folderId;
        // Folders fk2.l, fk2.m and fk2.n get the simple colour variant from ThemeRegistry.i.
        final boolean simpleItem = version == fk2.l
                || version == fk2.m
                || version == fk2.n;

        int index = 0;
        for (Object item : messages) {
            final int i = index++;
            final FolderMessage message = (FolderMessage) item;

            // Colours depend on the row index, so the same message can get a different colour when
            // its position changes between renders.
            message.m = ThemeRegistry.i(getBaseContext(), i, simpleItem);
            message.n = ThemeRegistry.j(getBaseContext(), i);

            final String address = message.c;
            // The contact lookup runs only for a non-blank address, and only while the display
            // name k is still null or flag o asks for a refresh.
            if (address != null && !StringsKt.isBlank(address) && (message.k == null || message.o)) {
                // contacts loading
                try {
                    setContactProp(address, message);
                } catch (Exception ex) {
                    // If the lookup throws, the raw address becomes the display name and the photo
                    // is cleared.
                    message.k = address;
                    message.j = null;
                }
            }

            // Flag o is cleared for every message, so a later render repeats the lookup only for
            // messages whose name is still null or whose o is set again.
            message.o = false;
        }
    }

    private final void reloadFolderItems(final boolean retryMigration) {
        // The boolean is not consulted; the reload result reaches the screen through the LiveData
        // observer.
        folderThreadsViewModel.reconcile();
    }

    /**
     * Sets a display name (k), and for a single address a photo (j), from an address that may hold
     * several numbers separated by semicolons.
     */
    private final void setContactProp(String string, final FolderMessage message) {
        if (string == null || string.length() == 0) {
            return;
        }

        // Trailing empty pieces are dropped. Example: "111;222;" splits into "111", "222" and "",
        // which leaves two parts; ";;" leaves none and gives an empty name.
        final List parts = new Regex(";").split(string, 0);
        int partCount = parts.size();
        // drop trailing empty parts
        while (partCount > 0 && ((String) parts.get(partCount - 1)).length() == 0) {
            partCount--;
        }
        final String[] filtered = (String[]) CollectionsKt.take(parts, partCount).toArray(new String[0]);
        final StringBuilder name = new StringBuilder();

        // A single address is trimmed before lookup. The contact's name is used when present,
        // otherwise the trimmed address. The photo comes from the contact, or is null when none is
        // found.
        if (filtered.length == 1) {
            final BankInfo contactInfo = ContactUtils.getContactInfo(message.g, null, filtered[0].trim());
            if (contactInfo != null) {
                final String contactName = contactInfo.name;
                if (contactName == null) {
                    message.k = filtered[0].trim();
                } else {
                    message.k = contactName;
                }
                message.j = contactInfo.photoUri;
                return;
            }

            message.k = filtered[0].trim();
            message.j = null;
            return;
        }

        // With several addresses, each non-blank piece is looked up untrimmed and appended with a
        // trailing space. Example: "111;222" where only 111 is a contact named X gives "X 222 ".
        // The photo field j is left unchanged here.
        for (String element : filtered) {
            if (element.trim().length() > 0) {
                final BankInfo contactInfo = ContactUtils.getContactInfo(message.g, null, element);
                if (contactInfo != null) {
                    final String contactName = contactInfo.name;
                    if (contactName == null) {
                        name.append(element);
                    } else {
                        name.append(contactName);
                    }
                } else {
                    name.append(element);
                }
                name.append(" ");
            }
        }
        message.k = name.toString();
    }

    private final void setToolbarColor() {
        final ThemePalette themeColors = ThemeRegistry.g();

        final ActivityFolderThreadsBinding binding = getBinding();
        final int toolbarColor = themeColors.a;
        // A palette colour of -1 falls back to R.color.primaryColor for the toolbar, but the raw
        // -1 is still passed to ThemeRegistry.e for the status bar below.
        if (toolbarColor == -1) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            binding.toolbar.setBackgroundColor(toolbarColor);
        }

        final int themeMode = themeColors.d;
        // Palette mode 2 tints titles and every toolbar and action-mode icon black, mode 1 tints
        // them white, and any other mode leaves their colours as they are.
        if (themeMode == 2) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            binding.tvActionModeTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            binding.ivActionModeMore.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            binding.ivActionModeDelete.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            binding.ivActionModeAddToWhitelist.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            binding.ivActionModeMoveToFolder.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            binding.ivToolbarDeleteAll.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            binding.ivToolbarReadAll.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeMode == 1) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            binding.tvActionModeTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            binding.ivActionModeMore.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            binding.ivActionModeDelete.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            binding.ivActionModeAddToWhitelist.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            binding.ivActionModeMoveToFolder.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            binding.ivToolbarDeleteAll.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            binding.ivToolbarReadAll.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        final Window window2 = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, FLAG_TRANSLUCENT_STATUS off
        window2.addFlags(Integer.MIN_VALUE);
        window2.clearFlags(67108864);
        ef2.c(this);
        // The status bar colour is derived from palette colours a and b, the same way as the
        // swipe-back secondary colour.
        final int statusBarColor = ThemeRegistry.e(this, toolbarColor, themeColors.b, false);
        window2.setStatusBarColor(statusBarColor);

        final View view2 = window2.getDecorView();
        final ThemePalette colors = ThemeRegistry.g();
        final int themeMode2 = colors.d;
        final boolean isLight = themeMode2 == 2;
        // Only mode 2 asks for dark status bar icons. Setting 0 otherwise clears that flag along
        // with any other system UI flags.
        if (!isLight) {
            view2.setSystemUiVisibility(0);
            return;
        }
        final int flags2 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        view2.setSystemUiVisibility(flags2);
    }

    private final void setTheme() {
        setToolbarColor();

        final ThemePalette color = ThemeRegistry.g();

        final ActivityFolderThreadsBinding binding = getBinding();
        final int themeMode = color.d;
        if (themeMode == 2) {
            // The FAB icon tint follows the same mode rule as the toolbar: black for 2, white for
            // 1, unchanged otherwise.
            binding.fabBlackWhiteList.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
        } else if (themeMode == 1) {
            binding.fabBlackWhiteList.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
        }

        binding.fabBlackWhiteList.setColorPressed(color.c);
        binding.fabBlackWhiteList.setColorRipple(ContextCompat.getColor(this, R.color.md_grey_400_trans_a44));

        final int primaryDarkColor = ThemeRegistry.g().a(getApplicationContext());
        // The loading spinner's indeterminate drawable is tinted with the palette's colour for
        // this context.
        ThemeRegistry.p(binding.pbThreadLoading.getIndeterminateDrawable(), primaryDarkColor);

        final int primaryColor = color.a(getApplicationContext());
        binding.fabBlackWhiteList.setColorNormal(primaryColor);
    }

    private final void setToolbarTitle(final String title) {
        // Clearing the activity title keeps the support action bar from drawing text over the
        // custom title view.
        setTitle(null);
        getBinding().tvToolbarTitle.setText(title);
    }

    public final void setFolderName(final String folderName) {
        this.folderName = folderName;
    }

    /**
     * Despite its name, this switches the toolbar into the action-mode layout and swaps the back
     * icon for a clear icon.
     */
    private final void hideToolbar() {
        final ActivityFolderThreadsBinding binding = getBinding();
        binding.rlToolbarContent.setVisibility(View.GONE);
        binding.rlActionModeContent.setVisibility(View.VISIBLE);
        binding.ivTBack.setImageResource(R.drawable.ic_clear_white_24dp);
    }

    public final void hideActionMode() {
        final ActivityFolderThreadsBinding binding = getBinding();
        binding.rlToolbarContent.setVisibility(View.VISIBLE);
        binding.rlActionModeContent.setVisibility(View.GONE);
        binding.ivTBack.setImageResource(R.drawable.abc_ic_back);
        // The selection is cleared before the pending state is rendered, so renderFolderState no
        // longer sees selected rows and applies it.
        folderThreadsAdapter.clearSelection();
        folderThreadsAdapter.notifyDataSetChanged();
        final FolderThreadsState pending = pendingFolderState;
        if (pending != null) {
            // The field is cleared before rendering, so a state parked again during rendering is
            // not lost.
            pendingFolderState = null;
            renderFolderState(pending);
        }
    }

    private final void updateActionModeSelectionCount(final boolean shouldHideActionMode) {
        final android.widget.TextView actionModeTitle = getBinding().tvActionModeTitle;
        final int selectedCount = R.string.title_d_items_selected;
        final int itemsSelected = folderThreadsAdapter.getSelectedItemCount();
        // The title is filled from title_d_items_selected with the current selection count.
        final String title = getString(selectedCount, Integer.valueOf(itemsSelected));
        actionModeTitle.setText(title);
        // With the flag set, zero selected rows leave action mode and one or more enter it.
        // onMenuItemClick passes false, so select-all and deselect-all keep the current mode.
        if (shouldHideActionMode) {
            if (folderThreadsAdapter.getSelectedItemCount() == 0) {
                hideActionMode();
            } else {
                hideToolbar();
            }
        }
    }

    private final void restoreOpenSwipeItems(final Set<Integer> openItemIds) {
        if (openItemIds.isEmpty()) {
            return;
        }

        // Posted to the list, so it runs on a later main-thread turn, after updateDataSet has
        // handed the new rows to the RecyclerView.
        getBinding().rvThreads.post(() -> openSwipeItems(this, openItemIds));
    }

    private static final void restoreOpenSwipeItems$lambda$0(FolderThreadsActivity activity, Set openItemIds) {
        final List currentItems = activity.folderThreadsAdapter.getCurrentItems();
        // The index counts every current item, including rows that are not FolderThreadItem, so it
        // matches the adapter position passed to openItem.
        int index = 0;
        for (Object object : currentItems) {
            final IFlexible item = (IFlexible) object;
            final FolderThreadItem threadItem = item instanceof FolderThreadItem ? (FolderThreadItem) item : null;
            final FolderMessage message;
            final Integer id;
            if (threadItem != null && (message = threadItem.d) != null) {
                id = message.a;
            } else {
                id = null;
            }
            // A row without a message gives a null id; it is reopened only if the set holds null,
            // and the set is built from non-null ids only.
            if (CollectionsKt.contains(openItemIds, id)) {
                activity.folderThreadsAdapter.openItem(index);
            }
            index++;
        }
    }

    /**
     * Re-files every message stored in folder fk2.o for this address through SmsProviderHelper.e, reporting
     * progress per message. The folder entries for the address are dropped only after the loop
     * finishes.
     */
    private final void moveBlockedItemsToInbox(final FolderMessage messageToDelete, final MoveProgressListener progressDialog) {
        final String destinationAddress = messageToDelete.c;
        try {
            final Uri.Builder builder = Uri.parse("content://mms-sms/threadID").buildUpon();
            String[] splited = new String[0];
            if (destinationAddress != null) {
                final List list = new Regex(";").split(destinationAddress, 0);
                int partCount = list.size();
                // drop trailing empty parts
                while (partCount > 0 && ((String) list.get(partCount - 1)).length() == 0) {
                    partCount--;
                }
                splited = (String[]) CollectionsKt.take(list, partCount).toArray(new String[0]);
            }

            for (int i = 0; i < splited.length; i++) {
                builder.appendQueryParameter("recipient", splited[i]);
            }

            final SmsDatabaseHelper dbHelper = SmsDatabaseHelper.W(getApplicationContext());
            // Fetches this address's stored messages in folder fk2.o; a null helper or null list
            // skips both the re-filing and the removal.
            final ArrayList messages = dbHelper != null ? dbHelper.T(fk2.o, messageToDelete.c) : null;
            if (messages != null) {
                for (int i5 = 0; i5 < messages.size(); i5++) {
                    SmsProviderHelper.e(
                            getApplicationContext(),
                            ((FolderMessage) messages.get(i5)).g,
                            destinationAddress,
                            fk2.h(1),
                            0,
                            ((FolderMessage) messages.get(i5)).e == 0 ? 1 : 0,
                            ((FolderMessage) messages.get(i5)).i,
                            ((FolderMessage) messages.get(i5)).d
                    );

                    // The progress index is zero-based, so the last call reports size minus one
                    // out of size.
                    progressDialog.a(i5, messages.size());
                }

                final SmsDatabaseHelper dbHelper2 = SmsDatabaseHelper.W(getApplicationContext());
                if (dbHelper2 != null) {
                    // Removal runs only after every message was re-filed; an exception stops the
                    // loop before it.
                    dbHelper2.N(fk2.o, destinationAddress);
                }
            }
        } catch (final Exception e) {
            // Any failure is printed and rethrown unchecked; the whitelist worker catches it and
            // keeps that row.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    private final void moveToWhitelist(List<Integer> selectedPositions) {
        final CompositeDisposable disposable2 = disposable;
        final Observable positions = Observable.just((List) selectedPositions);
        final PositionsToObservableFunction flatMapper = new PositionsToObservableFunction(8);
        // The selected positions are expanded on the io scheduler and each result is delivered on
        // the main thread to itemFunction.
        final Observable scheduled = positions.flatMap(o -> flatMapPositions(flatMapper, o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // doFinally runs when the stream completes, fails or is disposed, and because it follows
        // observeOn it opens the confirmation dialog on the main thread.
        final io.reactivex.functions.Action function = () -> showWhitelistDialog(this, selectedPositions);
        final mc0 subscribeHandler = dh5.c;
        final df0 completeAction = dh5.b;
        final FolderThreadsFunction itemFunction = new FolderThreadsFunction(this, 0);
        final Consumer<Object> itemConsumer = o -> runWhitelistItem(itemFunction, o);
        final mc0 errorHandler = dh5.d;
        final LambdaObserver observer = new LambdaObserver(itemConsumer, errorHandler, completeAction, subscribeHandler);
        try {
            scheduled.doFinally(function).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposable2.add(observer);
    }

    private static final ObservableSource moveToWhitelist$lambda$0(final List list) {
        // Turns the list into one emission per position.
        return Observable.fromIterable(list);
    }

    private static final ObservableSource moveToWhitelist$lambda$1(final Function1 function, final Object object) {
        return (ObservableSource) function.invoke(object);
    }

    /**
     * Builds the whitelist confirmation dialog. Its three click subscriptions are released when
     * the dialog closes.
     */
    private static final void moveToWhitelist$lambda$2(final FolderThreadsActivity activity, final List positions) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View dialogView = inflater.inflate(R.layout.dlg_move_to_black_white_list, null);
        dialog.setContentView(dialogView);

        final TextView tvOk;
        tvOk = dialogView.findViewById(R.id.tv_ok);
        final TextView tvDesc;
        tvDesc = dialogView.findViewById(R.id.tv_desc);
        final TextView tvMoveMsg;
        tvMoveMsg = dialogView.findViewById(R.id.tv_move_messages);
        final TextView tvCancel;
        tvCancel = dialogView.findViewById(R.id.tv_cancel);
        final AppCompatCheckBox cbMoveMsg;
        cbMoveMsg = dialogView.findViewById(R.id.cb_move_messages);
        final LinearLayout llMoveMsg;
        llMoveMsg = dialogView.findViewById(R.id.ll_move_messages);

        // The checkbox starts checked, so by default the number's messages are moved back as well
        // as whitelisted.
        cbMoveMsg.setChecked(true);

        tvDesc.setText(R.string.folders_do_you_want_to_add_the_number_to_whitelist);
        tvMoveMsg.setText(R.string.msg_move_message_to_inbox);

        final CompositeDisposable disposable2 = new CompositeDisposable();
        final Observable cancelClicks = RxView.clicks(tvCancel);
        final Consumer<Object> cancelConsumer = o -> dismissWhitelistDialog(dialog, o);
        final mc0 errorHandler = dh5.d;
        final df0 completeAction = dh5.b;
        final mc0 subscribeHandler = dh5.c;
        final LambdaObserver cancelObserver = new LambdaObserver(cancelConsumer, errorHandler, completeAction, subscribeHandler);
        cancelClicks.subscribe(cancelObserver);
        disposable2.add(cancelObserver);

        final Observable okClicks = RxView.clicks(tvOk);
        final Consumer<Object> okConsumer = o -> confirmMoveToWhitelist(cbMoveMsg, positions, activity, dialog, o);
        final LambdaObserver okObserver = new LambdaObserver(okConsumer, errorHandler, completeAction, subscribeHandler);
        okClicks.subscribe(okObserver);
        disposable2.add(okObserver);

        final Observable moveMsgClicks = RxView.clicks(llMoveMsg);
        final Consumer<Object> moveMsgConsumer = o -> toggleMoveMessages(cbMoveMsg, o);
        final LambdaObserver moveMsgObserver = new LambdaObserver(moveMsgConsumer, errorHandler, completeAction, subscribeHandler);
        moveMsgClicks.subscribe(moveMsgObserver);
        disposable2.add(moveMsgObserver);

        // Dismissing the dialog by any means disposes its three click subscriptions.
        dialog.setOnDismissListener(d -> disposable2.dispose());
        dialog.show();
    }

    private static final void moveToWhitelist$lambda$2$0(final AppCompatDialog dialog, final Object object) {
        dialog.dismiss();
    }

    private static final void moveToWhitelist$lambda$2$1(final AppCompatCheckBox cbMoveMsg, final List positions,
            final FolderThreadsActivity activity, final AppCompatDialog dialog, final Object object) {
        // The checkbox is read once, when OK is tapped; later toggles do not affect the running
        // task.
        final boolean moveMsg = cbMoveMsg.isChecked();

        final ArrayList addresses = new ArrayList();
        for (Object position : positions) {
            final IFlexible item = activity.folderThreadsAdapter.getItem(((Number) position).intValue());
            final FolderThreadItem threadItem = item instanceof FolderThreadItem ? (FolderThreadItem) item : null;
            String address = null;
            if (threadItem != null) {
                final FolderMessage message = threadItem.d;
                if (message != null) {
                    address = message.c;
                }
            }
            if (address != null) {
                addresses.add(address);
            }
        }
        // Duplicate addresses are merged, first occurrence first, so each number gets one success
        // toast. Example: "a", "b", "a" becomes "a", "b".
        final List addressesToWhitelist = CollectionsKt.toList(CollectionsKt.toMutableSet(addresses));
        final BulkProgressDialog progressDialog = new BulkProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.e = true;
        if (progressDialog.i && progressDialog.c != null && progressDialog.b != null) {
            progressDialog.a(progressDialog.g, progressDialog.h);
        }
        // The whitelisting and moving run on the io scheduler, and the list of removed rows comes
        // back on the main thread to onResult.
        final Callable callable = () -> moveToWhitelist$lambda$2$1$1(positions, activity, moveMsg, progressDialog);
        final Observable task = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final WhitelistResultFunction onResult = new WhitelistResultFunction(progressDialog, activity, addressesToWhitelist, dialog, 4);
        final Consumer<Object> resultConsumer = o -> runWhitelistResult(onResult, o);
        final LambdaObserver resultObserver = new LambdaObserver(resultConsumer, dh5.d, dh5.b, dh5.c);
        task.subscribe(resultObserver);
        // The task subscription joins the activity's disposable, not the dialog's, so dismissing
        // the dialog does not stop it.
        activity.disposable.add(resultObserver);
    }

    private static final List moveToWhitelist$lambda$2$1$1(List positions, FolderThreadsActivity activity, boolean moveMsg, BulkProgressDialog progress) {
        final ArrayList removedItems = new ArrayList();
        for (Object position : positions) {
            // Each position is cast to FolderThreadItem; a null item is skipped.
            final FolderThreadItem threadItem = (FolderThreadItem) activity.folderThreadsAdapter.getItem(((Number) position).intValue());
            if (threadItem == null) {
                continue;
            }

            final FolderMessage message = threadItem.d;

            // Every selected number is whitelisted, whether or not its messages are moved.
            SpamFilter.addToWhiteList(activity, message.c);
            if (moveMsg) {
                try {
                    // Progress reports are posted to the UI thread because this code runs on the
                    // io thread.
                    activity.moveBlockedItemsToInbox(message, (done, total) -> activity.runOnUiThread(() -> progress.a(done, total)));
                } catch (final RuntimeException e) {
                    // rows stay when their messages could not be moved
                    continue;
                }

                // Rows are removed from the adapter only for numbers whose messages were moved;
                // with the box unchecked the result list stays empty.
                final List<FolderThreadItem> removed = activity.folderThreadsAdapter.removeMessageWithThisAddress(message.c);
                removedItems.addAll(removed);
            }
        }
        // One analytics event is logged per confirmation, not per number.
        final Bundle bundle = new Bundle();
        bundle.putString("content_view_type", "white_list_number_added");
        bundle.putString("white_list_number_added_from", "blocker_activity");
        j3.y(HodHodApplication.Companion, "blocker_view", bundle, "AnalyticsEvent");
        return removedItems;
    }

    private static final Unit moveToWhitelist$lambda$2$1$2(BulkProgressDialog progressDialog, final FolderThreadsActivity activity,
            final List addresses, final AppCompatDialog dialog, final List messages) {
        // With no removed rows the progress dialog is never shown, but the toasts, the removal
        // post and the dismissals still run.
        final ArrayList positions = new ArrayList();
        final int size = messages.size();
        for (int i7 = 0; i7 < size; i7++) {
            final FolderThreadItem threadItem = (FolderThreadItem) messages.get(i7);

            progressDialog.show();

            final String progressText = activity.getString(R.string.msg_moving_to_messages);
            progressDialog.f = progressText;
            final android.widget.TextView messageView = progressDialog.d;
            if (messageView != null) {
                messageView.setText(progressText);
            }

            // Progress fills the upper half of the bar. Example with 4 rows: steps 0 to 3 give 50,
            // 62, 75 and 87 out of 100.
            final int progressdata = (int) ((i7 / (float) messages.size() * 50.0f) + 50.0f);
            progressDialog.b(progressdata, 100);

            final List currentItems = activity.folderThreadsAdapter.getCurrentItems();
            // Each removed row's current position is looked up by indexOf, and those positions are
            // removed later.
            positions.add(Integer.valueOf(currentItems.indexOf(threadItem)));
        }
        for (Object address : addresses) {
            Toast.makeText(activity, activity.getString(R.string.folders_number_x_added_to_whitelist_successfully, (String) address),
                    Toast.LENGTH_SHORT).show();
        }

        final ActivityFolderThreadsBinding binding = activity.getBinding();
        // The removal is posted with a copy of the positions, so it runs after this method has
        // dismissed both dialogs and left action mode.
        binding.rvThreads.post(() -> removeWhitelistedItems(activity, new ArrayList(positions)));
        dialog.dismiss();
        progressDialog.dismiss();
        activity.hideActionMode();
        return Unit.INSTANCE;
    }

    private static final void moveToWhitelist$lambda$2$1$2$1(FolderThreadsActivity activity, List positions) {
        // Removes the given positions and redraws the whole list.
        activity.folderThreadsAdapter.removeItems(positions);
        activity.folderThreadsAdapter.notifyDataSetChanged();

        // Only the empty preview is shown; the list's own visibility is left as it is.
        if (activity.folderThreadsAdapter.getItemCount() == 0) {
            activity.getBinding().rlEmptyPreview.setVisibility(View.VISIBLE);
        }
    }

    private static final void moveToWhitelist$lambda$2$1$3(final Function1 function, final Object object) {
        function.invoke(object);
    }

    private static final void moveToWhitelist$lambda$2$2(final AppCompatCheckBox cbMoveMsg, final Object object) {
        // toggle
        cbMoveMsg.setChecked(!cbMoveMsg.isChecked());
    }

    private static final Unit moveToWhitelist$lambda$3(FolderThreadsActivity activity, int position) {
        // The item is cast to FolderThreadItem; a null item returns without changes.
        final FolderThreadItem threadItem = (FolderThreadItem) activity.folderThreadsAdapter.getItem(position);
        if (threadItem != null) {
            final FolderMessage message = threadItem.d;

            final Context applicationContext = activity.getApplicationContext();
            final String messageAddress = message.c;
            // The spam database is initialised before SpamFilter.dbHelper is read.
            SpamFilter.initDb(applicationContext);
            final String normalizedAddress = bv2.e(messageAddress);
            // The number is normalised with bv2.e for the blacklist lookup, but the raw address is
            // passed to removeContact.
            if (SpamFilter.dbHelper.isBlacklisted(normalizedAddress)) {
                SpamFilter.removeContact(activity.getApplicationContext(), message.c);
            }
        }
        return Unit.INSTANCE;
    }

    private static final void moveToWhitelist$lambda$4(final Function1 function, final Object object) {
        function.invoke(object);
    }

    private final void deleteItem(List<Integer> selectedPositions) {
        final CompositeDisposable disposable2 = disposable;
        // No scheduler is set, so the single emission reaches deleteFunction on the calling thread
        // before subscribe returns.
        final Observable positions = Observable.just((List) selectedPositions);
        final FolderThreadsFunction deleteFunction = new FolderThreadsFunction(this, 3);
        final Consumer<Object> deleteConsumer = o -> runDeleteItem(deleteFunction, o);
        final mc0 errorHandler = dh5.d;
        final df0 completeAction = dh5.b;
        final mc0 subscribeHandler = dh5.c;
        final LambdaObserver observer = new LambdaObserver(deleteConsumer, errorHandler, completeAction, subscribeHandler);
        positions.subscribe(observer);
        disposable2.add(observer);
    }

    private static final Unit deleteItem$lambda$0(final FolderThreadsActivity activity, final List positions) {
        // The dialog callback acts only on confirm; a declined dialog is left for the dialog
        // itself to handle.
        final ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(activity, (dialog, confirmed) -> {
            if (confirmed) {
                dialog.dismiss();
                activity.removeFromFolder(positions);
            }
        });
        confirmDialog.show();
        return Unit.INSTANCE;
    }

    private static final void deleteItem$lambda$1(final Function1 function, final Object object) {
        function.invoke(object);
    }

    /**
     * Deletes the threads at the given positions. Messages in folders fk2.l, fk2.m and fk2.n go
     * through SmsProviderHelper.m; all others go through SmsDatabaseHelper.G with id and folder. A position is counted as
     * erased only when the call returns a positive count.
     */
    public final void removeFromFolder(List<Integer> messages) {
        final ArrayList<Integer> erasedIndexes = new ArrayList<>();
        for (Integer entry : messages) {
            final int position = entry.intValue();
            try {
                final FolderThreadItem threadItem = (FolderThreadItem) folderThreadsAdapter.getItem(position);
                if (threadItem != null) {
                    // The folder stored on the message, not the folder on screen, decides which
                    // store the delete goes to.
                    final int who = threadItem.d.b;
                    if (who == fk2.l || who == fk2.m || who == fk2.n) {
                        try {
                            final int status = SmsProviderHelper.m(getApplicationContext(), threadItem.d.a);
                            if (status > 0) {
                                erasedIndexes.add(Integer.valueOf(position));
                            }
                        } catch (final Exception e2) {
                            e2.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.delete_failed, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        final SmsDatabaseHelper dbHelper = SmsDatabaseHelper.W(getApplicationContext());
                        // A null helper counts as zero rows deleted, so the row stays in the list.
                        final int status = dbHelper != null ? dbHelper.G(threadItem.d.a, (long) threadItem.d.b) : 0;
                        if (status > 0) {
                            erasedIndexes.add(Integer.valueOf(position));
                        }
                    }
                }
            } catch (final Exception e2) {
                e2.printStackTrace();
            }
        }
        folderThreadsAdapter.removeItems(erasedIndexes);
        // The success toast and redraw happen only when at least one row was erased.
        if (!erasedIndexes.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.delete_success, Toast.LENGTH_LONG).show();
            folderThreadsAdapter.notifyDataSetChanged();
        }
    }

    private final void moveToFolder(List<Integer> selectedPositions) {
        final CompositeDisposable disposable2 = disposable;
        // As with deleteItem, the positions reach moveFunction synchronously on the calling
        // thread.
        final Observable positions = Observable.just((List) selectedPositions);
        final FolderThreadsFunction moveFunction = new FolderThreadsFunction(this, 2);
        final Consumer<Object> moveConsumer = o -> runMoveToFolder(moveFunction, o);
        final mc0 errorHandler = dh5.d;
        final df0 completeAction = dh5.b;
        final mc0 subscribeHandler = dh5.c;
        final LambdaObserver observer = new LambdaObserver(moveConsumer, errorHandler, completeAction, subscribeHandler);
        positions.subscribe(observer);
        disposable2.add(observer);
    }

    private static final Unit moveToFolder$lambda$0(final FolderThreadsActivity activity, final List selectedPositions) {
        // The picker receives the activity twice. The move itself runs when the picker is
        // dismissed, by any means.
        final Dialog dialog = new FolderPickerDialog(activity, activity);
        dialog.show();
        dialog.setOnDismissListener(d -> onFolderPickerDismissed(selectedPositions, activity, d));
        return Unit.INSTANCE;
    }

    private static final void moveToFolder$lambda$0$0(final List selectedPositions, final FolderThreadsActivity activity,
            final DialogInterface dialogInterface) {
        final ArrayList movedIndexes = new ArrayList();
        for (Object entry : selectedPositions) {
            final int position = ((Number) entry).intValue();
            final FolderThreadItem threadItem = (FolderThreadItem) activity.folderThreadsAdapter.getItem(position);
            if (threadItem == null) {
                continue;
            }

            final FolderMessage message = threadItem.d;
            final SharedPreferences adapterPreferences = activity.folderThreadsAdapter.getPreferences();
            // The target folder is read from the adapter's preferences under
            // selectedFolderClicked; -1, or missing preferences, means no choice, and the row is
            // skipped.
            final int targetFolder = adapterPreferences != null ? adapterPreferences.getInt("selectedFolderClicked", -1) : -1;
            if (targetFolder == -1) {
                continue;
            }

            final int currentFolder = message.b;
            // A row already in the target folder is left untouched and is not removed from the
            // list.
            if (currentFolder == targetFolder) {
                continue;
            }

            try {
                // Messages outside fk2.l, fk2.m and fk2.n are re-filed in place through d0 and
                // removed from the list; system-folder messages are copied below and stay in the
                // list.
                if (currentFolder != fk2.l && currentFolder != fk2.m && currentFolder != fk2.n) {
                    message.b = targetFolder;
                    final SmsDatabaseHelper db5 = SmsDatabaseHelper.W(activity.getApplicationContext());
                    if (db5 != null) {
                        db5.d0(message);
                    }

                    final List currentItems = activity.folderThreadsAdapter.getCurrentItems();
                    movedIndexes.add(Integer.valueOf(currentItems.indexOf(threadItem)));
                    continue;
                }

                // items of the system folders are copied, not moved
                final FolderMessage copy = new FolderMessage();
                // Only c, d, b, e, f, g and i are carried over. The id a, the display fields j, k,
                // m, n and the flags h and o keep the defaults of a new FolderMessage.
                copy.c = message.c;
                copy.d = message.d;
                copy.b = targetFolder;
                copy.e = message.e;
                copy.f = message.f;
                copy.g = message.g;
                copy.i = message.i;

                final SmsDatabaseHelper db4 = SmsDatabaseHelper.W(activity.getApplicationContext());
                if (db4 != null) {
                    db4.b(copy);
                }
            } catch (final Exception e3) {
                e3.printStackTrace();
                // A failure shows a change-failed toast and moves on to the next row.
                Toast.makeText(activity.getApplicationContext(), R.string.change_failed_text, Toast.LENGTH_LONG).show();
            }
        }

        // Removal is posted to the list, so it runs after hideActionMode below has cleared the
        // selection.
        activity.getBinding().rvThreads.post(() -> removeMovedItems(activity, movedIndexes));
        activity.hideActionMode();
    }

    private static final void moveToFolder$lambda$0$0$0(final FolderThreadsActivity activity, final List movedIndexes) {
        activity.folderThreadsAdapter.removeItems(movedIndexes);
        activity.folderThreadsAdapter.notifyDataSetChanged();

        final boolean isEmpty = movedIndexes.isEmpty();
        // The success toast appears only when at least one row was moved out.
        if (!isEmpty) {
            Toast.makeText(activity.getApplicationContext(), R.string.Change_Success_Text, Toast.LENGTH_LONG).show();
        }

        if (activity.folderThreadsAdapter.getItemCount() == 0) {
            activity.getBinding().rlEmptyPreview.setVisibility(View.VISIBLE);
        }
    }

    private static final void moveToFolder$lambda$1(final Function1 function, final Object object) {
        function.invoke(object);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        if (item.getItemId() == R.id.action_select_all) {
            // Select-all works as a toggle: when every row is selected it clears the selection,
            // otherwise it selects all. Example: 5 rows with 5 selected are cleared; 5 rows with 3
            // selected become 5.
            if (folderThreadsAdapter.getItemCount() == folderThreadsAdapter.getSelectedItemCount()) {
                folderThreadsAdapter.clearSelection();
                folderThreadsAdapter.notifyDataSetChanged();
            } else {
                folderThreadsAdapter.selectAll();
                folderThreadsAdapter.notifyDataSetChanged();
            }
            updateActionModeSelectionCount(false);
            return true;
        }
        // Other menu items are not handled here.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The EventBus subscription is active only between onStart and onStop; onStop undoes these
        // two steps in reverse order.
        EventBus.getDefault().register(this);
        folderThreadsViewModel.onStarted();
    }

    @Override
    public void onStop() {
        folderThreadsViewModel.onStopped();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a pending rating check after returning from wherever the rating dialog led.
        checkForUserRating();
    }

    @Override
    public void onDestroy() {
        // Releases every click and task subscription collected in disposable.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While action mode is showing, back only leaves it; otherwise the screen closes with
        // slide animations.
        if (getBinding().rlActionModeContent.getVisibility() == View.VISIBLE) {
            hideActionMode();
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter stores its own state in the same bundle, and onRestoreInstanceState reads it
        // back.
        folderThreadsAdapter.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        folderThreadsAdapter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs) {
        // Both the support-library and androidx menu item class names are matched by substring.
        if (StringsKt.contains(name, "android.support.v7.view.menu.ListMenuItemView", false)
                || StringsKt.contains(name, "androidx.appcompat.view.menu.ListMenuItemView", false)) {
            View view = null;
            try {
                final LayoutInflater inflater = LayoutInflater.from(context);
                // This first inflation only tests that the class can be created; on success the
                // view is dropped and layoutInflaterFactory builds the one returned.
                final View cachedView = inflater.createView(name, (String) null, attrs);
                view = cachedView;
            } catch (final ClassNotFoundException e2) {
                e2.printStackTrace();
            }
            // A ClassNotFoundException leaves view null, so the default inflation below is used.
            if (view != null) {
                return this.layoutInflaterFactory.onCreateView(name, context, attrs);
            }
        }
        return super.onCreateView(name, context, attrs);
    }

    public final boolean getEnableBlocker() {
        return enableBlocker;
    }

    public final void setEnableBlocker(final boolean enableBlocker) {
        this.enableBlocker = enableBlocker;
    }

    public final int getFolderId() {
        return folderId;
    }

    public final void setFolderId(final int folderId) {
        this.folderId = folderId;
    }

    private final void checkForUserRating() {
        final SharedPreferences prefs = this.preferences;
        if (prefs != null) {
            // The check runs only while IsWaitingForRate is set, and the flag is cleared at the
            // end, so each rating attempt is judged once.
            final boolean waiting = prefs.getBoolean("IsWaitingForRate", false);
            if (waiting) {
                final long diff = System.currentTimeMillis() - clickRateTimestamp;
                // Coming back at least 3,000 ms after the dialog closed counts as rated (1).
                // Example: a 1,200 ms gap stores 0 and shows the error toast.
                if (diff >= 3000) {
                    gd6.m(1, "is_user_rated");
                } else {
                    gd6.m(0, "is_user_rated");
                    // coming back this quickly means the rate was most likely not submitted
                    Toast.makeText(this, R.string.error_problem_with_submitting_rate, Toast.LENGTH_SHORT).show();
                }

                final SharedPreferences prefs2 = this.preferences;
                if (prefs2 != null) {
                    final SharedPreferences.Editor editor = prefs2.edit();
                    if (editor != null) {
                        final SharedPreferences.Editor disable2 = editor.putBoolean("IsWaitingForRate", false);
                        if (disable2 != null) {
                            disable2.apply();
                        }
                    }
                }
            }
        }
    }

    public final String getFolderName() {
        return folderName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFolderThreadActionClickedEvent(FolderThreadActionClickedEvent msg) {
        final int i = msg.b;
        final FolderThreadAction item = msg.a;
        // The action's ordinal is mapped through the switch table. Values 1, 2 and 3 start delete,
        // move and whitelist for the wrapped position. An unmapped action (-1) does nothing, and
        // any other value throws NoWhenBranchMatchedException.
        switch (FolderThreadActionSwitchMap.$SwitchMap$ir$tapsell$plus$sl0[item.ordinal()]) {
            case -1:
                break;
            case 1:
                deleteItem(re4.m(i));
                break;
            case 2:
                moveToFolder(re4.m(i));
                return;
            case 3:
                moveToWhitelist(re4.m(i));
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFolderThreadItemClickedEvent(FolderThreadItemClickedEvent data) {
        final FolderMessage message = data.b.d;

        final int selectedCount = folderThreadsAdapter.getSelectedItemCount();
        // With no selection, a click opens the detail screen; during a selection it toggles that
        // row instead.
        if (selectedCount == 0) {
            final Intent intent = new Intent(getApplicationContext(), FolderDetailsActivity.class);
            final SmsDatabaseHelper dbHelper = SmsDatabaseHelper.W(getApplicationContext());
            if (dbHelper != null) {
                // The message is marked in storage for this folder, and its e field is zeroed in
                // memory so the redrawn row matches without a reload.
                dbHelper.e0(message.a, folderId);
            }
            message.e = 0;
            folderThreadsAdapter.notifyDataSetChanged();
            intent.putExtra("folder_content_body", message.g);
            intent.putExtra("intent_number", message.c);
            intent.putExtra("folder_content_type", message.f);
            intent.putExtra("folder_content_read", message.l);
            intent.putExtra("folder_content_ID", message.a);
            intent.putExtra("folder_content_date", message.d);
            intent.putExtra("folder_content_color", message.m);
            intent.putExtra("folder_content_sec_color", message.n);
            intent.putExtra("folder_content_name", message.k);
            final Uri imageUri = message.j;
            // A missing photo is sent as an empty string, so the extra is always present.
            if (imageUri != null) {
                intent.putExtra("folder_content_image_uri", String.valueOf(imageUri));
            } else {
                intent.putExtra("folder_content_image_uri", "");
            }
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // Toggling the last selected row off leaves action mode through
            // updateActionModeSelectionCount.
            folderThreadsAdapter.toggleSelection(data.a);
            updateActionModeSelectionCount(true);
            folderThreadsAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFolderThreadItemLongClickedEvent(FolderThreadItemLongClickedEvent data) {
        // Long-click actions need DefaultSmsApp.a to return true; otherwise only a toast is shown.
        if (!DefaultSmsApp.a(this.getApplicationContext())) {
            Toast.makeText(this.getApplicationContext(), this.getApplicationContext().getString(R.string.Should_Be_DefaultApp), Toast.LENGTH_LONG).show();
            return;
        }

        // In the fk2.o folder a long click starts or extends the selection instead of opening the
        // action dialog.
        if (folderId == fk2.o) {
            if (folderId == fk2.o) {
                folderThreadsAdapter.toggleSelection(data.b);
                updateActionModeSelectionCount(true);
                folderThreadsAdapter.notifyDataSetChanged();
            }
            return;
        }

        // The dialog is told the folder of the pressed message, which may differ from the folder
        // on screen.
        final int version2 = data.a.d.b;

        final FolderLongClickDialog dialog = new FolderLongClickDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);

        dialog.activity = this;
        dialog.folderType = version2;
        dialog.show();

        // The chosen action is read from preferences when the dialog is dismissed, by any means.
        dialog.setOnDismissListener(d -> onLongClickDialogDismissed(this, data, d));
    }

    private static final void onFolderThreadItemLongClickedEvent$lambda$0(FolderThreadsActivity activity2, FolderThreadItemLongClickedEvent data2,
            DialogInterface dialogInterface) {
        final SharedPreferences pref = activity2.preferences;
        SharedPreferences.Editor edit = pref != null ? pref.edit() : null;
        final SharedPreferences pref2 = activity2.preferences;
        // The action name is compared case-sensitively; an empty or unknown value only resets the
        // preferences below.
        final String string2 = pref2 != null ? pref2.getString("FolderThreadLongAction", "") : null;
        if (StringsKt.equals(string2, "addToWhiteList", false)) {
            final int position2 = data2.b;
            activity2.moveToWhitelist(re4.m(position2));
        } else if (StringsKt.equals(string2, "MoveToOtherFolder", false)) {
            final SharedPreferences pref5 = activity2.preferences;
            final SharedPreferences.Editor edit2 = pref5 != null ? pref5.edit() : null;
            if (edit2 != null) {
                // Before moving, CopyToFolderClicked is stored as false.
                edit2.putBoolean("CopyToFolderClicked", false);
            }
            if (edit2 != null) {
                edit2.apply();
            }
            final int position3 = data2.b;
            activity2.moveToFolder(re4.m(position3));
            // In this branch the editor that was already applied is reused, so the resets below go
            // through it.
            edit = edit2;
        } else if (StringsKt.equals(string2, "removeFromFolder", false)) {
            final ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(activity2, new RemoveFromFolderConfirmListener(18, activity2, data2));
            confirmDialog.show();
        }

        // The action string and the selected folder are reset after each dismissal, so a stale
        // choice is not reused.
        if (edit != null) {
            edit.putString("FolderThreadLongAction", "");
        }
        if (edit != null) {
            edit.putInt("selectedFolderClicked", -1);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    private static final View layoutInflaterFactory$lambda$0(final FolderThreadsActivity activity, final String name,
            final Context context, final AttributeSet attrs) {
        try {
            final View view = LayoutInflater.from(context).createView(name, null, attrs);
            // The title is adjusted on a later main-loop turn, after the menu has filled in the
            // item text. Handler() binds to the current thread's looper, which is the main thread
            // during inflation.
            new Handler().post(() -> updateSelectAllTitle(view, activity));
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null on failure lets the inflater fall back to its own view creation.
            return null;
        }
    }

    private static final void layoutInflaterFactory$lambda$0$0(View view, FolderThreadsActivity activity) {
        final AppCompatTextView title = (AppCompatTextView) view.findViewById(androidx.appcompat.R.id.title);
        // Every menu item title gets the bv2.h typeface; only the select-all or deselect-all item
        // also has its text changed.
        title.setTypeface(bv2.h);
        if (!title.getText().toString().equals(activity.getString(R.string.action_select_all))
                && !title.getText().toString().equals(activity.getString(R.string.action_deselect_all))) {
            return;
        }
        // The text shows what tapping will do: deselect all when every row is selected, select all
        // otherwise.
        if (activity.folderThreadsAdapter.getSelectedItemCount() == activity.folderThreadsAdapter.getItemCount()) {
            title.setText(R.string.action_deselect_all);
            return;
        }
        title.setText(R.string.action_select_all);
    }
}
