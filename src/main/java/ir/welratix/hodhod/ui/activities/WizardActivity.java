/*
 * Runs a six-step wizard in a swipeable pager, with six indicator images and a back control that
 * follow the current step. onCreate builds the pager with an adapter that creates one
 * WizardStepFragment per index and a custom page transformer. It then paints the first step's
 * state and registers a listener that repaints on every page selection. WizardChangeListener marks
 * the current indicator, picks a status bar colour per step, shows the back control only on the
 * last step and makes each indicator jump to its step. Paging is switched off on the last step,
 * and the back key does nothing.
 */
package ir.welratix.hodhod.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.utils.StatusBarHelper;
import ir.welratix.hodhod.classes.settings.ThemeManager;
import ir.welratix.hodhod.ui.fragments.WizardStepFragment;
import ir.welratix.hodhod.ui.widgets.CustomViewPager;

public class WizardActivity extends AppCompatActivity {
    /**
     * Reassigned by view lookup on every WizardChangeListener call, so they are set only after the
     * first call in onCreate.
     */
    ImageView Ind0, Ind1, Ind2, Ind3, Ind4, Ind5;
    public CustomViewPager Vp_Wizard;
    WizardPagerAdapter FragListAdapter;
    /**
     * Container that is visible only while index 5 is selected; clicking it sends the pager to
     * index 4.
     */
    RelativeLayout RL_VP_Back;
    /**
     * Size of pager
     */
    public int pageSize = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wizard);
        Vp_Wizard = (CustomViewPager) findViewById(R.id.wizard_pager);
        // The adapter reads the outer pageSize when it sizes its title array; that field
        // initializer has already run by the time onCreate executes, so the array holds 6 entries.
        FragListAdapter = new WizardPagerAdapter(getSupportFragmentManager());


        Vp_Wizard.setPageTransformer(false, new SlidePageTransformer());
        Vp_Wizard.setAdapter(FragListAdapter);

        // The page-change callback fires only on later selections, not for the initial page, so
        // this call sets the first indicator, the status bar colour and the hidden back control by
        // hand.
        WizardChangeListener(0);
        Vp_Wizard.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Paging is turned off only for index 5, the last of pageSize 6 pages, and turned
                // back on for every other index, so the flag does not stay off once the pager
                // leaves the last page.
                if (position == 5)
                    Vp_Wizard.setPagingEnabled(false);
                else Vp_Wizard.setPagingEnabled(true);
                WizardChangeListener(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //load all fragments before start
        Vp_Wizard.setOffscreenPageLimit(7);

    }

    /**
     * Rebuilds the whole indicator state from position: it looks up the views, resets every
     * indicator and hides the back control, then runs six independent checks. For positions 0 to 5
     * exactly one check matches, so one colour is applied; for any other value none match and the
     * status bar keeps its previous colour.
     */
    private void WizardChangeListener(int position) {
        /**
         * Initialize indicators
         */
        Ind0 = (ImageView) findViewById(R.id.indicator0);
        Ind1 = (ImageView) findViewById(R.id.indicator1);
        Ind2 = (ImageView) findViewById(R.id.indicator2);
        Ind3 = (ImageView) findViewById(R.id.indicator3);
        Ind4 = (ImageView) findViewById(R.id.indicator4);
        Ind5 = (ImageView) findViewById(R.id.indicator5);
        RL_VP_Back = (RelativeLayout) findViewById(R.id.rl_vp_back);
        Ind0.setImageResource(R.drawable.indicator_selected_black);
        Ind1.setImageResource(R.drawable.indicator_unselected_black);
        Ind2.setImageResource(R.drawable.indicator_unselected_black);
        Ind3.setImageResource(R.drawable.indicator_unselected_black);
        Ind4.setImageResource(R.drawable.indicator_unselected_black);
        Ind5.setImageResource(R.drawable.indicator_unselected_black);
        // Hidden first so only the position 5 branch can make it visible.
        RL_VP_Back.setVisibility(View.GONE);
        if (position == 0) {
            Ind0.setImageResource(R.drawable.indicator_selected_black);
            // Example: position 0 gives Ind0 the selected image and md_wizard_boost, the same
            // colour that index 5 uses.
            setStatusbarColor(ContextCompat.getColor(WizardActivity.this, R.color.md_wizard_boost));
        } else Ind0.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 1) {
            Ind1.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardActivity.this, R.color.md_wizard_blocker));
        } else Ind1.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 2) {
            Ind2.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardActivity.this, R.color.md_wizard_sticker));
        } else Ind2.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 3) {
            Ind3.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardActivity.this, R.color.md_wizard_popup));
        } else Ind3.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 4) {
            Ind4.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardActivity.this, R.color.md_wizard_online_contact));
        } else Ind4.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 5) {
            Ind5.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardActivity.this, R.color.md_wizard_boost));
            RL_VP_Back.setVisibility(View.VISIBLE);
        } else Ind5.setImageResource(R.drawable.indicator_unselected_black);

        /**
         * Setting onClick method to indicators
         */

        // 1
        Ind0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(0);
            }
        });
        // 2
        Ind1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(1);
            }
        });
        // 3
        Ind2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(2);
            }
        });
        // 4
        Ind3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(3);
            }
        });
        // 5
        Ind4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(4);
            }
        });
        // 6
        Ind5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(5);

            }
        });
        RL_VP_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving to index 4 triggers onPageSelected, which turns paging back on and hides
                // this control again.
                Vp_Wizard.setCurrentItem(4);
            }
        });

    }

    /**
     * Set Status Bar Color
     *
     * @param color color of status bar
     */
    private void setStatusbarColor(int color) {
        // Below API 21 the whole body is skipped and the status bar colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            // setStatusBarColor takes effect only when the window draws system bar backgrounds and
            // the status bar is not translucent, so both flags are adjusted first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setupStatusBar(WizardActivity.this);

            window.setStatusBarColor(color);

        }
        // On API 23+ the icon contrast follows the theme mode rather than the colour passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = WizardActivity.this.getWindow().getDecorView();
            // theme mode 2 uses dark status bar icons
            if (ThemeManager.getInstance().getThemeMode() == 2)
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else {
                // Passing 0 clears every system UI flag on the decor view, including a light
                // status bar flag set by an earlier call.
                view.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * super is not called, so the default finish on a back press never runs.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled in the wizard
    }

    /**
     * Inner, non-static class, so it reads the activity's pageSize for both its page count and its
     * title array size.
     */
    public class WizardPagerAdapter extends com.github.ksoichiro.android.observablescrollview.a_2 {
        WizardStepFragment[] fragments;

        /**
         * Index 0 is filled in the constructor and the others are filled only when b runs for that
         * index, so getPageTitle returns null for an index that b has not yet reached.
         */
        private String[] pageTitles = new String[pageSize];

        public WizardPagerAdapter(FragmentManager fm) {
            super(fm);
            pageTitles[0] = "1";

        }

        @Override
        protected Fragment b(int position) {
            // A fresh array is allocated on each call, so fragments holds only the fragment
            // created by the most recent call.
            fragments = new WizardStepFragment[pageSize];
            fragments[position] = WizardStepFragment.newInstance(position);
            pageTitles[position] = "1";
            return fragments[position];

        }

        @Override
        public int getCount() {
            // Six pages, indices 0 to 5, matching the six position checks in WizardChangeListener.
            return pageSize;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    public class SlidePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {


            // The value passed is page width times negated position; with a width of 1080,
            // position 0.5 gives -540 and position -1 gives 1080.
            com.b.c.a_2.i(page, page.getWidth() * -position);
            // Three cases pick the second argument: 0 at a full page away or more, 1 for the
            // centred page, and 1 - |position| in between, for example position -0.25 gives 0.75.
            if (position <= -1.0F || position >= 1.0F) {
                ViewCompat.c(page, 0.0F);
            } else if (position == 0.0F) {
                ViewCompat.c(page, 1.0F);
            } else {

                ViewCompat.c(page, 1.0F - Math.abs(position));
            }

        }
    }

}
