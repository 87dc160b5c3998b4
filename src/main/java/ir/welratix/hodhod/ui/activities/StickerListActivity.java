/*
 * Shows the sticker list below a collapsible header that holds an auto-advancing image slider, a
 * fading overlay toolbar, a scaling title and a tab strip. Scroll events from the current page
 * reach onScrollChanged, which clamps the offset, moves the header views in translateTab and
 * copies the offset to the other pages through propagateScroll. headerAlpha, written by
 * translateTab, gates both taps: back only works once the header has faded in, and the slider
 * opens a sticker only while the header is nearly clear. addSlides loads the slides off the main
 * thread, and updateslider runs a loop that onResume restarts and that onPause or a newer
 * generation stops.
 */
package ir.welratix.hodhod.ui.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.r0adkll.slidr.Slidr;

import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import com.danh32.fontify.TextView;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import utils.ScreenUtil;
import ir.tapsell.plus.ef2;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.SliderFragment;
import ir.welratix.hodhod.ui.fragments.StickersFragment;
import ir.welratix.hodhod.ui.widgets.observerscroll.FlexibleSpaceWithImageBaseFragment;

import java.util.List;

import data.Analytics;
import api.StickerApi;

import tracker.UsageTracker;

import helpers.ThemeHelper;

import com.nineoldandroids.view.ViewPropertyAnimator;

import slider.Slide;

import theme.ThemeManager;

import colors.ThemeColors;

public class StickerListActivity extends AppCompatActivity {

    // View constants
    protected static final float MAX_TEXT_SCALE_DELTA = 0.3f;

    //View s
    TextView TV_T_Title;
    TextView TV_T_Title2;
    View imageView;
    View Toolbar;
    View overlayView;
    View overlay;

    RelativeLayout RL_T_Back;

    ImageView IV_T_Back;

    SmartTabLayout viewPagerTab;

    private ViewPager mPager;

    private int mFlexibleSpaceHeight;
    private int mTabHeight;

    /**
     * Copy of the overlay alpha: 0 with the header expanded, 1 once it is collapsed; the back and
     * overlay click handlers read it.
     */
    float headerAlpha = 0;
    private int mFlexibleSpaceWeight;

    ViewPager VP_Slider;
    FragAdapter_SliderView sliderAdapter;


    private List<Slide> slides;
    private StickersPagerAdapter mPagerAdapter;

    /**
     * True between onResume and onPause; the slider loop runs only while it is set.
     */
    boolean flag;
    /**
     * Bumped by each updateslider call so only the newest loop keeps running; volatile because the
     * worker threads read it.
     */
    private volatile int sliderGeneration;
    RelativeLayout ad_banner;

