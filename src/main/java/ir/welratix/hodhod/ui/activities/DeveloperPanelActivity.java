/*
 * Shows a developer screen of SIM and telephony diagnostics and a set of test actions. onCreate
 * binds the views, themes the toolbar and status bar, and attaches swipe-to-close. It then runs
 * fillTelephonyData, which gathers the device, SIM slot, IMEI, ICC ID, database-ID and default-SIM
 * details into fields. It joins them into PhoneInfo, which becomes the main text. Buttons open
 * text dialogs (crash log, SMS columns, stored configs), send one test SMS per active SIM slot, or
 * put the collected fields into JSON. These actions depend on fillTelephonyData having run first,
 * as onCreate does.
 */
package ir.welratix.hodhod.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.SimInfoDetector;
import ir.tapsell.plus.DualSimHelper;
import ir.tapsell.plus.SimUtils;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ShowTextDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeveloperPanelActivity extends AppCompatActivity {

    TextView TV_CellInfo;
    RelativeLayout RL_T_Back;
    TextView TV_T_Title;
    ImageView IV_T_Back;
    Toolbar Toolbar;
    Button Btn_SendMethods;
    Button Btn_DetectMethods;
    Button Btn_PhoneServices;
    Button Btn_ViewSmsColumns;
    Button Btn_SendTelephonyInfoToServer;
    Button Btn_ViewLastCrashLog;
    Button Btn_TestDual;
    Button Btn_ShowConfigs;
    /**
     * These are filled by fillTelephonyData. Both PhoneInfo and SendSimDataToServer read them, and
     * they stay null until that call runs.
     */
    String Sim1_IMEI, Sim1_IMSI, Sim2_IMEI, Sim2_IMSI, IsDualSim, DeviceBrand, DeviceSdkVersion, DeviceModel, PhoneInfo;
    /**
     * These start as empty strings rather than null, so they are already defined before
     * fillTelephonyData replaces them.
     */
    String TelephonyInfo = "", ISmsInfo = "", PhoneServices = "";
    String DualSIMDetectType, SecondSIMDetectType;
    String SendTypeSim1, SendTypeSim2, DefaultSim, DB_SlotName;
    String Sim1_Active, Sim2_Active;
    String Sim1_DB_ID, Sim2_DB_ID, Sim_DB_Values;


    //setup slidr
    private void SetupSwipeBack(){
        // Later setter calls replace earlier ones. The applied config is the theme primary colour,
        // a secondary colour derived by ThemeRegistry.e, a RIGHT-edge swipe, sensitivity 0.2 and a
        // velocity threshold of 2400.
        SlidrConfig.Builder swipeConfig = new SlidrConfig.Builder();
        int primaryColor = -1;
        swipeConfig.primaryColor(primaryColor);
        swipeConfig.secondaryColor(-1);
        swipeConfig.sensitivity(1);
        swipeConfig.velocityThreshold(5);
        swipeConfig.position(SlidrPosition.LEFT);
        swipeConfig.primaryColor(ThemeRegistry.g().a);
        swipeConfig.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        swipeConfig.position(SlidrPosition.RIGHT);
        swipeConfig.sensitivity(0.2f);
        swipeConfig.velocityThreshold(2400);
        com.r0adkll.slidr.Slidr.attach(this, swipeConfig.build());
    }


    //fill telephony data
    private void fillTelephonyData() {
        // Every field set here ends up in PhoneInfo on the last line. Nothing here touches views,
        // but it must run before TV_CellInfo is given PhoneInfo.
        SimInfoDetector simInfoDetector = new SimInfoDetector(this.getApplicationContext());
        // Placeholder IDs; both are replaced below with the values from SimUtils.d for slots 0 and 1.
        Sim1_DB_ID = "0";
        Sim2_DB_ID = "1";
        DualSIMDetectType = "Unknown";
        SecondSIMDetectType = "Unknown";

        //fill telephony service info
        TelephonyInfo = simInfoDetector.dumpTelephonyMethods();
        ISmsInfo = SimUtils.b();
        PhoneServices = SimUtils.c();


        DualSimHelper dualSimHelper = new DualSimHelper(this.getApplicationContext());
        // IsDualSim is a Yes/No string, not a boolean, because it is shown as text and put into
        // the JSON as text.
        if (dualSimHelper.isDualSimEnabled()) {
            IsDualSim = "Yes";
        } else {
            IsDualSim = "No";
        }
        DualSIMDetectType = "Detect by 5.1+ API";
        SecondSIMDetectType = "Detect by 5.1+ API";
        Sim1_IMSI = dualSimHelper.iccId1;
        Sim2_IMSI = dualSimHelper.iccId2;

        //detect the SIM status
        if (DualSimHelper.hasActiveSim()) {
            Sim1_Active = "Active";
        } else {
            Sim1_Active = "InActive";
        }
        if (DualSimHelper.isDualSim()) {
            Sim2_Active = "Active";
        } else {
            Sim2_Active = "InActive";
        }

        Sim1_IMEI = simInfoDetector.deviceId1;
        Sim2_IMEI = simInfoDetector.deviceId2;
        // This is only checked when a first device ID exists. When both slots report the same
        // device ID, a slot with an empty ICC ID has its IMEI blanked, so the shared ID is shown
        // only for slots that have a card.
        if (simInfoDetector.deviceId1 != null) {
            if (simInfoDetector.deviceId1.equals(simInfoDetector.deviceId2)) {
                //fix same imei for every SIMs
                if (Sim1_IMSI.isEmpty())
                    Sim1_IMEI = "";
                if (Sim2_IMSI.isEmpty())
                    Sim2_IMEI = "";
            }
        }

        //get the sim db id
        Sim1_DB_ID = "" + SimUtils.d(this.getApplicationContext(), 0);
        // Slot indexes passed to SimUtils.d are 0-based: 0 for the first SIM and 1 for the second.
        // The empty-string prefix turns the result into text.
        Sim2_DB_ID = "" + SimUtils.d(this.getApplicationContext(), 1);

        Sim_DB_Values = SimUtils.e(this.getApplicationContext());

        //get the default SIM number
        int defaultSim = simInfoDetector.simSlot;
        // The first source that is not -1 wins, in the order simSlot, simCountType, detectedCount,
        // defaultSlot. For example, simSlot -1 and simCountType 1 give 1.
        if (defaultSim == -1) {
            defaultSim = simInfoDetector.simCountType;

            if (defaultSim == -1) {
                defaultSim = simInfoDetector.detectedCount;

                if (defaultSim == -1)
                    defaultSim = simInfoDetector.defaultSlot;
            }
        }
        // This turns the 0-based slot into a 1-based number for display, so 1 becomes "2". If
        // every source gave -1, the result is "0".
        DefaultSim = String.valueOf(defaultSim + 1);

        //get the default send type
        SendTypeSim1 = "OFFICIAL 5.1+";
        SendTypeSim2 = "OFFICIAL 5.1+";

        //get db SimId column name
        DB_SlotName = SimUtils.f(this.getApplicationContext());


        //get phone info
        DeviceBrand = Build.BRAND;
        DeviceModel = Build.MODEL;
        DeviceSdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        // Each entry is a "Label: value" line followed by a blank line. Null fields print as
        // "null".
        PhoneInfo = "Brand: " + DeviceBrand + "\n\n" + "Model: " + DeviceModel + "\n\n" + "Android API: " + DeviceSdkVersion + "\n\n" + "Is Dual SIM Supported: " + IsDualSim + "\n\n" + "IMEI 1: " + Sim1_IMEI + "\n\n" + "IMEI 2: " + Sim2_IMEI + "\n\n" + "IMSI 1: " + Sim1_IMSI + "\n\n" + "IMSI 2: " + Sim2_IMSI + "\n\n" + "DB SimId Column Name: " + DB_SlotName +
                "\n\n" + "SIM 1 Status: " + Sim1_Active + "\n\n" + "SIM 2 Status: " + Sim2_Active
                + "\n\n" + "SIM 1 Database ID: " + Sim1_DB_ID + "\n\n" + "SIM 2 Database ID: " + Sim2_DB_ID + "\n\n" + "SIM Database Values: " + Sim_DB_Values + "\n\n" + "Default SIM number: " + DefaultSim + "\n\n" + "Send Type SIM 1: " + SendTypeSim1 + "\n\n" + "Send Type SIM 2: " + SendTypeSim2 + "\n\n" + "Dual SIM active type: " + DualSIMDetectType + "\n\n" + "Second SIM active type: " + SecondSIMDetectType + "\n\n";

    }


    //Init toolbar
    private void initToolbar() {
        // These lookups must run before setToolbarColor, which reads Toolbar, TV_T_Title and
        // IV_T_Back.
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);

        // This must come before setToolbarTitle, so that its setTitle("") applies to this Toolbar.
        setSupportActionBar(Toolbar);

        setToolbarTitle(getString(R.string.developer_technical_sim_card_information));


        // Tapping the back area closes the screen with the same slide animations as the system
        // back press.
        RL_T_Back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        });
    }


    /**
     * These static forwarders let the button lambdas in onCreate reach the private instance
     * handlers.
     */
    public static void onSendSimDataClick(DeveloperPanelActivity activity, View v) {
        activity.sendSimDataClick(v);
    }

    public static void onShowConfigClick(DeveloperPanelActivity activity, View v) {
        activity.showConfigClick(v);
    }

    //action send sim data click
    private void sendSimDataClick(View v) {
        SendSimDataToServer();
    }

    //action show configs click
    private void showConfigClick(View v) {
        // Every stored preference becomes one key="value" line. For example, a key mode holding 2
        // prints as mode="2". With no preferences, the dialog shows empty text.
        StringBuilder builder = new StringBuilder();

        final Map<String, ?> all = AppConfigPreferences.instance.b().getAll();
        for (Map.Entry<String, ?> stringEntry : all.entrySet()) {
            builder.append(stringEntry.getKey());
            builder.append("=\"");
            builder.append(stringEntry.getValue());
            builder.append("\"\n");
        }

        ShowTextDialog builder2 = new ShowTextDialog(this, builder.toString());
        builder2.show();

    }


    //set theme colors to app
    private void setToolbarColor() {
        // A palette primary of -1 falls back to R.color.primaryColor for the toolbar. The status
        // bar colour is still derived from the raw value.
        ThemePalette d = ThemeRegistry.g();
        @ColorInt
        int primaryColor = d.a;

        if (primaryColor == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(primaryColor);
        }

        // A mode of 2 gives black title and icon, and 1 gives white. Any other value leaves the
        // colours from the layout.
        if (d.d == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));

        } else if (d.d == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = getWindow();
        //draw the status bar background with the theme color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On Android, setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // set and FLAG_TRANSLUCENT_STATUS cleared, which is why both steps come before it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);

        window.setStatusBarColor(ThemeRegistry.e(this, primaryColor, d.b, false));

        View view = getWindow().getDecorView();

        // Mode 2 asks for dark status bar icons. Otherwise all system UI visibility flags are
        // cleared, which also drops the light-status-bar flag.
        if (ThemeRegistry.g().d == 2) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            view.setSystemUiVisibility(0);
        }
    }

    //set toolbar Title
    private void setToolbarTitle(String Title) {
        // This blanks the activity title that the support action bar would draw, so only the
        // custom title view shows text.
        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(Title);
    }

    //build the SIM data JSON
    public void SendSimDataToServer() {
        // The JSON keys mirror the fields set by fillTelephonyData. Calling this before that
        // method leaves Sim_DB_Values null.
        JSONObject SimDataJson = new JSONObject();

        try {
            SimDataJson.put("device_brand", DeviceBrand);
            SimDataJson.put("device_model", DeviceModel);
            SimDataJson.put("device_sdk_version", DeviceSdkVersion);
            SimDataJson.put("is_dual_sim", IsDualSim);
            SimDataJson.put("sim1_imsi", Sim1_IMSI);
            SimDataJson.put("sim1_imei", Sim1_IMEI);
            SimDataJson.put("sim2_imsi", Sim2_IMSI);
            SimDataJson.put("sim2_imei", Sim2_IMEI);
            SimDataJson.put("sim1_active", Sim1_Active);
            SimDataJson.put("sim2_active", Sim2_Active);
            // When the database values string is empty, the sim_db_values key is left out
            // entirely.
            if (!Sim_DB_Values.isEmpty()) {
                SimDataJson.put("sim_db_values", Sim_DB_Values);
            }
            SimDataJson.put("sim1_db_id", Sim1_DB_ID);
            SimDataJson.put("sim2_db_id", Sim2_DB_ID);
            SimDataJson.put("send_type_sim1", SendTypeSim1);
            SimDataJson.put("send_type_sim2", SendTypeSim2);
            SimDataJson.put("default_sim", DefaultSim);
            SimDataJson.put("db_slot_name", DB_SlotName);
            SimDataJson.put("dual_sim_detect_type", DualSIMDetectType);
            SimDataJson.put("second_sim_detect_type", SecondSIMDetectType);
            SimDataJson.put("telephony_info", TelephonyInfo);
            SimDataJson.put("send_info", ISmsInfo);
            SimDataJson.put("device_services", PhoneServices);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super.onBackPressed so it applies to the finishing activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cell_info);

        // All views are looked up before initToolbar, setToolbarColor and the listener setup,
        // which depend on them.
        TV_CellInfo = (TextView) findViewById(R.id.tv_cell_info);
        Btn_ViewLastCrashLog = (Button) findViewById(R.id.btn_last_crash_log);
        Btn_SendMethods = (Button) findViewById(R.id.btn_send_methods_info);
        Btn_DetectMethods = (Button) findViewById(R.id.btn_detect_methods_info);
        Btn_PhoneServices = (Button) findViewById(R.id.btn_view_services);
        Btn_ViewSmsColumns = (Button) findViewById(R.id.btn_view_sms_columns);
        Btn_SendTelephonyInfoToServer = (Button) findViewById(R.id.btn_send_telephony_info_to_server);
        Btn_TestDual = (Button) findViewById(R.id.btn_send_test);
        Btn_ShowConfigs = (Button) findViewById(R.id.btn_view_config_data);


        // initToolbar must precede setToolbarColor, because the colouring reads the toolbar views
        // initToolbar assigns.
        initToolbar();
        setToolbarColor();
        SetupSwipeBack();

        //fill telephony data
        fillTelephonyData();

        // This relies on fillTelephonyData having just built PhoneInfo.
        TV_CellInfo.setText(PhoneInfo);

        //set crash logger
        Btn_ViewLastCrashLog.setOnClickListener(v -> new ShowTextDialog(this, gd6.h("last_crash_log", getString(R.string.report_no_bug_for_now))).show());

        //set test dual
        Btn_TestDual.setOnClickListener(v -> {
            // One test message through each SIM slot, to the number typed in the test field.
            EditText numberInput = findViewById(R.id.editText_number_test);
            // If the test field is missing, number is null and is still passed to sendTextMessage,
            // where the catch below absorbs any failure.
            String number = numberInput != null ? numberInput.getText().toString() : null;
            String[] texts = {"\u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0627\u0648\u0644", "\u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u0648\u0645"};
            for (int slot = 0; slot < 2; slot++) {
                try {
                    // Only slots 0 and 1 are tried. A slot with no active subscription is skipped
                    // without sending.
                    SubscriptionInfo info = ((SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE)).getActiveSubscriptionInfoForSimSlotIndex(slot);
                    if (info != null) {
                        SmsManager.getSmsManagerForSubscriptionId(info.getSubscriptionId()).sendTextMessage(number, null, texts[slot], null, null);
                    }
                } catch (Exception e) {
                    // The catch sits inside the loop, so a failure on the first slot still lets
                    // the second slot send.
                    e.printStackTrace();
                }
            }
        });


        //show prepare SMS methods info
        Btn_SendMethods.setOnClickListener(new ActivityActionClickListener(this, 2));


        //view detected SMS methods info
        Btn_DetectMethods.setOnClickListener(new ActivityActionClickListener(this, 0));

        //view phone services
        Btn_PhoneServices.setOnClickListener(new ActivityActionClickListener(this, 1));

        //view sms providers and columns
        Btn_ViewSmsColumns.setOnClickListener(v -> {
            // Lists the columns of the SMS provider, one a line; a failed query shows an empty text.
            StringBuilder columns = new StringBuilder();
            // Passing a null projection asks the provider for all columns, and try-with-resources
            // closes the cursor. A null cursor leaves the list empty.
            try (android.database.Cursor query = getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, null, null, null, null)) {
                if (query != null) {
                    for (String column : query.getColumnNames()) {
                        columns.append(column).append("\n");
                    }
                }
            } catch (Exception ignored) {
            }
            new ShowTextDialog(this, columns.toString()).show();
        });


        //send telephony info to server
        Btn_SendTelephonyInfoToServer.setOnClickListener(v -> onSendSimDataClick(this, v));


        //view send settings and configs
        Btn_ShowConfigs.setOnClickListener(v -> onShowConfigClick(this, v));


    }


}
