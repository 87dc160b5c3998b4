/*
 * Shows a list of services under a collapsible header: an image slider with an overlay and title,
 * followed by a tab strip and a ViewPager. Scroll events from the visible page's list arrive in
 * onScrollChanged. It clamps the offset, moves, fades and scales the header through translateTab,
 * and then pushes the same offset to the other pages through propagateScroll and the adapter so
 * every page lines up. translateTab stores the overlay's alpha in overlayAlpha. The two click
 * handlers read that value to decide whether the header is collapsed enough to act as back, or
 * expanded enough to open a slide's stickers. Slides are fetched on a background thread and added
 * to the slider on the UI thread.
 */
package ir.welratix.hodhod.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.Slide;
import ir.welratix.hodhod.customViews.PagerHost;
import ir.welratix.hodhod.customViews.TextSlide;
import ir.welratix.hodhod.customViews.observerscroll.BaseActivity;
import ir.welratix.hodhod.display.DisplayOptions;
import ir.welratix.hodhod.fragments.ServicesListFragment;
import ir.welratix.hodhod.network.api.BankApi;
import ir.welratix.hodhod.g.UserPrefs;
import ir.welratix.hodhod.ui.activities.StickersActivity;

import java.util.List;

public class Act_ServicesCenter extends BaseActivity {

