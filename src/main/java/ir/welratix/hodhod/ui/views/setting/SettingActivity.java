/*
 * Settings hub that opens one sub-settings screen per row. onCreate finds the views, then
 * subscribes each row through g.c.a.d.a.a(...).C(...) and keeps every subscription in disposable,
 * which gets d() in onDestroy. The toolbar, status bar and swipe-back take their colours from the
 * object returned by ir.welratix.hodhod.f.h.a.o(). The injected presenter receives this activity
 * in onResume, and presenter.c() runs in onPause.
 */
package ir.welratix.hodhod.ui.views.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.r0adkll.slidr.b.d_2;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.p.l0;
import ir.welratix.hodhod.p.y;
import ir.welratix.hodhod.ui.activities.AboutActivity;
import ir.welratix.hodhod.ui.activities.FAQActivity;
import ir.welratix.hodhod.ui.views.settingcontactus.SettingContactUsActivity;
import ir.welratix.hodhod.ui.views.settingdualsim.SettingDualSimActivity;
import ir.welratix.hodhod.ui.views.settinggeneral.SettingGeneralActivity;
import ir.welratix.hodhod.ui.views.settingnotification.SettingNotificationActivity;
import ir.welratix.hodhod.ui.views.settingreportbugs.SettingReportBugsActivity;
import ir.welratix.hodhod.ui.views.settingsecurity.SettingSecurityActivity;
import ir.welratix.hodhod.ui.views.settingsummarize.SettingSummarizeActivity;
import ir.welratix.widgets.TextView;

public class SettingActivity extends DaggerAppCompatActivity implements m_2 {
    /**
     * Injected by Dagger through DaggerAppCompatActivity. It is used only in onResume and onPause.
     */
    @Inject
    l_2 presenter;
    private RelativeLayout rlNotificationBtn;
    private RelativeLayout rlSummarizeBtn;
    private RelativeLayout rlPublicSettingsBtn;
    private RelativeLayout rlSecurityBtn;
    private RelativeLayout rlDualSim;
    private RelativeLayout rlReportBugs;
    private RelativeLayout rlFaq;
    private RelativeLayout rlAboutMe;
    private RelativeLayout rlCallMe;

    private RelativeLayout rlTBack;
    private ImageView ivTBack;
    private TextView tvTTitle;
    private Toolbar tToolbar;
    /**
     * Collects every subscription made in initListeners. onDestroy calls d() on it once for all of
     * them.
     */
    private l.c.w.a disposable = new l.c.w.a();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // findViews must run first, because the listener, toolbar and theme steps below all
        // dereference the view fields it fills and would throw NullPointerException on null
        // fields.
        findViews();
        initListeners();
        initToolbar();
        // setTheme runs after initToolbar, so the colours apply to the toolbar that has already
        // been installed as the action bar.
        setTheme();
        setupSwipeBack();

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

    private void findViews() {
        rlNotificationBtn = findViewById(R.id.rl_notification_btn);
        rlSummarizeBtn = findViewById(R.id.rl_summarize_btn);
        rlPublicSettingsBtn = findViewById(R.id.rl_public_settings_btn);
        rlReportBugs = findViewById(R.id.rl_report_bugs);
        rlFaq = findViewById(R.id.rl_faq);
        rlDualSim = findViewById(R.id.rl_dual_sim);
        rlAboutMe = findViewById(R.id.rl_about_btn);
        rlCallMe = findViewById(R.id.rl_call_me);
        rlSecurityBtn = findViewById(R.id.rl_security_btn);
        rlTBack = findViewById(R.id.rl_t_back);
        ivTBack = findViewById(R.id.iv_t_back);
        tvTTitle = findViewById(R.id.tv_t_title);
        tToolbar = findViewById(R.id.ct_toolbar);
    }

