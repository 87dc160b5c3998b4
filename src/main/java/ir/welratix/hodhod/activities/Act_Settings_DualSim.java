/*
 * Shows a settings screen where the user picks between automatic and manual SIM-count detection,
 * and gathers a snapshot of telephony details that a button packs into JSON. onCreate sets up the
 * toolbar first. It then calls init, which binds views, restores the saved choices from
 * Preferences, wires one shared click listener, and calls updateSimStatus, fillTelephonyData and
 * SetupSwipeBack; setTheme colors the bars last. Choices persist under the keys
 * dual_sim_detect_type (1 auto, 2 manual) and dual_sim_manual_sim_count (1 or 2). Below API 22,
 * SIM state comes from DualSimInfo, and from DualSimInfoLollipop otherwise, while IMEIs, default
 * SIM and telephony details come from DualSimInfo on every version.
 */
package ir.welratix.hodhod.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.c.a.b_2;
import com.c.a.a.a_2;
import com.c.a.a.d_2;
import com.danh32.fontify.RadioButton;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.prefs.Preferences;
import ir.welratix.hodhod.utils.AnalyticsConstants;
import ir.welratix.hodhod.utils.SimUtils;
import ir.welratix.hodhod.utils.StatusBarHelper;
import ir.welratix.hodhod.utils.ThemeManager;
import ir.welratix.hodhod.telephony.sim.DualSimInfo;
import ir.welratix.hodhod.telephony.sim.DualSimInfoLollipop;
import ir.welratix.hodhod.telephony.sim.SimSmsSender;
import ir.tordazo.blossom.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_Settings_DualSim extends AppCompatActivity {

    /**
     * Snapshot strings filled once by fillTelephonyData and read by SendSimDataToServer; until
     * that call runs they stay null.
     */
    String                     DeviceBrand;
    String                     DeviceModel;
    String                     DeviceSdkVersion;
    String                     PhoneInfo;
    String                     IsDualSim;
    String                     SendTypeSim1;
    String                     SendTypeSim2;
    String                     DefaultSim;
    String                     DualSIMDetectType;
    String                     SecondSIMDetectType;
    String                     Sim1_IMSI;
    String                     Sim2_IMSI;
    String                     Sim1_IMEI;
    String                     Sim2_IMEI;
    String                     DB_SlotName;
    String                     Sim1_DB_ID;
    String                     Sim2_DB_ID;
    String                     Sim1_Active;
    String                     Sim2_Active;
    String                     Sim_DB_Values;
    Toolbar                    Toolbar;
    TextView                   TV_T_Title;
    RelativeLayout             RL_T_Back;
    ImageView                  IV_T_Back;
    /**
     * Only the object matching the API level is set, and updateSimStatus replaces it with a fresh
     * instance on every call, so the status line reflects a new query each time.
     */
    DualSimInfo                mInfo;
    DualSimInfoLollipop        mInfoLollipop;
    TextView                   TV_SimDetectCount, TV_SimDetectStatus;
    RadioButton                RB_DualSim_Auto;
    RadioButton                RB_DualSim_Manual;
    RadioButton                RB_DualSim_Manual_OneSim;
    RadioButton                RB_DualSim_Manual_TwoSim;
    RelativeLayout             RL_DualSim_Auto;
    RelativeLayout             RL_DualSim_Manual;
    RelativeLayout             RL_DualSim_Manual_OneSim;
    RelativeLayout             RL_DualSim_Manual_TwoSim;
    LinearLayout               LL_DualSim_Auto_Details;
    LinearLayout               LL_DualSim_Manual_Details;
    Button                     Btn_SendDataToServer;
    SwitchCompat               SC_Enable_DualSim;
    LinearLayout               LL_DualSimSetting;
    RelativeLayout             RL_Enable_DualSim;
    TextView                   TV_DualSim_Enable_Desc;
    /**
     * These three start as empty strings, so they are non-null even before fillTelephonyData
     * overwrites them.
     */
    String                     TelephonyInfo  = "";
    String                     ISmsInfo       = "";
    String                     PhoneServices  = "";
    /**
     * One listener serves all four option rows. Each case updates its radio buttons, the visible
     * details panel and the stored preference. After the switch, updateSimStatus runs for every
     * click, including ids that no case matches.
     */
    View.OnClickListener mListener      = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_dual_sim_auto:
                    RB_DualSim_Auto.setChecked(true);
                    RB_DualSim_Manual.setChecked(false);
                    SetDualSimAutoVisibility(View.VISIBLE);
                    SetDualSimManualVisibility(View.GONE);
                    // Value 1 marks automatic detection; init reads it back on the next launch to
                    // restore this choice.
                    Preferences.putInt("dual_sim_detect_type", 1);
                    Toast.makeText(Act_Settings_DualSim.this.getApplicationContext(), "در این حالت تعداد سیم کارت ها به صورت اتوماتیک تشخیص داده می شود.", Toast.LENGTH_LONG).show();
                    break;
                case R.id.rl_dual_sim_manual:
                    RB_DualSim_Auto.setChecked(false);
                    RB_DualSim_Manual.setChecked(true);
                    SetDualSimAutoVisibility(View.GONE);
                    SetDualSimManualVisibility(View.VISIBLE);
                    Preferences.putInt("dual_sim_detect_type", 2);
                    // Reopening the manual panel restores the sub-choice saved earlier, defaulting
                    // to one SIM; a stored value other than 1 or 2 leaves both sub-buttons as they
                    // were.
                    if (Preferences.getInt("dual_sim_manual_sim_count", 1) == 1) {
                        RB_DualSim_Manual_OneSim.setChecked(true);
                        RB_DualSim_Manual_TwoSim.setChecked(false);
                    } else if (Preferences.getInt("dual_sim_manual_sim_count", 1) == 2) {
                        RB_DualSim_Manual_OneSim.setChecked(false);
                        RB_DualSim_Manual_TwoSim.setChecked(true);
                    }
                    Toast.makeText(Act_Settings_DualSim.this.getApplicationContext(), "در این حالت تعداد سیم کارت ها توسط شما مشخص می شود", Toast.LENGTH_LONG).show();
                    break;
                case R.id.rl_dual_sim_manual_two_sim:
                    RB_DualSim_Manual_OneSim.setChecked(false);
                    RB_DualSim_Manual_TwoSim.setChecked(true);
                    // Only the count is saved here; choosing a sub-option does not touch
                    // dual_sim_detect_type.
                    Preferences.putInt("dual_sim_manual_sim_count", 2);
                    break;
                case R.id.rl_dual_sim_manual_one_sim:
                    RB_DualSim_Manual_OneSim.setChecked(true);
                    RB_DualSim_Manual_TwoSim.setChecked(false);
                    Preferences.putInt("dual_sim_manual_sim_count", 1);
                    break;
            }
            updateSimStatus();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_dualsim_new);
        // Must run before init, which reads both preference keys to restore the radio buttons.
        Preferences.init(getApplicationContext());
        // initToolbar assigns Toolbar, TV_T_Title and IV_T_Back, which setTheme later recolors, so
        // this call has to come before setTheme.
        initToolbar();
        init();
        setTheme();
    }

    private void setToolbarTitle(String str) {
        // Clears the action bar's own title so only the custom title view inside the toolbar shows
        // text.
        setTitle("");
        ((TextView) this.Toolbar.findViewById(R.id.tv_toolbar_title)).setText(str);
    }

    private void init() {
        this.RB_DualSim_Auto = (RadioButton) findViewById(R.id.rb_dual_sim_detect_auto);
        this.RB_DualSim_Manual = (RadioButton) findViewById(R.id.rb_dual_sim_detect_manual);
        this.RB_DualSim_Manual_OneSim = (RadioButton) findViewById(R.id.rb_dual_sim_manual_one_sim);
        this.RB_DualSim_Manual_TwoSim = (RadioButton) findViewById(R.id.rb_dual_sim_manual_two_sim);
        this.TV_SimDetectCount = (TextView) findViewById(R.id.tv_dual_sim_auto_count);
        this.TV_SimDetectStatus = (TextView) findViewById(R.id.tv_dual_sim_auto_status);
        this.LL_DualSim_Auto_Details = (LinearLayout) findViewById(R.id.ll_dual_sim_auto_details);
        this.LL_DualSim_Manual_Details = (LinearLayout) findViewById(R.id.ll_dual_sim_manual_details);
        this.RL_DualSim_Auto = (RelativeLayout) findViewById(R.id.rl_dual_sim_auto);
        this.RL_DualSim_Manual = (RelativeLayout) findViewById(R.id.rl_dual_sim_manual);
        this.RL_DualSim_Manual_OneSim = (RelativeLayout) findViewById(R.id.rl_dual_sim_manual_one_sim);
        this.RL_DualSim_Manual_TwoSim = (RelativeLayout) findViewById(R.id.rl_dual_sim_manual_two_sim);
        this.Btn_SendDataToServer = (Button) findViewById(R.id.btn_send_sim_data_to_server);
        // Draws both sub-option rows at 80% of their size; scaling does not change layout bounds,
        // so the space around them stays the same.
        ViewCompat.setScaleX(this.RL_DualSim_Manual_OneSim, 0.8f);
        ViewCompat.setScaleY(this.RL_DualSim_Manual_OneSim, 0.8f);
        ViewCompat.setScaleX(this.RL_DualSim_Manual_TwoSim, 0.8f);
        ViewCompat.setScaleY(this.RL_DualSim_Manual_TwoSim, 0.8f);
        // With the default of 1, a first launch shows the automatic panel; a stored value other
        // than 1 or 2 leaves both panels as the layout defines them.
        if (Preferences.getInt("dual_sim_detect_type", 1) == 1) {
            this.RB_DualSim_Auto.setChecked(true);
            this.RB_DualSim_Manual.setChecked(false);
            SetDualSimManualVisibility(View.GONE);
            SetDualSimAutoVisibility(View.VISIBLE);
        } else if (Preferences.getInt("dual_sim_detect_type", 1) == 2) {
            this.RB_DualSim_Auto.setChecked(false);
            this.RB_DualSim_Manual.setChecked(true);
            SetDualSimManualVisibility(View.VISIBLE);
            SetDualSimAutoVisibility(View.GONE);
        }
        if (Preferences.getInt("dual_sim_manual_sim_count", 1) == 1) {
            this.RB_DualSim_Manual_OneSim.setChecked(true);
            this.RB_DualSim_Manual_TwoSim.setChecked(false);
        } else if (Preferences.getInt("dual_sim_manual_sim_count", 1) == 2) {
            this.RB_DualSim_Manual_OneSim.setChecked(false);
            this.RB_DualSim_Manual_TwoSim.setChecked(true);
        }
        // SendSimDataToServer reads fields that fillTelephonyData fills; init calls
        // fillTelephonyData before any click can arrive.
        this.Btn_SendDataToServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Act_Settings_DualSim.this.SendSimDataToServer();
                Toast.makeText(Act_Settings_DualSim.this.getApplicationContext(), "اطلاعات فنی با موفقیت به سرور هدهد ارسال شد، در آپدیت بعدی منتظر پشتیبانی از دوسیم کارت باشید. :)", Toast.LENGTH_LONG).show();
            }
        });
        this.RL_DualSim_Auto.setOnClickListener(this.mListener);
        this.RL_DualSim_Manual.setOnClickListener(this.mListener);
        this.RL_DualSim_Manual_OneSim.setOnClickListener(this.mListener);
        this.RL_DualSim_Manual_TwoSim.setOnClickListener(this.mListener);
        // The status text is computed before the telephony snapshot, and each of the two queries
        // SIM state with its own info object.
        updateSimStatus();
        fillTelephonyData();
        SetupSwipeBack();
    }

    /**
     * Rebuilds the detected SIM-count and status lines from a new info object chosen by API level:
     * DualSimInfo below LOLLIPOP_MR1 (API 22), DualSimInfoLollipop from then on.
     */
    private void updateSimStatus() {
        // Reset to visible first because an earlier call may have hidden it when no SIM was
        // active.
        this.TV_SimDetectStatus.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.mInfo = new DualSimInfo(getApplicationContext());
            if (this.mInfo.isDualSim()) {
                this.TV_SimDetectCount.setText("گوشی شما دو سیم کارت است");
            } else {
                this.TV_SimDetectCount.setText("گوشی شما یک سیم کارت است");
            }
            // On older devices, "both active" also requires that detection did not use
            // DETECT_BY_EXCEPTION. Otherwise, if any SIM is active, the line reports one active
            // SIM.
            if (this.mInfo.isSim1Active() && this.mInfo.isSim2Active() && this.mInfo.detectType != DualSimInfo.DETECT_BY_EXCEPTION) {
                this.TV_SimDetectStatus.setText(Html.fromHtml("وضعیت: <font color=#00ba65>هر دوسیم فعال</font>"));
            } else if (!this.mInfo.isNoSimActive()) {
                this.TV_SimDetectStatus.setText(Html.fromHtml("وضعیت: <font color=#00ba65>یک سیم فعال</font>"));
            } else {
                // With no active SIM the status line is hidden instead of showing a state.
                this.TV_SimDetectStatus.setVisibility(View.GONE);
            }
        } else {
            this.mInfoLollipop = new DualSimInfoLollipop(getApplicationContext());
            if (this.mInfoLollipop.isDualSim()) {
                this.TV_SimDetectCount.setText("گوشی شما دو سیم کارت است");
            } else {
                this.TV_SimDetectCount.setText("گوشی شما یک سیم کارت است");
            }
            // This path has no detect-type check, so two active SIMs always report both as active.
            if (this.mInfoLollipop.isSim1Active() && this.mInfoLollipop.isSim2Active()) {
                this.TV_SimDetectStatus.setText(Html.fromHtml("وضعیت: <font color=#00ba65>هر دوسیم فعال</font>"));
            } else if (!this.mInfoLollipop.isNoSimActive()) {
                this.TV_SimDetectStatus.setText(Html.fromHtml("وضعیت: <font color=#00ba65>یک سیم فعال</font>"));
            } else {
                this.TV_SimDetectStatus.setVisibility(View.GONE);
            }
        }
    }

    private void SetDualSimManualVisibility(int visibility) {
        this.LL_DualSim_Manual_Details.setVisibility(visibility);
    }

    private void SetDualSimAutoVisibility(int visibility) {
        this.LL_DualSim_Auto_Details.setVisibility(visibility);
    }

    /**
     * Only the toolbar and status bar are themed here.
     */
    public void setTheme() {
        setToolbarColor();
    }

    private void initToolbar() {
        this.RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        this.IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        this.TV_T_Title = (TextView) findViewById(R.id.tv_toolbar_title);
        this.Toolbar = (Toolbar) findViewById(R.id.toolbar);
                setSupportActionBar(this.Toolbar);

        setToolbarTitle("تنظیمات سیم کارت");
        // Uses the same slide animation pair as onBackPressed, so both exit paths animate alike.
        this.RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Act_Settings_DualSim.this.finish();
                Act_Settings_DualSim.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    /**
     * Colors come from ThemeManager's current theme. A toolbar color of -1 falls back to the
     * primaryColor resource, while the status bar color is still computed from the raw theme
     * value.
     */
    private void setToolbarColor() {
        ThemeConfig currentTheme = ThemeManager.getCurrentTheme();
        if (currentTheme.getToolbarColor() == -1) {
            this.Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            this.Toolbar.setBackgroundColor(currentTheme.getToolbarColor());
        }
        // Text style 2 makes the title and back icon black and 1 makes them white; any other value
        // leaves the layout's colors.
        if (currentTheme.getTextStyle() == 2) {
            this.TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            this.IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (currentTheme.getTextStyle() == 1) {
            this.TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            this.IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // draw system bar backgrounds and drop the translucent status flag
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            StatusBarHelper.setTranslucentStatus(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(currentTheme.getToolbarColor(), currentTheme.getStatusBarShade(), this));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            // light status bar icons for dark text themes
            if (ThemeManager.getCurrentTheme().getTextStyle() == 2) {
                decorView.setSystemUiVisibility(8192);
            } else {
                // Passing zero replaces all system UI flags on the decor view, which also clears
                // the light status bar flag.
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Runs only on API 14 and above. It passes the theme's toolbar color, the same status bar
     * color setToolbarColor computes, and fixed tuning numbers through a chained call into b_2.a.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= 14) {
            b_2.a(this, new a_2.a_3().a(ThemeManager.getCurrentTheme().getToolbarColor()).b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getToolbarColor(), ThemeManager.getCurrentTheme().getStatusBarShade(), this)).a(d_2.RIGHT).a(0.2f).c(-16777216).b(0.8f).c(0.0f).d(2400.0f).e(0.25f).a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Gathers the snapshot fields. Both detect types start as "Unknown" and keep that label when
     * the detection constant matches none of the cases below.
     */
    private void fillTelephonyData() {
        this.Sim1_DB_ID = "0";
        this.Sim2_DB_ID = "1";
        this.DualSIMDetectType = "Unknown";
        this.SecondSIMDetectType = "Unknown";
        this.ISmsInfo = SimSmsSender.getSmsInfo();
        this.PhoneServices = SimSmsSender.getPhoneServices();
        // Built on every API level: even on API 22 and above it still supplies telephony info,
        // IMEIs and the default SIM index further down.
        DualSimInfo dualSimInfo = new DualSimInfo(getApplicationContext());
        // Uses the same threshold as updateSimStatus, since 22 is LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT < 22) {
            if (dualSimInfo.isDualSim()) {
                this.IsDualSim = "Yes";
            } else {
                this.IsDualSim = "No";
            }
            // Maps the detection constant to a label. The second detect type has no IMEI case, so
            // a second value of DETECT_BY_IMEI stays "Unknown".
            if (dualSimInfo.detectType == DualSimInfo.DETECT_BY_IMEI) {
                this.DualSIMDetectType = "Detect by IMEI";
            } else if (dualSimInfo.detectType == DualSimInfo.DETECT_BY_IMSI) {
                this.DualSIMDetectType = "Detect by IMSI";
            } else if (dualSimInfo.detectType == DualSimInfo.DETECT_BY_EXCEPTION) {
                this.DualSIMDetectType = "Detect by Exception";
            } else if (dualSimInfo.detectType == DualSimInfo.DETECT_BY_MANUAL) {
                this.DualSIMDetectType = "Detect by Manual";
            }
            if (dualSimInfo.secondDetectType == DualSimInfo.DETECT_BY_IMSI) {
                this.SecondSIMDetectType = "Detect by IMSI";
            } else if (dualSimInfo.secondDetectType == DualSimInfo.DETECT_BY_EXCEPTION) {
                this.SecondSIMDetectType = "Detect by Exception";
            } else if (dualSimInfo.secondDetectType == DualSimInfo.DETECT_BY_MANUAL) {
                this.SecondSIMDetectType = "Detect by Manual";
            }
            // Slot indexes are zero-based: 0 is SIM 1 and 1 is SIM 2.
            this.Sim1_IMSI = dualSimInfo.getImsi(0);
            this.Sim2_IMSI = dualSimInfo.getImsi(1);
            if (dualSimInfo.isSim1Active()) {
                this.Sim1_Active = "Active";
            } else {
                this.Sim1_Active = "InActive";
            }
            if (dualSimInfo.isSim2Active()) {
                this.Sim2_Active = "Active";
            } else {
                this.Sim2_Active = "InActive";
            }
        } else {
            DualSimInfoLollipop dualSimInfoLollipop = new DualSimInfoLollipop(getApplicationContext());
            if (dualSimInfoLollipop.isDualSim()) {
                this.IsDualSim = "Yes";
            } else {
                this.IsDualSim = "No";
            }
            // On the newer API both detect types get the same fixed label.
            this.DualSIMDetectType = "Detect by 5.1+ API";
            this.SecondSIMDetectType = "Detect by 5.1+ API";
            this.Sim1_IMSI = dualSimInfoLollipop.getSim1Imsi();
            this.Sim2_IMSI = dualSimInfoLollipop.getSim2Imsi();
            if (dualSimInfoLollipop.isSim1Active()) {
                this.Sim1_Active = "Active";
            } else {
                this.Sim1_Active = "InActive";
            }
            if (dualSimInfoLollipop.isSim2Active()) {
                this.Sim2_Active = "Active";
            } else {
                this.Sim2_Active = "InActive";
            }
        }
        this.TelephonyInfo = dualSimInfo.getTelephonyInfo(getApplicationContext());
        this.Sim1_IMEI = dualSimInfo.getImei(0);
        this.Sim2_IMEI = dualSimInfo.getImei(1);
        // Concatenating with an empty string turns the returned id into text; this replaces the
        // "0" and "1" set at the top.
        this.Sim1_DB_ID = "" + SimUtils.getDbId(getApplicationContext(), 0);
        this.Sim2_DB_ID = "" + SimUtils.getDbId(getApplicationContext(), 1);
        this.Sim_DB_Values = SimUtils.getDbValues(getApplicationContext());
        // Turns the zero-based default index into a one-based label: index 0 is stored as "1", and
        // index 1 as "2".
        this.DefaultSim = String.valueOf(dualSimInfo.getDefaultSimIndex() + 1);
        this.SendTypeSim1 = SimSmsSender.getSendType(0);
        this.SendTypeSim2 = SimSmsSender.getSendType(1);
        this.DB_SlotName = SimUtils.getSlotName(getApplicationContext());
        this.DeviceBrand = Build.BRAND;
        this.DeviceModel = Build.MODEL;
        this.DeviceSdkVersion = "" + Build.VERSION.SDK_INT;
        // Builds a readable summary with a blank line between fields. It uses every value assigned
        // above, so it must stay the last step.
        this.PhoneInfo = "Brand: " + Build.BRAND + "\n\n" + "Model: " + Build.MODEL + "\n\n" + "Android API: " + Build.VERSION.SDK_INT + "\n\n" + "Is Dual SIM Supported: " + this.IsDualSim + "\n\n" + "IMEI 1: " + this.Sim1_IMEI + "\n\n" + "IMEI 2: " + this.Sim2_IMEI + "\n\n" + "IMSI 1: " + this.Sim1_IMSI + "\n\n" + "IMSI 2: " + this.Sim2_IMSI + "\n\n" + "DB SimId Column Name: " + this.DB_SlotName + "\n\n" + "SIM 1 Status: " + this.Sim1_Active + "\n\n" + "SIM 2 Status: " + this.Sim2_Active + "\n\n" + "SIM 1 Database ID: " + this.Sim1_DB_ID + "\n\n" + "SIM 2 Database ID: " + this.Sim2_DB_ID + "\n\n" + "SIM Database Values: " + this.Sim_DB_Values + "\n\n" + "Default SIM number: " + this.DefaultSim + "\n\n" + "Send Type SIM 1: " + this.SendTypeSim1 + "\n\n" + "Send Type SIM 2: " + this.SendTypeSim2 + "\n\n" + "Dual SIM active type: " + this.DualSIMDetectType + "\n\n" + "Second SIM active type: " + this.SecondSIMDetectType + "\n\n";
    }

    /**
     * Packs the snapshot fields into a JSONObject, logs it through Logger, and records an
     * analytics event in the dual SIM category with an empty label.
     */
    public void SendSimDataToServer() {
        JSONObject jSONObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so any snapshot field still null
            // is left out of the object.
            jSONObject.put("device_brand", this.DeviceBrand);
            jSONObject.put("device_model", this.DeviceModel);
            jSONObject.put("device_sdk_version", this.DeviceSdkVersion);
            jSONObject.put("is_dual_sim", this.IsDualSim);
            jSONObject.put("sim1_imsi", this.Sim1_IMSI);
            jSONObject.put("sim1_imei", this.Sim1_IMEI);
            jSONObject.put("sim2_imsi", this.Sim2_IMSI);
            jSONObject.put("sim2_imei", this.Sim2_IMEI);
            jSONObject.put("sim1_active", this.Sim1_Active);
            jSONObject.put("sim2_active", this.Sim2_Active);
            // sim_db_values is added only when the string is non-empty; the other keys are put
            // unconditionally.
            if (!this.Sim_DB_Values.isEmpty()) {
                jSONObject.put("sim_db_values", this.Sim_DB_Values);
            }
            jSONObject.put("sim1_db_id", this.Sim1_DB_ID);
            jSONObject.put("sim2_db_id", this.Sim2_DB_ID);
            jSONObject.put("send_type_sim1", this.SendTypeSim1);
            jSONObject.put("send_type_sim2", this.SendTypeSim2);
            jSONObject.put("default_sim", this.DefaultSim);
            jSONObject.put("db_slot_name", this.DB_SlotName);
            jSONObject.put("dual_sim_detect_type", this.DualSIMDetectType);
            jSONObject.put("second_sim_detect_type", this.SecondSIMDetectType);
            jSONObject.put("telephony_info", this.TelephonyInfo);
            jSONObject.put("send_info", this.ISmsInfo);
            jSONObject.put("device_services", this.PhoneServices);
            Logger.i(jSONObject, "device_services");
            App_HodHod.getInstance().trackEvent(AnalyticsConstants.EVENT_CATEGORY_DUAL_SIM, AnalyticsConstants.EVENT_ACTION_SEND_SIM_DATA, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
