/*
 * Builds the dual-SIM settings screen and records the choices made on it. On creation it gathers
 * device and SIM details into a DualSimInfo, then attaches click and switch listeners, sets the
 * views from gd6.j preferences, sets the toolbar title and applies the theme colours. Row clicks
 * flip paired radio buttons, show one of the auto or manual detail panels, and pass the choice to
 * gd6 under the same keys that initViews reads. Every Rx subscription goes into one
 * CompositeDisposable, which onDestroy disposes. The send button turns the gathered DualSimInfo
 * into a JSONObject and shows a toast.
 */
package ir.welratix.hodhod.ui.views.settings.dualsim;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.r0adkll.slidr.Slidr;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySettingDualSimBinding;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.SimDetectType;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.SimStatus;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.DualSimInfo;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.SimInfoDetector;
import ir.tapsell.plus.DualSimHelper;
import kotlin.Unit;
import ir.tapsell.plus.SimUtils;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ActivityBindingFactory;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;

import org.json.JSONException;
import org.json.JSONObject;

public final class DualSimSettingActivity extends BaseActivity<Object, Object> {
    /**
     * The view binding is created on the first getBinding call; with LazyThreadSafetyMode.NONE
     * there is no locking, so it must only be reached from the main thread.
     */
    private final Lazy binding;
    /**
     * Holds every click and switch observer made by observeClick and initListeners, so one dispose
     * in onDestroy ends all of them.
     */
    private final CompositeDisposable disposable;
    private SimInfoDetector dualSimManager;
    /**
     * Replaced by a new DualSimHelper each time updateSimStatus runs.
     */
    private DualSimHelper dualSimManagerLollipop;
    /**
     * Assigned once near the end of onCreate, before any listener exists, and read field by field
     * in sendSimDataToServer without a null check.
     */
    private DualSimInfo dualSimInfo;

