/*
 * Shows the messages of one bank category in two swipeable tabs, popular and new. Each tab is a
 * BankDataFragment with its own sort order, under a toolbar and tab strip colored from
 * ThemeManager. The intent supplies the bank, category, name and a mode: mode 0 applies
 * ToggleTheme and the normal layout, any other value uses the overlay layout, and mode 1 also
 * hides the toolbar. onCreate must find the views and assign Toolbar before setTheme colors them,
 * and must set the adapter before binding the tab strip.
 */
package ir.welratix.hodhod.ui.activities;

import model.BankItem;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.tapsell.plus.ef2;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.BankDataFragment;

import java.util.List;

import helpers.ThemeHelper;

import theme.ThemeManager;

import colors.ThemeColors;

public class MessageBankCategoryActivity extends AppCompatActivity {
    public static final String TAG = "ActionBarActivity";
    public List<BankItem> data;
    /**
     * Bank id, category id and name come from the "bank", "bankcat" and "catName" extras and are
     * passed to both fragments.
     */
    int bank_id;
    int cat;
    String catName;
    /**
     * Read from the "mode" extra with default 0; it is also passed to the fragments.
     */
    int mode = 0;
    SmartTabLayout viewPagerTab;
    /**
     * Inside methods the simple name Toolbar resolves to this field rather than the class, because
     * Java prefers a variable. It stays null until onCreate assigns it after initToolbar.
     */
    Toolbar Toolbar;
    TextView TV_T_Title;
    RelativeLayout RL_T_Back, RL_T_Search;
    ImageView IV_T_Back, IV_T_Search;
    private ViewPager mPager;
    private CategoryPagerAdapter mPagerAdapter;

