/*
 * Settings screen that loads four stored values from PaymentCreditPreferences: SIM type, credit
 * type, owner number and whether the widget is enabled. It shows them on two switches, an edit
 * field and a checkbox, and writes each change back to the preferences as soon as a control
 * changes. onCreate finds the views, reads the stored values and attaches the listeners before
 * bindDataToView sets each control, so the listeners fill in the labels for the stored state. Each
 * control listener counts its calls so that change toasts skip the binding calls. The owner number
 * field switches between a read-only display and an edit mode tracked by
 * isOwnerNumberInEditEnabled, and back press leaves edit mode before it closes the screen.
 */
package ir.welratix.hodhod.payment.credit.ui.activities;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.statics.IntentStatics;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.ui.dialogs.MaterialMessageDialog;
import ir.welratix.hodhod.payment.credit.utils.PhoneNumberUtils;
import ir.welratix.hodhod.payment.credit.utils.SystemUtils;

public class PaymentCreditSettingActivity extends AppCompatActivity {

    // Views
    private RelativeLayout rlToolbar;
    private AppCompatCheckBox cbEnableWidget;
    private AppCompatEditText etOwnerNumber;
    private SwitchCompat scCreditType, scSimType;
    private TextView tvToolbarTitle, tvEnableWidget, tvEnableWidgetLabel, tvOwnerNumberLabel, tvCreditType, tvCreditTypeLabel,
            tvSimType, tvSimTypeLabel, tvDualSimTip;
    private ImageView ivBack, ivEditOwnerNumber, ivToolbalBack;
    private LinearLayout llEnableWidget, llOwnerNumber, llCreditType, llSimType;

    // Simple and useful parameters
    int toolbarColor;
    /**
     * Original background of the number field, captured in initViews before it is removed. Edit
     * mode puts it back, and normal mode shows the number with no background.
     */
    Drawable defaultEditTextBackground;
    int toolbarFontColor;
    /**
     * Mirrors the "owner_is_credit_special" preference and the checked state of the credit type
     * switch.
     */
    boolean isSpecial;
    boolean isWidgetEnabled;
    // True while bindDataToView sets the widget checkbox from the stored value.
    boolean isBindingWidget = false;
    /**
     * True while the number field is open for typing. The edit icon and back press branch on it,
     * and the two mode methods set it.
     */
    boolean isOwnerNumberInEditEnabled = false;
    /**
     * Holds "prepaid" or "postpaid" once the SIM type listener has run; it starts from the
     * "sim_type" preference.
     */
    String simType;
    String ownerNumber;

