/*
 * Shows a settings screen with a switch that turns summarizing on or off and a radio group that
 * picks one of three levels, saved under the keys "enable_summarize" and "summarize_level" through
 * calls on c. onCreate runs in a fixed order: it looks up the views, copies the saved values into
 * the controls, attaches the listeners, then sets up the toolbar, theme colors and swipe-back.
 * Each listener registration goes into disposable, and onDestroy ends them together. The injected
 * presenter gets b(this) in onResume and c() in onPause, so it is held only while the screen is in
 * the foreground.
 */
package ir.welratix.hodhod.ui.views.settingsummarize;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import g.c.a.e.d_2;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.n.e.c;
import ir.welratix.hodhod.p.l0;
import ir.welratix.widgets.TextView;

public class SettingSummarizeActivity extends DaggerAppCompatActivity implements g_2 {
    @Inject
    f_2 presenter;
    private RadioButton rbLow, rbMedium, rbHigh;
    private RadioGroup rgSummarizeLevel;
    private ImageView ivTBack;
    private Toolbar tToolbar;
    private RelativeLayout rlTBack, rlSummarizeTrigger;
    private SwitchCompat scSummarizeTrigger;
    private TextView tvTTitle;
    private LinearLayout llShowSummarizePanel;
    /**
     * Every registration made in initListeners is passed to b on this object; onDestroy calls d on
     * it.
     */
    private l.c.w.a disposable = new l.c.w.a();


    /**
     * Runs before initListeners, so these setChecked calls happen before any listener lambda
     * exists. The texts go through Html.fromHtml, so markup in the string resources is rendered.
     */
    private void fillViews() {
// Fills the RadioButtons texts
        rbLow.setText(Html.fromHtml(getString(R.string.low_summarize_level_title)));
        rbMedium.setText(Html.fromHtml(getString(R.string.meduim_summarize_level_title)));
        rbHigh.setText(Html.fromHtml(getString(R.string.high_summarize_level_title)));
        scSummarizeTrigger.setChecked(c.b("enable_summarize", false));
        // This second read sets the final switch state and overrides the setChecked call just
        // above. The options panel is visible only while the switch is on.
        if (c.b("enable_summarize", true)) {
            scSummarizeTrigger.setChecked(true);
            llShowSummarizePanel.setVisibility(View.VISIBLE);
        } else {
            scSummarizeTrigger.setChecked(false);
            llShowSummarizePanel.setVisibility(View.GONE);
        }
        // Saved values 1, 2 and 3 map to low, medium and high, with 2 passed as the second
        // argument. Any other value leaves the radio buttons as the layout set them.
        if (c.c("summarize_level", 2) == 1)
            rbLow.setChecked(true);
        else if (c.c("summarize_level", 2) == 2)
            rbMedium.setChecked(true);
        else if (c.c("summarize_level", 2) == 3)
            rbHigh.setChecked(true);
    }

    /**
     * Must run first, because every later step in onCreate reads these fields.
     */
    private void findViews() {
        rbLow = findViewById(R.id.rb_low);
        rbMedium = findViewById(R.id.rb_medium);
        rbHigh = findViewById(R.id.rb_high);
        rgSummarizeLevel = findViewById(R.id.rg_summarize_level);
        rlTBack = findViewById(R.id.rl_t_back);
        ivTBack = findViewById(R.id.iv_t_back);
        tvTTitle = findViewById(R.id.tv_t_title);
        tToolbar = findViewById(R.id.t_toolbar);
        rlSummarizeTrigger = findViewById(R.id.rl_summarize_trigger);
        scSummarizeTrigger = findViewById(R.id.sc_summarize_trigger);
        llShowSummarizePanel = findViewById(R.id.ll_sumarize_option);
    }