    /**
     * The title is scaled between 1 and 1 + 0.3 = 1.3 times its size.
     */
    protected static final float MAX_TEXT_SCALE_DELTA = 0.3f;
    private ViewPager mPager;
    private ServicesPagerAdapter mPagerAdapter;
    private int mFlexibleSpaceHeight;
    RelativeLayout RL_Back;
    private int mFlexibleSpaceWeight;
    private int mTabHeight;
    SmartTabLayout viewPagerTab;
    private List<Slide> slides;
    /**
     * Copy of the overlay alpha set in translateTab: 0 when the header is fully expanded, 1 when
     * it is collapsed.
     */
    float overlayAlpha = 0;
    RelativeLayout ad_banner;
    private SliderLayout sliderShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_servicescenter);

        mPagerAdapter = new ServicesPagerAdapter(getSupportFragmentManager());
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mPagerAdapter);
        mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);

        sliderShow = (SliderLayout) findViewById(R.id.image);
        sliderShow.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);

        RL_Back = (RelativeLayout) findViewById(R.id.rl_back);
        ad_banner = (RelativeLayout) findViewById(R.id.ad_banner);
        RL_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Back acts only once the overlay alpha passes 0.25. For example, with a 200px
                    // image height and a 56px action bar, the maximum is 144px, so scrollY must
                    // exceed 36. Any exception is ignored.
                    if (overlayAlpha > 0.25) {
                        Act_ServicesCenter.this.finish();
                        Act_ServicesCenter.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                    }
                } catch (Exception e) {
                }
            }
        });
        findViewById(R.id.overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tapping the overlay opens stickers only when the header is nearly fully
                    // expanded. If slides is not yet loaded or the slider position is out of
                    // range, the exception is ignored.
                    if (overlayAlpha < 0.05) {
                        Intent i = new Intent(Act_ServicesCenter.this, StickersActivity.class);
                        i.putExtra("sticker", slides.get(sliderShow.getCurrentPosition()).sticker);
                        startActivity(i);
                    }
                } catch (Exception e) {
                }
            }
        });


        UserPrefs.init(this);
        DisplayOptions.apply(this);

        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab_service);
        viewPagerTab.setCustomTabView(R.layout.tab_indicator, R.id.tab_text);
        Typeface.createFromAsset(getAssets(), "Font/SKOODKBD.TTF");

        viewPagerTab.setViewPager(mPager);
        // The first translateTab(0) is deferred until layout, because overlay.getHeight() is 0
        // before then and would give the wrong clamp bound.
        ScrollUtils.addOnGlobalLayoutListener(viewPagerTab, new Runnable() {
            @Override
            public void run() {
                translateTab(0, false);
            }
        });

        addSlides();


    }


    private void addSlides() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // slides is assigned on the background thread and then read by the overlay
                    // click handler on the UI thread.
                    slides = BankApi.getSlides();
                    for (Slide slide : slides) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextSlide textSliderView = new TextSlide(Act_ServicesCenter.this);
                                textSliderView
                                        .description("")
                                        .image("CHANGE ME!!!!!!!!!!!!!!!!!");

                                // Slides are posted in list order, so the slider position matches
                                // the index into slides that the overlay click relies on.
                                sliderShow.addSlider(textSliderView);


                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }).start();
    }


    public void onScrollChanged(int scrollY, Scrollable scrollable) {
        // Only scrolls from the list inside the currently shown page drive the header. Each null
        // check simply drops the event.
        PagerHost currentFragment = (PagerHost) mPagerAdapter.getItemAt(mPager.getCurrentItem());
        if (currentFragment == null) {
            return;
        }
        View view = currentFragment.getView();
        if (view == null) {
            return;
        }
        Scrollable recyclerView = (Scrollable) view.findViewById(R.id.frag_services_list);
        if (recyclerView == null) {
            return;
        }

        if (recyclerView != scrollable) {
            // scroll changed from another fragment, do nothing.
            return;
        }


        // Limits scrolling to the header part above the tabs. For example, with a 200px image and
        // 48px tabs, the range is 152, so a scrollY of 300 becomes 152.
        int flexibleRange = mFlexibleSpaceHeight - mTabHeight - 0;
        scrollY = Math.min(scrollY, flexibleRange);


        // Translate tab
        translateTab(scrollY, false);


        // Other pages get the clamped value, so they never scroll past the point where the tabs
        // stick.
        propagateScroll(scrollY);

    }


    private void translateTab(int scrollY, boolean animated) {

        final int mActionBarSize = getActionBarSize();
        final int flexibleSpaceImageHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        final int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        final int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

        final View rl_image = findViewById(R.id.ad_banner);
        final View overlay = findViewById(R.id.rl_overlay);
        final View headerBackground = findViewById(R.id.toolbar_context);
        final TextView title = (TextView) findViewById(R.id.tv_toolbar_title);

        final float maxTitleTranslationY = (float) (flexibleSpaceImageHeight - mActionBarSize);
        // This bound is negative when the overlay is taller than the toolbar. For example, 56 −
        // 200 = −144, so the overlay moves between −144 and 0, and the banner moves at half speed:
        // scrollY 100 gives −50.
        final int maxTabTranslationY = toolbarHeight - overlay.getHeight();

        // Translate overlay and banner
        ViewHelper.setTranslationY(overlay, ScrollUtils.getFloat(-scrollY, maxTabTranslationY, 0));
        ViewHelper.setTranslationY(rl_image, ScrollUtils.getFloat(-scrollY / 2, maxTabTranslationY, 0));
        // Fade in overlay and header background
        ViewHelper.setAlpha(overlay, ScrollUtils.getFloat((float) scrollY / maxTitleTranslationY, 0, 1));
        ViewHelper.setAlpha(headerBackground, ScrollUtils.getFloat((float) scrollY / maxTitleTranslationY, 0, 1));


        overlayAlpha = ViewHelper.getAlpha(overlay);


        // Scale title text
        float scale = 1 + ScrollUtils.getFloat((maxTitleTranslationY - scrollY - tabHeight) / maxTitleTranslationY, 0, MAX_TEXT_SCALE_DELTA);
        setPivotXToTitle(title);
        ViewHelper.setPivotY(title, 0);
        ViewHelper.setScaleX(title, scale);
        ViewHelper.setScaleY(title, scale);


        // Translate title text
        int maxTitleTranslationYTest = flexibleSpaceImageHeight - tabHeight - getActionBarSize();
        int titleTranslationY = maxTitleTranslationYTest - scrollY;
        ViewHelper.setTranslationY(title, titleTranslationY);

        // Any running tab animation is cancelled, so a new position is not overwritten by an older
        // animated target.
        ViewPropertyAnimator.animate(viewPagerTab).cancel();
        // The tabs sit at image height minus tab height when scrollY is 0 and rise to 0. For
        // example, with 200 − 48 = 152, a scrollY of 52 puts them at 100.
        float tabsMinTranslationY = ScrollUtils.getFloat(-scrollY + mFlexibleSpaceHeight - mTabHeight, 0, mFlexibleSpaceHeight - mTabHeight);
        if (animated) {
            ViewPropertyAnimator.animate(viewPagerTab)
                    .translationY(tabsMinTranslationY)
                    .setDuration(200)
                    .start();
        } else {
            ViewHelper.setTranslationY(viewPagerTab, tabsMinTranslationY);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setPivotXToTitle(View view) {
        // The title itself is passed in, so this lookup finds the view through its own id. For RTL
        // layouts the pivot is the right edge, so scaling grows toward the left.
        TextView title = (TextView) view.findViewById(R.id.tv_toolbar_title);
        Configuration config = getResources().getConfiguration();
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT
                && config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            ViewHelper.setPivotX(title, title.getWidth());
        } else {
            ViewHelper.setPivotX(title, 0);
        }

    }

    private void propagateScroll(int scrollY) {
        // Set scrollY for the fragments that are not created yet
        mPagerAdapter.setScrollOffset(scrollY);

        // Set scrollY for the active fragments
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            // The current page is skipped because it produced this scroll itself.
            if (i == mPager.getCurrentItem()) {
                continue;
            }
            PagerHost f = (PagerHost) mPagerAdapter.getItemAt(i);

            if (f == null) {
                continue;
            }
            if (f.getView() == null) {
                continue;
            }
            // Only pages whose fragment and view already exist are updated; the others pick up the
            // offset from the adapter.
            f.setScrollY(scrollY, mFlexibleSpaceHeight);
            f.updateFlexibleSpace(scrollY);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }


    private static class ServicesPagerAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * With one title, getCount returns 1, so the pager creates only position 0.
         */
        private static final String[] titles = new String[]{"تازه ها"};

        private int scrollOffset;
        ServicesListFragment topFragment;


        public ServicesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setScrollOffset(int scrollOffset) {
            this.scrollOffset = scrollOffset;
        }

        @Override
        protected Fragment createItem(int position) {
            ServicesListFragment f = null;
            // Position 0 reuses the cached topFragment, so recreating the item returns the same
            // fragment instance.
            switch (position % 4) {
                case 0:
                    if (topFragment == null) {
                        topFragment = ServicesListFragment.newInstance(ServicesListFragment.FragmentPosition.TOP);
                    }
                    f = topFragment;
                    break;
                default:
                    PagerHost ph = null;
                    ph.applyScrollOffset(scrollOffset);
                    break;
            }


            return f;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (titles[position]);
        }

    }
}
