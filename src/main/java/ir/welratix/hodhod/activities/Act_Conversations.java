package ir.welratix.hodhod.activities;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import ir.welratix.hodhod.classes.Contact;
import ir.welratix.hodhod.classes.ConversationItem;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.classes.Sticker;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.CustomLinearLayoutManager;
import ir.welratix.hodhod.customViews.RoundedLetterView;
import ir.welratix.hodhod.customViews.tagview.TagView;
import ir.welratix.hodhod.dialogs.ScheduleDialog;
import ir.welratix.hodhod.fragments.ChatFragment;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.fragments.HistoryFragment;
import ir.welratix.hodhod.fragments.StickerFragment;
import ir.welratix.hodhod.utils.ImageOptions;
import ir.welratix.hodhod.utils.telephony.DualSimInfo;
import ir.welratix.hodhod.utils.telephony.DualSimInfoLollipop;
import ir.welratix.hodhod.utils.telephony.TelephonyInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Act_Conversations extends AppCompatActivity implements TextWatcher {

    /**
     * These are the values passed to setSendButtonLayout: 1 shows the dual-SIM buttons, 2 hides
     * them and 3 shows a single send button.
     */
    static final int SEND_BUTTON_LAYOUT_DUAL_HIDE = 2;
    static final int SEND_BUTTON_LAYOUT_DUAL_SHOW = 1;
    static final int SEND_BUTTON_LAYOUT_MONO = 3;
    private static final String TAG = "Act_Conversations";
    public static Act_Conversations mThis = null;
    public static boolean OBSERVER_LISTENING = false;

    ScrollView SV_TagContainer;
    com.c.a.a.b_2 mSliderInterface;

    TextView TV_SmsCounter;
    LinearLayout PB_Load_More_Conversation;

    RoundedLetterView RLV_ContactImage_Toolbar;
    LinearLayout LL_MultiSelect;
    LinearLayout LL_NonMultiSelect;
    LinearLayout LL_MultiSelect_Toolbar;
    ToolTipRelativeLayout TTRL_Conversation;
    Toolbar MultiSelect_Toolbar, T_Normal, T_NewMessage;


    boolean loadingInProgress = false;


    RelativeLayout RL_SwitchChat;
    RecyclerView RV_Messages;

    int StickerViewPagerPosition;

    Thread listUpdate;
    TagView TAGV_Contacts;
    TextView TV_TagCounter;
    RelativeLayout RL_TagScrollContainer;
    RelativeLayout RL_AutoCompleteContainer;
    RelativeLayout RL_ContactImage_Toolbar;
    RelativeLayout RL_T_MultiSelect_Close;
    EditText ET_InputText;
    AppCompatAutoCompleteTextView ACTV_ContactsInput;
    ContactRecord A_Contact;

    LinearLayout LL_SendPanel;
    LinearLayout LL_PlusView;
    LinearLayout LL_StickerView;
    LinearLayout LL_Attach_PreviewPanel;
    LinearLayout LL_ToolbarContact;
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
    long SelectedSearchID;


    int MessageCount = 0;
    int MappingIndex = 0;

    /**
     * MAX_LIMIT_ITEM_CONVERSATION is the page size for each load-more request.
     */
    int MAX_SMS_IN_END_OF_LIST = 4;
    int MAX_VISIBLE_ITEM_CONVERSATION = 1000;
    int MAX_LIMIT_ITEM_CONVERSATION = 100;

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
    int Main_Color, Items_Color, Secondary_Color;
    ImageView IV_T_SwitchToChat, IV_T_Call, IV_T_Close, IV_T_NewMessage_Back, IV_T_Normal_Back, IV_Background, IV_T_MarkAll;
    RelativeLayout RL_T_Call, RL_T_NewMessage_Back, RL_T_Normal_Back, RL_T_GetContacts;
    TextView TV_MultiSelectItemSelectedCounter;
    ImageView Btn_SendSMS, Btn_Plus, Btn_Summarize, Btn_AddSticker, Btn_SendSMS_SIM2, Btn_SendSMS_SIM2_Back;
    ConversationAdapter mAA_Conversation;
    boolean IsChangingLayout = false, IsSummarized = false, SendButton_Enable = true;


    int mContactCategory = 0;

    public ContactInfoFragment.ContactProvider IGetContact = new ContactInfoFragment.ContactProvider() {

        @Override
        public void onPickContact() {

            App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY_CONVERSATION, AnalyticsConstants.ACTION_PICK_CONTACT, AnalyticsConstants.LABEL_PICK_CONTACT);
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            // The picked contact comes back to onActivityResult under request code 6.
            startActivityForResult(intent, 6);
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

        }
    };
    ArrayList<ConversationItem> mConversations = new ArrayList<ConversationItem>();
    ArrayList<Contact> List_Contacts = new ArrayList<Contact>();
    List<Sticker> Stickers_list = new ArrayList<Sticker>();

    int Attach_counter = 0;
    boolean IsPlusViewGone = true, IsStickerViewGone = true, IsInSmiley = true;
    ImageView IV_AddContactsFromPhoneBook;

    boolean IsDraftProcessing = false;

    boolean IsDefaultApp = true, showDefaultRequest = false;

    //Deleting Item from list
    boolean IsDeleting = false;
    int Selected_ItemIndex;

    //Dual Sim Support
    boolean IsDualSimSupported = false;
    TelephonyInfo mTelephonyInfo;

    /**
     * These are SIM slot indexes, with the first SIM at 0 and the second at 1.
     */
    int SimNumber_1 = 0;
    int SimNumber_2 = 1;

    //boolean variable indicates that if two sims device had one sim or not.
    // In this case, send button changes to one
    boolean IsOneSimActive = false;
    DualSimInfo mDualSimInfo;
    DualSimInfoLollipop mDualSimInfoLollipop;


    boolean IsSchedualedForSending = false;

    ReadWriteLock loadingLock = new ReentrantReadWriteLock();

    ReadWriteLock refreshingListLock = new ReentrantReadWriteLock();
    boolean refreshingListInProgress = false;

    Thread Tr_SendMessageOnNewMessage;

    Thread Tr_DualSimDetect;
    ConversationAdapter.SelectionItemsListener ISelectionItems = new ConversationAdapter.SelectionItemsListener() {
        @Override
        public void onItemsSelected(int ItemSelected) {
            // The selected count is shown in the multi-select toolbar each time the adapter
            // reports a change.
            TV_MultiSelectItemSelectedCounter.setText(ItemSelected + " آیتم انتخاب شد");
        }
    };
    boolean UpdateList = false;
    ConversationPagerAdapter2 A_Pager_Plus;

    String OriginalText = "";
    String SummarizedText = "";
    String DefaultText = "";

    String Contact_Number = "";
    String Contact_Name = "";

    String ThreadBodyFromIntent = null;
    String DraftMessage = "";

    String Uri_ImageContact = "";
    String Uri_ImageOwner = "";

    String SM_Sticker_Link = "";
    String SM_Schedule_Time = "";
    String SM_SelfDestruct_Time = "";
    String SM_BubbleColor_Color = "";
    String SM_Post = "";
    /**
     * -1 marks an unset thread, picked time or draft.
     */
    long Thread_ID = -1;
    long DatePickerTime = -1;
    long DraftID = -1;
    BroadcastReceiver BR_TextBank;
    //Schedule
    public ContactInfoFragment.ScheduleSetter ISetSchedule = new ContactInfoFragment.ScheduleSetter() {

        @Override
        public void onSetSchedule() {

            App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY_CONVERSATION, AnalyticsConstants.ACTION_SET_SCHEDULE, AnalyticsConstants.LABEL_SET_SCHEDULE);
            IsSchedualedForSending = true;

            // The counter grows only when this preview goes from hidden to shown, so setting a
            // schedule again does not count twice.
            if (RL_SchedulePreview.getVisibility() == View.GONE)
                Attach_counter++;
            // A count above 1 means another attachment already opened the preview panel, so only
            // this preview needs showing.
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

                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        // The dialog leaves the chosen time in shared preferences, and -1 means no
                        // time was picked. The key is reset to -1 after reading so a later dialog
                        // cannot pick up a stale time.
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
     * This is a one-page adapter. titles has length 1, so getCount is always 1 and position can
     * only be 0.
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

            // A single ContactInfoFragment is created lazily and reused for every createItem call.
            if (fragment == null) {
                fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
            }
            // This only writes index 0, so a position above 0 would throw
            // ArrayIndexOutOfBoundsException.
            titles[position] = "1";
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    /**
     * This holds the values of one outgoing message while it waits in sendQ.
     */
    public class PendingMessage {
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
     */
    Queue<PendingMessage> sendQ = new ArrayBlockingQueue<PendingMessage>(100);
    boolean IsSendQueueRunning = false;


    /**
     * The same rule applies with a capacity of 10 queries.
     */
    Queue<ConversationQuery> ObservQ = new ArrayBlockingQueue<ConversationQuery>(10);
    boolean IsObservQueueRunning = false;


    public StickerFragment.StickerInsertListener StickerInserter = new StickerFragment.StickerInsertListener() {
        @Override
        public void onStickerInserted(Sticker sticker, int index) {
            // The preview layout is looked up again on each insert rather than relying on an
            // earlier assignment.
            RL_StickerPreview = (RelativeLayout) findViewById(R.id.rl_sticker_preview);
            SM_Sticker_Link = "" + sticker.getImageUrl(index);

            // The same counting rule as the schedule preview applies: a sticker already on display
            // is not counted again.
            if (RL_StickerPreview.getVisibility() == View.GONE)
                Attach_counter++;
            if (Attach_counter > 1)
                RL_StickerPreview.setVisibility(View.VISIBLE);
            else {
                LL_Attach_PreviewPanel.setVisibility(View.VISIBLE);
                RL_StickerPreview.setVisibility(View.VISIBLE);
                // The dual-SIM send buttons switch in only with the first attachment and only when
                // both SIMs are active.
                if (IsDualSimSupported && !IsOneSimActive)
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_SHOW);
            }

            // Retries loading the preview a limited number of times on failure or cancel
            ImageLoader.getInstance().displayImage(SM_Sticker_Link, IV_StickerPreview, ImageOptions.getDisplayOptions(), new ImageLoadingListener() {
                final int MAX_RETRIES = 10;
                int retryCount = 0;

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // The same listener instance is passed back on each retry, so one counter
                    // covers both failures and cancels. That allows at most ten attempts in total:
                    // the first load and nine retries.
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

            // A 50 ms vibration marks every state switch, including a switch into the state
            // already active.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);

            // Only states 1 and 2 change the views. Any other value is still stored in
            // MultiSelectStateMode.
            if (ConvState == 1) {//Normal Mode

                // Leaving multi-select clears the adapter's selection count along with hiding its
                // checkboxes.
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
            MultiSelectStateMode = ConvState;

        }
    };

    TextWatcher InputReceptions = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The input counts as a number only when it is at least 3 characters long, its first
            // character is '+' or a digit, and every character after that is a digit. For example,
            // "+98912" and "0912" qualify, while "12", "+1a2" and "++12" do not.
            if (ACTV_ContactsInput.getText().toString().length() != 0) {

                IsPlusVisible = true;

                if (!(ACTV_ContactsInput.getText().charAt(0) == '+') &&
                        !(Character.isDigit(ACTV_ContactsInput.getText().charAt(0)))) {  //Its not a phone number
                    IsPlusVisible = false;

                } else {
                    IsPlusVisible = true;
                }

                // This check only ever clears the flag. The loop below can also only clear it, so
                // the order of the checks does not change the result.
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


            if (IsPlusVisible) {
                IV_AddCustomTag.setVisibility(View.VISIBLE);

            } else {

                IV_AddCustomTag.setVisibility(View.INVISIBLE);
                IV_AddContactsFromPhoneBook.setVisibility(View.VISIBLE);

            }
        }
    };


    RecyclerView.OnScrollListener RVScrollListener_Messages = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);
            // tryLock never blocks the UI thread. If another scroll event holds the lock, this
            // event is simply skipped and makes no load decision.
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

                        // Reaching the top of the list while dragging asks for up to
                        // MAX_LIMIT_ITEM_CONVERSATION items starting at MappingIndex.
                        if (firstOfList == 0 && checkLoadMoreU()) {
                            PB_Load_More_Conversation.setVisibility(View.VISIBLE);
                            Act_Conversations.ConversationLoader sll = new Act_Conversations.ConversationLoader(Act_Conversations.class, Act_Conversations.this, "loadMoreResultU", MappingIndex, MAX_LIMIT_ITEM_CONVERSATION);
                            Thread llThread1 = new Thread(sll);
                            llThread1.start();
                            loading = true;
                        }

                        // Both the top and bottom loads can start during the same drag when the
                        // whole list fits on screen.
                        if (lastOfList == (mConversations.size() - 1) && checkLoadMoreD()) {
                            PB_Load_More_Conversation.setVisibility(View.VISIBLE);
                            // The start index for loading newer items sits just below the slice
                            // already shown. For example, MappingIndex 500, 150 shown items and a
                            // page of 100 give a start of 250, loading 100 items.
                            int newStart = MappingIndex - (mConversations.size() + MAX_LIMIT_ITEM_CONVERSATION);
                            Act_Conversations.ConversationLoader sll = null;
                            // Near the end of the data the start would be negative, so the load
                            // starts at 0 and takes only what is left. For example, MappingIndex
                            // 180 and 150 shown items give a start of -70, so items 0 to 29 are
                            // loaded.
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

                    // If no loader thread was started, the flag drops back to false so the next
                    // drag can try again. If one was started, it stays true and blocks further
                    // loads on the scroll path.
                    loadingInProgress = loading;
                } finally {
                    loadingLock.writeLock().unlock();
                }

            } else if (lastResult) {
                loadingLock.writeLock().unlock();
            }
        }

    };
    ResultCallback KeyboardOpenListener = new ResultCallback() {
        @Override
        public void onResult(boolean open) {
            if (open) {
                // The list is scrolled only when the keyboard opens, never when it closes.
                scrollListToEndIfNeeded();
            }
        }
    };

    public interface ResultCallback {
        void onResult(boolean result);
    }


    CustomLinearLayoutManager.OnOverScrolledListener mOnOverScrolledListener = new CustomLinearLayoutManager.OnOverScrolledListener() {
        @Override
        public void onOverScrollStart() {
        }

        @Override
        public void onOverScrollEnd() {
            // Seen state is updated once an overscroll ends, not when it starts.
            UpdateSeen();
        }
    };
}
