/*
 * Builds the about screen in one pass from onCreate, with no later refresh of its content. The
 * views are bound first, then the version line and contact texts are filled in. The toolbar is
 * built next, then themed, and swipe-back is attached last. setTheme reads Toolbar, TV_T_Title,
 * IV_T_Back and IV_T_Share, which only initToolbar assigns, so initToolbar must run before
 * setTheme. Every color decision reads the palette from ThemeRegistry.g(). Field a gives the
 * toolbar color, with -1 meaning R.color.primaryColor, and field d picks the foreground color.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.danh32.fontify.TextView;
import com.r0adkll.slidr.Slidr;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.f31;
import ir.tapsell.plus.AboutActivityCloseListener;
import ir.tapsell.plus.AppInviteSharer;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.ThemePalette;

/**
 * About screen: app version, contact addresses read from AppConfigPreferences, a toolbar colored
 * from ThemeRegistry.g(), and swipe-to-go-back attached last in onCreate.
 */
public class AboutActivity extends AppCompatActivity {

    android.widget.TextView TV_T_Title;
    ir.welratix.widgets.Button Btn_ShowWizard;
    Toolbar Toolbar;
    RelativeLayout RL_T_Share ;
    ImageView IV_T_Share ;
    RelativeLayout RL_T_Back ;
    ImageView IV_T_Back ;
    TextView TV_VersionName;
    /**
     * Logo-tap state: lastClickedTime is stamped with the current time in onCreate just before the
     * logo gets its AboutClickListener, which receives this activity.
     */
    int clickedCount = 0;
    long lastClickedTime = 0;
    TextView TV_Website;
    TextView TV_EmailName;
    TextView TV_ChannelName;
    TextView TV_GroupName;
    TextView TV_SupportAccount;

    /**
     * Every builder setter is called twice and the later call wins. The attached config therefore
     * slides from the RIGHT with sensitivity 0.2 and velocity threshold 2400. It uses palette
     * color a as primary and ThemeRegistry.e's result as secondary.
     */
    private void SetupSwipeBack() {
        SlidrConfig.Builder config = new SlidrConfig.Builder();
        config.primaryColor(-1);
        config.secondaryColor(-1);
        config.sensitivity(1.00f);
        config.velocityThreshold(5);
        config.position(SlidrPosition.LEFT);

        config.primaryColor(ThemeRegistry.g().a);
        config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        config.position(SlidrPosition.RIGHT);
        config.sensitivity(.2f);
        config.velocityThreshold(2400);
        Slidr.attach(AboutActivity.this, config.build());
    }


    private void initToolbar() {
        RL_T_Back = (RelativeLayout) this.findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) this.findViewById(R.id.iv_t_back);
        TV_T_Title = (TextView) this.findViewById(R.id.tv_toolbar_title);
        RL_T_Share = (RelativeLayout) this.findViewById(R.id.rl_t_search);
        IV_T_Share = (ImageView) this.findViewById(R.id.iv_t_search);