    /**
     * Must run after setContentView, since it looks the views up, and before setToolbarColor and
     * setViewPager, which use them.
     */
    private void initToolbar() {
        RL_T_Search = (RelativeLayout) findViewById(R.id.RL_T_Search);
        RL_T_Back = (RelativeLayout) findViewById(R.id.RL_T_Back);
        IV_T_Back = (ImageView) findViewById(R.id.IV_T_Back);
        IV_T_Search = (ImageView) findViewById(R.id.IV_T_Search);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.TV_T_Title);

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // overridePendingTransition takes effect only right after finish, giving the same
                // slide-out as onBackPressed.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });

        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MessageBankCategoryActivity.this, MessageBankSearchActivity.class);
                startActivity(i);
                // Zero animations make the search screen appear without a transition.
                overridePendingTransition(0, 0);
            }
        });
        final LayoutInflater inflater = LayoutInflater.from(this);
        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        // Builds each tab's label; positions 0 and 1 match the page titles and the LIKE and NEW
        // fragments in createItem.
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                TextView tv = (com.danh32.fontify.TextView) inflater.inflate(R.layout.custom_tab, container, false)
                        .findViewById(R.id.custom_text);
                if (position == 0) {
                    tv.setText(R.string.action_popular);
                } else if (position == 1) {
                    tv.setText(R.string.action_new);
                }
                ThemeColors themeConfig = ThemeManager.getCurrentColors();
                // Text style 2 uses the textTabs color and style 1 uses white; any other style
                // keeps the layout's colors. The indicator color is reset with the same value for
                // every tab.
                if (themeConfig.getTextStyle() == 2) {
                    tv.setTextColor(ContextCompat.getColor(MessageBankCategoryActivity.this, R.color.textTabs));

                    viewPagerTab.setSelectedIndicatorColors(ContextCompat.getColor(MessageBankCategoryActivity.this, R.color.textTabs));
                } else if (themeConfig.getTextStyle() == 1) {
                    tv.setTextColor(ContextCompat.getColor(MessageBankCategoryActivity.this, R.color.white));

                    viewPagerTab.setSelectedIndicatorColors(ContextCompat.getColor(MessageBankCategoryActivity.this, R.color.white));
                }
                return tv;
            }
        });
    }

    private void setToolbarColor() {
        ThemeColors themeConfig = ThemeManager.getCurrentColors();
        // A toolbar color of -1 falls back to colorPrimary. Since -1 is opaque white as an ARGB
        // int, white itself cannot be a custom color.
        if (themeConfig.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getToolbarColor());
        }
        if (themeConfig.getTextStyle() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.textTabs));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.textTabs));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.textTabs));
        } else if (themeConfig.getTextStyle() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.white));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


            ef2.c(this);

            // finally change the color
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getToolbarColor(), themeConfig.getStatusColorShade(), this));
        }
        // setSystemUiVisibility replaces the whole flag set, so the else branch clears every flag,
        // not only the light-status-bar one. The light flag gives dark status icons for text style
        // 2.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getCurrentColors().getTextStyle() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }

        }
        // The tab strip follows the same -1 fallback as the toolbar.
        if (themeConfig.getToolbarColor() == -1) {
            viewPagerTab.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            viewPagerTab.setBackgroundColor(themeConfig.getToolbarColor());
        }
    }

    private void setToolbarTitle(String title) {
        // Clearing the activity title keeps the support action bar from drawing its own title
        // beside TV_T_Title. A null catName shows an empty title.
        setTitle("");

        com.danh32.fontify.TextView T_Title = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.TV_T_Title);
        T_Title.setText(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mode is read before super.onCreate because the theme has to be set before any views are
        // created.
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0)
            setTheme(R.style.ToggleTheme);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mode == 0)
            setContentView(R.layout.activity_message_bank_category);
        else
            setContentView(R.layout.activity_message_bank_category_overlay);

        initToolbar();

        ThemeHelper.apply(this);

        this.bank_id = getIntent().getIntExtra("bank", 0);
        this.cat = getIntent().getIntExtra("bankcat", 0);
        this.catName = getIntent().getStringExtra("catName");
        // The toolbar must be assigned here, before setToolbarTitle and setTheme use it.
        this.Toolbar = (Toolbar) findViewById(R.id.Toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle(catName);
        if (mode == 1)
            Toolbar.setVisibility(View.GONE);
        this.mPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        this.mPager = (ViewPager) findViewById(R.id.pager);
        // With only two pages, a limit of 3 keeps both fragments alive.
        this.mPager.setOffscreenPageLimit(3);
        this.mPager.setAdapter(this.mPagerAdapter);
        // This no-argument setTheme is the class's own method and only recolors the bars; it does
        // not change the activity theme.
        setTheme();

        viewPagerTab.setViewPager(this.mPager);

        // Opens on the second tab, the new-messages list.
        mPager.setCurrentItem(1);
    }

    public void setTheme() {
        setToolbarColor();
    }

    /**
     * Holds one fragment per sort order in fields, so createItem returns the same instance
     * whenever a position is asked for again.
     */
    private class CategoryPagerAdapter extends CacheFragmentStatePagerAdapter {
        BankDataFragment newDataFragment;
        BankDataFragment likeDataFragment;
        /**
         * Filled when the adapter is built in onCreate, after resources are available.
         */
        private final String[] pageTitles = new String[]{
                getString(R.string.action_popular),
                getString(R.string.action_new)
        };

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        protected Fragment createItem(int position) {
            // Even positions get the LIKE fragment for the popular tab, and odd positions get the
            // NEW fragment.
            switch (position % 2) {
                case 0:
                    if (null == likeDataFragment) {
                        BankDataFragment.SortType sortType = BankDataFragment.SortType.LIKE;
                        likeDataFragment = BankDataFragment.newInstance(sortType, bank_id, cat, mode, catName);
                    }
                    return likeDataFragment;
                case 1:
                    if (null == newDataFragment) {
                        BankDataFragment.SortType sortType = BankDataFragment.SortType.NEW;
                        newDataFragment = BankDataFragment.newInstance(sortType, bank_id, cat, mode, catName);
                    }
                    return newDataFragment;
            }
            // Reached only when position % 2 is -1, i.e. for a negative odd position; throw null
            // raises a NullPointerException.
            throw null;
        }
    }
}
