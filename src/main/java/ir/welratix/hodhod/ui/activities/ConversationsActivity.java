/*
 * Runs one SMS conversation screen, either for an existing thread or for composing a new message
 * to tagged recipients. onCreate checks READ_SMS, resets every field in initiateVariables, and
 * reads the launching intent into Conv_EnterType, threadId and Contact_Number. generateActivity
 * then binds views and wires listeners, and a ConversationViewModel is attached whose LiveData
 * drives renderConversationState. Outgoing text goes through the bounded sendQ:
 * beginSendingProcess enqueues an item, and nextSendQueueItem drains one item at a time while the
 * activity is resumed. sendMessage either starts SendSmsService or records a scheduled message and
 * sets an alarm, then pulls the next item. Theme colours (mainColor, secondaryColor, Items_Color)
 * are shared state that is recomputed on resume and pushed to the toolbar, send panel, emoji popup
 * and rows.
 */
package ir.welratix.hodhod.ui.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryNativeAdView;
import com.danh32.fontify.TextView;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiEditText;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.data.source.local.AppSettingPreferences;
import ir.welratix.hodhod.receivers.SmsDeliveryReceiver;
import ir.welratix.hodhod.receivers.SmsScheduleReceiver;
import ir.welratix.hodhod.receivers.SmsSentReceiver;
import ir.welratix.hodhod.services.SendSmsService;
import ir.welratix.hodhod.ui.adapters.conversations.ConversationAdapter;
import ir.welratix.hodhod.ui.fragments.PlusViewFragment;
import ir.welratix.hodhod.ui.viewmodels.ConversationViewModel;
import ir.welratix.hodhod.ui.views.popup.PopupActivity;
import ir.welratix.hodhod.ui.views.setdefaultandpermissions.SetDefaultAndPermissionsActivity;
import ir.welratix.hodhod.ui.widgets.CustomLinearLayoutManager;
import ir.welratix.hodhod.ui.widgets.RoundedLetterView;
import ir.welratix.hodhod.ui.views.settings.summarize.SummarizeSettingActivity;
import ir.welratix.hodhod.ui.widgets.tagview.TagView;
import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.EmojiKeyboardPopup;
import ir.tapsell.plus.ConversationPickContactListener;
import ir.tapsell.plus.PickContactListener;
import ir.tapsell.plus.bq2;
import ir.tapsell.plus.bv2;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import ir.tapsell.plus.AdRequestAnalyticEvent;
import ir.tapsell.plus.PermissionRequestType;
import ir.tapsell.plus.ScheduleMessageListener;
import ir.tapsell.plus.KeyboardVisibilityListener;
import ir.tapsell.plus.dh5;
import ir.tapsell.plus.ContactsRegistry;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.ConversationDialogClickListener;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.SwipeBackListener;
import ir.tapsell.plus.AdPlatform;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.KeyboardVisibilityCallback;
import ir.tapsell.plus.GlideImageLoader;
import ir.tapsell.plus.ScheduleDateTimeDialog;
import ir.tapsell.plus.ConversationOverScrollListener;
import ir.tapsell.plus.MessageSelectionCountListener;
import ir.tapsell.plus.RedirectLinkOpener;
import ir.tapsell.plus.ManualAdvertisement;
import ir.tapsell.plus.ParsedSmsBody;
import ir.tapsell.plus.ContactAutoCompleteAdapter;
import ir.tapsell.plus.MultiSelectStartListener;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.SenderAvatars;
import ir.tapsell.plus.MessageRow;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.ConversationState;
import com.r0adkll.slidr.model.SlidrInterface;
import ir.tapsell.plus.la5;
import ir.tapsell.plus.ScheduledSms;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.TelephonyInfo;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.SmsQueryHandler;
import ir.tapsell.plus.DelayedTooltipTask;
import ir.tapsell.plus.AdZone;
import ir.tapsell.plus.SimInfoDetector;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.DualSimHelper;
import ir.tapsell.plus.LinkActionHelper;
import ir.tapsell.plus.ConversationSendQueueItem;
import ir.tapsell.plus.OverScrollListener;
import ir.tapsell.plus.RuntimePermissionRequest;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.SmsRecord;
import ir.tapsell.plus.r64;
import ir.tapsell.plus.r71;
import ir.tapsell.plus.re4;
import ir.tapsell.plus.ContactTag;
import ir.tapsell.plus.SimUtils;
import ir.tapsell.plus.ContactPickerItem;
import ir.tapsell.plus.ParcelableMarshaller;
import ir.tapsell.plus.SizeUtils;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.RelativeTimeTicker;
import ir.tapsell.plus.ConversationScheduleHandler;
import ir.tapsell.plus.ua0;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import ir.tapsell.plus.um2;
import ir.tapsell.plus.wn5;
import ir.tapsell.plus.ContactName;
import ir.tapsell.plus.BankInfo;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.EmptyStickerLongPressListener;
import ir.tapsell.plus.ConversationBackgroundTaskCallback;
import ir.tapsell.plus.NoOpStickerSelectListener;
import ir.tapsell.plus.yc6;
import ir.tapsell.plus.Contact;
import ir.tapsell.plus.BankMessageViewAnalyticEvent;
import ir.tapsell.plus.ChangeType;
import ir.tapsell.plus.MessageBodyCodec;
import ir.tapsell.plus.ConversationClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationsActivity extends AppCompatActivity implements TextWatcher {
    /**
     * Values kept in hintMode by showHint. initConversationType passes
     * HINT_MODE_CALL_LOG_PERMISSION when READ_CALL_LOG has not been granted.
     */
    static final int HINT_MODE_CALL_LOG_PERMISSION = 1;
    static final int HINT_MODE_OTHER = 2;
    /**
     * Arguments for setSendButtonLayout. DUAL_SHOW shows both SIM send buttons and the operator
     * icons. DUAL_HIDE shows one send button plus the second-SIM back button. MONO shows the
     * single send button only.
     */
    final static int SEND_BUTTON_LAYOUT_DUAL_SHOW = 0x1;
    final static int SEND_BUTTON_LAYOUT_DUAL_HIDE = 0x2;
    final static int SEND_BUTTON_LAYOUT_MONO = 0x3;
    private static final String TAG = "ConversationsActivity";
    /**
     * Token that saveDraft passes to startInsert on its SmsQueryHandler.
     */
    private static final int SEND_INSERT_TOKEN = 0;
    /**
     * onStart starts this ticker and onStop stops it. While it runs, its callback is
     * refreshVisibleTimestamps, which re-binds the timestamps of visible rows.
     */
    private final RelativeTimeTicker relativeTimeTicker = new RelativeTimeTicker(this::refreshVisibleTimestamps);
    int hintMode = HINT_MODE_CALL_LOG_PERMISSION;
    ConversationViewModel conversationViewModel;
    /**
     * renderConversationState keeps the list pinned to the bottom when the last visible row is
     * within this many rows of the end. Example with 30 rows: last visible position 25 satisfies
     * 25 >= 30 - 1 - 4, so the list scrolls to the end after an update. Position 24 does not.
     */
    int MAX_SMS_IN_END_OF_LIST = 4;

    /**
     * Set from the intent_message_category extra, or to 5 when the intent has no extras. A value
     * of 3 turns on the bank view-time analytics. The value is also passed to the adapter and to
     * SenderAvatars.a for the toolbar avatar.
     */
    int contactCategory = 0;
    // vars
    public PickContactListener IGetContact = new ConversationPickContactListener(this);
    /**
     * Conversation colours. readIntents and setStatusbarColor take them from intent extras or the
     * palette, and refreshCurrentTheme can overwrite them on resume. setItemsColor derives
     * Items_Color from mainColor.
     */
    int mainColor = 0;
    int Items_Color = 0;
    int secondaryColor = 0;
    /**
     * How the screen was entered. 0 and 3 show a thread with the normal toolbar, 3 additionally
     * scrolls to SelectedSearchID, and 1 is the new-message mode with recipient tags.
     * changeToSimpleMode moves mode 1 to 0 once a thread id is known.
     */
    int Conv_EnterType;
    /**
     * Number of attachment previews open in llAttach_PreviewPanel. handleScheduleClick raises it
     * when the schedule preview first appears, and handleSendButton resets it to 0.
     */
    int Attach_counter = 0;
    /**
     * 1 is normal mode and 2 is multi-select. onBackPressed leaves multi-select in mode 2 and
     * finishes the activity for any other value.
     */
    int MultiSelectStateMode = 1;
    int Selected_ItemIndex;
    /**
     * When true, handleSendButton clicks ivAddCustomTag before sending, which closes the tag input
     * through its own listener.
     */
    boolean IsPlusVisible = false;
    boolean IsChangingLayout = false;
    boolean IsSummarized = false;
    boolean SendButton_Enable = true;
    /**
     * Both flags must be true for onBackPressed to leave the screen. Otherwise back only closes
     * the panels through switchSelectStateToMulti.
     */
    boolean IsStickerViewGone = true;
    boolean IsPlusViewGone = true;
    boolean isDefaultApp = true;
    /**
     * Set in onResume and cleared in onPause. nextSendQueueItem only pulls items while it is true,
     * so queued messages wait while the screen is paused.
     */
    boolean isActivityResumed = false;
    /**
     * Keeps ensureReadSmsPermissionOrExit and checkPermission from starting the permission screen
     * more than once. It is cleared once READ_SMS is granted.
     */
    boolean isPermissionRedirectInProgress = false;
    /**
     * Set by handleScheduleClick. beginSendingProcess uses it to fold DatePickerTime into the
     * queued text, and sendMessage uses it to take the alarm path. sendMessage clears it again.
     */
    boolean IsSchedualedForSending = false;
    boolean IsDeleting = false;
    boolean IsAllItemSelected = false;
    String OriginalText = "";
    String SummarizedText = "";
    String DefaultText = "";
    String Contact_Number = "";
    String Contact_Name = "";
    /**
     * Passed to each ContactUtils.getContactInfo and parseContactList lookup. Taken from the
     * intent_thread_body extra.
     */
    String ThreadBodyFromIntent = null;
    /**
     * The draft found in the latest state: its text and its provider id, with -1 meaning none.
     * restoredDraftId remembers which draft id was already put into the input, so every render
     * after that skips it.
     */
    String DraftMessage = "";
    String Uri_ImageContact = "";
    String Uri_ImageOwner = "";
    String SM_Schedule_Time = "";
    String SM_SelfDestruct_Time = "";
    String SM_BubbleColor_Color = "";
    String SM_Post = "";
    // vars
    // values
    long threadId = -1;
    long SelectedSearchID;
    /**
     * Long.MIN_VALUE means nothing has been requested yet. renderConversationState calls
     * ensureMessageVisible at most once for each distinct SelectedSearchID.
     */
    long requestedSearchMessageId = Long.MIN_VALUE;
    /**
     * Chosen schedule time in epoch milliseconds, or -1. sendMessage only sets an alarm when the
     * value is positive and in the future; otherwise the scheduled message is sent at once.
     */
    long DatePickerTime = -1;
    long DraftID = -1;
    long restoredDraftId = -1;
    // values
    ThemePalette ThemeColor;
    // stickers
    EmojiKeyboardPopup emojiStickerPopup;
    /**
     * Colours the current emoji popup was built with. refreshEmojiPanelThemeIfNeeded compares
     * against them so the popup is rebuilt only when a colour changed.
     */
    int emojiPanelBackgroundColor = 0;
    int emojiPanelIconColor = 0;
    int emojiPanelAccentColor = 0;
    /**
     * layouts
     */
    // ViewGroup
    RelativeLayout rlSelfDestructPreview, rlSchedulePreview;
    RelativeLayout rlTagScrollContainer;
    RelativeLayout rlAutoCompleteContainer;
    RelativeLayout rlContactImage_Toolbar;
    RelativeLayout rlT_MultiSelect_Close, rlSwitchChat;
    RelativeLayout rlT_Normal_Back, rlT_NewMessage_Back, rlT_GetContacts, rlT_Call;
    RelativeLayout rlSetAppDefault;
    RelativeLayout rlToolbarContact;
    RelativeLayout RlNonMultiSelect;
    LinearLayout llMultiSelect, llMultiSelect_Toolbar;
    LinearLayout llSendPanel;
    LinearLayout llAttach_PreviewPanel;
    ScrollView SV_TagContainer;
    //View
    ImageView ivAddCustomTag;
    ImageView ivAddContactsFromPhoneBook;
    ImageView ivT_Normal_Back, ivT_NewMessage_Back, ivT_SwitchToChat, ivT_Call, ivT_Close, ivT_MarkAll;
    ImageView ivSelfDestructPreview;
    ImageView ivSchedulePreview;
    ImageView ivBackground;
    ImageView ivOperatorIcon, ivOperatorIcon_SIM2;
    ImageView btnAddSticker;
    ImageView btnSendSMS, btnSendSMS_SIM2, btnSendSMS_SIM2_Back;
    ImageView btnPlus;
    ImageView btnSummarize;
    ImageView tvSelfDestructPreview_Close;
    ImageView tvSchedulePreview_Close;
    TextView tvT_ContactName, tvT_ContactNumber;
    TextView hintActionMessageTextView;
    TextView hintActionButtonTextView;
    TextView tvEmptyPreview;
    android.widget.TextView tvSmsCounter, tvMultiSelectItemSelectedCounter, tvTagCounter;
    ProgressBar loadMoreMessagesProgressBar;
    //Special
    AppCompatAutoCompleteTextView ACtvContactsInput;
    RecyclerView rvMessages;
    Toolbar tNormal, tNewMessage;
    TagView TAGV_Contacts;
    EmojiEditText etInputText;
    ProgressBar pbConv_Loading;
    LinearLayout loadMoreMessagesLinearLayout;
    RoundedLetterView rlvContactImage_Toolbar;
    ImageView ivContactImage_Toolbar;
    RelativeLayout hintActionRelativeLayout;
    // Adapter & Helper
    ContactAutoCompleteAdapter A_Contact;
    ConversationAdapter m_ConversationAdapter;
    NavigationAdapter_PlusView A_Pager_Plus;
    ViewPager vpPlus;
    SlidrInterface mSliderInterface;

    AdiveryNativeAdView adiveryNativeAdView;
    AdHolder adHolder, adHolderDetails;
    RelativeLayout rlAdContainer, rlAdContainerLinearLayout;
    NativeAdView nativeAdContainerView;
    RoundedImageView rivAdLogo;
    View vAdMobCallToAction;
    View adOverlayView;
    io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.Builder tapsellToolTipBuilder;
    io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip tapsellTooltip;

    Boolean isAdShowing = false;


    boolean isActivityInBackground = false;

    public SentSmsAnalyticEvent sentSmsAnalyticEvent = new SentSmsAnalyticEvent();
    BankMessageViewAnalyticEvent bankMessageViewAnalyticsEvent = new BankMessageViewAnalyticEvent();
    public ScheduleMessageListener ISetSchedule = new ConversationScheduleHandler(this);

    /**
     * Rows bound to m_ConversationAdapter. renderConversationState replaces the list object
     * wholesale on each state, and the optimistic rows are looked up in it by id.
     */
    ArrayList<MessageRow> mConversations = new ArrayList<>();
    ArrayList<ContactPickerItem> List_Contacts = new ArrayList<>();
    // Contact
    Uri ContactImageUri;
    Uri imageUri_Local;
    // Broadcast Reciever To Check Bank Message
    BroadcastReceiver BR_TextBank;
    long viewBankSmsStartTimeStamp;
    // Multi Selecting Listener
    public MultiSelectStartListener mSwitchStateListener = new MultiSelectStarter(this);
    /**
     * Dual-SIM detection thread started by initDualSimState. The first renderConversationState
     * that creates the adapter interrupts it.
     */
    Thread Tr_DualSimDetect;
    boolean IsDualSimSupported = false;
    int SimNumber_1 = 0;
    int SimNumber_2 = 1;
    String operator_1 = "";
    String operator_2 = "";
    boolean IsOneSimActive = false;
    TelephonyInfo mTelephonyInfo;
    SimInfoDetector mDualSimInfo;
    DualSimHelper mDualSimInfoLollipop;
    MessageSelectionCountListener ISelectionItems = new SelectionCounterListener(this);
    TextWatcher InputReceptions = new ContactInputWatcher(this);
    RecyclerView.OnScrollListener RVScrollListener_Messages = new ConversationsScrollListener(this);
    KeyboardVisibilityCallback onKeyboardOpenListener = new StickerToggleListener(this);
    OverScrollListener mOnOverScrolledListener = new ConversationOverScrollListener(this, 5);
    boolean isAdExist = false;
    /**
     * Holds up to 100 pending sends. offer returns false once it is full, and beginSendingProcess
     * then reports failure.
     */
    Queue<ConversationSendQueueItem> sendQ = new ArrayBlockingQueue<>(100);
    /**
     * True while an item taken from sendQ is being processed. beginSendingProcess only starts
     * draining when this is false, so items go out one at a time.
     */
    boolean IsSendQueueRunning = false;

    /**
     * Builds the swipe-to-finish config from the current theme colours. LockSwipeFinish and
     * UnLockSwipeFinish later lock and unlock the slider through mSliderInterface.
     */
    private void SetupSwipeBack() {
        ThemePalette themeColor = ThemeRegistry.g();
        SlidrConfig.Builder swipeConfig = new SlidrConfig.Builder();
        swipeConfig.primaryColor(Color.WHITE);
        swipeConfig.secondaryColor(Color.WHITE);
        swipeConfig.sensitivity(1f);
        swipeConfig.velocityThreshold(5f);
        swipeConfig.position(SlidrPosition.LEFT);

        int color = ThemeRegistry.e(this, themeColor.a, themeColor.b, false);

        // The builder keeps the last value set for each option. The swipe therefore finishes from
        // RIGHT with sensitivity 0.20 and velocity threshold 2400, coloured with the palette's a
        // field and the colour ThemeRegistry.e derives from a and b.
        swipeConfig.primaryColor(themeColor.a);
        swipeConfig.secondaryColor(color);
        swipeConfig.position(SlidrPosition.RIGHT);
        swipeConfig.sensitivity(.20f);
        swipeConfig.velocityThreshold(2400f);
        swipeConfig.listener(new SwipeBackListener(this, 4));
        mSliderInterface = com.r0adkll.slidr.Slidr.attach(this, swipeConfig.build());
    }

    /**
     * Fills the banner from an AdMob native ad. The logo uses the ad's icon, or its first image
     * when there is no icon.
     */
    private void addAdMobItem(NativeAd adMobView) {
        Log.d("AdMob", "Native Banner AdView Available");
        isAdExist = true;
        if (adMobView == null) return;

        NativeAd.Image icon = adMobView.getIcon();
        List<NativeAd.Image> images = adMobView.getImages();
        if (icon != null) {
            Uri iconUri = icon.getUri();
            GlideImageLoader.d(rivAdLogo, iconUri);
        } else if (images.size() > 0) {
            Uri iconUri = images.get(0).getUri();
            GlideImageLoader.d(rivAdLogo, iconUri);
        }
        // Touches on adOverlayView go to onAdMobTouch, which forwards them to vAdMobCallToAction,
        // the view registered here as the call-to-action.
        nativeAdContainerView.setNativeAd(adMobView);
        nativeAdContainerView.setCallToActionView(vAdMobCallToAction);
        nativeAdContainerView.getLayoutParams().width = SizeUtils.a(48);
        adOverlayView.setOnTouchListener(this::onAdMobTouch);

        rlAdContainerLinearLayout.setVisibility(View.VISIBLE);
    }

    private void addAdiveryItem() {
        Log.e("Adivery", "Native Banner AdView Available");
        isAdExist = true;
        adiveryNativeAdView.setPlacementId("YOUR_ADIVERY_PLACEMENT_ID");
        Adivery.showAd("YOUR_ADIVERY_PLACEMENT_ID");
        adiveryNativeAdView.setListener(new ConversationsAdListener(this));
        adiveryNativeAdView.loadAd();
    }

    /**
     * Shows a Tapsell native ad inside rlAdContainer. A show error removes the banner.
     */
    private void addTapsellAdItem(String adId) {
        Log.e("Tapsell", "Native Banner AdView Available");
        isAdExist = true;
        adHolder = TapsellPlus.createAdHolder(this, rlAdContainer, R.layout.layout_toolbar_ad_conversation_wrapper);
        TapsellPlus.showNativeAd(this, adId, adHolder, new AdShowListener() {
            @Override
            public void onError(TapsellPlusErrorModel error) {
                super.onError(error);
                if (isAdItemExist()) {
                    removeAdItem();
                }
            }
        });
        rlAdContainerLinearLayout.setVisibility(View.VISIBLE);
        // banner_root is looked up after the ad is placed. Overlay touches are forwarded to it
        // through onTapsellAdTouch.
        NativeAdView tapsellNativeBannerAdView = rlAdContainerLinearLayout.findViewById(R.id.banner_root);
        adOverlayView.setOnTouchListener((view, motionEvent) -> this.onTapsellAdTouch(tapsellNativeBannerAdView, view, motionEvent));
    }

    /**
     * Adds the outgoing message to the shown list right away as an optimistic item.
     *
     * @param messageText message text
     * @param simSlot     sim slot the message is sent from
     */
    private long addToCurrentList(String messageText, int simSlot) {
        // Without a view model this returns Long.MIN_VALUE. nextSendQueueItem then usually finds
        // index -2 for it and stops the queue.
        if (conversationViewModel == null) return Long.MIN_VALUE;
        long currentTimestamp = System.currentTimeMillis();
        int simId = SimUtils.d(getApplicationContext(), simSlot);
        long optimisticId = conversationViewModel.createOptimisticMessage(
                messageText,
                currentTimestamp,
                fk2.h(2),
                fk2.i(1),
                true,
                simId
        );
        // Renders right away so the optimistic row is already in mConversations when getItemIndex
        // looks it up.
        renderConversationState(conversationViewModel.currentState());
        int indexOfItem = getItemIndex(optimisticId);
        // getItemIndex returns -2, not -1, when no row has the id.
        if (indexOfItem != -2) {
            MessageRow item = mConversations.get(indexOfItem);
            SharedPreferences preferences = gd6.j;
            // The row's o flag mirrors the key_delay_send preference. It defaults to true when the
            // SharedPreferences in gd6.j is null.
            item.o = preferences != null ? preferences.getBoolean("key_delay_send", true) : true;
            item.n = simId;
            if (m_ConversationAdapter != null) {
                m_ConversationAdapter.notifyItemChanged(indexOfItem);
            }
        }
        return optimisticId;
    }

    private static void noopDraftRestore() throws Exception {
    }

    /**
     * Tints the ad placeholder icon with the colour ThemeRegistry.g().a(this) returns.
     */
    private void applyAdPlaceholderTheme(View adView) {
        ImageView placeholderImageView = adView.findViewById(R.id.iv_ad_placeholder);
        if (placeholderImageView != null) {
            placeholderImageView.setImageResource(R.drawable.ic_profile_ad);
            placeholderImageView.setColorFilter(ThemeRegistry.g().a(this), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Shows the dual-SIM tooltip through DelayedTooltipTask mode 0, gated by the
     * is_conversation_dual_sim_tooltip_played flag. The flag is written as soon as the thread
     * starts, so later calls skip it. When gd6.j is null, the check passes on every call.
     */
    private void beginDualSimTooltipProcess() {
        SharedPreferences preferences = gd6.j;
        if (preferences == null || !preferences.getBoolean("is_conversation_dual_sim_tooltip_played", false)) {

            Thread thread = new Thread(new DelayedTooltipTask(this, new io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip[1], 0));
            thread.start();
            gd6.l("is_conversation_dual_sim_tooltip_played", true);

        }
    }

    /**
     * Same pattern as the dual-SIM tooltip, using DelayedTooltipTask mode 1 and the
     * is_conversation_tooltip_played flag.
     */
    private void beginSummarizeTooltipProcess() {
        SharedPreferences preferences = gd6.j;
        if (preferences == null || !preferences.getBoolean("is_conversation_tooltip_played", false)) {

            Thread thread = new Thread(new DelayedTooltipTask(this, new io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip[1], 1));
            thread.start();
            gd6.l("is_conversation_tooltip_played", true);

        }
    }

    /**
     * Returns false only when READ_SMS is missing, in which case the activity is already
     * finishing. If iy0.u(this) is false, the permission screen is opened once but the screen
     * still continues.
     */
    private boolean checkPermission() {
        if (!ensureReadSmsPermissionOrExit()) {
            return false;
        }

        if (!iy0.u(this) && !isPermissionRedirectInProgress) {
            isPermissionRedirectInProgress = true;
            SetDefaultAndPermissionsActivity.start(this, PermissionRequestType.TYPE_PERMISSION, getString(R.string.message_please_enable_permission_for_app));
        }
        return true;
    }

    /**
     * Runs only when the intent carries intent_sms_id. The sent notification id is built by fk2.b
     * from the sms id and recipient_id, while the delivery notification uses the sms id cast to
     * int.
     */
    private void clearSentDeliveryNotifs() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("intent_sms_id")) {
            SmsSentReceiver.clearNotification(this, fk2.b((int) getIntent().getExtras().getLong("intent_sms_id"), getIntent().getExtras().getInt("recipient_id")));
            SmsDeliveryReceiver.clearNotification(this, (int) getIntent().getExtras().getLong("intent_sms_id"));
        }
    }

    private void dismissAdDetails() {
        isAdShowing = false;
    }

    /**
     * With READ_SMS granted, the redirect flag is reset and true is returned. Otherwise the
     * permission screen is opened once and the activity finishes, and each caller returns at once
     * on false.
     */
    private boolean ensureReadSmsPermissionOrExit() {
        if (iy0.v(this, Manifest.permission.READ_SMS)) {
            isPermissionRedirectInProgress = false;
            return true;
        }

        if (!isPermissionRedirectInProgress) {
            isPermissionRedirectInProgress = true;
            SetDefaultAndPermissionsActivity.start(this, PermissionRequestType.TYPE_PERMISSION, getString(R.string.message_please_enable_permission_for_app));
        }
        finish();
        return false;
    }

    /**
     * Input text plus the suffix MessageBodyCodec.e builds from an empty shadow. handleSendButton appends the
     * same suffix, so the length checks and the part counter measure the text that is actually
     * sent.
     */
    private String getAbsoluteInputText() {
        ParsedSmsBody inputShadow = MessageBodyCodec.m("");
        return etInputText.getText().toString() + MessageBodyCodec.e(inputShadow);
    }

    /**
     * Requests an AdMob native ad only after the application reports isAdInitialized. A loaded ad
     * arrives in addAdMobItem.
     */
    private void getAdMobAdItem() {

        if (HodHodApplication.getInstance().isAdInitialized) {
            AdRequest adRequest = new AdRequest.Builder().build();


            new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
                    .forNativeAd(this::addAdMobItem)
                    .withAdListener(new AdListener() {
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build().loadAd(adRequest);
        }
    }

    /**
     * Any exception from the Adivery setup is logged, and no banner is shown.
     */
    private void getAdiveryAdItem() {
        try {
            addAdiveryItem();
        } catch (Exception e) {
            Log.e("Adivery", "Error initializing Adivery: " + e.getMessage());
        }
    }

    private int getEmojiPanelBackgroundColor() {
        return ContextCompat.getColor(this, ThemeRegistry.k() ? R.color.md_blue_grey_900 : R.color.md_grey_50);
    }

    /**
     * Alpha 97 keeps the icon tint at a fraction of full opacity, over white on the
     * ThemeRegistry.k() branch and black otherwise.
     */
    private int getEmojiPanelIconColor() {
        int baseColor = ContextCompat.getColor(this, ThemeRegistry.k() ? R.color.md_white : R.color.md_black);
        // Alpha 97 of 255, about 38% opacity, applied over white or black depending on ThemeRegistry.k().
        return ColorUtils.setAlphaComponent(baseColor, 97);
    }

    /**
     * Scans from the end, where newly added optimistic rows sit, and stops at the first match. It
     * returns -2 when nothing matches, unlike findConversationIndex, which scans from the start
     * and returns RecyclerView.NO_POSITION.
     */
    private int getItemIndex(long idMessage) {
        int indexOfItem = -2;
        if (mConversations != null) {
            for (int i = mConversations.size() - 1; i >= 0; i--) {
                if (mConversations.get(i).k == idMessage) {
                    indexOfItem = i;
                    break;
                }
            }
        }

        return indexOfItem;
    }

    /**
     * Tint for the toolbar avatar. Light main colours (white, grey 200, 400, 500) give
     * primaryColorDark when the palette's b equals primaryColorDark, and black otherwise. A
     * mainColor of -1 gives primaryColorDark, and any other colour gives secondaryColor.
     */
    private int getItemSecondaryColor() {
        if (mainColor == ContextCompat.getColor(getApplicationContext(), R.color.md_white) ||
                mainColor == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_200) ||
                mainColor == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_400) ||
                mainColor == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_500)) {

            if (ThemeRegistry.g().b == ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark))
                return (ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));
            else
                return (ContextCompat.getColor(getApplicationContext(), R.color.md_black));

        } else if (mainColor == -1) {
            return (ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));

        } else {
            return (secondaryColor);
        }
    }

    /**
     * Builds the banner from the manual advertisement in AppConfigPreferences. Its image goes into
     * rivAdLogo, and a tap on the call-to-action view goes to onManualAdClick with the action URL.
     * isAdExist is set before the null check.
     */
    private void getManualAdItem() {

        isAdExist = true;
        ManualAdvertisement manualAdItem = AppConfigPreferences.instance.getManualAdvertiseDetails();
        if (manualAdItem == null) return;
        Log.d("ManualAd", "Native Banner AdView Available");
        String imageUrl = manualAdItem.d();
        String adActionUrl = manualAdItem.a();
        if (imageUrl != null) {
            GlideImageLoader.e(imageUrl, rivAdLogo, true);
        }
        vAdMobCallToAction.setOnClickListener(v -> onManualAdClick(adActionUrl, v));

        rlAdContainerLinearLayout.setVisibility(View.VISIBLE);
    }

    private void getOriginalText() {
        String origText = etInputText.getText().toString();
        if (!SM_Schedule_Time.equals("")) {
            origText += "\n#sc:" + SM_Schedule_Time;
        }
        if (!SM_SelfDestruct_Time.equals("")) {
            origText += "\n#sd:" + SM_SelfDestruct_Time;
        }
        if (!SM_BubbleColor_Color.equals("")) {
            origText += "\n#co:" + SM_BubbleColor_Color;
        }
        if (!SM_Post.equals("")) {

        }
    }

    /**
     * Requests a native ad for the conversation zone. A response is shown only if the configured
     * platform is still Tapsell at that moment. A request error removes any banner already shown.
     */
    private void getTapsellAdItem() {
        TapsellPlus.requestNativeAd(this, "YOUR_TAPSELL_ZONE_ID", new AdRequestCallback() {
            @Override
            public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                super.response(tapsellPlusAdModel);

                if (AppConfigPreferences.instance.getAdvertisePlatform().equals(AdPlatform.TYPE_TAPSELL.getValue()))
                    addTapsellAdItem(tapsellPlusAdModel.getResponseId());
            }

            @Override
            public void error(String s) {
                Log.e("Tapsell", "Error: " + s);
                if (isAdItemExist()) {
                    removeAdItem();
                }
            }
        });
    }

    /**
     * Reports a banner request event for the conversations zone. A banner name is attached only
     * for the manual platform, taken from ManualAdvertisement.b(); other platforms send null.
     */
    private void handleBannerClickAnalytic() {
        AppConfigPreferences config = AppConfigPreferences.instance;
        String bannerName;
        if (config.getAdvertisePlatform().equals(AdPlatform.TYPE_MANUAL.getValue())) {
            ManualAdvertisement item = config.getManualAdvertiseDetails();
            if (item != null) {
                bannerName = item.b();
            } else {
                bannerName = null;
            }
        } else bannerName = null;

        r64.k(new AdRequestAnalyticEvent(
                config.getAdvertisePlatform(),
                AdZone.ZONE_ID_CONVERSATIONS.getValue(),
                bannerName
        ));

    }

    /**
     * Opens the schedule date-time dialog after marking the next send as scheduled. If another
     * preview already opened the attachment panel (Attach_counter above 1), only the schedule
     * preview is shown; otherwise the panel is opened too.
     */
    private void handleScheduleClick() {
        IsSchedualedForSending = true;
        if (rlSchedulePreview.getVisibility() == View.GONE)
            Attach_counter++;

        if (Attach_counter > 1)
            rlSchedulePreview.setVisibility(View.VISIBLE);
        else {
            llAttach_PreviewPanel.setVisibility(View.VISIBLE);
            rlSchedulePreview.setVisibility(View.VISIBLE);
        }


        final ScheduleDateTimeDialog h_Date = new ScheduleDateTimeDialog(this);


        h_Date.show();
        // The dialog's a view is hidden after show(), once the dialog's views exist. DismissAction
        // mode 1 handles the dialog's dismissal.
        h_Date.a.setVisibility(View.GONE);

        h_Date.setOnDismissListener(new DismissAction(this, 1));
    }

    private void handleSendButton(int simSlot, int simDisplayName) {
        // When DefaultSmsApp.b(this, 100) returns true, nothing is sent and only the preview reset
        // at the end of the method runs.
        if (!DefaultSmsApp.b(this, 100)) {

            if (!isDefaultApp) {
                isDefaultApp = true;
                updateSeen();
            }

            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(etInputText.getWindowToken(), 0);
            // Appends the same codec suffix as getAbsoluteInputText, so the sent text matches what
            // the counter measured.
            ParsedSmsBody inputShadow = MessageBodyCodec.m("");
            String sentMessage = etInputText.getText() + MessageBodyCodec.e(inputShadow).toString();
            // Programmatic clicks close the tag input and the plus panel through their own
            // listeners before sending.
            if (IsPlusVisible)
                ivAddCustomTag.performClick();

            if (!IsPlusViewGone)
                btnPlus.performClick();

            UnLockSwipeFinish();

            // Thread path: needs a non-blank name, a non-blank number, and text that is not made
            // only of line breaks. For example, "\n\n" matches the pattern and is not sent.
            if (Contact_Name != null && Contact_Name.trim().length() > 0 && Contact_Number != null && Contact_Number.trim().length() > 0
                    && sentMessage.length() > 0 && !sentMessage.matches("[\\n\\r]+")) {
                IsSummarized = false;
                etInputText.setText("");

                if (IsDualSimSupported && !IsOneSimActive) {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE);
                }
                llAttach_PreviewPanel.setVisibility(View.GONE);
                beginSendingProcess(sentMessage, simSlot, simDisplayName);
            } else if (Conv_EnterType == 1) {
                sentSmsAnalyticEvent.isNewMessage = true;

                Uri.Builder builder = Uri.parse("content://mms-sms/threadID").buildUpon();
                String recipients = "";

                for (ContactTag contact : TAGV_Contacts.getTags()) {
                    recipients += contact.c + ";";
                    builder.appendQueryParameter("recipient", contact.c);
                }

                if (recipients.length() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.error_no_contact_chosen, Toast.LENGTH_LONG).show();
                    return;
                }
                if (sentMessage.toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.EditTexthouldFill, Toast.LENGTH_LONG).show();
                    return;
                }
                // Drops the trailing separator, so "0912;0935;" becomes "0912;0935".
                recipients = recipients.substring(0, recipients.length() - 1);

                Uri uri = builder.build();
                long realThreadId = -1;
                String recipientIds = "";
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            realThreadId = cursor.getLong(cursor.getColumnIndex("_id"));
                            recipientIds = cursor.getColumnIndex("recipient_ids") != -1 ? cursor.getString(cursor.getColumnIndex("recipient_ids")) : null;
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // If the mms-sms lookup gives no thread, Telephony.Threads.getOrCreateThreadId is
                // tried with the non-blank tag numbers. A RuntimeException leaves the id at -1,
                // which is reported as a sending problem below.
                if (realThreadId < 0) {
                    try {
                        HashSet<String> recipientAddresses = new HashSet<>();
                        for (ContactTag contact : TAGV_Contacts.getTags()) {
                            if (contact.c != null && !contact.c.trim().isEmpty()) {
                                recipientAddresses.add(contact.c);
                            }
                        }
                        if (!recipientAddresses.isEmpty()) {
                            realThreadId = Telephony.Threads.getOrCreateThreadId(getApplicationContext(), recipientAddresses);
                        }
                    } catch (RuntimeException ignored) {
                        Log.w("NewMessage", "Could not resolve SMS thread id", ignored);
                    }
                }
                if (recipients.length() > 0 && sentMessage.trim().length() > 0) {
                    if (realThreadId < 0) {
                        Toast.makeText(getApplicationContext(), R.string.error_problem_with_sending, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Canonical recipients come from the looked-up recipient_ids through
                    // ContactUtils.resolveNames. If that is unavailable or blank, the raw joined
                    // tag numbers are used.
                    String canonicalRecipientIds = null;
                    if (recipientIds != null) {
                        try {
                            canonicalRecipientIds = ContactUtils.resolveNames(getApplicationContext(), recipientIds);
                        } catch (SecurityException ignored) {
                            Log.w("NewMessage", "Could not resolve canonical recipients", ignored);
                        }
                    }
                    if (canonicalRecipientIds == null || canonicalRecipientIds.trim().isEmpty()) {
                        canonicalRecipientIds = recipients;
                    }

                    // Switches to thread mode before queuing, so the optimistic row is added to
                    // the new thread's list. If the queue rejects the item, the text is put back
                    // in the input with the cursor at its end.
                    changeToSimpleMode(canonicalRecipientIds, realThreadId);
                    boolean queued = beginSendingProcess(sentMessage, canonicalRecipientIds, realThreadId, simSlot, simDisplayName);
                    if (queued) {
                        etInputText.setText("");
                    } else {
                        etInputText.setText(sentMessage);
                        etInputText.setSelection(etInputText.length());
                        Toast.makeText(getApplicationContext(), R.string.error_problem_with_sending, Toast.LENGTH_LONG).show();
                    }
                }

            } else {
                if (Contact_Number != null && Contact_Number.trim().length() > 0) {
                    if (sentMessage.trim().length() <= 0)
                        Toast.makeText(getBaseContext(), getString(R.string.EditTexthouldFill), Toast.LENGTH_LONG).show();

                } else
                    Toast.makeText(getBaseContext(), getString(R.string.NumberShouldFill), Toast.LENGTH_LONG).show();

            }
        }
        // Runs after every branch, including the early DefaultSmsApp exit: previews are closed and
        // the theme is applied again, which also redraws the toolbar and background.
        Attach_counter = 0;
        rlSelfDestructPreview.setVisibility(View.GONE);
        rlSchedulePreview.setVisibility(View.GONE);
        llAttach_PreviewPanel.setVisibility(View.GONE);

        setTheme();

    }

    /**
     * Runs ConversationTaskRunnable mode 4 after AppSettingPreferences.retryDelayMs.
     */
    private void handleShowAdClick() {
        rlAdContainerLinearLayout.postDelayed(new ConversationTaskRunnable(this, 4), AppSettingPreferences.retryDelayMs);
    }

    private void hideHint() {
        hintActionRelativeLayout.setVisibility(View.GONE);
    }

    private void hideOperatorIcon() {
        ivOperatorIcon.setVisibility(View.GONE);
        ivOperatorIcon_SIM2.setVisibility(View.GONE);
    }

    /**
     * Sets up the toolbar and list for the entry mode. Values other than 0, 1 and 3 only get the
     * input typeface.
     */
    private void initConversationType() {
        switch (Conv_EnterType) {
            case 0:
            case 3:
                tNormal.setVisibility(View.VISIBLE);
                tNewMessage.setVisibility(View.GONE);
                initMessageList();
                hideHint();
                break;
            case 1:

                tNormal.setVisibility(View.GONE);
                tNewMessage.setVisibility(View.VISIBLE);

                ACtvContactsInput = findViewById(R.id.actv_input_contacts);
                ACtvContactsInput.setTypeface(bv2.h);

                TAGV_Contacts = findViewById(R.id.tagview);
                SV_TagContainer = findViewById(R.id.tag_container);
                initTagView();
                // Prefilled numbers are split on ";" and each is looked up. A number with no
                // contact becomes a Contact that carries only the number, and the list is handed
                // to wn5 mode 3 on a new thread. ConversationTaskRunnable mode 1 runs 200 ms
                // later; without numbers, mode 2 runs instead and the list is hidden.
                if (Contact_Number != null && Contact_Number.trim().length() > 0) {
                    ContactUtils.refreshContactsIfNeeded(getContentResolver());
                    String[] ContactNumbers = Contact_Number.split(";");
                    ArrayList<Contact> contactDisplayInfos = new ArrayList<>();
                    for (String number : ContactNumbers) {
                        Contact contactDisplayInfo = ContactUtils.getContactInfo(ThreadBodyFromIntent, null, bv2.e(number));
                        if (contactDisplayInfo == null) {
                            contactDisplayInfo = new Contact(number, null);
                            contactDisplayInfo.number = number;
                        }
                        contactDisplayInfos.add(contactDisplayInfo);
                    }
                    new Thread(new wn5(this, 3, contactDisplayInfos, false)).start();
                    new Handler().postDelayed(new ConversationTaskRunnable(this, 1), 200);

                } else {
                    rvMessages.setVisibility(View.GONE);
                    new Handler().postDelayed(new ConversationTaskRunnable(this, 2), 200);
                }
                // Without READ_CALL_LOG a hint asks for it. The hint button's listener (mode 13)
                // can check hintMode for this case.
                if (!iy0.v(this, Manifest.permission.READ_CALL_LOG)) {
                    showHint(getString(R.string.msg_give_call_log_permission), getString(R.string.request), HINT_MODE_CALL_LOG_PERMISSION);
                } else {
                    hideHint();
                }
                break;
        }
        etInputText.setTypeface(bv2.j);

    }

    /**
     * Runs ConversationTaskRunnable mode 0 on its own thread. renderConversationState interrupts
     * the thread when it first creates the adapter.
     */
    private void initDualSimState() {
        Tr_DualSimDetect = new Thread(new ConversationTaskRunnable(this, 0));
        Tr_DualSimDetect.start();
    }

    private void initGeneral() {
        ThemeColor = ThemeRegistry.g();

        // The keyboard listener is attached to the first child of the content view. A failure to
        // attach is ignored.
        View contentView = findViewById(android.R.id.content);
        View rootChild = ((ViewGroup) contentView).getChildAt(0);
        try {
            rootChild.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(rootChild, onKeyboardOpenListener));
        } catch (Exception e) {
            // the keyboard listener is optional
        }
        rvMessages.setHasFixedSize(true);
        CustomLinearLayoutManager mLinearLayoutManager = new CustomLinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom of the screen, next to
        // the input.
        mLinearLayoutManager.setStackFromEnd(true);
        mLinearLayoutManager.setOnOverScrolledListener(mOnOverScrolledListener);
        rvMessages.setLayoutManager(mLinearLayoutManager);
        rvMessages.setItemAnimator(new DefaultItemAnimator());
        rlSetAppDefault.setOnClickListener(new ConversationClickListener(this, 0));

    }

    private void initHintView() {
        hintActionButtonTextView.setOnClickListener(new ConversationActionClickListener(this, 13));
    }

    /**
     * Pre-fills DefaultText, hides the loading spinner, and sizes the input text from the
     * font_size preference.
     */
    private void initInputEditText() {
        if (DefaultText != null)
            if (DefaultText.length() != 0)
                etInputText.setText(DefaultText);

        if (pbConv_Loading != null)
            pbConv_Loading.setVisibility(View.GONE);

        etInputText.addTextChangedListener(this);

        // The five known font_size values map to multipliers 1.6, 1.4, 1.2, 1.0 and 0.9; any other
        // value keeps 1.0. Example: 1.2 gives a text size of 15.6 and an emoji size of 13 × 1.2 ×
        // 1.5 = 23.4 sp, converted to pixels for the current display.
        float ms = 1.0f;
        if (gd6.h("font_size", "معمولی").equals("خیلی خیلی بزرگ")) {
            ms = 1.6f;

        } else if (gd6.h("font_size", "معمولی").equals("خیلی بزرگ")) {
            ms = 1.4f;

        } else if (gd6.h("font_size", "معمولی").equals("بزرگ")) {
            ms = 1.2f;

        } else if (gd6.h("font_size", "معمولی").equals("معمولی")) {
            ms = 1.0f;

        } else if (gd6.h("font_size", "معمولی").equals("کوچک")) {
            ms = 0.9f;

        }

        etInputText.setTextSize(13 * ms);
        etInputText.setEmojiSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                13 * ms * 1.5f,
                getApplicationContext().getResources().getDisplayMetrics()));
        etInputText.setOnTouchListener(new StickerTouchListener(this));
    }

    /**
     * The spinner stays and the list stays invisible until renderConversationState has records to
     * show.
     */
    private void initMessageList() {
        pbConv_Loading.setVisibility(View.VISIBLE);
        rvMessages.setVisibility(View.INVISIBLE);
        rvMessages.addOnScrollListener(RVScrollListener_Messages);
    }

    /**
     * Binds the multi-select and toolbar action views, tints their icons with Items_Color, and
     * wires their listeners. Items_Color must already be set by setItemsColor, which readIntents
     * calls before generateActivity.
     */
    private void initMultiSelectItems() {

        llMultiSelect = findViewById(R.id.ll_multiselect_items);
        RlNonMultiSelect = findViewById(R.id.rl_normal_items);

        llMultiSelect_Toolbar = findViewById(R.id.ll_multi_items);
        rlT_Normal_Back = findViewById(R.id.rl_back);

        RelativeLayout rlT_MultiSelect_Close = findViewById(R.id.rl_t_multiselect_close);
        RelativeLayout rlT_MarkAll = findViewById(R.id.rl_t_multiselect_mark_all);
        RelativeLayout rlDelete = findViewById(R.id.rl_delete);
        RelativeLayout rlCopy = findViewById(R.id.rl_copy);
        RelativeLayout rlShare = findViewById(R.id.rl_share);
        RelativeLayout rlForward = findViewById(R.id.rl_forward);
        RelativeLayout rlResend = findViewById(R.id.rl_renend);
        RelativeLayout rlMoveToFolder = findViewById(R.id.rl_move_to_folder);


        // The move-to-folder dialog listener gets the default shared preferences directly, rather
        // than the instance in gd6.j.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        rlMoveToFolder.setOnClickListener(new ConversationDialogClickListener(0, this, prefs));

        rlT_Call = findViewById(R.id.rl_call);
        ivT_Call = findViewById(R.id.iv_call);

        ivT_Normal_Back = findViewById(R.id.iv_back);
        ivT_Close = findViewById(R.id.iv_t_multiselect_close);
        ivT_MarkAll = findViewById(R.id.iv_t_multiselect_mark_all);

        rlSwitchChat = findViewById(R.id.rl_switch_chat);

        rlAdContainer = findViewById(R.id.adContainer);
        rlAdContainerLinearLayout = findViewById(R.id.ad_container);
        adOverlayView = findViewById(R.id.adOverlayView);
        tvT_ContactName = findViewById(R.id.tv_toolbar_title);
        tvT_ContactName.setSelected(true);

        tvT_ContactNumber = findViewById(R.id.tv_toolbar_number);
        rlSwitchChat.setEnabled(false);

        //Set Drawable Colors
        ImageView ivDelete = findViewById(R.id.iv_delete);
        ImageView ivCopy = findViewById(R.id.iv_copy);
        ImageView ivShare = findViewById(R.id.iv_share);
        ImageView ivForward = findViewById(R.id.iv_forward);
        ImageView ivResend = findViewById(R.id.iv_resend);

        ImageView iv_move_to_folder = findViewById(R.id.iv_move_to_folder);

        Drawable dDelete = getResources().getDrawable(R.drawable.ic_delete);
        Drawable dCopy = getResources().getDrawable(R.drawable.ic_menu_copytext);
        Drawable dShare = getResources().getDrawable(R.drawable.ic_menu_share);
        Drawable dForward = getResources().getDrawable(R.drawable.ic_menu_forward);
        Drawable dResend = getResources().getDrawable(R.drawable.ic_replay);

        Drawable dMoveToFolder = getResources().getDrawable(R.drawable.ic_menu_move_to_folder);


        dDelete.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
        dCopy.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
        dShare.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
        dForward.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
        dResend.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
        dMoveToFolder.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);

        ivDelete.setImageDrawable(dDelete);
        ivCopy.setImageDrawable(dCopy);
        ivShare.setImageDrawable(dShare);
        ivForward.setImageDrawable(dForward);
        ivResend.setImageDrawable(dResend);

        iv_move_to_folder.setImageDrawable(dMoveToFolder);
        //Set Drawable Colors
        rlT_Normal_Back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        });
        rlResend.setOnClickListener(new ConversationActionClickListener(this, 4));
        rlForward.setOnClickListener(new ShareMessagesClickListener(this));
        rlShare.setOnClickListener(new ConversationActionClickListener(this, 5));

        rlT_MultiSelect_Close.setOnClickListener(new ConversationActionClickListener(this, 6));
        rlT_MarkAll.setOnClickListener(new ConversationActionClickListener(this, 7));
        rlDelete.setOnClickListener(new DeleteDialogClickListener(this));

        rlCopy.setOnClickListener(new CopyMessagesClickListener(this));
        rlT_Call.setOnClickListener(new ConversationActionClickListener(this, 8));
        // The switch-chat button only shows a coming-soon toast. It stays disabled until the
        // adapter is created.
        rlSwitchChat.setOnClickListener(v -> Toast.makeText(getApplicationContext(), R.string.msg_sending_messages_through_network_coming_soon, Toast.LENGTH_LONG).show());
    }

    /**
     * The plus panel pager has a single page, created by NavigationAdapter_PlusView.
     */
    private void initPlusView() {
        A_Pager_Plus = new NavigationAdapter_PlusView(getSupportFragmentManager());
        vpPlus.setOffscreenPageLimit(3);
        vpPlus.setAdapter(A_Pager_Plus);

        tvSelfDestructPreview_Close.setOnClickListener(new ConversationActionClickListener(this, 0));
        tvSchedulePreview_Close.setOnClickListener(new ConversationActionClickListener(this, 1));
        ivSchedulePreview.setOnClickListener(new ConversationClickListener(this, 1));
    }

    /**
     * New-message recipient input. An autocomplete over every contact from
     * ContactUtils.getAllContacts feeds the TagView. Deleting a tag re-measures the tag container
     * through updateTagScroll.
     */
    private void initTagView() {
        List_Contacts = ContactUtils.getAllContacts(getApplicationContext());
        TAGV_Contacts.setLineHeight(this);
        SV_TagContainer.setScaleX(-1); // mirrored horizontally
        A_Contact = new ContactAutoCompleteAdapter(this, List_Contacts);
        ACtvContactsInput.setAdapter(A_Contact);

        ACtvContactsInput.addTextChangedListener(InputReceptions);

        ACtvContactsInput.setOnItemClickListener(new ContactItemClickListener(this));

        ACtvContactsInput.setOnClickListener(new ConversationActionClickListener(this, 2));
        ivAddCustomTag.setOnClickListener(new ConversationActionClickListener(this, 3));
        ACtvContactsInput.setOnEditorActionListener(new ActivityEditorActionListener(this, 1));
        ACtvContactsInput.setOnFocusChangeListener(new ConversationFocusListener(this));

        rlT_GetContacts.setOnClickListener(new ConversationClickListener(this, 2));
        TAGV_Contacts.setOnTagClickListener(new la5((Object) this, 3));
        TAGV_Contacts.setOnTagDeleteListener((tag, position) -> updateTagScroll());
        // Recent call-log numbers replace the autocomplete suggestions only when READ_CALL_LOG is
        // already granted. Otherwise they load after the permission result.
        if (iy0.v(this, Manifest.permission.READ_CALL_LOG)) {
            setRecentCallLogContacts();
        }
    }

    /**
     * Sets the back actions for both toolbars, clears the window title, then binds the
     * multi-select items.
     */
    private void initToolbar() {
        rlT_Normal_Back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        });

        rlT_NewMessage_Back.setOnClickListener(new SendOrBackClickListener(this));

        setTitle("");
        ((TextView) tNormal.findViewById(R.id.tv_toolbar_title)).setText(R.string.conversation_messages);
        initMultiSelectItems();
    }

    private boolean isAdItemExist() {
        return isAdExist;
    }

    /**
     * On ACTION_UP with an ad present, the follow-up is scheduled through handleShowAdClick. Every
     * event, whatever its action, is dispatched to vAdMobCallToAction, and its result becomes the
     * overlay's result.
     */
    private boolean onAdMobTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isAdItemExist()) {
                handleShowAdClick();
            }
        }
        return vAdMobCallToAction.dispatchTouchEvent(event);
    }

    /**
     * Same forwarding as onAdMobTouch, but the target is the Tapsell banner root.
     */
    private boolean onTapsellAdTouch(NativeAdView tapsellNativeBannerAdView, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isAdItemExist()) {
                handleShowAdClick();
            }
        }
        return tapsellNativeBannerAdView.dispatchTouchEvent(event);
    }

    /**
     * Opens the advertised link when one exists, then schedules the same follow-up as the other
     * banners.
     */
    private void onManualAdClick(String adActionUrl, View view) {
        if (adActionUrl != null) {
            RedirectLinkOpener.a(this, new Bundle(), adActionUrl);
        }
        if (isAdItemExist()) {
            handleShowAdClick();
        }
    }

    private void onScheduleClick() {
        // Where isAutoStartPermissionAvailable(this) is true, the auto-start dialog shows until the user accepts it
        // once. Accepting doesn't go on to the date picker.
        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(this)) {
            SharedPreferences preferences = gd6.j;
            if (preferences == null || !preferences.getBoolean("key_show_security_manager", false)) {
                showEnableAutoStartDialog();
            } else {
                handleScheduleClick();
            }
        } else {
            handleScheduleClick();
        }
    }

    /**
     * The hint is hidden either way. Only when the permission is granted are the recent call-log
     * contacts loaded.
     */
    private void onCallLogPermissionResult(boolean result, List<String> strings, List<String> strings1) {

        if (result) {
            setRecentCallLogContacts();
            hideHint();
        } else {
            hideHint();
        }
    }

    private static void logDraftRestoreErrorHandler(Throwable throwable) throws Exception {
        Log.w(TAG, "Could not consume restored draft", throwable);
    }

    /**
     * The thread id is looked up before the delete, while the draft row still exists. re4.p gets
     * the DRAFT change only when a row was actually removed.
     */
    private void consumeRestoredDraft(long draftMessageId) throws Exception {
        Context context = getApplicationContext();
        long draftThreadId = SmsProviderHelper.p(context, draftMessageId);
        ContentResolver contentResolver = context.getContentResolver();
        fk2.j();
        if (contentResolver.delete(Uri.parse(Telephony.Sms.CONTENT_URI.toString() + "/" + draftMessageId), null, null) > 0) {
            re4.p(ChangeType.DRAFT, draftThreadId, draftMessageId);
        }
    }

    /**
     * Replaces the retry text with the spinner and asks the view model to reconcile. The outcome
     * arrives through the LiveData in renderConversationState.
     */
    private void retryConversationLoad(View view) {
        if (conversationViewModel == null) return;
        tvEmptyPreview.setOnClickListener(null);
        tvEmptyPreview.setVisibility(View.GONE);
        pbConv_Loading.setVisibility(View.VISIBLE);
        conversationViewModel.reconcile();
    }

    /**
     * Recording key_show_security_manager makes onScheduleClick go straight to handleScheduleClick
     * from then on.
     */
    private void onAutoStartEnabled(DialogInterface dialogInterface, int i) {
        gd6.l("key_show_security_manager", true);
        AutoStartPermissionHelper.getInstance().getAutoStartPermission(this, true, false);
    }

    private static void dismissAutoStartDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void runUpdateSeen() throws Exception {

    }

    private static void logSeenError(Throwable throwable) throws Exception {
        Log.w(TAG, "Could not mark conversation as read", throwable);
    }

    /**
     * Re-reads the palette on each resume. When the palette's a is -1, the colours set from the
     * intent are kept. Every row's l field receives the new mainColor before the adapter's
     * refreshTheme.
     */
    private void refreshCurrentTheme() {
        ThemeColor = ThemeRegistry.g();

        if (ThemeColor.a != -1) {
            mainColor = ThemeColor.a(getApplicationContext());
            secondaryColor = ThemeColor.b;
        }
        setItemsColor();
        refreshEmojiPanelThemeIfNeeded();
        if (mConversations != null) {
            for (MessageRow message : mConversations) {
                message.l = mainColor;
            }
        }
        setTheme();
        handleToolbarContactImageState();
        if (m_ConversationAdapter != null) {
            m_ConversationAdapter.refreshTheme();
        }
    }

    /**
     * Dismisses and rebuilds the emoji popup only when the background colour, the icon colour or
     * Items_Color differs from the cached values.
     */
    private void refreshEmojiPanelThemeIfNeeded() {
        int newEmojiPanelBackgroundColor = getEmojiPanelBackgroundColor();
        int newEmojiPanelIconColor = getEmojiPanelIconColor();
        if (newEmojiPanelBackgroundColor == emojiPanelBackgroundColor
                && newEmojiPanelIconColor == emojiPanelIconColor
                && Items_Color == emojiPanelAccentColor) {
            return;
        }

        if (emojiStickerPopup != null) {
            emojiStickerPopup.dismiss();
        }
        initStickerView();
    }

    private void refreshVisibleTimestamps() {
        if (m_ConversationAdapter != null && rvMessages != null) {
            m_ConversationAdapter.refreshVisibleTimestamps(rvMessages);
        }
    }

    private void releaseMem() {
        BitmapDrawable drawable = (BitmapDrawable) ivBackground.getDrawable();
        drawable.getBitmap().recycle();
        ivBackground.setImageBitmap(null);
    }

    /**
     * Drops the Tapsell holder, clears isAdExist and hides the banner container.
     */
    private void removeAdItem() {
        adHolder = null;
        isAdExist = false;
        rlAdContainerLinearLayout.setVisibility(View.GONE);
        dismissAdDetails();
    }

    /**
     * Merges a ConversationState into mConversations and keeps the scroll position sensible. It is
     * also called directly by addToCurrentList.
     */
    private void renderConversationState(ConversationState uiState) {
        // New-message mode (Conv_EnterType 1) ignores states, because that mode shows no thread
        // list.
        if (uiState == null || rvMessages == null || Conv_EnterType == 1) return;
        if (tvEmptyPreview == null) {
            tvEmptyPreview = (TextView) findViewById(R.id.tv_empty_preview);
        }
        List<SmsRecord> currentSmsList = uiState.a;

        // uiState.c controls the load-more row.
        loadMoreMessagesLinearLayout.setVisibility(uiState.c ? View.VISIBLE : View.GONE);

        // When uiState.g is set and uiState.a is empty, loading stops. With no rows yet the retry
        // text is shown; rows already on screen stay visible.
        if (uiState.g != null && currentSmsList.isEmpty()) {
            pbConv_Loading.setVisibility(View.GONE);
            if (mConversations == null || mConversations.isEmpty()) {
                showConversationLoadRecovery();
            } else {
                tvEmptyPreview.setVisibility(View.GONE);
                rvMessages.setVisibility(View.VISIBLE);
            }
            return;
        }
        // When uiState.d is false and there are no records, uiState.b keeps the spinner up.
        // Otherwise the empty-list text is shown.
        if (!uiState.d && currentSmsList.isEmpty()) {
            if (uiState.b) {
                pbConv_Loading.setVisibility(View.VISIBLE);
                rvMessages.setVisibility(View.INVISIBLE);
            } else {
                pbConv_Loading.setVisibility(View.GONE);
                rvMessages.setVisibility(View.VISIBLE);
                setEmptyPreviewLayout();
            }
            return;
        }

        // The id and pixel top of the first visible row are captured so that view can be restored
        // after the list is swapped. Ids are used because positions can differ between the old and
        // the new list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvMessages.getLayoutManager();
        int firstVisiblePosition = layoutManager == null ? RecyclerView.NO_POSITION : layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager == null ? RecyclerView.NO_POSITION : layoutManager.findLastVisibleItemPosition();
        long topVisibleId = Long.MIN_VALUE;
        int topVisibleOffset = 0;
        if (firstVisiblePosition >= 0 && firstVisiblePosition < mConversations.size()) {
            topVisibleId = mConversations.get(firstVisiblePosition).k;
            View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
            if (firstVisibleView != null) {
                topVisibleOffset = firstVisibleView.getTop();
            }
        }
        // True when the list is empty, nothing is laid out, or the last visible row is within
        // MAX_SMS_IN_END_OF_LIST of the end.
        boolean scrollListToEnd = mConversations.isEmpty() || lastVisiblePosition == RecyclerView.NO_POSITION
                || lastVisiblePosition >= mConversations.size() - 1 - MAX_SMS_IN_END_OF_LIST;

        HashMap<Long, MessageRow> oldConversationsById = new HashMap<>();
        for (MessageRow message : mConversations) {
            oldConversationsById.put(message.k, message);
        }

        ArrayList<MessageRow> updatedConversations = new ArrayList<>();
        boolean hasNewMessage = false;
        // The draft is rediscovered on every render. A record whose status equals fk2.h(3) becomes
        // the draft and gets no row; if several match, the last one wins.
        DraftMessage = "";
        DraftID = -1;
        for (SmsRecord message : currentSmsList) {
            int messageSendStatus = message.f;
            String messageBody = message.d;
            long messageId = message.a;

            if (messageSendStatus == fk2.h(3)) {
                DraftMessage = messageBody;
                DraftID = messageId;
                continue;
            }

            MessageRow messageFromList = oldConversationsById.get(messageId);
            // Records with an id of zero or more always get a fresh MessageRow. An old object is
            // reused only for a negative id.
            if (messageFromList == null || messageId >= 0) {
                messageFromList = new MessageRow();
            }

            messageFromList.k = messageId;
            messageFromList.h = message.f;
            messageFromList.d = messageBody;
            messageFromList.e = LinkActionHelper.linkifyText(dh5.l(messageBody));
            messageFromList.f = message.e;
            messageFromList.i = message.g;
            messageFromList.l = mainColor;
            messageFromList.j = message.h;
            messageFromList.n = message.i;

            // Fields a, b, c, o, g and m carry over from the previous row with the same id. They
            // include a, which switchSelectStateToNormal clears, and o, which addToCurrentList
            // sets.
            MessageRow oldMessage = oldConversationsById.get(messageId);
            if (oldMessage != null) {
                messageFromList.a = oldMessage.a;
                messageFromList.b = oldMessage.b;
                messageFromList.c = oldMessage.c;
                messageFromList.o = oldMessage.o;
                messageFromList.g = oldMessage.g;
                messageFromList.m = oldMessage.m;
            } else if (messageId < 0) {
                hasNewMessage = true;
            }
            updatedConversations.add(messageFromList);
        }

        // The first render creates the adapter. The contact name and SendButton_Enable come from
        // ContactUtils.parseContactList, the dual-SIM thread is interrupted, and the toolbar is
        // filled in.
        boolean firstLoad = m_ConversationAdapter == null;
        mConversations = updatedConversations;

        ArrayList<MessageRow> finalUpdatedConversations = updatedConversations;
        if (firstLoad) {
            ContactUtils.refreshContactsIfNeeded(getContentResolver());
            ContactName feature = ContactUtils.parseContactList(ThreadBodyFromIntent, Contact_Number);
            Contact_Name = feature.name;
            SendButton_Enable = feature.isPhoneNumber;
            m_ConversationAdapter = new ConversationAdapter(
                    getApplicationContext(),
                    mConversations,
                    Contact_Name,
                    Conv_EnterType,
                    Contact_Number,
                    threadId,
                    ContactImageUri,
                    imageUri_Local,
                    this,
                    mSwitchStateListener,
                    ISelectionItems,
                    contactCategory
            );
            if (Tr_DualSimDetect != null) {
                Tr_DualSimDetect.interrupt();
            }
            rvMessages.setAdapter(m_ConversationAdapter);
            handleToolbarContactImageState();
            setNameAndNumberView(Contact_Name, Contact_Number);
            rlSwitchChat.setEnabled(true);
        } else {
            m_ConversationAdapter.submitData(finalUpdatedConversations);
        }

        pbConv_Loading.setVisibility(View.GONE);
        rvMessages.setVisibility(View.VISIBLE);
        // Called after every render, but restoreDraftFromState only acts on a DraftID it has not
        // handled yet.
        restoreDraftFromState();
        setEmptyPreviewLayout();

        boolean finalLastPageLoaded = firstLoad || hasNewMessage || scrollListToEnd;
        LinearLayoutManager finalLayoutManager = layoutManager;
        int finalTopVisibleOffset = topVisibleOffset;
        long finalTopVisibleId = topVisibleId;
        // In search mode, if the target message is not loaded yet, the view model is asked to load
        // it, once per target id.
        if (Conv_EnterType == 3 && findConversationIndex(SelectedSearchID) < 0) {
            if (requestedSearchMessageId != SelectedSearchID && conversationViewModel != null) {
                requestedSearchMessageId = SelectedSearchID;
                conversationViewModel.ensureMessageVisible(SelectedSearchID);
            }
        }
        // Posted so it runs after the adapter has applied the new list. The search target wins
        // first; then the end of the list on a first load, a new outgoing row, or when the user
        // was already near the end. Otherwise the captured row is restored at its old offset.
        rvMessages.post(() -> {
            if (!mConversations.isEmpty()) {
                if (Conv_EnterType == 3) {
                    int selectedIndex = findConversationIndex(SelectedSearchID);
                    if (selectedIndex >= 0) {
                        rvMessages.scrollToPosition(selectedIndex);
                        return;
                    }
                }
                if (finalLastPageLoaded) {
                    rvMessages.scrollToPosition(mConversations.size() - 1);
                } else if (finalTopVisibleId != Long.MIN_VALUE && finalLayoutManager != null) {
                    int restoredIndex = findConversationIndex(finalTopVisibleId);
                    if (restoredIndex >= 0) {
                        finalLayoutManager.scrollToPositionWithOffset(restoredIndex, finalTopVisibleOffset);
                    }
                }
            }
        });
    }

    /**
     * Prepares the banner view for the configured platform and requests an ad. For AdMob, Tapsell
     * is requested instead when ef2.b() is true. If um2.a(this) is false afterwards, any banner
     * already marked present is removed again.
     */
    private void requestAdItem() {

        AppConfigPreferences config = AppConfigPreferences.instance;

        if (config.getAdvertisePlatform().equals(AdPlatform.TYPE_ADIVERY.getValue())) {
            adiveryNativeAdView = findViewById(R.id.banner_adivery_root);
            adiveryNativeAdView.setVisibility(View.VISIBLE);
            applyAdPlaceholderTheme(adiveryNativeAdView);
        } else {
            nativeAdContainerView = findViewById(R.id.banner_root);
            nativeAdContainerView.setVisibility(View.VISIBLE);
            applyAdPlaceholderTheme(nativeAdContainerView);
            rivAdLogo = findViewById(R.id.tapsell_nativead_logo);
            vAdMobCallToAction = findViewById(R.id.tapsell_nativead_cta_view);
            adOverlayView = findViewById(R.id.adOverlayView);
        }

        try {
            if (config.getAdvertisePlatform().equals(AdPlatform.TYPE_TAPSELL.getValue())) {
                getTapsellAdItem();
            } else if (config.getAdvertisePlatform().equals(AdPlatform.TYPE_ADMOB.getValue())) {
                if (ef2.b()) {
                    getTapsellAdItem();
                } else {
                    getAdMobAdItem();
                }
            } else if (config.getAdvertisePlatform().equals(AdPlatform.TYPE_ADIVERY.getValue())) {
                getAdiveryAdItem();
            } else if (config.getAdvertisePlatform().equals(AdPlatform.TYPE_MANUAL.getValue())) {
                getManualAdItem();
            }
            if (!um2.a(this) && isAdItemExist()) {
                removeAdItem();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 7. The grant result is delivered to onCallLogPermissionResult.
     */
    private void requestCallLogPermission() {
        RuntimePermissionRequest RuntimePermissionRequest = new RuntimePermissionRequest(7);
        RuntimePermissionRequest.b = this;
        RuntimePermissionRequest.n(Manifest.permission.READ_CALL_LOG).e(this::onCallLogPermissionResult);
    }

    /**
     * Called after each send has copied a clone of the event into its intent, so flags from one
     * message do not carry over to the next.
     */
    private void resetSentMessageAnalyticsValues() {
        sentSmsAnalyticEvent.newMessageFrom = null;
        sentSmsAnalyticEvent.isMessageScheduled = false;
        sentSmsAnalyticEvent.isNewMessage = false;
        sentSmsAnalyticEvent.isMessageContainContact = false;
        sentSmsAnalyticEvent.isMessageContainSmsCollectionContent = false;
    }

    /**
     * Puts a cancelled message back into the input. The stored body is parsed with
     * MessageBodyCodec.m and only its h part is restored, with the cursor at the end. Returns
     * false when the row is gone.
     */
    private boolean restoreCanceledMessageText(long messageId) {
        int indexOfItem = getItemIndex(messageId);
        if (indexOfItem < 0 || indexOfItem >= mConversations.size()) {
            return false;
        }

        MessageRow canceledMessage = mConversations.get(indexOfItem);
        ParsedSmsBody canceledMessageText = MessageBodyCodec.m(canceledMessage.d);
        etInputText.setText(canceledMessageText.h.toString());
        etInputText.setSelection(canceledMessageText.h.length());
        return true;
    }

    /**
     * Puts the draft found by renderConversationState into an empty input, once per draft id. Text
     * the user already typed is never replaced.
     */
    private void restoreDraftFromState() {
        if (DraftID < 0 || DraftID == restoredDraftId || DraftMessage.trim().isEmpty()) {
            return;
        }

        restoredDraftId = DraftID;
        if (etInputText != null && etInputText.length() == 0) {
            etInputText.setText(DraftMessage);
            etInputText.setSelection(etInputText.length());
        }

        // The draft row is deleted on Schedulers.io() through consumeRestoredDraft. The two
        // ConversationBackgroundTaskCallback modes receive the error and completion signals.
        long draftMessageId = DraftID;
        Action consumeDraftTask = () -> consumeRestoredDraft(draftMessageId);
        Completable draftConsumer = Completable.fromAction(consumeDraftTask).subscribeOn(Schedulers.io());
        ConversationBackgroundTaskCallback onComplete = new ConversationBackgroundTaskCallback(15);
        ConversationBackgroundTaskCallback onError = new ConversationBackgroundTaskCallback(16);
        draftConsumer.subscribe(new CallbackCompletableObserver(onError, onComplete));
    }

    /**
     * Both variants wait 300 ms before running their scroll runnable, giving pending layout time
     * to settle.
     */
    private void scrollListToEndIfNeeded() {
        new Handler().postDelayed(new ScrollToLastRunnable(this), 300);
    }

    private void scrollListToEndIfNeeded(int unseenCount) {
        new Handler().postDelayed(new ScrollToLastIfNearRunnable(this, unseenCount), 300);
    }

    /**
     * Reports how long a bank conversation (contactCategory 3) stayed open, measured from
     * setupBankMessageViewAnalytics to onDestroy. The time is bucketed by seconds; for example, 45
     * s falls below 60 and is sent as "30s-1m".
     */
    private void sendBankMessageViewAnalytics() {
        if (contactCategory == 3) {
            bankMessageViewAnalyticsEvent.b = Contact_Name;
            bankMessageViewAnalyticsEvent.c = Contact_Number;
            long finalTimeStamp = System.currentTimeMillis();
            long elapsedTime = finalTimeStamp - viewBankSmsStartTimeStamp;
            long elapsedSeconds = elapsedTime / 1000;
            if (elapsedSeconds < 5) {
                bankMessageViewAnalyticsEvent.a = "0s-5s";
            } else if (elapsedSeconds < 10) {
                bankMessageViewAnalyticsEvent.a = "5s-10s";
            } else if (elapsedSeconds < 20) {
                bankMessageViewAnalyticsEvent.a = "10s-20s";
            } else if (elapsedSeconds < 30) {
                bankMessageViewAnalyticsEvent.a = "20s-30s";
            } else if (elapsedSeconds < 60) {
                bankMessageViewAnalyticsEvent.a = "30s-1m";
            } else if (elapsedSeconds < 120) {
                bankMessageViewAnalyticsEvent.a = "1m-2m";
            } else if (elapsedSeconds < 180) {
                bankMessageViewAnalyticsEvent.a = "2m-3m";
            } else if (elapsedSeconds < 300) {
                bankMessageViewAnalyticsEvent.a = "3m-5m";
            } else {
                bankMessageViewAnalyticsEvent.a = "5m+";
            }

            Bundle params = new Bundle();
            if (bankMessageViewAnalyticsEvent.b != null)
                params.putString("bank_name", bankMessageViewAnalyticsEvent.b);
            if (bankMessageViewAnalyticsEvent.c != null)
                params.putString("bank_number", bankMessageViewAnalyticsEvent.c);
            if (bankMessageViewAnalyticsEvent.a != null)
                params.putString("event_duration", bankMessageViewAnalyticsEvent.a);
            j3.y(HodHodApplication.Companion, "bank_message_view", params, "AnalyticsEvent");
        }
    }

    /**
     * The dark theme uses a solid colour. Otherwise the address_conv_background preference is read
     * as JSON: an existing file path is shown as an image, an address containing "#" is parsed as
     * a colour, and anything else falls back to #f5f5f5.
     */
    private void setConversationBackground() {
        if (ThemeRegistry.k()) {
            ivBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_900));
        } else {
            try {
                String str = gd6.h("address_conv_background", ThemeRegistry.b(1));
                JSONObject json = new JSONObject(str);
                String address = json.getString("json_image_address");
                // getInt throws when json_font_color is missing, so such a preference ends in the
                // JSONException handler and the background is left unchanged.
                json.getInt("json_font_color");

                // path address
                File back = new File(address);
                if (back.exists()) {
                    ivBackground.setImageURI(Uri.parse(address));
                    // Files whose names start with "r-" are stretched with FIT_XY and then passed
                    // to ThemeRegistry.a.
                    if (back.getName().startsWith("r-")) {
                        ivBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                        ThemeRegistry.a(ivBackground);
                    }
                } else if (address.contains("#")) {
                    ivBackground.setImageDrawable(new ColorDrawable(Color.parseColor(address)));
                } else {
                    ivBackground.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Chooses the tint for toolbar and panel icons. Example: when mainColor equals md_grey_200 and
     * the palette's b equals primaryColorDark, Items_Color becomes primaryColor. A dark main
     * colour is used unchanged.
     */
    private void setItemsColor() {

        if (mainColor == ContextCompat.getColor(getApplicationContext(), R.color.md_white) ||
                mainColor == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_200) ||
                mainColor == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_400) ||
                mainColor == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_500)) {

            if (ThemeRegistry.g().b == ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark)) {
                Items_Color = (ContextCompat.getColor(getApplicationContext(), R.color.primaryColor));
            } else {
                Items_Color = (ContextCompat.getColor(getApplicationContext(), R.color.md_black));
            }
        } else if (mainColor == -1) {
            Items_Color = (ContextCompat.getColor(getApplicationContext(), R.color.primaryColor));
        } else {
            Items_Color = mainColor;
        }
    }

    /**
     * Marks the conversation as open for the whole application. On pause the mark is cleared only
     * while the screen is interactive, so turning the screen off keeps it.
     */
    private void setPopUpState(boolean state) {
        if (state) {
            HodHodApplication.isInThreadOrConversation = true;
        } else {
            PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            if (powerManager.isInteractive()) {
                HodHodApplication.isInThreadOrConversation = false;
            }
        }
    }

    /**
     * Fills the recipient autocomplete with up to 4 recent, distinct call-log numbers. Each number
     * is looked up in PhoneLookup for a display name and filtered through bv2.n.
     */
    private void setRecentCallLogContacts() {

        Context context = getApplicationContext();

        String sortOrder = "date DESC limit 5 ";
        ArrayList<ContactPickerItem> result = new ArrayList<>();

        Cursor c;
        Uri callLogUri = CallLog.Calls.CONTENT_URI;
        String[] projection = new String[]{CallLog.Calls._ID,
                CallLog.Calls._ID,
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,

        };
        if (context.checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            // API 26+ bounds the query with Bundle arguments (offset 0, limit 20, newest first).
            // Older versions put "limit 5" into the sort string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Limit item count
                Bundle queryArgs = new Bundle();
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, 0);
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 20);
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{CallLog.Calls.DATE});
                c = context.getContentResolver().query(callLogUri, projection, queryArgs, null);
            } else {
                c = context.getContentResolver().query(callLogUri,
                        projection,
                        null,
                        null,
                        sortOrder);
            }
            if (c != null) {
                while (c.moveToNext()) {
                    String phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));

                    String name = null;
                    try {

                        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phNumber));
                        Cursor nc = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
                        if (nc != null) {
                            if (nc.moveToFirst()) {
                                int nameColumnIndex = nc.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                                if (nameColumnIndex != -1)
                                    name = nc.getString(nameColumnIndex);

                            }
                            nc.close();
                        }
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }

                    // Rows with neither a number nor a name are skipped. A number without a
                    // contact name is shown as its own name.
                    if (phNumber == null && name == null)
                        continue;

                    if (name == null) {
                        name = phNumber;
                    }
                    if (phNumber != null) {
                        boolean stop = false;
                        for (ContactPickerItem tmp : result) {
                            if (tmp.c != null && tmp.c.equals(phNumber)) {
                                stop = true;
                                break;
                            }
                        }
                        if (!stop) {
                            if (bv2.n(phNumber))
                                result.add(new ContactPickerItem(name, phNumber, null));
                        }
                    }
                    // Limit to 4 contact
                    if (result.size() >= 4)
                        break;

                }
                c.close();
            }

        }
        // Nothing changes when no number qualifies. Otherwise the adapter's c list is replaced and
        // ConversationTaskRunnable mode 3 is posted on the input.
        if (!result.isEmpty()) {
            A_Contact.c = result;
            A_Contact.notifyDataSetChanged();
            ACtvContactsInput.post(new ConversationTaskRunnable(this, 3));
        }
    }

    /**
     * Resolves mainColor and secondaryColor from the intent or the palette, then colours the
     * status bar with the ThemeRegistry.e result.
     */
    private void setStatusbarColor() {
        BaseBundle intentExtras = getIntent().getExtras();

        if (intentExtras == null) {
            ThemePalette themeColor = ThemeRegistry.g();
            mainColor = themeColor.a(getApplicationContext());
            secondaryColor = themeColor.b;
        } else {
            ThemePalette themeColor = ThemeRegistry.g();
            if (themeColor.a != -1) {
                mainColor = intentExtras.getInt("conversation_color_index", themeColor.a);
                secondaryColor = intentExtras.getInt("conversation_secondary_color_index", themeColor.b);
            } else {
                // When the palette's a is -1, an extra colour of -1 falls back to the app's
                // primary and primary-dark colours. Any other extra value is used as given.
                if (intentExtras.getInt("conversation_color_index", ThemeRegistry.d) == -1) {
                    mainColor = ContextCompat.getColor(getApplicationContext(), R.color.primaryColor);
                    secondaryColor = ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark);
                } else if (intentExtras.getInt("conversation_color_index", ThemeRegistry.d) == -1) {
                    mainColor = ContextCompat.getColor(getApplicationContext(), R.color.primaryColor);
                    secondaryColor = ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark);
                } else {
                    mainColor = intentExtras.getInt("conversation_color_index", ThemeRegistry.d);
                    secondaryColor = intentExtras.getInt("conversation_secondary_color_index", ThemeRegistry.f);
                }
            }
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);
        window.setStatusBarColor(ThemeRegistry.e(this, mainColor, secondaryColor, false));
    }

    /**
     * Replaces every existing input filter on the view with a single length limit.
     */
    private void setTextViewMaxLength(android.widget.TextView textView, int i) {
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
    }

    /**
     * Applies the dark or light colours to the send panel, input and buttons, then redraws the
     * toolbar and the background. handleSendButton calls it after each send.
     */
    private void setTheme() {
        // mutate() gives the summarize icon its own drawable state, so the colour filter set here
        // stays on this copy.
        Drawable dSummarize = getResources().getDrawable(R.drawable.ic_summrize).mutate();
        Drawable dInsert = getResources().getDrawable(R.drawable.ic_insert);
        etInputText.setHighlightColor(ThemeRegistry.g().c);
        hintActionButtonTextView.setTextColor(ThemeRegistry.g().c);

        if (ThemeRegistry.k()) {
            if (pbConv_Loading != null)
                ThemeRegistry.p(pbConv_Loading.getIndeterminateDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.md_blue_grey_200));
            if (loadMoreMessagesLinearLayout != null)
                ThemeRegistry.p(loadMoreMessagesProgressBar.getIndeterminateDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.md_blue_grey_200));
            llSendPanel.setBackgroundResource(R.color.md_blue_grey_700);
            llAttach_PreviewPanel.setBackgroundResource(R.color.md_blue_grey_800);
            etInputText.setHintTextColor(getResources().getColor(R.color.md_blue_grey_200));
            etInputText.setTextColor(getResources().getColor(R.color.md_blue_grey_100));
            tvSmsCounter.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_blue_grey_100));

            btnAddSticker.setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
            dSummarize.setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
            btnSummarize.setImageDrawable(dSummarize);
            btnSendSMS.setColorFilter(mainColor);
            btnSendSMS_SIM2_Back.setColorFilter(ThemeRegistry.g().c);
            dInsert.setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
            btnPlus.setImageDrawable(dInsert);

        } else {
            if (pbConv_Loading != null)
                ThemeRegistry.p(pbConv_Loading.getIndeterminateDrawable(), Items_Color);

            if (loadMoreMessagesLinearLayout != null)
                ThemeRegistry.p(loadMoreMessagesProgressBar.getIndeterminateDrawable(), Items_Color);
            llSendPanel.setBackgroundResource(R.color.hd_white_trans_900);
            etInputText.setHintTextColor(getResources().getColor(R.color.md_grey_600));
            etInputText.setTextColor(getResources().getColor(R.color.md_black));


            btnAddSticker.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            dSummarize.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            btnSummarize.setImageDrawable(dSummarize);
            btnSendSMS.setColorFilter(Items_Color);
            btnSendSMS_SIM2_Back.setColorFilter(ThemeRegistry.g().c);
            dInsert.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            btnPlus.setImageDrawable(dInsert);

        }

        setColorToolbar();
        setConversationBackground();

    }

    /**
     * Hides the number line when the name or number is null, when the name contains the number, or
     * when the number is empty. A number list such as "0912;0935;0936" is shown as a people count
     * of 3 instead.
     */
    private void setToolbarTitle(String name, String number) {
        setTitle("");
        if (name == null || number == null || name.contains(number)) {
            tvT_ContactNumber.setVisibility(View.GONE);
            tvT_ContactName.setText(name);
            tvT_ContactNumber.setText("");
        } else {
            tvT_ContactNumber.setVisibility(View.VISIBLE);
            tvT_ContactName.setText(name);
            if (number.contains(";")) //or contains number list
            {
                String numberListStr = " " + getString(R.string.msg_x_people, number.split(";").length);
                tvT_ContactNumber.setText(numberListStr);
            } else {
                tvT_ContactNumber.setText(" " + number);
            }
        }
        if (number != null && number.length() == 0) {
            tvT_ContactNumber.setVisibility(View.GONE);
            tvT_ContactName.setText(name);
            tvT_ContactNumber.setText("");
        }
        tvT_ContactName.setSelected(true);

    }

    private void setupBankMessageViewAnalytics() {
        if (contactCategory == 3) {
            viewBankSmsStartTimeStamp = System.currentTimeMillis();
        }
    }

    /**
     * The view model is keyed by the threadId known at creation. Later thread changes go through
     * switchThread, and each state is delivered to renderConversationState while the activity's
     * lifecycle allows it.
     */
    private void setupConversationViewModel() {
        conversationViewModel = new ViewModelProvider(this, new ConversationViewModel.Factory(HodHodApplication.getInstance(), threadId))
                .get(ConversationViewModel.class);
        conversationViewModel.getLiveData().observe(this, this::renderConversationState);
    }

    private void setupDualSimTooltip() {
        Thread tooltipThread = new Thread(() -> runTooltipAfterDelay(this::beginDualSimTooltipProcess));
        tooltipThread.start();
    }

    /**
     * A long press on summarize opens its settings screen. The two send buttons use
     * ConversationActionClickListener modes 10 and 11, for the first and second SIM.
     */
    private void setupSendPanelListeners() {
        btnAddSticker.setOnClickListener(new StickerButtonListener(this));
        btnPlus.setOnClickListener(new ConversationActionClickListener(this, 9));
        btnSummarize.setOnClickListener(new SummarizeButtonListener(this));
        btnSummarize.setOnLongClickListener(v -> {
            startActivity(new Intent(this, SummarizeSettingActivity.class));
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            return true;
        });
        btnSendSMS.setOnClickListener(new ConversationActionClickListener(this, 10));
        btnSendSMS_SIM2.setOnClickListener(new ConversationActionClickListener(this, 11));
    }

    /**
     * Waits a second off the UI thread, then starts the tooltip process on the UI thread.
     */
    private void runTooltipAfterDelay(Runnable process) {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        runOnUiThread(process);
    }

    /**
     * Static entry points that forward to private members, for code that holds only an activity
     * reference.
     */
    public static void markSeen(ConversationsActivity activity) {
        activity.updateSeen();
    }

    public static void confirmDiscardDraft(ConversationsActivity activity) {
        activity.showDiscardDraftWarning();
    }

    public static void refreshTagScroll(ConversationsActivity activity) {
        activity.updateTagScroll();
    }

    public static void scrollToEnd(ConversationsActivity activity) {
        activity.scrollListToEndIfNeeded();
    }

    public static void applyToolbarTitle(ConversationsActivity activity, String name, String number) {
        activity.setToolbarTitle(name, number);
    }

    public static void sendFromButton(ConversationsActivity activity, int simSlot, int simDisplayName) {
        activity.handleSendButton(simSlot, simDisplayName);
    }

    public static void prepareSecondSimSend(ConversationsActivity activity) {
        activity.setupDualSimTooltip();
    }

    public static void askCallLogPermission(ConversationsActivity activity) {
        activity.requestCallLogPermission();
    }

    public static int findItemIndex(ConversationsActivity activity, long idMessage) {
        return activity.getItemIndex(idMessage);
    }

    public static void restoreCanceledText(ConversationsActivity activity, long messageId) {
        activity.restoreCanceledMessageText(messageId);
    }

    public static void applyConversationState(ConversationsActivity activity, ConversationState uiState) {
        activity.renderConversationState(uiState);
    }

    public static void onScheduleSelected(ConversationsActivity activity) {
        activity.onScheduleClick();
    }

    public static boolean hasAdItem(ConversationsActivity activity) {
        return activity.isAdItemExist();
    }

    public static void clearAdItem(ConversationsActivity activity) {
        activity.removeAdItem();
    }

    public static void onShowAdClick(ConversationsActivity activity) {
        activity.handleShowAdClick();
    }

    public static void trackBannerClick(ConversationsActivity activity) {
        activity.handleBannerClickAnalytic();
    }

    private void setupSummarizeTooltip() {
        Thread tooltipThread = new Thread(() -> runTooltipAfterDelay(this::beginSummarizeTooltipProcess));
        tooltipThread.start();
    }

    private void showAdDetails() {
        throw null;
    }

    /**
     * Shows a delayed-loading message that retries on tap. setEmptyPreviewLayout removes this
     * click listener again.
     */
    private void showConversationLoadRecovery() {
        tvEmptyPreview.setText(R.string.threads_messages_loading_delayed);
        tvEmptyPreview.setVisibility(View.VISIBLE);
        rvMessages.setVisibility(View.GONE);
        tvEmptyPreview.setOnClickListener(this::retryConversationLoad);
    }

    /**
     * Asks before discarding typed text. OK is handled by ConversationClickListener mode 3, and
     * cancel only dismisses the dialog.
     */
    private void showDiscardDraftWarning() {
        AppCompatDialog confirmDialog = new AppCompatDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
        confirmDialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dlg_question, null);
        confirmDialog.setContentView(dialogView);
        confirmDialog.setCanceledOnTouchOutside(true);
        TextView tvDesc = dialogView.findViewById(R.id.tv_desc);
        TextView tvOK = dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        confirmDialog.show();

        tvOK.setText(R.string.msg_delete);
        tvCancel.setText(R.string.msg_back);

        tvDesc.setText(getString(R.string.DeleteWarning_Draft));

        tvCancel.setOnClickListener(v -> confirmDialog.dismiss());
        tvOK.setOnClickListener(new ConversationClickListener(this, 3));
    }

    /**
     * Explains the auto-start restriction before scheduling. Accepting records the choice and
     * opens the auto-start settings through AutoStartPermissionHelper.
     */
    private void showEnableAutoStartDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dlg_message, null, false);
        ImageView ivImage = contentView.findViewById(R.id.iv_image);
        ir.welratix.widgets.TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ir.welratix.widgets.TextView tvMessage = contentView.findViewById(R.id.tv_message);

        ivImage.setImageResource(R.drawable.ic_startup_restrict);
        tvMessage.setText(getString(R.string.request_permission_boot_completed));
        tvTitle.setVisibility(View.GONE);

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(contentView)
                .setPositiveButton(R.string.request_access, this::onAutoStartEnabled)
                .setNegativeButton(R.string.msg_back, ConversationsActivity::dismissAutoStartDialog)
                .create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(bv2.h);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(bv2.h);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.md_grey_800));
    }

    /**
     * Records the mode for the action button. A null or empty label hides the button while the
     * message still shows.
     */
    private void showHint(String message, String actionLabel, int hintMode) {
        hintActionMessageTextView.setText(message);
        hintActionButtonTextView.setText(actionLabel);
        this.hintMode = hintMode;
        if (actionLabel == null || actionLabel.isEmpty()) {
            hintActionButtonTextView.setVisibility(View.GONE);
        } else {
            hintActionButtonTextView.setVisibility(View.VISIBLE);
        }
        hintActionRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the operator icons next to the send buttons unless show_operator_icon is false.
     * SimUtils.a returning 0 for an operator name hides that SIM's icon.
     */
    private void showOperatorIcon() {
        SharedPreferences preferences = gd6.j;
        boolean showIcon = preferences != null ? preferences.getBoolean("show_operator_icon", true) : true;
        if (showIcon) {

            int operatorIcon_sim1 = SimUtils.a(operator_1);
            int operatorIcon_sim2 = SimUtils.a(operator_2);
            if (operatorIcon_sim1 != 0) {
                ivOperatorIcon.setVisibility(View.VISIBLE);
                ivOperatorIcon.setImageResource(operatorIcon_sim1);
            } else {
                ivOperatorIcon.setVisibility(View.GONE);
            }
            if (operatorIcon_sim2 != 0) {
                ivOperatorIcon_SIM2.setVisibility(View.VISIBLE);
                ivOperatorIcon_SIM2.setImageResource(operatorIcon_sim2);
            } else {
                ivOperatorIcon_SIM2.setVisibility(View.GONE);
            }
        } else
            hideOperatorIcon();
    }

    /**
     * Skipped while there is no thread or READ_SMS is missing. Otherwise a MultiSelectStarter runs
     * as the action on Schedulers.io(), with ConversationBackgroundTaskCallback modes 17 and 18
     * for completion and error.
     */
    private void updateSeen() {
        if (threadId < 0 || !iy0.v(getApplicationContext(), Manifest.permission.READ_SMS)) {
            return;
        }
        MultiSelectStarter markSeenTask = new MultiSelectStarter(this);
        Completable seenUpdater = Completable.fromAction(markSeenTask).subscribeOn(Schedulers.io());
        ConversationBackgroundTaskCallback onComplete = new ConversationBackgroundTaskCallback(17);
        ConversationBackgroundTaskCallback onError = new ConversationBackgroundTaskCallback(18);
        seenUpdater.subscribe(new CallbackCompletableObserver(onError, onComplete));
    }

    /**
     * Sizes the recipient tag container. Up to getMaxVisibleLines lines, its height is lineHeight
     * × lineCount (2 lines of 40 px give 80 px) with fading scroll bars. Beyond that, the bars
     * stay visible and the "+N" counter appears.
     */
    private void updateTagScroll() {
        if (TAGV_Contacts == null) {
            TAGV_Contacts = findViewById(R.id.tagview);
        }
        if (SV_TagContainer == null) {
            SV_TagContainer = findViewById(R.id.tag_container);
        }
        if (tvTagCounter == null) {
            tvTagCounter = findViewById(R.id.tv_tag_counter);
        }
        int tagCount = TAGV_Contacts.getTags().size();
        if (tagCount == 0) {
            SV_TagContainer.setVisibility(View.GONE);
            SV_TagContainer.setScrollBarFadeDuration(1000);
            SV_TagContainer.setScrollbarFadingEnabled(true);
            tvTagCounter.setVisibility(View.GONE);
        } else {
            SV_TagContainer.setVisibility(View.VISIBLE);
            if (TAGV_Contacts.lineCount <= TAGV_Contacts.getMaxVisibleLines()) {
                SV_TagContainer.getLayoutParams().height = TAGV_Contacts.lineHeight * TAGV_Contacts.lineCount;
                SV_TagContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                SV_TagContainer.setScrollBarFadeDuration(1000);
                SV_TagContainer.setScrollbarFadingEnabled(true);
                tvTagCounter.setVisibility(View.GONE);
            } else {
                SV_TagContainer.setScrollBarFadeDuration(0);
                SV_TagContainer.setScrollbarFadingEnabled(false);
                tvTagCounter.setVisibility(View.VISIBLE);
            }
        }
        tvTagCounter.setText("+" + TAGV_Contacts.getTags().size());
    }

    /**
     * Locks or unlocks swipe-to-finish. A failure is caught and logged, and the swipe state is
     * left unchanged.
     */
    public void LockSwipeFinish() {
        try {
            mSliderInterface.lock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void UnLockSwipeFinish() {
        try {
            mSliderInterface.unlock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the send buttons by whether the full outgoing text is empty and updates the counter
     * of remaining characters and parts.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (getAbsoluteInputText().length() > 0) {
            if (IsDualSimSupported) {
                if (!IsOneSimActive) {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_SHOW);
                } else {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO);
                }
            }
        } else {
            if (IsDualSimSupported) {
                if (!IsOneSimActive) {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE);
                } else {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO);
                }
            }
        }
        // Above 30 characters the text is split with SmsManager.divideMessage. When
        // r71.a(textBody) is true the limits are 70 per single message and 67 per part, otherwise
        // 160 and 153.
        if (getAbsoluteInputText().length() > 30) {// if length is bigger than x report
            SmsManager sm = SmsManager.getDefault();
            String textBody = getAbsoluteInputText();
            ArrayList<String> textArray = sm.divideMessage(textBody);
            int textArraySize = textArray.size();
            int spare;

            int limitPerSMS;
            int multiPartSMSSize;

            if (r71.a(textBody)) {
                limitPerSMS = 70;
                multiPartSMSSize = 67;

            } else {
                limitPerSMS = 160;
                multiPartSMSSize = 153;
            }
            // Example: a 200-character text split into parts of 153 and 47 leaves 153 - 47 = 106
            // and shows "(106\2)", and multi-part text also starts the summarize tooltip. A
            // 40-character single part shows "(120\1)".
            if ((textArraySize - 1) >= 1) {
                spare = multiPartSMSSize - textArray.get(textArraySize - 1).length();
                setupSummarizeTooltip();
            } else if ((textArraySize - 1) == 0) {
                spare = limitPerSMS - textArray.get(textArraySize - 1).length();
            } else {
                spare = 0;
            }
            if (tvSmsCounter != null) {
                tvSmsCounter.setText("(" + spare + "\\" + textArraySize + ")");
            }
        } else
            tvSmsCounter.setText("");

        // Any edit after summarizing restores the summarize icon and clears IsSummarized.
        if (IsSummarized) {
            btnSummarize.setImageResource(R.drawable.ic_summrize);
            IsSummarized = false;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence c, int start, int count, int after) {

    }

    /**
     * Defaults the recipient to Contact_Number; the next overload defaults the thread to threadId.
     */
    public boolean beginSendingProcess(String messageText, int SimNumber, int simDisplayName) {
        return beginSendingProcess(messageText, Contact_Number, SimNumber, simDisplayName);
    }

    public boolean beginSendingProcess(String messageText, String target, int SimNumber, int simDisplayName) {
        return beginSendingProcess(messageText, target, threadId, SimNumber, simDisplayName);
    }

    /**
     * Wraps the message in a ConversationSendQueueItem and starts draining when the queue is idle.
     * Returns false when the queue is full. An exception is printed, and the result of offer is
     * returned.
     */
    public boolean beginSendingProcess(String messageText, String target, long idConv, int SimNumber, int simDisplayName) {
        boolean result = false;
        try {
            String queuedText;
            // For a scheduled send, the schedule flag and DatePickerTime are folded into the
            // queued text through MessageBodyCodec.
            if (IsSchedualedForSending) {
                ParsedSmsBody inputShadow = MessageBodyCodec.m(messageText);
                inputShadow.a = true;
                inputShadow.e = DatePickerTime;
                queuedText = MessageBodyCodec.e(inputShadow).toString();
            } else {
                queuedText = messageText;
            }
            long currentTimestamp = System.currentTimeMillis();
            // This one-element array is shared by the callback and the queue item.
            // nextSendQueueItem stores the optimistic row id in it once the item is processed.
            final long[] addedSMSIdHolder = {Long.MIN_VALUE};
            Context context = getApplicationContext();
            MessageSendCallback callback = new MessageSendCallback(this, addedSMSIdHolder, messageText, target, idConv, SimNumber, simDisplayName);
            AsyncQueryHandler token = new SmsQueryHandler(context, callback);
            ConversationSendQueueItem queueItem = new ConversationSendQueueItem();
            queueItem.a = target;
            queueItem.b = queuedText;
            queueItem.c = idConv;
            queueItem.d = simDisplayName;
            queueItem.e = this.IsOneSimActive;
            queueItem.f = token;
            queueItem.g = addedSMSIdHolder;
            result = this.sendQ.offer(queueItem);
            if (!result) {
                Log.e("SendQueue", "Could not enqueue message because the send queue is full");
                return false;
            }
            if (!IsSendQueueRunning) {
                nextSendQueueItem();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Moves the new-message screen into thread mode for the resolved thread. The view model is
     * switched, the contact name and photo are looked up, and generateActivity runs again.
     * IsChangingLayout is true only for the duration.
     */
    public void changeToSimpleMode(String contactNumber, Long idConv) {
        IsChangingLayout = true;
        setToolbarTitle(getString(R.string.conversation_sending), "");
        Conv_EnterType = 0;
        Contact_Number = contactNumber;
        threadId = idConv;
        requestedSearchMessageId = Long.MIN_VALUE;
        if (conversationViewModel != null) conversationViewModel.switchThread(idConv);
        ContactUtils.refreshContactsIfNeeded(getContentResolver());
        Contact contactDisplayInfo = ContactUtils.getContactInfo(ThreadBodyFromIntent, null, Contact_Number);
        if (contactDisplayInfo != null) {
            if (contactDisplayInfo.name == null)
                Contact_Name = contactDisplayInfo.number;
            else
                Contact_Name = contactDisplayInfo.name;
            ContactImageUri = contactDisplayInfo.photoUri;
        } else
            Contact_Name = Contact_Number;

        generateActivity();
        if (conversationViewModel != null) conversationViewModel.onStarted();
        IsChangingLayout = false;
    }

    /**
     * Without extras, colours are reset from the palette and the intent counts as the same thread.
     * Otherwise intent_threadID is compared with threadId; a missing extra reads as 0.
     */
    public boolean checkIntentThreadId() {
        BaseBundle intentExtras = getIntent().getExtras();
        if (intentExtras == null) {
            ThemePalette themeColor = ThemeRegistry.g();
            mainColor = themeColor.a(getApplicationContext());
            secondaryColor = themeColor.b;
            return true;
        } else {
            setItemsColor();
            return intentExtras.getLong("intent_threadID") == threadId;
        }
    }

    public void checkSendButtonState() {
        if (!SendButton_Enable) {
            if (btnSendSMS != null)
                btnSendSMS.setEnabled(false);
        }
    }

    /**
     * First index whose row id matches, or RecyclerView.NO_POSITION (-1) when there is none.
     */
    public int findConversationIndex(long smsId) {
        for (int index = 0; index < mConversations.size(); index++) {
            if (mConversations.get(index).k == smsId) {
                return index;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Every view must be looked up before the init calls below use it. initGeneral configures
     * rvMessages, initConversationType chooses the toolbar, and the later steps attach stickers,
     * the plus panel, listeners, swipe-back, the seen marker, ads and bank analytics.
     */
    public void generateActivity() {

        rlContactImage_Toolbar = findViewById(R.id.rl_contact_image_in_toolbar);
        rlT_MultiSelect_Close = findViewById(R.id.rl_t_multiselect_close);

        rlTagScrollContainer = findViewById(R.id.scroll_container);
        rlAutoCompleteContainer = findViewById(R.id.autocomplete_container);

        rlT_Normal_Back = findViewById(R.id.rl_back);
        rlT_NewMessage_Back = findViewById(R.id.rl_back_new);
        rlT_GetContacts = findViewById(R.id.rl_getContacts);

        rlSelfDestructPreview = findViewById(R.id.rl_self_destruct_preview);
        rlSchedulePreview = findViewById(R.id.rl_schedule_preview);
        rlToolbarContact = findViewById(R.id.rl_toolbar_contact);

        llSendPanel = findViewById(R.id.panel);

        llAttach_PreviewPanel = findViewById(R.id.ll_attach_part);

        ivAddCustomTag = findViewById(R.id.iv_add_custom_tag);
        ivAddContactsFromPhoneBook = findViewById(R.id.iv_getContacts);
        ivT_Normal_Back = findViewById(R.id.iv_back);
        ivT_SwitchToChat = findViewById(R.id.iv_hod_chat);
        ivT_NewMessage_Back = findViewById(R.id.iv_back_new);
        ivSelfDestructPreview = findViewById(R.id.iv_self_destruct_preview);
        ivSchedulePreview = findViewById(R.id.iv_schedule_preview);

        ivBackground = findViewById(R.id.root_back);
        rlSetAppDefault = findViewById(R.id.rl_default_sms_panel);
        btnSendSMS = findViewById(R.id.iv_send_sms);
        btnSendSMS_SIM2 = findViewById(R.id.iv_send_sms_sim_2);
        btnSendSMS_SIM2_Back = findViewById(R.id.iv_send_sms_second);
        ivOperatorIcon = findViewById(R.id.iv_operator_name);
        ivOperatorIcon_SIM2 = findViewById(R.id.iv_operator_name_sim_2);

        btnAddSticker = findViewById(R.id.btn_insert_sticker);
        btnPlus = findViewById(R.id.btn_insert);
        btnSummarize = findViewById(R.id.iv_summarize);
        tvSmsCounter = findViewById(R.id.tv_message_count);

        tvTagCounter = findViewById(R.id.tv_tag_counter);
        tvSelfDestructPreview_Close = findViewById(R.id.iv_self_destruct_attach_close);
        tvSchedulePreview_Close = findViewById(R.id.iv_schedule_close);
        tvMultiSelectItemSelectedCounter = findViewById(R.id.tv_multi_counter);

        pbConv_Loading = findViewById(R.id.pb_conv_loading);
        loadMoreMessagesLinearLayout = findViewById(R.id.pb_load_more_conversation);
        loadMoreMessagesProgressBar = findViewById(R.id.loadMoreMessagesProgressBar);
        rlvContactImage_Toolbar = findViewById(R.id.rlv_contact_letterview_in_toolbar);
        ivContactImage_Toolbar = findViewById(R.id.riv_contact_picture_in_toolbar);
        vpPlus = findViewById(R.id.vp_plusview);

        tNormal = findViewById(R.id.conv_toolbar);
        tNewMessage = findViewById(R.id.new_message_toolbar);

        rvMessages = findViewById(R.id.rv_conversation_simple);
        etInputText = findViewById(R.id.et_input_text);

        hintActionRelativeLayout = findViewById(R.id.hintActionRelativeLayout);
        hintActionMessageTextView = findViewById(R.id.hintActionMessageTextView);
        hintActionButtonTextView = findViewById(R.id.hintActionButtonTextView);

        initGeneral();

        initDualSimState();
        initInputEditText();
        initConversationType();
        initToolbar();
        initStickerView();
        initPlusView();
        initHintView();
        setupSendPanelListeners();

        SetupSwipeBack();
        updateSeen();
        requestAdItem();
        setupBankMessageViewAnalytics();
    }

    public void handleDefaultReqPanel() {
        try {
            if (!isDefaultApp)
                rlSetAppDefault.setVisibility(View.VISIBLE);
            else
                rlSetAppDefault.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A true show_avatar value, which is also the default, hides the avatar container. Otherwise
     * the initials and category drawable are tinted with getItemSecondaryColor, and the letter
     * view shows only when there is no photo and the number holds a single recipient.
     */
    public void handleToolbarContactImageState() {
        SharedPreferences preferences = gd6.j;
        boolean isAvatarOff = preferences != null ? preferences.getBoolean("show_avatar", true) : true;

        if (isAvatarOff) {
            rlContactImage_Toolbar.setVisibility(View.GONE);
        } else {
            rlContactImage_Toolbar.setVisibility(View.VISIBLE);

            rlvContactImage_Toolbar.setTitleText(ContactUtils.getInitials(Contact_Name));
            Drawable categoryDrawable = SenderAvatars.a(this, contactCategory);

            int drawableColor = getItemSecondaryColor();

            categoryDrawable.setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN);
            rlvContactImage_Toolbar.setTitleColor(drawableColor);


            GlideImageLoader.c(this.getApplicationContext(), categoryDrawable, ContactImageUri, ivContactImage_Toolbar);
            if (ContactImageUri == null) {
                if (!Contact_Number.contains(";"))
                    rlvContactImage_Toolbar.setVisibility(View.VISIBLE);
                else
                    rlvContactImage_Toolbar.setVisibility(View.INVISIBLE);
            } else
                rlvContactImage_Toolbar.setVisibility(View.INVISIBLE);


        }
        rlToolbarContact.setOnClickListener(new ConversationActionClickListener(this, 12));
    }

    /**
     * Registers Bank_Text_BroadCast for the local "text" action. onResume unregisters the previous
     * receiver before calling this.
     */
    public void initBankBroadcastReceiver() {
        BR_TextBank = new Bank_Text_BroadCast();
        try {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(BR_TextBank,
                            new IntentFilter("text"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the emoji popup on the content root with the current colours, caching them for
     * refreshEmojiPanelThemeIfNeeded.
     */
    public void initStickerView() {
        emojiPanelBackgroundColor = getEmojiPanelBackgroundColor();
        emojiPanelIconColor = getEmojiPanelIconColor();
        emojiPanelAccentColor = Items_Color;

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        bq2.c(rootView, "The root View can't be null");
        ArrayList popupItems = new ArrayList<>();
        yc6 shownListener = new yc6(20);
        EmptyStickerLongPressListener dismissListener = new EmptyStickerLongPressListener();
        NoOpStickerSelectListener keyboardOpenListener = new NoOpStickerSelectListener(19);
        ua0.e.c();
        bq2.c(etInputText, "EmojiEditText can't be null");
        emojiStickerPopup = new EmojiKeyboardPopup(rootView, etInputText, popupItems, keyboardOpenListener, dismissListener, shownListener,
                emojiPanelIconColor, emojiPanelAccentColor, emojiPanelBackgroundColor);

    }

    /**
     * Returns the state to its field defaults so a reused instance starts clean. View references
     * are nulled here and found again by generateActivity, so the two must run in that order.
     */
    public void initiateVariables() {

        MAX_SMS_IN_END_OF_LIST = 4;
        mainColor = 0;
        Items_Color = 0;
        secondaryColor = 0;

        Conv_EnterType = 0;
        Attach_counter = 0;

        MultiSelectStateMode = 1;

        IsPlusVisible = false;
        IsChangingLayout = false;
        IsSummarized = false;
        SendButton_Enable = true;
        IsStickerViewGone = true;
        IsPlusViewGone = true;


        isDefaultApp = true;

        IsSchedualedForSending = false;

        OriginalText = "";
        SummarizedText = "";
        DefaultText = "";
        Contact_Number = "";
        Contact_Name = "";
        ThreadBodyFromIntent = null;
        DraftMessage = "";
        Uri_ImageContact = "";
        Uri_ImageOwner = "";
        SM_Schedule_Time = "";
        SM_SelfDestruct_Time = "";
        SM_BubbleColor_Color = "";
        SM_Post = "";

        threadId = -1;
        SelectedSearchID = -1;
        requestedSearchMessageId = Long.MIN_VALUE;
        DatePickerTime = -1;
        DraftID = -1;
        restoredDraftId = -1;

        mConversations = null;

        List_Contacts = null;

        mConversations = new ArrayList<>();
        List_Contacts = new ArrayList<>();


        rlSelfDestructPreview = null;
        rlSchedulePreview = null;
        rlTagScrollContainer = null;
        rlAutoCompleteContainer = null;
        rlContactImage_Toolbar = null;
        rlT_MultiSelect_Close = null;
        rlSwitchChat = null;
        rlT_Normal_Back = null;
        rlT_NewMessage_Back = null;
        rlT_GetContacts = null;
        rlT_Call = null;
        rlSetAppDefault = null;

        ivSelfDestructPreview = null;
        ivBackground = null;
        ivSchedulePreview = null;
        ivAddCustomTag = null;
        ivAddContactsFromPhoneBook = null;
        btnSendSMS = null;
        btnAddSticker = null;
        btnPlus = null;
        btnSummarize = null;
        ivT_Close = null;
        ivT_Normal_Back = null;
        ivT_NewMessage_Back = null;
        ivT_Call = null;
        tvSelfDestructPreview_Close = null;
        tvSchedulePreview_Close = null;

        llAttach_PreviewPanel = null;
        rlToolbarContact = null;

        llSendPanel = null;
        loadMoreMessagesLinearLayout = null;
        llMultiSelect = null;
        llMultiSelect_Toolbar = null;
        RlNonMultiSelect = null;
        tvTagCounter = null;
        tvSmsCounter = null;
        tvT_ContactName = null;

        tNewMessage = null;
        tNormal = null;

        ACtvContactsInput = null;
        SV_TagContainer = null;
        TAGV_Contacts = null;

        rlvContactImage_Toolbar = null;
        ivContactImage_Toolbar = null;
        etInputText = null;
        rvMessages = null;
        pbConv_Loading = null;

        vpPlus = null;

        ContactImageUri = null;
        imageUri_Local = null;
        BR_TextBank = null;
        m_ConversationAdapter = null;
        A_Contact = null;
        A_Pager_Plus = null;
        mSliderInterface = null;

    }

    /**
     * Takes one item only while the activity is resumed and adds its optimistic row. If the row
     * cannot be found, the queue stops.
     */
    public void nextSendQueueItem() {
        if (sendQ.size() > 0 && isActivityResumed) {
            IsSendQueueRunning = true;
            ConversationSendQueueItem queue = sendQ.poll();
            queue.g[0] = addToCurrentList(queue.b, queue.d);
            int indexOfItem = getItemIndex(queue.g[0]);
            if (indexOfItem == -2) {
                IsSendQueueRunning = false;
                return;
            }
            SharedPreferences preferences = gd6.j;
            boolean delaySend = preferences != null ? preferences.getBoolean("key_delay_send", true) : true;
            // With delayed sending, the send waits on SendDelayRunnable, and CancelSendCallback
            // can clear the shared flag. Without it, SmsProviderHelper.g gets the item at once.
            if (delaySend && m_ConversationAdapter != null) {
                AtomicBoolean sendFlag = new AtomicBoolean(true);
                m_ConversationAdapter.setOnCancelMessageSendListener(new CancelSendCallback(this, sendFlag, queue));
                MessageRow item = mConversations.get(indexOfItem);
                Thread delayThread = new Thread(new SendDelayRunnable(this, sendFlag, item, queue));
                delayThread.start();
            } else {
                SmsProviderHelper.g(queue.a, queue.b, queue.c, getApplicationContext(), queue.d, queue.e, queue.f);
            }
        } else {
            IsSendQueueRunning = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 300 returns picked contacts as a JSON array, each added as a tag. Result code 0
        // only shows a toast.
        if (requestCode == 300) {
            if (resultCode == 0) {
                Toast.makeText(this, R.string.msg_no_number_chosen, Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_OK) {
                String contactsJSON = (String) data.getExtras().get("INTENT_KEY_CONTACTS");
                try {
                    JSONArray jsonArray = new JSONArray(contactsJSON);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            TAGV_Contacts.addTag(new ContactTag(jsonArray.getJSONObject(i).getString("JSON_CONTACT_NAME"),
                                    jsonArray.getJSONObject(i).getString("JSON_CONTACT_NUMBER"),
                                    ThemeColor));
                            updateTagScroll();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        if (resultCode != 0) {
            if (resultCode == RESULT_OK) {
                // Request 6 inserts picked contacts into the text, one "name:\nnumber" block per
                // line. Example: "hi" with contact A at 0912 becomes "hi\nA:\n0912".
                if (requestCode == 6 && data != null) {
                    String contactsJSON = data.getStringExtra("INTENT_KEY_CONTACTS");
                    if (contactsJSON != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(contactsJSON);
                            StringBuilder insertedText = new StringBuilder(etInputText.getText());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject contact = jsonArray.getJSONObject(i);
                                if (insertedText.length() > 0 && insertedText.charAt(insertedText.length() - 1) != '\n') {
                                    insertedText.append('\n');
                                }
                                insertedText.append(contact.getString("JSON_CONTACT_NAME"));
                                insertedText.append(":\n");
                                insertedText.append(contact.getString("JSON_CONTACT_NUMBER"));
                            }
                            etInputText.setText(insertedText.toString());
                            etInputText.setSelection(etInputText.length());
                            sentSmsAnalyticEvent.isMessageContainContact = true;
                            vpPlus.setVisibility(View.GONE);
                        } catch (JSONException exception) {
                            Log.e(TAG, "Unable to read selected contacts", exception);
                            Toast.makeText(this, R.string.error_no_contact_chosen, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
        // Result 10 from request 1010 closes the screen. A successful request 1231 marks the
        // contact registry stale and reloads it.
        if (requestCode == 1010) {
            if (resultCode == 10) {
                finish();
            }
        } else if (requestCode == 1231 && resultCode == RESULT_OK) {
            ContactsRegistry.stale = true;
            ContactUtils.refreshContactsIfNeeded(getContentResolver());
            Log.d("Contact", "Contact had been changed!");
        }
    }

    /**
     * Back leaves multi-select first and closes open panels next. Only then does it ask before
     * discarding new-message text, or leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (MultiSelectStateMode == 2) {
            switchSelectStateToNormal();
        } else if (MultiSelectStateMode == 1) {
            if (IsStickerViewGone && IsPlusViewGone) {
                if (TAGV_Contacts != null && etInputText.getText().toString().length() > 0) {
                    showDiscardDraftWarning();
                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
                updateSeen();
            } else {
                switchSelectStateToMulti();
            }
        } else {
            finish();
        }
    }

    /**
     * Order matters: the permission check before any work, reset before reading the intent, views
     * before the view model, and the view model before the status-bar colour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ConversationsOpt", "On Create Called!");
        setContentView(R.layout.act_conversation);
        if (!checkPermission()) return;
        initiateVariables();
        readIntents();
        generateActivity();
        setupConversationViewModel();
        setStatusbarColor();
        Log.d("ConversationsOpt", "On Create End!");

    }

    /**
     * Saves non-blank input as a draft when there is a recipient number, then reports the bank
     * view time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBroadcastReceivers();
        try {
            EditText edit_text = findViewById(R.id.et_input_text);

            if (edit_text.getText().toString().trim().length() > 0 && Contact_Number.trim().length() > 0)
                saveDraft(edit_text.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendBankMessageViewAnalytics();

    }

    /**
     * If the new intent names another thread, the screen is restarted, except in new-message mode,
     * where the instance is reset and rebuilt in place. A SENDTO intent always counts as another
     * thread.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!ensureReadSmsPermissionOrExit()) {
            return;
        }
        setIntent(intent);// Otherwise getIntent() returns the old intent from when the activity was created

        int tmp_EnterType = Conv_EnterType;

        boolean sameThread = !"android.intent.action.SENDTO".equals(getIntent().getAction()) && checkIntentThreadId();
        if (!sameThread) {
            if (tmp_EnterType == 1)
                initiateVariables();
            else {
                finish();
                startActivity(intent);
            }
        } else
            clearSentDeliveryNotifs();

        if (tmp_EnterType == 1) {
            readIntents();

            isDefaultApp = DefaultSmsApp.a(this);

            if (conversationViewModel != null && Conv_EnterType != 1)
                conversationViewModel.switchThread(threadId);

            if (!sameThread) {
                try {
                    generateActivity();
                    if (conversationViewModel != null && Conv_EnterType != 1)
                        conversationViewModel.onStarted();
                } catch (Exception e) {

                    // If rebuilding fails, ConversationTaskRunnable mode 5 runs after one second.
                    new Handler().postDelayed(new ConversationTaskRunnable(this, 5), 1000);
                }
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityResumed = false;
        Log.d("ActCon", "Conversation nulled!");
        setPopUpState(false);
    }

    /**
     * READ_SMS is checked again on every resume. Resuming also re-applies the theme, marks the
     * conversation open, closes PopupActivity, refreshes the default-app panel and re-registers
     * the bank receiver.
     */
    @Override
    public void onResume() {
        Log.d("ConveOnResume", "Called!");
        super.onResume();
        if (!ensureReadSmsPermissionOrExit()) {
            return;
        }
        isActivityResumed = true;
        refreshCurrentTheme();

        Log.d("ActCon", "Conversation filled!");
        setPopUpState(true);
        PopupActivity.finish(getApplicationContext());

        isDefaultApp = DefaultSmsApp.a(this);

        handleDefaultReqPanel();
        stopBroadcastReceivers();
        initBankBroadcastReceiver();
        updateSeen();
        Log.d("ConveOnResume", "End!");

    }

    @Override
    public void onStart() {
        super.onStart();
        // start ticking the visible timestamps
        if (!relativeTimeTicker.c) {
            relativeTimeTicker.c = true;
            relativeTimeTicker.a.post(relativeTimeTicker.d);
        }
        isActivityInBackground = false;
        if (conversationViewModel != null && Conv_EnterType != 1) {
            conversationViewModel.onStarted();
        }
    }

    @Override
    public void onStop() {
        // Stops the ticker before the view model is told to stop.
        relativeTimeTicker.c = false;
        relativeTimeTicker.a.removeCallbacks(relativeTimeTicker.d);
        super.onStop();
        if (conversationViewModel != null) {
            conversationViewModel.onStopped();
        }
        stopBroadcastReceivers();
        isActivityInBackground = true;

    }

    /**
     * The summarize button (if enable_summarize allows it) and the counter show only while the
     * input spans more than one line.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String messageText = s.toString();
        if (etInputText.getLineCount() > 1) {
            SharedPreferences preferences = gd6.j;
            boolean summarizeEnabled = preferences != null ? preferences.getBoolean("enable_summarize", true) : true;
            if (summarizeEnabled)
                btnSummarize.setVisibility(View.VISIBLE);
            else
                btnSummarize.setVisibility(View.GONE);
            tvSmsCounter.setVisibility(View.VISIBLE);

        } else {
            btnSummarize.setVisibility(View.GONE);
            tvSmsCounter.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the entry mode, recipient, thread and colours from the launching intent. A text share
     * opens the new-message mode with that text.
     */
    public void readIntents() {
        BaseBundle intentExtras = getIntent().getExtras();

        if (intentExtras == null) {
            ThemePalette themeColor = ThemeRegistry.g();
            mainColor = themeColor.a(getApplicationContext());
            contactCategory = 5;
            secondaryColor = themeColor.b;

            if (Intent.ACTION_SEND.equals(getIntent().getAction()) && getIntent().getType() != null) {
                if ("text/plain".equals(getIntent().getType())) {
                    String mTag = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                    Conv_EnterType = 1;
                    DefaultText = mTag;

                    sentSmsAnalyticEvent.newMessageFrom = "intents";

                }
            } else if ("android.intent.action.SENDTO".equals(getIntent().getAction())) {
                // For SENDTO, the address comes from the data URI and is normalized by bv2.i. If
                // SmsProviderHelper.q returns -1 the new-message mode is used; otherwise its value
                // becomes threadId.
                Contact_Number = getIntent().getData().getSchemeSpecificPart();
                Contact_Number = bv2.i(Contact_Number);
                long check = SmsProviderHelper.q(getApplicationContext(), Contact_Number);
                if (check == -1) {
                    Conv_EnterType = 1;
                } else {
                    Conv_EnterType = 0;
                    ContactUtils.refreshContactsIfNeeded(getContentResolver());
                    BankInfo dInfo = ContactUtils.getContactInfo(ThreadBodyFromIntent, null, Contact_Number);
                    if (dInfo != null)
                        ContactImageUri = dInfo.photoUri;

                    Uri_ImageOwner = null;
                    threadId = check;
                }

                sentSmsAnalyticEvent.newMessageFrom = "intents";
            }

        } else {
            ThemePalette themeColor = ThemeRegistry.g();
            if (themeColor.a != -1) {
                mainColor = intentExtras.getInt("conversation_color_index", themeColor.a);
                secondaryColor = intentExtras.getInt("conversation_secondary_color_index", themeColor.b);
            } else {
                mainColor = intentExtras.getInt("conversation_color_index", ContextCompat.getColor(getApplicationContext(), R.color.primaryColor));
                secondaryColor = intentExtras.getInt("conversation_secondary_color_index", ThemeRegistry.f);
            }
            DefaultText = intentExtras.getString("editText_defaultText");

            if (Intent.ACTION_SEND.equals(getIntent().getAction()) && getIntent().getType() != null) {
                if ("text/plain".equals(getIntent().getType())) {
                    String mText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                    Conv_EnterType = 1;
                    DefaultText = mText;

                    sentSmsAnalyticEvent.newMessageFrom = "intents";

                }
            } else if ("android.intent.action.SENDTO".equals(getIntent().getAction())) {

                if (getIntent().getData() != null)
                    Contact_Number = getIntent().getData().getSchemeSpecificPart();
                Contact_Number = bv2.i(Contact_Number);

                DefaultText = getIntent().getExtras().getString("sms_body");

                long check = SmsProviderHelper.q(getApplicationContext(), Contact_Number);

                if (check == -1) {
                    Conv_EnterType = 1;
                } else {
                    Conv_EnterType = 0;
                    ContactUtils.refreshContactsIfNeeded(getContentResolver());
                    BankInfo dInfo = ContactUtils.getContactInfo(ThreadBodyFromIntent,
                            null, Contact_Number);
                    if (dInfo != null)
                        ContactImageUri = dInfo.photoUri;
                    Uri_ImageOwner = null;
                    threadId = check;
                }
                sentSmsAnalyticEvent.newMessageFrom = "intents";

            } else {
                // Without a send action, conversation_enter_type picks the mode and defaults to
                // -1. Modes 0, 2 and 3 read the number, thread body, category and thread id; mode
                // 3 also reads the search target.
                Conv_EnterType = intentExtras.getInt("conversation_enter_type", -1);

                if (Conv_EnterType == 0) {
                    Contact_Number = intentExtras.getString("intent_number");
                    ThreadBodyFromIntent = intentExtras.getString("intent_thread_body");
                    contactCategory = intentExtras.getInt("intent_message_category");
                    threadId = intentExtras.getLong("intent_threadID");

                } else if (Conv_EnterType == 3) {
                    Contact_Number = intentExtras.getString("intent_number");
                    ThreadBodyFromIntent = intentExtras.getString("intent_thread_body");
                    contactCategory = intentExtras.getInt("intent_message_category");
                    threadId = intentExtras.getLong("intent_threadID");
                    SelectedSearchID = intentExtras.getLong("intent_id");
                } else if (Conv_EnterType == 2) {
                    Contact_Number = intentExtras.getString("intent_number");
                    ThreadBodyFromIntent = intentExtras.getString("intent_thread_body");
                    contactCategory = intentExtras.getInt("intent_message_category");
                    threadId = intentExtras.getLong("intent_threadID");
                } else if (Conv_EnterType == 1) {
                    sentSmsAnalyticEvent.newMessageFrom = "threads_activity";

                }
                DefaultText = getIntent().getStringExtra("editText_defaultText");

                if (DefaultText == null)
                    DefaultText = "";

                // An intent_opened_from extra is reported as an opened_new_message analytics
                // event.
                if (intentExtras.get("intent_opened_from") != null) {
                    String openedFrom = intentExtras.getString("intent_opened_from");

                    Bundle params = new Bundle();
                    if (openedFrom != null)
                        params.putString("new_message_opened_from", openedFrom);

                    j3.y(HodHodApplication.Companion, "opened_new_message", params, "AnalyticsEvent");
                }


            }
            ContactUtils.refreshContactsIfNeeded(getContentResolver());
            if (Contact_Number != null && !Contact_Number.isEmpty()) {
                BankInfo dInfo = ContactUtils.getContactInfo(ThreadBodyFromIntent, null, Contact_Number);
                if (dInfo != null)
                    ContactImageUri = dInfo.photoUri;
            }
            clearSentDeliveryNotifs();
        }
        setItemsColor();

    }

    /**
     * When the thread already has rows and SpamFilter.getSenderType returns 3, no draft is
     * written. Otherwise the text is inserted asynchronously into the draft provider, with
     * DraftSaveCallback handling the result.
     */
    public void saveDraft(String draftDbMessage) {
        if (mConversations.size() != 0) {

            int res = SpamFilter.getSenderType(draftDbMessage, Contact_Number);
            if (res == 3) return;
        }

        try {
            AsyncQueryHandler m_insertDatabaseHandler = new SmsQueryHandler(this, new DraftSaveCallback(this));
            Uri mUri = Telephony.Sms.Draft.CONTENT_URI;
            ContentValues mContentValues = new ContentValues(4);
            mContentValues.put(Telephony.Sms.THREAD_ID, threadId);
            mContentValues.put(Telephony.Sms.ADDRESS, Contact_Number);
            mContentValues.put(Telephony.Sms.BODY, draftDbMessage);
            mContentValues.put(Telephony.Sms.TYPE, fk2.h(3));
            m_insertDatabaseHandler.startInsert(SEND_INSERT_TOKEN, null, mUri, mContentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends immediately through SendSmsService, or stores a scheduled message and sets an alarm.
     * Both paths end by pulling the next queue item.
     */
    public void sendMessage(String messageText, String target, long idConv, int SimNumber, int simDisplayName, Uri messageUri) {
        int sendingStatus = fk2.i(2);
        Intent i;
        if (!IsSchedualedForSending) {
            i = new Intent(getApplicationContext(), SendSmsService.class);
            i.putExtra("uri", messageUri);
            i.putExtra("intent_number", target);
            i.putExtra("message", messageText);
            i.putExtra("intent_threadID", idConv);
            i.putExtra("sim_slot", SimNumber);
            i.putExtra("send_try_time", 1);
            i.putExtra("sim_id", simDisplayName);

            sentSmsAnalyticEvent.sentMessageContentType = "text";
            sentSmsAnalyticEvent.recipientType = bv2.m(target);
            sentSmsAnalyticEvent.sentMessageFrom = "conversations_activity";
            i.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(sentSmsAnalyticEvent.clone()));

            resetSentMessageAnalyticsValues();

            startService(i);
        } else {
            ScheduledSms scheduledMessageItemDbHolder = new ScheduledSms();
            scheduledMessageItemDbHolder.g = target;

            scheduledMessageItemDbHolder.i = messageText;
            scheduledMessageItemDbHolder.h = DatePickerTime;
            scheduledMessageItemDbHolder.e = messageUri.toString();
            // The SMS id is the last path segment of the message URI, so messageUri must end in a
            // number.
            scheduledMessageItemDbHolder.c = Long.parseLong(messageUri.getLastPathSegment());
            scheduledMessageItemDbHolder.f = fk2.i(1);
            scheduledMessageItemDbHolder.b = idConv;
            scheduledMessageItemDbHolder.d = simDisplayName;

            int dNumber;
            SmsDatabaseHelper mDb = SmsDatabaseHelper.W(getApplicationContext());
            if (mDb != null) {
                dNumber = mDb.y(scheduledMessageItemDbHolder);
            } else
                dNumber = -1;

            int newID = dNumber;
            scheduledMessageItemDbHolder.a = newID;
            // When the schedule cannot be stored, only the message status is updated, the schedule
            // is reset and the queue moves on.
            if (newID < 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(Telephony.Sms.STATUS, sendingStatus);
                int count = getContentResolver().update(messageUri, contentValues, null, null);
                if (count > 0) {
                    re4.q(idConv, scheduledMessageItemDbHolder.c);
                }

                IsSchedualedForSending = false;
                DatePickerTime = -1;
                nextSendQueueItem();
                return;
            }


            i = new Intent(getApplicationContext(), SmsScheduleReceiver.class);
            i.putExtra("intent_id", newID);
            i.putExtra("uri", scheduledMessageItemDbHolder.e);
            i.putExtra("intent_sms_id", scheduledMessageItemDbHolder.c);
            i.putExtra("intent_number", target);
            i.putExtra("message", messageText);
            i.putExtra("intent_threadID", idConv);
            i.putExtra("sim_slot", SimNumber);
            i.putExtra("send_try_time", 1);
            i.putExtra("sim_id", simDisplayName);

            sentSmsAnalyticEvent.sentMessageContentType = "text";
            sentSmsAnalyticEvent.recipientType = bv2.m(target);
            sentSmsAnalyticEvent.isMessageScheduled = true;
            sentSmsAnalyticEvent.sentMessageFrom = "conversations_activity";
            i.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(sentSmsAnalyticEvent.clone()));

            resetSentMessageAnalyticsValues();

            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            long currentTimeStamp = new Date().getTime();
            if (DatePickerTime > 0 && DatePickerTime > currentTimeStamp) // Set the alarm
            {
                // The request code is the SMS id cast to int. The exact idle-permitted alarm is
                // used before Android 12 or when exact alarms are allowed; otherwise an inexact
                // set is used.
                PendingIntent scheduleIntent = PendingIntent.getBroadcast(
                        getApplicationContext(),
                        ((int) scheduledMessageItemDbHolder.c),
                        i,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, DatePickerTime, scheduleIntent);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, DatePickerTime, scheduleIntent);
                }
            } else { //Send the scheduled message now
                //Set Message status to sent in the content provider
                ContentValues contentValues = new ContentValues();
                contentValues.put(Telephony.Sms.STATUS, sendingStatus);
                contentValues.put(Telephony.Sms.BODY, scheduledMessageItemDbHolder.i);
                int count = getContentResolver().update(Uri.parse(scheduledMessageItemDbHolder.e), contentValues, null, null);
                if (count > 0) {
                    re4.q(idConv, scheduledMessageItemDbHolder.c);
                }

                try {
                    SmsDatabaseHelper.W(getApplicationContext()).R(newID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Reset Date Picker Time
            IsSchedualedForSending = false;
            DatePickerTime = -1;


        }
        nextSendQueueItem();

    }

    /**
     * Palette style d == 2 gets dark toolbar icons and a light status bar; any other style uses
     * white icons and clears the system UI flags.
     */
    public void setColorToolbar() {
        tNormal.setBackgroundColor(mainColor);
        tNewMessage.setBackgroundColor(mainColor);
        if (ThemeRegistry.g().d == 2) {
            tvT_ContactName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
            tvT_ContactNumber.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_800));
            ivT_Close.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            ivT_MarkAll.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            ivT_Call.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            if (ACtvContactsInput != null) {
                ACtvContactsInput.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
                ACtvContactsInput.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_700));
            }
            ivAddContactsFromPhoneBook.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            ivAddCustomTag.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            ivT_Normal_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            ivT_SwitchToChat.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            ivT_NewMessage_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            tvMultiSelectItemSelectedCounter.setTextColor(ContextCompat.getColor(this, R.color.md_black));
        } else {
            tvT_ContactName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
            tvT_ContactNumber.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_300));
            ivT_Close.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            ivT_MarkAll.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            ivT_Call.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            if (ACtvContactsInput != null) {
                ACtvContactsInput.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
                ACtvContactsInput.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white_trans));
            }
            ivAddContactsFromPhoneBook.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            ivAddCustomTag.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            ivT_Normal_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            ivT_SwitchToChat.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            ivT_NewMessage_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            tvMultiSelectItemSelectedCounter.setTextColor(ContextCompat.getColor(this, R.color.md_white));
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);
        window.setStatusBarColor(ThemeRegistry.e(this, mainColor, secondaryColor, false));
        View decorView = getWindow().getDecorView();
        if (ThemeRegistry.g().d == 2) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(0);
        }
    }

    /**
     * Resets the empty text to "no items" and removes the retry listener. The text shows, and the
     * list hides, only when there are no rows.
     */
    public void setEmptyPreviewLayout() {
        tvEmptyPreview = findViewById(R.id.tv_empty_preview);
        tvEmptyPreview.setOnClickListener(null);
        tvEmptyPreview.setText(R.string.msg_no_items_to_display);
        if (mConversations != null && mConversations.size() != 0) {
            tvEmptyPreview.setVisibility(View.GONE);
            rvMessages.setVisibility(View.VISIBLE);
        } else {
            tvEmptyPreview.setVisibility(View.VISIBLE);
            rvMessages.setVisibility(View.GONE);
        }
    }

    public void setNameAndNumberView(String name, String number) {
        setToolbarTitle(name, number);
    }

    /**
     * Values outside the three layout constants change nothing.
     */
    public void setSendButtonLayout(int layout) {
        if (layout == SEND_BUTTON_LAYOUT_DUAL_SHOW) {
            btnSendSMS.setVisibility(View.VISIBLE);
            btnSendSMS_SIM2.setVisibility(View.VISIBLE);
            btnSendSMS_SIM2_Back.setVisibility(View.GONE);
            btnSendSMS.setImageResource(R.drawable.ic_send_sim_1);
            btnSendSMS.setColorFilter(ThemeRegistry.g().c);
            if (!ThemeRegistry.k())
                btnSendSMS_SIM2.setColorFilter(Items_Color);
            else
                btnSendSMS_SIM2.setColorFilter(mainColor);
            showOperatorIcon();
            btnSendSMS.setContentDescription(getString(R.string.cd_send_message_sim_1));
            btnSendSMS_SIM2.setContentDescription(getString(R.string.cd_send_message_sim_2));
        } else if (layout == SEND_BUTTON_LAYOUT_DUAL_HIDE) {
            btnSendSMS.setVisibility(View.VISIBLE);
            btnSendSMS_SIM2.setVisibility(View.GONE);
            btnSendSMS_SIM2_Back.setVisibility(View.VISIBLE);
            btnSendSMS.setImageResource(R.drawable.ic_send);
            if (!ThemeRegistry.k())
                btnSendSMS.setColorFilter(Items_Color);
            else
                btnSendSMS.setColorFilter(mainColor);
            hideOperatorIcon();
            btnSendSMS.setContentDescription(getString(R.string.cd_send_message));
        } else if (layout == SEND_BUTTON_LAYOUT_MONO) {
            btnSendSMS.setVisibility(View.VISIBLE);
            btnSendSMS_SIM2.setVisibility(View.GONE);
            btnSendSMS_SIM2_Back.setVisibility(View.GONE);
            if (!ThemeRegistry.k())
                btnSendSMS.setColorFilter(Items_Color);
            else
                btnSendSMS.setColorFilter(mainColor);
            hideOperatorIcon();
            btnSendSMS.setContentDescription(getString(R.string.cd_send_message));
        }
    }

    /**
     * Unregisters the bank receiver three times, ignoring any exception from each attempt.
     */
    public void stopBroadcastReceivers() {
        int index = 0;
        while (index < 3) {
            try {
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .unregisterReceiver(BR_TextBank);
            } catch (Exception e) {
                e.printStackTrace();
            }
            index++;
        }
    }

    /**
     * Closes the sticker and plus panels and unlocks swipe. MultiSelectStateMode is not changed.
     */
    public void switchSelectStateToMulti() {


        UnLockSwipeFinish();
        IsStickerViewGone = true;
        vpPlus.setVisibility(View.GONE);
        IsPlusViewGone = true;
    }

    /**
     * Clears every row's a flag, restores the normal toolbar, resets the adapter's selection
     * counters and the toolbar title, and scrolls back to the end.
     */
    public void switchSelectStateToNormal() {

        MultiSelectStateMode = 1;

        for (MessageRow message : mConversations) {
            message.a = false;
        }

        llMultiSelect_Toolbar.setVisibility(View.GONE);
        llMultiSelect.setVisibility(View.GONE);
        RlNonMultiSelect.setVisibility(View.VISIBLE);

        if (m_ConversationAdapter != null) m_ConversationAdapter.notifyDataSetChanged();

        setEmptyPreviewLayout();

        scrollListToEndIfNeeded();

        if (m_ConversationAdapter != null) {
            m_ConversationAdapter.selection_tab = false;

            m_ConversationAdapter.count_select = 0;

        }

        IsAllItemSelected = false;

        setToolbarTitle(Contact_Name, Contact_Number);
    }

    /**
     * Appends the body extra of each local "text" broadcast to the input and marks the analytics
     * event as containing that content.
     */
    public class Bank_Text_BroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            etInputText.setText(etInputText.getText().toString() + intent.getStringExtra("body"));
            sentSmsAnalyticEvent.isMessageContainSmsCollectionContent = true;
            vpPlus.setVisibility(View.GONE);
        }
    }

    /**
     * Single-page adapter for the plus panel. The PlusViewFragment is created once with the
     * schedule and contact listeners and returned for every request.
     */
    public class NavigationAdapter_PlusView extends CacheFragmentStatePagerAdapter {
        PlusViewFragment newPlus;
        private String[] TITLES = new String[1];
        private int mScrollY;

        public NavigationAdapter_PlusView(FragmentManager fm) {
            super(fm);
            TITLES[0] = "1";
        }

        @Override
        public Fragment createItem(int position) {
            if (newPlus == null)
                newPlus = PlusViewFragment.newInstance(ISetSchedule, IGetContact);
            TITLES[position] = "1";
            return newPlus;
        }


        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }


        public void setScrollY(int scrollY) {
            mScrollY = scrollY;
        }
    }


}
