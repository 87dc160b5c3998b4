package ir.welratix.hodhod.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.ConversationAdapter;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ContactInfo;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.CustomLinearLayoutManager;
import ir.welratix.hodhod.customViews.RoundedLetterView;
import ir.welratix.hodhod.customViews.tagview.Tag;
import ir.welratix.hodhod.customViews.tagview.TagView;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.utils.DisplayOptions;
import ir.welratix.hodhod.utils.dualsim.DualSimInfo;
import ir.welratix.hodhod.utils.dualsim.DualSimInfoLollipop;

public class Act_Conversations extends AppCompatActivity implements  TextWatcher
{

    /**
     * Both colors stay 0 until setStatusbarColor runs in onCreate.
     */
    int Main_Color = 0, Secondary_Color = 0;
    DualSimInfo mDualSimInfo;
    Thread Tr_DualSimDetect;
    DualSimInfoLollipop mDualSimInfoLollipop;
    RelativeLayout RL_ContactImage_Toolbar ;
    RelativeLayout    RL_T_MultiSelect_Close ;
    ImageView  Btn_Summarize ;
    RelativeLayout    RL_AddSticker ;
    RelativeLayout    RL_StickerPreview ;

    RelativeLayout    RL_SchedulePreview ;

    LinearLayout LL_StickerView ;

    ImageView  IV_StickerPreview;

    ImageView TV_StickerPreview_Close , TV_SelfDestructPreview_Close ,TV_SchedulePreview_Close;
    TextView TV_TagCounter , TV_MultiSelectItemSelectedCounter;

    SmartTabLayout STL_StickerTab;
    ThemeConfig ThemeColor;
    Toolbar T_NewMessage, T_Normal;
    LinearLayout LL_ToolbarContact, LL_SendPanel;
    RelativeLayout RL_SelfDestructPreview, RL_TagScrollContainer;
    ImageView IV_SchedulePreview;
    ImageView IV_T_SwitchToChat;
    ScrollView SV_TagContainer;
    ViewPager VP_stickers;
    RecyclerView RV_Messages;
    ToolTipRelativeLayout TTRL_Conversation;
    AppCompatAutoCompleteTextView ACTV_ContactsInput;
    TagView TAGV_Contacts;
    RelativeLayout RL_SetAppDefault;
    RoundedLetterView RLV_ContactImage_Toolbar;
    ImageView IV_ContactImage_Toolbar, IV_AddContactsFromPhoneBook, IV_T_Normal_Back, IV_T_NewMessage_Back, IV_SelfDestructPreview;
    RelativeLayout RL_AutoCompleteContainer, RL_T_Normal_Back, RL_T_NewMessage_Back, RL_T_GetContacts;
    EditText ET_InputText;
    ConversationAdapter mAA_Conversation;
    LinearLayout PB_Load_More_Conversation;
    ProgressBarCircularIndeterminate PB_Conv_Loading;
    TextView TV_SmsCounter;
    ImageView IV_AddSticker, IV_AddCustomTag, IV_Background;
    ViewPager VP_Plus;
    LinearLayout LL_PlusView, LL_Attach_PreviewPanel;
    boolean IsDualSimSupported = false;
    /**
     * These defaults stay in use until the detection thread overwrites them with the detector's
     * SIM numbers.
     */
    int SimNumber_1 = 0, SimNumber_2 = 1;
    boolean IsOneSimActive = false;
    ImageView Btn_SendSMS_SIM2_Back, Btn_SendSMS_SIM2, Btn_SendSMS, Btn_Plus,Btn_AddSticker;
    int Conv_EnterType;
    String Contact_Number = "", Contact_Name = "";
    String ThreadBodyFromIntent = null ;
    /**
     * Whenever the soft keyboard opens, the list scrolls to the newest message, if
     * scrollListToEndIfNeeded decides it is needed, so the keyboard does not hide it.
     */
    ResultCallback KeyboardOpenListener = new ResultCallback() {
        @Override
        public void onResult(boolean isOpen) {
            if (isOpen) scrollListToEndIfNeeded();
        }
    } ;
    CustomLinearLayoutManager.OnOverScrolledListener mOnOverScrolledListener = new CustomLinearLayoutManager.OnOverScrolledListener() {
        @Override
        public void onOverScrolledTop() {
        }

        @Override
        public void onOverScrolledBottom() {
            UpdateSeen();
        }
    };

