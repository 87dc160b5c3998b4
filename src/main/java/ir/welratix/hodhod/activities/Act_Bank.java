/*
 * Shows the bank items of one category in two swipeable tabs, choosing between a full-screen
 * themed layout (mode 0) and a dialog layout with the toolbar hidden (mode 1) from the launching
 * intent. onCreate reads the intent extras, then builds the toolbar views and tab strip in
 * initToolbar, then wires a two-page adapter to the pager. After that, setTheme colors the
 * toolbar, status bar and tab strip. The adapter lazily creates one Frag_Bank_Data per tab from
 * the bank, category, mode and category name fields, so those fields must be set before the pager
 * asks for its pages.
 */
package ir.welratix.hodhod.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.BankData;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.PagerHost;
import ir.welratix.hodhod.fragments.Frag_Bank_Data;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.util.DisplayOptions;
import ir.welratix.hodhod.settings.UserPrefs;

import java.util.List;

public class Act_Bank extends AppCompatActivity {
    public static final String TAG = "ActionBarActivity";
    Toolbar Toolbar;
    RelativeLayout RL_T_Search;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    ImageView IV_T_Search;
    TextView TV_T_Title;

    /**
     * Filled from the "bank", "bankcat" and "catName" extras (numbers default to 0, the name may
     * be null) and passed unchanged to both page fragments.
     */
    int bank_id;
    int cat;
    String catName;
    // 0 = full screen, 1 = shown as a dialog without toolbar
    int mode = 0;
    public List<BankData> data;
    SmartTabLayout viewPagerTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Mode is read before super.onCreate because a theme set with setTheme(int) only affects
        // views inflated afterwards; mode 1 keeps whatever theme the activity was declared with.
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0)
            this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mode == 0)
            setContentView(R.layout.act_bank);
        else
            setContentView(R.layout.act_bank_dialog);
        // Must run after setContentView, since it looks up its views there; it also creates
        // viewPagerTab, which setTheme and the pager wiring below rely on.
        initToolbar();
        UserPrefs.init(this);
        DisplayOptions.apply(this);
        bank_id = getIntent().getIntExtra("bank", 0);
        cat = getIntent().getIntExtra("bankcat", 0);
        catName = getIntent().getStringExtra("catName");
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle(catName);
        // The category name is the event label, so a missing "catName" extra sends a null label.
        App_HodHod.getInstance().trackEvent(AnalyticsConstants.EVENT_CATEGORY_BANK, AnalyticsConstants.EVENT_ACTION_BANK, catName);
        // Hidden only after the title is set, so the title still exists if the toolbar is shown
        // again.
        if (mode == 1)
            Toolbar.setVisibility(View.GONE);
        mPagerAdapter = new BankPagerAdapter(getSupportFragmentManager());
        mPager = (ViewPager) findViewById(R.id.pager);
        // A limit of 3 is more than the two pages, so both fragments stay alive while swiping.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(mPagerAdapter);


        // Needs both Toolbar (assigned above) and viewPagerTab (from initToolbar) to be non-null,
        // so it cannot move earlier.
        setTheme();
        // Tabs are built from the adapter's count, so this must follow setAdapter.
        viewPagerTab.setViewPager(mPager);
        // Opens on page 1, which createItem maps to the NEW fragment.
        mPager.setCurrentItem(1);

    }

    /**
     * Clears the action bar's own title so that only the custom font TextView inside the toolbar
     * shows text; Toolbar must already be assigned.
     */
    private void setToolbarTitle(String txt) {
        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(txt);
    }


    /**
     * A no-argument overload, separate from the framework setTheme(int) called in onCreate; it
     * only recolors views and can be called again after a theme change.
     */
    public void setTheme() {
        setToolbarColor();
    }

    private void initToolbar() {
        RL_T_Search = (RelativeLayout) findViewById(R.id.rl_t_search);
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        IV_T_Search = (ImageView) findViewById(R.id.iv_t_search);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);

        // Back closes the activity and plays the same slide pair as the hardware back key in
        // onBackPressed.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_Bank.this, Act_BankSearch.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        final LayoutInflater inflater = LayoutInflater.from(this);

        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab_blocker_list);
        // SmartTabLayout calls this once per page; each call inflates a fresh tab view and
        // reapplies the theme's text and indicator color.
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                com.danh32.fontify.TextView tab = (com.danh32.fontify.TextView) inflater.inflate(R.layout.tab_indicator, container, false).findViewById(R.id.tab_text);
                // Positions 0 and 1 match the titles array in the adapter; any other position
                // keeps the layout's default text.
                if (position == 0)
                    tab.setText("برترین ها");
                else if (position == 1)
                    tab.setText("تازه  ها");
                ThemeConfig config = ir.welratix.hodhod.helpers.ThemeManager.getCurrentTheme();
                // Foreground mode 2 means dark content (black) and 1 means light content (white);
                // any other value leaves the layout's colors untouched.
                if (config.getForegroundMode() == 2) {
                    tab.setTextColor(android.support.v4.content.ContextCompat.getColor(Act_Bank.this, R.color.md_black));
                    viewPagerTab.setSelectedIndicatorColors(android.support.v4.content.ContextCompat.getColor(Act_Bank.this, R.color.md_black));
                } else if (config.getForegroundMode() == 1) {
                    tab.setTextColor(android.support.v4.content.ContextCompat.getColor(Act_Bank.this, R.color.md_white));
                    viewPagerTab.setSelectedIndicatorColors(android.support.v4.content.ContextCompat.getColor(Act_Bank.this, R.color.md_white));
                }

                return tab;
            }
        });
    }

    /**
     * Applies the current ThemeConfig to toolbar, icons, status bar and tab strip.
     */
    private void setToolbarColor() {
        ThemeConfig config = ir.welratix.hodhod.helpers.ThemeManager.getCurrentTheme();

        // A primary color of -1 means no custom color, so the app's primaryColor resource is used
        // instead.
        if (config.getPrimaryColor() == -1)
            Toolbar.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.primaryColor));
        else
            Toolbar.setBackgroundColor(config.getPrimaryColor());

        if (config.getForegroundMode() == 2) {
            TV_T_Title.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.md_black));
            IV_T_Search.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.md_black));
        } else if (config.getForegroundMode() == 1) {
            TV_T_Title.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.md_white));
            IV_T_Search.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.md_white));
        }
        // Window.setStatusBarColor exists only from API 21; the bar color is derived from the
        // primary color and the theme's status bar shade.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarHelper.prepare(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(config.getPrimaryColor(), config.getStatusBarShade(), this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            // With dark foreground (mode 2) the status bar icons are switched to dark; otherwise 0
            // clears every system UI flag, restoring light icons.
            if (ThemeManager.getCurrentTheme().getForegroundMode() == 2) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                view.setSystemUiVisibility(0);
            }
        }

        // The tab strip uses the same rule as the toolbar so the two look joined.
        if (config.getPrimaryColor() == -1) {
            viewPagerTab.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            viewPagerTab.setBackgroundColor(config.getPrimaryColor());
        }

    }

    private ViewPager mPager;
    private BankPagerAdapter mPagerAdapter;

    /**
     * Two-page adapter keeping its own references to the fragments it creates.
     */
    private class BankPagerAdapter extends com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter {
        private int pageIndex;

        public BankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private final String[] titles = {"برترین ها", "تازه ها"};

        Frag_Bank_Data likeFragment;
        Frag_Bank_Data newFragment;

        @Override
        protected Fragment createItem(int position) {
            Fragment fragment = null;
            // Even positions map to the LIKE fragment and odd ones to NEW; each is built once and
            // reused on later calls.
            switch (position % 2) {
                case 0:
                    if (likeFragment == null)
                        likeFragment = Frag_Bank_Data.newInstance(Frag_Bank_Data.BankDataType.LIKE, bank_id, cat, mode, catName);
                    fragment = likeFragment;
                    break;
                case 1:
                    if (newFragment == null)
                        newFragment = Frag_Bank_Data.newInstance(Frag_Bank_Data.BankDataType.NEW, bank_id, cat, mode, catName);
                    fragment = newFragment;
                    break;
                default:
                    ((PagerHost) null).showPage(pageIndex);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The two titles fix the page count at 2, so getPageTitle is only asked for index 0 or
            // 1.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    @Override
    public void onBackPressed() {
        // Plays the reverse slide pair after the framework has started finishing the activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

}
