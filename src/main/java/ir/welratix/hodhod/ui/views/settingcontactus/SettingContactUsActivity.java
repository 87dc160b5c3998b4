/*
 * Feedback form whose send button checks the email field and then the message. It builds a mail
 * body from the message, name and email, and passes it with a subject and mailRequestCode to
 * t_2.a. mailClientOpened is reset in onResume and set in onStop, and onActivityResult finishes
 * the screen only for mailRequestCode while that flag is set. The toolbar, status bar and
 * swipe-back colours come from the object returned by ir.welratix.hodhod.f.h.a.o(), and the
 * presenter receives this activity in onResume, with presenter.c() running in onPause.
 */
package ir.welratix.hodhod.ui.views.settingcontactus;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.p.l0;
import ir.welratix.hodhod.p.t_2;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.EditText;
import ir.welratix.widgets.TextView;

public class SettingContactUsActivity extends DaggerAppCompatActivity implements e_2 {
    @Inject
    d_2 presenter;
    private EditText etContent;
    private EditText etName;
    private EditText etEmail;
    private Button btnSend;
    private RelativeLayout rlTBack;
    private ImageView ivTBack;
    private TextView tvTTitle;
    private Toolbar tToolbar;
    private l.c.w.a disposable = new l.c.w.a();
    /**
     * True only between onStop and the next onResume. A returning result is delivered before
     * onResume, so the flag tells onActivityResult whether this screen was fully hidden while the
     * request was out.
     */
    private boolean mailClientOpened = false;
    /**
     * Request code passed to t_2.a and matched in onActivityResult. Results with any other code
     * are ignored there.
     */
    private int mailRequestCode = 10203;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_contact_us);
        findViews();
        initListeners();
        initToolbar();
        setTheme();
    }

    @Override
    protected void onPause() {
        presenter.c();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.b(this);
        // Reset on each return to the foreground, so a later result only counts if the activity is
        // stopped again.
        mailClientOpened = false;
    }

    private void findViews() {
        etContent = findViewById(R.id.et_content);
        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        btnSend = findViewById(R.id.btn_send);
        rlTBack = findViewById(R.id.rl_t_back);
        ivTBack = findViewById(R.id.iv_t_back);
        tvTTitle = findViewById(R.id.tv_t_title);
        tToolbar = findViewById(R.id.ct_toolbar);
    }

    private void initListeners() {
        disposable.b(g.c.a.d.a.a(rlTBack).C(o -> onBackPressed()));

        // Checks run in order and stop at the first failure: an empty email, then an email without
        // '@' ("ab" fails, "a@b" passes), then an empty message. The name is never checked.
        disposable.b(g.c.a.d.a.a(btnSend).C(o -> {
            if (etEmail.getText().toString().isEmpty()) {
                Toast.makeText(this.getApplicationContext(), R.string.invalid_email_text, Toast.LENGTH_LONG).show();
            } else {
                if (!etEmail.getText().toString().contains("@")) {
                    Toast.makeText(this.getApplicationContext(), R.string.invalid_email_format_text, Toast.LENGTH_LONG).show();
                } else {
                    if (!etContent.getText().toString().equals("")) {
                        // The body holds the message content, then the name and email fields under
                        // labelled separators. An empty name still adds its label.
                        String msg = etContent.getText().toString() + "\n--------" + "نام کاربر" + "-------\n" + etName.getText().toString() + "\n--------" +
                                "ایمیل کاربر" + "-------\n" + etEmail.getText().toString();
                        t_2.a(this, getString(R.string.contact_us_developer_text), "[پیشنهاد] به هدهد نسخه 1.14.5", msg, mailRequestCode);
                        // This toast is shown as soon as t_2.a returns, not after any result comes
                        // back.
                        Toast.makeText(this.getApplicationContext(), R.string.message_send_successfully, Toast.LENGTH_LONG).show();
                    } else {
                        // Reached only when the email looks valid but the message content is
                        // empty.
                        Toast.makeText(this.getApplicationContext(), R.string.message_send_failed, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }));
    }

    private void initToolbar() {
        setSupportActionBar(tToolbar);
        setToolbarTitle(R.string.toolbar_setting_contact_us);
        // Swipe-back is attached from here, still after setContentView, so it runs before setTheme
        // colours the bars.
        setupSwipeBack();
    }

    private void setToolbarColor() {
        ir.welratix.hodhod.f.h.c.b theme = ir.welratix.hodhod.f.h.a.o();
        // -1 selects the transparent resource instead of being used as a colour. Other values
        // colour the toolbar directly.
        if (theme.c() == -1) {
            tToolbar.setBackgroundColor(androidx.core.content.a.d(this, R.color.transparent));
        } else {
            tToolbar.setBackgroundColor(theme.c());
        }

        // Mode 2 gives a green title and back icon and mode 1 gives black ones. Other modes keep
        // the layout colours.
        if (theme.e() == 2) {
            tvTTitle.setTextColor(androidx.core.content.a.d(this, R.color.coloGreen200));
            ivTBack.setColorFilter(androidx.core.content.a.d(this, R.color.coloGreen200));
        } else if (theme.e() == 1) {
            tvTTitle.setTextColor(androidx.core.content.a.d(this, R.color.colorBlack));
            ivTBack.setColorFilter(androidx.core.content.a.d(this, R.color.colorBlack));
        }
        // Translucent status is cleared so that the colour from ir.welratix.hodhod.f.h.a.k(...) is
        // drawn. Devices below API 21 keep their default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            l0.f(this);
            w.setStatusBarColor(ir.welratix.hodhod.f.h.a.k(theme.c(), theme.g(), this));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();

            // Writing 0 for modes other than 2 clears every system UI visibility flag, not just
            // the light status bar one.
            if (ir.welratix.hodhod.f.h.a.o().e() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }

        }
    }

    private void setToolbarTitle(int stringResource) {
        // Blanking the activity title leaves tvTTitle as the only visible title.
        setTitle(null);
        tvTTitle.setText(stringResource);
    }

    private void setupSwipeBack() {
        com.r0adkll.slidr.b.a.b builder = new com.r0adkll.slidr.b.a.b();
        builder.e(ir.welratix.hodhod.f.h.a.o().c());
        builder.i(ir.welratix.hodhod.f.h.a.k(ir.welratix.hodhod.f.h.a.o().c(),
                ir.welratix.hodhod.f.h.a.o().g(), this));
        builder.d(com.r0adkll.slidr.b.d_2.RIGHT);
        builder.j(0.2f);
        builder.f(-16777216);
        builder.h(0.8f);
        builder.g(0.0f);
        builder.k(2400.0f);
        builder.b(0.25f);

        com.r0adkll.slidr.Slidr.attach(this, builder.a());
    }

    @Override
    protected void onDestroy() {
        // disposable.d() runs once here for all the subscriptions made in initListeners.
        disposable.d();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set after super, so onActivityResult can tell that the activity was stopped while the
        // mail request was out.
        mailClientOpened = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close the screen once the user comes back from the mail client.
        if (requestCode == mailRequestCode && mailClientOpened) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition override follows super, so it applies to this activity's closing.
        overridePendingTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right);
    }

    public void setTheme() {
        setToolbarColor();
    }
}
