/*
 * A FrameLayout widget that lists payment items for a SIM operator in a mirrored horizontal
 * RecyclerView and lets the user switch between a credit list and an internet list. The host
 * inflates it, then calls one of the setupWidget overloads, which store the operator and category,
 * attach listeners, pick colors and finally run fillData. fillData reads the SIM type and which
 * categories have data, then shows or hides the selector row and the container and drives the
 * switch. After setup, the switch's checked listener updates the category, recolors the labels and
 * rebuilds the adapter through fillWidgetData. Items come from PaymentCreditDatabaseHandler and
 * PaymentCreditPreferences, and the adapter calls back through OnSimTypeClicked to rebuild the
 * list.
 */
package ir.welratix.hodhod.payment.credit.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.storage.PaymentCreditDatabaseHandler;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.ui.activities.PaymentCreditSettingActivity;
import ir.welratix.hodhod.payment.credit.ui.adapters.widget.WidgetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * View to display the wigdet in apps show sim stuff and select it like credit or
 * data.
 */

public class StuffView extends FrameLayout {
    private LinearLayout llStuffViewContainer;
    private RecyclerView rvStuffWidget;
    private TextView tvStuffCategoryInternetSelector;
    private TextView tvStuffCategoryCreditSelector;
    private SwitchCompat scStuffCategorySelector;
    /**
     * Row holding the two category labels and the switch; shown or hidden as a whole by
     * showStuffSelector and hideStuffSelector.
     */
    private LinearLayout llStuffCategory;
    private ImageView ivStuffCategoryCreditSetting;
    private ImageView ivStuffCategoryInternetSetting;

    /**
     * Current category, "credit" or "internet". The switch's checked state mirrors it, with
     * checked meaning credit, and every list query and the label of the trailing item depend on
     * it.
     */
    String stuffCategory = "credit";
    /**
     * Passed unchanged to each WidgetAdapter built in fillWidgetData.
     */
    String stuffOpenedFrom;
    String operatorName;
    /**
     * Taken in initWidget from PaymentCreditAPI.MainAppInfo.isNightMode, and forced to false when
     * a setupWidget overload gets isNightModeEnabled true; setTheme reads it.
     */
    boolean isNightMode;
    /**
     * Given to every adapter. When the adapter calls it, the list is rebuilt from current
     * preferences, so if owner info has been saved by then, the internet list comes from the
     * database instead of the two SIM type items.
     */
    OnSimTypeClicked onSimTypeClicked = new OnSimTypeClicked() {
        @Override
        public void OnSimTypeSelected() {
            fillWidgetData();
        }
    };

    /**
     * true when the widget item list is not empty
     */
    boolean isContainData = true;
    /**
     * Label colors for the selected and unselected category, set by setTheme. They must be set
     * before fillData, because the switch listener applies them when fillData toggles the switch.
     */
    int enableTextColor;
    int disableTextColor;