    public DualSimSettingActivity() {
        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 2));
        disposable = new CompositeDisposable();
    }

    private ActivitySettingDualSimBinding getBinding() {
        return (ActivitySettingDualSimBinding) binding.getValue();
    }

    /**
     * Must run before initViews, because initViews calls setChecked on the switch and the switch
     * observer has to be subscribed to see that change.
     */
    private void initListeners() {
        final ActivitySettingDualSimBinding bind = getBinding();
        observeClick(
                bind.rlTBack,
                o -> backPressAction(this, o)
        );
        observeClick(bind.btnSendSimDataToServer, o -> sendDataAction(this, o));

        observeClick(bind.rlDualSimAuto, o -> detectAutoAction(bind, this, o));

        observeClick(
                bind.rlDualSimManual, o -> detectManualAction(bind, this, o)
        );
        observeClick(bind.rlDualSimManualOneSim, o -> manualOneSimAction(bind, o));

        observeClick(bind.rlDualSimManualTwoSim, o -> manualTwoSimAction(bind, o));

        // checkedChanges is an InitialValueObservable, so subscribing emits the switch's current
        // state at once; that first value reaches saveOperatorIconAction during initListeners,
        // before initViews sets the switch from show_operator_icon.
        InitialValueObservable operatorIconChanges = RxCompoundButton.checkedChanges(bind.swEnableOperatorIcons);
        Function1 saveOperatorIcon = checked -> saveOperatorIconAction((Boolean) checked);
        Consumer<Object> onOperatorIconChanged = o -> invokeCallbackAction(saveOperatorIcon, o);
        // LambdaObserver takes the onNext, onError, onComplete and onSubscribe handlers in that
        // order; only the first is specific to this switch.
        LambdaObserver operatorIconObserver = new LambdaObserver(onOperatorIconChanged, dh5.d, dh5.b, dh5.c);
        // subscribe directly, wrapping any other failure
        try {
            operatorIconChanges.subscribe(operatorIconObserver);
        } catch (NullPointerException e) {
            // A NullPointerException is rethrown unchanged; any other Throwable is passed to j3.e
            // and whatever that returns is thrown.
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        this.disposable.add(operatorIconObserver);
        // Tapping the row flips the switch, and that change goes through the checkedChanges
        // observer above, so the row and the switch save the same way.
        observeClick(bind.rlEnableOperatorIcons, o -> toggleOperatorIconsAction(bind, o));
    }

    private void initToolbar() {
        setSupportActionBar(getBinding().toolbar);
        final String title = getString(R.string.title_sim_card_settings);
        setToolbarTitle(title);
    }


    private void initViews() {
        ActivitySettingDualSimBinding bind = getBinding();

        // The two manual sim-count rows are drawn at 80% of their size in both directions.
        bind.rlDualSimManualOneSim.setScaleY(0.8f);
        bind.rlDualSimManualOneSim.setScaleX(0.8f);
        bind.rlDualSimManualTwoSim.setScaleY(0.8f);
        bind.rlDualSimManualTwoSim.setScaleX(0.8f);

        SharedPreferences prefs = gd6.j;
        // A missing preference store or a missing key counts as 1 (automatic). A stored 2 selects
        // manual. Any other value changes neither radio button nor panel, leaving the layout's
        // defaults.
        if ((prefs != null ? prefs.getInt("dual_sim_detect_type", 1) : 1) == 1) {
            bind.rbDualSimDetectAuto.setChecked(true);
            bind.rbDualSimDetectManual.setChecked(false);
            setDualSimManualVisibility(View.GONE);
            setDualSimAutoVisibility(View.VISIBLE);
        } else {
            prefs = gd6.j;
            if ((prefs != null ? prefs.getInt("dual_sim_detect_type", 1) : 1) == 2) {
                bind.rbDualSimDetectAuto.setChecked(false);
                bind.rbDualSimDetectManual.setChecked(true);
                setDualSimManualVisibility(View.VISIBLE);
                setDualSimAutoVisibility(View.GONE);
            }
        }

        prefs = gd6.j;
        // Same rule for the sim count: absent or 1 checks one SIM, 2 checks two SIMs, any other
        // value leaves both radio buttons as the layout set them.
        if ((prefs != null ? prefs.getInt("dual_sim_manual_sim_count", 1) : 1) == 1) {
            bind.rbDualSimManualOneSim.setChecked(true);
            bind.rbDualSimManualTwoSim.setChecked(false);
        } else {
            prefs = gd6.j;
            if ((prefs != null ? prefs.getInt("dual_sim_manual_sim_count", 1) : 1) == 2) {
                bind.rbDualSimManualOneSim.setChecked(false);
                bind.rbDualSimManualTwoSim.setChecked(true);
            }
        }
        prefs = gd6.j;
        bind.swEnableOperatorIcons.setChecked(prefs != null ? prefs.getBoolean("show_operator_icon", true) : true);
        // Setting the switch from show_operator_icon (default true) emits a change to the observer
        // from initListeners, which passes the same value back to gd6.l.
        bind.rlEnableOperatorIcons.setVisibility(View.VISIBLE);

        // Runs last among the view updates and attaches the swipe-back gesture, so both depend on
        // the binding being inflated in onCreate.
        updateSimStatus();

        setupSwipeBack();
    }

    private void sendSimDataToServer() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException thrown by any put skips the remaining puts and is only printed.
        try {

            // With Android's org.json, putting a null value removes the key instead of storing
            // null, so a null string field such as sim1Imsi leaves no entry.
            jsonObject.put("device_brand", dualSimInfo.deviceBrand);
            jsonObject.put("device_model", dualSimInfo.deviceModel);
            jsonObject.put("device_sdk_version", dualSimInfo.apiVersion);
            jsonObject.put("is_dual_sim", dualSimInfo.isDualSim);
            jsonObject.put("sim1_imsi", dualSimInfo.sim1Imsi);
            jsonObject.put("sim1_imei", dualSimInfo.sim1Imei);
            jsonObject.put("sim2_imsi", dualSimInfo.sim2Imsi);
            jsonObject.put("sim2_imei", dualSimInfo.sim2Imei);
            jsonObject.put("sim1_active", dualSimInfo.sim1Status);
            jsonObject.put("sim2_active", dualSimInfo.sim2Status);
            // sim_db_values is left out when it is null or has zero length; every other key is put
            // unconditionally.
            if (!TextUtils.isEmpty(dualSimInfo.simDbValues)) {

                jsonObject.put("sim_db_values", dualSimInfo.simDbValues);
            }
            jsonObject.put("sim1_db_id", dualSimInfo.sim1DbId);
            jsonObject.put("sim2_db_id", dualSimInfo.sim2DbId);

            jsonObject.put("send_type_sim1", dualSimInfo.sendTypeSim1);
            jsonObject.put("send_type_sim2", dualSimInfo.sendTypeSim2);
            jsonObject.put("default_sim", dualSimInfo.defaultSim);
            jsonObject.put("db_slot_name", dualSimInfo.dbSlotName);
            jsonObject.put("dual_sim_detect_type", dualSimInfo.dualSimDetectType);
            jsonObject.put("second_sim_detect_type", dualSimInfo.secondSimDetectType);

            jsonObject.put("telephony_info", dualSimInfo.telephonyInfo);
            jsonObject.put("send_info", dualSimInfo.iSmsInfo);
            jsonObject.put("device_services", dualSimInfo.phoneServices);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setDualSimAutoVisibility(int visibile) {
        getBinding().llDualSimAutoDetails.setVisibility(visibile);
    }

    private void setDualSimManualVisibility(int visibility) {
        getBinding().llDualSimManualDetails.setVisibility(visibility);
    }


    private void setToolbarColor() {
        // Fields a and b are passed to ThemeRegistry.e to compute the status-bar colour. Field d
        // selects the text mode: 2 gives black text and a light status bar, 1 gives white text,
        // and any other value leaves the title and back icon colours unchanged.
        final ThemePalette colors = ThemeRegistry.g();
        final ActivitySettingDualSimBinding bind = getBinding();

        // -1 means no custom color was chosen
        if (colors.a == -1) {
            bind.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            bind.toolbar.setBackgroundColor(colors.a);
        }
        if (colors.d == 2) {
            bind.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            bind.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (colors.d == 1) {
            bind.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            bind.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = getWindow();
        // Drawing system-bar backgrounds and clearing translucency are both needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);
        window.setStatusBarColor(ThemeRegistry.e(this, colors.a, colors.b, false));
        View decorView = window.getDecorView();

        // The palette is read again from ThemeRegistry.g() here; with d == 2 the status-bar icons
        // turn dark for the light bar, otherwise all system UI flags are cleared.
        if (ThemeRegistry.g().d == 2) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(0);
        }
    }

    private void setToolbarTitle(String title) {
        // Clearing the activity title keeps the action bar from drawing its own title next to
        // tvToolbarTitle.
        setTitle(null);
        getBinding().tvToolbarTitle.setText(title);
    }

    private void setupSwipeBack() {
        // Slidr.attach applies the built config to this activity, so the swipe edge and thresholds
        // come from the last call made on the builder.
        SlidrConfig.Builder config = new SlidrConfig.Builder();
        config.primaryColor(-1);
        config.secondaryColor(-1);
        config.sensitivity(1.0f);
        config.velocityThreshold(5.0f);
        config.position(SlidrPosition.LEFT);
        // These calls replace the defaults set just above, so only they reach Slidr. The sensitivity
        // ends at 0.2, the velocity threshold at 2400 (800 × 3), and both colours follow the theme.
        config.primaryColor(ThemeRegistry.g().a);
        config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        config.position(SlidrPosition.RIGHT);
        config.sensitivity(0.2f);
        config.velocityThreshold(800.0f * 3f);
        Slidr.attach(this, config.build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that these two animations replace the default
        // transition of the closing activity.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // dependency injection
        la5 component = ActivityInjection.h(this);
        // The presenter and resourcesDagger are assigned before super.onCreate runs.
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) component.b).k.get();
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        Context applicationContext = getApplicationContext();
        // Collects device and SIM details once per creation. The telephony text fields start empty
        // and are then replaced by the detector and SimUtils results.
        DualSimInfo dualSimInfo = new DualSimInfo();
        dualSimInfo.telephonyInfo = "";
        dualSimInfo.iSmsInfo = "";
        dualSimInfo.phoneServices = "";
        dualSimInfo.apiVersion = Build.VERSION.SDK_INT;
        SimInfoDetector simDetector = new SimInfoDetector(applicationContext);
        dualSimInfo.dualSimDetectType = SimDetectType.SIM_DETECT_TYPE_UNKNOWN;
        dualSimInfo.secondSimDetectType = SimDetectType.SIM_DETECT_TYPE_UNKNOWN;

        dualSimInfo.telephonyInfo = simDetector.dumpTelephonyMethods();
        dualSimInfo.iSmsInfo = SimUtils.b();
        dualSimInfo.phoneServices = SimUtils.c();

        dualSimInfo.deviceModel = Build.MODEL;
        dualSimInfo.deviceBrand = Build.BRAND;
        DualSimHelper dualSimHelper = new DualSimHelper(applicationContext);
        dualSimInfo.isDualSim = dualSimHelper.isDualSimEnabled();
        // The detect type is set to the API 5.1 value once the DualSimHelper exists;
        // secondSimDetectType stays unknown.
        dualSimInfo.dualSimDetectType = SimDetectType.SIM_DETECT_TYPE_API_5_1;

        dualSimInfo.sim1Imsi = dualSimHelper.iccId1;
        dualSimInfo.sim2Imsi = dualSimHelper.iccId2;

        // Slot statuses come from static DualSimHelper checks: hasActiveSim sets the first slot,
        // isDualSim the second.
        if (DualSimHelper.hasActiveSim()) {
            dualSimInfo.sim1Status = SimStatus.SIM_STATUS_ACTIVE;
        } else {
            dualSimInfo.sim1Status = SimStatus.SIM_STATUS_INACTIVE;
        }
        if (DualSimHelper.isDualSim()) {
            dualSimInfo.sim2Status = SimStatus.SIM_STATUS_ACTIVE;
        } else {
            dualSimInfo.sim2Status = SimStatus.SIM_STATUS_INACTIVE;
        }
        dualSimInfo.sim1Imei = simDetector.deviceId1;
        dualSimInfo.sim2Imei = simDetector.deviceId2;

        // both second-SIM values are the same
        if (dualSimInfo.sim1Imei != null && dualSimInfo.sim1Imei.equals(dualSimInfo.sim2Imei)) {
            // clear each one whose first-SIM counterpart is empty
            if (dualSimInfo.sim1Imsi == null || dualSimInfo.sim1Imsi.length() == 0) {
                dualSimInfo.sim1Imei = "";
            }

            if (dualSimInfo.sim2Imsi == null || dualSimInfo.sim2Imsi.length() == 0) {
                dualSimInfo.sim2Imei = "";
            }
        }

        // Index 0 asks SimUtils.d for the first slot and index 1 for the second.
        dualSimInfo.sim1DbId = SimUtils.d(applicationContext, 0);
        dualSimInfo.sim2DbId = SimUtils.d(applicationContext, 1);

        dualSimInfo.simDbValues = SimUtils.e(applicationContext);

        // first value that is not -1, falling back to the last one
        int simSlot = simDetector.simSlot;
        if (simSlot == -1) {
            simSlot = simDetector.simCountType;
            if (simSlot == -1) {
                simSlot = simDetector.detectedCount;
                if (simSlot == -1) {
                    simSlot = simDetector.defaultSlot;
                }
            }
        }
        // Slot values above start at 0, so adding 1 stores a 1-based default SIM: slot 0 gives 1,
        // slot 1 gives 2. If simDetector.defaultSlot is also -1, the stored value is 0.
        dualSimInfo.defaultSim = simSlot + 1;
        dualSimInfo.sendTypeSim1 = "OFFICIAL 5.1+";
        dualSimInfo.sendTypeSim2 = "OFFICIAL 5.1+";

        dualSimInfo.dbSlotName = SimUtils.f(applicationContext);
        // Stored only after every field is filled, then listeners, views, toolbar and theme are
        // set up in that order.
        this.dualSimInfo = dualSimInfo;

        initListeners();
        initViews();
        initToolbar();
        setTheme();
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so that no click or switch callback reaches this
        // activity once it starts being destroyed.
        this.disposable.dispose();
        super.onDestroy();
    }

    private void updateSimStatus() {
        ActivitySettingDualSimBinding bind = getBinding();

        dualSimManagerLollipop = new DualSimHelper(getApplicationContext());
        // With dual SIM enabled, both operator lines show carrier names for slots 0 and 1. Without
        // it, only the first line shows slot 0's name and the second is hidden.
        if (dualSimManagerLollipop.isDualSimEnabled()) {
            bind.tvDualSimAutoCount.setText(R.string.msg_your_device_supports_dual_sim_card);
            bind.tvDualSimFirstOperatorName.setVisibility(View.VISIBLE);
            bind.tvDualSimSecondOperatorName.setVisibility(View.VISIBLE);

            bind.tvDualSimFirstOperatorName.setText(getString(R.string.msg_first_operator_name_x, dualSimManagerLollipop.getCarrierName2(0)));
            bind.tvDualSimSecondOperatorName.setText(getString(R.string.msg_second_operator_name_x, dualSimManagerLollipop.getCarrierName2(1)));
        } else {
            bind.tvDualSimAutoCount.setText(R.string.msg_your_device_does_not_support_dual_sim_card);
            bind.tvDualSimFirstOperatorName.setVisibility(View.VISIBLE);
            bind.tvDualSimSecondOperatorName.setVisibility(View.GONE);
            bind.tvDualSimFirstOperatorName.setText(getString(R.string.msg_first_operator_name_x, dualSimManagerLollipop.getCarrierName2(0)));
        }
        // Both slots active shows the dual status. If DualSimHelper.isSingleSim() holds, the status line is hidden,
        // and nothing here makes it visible again. Otherwise the single-SIM status is shown.
        if (DualSimHelper.hasActiveSim() && DualSimHelper.isDualSim()) {
            // msg_status_x is filled with the chosen status string and then parsed as HTML, so
            // markup inside the resource is rendered.
            bind.tvDualSimAutoStatus.setText(HtmlCompat.fromHtml(getString(R.string.msg_status_x, getString(R.string.msg_dual_sim_status_activated)), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else if (DualSimHelper.isSingleSim()) {
            bind.tvDualSimAutoStatus.setVisibility(View.GONE);
        } else {
            bind.tvDualSimAutoStatus.setText(HtmlCompat.fromHtml(getString(R.string.msg_status_x, getString(R.string.msg_one_sim_status_activated)), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    public final void setTheme() {
        // Theme application consists only of the toolbar, window and status-bar colours.
        setToolbarColor();
    }


    /**
     * RxView.clicks emits one item per click. The action is the onNext handler, and the observer
     * is added to the shared disposable so onDestroy stops it.
     */
    private void observeClick(View view, Consumer<Object> action) {
        Observable clicks = RxView.clicks(view);
        LambdaObserver observer = new LambdaObserver(action, dh5.d, dh5.b, dh5.c);
        clicks.subscribe(observer);
        this.disposable.add(observer);
    }

    private static final void backPressAction(DualSimSettingActivity this$0, Object it) {
        this$0.onBackPressed();
    }

    private static final void sendDataAction(DualSimSettingActivity this$0, Object it) {
        this$0.sendSimDataToServer();
        // The toast is shown right after the JSON is built, whether or not a JSONException
        // occurred.
        Toast.makeText(this$0.getApplicationContext(), R.string.msg_technical_information_sent_to_server_wait_for_support_dual_sim_card, Toast.LENGTH_LONG).show();
    }

    /**
     * Checks auto and unchecks manual by hand, shows the auto details panel, and passes 1 with the
     * dual_sim_detect_type key that initViews reads.
     */
    private static final void detectAutoAction(ActivitySettingDualSimBinding $this_with, DualSimSettingActivity this$0, Object it) {
        $this_with.rbDualSimDetectAuto.setChecked(true);
        $this_with.rbDualSimDetectManual.setChecked(false);
        this$0.setDualSimAutoVisibility(View.VISIBLE);
        this$0.setDualSimManualVisibility(View.GONE);
        gd6.m(1, "dual_sim_detect_type");
        Toast.makeText(this$0.getApplicationContext(), R.string.msg_detects_sim_cards_count_automatically, Toast.LENGTH_LONG).show();
    }

    /**
     * Switching to manual passes 2 for the detect type and sets the sim-count radio buttons from
     * the saved count, using the same rules as initViews.
     */
    private static final void detectManualAction(ActivitySettingDualSimBinding $this_with, DualSimSettingActivity this$0, Object it) {
        $this_with.rbDualSimDetectAuto.setChecked(false);
        $this_with.rbDualSimDetectManual.setChecked(true);
        this$0.setDualSimAutoVisibility(View.GONE);
        this$0.setDualSimManualVisibility(View.VISIBLE);
        gd6.m(2, "dual_sim_detect_type");

        SharedPreferences prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("dual_sim_manual_sim_count", 1) : 1) == 1) {
            $this_with.rbDualSimManualOneSim.setChecked(true);
            $this_with.rbDualSimManualTwoSim.setChecked(false);
        } else {
            prefs = gd6.j;
            if ((prefs != null ? prefs.getInt("dual_sim_manual_sim_count", 1) : 1) == 2) {
                $this_with.rbDualSimManualOneSim.setChecked(false);
                $this_with.rbDualSimManualTwoSim.setChecked(true);
            }
        }
        Toast.makeText(this$0.getApplicationContext(), R.string.msg_detects_sim_cards_count_manually, Toast.LENGTH_LONG).show();
    }

    /**
     * Passes 1 with the dual_sim_manual_sim_count key that initViews reads; the two radio buttons
     * are kept exclusive by hand.
     */
    private static final void manualOneSimAction(ActivitySettingDualSimBinding $this_with, Object it) {
        $this_with.rbDualSimManualOneSim.setChecked(true);
        $this_with.rbDualSimManualTwoSim.setChecked(false);
        gd6.m(1, "dual_sim_manual_sim_count");
    }

    /**
     * Mirrors manualOneSimAction but checks the two-SIM radio button and passes 2.
     */
    private static final void manualTwoSimAction(ActivitySettingDualSimBinding $this_with, Object it) {
        $this_with.rbDualSimManualOneSim.setChecked(false);
        $this_with.rbDualSimManualTwoSim.setChecked(true);
        gd6.m(2, "dual_sim_manual_sim_count");
    }

    /**
     * Returns Unit.INSTANCE so it can serve as a Function1 body; the value saved comes from each
     * switch emission.
     */
    private static final Unit saveOperatorIconAction(boolean checked) {
        gd6.l("show_operator_icon", checked);
        return Unit.INSTANCE;
    }

    /**
     * Passes each emitted item unchanged, so the callback's Boolean cast relies on checkedChanges
     * emitting Boolean values.
     */
    private static final void invokeCallbackAction(Function1 callback, Object pair) {
        callback.invoke(pair);
    }

    private static final void toggleOperatorIconsAction(ActivitySettingDualSimBinding $this_with, Object it) {
        // Flips the switch to the opposite of its current state, which fires the checkedChanges
        // observer once.
        $this_with.swEnableOperatorIcons.setChecked(!$this_with.swEnableOperatorIcons.isChecked());
    }
}
