/*
 * Shows incoming messages as a popup and lets the user reply from a panel under them. The
 * launching intent carries a list of PopupEntity objects, and makeFragments turns each one into a
 * PopupFragment page inside a ViewPager. A background thread checks the SIM state and then, on the
 * UI thread, picks one of three send button layouts; each text change runs that choice again and
 * updates the SMS part counter. Sending hands the message to an async query handler whose callback
 * starts SendSmsService, after which the page is removed or the popup closes. Other components
 * close the popup by broadcasting ACTION_FINISH_POPUP_ACTIVITY, and unsent text is saved as a
 * draft on every pause.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.j_2;
import com.vanniktech.emoji.z.h_2;
import com.vanniktech.emoji.z.i_2;

import ir.welratix.hodhod.App;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
import ir.welratix.hodhod.classes.analytics.events.f_2;
import ir.welratix.hodhod.f.c.c;
import ir.welratix.hodhod.f.c.d_2;
import ir.welratix.hodhod.f.c.e_2;
import ir.welratix.hodhod.p.j0;
import ir.welratix.hodhod.p.l0;
import ir.welratix.hodhod.p.m0;
import ir.welratix.hodhod.p.r_2;
import ir.welratix.hodhod.p.s_2;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.storage.PaymentCreditDatabaseHandler;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.ui.widgets.StuffView;
import ir.welratix.hodhod.payment.credit.utils.ViewUtils;
import ir.welratix.hodhod.services.SendSmsService;
import ir.welratix.hodhod.ui.adapters.popup.classes.PopupEntity;
import ir.welratix.hodhod.ui.fragments.PopupFragment;
import ir.welratix.hodhod.ui.views.BaseActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the TextWatcher registered on etInputText, so the three TextWatcher
 * callbacks near the end of the class drive the send button layout, the summarize button and the
 * SMS counter.
 */
public class PopupActivity extends BaseActivity implements TextWatcher {

    /**
     * Intent Action for finishing this activity
     */
    final public static String ACTION_FINISH_POPUP_ACTIVITY = "finish_popup_activity";
    /**
     * Dual Sim States
     */
    final static int SEND_BUTTON_LAYOUT_DUAL_SHOW = 1, SEND_BUTTON_LAYOUT_DUAL_HIDE = 2, SEND_BUTTON_LAYOUT_MONO = 3;
    ProgressBar PB_PopupLoading;
    ViewPager Vp_popup;
    ImageView ivSendSMS, ivSendSMS_SIM2, ivSendSMS_SIM2_Back;
    ImageView ivOperatorIcon, ivOperatorIcon_SIM2;
    ImageView ivSummarize, ivStickerPanel, ivOpenMessage, ivStickerPreview;
    RoundedImageView ivPopupBackground;
    CardView cvPopupBackground;
    TextView tvSmsCounter;
    EmojiEditText etInputText;
    RelativeLayout rlStickerPanel, rlOpenMessage, rlStickerPreview;
    ImageView ivStickerAttachClose;
    LinearLayout LL_Attach_PreviewPanel, LL_Panel;
    StuffView svPaymentCredit;
    /**
     * Holds the fragments built by UpdateItems; createPopUp hands this list to the pager adapter,
     * and removals use the same index as PopUpItems.
     */
    List<PopupFragment> popupFragments = new ArrayList<PopupFragment>();
    /**
     * PopUpArrayItems is the list read from the intent. makeFragments stores the list it is given
     * in PopUpItems, so after the first UpdateItems both fields name the same list, and removing
     * from one removes from the other.
     */
    List<PopupEntity> PopUpArrayItems, PopUpItems = new ArrayList<PopupEntity>();
    private RelativeLayout rlPopupBackground;
    View V_DimPopup;
    BroadcastReceiver finishBroadCastReceiver;
    /**
     * Boolean keys
     * IsDefaultApp : is active app default SMS app
     * IsSummarized : is current SMS summarized by digister for saving text
     */
    boolean IsDefaultApp = true, IsSummarized = false;
    boolean IsStickerViewGone = true;

    /**
     * Counts visible sticker attachments. It rises only when the preview goes from hidden to
     * shown, falls when the preview is closed, and is reset to 0 after every send attempt.
     */
    int Attach_counter = 0;
    /**
     * An empty string means no sticker is attached; otherwise getAbsoluteInputText and sendMessage
     * append "#st:" plus this link to the typed text.
     */
    String SM_Sticker_Link = "";
    j_2 emojiStickerPopup;
    c mDualSimInfo;
    d_2 mDualSimInfoLollipop;
    e_2 mTelephonyInfo;
    // This Thread Check for Dual Sim State Before Init Phase Of PopUp
    Thread Tr_DualSimDetect;
    /**
     * IsDualsim Supported? : if yes support dual sim layout else hide layout
     * SimNumner : Sim Slot of SIM 1/2
     * IsOneSimActive : Is True, if one of two Sim cards are active
     * operator_1/2 : Name of operators of sims
     */
    boolean IsDualSimSupported = false;
    /**
     * Until the detection thread overwrites them, slot 0 is used for the first send button and
     * slot 1 for the second.
     */
    int SimNumber_1 = 0, SimNumber_2 = 1;
    boolean IsOneSimActive = false;
    /**
     * Only the API 22 and above branch of the detection thread fills these, so on older devices
     * they stay empty.
     */
    String operator_1 = "", operator_2 = "";

    /**
     * Send a broadcast that closes the popup
     */
    public static void finish(Context context) {
        // Any exception from sending the broadcast is swallowed, so the caller never learns
        // whether a popup was told to close.
        try {
            Intent mHome = new Intent(ACTION_FINISH_POPUP_ACTIVITY);
            context.sendBroadcast(mHome);
        } catch (Exception e) {

        }
    }

    /**
     * The pick and close handlers for stickers and the send callback in BeginSendingProcess all
     * write to this one event, so its values carry over from one action to the next.
     */
    public SentSmsAnalyticEvent sentSmsAnalyticEvent = new SentSmsAnalyticEvent();

    /**
     * Color of Panel Item Elements
     */
    int Panel_Items_Color = 0;

    // Restores the emoji icon of the sticker panel button when the keyboard closes
    ir.welratix.hodhod.e.a KeyboardOpenListener = new ir.welratix.hodhod.e.a() {
        @Override
        public void a(boolean isOpen) {
            // Only the closing case acts; opening the keyboard leaves the sticker button icon
            // unchanged.
            if (!isOpen) {
                if (ivStickerPanel != null) {
                    ivStickerPanel.setImageResource(2131233272);
                }
            }
        }
    };

