/*
 * Feedback form screen: the user writes a message, with an optional name and contact, and taps
 * send. The send handler rejects an empty message with a toast. Otherwise it packs the fields into
 * a JSONObject, passes it to Logger.i, records an analytics event and closes the screen. Toolbar
 * colouring and swipe-back follow the same rules as the summarize settings screen, except that
 * initToolbar itself attaches the swipe.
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
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.tordazo.blossom.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_Settings_TellUs extends AppCompatActivity {
    Toolbar Toolbar;
    RelativeLayout RL_T_Back;
    TextView TV_T_Title;
    ImageView IV_T_Back;
    /**
     * Message, name and contact fields; only the message is required.
     */
    AppCompatEditText Et_Content, Et_Name, Et_Email;
    Button Bt_Send;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tellus);
        initToolbar();
        Et_Content = (AppCompatEditText) findViewById(R.id.et_input_report);
        Et_Name = (AppCompatEditText) findViewById(R.id.et_input_name);
        Et_Email = (AppCompatEditText) findViewById(R.id.et_input_email);
        Bt_Send = (Button) findViewById(R.id.bt_send_report);

        Bt_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty message is rejected, so whitespace-only text passes. On
                // rejection the screen stays open so the user can keep typing.
                if (Et_Content.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "متنی وارد نشده :)", Toast.LENGTH_LONG).show();
                } else {

                    // The content key is always present, while name and contact are added only
                    // when their fields are non-empty; the email field's text is stored under
                    // contact. For example, a message with only an email filled in gives the keys
                    // content and contact.
                    JSONObject data = new JSONObject();
                    try {
                        data.put("content", Et_Content.getText().toString());
                        if (!Et_Name.getText().toString().isEmpty())
                            data.put("name", Et_Name.getText().toString());
                        if (!Et_Email.getText().toString().isEmpty())
                            data.put("contact", Et_Email.getText().toString());
                        // The JSON object goes to Logger.i with the label "tell-us". The success
                        // toast and the analytics event, which has an empty label, follow right
                        // after that call returns.
                        Logger.i(data, "tell-us");
                        Toast.makeText(getApplicationContext(), "پیام شما با موفقیت ارسال شد :)", Toast.LENGTH_LONG).show();
                        App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY, AnalyticsConstants.ACTION, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        Act_Settings_TellUs.this.finish();
                    }

                }
            }
        });
        // Fonts come from the application-wide App_HodHod.AppFonts holder, not from a loader in
        // this activity.
        Et_Name.setTypeface(App_HodHod.AppFonts.typeface);
        Et_Email.setTypeface(App_HodHod.AppFonts.typeface);
        Et_Content.setTypeface(App_HodHod.AppFonts.typeface);

        // Colouring needs the toolbar views that initToolbar found at the top of onCreate.
        setTheme();
    }

    /**
     * Clears the default title and writes the text into the custom title view; Toolbar must
     * already be assigned.
     */
    private void setToolbarTitle(String str) {

        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(str);
    }

    public void setTheme() {
        setToolbarColor();
    }

    /**
     * Finds the toolbar views, installs the action bar, sets the title and wires the back row to
     * finish with a slide animation. Swipe-back is attached here, so it depends on this running
     * after setContentView.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("ارتباط با ما");
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Settings_TellUs.this.finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        SetupSwipeBack();
    }

    /**
     * A toolbar colour of -1 falls back to R.color.primaryColor. Mode 2 gives a black title and
     * icon, mode 1 gives white ones, and other modes leave them unchanged.
     */
    private void setToolbarColor() {
        final ThemeConfig themeConfig = ThemeManager.getThemeConfig();
        if (themeConfig.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getToolbarColor());
        }

        if (themeConfig.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));

        }

        // The window flags must be set before setStatusBarColor for the colour to show on API 21
        // and up.
        if (Build.VERSION.SDK_INT >= 21) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarHelper.applyStatusBarStyle(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getToolbarColor(), themeConfig.getAccentColor(), this));
        }
        // On API 23 and up, mode 2 gets a light status bar with dark icons; otherwise the flags
        // are cleared to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View decor = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Right-edge swipe to close, with the same Slidr thresholds and scrim fade as the summarize
     * screen.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Slidr.attach(this, new SlidrConfig.Builder()
                    .primaryColor(ThemeManager.getThemeConfig().getToolbarColor())
                    .secondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getThemeConfig().getToolbarColor(), ThemeManager.getThemeConfig().getAccentColor(), this))
                    .position(SlidrPosition.RIGHT)
                    .sensitivity(0.2f)
                    .scrimColor(Color.BLACK)
                    .scrimStartAlpha(0.8f)
                    .scrimEndAlpha(0.f)
                    .velocityThreshold(2400.f)
                    .distanceThreshold(0.25f)
                    .build()
            );
        }
    }

    /**
     * Adds the slide animation when system back closes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
