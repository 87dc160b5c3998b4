/*
 * Lets the user write a message with an optional name and contact address, and hands it to Logger
 * under the "tell-us" tag. onCreate sets up the toolbar first, then binds the form and the send
 * button, applies the input typeface, and applies the theme colors last. A message is accepted
 * only when the content field is not empty; it is then packed into a JSON object, a success toast
 * and an analytics event follow, and the activity closes. Toolbar, status bar and swipe-back
 * styling follow ThemeManager's ThemeConfig, and both exits play the same slide animation.
 */
package ir.welratix.hodhod.ui.activities;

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

import com.d.a.a.d;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.analytics.AnalyticsEvents;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.classes.appsettings.ThemeManager;
import ir.welratix.hodhod.classes.appsettings.model.ThemeConfig;
import ir.welratix.hodhod.util.StatusBarHelper;
import ir.tordazo.blossom.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsContactUsActivity extends AppCompatActivity {
    /**
     * View references assigned in onCreate and initToolbar; setTheme relies on the toolbar ones
     * being bound first.
     */
    AppCompatEditText Et_Content, Et_Name, Et_Email;
    com.danh32.fontify.Button Bt_Send;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    Toolbar Toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tellus);
        // Must come before setTheme, which styles views that initToolbar looks up; it also sets up
        // swipe-back.
        initToolbar();
        Et_Content = (AppCompatEditText) findViewById(R.id.et_input_report);
        Et_Name = (AppCompatEditText) findViewById(R.id.et_input_name);
        Et_Email = (AppCompatEditText) findViewById(R.id.et_input_email);
        Bt_Send = (com.danh32.fontify.Button) findViewById(R.id.bt_send_report);
        Bt_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected, so text made only of spaces passes and
                // is sent as it is. An empty message shows a toast and leaves the form open.
                if (!Et_Content.getText().toString().equals("")) {
                    JSONObject jobj = new JSONObject();
                    try {
                        jobj.put("content", Et_Content.getText().toString());
                        // Name and contact are added only when filled in, so the JSON always has
                        // "content" plus at most two more keys; the email field is stored under
                        // "contact".
                        if(!Et_Name.getText().toString().isEmpty()) jobj.put("name",Et_Name.getText().toString());
                        if(!Et_Email.getText().toString().isEmpty())jobj.put("contact",Et_Email.getText().toString());
                        // The toast and the analytics event, which has an empty label, follow the
                        // Logger call directly.
                        Logger.i(jobj, "tell-us");
                        Toast.makeText(getApplicationContext(), "پیام شما با موفقیت ارسال شد :)", Toast.LENGTH_LONG).show();
                        HodHodApp.getInstance().trackEvent(AnalyticsEvents.CATEGORY_CONTACT_US, AnalyticsEvents.ACTION_MESSAGE_SENT, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // The activity closes after any accepted message, even when building the
                        // JSON throws; in that case no toast or event is produced.
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "متنی وارد نشده :)", Toast.LENGTH_LONG).show();
                }
            }
        });
        Et_Name.setTypeface(HodHodApp.AppFonts.inputTypeface);
        Et_Email.setTypeface(HodHodApp.AppFonts.inputTypeface);
        Et_Content.setTypeface(HodHodApp.AppFonts.inputTypeface);
        setTheme();
    }
    /**
     * Blanks the built-in activity title and puts the text into the toolbar's custom title view
     * instead.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        ((com.danh32.fontify.TextView)Toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);
    }
    public void setTheme() {
        setToolbarColor();

    }
    private void initToolbar() {
        RL_T_Back = ((RelativeLayout) findViewById(R.id.rl_t_back));
        IV_T_Back = ((ImageView) findViewById(R.id.iv_t_back));
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = ((Toolbar) findViewById(R.id.toolbar));
        // The toolbar must be the support action bar before the title is set, since
        // setToolbarTitle searches inside Toolbar.
        setSupportActionBar(Toolbar);
        setToolbarTitle("ارتباط با ما");
        // finish followed at once by overridePendingTransition swaps the default exit for the
        // slide animation.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        // Swipe-back reads its colors from ThemeManager rather than from the views, so calling it
        // here, before setTheme, does not depend on toolbar styling.
        SetupSwipeBack();
    }
    private void setToolbarColor() {
        ThemeConfig themeConfig = ThemeManager.getThemeConfig();

        // A toolbar color of -1 means no custom color and falls back to the primary color
        // resource.
        if (themeConfig.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getToolbarColor());
        }
        // Mode 2 gives a black title and back icon and mode 1 gives white ones; any other mode
        // keeps the layout's colors.
        if (themeConfig.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // Make Status Bar Same Color as Theme Color
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Drawing system bar backgrounds and dropping translucency are both needed for
            // setStatusBarColor to show. The color comes from ThemeManager, based on the toolbar
            // color and the status bar style.
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setTranslucent(this);
            window.setStatusBarColor(ThemeManager.resolveStatusBarColor(themeConfig.getToolbarColor(),
                    themeConfig.getStatusBarStyle(), this));
        }

        // On Android M and later, mode 2 sets the light-status-bar flag for dark icons; otherwise
        // SYSTEM_UI_FLAG_VISIBLE clears it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
    private void SetupSwipeBack() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Passes this activity and a configuration built from the theme's toolbar color, the
            // resolved status bar color, the RIGHT edge and fixed numbers to com.d.a.b_2.a.
            com.d.a.b_2.a(this,
                    new com.d.a.a.a_2.a_3()
                            .a(ThemeManager.getThemeConfig().getToolbarColor())
                            .b(ThemeManager.resolveStatusBarColor(
                                    ThemeManager.getThemeConfig().getToolbarColor(),
                                    ThemeManager.getThemeConfig().getStatusBarStyle(), this
                            ))
                            .a(d.RIGHT)
                            .a(0.2f)
                            .c(Color.BLACK)
                            .b(0.8f)
                            .c(0.0f)
                            .d(2400f)
                            .e(0.25f)
                            .a());
        }
    }
    @Override
    public void onBackPressed() {
        // Matches the back arrow's slide animation so both exits look the same.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

}
