package ir.welratix.hodhod.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapters.ConversationAdapter;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ContactDetails;
import ir.welratix.hodhod.classes.ContactInfo;
import ir.welratix.hodhod.classes.ContactLookupResult;
import ir.welratix.hodhod.classes.ConversationItem;
import ir.welratix.hodhod.classes.TextSummarizer;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.tagview.TagView;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.preferences.Preferences;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.services.Rcvr_Delivery;
import ir.welratix.hodhod.services.Rcvr_Sent;
import java.util.ArrayList;

public class Act_Conversations extends AppCompatActivity implements TextWatcher {

    Thread Tr_SendMessageOnNewMessage;
    ImageView Btn_Summarize, Btn_AddSticker, Btn_Plus;
    //Conversation Sticker View
    LinearLayout LL_StickerView;
    //Conversation Plus View
    LinearLayout LL_PlusView;
    //Chat Status
    int Conv_EnterType;
    //Adapter
    ConversationAdapter mAA_Conversation;
    //Message category of the contact
    int mContactCategory = 0;
    //EditText MessageBody
    EditText ET_InputText;
    //Prograss loading Spinner
    ProgressBarCircularIndeterminate PB_Conv_Loading;
    //Sim Image Button
    ImageView Btn_SendSMS_SIM2, Btn_SendSMS;
    //Other Properties
    TextView TV_TagCounter;
    TagView TAGV_Contacts;
    ScrollView SV_TagContainer;
    RelativeLayout RL_SwitchChat;
    RecyclerView RV_Messages;
    //Number of loaded conversation items
    int MappingIndex = 0;
    //Color Store Properties
    int Main_Color = 0, Items_Color = 0, Secondary_Color = 0;
    //Summarize On-Off Button
    boolean IsSummarized = false;
    //Store Summarized text - store Original Text
    String OriginalText = "", SummarizedText = "";
    //Default text
    String DefaultText = "";
    //Send Button Enable
    boolean SendButton_Enable = true;
    //Check Sticker
    boolean IsStickerViewGone = true;
    //Plus Panel
    boolean IsPlusViewGone = true;
    //Check for Draft Processing
    boolean IsDraftProcessing = false;
    //Receives text to append to the input
    BroadcastReceiver BR_TextBank;
    boolean loadingInProgress = false;
    Thread Tr_DualSimDetect;
    //Intent Information
    String Contact_Number = "", Contact_Name = "";
    //Thread body passed in the intent, used to look up the contact
    String ThreadBodyFromIntent = null;
    //Contact Information
    Uri ContactImageUri;
    //Image owner
    String Uri_ImageOwner = "";
    //imageUri
    Uri imageUri_Local;
    //The thread id of the chat
    long Thread_ID = -1L;
    //Array of message to be loaded
    ArrayList<ConversationItem> mConversations = new ArrayList<>();
    //the Sim id of slot one and two
    int SimNumber_1 = 0, SimNumber_2 = 1;
    //The conversation item We selected as part of search result
    long SelectedSearchID;
    //Callbacks
    //Init_List
    public void Init_ListCallBack(ArrayList<ConversationItem> conversationItems) {

        // The contact is looked up before the adapter is built, because the adapter takes the
        // resolved name.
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
            // Only search entries (type 3) carry SelectedSearchID, so only they look for a message
            // to show. Any other entry keeps the pointer at -1.
            if (Conv_EnterType == 3) {
                ShownMessagePointer = findConversationIndex(SelectedSearchID);
            }
            RV_Messages.setAdapter(mAA_Conversation);
            RV_Messages.setVisibility(View.VISIBLE);

            // Counts every item after the merge, not only the newly loaded ones.
            MappingIndex = this.mConversations.size();
            PB_Conv_Loading.setVisibility(View.GONE);
            // The draft thread is built here but started only after SetDraftToEditText, so the
            // draft is put into the input before the background deletion begins. IsDraftProcessing
            // is set on that background thread, not here.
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
            // With no search hit (-1) the last index is passed, e.g. 25 items give 24. Otherwise
            // the index of the found message is passed.
            if (ShownMessagePointer == -1)
                RV_Messages.a(mConversations.size() - 1);
            else
                RV_Messages.a(ShownMessagePointer);

            RL_SwitchChat.setEnabled(true);
        } finally {
            loadingInProgress = false;
            // Waits one second off the UI thread, then interrupts Tr_SendMessageOnNewMessage if it
            // exists. An interrupted sleep is only logged, and the interrupt still follows.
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

    /**
     * Listens only for local broadcasts with the action "text". A registration failure is logged
     * and leaves the receiver unregistered.
     */
    public void Init_BankBroadcastReceive() {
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
        // Each attempt catches its own exception, so all three attempts always run. Failures are
        // only logged.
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
            // Appends rather than replaces. A missing "body" extra appends the text "null",
            // following Java string concatenation. The plus panel is hidden after the text
            // arrives.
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
                // An empty input is ignored, so no summary and no undo happen.
                if (ET_InputText.getText().toString().length() != 0) {
                    // The second press undoes: it restores the text saved before summarizing and
                    // resets the icon.
                    if (!IsSummarized) {
                        App_HodHod.getInstance().trackEvent(AnalyticsConstants.SUMMARIZE_CATEGORY, AnalyticsConstants.SUMMARIZE_ACTION
                                , AnalyticsConstants.SUMMARIZE_LABEL);
                        //Store original Text
                        OriginalText = ET_InputText.getText().toString();
                        // The level comes from preferences and defaults to 2.
                        SummarizedText = TextSummarizer.summarize(ET_InputText.getText().toString()
                                , Preferences.getInt("summarize_level", 2));
                        // For both markers the input text is left unchanged and IsSummarized stays
                        // false, so the next press tries again.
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
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });

        //First Button
        Btn_SendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateSeen();
                // The first button sends on SimNumber_1 with slot index 0. SimNumber_1 starts at
                // 0.
                HandleSendButton(SimNumber_1, 0);
            }
        });

        //Second Button
        Btn_SendSMS_SIM2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateSeen();
                setupDualSimTooltip();
                // The second button sends on SimNumber_2 with slot index 1. SimNumber_2 starts at
                // 1.
                HandleSendButton(SimNumber_2, 1);
            }
        });
    }

    //Read Intent Extras
    public void readIntents() {

        //Read Intent Extras, else use the current theme
        Bundle e = getIntent().getExtras();
        // Without extras, colors come from the current theme and the category is fixed at 5. The
        // enter type is set only by a text share or a SENDTO intent.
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
                long testThread = StatusBarHelper.getThreadId(Contact_Number, getContentResolver());
                // A thread id of -1 means no thread exists yet, so the chat opens as new (type 1).
                // Otherwise it opens the existing thread (type 0).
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

            // A theme conversation color of -1 means none is set, and the app primary and default
            // secondary colors are used instead. In both branches, colors passed in the extras
            // take precedence.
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
            DefaultText = e.getString("editText_defaultText");
            StatusBarHelper.refreshContacts(getContentResolver());
            //Get The Image of current chat
            if (Contact_Number != null && !Contact_Number.isEmpty()) {
                ContactDetails details = StatusBarHelper.findContactInfo(ThreadBodyFromIntent, Contact_Number);
                if (details != null)
                    ContactImageUri = details.getImageUri();
            }
            // Runs only when the intent has extras.
            clearSentDeliveryNotifs();
        }
        setItemsColor();
    }

    /**
     * Clears the sent and delivery notifications for one message, but only when the intent carries
     * "intent_sms_id". The long id is narrowed to int, so only its low 32 bits reach the
     * notification ids. A missing "sim_id" reads as 0.
     */
    private void clearSentDeliveryNotifs() {
        //clear status
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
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

    /**
     * Icons on a light main color (white or grey 200/400/500) are black. They are the app primary
     * color instead when the theme secondary color is primaryColorDark. A main color of -1 also
     * falls back to primaryColor; any other main color is used as is.
     */
    private void setItemsColor() {
        //Item Color
        if (Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_white)
                || Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_200)
                || Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_400)
                || Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_500)) {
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

    /**
     * With no tags, the container and counter are hidden. Otherwise, while the lines fit the
     * visible maximum, the height is set to fit them exactly, e.g. 2 lines of 40 px give 80 px.
     * Past that, the height is left as is, the scrollbar stays visible and the counter is shown.
     */
    private void UpdateTagScroll() {
        if (TAGV_Contacts.getTags().size() == 0) {
            SV_TagContainer.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                SV_TagContainer.setScrollBarFadeDuration(1000);
            SV_TagContainer.setScrollbarFadingEnabled(true);
            TV_TagCounter.setVisibility(View.GONE);
        } else {
            SV_TagContainer.setVisibility(View.VISIBLE);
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

    /**
     * Pager with a single page. The contact info fragment is created on first request and reused
     * for every later one.
     */
    public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter {
        private String[] titles = new String[1];
        ContactInfoFragment fragment;

        public ConversationPagerAdapter2(FragmentManager fm) {
            super(fm);
            titles[0] = "" + 1;
        }

        @Override
        protected Fragment createItem(int position) {
            if (fragment == null)
                fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
            titles[position] = "" + 1;
            return fragment;
        }

        @Override
        public int getCount() {
            // Always 1, so position 0 is the only page requested and the only slot in titles.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

}
