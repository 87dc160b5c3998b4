/*
 * Collects SMS recipients as tags and sends one invitation text to each of them through
 * SendSmsService. Recipients come from four sources: an autocomplete over the device contacts,
 * typed numbers, the result of a contact picker, and batches of up to six suggested contacts.
 * Tapping the floating button or the header button calls handleSendButton on a worker thread,
 * which checks the default-SMS state and then starts sendToTags. sendToTags posts one send per
 * tag, a second apart; each post queues an item in sendQ, and nextSendQueueItem and sendMessage
 * drain that queue one item at a time, guarded by isSendQueueRunning. Pulling the FlyRefreshLayout
 * header changes elevations, scales and rotation, and each refresh may play a whoosh sound. View
 * fields are only set in onCreate and initializeContactInput, so their getters must not be called
 * before those run.
 */
package ir.welratix.hodhod.ui.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.danh32.fontify.EditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnykov.fab.FloatingActionButton;
import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
import ir.welratix.hodhod.services.SendSmsService;
import ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity;
import ir.welratix.hodhod.ui.widgets.tagview.TagView;
import ir.tapsell.plus.bv2;
import kotlin.Lazy;
import ir.tapsell.plus.e00;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.GlideImageLoader;
import ir.tapsell.plus.MessageThreadStore;
import ir.tapsell.plus.PullRefreshListener;
import ir.tapsell.plus.ContactAutoCompleteAdapter;
import ir.tapsell.plus.iy0;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.ko6;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.ShareSendQueueItem;
import ir.tapsell.plus.SimInfoDetector;
import kotlin.LazyKt;
import ir.tapsell.plus.DualSimHelper;
import ir.tapsell.plus.ShareViaSmsRunnable;
import ir.tapsell.plus.ContactTag;
import ir.tapsell.plus.ContactPickerItem;
import ir.tapsell.plus.ParcelableMarshaller;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ShareRecipientWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Manual-mode share-via-SMS activity. Implements the full UI + send flow when
 * the user wants to pick contacts and compose a single invitation by hand.
 */
public final class ShareViaSmsManualActivity extends AppCompatActivity implements PullRefreshListener {

    /**
     * Field where recipients are typed. Its text is watched by inputReceptions, an item picked
     * from its dropdown becomes a tag, and pending text is turned into a tag by ivAddCustomTag.
     */
    public AppCompatAutoCompleteTextView actvContact;
    /**
     * The store is looked up on first access rather than in the constructor, because
     * getApplication is not yet set while an activity is being constructed.
     */
    private final Lazy messageThreadStore$delegate;

    /**
     * Set in onCreate. onRefresh treats null as "play the whoosh at full volume".
     */
    private AudioManager audioManager;

    private SimInfoDetector dualSimManager;

    private DualSimHelper dualSimManagerLollipop;

    /**
     * All device contacts, loaded once in initializeTagView. It backs the autocomplete adapter and
     * the suggestion batches that getSomeContact walks with contactIndex.
     */
    public ArrayList<ContactPickerItem> contactList;

    public ContactAutoCompleteAdapter contactsAutoCompleteAdapter;

    public EditText etInvitationQuote;

    public FloatingActionButton fabSendInvitation;

    public FlyRefreshLayout flyRefreshLayout;

    public Handler handler;

    /**
     * Set to true the first time handleSendButton passes the DefaultSmsApp check; nothing in this
     * class sets it back to false.
     */
    private boolean isDefaultSmsApp;

    /**
     * Read in three places to decide whether text still in actvContact should become a tag first:
     * before sending, on the keyboard Next action and on focus loss. It is only written through
     * setPlusVisible.
     */
    private boolean isPlusVisible;

    /**
     * True while nextSendQueueItem is draining sendQ. beginSendingProcess starts a drain only
     * while this is false.
     */
    private boolean isSendQueueRunning;

    /**
     * Rebuilt on every refresh and released in onDestroy.
     */
    private SoundPool whooshSoundPool;

    public ImageView ivAddContacts;

    public ImageView ivAddCustomTag;

    public ImageView ivSendInvitation;

    public LinearLayout llContactPickerContainer;

    public RelativeLayout rlContactRetrievalContainer;

    public RelativeLayout rlInvitationContainer;

    public RelativeLayout rlScrollViewContainer;

    /**
     * Stays 0 unless setSimNumberFirst changes it. handleFabClick passes it as the SIM slot,
     * always together with SIM id 0.
     */
    private int simNumberFirst;
    /** Position in contactList where the next batch of suggested recipients starts. */
    private int contactIndex;

    /**
     * Starts at 1 from the constructor and is only exposed through its accessors.
     */
    private int simNumberSecond;

    /**
     * The constructor makes this an ArrayBlockingQueue of capacity 100. When it is full, add
     * throws IllegalStateException; beginSendingProcess catches and prints that, and the item is
     * not queued.
     */
    private Queue<ShareSendQueueItem> sendQ;

    public ScrollView svBackground;

    public ScrollView svTagView;

    public Toolbar toolbar;

    public TagView tvContactTagView;

    public TextView tvTagCount;

    /**
     * A ShareRecipientWatcher bound to this activity, attached to actvContact in
     * initializeTagView.
     */
    private TextWatcher inputReceptions;

    public ShareViaSmsManualActivity() {
        super();
        messageThreadStore$delegate = LazyKt.lazy(() -> provideMessageThreadStore(this));
        simNumberSecond = 1;
        // Capacity 100 caps how many sends can wait at once. The drain empties the queue as fast
        // as items arrive, so it normally holds at most one.
        sendQ = new ArrayBlockingQueue<>(100);
        inputReceptions = new ShareRecipientWatcher(this);
    }

