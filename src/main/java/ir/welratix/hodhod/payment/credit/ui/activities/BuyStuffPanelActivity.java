/*
 * Shows a purchase panel for one Stuff item that arrives in the launching Intent as a marshalled
 * byte array, with its description, a price that counts up from zero, and a choice between the
 * user's own saved number and another number. onCreate and onNewIntent run the same order: read
 * the intent, find the views, bind data, wire listeners, build the contact receiver, then set up
 * shared-element transitions and status-bar styling. The own number is edited in place, checked as
 * a mobile number and stored in PaymentCreditPreferences, and the buy button passes the chosen
 * number to Operator.buyStuff. A picked contact travels from onActivityResult through a
 * package-local broadcast to a receiver that fills the other-number field.
 */
package ir.welratix.hodhod.payment.credit.ui.activities;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.kogitune.activity_transition.ExitActivityTransition;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.utils.OperatorUtils;
import ir.welratix.hodhod.payment.credit.utils.ParcelableUtils;
import ir.welratix.hodhod.payment.credit.utils.PhoneNumberUtils;
import ir.welratix.hodhod.payment.credit.utils.SystemUtils;
import ir.welratix.hodhod.payment.credit.utils.TextUtils;
import ir.welratix.hodhod.payment.credit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyStuffPanelActivity extends AppCompatActivity {

    /**
     * Request code for the contact picker started from the contacts icon; onActivityResult only
     * handles results that carry this code.
     */
    public static final int GET_CONTACT_REQUEST_CODE = 1371;
    /**
     * Action of the in-app broadcast that carries a picked contact number from onActivityResult to
     * contactPickerBroadcastReceiver.
     */
    public static final String ACTION_GET_CONTACT_FROM_CONTACT_PICKER = "get_contact_from_contact_picker";
    public static final String EXTRAS_KEY_CONTACT_NUMBER = "key_contact_number";

    /**
     * Flags read in readIntent, where a missing extra means false for the special flag and true
     * for the type flag; both only shape the toolbar title.
     */
    public static final String EXTRAS_KEY_IS_CREDIT_SPECIAL = "key_is_credit_special";
    public static final String EXTRAS_KEY_IS_TYPE_ENABLED = "key_is_type_enabled";

    /**
     * Transition names paired with this panel's views in initSharedTransitionActivity.
     */
    public static final String TRANSITION_DESCRIPTION_LABEL = "transition_description_label";
    public static final String TRANSITION_ROOT_VIEW = "transition_root_view";
    public static final String TRANSITION_TOOLBAR_OF_PANEL = "transition_toolbar_of_panel";
    public static final String TRANSITION_BUY_BUTTON = "transition_buy_button";

    public static final String TRANSITION_INPUT_NUMBER_EDIT_TEXT = "transition_input_number_edit_text";
    public static final String TRANSITION_BUY_FOR_LABEL = "transition_buy_for_label";
    public static final String TRANSITION_OWN_NUMBER_EDIT_TEXT = "transition_own_number_edit_text";
    public static final String TRANSITION_SUB_CATEGORY_TEXT_VIEW = "transition_sub_category_text_view";
    public static final String TRANSITION_PRICE_TEXT_VIEW = "transition_price_text_view";
    public static final String TRANSITION_PRICE_LABEL = "transition_price_label";
    public static final String TRANSITION_SPECIAL_OFFER_ICON = "transition_special_offer_icon";
    public static final String TRANSITION_SPECIAL_OFFER_TITLE = "transition_special_offer_title";

    /**
     * Kept from onCreate and handed to enterWithTransitions; onNewIntent does not replace it.
     */
    public Bundle savedInstance;
    /**
     * Data to show on this panel
     */
    Stuff buyStuff;
    /**
     * Read from the intent extras and passed unchanged to Operator.buyStuff.
     */
    String stuffOpenedFrom;
    boolean isCreditSpecial;
    boolean isTypeEnabled;
    /**
     * View
     */
    private TextView tvStuffDescriptionLabel;
    private TextView tvStuffDescription;
    private TextView tvToolbarTitle;

    private TextView tvDualSimTip;
    private ImageView ivGetNumberFromContacts;

    private TextView tvStuffPriceLabel;
    private TextView tvStuffPrice;

    private TextView tvStuffBuyForLabel;
    private AppCompatRadioButton rbOwnerNumber;
    private AppCompatRadioButton rbInputNumber;
    private AppCompatEditText etOwnerNumber;
    private AppCompatEditText etInputNumber;
    private ImageView ivOwnerNumberEdit;
    private AppCompatButton bBuyStuff;

    LinearLayout llOwnerNumberContainer;
    /**
     * Original owner-field background, saved in initView before it is cleared and put back in edit
     * mode.
     */
    Drawable defaultEditTextBackground;
    /**
     * True while the own-number field is editable; it decides what the edit icon, the back key,
     * the other-number container and setNumberForOwner do.
     */
    boolean isOwnerNumberInEditEnabled = false;

    /**
     * Handle returned when the enter transition starts, needed later by onBackPressed to play the
     * exit.
     */
    ExitActivityTransition exitTransition;

    View vBuyPanel;
    RelativeLayout rlToolbarPanel;
    TextView tvStuffSpecialOffer;
    ImageView ivStuffSpecialOffer;


    RelativeLayout rlInputNumberContainer;


    /**
     * Which number the buy button uses; the two container click listeners switch it, and the panel
     * starts on the owner's number.
     */
    int numberMode = Operator.NUMBER_MODE_OWNER;
    String dialingNumber = null;
    private ClickableSpan clickableSpanForPaymentCredit;
    /**
     * Created in setupBroadCastReceivers, registered each time the contacts icon is tapped, and
     * unregistered once a valid mobile number arrives.
     */
    BroadcastReceiver contactPickerBroadcastReceiver;

    /**
     * Fills the views from buyStuff and preferences, so readIntent and initView must run first.
     */
    private void bindDataToView() {
        tvStuffDescription.setText(buyStuff.getDescription());

        ValueAnimator animator = new ValueAnimator();
        final long price = buyStuff.getPrice();
        // Eleven evenly spaced keyframes from 0 to 1 scale the price, so for a price of 50000 the
        // frame at 0.5 shows 25000, grouped, in Persian digits with the money unit, and the last
        // frame shows the full price.
        animator.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                float animatedValue = (float) updatedAnimation.getAnimatedValue();

                tvStuffPrice.setText(TextUtils.toPersianDigits(TextUtils.getCurrencyFormattedNumber((long) (price * animatedValue))) + " " + (getString(R.string.payment_money_unit)));
            }
        });
        animator.start();

        // No saved own number shows a placeholder message; otherwise the saved number counts up
        // the same way as the price.
        if (PaymentCreditPreferences.getString("owner_number", "").isEmpty()) {
            etOwnerNumber.setText(R.string.payment_empty_own_number_desc);
        } else {

            ValueAnimator animator2 = new ValueAnimator();
            try {
                final long number;
                // A stored value that is not numeric makes Long.valueOf throw, and the catch shows
                // the raw string without animation; parsing to long also drops any leading zeros
                // from what is shown.
                number = Long.valueOf(PaymentCreditPreferences.getString("owner_number", ""));

                animator2.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
                animator2.setDuration(1000);
                animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                        float animatedValue = (float) updatedAnimation.getAnimatedValue();

                        // Multiplying in double keeps a ten-digit number exact, which a float
                        // product would round; at the final frame the fraction is exactly 1, so
                        // the full number appears.
                        etOwnerNumber.setText(getString(R.string.payment_msg_myself_x, Long.toString((long) ((double) animatedValue * (double) number))));
                    }
                });
                animator2.start();
            } catch (Exception ex) {
                etOwnerNumber.setText(getString(R.string.payment_msg_myself_x, PaymentCreditPreferences.getString("owner_number", "")));


            }
        }


        tvToolbarTitle.setText(OperatorUtils.getStuffTitleName(getApplicationContext(), buyStuff.getOperator(), buyStuff.getCategory(), buyStuff.getSubCategory(), buyStuff.getType(), isCreditSpecial, isTypeEnabled));

        if (buyStuff.isSpecial()) {
            ivStuffSpecialOffer.setVisibility(View.VISIBLE);
            tvStuffSpecialOffer.setVisibility(View.VISIBLE);
        } else {
            ivStuffSpecialOffer.setVisibility(View.GONE);
            tvStuffSpecialOffer.setVisibility(View.GONE);
        }

        // Prefills the other-number field with the number saved by the last buy in that mode.
        if (!PaymentCreditPreferences.getString("second_number", "").isEmpty()) {
            etInputNumber.setText(PaymentCreditPreferences.getString("second_number", ""));
        }
        PaymentCreditPreferences.setBoolean("is_owner_info_saved", true);

    }

    /**
     * The two special-offer views join the transition only when the item is special, matching the
     * visibility bindDataToView gave them; every view here must already be found by initView.
     */
    private void initSharedTransitionActivity() {
        List<Pair<View, String>> pairs = new ArrayList<>();
        pairs.add(Pair.create((View) vBuyPanel, TRANSITION_ROOT_VIEW));

        pairs.add(Pair.create((View) rlToolbarPanel, TRANSITION_TOOLBAR_OF_PANEL));
        pairs.add(Pair.create((View) bBuyStuff, TRANSITION_BUY_BUTTON));

        pairs.add(Pair.create((View) tvStuffDescriptionLabel, TRANSITION_DESCRIPTION_LABEL));
        if (buyStuff.isSpecial()) {
            pairs.add(Pair.create((View) ivStuffSpecialOffer, TRANSITION_SPECIAL_OFFER_ICON));
            pairs.add(Pair.create((View) tvStuffSpecialOffer, TRANSITION_SPECIAL_OFFER_TITLE));
        }
        pairs.add(Pair.create((View) tvStuffPriceLabel, TRANSITION_PRICE_LABEL));
        pairs.add(Pair.create((View) tvStuffBuyForLabel, TRANSITION_BUY_FOR_LABEL));
        pairs.add(Pair.create((View) llOwnerNumberContainer, TRANSITION_OWN_NUMBER_EDIT_TEXT));
        pairs.add(Pair.create((View) rlInputNumberContainer, TRANSITION_INPUT_NUMBER_EDIT_TEXT));


        pairs.add(Pair.create((View) tvStuffDescription, TRANSITION_SUB_CATEGORY_TEXT_VIEW));
        pairs.add(Pair.create((View) tvStuffPrice, TRANSITION_PRICE_TEXT_VIEW));

        // The returned handle is kept so onBackPressed can run the matching exit.
        exitTransition = r4.ActivityTransitions.enterWithTransitions(BuyStuffPanelActivity.this, savedInstance, true, pairs.toArray(new Pair[pairs.size()]));
    }

    /**
     * Finds the views, applies the host app's fonts, and starts both number fields as
     * non-focusable.
     */
    private void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        tvStuffDescriptionLabel = (TextView) findViewById(R.id.tv_stuff_description_label);
        tvStuffDescription = (TextView) findViewById(R.id.tv_stuff_description);
        tvStuffSpecialOffer = (TextView) findViewById(R.id.tv_special_offer);

        ivStuffSpecialOffer = (ImageView) findViewById(R.id.iv_special_offer);

        tvStuffPriceLabel = (TextView) findViewById(R.id.tv_stuff_price_label);
        tvStuffPrice = (TextView) findViewById(R.id.tv_stuff_price);

        tvStuffBuyForLabel = (TextView) findViewById(R.id.tv_stuff_buy_for_label);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvDualSimTip = (TextView) findViewById(R.id.tv_dual_sim_tip);


        rbOwnerNumber = (AppCompatRadioButton) findViewById(R.id.rb_owner_number);
        etOwnerNumber = (AppCompatEditText) findViewById(R.id.et_owner_number);
        ivOwnerNumberEdit = (ImageView) findViewById(R.id.iv_edit_owner_number);
        llOwnerNumberContainer = (LinearLayout) findViewById(R.id.ll_owner_number);

        rbInputNumber = (AppCompatRadioButton) findViewById(R.id.rb_input_number);
        etInputNumber = (AppCompatEditText) findViewById(R.id.et_input_number);
        rlInputNumberContainer = (RelativeLayout) findViewById(R.id.rl_input_number);


        bBuyStuff = (AppCompatButton) findViewById(R.id.btn_buy_stuff);
        ivGetNumberFromContacts = (ImageView) findViewById(R.id.iv_get_number_from_contacts);

        vBuyPanel = findViewById(R.id.cv_buy_panel);
        rlToolbarPanel = (RelativeLayout) findViewById(R.id.toolbar);

        tvStuffDescriptionLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffSpecialOffer.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffDescription.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffPriceLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvToolbarTitle.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);

        tvStuffPrice.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffBuyForLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvDualSimTip.setTypeface(PaymentCreditAPI.MainAppInfo.font);

        etOwnerNumber.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
        etInputNumber.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
        bBuyStuff.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);


        // Keeps the styled background, then clears it so the own number reads as plain text until
        // edit mode puts it back.
        defaultEditTextBackground = etOwnerNumber.getBackground();
        etOwnerNumber.setBackgroundResource(0);
        // The other-number field stays unfocusable while the soft keyboard is hidden and only
        // becomes focusable 100 ms later, on the thread that created the Handler.
        setEditTextClickable(etOwnerNumber, false);
        setEditTextClickable(etInputNumber, false);


        SystemUtils.hideSoftInput(etInputNumber, getApplicationContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setEditTextClickable(etInputNumber, true);


            }
        }, 100);

    }

    /**
     * Does nothing for a null intent or one without extras, so earlier values stay; the item is
     * rebuilt from the "intent_stuff" byte array with Stuff.CREATOR.
     */
    private void readIntent(Intent data) {
        if (data != null && data.getExtras() != null) {
            buyStuff = ParcelableUtils.unMarshall(data.getExtras().getByteArray("intent_stuff"), Stuff.CREATOR);
            isCreditSpecial = data.getBooleanExtra(EXTRAS_KEY_IS_CREDIT_SPECIAL, false);

            isTypeEnabled = data.getBooleanExtra(EXTRAS_KEY_IS_TYPE_ENABLED, true);

            stuffOpenedFrom = data.getExtras().getString("intent_purchases_stuffs_opened_from");
        }
    }

    /**
     * Turns the own-number field into an empty input with a hint and a tick icon, shows the
     * dual-SIM tip, and locks the other-number field while the keyboard moves to the own field.
     */
    private void setEditTextInEditMode() {
        isOwnerNumberInEditEnabled = true;
        ivOwnerNumberEdit.setImageResource(R.drawable.ic_tick);
        etOwnerNumber.setBackgroundDrawable(defaultEditTextBackground);
        etOwnerNumber.setText("");
        etOwnerNumber.setHint(R.string.payment_your_number_hint);
        tvDualSimTip.setVisibility(View.VISIBLE);


        setEditTextClickable(etOwnerNumber, true);
        setEditTextClickable(etInputNumber, false);
        SystemUtils.hideSoftInput(etInputNumber, this);
        SystemUtils.showSoftInput(etOwnerNumber, this);
    }

    /**
     * Reverses edit mode but leaves the field text alone; callers set the text they want shown.
     */
    private void setEditTextInNormalMode() {
        isOwnerNumberInEditEnabled = false;
        ivOwnerNumberEdit.setImageResource(R.drawable.ic_edit);
        etOwnerNumber.setBackgroundResource(0);
        etOwnerNumber.setHint("");
        tvDualSimTip.setVisibility(View.GONE);


        setEditTextClickable(etOwnerNumber, false);
        setEditTextClickable(etInputNumber, true);
        SystemUtils.hideSoftInput(etOwnerNumber, this);
    }

    /**
     * Returns true when not editing, since nothing needs committing, or when the typed number
     * passes the mobile check and is saved; otherwise it shows a toast, stays in edit mode and
     * returns false.
     */
    private boolean setNumberForOwner() {
        if (isOwnerNumberInEditEnabled) {
            if (!etOwnerNumber.getText().toString().isEmpty()) {
                String cleanPhoneNumber = PhoneNumberUtils.cleanPhoneNumber(etOwnerNumber.getText().toString());
                if (PhoneNumberUtils.isMobileNumber(cleanPhoneNumber)) {
                    PaymentCreditPreferences.setString("owner_number", cleanPhoneNumber);
                    // The cleaned number is shown after a "0", inside the own-number label.
                    etOwnerNumber.setText(getString(R.string.payment_my_own) + " (0" + cleanPhoneNumber + ")");
                    Toast.makeText(getApplicationContext(), R.string.payment_your_number_added_successfully, Toast.LENGTH_LONG).show();
                    setEditTextInNormalMode();
                    return true;
                } else {
                    // Edit mode clears the field, so the rejected text is held here and written
                    // back for the user to correct.
                    String temp = etOwnerNumber.getText().toString();
                    Toast.makeText(getApplicationContext(), R.string.payment_wrong_number_format, Toast.LENGTH_LONG).show();
                    setEditTextInEditMode();
                    etOwnerNumber.setText(temp);
                    return false;
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.payment_empty_input_number, Toast.LENGTH_LONG).show();
                setEditTextInEditMode();
                return false;
            }

        } else {
            return true;
        }
    }

    /**
     * From Lollipop on, the host colors go to the status bar and task description; from
     * Marshmallow on, dark status-bar icons are used when the host font color is 0.
     */
    private void setTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemUtils.setTaskDescription(this, PaymentCreditAPI.MainAppInfo.themeColor, PaymentCreditAPI.MainAppInfo.hodhodDrawable);
            window.setStatusBarColor(PaymentCreditAPI.MainAppInfo.themeSecondaryColor);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (PaymentCreditAPI.MainAppInfo.fontColor == 0) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }

    }

    /**
     * Wires all clicks and touches, and makes the word "here" in the dual-SIM tip tappable.
     */
    private void setupListeners() {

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
        // Enter in the own-number field acts like tapping the edit/tick icon; only ACTION_DOWN is
        // handled, so one press commits once.
        etOwnerNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        ivOwnerNumberEdit.performClick();
                        return true;
                    }
                }
                return false;
            }
        });
        bBuyStuff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In other-number mode, the number is stored with a leading zero when it passes
                // the mobile check and cleared when it fails, and buyStuff is called either way.
                if (numberMode == Operator.NUMBER_MODE_INPUT_NUMBER) {
                    dialingNumber = PhoneNumberUtils.cleanPhoneNumber(etInputNumber.getText().toString());
                    if (PhoneNumberUtils.isMobileNumber(dialingNumber)) {
                        PaymentCreditPreferences.setString("second_number", PhoneNumberUtils.addZeroToFirstOfNumber(dialingNumber));
                    } else {
                        PaymentCreditPreferences.setString("second_number", "");
                    }

                    Operator.buyStuff(BuyStuffPanelActivity.this, buyStuff, dialingNumber, numberMode, stuffOpenedFrom);
                } else if (numberMode == Operator.NUMBER_MODE_OWNER) {
                    // In own-number mode, buying waits for a successful commit, and the number is
                    // read back from preferences, which may be empty if none was ever saved.
                    if (setNumberForOwner()) {
                        dialingNumber = PaymentCreditPreferences.getString("owner_number", "");
                        Operator.buyStuff(BuyStuffPanelActivity.this, buyStuff, dialingNumber, numberMode, stuffOpenedFrom);
                    }
                }
            }
        });
        llOwnerNumberContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOwnerNumber.setChecked(true);
                rbInputNumber.setChecked(false);
                SystemUtils.hideSoftInput(etInputNumber, BuyStuffPanelActivity.this);
                numberMode = Operator.NUMBER_MODE_OWNER;
            }
        });
        rlInputNumberContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while the own number is being edited, so the mode cannot switch with an
                // uncommitted entry.
                if (!isOwnerNumberInEditEnabled) {
                    rbOwnerNumber.setChecked(false);
                    rbInputNumber.setChecked(true);
                    SystemUtils.showSoftInput(etInputNumber, BuyStuffPanelActivity.this);
                    numberMode = Operator.NUMBER_MODE_INPUT_NUMBER;
                }
            }
        });

        ivGetNumberFromContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers the receiver as not exported, then opens the system picker limited to
                // phone-number entries.
                ContextCompat.registerReceiver(BuyStuffPanelActivity.this, contactPickerBroadcastReceiver, new IntentFilter(ACTION_GET_CONTACT_FROM_CONTACT_PICKER), ContextCompat.RECEIVER_NOT_EXPORTED);
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, GET_CONTACT_REQUEST_CODE);
            }
        });

        // Touching either field performs its container's click so the matching radio button and
        // mode follow; returning false still lets the field handle the touch.
        etInputNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlInputNumberContainer.performClick();
                return false;
            }
        });
        etOwnerNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                llOwnerNumberContainer.performClick();
                return false;
            }
        });

        // Tapping "here" in the tip first leaves edit mode through onBackPressed if needed, which
        // restores the label, so the following container click is no longer blocked and switches
        // to the other number.
        clickableSpanForPaymentCredit = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isOwnerNumberInEditEnabled) {
                    BuyStuffPanelActivity.this.onBackPressed();
                }
                rlInputNumberContainer.performClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                ds.setUnderlineText(true);

            }
        };

        String dualSimTipText = tvDualSimTip.getText().toString();
        SpannableString spannableString = new SpannableString(dualSimTipText);
        // The span covers the first occurrence of the "here" string, from its indexOf position to
        // that position plus its length.
        spannableString.setSpan(clickableSpanForPaymentCredit, dualSimTipText.indexOf(getString(R.string.payment_word_here)), dualSimTipText.indexOf(getString(R.string.payment_word_here)) + getString(R.string.payment_word_here).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDualSimTip.setText(spannableString);
        // LinkMovementMethod lets the ClickableSpan receive taps, and a transparent highlight
        // hides the pressed background.
        tvDualSimTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvDualSimTip.setHighlightColor(Color.TRANSPARENT);


    }

    /**
     * Only the number column is queried, so column 0 of each row is the phone number.
     */
    private static final String[] phoneProjection = new String[]{
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    /**
     * Reads every non-empty number of the picked contact and broadcasts each one, limited to this
     * app's package.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case GET_CONTACT_REQUEST_CODE:
                if (Activity.RESULT_OK != resultCode) {
                    return;
                }
                Uri contactUri = data.getData();
                if (contactUri == null) {
                    return;
                }

                Cursor cursor = getContentResolver().query(contactUri, phoneProjection, null, null, null);
                if (cursor == null) {
                    return;
                }
                try {
                    while (cursor.moveToNext()) {
                        String contactNumber = cursor.getString(0);
                        if (contactNumber != null && !contactNumber.isEmpty()) {
                            Intent broadCastIntent = new Intent(ACTION_GET_CONTACT_FROM_CONTACT_PICKER);
                            broadCastIntent.setPackage(getPackageName());
                            broadCastIntent.putExtra(EXTRAS_KEY_CONTACT_NUMBER, contactNumber);
                            sendBroadcast(broadCastIntent);
                        }
                    }
                } finally {
                    cursor.close();
                }

                break;
        }

    }

    /**
     * Back first leaves own-number edit mode and restores the label; only in normal mode does it
     * play the exit transition and then finish through the superclass.
     */
    @Override
    public void onBackPressed() {
        if (isOwnerNumberInEditEnabled) {

            if (PaymentCreditPreferences.getString("owner_number", "").isEmpty()) {
                etOwnerNumber.setText(R.string.payment_empty_own_number_desc);
            } else {
                // Unlike bindDataToView, this shows the stored string directly, without parsing or
                // animation.
                etOwnerNumber.setText(getString(R.string.payment_msg_myself_x, PaymentCreditPreferences.getString("owner_number", "")));
            }
            setEditTextInNormalMode();
        } else {
            r4.ActivityTransitions.exitWithTransitions(BuyStuffPanelActivity.this, exitTransition, true, new Runnable() {
                @Override
                public void run() {
                    BuyStuffPanelActivity.super.onBackPressed();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedInstance = savedInstanceState;
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_buy_stuff_panel);
        // readIntent runs first because every later step reads buyStuff.
        readIntent(getIntent());
        initView();
        bindDataToView();
        setupListeners();

        setupBroadCastReceivers();

        initSharedTransitionActivity();
        setTheme();

    }

    /**
     * Runs the full setup again with the new intent against the same views, replacing the
     * listeners and the receiver object.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        readIntent(intent);
        initView();
        bindDataToView();
        setupListeners();

        setupBroadCastReceivers();

        initSharedTransitionActivity();

        setTheme();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers purchase events with Operator on every resume.
        Operator.registerEventsForPurchase(this, true);

    }


    /**
     * The panel is treated as centered, so equal margins on each side mark its bounds; for a
     * 1080-wide screen and a 900-wide panel, marginX is 90, and a touch left of 90 or right of 990
     * acts like back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // a touch outside the centered panel closes it
        int marginX = (ViewUtils.getScreenWidth(BuyStuffPanelActivity.this) - vBuyPanel.getWidth()) / 2;
        int marginY = (ViewUtils.getScreenHeight(BuyStuffPanelActivity.this) - vBuyPanel.getHeight()) / 2;
        if (x < marginX || x > ViewUtils.getScreenWidth(BuyStuffPanelActivity.this) - marginX ||
                y < marginY || y > ViewUtils.getScreenHeight(BuyStuffPanelActivity.this) - marginY) {
            onBackPressed();
            return true;

        }
        return super.onTouchEvent(event);
    }


    /**
     * Focusable-in-touch-mode, focusable and clickable always change together, so a locked field
     * cannot take focus or open the keyboard.
     */
    public void setEditTextClickable(AppCompatEditText editText, boolean b) {
        if (b) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.setClickable(true);
        } else {
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
            editText.setClickable(false);
        }
    }

    /**
     * A valid number is shown with a leading zero, selects other-number mode through the container
     * click, and unregisters the receiver; an invalid one leaves it registered.
     */
    private void setupBroadCastReceivers() {
        contactPickerBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ACTION_GET_CONTACT_FROM_CONTACT_PICKER)) {
                    if (intent.getExtras() != null) {
                        String cleanPhone = PhoneNumberUtils.cleanPhoneNumber(intent.getExtras().getString(EXTRAS_KEY_CONTACT_NUMBER));
                        if (PhoneNumberUtils.isMobileNumber(cleanPhone)) {
                            etInputNumber.setText("0" + cleanPhone);
                            rlInputNumberContainer.performClick();

                            unregisterReceiver(contactPickerBroadcastReceiver);

                        }
                    }
                }
            }
        };

    }
}