    private void SetupSwipeBack() {
        SlidrConfig config = new SlidrConfig.Builder()
                .primaryColor(ThemeManager.getCurrentColors().getToolbarColor())
                .secondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getCurrentColors().getToolbarColor(), ThemeManager.getCurrentColors().getStatusColorShade(), this))
                .position(SlidrPosition.RIGHT)
                .sensitivity(0.2f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(2400f)
                .distanceThreshold(0.25f).build();

        Slidr.attach(this, config);
    }

    private void addSlides() {
        // If loading throws, the exception is dropped, the slider gets no adapter and auto-advance
        // is not started from here.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    slides = StickerApi.getSlides();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sliderAdapter = new FragAdapter_SliderView(StickerListActivity.this.getSupportFragmentManager(), slides);
                            VP_Slider.setAdapter(sliderAdapter);
                            // Starts auto-advance once slides exist; if the activity is paused at
                            // this moment, flag is false and the loop exits at once, and onResume
                            // starts it again because sliderAdapter is now set.
                            updateslider();
                        }
                    });

                } catch (Exception ignored) {

                }

            }
        });

        thread.start();
    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.RL_T_Back);
        IV_T_Back = findViewById(R.id.IV_T_Back);
        overlayView = findViewById(R.id.overlayView);
        overlay = findViewById(R.id.overlay);
        imageView = findViewById(R.id.ad_banner);
        Toolbar = findViewById(R.id.Toolbar);
        TV_T_Title = findViewById(R.id.TV_T_Title);
        TV_T_Title2 = findViewById(R.id.TV_T_Title2);
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Back only closes once the header is more than a quarter faded in, that is,
                    // after the list has been scrolled up.
                    if (headerAlpha > 0.25) {
                        finish();
                        overridePendingTransition(R.anim.slide_out_left_to_right, R.anim.slide_in_right_to_left);
                    }
                } catch (Exception ignored) {

                }

            }
        });

        // Needs overlay, both titles and IV_T_Back, all looked up just above.
        setToolbarColor();
    }

    /**
     * Keeps every page at the same offset so the header does not jump when the user switches tabs;
     * the adapter stores the value for pages created later.
     */
    private void propagateScroll(int mScrollY) {
        // Set scrollY for the fragments that are not created yet
        mPagerAdapter.setScrollY(mScrollY);

        // Set scrollY for the active fragments
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            // Skip current item
            if (i == mPager.getCurrentItem()) {
                // The current page produced this scroll, so it is already at mScrollY.
                continue;
            }

            // Skip destroyed or not created item
            FlexibleSpaceWithImageBaseFragment f = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(i);
            if (f == null) {
                continue;
            }

            View view = f.getView();
            if (view == null) {
                continue;
            }

            // Both the page's scroll position and its own flexible space follow the new offset.
            f.setScrollY(mScrollY, mFlexibleSpaceHeight);
            f.updateFlexibleSpace(mScrollY);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressWarnings({"deprecation", "ConstantConditions"})
    private void setPivotXToTitle(View view) {
        Configuration config = getResources().getConfiguration();
        // The title scales around its start edge, the right edge in right-to-left layouts and the
        // left otherwise, so it grows away from where the text begins.
        if (config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            view.setPivotX(view.getWidth());
        } else {
            view.setPivotX(0);
        }
    }

    private void setToolbarColor() {
        ThemeColors currentColors = ThemeManager.getCurrentColors();
        // A pure white toolbar color is swapped for the default preference color, as in the other
        // activities.
        if (currentColors.getToolbarColor() == 0xFFFFFFFF) {
            overlay.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_preference_default));
        } else {
            overlay.setBackgroundColor(currentColors.getToolbarColor());
        }

        if (currentColors.getTextStyle() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.gray_primary_transparent_60));
            TV_T_Title2.setTextColor(ContextCompat.getColor(this, R.color.gray_primary_transparent_60));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.gray_primary_transparent_60));
        } else if (currentColors.getTextStyle() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.gray_primary_transparent_75));
            TV_T_Title2.setTextColor(ContextCompat.getColor(this, R.color.gray_primary_transparent_75));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.gray_primary_transparent_75));
        }

        int sdk = Build.VERSION.SDK_INT;
        // From API 21 the window must draw system bar backgrounds and not be translucent for the
        // status bar color to apply.
        if (sdk >= 21) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ef2.c(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(currentColors.getToolbarColor(), currentColors.getStatusColorShade(), StickerListActivity.this));
        }
        if (sdk >= 23) {
            View v = this.getWindow().getDecorView();
            if (ThemeManager.getCurrentColors().getTextStyle() == 2) {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private void translateTab(int scrollY, boolean animated) {
        final int flexibleSpaceImageHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        final int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        final int flexibleSpaceAndToolbarHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_and_toolbar_height);

        // flexibleRange is the scroll distance over which the header fades: the image height minus
        // the status bar height.
        float flexibleRange = flexibleSpaceImageHeight - ScreenUtil.getStatusBarHeight(this);
        int minOverlayTransitionY = flexibleSpaceAndToolbarHeight - overlayView.getHeight();

        // The overlay moves up with the scroll but stops at minOverlayTransitionY, which leaves
        // flexibleSpaceAndToolbarHeight of it on screen.
        overlayView.setTranslationY(ScrollUtils.getFloat(-scrollY, minOverlayTransitionY, 0));

        // The slider banner moves at half the scroll speed within the same limits; -scrollY / 2 is
        // integer division, so scrollY 5 gives -2.
        imageView.setTranslationY(ScrollUtils.getFloat(-scrollY / 2, minOverlayTransitionY, 0));

        // Change alpha of overlay
        overlayView.setAlpha(ScrollUtils.getFloat(scrollY / flexibleRange, 0, 1));
        // The toolbar fades in with the overlay at the same ratio: with flexibleRange 200, scrollY
        // 50 gives alpha 0.25, and from 200 on it stays 1.
        Toolbar.setAlpha(ScrollUtils.getFloat(scrollY / flexibleRange, 0, 1));

        headerAlpha = overlayView.getAlpha();

        // Scale title text
        float scale = 1 + ScrollUtils.getFloat((flexibleRange - scrollY - tabHeight) / flexibleRange, 0, MAX_TEXT_SCALE_DELTA);
        // With flexibleRange 200 and tabHeight 48, scrollY 0 gives (200 - 48) / 200 = 0.76, capped
        // at 0.3, so the scale is 1.3; it starts shrinking only past scrollY 92 and reaches 1.0 at
        // 152.
        setPivotXToTitle(TV_T_Title);
        TV_T_Title.setPivotY(0);
        TV_T_Title.setScaleX(scale);
        TV_T_Title.setScaleY(scale);

        // Translate title text
        int maxTitleTranslationY = (int) (flexibleSpaceImageHeight - tabHeight - ScreenUtil.getStatusBarHeight(this));
        // The title starts just above the tabs at the bottom of the image and rises one pixel per
        // pixel scrolled, with no clamp.
        int titleTranslationY = maxTitleTranslationY - scrollY;

        TV_T_Title.setTranslationY(titleTranslationY);

        // Translate tabs
        ViewPropertyAnimator.animate(viewPagerTab).cancel();
        // Any running tab animation was cancelled just above so it cannot override this position.
        // The tabs sit at the image bottom and rise until 0: with 240 and 48, scrollY 0 gives 192,
        // 100 gives 92, and 192 or more gives 0.
        float finalTranslationY = ScrollUtils.getFloat(-scrollY + mFlexibleSpaceHeight - mTabHeight, 0, mFlexibleSpaceHeight - mTabHeight);
        // The animated path takes 200 ms; the scroll callback and the first layout both pass false
        // and set the position directly.
        if (animated) {
            ViewPropertyAnimator.animate(viewPagerTab)
                    .translationY(finalTranslationY)
                    .setDuration(200L)
                    .start();
        } else {
            viewPagerTab.setTranslationY(finalTranslationY);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_out_left_to_right, R.anim.slide_in_right_to_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_stickers);

        initToolbar();

        mPagerAdapter = new StickersPagerAdapter(getSupportFragmentManager());
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mPagerAdapter);

        // Cached for onScrollChanged's clamp and for the tab position in translateTab.
        mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);

        VP_Slider = (ViewPager) findViewById(R.id.image);
        ad_banner = (RelativeLayout) findViewById(R.id.ad_banner);

        // Looks up the same overlay view that the field holds; tapping it opens the sticker of the
        // slide currently shown.
        View overlay = findViewById(R.id.overlay);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Acts only while the header is almost fully expanded (alpha below 0.05); if
                    // slides have not loaded yet, the lookup throws and the exception is
                    // swallowed.
                    if (headerAlpha < 0.05) {
                        Intent myIntent = new Intent(StickerListActivity.this, StickersActivity.class);
                        myIntent.putExtra("sticker", slides.get(VP_Slider.getCurrentItem()).stickerName);
                        StickerListActivity.this.startActivity(myIntent);
                        StickerListActivity.this.overridePendingTransition(R.anim.slide_out_left_to_right, R.anim.slide_in_right_to_left);
                    }
                } catch (Exception ignored) {

                }
            }
        });

        ThemeHelper.apply(this);

        viewPagerTab = (SmartTabLayout) findViewById(R.id.sliding_tabs);

        // Position the tabs once the layout has been measured
        ScrollUtils.addOnGlobalLayoutListener(viewPagerTab, new Runnable() {
            @Override
            public void run() {
                // overlayView has no height before layout, so the starting positions are computed
                // here rather than directly in onCreate.
                translateTab(0, false);
            }
        });


        addSlides();
        setTheme();

        SetupSwipeBack();

        // track this event
        UsageTracker usageTracker = UsageTracker.getInstance(getApplicationContext());
        usageTracker.track("sticker");
        usageTracker.close();

        Analytics.logScreen(this);

        // Sets RESULT_OK with an empty intent as the result returned to the caller.
        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the slider loop exit at its next check.
        flag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        flag = true;
        // Restarts auto-advance after a pause; before slides load there is no adapter, and
        // addSlides starts the loop instead.
        if (sliderAdapter != null) {
            updateslider();
        }
    }

    public void onScrollChanged(int scrollY, Scrollable scrollView) {
        // Only scrolls from the current page's scroll view move the header; events from any other
        // scroll view are ignored.
        FlexibleSpaceWithImageBaseFragment f = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(mPager.getCurrentItem());
        if (f == null) {
            return;
        }
        View view = f.getView();
        if (view == null) {
            return;
        }

        Scrollable sv = (Scrollable) view.findViewById(R.id.scroll);
        if (sv == null) {
            return;
        }

        if (sv == scrollView) {
            // Clamped so the header stops once the tabs reach the top: with 240 and 48, scrollY
            // 300 becomes 192.
            scrollY = Math.min(scrollY, mFlexibleSpaceHeight - mTabHeight);
            translateTab(scrollY, false);
            propagateScroll(scrollY);
        }
    }

    public void updateslider() {
        // Advances the slider every four seconds while the activity is resumed
        final int generation = ++sliderGeneration;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            // Wraps from the last slide to the first, so with 3 slides item 2
                            // moves to 0; an empty list makes the modulo throw, which is caught
                            // and printed.
                            VP_Slider.setCurrentItem((VP_Slider.getCurrentItem() + 1) % slides.size());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
                // onPause or a newer updateslider call ends this loop, but only at its next check,
                // so one more advance can be posted after the change.
                while (flag && generation == sliderGeneration) {
                    runOnUiThread(runnable);
                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    public void setTheme() {
        // Only reapplies the overlay, title, icon and status bar colors.
        setToolbarColor();
    }

    /**
     * One SliderFragment per slide, built from its sliderId; a page's title becomes "1" once that
     * page is created, and titles of pages never created stay null.
     */
    public class FragAdapter_SliderView extends CacheFragmentStatePagerAdapter {

        SliderFragment[] items;
        private int pageSize;
        private String[] TITLES;
        private List<Slide> slides;
        private int mScrollY;

        public FragAdapter_SliderView(FragmentManager fm, List<Slide> slides) {
            super(fm);
            pageSize = slides.size();
            TITLES = new String[pageSize];
            // TITLES[0] is written only when there is at least one slide.
            if (pageSize > 0) {
                TITLES[0] = "1";
            }
            this.slides = slides;
        }

        @Override
        protected Fragment createItem(int position) {
            // The array is allocated again on each call, so it holds only the fragment just
            // created.
            items = new SliderFragment[pageSize];
            items[position] = SliderFragment.newInstance(slides.get(position).sliderId);
            TITLES[position] = "1";
            return items[position];
        }

        @Override
        public int getCount() {
            return pageSize;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        public void setScrollY(int scrollY) {
            mScrollY = scrollY;
        }
    }

    /**
     * Single-page adapter for the sticker list; its one title comes from the new_ string resource,
     * read when the class is first loaded.
     */
    private static class StickersPagerAdapter extends CacheFragmentStatePagerAdapter {

        private static final String[] titles = new String[]{
                HodHodApplication.getInstance().getString(R.string.new_)
        };
        StickersFragment fragment;
        private int scrollY;

        public StickersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        protected Fragment createItem(int position) {
            // getCount is 1, so only position 0 is requested; it returns the same NEW-type
            // fragment each time, and any other position throws.
            switch (position % 4) {
                case 0:
                    if (fragment == null) {
                        fragment = StickersFragment.newInstance(StickersFragment.StickerType.NEW);
                    }
                    return fragment; // we need only 1 fragment
                default:
                    throw new NullPointerException();
            }
        }

        public void setScrollY(int scrollY) {
            this.scrollY = scrollY;
        }
    }
}
