/*
 * Shows a swipeable pager with one OperatorFragment per entry of Operator.Images, plus a themed
 * toolbar with settings, info and back buttons. onCreate reads the launch extra, requests USSD
 * data when local storage has none, binds the views, builds the pager, wires the toolbar, applies
 * theme values from PaymentCreditAPI.MainAppInfo and attaches swipe-to-close. The
 * operatorFragments list is shared by the pager adapter, the page-change listener and a delayed
 * startup task. It keeps the selected page's container expanded and all others collapsed.
 */
package ir.welratix.hodhod.payment.credit.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.storage.PaymentCreditDatabaseHandler;
import ir.welratix.hodhod.payment.credit.ui.dialogs.MaterialMessageDialog;
import ir.welratix.hodhod.payment.credit.ui.fragments.OperatorFragment;
import ir.welratix.hodhod.payment.credit.utils.SystemUtils;
import ir.welratix.hodhod.payment.credit.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class MainBuyStuffActivity extends AppCompatActivity {
    /**
     * Pager positions. fillViewPager opens on the position with value 1.
     */
    public static final int OPERATOR_VIEWPAGER_ID_RIGHTEL = 0;
    public static final int OPERATOR_VIEWPAGER_ID_IRANCELL = 1;
    public static final int OPERATOR_VIEWPAGER_ID_HAMRAHAVAL = 2;
    /**
     * Stays null when the activity is started without extras. Each fragment receives it unchanged.
     */
    String stuffOpenedFrom;
    private ViewPager vpOperators;
    /**
     * Indexed by pager position. fillViewPager fills it, and instantiateItem replaces entries, so
     * index i always refers to the fragment at page i.
     */
    private List<OperatorFragment> operatorFragments = new ArrayList<OperatorFragment>();
    private RelativeLayout rlToolbar;
    private ImageView ivSetting, ivPaymentInfo, ivBack;
    private TextView tvToolbarTitle;
    private ImageView ivBackground;

    private void fillViewPager() {
        // Builds one fragment per image, so the list size matches getCount and later get(position)
        // calls stay in range.
        for (int i = 0; i < Operator.Images.length; i++) {
            operatorFragments.add(OperatorFragment.newInstance(i, stuffOpenedFrom));
        }
        FragmentStatePagerAdapter adapterViewPager = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return Operator.Images.length;
            }

            @Override
            public Fragment getItem(int position) {
                    return operatorFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Keeps the list in step with the instance the pager actually shows, including
                // fragments restored from saved state.
                OperatorFragment fragment = (OperatorFragment) super.instantiateItem(container, position);
                // Without this replacement, the expand/collapse loop below could act on fragments
                // that were never attached to the pager.
                operatorFragments.set(position, fragment);
                return fragment;
            }
        };
        vpOperators.setAdapter(adapterViewPager);
        vpOperators.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Expands the current page and collapses every other one. A fragment whose
                // container is still null, because its view does not exist yet, is skipped.
                for (int j = 0; j < Operator.Images.length; j++) {
                    if (operatorFragments.get(j).dlOperatorContainer != null) {
                        if (j == vpOperators.getCurrentItem()) {
                            operatorFragments.get(j).dlOperatorContainer.expandView();
                        } else {
                            operatorFragments.get(j).dlOperatorContainer.collapseView();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is already registered, but at this point the fragment views are not
        // created, so their containers are null and nothing expands yet.
        vpOperators.setCurrentItem(OPERATOR_VIEWPAGER_ID_IRANCELL);
        // After 500 ms the start page's view normally exists, so its container is expanded here.
        // If the container is still null, the page stays collapsed until a later page selection.
        vpOperators.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (operatorFragments != null && operatorFragments.get(OPERATOR_VIEWPAGER_ID_IRANCELL).dlOperatorContainer != null) {
                    operatorFragments.get(OPERATOR_VIEWPAGER_ID_IRANCELL).dlOperatorContainer.expandView();
                }
            }
        }, 500);
    }

    private void initListeners() {
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainBuyStuffActivity.this, PaymentCreditSettingActivity.class);
                startActivity(i);
                // Opening settings, the back button and the system back key all use this same
                // animation pair.
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        ivPaymentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Styled with the host app's font. The only button dismisses the dialog.
                new MaterialMessageDialog.Builder().setContext(MainBuyStuffActivity.this).setTypeface(PaymentCreditAPI.MainAppInfo.font).setMessage(R.string.payment_message_payment_info)
                        .setPositiveTitle(R.string.payment_ok).setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_724))
                        .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .build()
                        .show();


            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish runs before the transition is overridden, so the slide animation applies
                // to closing this screen.
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
    }

    private void initViews() {
        vpOperators = (ViewPager) findViewById(R.id.vp_operators);
        rlToolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        ivPaymentInfo = (ImageView) findViewById(R.id.iv_payment_info);
        ivBack = (ImageView) findViewById(R.id.iv_t_back);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        ivBackground = (ImageView) findViewById(R.id.iv_background);
        // Only the title gets the bold font. Its color is set later in setTheme.
        tvToolbarTitle.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
    }

    private void readIntents() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Key used to read the caller's launch-source string.
            stuffOpenedFrom = getIntent().getExtras().getString("intent_purchases_stuffs_opened_from");
        }
    }

    private void setTheme() {
        rlToolbar.setBackgroundColor(PaymentCreditAPI.MainAppInfo.themeColor);
        ivSetting.setColorFilter(PaymentCreditAPI.MainAppInfo.fontColor);
        ivPaymentInfo.setColorFilter(PaymentCreditAPI.MainAppInfo.fontColor);
        ivBack.setColorFilter(PaymentCreditAPI.MainAppInfo.fontColor);
        tvToolbarTitle.setTextColor(PaymentCreditAPI.MainAppInfo.fontColor);

        // From Lollipop on, the window has to draw system bar backgrounds and must not be
        // translucent, or setStatusBarColor has no visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemUtils.setTaskDescription(this, PaymentCreditAPI.MainAppInfo.themeColor, PaymentCreditAPI.MainAppInfo.hodhodDrawable);
            window.setStatusBarColor(PaymentCreditAPI.MainAppInfo.themeSecondaryColor);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // When fontColor is 0, the light-status-bar flag is set so status icons draw dark. Any
            // other value passes 0, which clears all system UI visibility flags.
            if (PaymentCreditAPI.MainAppInfo.fontColor == 0) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
        // Loads the configured background image into ivBackground, passing the night-mode setting
        // along.
        ThemeUtils.setBackground(getApplicationContext(), PaymentCreditAPI.MainAppInfo.backgroundAddress, ivBackground, PaymentCreditAPI.MainAppInfo.isNightMode);

    }

    private void setupSwipeBack() {
        // Lets the user close the screen by swiping from the RIGHT position. A drag past a quarter
        // of the width or a fling faster than 2400 completes it, while the black scrim fades from
        // 0.8 alpha to 0.
        Slidr.attach(this, new SlidrConfig.Builder().primaryColor(PaymentCreditAPI.MainAppInfo.themeColor).secondaryColor(PaymentCreditAPI.MainAppInfo.themeSecondaryColor).position(SlidrPosition.RIGHT).sensitivity(0.2f).scrimColor(Color.BLACK).scrimStartAlpha(0.8f).scrimEndAlpha(0f).velocityThreshold(2400).distanceThreshold(0.25f).build());

    }

    private void addTestData() {
        PaymentCreditDatabaseHandler.addSomeTestData(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Same exit animation as the toolbar back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_stuff_main);
        // Order matters. readIntents must run before fillViewPager because the fragments receive
        // stuffOpenedFrom. initViews must run before fillViewPager, initListeners and setTheme,
        // which all use the bound views.
        readIntents();
        getUssData();
        initViews();
        fillViewPager();
        initListeners();
        setTheme();
        setupSwipeBack();
    }

    public void getUssData() {
        // Requests USSD data only when the database handler reports none stored. Otherwise it does
        // nothing, so reopening the screen does not fetch again.
        if (!PaymentCreditDatabaseHandler.isDataAvailable(getApplicationContext())) {
            PaymentCreditAPI.getUssds(getApplicationContext());
        }
    }
}
