package ir.welratix.hodhod.activities;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.b.a.b.a.b_2;
import com.b.a.b.d_2;
import com.b.a.b.f.a_2;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.ContactRecord;
import ir.welratix.hodhod.adapter.ConversationAdapter;
import ir.welratix.hodhod.analytics.AnalyticsConstants;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.BackgroundConfig;
import ir.welratix.hodhod.classes.ChangeLogFormatter;
import ir.welratix.hodhod.classes.Contact;
import ir.welratix.hodhod.classes.ContactDetails;
import ir.welratix.hodhod.classes.ContactInfo;
import ir.welratix.hodhod.classes.ContactLookupResult;
import ir.welratix.hodhod.classes.ConversationItem;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.classes.SpamFilter;
import ir.welratix.hodhod.classes.Sticker;
import ir.welratix.hodhod.classes.TextSummarizer;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.CustomLinearLayoutManager;
import ir.welratix.hodhod.customViews.RoundedLetterView;
import ir.welratix.hodhod.customViews.tagview.Tag;
import ir.welratix.hodhod.customViews.tagview.TagClickListener;
import ir.welratix.hodhod.customViews.tagview.TagDeleteListener;
import ir.welratix.hodhod.customViews.tagview.TagView;
import ir.welratix.hodhod.database.DatabaseHelper;
import ir.welratix.hodhod.database.MessageStore;
import ir.welratix.hodhod.database.ScheduledMessage;
import ir.welratix.hodhod.database.SpamMessage;
import ir.welratix.hodhod.dialogs.DeletingProgressDialog;
import ir.welratix.hodhod.dialogs.FolderPickerDialog;
import ir.welratix.hodhod.dialogs.ScheduleDialog;
import ir.welratix.hodhod.dialogs.StickerPreviewDialog;
import ir.welratix.hodhod.fragments.ChatFragment;
import ir.welratix.hodhod.fragments.ContactCache;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.fragments.ContactsFragment2;
import ir.welratix.hodhod.fragments.HistoryFragment;
import ir.welratix.hodhod.fragments.StickerFragment;
import ir.welratix.hodhod.helper.AnalyticsKeys;
import ir.welratix.hodhod.helper.SmsHelper;
import ir.welratix.hodhod.helper.ThemeHelper;
import ir.welratix.hodhod.helpers.SimUtils;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.imaging.DisplayOptions;
import ir.welratix.hodhod.services.Rcvr_Delivery;
import ir.welratix.hodhod.services.Rcvr_MessageSchedule;
import ir.welratix.hodhod.services.Rcvr_Sent;
import ir.welratix.hodhod.services.Srv_Observer;
import ir.welratix.hodhod.services.Srv_SendMessege;
import ir.welratix.hodhod.settings.Preferences;
import ir.welratix.hodhod.util.ForegroundTracker;
import ir.welratix.hodhod.utils.ContactLoader;
import ir.welratix.hodhod.utils.ImageOptions;
import ir.welratix.hodhod.utils.InputUtils;
import ir.welratix.hodhod.utils.telephony.DualSimInfo;
import ir.welratix.hodhod.utils.telephony.DualSimInfoLollipop;
import ir.welratix.hodhod.utils.telephony.TelephonyInfo;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lib.dialog.core.CustomDialog;
import lib.material.dialog.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One conversation screen. It watches the input text, loads messages in the background and
 * switches between the normal, new-message and multi-select toolbars.
 *
 * Conversation screen. It is registered as the TextWatcher of ET_InputText, and it also hosts the
 * recipient tag bar, the emoji/sticker pager and the attachment preview panel.
 */
public class Act_Conversations extends AppCompatActivity implements TextWatcher {

    /**
     * Layout codes for setSendButtonLayout: 1 shows both SIM send buttons, 2 shows the main button
     * plus the second-SIM back image, and 3 shows only the main button. Most callers in this class
     * pass the bare numbers rather than these names.
     */
    static final int SEND_BUTTON_LAYOUT_DUAL_HIDE = 2;
    static final int SEND_BUTTON_LAYOUT_DUAL_SHOW = 1;
    static final int SEND_BUTTON_LAYOUT_MONO = 3;
    private static final String TAG = "Act_Conversations";
    /**
     * Null makes the send queue stop and makes a running countdown hand the send off at once.
     * NextObservQueueItem() stops dequeuing while this is null.
     */
    public static Act_Conversations mThis = null;
    /**
     * Static, so the value is shared by all instances of this activity.
     * Written only while holding SmsHelper.lock.
     */
    public static boolean OBSERVER_LISTENING = false;

    ScrollView SV_TagContainer;
    /**
     * Assigned only by SetupSwipeBack on API 14 and later; LockSwipeFinish and UnLockSwipeFinish
     * call into it under the same version check, so on older devices it stays null and is never
     * touched.
     */
    com.c.a.a.b_2 mSliderInterface;

    TextView TV_SmsCounter;
    LinearLayout PB_Load_More_Conversation;

    RoundedLetterView RLV_ContactImage_Toolbar;
    LinearLayout LL_MultiSelect;
    LinearLayout LL_NonMultiSelect;
    LinearLayout LL_MultiSelect_Toolbar;
    ToolTipRelativeLayout TTRL_Conversation;
    Toolbar MultiSelect_Toolbar, T_Normal, T_NewMessage;


    /**
     * True from the moment a ConversationLoader is started until the callback's finally block or
     * the loader's own error path resets it. The scroll listener and Init_MessageList only set it
     * while holding loadingLock's write lock and skip starting a loader while it is true.
     */
    boolean loadingInProgress = false;


    RelativeLayout RL_SwitchChat;
    RecyclerView RV_Messages;

    /**
     * Index of the sticker tab currently tinted with Items_Color, kept so the tab listener can
     * repaint that tab in the inactive colour before tinting the newly selected one.
     */
    int StickerViewPagerPosition;

    /**
     * The periodic refresh thread started by updateList; a new call interrupts the previous thread
     * first, and onDestroy interrupts it as well.
     */
    Thread listUpdate;
    TagView TAGV_Contacts;
    TextView TV_TagCounter;
    RelativeLayout RL_TagScrollContainer;
    RelativeLayout RL_AutoCompleteContainer;
    RelativeLayout RL_ContactImage_Toolbar;
    RelativeLayout RL_T_MultiSelect_Close;
    EditText ET_InputText;
    AppCompatAutoCompleteTextView ACTV_ContactsInput;
    /**
     * Autocomplete adapter built over List_Contacts; its getContact(position) turns a picked
     * suggestion into the contact used for a new recipient Tag.
     */
    ContactRecord A_Contact;

    LinearLayout LL_SendPanel;
    LinearLayout LL_PlusView;
    LinearLayout LL_StickerView;
    LinearLayout LL_Attach_PreviewPanel;
    LinearLayout LL_ToolbarContact;
    //Chat Status
    int Conv_EnterType;


    //Stickers
    Act_Conversations.ConversationPagerAdapter A_Pager_Sticker;
    ViewPager VP_stickers;
    ImageView IV_StickerPreview;
    ImageView TV_StickerPreview_Close;
    RelativeLayout RL_StickerPreview;

    //Self destruct
    ImageView IV_SelfDestructPreview;
    ImageView TV_SelfDestructPreview_Close;
    RelativeLayout RL_SelfDestructPreview;
    RelativeLayout RL_AddSticker;
    RelativeLayout RL_SetAppDefault;

    //Schedule
    ImageView IV_SchedulePreview;
    ImageView TV_SchedulePreview_Close;
    RelativeLayout RL_SchedulePreview;

    //image
    RelativeLayout RL_EmptyPreview;
    ImageView IV_AddSticker;
    ImageView IV_AddCustomTag;
    ImageView IV_ContactImage_Toolbar;

    com.danh32.fontify.TextView TV_T_ContactName;
    com.danh32.fontify.TextView TV_T_ContactNumber;
    ViewPager VP_Plus;
    ToolTip mTooltip;
    ToolTipView mTooltipView;
    //The conversation item We selected as part of search result
    long SelectedSearchID;


    /**
     * Total messages in the thread, either read from the provider's message_count column through
     * setMessgeCount(-2) or set directly after sends and deletes. checkLoadMoreU and observing()
     * compare against it to decide whether older rows remain or whether rows were added or
     * removed.
     */
    int MessageCount = 0;
    //Number of loaded conversation items
    int MappingIndex = 0;

    /**
     * Tuning values: scrollListToEndIfNeeded treats the last 4 rows as the end zone, paging trims
     * the shown list back to 1000 items, and each page asks the provider for 100 rows.
     * InitiateVariables restores these same values.
     */
    int MAX_SMS_IN_END_OF_LIST = 4;
    int MAX_VISIBLE_ITEM_CONVERSATION = 1000;
    int MAX_LIMIT_ITEM_CONVERSATION = 100;

    /**
     * Contact photo for the thread's number, filled by readIntents or changeToSimpleMode; when it
     * is null the toolbar shows the letter view instead for single-number threads.
     */
    Uri ContactImageUri;
    Uri imageUri_Local;


    // 1 -> Normal State, 2 -> Multi Selection State
    int MultiSelectStateMode = 1;

    //indicates whether all list items are selected or not
    boolean IsAllItemSelected = false;

    //IsPlusVisible indicates that input is number or not
    boolean IsPlusVisible = false;


    //Theming variables
    ThemeConfig ThemeColor;
    /**
     * Main_Color comes from the intent extras or the theme in readIntents; setItemsColor derives
     * Items_Color from it, swapping white and light greys for black or the primary colour so icons
     * stay visible on a light toolbar.
     */
    int Main_Color, Items_Color, Secondary_Color;
    ImageView IV_T_SwitchToChat, IV_T_Call, IV_T_Close, IV_T_NewMessage_Back, IV_T_Normal_Back, IV_Background, IV_T_MarkAll;
    RelativeLayout RL_T_Call, RL_T_NewMessage_Back, RL_T_Normal_Back, RL_T_GetContacts;
    TextView TV_MultiSelectItemSelectedCounter;
    ImageView Btn_SendSMS, Btn_Plus, Btn_Summarize, Btn_AddSticker, Btn_SendSMS_SIM2, Btn_SendSMS_SIM2_Back;
    /**
     * Recreated by Init_ListCallBack, loadMoreResultU and loadMoreResultD; null until the first
     * load finishes, which is why many callers check it before use.
     */
    ConversationAdapter mAA_Conversation;
    /**
     * IsSummarized marks that the input holds summarized text, so the summarize button restores
     * the pre-summary text on its next press; afterTextChanged clears it on any later edit.
     * SendButton_Enable comes from the contact lookup in Init_ListCallBack and is read by
     * check_SendButton_state.
     */
    boolean IsChangingLayout = false, IsSummarized = false, SendButton_Enable = true;


    //Message category of the contact
    int mContactCategory = 0;

