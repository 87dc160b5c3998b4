/*
 * Runs a search screen that looks up contacts and messages together. Text from the search view is
 * debounced, trimmed and lower-cased into the static searchContent. Once it holds at least two
 * counted characters, runSearch zips a contact list with a message-thread list on the IO scheduler
 * and shows the combined result in a flexible adapter. Only one search runs at a time: each new
 * search disposes the previous one, and a result or error is dropped unless its query still equals
 * searchContent. A result click, delivered as an EventBus event, opens the existing conversation
 * or an SMS compose screen in this app. Theme, background and swipe-back are set up once in
 * onCreate.
 */
package ir.welratix.hodhod.ui.views.search;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.r0adkll.slidr.Slidr;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySearchBinding;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.adapters.ThreadSearchAdapter;
import ir.welratix.hodhod.ui.widgets.NoAnimationItemAnimator;
import ir.tapsell.plus.ActivityBindingFactory;
import ir.tapsell.plus.AppComponentImpl;
import kotlinx.coroutines.Dispatchers;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.AppUtils;
import ir.tapsell.plus.ThemeBackground;
import ir.tapsell.plus.BinaryOperation;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import kotlinx.coroutines.Job;
import ir.tapsell.plus.ComponentHolder;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.la5;
import ir.tapsell.plus.Contact;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.ContactsRegistry;
import ir.tapsell.plus.ErrorUtils;
import ir.tapsell.plus.JobCancellable;
import ir.tapsell.plus.e00;
import java.util.concurrent.CancellationException;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import ir.tapsell.plus.BaseActivityPresenter;
import ir.tapsell.plus.MessageRepository;
import ir.tapsell.plus.MessageThreadStore;
import org.greenrobot.eventbus.Subscribe;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.QueryTextChangesObservable;
import ir.tapsell.plus.RankFunction;
import ir.tapsell.plus.SearchActivityCompanion;
import ir.tapsell.plus.SearchCallback;
import ir.tapsell.plus.SearchContactFlexibleItem;
import ir.tapsell.plus.SearchHeaderItem;
import ir.tapsell.plus.SearchMessagesTask;
import ir.tapsell.plus.SearchRepeatOnLifecycleBlock;
import ir.tapsell.plus.SearchResultHandler;
import ir.tapsell.plus.SearchResultItem;
import ir.tapsell.plus.SearchUtils;
import kotlin.jvm.functions.Function1;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.StoreInitializer;
import kotlin.LazyKt;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import kotlin.text.StringsKt;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ThemeUtils;
import ir.tapsell.plus.ThreadStoreItem;
import ir.tapsell.plus.ThreadItemClickedEvent;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public final class SearchActivity extends BaseActivity<Object, Object> {
    /**
     * The minimum count of non-ignored characters for a contact search, the same 2 that
     * isContactSearchEligible checks.
     */
    private static final int CONTACT_SEARCH_MIN_LENGTH = 2;
    /**
     * The minimum count of non-ignored characters for a message search, the same 3 that
     * isMessageSearchEligible checks.
     */
    private static final int MESSAGE_SEARCH_MIN_LENGTH = 3;
    /**
     * The last trimmed, lower-cased query. It is static, so every instance shares it. The result
     * and error handlers compare their own query with it to drop stale results.
     */
    public static String searchContent = "";
    public static final SearchActivityCompanion Companion = new SearchActivityCompanion();
    private ImageView ivSearchButton;
    private ImageView ivSearchMagIcon;
    /**
     * The subscription of the search now running, or null when none runs. cancelActiveSearch and
     * runSearch keep it in step with the composite below.
     */
    private Disposable provideItemsDisposable;
    private TextView tvSearch;
    /**
     * NONE mode means the binding is created without locking, so getBinding must only be called
     * from the main thread.
     */
    private final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 9));
    private final ThreadSearchAdapter adapter = new ThreadSearchAdapter();
    /**
     * Holds every click, query and search subscription of this activity; onDestroy disposes all of
     * them at once.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Lazy messageThreadStore$delegate;
    private final Lazy messageRepository$delegate;

    /**
     * Both stores are resolved lazily from the application component, on first use rather than at
     * construction, when the Application may not be reachable yet.
     */
    public SearchActivity() {
        StoreInitializer messageThreadStoreFactory = new StoreInitializer(this, 1);
        this.messageThreadStore$delegate = LazyKt.lazy(messageThreadStoreFactory);
        StoreInitializer messageRepositoryFactory = new StoreInitializer(this, 0);
        this.messageRepository$delegate = LazyKt.lazy(messageRepositoryFactory);
    }

    /**
     * Static bridges such as this one forward to the private lambda bodies, so that helper objects
     * created here can call back into the activity.
     */
    public static void onBackClicked(SearchActivity activity, Object clickEvent) {
        initListeners$lambda$0$0(activity, clickEvent);
    }

    public static void invokeSearchResult(SearchResultHandler handler, Object items) {
        runSearch$lambda$1(handler, items);
    }

    public static void invokeQueryChange(SearchCallback callback, Object query) {
        initListeners$lambda$0$3(callback, query);
    }

    public static MessageThreadStore createMessageThreadStore(SearchActivity activity) {
        return messageThreadStore_delegate$lambda$0(activity);
    }

    public static void onMagIconClicked(ActivitySearchBinding binding, Object clickEvent) {
        initListeners$lambda$0$1$0(binding, clickEvent);
    }

    /**
     * Disposes the running search and removes it from the composite. CompositeDisposable.delete
     * removes without disposing again. The field is then cleared, so a second call does nothing.
     */
    public final void cancelActiveSearch() {
        final Disposable activeDisposable = this.provideItemsDisposable;
        if (activeDisposable != null) {
            activeDisposable.dispose();
            this.disposable.delete(activeDisposable);
        }
        this.provideItemsDisposable = null;
    }

    /**
     * Must run after findViews, because every tvSearch use here is null-guarded and would silently
     * be skipped.
     */
    private final void fillViews() {
        final ActivitySearchBinding binding = this.getBinding();
        this.setSupportActionBar(binding.toolbar);
        binding.rvSearchResult.setHasFixedSize(true);
        RecyclerView rvSearchResult = binding.rvSearchResult;
        rvSearchResult.setLayoutManager(new SmoothScrollLinearLayoutManager(rvSearchResult.getContext()));
        binding.rvSearchResult.setItemAnimator(new DefaultItemAnimator());
        binding.rvSearchResult.setAdapter(this.adapter);
        binding.rvSearchResult.setItemAnimator(new NoAnimationItemAnimator());
        // Visibility 8 is View.GONE: the progress bar stays hidden until runSearch shows it.
        binding.pbSearchLoading.setVisibility(8);
        if (this.tvSearch != null) {
            this.tvSearch.setTypeface(bv2.h);
        }
        if (this.tvSearch != null) {
            this.tvSearch.setTextSize(0, this.getResources().getDimension(R.dimen.font_size_xmedium));
        }
        // The built-in close button is shrunk to zero size and hidden so it takes no space. The
        // magnifier icon does the clearing instead; see initListeners$lambda$0$1$0.
        final ImageView closeBtn = (ImageView) binding.svSearch.findViewById(androidx.appcompat.R.id.search_close_btn);
        final ViewGroup.LayoutParams layoutParams = closeBtn.getLayoutParams();
        // This cast assumes the close button sits in a LinearLayout, as it does in the appcompat
        // SearchView layout.
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
        lp.width = 0;
        lp.height = 0;
        closeBtn.setLayoutParams(lp);
        closeBtn.setVisibility(8);
        final View tvSearch = this.tvSearch;
        if (tvSearch != null) {
            // Posting defers focus and the keyboard request until the view is attached and laid
            // out; an immediate request could be ignored.
            tvSearch.post(() -> focusSearchField(this));
        }
    }

    /**
     * Focuses the query field and asks the input method to show the soft keyboard for it.
     */
    private static final void fillViews$lambda$0$0(SearchActivity activity) {
        View tvSearch = activity.tvSearch;
        if (tvSearch != null) {
            tvSearch.requestFocus();
        }
        final Object system = activity.getSystemService("input_method");
        ((InputMethodManager) system).showSoftInput(activity.tvSearch, 0);
    }

    /**
     * Builds the stream behind one search. zipArray waits for one list from each source and emits
     * their combination as a single list. Because delayError is false, an error in either source
     * ends the stream at once, and runSearch's error handler takes over.
     */
    private final Observable filter(final String searchedText) {
        Observable contacts = this.filterContacts(searchedText);
        Observable threads = this.filterThreads(searchedText);
        final BinaryOperation func = new BinaryOperation(15);
        ObjectHelper.requireNonNull(contacts, "source1 is null");
        ObjectHelper.requireNonNull(threads, "source2 is null");
        // The BiFunction hands both lists to the BinaryOperation through invokeMerge and casts the
        // result back to List.
        ComponentHolder arrayZipper = new ComponentHolder((io.reactivex.functions.BiFunction<Object, Object, List>) (first, second) -> invokeMerge(func, first, second), 6);
        int bufferSize = Observable.bufferSize();
        ObservableSource[] sources = {contacts, threads};
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        return Observable.zipArray(arrayZipper, false, bufferSize, sources);
    }

    /**
     * Appends the thread results to the contact list in place and returns that same list.
     * Contacts, with their header, therefore come first.
     */
    private static final List filter$lambda$0(List contacts, List threads) {
        contacts.addAll(threads);
        return contacts;
    }

    private static final List filter$lambda$1(Function2 function, Object first, Object second) {
        return (List) function.invoke(first, second);
    }

    /**
     * fromCallable defers the whole contact scan until subscription, so it runs on the scheduler
     * runSearch picks with subscribeOn.
     */
    private final Observable filterContacts(final String searchedText) {
        return Observable.fromCallable(() -> buildContactList(this, searchedText));
    }

    /**
     * Builds ranked contact rows in two passes. The first pass covers device contacts keyed by
     * number; the second covers message threads. A thread whose name and normalized number match a
     * listed contact updates that row instead of adding a new one. A rank of -1 from matchIndex
     * means no match. The IdentityHashMap keys ranks by item object, so two equal-looking rows
     * keep separate ranks.
     */
    private static final List filterContacts$lambda$0(SearchActivity activity, String searchedText) {
        ArrayList list = new ArrayList<>();
        IdentityHashMap ranks = new IdentityHashMap<>();
        ContactUtils.loadContacts(activity.getContentResolver());
        HashMap contacts = ContactsRegistry.contactsByNumber;
        int colorIndex;
        if (contacts != null) {
            colorIndex = 0;
            for (Map.Entry entry : (Set<Map.Entry>) contacts.entrySet()) {
                String key = (String) entry.getKey();
                Contact contact = (Contact) entry.getValue();
                // A contact qualifies if either its number key or its name matches; the better of
                // the two ranks counts. For example, ranks -1 and 4 give 4.
                int rank = Math.max(SearchUtils.matchIndex(key, searchedText),
                        SearchUtils.matchIndex(contact.name, searchedText));
                if (rank != -1) {
                    SearchResultItem item = new SearchResultItem();
                    String contactId = contact.contactId;
                    if (contactId == null) {
                        contactId = "";
                    }
                    // Integer.valueOf parses the contact id string, so contactId must hold decimal
                    // digits.
                    item.contactId = Integer.valueOf(contactId).intValue();
                    item.name = contact.name;
                    item.number = item.address = contact.number;
                    // colorIndex counts only the rows actually added, so row colors follow list
                    // order before sorting.
                    item.colorIndex = ThemeUtils.getAccentColor(activity.getApplicationContext(), colorIndex,
                            ThemeUtils.isNightMode());
                    item.secondaryColorIndex = ThemeUtils.getPrimaryColor(activity.getApplicationContext(),
                            colorIndex);
                    item.isSearchResult = true;
                    item.photo = contact.photoUri;
                    item.lookupNumber = contact.number;
                    SearchContactFlexibleItem flexibleItem = new SearchContactFlexibleItem(item);
                    list.add(flexibleItem);
                    ranks.put(flexibleItem, rank);
                    colorIndex++;
                }
            }
        } else {
            colorIndex = 0;
        }
        // The thread store's current value is read once; threads with an empty address are
        // skipped.
        for (ThreadStoreItem thread : (List<ThreadStoreItem>) activity.getMessageThreadStore().i.a.getValue()) {
            String address = thread.c;
            String name = thread.d;
            if (!TextUtils.isEmpty(address)) {
                Locale locale = Locale.getDefault();
                String lowerAddress = address.toLowerCase(locale);
                // trim leading and trailing whitespace
                int end = lowerAddress.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isWhitespace = lowerAddress.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                }
                end++;
                String normalizedAddress = bv2.i(lowerAddress.subSequence(start, end).toString());
                int rank = Math.max(SearchUtils.matchIndex(normalizedAddress, searchedText),
                        SearchUtils.matchIndex(name, searchedText));
                // Excluded addresses are skipped even when they match.
                if (!bv2.isExcludedAddress(normalizedAddress) && rank != -1) {
                    int size = list.size();
                    boolean merged = false;
                    int index = 0;
                    // merge the thread into an already listed contact with the same name and number
                    while (index < size) {
                        Object listed = list.get(index);
                        index++;
                        IFlexible listItem = (IFlexible) listed;
                        if (listItem instanceof SearchContactFlexibleItem) {
                            SearchResultItem entry = ((SearchContactFlexibleItem) listItem).item;
                            String entryNumber = bv2.i(entry.number);
                            if (AppUtils.areEqual(entry.name, name) && entryNumber.equals(normalizedAddress)) {
                                entry.priority = thread.g;
                                entry.threadId = thread.a;
                                Integer previousRank = (Integer) ranks.get(listItem);
                                // Keeps the higher of the contact's rank and this thread's rank,
                                // with a missing rank taken as 0. For example, ranks 2 and 5 keep
                                // 5.
                                ranks.put(listItem, Math.max(previousRank != null ? previousRank.intValue() : 0, rank));
                                merged = true;
                            }
                        }
                    }
                    if (!merged) {
                        SearchResultItem item = new SearchResultItem();
                        // A thread with no matching contact uses its thread id as its contact id
                        // too, and keeps the raw, unnormalized address as its number.
                        item.contactId = thread.a;
                        item.threadId = thread.a;
                        item.name = name;
                        item.number = item.address = address;
                        item.colorIndex = ThemeUtils.getAccentColor(activity.getApplicationContext(), colorIndex,
                                ThemeUtils.isNightMode());
                        item.secondaryColorIndex = ThemeUtils.getPrimaryColor(activity.getApplicationContext(),
                                colorIndex);
                        item.isSearchResult = true;
                        item.photo = thread.e;
                        item.lookupNumber = address;
                        SearchContactFlexibleItem flexibleItem = new SearchContactFlexibleItem(item);
                        list.add(flexibleItem);
                        ranks.put(flexibleItem, rank);
                        colorIndex++;
                    }
                }
            }
        }
        // Sorting happens before the header is inserted, so the header never enters the
        // comparator, and an empty result gets no header.
        if (!list.isEmpty()) {
            RankFunction rankFunction = new RankFunction(ranks, 1);
            CollectionsKt.sortWith(list, (first, second) -> invokeComparator(rankFunction, first, second));
            list.add(0, new SearchHeaderItem(R.string.title_contacts));
        }
        return list;
    }

    // orders by match rank, then by priority (both descending), then by name
    private static final int filterContacts$lambda$0$1(IdentityHashMap ranks, IFlexible left, IFlexible right) {
        SearchResultItem leftEntry = ((SearchContactFlexibleItem) left).item;
        SearchResultItem rightEntry = ((SearchContactFlexibleItem) right).item;
        Integer rightRank = (Integer) ranks.get(right);
        Integer leftRank = (Integer) ranks.get(left);
        int rankCompare = Integer.valueOf(rightRank != null ? rightRank.intValue() : 0)
                .compareTo(Integer.valueOf(leftRank != null ? leftRank.intValue() : 0));
        if (rankCompare != 0) {
            return rankCompare;
        }
        int priorityCompare = Integer.valueOf(rightEntry.priority).compareTo(Integer.valueOf(leftEntry.priority));
        if (priorityCompare != 0) {
            return priorityCompare;
        }
        String leftName = leftEntry.name;
        String rightName = rightEntry.name;
        return leftName.compareToIgnoreCase(rightName);
    }

    private static final int filterContacts$lambda$0$2(Function2 function, Object first, Object second) {
        return ((Number) function.invoke(first, second)).intValue();
    }

    /**
     * Queries with fewer than three counted characters get an empty list at once, so the zip in
     * filter still receives one value from this side.
     */
    private final Observable filterThreads(final String searchedText) {
        if (!this.isMessageSearchEligible(searchedText)) {
            return Observable.just(CollectionsKt.emptyList());
        }
        return Observable.create(emitter -> subscribeThreadSearch(this, searchedText, emitter));
    }

    /**
     * Launches SearchMessagesTask on the IO dispatcher in the activity's lifecycle scope, which
     * passes the emitter along. Wrapping the job as the emitter's cancellable means disposing the
     * Rx subscription also cancels the job.
     */
    private static final void filterThreads$lambda$0(SearchActivity activity, String searchedText, ObservableEmitter<Object> emitter) {
        Job job = e00.o(LifecycleOwnerKt.getLifecycleScope(activity),
                Dispatchers.getIO(), null, new SearchMessagesTask(activity, searchedText, emitter, null), 2);
        JobCancellable cancellable = new JobCancellable(job);
        emitter.setDisposable(new CancellableDisposable(cancellable));
    }

    private static final void filterThreads$lambda$0$0(Job job) {
        job.cancel((CancellationException) null);
    }

    /**
     * Looks up the inner views of the appcompat SearchView by their library ids. Each may be null,
     * which is why later uses are guarded.
     */
    private final void findViews() {
        final View searchV = this.getBinding().svSearch;
        this.tvSearch = (TextView) searchV.findViewById(androidx.appcompat.R.id.search_src_text);
        this.ivSearchButton = (ImageView) searchV.findViewById(androidx.appcompat.R.id.search_button);
        this.ivSearchMagIcon = (ImageView) searchV.findViewById(androidx.appcompat.R.id.search_mag_icon);
    }

    private final ActivitySearchBinding getBinding() {
        return (ActivitySearchBinding) binding$delegate.getValue();
    }

    public final MessageRepository getMessageRepository() {
        return (MessageRepository) messageRepository$delegate.getValue();
    }

    public final MessageThreadStore getMessageThreadStore() {
        return (MessageThreadStore) messageThreadStore$delegate.getValue();
    }

    /**
     * With force false this goes through the onBackPressed override, which may only collapse the
     * search view. With force true the override is skipped, so the activity always closes, with no
     * transition animation.
     */
    private final void handleOnBackPressed(final boolean force) {
        if (!force) {
            this.onBackPressed();
            return;
        }
        super.onBackPressed();
        this.overridePendingTransition(0, 0);
    }

    /**
     * Wires the back button, the magnifier icon and the query-text stream into the composite so
     * onDestroy can dispose them. ON_ERROR_MISSING sends any stream error to RxJavaPlugins instead
     * of handling it here.
     */
    private final void initListeners() {
        final ActivitySearchBinding binding = this.getBinding();
        final CompositeDisposable disposable = this.disposable;
        final Observable backClicks = RxView.clicks(binding.rlTBack);
        Consumer<Object> onBackClick = o -> onBackClicked(this, o);
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        LambdaObserver backObserver = new LambdaObserver(onBackClick, onError, onComplete, onSubscribe);
        backClicks.subscribe(backObserver);
        disposable.add(backObserver);
        ImageView ivSearchMagIcon = this.ivSearchMagIcon;
        if (ivSearchMagIcon != null) {
            final CompositeDisposable disposable2 = this.disposable;
            final Observable magIconClicks = RxView.clicks(ivSearchMagIcon);
            Consumer<Object> onMagIconClick = o -> onMagIconClicked(binding, o);
            LambdaObserver magIconObserver = new LambdaObserver(onMagIconClick, onError, onComplete, onSubscribe);
            magIconClicks.subscribe(magIconObserver);
            disposable2.add(magIconObserver);
        }
        final CompositeDisposable disposable3 = this.disposable;
        final SearchView svSearch = binding.svSearch;
        if (svSearch != null) {
            QueryTextChangesObservable queryChanges = new QueryTextChangesObservable(svSearch);
            final Scheduler computation = Schedulers.computation();
            ObjectHelper.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
            ObjectHelper.requireNonNull(computation, "scheduler is null");
            // Debounce keeps only the last text after 300 ms of quiet, so fast typing starts one
            // search. For example, "a", "al", "ali" typed within 300 ms yield only "ali". Debounce
            // emits on the computation scheduler, so observeOn moves the result back to the main
            // thread for view work.
            final Observable rxObservable = queryChanges.debounce(300, TimeUnit.MILLISECONDS, computation)
                    .observeOn(AndroidSchedulers.mainThread());
            SearchCallback onQueryChange = new SearchCallback(6, binding, this);
            Consumer<Object> queryConsumer = o -> invokeQueryChange(onQueryChange, o);
            LambdaObserver queryObserver = new LambdaObserver(queryConsumer, onError, onComplete, onSubscribe);
            rxObservable.subscribe(queryObserver);
            disposable3.add(queryObserver);
            // The return skips the failure call below, which runs only when the binding has no
            // search view.
            return;
        }
        ErrorUtils.fail("view == null");
    }

    private static final void initListeners$lambda$0$0(SearchActivity activity, Object clickEvent) {
        activity.handleOnBackPressed(true);
    }

    /**
     * Clears the query only when one exists. Submitting the empty text routes it through the
     * search view like any edit.
     */
    private static final void initListeners$lambda$0$1$0(ActivitySearchBinding binding, Object clickEvent) {
        if (!TextUtils.isEmpty(searchContent)) {
            binding.svSearch.setQuery("", true);
        }
    }

    /**
     * Handles one debounced query. It trims, lower-cases and stores it in searchContent. It posts
     * an adapter clear and swaps the magnifier between clear and search icons. Then it either
     * starts a search or shows the hint text.
     */
    private static final Unit initListeners$lambda$0$2(ActivitySearchBinding binding, SearchActivity activity,
            CharSequence query) {
        String text = query.toString();
        // trim leading and trailing whitespace
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isWhitespace) {
                break;
            }
            end--;
        }
        // Same trim rule as the address trim in the contact scan: "  hi " becomes "hi", and
        // all-blank text becomes "".
        String trimmed = text.subSequence(start, end + 1).toString();
        Locale locale = Locale.getDefault();
        searchContent = trimmed.toLowerCase(locale);
        // Posting the clear queues it on the list's message queue instead of changing the adapter
        // inside this callback.
        binding.rvSearchResult.post(() -> clearResults(activity));
        if (!TextUtils.isEmpty(searchContent)) {
            if (activity.ivSearchMagIcon != null) {
                activity.ivSearchMagIcon.setImageResource(R.drawable.ic_clear_white_24dp);
            }
        } else if (activity.ivSearchMagIcon != null) {
            activity.ivSearchMagIcon.setImageResource(R.drawable.ic_search_white_24dp);
        }
        // Below two counted characters, no search starts. Any running search is disposed so its
        // late result cannot overwrite the hint text.
        if (activity.isContactSearchEligible(searchContent)) {
            activity.runSearch(searchContent, true);
        } else {
            final Disposable activeDisposable = activity.provideItemsDisposable;
            if (activeDisposable != null) {
                activeDisposable.dispose();
                activity.disposable.delete(activeDisposable);
            }
            binding.pbSearchLoading.setVisibility(8);
            binding.tvEmptyList.setText(R.string.msg_search_name_or_message);
            // Visibility 0 is View.VISIBLE.
            binding.tvEmptyList.setVisibility(0);
        }
        return Unit.INSTANCE;
    }

    private static final void initListeners$lambda$0$2$1(SearchActivity activity) {
        activity.adapter.clear();
    }

    private static final void initListeners$lambda$0$3(Function1 function, Object query) {
        function.invoke(query);
    }

    /**
     * Counts characters that SearchUtils does not ignore. For example, if spaces are ignored, "a
     * b" counts 2 and qualifies.
     */
    private final boolean isContactSearchEligible(final String searchedText) {
        boolean b = false;
        int countChar = 0;
        for (int i = 0; i < searchedText.length(); ++i) {
            if (!SearchUtils.isIgnoredChar(searchedText.charAt(i))) {
                ++countChar;
            }
        }
        if (countChar >= 2) {
            b = true;
        }
        return b;
    }

    /**
     * Linear scan of the thread store's current list for the given thread id. An empty collection
     * returns false without iterating.
     */
    private final boolean isExistsInThreads(final long threadID) {
        Iterable threads = (Iterable) (List) this.getMessageThreadStore().i.a.getValue();
        if (!(threads instanceof Collection) || !((Collection) threads).isEmpty()) {
            for (ThreadStoreItem thread : (Iterable<ThreadStoreItem>) threads) {
                if (thread.a == threadID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same counting as isContactSearchEligible but needs 3 characters, so a two-character query
     * searches contacts only.
     */
    public final boolean isMessageSearchEligible(final String searchedText) {
        boolean b = false;
        int countChar = 0;
        for (int i = 0; i < searchedText.length(); ++i) {
            if (!SearchUtils.isIgnoredChar(searchedText.charAt(i))) {
                ++countChar;
            }
        }
        if (countChar >= 3) {
            b = true;
        }
        return b;
    }

    public static void invokeSearchError(SearchCallback callback, Object error) {
        runSearch$lambda$3(callback, error);
    }

    public static void subscribeThreadSearch(SearchActivity activity, String searchedText, ObservableEmitter<Object> emitter) {
        filterThreads$lambda$0(activity, searchedText, emitter);
    }

    public static Unit onSearchError(String query, SearchActivity activity, Throwable error) {
        return runSearch$lambda$2(query, activity, error);
    }

    /**
     * Both providers assume the Application is a HodHodApplication; otherwise the cast throws
     * ClassCastException.
     */
    private static final MessageRepository messageRepository_delegate$lambda$0(SearchActivity activity) {
        Application application = activity.getApplication();
        return (MessageRepository) ((AppComponentImpl) ((HodHodApplication) application).getAppComponent())
                .h.get();
    }

    private static final MessageThreadStore messageThreadStore_delegate$lambda$0(SearchActivity activity) {
        Application application = activity.getApplication();
        return (MessageThreadStore) ((AppComponentImpl) ((HodHodApplication) application).getAppComponent())
                .i.get();
    }

    public static void clearResults(SearchActivity activity) {
        initListeners$lambda$0$2$1(activity);
    }

    public static void cancelJob(Job job) {
        filterThreads$lambda$0$0(job);
    }

    /**
     * Launches SearchRepeatOnLifecycleBlock in the lifecycle scope, so it is cancelled when the
     * activity is destroyed.
     */
    private final void observeMessageChanges() {
        e00.o(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new SearchRepeatOnLifecycleBlock(this, null), 3);
    }

    public static Unit onQueryChanged(ActivitySearchBinding binding, SearchActivity activity, CharSequence query) {
        return initListeners$lambda$0$2(binding, activity, query);
    }

    /**
     * Repeats the current query when it is long enough for contacts and the activity is at least
     * STARTED. Otherwise nothing runs, and a stopped activity shows stale rows until the next
     * query.
     */
    public final void rerunActiveSearch(final boolean scrollToTop) {
        final String activeQuery = searchContent;
        if (this.isContactSearchEligible(activeQuery)
                && this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.runSearch(activeQuery, scrollToTop);
        }
    }

    /**
     * Cancelling first keeps a single search active. The scan runs on the IO scheduler and its
     * result arrives on the main thread. The observer is stored both as the active search and in
     * the composite, so onStop and onDestroy can dispose it.
     */
    private final void runSearch(final String query, final boolean scrollToTop) {
        this.cancelActiveSearch();
        if (scrollToTop) {
            this.getBinding().rvSearchResult.scrollToPosition(0);
        }
        this.getBinding().pbSearchLoading.setVisibility(0);
        this.getBinding().tvEmptyList.setVisibility(8);
        final Observable source = this.filter(query).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final SearchResultHandler resultHandler = new SearchResultHandler(query, this, scrollToTop);
        Consumer<Object> onNext = o -> invokeSearchResult(resultHandler, o);
        final SearchCallback handler = new SearchCallback(5, query, this);
        Consumer<Object> onError = o -> invokeSearchError(handler, o);
        final LambdaObserver instance = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        source.subscribe(instance);
        this.provideItemsDisposable = instance;
        this.disposable.add(instance);
    }

    /**
     * Applies a search result on the main thread. A result for an older query is dropped. For
     * example, "ali" returning after the user typed "alir" is ignored. A result arriving while the
     * activity is stopped is dropped too. Otherwise the adapter is cleared and refilled, or the
     * no-results message is shown.
     */
    private static final Unit runSearch$lambda$0(String query, SearchActivity activity, boolean scrollToTop,
            List items) {
        boolean isCurrentQuery = AppUtils.areEqual(query, searchContent);
        Unit result = Unit.INSTANCE;
        if (isCurrentQuery && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            activity.getBinding().pbSearchLoading.setVisibility(8);
            activity.adapter.clear();
            if (!items.isEmpty()) {
                activity.getBinding().tvEmptyList.setVisibility(8);
                if (scrollToTop) {
                    activity.getBinding().rvSearchResult.scrollToPosition(0);
                }
                activity.adapter.addItems(0, items);
            } else {
                activity.getBinding().tvEmptyList.setText(R.string.error_no_results_found);
                activity.getBinding().tvEmptyList.setVisibility(0);
            }
        }
        return result;
    }

    private static final void runSearch$lambda$1(Function1 function, Object items) {
        function.invoke(items);
    }

    /**
     * Errors use the same stale-query check but no lifecycle check. A failed current search shows
     * the no-results message instead of an error text.
     */
    private static final Unit runSearch$lambda$2(String query, SearchActivity activity, Throwable error) {
        boolean isCurrentQuery = AppUtils.areEqual(query, searchContent);
        Unit result = Unit.INSTANCE;
        if (!isCurrentQuery) {
            return result;
        }
        activity.adapter.clear();
        activity.getBinding().pbSearchLoading.setVisibility(8);
        activity.getBinding().tvEmptyList.setText(R.string.error_no_results_found);
        activity.getBinding().tvEmptyList.setVisibility(0);
        return result;
    }

    private static final void runSearch$lambda$3(Function1 function, Object error) {
        function.invoke(error);
    }

    public static List invokeMerge(BinaryOperation function, Object first, Object second) {
        return filter$lambda$1(function, first, second);
    }

    /**
     * Colors the toolbar and progress bar from the theme palette, falling back to the app's
     * primary color when the palette value is -1. Foreground mode 2 gives black text and icons,
     * mode 1 gives white, and any other value leaves them as inflated. The empty-list text follows
     * the background config the same way.
     */
    private final void setTheme() {
        final ThemePalette g = ThemeUtils.getThemeColors();
        final ActivitySearchBinding binding = this.getBinding();
        int primaryColor = g.a;
        if (primaryColor == -1) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
            binding.pbSearchLoading.setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.primaryColor));
        }
        else {
            binding.toolbar.setBackgroundColor(primaryColor);
            binding.pbSearchLoading.setBackgroundColor(ThemeUtils.getThemeColors().a);
        }
        int themeMode = g.d;
        if (themeMode == 2) {
            if (this.tvSearch != null) {
                this.tvSearch.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            }
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            if (this.tvSearch != null) {
                this.tvSearch.setHintTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
            }
            if (this.ivSearchButton != null) {
                this.ivSearchButton.setColorFilter(ContextCompat.getColor(this, R.color.md_grey_700));
            }
            if (this.ivSearchMagIcon != null) {
                this.ivSearchMagIcon.setImageResource(R.drawable.abc_ic_search_api_mtrl_alpha);
            }
            if (this.ivSearchMagIcon != null) {
                this.ivSearchMagIcon.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
            }
        }
        else if (themeMode == 1) {
            if (this.tvSearch != null) {
                this.tvSearch.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            }
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            if (this.ivSearchButton != null) {
                this.ivSearchButton.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            }
            if (this.ivSearchMagIcon != null) {
                this.ivSearchMagIcon.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
            }
        }
        if (this.ivSearchMagIcon != null) {
            this.ivSearchMagIcon.setContentDescription(this.getString(R.string.cd_search_messages));
        }
        ThemeBackground backgroundConfig = ThemeUtils.getBackground(2);
        if (backgroundConfig != null && backgroundConfig.b == 2) {
            binding.tvEmptyList.setTextColor(ContextCompat.getColor(this, R.color.md_black));
        }
        else {
            ThemeBackground backgroundConfig2 = ThemeUtils.getBackground(2);
            if (backgroundConfig2 != null && backgroundConfig2.b == 1) {
                binding.tvEmptyList.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            }
        }
        if (ThemeUtils.isNightMode()) {
            binding.ivSearchBcg.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
        }
        else {
            this.setThreadBackground();
        }
        final Window window = this.getWindow();
        // 0x80000000 is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs to take
        // effect. 0x4000000 is FLAG_TRANSLUCENT_STATUS, cleared so the status bar color is not
        // overlaid.
        window.addFlags(0x80000000);
        window.clearFlags(0x4000000);
        ef2.c(this);
        window.setStatusBarColor(ThemeUtils.pickDividerColor(this, primaryColor, g.b, false));
        final View decorView = window.getDecorView();
        if (ThemeUtils.getThemeColors().d == 2) {
            // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR: dark status icons for the black-foreground
            // mode; any other mode resets them to light.
            decorView.setSystemUiVisibility(8192);
            return;
        }
        decorView.setSystemUiVisibility(0);
    }

    /**
     * Reads the saved thread-background JSON, or the theme default. An existing file path is shown
     * as an image, and file names starting with "r-" are tiled. A string with "#" is parsed as a
     * color; anything else gets a fixed fallback color.
     */
    private final void setThreadBackground() {
        try {
            final JSONObject jSONObject = new JSONObject(gd6.h("address_thread_background",
                    ThemeUtils.defaultBackgroundJson(2)));
            final String string = jSONObject.getString("json_image_address");
            // Both keys must be present: a missing one throws JSONException, which the catch logs,
            // leaving the background unchanged.
            jSONObject.getInt("json_font_color");
            final File file = new File(string);
            final ActivitySearchBinding binding = this.getBinding();
            if (file.exists()) {
                binding.ivSearchBcg.setImageURI(Uri.parse(string));
                final String s = file.getName();
                if (StringsKt.startsWith(s, "r-", false)) {
                    binding.ivSearchBcg.setScaleType(ImageView.ScaleType.FIT_XY);
                    final ImageView ivSearchBcg = binding.ivSearchBcg;
                    ThemeUtils.setRepeatTile(ivSearchBcg);
                }
                return;
            }
            if (StringsKt.contains(string, "#", false)) {
                binding.ivSearchBcg.setImageDrawable(new ColorDrawable(Color.parseColor(string)));
            }
            else {
                binding.ivSearchBcg.setImageDrawable(new ColorDrawable(Color.parseColor("#fffafafa")));
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches Slidr swipe-to-dismiss. The builder keeps the last value set for each option, so
     * the swipe uses the right edge, sensitivity 0.2, velocity threshold 2400 and the theme
     * colors.
     */
    private final void setupSwipeBack() {
        final SlidrConfig.Builder swipeBackConfig = new SlidrConfig.Builder();
        swipeBackConfig.primaryColor(-1);
        swipeBackConfig.secondaryColor(-1);
        swipeBackConfig.sensitivity(1.0f);
        swipeBackConfig.velocityThreshold(5.0f);
        swipeBackConfig.position(SlidrPosition.LEFT);
        swipeBackConfig.primaryColor(ThemeUtils.getThemeColors().a);
        swipeBackConfig.secondaryColor(ThemeUtils.pickDividerColor(this, ThemeUtils.getThemeColors().a,
                ThemeUtils.getThemeColors().b, false));
        swipeBackConfig.position(SlidrPosition.RIGHT);
        swipeBackConfig.sensitivity(0.2f);
        swipeBackConfig.velocityThreshold(2400.0f);
        Slidr.attach(this, swipeBackConfig.build());
    }

    public static Unit onSearchResult(String query, SearchActivity activity, boolean scrollToTop, List items) {
        return runSearch$lambda$0(query, activity, scrollToTop, items);
    }

    public static void focusSearchField(SearchActivity activity) {
        fillViews$lambda$0$0(activity);
    }

    public static int compareContacts(IdentityHashMap ranks, IFlexible left, IFlexible right) {
        return filterContacts$lambda$0$1(ranks, left, right);
    }

    public static MessageRepository createMessageRepository(SearchActivity activity) {
        return messageRepository_delegate$lambda$0(activity);
    }

    public static List buildContactList(SearchActivity activity, String searchedText) {
        return filterContacts$lambda$0(activity, searchedText);
    }

    public static int invokeComparator(RankFunction function, Object first, Object second) {
        return filterContacts$lambda$0$2(function, first, second);
    }

    public static List mergeLists(List contacts, List threads) {
        return filter$lambda$0(contacts, threads);
    }

    @Override
    public void onBackPressed() {
        // With text in the query, the first back press goes to the search view
        // (setIconified(true)) instead of closing. An empty query closes the activity without
        // animation.
        if (getBinding().svSearch.getQuery().length() > 0){
            getBinding().svSearch.setIconified(true);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection fills the presenter and resources fields before super.onCreate.
        la5 injector = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) injector.b).k.get();
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        ContactUtils.loadContacts(getApplicationContext().getContentResolver());

        // findViews must come first: initListeners, fillViews and setTheme read the search view's
        // inner views it stores.
        findViews();
        initListeners();
        fillViews();
        setupSwipeBack();
        setTheme();
        // Registers for ThreadItemClickedEvent; onDestroy unregisters before disposing the
        // streams.
        EventBus.getDefault().register(this);
        observeMessageChanges();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposing the composite ends every click, query and search subscription, including any
        // search still running.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Stops a running search when the activity leaves the screen. Its result would be dropped
        // anyway by the STARTED check in the result handler.
        cancelActiveSearch();
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onThreadItemClickedEvent(final ThreadItemClickedEvent onMenuItemClickEvent) {
        SearchResultItem item = onMenuItemClickEvent.item;
        Intent intent;
        ContactUtils.loadContacts(getContentResolver());
        // The contact lookup only supplies the photo; its URI is added when a contact with a photo
        // is found.
        Contact contactData = ContactUtils.getContactInfo(item.lookupNumber, null, item.number);
        if (isExistsInThreads(item.threadId)) {
            intent = new Intent(getApplicationContext(), ConversationsActivity.class);
            intent.addFlags(536870912);
            intent.putExtra("intent_threadID", item.threadId);
            intent.putExtra("intent_number", item.number);
            intent.putExtra("intent_id", item.contactId);
            intent.putExtra("conversation_color_index", ThemeUtils.getAccentColor(getApplicationContext(), 0, ThemeUtils.isNightMode()));
            intent.putExtra("conversation_secondary_color_index", ThemeUtils.getPrimaryColor(getApplicationContext(), 0));
            intent.putExtra("conversation_enter_type", 3);
            if (contactData != null && contactData.photoUri != null) {
                intent.putExtra("intent_imageURI_Contact", String.valueOf(contactData.photoUri));
            }
        } else {
            intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + item.number));
            intent.setPackage(getPackageName());
        }

        startActivity(intent);
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