    private void initListeners() {

        disposable.b(g.c.a.d.a.a(rlTBack).C(o -> onBackPressed()));

        // Tapping the whole row flips the switch by hand and saves the new state, so the row and
        // the switch both toggle the setting. The panel's visibility always matches the saved
        // value.
        disposable.b(g.c.a.d.a.a(rlSummarizeTrigger).C(o -> {
            if (!scSummarizeTrigger.isChecked()) {
                scSummarizeTrigger.setChecked(true);
                c.j("enable_summarize", true);
                llShowSummarizePanel.setVisibility(View.VISIBLE);
            } else {
                scSummarizeTrigger.setChecked(false);
                c.j("enable_summarize", false);
                llShowSummarizePanel.setVisibility(View.GONE);
            }

        }));
        // Handles direct taps on the switch the same way as the row: true saves enabled and shows
        // the panel, false saves disabled and hides it.
        disposable.b(g.c.a.e.c.a(scSummarizeTrigger).O().C(isChecked -> {

            if (isChecked) {
                c.j("enable_summarize", true);
                llShowSummarizePanel.setVisibility(View.VISIBLE);
            } else {
                c.j("enable_summarize", false);
                llShowSummarizePanel.setVisibility(View.GONE);
            }
        }));

        // Each known id saves its level number and shows a long toast explaining that level. An id
        // outside the three buttons changes nothing. For example, choosing rb_high saves 3, which
        // fillViews later maps back to rbHigh.
        disposable.b(d_2.a(rgSummarizeLevel).O().C(checkedId -> {
            if (checkedId == R.id.rb_low) {
                c.k("summarize_level", 1);
                Toast.makeText(getApplicationContext(), R.string.summarize_low_level_tooltip, Toast.LENGTH_LONG).show();
            } else if (checkedId == R.id.rb_medium) {
                c.k("summarize_level", 2);
                Toast.makeText(getApplicationContext(), R.string.summarize_medium_level_tooltip, Toast.LENGTH_LONG).show();

            } else if (checkedId == R.id.rb_high) {
                c.k("summarize_level", 3);
                Toast.makeText(getApplicationContext(), R.string.summarize_high_level_tooltip, Toast.LENGTH_LONG).show();
            }
        }));

    }

    private void initToolbar() {
        setSupportActionBar(tToolbar);
        setToolbarTitle(R.string.summarize_toolbar_title);
    }

    /**
     * Takes its colors from the theme returned by o(). If c() returns -1 the toolbar falls back to
     * colorPrimary, otherwise that value is used as is. If e() returns 2 the title and back icon
     * get the secondary white, 1 gives black_900, and any other value keeps the layout's colors.
     */
    private void setToolbarColor() {

        ir.welratix.hodhod.f.h.c.b theme = ir.welratix.hodhod.f.h.a.o();

        if (theme.c() == -1)
            tToolbar.setBackgroundColor(androidx.core.content.a.d(this, R.color.colorPrimary));
        else
            tToolbar.setBackgroundColor(theme.c());

        if (theme.e() == 2) {
            tvTTitle.setTextColor(androidx.core.content.a.d(this, R.color.color_white_secondary));
            ivTBack.setColorFilter(androidx.core.content.a.d(this, R.color.color_white_secondary));
        } else if (theme.e() == 1) {
            tvTTitle.setTextColor(androidx.core.content.a.d(this, R.color.black_900));
            ivTBack.setColorFilter(androidx.core.content.a.d(this, R.color.black_900));
        }
        // On Lollipop and later the window draws its own status bar background without
        // translucency, so the color from k, built from theme c() and g(), shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            l0.f(this);
            window.setStatusBarColor(ir.welratix.hodhod.f.h.a.k(theme.c(), theme.g(), this));
        }

        // On Marshmallow and later the decor's system UI visibility becomes 8192 when e() is 2 and
        // 0 otherwise; o() is read again here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ir.welratix.hodhod.f.h.a.o().e() == 2) {
                decor.setSystemUiVisibility(8192);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Sets the toolbar title
     *
     * @param title R.string.resource_id
     */
    private void setToolbarTitle(int title) {
        // Clearing the activity title leaves the text only in tvTTitle, so the action bar shows no
        // second title.
        setTitle(null);
        tvTTitle.setText(title);
    }

    /**
     * Add Swipe Back Functionality
     */
    private void setupSwipeBack() {
        // Sets up slide-to-close from the right edge, using the same theme color c() and the same
        // status bar color from k as setToolbarColor, so the swipe matches the toolbar.
        com.r0adkll.slidr.b.a.b mConfig = new com.r0adkll.slidr.b.a.b();
        mConfig.e(ir.welratix.hodhod.f.h.a.o().c());
        mConfig.i(ir.welratix.hodhod.f.h.a.k(ir.welratix.hodhod.f.h.a.o().c(),
                ir.welratix.hodhod.f.h.a.o().g(), this));
        mConfig.d(com.r0adkll.slidr.b.d_2.RIGHT);
        mConfig.j(0.2f);
        mConfig.f(Color.BLACK);
        mConfig.h(0.8f);
        mConfig.g(0f);
        mConfig.k(2400f);
        mConfig.b(0.25f);
        com.r0adkll.slidr.Slidr.attach(this, mConfig.a());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a fade once the back press has been handled.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.ainm_fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // findViews must come before the other steps, since each of them uses the view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_summarize);
        findViews();
        fillViews();
        initListeners();
        initToolbar();
        setTheme();
        setupSwipeBack();
    }

    @Override
    protected void onDestroy() {
        // d runs on every listener registration before super.onDestroy.
        disposable.d();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        presenter.c();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.b(this);
    }

    public void setTheme() {
        setToolbarColor();
    }
}
