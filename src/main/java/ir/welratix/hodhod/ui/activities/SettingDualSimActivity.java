/*
 * Builds the dual SIM settings screen, lets the user pick automatic or manual SIM detection, and
 * gathers a device and SIM report. onCreate initialises preferences, then the toolbar, then the
 * views and listeners, and only then the theme colours, because the theme step writes to toolbar
 * views found earlier. The choices are stored under the integer preferences "dual_sim_detect_type"
 * and "dual_sim_manual_sim_count", and each row click writes them and redraws the radio buttons.
 * Before API 22 the status comes from LegacySimInfo, and from API 22 on it comes from
 * SubscriptionSimInfo. fillTelephonyData fills the string fields that SendSimDataToServer later
 * packs into a JSON object for logging and an analytics event.
 */
package ir.welratix.hodhod.ui.activities;

import android.graphics.Color;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.d.a.a.d;
import com.danh32.fontify.RadioButton;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.analytics.AnalyticsEvents;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.data.preferences.AppPreferences;
import ir.welratix.hodhod.utils.SimDbHelper;
import ir.welratix.hodhod.utils.StatusBarHelper;
import ir.welratix.hodhod.classes.AppSettings.ThemeManager;
import ir.welratix.hodhod.classes.AppSettings.model.ThemeConfig;
import ir.welratix.hodhod.classes.dualsim.LegacySimInfo;
import ir.welratix.hodhod.classes.dualsim.SubscriptionSimInfo;
import ir.tordazo.blossom.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class shows and edits the dual SIM settings
 */
public class SettingDualSimActivity extends AppCompatActivity {

