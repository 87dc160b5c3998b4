/*
 * Runs a six-page wizard of WizardUpdateStepFragment pages in a CustomViewPager, with six
 * indicator images and a back panel tracking the current index. onCreate sets the adapter and
 * transformer, styles index 0 by hand, then attaches a listener whose a(int) refreshes the
 * indicators and status bar through WizardChangeListener. Each refresh looks the views up again,
 * selects one indicator, chooses a per-page colour via setStatusbarColor, and rebinds the click
 * handlers that jump to fixed indices. The adapter keeps a single fragments array across calls and
 * sizes it, like its titles, from pageSize.
 */
package ir.welratix.hodhod.activities;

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

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.customViews.CustomViewPager;
import ir.welratix.hodhod.fragments.WizardUpdateStepFragment;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;

public class Act_Wizard_Update extends AppCompatActivity {
    /**
     * Sets the page count, the title array length and the offscreen limit; the indicator views and
     * branches are fixed at six, so other values need matching layout changes.
     */
    public int pageSize = 6;
    WizardUpdatePagerAdapter FragListAdapter;
    ImageView Ind0;
    ImageView Ind1;
    ImageView Ind2;
    ImageView Ind3;
    ImageView Ind4;
    ImageView Ind5;
    RelativeLayout RL_VP_Back;
    public CustomViewPager Vp_Wizard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wizard);
        // Uses the same act_wizard layout as Act_Wizard, so wizard_pager must be a CustomViewPager
        // there.
        Vp_Wizard = (CustomViewPager) findViewById(R.id.wizard_pager);
        FragListAdapter = new WizardUpdatePagerAdapter(getSupportFragmentManager());
        Vp_Wizard.setPageTransformer(false, new WizardUpdatePageTransformer());
        Vp_Wizard.setAdapter(FragListAdapter);

        // Colours index 0 before any listener exists, so the opening page is styled without
        // waiting for a callback.
        WizardChangeListener(0);
        Vp_Wizard.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void a(int state) {
                // For 5, the last of six indices, setPagingEnabled(false) is called, and true for
                // every other value; the indicator refresh follows in either case.
                if (state == 5) {
                    Vp_Wizard.setPagingEnabled(false);
                } else {
                    Vp_Wizard.setPagingEnabled(true);
                }
                WizardChangeListener(state);
            }

            @Override
            public void b(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // A limit of 7 exceeds the six pages, so every page stays within it.
        Vp_Wizard.setOffscreenPageLimit(pageSize + 1);
    }

    private void WizardChangeListener(int pos) {
        Ind0 = (ImageView) findViewById(R.id.indicator0);
        Ind1 = (ImageView) findViewById(R.id.indicator1);
        Ind2 = (ImageView) findViewById(R.id.indicator2);
        Ind3 = (ImageView) findViewById(R.id.indicator3);
        Ind4 = (ImageView) findViewById(R.id.indicator4);
        Ind5 = (ImageView) findViewById(R.id.indicator5);
        RL_VP_Back = (RelativeLayout) findViewById(R.id.rl_vp_back);
        // All indicators start from a default image, and the branches below overwrite each one, so
        // only the pos branch ends selected. With pos outside 0..5 nothing is selected, the back
        // panel stays hidden and no colour is applied.
        Ind0.setImageResource(R.drawable.indicator_selected_black);
        Ind1.setImageResource(R.drawable.indicator_unselected_black);
        Ind2.setImageResource(R.drawable.indicator_unselected_black);
        Ind3.setImageResource(R.drawable.indicator_unselected_black);
        Ind4.setImageResource(R.drawable.indicator_unselected_black);
        Ind5.setImageResource(R.drawable.indicator_unselected_black);
        RL_VP_Back.setVisibility(View.GONE);

        if (pos == 0) {
            Ind0.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(Act_Wizard_Update.this, R.color.md_wizard_boost));
        } else {
            Ind0.setImageResource(R.drawable.indicator_unselected_black);
        }
        // Colours differ from Act_Wizard from index 1 on: popup, cancel, online_contact and
        // detail, with index 5 returning to page 0's colour.
        if (pos == 1) {
            Ind1.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(Act_Wizard_Update.this, R.color.md_wizard_popup));
        } else {
            Ind1.setImageResource(R.drawable.indicator_unselected_black);
        }
        if (pos == 2) {
            Ind2.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(Act_Wizard_Update.this, R.color.md_wizard_cancel));
        } else {
            Ind2.setImageResource(R.drawable.indicator_unselected_black);
        }
        if (pos == 3) {
            Ind3.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(Act_Wizard_Update.this, R.color.md_wizard_online_contact));
        } else {
            Ind3.setImageResource(R.drawable.indicator_unselected_black);
        }
        if (pos == 4) {
            Ind4.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(Act_Wizard_Update.this, R.color.md_wizard_detail));
        } else {
            Ind4.setImageResource(R.drawable.indicator_unselected_black);
        }
        // Only the final page shows the back panel.
        if (pos == 5) {
            Ind5.setImageResource(R.drawable.indicator_selected_black);
            setStatusbarColor(ContextCompat.getColor(Act_Wizard_Update.this, R.color.md_wizard_boost));
            RL_VP_Back.setVisibility(View.VISIBLE);
        } else {
            Ind5.setImageResource(R.drawable.indicator_unselected_black);
        }

        // Each call swaps in new click listeners, so handlers never pile up on an indicator.
        Ind0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(0);
            }
        });
        Ind1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(1);
            }
        });
        Ind2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(2);
            }
        });
        Ind3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(3);
            }
        });
        Ind4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(4);
            }
        });
        Ind5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vp_Wizard.setCurrentItem(5);
            }
        });
        RL_VP_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves from the last page back to index 4.
                Vp_Wizard.setCurrentItem(4);
            }
        });
    }

    public class WizardUpdatePageTransformer implements ViewPager.PageTransformer {

        /**
         * position is measured in page widths from centre; multiplying by the negative width
         * gives, for -0.25 on an 800 px page, 200.
         */
        @Override
        public void transformPage(View page, float position) {
            //For Translation Effect
            com.a.c.a_2.i(page, -position * (page.getWidth()));

            //Alpha Effect

            if (position <= -1.0f || position >= 1.0f) {
       /* This page is off-screen to the left or right.
	   Alpha Page Off Screen 0*/
                ViewCompat.c(page, 0);
            } else if (position == 0.0f) {
      /*On center, alpha is 1
      this is the main page that user looking in the screen
      alpha page is visible 1*/
                ViewCompat.c(page, 1);
            } else {
      /*the view is currently being translated.
	 *Alpha fades with the distance from the center  */
                ViewCompat.c(page, 1 - Math.abs(position));
            }
        }
    }

    /**
     * Builds each page from its index and remembers it in fragments, alongside a title array.
     */
    public class WizardUpdatePagerAdapter extends CacheFragmentStatePagerAdapter {
        WizardUpdateStepFragment fragments[];
        private String titles[] = new String[pageSize];

        public WizardUpdatePagerAdapter(FragmentManager fm) {
            super(fm);
            titles[0] = "1";
        }

        @Override
        protected Fragment createItem(int position) {
            // The array is made only on the first call and then kept, so pages built earlier stay
            // stored in it.
            if (fragments == null) {
                fragments = new WizardUpdateStepFragment[pageSize];
            }
            fragments[position] = WizardUpdateStepFragment.newInstance(position);
            // Titles are always "1"; positions must be 0..5 or the array writes here and above
            // throw.
            titles[position] = "1";
            return fragments[position];

        }

        @Override
        public int getCount() {
            return pageSize;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns null for any index other than 0 whose page has not yet been built.
            return titles[position];
        }

    }

    /**
     * Omitting the superclass call means pressing back leaves the activity open.
     */
    @Override
    public void onBackPressed() {

    }

    private void setStatusbarColor(int color) {
        // From API 21 the window must draw system bar backgrounds, with translucent status
        // cleared, before setStatusBarColor has an effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepareStatusBar(Act_Wizard_Update.this);
            window.setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            // From API 23, theme mode 2 requests the light status bar flag; otherwise 0 clears
            // every system UI flag on the decor view.
            if (ThemeManager.getInstance().getThemeMode() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
    }

}
