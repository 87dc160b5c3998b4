/*
 * Runs a six-step update wizard in a swipeable pager, sharing the act_wizard layout, with six
 * indicator images and a back control that follow the current step. onCreate wires an adapter that
 * creates one WizardUpdateStepFragment per index and a custom page transformer. It then paints
 * step 0 and registers a listener that repaints on each selection. WizardChangeListener marks the
 * current indicator, sets a per-step status bar colour, shows the back control only on the last
 * step and binds each indicator to its step. Paging is off on the last step, and the back key is
 * ignored.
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
import ir.welratix.hodhod.ui.fragments.WizardUpdateStepFragment;
import ir.welratix.hodhod.ui.widgets.CustomViewPager;

public class WizardUpdateActivity extends AppCompatActivity {
    /**
     * These are refreshed by view lookup inside every WizardChangeListener call, so they are only
     * set after onCreate's first call to it.
     */
    ImageView Ind0, Ind1, Ind2, Ind3, Ind4, Ind5;
    public CustomViewPager Vp_Wizard;
    WizardUpdatePagerAdapter FragListAdapter;
    /**
     * Visible only while index 5 is selected; a click moves the pager back to index 4.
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
        // The adapter sizes its title array from the outer pageSize, whose initializer has already
        // set it to 6 before onCreate runs.
        FragListAdapter = new WizardUpdatePagerAdapter(getSupportFragmentManager());


        Vp_Wizard.setPageTransformer(false, new WizardUpdateSlidePageTransformer());
        Vp_Wizard.setAdapter(FragListAdapter);

        // ViewPager does not report the initial page through onPageSelected, so step 0's
        // indicator, colour and hidden back control are set here directly.
        WizardChangeListener(0);
        Vp_Wizard.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 5 is the last of pageSize 6 pages; paging is disabled only there and
                // re-enabled for any other index, so leaving the last page restores it.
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
     * Recomputes everything from position: it finds the views, resets each indicator and hides the
     * back control, then tests each index separately. Positions 0 to 5 match exactly one test and
     * apply one colour; any other value matches none and leaves the status bar colour as it was.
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
        // Starts hidden so only the index 5 branch can show it.
        RL_VP_Back.setVisibility(View.GONE);
        if (position == 0) {
            Ind0.setImageResource(R.drawable.indicator_selected_black);
            // Example: position 0 selects Ind0 and applies md_wizard_boost, which index 5 also
            // uses; indices 1 to 4 use popup, cancel, online_contact and detail.
            setStatusbarColor(ContextCompat.getColor(WizardUpdateActivity.this, R.color.md_wizard_boost));
        } else Ind0.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 1) {
            Ind1.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardUpdateActivity.this, R.color.md_wizard_popup));
        } else Ind1.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 2) {
            Ind2.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardUpdateActivity.this, R.color.md_wizard_cancel));
        } else Ind2.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 3) {
            Ind3.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardUpdateActivity.this, R.color.md_wizard_online_contact));
        } else Ind3.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 4) {
            Ind4.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardUpdateActivity.this, R.color.md_wizard_detail));
        } else Ind4.setImageResource(R.drawable.indicator_unselected_black);
        if (position == 5) {
            Ind5.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(WizardUpdateActivity.this, R.color.md_wizard_boost));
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
                // Selecting index 4 fires onPageSelected, which re-enables paging and hides this
                // control.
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
        // Before API 21 nothing in this block runs, so the status bar keeps its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            // The window must draw system bar backgrounds and must not use a translucent status
            // bar for setStatusBarColor to apply, so both flags are changed before the colour is
            // set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setupStatusBar(WizardUpdateActivity.this);

            window.setStatusBarColor(color);

        }
        // On API 23+ light or dark icons depend only on the theme mode, not on the colour chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = WizardUpdateActivity.this.getWindow().getDecorView();
            // theme mode 2 uses dark status bar icons
            if (ThemeManager.getInstance().getThemeMode() == 2)
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else {
                // Zero clears all system UI flags on the decor view, removing a light status bar
                // flag left by a previous call.
                view.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Without a call to super, a back press never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled in the wizard
    }

    /**
     * Non-static inner class, so its page count and title array both come from the activity's
     * pageSize.
     */
    public class WizardUpdatePagerAdapter extends com.github.ksoichiro.android.observablescrollview.a_2 {
        WizardUpdateStepFragment[] fragments;

        /**
         * Only index 0 is filled at construction; other entries stay null, and getPageTitle
         * returns null for them, until b is called for that index.
         */
        private String[] pageTitles = new String[pageSize];

        public WizardUpdatePagerAdapter(FragmentManager fm) {
            super(fm);
            pageTitles[0] = "1";

        }

        @Override
        protected Fragment b(int position) {
            // The array is recreated on each call, so fragments holds only the latest fragment
            // created.
            fragments = new WizardUpdateStepFragment[pageSize];
            fragments[position] = WizardUpdateStepFragment.newInstance(position);
            pageTitles[position] = "1";
            return fragments[position];

        }

        @Override
        public int getCount() {
            // Six pages, indices 0 to 5, one for each indicator check.
            return pageSize;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    public class WizardUpdateSlidePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {


            // The value passed is page width times negated position; for a width of 720, position
            // 0.5 gives -360 and position 1 gives -720.
            com.b.c.a_2.i(page, page.getWidth() * -position);
            // The second argument is 0 at a full page away or more, 1 for the centred page, and 1
            // - |position| between them; position 0.4 gives 0.6.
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
