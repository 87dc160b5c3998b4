/*
 * Shows a screen for choosing how two SIM cards are handled: automatic or manual mode, a
 * one-or-two SIM count for manual mode, and an operator-icon switch. onCreate looks up the views,
 * subscribes to their clicks, sets the initial checks and panels from values read through n.e.c
 * under fixed keys, then styles the toolbar and status bar from the app theme. Each click passes
 * the new choice to n.e.c under the same keys and swaps the visible detail panel. updateSimStatus
 * fills the SIM count, operator names and status text from one of two helper classes, chosen by
 * API level 22. The presenter gets this activity in onResume and its c() call in onPause.
 */
package ir.welratix.hodhod.ui.views.settingdualsim;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.danh32.fontify.RadioButton;

import dagger.android.support.DaggerAppCompatActivity;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.f.c.c;
import ir.welratix.hodhod.f.c.d_2;
import ir.welratix.hodhod.p.l0;
import ir.welratix.widgets.TextView;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements k_2 so that onResume can pass this activity to presenter.b.
 */
public class SettingDualSimActivity extends DaggerAppCompatActivity implements k_2 {

    /**
     * Both injected SIM helpers are replaced in updateSimStatus by new instances built from the
     * application context, and only the one for the running API level is replaced.
     */
    @Inject
    c legacySimInfo;
    @Inject
    d_2 simInfoLollipop;
    /**
     * Not injected; built in onCreate and read only by sendSimDataToServer.
     */
    private ir.welratix.hodhod.f.c.b dualSimInfo;
    @Inject
    j_2 presenter;

    /**
     * Collects the subscription that each click binding returns in initListeners, and is cleared
     * with d() in onDestroy.
     */
    private l.c.w.a disposable = new l.c.w.a();

    private RadioButton rbDualSimAuto;
    private RadioButton rbDualSimManual;
    private RadioButton rbDualSimManualOneSim;
    private RadioButton rbDualSimManualTwoSim;
    private TextView tvSimDetectCount;
    private TextView tvSimDetectStatus;
    private TextView tvFirstOperatorName;
    private TextView tvSecondOperatorName;
    private SwitchCompat swShowOperatorIcon;