    /**
     * The SIM info strings default to empty so that the JSON packing never meets an unset value
     * for these three; the other report fields stay null until fillTelephonyData runs.
     */
    String TelephonyInfo = "";
    String ISmsInfo = "";
    String PhoneServices = "";
    String DualSIMDetectType; //The Type Of Detect Enabled for First SIM
    String SecondSIMDetectType; // The Type Of Detect Enabled For Second SIM
    String Sim1_DB_ID; //Sim1 Database ID
    String Sim2_DB_ID; // Sim2 Database Id
    String Sim_DB_Values;  //Database Values of the SIMs
    String SendTypeSim1; // Send Type For SIM1
    String SendTypeSim2; // Send Type For SIM2
    String DefaultSim; // Default SIM number
    /**
     * Toolbar related variables
     */
    Toolbar Toolbar;
    ImageView IV_T_Back;
    RelativeLayout RL_T_Back;
    TextView TV_T_Title;
    /**
     * Dual SIM Enable/Disable / Status Variables
     */
    RelativeLayout RL_Enable_DualSim;
    SwitchCompat SC_Enable_DualSim;
    TextView TV_DualSim_Enable_Desc;
    /**
     * S: Dual SIM Detect Settings Variables
     */
    LinearLayout LL_DualSimSetting;
    RadioButton RB_DualSim_Auto;
    RadioButton RB_DualSim_Manual;
    RadioButton RB_DualSim_Manual_OneSim;
    RadioButton RB_DualSim_Manual_TwoSim;
    TextView TV_SimDetectCount;
    TextView TV_SimDetectStatus;
    RelativeLayout RL_DualSim_Auto;
    RelativeLayout RL_DualSim_Manual;
    RelativeLayout RL_DualSim_Manual_OneSim;
    RelativeLayout RL_DualSim_Manual_TwoSim;
    LinearLayout LL_DualSim_Auto_Details; //This Layout contains Dual SIM detection by API(Auto) details
    LinearLayout LL_DualSim_Manual_Details; //This Layout contains Dual SIM detection by user preferences(Manual) details
    Button Btn_SendDataToServer; //Send SIM data button
    /**
     * Only one of these two holds a value after updateSimStatus, chosen by API level, and it is
     * rebuilt on every status update.
     */
    LegacySimInfo mInfo;
    SubscriptionSimInfo mInfoLollipop;
    /* Storing Phone Info*/
    String DeviceBrand;
    String DeviceModel;
    String DeviceSdkVersion;
    String IsDualSim;
    String Sim1_IMEI;
    String Sim1_IMSI;
    String Sim2_IMEI;
    String Sim2_IMSI;
    String Sim1_Active;
    String Sim2_Active;
    String DB_SlotName;
    String PhoneInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_dualsim_new);
        // Preferences must be ready before init, because init reads the saved detection type and
        // SIM count straight away.
        AppPreferences.init(getApplicationContext());
        // The toolbar fields are looked up here; setTheme needs them, so it must run after this
        // call or they would still be null.
        initToolbar();
        init(); //Initialize all Views / Objects
        setTheme();
    }

    /**
     * Pass a string to toolbar, and the title of the activity on toolbar changes.
     *
     * @param title  Title of the toolbar
     */
    private void setToolbarTitle(String title) {
        // Clearing the action bar title leaves only the custom title view inside the toolbar
        // showing text.
        setTitle("");
        TextView TV_Title = (TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        TV_Title.setText(title);
    }

     /*
    * Initialize every thing in this Activity
    */
    private void init() {
        //Settings Objects
        RB_DualSim_Auto = (RadioButton) findViewById(R.id.rb_dual_sim_detect_auto);
        RB_DualSim_Manual = (RadioButton) findViewById(R.id.rb_dual_sim_detect_manual);
        RB_DualSim_Manual_OneSim = (RadioButton) findViewById(R.id.rb_dual_sim_manual_one_sim);
        RB_DualSim_Manual_TwoSim = (RadioButton) findViewById(R.id.rb_dual_sim_manual_two_sim);
        TV_SimDetectCount = (TextView) findViewById(R.id.tv_dual_sim_auto_count);
        TV_SimDetectStatus = (TextView) findViewById(R.id.tv_dual_sim_auto_status);
        LL_DualSim_Auto_Details = (LinearLayout) findViewById(R.id.ll_dual_sim_auto_details);
        LL_DualSim_Manual_Details = (LinearLayout) findViewById(R.id.ll_dual_sim_manual_details);
        RL_DualSim_Auto = (RelativeLayout) findViewById(R.id.rl_dual_sim_auto);
        RL_DualSim_Manual = (RelativeLayout) findViewById(R.id.rl_dual_sim_manual);
        RL_DualSim_Manual_OneSim = (RelativeLayout) findViewById(R.id.rl_dual_sim_manual_one_sim);
        RL_DualSim_Manual_TwoSim = (RelativeLayout) findViewById(R.id.rl_dual_sim_manual_two_sim);
        Btn_SendDataToServer = (Button) findViewById(R.id.btn_send_sim_data_to_server);

        //Setting Button Click Listener
        Btn_SendDataToServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields this reads are filled by fillTelephonyData near the end of init,
                // which runs before any click can reach this listener. The toast below appears
                // after the call returns, even if a JSON error was caught inside it.
                SendSimDataToServer();
                Toast.makeText(getApplicationContext(), "اطلاعات فنی با موفقیت به سرور هدهد ارسال شد، در آپدیت بعدی منتظر پشتیبانی از دوسیم کارت باشید. :)", Toast.LENGTH_LONG)
                        .show();
            }
        });

        ViewCompat.g(RL_DualSim_Manual_OneSim, 0.8f);
        ViewCompat.h(RL_DualSim_Manual_OneSim, 0.8f);
        ViewCompat.g(RL_DualSim_Manual_TwoSim, 0.8f);
        ViewCompat.h(RL_DualSim_Manual_TwoSim, 0.8f);

        // A stored value of 1, or a missing key through the default of 1, selects automatic mode;
        // 2 selects manual. Any other number matches neither branch, so both radio buttons and
        // both detail panels keep their layout defaults.
        if (AppPreferences.getInt("dual_sim_detect_type", 1) == 1) {
            RB_DualSim_Auto.setChecked(true);
            RB_DualSim_Manual.setChecked(false);
            SetDualSimManualVisibility(View.GONE);
            SetDualSimAutoVisibility(View.VISIBLE);
        } else if (AppPreferences.getInt("dual_sim_detect_type", 1) == 2) {
            RB_DualSim_Auto.setChecked(false);
            RB_DualSim_Manual.setChecked(true);
            SetDualSimManualVisibility(View.VISIBLE);
            SetDualSimAutoVisibility(View.GONE);
        }

        // The manual SIM count is restored the same way, with default 1, even when automatic mode
        // is active, so the manual panel is already correct when the user switches to it.
        if (AppPreferences.getInt("dual_sim_manual_sim_count", 1) == 1) {
            RB_DualSim_Manual_OneSim.setChecked(true);
            RB_DualSim_Manual_TwoSim.setChecked(false);
        } else if (AppPreferences.getInt("dual_sim_manual_sim_count", 1) == 2) {
            RB_DualSim_Manual_OneSim.setChecked(false);
            RB_DualSim_Manual_TwoSim.setChecked(true);
        }

        // All four option rows share one listener, which tells them apart by view id.
        RL_DualSim_Auto.setOnClickListener(mListener);
        RL_DualSim_Manual.setOnClickListener(mListener);
        RL_DualSim_Manual_OneSim.setOnClickListener(mListener);
        RL_DualSim_Manual_TwoSim.setOnClickListener(mListener);

        // The status text is drawn before the report data is gathered, and each of the two steps
        // builds its own SIM info object.
        updateSimStatus();
        fillTelephonyData();
        SetupSwipeBack();
    }

    /**
     * Update The Status of SIM cards for automatic mode
     */
    private void updateSimStatus() {
        // LOLLIPOP_MR1 is API 22; below it the legacy detector is used, and from it on the
        // subscription-based one is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            mInfo = new LegacySimInfo(getApplicationContext());
            if (mInfo.isDualSim()) {
                TV_SimDetectCount.setText("گوشی شما دو سیم کارت است");
            } else {
                TV_SimDetectCount.setText("گوشی شما یک سیم کارت است");
            }

            // The status line is made visible before each check, so the one-sim or two-sim text
            // shows again after an earlier update hid it.
            TV_SimDetectStatus.setVisibility(View.VISIBLE);
            // The both-active text needs both slots active and a detection that was not done by
            // exception. Both slots active but detected by exception falls through: if the state
            // is clear, the one-sim text is shown instead.
            if (mInfo.isSim1Active() && mInfo.isSim2Active() && mInfo.detectType != LegacySimInfo.DETECT_BY_EXCEPTION)
                TV_SimDetectStatus.setText(Html.fromHtml("وضعیت: <font color=#00ba65>هر دوسیم فعال</font>"));
            else if (!mInfo.isSimStateUnclear()) {
                TV_SimDetectStatus.setText(Html.fromHtml("وضعیت: <font color=#00ba65>یک سیم فعال</font>"));
            } else {
                // The status is hidden only while the state is unclear. A later update that
                // yields a clear state makes it visible again.
                TV_SimDetectStatus.setVisibility(View.GONE);

            }

        } else {
            // The subscription path has no detection-type check, so both slots active is enough
            // for the both-active text.
            mInfoLollipop = new SubscriptionSimInfo(getApplicationContext());
            if (mInfoLollipop.isDualSim()) {
                TV_SimDetectCount.setText("گوشی شما دو سیم کارت است");
            } else {
                TV_SimDetectCount.setText("گوشی شما یک سیم کارت است");
            }

            TV_SimDetectStatus.setVisibility(View.VISIBLE);
            if (mInfoLollipop.isSim1Active() && mInfoLollipop.isSim2Active())
                TV_SimDetectStatus.setText(Html.fromHtml("وضعیت: <font color=#00ba65>هر دوسیم فعال</font>"));
            else if (!mInfoLollipop.isSimStateUnclear()) {
                TV_SimDetectStatus.setText(Html.fromHtml("وضعیت: <font color=#00ba65>یک سیم فعال</font>"));
            } else {
                TV_SimDetectStatus.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Set Visibility of manual details
     *
     * @param Visibility
     */

    private void SetDualSimManualVisibility(int Visibility) {

        LL_DualSim_Manual_Details.setVisibility(Visibility);
    }

    /**
     * set visibility of auto details
     *
     * @param Visibility
     */
    private void SetDualSimAutoVisibility(int Visibility) {
        LL_DualSim_Auto_Details.setVisibility(Visibility);
    }

    /**
     * OnClick Listener for the dual SIM option rows
     */
    View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each case sets both radio buttons of its pair by hand and saves the choice at once,
            // so the screen and the stored preference always match after a click.
            switch (v.getId()) {

                //Dual SIM Automatic Detect
                case R.id.rl_dual_sim_auto:
                    RB_DualSim_Auto.setChecked(true);
                    RB_DualSim_Manual.setChecked(false);
                    SetDualSimAutoVisibility(View.VISIBLE);
                    SetDualSimManualVisibility(View.GONE);
                    AppPreferences.putInt("dual_sim_detect_type", 1);
                    Toast.makeText(getApplicationContext(), "در این حالت تعداد سیم کارت ها به صورت اتوماتیک تشخیص داده می شود.", Toast.LENGTH_LONG).show();
                    break;

                //Dual SIM Manual Detect
                case R.id.rl_dual_sim_manual:
                    RB_DualSim_Auto.setChecked(false);
                    RB_DualSim_Manual.setChecked(true);
                    SetDualSimAutoVisibility(View.GONE);
                    SetDualSimManualVisibility(View.VISIBLE);
                    AppPreferences.putInt("dual_sim_detect_type", 2);
                    // On switching to manual, the saved count is shown again on the one-sim and
                    // two-sim buttons, with default 1 when nothing is stored.
                    if (AppPreferences.getInt("dual_sim_manual_sim_count", 1) == 1) {
                        RB_DualSim_Manual_OneSim.setChecked(true);
                        RB_DualSim_Manual_TwoSim.setChecked(false);
                    } else if (AppPreferences.getInt("dual_sim_manual_sim_count", 1) == 2) {
                        RB_DualSim_Manual_OneSim.setChecked(false);
                        RB_DualSim_Manual_TwoSim.setChecked(true);
                    }
                    Toast.makeText(getApplicationContext(), "در این حالت تعداد سیم کارت ها توسط شما مشخص می شود", Toast.LENGTH_LONG).show();
                    break;

                case R.id.rl_dual_sim_manual_one_sim:
                    RB_DualSim_Manual_OneSim.setChecked(true);
                    RB_DualSim_Manual_TwoSim.setChecked(false);
                    AppPreferences.putInt("dual_sim_manual_sim_count", 1);

                    break;
                case R.id.rl_dual_sim_manual_two_sim:
                    RB_DualSim_Manual_OneSim.setChecked(false);
                    RB_DualSim_Manual_TwoSim.setChecked(true);
                    AppPreferences.putInt("dual_sim_manual_sim_count", 2);
                    break;
            }
            // This runs after every row click, including the count rows, and builds a new SIM info
            // object each time.
            updateSimStatus();
        }
    };


    /**
     * Change The Theme of App
     */
    public void setTheme() {
        setToolbarColor();
    }

    /*
     * Initialize Toolbar
	 */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("تنظیمات سیم کارت");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit animation pair matches the one in onBackPressed, so the toolbar back
                // button and the system back key look the same.
                finish(); //Exit The activity if Back Button in toolbar clicked.
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }

    /**
     * Change the Color of Toolbar
     */
    private void setToolbarColor() {

        //Theme Processor
        //getting current theme
        ThemeConfig theme = ThemeManager.getCurrentTheme();

        // A toolbar colour of -1 means the theme sets none, so the app's primary colour resource
        // is used instead.
        if (theme.getToolbarColor() == -1)
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        else
            Toolbar.setBackgroundColor(theme.getToolbarColor());


        //Change Toolbar Text and Icons Color as indicated In ThemeConfig
        if (theme.getTextMode() == 2) {//Dark Mode
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (theme.getTextMode() == 1) {//Light Mode
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        //Change StatusBar Color
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarHelper.setupStatusBar(this);

            // finally change the color
            window.setStatusBarColor(ThemeManager.getStatusBarColor(theme.getToolbarColor(), theme.getSecondaryColor(), this));
        }

        //Change Text Color of StatusBar to Dark if Toolbar color has light value
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // The current theme is read again here instead of using the local theme, and the same
            // text mode value of 2 selects dark status bar icons.
            if (ThemeManager.getCurrentTheme().getTextMode() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Setting 0 clears every system UI flag on the decor view, not only the light
                // status bar flag.
                decorView.setSystemUiVisibility(0);
            }
        }

    }

    /**
     * Setup the Swipe Back of activity
     */
    private void SetupSwipeBack() {
        // Swipe-back is set up only from API 14, using the theme's toolbar colour and the same
        // derived status bar colour as setToolbarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.d.a.b_2.a(this, new com.d.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getToolbarColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getToolbarColor(), ThemeManager.getCurrentTheme().getSecondaryColor(), this))
                    .a(d.RIGHT).a(0.2f).c(Color.BLACK).b(0.8f).c(0f).d(2400f).e(0.25f).a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Fill Phone Services Data
     */
    private void fillTelephonyData() {

        // These defaults hold only until the database IDs are read further down in this method.
        // The two detection labels stay "Unknown" when no known detection type matches.
        Sim1_DB_ID = "0";
        Sim2_DB_ID = "1";
        DualSIMDetectType = "Unknown";
        SecondSIMDetectType = "Unknown";

        // The SMS and phone service strings come from SimDbHelper on every API level, outside the
        // version branch.
        ISmsInfo = SimDbHelper.getSmsInfo();
        PhoneServices = SimDbHelper.getPhoneServices();

        // The legacy detector is built on every API level, because IMEI, telephony info and the
        // default SIM are read from it after the branch as well.
        LegacySimInfo legacyInfo = new LegacySimInfo(getApplicationContext());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (legacyInfo.isDualSim())
                IsDualSim = "Yes";
            else
                IsDualSim = "No";

            // Four detection types are mapped for the first SIM; the second SIM mapping below has
            // no IMEI case, so an IMEI value there leaves "Unknown".
            if (legacyInfo.detectType == LegacySimInfo.DETECT_BY_IMEI)
                DualSIMDetectType = "Detect by IMEI";
            else if (legacyInfo.detectType == LegacySimInfo.DETECT_BY_IMSI)
                DualSIMDetectType = "Detect by IMSI";
            else if (legacyInfo.detectType == LegacySimInfo.DETECT_BY_EXCEPTION)
                DualSIMDetectType = "Detect by Exception";
            else if (legacyInfo.detectType == LegacySimInfo.DETECT_BY_MANUAL)
                DualSIMDetectType = "Detect by Manual";

            if (legacyInfo.secondDetectType == LegacySimInfo.DETECT_BY_IMSI)
                SecondSIMDetectType = "Detect by IMSI";
            else if (legacyInfo.secondDetectType == LegacySimInfo.DETECT_BY_EXCEPTION)
                SecondSIMDetectType = "Detect by Exception";
            else if (legacyInfo.secondDetectType == LegacySimInfo.DETECT_BY_MANUAL)
                SecondSIMDetectType = "Detect by Manual";


            // Slot indexes are zero-based: 0 is SIM 1 and 1 is SIM 2.
            Sim1_IMSI = legacyInfo.getImsi(0);
            Sim2_IMSI = legacyInfo.getImsi(1);

            if (legacyInfo.isSim1Active())
                Sim1_Active = "Active";
            else
                Sim1_Active = "InActive";

            if (legacyInfo.isSim2Active())
                Sim2_Active = "Active";
            else
                Sim2_Active = "InActive";

        } else { //For 5.1+ API
            SubscriptionSimInfo subInfo = new SubscriptionSimInfo(getApplicationContext());

            if (subInfo.isDualSim())
                IsDualSim = "Yes";
            else
                IsDualSim = "No";

            // On API 22 and up, both labels are fixed, because the subscription API is the only
            // detection used there.
            DualSIMDetectType = "Detect by 5.1+ API";
            SecondSIMDetectType = "Detect by 5.1+ API";

            Sim1_IMSI = subInfo.getImsi1();
            Sim2_IMSI = subInfo.getImsi2();

            if (subInfo.isSim1Active())
                Sim1_Active = "Active";
            else
                Sim1_Active = "InActive";

            if (subInfo.isSim2Active())
                Sim2_Active = "Active";
            else
                Sim2_Active = "InActive";
        }

        TelephonyInfo = legacyInfo.getTelephonyInfo(getApplicationContext());
        Sim1_IMEI = legacyInfo.getImei(0);
        Sim2_IMEI = legacyInfo.getImei(1);
        // Concatenating with an empty string turns the returned IDs into text for the report,
        // replacing the "0" and "1" defaults set at the top.
        Sim1_DB_ID = SimDbHelper.getSimDbId(getApplicationContext(), 0) + "";
        Sim2_DB_ID = SimDbHelper.getSimDbId(getApplicationContext(), 1) + "";
        Sim_DB_Values = SimDbHelper.getSimDbValues(getApplicationContext());
        // The default SIM index is zero-based and is stored one-based, so index 0 is reported as
        // "1" and index 1 as "2".
        DefaultSim = (legacyInfo.getDefaultSimIndex() + 1) + "";
        SendTypeSim1 = SimDbHelper.getSendType(0);
        SendTypeSim2 = SimDbHelper.getSendType(1);
        DB_SlotName = SimDbHelper.getSlotName(getApplicationContext());

        /* Device Information */
        DeviceBrand = Build.BRAND;
        DeviceModel = Build.MODEL;
        DeviceSdkVersion = Build.VERSION.SDK_INT + "";

        // Each entry is followed by a blank line. Any field still null at this point is written as
        // the text "null" by string concatenation.
        PhoneInfo = "Brand: " + Build.BRAND + "\n\n" +
                "Model: " + Build.MODEL + "\n\n" +
                "Android API: " + Build.VERSION.SDK_INT + "\n\n" +
                "Is Dual SIM Supported: " + IsDualSim + "\n\n" +
                "IMEI 1: " + Sim1_IMEI + "\n\n" +
                "IMEI 2: " + Sim2_IMEI + "\n\n" +
                "IMSI 1: " + Sim1_IMSI + "\n\n" +
                "IMSI 2: " + Sim2_IMSI + "\n\n" +
                "DB SimId Column Name: " + DB_SlotName + "\n\n" +
                "SIM 1 Status: " + Sim1_Active + "\n\n" +
                "SIM 2 Status: " + Sim2_Active + "\n\n" +
                "SIM 1 Database ID: " + Sim1_DB_ID + "\n\n" +
                "SIM 2 Database ID: " + Sim2_DB_ID + "\n\n" +
                "SIM Database Values: " + Sim_DB_Values + "\n\n" +
                "Default SIM number: " + DefaultSim + "\n\n" +
                "Send Type SIM 1: " + SendTypeSim1 + "\n\n" +
                "Send Type SIM 2: " + SendTypeSim2 + "\n\n" +
                "Dual SIM active type: " + DualSIMDetectType + "\n\n" +
                "Second SIM active type: " + SecondSIMDetectType + "\n\n";

    }


    /**
     * Log the dual SIM data and track the event
     */
    public void SendSimDataToServer() {

        // Keys are written in a fixed order into a new object on each call, so repeated clicks
        // build a fresh report each time.
        JSONObject mObj;
        mObj = new JSONObject();
        try {
            mObj.put("device_brand", DeviceBrand);
            mObj.put("device_model", DeviceModel);
            mObj.put("device_sdk_version", DeviceSdkVersion);
            mObj.put("is_dual_sim", IsDualSim);
            mObj.put("sim1_imsi", Sim1_IMSI);
            mObj.put("sim1_imei", Sim1_IMEI);
            mObj.put("sim2_imsi", Sim2_IMSI);
            mObj.put("sim2_imei", Sim2_IMEI);
            mObj.put("sim1_active", Sim1_Active);
            mObj.put("sim2_active", Sim2_Active);
            // The database values key is left out entirely when that string is empty, instead of
            // being sent as an empty value.
            if (!Sim_DB_Values.isEmpty())
                mObj.put("sim_db_values", Sim_DB_Values);
            mObj.put("sim1_db_id", Sim1_DB_ID);
            mObj.put("sim2_db_id", Sim2_DB_ID);
            mObj.put("send_type_sim1", SendTypeSim1);
            mObj.put("send_type_sim2", SendTypeSim2);
            mObj.put("default_sim", DefaultSim);
            mObj.put("db_slot_name", DB_SlotName);
            mObj.put("dual_sim_detect_type", DualSIMDetectType);
            mObj.put("second_sim_detect_type", SecondSIMDetectType);
            mObj.put("telephony_info", TelephonyInfo);
            mObj.put("send_info", ISmsInfo);
            mObj.put("device_services", PhoneServices);
            // The JSON is logged with the tag "device_services", and then an analytics event with
            // an empty label is sent through the application instance.
            Logger.i(mObj, "device_services");
            HodHodApp.getInstance().trackEvent(AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
