/*
 * Loads device contacts from ContactsRegistry and contact groups from ContactUtils on a background
 * thread, builds one flat list with string section headers, and shows it in a fast-scroll
 * RecyclerView that the search view filters. Selection changes arrive as EventBus events and
 * update the button label; pressing the button returns the chosen names and numbers as a JSON
 * string in the result intent. Toolbar, status bar, button and swipe-back colors come from the
 * current ThemeRegistry palette. All Rx subscriptions share one CompositeDisposable released in
 * onDestroy, and EventBus registration only lasts while the activity is started.
 */
package ir.welratix.hodhod.ui.views.contactpicker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.r0adkll.slidr.Slidr;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivityContactPickerBinding;
import ir.welratix.hodhod.ui.adapters.ContactPickerAdapter;
import ir.welratix.hodhod.ui.widgets.FastScrollRecyclerView;
import ir.welratix.widgets.Button;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.BaseActivityPresenter;
import ir.tapsell.plus.ContactSelectionChangedEvent;
import kotlin.Lazy;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import ir.tapsell.plus.ContactsRegistry;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import com.r0adkll.slidr.model.SlidrConfig;
import kotlin.text.StringsKt;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.AppComponentImpl;
import org.greenrobot.eventbus.Subscribe;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import ir.tapsell.plus.ContactPickerItem;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ContactPickerActivityCompanion;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.Contact;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import ir.tapsell.plus.ContactPickerGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contact picker screen.
 */