    private RelativeLayout rlShowOperatorIcon;
    private LinearLayout llDualSimAutoDetails;
    private LinearLayout llDualSimManualDetails;
    private RelativeLayout rlDualSimAuto;
    private RelativeLayout rlDualSimManual;
    private RelativeLayout rlDualSimManualOneSim;
    private RelativeLayout rlDualSimManualTwoSim;
    private Button btnSendDataToServer;
    private RelativeLayout rlTBack;
    private ImageView ivTBack;
    private TextView tvTTitle;
    private Toolbar tToolbar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the enter and exit animations replace the default transition
        // for the closing activity.
        overridePendingTransition(2130772025, 2130772022);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558462);
        // Runs before initListeners and initViews, which both make further static calls on the
        // same n.e.c class.
        ir.welratix.hodhod.n.e.c.g(getApplicationContext());
        dualSimInfo = new ir.welratix.hodhod.f.c.b(getApplicationContext());
        // findViews has to run first, because every later step dereferences the view fields and
        // they stay null until it fills them.
        findViews();
        initListeners();
        initViews();
        initToolbar();
        // Runs after initToolbar, because setToolbarColor colors tToolbar after it has become the
        // support action bar.
        setTheme();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that no click lambda can run against a destroyed
        // activity.
        disposable.d();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Paired with presenter.b(this) in onResume, so the presenter holds this activity only
        // while it is in the foreground.
        presenter.c();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.b(this);

    }

    private void findViews() {
        rbDualSimAuto = findViewById(R.id.rb_dual_sim_auto);
        rbDualSimManual = findViewById(R.id.rb_dual_sim_manual);
        rbDualSimManualOneSim = findViewById(R.id.rb_dual_sim_manual_one_sim);
        rbDualSimManualTwoSim = findViewById(R.id.rb_dual_sim_manual_two_sim);
        tvSimDetectCount = findViewById(R.id.tv_sim_detect_count);
        tvSimDetectStatus = findViewById(R.id.tv_sim_detect_status);
        tvFirstOperatorName = findViewById(R.id.tv_first_operator_name);
        tvSecondOperatorName = findViewById(R.id.tv_second_operator_name);
        swShowOperatorIcon = findViewById(R.id.sw_show_operator_icon);
        rlShowOperatorIcon = findViewById(R.id.rl_show_operator_icon);
        llDualSimAutoDetails = findViewById(R.id.ll_dual_sim_auto_details);
        llDualSimManualDetails = findViewById(R.id.ll_dual_sim_manual_details);
        rlDualSimAuto = findViewById(R.id.rl_dual_sim_auto);
        rlDualSimManual = findViewById(R.id.rl_dual_sim_manual);
        rlDualSimManualOneSim = findViewById(R.id.rl_dual_sim_manual_one_sim);
        rlDualSimManualTwoSim = findViewById(R.id.rl_dual_sim_manual_two_sim);
        btnSendDataToServer = findViewById(R.id.btn_send_data_to_server);
        rlTBack = findViewById(R.id.rl_t_back);
        ivTBack = findViewById(R.id.iv_t_back);
        tvTTitle = findViewById(R.id.tv_t_title);
        tToolbar = findViewById(R.id.t_toolbar);

    }

    private void initListeners() {
        // Each binding on a row layout makes the whole row clickable, not only its radio button or
        // switch, and each subscription is added to disposable.
        disposable.b(g.c.a.d.a.a(rlTBack).C((view) -> {
            onBackPressed();
        }));
        disposable.b(g.c.a.d.a.a(btnSendDataToServer).C((viewObj) -> {
            sendSimDataToServer();
            Toast.makeText(getApplicationContext(), 2131886717, Toast.LENGTH_LONG).show();

        }));
        // Automatic mode passes 1 under "dual_sim_detect_type", the same value initViews compares
        // against to restore this state.
        disposable.b((g.c.a.d.a.a(rlDualSimAuto).C((viewObj) -> {
            rbDualSimAuto.setChecked(true);
            rbDualSimManual.setChecked(false);
            setDualSimAutoVisibility(View.VISIBLE);
            setDualSimManualVisibility(View.GONE);
            ir.welratix.hodhod.n.e.c.k("dual_sim_detect_type", 1);
            Toast.makeText(getApplicationContext(), 2131886523, Toast.LENGTH_LONG).show();

        })));
        // Manual mode passes 2, then restores the one- or two-SIM radio from the
        // "dual_sim_manual_sim_count" key; any value other than 1 or 2 leaves both sub-radios as
        // they were.
        disposable.b((g.c.a.d.a.a(rlDualSimManual).C((viewObj) -> {
            rbDualSimAuto.setChecked(false);
            rbDualSimManual.setChecked(true);
            setDualSimAutoVisibility(View.GONE);
            setDualSimManualVisibility(View.VISIBLE);
            ir.welratix.hodhod.n.e.c.k("dual_sim_detect_type", 2);
            if (ir.welratix.hodhod.n.e.c.c("dual_sim_manual_sim_count", 1) == 1) {
                rbDualSimManualOneSim.setChecked(true);
                rbDualSimManualTwoSim.setChecked(false);
            } else if (ir.welratix.hodhod.n.e.c.c("dual_sim_manual_sim_count", 1) == 2) {
                rbDualSimManualOneSim.setChecked(false);
                rbDualSimManualTwoSim.setChecked(true);
            }
            Toast.makeText(getApplicationContext(), 2131886524, Toast.LENGTH_LONG).show();

        })));
        // The two sub-rows check their radios by hand and pass 1 or 2 under
        // "dual_sim_manual_sim_count"; they do not change the detect type.
        disposable.b((g.c.a.d.a.a(rlDualSimManualOneSim).C((viewObj) -> {
            rbDualSimManualOneSim.setChecked(true);
            rbDualSimManualTwoSim.setChecked(false);
            ir.welratix.hodhod.n.e.c.k("dual_sim_manual_sim_count", 1);
        })));
        disposable.b((g.c.a.d.a.a(rlDualSimManualTwoSim).C((viewObj) -> {
            rbDualSimManualOneSim.setChecked(false);
            rbDualSimManualTwoSim.setChecked(true);
            ir.welratix.hodhod.n.e.c.k("dual_sim_manual_sim_count", 2);
        })));
        disposable.b(g.c.a.e.c.a(swShowOperatorIcon).O().C((check) -> {
            ir.welratix.hodhod.n.e.c.j("show_operator_icon", check);
        }));
        // Only the switch is flipped here, and the only call with the "show_operator_icon" key is
        // in the switch subscription above.
        disposable.b((g.c.a.d.a.a(rlShowOperatorIcon).C((viewObj) -> {
            if (!swShowOperatorIcon.isChecked()) {
                swShowOperatorIcon.setChecked(true);
            } else {
                swShowOperatorIcon.setChecked(false);
            }
        })));

    }

    private void initToolbar() {
        setSupportActionBar(tToolbar);
        setToolbarTitle(getString(2131887061));
    }

    private void initViews() {
        // Shrinks the two nested manual rows to 80% of their size.
        rlDualSimManualOneSim.setScaleX((float) 0.8);
        rlDualSimManualOneSim.setScaleY((float) 0.8);
        rlDualSimManualTwoSim.setScaleX((float) 0.8);
        rlDualSimManualTwoSim.setScaleY((float) 0.8);

        // Restores the mode from the key, with 1 passed as the second argument; for example a
        // stored 2 checks manual and shows only the manual panel, while any value other than 1 or
        // 2 leaves the checks and panels as the layout set them.
        if (ir.welratix.hodhod.n.e.c.c("dual_sim_detect_type", 1) == 1) {
            rbDualSimAuto.setChecked(true);
            rbDualSimManual.setChecked(false);
            setDualSimManualVisibility(View.GONE);
            setDualSimAutoVisibility(View.VISIBLE);
        } else if (ir.welratix.hodhod.n.e.c.c("dual_sim_detect_type", 1) == 2) {
            rbDualSimAuto.setChecked(false);
            rbDualSimManual.setChecked(true);
            setDualSimManualVisibility(View.VISIBLE);
            setDualSimAutoVisibility(View.GONE);
        }

        if (ir.welratix.hodhod.n.e.c.c("dual_sim_manual_sim_count", 1) == 1) {
            rbDualSimManualOneSim.setChecked(true);
            rbDualSimManualTwoSim.setChecked(false);
        } else if (ir.welratix.hodhod.n.e.c.c("dual_sim_manual_sim_count", 1) == 2) {
            rbDualSimManualOneSim.setChecked(false);
            rbDualSimManualTwoSim.setChecked(true);
        }

        // Set after initListeners has subscribed to the switch, so this initial check also goes
        // through the switch subscription.
        swShowOperatorIcon.setChecked(ir.welratix.hodhod.n.e.c.b("show_operator_icon", true));
        // The operator-icon row is shown only from API 22 (LOLLIPOP_MR1), the same level at which
        // updateSimStatus switches to the d_2 helper that fills operator names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            rlShowOperatorIcon.setVisibility(View.VISIBLE);
        } else {
            rlShowOperatorIcon.setVisibility(View.GONE);
        }
        updateSimStatus();
        setupSwipeBack();

    }

    private void sendSimDataToServer() {
        // Collects device and SIM fields from dualSimInfo, each under a fixed key; org.json's put
        // removes the key when given a null value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_brand", dualSimInfo.c());
            jsonObject.put("device_model", dualSimInfo.d());
            jsonObject.put("device_sdk_version", dualSimInfo.e());
            jsonObject.put("is_dual_sim", dualSimInfo.v());
            jsonObject.put("sim1_imsi", dualSimInfo.m());
            jsonObject.put("sim1_imei", dualSimInfo.q());
            jsonObject.put("sim2_imsi", dualSimInfo.l());
            jsonObject.put("sim2_imei", dualSimInfo.p());
            jsonObject.put("sim1_active", dualSimInfo.n());
            jsonObject.put("sim2_active", dualSimInfo.r());
            // "sim_db_values" is added only when s() returns a non-empty string, and s() is called
            // a second time to get the value.
            if (!dualSimInfo.s().isEmpty()) {
                jsonObject.put("sim_db_values", dualSimInfo.s());
            }
            jsonObject.put("sim1_db_id", dualSimInfo.k());
            jsonObject.put("sim2_db_id", dualSimInfo.o());
            jsonObject.put("send_type_sim1", dualSimInfo.i());
            jsonObject.put("send_type_sim2", dualSimInfo.j());
            jsonObject.put("default_sim", dualSimInfo.b());
            jsonObject.put("db_slot_name", dualSimInfo.a());
            jsonObject.put("dual_sim_detect_type", dualSimInfo.f());
            jsonObject.put("second_sim_detect_type", dualSimInfo.h());
            jsonObject.put("telephony_info", dualSimInfo.t());
            jsonObject.put("send_info", dualSimInfo.u());
            jsonObject.put("device_services", dualSimInfo.g());


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setDualSimAutoVisibility(int visibility) {
        llDualSimAutoDetails.setVisibility(visibility);
    }

    private void setDualSimManualVisibility(int visibility) {
        llDualSimManualDetails.setVisibility(visibility);
    }

    /**
     * Styles the toolbar and status bar from the theme object returned by f.h.a.o().
     */
    private void setToolbarColor() {
        ir.welratix.hodhod.f.h.c.b appTheme = ir.welratix.hodhod.f.h.a.o();
        // When c() returns -1, a color resource is used in place of the theme color.
        if (appTheme.c() == -1) {
            tToolbar.setBackgroundColor(ContextCompat.getColor(this, 2131100214));
        } else {
            tToolbar.setBackgroundColor(appTheme.c());
        }
        // Title and back-icon colors are set only for e() values 1 and 2; any other value leaves
        // them as the layout set them.
        if (appTheme.e() == 2) {
            tvTTitle.setTextColor(ContextCompat.getColor(this, 2131099868));
            ivTBack.setColorFilter(ContextCompat.getColor(this, 2131099868));
        } else if (appTheme.e() == 1) {
            tvTTitle.setTextColor(ContextCompat.getColor(this, 2131100106));
            ivTBack.setColorFilter(ContextCompat.getColor(this, 2131100106));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor has an effect only when the window draws the system bar
            // backgrounds and the translucent-status flag is cleared, which the next two calls
            // arrange.
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            l0.f(this);
            window.setStatusBarColor(ir.welratix.hodhod.f.h.a.k(appTheme.c(), appTheme.g(), this));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // With e() of 2 the status bar icons are drawn dark; passing 0 otherwise clears that
            // flag and every other system UI visibility flag.
            if (ir.welratix.hodhod.f.h.a.o().e() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            } else {
                decor.setSystemUiVisibility(0);

            }
        }

    }

    private void setToolbarTitle(String text) {
        // Blanks the activity title, which setSupportActionBar would otherwise draw on tToolbar,
        // so the text appears only through tvTTitle.
        setTitle(null);
        tvTTitle.setText(text);
    }

    public void setTheme() {
        setToolbarColor();
    }

    private void setupSwipeBack() {
        // The first two config values use the same theme color and the color f.h.a.k derives from
        // it that setToolbarColor passes to setStatusBarColor.
        com.r0adkll.slidr.b.a.b config = new com.r0adkll.slidr.b.a.b();
        config.e(ir.welratix.hodhod.f.h.a.o().c());
        config.i(ir.welratix.hodhod.f.h.a.k(ir.welratix.hodhod.f.h.a.o().c(),
                ir.welratix.hodhod.f.h.a.o().g(), this));
        config.d(com.r0adkll.slidr.b.d_2.RIGHT);
        config.j(0.2f);
        config.f(Color.BLACK);
        config.h(0.8f);
        config.g(0.0f);
        config.k(2400.0f);
        config.b(0.25f);

        // Slidr.attach receives the config built by the chained setters, with RIGHT as its
        // direction.
        com.r0adkll.slidr.Slidr.attach(this, config.a());
    }

    private void updateSimStatus() {
        // Below API 22 the legacy helper sets the count text and status line but leaves both
        // operator-name views untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            legacySimInfo = new ir.welratix.hodhod.f.c.c(getApplicationContext());
            if (legacySimInfo.Q()) {
                tvSimDetectCount.setText(2131886781);
            } else {
                tvSimDetectCount.setText(2131886780);
            }

            // The first message needs R() and V() to be true and simStatus not to be 3; otherwise
            // a false T() picks the second message, and when neither applies the status view is
            // hidden.
            if (legacySimInfo.R() && legacySimInfo.V() && legacySimInfo.simStatus != 3) {
                tvSimDetectStatus.setText(Html.fromHtml(getString(2131886705, getString(2131886538))));

            } else if (!legacySimInfo.T()) {
                tvSimDetectStatus.setText(Html.fromHtml(getString(2131886705, getString(2131886639))));

            } else {
                tvSimDetectStatus.setVisibility(View.GONE);
            }
        } else {
            simInfoLollipop = new ir.welratix.hodhod.f.c.d_2(getApplicationContext());
            // When g() is true, both operator names are shown, filled through c() with m.d_2.b and
            // m.d_2.c; otherwise only the first is shown and the second is hidden.
            if (simInfoLollipop.g()) {
                tvSimDetectCount.setText(2131886781);
                tvFirstOperatorName.setVisibility(View.VISIBLE);
                tvSecondOperatorName.setVisibility(View.VISIBLE);
                tvFirstOperatorName.setText(getString(2131886554, simInfoLollipop.c(ir.welratix.hodhod.m.d_2.b)));
                tvSecondOperatorName.setText(getString(2131886667, simInfoLollipop.c(ir.welratix.hodhod.m.d_2.c)));

            } else {
                tvSimDetectCount.setText(2131886780);
                tvFirstOperatorName.setVisibility(View.VISIBLE);
                tvSecondOperatorName.setVisibility(View.GONE);
                tvFirstOperatorName.setText(getString(2131886554, simInfoLollipop.c(ir.welratix.hodhod.m.d_2.b)));
            }

            // Uses the same two messages and the same hiding rule as the legacy branch, with h()
            // and k() in place of R(), V() and the simStatus check.
            if (simInfoLollipop.h() && simInfoLollipop.k()) {
                tvSimDetectStatus.setText(Html.fromHtml(getString(2131886705, getString(2131886538))));

            } else if (!simInfoLollipop.i()) {
                tvSimDetectStatus.setText(Html.fromHtml(getString(2131886705, getString(2131886639))));

            } else {
                // Nothing in this class makes the status view visible again, but updateSimStatus
                // is called only once, from initViews.
                tvSimDetectStatus.setVisibility(View.GONE);
            }
        }
    }
}