    /**
     * OriginalText is captured before summarizing so that a second tap on ivSummarize can restore
     * the exact text that was typed.
     */
    private String OriginalText, SummarizedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558440);
        // The views are bound before the finish receiver is registered, so a finish broadcast is
        // never handled by a half-built popup.
        createPopUp(getIntent());
        handleFinishBroadCast();

    }

    /**
     * SetUp UI Elements and data
     */
    private void createPopUp(Intent intent) {
        // readIntent must run first because it sets PopUpArrayItems. On the first call Vp_popup is
        // still null, so makeFragments only builds an adapter and skips the pager; the adapter
        // created below is the one actually set.
        readIntent(intent);

        UpdateItems(PopUpArrayItems, true);

        rlPopupBackground = (RelativeLayout) findViewById(R.id.rlPopupBackground);

        V_DimPopup = findViewById(R.id.vDimActivity);
        PB_PopupLoading = (ProgressBar) findViewById(R.id.PB_PopUpLoading);

        Vp_popup = (ViewPager) findViewById(R.id.Vp_Popup);

        ivSendSMS = (ImageView) findViewById(R.id.ivSendSMS);
        ivSendSMS_SIM2 = (ImageView) findViewById(R.id.ivSendSMS_SIM2);
        ivSendSMS_SIM2_Back = (ImageView) findViewById(R.id.ivSendSMS_SIM2_Back);

        ivOperatorIcon = (ImageView) findViewById(R.id.ivOperatorIcon);
        ivOperatorIcon_SIM2 = (ImageView) findViewById(R.id.ivOperatorIcon_SIM2);


        ivSummarize = (ImageView) findViewById(R.id.ivSummarize);
        ivStickerPanel = (ImageView) findViewById(R.id.ivStickerPanel);

        ivOpenMessage = (ImageView) findViewById(R.id.ivOpenMessage);
        ivStickerPreview = (ImageView) findViewById(R.id.ivStickerPreview);
        ivPopupBackground = (RoundedImageView) findViewById(R.id.ivPopupBackground);
        cvPopupBackground = (CardView) findViewById(R.id.cvPopupBackground);

        tvSmsCounter = (TextView) findViewById(R.id.tvSmsCounter);

        rlStickerPanel = (RelativeLayout) findViewById(R.id.rlStickerPanel);
        rlOpenMessage = (RelativeLayout) findViewById(R.id.rlOpenMessage);
        rlStickerPreview = (RelativeLayout) findViewById(R.id.rlStickerPreview);
        ivStickerAttachClose = (ImageView) findViewById(R.id.ivStickerAttachClose);
        LL_Attach_PreviewPanel = (LinearLayout) findViewById(R.id.LL_Attach_PreviewPanel);

        LL_Panel = (LinearLayout) findViewById(R.id.LL_Panel);

        svPaymentCredit = (StuffView) findViewById(R.id.svPaymentCredit);

        etInputText = (EmojiEditText) findViewById(R.id.etInputText);
        // The text watcher is added on every call of createPopUp, and onNewIntent calls it again.
        etInputText.setTypeface(App.d_2.c);
        etInputText.addTextChangedListener(this);

        // Hide the progress indicator that tells the PopUp is sending an SMS
        hideProgressbar();

        // Replaces the adapter built inside makeFragments with one over popupFragments, the list
        // UpdateItems has just assigned.
        popUpPagerAdapter = new ir.welratix.hodhod.o.b.w.a(getSupportFragmentManager(), popupFragments);

        Vp_popup.V(false, new FadeSlidePageTransformer());
        Vp_popup.setAdapter(popUpPagerAdapter);
        // ViewPager raises offscreen limits below 1 up to 1, so the neighbours of the current page
        // are still kept.
        Vp_popup.setOffscreenPageLimit(0);
        // On a page change the payment widget and the input panel are chosen again and the pager
        // height is animated to the new page. Both steps are skipped when the fragment at that
        // position has no entity.
        Vp_popup.c(new ViewPager.i_2() {
            @Override
            public void onPageSelected(int position) {
                // getItem(position).w() is the same entity getCurrentItem returns, so
                // setupStuffView sees the page that was just selected.
                if (popUpPagerAdapter.getItem(position).w() != null) {
                    setupStuffView();
                    updateViewPagerHeight(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Posted so it runs after layout, when Vp_popup and the card already have measured sizes
        // that the animations can start from.
        Vp_popup.post(() -> {

            updateViewPagerHeight(Vp_popup.getCurrentItem());
            updateViewPagerWidth();

        });

        // Started after the views are bound because its UI runnable reads etInputText and changes
        // the send buttons. That runnable is queued on the UI thread, so it runs only after
        // createPopUp has returned.
        Init_DualSIMState();

        // Init Sticker View
        InitStickerView();

        // Set Listeners
        setupListeners();

        // Init StuffView
        setupStuffView();

        // Set Theme
        setTheme();

        // Set Font Size
        setFontSize();

        // Set Status Bar Color
        setStatusBarColor();
    }

    /**
     * Init Detection Of Sim State For Showing Dual Sim Layout
     */
    private void Init_DualSIMState() {
        Tr_DualSimDetect = new Thread(new Runnable() {
            @Override
            public void run() {
                // Devices below API 22 use the c helper; API 22 and above use the d_2 helper,
                // which also provides the operator names.
                if (Build.VERSION.SDK_INT < 22)// Lollipop or less uses c Class
                {
                    mDualSimInfo = new c(getApplicationContext());

                    IsDualSimSupported = mDualSimInfo.Q();
                    IsOneSimActive = mDualSimInfo.T();
                    // The helper's slot values replace the defaults of 0 and 1 before the layout
                    // is chosen, so the send buttons use them from then on.
                    SimNumber_1 = mDualSimInfo.c_3;
                    SimNumber_2 = mDualSimInfo.d;
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Three nested checks on the helper pick the layout. A failing check
                            // at any level gives MONO; passing all three gives DUAL_HIDE when the
                            // input is empty and DUAL_SHOW when it is not.
                            if (mDualSimInfo.U()) {
                                if (IsDualSimSupported) {
                                    if (mDualSimInfo.V() && mDualSimInfo.R()) {
                                        if (etInputText.getText().toString().isEmpty()) {
                                            setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE);
                                        } else {
                                            setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_SHOW);
                                        }
                                    } else {
                                        setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO);
                                    }
                                } else {
                                    setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO);
                                }
                            } else {
                                //No SIM CARD
                                setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO);
                            }
                        }
                    });
                } else //Lollipop MR1 and above uses d_2 Class
                {
                    mDualSimInfoLollipop = new d_2(getApplicationContext());

                    IsDualSimSupported = mDualSimInfoLollipop.g();
                    IsOneSimActive = mDualSimInfoLollipop.i();
                    SimNumber_1 = mDualSimInfoLollipop.d();
                    SimNumber_2 = mDualSimInfoLollipop.e();
                    // Looked up for the two slot constants in ir.welratix.hodhod.m.d_2;
                    // showOperatorIcon maps these names to icons.
                    operator_1 = mDualSimInfoLollipop.c(ir.welratix.hodhod.m.d_2.b);
                    operator_2 = mDualSimInfoLollipop.c(ir.welratix.hodhod.m.d_2.c);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The same decision tree as the older-API branch, using the d_2
                            // helper's checks.
                            if (mDualSimInfoLollipop.j()) {
                                if (IsDualSimSupported) {
                                    if (mDualSimInfoLollipop.k() && mDualSimInfoLollipop.h()) {
                                        if (etInputText.getText().toString().isEmpty()) {
                                            setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE);
                                        } else {
                                            setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_SHOW);
                                        }
                                    } else {
                                        setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO);
                                    }
                                } else {
                                    setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO);
                                }
                            } else {
                                //No SIM CARD
                                setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO);
                            }
                        }
                    });
                }
            }
        });

        Tr_DualSimDetect.start();
    }

    // Handle a new Intent delivered to the running PopUp
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Runs the whole setup again. Views are bound again, a new detection thread starts, and
        // the pages are replaced by the new intent's list rather than merged with the old ones.
        createPopUp(intent);

    }

    private void handleFinishBroadCast() {
        finishBroadCastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast with no action is ignored instead of being compared.
                final String action = intent.getAction();
                if (action != null) {
                    if (action.equals(ACTION_FINISH_POPUP_ACTIVITY)) {
                        finish();
                        // Passing 0 for both animations closes the popup without an exit
                        // transition.
                        overridePendingTransition(0, 0);
                    }
                }
            }
        };

        // The filter matches only ACTION_FINISH_POPUP_ACTIVITY, so the static finish helper is the
        // way other code reaches this receiver.
        registerReceiver(finishBroadCastReceiver, new IntentFilter(ACTION_FINISH_POPUP_ACTIVITY));

    }

    /**
     * PopUp View pager Adapter
     */
    public ir.welratix.hodhod.o.b.w.a popUpPagerAdapter;

    /**
     * Read the PopUp items sent by intent
     */
    public void readIntent(Intent intent) {
        Log.d("Popup", "Popup Activity launched!");
        // getParcelableArrayListExtra returns null when the extra is missing; makeFragments then
        // builds no pages.
        PopUpArrayItems = intent.getParcelableArrayListExtra("intent_popup_messages");
    }

    public PopupEntity getCurrentItem() {
        if (popUpPagerAdapter != null) {
            if (Vp_popup != null) {
                // Guards against the pager index running past the adapter, for example right after
                // pages were removed. Together with the null checks above, this gives null instead
                // of an exception.
                if (popUpPagerAdapter.getCount() > Vp_popup.getCurrentItem()) {
                    return popUpPagerAdapter.getItem(Vp_popup.getCurrentItem()).w();
                }
            }
        }
        return null;
    }

    public void UpdateItems(List<PopupEntity> newItems, boolean refreshData) {
        // The fragment list returned by makeFragments is kept in popupFragments, and the refresh
        // flag passes straight through.
        popupFragments = makeFragments(newItems, refreshData);
    }

    private List<PopupFragment> makeFragments(List<PopupEntity> Items, boolean refresh) {
        PopUpItems = Items;
        List<PopupFragment> NewFragments = new ArrayList<PopupFragment>();
        // With a null list no adapter is built, even when refresh is true, and PopUpItems becomes
        // null.
        if (Items == null) return NewFragments;
        int counter = 0;
        for (PopupEntity item : Items) {
            // Each page receives its index and the total count; with three entities the fragments
            // get (0,3), (1,3) and (2,3).
            NewFragments.add(PopupFragment.J(counter, Items.size(), item));
            counter++;
        }
        if (refresh) {
            // The refresh path sets a new adapter on the pager instead of editing the old one, so
            // the pages always match Items exactly.
            popUpPagerAdapter = new ir.welratix.hodhod.o.b.w.a(getSupportFragmentManager(), NewFragments);
            if (Vp_popup != null) {
                Vp_popup.V(false, new FadeSlidePageTransformer());
                Vp_popup.setAdapter(popUpPagerAdapter);
                Vp_popup.setOffscreenPageLimit(0);
                popUpPagerAdapter.notifyDataSetChanged();
            }
        }

        return NewFragments;
    }

    public void deleteItem(int index) {
        // With two or more pages the entry is dropped from both lists and the pages are rebuilt;
        // with one page left the popup simply closes.
        if (popUpPagerAdapter.getCount() > 1) {
            popupFragments.remove(index);
            PopUpItems.remove(index);
            makeFragments(PopUpItems, true);
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Turns off the exit transition that the default back handling would play.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that exception is ignored here.
            unregisterReceiver(finishBroadCastReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only when the popup is first created.
        Operator.registerEventsForPurchase(this, true);

    }

    /***
     * Show or hide the sending progress indicator and the dim layer
     ***/

    private void showProgressbar() {
        // The dim layer is shown together with the spinner so the panel behind it appears inactive
        // while sending.
        V_DimPopup.setVisibility(View.VISIBLE);
        PB_PopupLoading.setVisibility(PB_PopupLoading.VISIBLE);
    }

    private void hideProgressbar() {
        PB_PopupLoading.setVisibility(PB_PopupLoading.GONE);
        V_DimPopup.setVisibility(View.GONE);

    }

    /**
     * Show the payment credit widget for operator messages, otherwise the input panel
     */
    private void setupStuffView() {
        // The widget preference defaults to true; in every path that returns false here, the input
        // panel is shown and the widget is hidden.
        if (PaymentCreditPreferences.getBoolean("is_widget_enabled", true)) {
            if (getCurrentItem() != null) {
                // The category is computed from the a() and f() fields of the current entity;
                // SaveDraft uses the same computation.
                int category = ir.welratix.hodhod.f.e.b.k(getCurrentItem().a(), getCurrentItem().f());
                if (ir.welratix.hodhod.f.e.b.C(category)) {
                    svPaymentCredit.setVisibility(View.VISIBLE);
                    String billProvider;
                    // Categories 41, 42 and 43 each map to a provider key. A category that passes
                    // the C check but is not one of these falls into the default branch, which
                    // hides the widget and returns.
                    switch (category) {
                        case 41:
                            billProvider = "irancell";
                            break;
                        case 42:
                            billProvider = "hamrahaval";
                            break;
                        case 43:
                            billProvider = "rightel";
                            break;
                        default:
                            svPaymentCredit.setVisibility(View.GONE);
                            LL_Panel.setVisibility(View.VISIBLE);
                            return;
                    }
                    svPaymentCredit.setupWidget(
                            billProvider,
                            ir.welratix.hodhod.f.e.b.n(getCurrentItem().f()),
                            androidx.core.content.a.f(getApplicationContext(), 2131233376), true, "popup");
                    // The input panel is hidden only when cached data exists for this provider and
                    // the widget's category. Otherwise both the widget and the panel stay visible;
                    // for example, category 42 with no stored data shows both.
                    if (PaymentCreditDatabaseHandler.isDataAvailable(getApplicationContext(),
                            billProvider, svPaymentCredit.getStuffCategory())) {
                        LL_Panel.setVisibility(View.GONE);
                    } else {
                        LL_Panel.setVisibility(View.VISIBLE);
                    }
                } else {
                    svPaymentCredit.setVisibility(View.GONE);
                    LL_Panel.setVisibility(View.VISIBLE);
                }
            } else {
                svPaymentCredit.setVisibility(View.GONE);
                LL_Panel.setVisibility(View.VISIBLE);
            }
        } else {
            svPaymentCredit.setVisibility(View.GONE);
            LL_Panel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mark the current conversation as seen in background
     */
    private void UpdateSeen() {
        // The entity is read on the UI thread before the worker starts, so the worker marks the
        // conversation that was current when the call was made, even if the page changes
        // meanwhile.
        final PopupEntity CurrentItem = getCurrentItem();
        new Thread(new Runnable() {

            @Override
            public void run() {
                ir.welratix.hodhod.n.b.x(getApplicationContext(), CurrentItem.i());
            }
        }).start();
    }

    /**
     * Save Written Message as a Draft
     */
    public void SaveDraft(final String DraftMessage) {

        // Entities whose category is 3 never get a draft; the check uses the same function as
        // setupStuffView.
        if (ir.welratix.hodhod.f.e.b.k(getCurrentItem().a(), getCurrentItem().f()) == 3) {
            return;
        }

        try {
            AsyncQueryHandler mAsyncQueryHandler = new ir.welratix.hodhod.f.i.a(getApplicationContext(),
                    new ir.welratix.hodhod.f.i.a.b() {

                @Override
                public void a(int token, Object cookie, Uri uri) {
                    // This toast is shown from the insert callback, so it appears only after the
                    // handler reports that the insert finished.
                    Toast.makeText(getApplicationContext(), 2131886090, Toast.LENGTH_SHORT).show();
                }
            });
            Uri newMessageUri = ir.welratix.hodhod.m.c.o();
            // The initial capacity of 4 matches the four columns put below: thread id, number,
            // body and the value from ir.welratix.hodhod.m.c.i(3).
            ContentValues values = new ContentValues(4);
            values.put(ir.welratix.hodhod.m.c.u(), getCurrentItem().i());
            values.put(ir.welratix.hodhod.m.c.a(), getCurrentItem().f());
            values.put(ir.welratix.hodhod.m.c.b(), DraftMessage);
            values.put(ir.welratix.hodhod.m.c.x(), ir.welratix.hodhod.m.c.i(3));

            // The token 0 and the null cookie are passed on to the callback above, which ignores
            // both.
            mAsyncQueryHandler.startInsert(0, null, newMessageUri, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Send Message
     */
    private void sendMessage(int simSlot, int simId) {
        showProgressbar();

        final PopupEntity CurrentItem = getCurrentItem();
        boolean isSent = false;
        // The reply path runs only when q_2.a returns false. Either way, the attachment state is
        // reset and the progress indicator is hidden below.
        if (!ir.welratix.hodhod.p.q_2.a(PopupActivity.this, false)) {

            UpdateSeen();
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Closes the soft keyboard through the input's window token before the text is
                // cleared.
                imm.hideSoftInputFromWindow(etInputText.getWindowToken(), 0);
            }
            // Check If Message Contains a Sticker, Change
            ir.welratix.hodhod.f.e.c.a spanned = ir.welratix.hodhod.f.e.c.b((SM_Sticker_Link.equals("") ? "" : "#st:" + SM_Sticker_Link));
            // The sticker marker built from "#st:" and the link is appended to the typed text, and
            // the result is trimmed, so input that is only spaces counts as empty.
            final String msg = (etInputText.getText() + ir.welratix.hodhod.f.e.c.a(spanned).toString()).trim();
            // Sending needs a non-blank e(), a non-blank f() and a non-blank message. When f() is
            // blank one toast is shown; when f() is set but the message is blank another toast is
            // shown. When only e() is blank, nothing is shown.
            if (CurrentItem.e() != null && CurrentItem.e().trim().length() > 0 &&
                    CurrentItem.f() != null && CurrentItem.f().trim().length() > 0 && !msg.trim().isEmpty()) {
                IsSummarized = false;
                // setText fires afterTextChanged, which picks the empty-input layout; the explicit
                // DUAL_HIDE below covers the case where the sticker link still made the text look
                // non-empty during that callback.
                etInputText.setText("");
                SM_Sticker_Link = "";
                if (IsDualSimSupported && !IsOneSimActive)
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE);
                // The message, number and thread are passed on together with the slot and id of
                // the button that was tapped.
                BeginSendingProcess(msg, CurrentItem.f(), CurrentItem.i(), simSlot, simId);
                isSent = true;

            } else if (CurrentItem.f() != null && CurrentItem.f().trim().length() > 0) {
                if (msg.trim().length() <= 0) {
                    Toast.makeText(getApplicationContext(), getString(2131886091), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(2131886095), Toast.LENGTH_LONG).show();
            }
        }
        // Reset whether or not anything was sent, so a failed send also drops the attachment
        // count.
        Attach_counter = 0;

        rlStickerPreview.setVisibility(View.GONE);

        // Reapplied because the send button layouts change the colour filters that setTheme
        // normally sets.
        setTheme();
        hideProgressbar();

        // The page is removed only after a send. With one page left, or all pages in one
        // conversation, this closes the popup.
        if (isSent)
            removeItem(Vp_popup.getCurrentItem());

    }

    //remove item
    private void removeItem(int index) {
        // Unlike deleteItem, this also closes the popup when several pages remain but every page
        // belongs to one conversation, because replying already covers that thread.
        if (popUpPagerAdapter.getCount() > 1) {

            if (!IsOneContact()) {
                popupFragments.remove(index);
                PopUpItems.remove(index);
                makeFragments(PopUpItems, true);

            } else {
                finish();
                overridePendingTransition(0, 0);
            }

        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Check if All of the PopUp Items Belong To One Conversation
     */
    private boolean IsOneContact() {
        // Compares each page's i() with that of page 0. With ids 7, 7, 9 it returns false; with a
        // single page it returns true.
        long firstId = popUpPagerAdapter.getItem(0).w().i();
        for (int i = 0; i < popUpPagerAdapter.getCount(); i++) {
            if (firstId != popUpPagerAdapter.getItem(i).w().i()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Set click listeners of the panel buttons
     */
    private void setupListeners() {
        ivOpenMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When all pages share one conversation, that conversation opens directly;
                    // otherwise the thread list opens.
                    if (IsOneContact()) {
                        PopupEntity CurrentItem = getCurrentItem();
                        Intent intent = new Intent(getApplicationContext(), ConversationsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Needed because the activity is started from the application context
                        // rather than from an Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("intent_number", CurrentItem.f());
                        intent.putExtra("intent_threadID", CurrentItem.i());
                        intent.putExtra("conversation_enter_type", 0);
                        intent.putExtra("conversation_color_index",
                                ir.welratix.hodhod.f.h.a.o().d(getApplicationContext()));
                        intent.putExtra("conversation_secondary_color_index", ir.welratix.hodhod.f.h.a.o().g());
                        // An empty string is sent when the entity has no contact image, so the
                        // extra is always present.
                        if (CurrentItem.d() != null) {
                            intent.putExtra("intent_imageURI_Contact", CurrentItem.d().toString());
                        } else {
                            intent.putExtra("intent_imageURI_Contact", "");
                        }
                        intent.putExtra("intent_imageURI_local", "");
                        startActivity(intent);
                    } else {
                        ThreadsActivity.start(getApplicationContext());
                    }
                    f_2 event = new f_2();
                    event.b("popup_open_icon");
                    ir.welratix.hodhod.f.a.a.d(event);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The popup finishes in every case, including after an exception in the block
                // above.
                finish();
                overridePendingTransition(0, 0);
            }
        });

        ivStickerPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from emojiStickerPopup.b() as read before e() is called; one
                // branch uses the same icon that the keyboard listener restores.
                if (!emojiStickerPopup.b()) {
                    ivStickerPanel.setImageResource(2131233187);
                } else {
                    ivStickerPanel.setImageResource(2131233272);
                }
                emojiStickerPopup.e();
            }
        });

        ivSendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first button always sends with id 0 and the slot found by detection; the
                // second button below uses id 1.
                sendMessage(SimNumber_1, 0);
            }
        });

        ivSendSMS_SIM2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(SimNumber_2, 1);
            }
        });

        ivSummarize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etInputText.getText().toString().length() != 0) {
                    if (!IsSummarized) {
                        OriginalText = etInputText.getText().toString();
                        // The summarize level preference defaults to 2.
                        SummarizedText = ir.welratix.hodhod.f.e.a.a(etInputText.getText().toString(),
                                ir.welratix.hodhod.n.e.c.c("summarize_level", 2));
                        // Results containing "#OneMessage" or "#CannotDigest" only show a toast
                        // and leave the text as it was.
                        if (SummarizedText.contains("#OneMessage")) {
                            Toast.makeText(getApplicationContext(), 2131886783, Toast.LENGTH_SHORT).show();
                        } else if (SummarizedText.contains("#CannotDigest")) {
                            Toast.makeText(getApplicationContext(), 2131886713, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), 2131886711, Toast.LENGTH_SHORT).show();
                            // IsSummarized is still false while setText triggers afterTextChanged,
                            // so that callback does not reset the icon; the flag is set to true
                            // only after the text has been replaced.
                            etInputText.setText(SummarizedText);
                            ivSummarize.setImageResource(2131233284);
                            ivSummarize.setColorFilter(ir.welratix.hodhod.f.h.a.o().c(), PorterDuff.Mode.SRC_IN);
                            IsSummarized = true;
                        }
                    } else {
                        // Restore the original text
                        ivSummarize.setImageResource(2131233283);
                        // The flag is cleared before setText for the same reason: afterTextChanged
                        // would otherwise change the icon again.
                        IsSummarized = false;
                        etInputText.setText(OriginalText);
                    }
                    // The text length has changed, so the page height is animated again.
                    updateViewPagerHeight(Vp_popup.getCurrentItem());
                }
            }
        });

        ivStickerAttachClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SM_Sticker_Link = "";
                // The whole attachment panel is hidden only when this was the only attachment;
                // with more, only the sticker preview is hidden.
                if (Attach_counter == 1) {
                    rlStickerPreview.setVisibility(View.GONE);
                    LL_Attach_PreviewPanel.setVisibility(View.GONE);
                } else {
                    rlStickerPreview.setVisibility(View.GONE);
                }
                if (IsDualSimSupported && !IsOneSimActive)
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE);
                // Returns the analytics event to a plain text message with no sticker.
                sentSmsAnalyticEvent.y("text");
                sentSmsAnalyticEvent.x(null);
                Attach_counter--;
            }
        });
    }

    public void InitStickerView() {
        List<ir.welratix.hodhod.f.g.a> stickers = new ArrayList<>();
        ir.welratix.hodhod.n.d.a dao = ir.welratix.hodhod.n.d.a.g(getApplicationContext());
        try {
            // Only stickers with both purchased and show set to 1 are loaded; on failure the list
            // stays empty and the DAO is still closed in the finally block.
            stickers = dao.j("purchased = 1 and `show` = 1", null, 0, -1, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dao.close();
        }
        // The stored sticker rows are converted by j0.a into the emoji library's type before they
        // are handed to the builder.
        List<com.vanniktech.emoji.q.a> myStickers = j0.a(stickers);

        // The popup is attached to the activity's content view, so it overlays the whole popup.
        j_2.f_2 builder = j_2.f_2.b(getWindow().getDecorView().findViewById(android.R.id.content));

        builder.h(myStickers);
        builder.e(new h_2() {
            @Override
            public void a(View view) {
                // Opens StickerListActivity with its own enter and exit transitions.
                Intent intent = new Intent(getApplicationContext(), StickerListActivity.class);
                startActivity(intent);
                overridePendingTransition(2130772025, 2130772022);
            }
        });

        builder.g(new com.vanniktech.emoji.z.j_2() {
            @Override
            public void a(ImageView imageView, com.vanniktech.emoji.q.a emoji) {

            }

            @Override
            public void b(ImageView imageView, com.vanniktech.emoji.q.a emoji) {
                // Removes the preview layer that the callback below added, finding it by the same
                // tag built from emoji.b(). A missing layer is ignored.
                try {
                    ((RelativeLayout) findViewById(R.id.rlPopupBackground)).removeView(((RelativeLayout) findViewById(R.id.rlPopupBackground)).findViewWithTag("" + emoji.b()));
                } catch (Exception ex) {
                }
            }

            @Override
            public void c(ImageView imageView, com.vanniktech.emoji.q.a emoji) {
                View parent = View.inflate(PopupActivity.this, 2131558526, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // -1 is RelativeLayout.TRUE, which turns on CENTER_IN_PARENT.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                // The tag links this layer to the removal callback above; both build the tag from
                // emoji.b().
                parent.setTag("" + emoji.b());
                ImageView imageView1 = (ImageView) parent.findViewById(R.id.ivStickerPreview);
                ((RelativeLayout) findViewById(R.id.rlPopupBackground)).
                        addView(parent, ((RelativeLayout) findViewById(R.id.rlPopupBackground)).getChildCount(), params);

                // Loads the sticker image from emoji.b() into the inflated preview.
                com.bumptech.glide.b.t(getApplicationContext())
                        .r(emoji.b()).M0(imageView1);

            }
        });

        builder.f(new i_2() {
            @Override
            public void a(ImageView imageView, com.vanniktech.emoji.q.a emoji) {

                rlStickerPreview = (RelativeLayout) findViewById(R.id.rlStickerPreview);

                // Picking again while the preview is visible replaces the link and the image but
                // does not raise the counter. For example, picking A gives a count of 1, and then
                // picking B keeps it at 1.
                SM_Sticker_Link = emoji.b();
                sentSmsAnalyticEvent.x(emoji.a());

                if (rlStickerPreview.getVisibility() == View.GONE) {
                    Attach_counter++;
                }

                // When the count is 1 the whole attachment panel is opened, and the two-SIM layout
                // is shown because the message is no longer empty.
                if (Attach_counter > 1) {// has more than one Attach
                    rlStickerPreview.setVisibility(View.VISIBLE);
                } else {

                    LL_Attach_PreviewPanel.setVisibility(View.VISIBLE);
                    rlStickerPreview.setVisibility(View.VISIBLE);
                    if (IsDualSimSupported && !IsOneSimActive)
                        setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_SHOW);
                }

                com.bumptech.glide.b.t(getApplicationContext()).
                        r(SM_Sticker_Link).M0(ivStickerPreview);

            }
        });

        builder.d(androidx.core.content.a.d(getApplicationContext(), 2131099813));
        // On the first createPopUp this runs before setTheme, so Panel_Items_Color is still 0
        // here.
        builder.c(Panel_Items_Color);

        // The popup is bound to etInputText, so chosen emoji are inserted into the reply field.
        emojiStickerPopup = builder.a(etInputText);

    }

    public void BeginSendingProcess(final String message, final String number, final long threadId, final int simSlot, final int simId) {
        try {
            // Start marks when sending began, so the callback can log the elapsed milliseconds;
            // starting at 1000 and calling back at 1250 logs "250".
            final long Start = System.currentTimeMillis();
            ir.welratix.hodhod.f.i.a mAsyncQueryHandler = new ir.welratix.hodhod.f.i.a(getApplicationContext(),
                    new ir.welratix.hodhod.f.i.a.b() {
                @Override
                public void a(int token, Object cookie, Uri uri) {
                    // SendSmsService is started only from this callback, after the handler returns
                    // the message uri; if the callback never fires, no service is started.
                    Intent ServiceIntent = new Intent(getApplicationContext(), SendSmsService.class);
                    ServiceIntent.putExtra("uri", uri);
                    ServiceIntent.putExtra("intent_number", number);
                    ServiceIntent.putExtra("message", message);
                    ServiceIntent.putExtra("intent_threadID", threadId);
                    ServiceIntent.putExtra("sim_slot", simSlot);
                    ServiceIntent.putExtra("sim_id", simId);


                    sentSmsAnalyticEvent.y("text");
                    // Marks the event as a text message sent from the popup.
                    sentSmsAnalyticEvent.z("popup_activity");
                    getApplicationContext().startService(ServiceIntent);
                    Log.d("Send", "SendExecuted");
                    Log.d("LoadQuery-StoreMessage", "" + String.valueOf(System.currentTimeMillis() - Start));

                }
            });
            // The handler is passed to ir.welratix.hodhod.n.b.i together with the message fields,
            // the SIM id and slot, and the IsOneSimActive flag; exceptions are only printed.
            ir.welratix.hodhod.n.b.i(0, number, message, null, threadId, getApplicationContext(), simId, simSlot, IsOneSimActive, mAsyncQueryHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1399 rebuilds the sticker popup from the database.
        if (requestCode == 1399) {
            InitStickerView();

        }
    }

    /**
     * Animation of Fade between PopUp Items
     */
    public class FadeSlidePageTransformer implements ViewPager.j_2 {
        @Override
        public void a(View view, float position) {

            // Pages at or beyond one full page away get the value width times position and alpha
            // 0.
            if (position <= -1.0F || position >= 1.0F) {
                g.d.c.a.i(view, view.getWidth() * position);
                view.setAlpha(0.0F);
            } else if (position == 0.0F) {
                g.d.c.a.i(view, view.getWidth() * position);
                view.setAlpha(1.0F);
            } else {
                // position is between -1.0F & 0.0F OR 0.0F & 1.0F
                g.d.c.a.i(view, view.getWidth() * -position);
                view.setAlpha(1.0F - Math.abs(position));
            }
        }
    }

    /**
     * Set Visibility of Send Buttons for supporting dual sim
     */
    public void setSendButtonLayout(int mode) {
        // An unknown mode leaves the buttons untouched.
        switch (mode) {
            // DUAL_HIDE shows the first send button together with the SIM2 background view, and
            // hides the second button and both operator icons.
            case SEND_BUTTON_LAYOUT_DUAL_HIDE:
                ivSendSMS.setVisibility(View.VISIBLE);
                ivSendSMS_SIM2.setVisibility(View.GONE);
                ivSendSMS_SIM2_Back.setVisibility(View.VISIBLE);
                ivSendSMS.setImageResource(2131233259);
                ivSendSMS.setColorFilter(Panel_Items_Color);
                hideOperatorIcon();
                ivSendSMS.setContentDescription(getString(2131886218));
                break;
            case SEND_BUTTON_LAYOUT_DUAL_SHOW:
                ivSendSMS.setVisibility(View.VISIBLE);
                ivSendSMS_SIM2.setVisibility(View.VISIBLE);
                ivSendSMS_SIM2_Back.setVisibility(View.GONE);
                // Only this mode colours the first button with the theme's a() colour; the second
                // button gets the panel colour.
                ivSendSMS.setImageResource(2131233261);
                ivSendSMS.setColorFilter(ir.welratix.hodhod.f.h.a.o().a());
                ivSendSMS_SIM2.setColorFilter(Panel_Items_Color);
                showOperatorIcon();
                ivSendSMS.setContentDescription(getString(2131886219));
                ivSendSMS_SIM2.setContentDescription(getString(2131886220));

                break;
            case SEND_BUTTON_LAYOUT_MONO:
                // MONO sets no image, so the first button keeps whichever image an earlier mode
                // set.
                ivSendSMS.setVisibility(View.VISIBLE);
                ivSendSMS_SIM2.setVisibility(View.GONE);
                ivSendSMS_SIM2_Back.setVisibility(View.GONE);
                ivSendSMS.setColorFilter(Panel_Items_Color);
                hideOperatorIcon();
                ivSendSMS.setContentDescription(getString(2131886218));
                break;
            default:

        }
    }

    //show operator icon of sims in case of that was enabled
    private void showOperatorIcon() {
        // The operator icon preference defaults to true. Each icon is hidden on its own when s_2.b
        // returns 0; for example, a known first operator and an unknown second one show only the
        // first icon.
        if (ir.welratix.hodhod.n.e.c.b("show_operator_icon", true)) {
            int resIdSim1 = s_2.b(operator_1);
            int resIdSim2 = s_2.b(operator_2);
            if (resIdSim1 != 0) {
                ivOperatorIcon.setVisibility(View.VISIBLE);
                ivOperatorIcon.setImageResource(resIdSim1);
            } else {
                ivOperatorIcon.setVisibility(View.GONE);
            }
            if (resIdSim2 != 0) {
                ivOperatorIcon_SIM2.setVisibility(View.VISIBLE);
                ivOperatorIcon_SIM2.setImageResource(resIdSim2);
            } else {
                ivOperatorIcon_SIM2.setVisibility(View.GONE);
            }

        } else {
            hideOperatorIcon();
        }
    }

    //hide operator icon of sims
    private void hideOperatorIcon() {
        ivOperatorIcon.setVisibility(View.GONE);
        ivOperatorIcon_SIM2.setVisibility(View.GONE);
    }

    private void setTheme() {
        ir.welratix.hodhod.f.h.c.b selectedTheme = ir.welratix.hodhod.f.h.a.o();

        // setItemsColor must run first because the non-white branch below reads the
        // Panel_Items_Color it sets.
        setItemsColor(selectedTheme.c());
        // On a white theme colour, the spinner and the four panel buttons use a fixed colour
        // resource instead of the panel colour.
        if (selectedTheme.c() == Color.WHITE) {
            ir.welratix.hodhod.f.h.a.B(PB_PopupLoading.getIndeterminateDrawable(), androidx.core.content.a.d(this, 2131100214));
            ivSendSMS.setColorFilter(androidx.core.content.a.d(getApplicationContext(), 2131100214));
            ivSummarize.setColorFilter(androidx.core.content.a.d(getApplicationContext(), 2131100214));
            ivStickerPanel.setColorFilter(androidx.core.content.a.d(getApplicationContext(), 2131100214));
            ivOpenMessage.setColorFilter(androidx.core.content.a.d(getApplicationContext(), 2131100214));

        } else {
            ir.welratix.hodhod.f.h.a.B(PB_PopupLoading.getIndeterminateDrawable(), Panel_Items_Color);
            ivSendSMS.setColorFilter(Panel_Items_Color);
            ivSummarize.setColorFilter(Panel_Items_Color);
            ivStickerPanel.setColorFilter(Panel_Items_Color);
            ivOpenMessage.setColorFilter(Panel_Items_Color);


        }

        // The background image is loaded again each time the theme is applied, including after
        // every send attempt.
        setPopupBackground();
        etInputText.setHighlightColor(selectedTheme.a());
        ivSendSMS_SIM2_Back.setColorFilter(selectedTheme.a());

    }

    private void setItemsColor(int backgroundColor) {
        // These four background colours get a contrasting item colour, chosen by comparing the
        // theme's g() with another colour resource; for any other background, the items take the
        // background colour itself.
        if (backgroundColor == androidx.core.content.a.d(getApplicationContext(), 2131100106) ||
                backgroundColor == androidx.core.content.a.d(getApplicationContext(), 2131099963) ||
                backgroundColor == androidx.core.content.a.d(getApplicationContext(), 2131099965) ||
                backgroundColor == androidx.core.content.a.d(getApplicationContext(), 2131099970)
                ) {
            if(ir.welratix.hodhod.f.h.a.o().g() != androidx.core.content.a.d(getApplicationContext(), 2131100215))
                Panel_Items_Color = androidx.core.content.a.d(getApplicationContext(), 2131099868);
            else
                Panel_Items_Color = androidx.core.content.a.d(getApplicationContext(), 2131100214);
        } else {
            Panel_Items_Color = backgroundColor;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The summarize button and the counter appear only once the text wraps past one line; the
        // summarize button also needs its preference, which defaults to true.
        if (etInputText.getLineCount() > 1) {
            if (ir.welratix.hodhod.n.e.c.b("enable_summarize", true)) {
                ivSummarize.setVisibility(View.VISIBLE);
            } else {
                ivSummarize.setVisibility(View.GONE);
            }
            tvSmsCounter.setVisibility(View.VISIBLE);
        } else {
            ivSummarize.setVisibility(View.GONE);
            tvSmsCounter.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (getAbsoluteInputText().length() > 0) {

            // The layout changes only on devices that support two SIMs; with one active SIM it
            // stays MONO whether the text is empty or not.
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

        // The counter appears only beyond 30 characters, including the sticker marker.
        if (getAbsoluteInputText().length() > 30) {
            SmsManager SM = SmsManager.getDefault();
            String message = getAbsoluteInputText();
            ArrayList<String> parts = SM.divideMessage(message);
            int lastMessageIndex = parts.size() - 1;
            // m0.a selects the smaller limits of 70 and 67 instead of 160 and 153.
            int oneMessageLength = m0.a(message) ? 70 : 160;
            int multiMessageLength = m0.a(message) ? 67 : 153;
            int actualrem;
            // If m0.a is false and divideMessage returns two parts, the last one 47 characters
            // long, the result is 153 - 47 = 106 and the label reads (106\2). A single
            // 40-character part gives (120\1), and an empty list gives 0.
            if (lastMessageIndex >= 1) {
                actualrem = multiMessageLength - parts.get(lastMessageIndex).length();
            } else if (lastMessageIndex == 0) {
                actualrem = oneMessageLength - parts.get(lastMessageIndex).length();
            } else {
                actualrem = 0;
            }
            if (tvSmsCounter != null) {
                tvSmsCounter.setText("(" + actualrem + "\\" + (lastMessageIndex + 1) + ")");
            }
        } else {
            tvSmsCounter.setText("");
        }
        // Any edit made after summarizing drops the summarized state, so a later tap summarizes
        // again instead of restoring the old text.
        if (IsSummarized) {
            ivSummarize.setImageResource(2131233283);
            IsSummarized = false;
        }
    }

    /**
     * Without the super call, not even the view states are saved, so a recreated popup is rebuilt
     * only from its intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The popup state is not saved
    }

    @Override
    public void onPause() {
        super.onPause();
        if (etInputText != null) {
            // A draft is saved only for non-empty text; after a send the field has been cleared,
            // so no draft is written.
            if (etInputText.getText().length() != 0) {
                SaveDraft(etInputText.getText().toString());
            }
        }

    }

    private void setFontSize() {
        final float scale;
        // The stored preference is compared against five fixed strings, giving scales of 1.8, 1.4,
        // 1.2, 1.0 and 0.9. The default passed to the lookup is the same string as the 1.0 case,
        // and any value that matches none of them also gives 1.0.
        if (ir.welratix.hodhod.n.e.c.f("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u062e\u06cc\u0644\u06cc \u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af")) {
            scale = 1.8f;
        } else if (ir.welratix.hodhod.n.e.c.f("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af")) {
            scale = 1.4f;
        } else if (ir.welratix.hodhod.n.e.c.f("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u0628\u0632\u0631\u06af")) {
            scale = 1.2f;
        } else if (ir.welratix.hodhod.n.e.c.f("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u0645\u0639\u0645\u0648\u0644\u06cc")) {
            scale = 1.0f;
        } else if (ir.welratix.hodhod.n.e.c.f("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u06a9\u0648\u0686\u06a9")) {
            scale = 0.9f;
        } else {
            scale = 1.0f;
        }
        ir.welratix.hodhod.n.e.c.b FontSizeAndroid = null;
        etInputText.setTextSize(FontSizeAndroid.c * scale);

        if (getApplicationContext() != null) {
            // The emoji size is 1.5 times the scaled text size, passed through r_2.b.
            etInputText.setEmojiSize((int) (r_2.b((FontSizeAndroid.c * scale) * 1.5f, getApplicationContext())));
            etInputText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    emojiStickerPopup.a();
                    ivStickerPanel.setImageResource(2131233272);
                    // Returning false lets the touch still reach the text field, so the cursor and
                    // the keyboard behave normally after emojiStickerPopup.a() is called.
                    return false;
                }
            });
        }

    }

    private void setStatusBarColor() {
        ir.welratix.hodhod.f.h.c.b selectedTheme = ir.welratix.hodhod.f.h.a.o();
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // make sure the FLAG_TRANSLUCENT_STATUS flag is cleared :
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            l0.f(this);
            // The colour is derived from the theme's c() and g() values through
            // ir.welratix.hodhod.f.h.a.k.
            window.setStatusBarColor(
                    ir.welratix.hodhod.f.h.a.k(selectedTheme.c(), selectedTheme.g(), this));
        }
    }

    private void updateViewPagerHeight(int currentPosition) {
        if (Vp_popup != null) {
            // The pager is animated from its current height to the value the page fragment returns
            // from v(); any exception skips the animation.
            PopupFragment Fragment = popUpPagerAdapter.getItem(currentPosition);
            int curHeight;
            try {
                curHeight = Fragment.v();
                Animation animation = new ir.welratix.hodhod.f.i.e_2(Vp_popup, ir.welratix.hodhod.f.i.e_2.f, curHeight, Vp_popup.getHeight());
                animation.setDuration(200);
                Vp_popup.startAnimation(animation);
            } catch (Exception ex) {

            }

        }
    }

    private void updateViewPagerWidth() {
        if (Vp_popup != null) {
            // The card width is animated only when r_2.d returns less than the maximum popup width
            // dimension; the target is that value minus r_2.a(40).
            int pagerWidth = r_2.d(getApplicationContext());
            float maxPopupWidth = getResources().getDimension(2131165612);
            int currentWidth = pagerWidth;
            if (currentWidth < maxPopupWidth) {
                Animation animation = new ir.welratix.hodhod.f.i.e_2(cvPopupBackground, ir.welratix.hodhod.f.i.e_2.e, currentWidth - r_2.a(40), cvPopupBackground.getWidth());
                animation.setDuration(200);
                cvPopupBackground.startAnimation(animation);
            }
        }
    }

    private void setPopupBackground() {
        try {
            // The preference holds a JSON object; when it is missing,
            // ir.welratix.hodhod.f.h.a.f(3) supplies the default.
            JSONObject addr = new JSONObject(ir.welratix.hodhod.n.e.c.f("addr_popup_background", ir.welratix.hodhod.f.h.a.f(3)));
            ir.welratix.hodhod.f.h.c.a background = new ir.welratix.hodhod.f.h.c.a(addr.getString(ir.welratix.hodhod.f.h.c.a.d), addr.getInt(ir.welratix.hodhod.f.h.c.a.e));
            File file = new File(background.b());
            if (file.exists()) {
                ivPopupBackground.setImageURI(Uri.parse(background.b()));
                // Image files whose names start with "r-" are stretched to fill the view with
                // FIT_XY before ir.welratix.hodhod.f.h.a.a is applied.
                if (file.getName().startsWith("r-")) {
                    ivPopupBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                    ir.welratix.hodhod.f.h.a.a(ivPopupBackground);
                }
            } else {
                // When no file exists, a value containing "#" is parsed as a colour; any other
                // value gets the fixed colour #fffafafa.
                if (background.b().contains("#")) {
                    ivPopupBackground.setImageDrawable(new ColorDrawable(Color.parseColor(background.b())));
                } else {
                    ivPopupBackground.setImageDrawable(new ColorDrawable(Color.parseColor("#fffafafa")));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Close the popup when the user touches outside of it
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The margins assume the popup is centred. On a screen 1080 wide with a popup 800 wide,
        // marginX is 140, so a touch at x = 100 closes the popup.
        int marginX = (ViewUtils.getScreenWidth(this) - rlPopupBackground.getWidth()) / 2;
        int marginY = (ViewUtils.getScreenHeight(this) - rlPopupBackground.getHeight()) / 2;
        if (x < marginX || x > ViewUtils.getScreenWidth(this) - marginX
                || y < marginY || y > ViewUtils.getScreenHeight(this) - marginY) {
            // Activity.onTouchEvent receives only touches that no view consumed, so touches inside
            // the popup's views never reach this check.
            onBackPressed();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    private String getAbsoluteInputText() {
        // Builds the same text that sendMessage sends, without trimming, so the layout and the
        // counter count the sticker marker and any spaces.
        ir.welratix.hodhod.f.e.c.a stickerText = ir.welratix.hodhod.f.e.c.b((SM_Sticker_Link.equals("") ? "" : "#st:" + SM_Sticker_Link));
        return (etInputText.getText().toString() + ir.welratix.hodhod.f.e.c.a(stickerText));
    }
}
