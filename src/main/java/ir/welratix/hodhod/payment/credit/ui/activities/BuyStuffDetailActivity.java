/*
 * Shows one operator's purchasable items of one category, such as credit or internet, as an
 * expandable list grouped by category. A switch picks special or normal credit, or a prepaid or
 * postpaid SIM. onCreate and onNewIntent run the same chain: read the intent, find the views, load
 * the saved choices, start a list load, wire the listeners, bind the toolbar and switch, then run
 * the enter transition and the status bar theme. The switch listener is the hub: it updates
 * isCreditSpecial and simType, saves the choice and calls fillData, which reloads the list using
 * those fields. When the local database has no data, the list is filled only after the codes are
 * fetched again.
 */
package ir.welratix.hodhod.payment.credit.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.kogitune.activity_transition.ExitActivityTransition;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffCategory;
import ir.welratix.hodhod.payment.credit.storage.PaymentCreditDatabaseHandler;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.ui.adapters.stuffs.StuffAdapter;
import ir.welratix.hodhod.payment.credit.ui.adapters.stuffs.viewHolders.StuffCategoryViewHolder;
import ir.welratix.hodhod.payment.credit.ui.adapters.stuffs.viewHolders.StuffViewHolder;
import ir.welratix.hodhod.payment.credit.utils.ImageUtils;
import ir.welratix.hodhod.payment.credit.utils.OperatorUtils;
import ir.welratix.hodhod.payment.credit.utils.SystemUtils;

import java.util.List;

/**
 * This activity shows details of a operator's plans or stuffs like charges and internet plans, user should choose from the list what kind of stuff he/she want to purchase
 */
public class BuyStuffDetailActivity extends AppCompatActivity {
    public static final String TRANSITION_ROOT_VIEW_CREDIT_NAME = "transition_root_view";
    public static final String TRANSITION_SELECTOR = "transition_selector";
    public static final String TRANSITION_SEPARATOR = "transition_separator";
    public static final String TRANSITION_BUTTON_NAME = "transition_button_internet";
    public static final String TRANSITION_IMAGE_VIEW_NAME = "transition_image_view";
    /**
     * Returned by enterWithTransitions and handed back to exitWithTransitions on back press.
     */
    ExitActivityTransition exitTransition;
    /**
     * Kept from onCreate so that onNewIntent, which receives no bundle, can pass it again to
     * initView and the enter transition.
     */
    public Bundle savedInstance;
    public Toolbar tOperator;
    /**
     * operatorName and stuffCategory come from the intent extras and choose which rows load. They
     * are compared against fixed strings such as irancell and credit.
     */
    String operatorName, stuffCategory, toolbarTitle, stuffOpenedFrom;
    /**
     * Holds prepaid or postpaid. It is passed to the database query and, for internet, saved under
     * sim_type.
     */
    private String simType;
    int toolbarColor, toolbarTextColor, imageResource;
    View separator;
    View vBackground;
    /**
     * isCreditSpecial is the value the query reads. It is set by the switch listener, or cleared
     * by bindDataToView when the category has only one type.
     */
    private boolean isCreditSpecial = false;
    /**
     * Holds the isStuffDual result for this operator and category. It decides whether the selector
     * row shows and whether credit switch changes are saved.
     */
    private boolean isTypeEnabled = false;
    /**
     * The saved credit preference. It decides which way bindDataToView turns the switch and is
     * overwritten by readPreferences before any use.
     */
    private boolean isSpecial = true;
    ImageView ivBackToolbar, ivOperator;
    RecyclerView rvStuffs;
    SwitchCompat scSelector;
    TextView tvOperator, tvSelector, tvSelectorType;
    LinearLayout llSelector;

    public boolean isCreditSpecial() {
        return isCreditSpecial;
    }


    public boolean isTypeEnabled() {
        return isTypeEnabled;
    }

    public void setCreditSpecial(boolean creditSpecial) {
        isCreditSpecial = creditSpecial;
    }


    public void setTypeEnabled(boolean typeEnabled) {
        isTypeEnabled = typeEnabled;
    }


    @Override
    public void onBackPressed() {
        // The list is hidden before the exit transition starts. The default back handling is
        // passed as the callback instead of being called directly.
        if (rvStuffs != null)
            rvStuffs.setVisibility(View.GONE);
        r4.ActivityTransitions.exitWithTransitions(this, exitTransition, true, () -> super.onBackPressed());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        initView(savedInstance);
        readPreferences();
        fillData();
        initListeners();
        bindDataToView();
        initSharedTransitionActivity();

        setTheme();
    }