    /**
     * Called from the contact info page in the plus panel; request code 6 brings the picked phone
     * contact back to onActivityResult, which appends its name and number to the input.
     */
    public ContactInfoFragment.ContactProvider IGetContact = new ContactInfoFragment.ContactProvider() {

        @Override
        public void onPickContact() {

            App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY_CONVERSATION, AnalyticsConstants.ACTION_PICK_CONTACT, AnalyticsConstants.LABEL_PICK_CONTACT);
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 6);
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

        }
    };
    /**
     * Oldest-first list shown by the adapter. Loaders and observing() replace or edit it from
     * several paths, while the bulk delete works on a copy and swaps the result in on the UI
     * thread.
     */
    ArrayList<ConversationItem> mConversations = new ArrayList<ConversationItem>();
    ArrayList<Contact> List_Contacts = new ArrayList<Contact>();
    List<Sticker> Stickers_list = new ArrayList<Sticker>();

    /**
     * Number of attachment previews (sticker, self-destruct, schedule) currently shown. The first
     * preview also reveals LL_Attach_PreviewPanel, and closing a preview while the counter is 1
     * hides the panel again.
     */
    int Attach_counter = 0;
    /**
     * IsPlusViewGone and IsStickerViewGone track the two bottom panels for toggling and for
     * onBackPressed. IsInSmiley decides whether RL_AddSticker deletes a character (emoji pages) or
     * opens the sticker screen (sticker pages).
     */
    boolean IsPlusViewGone = true, IsStickerViewGone = true, IsInSmiley = true;
    ImageView IV_AddContactsFromPhoneBook;

    //Check for Draft Processing
    boolean IsDraftProcessing = false;

    /**
     * IsDefaultApp and showDefaultRequest come from SmsHelper.checkIsDefaultApp in onResume;
     * showDefaultRequest swaps the send panel for the set-as-default panel in
     * handleDefaultReqPanel.
     */
    boolean IsDefaultApp = true, showDefaultRequest = false;

    //Deleting Item from list
    boolean IsDeleting = false;
    /**
     * Running count of items already queued for deletion; the delete worker thread raises it and
     * UI runnables read it to update the progress dialog.
     */
    int Selected_ItemIndex;

    //Dual Sim Support
    boolean IsDualSimSupported = false;
    TelephonyInfo mTelephonyInfo;

    /**
     * These are SIM slot indexes, with the first SIM at 0 and the second at 1.
     * These defaults stay in use until the detection thread overwrites them with the detector's
     * SIM numbers.
     */
    int SimNumber_1 = 0;
    int SimNumber_2 = 1;

    //boolean variable indicates that if two sims device had one sim or not.
    // In this case, send button changes to one
    boolean IsOneSimActive = false;
    /**
     * Detector objects; the thread in Init_DualSIMState creates only one of them, chosen by API
     * level, and copies its SIM numbers into SimNumber_1 and SimNumber_2.
     */
    DualSimInfo mDualSimInfo;
    DualSimInfoLollipop mDualSimInfoLollipop;


    /**
     * Set when a schedule is picked. BeginSendingProcess then writes DatePickerTime into the
     * message style and SendMessage books an alarm instead of starting the send service;
     * SendMessage resets both afterwards, so a schedule covers a single message.
     */
    boolean IsSchedualedForSending = false;

    /**
     * Guards the check-and-set of loadingInProgress. Callers use tryLock, so a scroll event that
     * arrives while another caller holds the lock is dropped instead of waiting on the UI thread.
     */
    ReadWriteLock loadingLock = new ReentrantReadWriteLock();

    ReadWriteLock refreshingListLock = new ReentrantReadWriteLock();
    boolean refreshingListInProgress = false;

    /**
     * Sleeps before sending the first message of a new conversation; Init_ListCallBack interrupts
     * it one second after the list has loaded, which ends the wait early so the send follows the
     * rebuilt screen.
     */
    Thread Tr_SendMessageOnNewMessage;

    /**
     * Interrupted by the list callbacks, which cuts the detector's one-second pause short once
     * messages are on screen.
     */
    Thread Tr_DualSimDetect;
    /**
     * Writes the number of selected messages, followed by a fixed Persian phrase, into the
     * multi-select toolbar counter.
     */
    ConversationAdapter.SelectionItemsListener ISelectionItems = new ConversationAdapter.SelectionItemsListener() {
        @Override
        public void onItemsSelected(int ItemSelected) {
            TV_MultiSelectItemSelectedCounter.setText(ItemSelected + " آیتم انتخاب شد");
        }
    };
    /**
     * Loop condition of the thread started by updateList; onResume sets it and onPause clears it,
     * so the thread stops after its next wake-up.
     */
    boolean UpdateList = false;
    ConversationPagerAdapter2 A_Pager_Plus;

    //Store Summarized text - store Original Text
    String OriginalText = "";
    /**
     * OriginalText keeps the pre-summary input so the summarize button can bring it back;
     * DefaultText prefills the input from share, send-to and forward intents.
     */
    String SummarizedText = "";
    String DefaultText = "";

    /**
     * Holds one number or several joined by ';'; a ';' makes the toolbar title and the contact
     * click handler switch to their multi-recipient forms.
     */
    String Contact_Number = "";
    String Contact_Name = "";

    //Thread body passed in the intent, used to look up the contact
    String ThreadBodyFromIntent = null;
    /**
     * Filled from a type-3 (draft) row met while reading the thread, together with DraftID;
     * SetDraftToEditText puts it into the input and deleteDraftFromDataBase removes that row.
     */
    String DraftMessage = "";

    String Uri_ImageContact = "";
    String Uri_ImageOwner = "";

    /**
     * Image URL of the pending sticker; when non-empty it adds a '#st:' style to the outgoing text
     * and to the text the SMS counter measures.
     */
    String SM_Sticker_Link = "";
    String SM_Schedule_Time = "";
    String SM_SelfDestruct_Time = "";
    String SM_BubbleColor_Color = "";
    String SM_Post = "";
    /**
     * -1 marks an unset thread, picked time or draft.
     * -1 when no thread is known. The value is placed directly into the SMS query selections.
     * Thread_ID must match an incoming update's thread for UpdateScheduleItemList to act on it. -1
     * is also the value InitiateVariables restores.
     */
    long Thread_ID = -1;
    /**
     * Schedule time in epoch milliseconds, read back from the 'Date_Picker' preference whenever a
     * ScheduleDialog closes; SendMessage only books an alarm when it is positive and later than
     * now.
     */
    long DatePickerTime = -1;
    long DraftID = -1;
    //Receives text to append to the input
    BroadcastReceiver BR_TextBank;
    //Schedule
    public ContactInfoFragment.ScheduleSetter ISetSchedule = new ContactInfoFragment.ScheduleSetter() {

        // Shows the schedule preview before opening the dialog, so the attachment panel is already
        // visible behind it; this flow hides the dialog's header, while the preview's own click
        // handler hides its options part instead.
        @Override
        public void onSetSchedule() {

            App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY_CONVERSATION, AnalyticsConstants.ACTION_SET_SCHEDULE, AnalyticsConstants.LABEL_SET_SCHEDULE);
            IsSchedualedForSending = true;

            // The preview is counted only when it was hidden, so picking a schedule twice does not
            // inflate Attach_counter.
            if (RL_SchedulePreview.getVisibility() == View.GONE)
                Attach_counter++;
            // With another preview already open the panel is visible, so only this preview needs
            // showing; the first preview also has to reveal the panel itself.
            if (Attach_counter > 1)
                RL_SchedulePreview.setVisibility(View.VISIBLE);
            else {
                LL_Attach_PreviewPanel.setVisibility(View.VISIBLE);
                RL_SchedulePreview.setVisibility(View.VISIBLE);
            }

            final Dialog mDialog = new ScheduleDialog(Act_Conversations.this);
            mDialog.show();

            if (mDialog != null) {
                ((ScheduleDialog) mDialog).headerView.setVisibility(View.GONE);
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // ScheduleDialog reports its choice through the default SharedPreferences
                        // under 'Date_Picker'; the value is consumed and reset to -1, so a later
                        // dialog closed without a choice yields -1 instead of this time.
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        DatePickerTime = settings.getLong("Date_Picker", -1);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putLong("Date_Picker", -1);
                        editor.commit();
                    }
                });
            }

        }
    };
    SmartTabLayout STL_StickerTab;
    ProgressBarCircularIndeterminate PB_Conv_Loading;

    /**
     * One-page adapter for the plus panel. The ContactInfoFragment is created on the first request
     * and returned again for later ones, carrying this activity's schedule and contact-pick
     * callbacks.
     */
    public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter {
        ContactInfoFragment fragment;
        private String[] titles = new String[1];


        public ConversationPagerAdapter2(FragmentManager fm) {
            super(fm);
            titles[0] = "1";

        }

        @Override
        protected Fragment createItem(int position) {

            if (fragment == null) {
                fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
            }
            titles[position] = "1";
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }

        @Override
        public int getCount() {
            // titles has a single entry, so the pager always has exactly one page and createItem
            // is only asked for position 0.
            return titles.length;
        }
    }

    /**
     * This holds the values of one outgoing message while it waits in sendQ.
     * Being an inner, non-static class, each PendingMessage needs an Act_Conversations instance to
     * exist.
     * Arguments are stored as given; none is checked.
     */
    public class PendingMessage {
        /**
         * BeginSendingProcess fills the slots, in order, with the number, the formatted message
         * text, the thread id, the SIM index, the SIM number and IsOneSimActive. NextSendQueueItem
         * reads address2 as the body of the placeholder row and type as the SIM slot it resolves
         * for that row.
         */
        String address;
        String address2;
        long timestamp;
        int type;
        int status;
        boolean read;
        ConversationQuery attachment;

        public PendingMessage(String Address1, String Address2, long timestamp, int int_type, int Status, boolean read, ConversationQuery Attachment) {

            this.address = Address1;
            this.address2 = Address2;
            this.timestamp = timestamp;
            this.type = int_type;
            this.status = Status;
            this.read = read;
            this.attachment = Attachment;


        }
    }

    /**
     * The queue has a fixed capacity of 100. Through the Queue interface, add throws when the
     * queue is full, while offer returns false.
     * Holds at most 100 pending sends. add() throws once the queue is full, and
     * BeginSendingProcess catches that, so the extra message is not queued.
     */
    Queue<PendingMessage> sendQ = new ArrayBlockingQueue<PendingMessage>(100);
    /**
     * True while an item is being sent. BeginSendingProcess only calls NextSendQueueItem when it
     * is false, and NextSendQueueItem clears it when it finds the queue empty or mThis null.
     */
    boolean IsSendQueueRunning = false;


    /**
     * Holds up to 10 pending count queries. observing() drops a new one when the queue is full,
     * and each query's callback polls the next one, so the queries run one after another.
     */
    Queue<ConversationQuery> ObservQ = new ArrayBlockingQueue<ConversationQuery>(10);
    boolean IsObservQueueRunning = false;


    /**
     * Looks the preview layout up again because InitiateVariables may have nulled the field, then
     * stores the sticker image URL that HandleSendButton and getAbsoluteInputText append as a
     * '#st:' style.
     */
    public StickerFragment.StickerInsertListener StickerInserter = new StickerFragment.StickerInsertListener() {
        @Override
        public void onStickerInserted(Sticker sticker, int index) {
            RL_StickerPreview = (RelativeLayout) findViewById(R.id.rl_sticker_preview);
            SM_Sticker_Link = "" + sticker.getImageUrl(index);

            // Same counting rule as the schedule preview; in addition the first attachment
            // switches a device with two active SIMs to layout 1, so both SIM send buttons appear
            // even while the text field is empty.
            if (RL_StickerPreview.getVisibility() == View.GONE)
                Attach_counter++;
            if (Attach_counter > 1)
                RL_StickerPreview.setVisibility(View.VISIBLE);
            else {
                LL_Attach_PreviewPanel.setVisibility(View.VISIBLE);
                RL_StickerPreview.setVisibility(View.VISIBLE);
                if (IsDualSimSupported && !IsOneSimActive)
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_SHOW);
            }

            // Retries loading the preview a limited number of times on failure or cancel
            ImageLoader.getInstance().displayImage(SM_Sticker_Link, IV_StickerPreview, ImageOptions.getDisplayOptions(), new ImageLoadingListener() {
                // The retry counter lives in this listener, and the same listener is passed back
                // to displayImage, so failures and cancellations share one budget: the first
                // attempt plus 9 retries, after which the preview is left as it is.
                final int MAX_RETRIES = 10;
                int retryCount = 0;

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    retryCount++;
                    if (retryCount < MAX_RETRIES)
                        ImageLoader.getInstance().displayImage(SM_Sticker_Link, IV_StickerPreview, ImageOptions.getDisplayOptions(), this);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    retryCount++;
                    if (retryCount < MAX_RETRIES)
                        ImageLoader.getInstance().displayImage(SM_Sticker_Link, IV_StickerPreview, ImageOptions.getDisplayOptions(), this);
                }
            });
        }
    };

    public ChatFragment.OnEmojiSelectedListener newEmoji = new ChatFragment.OnEmojiSelectedListener() {
        @Override
        public void onEmojiSelected(String emotIcon) {
            Input(ET_InputText, emotIcon);
        }
    };
    /**
     * IAddEmoji and IEmoji_Recent are the listeners handed to ConversationPagerAdapter in
     * Init_StickerView; both insert the emoji at the cursor through Input, replacing any selected
     * text.
     */
    ChatFragment.OnEmojiSelectedListener IAddEmoji = new ChatFragment.OnEmojiSelectedListener() {
        @Override
        public void onEmojiSelected(String emot) {
            Input(ET_InputText, emot);
        }
    };
    HistoryFragment.OnRecentEmojiSelectedListener IEmoji_Recent = new HistoryFragment.OnRecentEmojiSelectedListener() {
        @Override
        public void onRecentEmojiSelected(String emot) {
            Input(ET_InputText, emot);
        }
    };

    // interface to call from custom adapter
    public ConversationAdapter.ConversationSwitchListener mSwitchStateListener = new ConversationAdapter.ConversationSwitchListener() {
        @Override
        public void onSwitchState(int ConvState) {

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);

            // State 1 only hides the check boxes and restores the send panel; the toolbars are put
            // back by SwitchSelectStateToNormal, not here. State 2 shows the multi-select toolbar,
            // hides the normal items and the send panel, and turns on check boxes.
            if (ConvState == 1) {//Normal Mode

                mAA_Conversation.showCheckBoxes = false;
                mAA_Conversation.selectedCount = 0;
                LL_SendPanel.setVisibility(View.VISIBLE);

            } else if (ConvState == 2) //Multi Selection State
            {
                MultiSelect_Toolbar.setVisibility(View.VISIBLE);
                LL_NonMultiSelect.setVisibility(View.GONE);
                LL_MultiSelect_Toolbar.setVisibility(View.VISIBLE);
                mAA_Conversation.showCheckBoxes = true;  // Displays checkboxes
                LL_SendPanel.setVisibility(View.GONE);
            }
            // Any other state value leaves the views alone but is still stored, and onBackPressed
            // answers such a value by finishing the activity.
            MultiSelectStateMode = ConvState;

        }
    };

    /**
     * Decides whether the contact field holds something that can be added as a raw number: first
     * character '+' or a digit, at least 3 characters, and only digits after the first. For
     * example '+98912' passes, while '12a' and '09' do not.
     */
    TextWatcher InputReceptions = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (ACTV_ContactsInput.getText().toString().length() != 0) {

                IsPlusVisible = true;

                if (!(ACTV_ContactsInput.getText().charAt(0) == '+') &&
                        !(Character.isDigit(ACTV_ContactsInput.getText().charAt(0)))) {  //Its not a phone number
                    IsPlusVisible = false;

                } else {
                    IsPlusVisible = true;
                }

                if (ACTV_ContactsInput.getText().length() < 3)//cannot be a true phone number
                    IsPlusVisible = false;

                for (int i = 1; i < ACTV_ContactsInput.getText().length(); i++) // starts from 1, because we wanna ignore the first Digit for plus checking
                {

                    if (!(Character.isDigit(ACTV_ContactsInput.getText().charAt(i)))) //Its not a phone number
                    {
                        IsPlusVisible = false;  // GiveUp the effort
                        break;

                    }


                }

            } else {
                IsPlusVisible = false;  //Nothing was typed
            }


            // A recognised number shows the add-tag button; otherwise that button is made
            // invisible and the phone-book button shown. This method never hides the phone-book
            // button.
            if (IsPlusVisible) {
                IV_AddCustomTag.setVisibility(View.VISIBLE);

            } else {

                IV_AddCustomTag.setVisibility(View.INVISIBLE);
                IV_AddContactsFromPhoneBook.setVisibility(View.VISIBLE);

            }
        }
    };


    /**
     * Pages only when a drag starts. Reaching the top asks for 100 older rows starting at offset
     * MappingIndex; reaching the bottom after rows were trimmed away asks for the newer rows just
     * below the loaded window.
     */
    RecyclerView.OnScrollListener RVScrollListener_Messages = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);
            // tryLock rather than lock: a drag that finds the lock held or a load already running
            // is simply ignored, and the lock is released on both branches.
            boolean lastResult = loadingLock.writeLock().tryLock();
            if (lastResult && !loadingInProgress) {
                try {
                    loadingInProgress = true;
                    boolean loading = false;

                    // entry type 3 does not page the conversation list
                    if ((newState == RecyclerView.SCROLL_STATE_DRAGGING) && Conv_EnterType != 3) {
                        LinearLayoutManager lm = (LinearLayoutManager) RV_Messages.getLayoutManager();
                        int firstOfList = lm.findFirstVisibleItemPosition();
                        int lastOfList = lm.findLastVisibleItemPosition();

                        // Example: with MessageCount 250 and MappingIndex 100, this requests
                        // offset 100 and 100 rows, that is the 101st to 200th newest messages,
                        // delivered to loadMoreResultU.
                        if (firstOfList == 0 && checkLoadMoreU()) {
                            PB_Load_More_Conversation.setVisibility(View.VISIBLE);
                            Act_Conversations.ConversationLoader sll = new Act_Conversations.ConversationLoader(Act_Conversations.class, Act_Conversations.this, "loadMoreResultU", MappingIndex, MAX_LIMIT_ITEM_CONVERSATION);
                            Thread llThread1 = new Thread(sll);
                            llThread1.start();
                            loading = true;
                        }

                        if (lastOfList == (mConversations.size() - 1) && checkLoadMoreD()) {
                            PB_Load_More_Conversation.setVisibility(View.VISIBLE);
                            // MappingIndex minus the list size is the number of newer rows not
                            // loaded. Example: MappingIndex 1200 with 1000 loaded gives newStart
                            // 100, so rows 100 to 199 newest-first are requested; MappingIndex
                            // 1050 gives -50, and the request becomes offset 0 with 50 rows.
                            int newStart = MappingIndex - (mConversations.size() + MAX_LIMIT_ITEM_CONVERSATION);
                            Act_Conversations.ConversationLoader sll = null;
                            if (newStart < 0) {
                                sll = new Act_Conversations.ConversationLoader(Act_Conversations.class, Act_Conversations.this, "loadMoreResultD", 0, MappingIndex - mConversations.size());
                            } else {
                                sll = new Act_Conversations.ConversationLoader(Act_Conversations.class, Act_Conversations.this, "loadMoreResultD", newStart, MAX_LIMIT_ITEM_CONVERSATION);
                            }
                            Thread llThread1 = new Thread(sll);
                            llThread1.start();
                            loading = true;
                        }

                    }

                    // loadingInProgress stays true only if a loader was actually started; that
                    // loader's callback clears it when done.
                    loadingInProgress = loading;
                } finally {
                    loadingLock.writeLock().unlock();
                }

            } else if (lastResult) {
                loadingLock.writeLock().unlock();
            }
        }

    };
    /**
     * Calls scrollListToEndIfNeeded each time setKeyboardListener reports the keyboard opening; a
     * report of closing does nothing.
     */
    ResultCallback KeyboardOpenListener = new ResultCallback() {
        @Override
        public void onResult(boolean open) {
            if (open) {
                scrollListToEndIfNeeded();
            }
        }
    };

    /**
     * Single-method callback; setKeyboardListener calls it with true when the soft keyboard
     * appears and false when it goes away, only on changes.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }


    CustomLinearLayoutManager.OnOverScrolledListener mOnOverScrolledListener = new CustomLinearLayoutManager.OnOverScrolledListener() {
        @Override
        public void onOverScrollStart() {
        }

        @Override
        public void onOverScrollEnd() {
            // When the custom layout manager reports the end of an over-scroll, the thread's
            // unread inbox rows are marked read and seen.
            UpdateSeen();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout inflation and setup are posted 200 ms later, while setStatusbarColor runs at
        // once, so code placed after the post in this method cannot use the views. A failing
        // generateActivity gets one retry a second later, and a failure of that retry is
        // swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setContentView(R.layout.act_conversation);
                InitiateVariables();
                readIntents();
                try {
                    generateActivity();
                } catch (Exception e) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                generateActivity();
                            } catch (Exception e1) {
                            }
                        }
                    }, 1000);
                }
            }
        }, 200);
        setStatusbarColor();
    }

    private void setStatusbarColor() {
        // Reads the launching intent's extras; when present they can carry conversation colours
        // that override the theme's main and secondary colours.
        Bundle savedInstanceState = getIntent().getExtras();

        if (savedInstanceState == null) {
            ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
            Main_Color = themeConfig.getMainColor();
            Secondary_Color = themeConfig.getSecondaryColor() ;
        } else {
            ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
            if (themeConfig.getColorIndex() != -1) {
                Main_Color = savedInstanceState.getInt("conversation_color_index", themeConfig.getColorIndex());
                Secondary_Color = savedInstanceState.getInt("conversation_secondary_color_index", themeConfig.getSecondaryColor());
            } else {
                Main_Color = savedInstanceState.getInt("conversation_color_index", ThemeManager.DEFAULT_MAIN_COLOR);
                Secondary_Color = savedInstanceState.getInt("conversation_secondary_color_index", ThemeManager.DEFAULT_SECONDARY_COLOR);
            }
        }
        // Status-bar colouring needs API 21, and setStatusBarColor only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added and the translucent flag cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.applyStatusBarStyle(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(Main_Color,Secondary_Color, this));
        }
    }

    public void generateActivity() {
        // Every view field is looked up again here, because InitiateVariables nulls them and this
        // method is rerun by onCreate, onNewIntent, forwarding and changeToSimpleMode.
        RL_ContactImage_Toolbar = (RelativeLayout) findViewById(R.id.rl_contact_image_in_toolbar);
        RL_T_MultiSelect_Close = (RelativeLayout) findViewById(R.id.rl_t_multiselect_close);
        RL_AddSticker = (RelativeLayout) findViewById(R.id.rl_add_sticker);
        RL_StickerPreview = (RelativeLayout) findViewById(R.id.rl_sticker_preview);
        RL_TagScrollContainer = (RelativeLayout) findViewById(R.id.scroll_container);
        RL_AutoCompleteContainer = (RelativeLayout) findViewById(R.id.autocomplete_container);
        RL_T_Normal_Back = (RelativeLayout) findViewById(R.id.rl_back);
        RL_T_NewMessage_Back = (RelativeLayout) findViewById(R.id.rl_back_new);
        RL_T_GetContacts = (RelativeLayout) findViewById(R.id.rl_getContacts);
        RL_SelfDestructPreview = (RelativeLayout) findViewById(R.id.rl_self_destruct_preview);
        RL_SchedulePreview = (RelativeLayout) findViewById(R.id.rl_schedule_preview);
        LL_ToolbarContact = (LinearLayout) findViewById(R.id.ll_toolbar_contact);
        LL_SendPanel = (LinearLayout) findViewById(R.id.panel);
        LL_StickerView = (LinearLayout) findViewById(R.id.ll_sticker_view);
        LL_Attach_PreviewPanel = (LinearLayout) findViewById(R.id.ll_attach_part);
        LL_PlusView = (LinearLayout) findViewById(R.id.plus_view);

        IV_StickerPreview = (ImageView) findViewById(R.id.iv_sticker_preview);
        IV_AddCustomTag = (ImageView) findViewById(R.id.iv_add_custom_tag);
        IV_AddContactsFromPhoneBook = (ImageView) findViewById(R.id.iv_getContacts);
        IV_T_Normal_Back = (ImageView) findViewById(R.id.iv_back);
        IV_T_SwitchToChat = (ImageView) findViewById(R.id.iv_hod_chat);
        IV_T_NewMessage_Back = (ImageView) findViewById(R.id.iv_back_new);
        IV_SelfDestructPreview = (ImageView) findViewById(R.id.iv_self_destruct_preview);
        IV_SchedulePreview = (ImageView) findViewById(R.id.iv_schedule_preview);
        IV_Background = (ImageView) findViewById(R.id.root_back);
        IV_AddSticker = (ImageView) findViewById(R.id.iv_add_sticker);
        Btn_SendSMS = (ImageView) findViewById(R.id.btn_send_sms);
        Btn_SendSMS_SIM2 = (ImageView) findViewById(R.id.btn_send_sms_sim_2);
        Btn_SendSMS_SIM2_Back = (ImageView) findViewById(R.id.btn_send_sms_second);
        Btn_AddSticker = (ImageView) findViewById(R.id.btn_insert_sticker);
        Btn_Plus = (ImageView) findViewById(R.id.btn_insert);
        Btn_Summarize = (ImageView) findViewById(R.id.btn_summarize);
        TV_SmsCounter = (TextView) findViewById(R.id.tv_message_count);
        TV_StickerPreview_Close = (ImageView) findViewById(R.id.iv_sticker_attach_close);
        TV_TagCounter = (TextView) findViewById(R.id.tv_tag_counter);
        TV_SelfDestructPreview_Close = (ImageView) findViewById(R.id.iv_self_destruct_attach_close);
        TV_SchedulePreview_Close = (ImageView) findViewById(R.id.iv_schedule_setting);
        TV_MultiSelectItemSelectedCounter = (TextView) findViewById(R.id.tv_multi_counter);

        PB_Conv_Loading = (ProgressBarCircularIndeterminate) findViewById(R.id.pb_conv_loading);
        PB_Load_More_Conversation = (LinearLayout) findViewById(R.id.pb_load_more_conversation);
        RLV_ContactImage_Toolbar = (RoundedLetterView) findViewById(R.id.rlv_contact_letterview_in_toolbar);
        IV_ContactImage_Toolbar = (ImageView) findViewById(R.id.riv_contact_picture_in_toolbar);
        VP_stickers = (ViewPager) findViewById(R.id.vp_sticker);
        VP_Plus = (ViewPager) findViewById(R.id.vp_plusview);
        T_Normal = (Toolbar) findViewById(R.id.conv_toolbar);
        T_NewMessage = (Toolbar) findViewById(R.id.new_message_toolbar);

        RV_Messages = (RecyclerView) findViewById(R.id.rv_conversation_simple);
        ET_InputText = (EditText) findViewById(R.id.et_input_text);
        STL_StickerTab = (SmartTabLayout) findViewById(R.id.viewpagertab_sticker);
        TTRL_Conversation = (ToolTipRelativeLayout) findViewById(R.id.ttrl_conversation);

        // Order matters: Init_General installs the layout manager before Init_ConversationType may
        // start the list loader; Init_Toolbar finds the toolbar icons that setTheme's ColorToolbar
        // colours; setTheme also needs Items_Color from readIntents. Init_SendEditText sets any
        // prefilled text before registering the text watcher.
        Init_General();
        Init_DualSIMState();
        Init_SendEditText();
        Init_ConversationType();
        Init_Toolbar();
        Init_StickerView();
        Init_PlusView();
        setTheme();
        SetupSendPanelListeners();
        SetupSwipeBack();
        UpdateSeen();
    }

    private void Init_DualSIMState() {
        Tr_DualSimDetect = new Thread(new Runnable() {
            @Override
            public void run() {
                // Before API 22 the older detector is used, from API 22 the Lollipop one. The
                // fields are written on this worker thread and read later on the UI thread.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    mDualSimInfo = new DualSimInfo(getApplicationContext());
                    IsDualSimSupported = mDualSimInfo.isDualSimSupported();
                    IsOneSimActive = mDualSimInfo.isOneSimActive();
                    SimNumber_1 = mDualSimInfo.simNumber1;
                    SimNumber_2 = mDualSimInfo.simNumber2;
                    try {
                        // The pause ends early when a list callback interrupts this thread; either
                        // way the send button layout is chosen afterwards on the UI thread.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both SIMs active: layout 2 with empty input, layout 1 with text.
                            // Anything else, including a detector that reports itself unavailable,
                            // gets the single-button layout 3.
                            if (mDualSimInfo.isAvailable()) {
                                if (IsDualSimSupported) {
                                    if (mDualSimInfo.isSim1Active() && mDualSimInfo.isSim2Active()) {
                                        if (ET_InputText.getText().toString().isEmpty()) {
                                            setSendButtonLayout(2);
                                        } else setSendButtonLayout(1);
                                    } else {
                                        setSendButtonLayout(3);
                                    }
                                } else {
                                    setSendButtonLayout(3);
                                }
                            } else {
                                setSendButtonLayout(3);
                            }
                            // Skipped when the adapter has not been created yet because the
                            // messages are still loading.
                            if (mAA_Conversation != null)
                                mAA_Conversation.setDualSimSupported(IsDualSimSupported);
                        }
                    });
                } else {
                    mDualSimInfoLollipop = new DualSimInfoLollipop(getApplicationContext());
                    IsDualSimSupported = mDualSimInfoLollipop.isDualSimSupported();
                    IsOneSimActive = mDualSimInfoLollipop.isOneSimActive();
                    SimNumber_1 = mDualSimInfoLollipop.getSimNumber1();
                    SimNumber_2 = mDualSimInfoLollipop.getSimNumber2();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDualSimInfoLollipop.isAvailable()) {
                                if (IsDualSimSupported) {
                                    if (mDualSimInfoLollipop.isSim1Active() && mDualSimInfoLollipop.isSim2Active()) {
                                        if (ET_InputText.getText().toString().isEmpty()) {
                                            setSendButtonLayout(2);
                                        } else setSendButtonLayout(1);
                                    } else {
                                        setSendButtonLayout(3);
                                    }
                                } else {
                                    setSendButtonLayout(3);
                                }
                            } else {
                                setSendButtonLayout(3);
                            }
                            if (mAA_Conversation != null)
                                mAA_Conversation.setDualSimSupported(IsDualSimSupported);
                        }
                    });
                }
            }
        });
        Tr_DualSimDetect.start();
    }

    private void Init_General() {

        ThemeColor = ThemeManager.getCurrentTheme();
        DisplayOptions.init(getApplicationContext());
        setKeyboardListener(KeyboardOpenListener);


        RV_Messages.setHasFixedSize(true);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        // Stacking from the end keeps the last item, the newest message, at the bottom when the
        // list is shorter than the screen.
        manager.setStackFromEnd(true);
        manager.setOnOverScrolledListener(mOnOverScrolledListener);
        RV_Messages.setLayoutManager(manager);
        RV_Messages.setItemAnimator(new DefaultItemAnimator());

        RL_SetAppDefault = (RelativeLayout) findViewById(R.id.rl_default_sms_panel);
        // The default-SMS panel may be absent from the layout, so its click listener is attached
        // only when it is found.
        if (RL_SetAppDefault != null) {
            RL_SetAppDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatusBarHelper.requestDefaultSmsApp(Act_Conversations.this, false);
                }
            });
        }
    }

    private void Init_ConversationType() {

        // Types 0 and 3 open an existing thread with the normal toolbar and start loading; type 1
        // builds the new-message screen with recipient tags. Other values take neither branch and
        // only get the input typeface below.
        if (Conv_EnterType == 0 || Conv_EnterType == 3) {
            T_Normal.setVisibility(View.VISIBLE);
            T_NewMessage.setVisibility(View.GONE);
            Init_MessageList();
            App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY_CONVERSATION, AnalyticsConstants.ACTION_OPEN_CONVERSATION, AnalyticsConstants.LABEL_OPEN_CONVERSATION);
        } else if (Conv_EnterType == 1) {
            T_Normal.setVisibility(View.GONE);
            T_NewMessage.setVisibility(View.VISIBLE);

            ACTV_ContactsInput = (AppCompatAutoCompleteTextView) findViewById(R.id.actv_input_contacts);
            ACTV_ContactsInput.setTypeface(App_HodHod.AppFonts.typeface);
            TAGV_Contacts = (TagView) findViewById(R.id.tagview);
            SV_TagContainer = (ScrollView) findViewById(R.id.tag_container);

            Init_TagView();
            // A number handed in by a send-to intent becomes the first recipient tag; when no
            // contact matches, the number itself is used as the name.
            if (Contact_Number != null && Contact_Number.trim().length() > 0) {
                StatusBarHelper.loadContacts(getContentResolver());
                ContactInfo contactInfo = StatusBarHelper.findContact(ThreadBodyFromIntent, Contact_Number);
                if (contactInfo == null) Contact_Name = Contact_Number;
                else if (contactInfo.getName() != null && contactInfo.getName().trim().length() > 0) {
                    Contact_Name = contactInfo.getName();
                }
                // The tag is added one second later on the UI thread. Afterwards Contact_Number
                // and Contact_Name are null, so HandleSendButton's existing-thread branch no
                // longer matches and the tags supply the recipients.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {

                        }
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Tag tag = new Tag(-1, Contact_Name, Contact_Number, ThemeColor);
                                if (TAGV_Contacts.addTag(tag)) ACTV_ContactsInput.setText("");
                                UpdateTagScroll();
                                Contact_Number = null;
                                Contact_Name = null;
                            }
                        });
                    }

                }).start();
                // Simulate a tap so the message field takes focus
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ET_InputText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                        ET_InputText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                    }
                }, 200);
            } else {
                // With no number yet the empty list is hidden and the contact field takes the
                // focus instead of the message field.
                RV_Messages.setVisibility(View.GONE);
                // Simulate a tap so the contact input takes focus
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ACTV_ContactsInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                        ACTV_ContactsInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                    }
                }, 200);
            }
            App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY_CONVERSATION, AnalyticsConstants.ACTION_NEW_MESSAGE, AnalyticsConstants.LABEL_NEW_MESSAGE);
        }
        ET_InputText.setTypeface(App_HodHod.AppFonts.typeface);
    }

    private void Init_SendEditText() {
        float fontScale = 1;

        // Prefill happens before this activity is registered as text watcher a few steps below, so
        // the prefilled text does not run afterTextChanged.
        if (DefaultText != null && DefaultText.length() != 0) {
            ET_InputText.setText(DefaultText);
        }

        if (PB_Conv_Loading != null) {
            PB_Conv_Loading.setVisibility(View.GONE);
        }

        ET_InputText.addTextChangedListener(this);
        // The font_size preference stores Persian labels; the five known labels map to scales 1.6,
        // 1.4, 1.2, 1.0 and 0.9, and any other value keeps 1. The scale multiplies
        // Preferences.Defaults.textSize, so 1.2 on a base of 16 gives 19.2 sp.
        if (Preferences.getString("font_size", "معمولی").equals("خیلی خیلی بزرگ")) {
            fontScale = 1.6f;
        } else if (Preferences.getString("font_size", "معمولی").equals("خیلی بزرگ")) {
            fontScale = 1.4f;
        } else if (Preferences.getString("font_size", "معمولی").equals("بزرگ")) {
            fontScale = 1.2f;
        } else if (Preferences.getString("font_size", "معمولی").equals("معمولی")) {
            fontScale = 1.0f;
        } else if (Preferences.getString("font_size", "معمولی").equals("کوچک")) {
            fontScale = .9f;
        }

        ET_InputText.setTextSize(fontScale * Preferences.Defaults.textSize);

        // Tapping the input closes the sticker and plus panels and re-enables swipe-back;
        // returning false lets the EditText still handle the touch and show the keyboard.
        ET_InputText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LL_StickerView.setVisibility(View.GONE);
                    UnLockSwipeFinish();
                    IsStickerViewGone = true;
                    LL_PlusView.setVisibility(View.GONE);
                    IsPlusViewGone = true;
                }
                return false;
            }
        });
    }

    private void Init_PlusView() {
        A_Pager_Plus = new ConversationPagerAdapter2(getSupportFragmentManager());

        VP_Plus.setOffscreenPageLimit(3);
        VP_Plus.setAdapter(A_Pager_Plus);

        // Closing the sticker preview clears the link, so getAbsoluteInputText and
        // HandleSendButton stop adding the sticker style, and returns a device with two active
        // SIMs to layout 2.
        TV_StickerPreview_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SM_Sticker_Link = "";
                if (Attach_counter == 1) {
                    RL_StickerPreview.setVisibility(View.GONE);
                    LL_Attach_PreviewPanel.setVisibility(View.GONE);
                } else {
                    RL_StickerPreview.setVisibility(View.GONE);
                }

                if (IsDualSimSupported && !IsOneSimActive) {
                    setSendButtonLayout(2);
                }

                // The counter is decremented after the check, so a value of 1 above means this was
                // the last open preview and the panel had to be hidden.
                Attach_counter--;
            }
        });

        IV_StickerPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StickerPreviewDialog(Act_Conversations.this, SM_Sticker_Link, Act_Conversations.this).show();
            }
        });

        TV_SelfDestructPreview_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Attach_counter == 1) {
                    RL_SelfDestructPreview.setVisibility(View.GONE);
                    LL_Attach_PreviewPanel.setVisibility(View.GONE);
                } else {
                    RL_SelfDestructPreview.setVisibility(View.GONE);
                }
                Attach_counter--;
            }
        });

        TV_SchedulePreview_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Attach_counter == 1) {
                    RL_SchedulePreview.setVisibility(View.GONE);
                    LL_Attach_PreviewPanel.setVisibility(View.GONE);
                } else {
                    RL_SchedulePreview.setVisibility(View.GONE);
                }
                Attach_counter--;

                // Removing the schedule preview also turns scheduling off for the next send.
                IsSchedualedForSending = false;
            }
        });

        IV_SchedulePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopening from the preview hides the dialog's options part and only re-reads the
                // picked time on dismiss.
                ScheduleDialog SD_Time = new ScheduleDialog(Act_Conversations.this);
                SD_Time.show();
                if (SD_Time != null) {
                    SD_Time.optionsView.setVisibility(View.GONE);
                    SD_Time.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Take the picked time and reset the stored value
                            SharedPreferences SP_DP_Time = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            DatePickerTime = SP_DP_Time.getLong("Date_Picker", -1);
                            SharedPreferences.Editor editor = SP_DP_Time.edit();
                            editor.putLong("Date_Picker", -1);
                            editor.commit();
                        }
                    });

                }
            }
        });
    }

    public void Init_StickerView() {
        try {
            DatabaseHelper db = null;

            try {
                // Only purchased stickers marked to be shown are listed; a database error leaves
                // Stickers_list as it was, and the helper is closed either way. This method runs
                // from generateActivity and again from each onResume, so the pager is rebuilt with
                // the current set.
                db = DatabaseHelper.getInstance(getApplicationContext());

                Stickers_list = db.queryStickers("purchased = 1 and `show` = 1", null, 0, -1, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

            A_Pager_Sticker = new ConversationPagerAdapter(getSupportFragmentManager(), Stickers_list, StickerInserter, IAddEmoji, IEmoji_Recent);

            VP_stickers.setOffscreenPageLimit(3);
            VP_stickers.setAdapter(A_Pager_Sticker);

            // Page 0 is the history page and page 1 the emoji page (see ConversationPagerAdapter).
            // With exactly two child views only page 1 counts as emoji; otherwise pages 0 and 1
            // both do.
            if (VP_stickers.getChildCount() == 2) {
                IsInSmiley = false;
            } else {
                IsInSmiley = true;
            }

            VP_stickers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (VP_stickers.getChildCount() == 2) {
                        if (position == 1)
                            IsInSmiley = true;
                        else
                            IsInSmiley = false;
                    } else {
                        if (position <= 1)
                            IsInSmiley = true;
                        else
                            IsInSmiley = false;
                    }

                    // The add-sticker button doubles as a backspace key on emoji pages and as a
                    // plus sign on sticker pages.
                    if (IsInSmiley)
                        IV_AddSticker.setImageResource(R.drawable.ic_delete_character);
                    else
                        IV_AddSticker.setImageResource(R.drawable.ic_add);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            RL_AddSticker.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!IsInSmiley) {

                        Intent intent = new Intent(getApplicationContext(), Act_Stickers.class);
                        startActivity(intent);

                        //Translate transition
                        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                    } else {
                        InputUtils.deleteCharacter(ET_InputText);
                    }
                }
            });
            // Color of the tabs that are not selected
            int tabColor;
            // Inactive tabs are black on the dark theme and semi-transparent black otherwise; the
            // active tab is tinted with Items_Color.
            if (ir.welratix.hodhod.helpers.ThemeManager.isDarkTheme()) {
                STL_StickerTab.setBackgroundResource(R.color.md_blue_grey_800);
                tabColor = Color.BLACK;
            } else {
                tabColor = 0x77000000;
            }
            LayoutInflater inflater = LayoutInflater.from(STL_StickerTab.getContext());
            STL_StickerTab.getContext().getResources();
            STL_StickerTab.setCustomTabView(new StickerTabViewFactory(this,
                    inflater,
                    tabColor
            ));
            STL_StickerTab.setViewPager(VP_stickers);
            // Tints the initially selected tab's icon; StickerViewPagerPosition records that tab
            // so the listener below can reset it later.
            ImageView imageView = (ImageView) STL_StickerTab.getTabAt(VP_stickers.getCurrentItem()).findViewById(R.id.tab_img);
            Drawable right = imageView.getDrawable();
            right.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            imageView.setImageDrawable(right);
            StickerViewPagerPosition = VP_stickers.getCurrentItem();

            final int inactiveTabColor = tabColor;
            // On each selection the previous tab returns to the inactive colour and the new tab is
            // tinted; a tab without an icon is skipped through the catch.
            STL_StickerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ImageView imageView = (ImageView) STL_StickerTab.getTabAt(StickerViewPagerPosition).findViewById(R.id.tab_img);
                    Drawable right = imageView.getDrawable();
                    if (right != null) {
                        right.setColorFilter(inactiveTabColor, PorterDuff.Mode.SRC_IN);
                    }
                    imageView.setImageDrawable(right);

                    StickerViewPagerPosition = position;

                    ImageView I_Tab = (ImageView) STL_StickerTab.getTabAt(position).findViewById(R.id.tab_img);
                    try {
                        Drawable right2 = I_Tab.getDrawable();
                        right2.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
                        I_Tab.setImageDrawable(right2);
                    } catch (Exception e) {
                        // the selected tab may have no icon
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void Init_MessageList() {
        // Shows the spinner and keeps the list invisible until Init_ListCallBack arrives and
        // reveals it.
        PB_Conv_Loading.setVisibility(View.VISIBLE);
        RV_Messages.setVisibility(View.INVISIBLE);
        RV_Messages.addOnScrollListener(RVScrollListener_Messages);
        // Same tryLock guard as the scroll listener; the first page is offset 0 with 100 rows,
        // delivered to Init_ListCallBack.
        boolean getLock = loadingLock.writeLock().tryLock();
        if (getLock && !loadingInProgress) {
            try {
                loadingInProgress = true;
                ConversationLoader mThread = new ConversationLoader(Act_Conversations.class, this,
                        "Init_ListCallBack", 0, MAX_LIMIT_ITEM_CONVERSATION);
                new Thread(mThread).start();
            } finally {
                loadingLock.writeLock().unlock();
            }
        } else if (getLock) {
            loadingLock.writeLock().unlock();
        }
    }

    private void Init_TagView() {

        // Loads all phone contacts on the UI thread to back the autocomplete adapter.
        List_Contacts = ContactLoader.getAllContacts(getApplicationContext());
        TAGV_Contacts.setLineHeight(this);

        android.support.v4.view.ah.g(SV_TagContainer, -1.0f);

        A_Contact = new ContactRecord(this,
                List_Contacts);

        ACTV_ContactsInput.setAdapter(A_Contact);
        ACTV_ContactsInput.addTextChangedListener(InputReceptions);
        ACTV_ContactsInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Contact contactInfo = A_Contact.getContact(position);
                ACTV_ContactsInput.setText("");
                Tag tag = new Tag(contactInfo.getId(), contactInfo.getName(),
                        contactInfo.getNumber(), ThemeColor);
                if (!TAGV_Contacts.addTag(tag)) {
                    ACTV_ContactsInput.setText("");
                }
                UpdateTagScroll();
            }
        });

        ACTV_ContactsInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LL_StickerView.setVisibility(View.GONE);
                UnLockSwipeFinish();
                IsStickerViewGone = true;
                LL_PlusView.setVisibility(View.GONE);
                IsPlusViewGone = true;
            }
        });

        // A typed number becomes a tag with id -1 that uses the text as both name and number; the
        // tag click handler shows only the number for such tags.
        IV_AddCustomTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tag tag = new Tag(-1, ACTV_ContactsInput.getText().toString(),
                        ACTV_ContactsInput.getText().toString(), ThemeColor);
                if (TAGV_Contacts.addTag(tag)) {
                    ACTV_ContactsInput.setText("");
                }
                UpdateTagScroll();
            }
        });

        ACTV_ContactsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Next action adds the typed number as a tag when it is valid and
                // consumes the event either way.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (IsPlusVisible)
                        IV_AddCustomTag.performClick();
                    return true;
                }
                return false;
            }
        });
        ACTV_ContactsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field with a valid number adds it automatically, so a typed
                // recipient is kept when the focus moves to the message field.
                if (!hasFocus && IsPlusVisible) {
                    IV_AddCustomTag.performClick();
                }
            }
        });

        RL_T_GetContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_Conversations.this, Act_ContactPicker.class);
                // Request code 300: onActivityResult turns the returned JSON array of contacts
                // into tags.
                startActivityForResult(intent, 300);

                //Translate transition
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        TAGV_Contacts.setOnTagClickListener(new TagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                if (tag.id != -1) {
                    Toast.makeText(Act_Conversations.this,
                            tag.name + "\n" + tag.number,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Act_Conversations.this,
                            tag.number,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        TAGV_Contacts.setOnTagDeleteListener(new TagDeleteListener() {
            @Override
            public void onTagDelete(Tag tag, int position) {
                UpdateTagScroll();
            }
        });

    }

    private void Init_Toolbar() {

        RL_T_Normal_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                //Translate transition
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

        RL_T_NewMessage_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from the new-message screen asks before discarding typed text;
                // TAGV_Contacts is only assigned during new-message setup, so a normal thread
                // opened directly skips the question.
                if (TAGV_Contacts != null && ET_InputText.getText().toString().length() > 0) {
                    ShowDiscardDraftWarning();
                } else {
                    UpdateSeen();
                    finish();
                    //Translate transition
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
            }
        });

        setTitle("");
        com.danh32.fontify.TextView TV_toolbar_title = (com.danh32.fontify.TextView) T_Normal.findViewById(R.id.tv_toolbar_title);
        TV_toolbar_title.setText("پیام ها");

        Init_MultiSelect_Items();
    }

    private void Init_MultiSelect_Items() {
        this.MultiSelect_Toolbar = (Toolbar) this.findViewById(R.id.conv_toolbar_multi);
        this.LL_MultiSelect = (LinearLayout) this.findViewById(R.id.ll_multiselect_items);
        this.LL_NonMultiSelect = (LinearLayout) this.findViewById(R.id.ll_normal_items);
        this.LL_MultiSelect_Toolbar = (LinearLayout) this.findViewById(R.id.ll_multi_items);
        this.RL_T_Normal_Back = (RelativeLayout) this.findViewById(R.id.rl_back);
        RelativeLayout RL_T_Close = (RelativeLayout) this.findViewById(R.id.rl_t_multiselect_close);
        RelativeLayout RL_T_MarkAll = (RelativeLayout) this.findViewById(R.id.rl_t_multiselect_mark_all);
        RelativeLayout RL_Delete = (RelativeLayout) this.findViewById(R.id.rl_delete);
        RelativeLayout RL_Copy = (RelativeLayout) this.findViewById(R.id.rl_copy);
        RelativeLayout RL_Share = (RelativeLayout) this.findViewById(R.id.rl_share);
        RelativeLayout RL_Forward = (RelativeLayout) this.findViewById(R.id.rl_forward);
        RelativeLayout RL_Resend = (RelativeLayout) this.findViewById(R.id.rl_renend);
        RelativeLayout RL_MoveToFolder = (RelativeLayout) this.findViewById(R.id.rl_move_to_folder);
        // Shared by the move-to-folder click and its dismiss listener; the folder dialog's choice
        // comes back through these preferences rather than through a callback.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        RL_MoveToFolder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("CopyToFolderClicked", false);
                editor.commit();
                FolderPickerDialog dialog2 = new FolderPickerDialog(Act_Conversations.this, Act_Conversations.this);
                dialog2.show();
                if (dialog2 != null) {
                    dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface arg0) {
                            SharedPreferences.Editor folderEditor = preferences.edit();
                            // the folder dialog stores the picked folder under this key
                            int selectedFolder = preferences.getInt("selectedFolderClicked", -1);
                            // Each selected item is saved as a SpamMessage with the chosen folder,
                            // the thread's number, the item's timestamp and type and its
                            // getAddress() value as body; the store closes even on failure, and
                            // the key goes back to -1 on both branches so the next dialog starts
                            // unset.
                            if (selectedFolder != -1) {
                                MessageStore sms = new MessageStore(Act_Conversations.this.getBaseContext());
                                try {
                                    for (ConversationItem item : Act_Conversations.this.mConversations) {
                                        if (!item.selected) continue;
                                        SpamMessage spamMessage = new SpamMessage();
                                        spamMessage.setAddress(Act_Conversations.this.Contact_Number);
                                        spamMessage.setTimestamp(item.getTimestamp());
                                        spamMessage.setFolder(selectedFolder);
                                        spamMessage.setSimId(SimUtils.defaultSim);
                                        spamMessage.setType(item.getType());
                                        spamMessage.setBody(item.getAddress());
                                        sms.save(spamMessage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    sms.close();
                                }
                                folderEditor.putInt("selectedFolderClicked", -1);
                                folderEditor.commit();
                                Act_Conversations.this.SwitchSelectStateToNormal();
                            } else {
                                folderEditor.putInt("selectedFolderClicked", -1);
                                folderEditor.commit();
                                Act_Conversations.this.SwitchSelectStateToNormal();
                            }

                        }
                    });
                }
            }
        });
        this.RL_T_Call = (RelativeLayout) this.findViewById(R.id.rl_call);
        this.IV_T_Call = (ImageView) this.findViewById(R.id.iv_call);
        this.IV_T_Normal_Back = (ImageView) this.findViewById(R.id.iv_back);
        this.IV_T_Close = (ImageView) this.findViewById(R.id.iv_t_multiselect_close);
        this.IV_T_MarkAll = (ImageView) this.findViewById(R.id.iv_t_multiselect_mark_all);
        this.RL_SwitchChat = (RelativeLayout) this.findViewById(R.id.rl_switch_chat);
        this.TV_T_ContactName = (com.danh32.fontify.TextView) this.findViewById(R.id.tv_toolbar_title);
        this.TV_T_ContactNumber = (com.danh32.fontify.TextView) this.findViewById(R.id.tv_toolbar_number);
        this.RL_SwitchChat.setEnabled(false);
        ImageView IV_Delete = (ImageView) this.findViewById(R.id.iv_delete);
        ImageView IV_Copy = (ImageView) this.findViewById(R.id.iv_copy);
        ImageView IV_Share = (ImageView) this.findViewById(R.id.iv_share);
        ImageView IV_Forward = (ImageView) this.findViewById(R.id.iv_forward);
        ImageView IV_Resend = (ImageView) this.findViewById(R.id.iv_resend);
        ImageView IV_MoveToFolder = (ImageView) this.findViewById(R.id.iv_move_to_folder);
        Drawable drawable_ic_delete = this.getResources().getDrawable(R.drawable.ic_delete);
        Drawable drawable_ic_copy = this.getResources().getDrawable(R.drawable.ic_menu_copytext);
        Drawable drawable_ic_share = this.getResources().getDrawable(R.drawable.ic_menu_share);
        Drawable drawable_ic_forward = this.getResources().getDrawable(R.drawable.ic_menu_forward);
        Drawable drawable_ic_resend = this.getResources().getDrawable(R.drawable.ic_replay);
        Drawable drawable_ic_move_to_folder = this.getResources().getDrawable(R.drawable.ic_menu_move_to_folder);
        drawable_ic_delete.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_copy.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_share.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_forward.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_resend.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_move_to_folder.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        IV_Delete.setImageDrawable(drawable_ic_delete);
        IV_Copy.setImageDrawable(drawable_ic_copy);
        IV_Share.setImageDrawable(drawable_ic_share);
        IV_Forward.setImageDrawable(drawable_ic_forward);
        IV_Resend.setImageDrawable(drawable_ic_resend);
        IV_MoveToFolder.setImageDrawable(drawable_ic_move_to_folder);
        this.RL_T_Normal_Back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Act_Conversations.this.finish();
                Act_Conversations.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        RL_Resend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Collects every selected item whose type is not 1, with its subscription id, on
                // the UI thread before the worker starts.
                final ArrayList addresses = new ArrayList();
                final ArrayList simSlots = new ArrayList();
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected || item.getType() == 1) continue;
                    addresses.add(item.getAddress());
                    simSlots.add(item.getSubscriptionId());
                }
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        int i = 0;
                        int c = 0;
                        int simNum = 0;
                        // Sends one item every 500 ms on the UI thread, passing its getAddress()
                        // value as the text to the three-argument BeginSendingProcess, which sends
                        // to Contact_Number. The SIM is picked by matching the stored subscription
                        // id against slots 0 and 1; no match falls back to SIM number 0 with index
                        // 0.
                        while (simNum < addresses.size()) {
                            // pick the SIM the message was originally sent with
                            if ((Integer) simSlots.get(simNum) == SimUtils.getSimSubscriptionId(Act_Conversations.this.getApplicationContext(), 0)) {
                                i = Act_Conversations.this.SimNumber_1;
                                c = 0;
                            } else if ((Integer) simSlots.get(simNum) == SimUtils.getSimSubscriptionId(Act_Conversations.this.getApplicationContext(), 1)) {
                                i = Act_Conversations.this.SimNumber_2;
                                c = 1;
                            } else {
                                i = 0;
                                c = 0;
                            }
                            final int fm_Number_Int = i;
                            final int _Id = c;
                            final int xAdditional = simNum;
                            Act_Conversations.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Act_Conversations.this.BeginSendingProcess((String) addresses.get(xAdditional), fm_Number_Int, _Id);
                                }
                            });
                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            ++simNum;
                        }
                    }
                });
                t.start();
                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        RL_Forward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String _AddressPlainText = "";
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    ChangeLogFormatter.ConversationStyle style = new ChangeLogFormatter.ConversationStyle();
                    // Only the text part of each selected item's style, without style markers, is
                    // forwarded; items are joined by newlines and the whole result trimmed.
                    _AddressPlainText = _AddressPlainText + "\n" + ChangeLogFormatter.styleOf(item.getAddress()).text;
                }
                _AddressPlainText = _AddressPlainText.trim();
                // Forwarding starts no new activity: the intent is installed with setIntent and
                // the screen is rebuilt in place as a new-message screen (type 1) with the text
                // prefilled, by running InitiateVariables, readIntents and generateActivity in
                // that order.
                Intent ForwardIntent = new Intent(Act_Conversations.this.getApplicationContext(), Act_Conversations.class);
                ForwardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ForwardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ForwardIntent.putExtra("conversation_enter_type", 1);
                ForwardIntent.putExtra("editText_defaultText", _AddressPlainText);
                Act_Conversations.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                Act_Conversations.this.SwitchSelectStateToNormal();
                Act_Conversations.this.setIntent(ForwardIntent);
                Act_Conversations.this.InitiateVariables();
                Act_Conversations.this.readIntents();
                Act_Conversations.this.generateActivity();
            }
        });
        RL_Share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String _AddressPlainText = "";
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    // Share sends each item's getAddress() value as it is, unlike forward and
                    // copy, which strip the style markers through ChangeLogFormatter.
                    _AddressPlainText = _AddressPlainText + "\n" + item.getAddress();
                }
                _AddressPlainText = _AddressPlainText.trim();
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", _AddressPlainText);
                sendIntent.setType("text/plain");
                Act_Conversations.this.startActivity(sendIntent);
                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        RL_T_Close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Clears the selected flags here, then SwitchSelectStateToNormal completes the
                // reset of the adapter, panels, scroll position and title.
                Act_Conversations.this.MultiSelectStateMode = 1;
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    item.selected = false;
                }
                Act_Conversations.this.MultiSelect_Toolbar.setVisibility(View.GONE);
                Act_Conversations.this.LL_MultiSelect_Toolbar.setVisibility(View.GONE);
                Act_Conversations.this.LL_NonMultiSelect.setVisibility(View.VISIBLE);
                Act_Conversations.this.mAA_Conversation.refresh();
                Act_Conversations.this.setEmptyPreviewLayout();
                Act_Conversations.this.scrollListToEndIfNeeded();
                Act_Conversations.this.mAA_Conversation.isMultiSelect = false;
                Act_Conversations.this.mAA_Conversation.selectedCount = 0;
                Act_Conversations.this.setToolbarTitle(Act_Conversations.this.Contact_Name, Act_Conversations.this.Contact_Number);

                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        RL_T_MarkAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Toggle: the first press selects every loaded item, the second clears them all;
                // SwitchSelectStateToNormal also resets IsAllItemSelected.
                if (!Act_Conversations.this.IsAllItemSelected) {
                    if (Act_Conversations.this.mConversations != null) {
                        for (ConversationItem item : Act_Conversations.this.mConversations) {
                            item.selected = true;
                        }
                        if (Act_Conversations.this.mAA_Conversation != null) {
                            Act_Conversations.this.mAA_Conversation.refresh();
                            Act_Conversations.this.mAA_Conversation.selectAll();
                        }
                    }
                    Act_Conversations.this.IsAllItemSelected = true;
                } else {
                    if (Act_Conversations.this.mConversations != null) {
                        for (ConversationItem item : Act_Conversations.this.mConversations) {
                            item.selected = false;
                        }
                        if (Act_Conversations.this.mAA_Conversation != null) {
                            Act_Conversations.this.mAA_Conversation.refresh();
                            Act_Conversations.this.mAA_Conversation.deselectAll();
                        }
                    }
                    Act_Conversations.this.IsAllItemSelected = false;
                }
            }
        });
        RL_Delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomDialog dialog = new CustomDialog(Act_Conversations.this);
                dialog.setCancelable(false);
                View view22 = LayoutInflater.from(Act_Conversations.this).inflate(R.layout.dlg_question, null);
                dialog.setView(view22);
                com.danh32.fontify.TextView tv_desc = (com.danh32.fontify.TextView) view22.findViewById(R.id.tv_desc);
                com.danh32.fontify.TextView tv_ok = (com.danh32.fontify.TextView) view22.findViewById(R.id.tv_ok);
                com.danh32.fontify.TextView tv_cancel = (com.danh32.fontify.TextView) view22.findViewById(R.id.tv_cancel);
                dialog.show();
                // Counts the selected items to choose singular or plural wording and to size the
                // progress dialog.
                int count = 0;
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    ++count;
                }
                if (count > 1) {
                    tv_desc.setText(Act_Conversations.this.getString(R.string.DeleteWarning_Title_Multiple));
                } else {
                    tv_desc.setText(Act_Conversations.this.getString(R.string.DeleteWarning_Title));
                }
                dialog.show();
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Act_Conversations.this.SwitchSelectStateToNormal();
                        dialog.dismiss();
                    }
                });
                final int selectedCount = count;
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Selected_ItemIndex restarts at 0; the worker raises it for each
                            // queued deletion and the progress dialog shows it against
                            // selectedCount.
                            Act_Conversations.this.Selected_ItemIndex = 0;
                            final DeletingProgressDialog progressDialog = new DeletingProgressDialog(Act_Conversations.this);
                            progressDialog.show();
                            progressDialog.setCancelable(false);
                            progressDialog.updateProgress(0, selectedCount);
                            // The worker removes from this copy, not from the list the adapter
                            // shows; the shown list takes the result on the UI thread.
                            final ArrayList<ConversationItem> remaining = new ArrayList<>(Act_Conversations.this.mConversations);
                            new Thread(new Runnable() {
                                public void run() {
                                    ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
                                    // countPrevious is the loaded list size; after the loop
                                    // MessageCount becomes countPrevious minus the selected count,
                                    // so 40 loaded with 3 selected gives 37.
                                    int countPrevious = Act_Conversations.this.mConversations.size();
                                    Act_Conversations.this.IsDeleting = true;
                                    // After element i is removed the index steps back, so the
                                    // element that slid into position i is examined next.
                                    for (int i = 0; i < remaining.size(); ++i) {
                                        if (remaining.get(i).selected) {
                                            ++Act_Conversations.this.Selected_ItemIndex;
                                            operationList.add(ContentProviderOperation.newDelete(Uri.parse("content://sms/" + String.valueOf(remaining.get(i).getMessageId()))).withYieldAllowed(true).build());
                                            remaining.remove(i);
                                            --i;
                                            Act_Conversations.this.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    progressDialog.updateProgress(Act_Conversations.this.Selected_ItemIndex, selectedCount);
                                                }
                                            });
                                        }
                                        // apply the collected deletions every 10 items and at the end of the list
                                        if (Act_Conversations.this.Selected_ItemIndex % 10 == 0 || i + 1 == remaining.size()) {
                                            try {
                                                Act_Conversations.this.getContentResolver().applyBatch("sms", operationList);
                                            } catch (RemoteException | OperationApplicationException e) {
                                                // A failed batch is skipped and the loop goes on
                                                // with the next element.
                                                continue;
                                            }
                                        }
                                    }
                                    Act_Conversations.this.setMessgeCount(countPrevious - selectedCount);
                                    Act_Conversations.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            progressDialog.dismiss();
                                            Act_Conversations.this.mConversations.clear();
                                            Act_Conversations.this.mConversations.addAll(remaining);
                                            if (Act_Conversations.this.mAA_Conversation != null) {
                                                Act_Conversations.this.mAA_Conversation.refresh();
                                            }
                                            Act_Conversations.this.SwitchSelectStateToNormal();
                                            Act_Conversations.this.setEmptyPreviewLayout();
                                            Toast.makeText(Act_Conversations.this, "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f", 1).show();
                                            Act_Conversations.this.IsDeleting = false;
                                            // few messages left: load the next page
                                            if (countPrevious - selectedCount < 5) {
                                                // Example: 6 loaded with 2 deleted leaves 4, below
                                                // 5, so another page of 100 is requested from offset
                                                // MappingIndex and handed to loadMoreResultU.
                                                Act_Conversations.this.PB_Load_More_Conversation.setVisibility(0);
                                                Act_Conversations.ConversationLoader aLoader = new Act_Conversations.ConversationLoader(Act_Conversations.class, Act_Conversations.this, "loadMoreResultU", Act_Conversations.this.MappingIndex, Act_Conversations.this.MAX_LIMIT_ITEM_CONVERSATION);
                                                new Thread(aLoader).start();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        RL_Copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String _AddressPlainText = "";
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    ChangeLogFormatter.ConversationStyle style = new ChangeLogFormatter.ConversationStyle();
                    _AddressPlainText = _AddressPlainText + "\n" + ChangeLogFormatter.styleOf(item.getAddress()).text;
                }
                _AddressPlainText = _AddressPlainText.trim();
                // Before API 11 only the text clipboard exists; the confirming toast appears only
                // on the newer path.
                if (Build.VERSION.SDK_INT < 11) {
                    ClipboardManager clipboard = (ClipboardManager) Act_Conversations.this.getSystemService("clipboard");
                    clipboard.setText(_AddressPlainText);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) Act_Conversations.this.getSystemService("clipboard");
                    ClipData clip = ClipData.newPlainText("Message Text", _AddressPlainText);
                    clipboard.setPrimaryClip(clip);
                    Context context = Act_Conversations.this.getApplicationContext();
                    Toast toast = Toast.makeText(context, R.string.CopyTextSuccess_Tilte, 0);
                    toast.show();
                }
                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        this.RL_T_Call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_CALL dials Contact_Number directly without the dialer's confirmation
                // screen, then selection mode is left.
                Intent callIntent = new Intent("android.intent.action.CALL");
                callIntent.setData(Uri.parse("tel:" + Act_Conversations.this.Contact_Number));
                Act_Conversations.this.startActivity(callIntent);
                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        this.RL_SwitchChat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(Act_Conversations.this.getApplicationContext(), "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u0628\u0627 \u0647\u062f\u0647\u062f\u060c \u0628\u0647 \u0632\u0648\u062f\u06cc... ;)", 1).show();
            }
        });
    }

    //Callbacks
    //Init_List
    public void Init_ListCallBack(ArrayList<ConversationItem> conversationItems) {

        // Runs on the UI thread, called by reflection from ConversationLoader. The contact name
        // and whether sending is allowed come from the lookup, with ThreadBodyFromIntent passed
        // along.
        StatusBarHelper.refreshContacts(getContentResolver());
        ContactLookupResult result = StatusBarHelper.lookupContact(ThreadBodyFromIntent, Contact_Number);
        Contact_Name = result.name;
        SendButton_Enable = result.sendEnabled;
        int ShownMessagePointer = -1;
        try {
            //Fill current Array with already downloaded items
            conversationItems.addAll(mConversations);

            //Set the full conversation
            mConversations = conversationItems;

            //Set Adapter
            mAA_Conversation = new ConversationAdapter(getApplicationContext(),
                    R.layout.item_conversation, this.mConversations, Contact_Name, Conv_EnterType, Contact_Number, Thread_ID, ContactImageUri, imageUri_Local,
                    this, mSwitchStateListener, ISelectionItems, mContactCategory);

            //Stop dual SIM detection
            Tr_DualSimDetect.interrupt();
            Log.d("Interrupt", "Intrupted from InitListCallBack");
            if (Conv_EnterType == 3) {
                // For a search hit (type 3) the whole thread was read, and the row whose id is
                // SelectedSearchID becomes the target position; when it is not found the value
                // stays -1 and the last row is used.
                ShownMessagePointer = findConversationIndex(SelectedSearchID);
            }
            RV_Messages.setAdapter(mAA_Conversation);
            RV_Messages.setVisibility(View.VISIBLE);

            // MappingIndex starts as the number of rows loaded from the newest end, which is the
            // offset of the next older page.
            MappingIndex = this.mConversations.size();
            PB_Conv_Loading.setVisibility(View.GONE);
            // SetDraftToEditText puts the draft found during reading into the input, while this
            // worker deletes that draft row from the provider; onDestroy saves the input as a new
            // draft if it is still non-empty.
            Thread tr_Draft = new Thread(new Runnable() {
                @Override
                public void run() {
                    IsDraftProcessing = true;
                    deleteDraftFromDataBase();
                }
            });

            SetDraftToEditText();
            tr_Draft.start();
            ShowHideToolbarContactImage();
            //Display Number
            SetNameAndNumberView(Contact_Name, Contact_Number);
            //Load Preview Layout
            setEmptyPreviewLayout();
            if (ShownMessagePointer == -1)
                RV_Messages.a(mConversations.size() - 1);
            else
                RV_Messages.a(ShownMessagePointer);

            // The chat switch stays disabled until the first load succeeds.
            RL_SwitchChat.setEnabled(true);
        } finally {
            // In the finally block, so a failure above still frees paging and still releases a
            // waiting first send.
            loadingInProgress = false;
            // One second after the list is in place, the pending send of a new conversation is
            // woken by interrupting its long sleep.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (Tr_SendMessageOnNewMessage != null) {
                        Tr_SendMessageOnNewMessage.interrupt();
                    }
                }
            }).start();

        }
    }

    public void Init_BankBroadcastReceive() {
        // Each call creates a new receiver object; onResume unregisters the previous one first, so
        // at most the newest receiver stays registered.
        BR_TextBank = new Bank_Text_BroadCast();
        try {
            //Register receiver for local "text" broadcasts
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(BR_TextBank, new IntentFilter("text"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Stop BroadCast Receiver
    public void stop_BankBroadcastReceive() {
        // Unregistering is attempted three times, with any exception only printed.
        for (int i = 0; i < 3; i++) {
            try {
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .unregisterReceiver(BR_TextBank);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Appends the received text to the input
    public class Bank_Text_BroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Appends the broadcast's 'body' extra to the input and closes the plus panel; a
            // missing extra appends the text "null".
            ET_InputText.setText(ET_InputText.getText().toString() + intent.getStringExtra("body"));
            LL_PlusView.setVisibility(View.GONE);
        }
    }

    //Initialize Send Button Listeners
    private void SetupSendPanelListeners() {
        //Add Sticker Button
        Btn_AddSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //First Hide Keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ET_InputText.getWindowToken(), 0);
                //Hide Plus View
                LL_PlusView.setVisibility(View.GONE);
                IsPlusViewGone = true;
                //Toggle Sticker View
                if (IsStickerViewGone) {
                    LL_StickerView.setVisibility(View.VISIBLE);
                    // Swipe-to-finish is locked while the sticker panel is open and unlocked when
                    // it closes; the plus panel does not lock it.
                    LockSwipeFinish();
                    IsStickerViewGone = false;
                } else {
                    LL_StickerView.setVisibility(View.GONE);
                    UnLockSwipeFinish();
                    IsStickerViewGone = true;
                }
            }
        });

        //Plus Button
        Btn_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //First Hide Keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ET_InputText.getWindowToken(), 0);
                //Hide Sticker View
                LL_StickerView.setVisibility(View.GONE);
                UnLockSwipeFinish();
                IsStickerViewGone = true;
                //Toggle Plus View
                if (IsPlusViewGone) {
                    LL_PlusView.setVisibility(View.VISIBLE);
                    IsPlusViewGone = false;
                } else {
                    LL_PlusView.setVisibility(View.GONE);
                    IsPlusViewGone = true;
                }
            }
        });

        //Summarize Button
        Btn_Summarize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input ignores the button. The first press stores the text and replaces it
                // with the summary at the 'summarize_level' preference (default 2); the next press
                // restores the stored text.
                if (ET_InputText.getText().toString().length() != 0) {
                    if (!IsSummarized) {
                        App_HodHod.getInstance().trackEvent(AnalyticsConstants.SUMMARIZE_CATEGORY, AnalyticsConstants.SUMMARIZE_ACTION
                                , AnalyticsConstants.SUMMARIZE_LABEL);
                        //Store original Text
                        OriginalText = ET_InputText.getText().toString();
                        SummarizedText = TextSummarizer.summarize(ET_InputText.getText().toString()
                                , Preferences.getInt("summarize_level", 2));
                        // The summarizer signals two outcomes inside its returned text:
                        // '#OneMessage' when the text already fits one SMS and '#CannotDigest'
                        // when it cannot shorten it at that level; in both cases the input stays
                        // unchanged.
                        if (SummarizedText.contains("#OneMessage"))
                            Toast.makeText(getApplicationContext(), "پیام شما یک قسمتی است!", Toast.LENGTH_SHORT).show();
                        else
                            //Summarize unable to summarize the message
                            if (SummarizedText.contains("#CannotDigest")) {
                                Toast.makeText(getApplicationContext(), "این متن با سطح انتخاب شده قابل خلاصه سازی نیست. ", Toast.LENGTH_SHORT).show();
                            }
                            //Summarize the message successfully
                            else {
                                Toast.makeText(getApplicationContext(), "با موفقیت انجام شد. :)", Toast.LENGTH_SHORT).show();
                                ET_InputText.setText(SummarizedText);
                                Btn_Summarize.setImageResource(R.drawable.ic_summrize_undo);
                                Btn_Summarize.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
                                // Set after setText, so the afterTextChanged run caused by setText
                                // still sees false and does not undo the icon change.
                                IsSummarized = true;
                            }
                    } else {
                        Btn_Summarize.setImageResource(R.drawable.ic_summrize);
                        IsSummarized = false;
                        ET_InputText.setText(OriginalText);
                    }
                }
            }
        });

        Btn_Summarize.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(Act_Conversations.this, Act_Settings_Summarize.class));
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                // Returning false leaves the long press unconsumed, so Android can still deliver
                // the normal click on release.
                return false;
            }
        });

        //First Button
        Btn_SendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the thread seen before sending. SIM 1 passes SimNumber_1 with index 0 and
                // SIM 2 passes SimNumber_2 with index 1; the second button also schedules the
                // one-time dual-SIM tooltip.
                UpdateSeen();
                HandleSendButton(SimNumber_1, 0);
            }
        });

        //Second Button
        Btn_SendSMS_SIM2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateSeen();
                setupDualSimTooltip();
                HandleSendButton(SimNumber_2, 1);
            }
        });
    }

    //Read Intent Extras
    public void readIntents() {

        //Read Intent Extras, else use the current theme
        Bundle e = getIntent().getExtras();
        // Without extras: the theme's primary colour and category 5 are used, and the action picks
        // the mode. A shared plain text opens a new message prefilled with it; SENDTO opens the
        // existing thread for that number if the provider has one, otherwise a new message.
        if (e == null) {
            //set Color
            ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
            Main_Color = themeConfig.getPrimaryColor();
            mContactCategory = 5;
            //Secondary Color
            Secondary_Color = themeConfig.getSecondaryColor();
            //Share Intent
            if (Intent.ACTION_SEND.equals(getIntent().getAction()) && getIntent().getType() != null) {
                if ("text/plain".equals(getIntent().getType())) {
                    String sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                    Conv_EnterType = 1;
                    DefaultText = sharedText;
                }
            } else if (Intent.ACTION_SENDTO.equals(getIntent().getAction())) {
                //check if the chat available or new
                Contact_Number = getIntent().getData().getSchemeSpecificPart();
                // getThreadId returns -1 for a number without a thread, which selects the
                // new-message screen.
                long testThread = StatusBarHelper.getThreadId(Contact_Number, getContentResolver());
                if (testThread == -1) {
                    Conv_EnterType = 1;
                } else {
                    Conv_EnterType = 0;
                    StatusBarHelper.refreshContacts(getContentResolver());
                    ContactInfo details = StatusBarHelper.findContactInfo(ThreadBodyFromIntent, Contact_Number);
                    if (details != null)
                        ContactImageUri = details.getImageUri();
                    Uri_ImageOwner = null;
                    Thread_ID = testThread;
                    DefaultText = "";
                }
            }
        }//Extra Exists
        else {

            ThemeConfig themeConfig = ThemeManager.getCurrentTheme();

            // With extras the colours come from the extras, falling back to the theme's
            // conversation colour or, when that is -1, the app's primary colour.
            if (themeConfig.getConversationColor() != -1) {
                Main_Color = e.getInt("conversation_color_index", themeConfig.getConversationColor());
                Secondary_Color = e.getInt("conversation_secondary_color_index", themeConfig.getSecondaryColor());
            } else {
                Main_Color = e.getInt("conversation_color_index", ContextCompat.getColor(getApplicationContext(), R.color.primaryColor));
                Secondary_Color = e.getInt("conversation_secondary_color_index", ThemeManager.defaultSecondaryColor);
            }


            //Set SMS Default String
            DefaultText = e.getString("editText_defaultText");

            //Chat from Share Intent
            if (Intent.ACTION_SEND.equals(getIntent().getAction()) && getIntent().getType() != null) {
                if ("text/plain".equals(getIntent().getType())) {
                    String sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                    Conv_EnterType = 1;
                    DefaultText = sharedText;
                }
            }
            //Send To Intent
            else if (Intent.ACTION_SENDTO.equals(getIntent().getAction())) {
                Contact_Number = getIntent().getData().getSchemeSpecificPart();
                Conv_EnterType = 1;
            } else {
                //Get Conversation Type
                Conv_EnterType = e.getInt("conversation_enter_type", -1);
                if (Conv_EnterType == 0) {
                    Contact_Number = e.getString("intent_number");
                    ThreadBodyFromIntent = e.getString("intent_thread_body");
                    mContactCategory = e.getInt("intent_message_category");
                    Thread_ID = e.getLong("intent_threadID");
                } else if (Conv_EnterType == 3) {
                    Contact_Number = e.getString("intent_number");
                    ThreadBodyFromIntent = e.getString("intent_thread_body");
                    mContactCategory = e.getInt("intent_message_category");
                    Thread_ID = e.getLong("intent_threadID");
                    SelectedSearchID = e.getLong("intent_id");
                } else if (Conv_EnterType == 2) {
                    Contact_Number = e.getString("intent_number");
                    ThreadBodyFromIntent = e.getString("intent_thread_body");
                    mContactCategory = e.getInt("intent_message_category");
                    Thread_ID = e.getLong("intent_threadID");
                }

                //Set SMS Default String
                DefaultText = getIntent().getStringExtra("editText_defaultText");
                if (DefaultText == null)
                    DefaultText = "";

            }
            // Unless this is a share, DefaultText is finally taken from the extras again and may
            // be null; Init_SendEditText checks for null before using it.
            if (!Intent.ACTION_SEND.equals(getIntent().getAction()))
                DefaultText = e.getString("editText_defaultText");
            StatusBarHelper.refreshContacts(getContentResolver());
            //Get The Image of current chat
            if (Contact_Number != null && !Contact_Number.isEmpty()) {
                ContactDetails details = StatusBarHelper.findContactInfo(ThreadBodyFromIntent, Contact_Number);
                if (details != null)
                    ContactImageUri = details.getImageUri();
            }
            // An intent carrying a sent-message id also clears the matching sent and delivery
            // notifications.
            clearSentDeliveryNotifs();
        }
        // Items_Color is derived last, once Main_Color is settled for every path.
        setItemsColor();
    }

    private void clearSentDeliveryNotifs() {
        //clear status
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // Acts only when the intent carries 'intent_sms_id'; the sent notification's id is
                // derived from it and 'sim_id', the delivery notification's from the id alone.
                if (getIntent().getExtras().containsKey("intent_sms_id")) {
                    Rcvr_Sent.clearNotification(this,
                            StatusBarHelper.getSentNotificationId((int) getIntent().getExtras().getLong
                                            ("intent_sms_id"),
                                    getIntent().getExtras().getInt("sim_id")));
                    Rcvr_Delivery.clearNotification(this, (int) getIntent().getExtras().getLong
                            ("intent_sms_id"));
                }
            }
        }
    }

    private void setItemsColor() {
        //Item Color
        if (Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_white)
                || Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_200)
                || Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_400)
                || Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_500)) {
            // White or light-grey main colours give black items, or the primary colour when the
            // theme's secondary colour is primaryColorDark; a main colour of -1 gives the primary
            // colour; any other main colour is used as it is.
            if (ThemeManager.getCurrentTheme().getSecondaryColor() !=
                    ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark)) {
                Items_Color = ContextCompat.getColor(getApplicationContext(), R.color.md_black);
            } else {
                Items_Color = ContextCompat.getColor(getApplicationContext(), R.color.primaryColor);
            }
        } else if (Main_Color == -1) {
            Items_Color = ContextCompat.getColor(getApplicationContext(), R.color.primaryColor);
        } else {
            Items_Color = Main_Color;
        }
    }

    private void UpdateTagScroll() {
        if (TAGV_Contacts.getTags().size() == 0) {
            SV_TagContainer.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                SV_TagContainer.setScrollBarFadeDuration(1000);
            SV_TagContainer.setScrollbarFadingEnabled(true);
            TV_TagCounter.setVisibility(View.GONE);
        } else {
            SV_TagContainer.setVisibility(View.VISIBLE);
            // Up to getMaxVisibleLines lines the container is sized to fit, so 2 lines of 40 px
            // give 80 px, and the scroll bar fades; beyond that the height is left as it is, the
            // scroll bar stays visible and the '+N' counter appears.
            if (TAGV_Contacts.lineCount <= TAGV_Contacts.getMaxVisibleLines()) {
                SV_TagContainer.getLayoutParams().height = TAGV_Contacts.lineHeight * TAGV_Contacts.lineCount;
                SV_TagContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    SV_TagContainer.setScrollBarFadeDuration(1000);
                SV_TagContainer.setScrollbarFadingEnabled(true);
                TV_TagCounter.setVisibility(View.GONE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    SV_TagContainer.setScrollBarFadeDuration(0);
                SV_TagContainer.setScrollbarFadingEnabled(false);
                TV_TagCounter.setVisibility(View.VISIBLE);
            }
        }
        //Set Tag Counter TextView

        TV_TagCounter.setText("+" + TAGV_Contacts.getTags().size());
    }

    public interface StateListener
    {
        void onStateChanged(boolean state);
    }

    /**
     * Second half of a send, called from the insert callback set up in BeginSendingProcess once
     * the message row has a uri. Immediate sends go to Srv_SendMessege with the row uri, number,
     * body, thread, SIM slot and SIM id, and a first try count of 1.
     */
    public void SendMessage(String MessageBody, String number, long newThreadID, int simslot, int SimID, Uri uri)
    {

        if (!IsSchedualedForSending)
        {

            Intent i_SmsService = new Intent(this.getApplicationContext(), Srv_SendMessege.class);

            i_SmsService.putExtra("uri", uri);
            i_SmsService.putExtra("intent_number", number);
            i_SmsService.putExtra("message", MessageBody);
            i_SmsService.putExtra("intent_threadID", newThreadID);
            i_SmsService.putExtra("sim_slot", simslot);
            i_SmsService.putExtra("send_try_time", 1);
            i_SmsService.putExtra("sim_id", SimID);
            startService(i_SmsService);
        }
        else
        {
            // Scheduled send: the row is recorded in MessageStore with status 32 and the picked
            // time, and the generated record id travels in the alarm intent.
            MessageStore db = new MessageStore(getApplicationContext());
            ScheduledMessage scheduledMessage = new ScheduledMessage();

            scheduledMessage.setNumber(number);
            scheduledMessage.setMessage(MessageBody);
            scheduledMessage.setTime(DatePickerTime);
            scheduledMessage.setUri(uri.toString());
            scheduledMessage.setSmsId(Long.parseLong(uri.getLastPathSegment()));
            scheduledMessage.setStatus(32);
            scheduledMessage.setThreadId(newThreadID);
            scheduledMessage.setSimId(SimID);//sim id
            scheduledMessage.setSimSlot(simslot);


            int id = db.insert(scheduledMessage);


            Intent i_SmsService = new Intent(this.getApplicationContext(), Rcvr_MessageSchedule.class);


            i_SmsService.putExtra("intent_id", id);
            i_SmsService.putExtra("uri", scheduledMessage.getUri());
            i_SmsService.putExtra("intent_sms_id", scheduledMessage.getSmsId());
            i_SmsService.putExtra("intent_number", number);
            i_SmsService.putExtra("message", MessageBody);
            i_SmsService.putExtra("intent_threadID", newThreadID);
            i_SmsService.putExtra("sim_slot", simslot);
            i_SmsService.putExtra("send_try_time", 1);
            i_SmsService.putExtra("sim_id", SimID);//sim id
            AlarmManager alarmMgr0 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


            // Only a positive time still in the future gets an alarm. The PendingIntent's request
            // code is the SMS id, so each message has its own alarm, and FLAG_UPDATE_CURRENT
            // replaces the extras if the same id is scheduled again.
            if (DatePickerTime > 0L && DatePickerTime > new Date().getTime())
            {
                alarmMgr0.set(AlarmManager.RTC_WAKEUP, DatePickerTime, PendingIntent.getBroadcast(getApplicationContext(), (int) scheduledMessage.getSmsId(), i_SmsService, PendingIntent.FLAG_UPDATE_CURRENT));
                db.close();
            }
            else
            {
                // A time that is unset or already past books nothing: the row's status is set to
                // 64, the list item is updated through UpdateScheduleItemList, and the stored
                // schedule record is deleted.
                ContentValues msgData = new ContentValues();

                msgData.put("status", 64);
                msgData.put("body", scheduledMessage.getMessage());

                Uri url2 = Uri.parse(scheduledMessage.getUri());
                getContentResolver().update(url2, msgData, null, null);
                UpdateScheduleItemList(newThreadID, scheduledMessage.getSmsId(), scheduledMessage.getMessage());

                try
                {
                    db.delete((long) scheduledMessage.getId());
                }
                catch (Exception ex)
                {

                    ex.printStackTrace();
                }
                finally
                {
                    db.close();
                }


            }

            // Scheduling covers one message only, so both values return to their unset state.
            IsSchedualedForSending = false;
            DatePickerTime = -1L;
        }

        // Moves the send queue on; this is how queued messages follow one another after each
        // insert completes.
        NextSendQueueItem();

    }

    /**
     * Queues one message. A scheduled send rewrites the text through ChangeLogFormatter with
     * DatePickerTime as its schedule time. The query callback parses the id from the uri it
     * receives, uses the token as the placeholder row's list index, sets that row's id and
     * continues with SendMessage; an empty list or a token past its end stops the send there.
     */
    public Uri BeginSendingProcess(final String message, final String number, final long newThreadID, final int simslot, final int SimID)
    {
        try
        {

            String newMessage;

            if (IsSchedualedForSending)
            {
                ChangeLogFormatter.ConversationStyle conversationStyle = ChangeLogFormatter.parse(message);

                conversationStyle.setScheduleTime(DatePickerTime);

                newMessage = ChangeLogFormatter.format(conversationStyle);

            }
            else
            {
                newMessage = message;
            }
            long createdTime = System.currentTimeMillis();


            final ConversationQuery conversationQueryHandler = new ConversationQuery(getApplicationContext(), new ConversationQuery.QueryCallback()
            {
                @Override
                public void onQueryComplete(int token, Object cookie, Uri uri)
                {
                    long id = ContentUris.parseId(uri);

                    if (mConversations.size() != 0)
                    {
                        if (token < mConversations.size())
                        {
                            mConversations.get(token).setId(id);

                            SendMessage(message, number, newThreadID, simslot, SimID, uri);

                        }

                    }


                }
            });

            // Starts the queue only when it is idle; a running queue picks this item up once the
            // current send finishes.
            sendQ.add(new PendingMessage(number, newMessage, newThreadID, SimID, simslot, IsOneSimActive, conversationQueryHandler));

            if (!IsSendQueueRunning)
            {
                NextSendQueueItem();
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Every path returns null, so callers cannot use the result.
        return null;
    }

    /**
     * Used when a delayed send is cancelled: the message's text without style markers goes back
     * into the input with the cursor at its end, the row is removed, and the queue continues with
     * the next message.
     */
    private void DeleteConversationItem(int index)
    {
        ChangeLogFormatter.ConversationStyle conversationStyle = ChangeLogFormatter.parse(mConversations.get(index).getBody());

        ET_InputText.setText(conversationStyle.text);
        ET_InputText.setSelection(conversationStyle.text.length());
        mConversations.remove(index);
        IsDeleting = false;
        NextSendQueueItem();
    }

    /**
     * Adds an outgoing placeholder row (type 2, id -1) at the end of the list; its id is filled in
     * when the provider insert completes. Nothing is added before the adapter exists.
     */
    private void addToCurrentList(String address, int simSlot)
    {

        if (mAA_Conversation != null)
        {
            ConversationItem first_Item = new ConversationItem();

            first_Item.setType(2);
            first_Item.setBody(address);
            first_Item.setDate(System.currentTimeMillis());
            first_Item.setStatus(32);
            first_Item.setId(-1L);
            first_Item.setColor(Main_Color);
            first_Item.setRead(true);

            if (Preferences.getBoolean("key_delay_send", true))
            {
                first_Item.setSendDelayed(true);
            }

            first_Item.isReadInbox = false;
            // simSlot here is the SIM index carried through the queue; SimUtils turns it into the
            // SIM id shown on the row.
            first_Item.setSimId(SimUtils.getSimId(getApplicationContext(), simSlot));

            mConversations.add(first_Item);

            mAA_Conversation.notifyDataSetChanged();
            setEmptyPreviewLayout();

            scrollListToEndIfNeeded();

            // MessageCount and MappingIndex both grow by one, keeping the paging offsets aligned
            // with the new newest message.
            setMessgeCount(MessageCount + 1);

            MappingIndex++;
        }
    }

    /**
     * Takes one message, adds its placeholder row and either sends at once or starts a cancellable
     * countdown. When the queue is empty or the activity is paused it only clears
     * IsSendQueueRunning.
     */
    public void NextSendQueueItem()
    {

        if (sendQ.size() > 0 && mThis != null)
        {
            IsSendQueueRunning = true;

            final PendingMessage pending = sendQ.poll();

            addToCurrentList(pending.address2, pending.type);

            // index is the placeholder's position; the countdown and the send rely on it, while
            // the cancel path looks the row up again by id.
            final int index = mConversations.size() - 1;

            if (Preferences.getBoolean("key_delay_send", true))
            {
                // One-element array so the anonymous listener can flip it and the countdown thread
                // can see the cancel.
                final boolean[] send = {true};

                if (mAA_Conversation != null)
                {

                    // The adapter holds a single item action listener, so each queued message
                    // replaces the previous message's listener.
                    mAA_Conversation.setItemActionListener(new ConversationAdapter.ItemActionListener()
                    {
                        @Override
                        public void onItemAction(long _id)
                        {
                            // The row is looked up by id because its position may have changed; -1
                            // from getItemIndex ignores the action.
                            int new_index = getItemIndex(_id);
                            if (new_index != -1)
                            {

                                send[0] = false;

                                IsDeleting = true;

                                final ConversationQuery conversationQueryHandler3 = new ConversationQuery(getApplicationContext());
                                // Cancels the pending insert by its token, then deletes the
                                // provider row when an earlier insert already gave the row an id.
                                pending.attachment.cancelOperation(new_index);

                                if (mConversations.get(new_index).getId() != -1L)
                                {
                                    conversationQueryHandler3.startDelete(0, null, Uri.parse("content://sms/" + String.valueOf(mConversations.get(new_index).getId())), null, null);
                                }

                                DeleteConversationItem(new_index);

                                Toast.makeText(getApplicationContext(), "ارسال پیام لغو شد!", Toast.LENGTH_LONG).show();

                            }

                        }
                    });

                    // Counts down the send delay while updating the item's progress, then sends unless cancelled
                    Thread th = new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The default 3000 ms runs 300 steps of 10 ms; each step sets progress
                            // to i/300, so 0.5 after 150 steps, and asks the adapter to redraw
                            // that row.
                            float delay = Preferences.getInt("key_delay_send_time", 3000);

                            final ConversationItem item = mConversations.get(index);

                            for (float i = 0; i < (delay / 10F); i++)
                            {
                                try
                                {
                                    Thread.sleep(10L);
                                }
                                catch (InterruptedException ex)
                                {
                                    ex.printStackTrace();
                                }

                                // If the activity pauses mid-countdown, the message is handed off
                                // straight away from this thread instead of waiting out the delay.
                                if (mThis == null)
                                {
                                    item.setSendDelayed(false);
                                    StatusBarHelper.startSending(index, pending.address, pending.address2, null, pending.timestamp, getApplicationContext(), pending.type, pending.status,
                                            pending.read, pending.attachment);
                                    return;
                                }

                                // A cancel ends the countdown without sending.
                                if (!send[0])
                                {
                                    return;
                                }

                                if (mConversations != null)
                                {
                                    item.setProgress(i / (delay / 10F));
                                }
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (mAA_Conversation != null)
                                        {
                                            mAA_Conversation.notifyItemChanged(index);
                                        }
                                    }
                                });
                            }

                            // After the full delay the send starts on the UI thread and the row's
                            // countdown display is turned off.
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    item.setSendDelayed(false);
                                    StatusBarHelper.startSending(index, pending.address, pending.address2, null, pending.timestamp, getApplicationContext(), pending.type, pending.status,
                                            pending.read, pending.attachment);

                                    if (mAA_Conversation != null)
                                    {
                                        mAA_Conversation.notifyDataSetChanged();
                                    }
                                }
                            });

                        }
                    });
                    th.start();
                }
            }
            else
            {
                // Without the delay setting the message is handed off at once.
                StatusBarHelper.startSending(index, pending.address, pending.address2, null, pending.timestamp, getApplicationContext(), pending.type, pending.status,
                        pending.read, pending.attachment);
            }

        }
        else
        {
            IsSendQueueRunning = false;
        }
    }

    public Uri BeginSendingProcess(final String message, final int simslot, final int SimID)
    {
        // Convenience forms: the three-argument one sends to Contact_Number, and both end up using
        // the current Thread_ID.
        return BeginSendingProcess(message, Contact_Number, simslot, SimID);
    }

    public Uri BeginSendingProcess(final String message, final String number, final int simslot, final int SimID)
    {
        return BeginSendingProcess(message, number, Thread_ID, simslot, SimID);
    }

    public void SaveDraft(final String message)
    {
        // Inserts the text as a type-3 row into the draft box asynchronously and toasts when done.
        // Skipped when the last loaded message classifies as 3 in SpamFilter; an empty list counts
        // as 5 and is saved.
        if ((mConversations.size() != 0 ? SpamFilter.classify(mConversations.get(mConversations.size() - 1).getBody(), Contact_Number) : 5)
                != 3)
        {
            try
            {

                final ConversationQuery conversationQueryHandler2 = new ConversationQuery(this, new ConversationQuery.QueryCallback()
                {

                    @Override
                    public void onQueryComplete(int token, Object cookie, Uri uri)
                    {
                        Toast.makeText(getBaseContext(), R.string.DraftSaved_Title, Toast.LENGTH_SHORT).show();
                    }

                });
                Uri draft = Uri.parse("content://sms/draft");
                ContentValues values = new ContentValues(4);
                values.put("thread_id", Thread_ID);
                values.put("address", Contact_Number);
                values.put("body", message);
                values.put("type", 3);
                conversationQueryHandler2.startInsert(0, null, draft, values);

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public void SetDraftToEditText()
    {
        // The update is posted with runOnUiThread so this method can be called from any thread; a
        // blank draft leaves the input and IsDraftProcessing untouched.
        final EditText input = (EditText) findViewById(R.id.et_input_text);

        if (DraftMessage.trim().length() > 0)
        {

            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    input.setText(DraftMessage);
                    IsDraftProcessing = false;
                }
            });

        }
    }

    public void deleteDraftFromDataBase()
    {
        // Removes the draft row remembered while reading; Init_ListCallBack calls it on a worker
        // thread.
        if (DraftID != -1L)
        {
            ContentResolver resolver = getContentResolver();
            resolver.delete(Uri.parse("content://sms/" + DraftID), null, null);
        }
    }

    public void SetNameAndNumberView(String name, String number)
    {
        setToolbarTitle(name, number);
    }

    public void check_SendButton_state()
    {
        // Only ever disables the button; nothing in this method turns it back on.
        if (!SendButton_Enable)
        {
            if (Btn_SendSMS != null)
            {
                Btn_SendSMS.setEnabled(false);
            }
        }
    }

    private void UpdateSeen()
    {
        // Marks every inbox row of this thread with seen = 0 or read = 0 as read and seen, on a
        // worker thread. A single batch is tried first; if it throws, one asynchronous update per
        // row is started instead, after preparing a Looper on this worker thread.
        Thread th = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Cursor c = getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{"_id"}, "(seen" + " = 0 OR " + "read" + " = 0) AND thread_id = " + Thread_ID, null, null);
                Object inboxUri = new ArrayList();

                try
                {
                    if (c != null && c.moveToFirst())
                    {
                        ContentValues values = new ContentValues();

                        values.put("seen", true);
                        values.put("read", true);
                        do
                        {
                            ((ArrayList) inboxUri).add(ContentProviderOperation.newUpdate(Uri.parse("content://sms/" + c.getLong(c.getColumnIndex("_id")))).withValue("seen", true).withValue("read", true).withYieldAllowed(true).build());
                        }
                        while (c.moveToNext());


                        getContentResolver().applyBatch("sms", (ArrayList) inboxUri);


                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();

                    // Batch update failed: fall back to one asynchronous update per message
                    Looper.prepare();

                    try
                    {
                        if (c != null && c.moveToFirst())
                        {

                            ConversationQuery conversationQueryHandler[] = new ConversationQuery[c.getCount()];

                            ContentValues values = new ContentValues();

                            values.put("seen", true);
                            values.put("read", true);
                            do
                            {
                                long id = c.getLong(c.getColumnIndex("_id"));

                                conversationQueryHandler[c.getPosition()] = new ConversationQuery(getApplicationContext());

                                conversationQueryHandler[c.getPosition()].startUpdate(c.getPosition(), null, Uri.parse("content://sms/" + id), values, null, null);

                            }
                            while (c.moveToNext());
                        }
                    }
                    catch (Exception ex1)
                    {
                        ex1.printStackTrace();
                    }
                    finally
                    {
                        c.close();
                    }
                }
                finally
                {
                    if (c != null)
                    {
                        c.close();
                    }
                }
            }
        });
        th.start();
    }

    public ArrayList<ConversationItem> readConversations(boolean forCompleteRefresh, int unreadCount, int currentLimit)
    {

        // Reads this thread's rows newest-first. The LIMIT is appended to the sort order, so
        // unreadCount is the offset and currentLimit the row count; 100 and 100 return the 101st
        // to 200th newest. A complete refresh reads every row. Each row is inserted at index 0, so
        // the result is oldest-first.
        ArrayList<ConversationItem> items = new ArrayList<>();

        Uri uri = Uri.parse("content://sms");
        Cursor cursor;
        if (!forCompleteRefresh)
        {
            cursor = getContentResolver().query(uri, null, "thread_id = " + Thread_ID, null, "date DESC LIMIT " + String.valueOf(unreadCount) + "," + String.valueOf(currentLimit));
        }
        else
        {
            cursor = getContentResolver().query(uri, null, "thread_id = " + Thread_ID, null, "date DESC ");
        }

        try
        {
            if (cursor != null)
            {
                try
                {

                    String SIM = SimUtils.getSimColumnName(getApplicationContext());
                    while (cursor.moveToNext())
                    {
                        try
                        {
                            String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));

                            long date = cursor.getLong(cursor.getColumnIndex("date"));

                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            boolean isRead = Integer.valueOf(cursor.getString(cursor.getColumnIndex("read"))) >= 1;

                            // The SIM column name depends on the device; a missing column (-1) and
                            // index 0 both leave sim_id at -1, while zero or negative stored
                            // values become 0.
                            int index = cursor.getColumnIndex(SIM);

                            int sim_id = -1;
                            if (index > 0)
                            {
                                sim_id = cursor.getInt(index);
                                if (sim_id <= 0)
                                {
                                    sim_id = 0;
                                }
                            }

                            ConversationItem item = new ConversationItem();

                            switch (type)
                            {
                                case 1:
                                case 2:
                                case 4:

                                    item.setType(type);
                                    item.setBody(body);
                                    item.setDate(date);
                                    item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                                    item.setId(id);
                                    item.setColor(Main_Color);
                                    item.setRead(isRead);
                                    item.isReadInbox = isRead && type == 1;
                                    item.setSimId(sim_id);
                                    items.add(0, item);

                                    break;
                                // A draft row is not listed; it is remembered for
                                // SetDraftToEditText and deleteDraftFromDataBase, and a later
                                // draft row overwrites an earlier one.
                                case 3:
                                    DraftMessage = body;
                                    DraftID = cursor.getInt(cursor.getColumnIndex("_id"));
                                    break;
                                default:
                                    item.setType(type);
                                    item.setBody(body);
                                    item.setDate(date);
                                    item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                                    item.setId(id);
                                    item.setColor(Main_Color);
                                    item.setRead(isRead);
                                    item.isReadInbox = isRead && type == 1;
                                    item.setSimId(sim_id);
                                    items.add(0, item);
                            }


                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }




    }
        }
        finally
    {
        cursor.close();
    }
        return items;
}

    public ArrayList<ConversationItem> readConversationsForObserve(boolean forCompleteRefresh, int unreadCount, int currentLimit)
    {

        // Same query and row mapping as readConversations; observing() uses it to re-read the
        // window currently shown when messages have disappeared.
        ArrayList<ConversationItem> items = new ArrayList<>();
        Uri uri = Uri.parse("content://sms");
        Cursor cursor;
        if (!forCompleteRefresh)
        {
            cursor = getContentResolver().query(uri, null, "thread_id = " + Thread_ID, null, "date DESC LIMIT " + String.valueOf(unreadCount) + "," + String.valueOf(currentLimit));
        }
        else
        {
            cursor = getContentResolver().query(uri, null, "thread_id = " + Thread_ID, null, "date DESC ");
        }
        try
        {
            if (cursor != null)
            {
                try
                {

                    String SIM = SimUtils.getSimColumnName(getApplicationContext());
                    while (cursor.moveToNext())
                    {
                        try
                        {
                            String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));

                            long date = cursor.getLong(cursor.getColumnIndex("date"));

                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            boolean isRead = Integer.valueOf(cursor.getString(cursor.getColumnIndex("read"))) >= 1;

                            int index = cursor.getColumnIndex(SIM);

                            int sim_id = -1;
                            if (index > 0)
                            {
                                sim_id = cursor.getInt(index);
                                if (sim_id <= 0)
                                {
                                    sim_id = 0;
                                }
                            }

                            ConversationItem item = new ConversationItem();

                            switch (type)
                            {
                                case 1:
                                case 2:
                                case 4:

                                    item.setType(type);
                                    item.setBody(body);
                                    item.setDate(date);
                                    item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                                    item.setId(id);
                                    item.setColor(Main_Color);
                                    item.setRead(isRead);
                                    item.isReadInbox = isRead && type == 1;
                                    item.setSimId(sim_id);
                                    items.add(0, item);

                                    break;
                                case 3:
                                    DraftMessage = body;
                                    DraftID = cursor.getInt(cursor.getColumnIndex("_id"));
                                    break;
                                default:
                                    item.setType(type);
                                    item.setBody(body);
                                    item.setDate(date);
                                    item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                                    item.setId(id);
                                    item.setColor(Main_Color);
                                    item.setRead(isRead);
                                    item.isReadInbox = isRead && type == 1;
                                    item.setSimId(sim_id);
                                    items.add(0, item);
                            }


                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }




    }
        }
        finally
    {
        cursor.close();
    }
        return items;
}

    //=== Loading More Recyclerview Params  =====================//


    public boolean checkLoadMoreU() {
        // Older rows remain when the thread holds more messages than the loaded offset, for
        // example 250 against 100.
        boolean param = MessageCount > MappingIndex;

        return param;
    }

    public boolean checkLoadMoreD() {
        // Treats an offset above 1000 as a sign that paging has trimmed newer rows away; only then
        // does the bottom of the list request more.
        boolean param = (MappingIndex > MAX_VISIBLE_ITEM_CONVERSATION);

        return param;
    }

    public int findConversationIndex(long id) {
        // First row from the top whose id matches, or -1 when none does.
        int index = -1;
        for (int i = 0; i < mConversations.size(); i++) {
            ConversationItem c = mConversations.get(i);
            if (c.getId() == id) {
                index = i;
                break;
            }
        }

        return index;
    }

    public void loadMoreResultU(ArrayList<ConversationItem> resultList) {
        // Prepends an older page: MappingIndex grows by its size, and anything beyond 1000 is cut
        // from the newest end. For example 1000 loaded plus 100 older keeps the 100 older and the
        // oldest 900 of the previous rows; MappingIndex is not lowered because the cut rows are
        // newer than its offset point.
        try {
            int NewMessagesCount = resultList.size();
            MappingIndex += NewMessagesCount;


            // The adapter is recreated, so the last selected position is carried over when
            // multi-select mode is active.
            int lastSelectedPosition = mAA_Conversation.getLastSelectedPosition();
            resultList.addAll(mConversations);
            mConversations = resultList;
            //If List Size is exceed MAX_VISIBLE_ITEM_CONVERSATION then remove some of last rows from Conversations

            if (mConversations.size() > MAX_VISIBLE_ITEM_CONVERSATION) {
                mConversations = new ArrayList<>(mConversations.subList(0, MAX_VISIBLE_ITEM_CONVERSATION));
            }

            mAA_Conversation = new ConversationAdapter(getApplicationContext(), R.layout.item_conversation, mConversations, Contact_Name, Conv_EnterType, Contact_Number, Thread_ID, ContactImageUri, imageUri_Local, Act_Conversations.this, mSwitchStateListener, ISelectionItems, mContactCategory);

            Tr_DualSimDetect.interrupt();
            Log.d("Interrupt", "Intrupted from LoadMoreResultU");
            RV_Messages.setAdapter(mAA_Conversation);

            RV_Messages.a(NewMessagesCount);
            PB_Load_More_Conversation.setVisibility(View.GONE);

            if (MultiSelectStateMode == 1) {
                mAA_Conversation.setMultiSelectMode(false);
            } else if (MultiSelectStateMode == 2) {
                mAA_Conversation.setMultiSelectMode(true);
                mAA_Conversation.setLastSelectedPosition(lastSelectedPosition);
            }

        } finally {
            loadingInProgress = false;
        }


    }

    public void loadMoreResultD(ArrayList<ConversationItem> resultList) {
        // Appends a newer page; above 1000 the oldest rows are dropped and MappingIndex lowered by
        // the same amount, so 1000 plus 100 drops 100 and a MappingIndex of 1200 becomes 1100.
        try {
            mConversations.addAll(resultList);

            int MoreThanThreshold = 0;
            //If List Size is exceed MAX_VISIBLE_ITEM_CONVERSATION then remove some of first rows from Conversations

            if (mConversations.size() > MAX_VISIBLE_ITEM_CONVERSATION) {
                MoreThanThreshold = mConversations.size() - MAX_VISIBLE_ITEM_CONVERSATION;
                MappingIndex -= MoreThanThreshold;
                mConversations = new ArrayList<>(mConversations.subList(MoreThanThreshold, mConversations.size()));

            }

            mAA_Conversation = new ConversationAdapter(getApplicationContext(), R.layout.item_conversation, mConversations, Contact_Name, Conv_EnterType, Contact_Number, Thread_ID, ContactImageUri, imageUri_Local, Act_Conversations.this, mSwitchStateListener, ISelectionItems, mContactCategory);

            Tr_DualSimDetect.interrupt();

            RV_Messages.setAdapter(mAA_Conversation);
            setEmptyPreviewLayout();
            RV_Messages.a(mConversations.size() - MoreThanThreshold);
            PB_Load_More_Conversation.setVisibility(View.GONE);
        } finally {
            loadingInProgress = false;
        }


    }

    //=== Observer Implementations ==============================//

    public synchronized void setMessgeCount(int MessageCountTmp) {
        // -2 is a sentinel: it re-reads the thread's message_count from the conversations table
        // instead of using the argument; no matching row gives 0, and a null cursor keeps the old
        // count. The method is synchronized so loader threads and the observer do not interleave
        // updates.
        if (MessageCountTmp != -2) {
            MessageCount = MessageCountTmp;
        } else {
            Cursor countCursor = getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"), null, "_id = ?", new String[]{String.valueOf(Thread_ID)}, null);
            try {
                if (countCursor != null) {
                    MessageCount = 0;
                    if (countCursor.moveToNext()) {
                        MessageCount = countCursor.getInt(countCursor.getColumnIndex("message_count"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (countCursor != null)
                    countCursor.close();
            }

        }
    }

    public void observer() {
        // Entry point for outside change notifications; ignored while IsDeleting is set by the
        // bulk delete or a send cancel.
        if (!IsDeleting)
            observing();
    }

    public void refreshList() {
        // Asks each item to refresh itself with its position; refreshingListInProgress is cleared
        // afterwards even when an item throws.
        try {
            if (mConversations == null)
                return;
            int j = 0;
            for (ConversationItem ConvItem : mConversations) {
                ConvItem.refresh(j, mAA_Conversation, Act_Conversations.this);
                j++;
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            refreshingListInProgress = false;
        }

    }

    public synchronized void observing() {
        // Queues a count query for this thread whose callback compares message_count with
        // MessageCount. A higher count loads the 10 newest rows and appends those not yet listed;
        // a lower count removes rows that are gone; an equal count only refreshes the items. Each
        // branch ends by calling NextObservQueueItem.
        long StartTimer = System.currentTimeMillis();

        ConversationQuery mCOQ = new ConversationQuery(getApplicationContext(), new ConversationQuery.QueryCallback() {
            @Override
            public void onQueryComplete(int token, Object cookie, Cursor cursor) {
                try {
                    if (cursor != null) {
                        int NewCursorMessageCount = 0;
                        if (cursor.moveToNext()) {
                            NewCursorMessageCount = cursor.getInt(cursor.getColumnIndex("message_count"));
                        }
                        cursor.close();
                        //Compare Static MessageCount value with new MessageCount , if New Messages occur then it would be higher NewCursorMessageCount value
                        if (NewCursorMessageCount > MessageCount) {
                            Log.d("Observer", "NewMessage or send message occur");
                            final int MessageCountT = NewCursorMessageCount;
                            // Reads the 10 newest rows of the thread to find what arrived.
                            ConversationQuery mCOQ_O = new ConversationQuery(getApplicationContext(), new ConversationQuery.QueryCallback() {
                                @Override
                                public void onQueryComplete(int token, Object cookie, Cursor cursor) {

                                    List<ConversationItem> tmpConverstaions = new ArrayList<>();
                                    ConversationItem ConvItem = null;
                                    try {
                                        if (cursor != null) {
                                            String SIMColumnName = SimUtils.getSimColumnName(getApplicationContext());
                                            while (cursor.moveToNext()) {
                                                try {
                                                    String Body = cursor.getString(cursor.getColumnIndexOrThrow(Telephony.Sms.BODY));
                                                    long Date = cursor.getLong(cursor.getColumnIndex(Telephony.Sms.DATE));
                                                    int Type = cursor.getInt(cursor.getColumnIndex(Telephony.Sms.TYPE));
                                                    long ID = cursor.getLong(cursor.getColumnIndex(Telephony.Sms._ID));
                                                    boolean IsRead = Integer.valueOf(cursor.getString(cursor.getColumnIndex(Telephony.Sms.READ))) >= 1;
                                                    int SIM = -1;
                                                    int colIndex = cursor.getColumnIndex(SIMColumnName);
                                                    if (colIndex > 0) {
                                                        SIM = cursor.getInt(colIndex);
                                                        SIM = (SIM <= 0) ? 0 : SIM;
                                                    }
                                                    ConvItem = new ConversationItem();
                                                    switch (Type) {
                                                        case Telephony.Sms.MESSAGE_TYPE_OUTBOX:
                                                        case Telephony.Sms.MESSAGE_TYPE_INBOX:
                                                        case Telephony.Sms.MESSAGE_TYPE_SENT:
                                                            ConvItem.setType(Type);
                                                            ConvItem.setBody(Body);
                                                            ConvItem.setDate(Date);
                                                            ConvItem.setStatus(cursor.getInt(cursor.getColumnIndex(Telephony.Sms.STATUS)));
                                                            ConvItem.setId(ID);
                                                            ConvItem.setColor(Main_Color);


                                                            ConvItem.setRead(IsRead);

                                                            ConvItem.readIncoming = (IsRead && Type == Telephony.Sms.MESSAGE_TYPE_INBOX);
                                                            ConvItem.setSimSlot(SIM);

                                                            break;
                                                        case Telephony.Sms.MESSAGE_TYPE_DRAFT:
                                                            DraftMessage = Body;
                                                            DraftID = cursor.getInt(cursor.getColumnIndex(Telephony.Sms._ID));
                                                            // Draft rows are remembered and skipped; ConvItem is
                                                            // nulled before continue so the finally block below
                                                            // ignores them.
                                                            ConvItem = null;
                                                            continue;
                                                        default:
                                                            ConvItem.setType(Type);
                                                            ConvItem.setBody(Body);
                                                            ConvItem.setDate(Date);
                                                            ConvItem.setStatus(cursor.getInt(cursor.getColumnIndex(Telephony.Sms.STATUS)));
                                                            ConvItem.setId(ID);
                                                            ConvItem.setColor(Main_Color);
                                                            ConvItem.setRead(IsRead);
                                                            ConvItem.readIncoming = (IsRead && Type == Telephony.Sms.MESSAGE_TYPE_INBOX);
                                                            ConvItem.setSimSlot(SIM);
                                                            break;
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                } finally {
                                                    if (ConvItem != null) {
                                                        // Only ids not yet listed are added, each counted in
                                                        // MappingIndex; while the list is over 1000 its
                                                        // oldest row is dropped and the count lowered again.
                                                        // Rows are inserted at 0, so the appended batch is
                                                        // oldest-first. MessageCount then takes the new
                                                        // provider count.
                                                        if (getItemIndex(ConvItem.getId()) == -1) {
                                                            tmpConverstaions.add(0, ConvItem);
                                                            MappingIndex++;

                                                            //If List Size is exceed MAX_VISIBLE_ITEM_CONVERSATION then remove the first row from Conversations

                                                            if (mConversations.size() > MAX_VISIBLE_ITEM_CONVERSATION) {
                                                                mConversations.remove(0);
                                                                MappingIndex--;

                                                            }

                                                        }

                                                        setMessgeCount(MessageCountT);
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (cursor != null)
                                            cursor.close();
                                        if (mConversations != null)
                                            mConversations.addAll(tmpConverstaions);
                                        refreshList();
                                        if (mAA_Conversation != null) {
                                            mAA_Conversation.notifyConversationsChanged();
                                            scrollListToEndIfNeeded(20);
                                        }
                                        NextObservQueueItem();
                                    }
                                }
                            });
                            mCOQ_O.startQuery(0, null, Uri.parse("content://sms"), null, "thread_id = " + Thread_ID, null, "date" + " DESC LIMIT " + String.valueOf(0) + "," + String.valueOf(10));
                        }
                        //Mode, When actually message is deleted
                        else if (NewCursorMessageCount < MessageCount) {
                            // A single remaining row is dropped without re-reading. Otherwise the
                            // shown window, starting at offset MappingIndex minus size and size
                            // rows long (MappingIndex 100 with 100 shown reads offset 0, 100
                            // rows), is read again, and every listed item without an equal
                            // ConversationItem in it is removed.
                            if (mConversations != null) {
                                if (mConversations.size() == 1) {
                                    mConversations.remove(0);
                                    MappingIndex--;
                                } else {
                                    //Load ConversationItem with combined index FIRST index + last index
                                    ArrayList<ConversationItem> MIMETmp = readConversationsForObserve(false, ((MappingIndex - mConversations.size())), mConversations.size());
                                    //Update New List

                                    for (int x = 0; x < mConversations.size(); x++) {
                                        //Compare x item with new list
                                        int index = MIMETmp.indexOf(mConversations.get(x));
                                        if (index < 0) {
                                            mConversations.remove(x);
                                            x--;
                                            MappingIndex--;
                                        } else {
                                            MIMETmp.remove(index);
                                        }


                                    }
                                }

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAA_Conversation != null) {
                                        mAA_Conversation.notifyConversationsChanged();
                                        setEmptyPreviewLayout();
                                        scrollListToEndIfNeeded();
                                    }
                                }
                            });

                            setMessgeCount(NewCursorMessageCount);
                            refreshList();
                            NextObservQueueItem();
                        } else {
                            refreshList();
                            NextObservQueueItem();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // A full queue drops this request; each query re-reads the count, so a later one still
        // catches up.
        if (ObservQ.size() < 10)
            ObservQ.add(mCOQ);
        Log.d("Observer-QA", "Queue Size On Add  " + ObservQ.size());
        if (!IsObservQueueRunning)
            NextObservQueueItem();


    }

    public void NextObservQueueItem() {
        // Starts the next queued count query for this thread, or marks the queue idle when it is
        // empty or the activity is paused.
        if (ObservQ.size() > 0 && mThis != null) {
            IsObservQueueRunning = true;
            ConversationQuery NextItem = ObservQ.poll();
            NextItem.startQuery(0, null, Uri.parse("content://mms-sms/conversations?simple=true"), null, "_id = ?", new String[]{String.valueOf(Thread_ID)}, null);
            Log.d("Observer-QP", "Queue Size On Poll " + ObservQ.size());
        } else
            IsObservQueueRunning = false;

    }

    public void changeToSimpleMode(String number, Long TID) {
        // Turns a new-message screen into a normal thread view for the given recipients and thread
        // id without starting a new activity: entry type becomes 0, observer listening is enabled,
        // name and photo are looked up, and generateActivity rebuilds the screen and starts
        // loading the thread.
        IsChangingLayout = true;
        setToolbarTitle(" ارسال .... ", "");
        Conv_EnterType = 0;
        Contact_Number = number;

        Thread_ID = TID;

        //Enable Observer Listening
        Act_Conversations.OBSERVER_LISTENING = true;
        StatusBarHelper.loadContacts(getContentResolver());
        ContactInfo Contact = StatusBarHelper.findContact(ThreadBodyFromIntent, Contact_Number);
        if (Contact != null) {
            if (Contact.getName() == null) Contact_Name = Contact_Number;
            else {
                Contact_Name = Contact.getName();
            }
            ContactImageUri = Contact.getImageUri();
        } else {
            Contact_Name = Contact_Number;
        }
        generateActivity();
        IsChangingLayout = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String Text = s.toString();
        // The summarize button and SMS counter are shown only while the input wraps to more than
        // one line; the button additionally needs the 'enable_summarize' preference.
        if (ET_InputText.getLineCount() > 1) {
            if (Preferences.getBoolean("enable_summarize", true))
                Btn_Summarize.setVisibility(View.VISIBLE);
            else
                Btn_Summarize.setVisibility(View.GONE);
            TV_SmsCounter.setVisibility(View.VISIBLE);
        } else {
            Btn_Summarize.setVisibility(View.GONE);
            TV_SmsCounter.setVisibility(View.GONE);
        }
    }

    public void updateList() {

        // Every 60 seconds, while UpdateList stays true, the adapter is refreshed and the empty
        // view updated on the UI thread; an interrupt ends the loop at once.
        if (listUpdate != null) listUpdate.interrupt();
        listUpdate = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true && UpdateList) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mAA_Conversation != null)
                                    mAA_Conversation.refresh();
                                setEmptyPreviewLayout();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    try {
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }

            }
        });
        listUpdate.start();
    }

    private void SetupSwipeBack() {
        // Only from API 14; the swipe configuration uses the theme's primary colour and the
        // status-bar colour from ThemeManager, and of the callback's methods only b() acts,
        // running UpdateSeen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ThemeConfig themeConfig = ThemeManager.getThemeConfig();
            mSliderInterface = com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(themeConfig.getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getSecondaryColor(), this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2F)
                    .c(Color.BLACK)
                    .b(0.8F)
                    .c(0.0F)
                    .d(2400.0F)
                    .e(0.25F)
                    .a(new com.c.a.a.c_2() {
                        @Override
                        public void a(int state) {
                        }

                        @Override
                        public void a(float percent) {
                        }

                        @Override
                        public void a() {
                        }

                        @Override
                        public void b() {
                            UpdateSeen();
                        }
                    })
                    .a());
        }
    }

    void LockSwipeFinish() {
        // Guarded by the same API check that decides whether mSliderInterface is assigned at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mSliderInterface.a();
        }
    }

    void UnLockSwipeFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mSliderInterface.b();
        }
    }

    public void ColorToolbar() {
        // Theme type 2 gets black icons and text on the toolbars and, from API 23, the light
        // status bar flag; every other theme gets white and clears the UI visibility flags.
        T_Normal.setBackgroundColor(Main_Color);
        T_NewMessage.setBackgroundColor(Main_Color);

        if (ThemeManager.getThemeConfig().getThemeType() == 2) {

            TV_T_ContactName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
            TV_T_ContactNumber.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_800));
            IV_T_Close.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_MarkAll.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Call.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            if (ACTV_ContactsInput != null) {
                ACTV_ContactsInput.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
                ACTV_ContactsInput.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_700));
            }
            IV_AddContactsFromPhoneBook.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_AddCustomTag.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Normal_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_SwitchToChat.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_NewMessage_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            TV_MultiSelectItemSelectedCounter.setTextColor(ContextCompat.getColor(this, R.color.md_black));
        } else {

            TV_T_ContactName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
            TV_T_ContactNumber.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_300));
            IV_T_Close.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_MarkAll.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Call.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            if (ACTV_ContactsInput != null) {
                ACTV_ContactsInput.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
                ACTV_ContactsInput.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white_trans));
            }
            IV_AddContactsFromPhoneBook.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_AddCustomTag.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Normal_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_SwitchToChat.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_NewMessage_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            TV_MultiSelectItemSelectedCounter.setTextColor(ContextCompat.getColor(this, R.color.md_white));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.applyTranslucentStatusBar(this);
