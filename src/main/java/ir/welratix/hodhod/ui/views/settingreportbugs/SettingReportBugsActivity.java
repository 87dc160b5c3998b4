/*
 * Shows a bug-report form. The send button checks the email and message fields, then passes
 * MailUtils a composed message with device details and the last stored crash log, to be opened in
 * an external mail client. A second button shows that crash log in a dialog. onCreate inflates the
 * layout, binds views, adds click subscriptions to one CompositeDisposable, then themes the
 * toolbar and status bar and attaches swipe-back. mailClientOpened is cleared in onResume and set
 * in onStop, so onActivityResult can tell whether the mail client covered this screen before
 * closing it.
 */
package ir.welratix.hodhod.ui.views.settingreportbugs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.n.e.Prefs;
import ir.welratix.hodhod.o.c.CrashLogDialog;
import ir.welratix.hodhod.p.WindowUtils;
import ir.welratix.hodhod.p.MailUtils;
import ir.welratix.hodhod.f.h.ThemeManager;
import ir.welratix.hodhod.f.h.c.ThemeConfig;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.EditText;
import ir.welratix.widgets.TextView;

import io.reactivex.disposables.CompositeDisposable;

public class SettingReportBugsActivity extends DaggerAppCompatActivity implements ReportBugsView {

    //Views
    private TextView tvTTitle;
    private RelativeLayout rlTBack;
    private ImageView ivTBack;
    private Toolbar tToolbar;
    private EditText rtContent;
    private EditText etEmail;
    private Button btnSend;
    private Button btnShowLastCrashLog;

    @Inject
    ReportBugsPresenter presenter;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set true in onStop and reset in onResume. Because onActivityResult runs before onResume on
     * return, it still reads true there if the mail client hid this activity.
     */
    private boolean mailClientOpened = false;
    /**
     * Passed to MailUtils.openMailClient and matched in onActivityResult; results with any other
     * request code are ignored there.
     */
    private int mailRequestCode = 10203;

    /**
     * Must run after setContentView and before initListeners and initToolbar, which read these
     * fields; an id absent from the layout leaves its field null.
     */
    private void findViews() {
        rtContent = findViewById(R.id.et_msg);
        etEmail = findViewById(R.id.et_email);
        btnSend = findViewById(R.id.btn_send);
        btnShowLastCrashLog = findViewById(R.id.btn_show_last_crash_log);
        rlTBack = findViewById(R.id.tbaa_rl_back);
        ivTBack = findViewById(R.id.tbaa_iv_back);
        tvTTitle = findViewById(R.id.tbaa_tv_title);
        tToolbar = findViewById(R.id.ab_setting_main_toolbar);
    }

