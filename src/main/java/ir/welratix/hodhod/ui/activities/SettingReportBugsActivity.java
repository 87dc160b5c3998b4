/*
 * Collects a free-text bug report and sends it out as a JSON object through Logger.i, with an
 * optional contact address and any stored last crash log. onCreate builds the themed toolbar
 * first, then binds the form views, wires the send and crash-log buttons, tints the toolbar and
 * status bar from ThemeManager.getCurrent(), and installs swipe-to-close. The send and view-log
 * actions read the same "last_crash_log" preference. The send action finishes the activity once it
 * has run, whether or not building the report succeeded.
 */
package ir.welratix.hodhod.ui.activities;

import android.graphics.Color;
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

import com.d.a.a.d;
import com.danh32.fontify.Button;
import com.danh32.fontify.EditText;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.analytics.AnalyticsEvents;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.classes.AppSettings.ThemeManager;
import ir.welratix.hodhod.classes.AppSettings.model.ThemeConfig;
import ir.welratix.hodhod.storage.Prefs.AppPreferences;
import ir.welratix.hodhod.ui.dialogs.CrashLogDialog;
import ir.welratix.hodhod.util.StatusBarHelper;
import ir.tordazo.blossom.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingReportBugsActivity extends AppCompatActivity {


    EditText Et_Content, Et_Name;
    AppCompatEditText Et_Email;
    Button Bt_Send, Bt_ShowLastCrashLog;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    Toolbar Toolbar;
    int mode = 0;

    /**
     * The order matters: initToolbar must run before setTheme, because setToolbarColor uses the
     * Toolbar, TV_T_Title and IV_T_Back fields that initToolbar assigns.
     */
    public void onCreate(Bundle savedInstanceState) {

        getIntent();
        // The theme is applied before super.onCreate so that the window is created with the
        // translucent style rather than the manifest default.
        setTheme(R.style.HodHod_Theme_Translucent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_report_bugs);
        initToolbar();
        Et_Content = (EditText) findViewById(R.id.et_input_report);
        Et_Name = (EditText) findViewById(R.id.et_input_name);
        Et_Email = (AppCompatEditText) findViewById(R.id.et_input_email);
        Bt_Send = (Button) findViewById(R.id.bt_send_report);
        Bt_ShowLastCrashLog = (Button) findViewById(R.id.btn_last_crash_log);
        Et_Email.setTypeface(HodHodApp.AppFonts.typeface);
        Bt_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty body is rejected. A body of spaces passes this check and
                // is sent.
                if (!Et_Content.getText().toString().equals("")) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("content",Et_Content.getText().toString());
                        // The contact field is optional, so the "contact" key is left out entirely
                        // when it is blank rather than sent as an empty string.
                        if (!Et_Email.getText().toString().isEmpty()) {
                            object.put("contact",Et_Email.getText().toString());
                        }
                        // The stored log defaults to "", so an absent key and an empty stored
                        // value both leave "last-crash-log" out of the report.
                        if (!AppPreferences.getString("last_crash_log", "").isEmpty()){
                            object.put("last-crash-log",AppPreferences.getString("last_crash_log", ""));
                        }

                        // The assembled object is handed to Logger.i under the tag "report-bug".
                        // Nothing else in this handler sends it anywhere.
                        Logger.i(object,"report-bug");

                        Toast.makeText(getApplicationContext(), "پیام شما با موفقیت ارسال شد :)", Toast.LENGTH_LONG).show();
                        HodHodApp.getInstance().trackEvent(AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION, "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // finally closes the screen on success and after a JSONException alike. In
                        // the exception case no confirmation toast appears, because the toast line
                        // is skipped.
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "متنی وارد نشده :)", Toast.LENGTH_LONG).show();
                }
            }
        });
        Bt_ShowLastCrashLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no crash has been stored, the dialog shows the fallback text passed here
                // instead of an empty log.
                CrashLogDialog log = new CrashLogDialog(SettingReportBugsActivity.this, AppPreferences.getString("last_crash_log", "Nothing for now! :)"));
                log.show();
            }
        });
        setTheme();
        SetupSwipeBack();

    }

    /**
     * setTitle("") blanks the action bar's own title so only the custom toolbar TextView is
     * visible. It needs Toolbar to be assigned already.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        com.danh32.fontify.TextView tv = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(title);
    }

    /**
     * This no-argument overload is separate from the framework setTheme(int) called in onCreate.
     * It only recolours views and the window.
     */
    public void setTheme() {

        setToolbarColor();
    }

    /**
     * setSupportActionBar must come before setToolbarTitle, because setToolbarTitle's setTitle
     * call acts on the support action bar.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("گزارش خرابی");
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The transition is overridden right after finish so the closing screen slides out
                // instead of using the default animation.
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    /**
     * A pure white theme background is swapped for primaryColor on the toolbar only. For example,
     * a theme with background Color.WHITE gets the resource colour, while any other value is used
     * as is.
     */
    private void setToolbarColor() {
        ThemeConfig theme = ThemeManager.getCurrent();
        if (theme.getBackgroundColor() == Color.WHITE)
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        else
            Toolbar.setBackgroundColor(theme.getBackgroundColor());
        // Mode 2 gives a black title and back icon, and mode 1 gives white ones. Any other mode
        // keeps the layout's own colours.
        if (theme.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (theme.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // Removing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
        // lets setStatusBarColor take effect on API 21+.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setTranslucent(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(theme.getBackgroundColor(), theme.getSecondaryColor(), this));
        }

        // On API 23+, mode 2 requests dark status-bar icons. Any other mode writes 0, which clears
        // every system UI visibility flag, not just the light-status one.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getCurrent().getMode() == 2)
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else decor.setSystemUiVisibility(0);
        }
    }

    /**
     * This runs last in onCreate and reads the same ThemeManager.getCurrent() colours as the
     * toolbar, so the swipe tint matches it.
     */
    private void SetupSwipeBack() {

        // swipe from the edge to close, tinted with the current theme colors
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            com.d.a.b_2.a(this, new com.d.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrent().getBackgroundColor())
                    .b(
                            ThemeManager.getStatusBarColor(ThemeManager.getCurrent().getBackgroundColor(), ThemeManager.getCurrent().getSecondaryColor(), this))
                    .a(d.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400f)
                    .e(0.25f)
                    .a());

    }

    /**
     * The animation is overridden after super.onBackPressed so it applies to the finish that call
     * triggers, matching the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