    public interface ResultCallback {
        void onResult(boolean result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated only after 200 ms, so no view exists until this runnable runs;
        // setStatusbarColor below runs first and touches only the window, never a view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setContentView(R.layout.act_conversation);
                InitiateVariables();
                readIntents();
                try {
                    generateActivity();
                } catch (Exception e) {
                    // If building the screen throws, it is retried once after 1000 ms. The retry
                    // repeats every lookup and Init step, including starting another dual-SIM
                    // thread, and a second failure is swallowed, leaving the screen partly set up.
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
        // Despite its name, this Bundle holds the launching intent's extras, not the saved
        // instance state.
        Bundle savedInstanceState = getIntent().getExtras();

        if (savedInstanceState == null) {
            ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
            Main_Color = themeConfig.getMainColor();
            Secondary_Color = themeConfig.getSecondaryColor() ;
        } else {
            ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
            if (themeConfig.getColorIndex() != -1) {
                // With extras present, the ints stored in them win. Only when a key is missing
                // does the fallback apply: the theme's color index when it has one (not -1),
                // otherwise ThemeManager's defaults.
                Main_Color = savedInstanceState.getInt("conversation_color_index", themeConfig.getColorIndex());
                Secondary_Color = savedInstanceState.getInt("conversation_secondary_color_index", themeConfig.getSecondaryColor());
            } else {
                Main_Color = savedInstanceState.getInt("conversation_color_index", ThemeManager.DEFAULT_MAIN_COLOR);
                Secondary_Color = savedInstanceState.getInt("conversation_secondary_color_index", ThemeManager.DEFAULT_SECONDARY_COLOR);
            }
        }
        // setStatusBarColor exists only from API 21. The window must draw system bar backgrounds
        // and must not be translucent for the color to show.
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

        // Order matters: Init_General sets ThemeColor and the RecyclerView layout manager, which
        // Init_ConversationType relies on when it builds the message list or the first contact
        // tag.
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
        // SIM detection runs off the UI thread. The fields it writes are read again inside
        // runOnUiThread, and the send button layout stays as inflated until then.
        Tr_DualSimDetect = new Thread(new Runnable() {
            @Override
            public void run() {
                // Below API 22 DualSimInfo is used; from API 22 on, DualSimInfoLollipop is used.
                // Both branches apply the same rules to the send button.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    mDualSimInfo = new DualSimInfo(getApplicationContext());
                    IsDualSimSupported = mDualSimInfo.isDualSimSupported();
                    IsOneSimActive = mDualSimInfo.isOneSimActive();
                    SimNumber_1 = mDualSimInfo.simNumber1;
                    SimNumber_2 = mDualSimInfo.simNumber2;
                    // The UI update waits a further second after detection; an interrupt only cuts
                    // this wait short.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDualSimInfo.isAvailable()) {
                                // Layout 2 is used when both SIMs are active and the input is
                                // empty, and layout 1 when both are active and text is present.
                                // Any other case, including an unavailable detector or single-SIM
                                // support, gets layout 3.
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
                            // The adapter may not exist yet when detection finishes, because only
                            // conversation types 0 and 3 build the message list.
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
        // Items stack from the bottom so a short conversation sits above the input panel, as chat
        // lists do.
        manager.setStackFromEnd(true);
        // Over-scrolling past the last message marks the conversation as seen; over-scrolling at
        // the top does nothing.
        manager.setOnOverScrolledListener(mOnOverScrolledListener);
        RV_Messages.setLayoutManager(manager);
        RV_Messages.setItemAnimator(new DefaultItemAnimator());

        RL_SetAppDefault = (RelativeLayout) findViewById(R.id.rl_default_sms_panel);
        // The default-SMS panel may be absent from the layout, so it is wired only when found.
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

        // Types 0 and 3 open an existing conversation and type 1 opens the new-message composer.
        // Any other value leaves both toolbars as inflated and only sets the input font.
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
            // When a number is preset, it becomes the first recipient tag. Otherwise the message
            // list is hidden and focus goes to the contact field.
            if (Contact_Number != null && Contact_Number.trim().length() > 0) {
                StatusBarHelper.loadContacts(getContentResolver());
                ContactInfo contactInfo = StatusBarHelper.findContact(ThreadBodyFromIntent, Contact_Number);
                // An unknown number is shown as its own name. A found contact with a blank name
                // leaves Contact_Name unchanged.
                if (contactInfo == null) Contact_Name = Contact_Number;
                else if (contactInfo.getName() != null && contactInfo.getName().trim().length() > 0) {
                    Contact_Name = contactInfo.getName();
                }
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {

                        }
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // The tag is added after a one-second delay on the UI thread. The
                                // contact field is cleared only if addTag accepts the tag, for
                                // example not rejecting a duplicate.
                                Tag tag = new Tag(-1, Contact_Name, Contact_Number, ThemeColor);
                                if (TAGV_Contacts.addTag(tag)) ACTV_ContactsInput.setText("");
                                UpdateTagScroll();
                                // Both values are nulled after use, so later code sees null here,
                                // not the preset recipient.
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
                        // A synthetic DOWN then UP at (0,0) focuses the field as a real tap would.
                        // The 200 ms delay lets the layout settle first.
                        ET_InputText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                        ET_InputText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                    }
                }, 200);
            } else {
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

    /**
     * This adapter has exactly one page. titles has length 1, so any position other than 0 throws
     * in createItem and getPageTitle.
     */
    public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter {
        private String[] titles = {""};
        ContactInfoFragment fragment;

        public ConversationPagerAdapter2(FragmentManager fm) {
            super(fm);
            titles[0] = "1";
        }

        @Override
        protected Fragment createItem(int position) {
            // The fragment is created lazily and the same instance is returned on every call.
            if (fragment == null)
                fragment = ContactInfoFragment.newInstance(ISetSchedule,IGetContact);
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


    /**
     * Being an inner, non-static class, each PendingMessage needs an Act_Conversations instance to
     * exist.
     */
    public class PendingMessage {
        String address, address2;
        long timestamp;
        int type, status;
        boolean read;
        ConversationQuery attachment;

        public PendingMessage(String address, String address2,
                              long timestamp, int type, int status, boolean read, ConversationQuery attachment) {
            this.address = address;
            this.address2 = address2;
            this.timestamp = timestamp;
            this.type = type;
            this.status = status;
            this.read = read;
            this.attachment = attachment;
        }
    }


}