    private void initListeners() {

        // Checks run in order: empty email, email without "@", then empty message. For example
        // "user" gives the invalid-address toast, while "a@b" with an empty message gives the
        // enter-message toast and opens nothing.
        disposable.add(RxView.clicks(btnSend).subscribe(o -> {
            if (etEmail.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), R.string.srba_toast_enter_email_address, Toast.LENGTH_LONG).show();
            } else if (!etEmail.getText().toString().contains("@")) {
                Toast.makeText(getApplicationContext(), R.string.srba_toast_invalid_email_address, Toast.LENGTH_LONG).show();
            } else {
                if (!rtContent.getText().toString().equals("")) {
                    // The body appends the typed email, fields from android.os.Build and the
                    // last_crash_log preference, which adds empty text when nothing is stored.
                    MailUtils.openMailClient(SettingReportBugsActivity.this,
                            "bugs@mail.example",
                            "[گزارش خرابی] هدهد نسخه 1.14.5",
                            rtContent.getText() +
                                    "\n\n--------ایمیل کاربر-------\n" +
                                    etEmail.getText().toString() +
                                    "\n--------اطلاعات فنی دستگاه-------\n\n" +
                                    "SDK_INT: " + Build.VERSION.SDK_INT + "\n" +
                                    "MANUFACTURER: " + Build.MANUFACTURER + "\n" +
                                    "BRAND: " + Build.BRAND + "\n" +
                                    "PRODUCT: " + Build.PRODUCT + "\n" +
                                    "TYPE: " + Build.TYPE + "\n" +
                                    "\nLast Log Crash: " + Prefs.getString("last_crash_log", ""),
                            mailRequestCode);
                    // Shown as soon as the request is handed off; it does not wait for the mail
                    // client to appear.
                    Toast.makeText(getApplicationContext(), R.string.srba_toast_opening_mail_client,
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.srba_toast_enter_message, Toast.LENGTH_LONG).show();
                }
            }
        }));

        disposable.add(RxView.clicks(btnShowLastCrashLog).subscribe(v -> {
            // Unlike the send path, the dialog gets placeholder text when no crash log is stored.
            CrashLogDialog crashLogDialog = new CrashLogDialog(SettingReportBugsActivity.this, Prefs.getString("last_crash_log", "Nothing for now! :)"));
            crashLogDialog.show();
        }));
        // Routing the back row through onBackPressed gives it the same slide-out animation as the
        // system back key.
        disposable.add(RxView.clicks(rlTBack).subscribe(o -> onBackPressed()));
    }

    private void initToolbar() {
        setSupportActionBar(tToolbar);

        //this line used for hiding default toolbar title
        setToolbarTitle(R.string.tbasrb_tv_email_developer);
    }

    /**
     * Reads the current ThemeConfig once; a background of -1 falls back to the white color
     * resource. Mode 2 and mode 1 recolor the title and back icon; any other mode leaves them as
     * inflated.
     */
    private void setToolbarColor() {
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();

        //toolbarcolor
        if (themeConfig.getBackgroundColor() == -1)
            tToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        else
            tToolbar.setBackgroundColor(themeConfig.getBackgroundColor());
        //night mode
        if (themeConfig.getMode() == 2) {
            tvTTitle.setTextColor(ContextCompat.getColor(this, R.color.nightpage_textColor));
            ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.nightpage_textColor));
        } else if (themeConfig.getMode() == 1) {
            tvTTitle.setTextColor(ContextCompat.getColor(this, R.color.day_text));
            ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.day_text));
        }

        //status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the window must draw system bar backgrounds and drop the
            // translucent-status flag, or the status bar color set below has no effect.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowUtils.makeStatusBarTransparent(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getBackgroundColor(),
                    themeConfig.getAccentColor(), this));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // From Marshmallow on, mode 2 sets the light-status-bar flag; any other mode passes 0,
            // which clears every system UI visibility flag on the decor view.
            if (ThemeManager.getCurrentTheme().getMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * tvTTitle must already be bound, so findViews has to run before this.
     */
    private void setToolbarTitle(int title) {
        //this line used for hiding default toolbar title
        setTitle(null);

        tvTTitle.setText(title);
    }

    private void setupSwipeBack() {
        // Colors follow the current theme at attach time. The scrim fades from 0.8 alpha to
        // transparent as the page slides, and the velocity and distance thresholds decide when a
        // released drag completes the slide-back.
        SlidrConfig config = new SlidrConfig.Builder()
                .primaryColor(ThemeManager.getCurrentTheme().getBackgroundColor())
                .secondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getBackgroundColor(),
                        ThemeManager.getCurrentTheme().getAccentColor(),
                        this))
                .position(SlidrPosition.RIGHT)
                .sensitivity(0.2f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(2400f)
                .distanceThreshold(0.25f)
                .build();

        // Slidr works on the inflated content, so this must run after setContentView.
        Slidr.attach(this, config);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishes only when the result belongs to the mail request and onStop ran since the last
        // onResume, meaning the mail client took over the screen.
        if (requestCode == mailRequestCode && mailClientOpened) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed finishes the activity, replacing the default exit
        // animation with a slide to the right.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before any view is inflated.
        setTheme(R.style.AppTheme_NoActionBar);
        // DaggerAppCompatActivity injects presenter during this call, before onResume uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_report_bugs);
        findViews();
        initListeners();
        initToolbar();
        // The no-argument setTheme is this class's own method, separate from the inherited
        // setTheme(int) above; it only recolors the toolbar and status bar.
        setTheme();
        setupSwipeBack();
    }

    @Override
    protected void onDestroy() {
        // Ends every click subscription added in initListeners, so none keeps running after
        // destruction.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is attached only while the screen is in the foreground; onPause detaches
        // it.
        presenter.attachView(this);
        mailClientOpened = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop marks the mail client as opened; the next onResume clears it unless
        // onActivityResult finishes first.
        mailClientOpened = true;
    }

    public void setTheme() {
        setToolbarColor();
    }
}
