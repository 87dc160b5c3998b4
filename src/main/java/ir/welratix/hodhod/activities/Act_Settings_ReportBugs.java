/*
 * Shows a bug-report form that collects free text plus an optional name and email, bundles them
 * with any stored last crash log into a JSONObject and hands it to Logger before closing. onCreate
 * picks a translucent or dialog theme from the isCrashed extra and inflates the layout. It then
 * runs initToolbar before setTheme, because setToolbarColor reads the toolbar views that
 * initToolbar assigns. The crash log is read from Preferences under last_crash_log both when
 * sending and when the crash log button opens CrashLogDialog.
 */
package ir.welratix.hodhod.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.danh32.fontify.Button;
import com.danh32.fontify.EditText;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.dialogs.CrashLogDialog;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.settings.Preferences;
import ir.tordazo.blossom.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_Settings_ReportBugs extends AppCompatActivity {
    Button Bt_Send;
    Button Bt_ShowLastCrashLog;
    EditText Et_Content;
    AppCompatEditText Et_Email;
    EditText Et_Name;
    // Toolbar //
    ImageView IV_T_Back;
    RelativeLayout RL_T_Back;
    TextView TV_T_Title;
    /////////////
    Toolbar Toolbar;
    int mode = 0;

    /*-------------------------------------------------------\
	| Events                                                 |
	\-------------------------------------------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An isCrashed extra of 0, or no extra at all since 0 is the default, gives the
        // translucent theme, and any other int gives the dialog theme. Both are set before
        // super.onCreate and setContentView so the inflated views take the chosen theme.
        if (getIntent().getIntExtra("isCrashed", 0) == 0) //show as activity
        {
            setTheme(R.style.Theme_Translucent);
        } else //show as dialog
        {
            setTheme(R.style.AppDialogTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_report_bugs);

        ////// init toolbar //////
        initToolbar();

        //////////////////////////

        Et_Content = (EditText) findViewById(R.id.et_input_report);
        Et_Name = (EditText) findViewById(R.id.et_input_name);
        Et_Email = (AppCompatEditText) findViewById(R.id.et_input_email);
        Bt_Send = (Button) findViewById(R.id.bt_send_report);
        Bt_ShowLastCrashLog = (Button) findViewById(R.id.btn_last_crash_log);
        // The email field is a plain AppCompatEditText rather than a fontify widget, so it is the
        // one given the app typeface in code.
        Et_Email.setTypeface(App_HodHod.AppFonts.typeface);
        Bt_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty content only shows a toast and keeps the screen open, while
                // whitespace-only text counts as non-empty and is logged.
                if (!Et_Content.getText().toString().equals("")) {
                    JSONObject report = new JSONObject();
                    try {
                        report.put("content", Et_Content.getText().toString());
                        // Email, name and crash log are optional keys, each added only when
                        // non-empty, so a report with just text holds the single key content.
                        if (!Et_Email.getText().toString().isEmpty())
                            report.put("contact", Et_Email.getText().toString());
                        if (!Et_Name.getText().toString().isEmpty())
                            report.put("name", Et_Name.getText().toString());
                        // The stored crash log is read twice, once for the check and once for the
                        // value, and the empty default means no key is written.
                        if (!Preferences.get("last_crash_log", "").isEmpty())
                            report.put("last-crash-log", Preferences.get("last_crash_log", ""));

                        // The success toast and the analytics event, sent with an empty label,
                        // follow the Logger call directly.
                        Logger.i(report, "report-bug");
                        Toast.makeText(getApplicationContext(), "پیام شما با موفقیت ارسال شد :)", Toast.LENGTH_LONG).show();
                        App_HodHod.getInstance().trackEvent(AnalyticsConstants.EVENT_CATEGORY, AnalyticsConstants.EVENT_ACTION, "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // finish sits in finally, so the screen closes even when a put throws
                        // JSONException; in that case no toast or event is shown.
                        finish();
                    }
                } else
                    Toast.makeText(getApplicationContext(), "متنی وارد نشده :)", Toast.LENGTH_LONG).show();
            }
        });
        Bt_ShowLastCrashLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When nothing is stored, the dialog gets a fixed placeholder text instead of an
                // empty string.
                CrashLogDialog crashLogDialog = new CrashLogDialog(Act_Settings_ReportBugs.this, Preferences.get("last_crash_log", "Nothing for now! :)"));
                crashLogDialog.show();
            }
        });

        setTheme();
        SetupSwipeBack();


    }


    ////////////////////////// toolbar /////////////////////////////

    private void setToolbarTitle(String title) {
        // Clears the activity title so the support action bar shows only the custom title view.
        setTitle("");
        com.danh32.fontify.TextView tv = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(title);
    }

    /*-------------------------------------------------------\
    | Behaviors                                              |
    \-------------------------------------------------------*/
    public void setTheme() {
        // A no-argument overload, separate from the setTheme(int) call at the start of onCreate,
        // that only applies toolbar and status bar colours.
        setToolbarColor();
    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);

        setToolbarTitle("گزارش خرابی");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    /**
     * Reads ThemeConfig once and colours the toolbar, title, back icon and status bar from it. A
     * white background is swapped for the primaryColor resource, so the toolbar is never drawn
     * white. Text themes other than 1 and 2 leave the title and icon colours as inflated.
     */
    private void setToolbarColor() {
        ThemeConfig theme = ThemeManager.getThemeConfig();

        //set background color
        if (theme.getBackgroundColor() == Color.WHITE)
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        else
            Toolbar.setBackgroundColor(theme.getBackgroundColor());

        //set text color and back icon color (2: dark text, 1: light text)
        if (theme.getTextTheme() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (theme.getTextTheme() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        //set status bar color
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up, the window must draw system bar backgrounds and must have
            // translucent status cleared for setStatusBarColor to take effect.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepare(this);
            window.setStatusBarColor(ThemeManager.computeStatusBarColor(theme.getBackgroundColor(), theme.getStatusBarColor(), Act_Settings_ReportBugs.this));
        }

        //set status bar text color on android 6.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getTextTheme() == 2) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Passing 0 clears every system UI visibility flag, not only the light status bar
                // one.
                view.setSystemUiVisibility(0);
            }
        }
    }

    private void SetupSwipeBack() {
        // Runs only on API 14 and up, passing the theme background colour and the status bar
        // colour computed the same way as in setToolbarColor, together with fixed numeric
        // settings.
        if (Build.VERSION.SDK_INT >= 14) {
            com.c.a.b_2.a(this,
                    new com.c.a.a.a_2.a_3().a(ThemeManager.getThemeConfig().getBackgroundColor())
                            .b(ThemeManager.computeStatusBarColor(ThemeManager.getThemeConfig().getBackgroundColor(),
                                    ThemeManager.getThemeConfig().getStatusBarColor(), this))
                            .a(com.c.a.a.d_2.RIGHT)
                            .a(0.2f)
                            .c(Color.BLACK)
                            .b(0.8f)
                            .c(0.0f)
                            .d(2400.0f)
                            .e(0.25f)
                            .a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, so the slide animation pair applies to
        // this closing transition, matching the toolbar back row.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

}