    /**
     * The first call runs provideMessageThreadStore; later calls return the same instance held by
     * the Kotlin lazy delegate.
     */
    public final MessageThreadStore getMessageThreadStore() {
        return (MessageThreadStore) this.messageThreadStore$delegate.getValue();
    }

    /**
     * Fills the next recipients in the activity's lifecycle scope. initializeContactInput passes true for the
     * initial load.
     */
    public final void getSomeContact(boolean isInitialLoad) {
        e00.o(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, continuation) -> {
            // Up to six contacts with a mobile number (ten digits from 9 after normalizing) become
            // recipients, continuing after the previous batch. After a send a toast confirms it.
            ArrayList<ContactPickerItem> contacts = this.getContactList();
            // added counts only contacts that pass the filter, but contactIndex moves past every
            // contact examined, so rejected contacts are never revisited. Example: from index 0
            // with contacts 0–11 alternately valid and invalid, tags are made from 0, 2, 4, 6, 8
            // and 10, and contactIndex ends at 11, where the next call resumes.
            int added = 0;
            while (added < 6 && this.contactIndex < contacts.size()) {
                ContactPickerItem contact = contacts.get(this.contactIndex++);
                String number = bv2.e(contact.c).replace(" ", "");
                // Besides the number shape, the name must be non-null and differ from the number,
                // so an entry whose name is just its number is skipped.
                if (number.startsWith("9") && number.length() == 10 && contact.b != null && !contact.b.equals(contact.c)) {
                    added++;
                    // A contact counts toward the six even when addTag rejects it; the input field
                    // is cleared only when the tag is accepted.
                    if (this.getTvContactTagView().addTag(new ContactTag(contact.b, contact.c, ThemeRegistry.g()))) {
                        this.getActvContact().setText("");
                    }
                }
            }
            // The tag area and toolbar are refreshed even when no contact in the batch was added,
            // for example when contactIndex already reached the end of the list.
            this.updateTagScroll();
            this.showToolbar();
            if (!isInitialLoad) {
                Toast.makeText(this.getApplicationContext(), R.string.msg_successfull_sent, Toast.LENGTH_LONG).show();
            }
            return kotlin.Unit.INSTANCE;
        }, 3);
    }

    /**
     * With no tags this only shows a toast. Otherwise the quote is hidden at once on the calling
     * thread and the send starts on a new thread, receiving fromHeaderRefresh.
     */
    private final void handleFabClick(boolean fromHeaderRefresh) {
        // Runs on the UI thread, so the empty check and the toast need no posting here.
        if (this.getTvContactTagView().getTags().isEmpty()) {
            Toast.makeText(this.getApplicationContext(), R.string.share_no_contact_chosen, Toast.LENGTH_LONG).show();
        } else {
            this.getEtInvitationQuote().setVisibility(View.GONE);
            // The text is read on the UI thread before the worker starts and travels as the
            // message. handleSendButton reads the field again only for its empty check;
            // simNumberFirst is the slot and 0 the SIM id.
            String quote = String.valueOf(this.getEtInvitationQuote().getText());
            (new Thread(() -> this.handleSendButton(fromHeaderRefresh, this.simNumberFirst, 0, quote))).start();
        }

    }

    /**
     * Proceeds only when DefaultSmsApp.b(this, 100) returns false; otherwise a "not the default app" toast is posted
     * and nothing is sent. The keyboard is hidden before the tag list is read. When isPlusVisible
     * is set, ivAddCustomTag is clicked first, so its listener runs before the check.
     */
    public final void handleSendButton(boolean isQueued, int simSlot, int simId, String message) {
        // 100 is the request code handed to DefaultSmsApp.b.
        int MY_PERMISSIONS_REQUEST_SEND_SMS = 100;
        if (!DefaultSmsApp.b(this, MY_PERMISSIONS_REQUEST_SEND_SMS)) {
            if (!this.isDefaultSmsApp) {
                this.isDefaultSmsApp = true;
            }

            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getActvContact().getWindowToken(), 0);
            // runOnUiThread executes the click on the UI thread, and get() blocks this worker
            // until it has run. That puts any tag made from the typed text into the list before
            // the emptiness check below; a failure in get is printed and the check still runs.
            if (this.isPlusVisible) {
                FutureTask<Void> addTyped = new FutureTask<>(() -> {
                    this.getIvAddCustomTag().performClick();
                    return null;
                });
                this.runOnUiThread(addTyped);
                try {
                    addTyped.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached on the worker thread. With no tags, the quote that handleFabClick hid is
            // shown again on the UI thread, together with the toast.
            if (this.getTvContactTagView().getTags().isEmpty()) {
                this.runOnUiThread(() -> {
                    this.showQuote();
                    Toast.makeText(this.getApplicationContext(), R.string.share_no_contact_chosen, Toast.LENGTH_LONG).show();
                });
            } else {
                this.runOnUiThread(new ShareViaSmsRunnable(this, 0));
                // The hide step is already posted before this check, so an empty quote still runs
                // it but starts no send thread.
                CharSequence quote = String.valueOf(this.getEtInvitationQuote().getText());
                if (quote.length() == 0) {
                    return;
                }

                (new Thread(() -> this.sendToTags(isQueued, simSlot, simId, message))).start();
            }
        } else {
            this.runOnUiThread(() -> Toast.makeText(this.getApplicationContext(), R.string.msg_app_is_not_default_messenger, Toast.LENGTH_LONG).show());
        }

    }

    /**
     * Runs on a worker thread: the message goes to each recipient tag in turn, one a second, and
     * each tag is removed once its message is queued. A header-started send has already animated
     * the first one. Afterwards the next batch of recipients is suggested.
     */
    private void sendToTags(boolean fromHeader, int simSlot, int simId, String message) {
        // The copy fixes how many sends happen, even though the posted UI work removes tags from
        // the live view while the loop runs.
        List<ContactTag> tags = new ArrayList<>(this.getTvContactTagView().getTags());
        for (int index = 0; index < tags.size(); index++) {
            final String number = tags.get(index).c;
            // The thread lookup runs here on the worker thread and yields -1 when no conversation
            // exists yet.
            final long threadId = this.findThreadIdFromPhoneNumber(this, number);
            // Example: with fromHeader true and three tags, animate is false, true, true, because
            // onCreate$lambda$1 already started the animation for the first tag.
            final boolean animate = !fromHeader || index != 0;
            this.runOnUiThread(() -> {
                this.beginSendingProcess(message, number, threadId, simSlot, simId);
                if (animate) {
                    this.getFlyRefreshLayout().startRefresh();
                }
                // Always the first tag is removed, not the one just sent. This matches because
                // tags are sent in list order and each post removes one. The emptiness check
                // prevents removeTag(0) on a list the user emptied in the meantime.
                if (!this.getTvContactTagView().getTags().isEmpty()) {
                    this.getTvContactTagView().removeTag(0);
                    this.updateTagScroll();
                }
            });
            try {
                // This one-second sleep is the gap between successive posts, and so between
                // successive sends and animations.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Once the activity is finishing, the loop stops after the current tag; the final step
            // below still runs.
            if (this.isFinishing()) {
                break;
            }
        }
        // Posted both after a full loop and after a break.
        this.runOnUiThread(new ShareViaSmsRunnable(this, 1));
    }

    /**
     * Runs ShareViaSmsRunnable mode 3 on a new thread.
     */
    public final void hideQuote() {
        (new Thread(new ShareViaSmsRunnable(this, 3))).start();
    }

    /**
     * Runs ShareViaSmsRunnable mode 4 on a new thread.
     */
    public final void hideToolbar() {
        (new Thread(new ShareViaSmsRunnable(this, 4))).start();
    }

    private final void initToolbar() {
        this.setToolbar(findViewById(R.id.toolbar));
        this.setSupportActionBar(this.getToolbar());
    }

    /**
     * Binds the contact-input views, then runs initializeTagView before getSomeContact(true),
     * because the first batch reads the contactList that initializeTagView loads. The scroll
     * container starts at scale 0.9 and the toolbar at scale 0; getSomeContact calls showToolbar
     * once the first batch is done.
     */
    private final void initializeContactInput() {
        this.setLlContactPickerContainer(findViewById(R.id.ll_contact_picker));
        this.setIvAddContacts(findViewById(R.id.iv_getContacts));
        this.setIvAddCustomTag(findViewById(R.id.iv_add_custom_tag));
        this.setRlContactRetrievalContainer(findViewById(R.id.rl_getContacts));
        this.setActvContact(findViewById(R.id.actv_input_contacts));
        this.getActvContact().setTypeface(bv2.h);
        this.setTvTagCount(findViewById(R.id.tv_tag_counter));
        this.setTvContactTagView(findViewById(R.id.tagview));
        this.setSvTagView(findViewById(R.id.tag_container));
        this.getRlScrollViewContainer().setScaleX(0.9F);
        this.getRlScrollViewContainer().setScaleY(0.9F);
        this.getToolbar().setScaleX(0.0F);
        this.getToolbar().setScaleY(0.0F);
        this.initializeTagView();
        this.getSomeContact(true);
    }

    /**
     * The contact list is loaded on the calling thread before the adapter is built, so the adapter
     * and the later batches read the same list.
     */
    private final void initializeTagView() {
        this.setContactList(ContactUtils.getAllContacts(this.getApplicationContext()));
        this.getTvContactTagView().setLineHeight(this.getApplicationContext());
        // A scaleX of -1 mirrors svTagView horizontally.
        this.getSvTagView().setScaleX(-1.0F);
        this.setContactsAutoCompleteAdapter(new ContactAutoCompleteAdapter(this, this.getContactList()));
        this.getActvContact().setAdapter(this.getContactsAutoCompleteAdapter());
        this.getActvContact().addTextChangedListener(this.inputReceptions);
        // A picked dropdown item always clears the input, whether or not addTag accepts it; unlike
        // the custom-tag button, the result of addTag is ignored here.
        this.getActvContact().setOnItemClickListener((parent, view, position, id) -> {
            ContactPickerItem contact = (ContactPickerItem) parent.getItemAtPosition(position);
            this.getActvContact().setText("");
            this.getTvContactTagView().addTag(new ContactTag(contact.b, contact.c, ThemeRegistry.g()));
            this.updateTagScroll();
        });
        this.getIvAddCustomTag().setOnClickListener(v -> {
            // A typed number becomes a tag with the number as its name.
            String typed = this.getActvContact().getText().toString();
            if (this.getTvContactTagView().addTag(new ContactTag(typed, typed, ThemeRegistry.g()))) {
                this.getActvContact().setText("");
            }
            this.updateTagScroll();
        });
        this.getActvContact().setOnEditorActionListener((v, actionId, event) -> {
            // "Next" on the keyboard adds a valid typed number and is always consumed.
            if (actionId != EditorInfo.IME_ACTION_NEXT) {
                return false;
            }
            if (this.isPlusVisible) {
                this.getIvAddCustomTag().performClick();
            }
            return true;
        });
        // Leaving the field while isPlusVisible is set turns the pending text into a tag, so a
        // typed number is not lost when the user taps elsewhere.
        this.getActvContact().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && this.isPlusVisible) {
                this.getIvAddCustomTag().performClick();
            }
        });
        this.getRlContactRetrievalContainer().setOnClickListener(v -> {
            // The picked contacts come back to onActivityResult with request code 300.
            this.startActivityForResult(new Intent(this, ContactPickerActivity.class), 300);
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        // Tapping a tag shows its name and number on two lines.
        this.getTvContactTagView().setOnTagClickListener((tag, position) ->
                Toast.makeText(this, ((ContactTag) tag).b + "\n" + ((ContactTag) tag).c, Toast.LENGTH_SHORT).show());
        // After a tag is deleted, the height and counter of the tag area are recomputed.
        this.getTvContactTagView().setOnTagDeleteListener((tag, position) -> this.updateTagScroll());
    }

    /**
     * Click bridge for the floating send button: calls handleFabClick(false).
     */
    public static void onFabSendClick(ShareViaSmsManualActivity activity, View view) {
        onCreate$lambda$0(activity, view);
    }

    /**
     * Bridge for the FlyRefreshLayout header button.
     */
    public static void onHeaderFabClick(ShareViaSmsManualActivity activity) {
        onCreate$lambda$1(activity);
    }

    /**
     * Bridge for header pull progress; the work is done in onCreate$lambda$2.
     */
    public static void onHeaderPull(ShareViaSmsManualActivity activity, int state, float progress) {
        onCreate$lambda$2(activity, state, progress);
    }

    // Resolves the message thread store from the application's dependency component.
    private static final MessageThreadStore messageThreadStore_delegate$lambda$0(ShareViaSmsManualActivity this$0) {
        Application application = this$0.getApplication();
        // Throws ClassCastException unless the application object is a HodHodApplication whose
        // component is an AppComponentImpl.
        return (MessageThreadStore) ((AppComponentImpl) ((HodHodApplication) application).getAppComponent()).i.get();
    }

    public static MessageThreadStore provideMessageThreadStore(ShareViaSmsManualActivity activity) {
        return messageThreadStore_delegate$lambda$0(activity);
    }

    private static final void onCreate$lambda$0(ShareViaSmsManualActivity this$0, View it) {
        this$0.handleFabClick(false);
    }

    /**
     * The tap is ignored while the header button is disabled. The animation starts only when there
     * are tags, but handleFabClick(true) runs either way, so an empty list still gets the "no
     * contact chosen" toast.
     */
    private static final void onCreate$lambda$1(ShareViaSmsManualActivity this$0) {
        if (this$0.getFlyRefreshLayout().getHeaderSendActionButton().isEnabled()) {
            List<ContactTag> tags = this$0.getTvContactTagView().getTags();
            if (!tags.isEmpty()) {
                this$0.getFlyRefreshLayout().startRefresh();
            }

            this$0.handleFabClick(true);
        }

    }

    /**
     * Maps pull progress to view properties. Example: progress 0.5 gives FAB elevation int(7.5) =
     * 7 and icon elevation 8 before ko6.i, quote scaleX 0.5 and scaleY max(1 − 0.675, 0) = 0.325.
     * scaleY reaches 0 from progress ≈ 0.74, and at progress 0 the 15 and 16 match the elevations
     * set in onCreate.
     */
    private static final void onCreate$lambda$2(ShareViaSmsManualActivity this$0, int state, float progress) {
        int fabElevation = (int) ((float) 15 * (1.0F - progress));
        ViewCompat.setElevation(this$0.getFabSendInvitation(), ko6.i(fabElevation));
        int iconElevation = (int) ((float) 16 * (1.0F - progress));
        ViewCompat.setElevation(this$0.getIvSendInvitation(), ko6.i(iconElevation));
        // While the layout reports isBlockToRefreshPaper, the quote is collapsed to scale 0
        // whatever the progress.
        if (!this$0.getFlyRefreshLayout().isBlockToRefreshPaper()) {
            this$0.getEtInvitationQuote().setScaleX((float) Math.max(1.0F - progress, 0.0D));
            this$0.getEtInvitationQuote().setScaleY((float) Math.max(1.0F - 1.35F * progress, 0.0D));
        } else {
            this$0.getEtInvitationQuote().setScaleX(0.0F);
            this$0.getEtInvitationQuote().setScaleY(0.0F);
        }

        // Layout type 1, which onCreate sets, rotates the icon up to −90°, e.g. −45° at progress
        // 0.5; type 2 rotates up to −45°. Other types leave the rotation unchanged.
        if (this$0.getFlyRefreshLayout().getLayoutType() == 1) {
            this$0.getIvSendInvitation().setRotation(-90.0F * progress);
        } else if (this$0.getFlyRefreshLayout().getLayoutType() == 2) {
            this$0.getIvSendInvitation().setRotation(-45.0F * progress);
        }

    }

    private final void setToolbarColor() {
        ThemePalette theme = ThemeRegistry.g();
        Window window = this.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        ef2.c(this);
        // The status-bar color comes from ThemeRegistry.e over palette fields a and b, the same
        // value setupSwipeBack uses as its secondary color.
        window.setStatusBarColor(ThemeRegistry.e(this, theme.a, theme.b, false));
        View decor = this.getWindow().getDecorView();
        // Palette style 2 selects one system UI visibility flag; every other style clears the
        // flags to 0.
        if (ThemeRegistry.g().d == 2) {
            decor.setSystemUiVisibility(8192);
        } else {
            decor.setSystemUiVisibility(0);
        }

    }

    /**
     * Every config field is first given a default and then overwritten. The values that take
     * effect are ThemeRegistry.g().a, the same ThemeRegistry.e color used for the status bar, 0.2, 2400 and RIGHT.
     */
    private final void setupSwipeBack() {
        SlidrConfig.Builder config = new SlidrConfig.Builder();
        config.primaryColor(-1);
        config.secondaryColor(-1);
        config.sensitivity(1.0F);
        config.velocityThreshold(5.0F);
        config.position(SlidrPosition.LEFT);
        config.primaryColor(ThemeRegistry.g().a);
        config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        config.position(SlidrPosition.RIGHT);
        config.sensitivity(0.2F);
        config.velocityThreshold(2400.0F);
        // Attached in onCreate after setTheme, so the colors read from ThemeRegistry match the
        // rest of the screen.
        com.r0adkll.slidr.Slidr.attach(this, config.build());
    }

    /**
     * The visibility change runs on the calling thread, so this must be called on the UI thread.
     * Mode 6 of ShareViaSmsRunnable then runs on a new thread.
     */
    public final void showQuote() {
        this.getEtInvitationQuote().setVisibility(View.VISIBLE);
        (new Thread(new ShareViaSmsRunnable(this, 6))).start();
    }

    /**
     * Makes the quote visible as well, then runs mode 7 on a new thread. getSomeContact calls it
     * after each batch.
     */
    public final void showToolbar() {
        this.getEtInvitationQuote().setVisibility(View.VISIBLE);
        (new Thread(new ShareViaSmsRunnable(this, 7))).start();
    }

    /**
     * Sizes the tag scroll area and its overflow counter. Example: with lineHeight 40, lineCount 2
     * and three visible lines allowed, the height becomes 80 and scrollbars fade after 1000 ms.
     * With four lines it keeps its previous height, its scrollbars stay visible and the counter is
     * shown.
     */
    public final void updateTagScroll() {
        if (this.getTvContactTagView().getTags().isEmpty()) {
            this.getSvTagView().setVisibility(View.GONE);
            this.getSvTagView().setScrollBarFadeDuration(1000);
            this.getSvTagView().setScrollbarFadingEnabled(true);
            this.getTvTagCount().setVisibility(View.GONE);
        } else {
            this.getSvTagView().setVisibility(View.VISIBLE);
            if (this.getTvContactTagView().lineCount <= this.getTvContactTagView().getMaxVisibleLines()) {
                this.getSvTagView().getLayoutParams().height = this.getTvContactTagView().lineHeight * this.getTvContactTagView().lineCount;
                this.getSvTagView().getLayoutParams().width = -1;
                this.getSvTagView().setScrollBarFadeDuration(1000);
                this.getSvTagView().setScrollbarFadingEnabled(true);
                this.getTvTagCount().setVisibility(View.GONE);
            } else {
                this.getSvTagView().setScrollBarFadeDuration(0);
                this.getSvTagView().setScrollbarFadingEnabled(false);
                this.getTvTagCount().setVisibility(View.VISIBLE);
            }
        }

        // The counter text is updated in every branch, e.g. "+5" for five tags, even when the
        // counter is hidden.
        this.getTvTagCount().setText("+" + this.getTvContactTagView().getTags().size());
    }

    /**
     * Always returns null. It runs on the UI thread from sendToTags posts, so sendQ and
     * isSendQueueRunning are touched on that thread. Any exception, including a full queue, is
     * printed and that item is dropped.
     */
    public final Uri beginSendingProcess(String message, String phone, long thread_id, int simSlot, int simId) {
        try {
            Queue<ShareSendQueueItem> queue = this.sendQ;
            ShareSendQueueItem item = new ShareSendQueueItem();
            item.a = phone;
            item.b = message;
            item.c = thread_id;
            item.d = simId;
            item.e = simSlot;
            queue.add(item);
            if (!this.isSendQueueRunning) {
                this.nextSendQueueItem();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Looks up the thread id from the mms-sms provider. It returns the first row's _id, or −1 when
     * the cursor is null or has no rows. The cursor is closed in finally on every path, while an
     * exception from query itself reaches the caller.
     */
    public final long findThreadIdFromPhoneNumber(Context context, String phone) {
        Uri.Builder builder = Uri.parse("content://mms-sms/threadID").buildUpon();
        builder.appendQueryParameter("recipient", phone);
        Cursor cursor = null;

        long threadId = -1L;

        try {
            cursor = context.getContentResolver().query(builder.build(), new String[]{"_id"}, null, null, null);
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : threadId;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * Like the other view and handler getters below, this passes the field name to iy0.H while the
     * field is still null and then returns the field.
     */
    public final AppCompatAutoCompleteTextView getActvContact() {
        AppCompatAutoCompleteTextView actvContact = this.actvContact;
        if (actvContact == null) {
            iy0.H("actvContact");
        }

        return actvContact;
    }

    public final AudioManager getAudioManager() {
        return this.audioManager;
    }

    public final ArrayList<ContactPickerItem> getContactList() {
        ArrayList<ContactPickerItem> contactList = this.contactList;
        if (contactList == null) {
            iy0.H("contactList");
        }

        return contactList;
    }

    public final ContactAutoCompleteAdapter getContactsAutoCompleteAdapter() {
        ContactAutoCompleteAdapter contactsAutoCompleteAdapter = this.contactsAutoCompleteAdapter;
        if (contactsAutoCompleteAdapter == null) {
            iy0.H("contactsAutoCompleteAdapter");
        }

        return contactsAutoCompleteAdapter;
    }

    public final SimInfoDetector getDualSimManager() {
        return this.dualSimManager;
    }

    public final DualSimHelper getDualSimManagerLollipop() {
        return this.dualSimManagerLollipop;
    }

    public final EditText getEtInvitationQuote() {
        EditText etInvitationQuote = this.etInvitationQuote;
        if (etInvitationQuote == null) {
            iy0.H("etInvitationQuote");
        }

        return etInvitationQuote;
    }

    public final FloatingActionButton getFabSendInvitation() {
        FloatingActionButton fabSendInvitation = this.fabSendInvitation;
        if (fabSendInvitation == null) {
            iy0.H("fabSendInvitation");
        }

        return fabSendInvitation;
    }

    public final FlyRefreshLayout getFlyRefreshLayout() {
        FlyRefreshLayout flyRefreshLayout = this.flyRefreshLayout;
        if (flyRefreshLayout == null) {
            iy0.H("flyRefreshLayout");
        }

        return flyRefreshLayout;
    }

    public final Handler getHandler() {
        Handler handler = this.handler;
        if (handler == null) {
            iy0.H("handler");
        }

        return handler;
    }

    public final TextWatcher getInputReceptions() {
        return this.inputReceptions;
    }

    public final ImageView getIvAddContacts() {
        ImageView ivAddContacts = this.ivAddContacts;
        if (ivAddContacts == null) {
            iy0.H("ivAddContacts");
        }

        return ivAddContacts;
    }

    public final ImageView getIvAddCustomTag() {
        ImageView ivAddCustomTag = this.ivAddCustomTag;
        if (ivAddCustomTag == null) {
            iy0.H("ivAddCustomTag");
        }

        return ivAddCustomTag;
    }

    public final ImageView getIvSendInvitation() {
        ImageView ivSendInvitation = this.ivSendInvitation;
        if (ivSendInvitation == null) {
            iy0.H("ivSendInvitation");
        }

        return ivSendInvitation;
    }

    public final LinearLayout getLlContactPickerContainer() {
        LinearLayout llContactPickerContainer = this.llContactPickerContainer;
        if (llContactPickerContainer == null) {
            iy0.H("llContactPickerContainer");
        }

        return llContactPickerContainer;
    }

    public final RelativeLayout getRlContactRetrievalContainer() {
        RelativeLayout rlContactRetrievalContainer = this.rlContactRetrievalContainer;
        if (rlContactRetrievalContainer == null) {
            iy0.H("rlContactRetrievalContainer");
        }

        return rlContactRetrievalContainer;
    }

    public final RelativeLayout getRlInvitationContainer() {
        RelativeLayout rlInvitationContainer = this.rlInvitationContainer;
        if (rlInvitationContainer == null) {
            iy0.H("rlInvitationContainer");
        }

        return rlInvitationContainer;
    }

    public final RelativeLayout getRlScrollViewContainer() {
        RelativeLayout rlScrollViewContainer = this.rlScrollViewContainer;
        if (rlScrollViewContainer == null) {
            iy0.H("rlScrollViewContainer");
        }

        return rlScrollViewContainer;
    }

    /**
     * Returns the live queue that beginSendingProcess and nextSendQueueItem share.
     */
    public final Queue<ShareSendQueueItem> getSendQ() {
        return this.sendQ;
    }

    public final int getSimNumberFirst() {
        return this.simNumberFirst;
    }

    public final int getSimNumberSecond() {
        return this.simNumberSecond;
    }

    public final ScrollView getSvBackground() {
        ScrollView svBackground = this.svBackground;
        if (svBackground == null) {
            iy0.H("svBackground");
        }

        return svBackground;
    }

    public final ScrollView getSvTagView() {
        ScrollView svTagView = this.svTagView;
        if (svTagView == null) {
            iy0.H("svTagView");
        }

        return svTagView;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            iy0.H("toolbar");
        }

        return toolbar;
    }

    public final TagView getTvContactTagView() {
        TagView tvContactTagView = this.tvContactTagView;
        if (tvContactTagView == null) {
            iy0.H("tvContactTagView");
        }

        return tvContactTagView;
    }

    public final TextView getTvTagCount() {
        TextView tvTagCount = this.tvTagCount;
        if (tvTagCount == null) {
            iy0.H("tvTagCount");
        }

        return tvTagCount;
    }

    public final SoundPool getWhooshSoundPool() {
        return this.whooshSoundPool;
    }

    public final boolean isPlusVisible() {
        return this.isPlusVisible;
    }

    public final boolean isSendQueueRunning() {
        return this.isSendQueueRunning;
    }

    /**
     * Drains the queue by mutual recursion: sendMessage calls back here after starting the
     * service, and this calls sendMessage for the next item. Example: one queued item sets the
     * flag, sends, and on the next call finds the queue empty and clears the flag.
     */
    public final void nextSendQueueItem() {
        if (!this.sendQ.isEmpty()) {
            this.isSendQueueRunning = true;
            ShareSendQueueItem item = this.sendQ.poll();
            if (item != null) {
                // ShareSendQueueItem fields map to sendMessage parameters out of order: b is the message, a the
                // phone, c the thread id, e the SIM slot and d the SIM id. This matches how
                // beginSendingProcess fills them.
                this.sendMessage(item.b, item.a, item.c, item.e, item.d, null);
            }
        } else {
            this.isSendQueueRunning = false;
        }

    }

    /**
     * Handles the picker started with request code 300; other request codes only reach the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            switch (resultCode) {
                // 0 is Activity.RESULT_CANCELED and −1 is Activity.RESULT_OK; any other result
                // code does nothing.
                case 0:
                    Toast.makeText(this, R.string.msg_no_number_chosen, Toast.LENGTH_SHORT).show();
                    return;
                case -1:
                    Object raw = null;
                    Bundle extras;
                    if (data != null && (extras = data.getExtras()) != null) {
                        raw = extras.get("INTENT_KEY_CONTACTS");
                    }

                    try {
                        // The extra is a JSON array string of objects carrying JSON_CONTACT_NAME
                        // and JSON_CONTACT_NUMBER. A malformed entry is printed and skipped on its
                        // own, while a parse failure of the whole array is printed and adds
                        // nothing.
                        JSONArray contacts = new JSONArray((String) raw);
                        int count = contacts.length();

                        for (int index = 0; index < count; ++index) {
                            try {
                                TagView tagView = this.getTvContactTagView();
                                String name = contacts.getJSONObject(index).getString("JSON_CONTACT_NAME");
                                tagView.addTag(new ContactTag(name, contacts.getJSONObject(index).getString("JSON_CONTACT_NUMBER"), ThemeRegistry.g()));
                                this.updateTagScroll();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

            }
        }

    }

    /**
     * The order matters. The toolbar and views are bound before the listeners that read them;
     * initializeContactInput needs the toolbar and scroll container set above; setTheme then tints
     * views both groups bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_share_via_sms_manual);
        this.initToolbar();
        this.setHandler(new Handler(this.getMainLooper()));
        this.audioManager = (AudioManager) this.getSystemService("audio");
        this.setIvSendInvitation(findViewById(R.id.iv_fab_send));
        this.setFabSendInvitation(findViewById(R.id.fab_send));
        this.setFlyRefreshLayout(findViewById(R.id.fly_layout));
        this.setSvBackground(findViewById(R.id.sv_bcg));
        this.setEtInvitationQuote(findViewById(R.id.tv_invitaion_text));
        this.setRlInvitationContainer(findViewById(R.id.rl_invite_container));
        this.setRlScrollViewContainer(findViewById(R.id.scroll_container));
        // The header is configured before any pull: layout type 1 selects the −90° rotation in
        // onCreate$lambda$2, and its send button starts hidden.
        this.getFlyRefreshLayout().setOnPullRefreshListener(this);
        this.getFlyRefreshLayout().setLayoutType(1);
        this.getFlyRefreshLayout().setSendIconImageView(this.getIvSendInvitation());
        this.getFlyRefreshLayout().setHeaderSendActionButton(this.getFabSendInvitation());
        this.getFlyRefreshLayout().hideSendActionButton();
        EditText etInvitationQuote = this.getEtInvitationQuote();
        Context applicationContext = this.getApplicationContext();
        int ignored = GlideImageLoader.a;
        // The starting elevations of 10, 15 and 16 are converted with TypedValue.applyDimension;
        // the pull handler later scales 15 and 16 by the pull progress.
        ViewCompat.setElevation(etInvitationQuote, (float) ((int) TypedValue.applyDimension(1, (float) 10, applicationContext.getResources().getDisplayMetrics())));
        ViewCompat.setElevation(this.getFabSendInvitation(), (float) ((int) TypedValue.applyDimension(1, (float) 15, this.getApplicationContext().getResources().getDisplayMetrics())));
        ViewCompat.setElevation(this.getIvSendInvitation(), (float) ((int) TypedValue.applyDimension(1, (float) 16, this.getApplicationContext().getResources().getDisplayMetrics())));
        // The editable default invitation text comes from a string resource with a URL argument;
        // the user may change it before sending.
        this.getEtInvitationQuote().setText(this.getString(R.string.message_hodhod_invite_alter_x, "http://myket.ir/app/ir.welratix.hodhod"));
        this.getFabSendInvitation().setSoundEffectsEnabled(false);
        this.getFabSendInvitation().setOnClickListener(v -> onFabSendClick(this, v));
        this.getFlyRefreshLayout().setOnFabClickListener(() -> onHeaderFabClick(this));
        this.getFlyRefreshLayout().setOnHeaderPullListener((state, progress) -> onHeaderPull(this, state, progress));
        this.initializeContactInput();
        this.setTheme();
        this.setupSwipeBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pool is released once and nulled so the reference is dropped.
        if (this.whooshSoundPool != null) {
            this.whooshSoundPool.release();
            this.whooshSoundPool = null;
        }
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshAnimationEnd(FlyRefreshLayout layout) {
    }

    @Override
    public void onRefresh(FlyRefreshLayout layout) {
        // The whoosh is skipped in the silent and vibrate ringer modes; with no
        // AudioManager it plays. Each refresh releases the previous SoundPool and builds a new one.
        if (this.audioManager == null || this.audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
            if (this.audioManager == null || this.audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
                // The whoosh uses the ring stream with sonification content, matching the
                // ring-volume check below.
                AudioAttributes attributes = (new AudioAttributes.Builder()).setLegacyStreamType(AudioManager.STREAM_RING).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                if (this.whooshSoundPool != null) {
                    this.whooshSoundPool.release();
                }
                this.whooshSoundPool = (new SoundPool.Builder()).setAudioAttributes(attributes).build();
                SoundPool pool = this.whooshSoundPool;
                if (pool != null) {
                    pool.load(this.getApplicationContext(), com.race604.flyrefresh.R.raw.whoosh2, 1);
                }

                pool = this.whooshSoundPool;
                if (pool != null) {
                    // Example: ring volume 5 of 7 plays at about 0.71 on both channels.
                    pool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                        // Played at the ring volume, as a fraction of its maximum.
                        float volume = this.audioManager == null ? 1f
                                : (float) this.audioManager.getStreamVolume(AudioManager.STREAM_RING) / this.audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                        soundPool.play(sampleId, volume, volume, 1, 0, 1f);
                    });
                }
            }
        }

        // The refresh is finished 700 ms after every refresh, whether or not the sound played.
        this.getHandler().postDelayed(new ShareViaSmsRunnable(this, 5), 700L);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts SendSmsService with the number, text, thread id, SIM slot and id, a try count of 1
     * and a marshalled SentSmsAnalyticEvent, then records a "shared_hodhod" event. Calling
     * nextSendQueueItem last is what continues the drain; the uri is null when called from the
     * queue.
     */
    public final void sendMessage(String message, String number, long thread_id, int simSlot, int simId, Uri uri) {
        Intent intent = new Intent(this.getApplicationContext(), SendSmsService.class);
        intent.putExtra("uri", uri);
        intent.putExtra("intent_number", number);
        intent.putExtra("message", message);
        intent.putExtra("intent_threadID", thread_id);
        intent.putExtra("sim_slot", simSlot);
        intent.putExtra("send_try_time", 1);
        intent.putExtra("sim_id", simId);
        SentSmsAnalyticEvent event = new SentSmsAnalyticEvent();
        event.newMessageFrom = "share_activity";
        event.sentMessageContentType = "text";
        intent.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(event));
        this.startService(intent);
        Bundle bundle = new Bundle();
        bundle.putString("shared_from", "default");
        bundle.putString("shared_type", "invitation");
        FirebaseAnalytics.getInstance(HodHodApplication.Companion.getInstance()).a(bundle, "shared_hodhod");
        Log.d("AnalyticsEvent", bundle.toString());
        this.nextSendQueueItem();
    }

    public final void setActvContact(AppCompatAutoCompleteTextView actvContact) {
        this.actvContact = actvContact;
    }

    public final void setAudioManager(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public final void setContactList(ArrayList<ContactPickerItem> contactList) {
        this.contactList = contactList;
    }

    public final void setContactsAutoCompleteAdapter(ContactAutoCompleteAdapter contactsAutoCompleteAdapter) {
        this.contactsAutoCompleteAdapter = contactsAutoCompleteAdapter;
    }

    public final void setDualSimManager(SimInfoDetector dualSimManager) {
        this.dualSimManager = dualSimManager;
    }

    public final void setDualSimManagerLollipop(DualSimHelper dualSimManagerLollipop) {
        this.dualSimManagerLollipop = dualSimManagerLollipop;
    }

    public final void setEtInvitationQuote(EditText etInvitationQuote) {
        this.etInvitationQuote = etInvitationQuote;
    }

    public final void setFabSendInvitation(FloatingActionButton fabSendInvitation) {
        this.fabSendInvitation = fabSendInvitation;
    }

    public final void setFlyRefreshLayout(FlyRefreshLayout flyRefreshLayout) {
        this.flyRefreshLayout = flyRefreshLayout;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setInputReceptions(TextWatcher inputReceptions) {
        this.inputReceptions = inputReceptions;
    }

    public final void setIvAddContacts(ImageView ivAddContacts) {
        this.ivAddContacts = ivAddContacts;
    }

    public final void setIvAddCustomTag(ImageView ivAddCustomTag) {
        this.ivAddCustomTag = ivAddCustomTag;
    }

    public final void setIvSendInvitation(ImageView ivSendInvitation) {
        this.ivSendInvitation = ivSendInvitation;
    }

    public final void setLlContactPickerContainer(LinearLayout llContactPickerContainer) {
        this.llContactPickerContainer = llContactPickerContainer;
    }

    /**
     * Read by handleSendButton and the input listeners to decide whether pending typed text
     * becomes a tag.
     */
    public final void setPlusVisible(boolean isPlusVisible) {
        this.isPlusVisible = isPlusVisible;
    }

    public final void setRlContactRetrievalContainer(RelativeLayout rlContactRetrievalContainer) {
        this.rlContactRetrievalContainer = rlContactRetrievalContainer;
    }

    public final void setRlInvitationContainer(RelativeLayout rlInvitationContainer) {
        this.rlInvitationContainer = rlInvitationContainer;
    }

    public final void setRlScrollViewContainer(RelativeLayout rlScrollViewContainer) {
        this.rlScrollViewContainer = rlScrollViewContainer;
    }

    public final void setSendQ(Queue<ShareSendQueueItem> sendQ) {
        this.sendQ = sendQ;
    }

    /**
     * Setting this to true from outside while the queue is idle would stop beginSendingProcess
     * from starting a drain.
     */
    public final void setSendQueueRunning(boolean isSendQueueRunning) {
        this.isSendQueueRunning = isSendQueueRunning;
    }

    public final void setSimNumberFirst(int simNumberFirst) {
        this.simNumberFirst = simNumberFirst;
    }

    public final void setSimNumberSecond(int simNumberSecond) {
        this.simNumberSecond = simNumberSecond;
    }

    public final void setSvBackground(ScrollView svBackground) {
        this.svBackground = svBackground;
    }

    public final void setSvTagView(ScrollView svTagView) {
        this.svTagView = svTagView;
    }

    /**
     * Tints the icons, FAB, header and container from the current palette. Style 2 tints only
     * ivAddCustomTag grey 700 and style 1 tints both icons grey 300; ivAddContacts is then tinted
     * with the action color in every case, which replaces the grey 300 set for style 1.
     */
    public final void setTheme() {
        ThemePalette theme = ThemeRegistry.g();
        int actionColor = theme.c;
        int themeStyle = theme.d;
        if (themeStyle == 2) {
            this.getIvAddCustomTag().setColorFilter(ContextCompat.getColor(this, R.color.md_grey_700));
        } else if (themeStyle == 1) {
            this.getIvAddContacts().setColorFilter(ContextCompat.getColor(this, R.color.md_grey_300));
            this.getIvAddCustomTag().setColorFilter(ContextCompat.getColor(this, R.color.md_grey_300));
        }

        this.getIvSendInvitation().setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        this.getIvAddContacts().setColorFilter(actionColor);
        // Also sets the status-bar color and the light or dark system UI flags.
        this.setToolbarColor();
        this.getRlInvitationContainer().setBackgroundColor(ko6.h(0.6F, ko6.o(0.2F, theme.a(this.getApplicationContext()))));
        this.getFabSendInvitation().setColorNormal(actionColor);
        this.getFabSendInvitation().setColorPressed(theme.a(this.getApplicationContext()));
        this.getFabSendInvitation().setColorRipple(ContextCompat.getColor(this.getApplicationContext(), R.color.md_grey_400_trans_a44));
        // The header uses the same palette color as the FAB pressed state.
        this.getFlyRefreshLayout().setHeaderThemeColor(theme.a(this.getApplicationContext()));
    }

    public final void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final void setTvContactTagView(TagView tvContactTagView) {
        this.tvContactTagView = tvContactTagView;
    }

    public final void setTvTagCount(TextView tvTagCount) {
        this.tvTagCount = tvTagCount;
    }

    /**
     * Replaces the reference only; the previous pool is not released here.
     */
    public final void setWhooshSoundPool(SoundPool whooshSoundPool) {
        this.whooshSoundPool = whooshSoundPool;
    }
}