    // /*** OnCreate method ***/ \\
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_credit_setting);

        // Initialize views
        initViews();

        // Read intents
        readIntents();

        // Fill fields and data
        fillData();

        // Initialize listeners
        initListeners();

        // Bind data to view
        bindDataToView();

        // Set theme and its related
        setTheme();

        // Set up swipe back feature
        setupSwipeBack();
    }
    // /*** End of onCreate method ***/ \\

    // fill fields from stored preferences
    private void fillData() {
        // Defaults apply when nothing is stored yet: a prepaid SIM, special credit, an empty owner
        // number and an enabled widget.
        simType = PaymentCreditPreferences.getString("sim_type", "prepaid");
        isSpecial = PaymentCreditPreferences.getBoolean("owner_is_credit_special", true);
        ownerNumber = PaymentCreditPreferences.getString("owner_number", "");
        isWidgetEnabled = PaymentCreditPreferences.getBoolean("is_widget_enabled", true);
    }

    // initialize listeners
    private void initListeners() {
        // Toolbar back button
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same exit animation as the normal path of onBackPressed;
                // overridePendingTransition is called right after finish so it applies to this
                // exit.
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

        // Listener for sim type
        scSimType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Counts calls for this listener only. bindDataToView can fire it up to twice, because
            // setChecked notifies only on an actual change, so the toast below appears only from
            // the third call onward.
            int numberTriggered = 0;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Change flag
                if (isChecked) {
                    // Checked means prepaid and unchecked means postpaid. The preference is
                    // rewritten on every call, including the binding calls.
                    simType = "prepaid";
                    tvSimType.setText(R.string.payment_operator_type_prepaid);
                } else {
                    simType = "postpaid";
                    tvSimType.setText(R.string.payment_operator_type_postpaid);
                }
                // Save to preference
                PaymentCreditPreferences.setString("sim_type", simType);

                // inform the user about simtype change
                if (numberTriggered > 1) {
                    Toast.makeText(getApplicationContext(), R.string.payment_message_sim_type_changed_successfully, Toast.LENGTH_LONG).show();
                }
                numberTriggered++;
            }
        });

        // Listener for credit type
        scCreditType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Keeps its own counter with the same rule as the SIM type listener: toasts appear
            // only from the third call, past the binding toggles.
            int numberTriggered = 0;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSpecial = isChecked;
                if (isChecked) {
                    tvCreditType.setText(R.string.payment_irancell_special_credit);
                    if (numberTriggered > 1) {
                        Toast.makeText(getApplicationContext(), R.string.payment_message_credits_set_to_special_by_default,
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    tvCreditType.setText(R.string.payment_operator_normal_credit);
                    if (numberTriggered > 1) {
                        Toast.makeText(getApplicationContext(), R.string.payment_message_credits_set_to_normal_by_default, Toast.LENGTH_LONG)
                                .show();
                    }
                }
                // Written on every call, binding included, after the label and toast have been
                // chosen.
                PaymentCreditPreferences.setBoolean("owner_is_credit_special", isChecked);
                numberTriggered++;
            }
        });

        // listener for enable or disable widget
        cbEnableWidget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Counts calls for the "added" toast, with the same third-call rule as the other
            // listeners.
            int numberTriggered = 0;
            // Set to false just before the code re-checks the box itself after a declined or
            // closed confirmation, so that re-check shows no "added" toast. Each checked call sets
            // it back to true.
            boolean isMessageEnabled = true;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recorded even while the confirmation dialog is open; a declined dialog re-checks
                // the box, which sets the flag back to true.
                isWidgetEnabled = isChecked;
                if (!isChecked) {
                    // When the user unchecks the box, disabling goes through the confirmation
                    // dialog, and the stored flag stays true until Yes is pressed. During binding
                    // the dialog is skipped.
                    if (!isBindingWidget) {
                        MaterialMessageDialog materialMessageDialog = new MaterialMessageDialog.Builder()
                                .setContext(PaymentCreditSettingActivity.this)
                                .setTypeface(PaymentCreditAPI.MainAppInfo.font)
                                .setMessage(R.string.payment_message_are_you_sure_to_disable_widget)
                                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Yes: stores the widget as disabled. Because false is
                                        // written here, the dismiss listener below leaves the box
                                        // unchecked.
                                        tvEnableWidget.setText(R.string.payment_disabled);
                                        isMessageEnabled = true;
                                        Toast.makeText(getApplicationContext(), R.string.payment_message_credit_widget_removed_from_operator_message,
                                                Toast.LENGTH_LONG).show();
                                        PaymentCreditPreferences.setBoolean("is_widget_enabled", false);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No: re-checks the box. This re-enters the listener on
                                        // the checked branch, which restores the enabled label and
                                        // stores true without the "added" toast.
                                        dialog.dismiss();
                                        isMessageEnabled = false;
                                        cbEnableWidget.setChecked(true);
                                    }
                                })
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // if widget is enabled then change
                                        if (PaymentCreditPreferences.getBoolean("is_widget_enabled", true)) {
                                            isMessageEnabled = false;
                                            cbEnableWidget.setChecked(true);
                                        }
                                    }
                                })
                                .setPositiveTitle(R.string.payment_yes)
                                .setNegativeTitle(R.string.payment_no)
                                .build();
                        materialMessageDialog.show();
                    }

                    // The label shows disabled at once, both during binding and while the dialog
                    // waits; the re-check paths set it back.
                    tvEnableWidget.setText(R.string.payment_disabled);
                } else {
                    tvEnableWidget.setText(R.string.payment_enabled);
                    // Shown only for a check after the binding calls, and not when the code
                    // re-checks the box itself.
                    if ((isMessageEnabled && (numberTriggered > 1))) {
                        Toast.makeText(getApplicationContext(), R.string.payment_message_credit_widget_added_to_operator_message, Toast.LENGTH_LONG)
                                .show();
                    }
                    // Enabling needs no confirmation, so it is stored straight away.
                    PaymentCreditPreferences.setBoolean("is_widget_enabled", true);
                    isMessageEnabled = true;
                }
                numberTriggered++;
            }
        });

        // Edit owner number
        ivEditOwnerNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If edit mode is not enable.
                if (!isOwnerNumberInEditEnabled) {
                    // just change it to edit mode
                    setEditTextInEditMode();
                } else {
                    // If current edit mode enabled it mean that editor text is open.
                    // now get user input and validate it.
                    if (!etOwnerNumber.getText().toString().isEmpty()) {
                        // Input is cleaned before it is checked. Only the cleaned form is stored,
                        // and it is displayed with a "0" in front, as in bindDataToView and
                        // onBackPressed.
                        String phoneNumber = PhoneNumberUtils.cleanPhoneNumber(etOwnerNumber.getText().toString());
                        // If given number is correct mobile number then update it and inform the user
                        if (PhoneNumberUtils.isMobileNumber(phoneNumber)) {
                            PaymentCreditPreferences.setString("owner_number", phoneNumber);
                            etOwnerNumber.setText("0" + phoneNumber);
                            Toast.makeText(getApplicationContext(), R.string.payment_your_number_added_successfully, Toast.LENGTH_LONG).show();
                            setEditTextInNormalMode();
                        } else {
                            // Keeps the rejected text because setEditTextInEditMode clears the
                            // field; it is saved first and put back afterwards so the user can
                            // correct it.
                            String previousNumber = etOwnerNumber.getText().toString();
                            Toast.makeText(getApplicationContext(), R.string.payment_wrong_number_format, Toast.LENGTH_LONG).show();

                            setEditTextInEditMode();
                            etOwnerNumber.setText(previousNumber);
                        }
                    } else {
                        // Empty input stores nothing, and the field stays in edit mode.
                        Toast.makeText(getApplicationContext(), R.string.payment_empty_input_number, Toast.LENGTH_LONG).show();
                        setEditTextInEditMode();
                    }
                }
            }
        });

        // set key listener on edit text. we want get enter key action on EditText field
        etOwnerNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter submits, so one key press submits once. Returning
                // true consumes it so the field does not handle it too; other keys return false
                // and reach the field as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    ivEditOwnerNumber.performClick();
                    return true;
                }
                return false;
            }
        });

        // click on owner number edit text
        etOwnerNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the field acts as a tap on the edit icon: in normal mode it opens edit
                // mode, and in edit mode it submits.
                ivEditOwnerNumber.performClick();
            }
        });

        // Set click listener on linear layouts so when click on them perform corresponding operation
        llCreditType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whole rows forward clicks here and below. performClick toggles the control and
                // fires its listener above, with the same toasts and dialog as a direct tap.
                scCreditType.performClick();
            }
        });

        llEnableWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbEnableWidget.performClick();
            }
        });

        llSimType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scSimType.performClick();
            }
        });

    }

    // initialize all views
    private void initViews() {
        // The listeners and bindDataToView use these fields, so this method must run before them.
        rlToolbar = findViewById(R.id.rl_toolbar);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ivBack = findViewById(R.id.iv_t_back);

        // ll_enablewidget
        llEnableWidget = findViewById(R.id.ll_enable_widget);
        cbEnableWidget = findViewById(R.id.cb_enable_widget);
        tvEnableWidget = findViewById(R.id.tv_enable_widget);
        tvEnableWidgetLabel = findViewById(R.id.tv_enable_widget_label);

        // ll_owner_number
        llOwnerNumber = findViewById(R.id.ll_owner_number);
        ivEditOwnerNumber = findViewById(R.id.iv_edit_owner_number);
        etOwnerNumber = findViewById(R.id.et_owner_number);
        tvOwnerNumberLabel = findViewById(R.id.tv_owner_number_label);

        // ll_sim_type
        llSimType = findViewById(R.id.ll_sim_type);
        scSimType = findViewById(R.id.sc_sim_type);
        tvSimType = findViewById(R.id.tv_sim_type);
        tvSimTypeLabel = findViewById(R.id.tv_sim_type_label);
        // ll_credit_type
        llCreditType = findViewById(R.id.ll_credit_type);
        scCreditType = findViewById(R.id.sc_credit_type);
        tvCreditType = findViewById(R.id.tv_credit_type);
        tvCreditTypeLabel = findViewById(R.id.tv_credit_type_label);
        ivBack = findViewById(R.id.iv_t_back);

        // Other views
        tvDualSimTip = findViewById(R.id.tv_dual_sim_tip);
        // Starts the field in normal mode: the original background is kept for edit mode and then
        // removed, and the field is made non-focusable with the keyboard hidden, so the number
        // reads as plain text.
        defaultEditTextBackground = etOwnerNumber.getBackground();
        etOwnerNumber.setBackgroundResource(0);
        setEditTextClickable(etOwnerNumber, false);
        SystemUtils.hideSoftInput(etOwnerNumber, getApplicationContext());

        // Set font on views
        tvToolbarTitle.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvEnableWidget.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvEnableWidgetLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvOwnerNumberLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvSimType.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvSimTypeLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvCreditType.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvCreditTypeLabel.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        etOwnerNumber.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvDualSimTip.setTypeface(PaymentCreditAPI.MainAppInfo.font);
    }

    // reade intent extras
    private void readIntents() {
        // Toolbar colors come from the launching intent's extras when there are any; getInt
        // returns 0 for a key that is absent. With no extras, the primary color and white are
        // used.
        if (getIntent() != null && getIntent().getExtras() != null) {
            toolbarColor = getIntent().getExtras().getInt(IntentStatics.EXTRAS_TOOLBAR_COLOR);
            toolbarFontColor = getIntent().getExtras().getInt(IntentStatics.EXTRAS_TOOLBAR_FONT_COLOR);
        } else {
            toolbarColor = getResources().getColor(R.color.colorPrimary);
            toolbarFontColor = Color.WHITE;
        }
    }

    // make edit text to edit mode so users can update their phone number in it
    private void setEditTextInEditMode() {
        // Opening edit mode always empties the field and shows the hint, the dual SIM tip and the
        // keyboard. Callers that want to keep text must set it again afterwards. The icon turns
        // into a tick, and the next icon click submits.
        isOwnerNumberInEditEnabled = true;
        ivEditOwnerNumber.setImageResource(R.drawable.ic_tick);
        etOwnerNumber.setBackgroundDrawable(defaultEditTextBackground);
        etOwnerNumber.setText("");
        etOwnerNumber.setHint(R.string.payment_your_number_only_hint);
        tvDualSimTip.setVisibility(View.VISIBLE);
        setEditTextClickable(etOwnerNumber, true);
        SystemUtils.showSoftInput(etOwnerNumber, PaymentCreditSettingActivity.this);
    }

    // set normal mode for edittext that doesn't need user interaction
    private void setEditTextInNormalMode() {
        // Reverses edit mode except for the text, which callers set themselves before or after
        // this call.
        isOwnerNumberInEditEnabled = false;
        ivEditOwnerNumber.setImageResource(R.drawable.ic_edit);
        etOwnerNumber.setBackgroundResource(0);
        tvDualSimTip.setVisibility(View.GONE);
        setEditTextClickable(etOwnerNumber, false);
        SystemUtils.hideSoftInput(etOwnerNumber, PaymentCreditSettingActivity.this);
    }

    // Set theme to its corresponding views
    private void setTheme() {
        // Change toolbar and its related colors to match theme
        rlToolbar.setBackgroundColor(PaymentCreditAPI.MainAppInfo.themeColor);
        // The toolbar takes the host app's theme and font colors from
        // PaymentCreditAPI.MainAppInfo.
        ivBack.setColorFilter(PaymentCreditAPI.MainAppInfo.fontColor);
        tvToolbarTitle.setTextColor(PaymentCreditAPI.MainAppInfo.fontColor);

        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added and
        // FLAG_TRANSLUCENT_STATUS cleared, so the flags are changed first; these window calls need
        // API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Gives the recents entry for this screen the theme color and icon.
            SystemUtils.setTaskDescription(PaymentCreditSettingActivity.this, PaymentCreditAPI.MainAppInfo.themeColor,
                    PaymentCreditAPI.MainAppInfo.hodhodDrawable);
            window.setStatusBarColor(PaymentCreditAPI.MainAppInfo.themeSecondaryColor);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // A font color of exactly 0 selects dark status bar icons and any other value light
            // ones. setSystemUiVisibility replaces all flags, so other UI flags are cleared in
            // both cases.
            if (PaymentCreditAPI.MainAppInfo.fontColor == 0) {
                // Set statusbar dark icons
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Set status bar light icons
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    // setup swipe back feature
    private void setupSwipeBack() {
        // Lets the user close the screen by swiping, with colors matching the toolbar theme. The
        // black scrim fades from 0.8 to 0 alpha over the slide.
        Slidr.attach(PaymentCreditSettingActivity.this,
                new SlidrConfig.Builder()
                        .primaryColor(PaymentCreditAPI.MainAppInfo.themeColor)
                        .secondaryColor(PaymentCreditAPI.MainAppInfo.themeSecondaryColor)
                        .position(SlidrPosition.RIGHT)
                        .sensitivity(0.2f)
                        .scrimColor(Color.BLACK)
                        .scrimStartAlpha(0.8f)
                        .scrimEndAlpha(0f)
                        .velocityThreshold(2400f)
                        .distanceThreshold(0.25f).build()
        );
    }

    // Bind data to view
    public void bindDataToView() {
        // Each control is first set to the opposite state and then to the stored one. setChecked
        // notifies only on an actual change, so this makes its listener run at least once with the
        // stored value and fill in the label. A simType that is neither "prepaid" nor "postpaid"
        // touches neither switch, leaving the switch and its label as the layout defines them.
        if (simType.equals("prepaid")) {
            // Toggle the switch so its listener runs with the stored value
            scSimType.setChecked(false);
            scSimType.setChecked(true);
        } else if (simType.equals("postpaid")) {
            // Toggle the switch so its listener runs with the stored value
            scSimType.setChecked(true);
            scSimType.setChecked(false);
        }

        // The credit type switch is toggled the same way so its listener runs with the stored
        // isSpecial.
        if (isSpecial) {
            scCreditType.setChecked(false);
            scCreditType.setChecked(true);
        } else {
            scCreditType.setChecked(true);
            scCreditType.setChecked(false);
        }

        // If owner number is not empty then set owner number in edit text
        if (!PaymentCreditPreferences.getString("owner_number", "").isEmpty()) {
            // An empty stored number leaves the field as the layout defines it; otherwise the
            // number is shown with a leading 0.
            etOwnerNumber.setText("0" + PaymentCreditPreferences.getString("owner_number", ""));
        }

        // change checkbox to match current status
        isBindingWidget = true;
        // isBindingWidget is set around these calls so that an unchecked stored state does not
        // open the confirmation dialog.
        if (isWidgetEnabled) {
            cbEnableWidget.setChecked(false);
            cbEnableWidget.setChecked(true);
        } else {
            cbEnableWidget.setChecked(true);
            cbEnableWidget.setChecked(false);
            // The unchecked branch of the listener stores false only from the dialog's Yes, which
            // binding skips, so the disabled state is written here.
            PaymentCreditPreferences.setBoolean("is_widget_enabled", false);
        }
        isBindingWidget = false;
    }

    @Override
    public void onBackPressed() {
        // If edit mode of owner number is enable, pressing back button only close number edit text without
        //      changing it current status
        //
        if (isOwnerNumberInEditEnabled) {
            // Edit mode cleared the field, so the shown number is restored from the stored value
            // (empty if none) and the edit is dropped; the screen stays open.
            if (PaymentCreditPreferences.getString("owner_number", "").isEmpty()) {
                etOwnerNumber.setText("");
            } else {
                etOwnerNumber.setText("0" + PaymentCreditPreferences.getString("owner_number", ""));
            }
            setEditTextInNormalMode();
        } else {
            // If edit mode is not enabled then it works as normal back pressed
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        }
    }

    // Set edit text shortcut methods
    public void setEditTextClickable(AppCompatEditText editText, boolean clickable) {
        // Both focusable flags change together with clickable, so a field set to false cannot take
        // focus from touch or keys.
        if (clickable) {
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
