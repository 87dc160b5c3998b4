package ir.welratix.hodhod.activities;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.nhaarman.supertooltips.ToolTipView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.slider.core.api.SliderInterface;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.ContactRecord;
import ir.welratix.hodhod.adapter.ConversationAdapter;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ChangeLogFormatter;
import ir.welratix.hodhod.classes.Contact;
import ir.welratix.hodhod.classes.ConversationItem;
import ir.welratix.hodhod.classes.Sticker;
import ir.welratix.hodhod.customViews.RoundedLetterView;
import ir.welratix.hodhod.customViews.tagview.TagView;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.settings.Preferences;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import lib.material.dialog.MaterialDialog;

/**
 * One conversation screen. It watches the input text, loads messages in the background and
 * switches between the normal, new-message and multi-select toolbars.
 */
public class Act_Conversations extends AppCompatActivity implements TextWatcher {

    /*-----------------------------[ View components ]-----------------*/
    RelativeLayout RL_AddSticker;

    RelativeLayout RL_SelfDestructPreview;
    RelativeLayout RL_StickerPreview;
    RelativeLayout RL_SchedulePreview;

    RelativeLayout RL_TagScrollContainer;
    RelativeLayout RL_AutoCompleteContainer;

    RelativeLayout RL_ContactImage_Toolbar;
    RelativeLayout RL_T_MultiSelect_Close;

    RelativeLayout RL_SwitchChat;
    RelativeLayout RL_T_Normal_Back;
    RelativeLayout RL_T_NewMessage_Back;
    RelativeLayout RL_T_GetContacts;
    RelativeLayout RL_T_Call;
    RelativeLayout RL_SetAppDefault;

    ImageView IV_SelfDestructPreview;
    ImageView IV_Background;
    ImageView IV_StickerPreview;
    ImageView IV_SchedulePreview;
    ImageView IV_AddCustomTag;
    ImageView IV_AddContactsFromPhoneBook;
    ImageView Btn_SendSMS;
    ImageView Btn_AddSticker;
    ImageView Btn_Plus;
    ImageView Btn_Summarize;
    ImageView IV_AddSticker;
    ImageView IV_T_Close;
    ImageView IV_T_Normal_Back;
    ImageView IV_T_NewMessage_Back;
    ImageView IV_T_Call;
    TextView TV_SmsCounter;
    ImageView TV_StickerPreview_Close;
    ImageView TV_SelfDestructPreview_Close;
    ImageView TV_SchedulePreview_Close;
    LinearLayout LL_Attach_PreviewPanel;
    LinearLayout LL_SendPanel;
    LinearLayout LL_ToolbarContact;
    LinearLayout LL_StickerView;
    LinearLayout LL_PlusView;
    LinearLayout LL_MultiSelect_Toolbar;
    LinearLayout LL_NonMultiSelect;
    LinearLayout LL_MultiSelect;
    TextView TV_TagCounter;

    com.danh32.fontify.TextView TV_T_ContactName;
    ProgressBarCircularIndeterminate PB_Conv_Loading;
    Toolbar T_NewMessage;
    Toolbar T_Normal;
    Toolbar MultiSelect_Toolbar;
    AppCompatAutoCompleteTextView ACTV_ContactsInput;
    ScrollView SV_TagContainer;
    TagView TAGV_Contacts;
    RoundedLetterView RLV_ContactImage_Toolbar;
    ImageView IV_ContactImage_Toolbar;
    RecyclerView RV_Messages;
    EditText ET_InputText;
    LinearLayout PB_Load_More_Conversation;
    SmartTabLayout STL_StickerTab;
    ViewPager VP_stickers;
    ViewPager VP_Plus;

    /*--------------------------[ Initiating Variables ]-------------*/

    int MAX_SMS_IN_END_OF_LIST = 4;
    int MAX_VISIBLE_ITEM_CONVERSATION = 1000;
    int MAX_LIMIT_ITEM_CONVERSATION = 100;
    int MappingIndex = 0;
    int Main_Color = 0;
    int Items_Color = 0;
    int Secondary_Color = 0;

    int Conv_EnterType;
    int MessageCount = 0;
    int Attach_counter = 0;
    int MultiSelectStateMode = 1;
    boolean IsPlusVisible = false;

    boolean IsChangingLayout = false;
    boolean IsSummarized = false;
    boolean SendButton_Enable = true;
    boolean IsStickerViewGone = true;
    boolean IsPlusViewGone = true;
    boolean IsDefaultApp = true;
    boolean IsSchedualedForSending = false;
    boolean UpdateList = false;
    boolean IsDraftProcessing = false;
    /**
     * Static, so the value is shared by all instances of this activity.
     */
    public static boolean OBSERVER_LISTENING = false;
    boolean showDefaultRequest = false;

    String OriginalText = "";
    String SummarizedText = "";
    String DefaultText = "";