        // The Toolbar field is assigned inside this call, and setToolbarTitle on the next line
        // reads it, so these two lines cannot be swapped.
        this.setSupportActionBar(Toolbar = (Toolbar) this.findViewById(R.id.toolbar));
        this.setToolbarTitle(getString(R.string.about_about_us));
        // The toolbar's search slot (rl_t_search / iv_t_search) is used here as the share button.
        RL_T_Share.setOnClickListener(v -> AppInviteSharer.a(this, "default"));
        RL_T_Back.setOnClickListener(new AboutActivityCloseListener(this));
    }

    /**
     * Each delegate must be paired with its own property entry: 13 website, 14 email, 12 channel,
     * 11 group and 10 support. The results are cast to String, so a shifted index would read the
     * wrong property metadata.
     */
    private void setAddressPlaceholders() {
        final AppConfigPreferences instance = AppConfigPreferences.instance;
        // preference values are read through their delegates, indexed by property
        final f31[] properties = AppConfigPreferences.delegates;
        TV_Website.setText((String) AppConfigPreferences.websiteAddress.getValue(instance, properties[13]));
        TV_EmailName.setText((String) AppConfigPreferences.emailAddress.getValue(instance, properties[14]));
        TV_ChannelName.setText((String) AppConfigPreferences.telegramChannel.getValue(instance, properties[12]));
        TV_GroupName.setText((String) AppConfigPreferences.telegramGroup.getValue(instance, properties[11]));
        TV_SupportAccount.setText((String) AppConfigPreferences.telegramSupport.getValue(instance, properties[10]));
    }

    /**
     * If d is neither 1 nor 2, the title and icon colors are left as inflated. The status bar
     * color always comes from ThemeRegistry.e applied to a and b.
     */
    private void setToolbarColor() {
        ThemePalette colors = ThemeRegistry.g();

        if (colors.a == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(AboutActivity.this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(colors.a);
        }

        // 2: light theme (dark content), 1: dark theme (light content)
        if (colors.d == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(AboutActivity.this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(AboutActivity.this, R.color.md_black));
            IV_T_Share.setColorFilter(ContextCompat.getColor(AboutActivity.this, R.color.md_black));
        } else if (colors.d == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(AboutActivity.this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(AboutActivity.this, R.color.md_white));
            IV_T_Share.setColorFilter(ContextCompat.getColor(AboutActivity.this, R.color.md_white));
        }
        Window window = getWindow();

        // Window.setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
        // and FLAG_TRANSLUCENT_STATUS cleared, so both flags are changed before the color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);
        window.setStatusBarColor(ThemeRegistry.e(this, colors.a, colors.b, false));

        View decor = getWindow().getDecorView();
        // Passing 0 replaces all system UI visibility flags, which drops the light-status-bar flag
        // for any theme other than d == 2.
        if (ThemeRegistry.g().d == 2)
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else decor.setSystemUiVisibility(0);
    }

    /**
     * Clearing the activity title stops the action bar's default title from showing next to the
     * custom tv_toolbar_title text. Toolbar must already be assigned.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        ((TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, so the slide pair replaces the
        // default exit animation.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        Btn_ShowWizard = (ir.welratix.widgets.Button) findViewById(R.id.btn_start_wizard);
        TV_VersionName = (TextView) findViewById(R.id.tv_version_name);
        TV_Website = (TextView) findViewById(R.id.websiteTextView);
        TV_EmailName = (TextView) findViewById(R.id.emailTextView);
        TV_ChannelName = (TextView) findViewById(R.id.channelAddressTextView);
        TV_GroupName = (TextView) findViewById(R.id.groupAddressTextView);
        TV_SupportAccount = (TextView) findViewById(R.id.supportAccountTextView);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            TV_VersionName.setText(getString(R.string.msg_version_x, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the version line is left blank instead of showing a
            // partly formatted string.
            TV_VersionName.setText("");
        }
        lastClickedTime = System.currentTimeMillis();
        ((ImageView) findViewById(R.id.ic_logo)).setOnClickListener(new AboutClickListener(this));
        Btn_ShowWizard.setOnClickListener(v -> startActivity(new android.content.Intent(this, ir.welratix.hodhod.ui.views.wizard.WizardActivity.class)));
        // Contact texts are set before the toolbar and theme, but none of these later steps
        // depends on them.
        setAddressPlaceholders();
        initToolbar();
        setTheme();
        SetupSwipeBack();
    }

    /**
     * Colors the wizard button text black for d == 2 and white for d == 1, and leaves it unchanged
     * otherwise. It then hands the button to ThemeRegistry.m with the palette's a(context) value.
     */
    public void setTheme() {
        setToolbarColor();
        if (ThemeRegistry.g().d == 2)
            Btn_ShowWizard.setTextColor(ContextCompat.getColor(AboutActivity.this, R.color.md_black));
        else if (ThemeRegistry.g().d == 1)
            Btn_ShowWizard.setTextColor(ContextCompat.getColor(AboutActivity.this, R.color.md_white));
        ThemeRegistry.m(Btn_ShowWizard, ThemeRegistry.g().a(getApplicationContext()));

    }
}