// finally change the color

            window.setStatusBarColor(ThemeManager.getStatusBarColor(Main_Color, Secondary_Color, this));


        }

        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getThemeType() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }

    }

    private void setTheme() {
        // Dark themes tint the send-panel icons with Main_Color, other themes with Items_Color;
        // the second-SIM back image always takes the highlight colour. The summarize icon is
        // mutated so its tint does not spread to other users of that drawable.
        Drawable icon_AddSticker = getResources().getDrawable(R.drawable.ic_smiley);
        Drawable icon_summrize = getResources().getDrawable(R.drawable.ic_summrize).mutate();
        Drawable icon_plus = getResources().getDrawable(R.drawable.ic_insert);
        if (PB_Conv_Loading != null) {
            PB_Conv_Loading.setBackgroundColor(Items_Color);
        }
        ET_InputText.setHighlightColor(ThemeManager.getThemeConfig().getHighlightColor());
        if (ThemeManager.isDarkTheme()) {
            VP_stickers.setBackgroundResource(R.color.md_blue_grey_900);
            RL_AddSticker.setBackgroundResource(R.color.md_blue_grey_700);
            LL_SendPanel.setBackgroundResource(R.color.md_blue_grey_700);
            LL_Attach_PreviewPanel.setBackgroundResource(R.color.md_blue_grey_800);
            ET_InputText.setHintTextColor(getResources().getColor(R.color.md_blue_grey_200));
            ET_InputText.setTextColor(getResources().getColor(R.color.md_blue_grey_100));
            IV_AddSticker.setColorFilter(getResources().getColor(R.color.md_blue_grey_100));
            TV_SmsCounter.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_blue_grey_100));
            icon_AddSticker.setColorFilter(Main_Color, PorterDuff.Mode.SRC_IN);
            Btn_AddSticker.setImageDrawable(icon_AddSticker);

            icon_summrize.setColorFilter(Main_Color, PorterDuff.Mode.SRC_IN);
            Btn_Summarize.setImageDrawable(icon_summrize);

            Btn_SendSMS.setColorFilter(Main_Color);
            Btn_SendSMS_SIM2_Back.setColorFilter(ThemeManager.getThemeConfig().getHighlightColor());

            icon_plus.setColorFilter(Main_Color, PorterDuff.Mode.SRC_IN);
            Btn_Plus.setImageDrawable(icon_plus);
        } else {

            VP_stickers.setBackgroundResource(R.color.md_white);
            LL_SendPanel.setBackgroundResource(R.color.hd_white_trans_900);
            RL_AddSticker.setBackgroundResource(R.drawable.trans_button_style);

            ET_InputText.setHintTextColor(getResources().getColor(R.color.md_grey_600));
            ET_InputText.setTextColor(getResources().getColor(R.color.md_black));
            IV_AddSticker.setColorFilter(getResources().getColor(R.color.md_grey_700));
            icon_AddSticker.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            Btn_AddSticker.setImageDrawable(icon_AddSticker);

            icon_summrize.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            Btn_Summarize.setImageDrawable(icon_summrize);

            Btn_SendSMS.setColorFilter(Items_Color);
            Btn_SendSMS_SIM2_Back.setColorFilter(ThemeManager.getThemeConfig().getHighlightColor());

            icon_plus.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            Btn_Plus.setImageDrawable(icon_plus);
        }

        ColorToolbar();
        SetConversationBackground();

    }

    private void SetConversationBackground() {
        // Dark themes use a flat colour. Otherwise 'addr_conv_background' holds JSON with a path
        // and offset: an existing file is shown, and a file name starting 'r-' is stretched and
        // tiled; a missing file whose path contains '#' is parsed as a colour, anything else falls
        // back to #f5f5f5. Only JSON errors are caught.
        if (ThemeManager.isDarkTheme()) {
            IV_Background.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_900));
        } else {
            try {
                JSONObject jsonObject2 = new JSONObject(Preferences.getString("addr_conv_background", ThemeManager.defaultBackgroundJson(1)));
                BackgroundConfig backgroundConfig = new BackgroundConfig(jsonObject2.getString(BackgroundConfig.KEY_PATH), jsonObject2.getInt(BackgroundConfig.KEY_OFFSET));
                File bgFile = new File(backgroundConfig.getPath());
                if (bgFile.exists()) {

                    IV_Background.setImageURI(Uri.parse(backgroundConfig.getPath()));
                    if (bgFile.getName().startsWith("r-")) {
                        IV_Background.setScaleType(ImageView.ScaleType.FIT_XY);
                        ThemeManager.applyTiledBackground(IV_Background);
                    }
                } else {
                    if (backgroundConfig.getPath().contains("#")) {
                        IV_Background.setImageDrawable(new ColorDrawable(Color.parseColor(backgroundConfig.getPath())));
                    } else {
                        IV_Background.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    void ShowHideToolbarContactImage() {
        // With 'show_avatar' true the toolbar image is hidden and the name may run to 20
        // characters; false shows the image and limits the name to 15. The letter view appears
        // only for a single number without a photo.
        if (Preferences.getBoolean("show_avatar", true)) {
            TV_T_ContactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            RL_ContactImage_Toolbar.setVisibility(View.GONE);
        } else {
            TV_T_ContactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            RL_ContactImage_Toolbar.setVisibility(View.VISIBLE);
            RLV_ContactImage_Toolbar.setTitleText(StatusBarHelper.getInitial(Contact_Name));
            Drawable contactIcon = StatusBarHelper.getCategoryIcon(this, mContactCategory);
            int iconColor = getItemSecondaryColor();
            contactIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            RLV_ContactImage_Toolbar.setTitleColor(iconColor);
            DisplayOptions.loadContactImage(getApplicationContext(), contactIcon, ContactImageUri, IV_ContactImage_Toolbar, true);
            if (ContactImageUri == null) {
                if (!Contact_Number.contains(";")) {
                    RLV_ContactImage_Toolbar.setVisibility(View.VISIBLE);
                } else RLV_ContactImage_Toolbar.setVisibility(View.INVISIBLE);
            } else {
                RLV_ContactImage_Toolbar.setVisibility(View.INVISIBLE);
            }

        }

        // Tapping the contact area opens the contact (request 1231) when the number is in the
        // phone book, or an insert-or-edit screen prefilled as a mobile number; a multi-number
        // thread shows every number's name and number in a toast.
        LL_ToolbarContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lookupKey = "";
                if (!Contact_Number.contains(";")) {
                    Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(Contact_Number));
                    String[] mPPROJECTION = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID};
                    Cursor cursor = getContentResolver().query(lookupUri, mPPROJECTION, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                            break;
                        }
                        cursor.close();
                    }

                    if (lookupKey != null && lookupKey.trim().length() > 0) {
                        Intent viewContact = new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, lookupKey));
                        startActivityForResult(viewContact, 1231);
                    } else {
                        // Offer to add the unknown number to the contacts
                        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                        intent.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);

                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, Contact_Number);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);

                        startActivity(intent);
                    }
                } else {
                    String[] mNumbers = Contact_Number.split(";");
                    String DetailMessage = "";
                    for (String mNumber : mNumbers) {
                        DetailMessage += StatusBarHelper.getNumberLabels(ThreadBodyFromIntent, mNumber).name + "\n";

                        DetailMessage += StatusBarHelper.getNumberLabels(ThreadBodyFromIntent, mNumber).number + "\n";
                    }
                    Toast.makeText(Act_Conversations.this, DetailMessage, Toast.LENGTH_LONG).show();
                    Toast.makeText(Act_Conversations.this, DetailMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setTextViewMaxLength(TextView textView, int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        textView.setFilters(filterArray);
    }

    private int getItemSecondaryColor() {
        // Mirrors setItemsColor: light main colours give black, or primaryColorDark when that is
        // the theme's secondary colour; -1 gives primaryColorDark; anything else gives
        // Secondary_Color.
        return Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_white) ||
                Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_200) ||
                Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_400) ||
                Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_500) ? ThemeManager.getThemeConfig().getSecondaryColor() != ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark) ? ContextCompat.getColor(getApplicationContext(), R.color.md_black) : ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark) : Main_Color == -1 ? ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark) : Secondary_Color;
    }

    private void setToolbarTitle(String ContactName, String ContactNumber) {
        // Hides the number line when the name already contains it, such as a name equal to the
        // number. Several numbers joined by ';' are shown as their count, so 'a;b;c' shows 3 with
        // a Persian suffix. An empty number always hides the line.
        setTitle("");
        if (!ContactName.contains(ContactNumber)) {
            TV_T_ContactNumber.setVisibility(View.VISIBLE);
            TV_T_ContactName.setText(ContactName);
            if (!ContactNumber.contains(";"))
                TV_T_ContactNumber.setText(" " + ContactNumber);
            else
                TV_T_ContactNumber.setText(" " + ContactNumber.split(";").length + " نفر");
        } else {
            TV_T_ContactNumber.setVisibility(View.GONE);
            TV_T_ContactName.setText(ContactName);
            TV_T_ContactNumber.setText("");
        }
        if (ContactNumber.length() == 0) {
            TV_T_ContactNumber.setVisibility(View.GONE);
            TV_T_ContactName.setText(ContactName);
            TV_T_ContactNumber.setText("");
        }
        //Always select this to start the marquee
        TV_T_ContactName.setSelected(true);

    }

    @Override
    public void afterTextChanged(Editable s) {

        // With two SIMs supported and both active, the layout switches between 1 (text present)
        // and 2 (empty); with one active SIM it is always 3. The measured text includes the
        // sticker style.
        if (getAbsoluteInputText().length() > 0) {
            if (IsDualSimSupported) {
                if (!IsOneSimActive) {
                    setSendButtonLayout(1);
                } else setSendButtonLayout(3);
            }
        } else {
            if (IsDualSimSupported) {
                if (!IsOneSimActive) {
                    setSendButtonLayout(2);
                } else setSendButtonLayout(3);
            }
        }
        // Above 30 characters the counter shows the characters left in the last part and the part
        // count; limits are 70 and 67 for Unicode text, 160 and 153 otherwise. So 200 plain
        // characters split into 153 and 47 and show '(106\2)', and 50 Unicode characters show
        // '(20\1)'.
        if (getAbsoluteInputText().length() > 30) {
            SmsManager smsManager = SmsManager.getDefault();
            String Body = getAbsoluteInputText();
            ArrayList<String> msgs = smsManager.divideMessage(Body);
            int CurrentCounter = 0;

            int CounterPieceSize = msgs.size() - 1;
            int MaxSizeForOnePiece = 0, MaxSizeMutiPeaces = 0;
            if (StatusBarHelper.isUnicodeText(Body)) {
                MaxSizeForOnePiece = 70;//140/2=70 Byte in Unicode mode
                MaxSizeMutiPeaces = 67;//134/2=67 Byte in Unicode mode
            } else {
                MaxSizeForOnePiece = 160;//160 Byte
                MaxSizeMutiPeaces = 153;//153 Byte
            }
            if (CounterPieceSize >= 1) {
                //Two or more pieces
                CurrentCounter = MaxSizeMutiPeaces - msgs.get(CounterPieceSize).length();
                setupSummarizeTooltip();//Show the tooltip that tell user, he can summarize message to Fit in one SMS.
            } else if (CounterPieceSize == 0) {
                //Just One piece
                CurrentCounter = MaxSizeForOnePiece - msgs.get(CounterPieceSize).length();
            }
            if (TV_SmsCounter != null) {
                TV_SmsCounter.setText("(" + CurrentCounter + "\\" + (CounterPieceSize + 1) + ")");
            }
        } else {
            TV_SmsCounter.setText("");
        }
        // Any edit after summarizing resets the summarize icon, so the next press summarizes again
        // rather than restoring.
        if (IsSummarized) {
            Btn_Summarize.setImageResource(R.drawable.ic_summrize);
            IsSummarized = false;
        }
    }

    public void SwitchSelectStateToMulti() {
        // Only closes the sticker and plus panels and re-enables swipe-back; onBackPressed uses it
        // to close an open panel.
        LL_StickerView.setVisibility(View.GONE);
        UnLockSwipeFinish();
        IsStickerViewGone = true;
        LL_PlusView.setVisibility(View.GONE);
        IsPlusViewGone = true;
    }

    public void SwitchSelectStateToNormal() {
        // Full exit from selection: clears isSelected on every item, restores the normal toolbar
        // and send panel, resets the adapter's selection state and the mark-all toggle, and
        // rewrites the title.
        MultiSelectStateMode = 1;
        for (ConversationItem item : mConversations) {
            item.isSelected = false;
        }
        MultiSelect_Toolbar.setVisibility(View.GONE);
        LL_MultiSelect_Toolbar.setVisibility(View.GONE);
        LL_NonMultiSelect.setVisibility(View.VISIBLE);
        LL_SendPanel.setVisibility(View.VISIBLE);
        if (mAA_Conversation != null)
            mAA_Conversation.clearSelection();
        setEmptyPreviewLayout();
        scrollListToEndIfNeeded();
        if (mAA_Conversation != null) {
            mAA_Conversation.selectionMode = false;
            mAA_Conversation.selectedCount = 0;
        }
        IsAllItemSelected = false;
        setToolbarTitle(Contact_Name, Contact_Number);
    }

    public final void setKeyboardListener(final ResultCallback listener) {
        // Below API 11 nothing is installed. The keyboard counts as open when the root view is
        // taller than the visible frame by at least 100 dp, plus 48 dp from API 21; at density 3
        // that is 444 px, so a 2000 px root with 1200 px visible (gap 800) is open. Only changes
        // are reported.
        if (android.os.Build.VERSION.SDK_INT > 10) {
            final View rootChild = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            try {
                // Height difference (in dp) above which the soft keyboard is considered shown
                final int baseThreshold = 100;
                final int threshold = (Build.VERSION.SDK_INT >= 21 ? 48 : 0) + baseThreshold;
                rootChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    private final Rect visibleFrame = new Rect();
                    private boolean keyboardVisible;

                    @Override
                    public void onGlobalLayout() {
                        int thresholdPx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, threshold,
                                rootChild.getResources().getDisplayMetrics());

                        rootChild.getWindowVisibleDisplayFrame(visibleFrame);
                        boolean visible = rootChild.getRootView().getHeight() -
                                (visibleFrame.bottom - visibleFrame.top) < thresholdPx
                                ? false : true;

                        if (visible != keyboardVisible) {
                            keyboardVisible = visible;
                            listener.onResult(keyboardVisible);
                        }
                    }
                });
            } catch (final Exception ignored) {
            }
        }
    }

    private void scrollListToEndIfNeeded() {
        // Runs 300 ms later. It returns when llm.n() equals the last index or is at most size
        // minus 4; otherwise RV_Messages.b gets the last index. With 50 items that happens only
        // when n() is 47 or 48. Any exception is swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayoutManager llm = (LinearLayoutManager) RV_Messages.getLayoutManager();
                    if (llm.n() == mConversations.size() - 1) return;
                    if (llm.n() <= mConversations.size() - MAX_SMS_IN_END_OF_LIST) return;
                    RV_Messages.b(mConversations.size() - 1);
                } catch (Exception ignored) {
                }
            }
        }, 300);
    }

    private void scrollListToEndIfNeeded(final int back) {
        // Same check with a caller-chosen window instead of MAX_SMS_IN_END_OF_LIST; observing()
        // passes 20.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayoutManager llm = (LinearLayoutManager) RV_Messages.getLayoutManager();
                    if (llm.n() == mConversations.size() - 1) return;
                    if (llm.n() <= mConversations.size() - back) return;
                    RV_Messages.b(mConversations.size() - 1);
                } catch (Exception ignored) {
                }
            }
        }, 300);
    }

    private void HandleSendButton(final int type, final int status) {
        // type is the SIM number and status the SIM index 0 or 1, passed on unchanged to
        // BeginSendingProcess. The sending part runs only when SmsHelper.checkSmsPermission
        // returns false; the attachment reset and analytics at the end run either way.
        if (!SmsHelper.checkSmsPermission(Act_Conversations.this, false)) {
            if (!IsDefaultApp) {
                IsDefaultApp = true;
                UpdateSeen();
            }
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ET_InputText.getWindowToken(),
                    0);

            // The sticker becomes a '#st:' style, round-tripped through ChangeLogFormatter and
            // appended to the typed text.
            String originalText = "";
            if (!SM_Sticker_Link.equals("")) {
                originalText += "#st:" + SM_Sticker_Link;
            }
            ChangeLogFormatter.ConversationStyle temp = ChangeLogFormatter.parse(originalText);
            originalText = ET_InputText.getText() + ChangeLogFormatter.format(temp);
            originalText = originalText.trim();
            String currentInputText = originalText;
            // A number still typed in the recipient field is added as a tag first, and an open
            // plus panel is closed.
            if (IsPlusVisible) {
                IV_AddCustomTag.performClick();
            }
            if (!IsPlusViewGone) {
                Btn_Plus.performClick();
            }
            UnLockSwipeFinish();
            // In صورتی که رجوع به صفحه ( متن ) باشد
            if ((Contact_Name != null && Contact_Name.trim().length() > 0)
                    && (Contact_Number != null && Contact_Number.trim().length() > 0)
                    && currentInputText.trim().length() > 0) {
                // Existing thread: name, number and text are all present. The input and sticker
                // are cleared before queueing, and a device with two active SIMs returns to layout
                // 2.
                IsSummarized = false;

                ET_InputText.setText("");
                SM_Sticker_Link = "";
                if (IsDualSimSupported && !IsOneSimActive) {
                    setSendButtonLayout(2);
                }
                LL_Attach_PreviewPanel.setVisibility(View.GONE);
                BeginSendingProcess(currentInputText, type, status);
            }
            // In صورتی که صفحه New Message
            else {
                if (Conv_EnterType == 1) {
                    Uri.Builder builder = Uri.parse("content://mms-sms/threadID").buildUpon();
                    String recipients = "";
                    for (Tag tagitem : TAGV_Contacts.getTags()) {
                        recipients += tagitem.number + ";";
                        builder.appendQueryParameter("recipient", tagitem.number);
                    }

                    if (recipients.length() == 0) {
                        Toast.makeText(getApplicationContext(), "مخاطبی انتخاب نشده", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (currentInputText.toString().length() == 0) return;
                    final String currentInputText_f = currentInputText;
                    final String recipientList = recipients.substring(0, recipients.length() - 1);

                    Uri uri = builder.build();
                    Cursor cursor = this.getContentResolver().query(uri, new String[]{"_id"}, null, null, null);

                    // Stays 0 when the query returns no row.
                    long current_threadID = 0;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                current_threadID = cursor.getLong(0);
                            }
                        } finally {
                            cursor.close();
                        }
                    }

                    if (recipientList.length() > 0 && currentInputText_f.trim().length() > 0) {
                        final long thread_ID = current_threadID;
                        // The screen is rebuilt as a normal thread first; the message follows when
                        // Init_ListCallBack interrupts the 80-second sleep, one second after the
                        // list loads.
                        changeToSimpleMode(recipientList, thread_ID);
                        // Send the message once the new conversation has been set up
                        Tr_SendMessageOnNewMessage = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(80000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Act_Conversations.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BeginSendingProcess(currentInputText_f, recipientList, thread_ID, type, status);
                                    }

                                });
                            }
                        });
                        Tr_SendMessageOnNewMessage.start();
                    }
                    ET_InputText.setText("");
                } else {
                    // Outside new-message mode an empty text and a missing number each get their
                    // own toast.
                    if (Contact_Number != null && Contact_Number.trim().length() > 0) {
                        if (currentInputText.trim().length() <= 0) {
                            Toast.makeText(getBaseContext(),
                                    getString(R.string.EditTexthouldFill),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getBaseContext(),
                                getString(R.string.NumberShouldFill),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        // Reached on every press: attachment previews and panels are closed, the counter reset and
        // the theme reapplied. The analytics label comes from the input as it stands after the
        // steps above.
        Attach_counter = 0;
        RL_StickerPreview.setVisibility(View.GONE);
        RL_SelfDestructPreview.setVisibility(View.GONE);
        RL_SchedulePreview.setVisibility(View.GONE);
        LL_StickerView.setVisibility(View.GONE);
        LL_Attach_PreviewPanel.setVisibility(View.GONE);
        setTheme();
        ChangeLogFormatter.ConversationStyle style = ChangeLogFormatter.parse(ET_InputText.getText().toString());
        if (style.hasSticker)
            App_HodHod.getInstance().trackEvent(AnalyticsKeys.CATEGORY, AnalyticsKeys.ACTION, "with sticker");
        if (style.isScheduled)
            App_HodHod.getInstance().trackEvent(AnalyticsKeys.CATEGORY, AnalyticsKeys.ACTION, "scheduled");
        if (!style.isScheduled && !style.hasSticker)
            App_HodHod.getInstance().trackEvent(AnalyticsKeys.CATEGORY, AnalyticsKeys.ACTION, "pure text");


    }

    public void Input(EditText editText, String value) {
        // Inserts at the cursor, replacing any selection whichever way it was made; with no cursor
        // (start below 0) the value is appended. A null view or value does nothing.
        if ((editText == null) || (value == null))
            return;
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(value);
        } else {
            int min = Math.min(start, end);
            int max = Math.max(start, end);
            Editable localEditable = editText.getText();
            localEditable.replace(min, max, value, 0, value.length());
        }
    }

    private void getOriginalText() {
        String originalText = ET_InputText.getText().toString();

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#st:" + SM_Sticker_Link;
        }

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#sc:" + SM_Schedule_Time;
        }

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#sd:" + SM_SelfDestruct_Time;
        }

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#co:" + SM_BubbleColor_Color;
        }

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#HodHod" + SM_Post;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // SENDTO always counts as a different conversation; others compare the intent's thread id
        // with the current one. A different conversation resets state when the screen is a new
        // message, or otherwise finishes and restarts this activity with the intent after 100 ms.
        // The same conversation only clears its notifications.
        super.onNewIntent(intent);
        setIntent(intent);

        boolean isSameIntent;
        int enterType = Conv_EnterType;
        if ("android.intent.action.SENDTO".equals(getIntent().getAction())) {
            isSameIntent = false;
        } else {
            isSameIntent = checkIntentThreadId();
        }

        if (!isSameIntent) {
            if (enterType == 1) {
                InitiateVariables();
            } else {
                finish();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        } else {
            clearSentDeliveryNotifs();
        }

        // enterType holds the mode from before the new intent, so only a screen that was a new
        // message re-reads the intent and rebuilds itself here.
        if (enterType == 1) {
            readIntents();
            IsDefaultApp = SmsHelper.checkIsDefaultApp(this);

            // Updated under SmsHelper.lock, as in onResume; listening stays off while the screen
            // is a new message.
            synchronized (SmsHelper.lock) {
                OBSERVER_LISTENING = Conv_EnterType == 1 ? false : true;
                Srv_Observer.act_conv = this;
            }

            if (!isSameIntent) {
                try {
                    generateActivity();
                } catch (Exception e) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                generateActivity();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    public boolean checkIntentThreadId() {
        // Same conversation when the extras' 'intent_threadID' equals Thread_ID; a missing key
        // reads as 0. Without extras the colours are reset from the theme and true is returned.
        boolean isSameIntent = true;

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            ThemeConfig config = ThemeHelper.getCurrentTheme();
            Main_Color = config.getPrimaryColor();
            Secondary_Color = config.getSecondaryColor();
        } else {
            setItemsColor();
            isSameIntent = extras.getLong("intent_threadID") == Thread_ID;
        }
        return isSameIntent;
    }

    @Override
    public void onBackPressed() {
        // Order: leave selection mode, else close an open panel, else leave the screen, asking
        // first when a new message has text. Unread rows are marked seen whenever no panel was
        // open.
        if (MultiSelectStateMode == 2) {
            SwitchSelectStateToNormal();
        } else if (MultiSelectStateMode == 1) {
            if (IsStickerViewGone && IsPlusViewGone) {
                if (TAGV_Contacts != null && ET_InputText.getText().toString().length() > 0) {
                    ShowDiscardDraftWarning();
                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
                UpdateSeen();
            } else {
                SwitchSelectStateToMulti();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mThis is set first so queued sends and observer queries may run again. The rest is
        // posted a second later: default-app check and panel, observer flags under SmsHelper.lock,
        // the minute refresh, a rebuilt sticker pager and a re-registered text receiver. A
        // separate thread marks rows seen after a second, and observing() checks for changes at
        // once.
        Act_Conversations.mThis = Act_Conversations.this;
        Log.d("ActCon", "Conversation filled!");
        setPopUpState(true);
        ForegroundTracker.register(this);
        Srv_Observer.IsPermitToObservThreadList = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IsDefaultApp = SmsHelper.checkIsDefaultApp(Act_Conversations.this);
                synchronized (SmsHelper.lock) {
                    OBSERVER_LISTENING = Conv_EnterType == 1 ? false : true;
                    Srv_Observer.act_conv = Act_Conversations.this;
                }

                showDefaultRequest = !SmsHelper.checkIsDefaultApp(Act_Conversations.this);
                handleDefaultReqPanel();

                UpdateList = true;
                updateList();

                Init_StickerView();
                stop_BankBroadcastReceive();
                Init_BankBroadcastReceive();
            }
        }, 1000);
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
                        UpdateSeen();
                    }
                });
            }
        }).start();
        observing();
    }

    @Override
    protected void onPause() {
        super.onPause();

        Act_Conversations.mThis = null;
        Log.d("ActCon", "Conversation nulled!");
        // UpdateList false ends the periodic refresh after its next wake-up; setPopUpState decides
        // whether the in-conversation flag is cleared.
        setPopUpState(false);
        ForegroundTracker.unregister();
        UpdateList = false;
    }

    private void setPopUpState(boolean isActive) {
        // When paused with the screen still on, App_HodHod.IsInThreadOrConversation is cleared; a
        // pause with the screen off leaves it true. isScreenOn is used before API 22 and
        // isInteractive from then on.
        if (isActive) {
            App_HodHod.IsInThreadOrConversation = true;
        } else {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isScreenActive = Build.VERSION.SDK_INT < 22 ? pm.isScreenOn() : pm.isInteractive();
            if (isScreenActive)
                App_HodHod.IsInThreadOrConversation = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        stop_BankBroadcastReceive();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Under SmsHelper.lock the observer is detached, then up to 10 × 10 ms (100 ms) are spent
        // waiting for IsDraftProcessing to clear before the input is saved as a draft when both
        // text and number are non-empty; finally the thread list is allowed to refresh.
        stop_BankBroadcastReceive();
        if (listUpdate != null) listUpdate.interrupt();
        synchronized (SmsHelper.lock) {
            OBSERVER_LISTENING = false;
            Srv_Observer.act_conv = null;

            // Wait briefly for a draft that is still being processed
            int waitCount = 10;
            while (waitCount > 0) {
                if (IsDraftProcessing) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                    waitCount--;
                } else {
                    break;
                }
            }

            try {
                EditText editText = (EditText) findViewById(R.id.et_input_text);
                if (editText.getText().toString().trim().length() > 0 && Contact_Number != null && Contact_Number.trim().length() > 0)
                    SaveDraft(editText.getText().toString());
                updateThreadList();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void updateThreadList() {
        // Re-enables thread-list observation and refreshes the list fragment if it exists and the
        // contact cache is ready.
        Srv_Observer.IsPermitToObservThreadList = true;
        if (Srv_Observer.frg_sms != null && ContactCache.ready) {
            Srv_Observer.frg_sms.refresh();
        }
    }

    private void ReleaseMem() {
        ((BitmapDrawable) IV_Background.getDrawable()).getBitmap().recycle();
        IV_Background.setImageBitmap(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Contact picker: result 0 shows a toast; RESULT_OK parses 'contacts' as a JSON array
            // of objects with id, ContactName and number, each becoming a tag, and a malformed
            // element is skipped.
            case 300:
                JSONArray btnArr;
                if (resultCode == 0) {
                    Toast.makeText(this, "\u0634\u0645\u0627\u0631\u0647 \u0627\u064a \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f.", Toast.LENGTH_SHORT)
                            .show();
                } else if (resultCode == Activity.RESULT_OK) {
                    String contKey = "contacts";
                    String contactItem = (String) intent.getExtras().get(contKey);
                    try {
                        btnArr = new JSONArray(contactItem);
                        for (int i = 0; i < btnArr.length(); i++) {
                            try {

                                TAGV_Contacts.addTag(new Tag(btnArr.getJSONObject(i)
                                        .getInt("id"), btnArr.getJSONObject(i)
                                        .getString("ContactName"), btnArr
                                        .getJSONObject(i).getString("number"),
                                        ThemeColor));
                                UpdateTagScroll();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                break;
        }
        if (resultCode != 0) {
            if (resultCode == RESULT_OK) {

                // Request 6, the phone contact pick: the picked name and number are appended to
                // the input as 'name:' and the number on the next line, then the plus panel
                // closes.
                if (requestCode == 6) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    Cursor cursor = managedQuery(intent.getData(), null, null, null,
                            null);
                    if (cursor.moveToFirst()) {
                        @SuppressLint("Range") String name = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        @SuppressLint("Range") String phone = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        ET_InputText.setText(ET_InputText.getText().toString() + name + ":\n" + phone);
                    }
                    LL_PlusView.setVisibility(View.GONE);
                }
            }
        }
        // 1010 with result 10 closes this screen; 1231 with RESULT_OK flags changed contacts and
        // registers SmsHelper's contact observer.
        if (requestCode == 1010) {
            if (resultCode == 10) {
                finish();
            }
        } else if (requestCode == 1231) {
            if (resultCode == RESULT_OK) {
                SmsHelper.ContactsChanged = true;
                SmsHelper.registerContactObserver(getContentResolver());
                Log.d("Contact", "Contact had been changed!");
            }
        }
    }

    private String getAbsoluteInputText() {
        // Text plus the sticker style string, as it will be sent; afterTextChanged sizes the SMS
        // counter on this, so an attached sticker counts toward the length.
        String styles = (!SM_Sticker_Link.equals("") ? "#st:" + SM_Sticker_Link : "");

        ChangeLogFormatter.ConversationStyle style = ChangeLogFormatter.parseStyle(styles);

        return ET_InputText.getText().toString() + ChangeLogFormatter.toStyleString(style);
    }

    public void handleDefaultReqPanel() {
        // Exactly one of the send panel and the default-app panel is visible after this call.
        if (showDefaultRequest) {
            LL_SendPanel.setVisibility(View.GONE);
            RL_SetAppDefault.setVisibility(View.VISIBLE);
        } else {
            RL_SetAppDefault.setVisibility(View.GONE);
            LL_SendPanel.setVisibility(View.VISIBLE);
        }
    }

    public void InitiateVariables() {

        // Returns fields to their starting values and nulls most view fields, so generateActivity
        // must look them up again; also replaces the lists with empty ones and clears the adapters
        // and the slider. The static OBSERVER_LISTENING is reset as well.
        MAX_SMS_IN_END_OF_LIST = 4;
        MAX_VISIBLE_ITEM_CONVERSATION = 1000;
        MAX_LIMIT_ITEM_CONVERSATION = 100;
        MappingIndex = 0;
        Main_Color = 0;
        Items_Color = 0;
        Secondary_Color = 0;
        Conv_EnterType = 0;
        MessageCount = 0;
        Attach_counter = 0;
        StickerViewPagerPosition = 0;
        MultiSelectStateMode = 1;
        IsPlusVisible = false;

        IsChangingLayout = false;
        IsSummarized = false;
        SendButton_Enable = true;
        IsStickerViewGone = true;
        IsPlusViewGone = true;
        IsDefaultApp = true;
        IsSchedualedForSending = false;
        UpdateList = false;
        IsDraftProcessing = false;
        OBSERVER_LISTENING = false;
        showDefaultRequest = false;

        OriginalText = "";
        SummarizedText = "";
        DefaultText = "";

        Contact_Number = "";
        Contact_Name = "";
        ThreadBodyFromIntent = null;
        DraftMessage = "";
        Uri_ImageContact = "";
        Uri_ImageOwner = "";

        SM_Sticker_Link = "";
        SM_Schedule_Time = "";
        SM_SelfDestruct_Time = "";
        SM_BubbleColor_Color = "";
        SM_Post = "";

        Thread_ID = -1;
        SelectedSearchID = -1;
        DatePickerTime = -1;
        DraftID = -1;

        RL_SelfDestructPreview = null;
        RL_StickerPreview = null;
        RL_SchedulePreview = null;

        RL_TagScrollContainer = null;
        RL_AutoCompleteContainer = null;

        RL_ContactImage_Toolbar = null;
        RL_T_MultiSelect_Close = null;

        RL_SwitchChat = null;
        RL_T_Normal_Back = null;
        RL_T_NewMessage_Back = null;
        RL_T_GetContacts = null;
        RL_T_Call = null;
        RL_SetAppDefault = null;

        IV_SelfDestructPreview = null;
        IV_Background = null;
        IV_StickerPreview = null;
        IV_SchedulePreview = null;
        IV_AddCustomTag = null;
        IV_AddContactsFromPhoneBook = null;
        Btn_SendSMS = null;
        Btn_AddSticker = null;
        Btn_Plus = null;
        Btn_Summarize = null;
        IV_AddSticker = null;
        IV_T_Close = null;
        IV_T_Normal_Back = null;
        IV_T_NewMessage_Back = null;
        IV_T_Call = null;
        TV_StickerPreview_Close = null;
        TV_SelfDestructPreview_Close = null;
        TV_SchedulePreview_Close = null;

        LL_Attach_PreviewPanel = null;
        LL_ToolbarContact = null;
        LL_SendPanel = null;
        PB_Load_More_Conversation = null;
        LL_StickerView = null;
        LL_PlusView = null;
        LL_MultiSelect = null;
        LL_MultiSelect_Toolbar = null;
        LL_NonMultiSelect = null;

        TV_TagCounter = null;
        TV_SmsCounter = null;
        TV_T_ContactName = null;
        T_NewMessage = null;
        T_Normal = null;
        MultiSelect_Toolbar = null;
        ACTV_ContactsInput = null;
        SV_TagContainer = null;
        TAGV_Contacts = null;
        RLV_ContactImage_Toolbar = null;
        IV_ContactImage_Toolbar = null;
        ET_InputText = null;
        RV_Messages = null;
        PB_Conv_Loading = null;
        STL_StickerTab = null;
        VP_stickers = null;
        RL_AddSticker = null;
        VP_Plus = null;

        mConversations = null;
        List_Contacts = null;
        Stickers_list = null;

        mConversations = new ArrayList<>();
        List_Contacts = new ArrayList<>();
        Stickers_list = new ArrayList<>();

        ContactImageUri = null;
        imageUri_Local = null;
        BR_TextBank = null;

        mAA_Conversation = null;
        A_Contact = null;
        A_Pager_Sticker = null;
        A_Pager_Plus = null;

        mSliderInterface = null;
    }

    private void setupSummarizeTooltip() {
        // Waits a second off the UI thread before trying the tooltip; beginSummarizeTooltipProcess
        // shows it only while its preference flag is unset.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beginSummarizeTooltipProcess();
                    }
                });

            }
        });

        t.start();
    }

    private void setupDualSimTooltip() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beginDualSimTooltipProcess();
                    }
                });

            }
        });

        t.start();
    }

    private void beginDualSimTooltipProcess() {
        // Shows the dual-SIM tooltip on the first send button for 5 seconds, once: the
        // 'is_conversation_dual_sim_tooltip_played' flag is set right after the thread starts, so
        // later calls only build the ToolTip object.
        mTooltip = new ToolTip();
        mTooltip.c(ContextCompat.getColor(this.getApplicationContext(), R.color.md_white))
                .b(ThemeManager.getCurrentTheme().getPrimaryColor()).withAnimationType(ToolTip.AnimationType.FROM_TOP)
                .a(App_HodHod.AppFonts.mainFont);

        if (!Preferences.getBoolean("is_conversation_dual_sim_tooltip_played", false)) {
            TTRL_Conversation.setVisibility(View.VISIBLE);

            mTooltipView = new ToolTipView(getApplicationContext());

            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTooltip.withText(R.string.tooltip_dual_sim_conversation);
                                mTooltipView = TTRL_Conversation.showToolTipForView(mTooltip,
                                        findViewById(R.id.btn_send_sms));
                            }
                        });

                        Thread.sleep(5000);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTooltipView.remove();
                            }
                        });


                    } catch (InterruptedException e) {

                    }

                }
            });

            t.start();

            Preferences.putBoolean("is_conversation_dual_sim_tooltip_played", true);
        }

    }

    private void beginSummarizeTooltipProcess() {
        // Same scheme for the summarize button, shown for 3 seconds and guarded by
        // 'is_conversation_tooltip_played'.
        mTooltip = new ToolTip();
        mTooltip.c(ContextCompat.getColor(this.getApplicationContext(), R.color.md_white))
                .b(ThemeManager.getCurrentTheme().getPrimaryColor()).withAnimationType(ToolTip.AnimationType.FROM_TOP)
                .a(App_HodHod.AppFonts.mainFont);

        if (!Preferences.getBoolean("is_conversation_tooltip_played", false)) {
            TTRL_Conversation.setVisibility(View.VISIBLE);

            mTooltipView = new ToolTipView(getApplicationContext());

            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTooltip.withText(R.string.tooltip_summarize_conversation);
                                mTooltipView = TTRL_Conversation.showToolTipForView(mTooltip,
                                        findViewById(R.id.btn_summarize));
                            }
                        });

                        Thread.sleep(3000);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTooltipView.remove();
                            }
                        });


                    } catch (InterruptedException e) {

                    }

                }
            });

            t.start();

            Preferences.putBoolean("is_conversation_tooltip_played", true);
        }

    }

    public void setEmptyPreviewLayout() {

        // Looks the placeholder up on each call, then shows it instead of the list when there is
        // no item or no list.
        RL_EmptyPreview = (RelativeLayout) findViewById(R.id.rl_empty_preview);

        if (mConversations == null || mConversations.size() == 0) {
            RL_EmptyPreview.setVisibility(View.VISIBLE);
            RV_Messages.setVisibility(View.GONE);
        } else {
            RL_EmptyPreview.setVisibility(View.GONE);
            RV_Messages.setVisibility(View.VISIBLE);
        }
    }

    public void setSendButtonLayout(int SendButtonState) {
        // Layout 1 tints the SIM-1 button with the theme's primary colour and the SIM-2 button
        // with Main_Color or Items_Color; layouts 2 and 3 tint the single button the same way, and
        // layout 3 keeps whatever icon was set before. Other values change nothing.
        switch (SendButtonState) {
            case 1:
                Btn_SendSMS.setVisibility(View.VISIBLE);
                Btn_SendSMS_SIM2.setVisibility(View.VISIBLE);
                Btn_SendSMS_SIM2_Back.setVisibility(View.GONE);

                Btn_SendSMS.setImageResource(R.drawable.ic_send_sim_1);
                Btn_SendSMS.setColorFilter(ThemeManager.getCurrentTheme().getPrimaryColor());
                if (ThemeManager.usesMainColor())
                    Btn_SendSMS_SIM2.setColorFilter(Main_Color);
                else
                    Btn_SendSMS_SIM2.setColorFilter(Items_Color);

                break;
            case 2:

                Btn_SendSMS.setVisibility(View.VISIBLE);
                Btn_SendSMS_SIM2.setVisibility(View.GONE);
                Btn_SendSMS_SIM2_Back.setVisibility(View.VISIBLE);

                Btn_SendSMS.setImageResource(R.drawable.ic_send);
                if (ThemeManager.usesMainColor())
                    Btn_SendSMS.setColorFilter(Main_Color);
                else
                    Btn_SendSMS.setColorFilter(Items_Color);

                break;
            case 3:

                Btn_SendSMS.setVisibility(View.VISIBLE);
                Btn_SendSMS_SIM2.setVisibility(View.GONE);
                Btn_SendSMS_SIM2_Back.setVisibility(View.GONE);

                if (ThemeManager.usesMainColor())
                    Btn_SendSMS.setColorFilter(Main_Color);
                else
                    Btn_SendSMS.setColorFilter(Items_Color);

                break;
        }
    }

    public void UpdateScheduleItemList(long Thread_ID, long messageID, String ScheduleStr) {
        // Ignores updates for another thread or before the list exists; a listed message gets the
        // schedule string and the current time as its date.
        if (mConversations == null || mAA_Conversation == null || Thread_ID != this.Thread_ID)
            return;

        int index = getItemIndex(messageID);

        if (index == -1)
            return;

        mConversations.get(index).setSchedule(ScheduleStr);
        mConversations.get(index).setDate(System.currentTimeMillis());
        mAA_Conversation.notifyDataSetChanged();

    }

    private int getItemIndex(long messageID) {
        // Searches from the end, where new and pending messages sit, and returns -1 when the id is
        // absent or the list is null.
        int index = -1;

        if (mConversations != null) {

            for (int i = mConversations.size() - 1; i >= 0; i--) {
                if (mConversations.get(i).getId() == messageID) {
                    index = i;
                    break;
                }
            }

        }


        return index;
    }

    private void ShowDiscardDraftWarning() {

        // OK finishes the activity, and onDestroy still saves a draft when both text and
        // Contact_Number are present; cancel only closes the dialog.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.dlg_question, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        com.danh32.fontify.TextView TV_Desc = (com.danh32.fontify.TextView) view.findViewById(R.id.tv_desc);
        com.danh32.fontify.TextView TV_Ok = (com.danh32.fontify.TextView) view.findViewById(R.id.tv_ok);
        com.danh32.fontify.TextView TV_Cancel = (com.danh32.fontify.TextView) view.findViewById(R.id.tv_cancel);

        dialog.show();

        TV_Ok.setText("پاک شود");
        TV_Cancel.setText("بازگشت");

        TV_Desc.setText(getString(R.string.DeleteWarning_Draft));

        TV_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TV_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

/*
ConversationLoader
 */

    // Reads the conversations in the background and passes them to the named method of the target on the UI thread.
    public class ConversationLoader implements Runnable {

        public Method callbackMethod;
        public String methodName = "";
        public ArrayList<ConversationItem> conversations = new ArrayList<ConversationItem>();
        public int startIndex = 0;
        public int endIndex = 0;
        public Object target;


        public ConversationLoader(Class<?> contactsClass,
                                  Object target,
                                  String methodName,
                                  int StartIndex, int EndIndex) {
            this.methodName = methodName;
            this.target = target;
            this.startIndex = StartIndex;
            this.endIndex = EndIndex;
        }

        @Override
        public void run() {
            // Each loader runs on a new Thread, so preparing a Looper here happens once per
            // thread.
            Looper.prepare();

            try {
                // A search entry (type 3) reads the whole thread so the target message is present;
                // other types use startIndex as the offset and endIndex as the row count.
                if (Conv_EnterType == 3)

                    conversations = readConversations(true, 0, 0);

                else
                    conversations = readConversations(false, startIndex, endIndex);


                try {
                    // The total count is refreshed on this thread before the callback, so
                    // checkLoadMoreU sees the current value.
                    setMessgeCount(-2);
                    // getMethod finds only public methods, so every callback name must be a public
                    // method taking one ArrayList; a failure in the lookup or in the call resets
                    // loadingInProgress.
                    callbackMethod = target.getClass().getMethod(methodName, new Class[]{ArrayList.class});

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callbackMethod.invoke(target, conversations);

                            } catch (IllegalAccessException e) {
                                loadingInProgress = false;
                                e.printStackTrace();

                            } catch (InvocationTargetException e) {
                                loadingInProgress = false;
                                e.printStackTrace();

                            }

                        }
                    });
                } catch (Exception e) {
                    loadingInProgress = false;
                    e.printStackTrace();
                }
            } catch (Exception e) {
                loadingInProgress = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Pages: 0 is the history page, 1 the chat page, and each further page one entry of the list.
     */
    public static class ConversationPagerAdapter extends CacheFragmentStatePagerAdapter {
        private int count;
        private String[] titles;
        ContactsFragment2[] fragments;
        ChatFragment chatFragment;
        HistoryFragment historyFragment;
        private List<Sticker> contacts;
        ContactsFragment2.OnStickerSelectedListener contactsListener;
        ChatFragment.OnEmojiSelectedListener chatListener;
        HistoryFragment.OnRecentEmojiSelectedListener historyListener;

        public ConversationPagerAdapter(FragmentManager fm,
                                        List<Sticker> contacts, ContactsFragment2.OnStickerSelectedListener contactsListener,
                                        ChatFragment.OnEmojiSelectedListener chatListener, HistoryFragment.OnRecentEmojiSelectedListener historyListener) {
            super(fm);
            this.contacts = contacts;
            this.contactsListener = contactsListener;
            this.chatListener = chatListener;
            this.historyListener = historyListener;
            // count is the number of sticker sets; two emoji pages come first, so there are count
            // + 2 pages and the titles are just their indices.
            count = contacts.size();
            titles = new String[count + 2];
            for (int i = 0; i < count + 2; i++) {
                titles[i] = "" + i;
            }
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment fragment = null;
            // A fresh array is made on every call, so fragments only holds the fragment created in
            // this call.
            fragments = new ContactsFragment2[count];
            if (position == 1) {
                chatFragment = ChatFragment.newInstance(chatListener);
            } else if (position == 0) {
                historyFragment = HistoryFragment.newInstance(historyListener);
            } else {
                try {
                    // A sticker page that fails to build leaves its slot null.
                    fragments[position - 2] = ContactsFragment2.newInstance(contacts.get(position - 2).id, contactsListener);
                } catch (Exception e) {
                }
            }
            if (position == 1) {
                fragment = chatFragment;
            } else if (position == 0) {
                fragment = historyFragment;
            } else {
                try {
                    fragment = fragments[position - 2];
                } catch (Exception e) {
                    fragment = fragments[position];
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return count + 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    static class StickerTabViewFactory implements SmartTabLayout.TabProvider {
        /**
         * Builds each tab's icon: pages 0 and 1 use built-in drawables tinted with the inactive
         * colour, and sticker pages pass their set's image URL, the view and a
         * StickerTabIconListener to d_2.a().a.
         */
        final int color;
        final LayoutInflater inflater;
        final Act_Conversations conversations;


        StickerTabViewFactory(Act_Conversations this$0, LayoutInflater inflater, int color) {
            this.conversations = this$0;
            this.inflater = inflater;
            this.color = color;

        }



        @Override
        public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
            View view = this.inflater.inflate(R.layout.tab_stickerviewer_indicator, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.tab_img);
            if (position == 0) {
                imageView.setImageDrawable(conversations.getResources().getDrawable(R.drawable.popular_emoji));
                Drawable drawable = imageView.getDrawable();
                drawable.setColorFilter(this.color, PorterDuff.Mode.SRC_IN);
                imageView.setImageDrawable(drawable);
            } else if (position == 1) {
                imageView.setImageDrawable(conversations.getResources().getDrawable(R.drawable.emoticon));
                Drawable drawable = imageView.getDrawable();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                imageView.setImageDrawable(drawable);
            } else {

                d_2.a().a(conversations.Stickers_list.get(position - 2).getImageUrl(), imageView, DisplayOptions.getDefaultOptions(), new StickerTabIconListener(this, imageView, position));
            }
            return imageView;
        }

        static class StickerTabIconListener implements a_2 {
            /**
             * Per-tab listener: the method with a b_2 argument and b(...) each count one failure
             * and try again until 10, then clear the icon; the method with a Bitmap tints the
             * shown drawable with the factory's colour; the two-argument a(...) clears the icon.
             */
            final int position;
            final ImageView imageView;
            final int maxRetries;
            int retryCount;
            final StickerTabViewFactory this$1;

            StickerTabIconListener(StickerTabViewFactory this$1, ImageView imageView, int position) {

                this.this$1 = this$1;
                this.imageView = imageView;
                this.position = position;
                maxRetries = 10;
                retryCount = 0;

            }


            @Override
            public void a(String imageUri, View view) {
                this.imageView.setImageDrawable(null);
            }

            @Override
            public void a(String imageUri, View view, b_2 reason) {
                retryCount++;
                if (retryCount >= maxRetries) {
                    this.imageView.setImageDrawable(null);
                } else {
                    d_2.a().a(this$1.conversations.Stickers_list.get(position - 2).getImageUrl(), imageView, DisplayOptions.getDefaultOptions(), this);
                }
            }

            @Override
            public void a(String imageUri, View view, Bitmap loadedImage) {
                Drawable drawable = this.imageView.getDrawable();
                drawable.setColorFilter(this$1.color, PorterDuff.Mode.SRC_IN);
                this.imageView.setImageDrawable(drawable);
            }

            @Override
            public void b(String s, View view) {
                retryCount++;
                if (retryCount >= maxRetries) {
                    this.imageView.setImageDrawable(null);
                } else {
                    d_2.a().a(this$1.conversations.Stickers_list.get(position - 2).getImageUrl(), imageView, DisplayOptions.getDefaultOptions(), this);
                }
            }
        }


    }
}
