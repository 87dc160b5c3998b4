/*
 * Shows a diagnostics screen of device and dual-SIM telephony data. onCreate binds the views and
 * styles the toolbar and swipe-back gesture from the current theme. It then calls
 * fillTelephonyData, which fills the shared String fields and builds the PhoneInfo text shown in
 * TV_CellInfo. The button handlers later read those same fields: several open them in an
 * InfoDialog, one sends a test SMS on each of two SIM slots, and one packs them into a JSON object
 * for logging and an analytics event. fillTelephonyData must run before the handlers are used,
 * since until then most fields are null.
 */
package ir.welratix.hodhod.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.swipe.back.SwipeBack;
import com.swipe.back.model.SwipeBackConfig;
import com.swipe.back.model.SwipeDirection;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.AppTheme;
import ir.welratix.hodhod.dialogs.InfoDialog;
import ir.welratix.hodhod.prefs.PrefsManager;
import ir.welratix.hodhod.telephony.dualsim.DualSimInfo;
import ir.welratix.hodhod.telephony.dualsim.SmsSender;
import ir.welratix.hodhod.telephony.dualsim.SubscriptionSimInfo;
import ir.welratix.hodhod.utils.AnalyticsKeys;
import ir.welratix.hodhod.utils.SmsDatabaseUtils;
import ir.welratix.hodhod.utils.StatusBarUtils;
import ir.welratix.hodhod.utils.ThemeUtils;
import ir.tordazo.blossom.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_DeveloperPanel extends AppCompatActivity
{
    Button Btn_SendMethods, Btn_DetectMethods, Btn_PhoneServices,
            Btn_ViewLastCrashLog, Btn_ViewSmsColumns,
            Btn_SendTelephonyInfoToServer, Btn_TestDual;

    /**
     * Per-slot identifiers for slot 0 and slot 1. fillTelephonyData blanks an IMEI when both slots
     * report the same IMEI and that slot's IMSI is empty.
     */
    String Sim1_IMEI, Sim2_IMEI;
    String Sim1_IMSI, Sim2_IMSI;
    /**
     * These three start as empty strings. fillTelephonyData replaces them with the reports shown
     * by the detect-methods, send-methods and services buttons, and SendSimDataToServer also puts
     * them into the JSON.
     */
    String TelephonyInfo = "";
    String ISmsInfo = "";
    String PhoneServices = "";
    /**
     * Multi-line summary built at the end of fillTelephonyData and put into TV_CellInfo; every
     * label line is followed by a blank line.
     */
    String PhoneInfo;
    /**
     * IsDualSim holds Yes or No, the status fields hold Active or InActive, and the detect-type
     * fields hold a description that defaults to Unknown.
     */
    String IsDualSim;
    String Sim1_Active;
    String Sim2_Active;
    String Sim1_DB_ID;
    String Sim2_DB_ID;
    String Sim_DB_Values;
    String DB_SlotName;
    String DeviceBrand;
    String DeviceSdkVersion;
    String DeviceModel;
    String DefaultSim;
    String SendTypeSim1;
    String SendTypeSim2;
    String DualSIMDetectType;
    String SecondSIMDetectType;

    /**
     * The field has the same name as its class, so inside this activity the bare name Toolbar
     * refers to this field. That is why initToolbar casts with the fully qualified class name.
     */
    Toolbar Toolbar;

    ImageView IV_T_Back;
    RelativeLayout RL_T_Back;
    TextView TV_CellInfo;
    TextView TV_T_Title;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cell_info);
        TV_CellInfo = (TextView) findViewById(R.id.tv_cell_info);
        Btn_ViewLastCrashLog = (Button) findViewById(R.id.btn_last_crash_log);

        Btn_SendMethods = (Button) findViewById(R.id.btn_send_methods_info);
        Btn_DetectMethods = (Button) findViewById(R.id.btn_detect_methods_info);
        Btn_PhoneServices = (Button) findViewById(R.id.btn_view_services);
        Btn_ViewSmsColumns = (Button) findViewById(R.id.btn_view_sms_columns);
        Btn_SendTelephonyInfoToServer = (Button) findViewById(R.id.btn_send_telephony_info_to_server);
        Btn_TestDual = (Button) findViewById(R.id.btn_send_test);

        // initToolbar must run before setToolbarColor, which dereferences Toolbar, TV_T_Title and
        // IV_T_Back, all assigned in initToolbar.
        initToolbar();
        setToolbarColor();
        SetupSwipeBack();

        // PhoneInfo is built only inside this call, so the call must come before the setText
        // below.
        fillTelephonyData();

        TV_CellInfo.setText(PhoneInfo);

        Btn_ViewLastCrashLog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Shows the stored crash text, or a placeholder when nothing is saved under that
                // key.
                String lastCrashLog = PrefsManager.getString("last_crash_log", "Nothing for now! :)");
                InfoDialog Tlm = new InfoDialog(Act_DeveloperPanel.this, lastCrashLog);
                Tlm.show();
            }
        });

        Btn_TestDual.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The view is looked up on each click, so the number typed at that moment is used.
                // If the view is absent, the number stays null.
                EditText editText = (EditText) findViewById(R.id.editText_number_test);
                String number = null;
                if (editText != null)
                    number = editText.getText().toString();


                // The first send passes 0 for both index arguments with a slot-specific body; the
                // second send below passes 1 for both.
                SmsSender.sendSms(getBaseContext(), 0, 0, number, null, "سیم کارت اول", null, null);
                Toast.makeText(Act_DeveloperPanel.this, "sim1 send finish", Toast.LENGTH_SHORT).show();
                try
                {
                    // Blocks this click handler for one second between the two sends.
                    Thread.sleep(1000);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                SmsSender.sendSms(getBaseContext(), 1, 1, number, null, "سیم کارت دوم", null, null);
                Toast.makeText(Act_DeveloperPanel.this, "sim2 send finish", Toast.LENGTH_SHORT).show();

            }
        });
        Btn_DetectMethods.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InfoDialog Tlm = new InfoDialog(Act_DeveloperPanel.this, TelephonyInfo);
                Tlm.show();
            }
        });

        Btn_PhoneServices.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InfoDialog dm = new InfoDialog(Act_DeveloperPanel.this, PhoneServices);
                dm.show();
            }
        });

        Btn_SendMethods.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InfoDialog Sm = new InfoDialog(Act_DeveloperPanel.this, ISmsInfo);
                Sm.show();
            }
        });

        Btn_ViewSmsColumns.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The column list is queried fresh on every click, unlike the other dialogs, which
                // show text cached by fillTelephonyData.
                InfoDialog cl = new InfoDialog(Act_DeveloperPanel.this, SmsDatabaseUtils.getSmsColumns(getApplicationContext()));
                cl.show();
            }
        });

        Btn_SendTelephonyInfoToServer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SendSimDataToServer();
            }
        });

    }

    /**
     * Colors the toolbar, title and back icon from the current theme. A primary color of -1 falls
     * back to the primaryColor resource. Theme type 2 gives a black title and icon, type 1 gives
     * white, and any other type leaves them unchanged. On API 21+ the status bar color comes from
     * ThemeUtils.getStatusBarColor; on API 23+ type 2 turns on light status bar icons, while other
     * types clear the flags.
     */
    private void setToolbarColor()
    {
        AppTheme themeConfig = ThemeUtils.getCurrentTheme();
        if (themeConfig.getPrimaryColor() == -1)
        {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else
        {
            Toolbar.setBackgroundColor(themeConfig.getPrimaryColor());
        }

        if (themeConfig.getType() == 2)
        {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getType() == 1)
        {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = getWindow();
            // The window must draw system bar backgrounds and must not be translucent, or
            // setStatusBarColor below has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarUtils.apply(this);
            window.setStatusBarColor(ThemeUtils.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getSecondaryColor(), this));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            View v = Act_DeveloperPanel.this.getWindow().getDecorView();
            if (ThemeUtils.getCurrentTheme().getType() == 2)
            {

                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else
            {

                // Passing 0 clears every system UI visibility flag, not only the light status bar
                // one.
                v.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Binds the toolbar views and makes the Toolbar the action bar. The back area closes the
     * activity with the same slide animations that onBackPressed uses.
     */
    private void initToolbar()
    {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        // Cast to the fontify TextView subclass, while the field keeps the plain TextView type.
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);

        Toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("اطلاعات فنی سیم کارت");

        RL_T_Back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Called after super, which finishes the activity, so the slide animation replaces the
        // default exit transition.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    private void setToolbarTitle(String title)
    {
        // Clears the window title so only the custom title view inside the toolbar shows text.
        setTitle("");
        com.danh32.fontify.TextView tv = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(title);
    }

    /**
     * Attaches a right-swipe back gesture colored like the toolbar, on API 14+ only.
     */
    private void SetupSwipeBack()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            SwipeBack.attach(this, new SwipeBackConfig.SwipeBackBuilder()
                    .primaryColor(ThemeUtils.getCurrentTheme().getPrimaryColor())
                    .secondaryColor(ThemeUtils.getStatusBarColor(ThemeUtils.getCurrentTheme().getPrimaryColor(), ThemeUtils.getCurrentTheme().getSecondaryColor(), this))
                    .direction(SwipeDirection.RIGHT)
                    .sensitivity(0.2f)
                    .scrimColor(Color.BLACK)
                    .scrimStartAlpha(0.8f)
                    .scrimEndAlpha(0f)
                    .velocityThreshold(2400f)
                    .distanceThreshold(0.25f)
                    .build());
        }
    }

    /**
     * Queries the helpers once and stores each result as display text. Below API 22, DualSimInfo
     * supplies the dual-SIM flag, detect types, IMSIs and active states; from API 22,
     * SubscriptionSimInfo supplies them. In both cases the IMEIs, default SIM, send types and
     * database values come from DualSimInfo, SmsSender and SmsDatabaseUtils after the branch.
     */
    private void fillTelephonyData()
    {
        DualSimInfo Helper = new DualSimInfo(getApplicationContext());
        // Placeholder ids, overwritten by SmsDatabaseUtils further down.
        Sim1_DB_ID = "0";
        Sim2_DB_ID = "1";
        DualSIMDetectType = "Unknown";
        SecondSIMDetectType = "Unknown";


        TelephonyInfo = Helper.getTelephonyReport(getApplicationContext());
        ISmsInfo = SmsSender.getSendMethodsInfo();
        PhoneServices = SmsSender.getPhoneServices();


        // Android 5.1+ exposes a subscription API for multiple SIMs
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
        {

            if (Helper.isDualSim())
            {
                IsDualSim = "Yes";
            } else
            {
                IsDualSim = "No";
            }


            // Each DETECT_BY constant maps to a label; an unmatched value keeps Unknown.
            if (Helper.detectType == DualSimInfo.DETECT_BY_IMEI)
            {
                DualSIMDetectType = "Detect by IMEI";

            } else if (Helper.detectType == DualSimInfo.DETECT_BY_IMSI)
            {
                DualSIMDetectType = "Detect by IMSI";

            } else if (Helper.detectType == DualSimInfo.DETECT_BY_EXCEPTION)
            {
                DualSIMDetectType = "Detect by Exception";

            } else if (Helper.detectType == DualSimInfo.DETECT_BY_MANUAL)
            {
                DualSIMDetectType = "Detect by Manual";

            }


            // A match on secondDetectType sets SecondSIMDetectType; otherwise it keeps "Unknown".
            if (Helper.secondDetectType == DualSimInfo.DETECT_BY_IMSI)
            {
                SecondSIMDetectType = "Detect by IMSI";
            } else if (Helper.secondDetectType == DualSimInfo.DETECT_BY_EXCEPTION)
            {
                SecondSIMDetectType = "Detect by Exception";
            } else if (Helper.secondDetectType == DualSimInfo.DETECT_BY_MANUAL)
            {
                SecondSIMDetectType = "Detect by Manual";
            }
            // Slot indexes start at 0: 0 is SIM 1 and 1 is SIM 2.
            Sim1_IMSI = Helper.getImsi(0);
            Sim2_IMSI = Helper.getImsi(1);

            if (Helper.isSim1Active())
                Sim1_Active = "Active";
            else
                Sim1_Active = "InActive";

            if (Helper.isSim2Active())
                Sim2_Active = "Active";
            else
                Sim2_Active = "InActive";

        } else
        {
            SubscriptionSimInfo Helper2 = new SubscriptionSimInfo(getApplicationContext());
            if (Helper2.isDualSim())
            {
                IsDualSim = "Yes";
            } else
            {
                IsDualSim = "No";
            }

            // Both detect labels are fixed on this path because the subscription API is used
            // instead of the detect types.
            DualSIMDetectType = "Detect by 5.1+ API";
            SecondSIMDetectType = "Detect by 5.1+ API";

            Sim1_IMSI = Helper2.getSim1Imsi();
            Sim2_IMSI = Helper2.getSim2Imsi();


            if (Helper2.isSim1Active())
                Sim1_Active = "Active";
            else
                Sim1_Active = "InActive";


            if (Helper2.isSim2Active())
                Sim2_Active = "Active";
            else
                Sim2_Active = "InActive";

        }

        // IMEIs come from DualSimInfo on every API level, outside the branch.
        Sim1_IMEI = Helper.getImei(0);
        Sim2_IMEI = Helper.getImei(1);


        // When both slots report the same IMEI, any slot with an empty IMSI has its IMEI blanked.
        // For example, IMEIs A and A with IMSIs x and empty leave IMEI 1 = A and IMEI 2 empty.
        if (Sim1_IMEI.equals(Sim2_IMEI))
        {
            if (Sim1_IMSI.isEmpty()) Sim1_IMEI = "";
            if (Sim2_IMSI.isEmpty()) Sim2_IMEI = "";
        }


        // Concatenating with an empty string turns the returned id into text.
        Sim1_DB_ID = "" + SmsDatabaseUtils.getSimDbId(getApplicationContext(), 0);
        Sim2_DB_ID = "" + SmsDatabaseUtils.getSimDbId(getApplicationContext(), 1);
        Sim_DB_Values = SmsDatabaseUtils.getSimDbValues(getApplicationContext());


        // Adding 1 turns the slot index into the SIM number shown, so a default of slot 0 displays
        // as 1.
        DefaultSim = String.valueOf(Helper.getDefaultSim() + 1);
        SendTypeSim1 = SmsSender.getSendType(0);
        SendTypeSim2 = SmsSender.getSendType(1);
        DB_SlotName = SmsDatabaseUtils.getSimSlotColumnName(getApplicationContext());

        DeviceBrand = Build.BRAND;
        DeviceModel = Build.MODEL;
        DeviceSdkVersion = "" + Build.VERSION.SDK_INT;

        // Reads the Build values directly; the Device fields hold the same values for the JSON in
        // SendSimDataToServer.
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
     * Packs the fields from fillTelephonyData into one JSON object, logs it and records an
     * analytics event. A JSONException from any put skips both the log and the event.
     */
    public void SendSimDataToServer()
    {
        JSONObject JO = new JSONObject();
        try
        {
            JO.put("device_brand", DeviceBrand);
            JO.put("device_model", DeviceModel);
            JO.put("device_sdk_version", DeviceSdkVersion);
            JO.put("is_dual_sim", IsDualSim);
            JO.put("sim1_imsi", Sim1_IMSI);
            JO.put("sim1_imei", Sim1_IMEI);
            JO.put("sim2_imsi", Sim2_IMSI);
            JO.put("sim2_imei", Sim2_IMEI);
            JO.put("sim1_active", Sim1_Active);
            JO.put("sim2_active", Sim2_Active);


            // The sim_db_values key is left out when the database value text is empty.
            if (!Sim_DB_Values.isEmpty())
                JO.put("sim_db_values", Sim_DB_Values);

            JO.put("sim1_db_id", Sim1_DB_ID);
            JO.put("sim2_db_id", Sim2_DB_ID);
            JO.put("send_type_sim1", SendTypeSim1);
            JO.put("send_type_sim2", SendTypeSim2);
            JO.put("default_sim", DefaultSim);
            JO.put("db_slot_name", DB_SlotName);

            JO.put("dual_sim_detect_type", DualSIMDetectType);
            JO.put("second_sim_detect_type", SecondSIMDetectType);
            JO.put("telephony_info", TelephonyInfo);
            JO.put("send_info", ISmsInfo);
            JO.put("device_services", PhoneServices);

            Logger.i(JO, "device_services");
            // The event label is empty, so only the category and action identify the event.
            App_HodHod.getInstance().trackEvent(AnalyticsKeys.CATEGORY_DEVELOPER, AnalyticsKeys.ACTION_SEND_SIM_DATA, "");


        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

}
