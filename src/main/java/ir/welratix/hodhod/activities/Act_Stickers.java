/*
 * Runs the sticker screen, which has a slider of promotional slides at the top, a tabbed pager of
 * sticker lists below it, and a header that collapses as the current list scrolls. onCreate finds
 * the header views, builds the sticker pager and starts loading slides on a worker thread; once
 * the slides arrive on the UI thread, the slider adapter is set and the auto-advance loop starts.
 * Scroll events from the current page's list go through onScrollChanged, which caps the offset and
 * hands it to translateTab and propagateScroll so the header and the other pages agree.
 * translateTab writes overlayAlpha and the click handlers read it, while flag and sliderGeneration
 * decide how long the auto-advance thread keeps running.
 */
package ir.welratix.hodhod.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ah;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.danh32.fontify.TextView;
import com.github.ksoichiro.android.observablescrollview.d_2;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.db.DatabaseHelper;
import ir.welratix.hodhod.classes.DataSyncer;
import ir.welratix.hodhod.classes.Slide;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.PagerHost;
import ir.welratix.hodhod.customViews.observerscroll.BaseActivity;
import ir.welratix.hodhod.fragments.SlideFragment;
import ir.welratix.hodhod.fragments.SyncType;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.display.DisplayOptions;
import ir.welratix.hodhod.network.api.BankApi;
import ir.welratix.hodhod.settings.UserPrefs;

import java.util.List;

public class Act_Stickers extends BaseActivity {
    /**
     * Used as the upper argument when translateTab computes the title scale; 1 is added to that
     * result.
     */
    protected static final float MAX_TEXT_SCALE_DELTA = 0.3f;
    ImageView IV_T_Back;
    RelativeLayout RL_T_Back;
    TextView TV_T_Title;
    TextView TV_T_Title2;
    View imageView;
    View overlay;
    View overlayView;
    /**
     * Overlay alpha last read back in translateTab. The slider click acts only below 0.05 (header
     * expanded) and the back button only above 0.25 (header mostly collapsed), so between those
     * values neither does anything.
     */
    float overlayAlpha = 0;
    View Toolbar;
    ViewPager VP_Slider;
    RelativeLayout ad_banner;
    /**
     * True from onResume until onPause; the auto-advance loop keeps running only while this is
     * true.
     */
    boolean flag;
    SmartTabLayout viewPagerTab;
    private ViewPager mPager;
    private StickerPagerAdapter mPagerAdapter;
    /**
     * Header height in pixels. mFlexibleSpaceHeight - mTabHeight is the largest scroll offset the
     * header follows.
     */
    private int mFlexibleSpaceHeight;
    private int mFlexibleSpaceWeight;
    private int mTabHeight;
    SliderAdapter sliderAdapter;
    /**
     * Written by the loader thread in addSlides and read on the UI thread by the slider adapter,
     * the overlay click and the auto-advance loop.
     */
    private List<Slide> slides;