    @Override
    protected void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_stuff_detail);

        // Stored before the chain because initSharedTransitionActivity reads this field, not the
        // parameter.
        savedInstance = savedInstanceState;

        readIntent(getIntent());
        initView(savedInstance);
        readPreferences();
        // Runs before bindDataToView has read isStuffDual. Its query reads the fields only when
        // the delayed task runs, not at this call.
        fillData();
        initListeners();
        bindDataToView();
        initSharedTransitionActivity();

        setTheme();
    }

    /**
     * Sets the toolbar image and title at once. It then checks on a worker thread whether this
     * operator and category are dual, and returns to the UI thread to show or hide the selector,
     * set the switch and tint the toolbar.
     */
    private void bindDataToView() {

        ImageUtils.LoadImageViaGlide(getApplicationContext(), imageResource, ivOperator, true);

        tvOperator.setText(toolbarTitle);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database check runs off the main thread. The result is written through the
                // setter and read back inside runOnUiThread.
                setTypeEnabled(PaymentCreditDatabaseHandler.isStuffDual(getApplicationContext(), operatorName, stuffCategory));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a single type the selector is hidden and credit is forced to
                        // normal. The switch below is then turned off and the query asks for
                        // normal items.
                        if (!isTypeEnabled()) {
                            llSelector.setVisibility(View.GONE);
                            setCreditSpecial(false);
                            isSpecial = false;
                        } else
                            llSelector.setVisibility(View.VISIBLE);

                        // Credit always uses the prepaid SIM type here, and simType is not saved
                        // for credit.
                        if (stuffCategory.equals("credit")) {
                            tvSelectorType.setText(R.string.payment_credit_type);
                            simType = "prepaid";
                            // An operator outside these three names leaves the switch and labels
                            // as they were.
                            switch (operatorName) {
                                case "irancell":
                                    if (isSpecial) {
                                        // Setting the opposite value first means the final call
                                        // always changes the state, as in each branch below. The
                                        // listener then runs for the chosen value, updating the
                                        // labels and reloading the list through fillData; the
                                        // first call can fire it too.
                                        scSelector.setChecked(false);
                                        scSelector.setChecked(true);
                                        tvSelector.setText(R.string.payment_irancell_special_credit);
                                    } else {
                                        scSelector.setChecked(true);
                                        scSelector.setChecked(false);
                                        tvSelector.setText(R.string.payment_operator_normal_credit);
                                    }
                                    break;
                                case "rightel":
                                    if (isSpecial) {
                                        scSelector.setChecked(false);
                                        scSelector.setChecked(true);
                                        tvSelector.setText(R.string.payment_rightel_special_credit);
                                    } else {
                                        scSelector.setChecked(true);
                                        scSelector.setChecked(false);
                                        tvSelector.setText(R.string.payment_operator_normal_credit);
                                    }
                                    break;
                                case "hamrahaval":
                                    if (isSpecial) {
                                        scSelector.setChecked(false);
                                        scSelector.setChecked(true);
                                        tvSelector.setText(R.string.payment_hamrahaval_special_credit);
                                    } else {
                                        scSelector.setChecked(true);
                                        scSelector.setChecked(false);
                                        tvSelector.setText(R.string.payment_operator_normal_credit);
                                    }
                                    break;
                            }
                        } else if (stuffCategory.equals("internet")) {
                            tvSelectorType.setText(R.string.payment_sim_type);
                            // simType comes from the sim_type preference and defaults to prepaid.
                            // Any other stored value leaves the switch untouched. Checked means
                            // prepaid and unchecked means postpaid, as in the listener.
                            if (simType.equals("prepaid")) {
                                scSelector.setChecked(false);
                                scSelector.setChecked(true);
                                tvSelector.setText(getString(R.string.payment_operator_type_prepaid));
                            } else if (simType.equals("postpaid")) {
                                scSelector.setChecked(true);
                                scSelector.setChecked(false);
                                tvSelector.setText(getString(R.string.payment_operator_type_postpaid));
                            }
                        }

                        // The back icon is tinted only for pure black or white text. Any other
                        // text colour leaves its current tint.
                        if (toolbarTextColor == Color.BLACK)
                            ivBackToolbar.setColorFilter(Color.BLACK);
                        else if (toolbarTextColor == Color.WHITE)
                            ivBackToolbar.setColorFilter(Color.WHITE);

                        tvOperator.setTextColor(toolbarTextColor);
                        // SRC_IN keeps the background's shape but paints it entirely in
                        // toolbarColor.
                        tOperator.getBackground().setColorFilter(toolbarColor, PorterDuff.Mode.SRC_IN);
                    }
                });
            }
        }).start();
    }

    private void readIntent(Intent intent) {
        // Without an intent or extras every field keeps its previous value, which on onNewIntent
        // means the earlier screen's values. Missing int extras read as 0.
        if (intent != null && intent.getExtras() != null) {
            operatorName = intent.getExtras().getString("key_stuff_operator");
            stuffCategory = intent.getExtras().getString("key_stuff_category");
            toolbarColor = intent.getExtras().getInt("key_stuff_color");
            toolbarTextColor = intent.getExtras().getInt("key_stuff_text_color");
            // The title and image are derived from the operator and category rather than passed
            // in.
            toolbarTitle = OperatorUtils.getStuffTitleName(getApplicationContext(), operatorName, stuffCategory);
            imageResource = Operator.getOperatorImageResource(operatorName);
            stuffOpenedFrom = intent.getExtras().getString("intent_purchases_stuffs_opened_from");
        }

    }

    /**
     * The first time this screen opens, the choices default to special credit and a prepaid SIM.
     */
    private void readPreferences() {
        isSpecial = PaymentCreditPreferences.getBoolean("owner_is_credit_special", true);
        simType = PaymentCreditPreferences.getString("sim_type", "prepaid");
    }

    private void initToolbar() {
        ivOperator = findViewById(R.id.riv_contact_picture_in_toolbar);
        ivBackToolbar = findViewById(R.id.iv_t_back);
        tvOperator = findViewById(R.id.tv_toolbar_title);
        tOperator = findViewById(R.id.toolbar);

        tvOperator.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
    }

    private void initView(Bundle savedInstanceState) {
        // Reassigns savedInstance, so when onNewIntent passes the field back it stays unchanged.
        savedInstance = savedInstanceState;
        initToolbar();

        vBackground = findViewById(R.id.background);
        rvStuffs = findViewById(R.id.rv_stuff);

        scSelector = findViewById(R.id.sc_selector);
        tvSelector = findViewById(R.id.tv_selector);
        llSelector = findViewById(R.id.ll_operator_type);
        tvSelectorType = findViewById(R.id.tv_selector_type);
        separator = findViewById(R.id.separator);

        tvSelector.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvSelectorType.setTypeface(PaymentCreditAPI.MainAppInfo.font);
    }

    /**
     * Each switch change updates the labels, the fields the query reads and the saved preference,
     * then reloads the list. Checked means special credit or prepaid; unchecked means normal
     * credit or postpaid.
     */
    private void initListeners() {
        scSelector.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                if (stuffCategory.equals("credit")) {
                    switch (operatorName) {

                        case "irancell":
                            tvSelector.setText(R.string.payment_irancell_special_credit);
                            tvSelectorType.setText(R.string.payment_credit_type);
                            setCreditSpecial(true);
                            simType = "prepaid";
                            break;

                        case "hamrahaval":
                            tvSelector.setText(R.string.payment_hamrahaval_special_credit);
                            tvSelectorType.setText(R.string.payment_credit_type);
                            setCreditSpecial(true);
                            simType = "prepaid";
                            break;
                        case "rightel":
                            tvSelector.setText(R.string.payment_rightel_special_credit);
                            tvSelectorType.setText(R.string.payment_credit_type);
                            setCreditSpecial(true);
                            simType = "prepaid";
                            break;
                    }
                    // The special choice is saved only when both types exist. A forced normal
                    // state on a single-type category therefore does not overwrite the saved
                    // preference.
                    if (isTypeEnabled())
                        PaymentCreditPreferences.setBoolean("owner_is_credit_special", true);

                } else if (stuffCategory.equals("internet")) {
                    simType = "prepaid";
                    tvSelector.setText(getString(R.string.payment_operator_type_prepaid));
                    tvSelectorType.setText(R.string.payment_sim_type);

                    // Unlike credit, the SIM type is saved on every change, including changes made
                    // by bindDataToView.
                    PaymentCreditPreferences.setString("sim_type", simType);
                }
            } else {

                if (stuffCategory.equals("credit")) {

                    tvSelector.setText(R.string.payment_operator_normal_credit);
                    tvSelectorType.setText(R.string.payment_credit_type);
                    setCreditSpecial(false);
                    simType = "prepaid";
                    if (isTypeEnabled())
                        PaymentCreditPreferences.setBoolean("owner_is_credit_special", false);
                } else if (stuffCategory.equals("internet")) {

                    simType = "postpaid";
                    tvSelector.setText(getString(R.string.payment_operator_type_postpaid));
                    tvSelectorType.setText(R.string.payment_sim_type);
                    PaymentCreditPreferences.setString("sim_type", simType);
                }
            }
            // Runs on every change, whether programmatic or from the user, and each call schedules
            // its own delayed load.
            fillData();

        });

        // Tapping anywhere on the row toggles the switch through performClick, which fires the
        // same listener.
        llSelector.setOnClickListener(view -> scSelector.performClick());
        ivBackToolbar.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Waits 400 ms on the calling thread's looper, then queries the database on an AsyncTask
     * worker and builds the adapter on the main thread. If the database has no data, the query
     * result is dropped and getUssds is called with two message strings. Its callback repeats the
     * query and sets the adapter.
     */
    private void fillData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, List<StuffCategory>>() {

                    @Override
                    protected List<StuffCategory> doInBackground(Void... voids) {

                        // simType and isCreditSpecial are read here, when the task runs, so the
                        // switch state after the delay is the one used.
                        return PaymentCreditDatabaseHandler.getStuffsByOperatorAndCategoryAndTypeWithCategory(getApplicationContext(), operatorName, stuffCategory, simType, isCreditSpecial());
                    }

                    @Override
                    protected void onPostExecute(final List<StuffCategory> stuffsList) {
                        super.onPostExecute(stuffsList);
                        if (PaymentCreditDatabaseHandler.isDataAvailable(getApplicationContext())) {
                            ExpandableRecyclerAdapter<StuffCategory, Stuff, StuffCategoryViewHolder, StuffViewHolder> adapter = new StuffAdapter(BuyStuffDetailActivity.this, stuffsList, stuffOpenedFrom);
                            // A single category is expanded at once, so its items are visible
                            // without a tap.
                            if (stuffsList.size() == 1) {
                                adapter.expandParent(0);
                            }
                            // A new layout manager and adapter replace any earlier ones on each
                            // load.
                            rvStuffs.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            rvStuffs.setAdapter(adapter);
                        } else {
                            PaymentCreditAPI.getUssds(getApplicationContext(), getString(R.string.payment_charge_codes_updated_successfully), getString(R.string.payment_problem_with_getting_codes), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    List<StuffCategory> updatedList = PaymentCreditDatabaseHandler.getStuffsByOperatorAndCategoryAndTypeWithCategory(getApplicationContext(), operatorName, stuffCategory, simType, isCreditSpecial());
                                    ExpandableRecyclerAdapter<StuffCategory, Stuff, StuffCategoryViewHolder, StuffViewHolder> adapter = new StuffAdapter(BuyStuffDetailActivity.this, updatedList, stuffOpenedFrom);
                                    if (updatedList.size() == 1) {
                                        adapter.expandParent(0);
                                    }
                                    rvStuffs.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    rvStuffs.setAdapter(adapter);
                                    // Returns false, the Handler.Callback value meaning the
                                    // message was not handled.
                                    return false;
                                }
                            });
                        }
                    }
                }.execute();

            }
        }, 400);
    }

    private void initSharedTransitionActivity() {
        // Pairs five views with the transition name constants declared above. The result is stored
        // for onBackPressed to pass to the exit call.
        exitTransition = r4.ActivityTransitions.enterWithTransitions(this, savedInstance,
                true,
                new Pair<>(vBackground, TRANSITION_ROOT_VIEW_CREDIT_NAME),
                new Pair<>(llSelector, TRANSITION_SELECTOR),
                new Pair<>(separator, TRANSITION_SEPARATOR),
                new Pair<>(ivOperator, TRANSITION_IMAGE_VIEW_NAME),
                new Pair<>(tOperator, TRANSITION_BUTTON_NAME));
    }


    /**
     * On Lollipop and later, the status bar is painted with the theme's secondary colour and the
     * task description is set from the theme colour and drawable. On Marshmallow and later, a
     * fontColor of 0 turns on the light status bar flag and any other value sets the flags to 0.
     */
    private void setTheme() {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Drawing system bar backgrounds and clearing translucency are both needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color

            SystemUtils.setTaskDescription(this, PaymentCreditAPI.MainAppInfo.themeColor, PaymentCreditAPI.MainAppInfo.hodhodDrawable);

            window.setStatusBarColor(PaymentCreditAPI.MainAppInfo.themeSecondaryColor);
        }
        // For change status bar in to dark Color
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decor = window.getDecorView();
            if (PaymentCreditAPI.MainAppInfo.fontColor == 0) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Zero clears every system UI flag on the decor view, not only the light status
                // bar flag.
                decor.setSystemUiVisibility(0);
            }
        }
    }
}