    /**
     * Only the attribute-set constructor exists, so the view is meant for layout inflation; the
     * child layout is inflated here, while listeners, colors and items are set only by a
     * setupWidget overload.
     */
    public StuffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
        if (!isInEditMode()) {
            showPreview();
        }
    }

    /**
     * Set listener of category switch and of the setting icons,
     * clicking a setting icon opens the widget settings.
     */
    private void initListeners() {
        // Unchecked means internet and checked means credit; on every change the labels swap
        // colors and the list is rebuilt for the new category.
        scStuffCategorySelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    stuffCategory = "internet";
                    tvStuffCategoryCreditSelector.setTextColor(disableTextColor);
                    tvStuffCategoryInternetSelector.setTextColor(enableTextColor);

                } else {
                    stuffCategory = "credit";
                    tvStuffCategoryCreditSelector.setTextColor(enableTextColor);
                    tvStuffCategoryInternetSelector.setTextColor(disableTextColor);

                }
                fillWidgetData();
            }
        });
        // A tap anywhere on the category row toggles the switch, which fires the listener above.
        llStuffCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scStuffCategorySelector.performClick();
            }
        });
        // Both icons open the same settings screen.
        ivStuffCategoryInternetSetting.setOnClickListener(settingListener);
        ivStuffCategoryCreditSetting.setOnClickListener(settingListener);


    }

    /**
     * Opens the widget setting screen
     */
    private OnClickListener settingListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            getContext().startActivity(new Intent(getContext(), PaymentCreditSettingActivity.class));
        }
    };

    /**
     * Initial the view and setting apparence of the recyclerview.
     */
    private void initView() {
        // Inflated without a parent and then added to this FrameLayout, so the layout's root
        // becomes its single child.
        View view = View.inflate(getContext(), R.layout.stuff_view, null);
        rvStuffWidget = (RecyclerView) view.findViewById(R.id.horizontal_recycler_view);
        tvStuffCategoryInternetSelector = (TextView) view.findViewById(R.id.tv_stuff_category_internet_selector);
        tvStuffCategoryCreditSelector = (TextView) view.findViewById(R.id.tv_category_stuff_credit_selector);
        scStuffCategorySelector = (SwitchCompat) view.findViewById(R.id.sc_stuff_category_selector);
        llStuffCategory = (LinearLayout) view.findViewById(R.id.ll_stuff_category);
        ivStuffCategoryCreditSetting = (ImageView) view.findViewById(R.id.iv_widget_credit_setting);
        ivStuffCategoryInternetSetting = (ImageView) view.findViewById(R.id.iv_widget_internet_setting);
        llStuffViewContainer = (LinearLayout) view.findViewById(R.id.ll_stuff_view_container);
        tvStuffCategoryInternetSelector.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffCategoryCreditSelector.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvStuffWidget.setLayoutManager(horizontalLayoutManager);
        //TO show recyclerview's content with right sort.
        ViewCompat.setScaleX(rvStuffWidget, -1);
        addView(view);
    }

    /**
     * @return stuff category that needed by other method
     */
    public String getStuffCategory() {
        return stuffCategory;
    }

    /**
     * @param operatorName       operator name that user select it in your app
     * @param stuffCategory      stuff category that user select it like category(
     *                           internet or credit payment) now we support just for credit or
     *                           internet payment <br/>
     * @param background         background color of the widget, 0 for the default one
     * @param isNightModeEnabled when true the night theme of this widget is turned off
     * @param stuffOpenedFrom    this is import source for monitor this widget(where this
     *                           open
     *                           from here like MainActivity in your application)
     */
    public void setupWidget(String operatorName, String stuffCategory, Integer background, boolean isNightModeEnabled, String stuffOpenedFrom) {
        // Order matters: initWidget fixes the category and night flag, the listener must exist
        // before fillData toggles the switch, and setTheme must set the label colors that listener
        // applies. The Integer is unboxed to call setTheme(int), so it is a color value, with 0
        // meaning white.
        initWidget(operatorName, stuffCategory, isNightModeEnabled, stuffOpenedFrom);
        initListeners();
        setTheme(background);
        fillData();
    }

    /**
     * Night mode ignores background and uses fixed dark colors. In day mode 0 picks white and any
     * other value is used as the color itself. The label colors set first are replaced as soon as
     * the switch listener runs.
     */
    private void setTheme(int background) {
        if (isNightMode) {
            tvStuffCategoryInternetSelector.setTextColor(getResources().getColor(R.color.md_white));
            tvStuffCategoryCreditSelector.setTextColor(getResources().getColor(R.color.md_white));
            ivStuffCategoryCreditSetting.setColorFilter(getResources().getColor(R.color.md_grey_50));
            ivStuffCategoryInternetSetting.setColorFilter(getResources().getColor(R.color.md_grey_50));
            llStuffViewContainer.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_700));
            enableTextColor = getResources().getColor(R.color.md_white);
            disableTextColor = getResources().getColor(R.color.md_blue_grey_300);
        } else {
            tvStuffCategoryInternetSelector.setTextColor(getResources().getColor(R.color.md_grey_900));
            tvStuffCategoryCreditSelector.setTextColor(getResources().getColor(R.color.md_grey_800));
            ivStuffCategoryCreditSetting.setColorFilter(getResources().getColor(R.color.md_grey_900));
            ivStuffCategoryInternetSetting.setColorFilter(getResources().getColor(R.color.md_grey_900));
            if (background == 0) {
                llStuffViewContainer.setBackgroundColor(getResources().getColor(R.color.md_white));

            } else {
                llStuffViewContainer.setBackgroundColor(background);

            }
            enableTextColor = getResources().getColor(R.color.md_grey_900);
            disableTextColor = getResources().getColor(R.color.md_grey_500);
        }

    }

    /**
     * The category chosen here is only a request; fillData may still replace it. For example,
     * prepaid with only credit data turns "internet" into "credit".
     */
    private void initWidget(String operatorName, String stuffCategory, String stuffOpenedFrom) {
        this.operatorName = operatorName;

        /**
         * if owner info saved and sim_card_type == postpaid will show internet else
         * will show the given category, or credit when none is given
         */
        if (stuffCategory != null) {
            if (PaymentCreditPreferences.getBoolean("is_owner_info_saved", false) &&
                    (PaymentCreditPreferences.getString("sim_type", "prepaid"))
                            .equals("postpaid"))
                this.stuffCategory = "internet";
            else
                this.stuffCategory = stuffCategory;

        } else
            this.stuffCategory = "credit";
        // The global night flag is read only at setup, so a later change to it takes effect only
        // when setup runs again.
        isNightMode = PaymentCreditAPI.MainAppInfo.isNightMode;
        this.stuffOpenedFrom = stuffOpenedFrom;
    }

    /**
     * @param operatorName    operator name that user select it in your app
     * @param stuffCategory   stuffCategory stuff category that user select it like category(
     *                        internet or credit payment) now we support just for credit or
     *                        internet payment <br/>
     * @param stuffOpenedFrom this is import source for monitor this widget(where this open
     *                        from here like MainActivity in your application)
     */
    public void setupWidget(String operatorName, String stuffCategory, String stuffOpenedFrom) {
        // This form takes no night override and passes a null literal to setTheme, which resolves
        // to the Drawable overload, so day mode gets a white background.
        initWidget(operatorName, stuffCategory, stuffOpenedFrom);
        initListeners();
        setTheme(null);
        fillData();
    }

    /**
     * Same as the Integer form, but the background is a Drawable, and null gives white in day
     * mode.
     */
    public void setupWidget(String operatorName, String stuffCategory, Drawable background, boolean isNightModeEnabled, String stuffOpenedFrom) {
        initWidget(operatorName, stuffCategory, isNightModeEnabled, stuffOpenedFrom);
        initListeners();
        setTheme(background);
        fillData();
    }

    /**
     * Differs from the color version only in the day background: null gives white, otherwise the
     * Drawable becomes the container background. Night mode ignores it.
     */
    private void setTheme(Drawable background) {
        if (isNightMode) {
            tvStuffCategoryInternetSelector.setTextColor(getResources().getColor(R.color.md_white));
            tvStuffCategoryCreditSelector.setTextColor(getResources().getColor(R.color.md_white));
            ivStuffCategoryCreditSetting.setColorFilter(getResources().getColor(R.color.md_grey_50));
            ivStuffCategoryInternetSetting.setColorFilter(getResources().getColor(R.color.md_grey_50));
            llStuffViewContainer.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_700));
            enableTextColor = getResources().getColor(R.color.md_white);
            disableTextColor = getResources().getColor(R.color.md_blue_grey_300);
        } else {
            tvStuffCategoryInternetSelector.setTextColor(getResources().getColor(R.color.md_grey_900));
            tvStuffCategoryCreditSelector.setTextColor(getResources().getColor(R.color.md_grey_800));
            ivStuffCategoryCreditSetting.setColorFilter(getResources().getColor(R.color.md_grey_900));
            ivStuffCategoryInternetSetting.setColorFilter(getResources().getColor(R.color.md_grey_900));
            if (background == null)
                llStuffViewContainer.setBackgroundColor(getResources().getColor(R.color.md_white));
            else
                llStuffViewContainer.setBackground(background);
            enableTextColor = getResources().getColor(R.color.md_grey_900);
            disableTextColor = getResources().getColor(R.color.md_grey_500);
        }

    }

    /**
     * Unlike the three-argument form, this one is public. The flag can only turn night mode off:
     * with true, isNightMode is false whatever the global setting; with false, the global setting
     * stands.
     */
    public void initWidget(String operatorName, String stuffCategory,
                           boolean night_mode_enabled, String stuffOpenedFrom) {
        initWidget(operatorName, stuffCategory, stuffOpenedFrom);
        if (night_mode_enabled)
            isNightMode = false;
    }

    private void showPreview() {
    }

    private void setupView() {
        initView();
    }

    /**
     * The container is shown first, and hidden again where there is nothing to show. Only
     * "postpaid" and "prepaid" SIM types are handled. Any other stored value leaves the list as it
     * is and no adapter is set.
     */
    private void fillData() {
        // Reset first, so a container hidden by an earlier setup is visible again before the
        // checks below decide.
        llStuffViewContainer.setVisibility(View.VISIBLE);
        // The widget counts as enabled when the flag was never stored.
        if (PaymentCreditPreferences.getBoolean("is_widget_enabled", true)) {
            if (PaymentCreditPreferences.getString("sim_type", "prepaid")
                    .equals("postpaid")) {
                /**
                 * Changed to postpaid type from sim_card_type setting so in this case we
                 *  should not see ISPs purchase selector.
                 */
                hideStuffSelector();
                // Postpaid shows only internet items. With internet data the switch is driven to
                // internet; without it, and always for credit, the container is hidden.
                if (stuffCategory.equals("internet")) {
                    if (PaymentCreditDatabaseHandler.isDataAvailable(getContext(), operatorName, "internet")) {
                        setStuffCategory(stuffCategory);
                    } else {
                        hideStuffView();
                    }
                } else if (stuffCategory.equals("credit")) {
                    hideStuffView();
                }
            } else if (PaymentCreditPreferences.getString("sim_type", "prepaid")
                    .equals("prepaid")) {

                // With both categories available, the requested one is kept and the selector
                // shown. With one, that one is forced and the selector hidden; with none, the
                // container is hidden. For example, an internet request when only credit data
                // exists ends with the switch checked and a credit list.
                if (stuffCategory.equals("internet")) {
                    if (PaymentCreditDatabaseHandler.isDataAvailable(getContext(), operatorName, "internet")
                            && PaymentCreditDatabaseHandler.isDataAvailable(getContext(), operatorName, "credit")) {
                        setStuffCategory(stuffCategory);
                        showStuffSelector();
                    } else if (PaymentCreditDatabaseHandler
                            .isDataAvailable(getContext(), operatorName, "internet")) {
                        setStuffCategory(stuffCategory);
                        hideStuffSelector();
                    } else if (PaymentCreditDatabaseHandler.isDataAvailable(getContext(), operatorName, "credit")) {
                        setStuffCategory("credit");
                        hideStuffSelector();
                    } else {
                        hideStuffView();
                    }
                } else if (stuffCategory.equals("credit")) {
                    // Mirror of the internet branch: a credit request with only internet data ends
                    // on internet.
                    if (PaymentCreditDatabaseHandler.isDataAvailable(getContext(), operatorName, "internet")
                            && PaymentCreditDatabaseHandler.isDataAvailable(getContext(), operatorName, "credit")) {
                        setStuffCategory(stuffCategory);
                        showStuffSelector();
                    } else if (PaymentCreditDatabaseHandler
                            .isDataAvailable(getContext(), operatorName, "internet")) {
                        setStuffCategory("internet");
                        hideStuffSelector();
                    } else if (PaymentCreditDatabaseHandler.isDataAvailable(getContext(), operatorName, "credit")) {
                        setStuffCategory(stuffCategory);
                        hideStuffSelector();
                    } else {
                        hideStuffView();
                    }
                }

            }
        } else {
            hideStuffView();
        }


    }

    /**
     * Hiding the row shows the credit setting icon, and showStuffSelector does the reverse, so
     * only one of the two is visible.
     */
    private void hideStuffSelector() {
        llStuffCategory.setVisibility(GONE);
        ivStuffCategoryCreditSetting.setVisibility(VISIBLE);
    }

    private void showStuffSelector() {
        llStuffCategory.setVisibility(VISIBLE);
        ivStuffCategoryCreditSetting.setVisibility(GONE);

    }

    /**
     * Hides only the inner container; fillWidgetData separately sets the visibility of this view
     * itself.
     */
    private void hideStuffView() {
        llStuffViewContainer.setVisibility(View.GONE);
    }

    /**
     * The switch listener fires only on a change, so the switch is first set to the opposite state
     * and then to the target, which guarantees the last call runs the listener with the wanted
     * category. If the first call also changes state, the listener runs twice and the list is
     * built twice. Unknown values change nothing.
     */
    private void setStuffCategory(String stuffCategory) {
        if (stuffCategory.equals("internet")) {
            scStuffCategorySelector.setChecked(true);
            scStuffCategorySelector.setChecked(false);

        } else if (stuffCategory.equals("credit")) {
            scStuffCategorySelector.setChecked(false);
            scStuffCategorySelector.setChecked(true);
        }
    }

    /**
     * getWidgetItems must run before isContainData is read, since it sets that flag as a side
     * effect. The flag is computed before the trailing item is added, so an empty database list
     * still gives a one-item adapter but hides this whole view.
     */
    private void fillWidgetData() {
        List<Stuff> stuffList;
        stuffList = getWidgetItems();
        // getActivity returns null when no Activity is found in the context chain, and that value
        // is passed to the adapter as is.
        WidgetAdapter widgetAdapter = new WidgetAdapter(getActivity(getContext()), stuffList, onSimTypeClicked, stuffOpenedFrom);
        rvStuffWidget.setAdapter(widgetAdapter);
        if (isContainData)
            setVisibility(View.VISIBLE);
        else
            setVisibility(View.GONE);
    }

    /**
     * Without saved owner info, the internet category shows the two SIM type choices instead of
     * packages. With owner info, or for credit, the items come from the database.
     */
    private List<Stuff> getWidgetItems() {
        List<Stuff> stuffList = new ArrayList<Stuff>();

        if (PaymentCreditPreferences.getBoolean("is_owner_info_saved", false)) {
            stuffList = getStuffItems();

        } else {
            if (stuffCategory.equals("internet")) {
                addSimTypeItems(stuffList);
            } else {
                stuffList = getStuffItems();
            }

        }
        return stuffList;
    }

    private List<Stuff> getStuffItems() {
        // The operator type falls back to sim_type and then to "prepaid"; the credit-special flag
        // defaults to true.
        List<Stuff> stuffList = PaymentCreditDatabaseHandler.getWidgetItemList(getContext()
                , operatorName
                , stuffCategory
                , PaymentCreditPreferences
                        .getString("owner_operator_type"
                                , PaymentCreditPreferences.getString("sim_type"
                                        , "prepaid")
                        )
                , PaymentCreditPreferences.getBoolean("owner_is_credit_special", true)
        );
        // Counted before addShowMoreItem, so the flag reflects only database items.
        isContainData = stuffList.size() != 0;
        addShowMoreItem(stuffList);
        return stuffList;
    }

    private void addShowMoreItem(List<Stuff> stuffList) {
        // Appends one trailing item whose label comes from resources and depends on the category;
        // any other category gets none.
        if (stuffCategory.equals("credit"))
            stuffList.add(new Stuff(getContext().getString(R.string.payment_word_more), operatorName, stuffCategory));
        else if (stuffCategory.equals("internet")) {
            stuffList.add(new Stuff(getContext().getString(R.string.payment_word_more_packages), operatorName, stuffCategory));
        }

    }

    private void addSimTypeItems(List<Stuff> stuffList) {
        // Each of these items carries an id from Stuff. After two additions the list is never
        // empty, so isContainData always ends true on this path.
        stuffList.add(new Stuff(Stuff.PREPAID_SELECT_ID, getContext().getString(R.string.payment_operator_type_prepaid), operatorName, stuffCategory));
        stuffList.add(new Stuff(Stuff.POSTPAID_SELECT_ID, getContext().getString(R.string.payment_operator_type_postpaid), operatorName, stuffCategory));
        //if item list empty hide the stuff category
        isContainData = stuffList.size() != 0;
    }


    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. For
     * example, a ContextThemeWrapper around an Activity returns that Activity, while null or a
     * chain ending in a context that is not a wrapper returns null.
     */
    private static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    /**
     * Callback handed to WidgetAdapter; onSimTypeClicked above implements its single method to
     * rebuild the list.
     */
    public interface OnSimTypeClicked {
        void OnSimTypeSelected();
    }
}