    private void initListeners() {
        disposable.b(g.c.a.d.a.a(rlFaq).C(o ->
                startActivity(FAQActivity.class)
        ));
        disposable.b(g.c.a.d.a.a(rlNotificationBtn).C(o ->
                startActivity(SettingNotificationActivity.class)
        ));
        // y.f may return an Intent or null. Null falls back to the plain class start with the
        // slide transition, while a returned Intent is started directly without that transition.
        disposable.b(g.c.a.d.a.a(rlSecurityBtn).C(o -> {
                    Intent intent = y.f(this, SettingSecurityActivity.class);
                    if (intent == null) {
                        startActivity(SettingSecurityActivity.class);
                    } else {
                        startActivity(intent);
                    }
                }

        ));
        disposable.b(g.c.a.d.a.a(rlSummarizeBtn).C(o ->
                startActivity(SettingSummarizeActivity.class)
        ));
        disposable.b(g.c.a.d.a.a(rlDualSim).C(o ->
                startActivity(SettingDualSimActivity.class)
        ));
        disposable.b(g.c.a.d.a.a(rlPublicSettingsBtn).C(o ->
                startActivity(SettingGeneralActivity.class)
        ));
        disposable.b(g.c.a.d.a.a(rlAboutMe).C(o ->
                startActivity(AboutActivity.class)
        ));
        disposable.b(g.c.a.d.a.a(rlCallMe).C(o ->
                startActivity(SettingContactUsActivity.class)
        ));
        disposable.b(g.c.a.d.a.a(rlReportBugs).C(o ->
                startActivity(SettingReportBugsActivity.class)
        ));

        // The toolbar back area goes through onBackPressed, so it gets the same exit animation as
        // the system back key.
        disposable.b(g.c.a.d.a.a(rlTBack).C(o -> onBackPressed()));
    }

    private void initToolbar() {
        setSupportActionBar(tToolbar);
        setToolbarTitle(R.string.toolbar_settings);
    }

    @Override
    protected void onDestroy() {
        // disposable.d() runs here and not in onPause, matching initListeners, which runs once in
        // onCreate.
        disposable.d();
        super.onDestroy();
    }

    private void setToolbarColor() {
        ir.welratix.hodhod.f.h.c.b theme = ir.welratix.hodhod.f.h.a.o();
        // A theme colour of -1 selects the transparent resource instead of being used as a colour.
        // Any other value is applied to the toolbar directly.
        if (theme.c() == -1) {
            tToolbar.setBackgroundColor(androidx.core.content.a.d(this, R.color.transparent));
        } else {
            tToolbar.setBackgroundColor(theme.c());
        }

        // Theme mode 2 tints the title and back icon green and mode 1 tints them black. Any other
        // mode leaves the colours from the layout.
        if (theme.e() == 2) {
            tvTTitle.setTextColor(androidx.core.content.a.d(this, R.color.coloGreen200));
            ivTBack.setColorFilter(androidx.core.content.a.d(this, R.color.coloGreen200));
        } else if (theme.e() == 1) {
            tvTTitle.setTextColor(androidx.core.content.a.d(this, R.color.colorBlack));
            ivTBack.setColorFilter(androidx.core.content.a.d(this, R.color.colorBlack));
        }
        // setStatusBarColor exists from API 21, so older devices keep the default bar. The
        // translucent-status flag is cleared because it would keep the chosen colour from showing.
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            l0.f(this);
            w.setStatusBarColor(ir.welratix.hodhod.f.h.a.k(theme.c(), theme.g(), this));
        }
        // The light status bar flag needs API 23. Mode 2 sets it so status icons draw dark, and
        // every other mode writes 0, which also clears any other system UI visibility flags.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();

            if (ir.welratix.hodhod.f.h.a.o().e() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }

        }
    }

    private void setToolbarTitle(int stringResource) {
        // Clearing the activity title keeps the action bar from showing its own text beside
        // tvTTitle, which carries the visible title.
        setTitle(null);
        tvTTitle.setText(stringResource);
    }

    /**
     * Builds a Slidr swipe-back configuration from the theme colour, the derived status bar colour
     * and fixed values, then attaches it. onCreate calls this last, after the layout is set.
     */
    private void setupSwipeBack() {
        com.r0adkll.slidr.b.a.b builder = new com.r0adkll.slidr.b.a.b();
        builder.e(ir.welratix.hodhod.f.h.a.o().c());
        builder.i(ir.welratix.hodhod.f.h.a.k(ir.welratix.hodhod.f.h.a.o().c(),
                ir.welratix.hodhod.f.h.a.o().g(), this));
        builder.d(d_2.RIGHT);
        builder.j(0.2f);
        builder.f(-16777216);
        builder.h(0.8f);
        builder.g(0.0f);
        builder.k(2400.0f);
        builder.b(0.25f);

        com.r0adkll.slidr.Slidr.attach(this, builder.a());
    }

    /**
     * Private overload used by every row except when the security row gets a non-null Intent. It
     * applies the left-to-right enter and exit animations after each start.
     */
    private void startActivity(Class<?> classToStart) {
        Intent i = new Intent(getApplicationContext(), classToStart);
        startActivity(i);
        overridePendingTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition override comes after super, so closing this screen uses the same
        // animation pair as opening sub-screens.
        overridePendingTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right);
    }

    /**
     * A no-argument overload, not the framework setTheme(int). It only reapplies the toolbar and
     * status bar colours.
     */
    public void setTheme() {
        setToolbarColor();
    }
}