    String Contact_Number = "";
    String Contact_Name = "";

    String DraftMessage = "";

    String Uri_ImageContact = "";
    String Uri_ImageOwner = "";

    String SM_Sticker_Link = "";
    String SM_Schedule_Time = "";
    String SM_SelfDestruct_Time = "";

    /**
     * Thread_ID must match an incoming update's thread for UpdateScheduleItemList to act on it. -1
     * is also the value InitiateVariables restores.
     */
    long Thread_ID = -1, DatePickerTime = -1, DraftID = -1;

    Uri ContactImageUri;
    Uri imageUri_Local;

    BroadcastReceiver BR_TextBank;


    ArrayList<ConversationItem> mConversations = new ArrayList<>();
    ArrayList<Contact> List_Contacts = new ArrayList<>();

    ConversationAdapter mAA_Conversation;

    List<Sticker> Stickers_list = new ArrayList<>();

    ContactRecord A_Contact;
    ConversationPagerAdapter A_Pager_Sticker;

    ConversationPagerAdapter2 A_Pager_Plus;
    int StickerViewPagerPosition;

    String SM_BubbleColor_Color = "";
    String SM_Post = "";
    long SelectedSearchID;
    String ThreadBodyFromIntent = null;

    SliderInterface mSliderInterface;

    /*
    * Getting Textbank message
    */
    public class Bank_Text_BroadCast extends BroadcastReceiver {
        /**
         * Appends the received "body" text to whatever is already typed and closes the plus panel.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ET_InputText.setText(ET_InputText.getText().toString() + intent.getStringExtra("body"));
            LL_PlusView.setVisibility(View.GONE);
        }
    }

    private String getAbsoluteInputText() {
        // The sticker tag is added only when a link is set. For a link "abc", styles is "#st:abc".
        // It is then parsed and rewritten by ChangeLogFormatter, so the suffix appended to the
        // typed text is in the form toStyleString produces.
        String styles = (!SM_Sticker_Link.equals("") ? "#st:" + SM_Sticker_Link : "");

        ChangeLogFormatter.ConversationStyle style = ChangeLogFormatter.parseStyle(styles);

        return ET_InputText.getText().toString() + ChangeLogFormatter.toStyleString(style);
    }

    /**
     * Exactly one of the send panel and the set-default panel is visible at any time.
     */
    public void handleDefaultReqPanel() {
        if (showDefaultRequest) {
            LL_SendPanel.setVisibility(View.GONE);
            RL_SetAppDefault.setVisibility(View.VISIBLE);
        } else {
            RL_SetAppDefault.setVisibility(View.GONE);
            LL_SendPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts every field back to its declared starting value and drops all view, adapter and
     * receiver references. Views must be looked up again before any handler touches them, or it
     * throws a NullPointerException. The three lists are replaced with new empty ones, so a new
     * adapter is needed over the new mConversations.
     */
    public void InitiateVariables() {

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
        // OBSERVER_LISTENING is static, so this reset also affects every other instance of the
        // activity.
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

    /**
     * Waits one second off the UI thread so the UI thread is never blocked. An interrupt only cuts
     * the wait short, and the tooltip step still runs.
     */
    private void setupSummarizeTooltip() {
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


    /**
     * Same one-second delay as the summarize tooltip, here for the dual-SIM hint on the send
     * button.
     */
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
        mTooltip = new ToolTip();
        mTooltip.c(ContextCompat.getColor(this.getApplicationContext(), R.color.md_white))
                .b(ThemeManager.getCurrentTheme().getPrimaryColor()).withAnimationType(ToolTip.AnimationType.FROM_TOP)
                .a(App_HodHod.AppFonts.mainFont);

        if (!Preferences.getBoolean("is_conversation_dual_sim_tooltip_played", false)) {
            TTRL_Conversation.setVisibility(View.VISIBLE);

            mTooltipView = new ToolTipView(getApplicationContext());

            // Both steps go through runOnUiThread from a background thread, so they are queued in
            // order. The show step always runs before the remove step, which replaces the
            // placeholder view created above.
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

                        // The dual-SIM tooltip stays up for 5 seconds, while the summarize one
                        // stays for 3. If this sleep is interrupted, the remove step is not
                        // posted.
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

            // The flag is written as soon as the thread starts, so the tooltip counts as played
            // even if the activity closes before it appears. It is shown at most once while the
            // preference is kept.
            Preferences.putBoolean("is_conversation_dual_sim_tooltip_played", true);
        }

    }

    private void beginSummarizeTooltipProcess() {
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


    /**
     * A null list counts as empty. Exactly one of the empty preview and the message list is
     * visible afterwards.
     */
    public void setEmptyPreviewLayout() {

        RL_EmptyPreview = (RelativeLayout) findViewById(R.id.rl_empty_preview);

        if (mConversations == null || mConversations.size() == 0) {
            RL_EmptyPreview.setVisibility(View.VISIBLE);
            RV_Messages.setVisibility(View.GONE);
        } else {
            RL_EmptyPreview.setVisibility(View.GONE);
            RV_Messages.setVisibility(View.VISIBLE);
        }
    }


    /**
     * State 1 shows the SIM 1 and SIM 2 send buttons. State 2 shows the plain send icon with the
     * SIM 2 back button. State 3 shows only the send button. Any other value leaves the buttons
     * unchanged.
     */
    public void setSendButtonLayout(int SendButtonState) {
        switch (SendButtonState) {
            case 1:
                Btn_SendSMS.setVisibility(View.VISIBLE);
                Btn_SendSMS_SIM2.setVisibility(View.VISIBLE);
                Btn_SendSMS_SIM2_Back.setVisibility(View.GONE);

                // In state 1 the SIM 1 button always takes the theme primary color. The other
                // button follows the main or item color choice.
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

                // State 3 changes only visibility and tint, so the send button keeps the image set
                // by the last state 1 or 2.
                if (ThemeManager.usesMainColor())
                    Btn_SendSMS.setColorFilter(Main_Color);
                else
                    Btn_SendSMS.setColorFilter(Items_Color);

                break;
        }
    }


    /**
     * Updates for another thread, or before the list and adapter exist, are ignored, as are
     * message ids not in the list. A match gets the new schedule and its date reset to now.
     */
    public void UpdateScheduleItemList(long Thread_ID, long messageID, String ScheduleStr) {
        if (mConversations == null || mAA_Conversation == null || Thread_ID != this.Thread_ID)
            return;

        int index = getItemIndex(messageID);

        if (index == -1)
            return;

        mConversations.get(index).setSchedule(ScheduleStr);
        mConversations.get(index).setDate(System.currentTimeMillis());
        mAA_Conversation.notifyDataSetChanged();

    }


    /**
     * Scans from the end and stops at the first match, so with duplicate ids the last one wins.
     * Returns -1 when the list is null or holds no such id.
     */
    private int getItemIndex(long messageID) {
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

        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.dlg_question, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        com.danh32.fontify.TextView TV_Desc = (com.danh32.fontify.TextView) view.findViewById(R.id.tv_desc);
        com.danh32.fontify.TextView TV_Ok = (com.danh32.fontify.TextView) view.findViewById(R.id.tv_ok);
        com.danh32.fontify.TextView TV_Cancel = (com.danh32.fontify.TextView) view.findViewById(R.id.tv_cancel);

        // The texts and listeners are set after show, on views already inflated into the dialog.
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

        // Confirming closes the activity. Cancel only dismisses the dialog and keeps the user in
        // the conversation.
        TV_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /*
    ------------------------------[Pager 2]----------------------------------
     */

        public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter {
            ContactInfoFragment fragment;

            /**
             * One page only. getCount returns 1, so createItem and getPageTitle are asked only for
             * position 0, which keeps the fixed-size array in range.
             */
            private String[] titles = new String[1];

            public ConversationPagerAdapter2(FragmentManager fm) {
                super(fm);
                titles[0] = "1";

            }


            @Override
            protected Fragment createItem(int position) {
                // The fragment is created once and reused, so recreating the page returns the same
                // instance.
                if (fragment == null)
                    fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
                titles[position] = "1";
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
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


        /**
         * contactsClass is not kept. The range indexes are used only when the enter type is not 3.
         */
        public ConversationLoader(Class<?> contactsClass,
                                  Object target,
                                  String methodName,
                                  int StartIndex, int EndIndex) {
            this.methodName = methodName;
            this.target = target;
            this.startIndex = StartIndex;
            this.endIndex = EndIndex;
        }

        /**
         * Each run calls Looper.prepare on the current thread, and Android allows only one Looper
         * per thread, so a second run on the same thread throws. Hand every loader its own new
         * thread.
         */
        @Override
        public void run() {
            Looper.prepare();

            try {
                // Enter type 3 reads the whole conversation and ignores startIndex and endIndex.
                // Every other type reads only the window between the two indexes.
                if (Conv_EnterType == 3)

                    conversations = readConversations(true, 0, 0);

                else
                    conversations = readConversations(false, startIndex, endIndex);


                try {
                    setMessgeCount(-2);
                    // getMethod finds only public methods, so the callback named by methodName
                    // must be public on the target's class and take exactly one ArrayList. A wrong
                    // name or signature falls into the outer catch, and no callback runs.
                    callbackMethod = target.getClass().getMethod(methodName, new Class[]{ArrayList.class});

                    // The reflective call is posted to the UI thread so the target can touch views
                    // with the loaded list. Any failure, here or while reading, clears
                    // loadingInProgress so a later load is not blocked.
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

}