    @Override
    protected void onCreate(Bundle args) {
        super.onCreate(args);
        setContentView(R.layout.act_stickers);
        // Must run right after setContentView, because setToolbarColor (called inside it) and
        // translateTab use the views it looks up.
        initToolbar();

        mPagerAdapter = new StickerPagerAdapter(getSupportFragmentManager());
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mPagerAdapter);
        mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);

        VP_Slider = (ViewPager) findViewById(R.id.image);

        ad_banner = (RelativeLayout) findViewById(R.id.ad_banner);

        findViewById(R.id.overlay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // A tap counts only while the header is expanded. If the slides have not
                    // loaded yet, slides is null, and the exception this causes is swallowed by
                    // the catch, so the tap does nothing.
                    if (overlayAlpha < 0.05) {
                        App_HodHod.getInstance().trackEvent(AnalyticsConstants.STICKERS, AnalyticsConstants.SLIDER_CLICK, "");

                        Intent intent = new Intent(Act_Stickers.this, Act_Sticker.class);
                        // SliderAdapter builds page i from slides.get(i), so the current slider
                        // item is also the index of its slide.
                        intent.putExtra("sticker", slides.get(VP_Slider.getCurrentItem()).sticker);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

                    }
                } catch (Exception e) {
                }

            }
        });
        UserPrefs.init(this);
        DisplayOptions.apply(this);

        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab_sticker);

        // Calls translateTab with scroll 0, so the header and tabs start in their positions for an
        // unscrolled list.
        d_2.a(viewPagerTab, new Runnable() {
            @Override
            public void run() {
                translateTab(0, false);
            }
        });


        addSlides();
        setTheme();

        SetupSwipeBack();


        DatabaseHelper FileDB = DatabaseHelper.getInstance(getApplicationContext());
        // Records the sticker section as seen; the helper is closed straight after this single
        // use.
        FileDB.markSeen("sticker");
        FileDB.close();

        DataSyncer.sync(this);
    }

    /**
     * Fetches slides off the UI thread and then switches back with runOnUiThread, because Android
     * allows the adapter and ViewPager to be changed only on the UI thread. If the fetch throws,
     * the catch is silent, no adapter is set and the auto-advance loop never starts, since
     * onResume also checks that sliderAdapter is not null.
     */
    private void addSlides() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    slides = BankApi.getSlides();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sliderAdapter = new SliderAdapter(getSupportFragmentManager(), slides);
                            VP_Slider.setAdapter(sliderAdapter);

                            updateslider();
                        }
                    });
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Acts only when the event comes from the list inside the current page. The other pages are
     * moved by propagateScroll, and ignoring their events keeps them from feeding back into the
     * header. For example, with a 300 px header and a 48 px tab, a scroll of 400 is capped to 252.
     */
    public void onScrollChanged(int scrollY, com.github.ksoichiro.android.observablescrollview.e scrollable) {
        PagerHost currentFragment = (PagerHost) mPagerAdapter.b(mPager.getCurrentItem());
        if (currentFragment != null) {
            View view = currentFragment.p();
            if (view != null) {
                com.github.ksoichiro.android.observablescrollview.e scrollView = (com.github.ksoichiro.android.observablescrollview.e) view.findViewById(R.id.frag_stickers_list);
                if (scrollView != null && scrollView == scrollable) {
                    // Scrolled after the viewpager adapter has created.
                    scrollY = Math.min(scrollY, mFlexibleSpaceHeight - mTabHeight);
                    translateTab(scrollY, false);
                    propagateScroll(scrollY);
                }
            }
        }
    }

    /**
     * Moves the whole header for one scroll offset. flexibleRangeToolbar is the header height
     * minus the action bar. Because it is a float, scrollY / flexibleRangeToolbar is real
     * division: with a range of 252 and scrollY 126, the overlay and toolbar get 0.5 as the
     * fraction of collapse.
     */
    private void translateTab(int scrollY, boolean animated) {
        // Translate overlay and title
        int flexibleRange = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

        float flexibleRangeToolbar = flexibleRange - getActionBarSize();
        // Negative whenever the overlay is taller than the toolbar; it is the lower argument for
        // both the overlay and the image offsets.
        int overlayMin = toolbarHeight - overlayView.getHeight();
        // Translate overlay and image
        ah.b(overlayView, d_2.a(-scrollY, overlayMin, 0.0F));
        // The image gets half the scroll, so it moves more slowly than the overlay. This is
        // integer division that rounds toward zero: a scrollY of 7 gives -3.
        ah.b(imageView, d_2.a(-scrollY / 2, overlayMin, 0.0F));

        ah.c(overlayView, d_2.a(scrollY / flexibleRangeToolbar, 0, 1));
        ah.c(Toolbar, d_2.a(scrollY / flexibleRangeToolbar, 0, 1));

        // The click handlers check this alpha
        overlayAlpha = ah.f(overlayView);

        // Translate title text
        float maxTitleScale = (flexibleRangeToolbar - scrollY - tabHeight) / flexibleRangeToolbar;
        float titleScale = d_2.a(maxTitleScale, 0, MAX_TEXT_SCALE_DELTA) + 1;
        setPivotXToTitle(TV_T_Title);
        ah.j(TV_T_Title, 0.0F);
        ah.g(TV_T_Title, titleScale);
        ah.h(TV_T_Title, titleScale);
        // With a 300 px header, a 48 px tab and a 56 px action bar, scroll 0 gives 196 and scroll
        // 196 gives 0.
        int titleTranslationY = flexibleRange - tabHeight - getActionBarSize() - scrollY;
        ah.b(TV_T_Title, (float) titleTranslationY);


        com.a.c.b_2.a(viewPagerTab).b();

        // The first argument is header minus tab minus scroll: with 300 and 48, scroll 0 gives
        // 252, scroll 100 gives 152, and the capped scroll 252 gives 0.
        float tabTranslationY = d_2.a(-scrollY + mFlexibleSpaceHeight - mTabHeight, 0.0F, mFlexibleSpaceHeight - mTabHeight);
        // Both callers in this class pass false, so the immediate branch is the one taken.
        if (animated) {
            // Animate the tabs
            com.a.c.b_2.a(viewPagerTab)
                    .a(tabTranslationY)
                    .a(200L)
                    .a();
        } else {
            ah.b(viewPagerTab, tabTranslationY);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setPivotXToTitle(View view) {
        Configuration config = getResources().getConfiguration();
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT
                && config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            ah.i(view, view.getWidth());
        } else {
            ah.i(view, 0.0F);
        }
    }

    /**
     * Stores the offset in the adapter and pushes it to each page other than the current one.
     * Pages whose view has not been created yet are skipped.
     */
    private void propagateScroll(int scrollY) {
        // Reflect the scroll to the not current fragments.
        mPagerAdapter.setScrollY(scrollY);
        for (int i = 0; i < mPagerAdapter.b(); i++) {
            if (i != mPager.getCurrentItem()) {
                PagerHost f = (PagerHost) mPagerAdapter.b(i);
                if (f != null && f.p() != null) {
                    f.setScrollY(scrollY, mFlexibleSpaceHeight);
                    f.updateFlexibleSpace(scrollY);
                }
            }
        }
    }


    /**
     * Only reapplies the header colours; initToolbar has already applied them once in onCreate.
     */
    public void setTheme() {
        setToolbarColor();
    }

    private void initToolbar() {

        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);

        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);

        overlayView = (View) findViewById(R.id.rl_overlay);
        overlay = (View) findViewById(R.id.overlay);
        imageView = (View) findViewById(R.id.ad_banner);
        Toolbar = (View) findViewById(R.id.toolbar_context);


        TV_T_Title = (TextView) findViewById(R.id.tv_toolbar_title);
        TV_T_Title2 = (TextView) findViewById(R.id.tv_toolbar_title2);

        RL_T_Back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Back works only once the header is mostly collapsed and the toolbar is
                    // showing.
                    if (overlayAlpha > 0.25) {
                        finish();
                        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                    }
                } catch (Exception e) {
                }
            }
        });

        setToolbarColor();

    }

    private void setToolbarColor() {

        ThemeConfig CurrentTheme = ThemeManager.getCurrentTheme();
        // A primary colour of -1 marks the default theme, which takes the app's primaryColor
        // resource.
        if (CurrentTheme.getPrimaryColor() == -1) { // default theme
            overlay.setBackgroundColor(android.support.v4.content.a_2.b(this, R.color.primaryColor));
        } else {
            overlay.setBackgroundColor(CurrentTheme.getPrimaryColor());
        }

        // Style 2 uses black text and icons and style 1 uses white; any other style keeps the
        // colours from the layout.
        if (CurrentTheme.getStyle() == 2) {
            TV_T_Title.setTextColor(android.support.v4.content.a_2.b(this, R.color.md_black));
            TV_T_Title2.setTextColor(android.support.v4.content.a_2.b(this, R.color.md_black));
            IV_T_Back.setColorFilter(android.support.v4.content.a_2.b(this, R.color.md_black));

        } else if (CurrentTheme.getStyle() == 1) {
            TV_T_Title.setTextColor(android.support.v4.content.a_2.b(this, R.color.md_white));
            TV_T_Title2.setTextColor(android.support.v4.content.a_2.b(this, R.color.md_white));
            IV_T_Back.setColorFilter(android.support.v4.content.a_2.b(this, R.color.md_white));
        }


        // On API 21 and up, setStatusBarColor only takes effect when the window draws the system
        // bar backgrounds and the translucent status flag is cleared, so both flags are set before
        // the colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.apply(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(CurrentTheme.getPrimaryColor(), CurrentTheme.getSecondaryColor(), this));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            // update the status bar
            View decor = getWindow().getDecorView();
            // setSystemUiVisibility replaces every flag, so setting 0 also removes a light status
            // bar left from an earlier call. Style 2 has dark content, so it asks for dark status
            // bar icons.
            if (ThemeManager.getCurrentTheme().getStyle() == 2)
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                decor.setSystemUiVisibility(0);
        }
    }

    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Configured from the current theme's primary and status bar colours, with the RIGHT
            // value and fixed numeric settings; it runs only on ICE_CREAM_SANDWICH and later.
            com.c.a.b_2.a(this,
                    new com.c.a.a.a_2.a_3().a(ThemeManager.getCurrentTheme().getPrimaryColor())
                            .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getSecondaryColor(), this))
                            .a(com.c.a.a.d_2.RIGHT)
                            .a(0.2f)
                            .c(Color.BLACK)
                            .b(0.8f)
                            .c(0f)
                            .d(2400.0f)
                            .e(0.25f)
                            .a());

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is the same slide animation pair used on every other exit from this screen.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }


    /**
     * Incremented on each call to updateslider. Each loop thread keeps the value it started with
     * and stops once a newer loop exists, so repeated onResume calls do not stack loops. It is
     * volatile so that running loops see the increment.
     */
    private volatile int sliderGeneration;

    /**
     * Advances one slide every 4 seconds while flag is true. The loop is started from addSlides
     * and again from onResume once slides are loaded; a newer loop ends any older one.
     */
    public void updateslider() {
        // Every caller runs on the UI thread, from the runOnUiThread block in addSlides and from
        // onResume, so the increments never overlap.
        final int generation = ++sliderGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // After onPause clears flag, the loop exits at its next check, up to 4 seconds
                // later.
                while (flag && generation == sliderGeneration) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The modulo wraps around: with 5 slides, index 4 moves to 0. With
                                // an empty list, % 0 throws an ArithmeticException, which is
                                // caught and printed.
                                VP_Slider.setCurrentItem((VP_Slider.getCurrentItem() + 1) % slides.size());
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    });

                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                }
            }
        }).start();
    }


    @Override
    public void onPause() {
        super.onPause();

        flag = false;
    }

    @Override
    public void onResume() {

        super.onResume();

        flag = true;
        // On the first resume the slides are usually still loading, so sliderAdapter is null and
        // addSlides starts the loop instead.
        if (sliderAdapter != null) {
            updateslider();
        }
    }

    // Fragment

    public class SliderAdapter extends com.github.ksoichiro.android.observablescrollview.a_2 {
        private String[] titles;
        private int count;
        SlideFragment[] fragments;
        private List<Slide> slides;

        /**
         * Builds one page per slide, with count fixed when the adapter is created; every page
         * title is "1".
         */
        public SliderAdapter(p fm, List<Slide> slides) {
            super(fm);
            count = slides.size();
            titles = new String[count];
            if (count > 0) {
                titles[0] = "1";
            }
            this.slides = slides;
        }

        @Override
        protected Fragment e(int position) {
            fragments = new SlideFragment[count];
            // Page position shows the image of slides.get(position).
            fragments[position] = SlideFragment.newInstance(slides.get(position).image);
            titles[position] = "1";
            return fragments[position];
        }

        @Override
        public int b() {
            return count;
        }

        @Override
        public CharSequence c(int position) {
            return titles[position];
        }

    }


    /**
     * Supplies the tabbed pager below the header. Its page count is the length of tabTitles, which
     * is 1, so position 0 is the only position requested. That position always returns the same
     * NEW-type fragment, created once and cached in newFragment.
     */
    private static class StickerPagerAdapter extends com.github.ksoichiro.android.observablescrollview.a_2 {
        SyncType newFragment;
        private static final String tabTitles[] = new String[]{"تازه ها"};

        /**
         * Latest header offset, set by propagateScroll.
         */
        private int scrollY;

        public StickerPagerAdapter(p fm) {
            super(fm);
        }

        public void setScrollY(int scrollY) {
            this.scrollY = scrollY;
        }

        @Override
        protected Fragment e(int position) {
            switch (position % 4) {
                case 0:
                    if (newFragment == null) {
                        newFragment = SyncType.newInstance(SyncType.ListType.NEW);
                    }
                    return newFragment;

            }
            PagerHost f = null;
            ((PagerHost) f).setInitialScrollY(scrollY);
            return (Fragment) f;
        }

        @Override
        public int b() {
            return tabTitles.length;
        }

        @Override
        public CharSequence c(int position) {
            return tabTitles[position];
        }

    }
}
