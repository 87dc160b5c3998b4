/*
 * A wizard slide that scans the SMS inbox for spam and then moves the spam it finds to a spam
 * folder, driven by the state held in spamScanState. Taps on btnScan and btnCancel arrive through
 * RxBinding observers; handleScanClick and handleCancelClick branch on the current state to start
 * a scan, start a move, send the user to DefaultSmsApp.b, or end the wizard through
 * handleAppResult and finishing the activity. Scan and move run on the io scheduler and report
 * back through the SpamScanView callbacks, which update the state, the stored counts and the
 * views. The presenter is built in onAttach and attached as the view in onViewCreated before the
 * listeners exist. It is detached in onDestroyView, and its a field is cancelled in onDestroy.
 */
package ir.welratix.hodhod.ui.views.spamscanner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.heinrichreimersoftware.materialintro.app.SlideDaggerFragment;
import com.jakewharton.rxbinding2.view.RxView;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.FragmentSpamScannerBinding;
import ir.tapsell.plus.ExceptionThrower;
import ir.tapsell.plus.SpamScanState;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.SpamScanPresenterContract;
import ir.tapsell.plus.eb4;
import kotlin.text.StringsKt;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.SpamScanView;
import ir.tapsell.plus.fv1;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.SpamScannerFragmentFactory;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.SpamScanPresenter;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.BasePresenter;
import kotlin.NoWhenBranchMatchedException;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.nd1;
import ir.tapsell.plus.r71;
import ir.tapsell.plus.SpamRepository;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class SpamScannerFragment extends SlideDaggerFragment implements SpamScanView {
    /**
     * Bundle keys read by readArguments. The title and description values are string resource ids
     * passed straight to setText, and the auto-scan flag makes initListeners tap btnScan once.
     */
    public static final String ARG_IS_AUTO_SCAN_ENABLED = "arg_is_auto_scan_enabled";
    public static final String ARG_SCAN_DESCRIPTION = "arg_scan_description";
    public static final String ARG_SCAN_TITLE = "arg_scan_title";
    /**
     * Passed to DefaultSmsApp.b; any result handling for that request must use the same value.
     */
    private static final int CHANGE_DEFAULT_MESSENGER_REQUEST_CODE = 12316;
    public static final SpamScannerFragmentFactory Companion = new SpamScannerFragmentFactory();

    /**
     * Set in onCreateView and never cleared afterwards; every view update in the callbacks below
     * goes through it.
     */
    private FragmentSpamScannerBinding binding;

    /**
     * Returned by canGoForward(). Each assignment in this class writes false, so the slide is left
     * through the buttons rather than by moving forward.
     */
    private boolean canGoForward;

    /**
     * Set by applyScanCompleted. In STATE_SCAN_COMPLETED it chooses between moving and ending the
     * wizard, and while moving it is the progress bar's maximum and the total shown in the
     * progress text.
     */
    private int spamsFoundCount = 0;

    /**
     * Stays -1 until onAllMessagesCountDetected stores the inbox size; onScanProgressUpdate prints
     * it as the total.
     */
    private int allMessagesCount = -1;

    /**
     * Assigned in onAttach; getPresenter throws while it is still null, so it cannot be used
     * before attachment.
     */
    public SpamScanPresenterContract presenter;

    /**
     * Replaced as a whole by applyScanCompleted and handed unchanged to moveSpams on the next
     * btnScan tap in STATE_SCAN_COMPLETED.
     */
    private HashMap<String, List<MessageRow>> spamsFound = new HashMap<>();

    /**
     * Holds only the two click observers from initListeners; the scan and move subscriptions go
     * into the presenter's e instead. Disposed in onDestroyView.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Moves from STATE_NOT_SCANNED_YET to STATE_SCANNING, then to STATE_SCAN_COMPLETED or
     * STATE_SCANNING_ERROR, then to STATE_MOVING_TO_SPAM_FOLDER, and finally to
     * STATE_MOVED_TO_SPAM_FOLDER or its error state. The view callbacks make each of these
     * changes.
     */
    private SpamScanState spamScanState = SpamScanState.STATE_NOT_SCANNED_YET;

    private int scanTitle;
    private int scanDescription;

    private boolean isAutoScanEnabled;

    /**
     * True only while the user is away at DefaultSmsApp.b from STATE_SCAN_COMPLETED; onResume
     * consumes it.
     */
    private boolean userDefined;

    public final boolean isAutoScanEnabled() {
        return isAutoScanEnabled;
    }

    public final void setAutoScanEnabled(final boolean isAutoScanEnabled) {
        this.isAutoScanEnabled = isAutoScanEnabled;
    }

    public final int getScanDescription() {
        return scanDescription;
    }

    public final void setScanDescription(final int scanDescription) {
        this.scanDescription = scanDescription;
    }

    public final int getScanTitle() {
        return scanTitle;
    }

    public final void setScanTitle(final int scanTitle) {
        this.scanTitle = scanTitle;
    }

    public SpamScannerFragment() {
        super();
    }

    public final SpamScanState getSpamScanState() {
        return this.spamScanState;
    }

    public final void setSpamScanState(@NonNull final SpamScanState spamScanState) {
        this.spamScanState = spamScanState;
    }

    public final SpamScanPresenterContract getPresenter() {
        SpamScanPresenterContract presenter = this.presenter;
        if (presenter == null) {
            iy0.H("presenter");
            throw null;
        }

        return presenter;
    }

    public final void setPresenter(@NonNull final SpamScanPresenterContract presenter) {
        this.presenter = presenter;
    }

    public boolean canGoBackward() {
        return true;
    }

    public boolean canGoForward() {
        return this.canGoForward;
    }

    /**
     * The presenter gets a SpamRepository from component.n and a Context from component.b of the
     * nested component a_3. When there is no application context, ExceptionThrower.j is called
     * with the message, and super.onAttach is not reached.
     */
    public void onAttach(@NonNull final Context context) {
        final Context appContextSafe = this.requireContext();
        if (appContextSafe.getApplicationContext() != null) {
            final Context applicationContext = appContextSafe.getApplicationContext();
            // The cast requires the application object to be a HodHodApplication.
            final AppComponentImpl appComponent = (AppComponentImpl) ((HodHodApplication) applicationContext).getAppComponent();
            final AppComponentImpl component = appComponent.a_3;
            // A new presenter is created on every attach, replacing any earlier one.
            presenter = new SpamScanPresenter((SpamRepository) component.n.get(),
                    (Context) component.b.get());
            super.onAttach(context);
        } else {
            ExceptionThrower.j("App component can be obtained only from app context");
        }
    }

    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.binding = FragmentSpamScannerBinding.inflate(inflater, container, false);
        // Reset with each new view so that a recreated view does not re-tap btnScan in onResume.
        this.userDefined = false;
        return this.binding.getRoot();
    }

    /**
     * A missing bundle or key yields 0 for both resource ids and false for auto-scan. initViews
     * passes the ids to setText unchecked, so callers are expected to supply both.
     */
    private void readArguments() {
        int titleResId = 0;
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            titleResId = arguments.getInt(ARG_SCAN_TITLE, 0);
        }

        this.scanTitle = titleResId;
        int descResId = 0;
        final Bundle descArguments = this.getArguments();
        if (descArguments != null) {
            descResId = descArguments.getInt(ARG_SCAN_DESCRIPTION, 0);
        }

        this.scanDescription = descResId;
        boolean autoScan = false;
        final Bundle autoScanArguments = this.getArguments();
        if (autoScanArguments != null) {
            autoScan = autoScanArguments.getBoolean(ARG_IS_AUTO_SCAN_ENABLED, false);
        }

        this.isAutoScanEnabled = autoScan;
    }


    /**
     * Shows the argument texts and tints both the indeterminate and the determinate drawable of
     * spbScanning with the value held in ThemeRegistry.g().c.
     */
    private void initViews() {
        binding.tvTitle.setText(scanTitle);
        binding.tvDescription.setText(scanDescription);
        final int accent = ThemeRegistry.g().c;
        ThemeRegistry.p(binding.spbScanning.getIndeterminateDrawable(), accent);
        ThemeRegistry.p(binding.spbScanning.getProgressDrawable(), accent);
    }

    private void fillData() {
        gd6.l("First_Run", false);
    }

    /**
     * Handles every btnScan tap. In STATE_NOT_SCANNED_YET it starts a scan or asks through
     * DefaultSmsApp.b, and in STATE_SCAN_COMPLETED it starts a move, asks again, or ends the
     * wizard. Every other state ends the wizard, because the callbacks that set those states
     * relabel btnScan as an exit.
     */
    private static void handleScanClick(SpamScannerFragment fragment, Object event) {
        switch (fragment.spamScanState) {
            case STATE_NOT_SCANNED_YET: {
                if (DefaultSmsApp.a(fragment.requireContext())) {
                    // Scan the inbox for spams in the background and deliver results on the main thread
                    final SpamScanPresenter presenter = (SpamScanPresenter) fragment.getPresenter();
                    // The subscription goes into the presenter's e, not the fragment's disposable,
                    // so onDestroyView does not dispose it.
                    final CompositeDisposable presenterDisposable = presenter.e;
                    // The value scan returns goes to an empty onNext; results reach the view
                    // through the view callbacks.
                    final Observable source = Observable.fromCallable(presenter::scan);
                    final Scheduler scheduler = Schedulers.io();
                    // With subscribeOn, onSubscribe runs synchronously inside subscribe on this
                    // main-thread call, so onScanStarted sets STATE_SCANNING before the scan
                    // starts on the io thread. observeOn moves the error callback to the main
                    // thread.
                    final Observable observable = source.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                    // The scan reports its own progress and result to the view; the observer reports
                    // its start and failure.
                    final LambdaObserver observer = new LambdaObserver(found -> { },
                            error -> {
                                if (presenter.view() != null) presenter.view().onScanError((Throwable) error);
                            }, () -> { },
                            subscription -> {
                                if (presenter.view() != null) presenter.view().onScanStarted();
                            });
                    observable.subscribe(observer);
                    presenterDisposable.add(observer);

                    // The old flag is read before true is written, so the analytics event is sent
                    // only on the first recorded scan. When eb4.l is null the flag reads as false
                    // and the event is sent.
                    boolean isScanned = false;
                    final SharedPreferences preferences = eb4.l;
                    if (preferences != null) {
                        isScanned = preferences.getBoolean("is_spams_scanned", false);
                    }
                    final SharedPreferences.Editor editor = eb4.m;
                    if (editor != null) {
                        final SharedPreferences.Editor updated = editor.putBoolean("is_spams_scanned", true);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                    if (!isScanned) {
                        Bundle bundle = fv1.m("spams_scan_status", "scanned");
                        j3.y(HodHodApplication.Companion, "wizard_view", bundle, "AnalyticsEvent");
                    }

                    return;
                }

                // No scan starts here and the state stays STATE_NOT_SCANNED_YET, so the next tap
                // runs the same check again.
                final FragmentActivity activity = fragment.requireActivity();
                // The request code must match CHANGE_DEFAULT_MESSENGER_REQUEST_CODE wherever its
                // result is handled.
                DefaultSmsApp.b(activity, CHANGE_DEFAULT_MESSENGER_REQUEST_CODE);
                Toast.makeText(fragment.requireContext(), R.string.wizard_app_needs_to_be_default, Toast.LENGTH_SHORT).show();
                return;
            }
            // onScanStarted relabels btnScan as cancel-and-enter, so a tap during the scan ends
            // the wizard.
            case STATE_SCANNING: {
                fragment.handleAppResult();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            // onScanError relabels btnScan to enter the app, so a tap here ends the wizard.
            case STATE_SCANNING_ERROR: {
                fragment.handleAppResult();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case STATE_SCAN_COMPLETED: {
                final boolean isDefaultSmsApp = DefaultSmsApp.a(fragment.requireContext());
                final int foundCount = fragment.spamsFoundCount;
                // When DefaultSmsApp.a returns false and there are spams to move, the user is sent to DefaultSmsApp.b
                // first. With none found, the wizard ends.
                if (!isDefaultSmsApp) {
                    if (foundCount != 0) {
                        final FragmentActivity activity = fragment.requireActivity();
                        DefaultSmsApp.b(activity, CHANGE_DEFAULT_MESSENGER_REQUEST_CODE);
                        Toast.makeText(fragment.requireContext(), R.string.wizard_app_needs_to_be_default, Toast.LENGTH_SHORT).show();
                    } else {
                        fragment.handleAppResult();
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }

                    // Set after the user is sent to DefaultSmsApp.b, so that onResume re-clicks the scan
                    // button on return. The state is still STATE_SCAN_COMPLETED, so that click
                    // moves the spams if DefaultSmsApp.a now returns true.
                    fragment.userDefined = true;
                    return;
                }

                if (foundCount != 0) {
                    // Move the found spams to the spam folder in the background
                    final SpamScanPresenter presenter = (SpamScanPresenter) fragment.getPresenter();
                    final HashMap<String, List<MessageRow>> spamsFound = fragment.spamsFound;
                    final CompositeDisposable presenterDisposable = presenter.e;
                    // The lambda captures the map held at tap time; a later applyScanCompleted
                    // does not change what this move receives.
                    final Observable source = Observable.fromCallable(() -> presenter.moveSpams(spamsFound));
                    final Scheduler scheduler = Schedulers.io();
                    final Observable observable = source.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                    // Unlike the scan, completion here drives the view: onComplete calls
                    // onMoveCompleted, while onSubscribe calls onMoveStarted synchronously during
                    // subscribe on the main thread.
                    final LambdaObserver observer = new LambdaObserver(moved -> { },
                            error -> {
                                if (presenter.view() != null) presenter.view().onMoveError((Throwable) error);
                            }, () -> {
                                if (presenter.view() != null) presenter.view().onMoveCompleted();
                            },
                            subscription -> {
                                if (presenter.view() != null) presenter.view().onMoveStarted();
                            });
                    observable.subscribe(observer);
                    presenterDisposable.add(observer);

                    // Same first-time pattern as the scan, using the is_spams_moved flag and a
                    // moved status.
                    boolean spamsMoved = false;
                    final SharedPreferences preferences = eb4.l;
                    if (preferences != null) {
                        spamsMoved = preferences.getBoolean("is_spams_moved", false);
                    }
                    final SharedPreferences.Editor editor = eb4.m;
                    if (editor != null) {
                        final SharedPreferences.Editor updated = editor.putBoolean("is_spams_moved", true);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                    if (!spamsMoved) {
                        Bundle bundleMoved = fv1.m("spams_move_status", "moved");
                        j3.y(HodHodApplication.Companion, "wizard_view", bundleMoved, "AnalyticsEvent");
                    }

                    return;
                }

                // Reached with zero spams found and DefaultSmsApp.a true: there is nothing to move, so the
                // wizard ends.
                fragment.handleAppResult();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            // The moving and moved states label btnScan as cancel-moving-and-enter or
            // enter-to-app, so each of these taps ends the wizard.
            case STATE_MOVING_TO_SPAM_FOLDER: {
                fragment.handleAppResult();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case STATE_MOVING_TO_SPAM_FOLDER_ERROR: {
                fragment.handleAppResult();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case STATE_MOVED_TO_SPAM_FOLDER: {
                fragment.handleAppResult();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            // Reached only for a SpamScanState value that none of the cases above lists.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * onScanStarted, onMoveStarted, both error callbacks and applyScanCompleted with zero spams
     * all hide btnCancel. This leaves taps in STATE_NOT_SCANNED_YET and in STATE_SCAN_COMPLETED
     * with spams, which end the wizard and record a skip. The other states ignore the tap.
     */
    private static void handleCancelClick(SpamScannerFragment fragment, Object event) {
        switch (fragment.spamScanState) {
            // Activity.finish only schedules the close, so the preference write and the analytics
            // event below still run after it.
            case STATE_NOT_SCANNED_YET: {
                fragment.handleAppResult();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }

                boolean spamsScanned = false;
                final SharedPreferences preferences = eb4.l;
                if (preferences != null) {
                    spamsScanned = preferences.getBoolean("is_spams_scanned", false);
                }
                final SharedPreferences.Editor editor = eb4.m;
                if (editor != null) {
                    final SharedPreferences.Editor updated = editor.putBoolean("is_spams_scanned", true);
                    if (updated != null) {
                        updated.apply();
                    }
                }
                if (!spamsScanned) {
                    // Records a skipped scan once. is_spams_scanned is set true here too, so a
                    // later real scan sends no scanned event.
                    final Bundle bundle = fv1.m("spams_scan_status", "not_scanned");
                    j3.y(HodHodApplication.Companion, "wizard_view", bundle, "AnalyticsEvent");
                }
                break;
            }

            case STATE_SCANNING:
            case STATE_SCANNING_ERROR:
            case STATE_MOVING_TO_SPAM_FOLDER:
            case STATE_MOVING_TO_SPAM_FOLDER_ERROR:
            case STATE_MOVED_TO_SPAM_FOLDER:
                break;

            // The user declined to move the spams found. The move flag is set, and a not_moved
            // event is sent the first time.
            case STATE_SCAN_COMPLETED: {
                fragment.handleAppResult();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }

                boolean spamsMoved = false;
                final SharedPreferences preferences = eb4.l;
                if (preferences != null) {
                    spamsMoved = preferences.getBoolean("is_spams_moved", false);
                }
                final SharedPreferences.Editor editor = eb4.m;
                if (editor != null) {
                    final SharedPreferences.Editor updated = editor.putBoolean("is_spams_moved", true);
                    if (updated != null) {
                        updated.apply();
                    }
                }
                if (!spamsMoved) {
                    final Bundle bundle = fv1.m("spams_move_status", "not_moved");
                    j3.y(HodHodApplication.Companion, "wizard_view", bundle, "AnalyticsEvent");
                }
                break;
            }

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * dh5.d, dh5.b and dh5.c serve as the shared error, completion and subscribe handlers for both
     * click streams.
     */
    private void initListeners() {
        final mc0 onError = dh5.d;
        final df0 onComplete = dh5.b;
        final mc0 onSubscribe = dh5.c;

        final Observable scanClicks = RxView.clicks(binding.btnScan);
        final LambdaObserver scanObserver = new LambdaObserver(event -> handleScanClick(this, event), onError, onComplete, onSubscribe);
        scanClicks.subscribe(scanObserver);
        disposable.add(scanObserver);

        final Observable cancelClicks = RxView.clicks(binding.btnCancel);
        final LambdaObserver cancelObserver = new LambdaObserver(event -> handleCancelClick(this, event), onError, onComplete, onSubscribe);
        cancelClicks.subscribe(cancelObserver);
        disposable.add(cancelObserver);

        // The click observer must be subscribed first: RxView.clicks installs the click listener,
        // so performClick runs handleScanClick synchronously and starts a scan at once.
        if (isAutoScanEnabled) {
            binding.btnScan.performClick();
        }
    }

    /**
     * The four progress and empty-state methods are left empty; this view shows progress through
     * blScanning and spbScanning in the scan and move callbacks.
     */
    public void showProgressbar() {
    }


    public void hideProgressbar() {
    }

    public void showEmptyState() {
    }


    public void hideEmptyState() {
    }

    /**
     * Clears the presenter's b field that safeAttachView set, then lets the fragment tear down and
     * disposes the click observers.
     */
    public void onDestroyView() {
        ((BasePresenter) this.getPresenter()).b = null;
        super.onDestroyView();
        this.disposable.dispose();
    }

    /**
     * Calls cancel with a null cause on the presenter's a field when the fragment itself goes
     * away, not just its view.
     */
    public void onDestroy() {
        ((BasePresenter) this.getPresenter()).a.cancel((CancellationException) null);
        super.onDestroy();
    }

    /**
     * A ClassCastException from attaching goes to nd1.l with a message instead of propagating.
     */
    private void safeAttachView() {
        try {
            ((BasePresenter) this.getPresenter()).b = this;
        } catch (ClassCastException e) {
            nd1.l("Type V must be the same type of this class", e);
        }
    }

    /**
     * The order matters. The view is attached first so callbacks can reach it. Arguments are read
     * before initViews needs the ids and before initListeners needs the auto-scan flag, which may
     * start a scan at once.
     */
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.safeAttachView();
        this.readArguments();
        this.initViews();
        this.initListeners();
        this.fillData();
    }

    /**
     * Runs from onSubscribe when the scan subscribes. The bar stays indeterminate until
     * applyAllMessagesCount gives it a maximum, and hiding btnCancel leaves btnScan as the only
     * exit.
     */
    public void onScanStarted() {
        this.spamScanState = SpamScanState.STATE_SCANNING;
        this.canGoForward = false;
        this.binding.tvTitle.setText(R.string.msg_scanning);
        this.binding.blScanning.setVisibility(View.VISIBLE);
        this.binding.spbScanning.setVisibility(View.VISIBLE);
        this.binding.spbScanning.setIndeterminate(true);
        this.binding.btnCancel.setVisibility(View.GONE);
        this.binding.btnScan.setText(R.string.title_cancel_scan_and_enter_to_app);
    }

    /**
     * first is used as the messages processed so far and second as the spams found so far; both
     * must be Integers or the casts throw. For example, (120, 3) with allMessagesCount 500 sets
     * the bar to 120, builds title_progress from "120" and "500", hides blScanning and shows a
     * count of 3 in the title. While second is 0, the title keeps reading as scanning.
     */
    public void onScanProgressUpdate(@NonNull final Pair<?, ?> progress) {
        this.binding.spbScanning.setProgress(((Integer) progress.first).intValue());
        this.binding.tvDescription.setText(
                r71.i(r71.s(StringsKt.trimIndent("\n    " + this.getString
                        (R.string.msg_after_moving_you_can_see_hodhod_blocked_message_in_blocker_from_side_menu) + "\n    " + r71.d(this.getString(R.string.title_progress, "" + progress.first, "" + this.allMessagesCount)) + "\n    "))));
        if (((Integer) progress.second).intValue() == 0) {
            this.binding.tvTitle.setText(R.string.msg_scanning);
        } else {
            this.binding.blScanning.setVisibility(View.GONE);
            this.binding.tvTitle.setText(HtmlCompat.fromHtml(r71.s(this.getString(R.string.msg_x_spams_detected_in_your_inbox, r71.d("" + progress.second))), 0));
        }
    }

    /**
     * Runs from onSubscribe of the move. The bar is rescaled to the number of spams, so with 3
     * found the maximum is 3 and progress restarts at 0.
     */
    public void onMoveStarted() {
        this.spamScanState = SpamScanState.STATE_MOVING_TO_SPAM_FOLDER;
        this.canGoForward = false;
        this.binding.tvTitle.setText(this.getString(R.string.msg_moving_to_blocker));
        this.binding.btnCancel.setVisibility(View.GONE);
        this.binding.btnScan.setText(R.string.title_cancel_moving_and_enter_to_app);
        this.binding.spbScanning.setMax(this.spamsFoundCount);
        this.binding.spbScanning.setProgress(0);
        this.binding.spbScanning.setVisibility(View.VISIBLE);
        this.binding.blScanning.setVisibility(View.VISIBLE);
    }

    /**
     * Shows progress against spamsFoundCount, for example 2 of 3. Only the leading description is
     * trimmed; the progress line is appended after trimIndent.
     */
    public void onMoveProgressUpdate(int progress) {
        this.binding.tvDescription.setText
                (r71.i(
                        StringsKt.trimIndent(
                                "\n                " + this.getString
                                        (R.string.msg_after_moving_you_can_see_hodhod_blocked_message_in_blocker_from_side_menu) + "\n                \n                ")
                                + r71.s(r71.d(this.getString(R.string.title_progress, "" + progress, "" + this.spamsFoundCount)))));
        this.binding.spbScanning.setProgress(progress);
    }

    /**
     * The result is applied on the UI thread through runOnUiThread, which runs at once if already
     * there. It is dropped when the fragment has no activity, and the state then stays
     * STATE_SCANNING.
     */
    public void onScanCompleted(int numSpamsFound, @NonNull final HashMap<String, List<MessageRow>> spams) {

        final Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> applyScanCompleted(this, numSpamsFound, spams));

        }
    }

    /**
     * Reached from the move observer's onComplete on the main thread. btnScan now reads
     * enter-to-app, so the next tap ends the wizard through the STATE_MOVED_TO_SPAM_FOLDER case.
     */
    public void onMoveCompleted() {
        this.spamScanState = SpamScanState.STATE_MOVED_TO_SPAM_FOLDER;
        this.binding.tvTitle.setText(R.string.msg_your_message_cleared);
        this.binding.tvDescription.setText(R.string.msg_spam_messages_will_be_blocked_by_hodhod);
        this.binding.blScanning.setVisibility(View.GONE);
        this.binding.spbScanning.setVisibility(View.GONE);
        this.binding.btnScan.setText(R.string.wizard_enter_to_app);
        this.binding.btnCancel.setVisibility(View.GONE);
        Toast.makeText(this.requireContext(), R.string.wizard_spams_found_moved, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows btnScan as enter-to-app and hides btnCancel, so the only way on is ending the wizard;
     * no retry is offered.
     */
    public void onScanError(@NonNull final Throwable error) {
        this.spamScanState = SpamScanState.STATE_SCANNING_ERROR;
        this.canGoForward = false;
        this.binding.tvTitle.setText(R.string.wizard_advertisement_messages_scan);
        this.binding.tvDescription.setText(R.string.msg_in_problem_again_contact_developers);
        this.binding.btnCancel.setVisibility(View.GONE);
        this.binding.btnScan.setVisibility(View.VISIBLE);
        this.binding.btnScan.setText(R.string.wizard_enter_to_app);
        this.binding.blScanning.setVisibility(View.GONE);
        this.binding.spbScanning.setVisibility(View.GONE);
        Toast.makeText(this.requireContext(), R.string.wizard_problem_with_scanning_messages, Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirrors onScanError for a failed move.
     */
    public void onMoveError(@NonNull final Throwable error) {
        this.spamScanState = SpamScanState.STATE_MOVING_TO_SPAM_FOLDER_ERROR;
        this.canGoForward = false;
        this.binding.tvTitle.setText(R.string.wizard_advertisement_messages_scan);
        this.binding.tvDescription.setText(R.string.msg_in_problem_again_contact_developers);
        this.binding.btnCancel.setVisibility(View.GONE);
        this.binding.btnScan.setVisibility(View.VISIBLE);
        this.binding.btnScan.setText(R.string.wizard_enter_to_app);
        this.binding.blScanning.setVisibility(View.GONE);
        this.binding.spbScanning.setVisibility(View.GONE);
        Toast.makeText(getActivity(), R.string.msg_there_is_problem_moving_messages, Toast.LENGTH_SHORT).show();
    }

    /**
     * The count is stored at once on the calling thread so progress text can use it, while the bar
     * change is posted to the UI thread.
     */
    public void onAllMessagesCountDetected(int allMessages) {
        this.allMessagesCount = allMessages;
        final Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> applyAllMessagesCount(this, allMessages));
        }
    }

    /**
     * Switches spbScanning from indeterminate to a bar scaled to the whole inbox, with the
     * secondary progress filled to the end.
     */
    private static void applyAllMessagesCount(SpamScannerFragment fragment, int allMessages) {
        fragment.binding.spbScanning.setIndeterminate(false);
        fragment.binding.spbScanning.setMax(allMessages);
        fragment.binding.spbScanning.setSecondaryProgress(allMessages);
    }

    /**
     * Stores the count and the map that the next btnScan tap in STATE_SCAN_COMPLETED acts on. With
     * 0 spams, btnScan only enters the app and btnCancel is hidden. Otherwise btnScan offers the
     * move and btnCancel offers entering the app.
     */
    private static void applyScanCompleted(SpamScannerFragment fragment, int numSpamsFound, HashMap<String, List<MessageRow>> spams) {
        fragment.spamScanState = SpamScanState.STATE_SCAN_COMPLETED;
        fragment.canGoForward = false;
        fragment.spamsFoundCount = numSpamsFound;
        fragment.spamsFound = spams;
        fragment.binding.btnScan.setVisibility(View.VISIBLE);
        fragment.binding.tvDescription.setText(R.string.msg_after_moving_you_can_see_hodhod_blocked_message_in_blocker_from_side_menu);
        TextView title = fragment.binding.tvTitle;
        if (numSpamsFound == 0) {
            title.setText(R.string.msg_congrats_no_spam_founded);
            fragment.binding.btnScan.setText(R.string.wizard_enter_to_app);
            fragment.binding.btnCancel.setVisibility(View.GONE);
        } else {
            title.setText(HtmlCompat.fromHtml(fragment.getString(R.string.msg_x_spams_detected_in_your_inbox, r71.s(r71.d("" + numSpamsFound))), 0));
            fragment.binding.btnScan.setText(fragment.getString(R.string.wizard_move_to_spams));
            fragment.binding.btnCancel.setText(R.string.wizard_enter_to_app);
            fragment.binding.btnCancel.setVisibility(View.VISIBLE);
        }

        fragment.binding.blScanning.setVisibility(View.GONE);
        fragment.binding.spbScanning.setVisibility(View.GONE);
        Toast.makeText(fragment.requireContext(), R.string.msg_spam_scan_completed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the STATE_SCAN_COMPLETED branch sets userDefined; onCreateView and the re-click below clear it.
        // Returning from the prompt raised in STATE_NOT_SCANNED_YET therefore needs a manual tap.
        // If DefaultSmsApp.a still returns false, the screen stays as it is.
        if (userDefined) {
            if (DefaultSmsApp.a(this.requireContext())) {
                canGoForward = false;
                // Cleared before the tap so that a later resume cannot start the same move again.
                userDefined = false;
                binding.btnScan.performClick();
            } else {
                canGoForward = false;
            }
        }
    }

    /**
     * Called on every exit path before the activity finishes. It passes gd6.n a time 3000 ms after
     * now together with the restriction_request_default_sms_app key: at 10,000 ms it passes
     * 13,000. It then marks the host activity's result as RESULT_OK with no data.
     */
    private void handleAppResult() {
        gd6.n(System.currentTimeMillis() + 3000L, "restriction_request_default_sms_app");

        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, null);
        }
    }
}