public final class ContactPickerActivity extends BaseActivity<Object, Object> implements
        SearchView.OnQueryTextListener, SearchView.OnCloseListener, View.OnClickListener {
    public static final ContactPickerActivityCompanion Companion = new ContactPickerActivityCompanion();
    /**
     * Extra key under which the selected contacts are returned as a JSON array string; callers
     * read the result with this key.
     */
    public static final String INTENT_KEY_CONTACTS = "INTENT_KEY_CONTACTS";
    private TextView tvSearchView;
    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE skips locking, which holds because the
     * binding is only touched from lifecycle and main-thread callbacks, never from the background
     * loader.
     */
    private final Lazy bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivityContactPickerBinding.inflate(getLayoutInflater()));
    private final ContactPickerAdapter adapter = new ContactPickerAdapter();
    /**
     * Holds every Rx subscription made here, so disposing it in onDestroy stops click handling and
     * drops a contact load that finishes after the screen is gone.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    public static final String JSON_CONTACT_NAME = "JSON_CONTACT_NAME";
    public static final String JSON_CONTACT_NUMBER = "JSON_CONTACT_NUMBER";

    private final ActivityContactPickerBinding getBinding() {
        return (ActivityContactPickerBinding) this.bindingDelegate.getValue();
    }

    /**
     * Runs loadContacts on the io scheduler and delivers either the list to showContacts or the
     * failure to showLoadingError on the main thread.
     */
    private final void getData() {
        CompositeDisposable compositeDisposable = this.disposable;
        Single source = Single.fromCallable(() -> loadContacts(this));
        Scheduler schedulerType = Schedulers.io();
        ObjectHelper.requireNonNull(schedulerType, "scheduler is null");
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Function1 onContactsLoaded = list -> showContacts(this, (List) list);
        Function1 onLoadFailed = th -> showLoadingError(this, (Throwable) th);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(o -> invokeContactsCallback(onContactsLoaded, o), o -> invokeErrorCallback(onLoadFailed, o));
        // subscribe on the background scheduler, deliver results on the main thread
        source.subscribeOn(schedulerType).observeOn(mainScheduler).subscribe(observer);
        // Registering the observer lets onDestroy cancel a pending load instead of touching views
        // of a destroyed activity.
        compositeDisposable.add(observer);
    }

    /**
     * Builds the adapter list: a contacts header string, then contacts sorted by name; if any
     * group has members, a groups header and the groups sorted by title are placed in front.
     * Example final order: [groups header, Family, Work, contacts header, Alice, Bob].
     */
    private static final List loadContacts(ContactPickerActivity contactPickerActivity) {
        int i;
        ArrayList arrayList = new ArrayList();
        // Running counter for item ids; it is pre-incremented, so the first contact gets 2 and
        // every later contact, group-member copy and non-empty group gets the next number.
        // Example: two contacts get 2 and 3, one copy gets 4, its group gets 5.
        int i2 = 1;
        for (Object entry : ContactsRegistry.contactsByNumber.entrySet()) {
            Contact contact = (Contact) ((Map.Entry) entry).getValue();
            ContactPickerItem contactItem = new ContactPickerItem();
            contactItem.b = contact.name;
            contactItem.c = contact.number;
            String str = contact.contactId;
            // A missing or non-numeric contact id becomes 0; "42" gives 42, "abc" or null gives 0.
            if (str != null) {
                Integer intOrNull = StringsKt.toIntOrNull(str);
                i = intOrNull != null ? intOrNull.intValue() : 0;
            } else {
                i = 0;
            }
            contactItem.a = i;
            i2++;
            contactItem.e = i2;
            Uri uri = contact.photoUri;
            if (uri != null) {
                contactItem.d = String.valueOf(uri);
            }
            arrayList.add(contactItem);
        }
        // Sorting happens before the header string is inserted, so the comparator here only sees
        // ContactPickerItem values.
        CollectionsKt.sortWith(arrayList, (o, o1) -> compareContactNames(o, o1));
        String string = contactPickerActivity.getString(R.string.title_contacts);
        arrayList.add(0, string);
        ArrayList arrayList2 = new ArrayList();
        // Group loading is wrapped so that any exception only loses the groups section; the
        // contacts list built above is still returned.
        try {
            ArrayList groupList = ContactUtils.getContactGroups(contactPickerActivity);
            for (Object groupItem : groupList) {
                ContactPickerGroup contactGroup = (ContactPickerGroup) groupItem;
                int groupId = contactGroup.c;
                ArrayList arrayList4 = contactGroup.d;
                // Each id is matched against every contact item; a match adds a new item copied
                // from the contact's name, number and photo, with its own id and a link back to
                // the group.
                for (Object idItem : ContactUtils.getContactIdsByNumber(contactPickerActivity, groupId)) {
                    Integer num = (Integer) idItem;
                    for (Object obj : arrayList) {
                        if (obj instanceof ContactPickerItem) {
                            ContactPickerItem contactItem2 = (ContactPickerItem) obj;
                            int contactId = contactItem2.a;
                            if (num != null && contactId == num.intValue()) {
                                ContactPickerItem contactItem3 = new ContactPickerItem(contactItem2.b, contactItem2.c, contactItem2.d);
                                i2++;
                                contactItem3.e = i2;
                                contactItem3.f = contactGroup;
                                // The copy is skipped when the group's list already contains an
                                // equal item.
                                if (!arrayList4.contains(contactItem3)) {
                                    arrayList4.add(contactItem3);
                                }
                            }
                        }
                    }
                }
                // Groups with no matched members are left out entirely and do not consume an id.
                if (!arrayList4.isEmpty()) {
                    i2++;
                    contactGroup.b = i2;
                    arrayList2.add(0, contactGroup);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without groups, no groups header is added and the list starts with the contacts header.
        if (!arrayList2.isEmpty()) {
            CollectionsKt.sortWith(arrayList2, (o, o1) -> compareGroupTitles(o, o1));
            arrayList.addAll(0, arrayList2);
            String string2 = contactPickerActivity.getString(R.string.title_contacts_groups);
            arrayList.add(0, string2);
        }
        return arrayList;
    }

    /**
     * Case-insensitive name order; a non-item or a null name compares as the empty string, so it
     * sorts before any non-empty name. Example: "bob" against "Alice" is positive, so Alice comes
     * first.
     */
    private static final int compareContactNames(Object obj, Object obj2) {
        String name;
        String name2;
        ContactPickerItem contactItem = obj instanceof ContactPickerItem ? (ContactPickerItem) obj : null;
        if (contactItem == null || (name = contactItem.b) == null) {
            name = "";
        }
        ContactPickerItem contactItem2 = obj2 instanceof ContactPickerItem ? (ContactPickerItem) obj2 : null;
        if (contactItem2 != null && (name2 = contactItem2.b) != null) {
            return name.compareToIgnoreCase(name2);
        }
        return name.compareToIgnoreCase("");
    }

    /**
     * Case-insensitive title order; a null title compares as the empty string.
     */
    private static final int compareGroupTitles(Object obj, Object obj2) {
        String title = ((ContactPickerGroup) obj).a;
        if (title == null) {
            title = "";
        }
        String title2 = ((ContactPickerGroup) obj2).a;
        return title.compareToIgnoreCase(title2 != null ? title2 : "");
    }

    /**
     * Main-thread success path: hands the finished list to the adapter and hides the progress
     * indicator (visibility 8 is View.GONE).
     */
    private static final Unit showContacts(ContactPickerActivity contactPickerActivity, List list) {
        contactPickerActivity.adapter.setItems(list);
        contactPickerActivity.getBinding().pbciProgress.setVisibility(8);
        return Unit.INSTANCE;
    }

    private static final void invokeContactsCallback(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Main-thread failure path: shows a long toast and passes the error message to ef2.a; the
     * progress indicator stays visible.
     */
    private static final Unit showLoadingError(ContactPickerActivity contactPickerActivity, Throwable th) {
        Toast.makeText(contactPickerActivity.getApplicationContext(), R.string.contact_error_with_loading_contacts, 1).show();
        Context applicationContext = contactPickerActivity.getApplicationContext();
        // Prefixing with "" turns a null message into the text "null" rather than passing null.
        ef2.a(applicationContext, "" + th.getMessage(), false, true);
        return Unit.INSTANCE;
    }

    private static final void invokeErrorCallback(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Attaches the shared adapter with a vertical linear layout; setHasFixedSize tells
     * RecyclerView that content changes do not resize the list view itself.
     */
    private final void initList() {
        FastScrollRecyclerView fastScrollRecyclerView = getBinding().rvList;
        fastScrollRecyclerView.setHasFixedSize(true);
        fastScrollRecyclerView.setAdapter(this.adapter);
        fastScrollRecyclerView.setLayoutManager(new LinearLayoutManager(fastScrollRecyclerView.getContext()));// recyclerview layout manager for list
    }

    /**
     * Both click streams go into the same composite, so they stop when the activity is destroyed.
     */
    private final void initListeners() {
        CompositeDisposable compositeDisposable = this.disposable;
        Observable wrapView = RxView.clicks(getBinding().btnSelectContacts);
        mc0 appEvent = dh5.d;
        df0 switchableStub = dh5.b;
        mc0 appEvent2 = dh5.c;
        LambdaObserver selectObserver = new LambdaObserver(o -> onSelectContactsClicked(this, o), appEvent, switchableStub, appEvent2);
        wrapView.subscribe(selectObserver);
        compositeDisposable.add(selectObserver);

        CompositeDisposable compositeDisposable2 = this.disposable;
        Observable backClicks = RxView.clicks(getBinding().rlTBack);
        LambdaObserver backObserver = new LambdaObserver(o -> onBackClicked(this, o), appEvent, switchableStub, appEvent2);
        backClicks.subscribe(backObserver);
        compositeDisposable2.add(backObserver);
    }

    /**
     * Collects the adapter's selected items as objects holding number and name; non-item entries
     * are skipped, and an entry that throws JSONException is dropped while the rest are kept.
     * Example: two selected contacts give a two-element array string.
     */
    private static final void onSelectContactsClicked(ContactPickerActivity contactPickerActivity, Object obj) {
        JSONArray jSONArray = new JSONArray();
        int size = contactPickerActivity.adapter.getSelectedContacts().size();
        for (int i = 0; i < size; i++) {
            try {
                Object obj2 = contactPickerActivity.adapter.getSelectedContacts().get(i);
                if (obj2 instanceof ContactPickerItem) {
                    jSONArray.put(new JSONObject().put(JSON_CONTACT_NUMBER, ((ContactPickerItem) obj2).c)
                            .put(JSON_CONTACT_NAME, ((ContactPickerItem) obj2).b));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With nothing usable selected the screen stays open and only a toast is shown.
        if (jSONArray.length() == 0) {
            Toast.makeText(contactPickerActivity.getApplicationContext(), R.string.error_no_contact_chosen, 1).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ContactPickerActivity.INTENT_KEY_CONTACTS, jSONArray.toString());
        // -1 is Activity.RESULT_OK; the caller receives the JSON under INTENT_KEY_CONTACTS.
        contactPickerActivity.setResult(-1, intent);
        contactPickerActivity.finish();
        contactPickerActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static final void onBackClicked(ContactPickerActivity contactPickerActivity, Object obj) {
        contactPickerActivity.onBackPressed();
    }

    /**
     * Sets the search toolbar as action bar, styles the search text field (gravity 16 is vertical
     * centering), and routes query, expand and close events of the search view back to this
     * activity.
     */
    private final void initToolbar() {
        ActivityContactPickerBinding binding = getBinding();
        setSupportActionBar(binding.searchToolbar);
        setToolbarTitle(R.string.title_select);
        binding.svContactSearch.setOnQueryTextListener(this);
        TextView textView = (TextView) binding.svContactSearch.findViewById(androidx.appcompat.R.id.search_src_text);
        textView.setGravity(16);
        textView.setTextSize(17.0f);
        textView.setTypeface(bv2.h);
        binding.svContactSearch.setOnSearchClickListener(this);
        binding.svContactSearch.setOnCloseListener(this);
    }

    /**
     * Stores the search text view so setToolbarColor can color it; this must run before setTheme,
     * or tvSearchView is still null and the search text colors are skipped.
     */
    private final void initViews() {
        TextView textView = (TextView) getBinding().svContactSearch.findViewById(androidx.appcompat.R.id.search_src_text);
        this.tvSearchView = textView;
        if (textView != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value that getDimension
            // returns.
            textView.setTextSize(0, (getResources().getDimension(R.dimen.font_size_xmedium)));
        }
        initList();
    }

    private final void setTheme() {
        setToolbarColor();
        ThemePalette themeColors = ThemeRegistry.g();

        getBinding().btnSelectContacts.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
        Button button = getBinding().btnSelectContacts;
        ThemeRegistry.m(button, themeColors.c);
        ThemeRegistry.p(getBinding().pbciProgress.getIndeterminateDrawable(), themeColors.a(getApplicationContext()));
    }

    /**
     * Colors the toolbar from palette field a, falling back to R.color.primaryColor when it is -1;
     * palette field d picks black and grey foreground tints when 2, white when 1, and leaves them
     * unchanged for other values.
     */
    private final void setToolbarColor() {
        ActivityContactPickerBinding binding = getBinding();
        ThemePalette themeColors = ThemeRegistry.g();

        ImageView imageView = (ImageView) binding.svContactSearch.findViewById(androidx.appcompat.R.id.search_button);
        ImageView imageView2 = (ImageView) binding.svContactSearch.findViewById(androidx.appcompat.R.id.search_close_btn);

        int i = themeColors.a;
        if (i == -1) {
            binding.searchToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            getBinding().searchToolbar.setBackgroundColor(i);
        }

        int i2 = themeColors.d;
        if (i2 == 2) {
            TextView textView = this.tvSearchView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            }
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            TextView textView2 = this.tvSearchView;
            if (textView2 != null) {
                textView2.setHintTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
            }
            imageView.setColorFilter(ContextCompat.getColor(this, R.color.md_grey_700));
            imageView2.setColorFilter(ContextCompat.getColor(this, R.color.md_grey_700));
        } else if (i2 == 1) {
            TextView textView3 = this.tvSearchView;
            if (textView3 != null) {
                textView3.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            }
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            imageView.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            imageView2.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs to
        // take effect; 67108864 clears FLAG_TRANSLUCENT_STATUS so the window does not draw its own
        // translucent bar over that color.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        ef2.c(this);
        // The status bar color is derived from the toolbar color and palette field b; the same
        // call supplies the swipe-back secondary color.
        window.setStatusBarColor(ThemeRegistry.e(this, i, themeColors.b, false));

        View decorView = window.getDecorView();
        if (ThemeRegistry.g().d == 2) {
            // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, giving dark status icons in the same
            // palette case that uses black toolbar text; 0 restores light icons.
            decorView.setSystemUiVisibility(8192);
        } else {
            decorView.setSystemUiVisibility(0);
        }
    }

    /**
     * Clears the action bar's own title so only the custom tvToolbarTitle text shows.
     */
    private final void setToolbarTitle(int i) {
        setTitle(null);
        getBinding().tvToolbarTitle.setText(i);
    }

    private final void setupSwipeBack() {
        SlidrConfig.Builder swipeBackConfig = new SlidrConfig.Builder();
        swipeBackConfig.primaryColor(-1);
        swipeBackConfig.secondaryColor(-1);
        swipeBackConfig.sensitivity(1.0f);
        swipeBackConfig.velocityThreshold(5.0f);
        swipeBackConfig.position(SlidrPosition.LEFT);
        // The swipe-back panel uses the toolbar color and the same derived color as the status
        // bar, so the exposed edge looks like the toolbar while dragging.
        swipeBackConfig.primaryColor(ThemeRegistry.g().a);
        swipeBackConfig.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        swipeBackConfig.position(SlidrPosition.RIGHT);
        swipeBackConfig.sensitivity(0.2f);
        swipeBackConfig.velocityThreshold(2400.0f);
        Slidr.attach(this, swipeBackConfig.build());
    }

    /**
     * Posted after selection changes and delivered on the main thread; the label shows the
     * adapter's total selected count. It is only received between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void contactSelectionChanged(ContactSelectionChangedEvent selectionEvent) {
        getBinding().btnSelectContacts.setText(getString(R.string.msg_x_contacts_selected, Integer.valueOf(this.adapter.totalSelectionCount())));
    }

    @Override
    public void onBackPressed() {
        // While a search filter is active, back clicks the search view's close button to dismiss
        // the search instead of leaving the screen.
        if (this.adapter.filtered()) {
            View findViewById = getBinding().searchToolbar.findViewById(androidx.appcompat.R.id.search_close_btn);
            if (findViewById != null) {
                findViewById.performClick();
                return;
            }
            return;
        }
        super.onBackPressed();
        // Same fade transition as the select path when finishing.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Registered as the search view's search-click listener: expanding search hides the back
     * button and title (8 is View.GONE) to give the field the toolbar width.
     */
    @Override
    public void onClick(View view) {
        ActivityContactPickerBinding binding = getBinding();
        binding.rlTBack.setVisibility(8);
        binding.tvToolbarTitle.setVisibility(8);
    }

    /**
     * Restores the back button and title; returning false lets SearchView carry out its default
     * close handling.
     */
    @Override
    public boolean onClose() {
        ActivityContactPickerBinding binding = getBinding();
        binding.rlTBack.setVisibility(0);
        binding.tvToolbarTitle.setVisibility(0);
        return false;
    }

    /**
     * Injection fills presenter and resourcesDagger before super.onCreate; setup then runs views,
     * listeners, loading, toolbar, theme and swipe-back in that order.
     */
    @Override
    public void onCreate(Bundle bundle) {
        la5 appComponent = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) appComponent.b).k.get();
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        initViews();
        initListeners();
        // Results arrive asynchronously on the main thread, after initViews has already attached
        // the adapter.
        getData();
        initToolbar();
        setTheme();
        setupSwipeBack();
    }

    /**
     * Every keystroke refilters the adapter; returning true marks the event as handled.
     */
    @Override
    public boolean onQueryTextChange(String str) {
        this.adapter.filter(str);
        return true;
    }

    /**
     * Submitting applies the same filter as typing, so pressing search never opens another action.
     */
    @Override
    public boolean onQueryTextSubmit(String str) {
        return onQueryTextChange(str);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is matched by unregister in onStop, so selection events are only received
        // while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposes all subscriptions before the base class tears down the activity.
        this.disposable.dispose();
        super.onDestroy();
    }
}
