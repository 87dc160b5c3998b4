/*
 * Shows a dimmed, dialog-like panel for buying one item (a credit or internet package). The item
 * arrives as marshalled bytes in the launching intent, the user can view or edit the owner's phone
 * number, and the purchase is handed to Operator.buyStuff. Both onCreate and onNewIntent run the
 * same chain: read the intent, look up views, attach listeners, bind data, set up the
 * shared-element transition and colour the status bar. The owner number, the credit-special flag
 * and the SIM type live in PaymentCreditPreferences and are read back on each bind, so they
 * persist between openings. The flag isOwnerNumberInEditEnabled switches the number field between
 * a read-only display and an editable input; the edit icon, Enter key, buy button and back key all
 * branch on it.
 */
package ir.welratix.hodhod.payment.credit.ui.activities;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Pair;

import com.kogitune.activity_transition.ExitActivityTransition;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffColor;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.SubCategory;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.utils.ParcelableUtils;
import ir.welratix.hodhod.payment.credit.utils.PhoneNumberUtils;
import ir.welratix.hodhod.payment.credit.utils.SystemUtils;
import ir.welratix.hodhod.payment.credit.utils.TextUtils;
import ir.welratix.hodhod.payment.credit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyStuffWidgetActivity extends AppCompatActivity {
    /**
     * Ten shared-element transition names, each paired with one panel view in
     * initSharedTransitionActivity; being public, code outside this class can use the same strings
     * for the matching views.
     */
    public static final String TRANSITION_ROOT_VIEW = "transition_root_view",
            TRANSITION_SPECIAL_OFFER_ICON = "transition_special_offer_icon",
            TRANSITION_SPECIAL_OFFER_TITLE = "transition_special_offer_title",
            TRANSITION_BUY_BUTTON = "transition_buy_button",
            TRANSITION_TOOLBAR_OF_PANEL = "transition_toolbar_of_panel",
            TRANSITION_VIEW_MORE = "transition_view_more",
            TRANSITION_OWN_NUMBER_EDIT_TEXT = "transition_own_number_edit_text",
            TRANSITION_SELECTOR = "transition_selector",
            TRANSITION_STUFF_PRICE = "transition_stuff_price",
            TRANSITION_STUFF_PRICE_LABEL = "transition_stuff_price_label";
    /**
     * The item on sale, decoded from the intent in readIntent. Binding, toolbar colouring, the
     * switch listener and the buy button all dereference it, so it must be set before initViews
     * runs.
     */
    Stuff buyStuff;
    /**
     * Original background of the number field, saved in initViews before it is cleared so
     * setEditTextInEditMode can restore the input look.
     */
    Drawable defaultEditTextBackground;
    /**
     * Returned by the enter call in initSharedTransitionActivity and handed back to the exit call
     * in onBackPressed.
     */
    ExitActivityTransition exitTransition;
    /**
     * stuffOpenedFrom comes from the intent and is passed on to Operator.buyStuff; operatorType is
     * set to prepaid or postpaid by bindDataToView and the switch listener.
     */
    String stuffOpenedFrom, operatorType;
    /**
     * Whether special credit is chosen; the switch listener writes it to the
     * owner_is_credit_special preference after every change.
     */
    boolean isCreditSpecial;
    SwitchCompat scSelector;
    ImageView ivStuffSpecialOffer;
    RelativeLayout rlBuyPanel, rlToolbarPanel;
    LinearLayout llSelector, llOwnerNumberContainer;
    TextView tvSelector, tvSelectorType, tvDualSimTip, tvStuffSpecialOffer;
    private TextView tvStuffDescription, tvOwnerNumberLabel, tvStuffPriceLabel, tvStuffPrice, tvStuffSubCategoryLabel, tvStuffSubCategory;


    private AppCompatButton bBuyStuff;


    /**
     * True while the number field is editable; the edit icon, setNumberForOwner, the link span and
     * onBackPressed all branch on it.
     */
    boolean isOwnerNumberInEditEnabled = false;
    /**
     * Set from the saved owner number just before each purchase call.
     */
    String dialingNumber = null;
    private ImageView ivViewMore;
    private ImageView ivOwnerNumberEdit;
    private AppCompatEditText etOwnerNumber;


    private LinearLayout llStuffSubCategory;


    /**
     * Built in setupListeners and attached to the dual-SIM tip in bindDataToView, so
     * setupListeners must run first or a null span would be applied.
     */
    private ClickableSpan clickableSpanForPaymentCredit;

    /**
     * Bundle from onCreate, kept so initSharedTransitionActivity can pass it on; onNewIntent does
     * not replace it.
     */
    public Bundle savedInstance;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.savedInstance = savedInstance;
        // The no-title feature must be requested before setContentView, which Android enforces by
        // throwing otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_buy_widget_panel);
        addDimToBackground();
        // Order matters. readIntent fills buyStuff, which initViews needs for the toolbar colour.
        // setupListeners attaches the switch listener and builds the link span before
        // bindDataToView toggles the switch and uses the span. The transition is set up after
        // binding has fixed which special-offer views are visible.
        readIntent(getIntent());
        initViews();
        setupListeners();
        bindDataToView();
        initSharedTransitionActivity();
        setTheme();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the whole setup again for the new intent, so listeners are reattached and a fresh
        // link span replaces the old one; the saved bundle from onCreate is reused.
        addDimToBackground();
        readIntent(intent);
        initViews();
        setupListeners();
        bindDataToView();
        initSharedTransitionActivity();
        setTheme();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Called on every resume, so it repeats each time the panel comes back to the foreground.
        Operator.registerEventsForPurchase(this, true);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Treats the panel as centred on screen, with the gap on each side being half the spare
        // width or height. Example: a 1080-wide screen with a 900-wide panel gives x_offset 90. A
        // touch at x 50 or x 1000 then falls outside and closes the panel, while x 500 is passed
        // on.
        int x_offset = (ViewUtils.getScreenWidth(this) - rlBuyPanel.getWidth()) / 2;
        int y_offset = (ViewUtils.getScreenHeight(this) - rlBuyPanel.getHeight()) / 2;
        if (x < x_offset || x > ViewUtils.getScreenWidth(this) - x_offset || y < y_offset || y > ViewUtils.getScreenHeight(this) - y_offset) {
            onBackPressed();
            return true;
        }
        return super.onTouchEvent(event);
    }

    //region UI
    private void addDimToBackground() {
        // dimAmount runs from 0 to 1; FLAG_DIM_BEHIND makes the window manager darken what lies
        // under this window by that amount.
        getWindow().getAttributes().dimAmount = 0.35f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void bindDataToView() {
        tvStuffDescription.setText(buyStuff.getDescription());
        /**
         * set stuff price value
         */
        ValueAnimator animatorBuy = new ValueAnimator();
        // The price counts up from zero: eleven keyframes from 0 to 1 over one second, each frame
        // showing price times the current fraction.
        final long price = buyStuff.getPrice();
        animatorBuy.setObjectValues((float) 0, (float) 0.1, (float) 0.2, (float) 0.3, (float) 0.4, (float) 0.5, (float) 0.6, (float) 0.7, (float) 0.8, (float) 0.9, (float) 1);
        animatorBuy.setDuration(1000);
        animatorBuy.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: a price of 20000 at fraction 0.5 shows 10000, currency-formatted,
                // converted to Persian digits and followed by the money unit. The last frame, 1,
                // shows the full price.
                tvStuffPrice.setText(TextUtils.toPersianDigits(TextUtils.getCurrencyFormattedNumber((long) (price * (float) animation.getAnimatedValue()))) + " " + getString(R.string.payment_money_unit));
            }
        });
        animatorBuy.start();

        /**
         * set owner number
         */
        if (!PaymentCreditPreferences.getString("owner_number", "").isEmpty()) {
            ValueAnimator animatorOwnerNumber = new ValueAnimator();
            final long number;
            try {
                // Every display of the stored number prefixes a 0, here and in setNumberForOwner
                // and onBackPressed. The stored string is parsed as a long and counted up like the
                // price. Example: a stored 9121234567 ends on the text 09121234567.
                number = Long.valueOf(PaymentCreditPreferences.getString("owner_number", ""));
                animatorOwnerNumber.setObjectValues((float) 0, (float) 0.1, (float) 0.2, (float) 0.3, (float) 0.4, (float) 0.5, (float) 0.6, (float) 0.7, (float) 0.8, (float) 0.9, (float) 1);
                animatorOwnerNumber.setDuration(1000);
                animatorOwnerNumber.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        etOwnerNumber.setText("0" + (long) ((double) (float) animation.getAnimatedValue() * (double) number));
                    }
                });
                animatorOwnerNumber.start();
            } catch (Exception ignored) {
                // If the stored value does not parse as a long, or anything in the animator setup
                // throws, the raw string is shown with the 0 prefix and no animation.
                etOwnerNumber.setText("0" + PaymentCreditPreferences.getString("owner_number", ""));
            }
        }

        /**
         * check for special offer
         */
        if (buyStuff.isSpecial()) {
            // Special-offer icon and title are shown only for special items;
            // initSharedTransitionActivity adds them to the transition under the same condition.
            ivStuffSpecialOffer.setVisibility(View.VISIBLE);
            tvStuffSpecialOffer.setVisibility(View.VISIBLE);
        } else {
            ivStuffSpecialOffer.setVisibility(View.GONE);
            tvStuffSpecialOffer.setVisibility(View.GONE);
        }

        /**
         * bind values to view according to stuff category
         */
        if (buyStuff.getCategory().equals("credit")) {
            // Defaults to true when nothing is saved, so a first-time rightel or irancell buyer
            // starts on special credit.
            boolean savedCreditSpecial = PaymentCreditPreferences.getBoolean("owner_is_credit_special", true);
            llStuffSubCategory.setVisibility(View.GONE);
            // Operators other than these three leave the selector and its labels as they are.
            switch (buyStuff.getOperator()) {
                case "hamrahaval":
                    // hamrahaval has no special-credit choice, so the selector is hidden and the
                    // state is set here directly rather than through the switch listener.
                    llSelector.setVisibility(View.GONE);
                    scSelector.setChecked(false);
                    tvSelector.setText(R.string.payment_operator_normal_credit);
                    tvSelectorType.setText(R.string.payment_sim_type);
                    isCreditSpecial = false;
                    operatorType = "prepaid";
                    break;
                case "rightel":
                case "irancell":
                    // toggle once so the change listener always fires
                    scSelector.setChecked(!savedCreditSpecial);
                    // The listener then sets the labels, isCreditSpecial and operatorType, and
                    // writes the saved value straight back to owner_is_credit_special.
                    scSelector.setChecked(savedCreditSpecial);
                    break;
            }
        } else if (buyStuff.getCategory().equals("internet")) {
            // Internet packages show their sub-category title and hide the selector; the SIM type
            // comes from the sim_type preference, prepaid when unset.
            String s = SubCategory.parseCategory(buyStuff.getSubCategory()).getTitle();
            llStuffSubCategory.setVisibility(View.VISIBLE);
            llSelector.setVisibility(View.GONE);
            operatorType = PaymentCreditPreferences.getString("sim_type", "prepaid");
            isCreditSpecial = false;
            tvStuffSubCategory.setText(getString(R.string.payment_word_package) + " " + s);
        }

        // Marked on every bind, whether or not a number has been saved.
        PaymentCreditPreferences.setBoolean("is_owner_info_saved", true);

        String mystring = tvDualSimTip.getText().toString();
        SpannableString ss = new SpannableString(mystring);
        // Makes the credit-market word inside the tip tappable. Only its first occurrence is
        // spanned. The tip text must contain the word, since indexOf would otherwise give -1, an
        // out-of-range span start.
        ss.setSpan(clickableSpanForPaymentCredit, mystring.indexOf(getString(R.string.payment_word_credit_market)), mystring.indexOf(getString(R.string.payment_word_credit_market)) + getString(R.string.payment_word_credit_market).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDualSimTip.setText(ss);
        // LinkMovementMethod is what routes taps on the text to the span's onClick; without it the
        // span only draws.
        tvDualSimTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initSharedTransitionActivity() {
        // Builds one view/name pair per shared element; the special-offer pairs are added only
        // when those views are visible.
        List<Pair<View, String>> transitions = new ArrayList<>();
        transitions.add(new Pair<View, String>(rlBuyPanel, TRANSITION_ROOT_VIEW));
        if (buyStuff.isSpecial()) {
            transitions.add(new Pair<View, String>(ivStuffSpecialOffer, TRANSITION_SPECIAL_OFFER_ICON));
            transitions.add(new Pair<View, String>(tvStuffSpecialOffer, TRANSITION_SPECIAL_OFFER_TITLE));
        }
        transitions.add(new Pair<View, String>(bBuyStuff, TRANSITION_BUY_BUTTON));
        transitions.add(new Pair<View, String>(llOwnerNumberContainer, TRANSITION_OWN_NUMBER_EDIT_TEXT));
        transitions.add(new Pair<View, String>(rlToolbarPanel, TRANSITION_TOOLBAR_OF_PANEL));
        transitions.add(new Pair<View, String>(llSelector, TRANSITION_SELECTOR));
        transitions.add(new Pair<View, String>(ivViewMore, TRANSITION_VIEW_MORE));
        transitions.add(new Pair<View, String>(tvStuffPriceLabel, TRANSITION_STUFF_PRICE_LABEL));
        transitions.add(new Pair<View, String>(tvStuffPrice, TRANSITION_STUFF_PRICE));
        // The pairs, the saved bundle and 150 go to r4.ActivityTransitions.enterWithTransitions;
        // its result is kept for the exit in onBackPressed.
        this.exitTransition = r4.ActivityTransitions.enterWithTransitions(this, savedInstance, true, 150, transitions.toArray(new Pair[transitions.size()]));
    }

    private void initViews() {
        // The panel draws its own toolbar, so the action bar is hidden when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        tvStuffDescription = findViewById(R.id.tv_stuff_description);
        tvStuffSpecialOffer = findViewById(R.id.tv_special_offer);
        ivStuffSpecialOffer = findViewById(R.id.iv_special_offer);
        scSelector = findViewById(R.id.sc_selector);
        tvSelector = findViewById(R.id.tv_selector);
        tvSelectorType = findViewById(R.id.tv_selector_type);
        tvDualSimTip = findViewById(R.id.tv_dual_sim_tip);
        llSelector = findViewById(R.id.ll_operator_type);
        etOwnerNumber = findViewById(R.id.et_owner_number);
        ivOwnerNumberEdit = findViewById(R.id.iv_edit_owner_number);
        llOwnerNumberContainer = findViewById(R.id.ll_owner_number);
        bBuyStuff = findViewById(R.id.btn_buy_stuff);
        rlBuyPanel = findViewById(R.id.cv_buy_panel);
        rlToolbarPanel = findViewById(R.id.toolbar);
        tvStuffPriceLabel = findViewById(R.id.tv_stuff_price_label);
        tvStuffPrice = findViewById(R.id.tv_stuff_price);
        llStuffSubCategory = findViewById(R.id.ll_stuff_sub_category);
        tvStuffSubCategoryLabel = findViewById(R.id.tv_stuff_sub_category_label);
        tvStuffSubCategory = findViewById(R.id.tv_stuff_sub_category);
        tvOwnerNumberLabel = findViewById(R.id.tv_owner_number_label);
        ivViewMore = findViewById(R.id.iv_view_more);

        // Fonts come from PaymentCreditAPI.MainAppInfo; the number field and buy button use the
        // bold face.
        tvSelector.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvSelectorType.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffSpecialOffer.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffDescription.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvDualSimTip.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        etOwnerNumber.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
        bBuyStuff.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
        tvStuffPriceLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffPrice.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffSubCategoryLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffSubCategory.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvOwnerNumberLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);

        //region edit text state
        defaultEditTextBackground = etOwnerNumber.getBackground();
        // The field starts in normal mode: background removed, not focusable or clickable,
        // keyboard hidden, so the number reads like plain text until the edit icon is tapped.
        // setToolbarColor then runs last and reads buyStuff.
        etOwnerNumber.setBackgroundResource(0);
        setEditTextClickable(etOwnerNumber, false);
        SystemUtils.hideSoftInput(etOwnerNumber, getApplicationContext());
        //endregion

        setToolbarColor();

    }

    private void readIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // The item travels as marshalled parcel bytes under intent_stuff and is rebuilt with
            // Stuff.CREATOR. With no intent or no extras, both fields keep their previous values.
            byte[] ss = intent.getExtras().getByteArray("intent_stuff");
            this.buyStuff = ParcelableUtils.unMarshall(ss, Stuff.CREATOR);
            this.stuffOpenedFrom = intent.getExtras().getString("intent_purchases_stuffs_opened_from");
        }
    }

    private void setEditTextInEditMode() {
        // Clears the field for fresh input and swaps the icon to a tick that now means save. It
        // also restores the saved background, shows the dual-SIM tip and opens the keyboard.
        isOwnerNumberInEditEnabled = true;
        ivOwnerNumberEdit.setImageResource(R.drawable.ic_tick);
        etOwnerNumber.setBackgroundDrawable(defaultEditTextBackground);
        etOwnerNumber.setText("");
        etOwnerNumber.setHint(R.string.payment_your_number_only_hint);
        tvDualSimTip.setVisibility(View.VISIBLE);
        setEditTextClickable(etOwnerNumber, true);
        SystemUtils.showSoftInput(etOwnerNumber, BuyStuffWidgetActivity.this);
    }

    private void setEditTextInNormalMode() {
        // Reverse of edit mode, except the text is left alone; callers set the text they want
        // shown before or after calling this.
        isOwnerNumberInEditEnabled = false;
        ivOwnerNumberEdit.setImageResource(R.drawable.ic_edit);
        etOwnerNumber.setBackgroundResource(0);
        tvDualSimTip.setVisibility(View.GONE);
        setEditTextClickable(etOwnerNumber, false);
        SystemUtils.hideSoftInput(etOwnerNumber, BuyStuffWidgetActivity.this);
    }

    /**
     * Returns true when there is nothing to save (not in edit mode) or a valid number was saved.
     * It returns false, leaving the field in edit mode after a toast, when the input is empty or
     * not a mobile number. The buy button proceeds only on true.
     */
    private boolean setNumberForOwner() {
        if (isOwnerNumberInEditEnabled) {
            if (!etOwnerNumber.getText().toString().isEmpty()) {
                // The typed text is cleaned before the mobile-number check, and the cleaned form
                // is what gets stored.
                String number = PhoneNumberUtils.cleanPhoneNumber(etOwnerNumber.getText().toString());
                if (PhoneNumberUtils.isMobileNumber(number)) {
                    PaymentCreditPreferences.setString("owner_number", number);
                    etOwnerNumber.setText("0" + number);
                    Toast.makeText(getApplicationContext(), R.string.payment_your_number_added_successfully, Toast.LENGTH_LONG).show();
                    setEditTextInNormalMode();
                    return true;
                } else {
                    // setEditTextInEditMode clears the field, so the rejected input is captured
                    // first and put back afterwards for the user to correct.
                    String oldNumber = etOwnerNumber.getText().toString();
                    Toast.makeText(getApplicationContext(), R.string.payment_wrong_number_format, Toast.LENGTH_LONG).show();
                    setEditTextInEditMode();
                    etOwnerNumber.setText(oldNumber);
                    return false;
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.payment_empty_input_number, Toast.LENGTH_LONG).show();
                setEditTextInEditMode();
                return false;
            }
        } else return true;
    }


    private void setTheme() {
        // Status-bar colour and task description need API 21. Translucent status is cleared and
        // system-bar background drawing is enabled so setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemUtils.setTaskDescription(BuyStuffWidgetActivity.this, PaymentCreditAPI.MainAppInfo.themeColor, PaymentCreditAPI.MainAppInfo.hodhodDrawable);
            window.setStatusBarColor(PaymentCreditAPI.MainAppInfo.themeSecondaryColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // Light status-bar icons exist from API 23; when fontColor is 0 the light-status-bar
            // flag is set, otherwise all system UI flags are cleared.
            if (PaymentCreditAPI.MainAppInfo.fontColor == 0) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    private void setToolbarColor() {
        // Colours come from Operator.getStuffColor for this item's operator and category.
        StuffColor stuffColor = Operator.getStuffColor(getApplicationContext(), buyStuff.getOperator(), buyStuff.getCategory());
        // SRC_IN keeps the background's shape and alpha but paints it in the item colour.
        rlToolbarPanel.getBackground().setColorFilter(stuffColor.getStuffColor(), PorterDuff.Mode.SRC_IN);
        tvStuffDescription.setTextColor(stuffColor.getStuffTextColor());
        ivViewMore.setColorFilter(stuffColor.getStuffTextColor());
    }
    //endregion

    private void setupListeners() {
        // The edit icon toggles: in normal mode it opens edit mode, in edit mode it tries to save,
        // and a failed save stays in edit mode.
        ivOwnerNumberEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOwnerNumberInEditEnabled) {
                    setEditTextInEditMode();
                } else {
                    setNumberForOwner();
                }
            }
        });

        etOwnerNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down acts like tapping the tick; returning true consumes it so no
                // newline or further handling follows.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    ivOwnerNumberEdit.performClick();
                    return true;
                }
                return false;
            }
        });

        etOwnerNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards every touch to the container's click; returning false lets the field
                // still handle the touch itself.
                llOwnerNumberContainer.performClick();
                return false;
            }
        });

        bBuyStuff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase runs only after any pending edit is saved. The number passed is the
                // stored owner number, which is the empty string if none was ever saved.
                if (setNumberForOwner()) {
                    dialingNumber = PaymentCreditPreferences.getString("owner_number", "");
                    Operator.buyStuff(getApplicationContext(), buyStuff, dialingNumber, Operator.NUMBER_MODE_OWNER, stuffOpenedFrom);
                }
            }
        });

        scSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked means special credit for irancell and rightel credit, and prepaid for
                // irancell internet. Unchecked means normal credit or postpaid. Other category and
                // operator pairs change nothing here but the saved flag.
                if (isChecked) {
                    if (buyStuff.getCategory().equals("credit")) {
                        switch (buyStuff.getOperator()) {
                            case "irancell":
                                tvSelector.setText(R.string.payment_irancell_special_credit);
                                tvSelectorType.setText(getString(R.string.payment_credit_type) + ":");
                                isCreditSpecial = true;
                                operatorType = "prepaid";
                                break;
                            case "rightel":
                                tvSelector.setText(R.string.payment_rightel_special_credit);
                                tvSelectorType.setText(getString(R.string.payment_credit_type) + ":");
                                isCreditSpecial = true;
                                operatorType = "prepaid";
                                break;
                            case "hamrahaval":
                                isCreditSpecial = false;
                                break;
                        }
                    } else if (buyStuff.getCategory().equals("internet") && buyStuff.getOperator().equals("irancell")) {
                        operatorType = "prepaid";
                        tvSelector.setText(getString(R.string.payment_operator_type_prepaid));
                        tvSelectorType.setText(getString(R.string.payment_sim_type) + ":");
                        isCreditSpecial = false;
                    }
                } else {
                    if (buyStuff.getCategory().equals("credit")) {
                        switch (buyStuff.getOperator()) {
                            case "irancell":
                                tvSelector.setText(R.string.payment_operator_normal_credit);
                                tvSelectorType.setText(getString(R.string.payment_credit_type) + ":");
                                isCreditSpecial = false;
                                operatorType = "prepaid";
                                break;
                            case "rightel":
                                tvSelector.setText(R.string.payment_operator_normal_credit);
                                tvSelectorType.setText(getString(R.string.payment_credit_type) + ":");
                                isCreditSpecial = false;
                                operatorType = "prepaid";
                                break;
                            case "hamrahaval":
                                isCreditSpecial = false;
                                break;
                        }
                    } else if (buyStuff.getCategory().equals("internet") && buyStuff.getOperator().equals("irancell")) {
                        operatorType = "postpaid";
                        tvSelector.setText(getString(R.string.payment_operator_type_postpaid));
                        tvSelectorType.setText(getString(R.string.payment_sim_type) + ":");
                        isCreditSpecial = false;
                    }
                }
                // Written after every change, including the toggle pair in bindDataToView, so the
                // last choice is restored next time.
                PaymentCreditPreferences.setBoolean("owner_is_credit_special", isCreditSpecial);
            }
        });

        clickableSpanForPaymentCredit = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // In edit mode the first onBackPressed only leaves edit mode, so a second call is
                // needed to run the exit transition.
                if (isOwnerNumberInEditEnabled) {
                    onBackPressed();
                }
                onBackPressed();
                // The main purchase screen opens one second later, with a slide animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(BuyStuffWidgetActivity.this, MainBuyStuffActivity.class));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }, 1000);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Underlines the link text on top of the default link drawing.
                ds.setUnderlineText(true);
            }
        };

        llSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the selector row flips the switch, which fires the change
                // listener.
                scSelector.performClick();
            }
        });

        ivViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back discards the typed text, shows the saved number again (or nothing)
        // and leaves edit mode without closing.
        if (isOwnerNumberInEditEnabled) {
            if (PaymentCreditPreferences.getString("owner_number", "").isEmpty()) {
                etOwnerNumber.setText("");
            } else {
                etOwnerNumber.setText("0" + PaymentCreditPreferences.getString("owner_number", ""));
            }
            setEditTextInNormalMode();
        } else {
            // Otherwise the saved exit transition is handed to
            // r4.ActivityTransitions.exitWithTransitions with a runnable.
            // BuyStuffWidgetActivity.super is needed because this inside the anonymous Runnable
            // refers to the runnable. It also reaches the framework back handling rather than
            // re-entering this override.
            r4.ActivityTransitions.exitWithTransitions(this, exitTransition, true, new Runnable() {
                @Override
                public void run() {
                    BuyStuffWidgetActivity.super.onBackPressed();
                }
            });
        }
    }

    /**
     * Sets focusable-in-touch-mode, focusable and clickable together, so a disabled field takes
     * focus neither by touch nor by navigation.
     */
    public void setEditTextClickable(AppCompatEditText editText, boolean setClickable) {
        if (setClickable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.setClickable(true);
        } else {
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
            editText.setClickable(false);
        }
    }
}
