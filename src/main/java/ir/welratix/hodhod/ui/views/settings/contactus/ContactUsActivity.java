/*
 * Lets the user write a support report and hand it to a mail app as a prefilled email. Clicks on
 * the back and send views reach the static handlers through RxJava observers held in one
 * CompositeDisposable, which onDestroy disposes. sendReportClick checks the email and report
 * fields, builds the subject and body, and calls EmailComposer.a with mailRequestCode. The
 * mailClientOpened flag is set in onStop and cleared in onResume. It lets onActivityResult close
 * the screen only when the activity was stopped while the mail app was in front.
 */
package ir.welratix.hodhod.ui.views.settings.contactus;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.r0adkll.slidr.Slidr;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySettingContactUsBinding;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import ir.tapsell.plus.df0;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.j3;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.mc0;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.EmailComposer;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ActivityBindingFactory;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;

public final class ContactUsActivity extends BaseActivity<Object, Object> {
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 1));
    /**
     * Collects both click observers so that onDestroy can dispose them in one call.
     */
    private final CompositeDisposable disposable;

    /**
     * True between onStop and the next onResume; onActivityResult reads it before onResume clears
     * it.
     */
    private boolean mailClientOpened;

    /**
     * Passed to EmailComposer.a and matched in onActivityResult to recognise the result that
     * belongs to the mail request.
     */
    private final int mailRequestCode;

    public ContactUsActivity() {
        this.disposable = new CompositeDisposable();
        this.mailRequestCode = 10203;
    }


    private ActivitySettingContactUsBinding getBinding() {
        return (ActivitySettingContactUsBinding) this.bindingLazy.getValue();
    }

    /**
     * Both observers share the same error, complete and subscribe handlers from dh5; only the
     * click action differs. Each one must also be added to disposable, or it keeps delivering
     * clicks after onDestroy.
     */
    private void initListeners(ActivitySettingContactUsBinding binding) {
        Observable backClicks = RxView.clicks(binding.rlTBack);
        io.reactivex.functions.Consumer<Object> backAction = o -> backClick(this, o);
        mc0 errorConsumer = dh5.d;
        df0 completeAction = dh5.b;
        mc0 subscribeConsumer = dh5.c;
        LambdaObserver backObserver = new LambdaObserver(backAction, errorConsumer, completeAction, subscribeConsumer);
        backClicks.subscribe(backObserver);
        this.disposable.add(backObserver);
        Observable sendClicks = RxView.clicks(binding.btnSendReport);
        io.reactivex.functions.Consumer<Object> sendAction = o -> sendReportClick(binding, this, o);
        LambdaObserver sendObserver = new LambdaObserver(sendAction, errorConsumer, completeAction, subscribeConsumer);
        sendClicks.subscribe(sendObserver);
        this.disposable.add(sendObserver);
    }

    /**
     * This also attaches swipe-back, so the Slidr setup in ContactUsActivity happens during
     * onCreate through this call.
     */
    private void initoolbar(ActivitySettingContactUsBinding binding) {
        this.setSupportActionBar(binding.toolbar);
        setToolbarTitle(R.string.title_contact_us);
        setupSwipeBack();
    }

    /**
     * Handles a click on the send button.
     */
    public static void sendReportClick(ActivitySettingContactUsBinding binding, ContactUsActivity activity, Object unit) {
        // The checks run in order: empty email, then text without "@", then empty
        // report. Only the first failing check shows its toast, and mail is sent only when all of
        // them pass.
        if (String.valueOf(binding.etInputEmail.getText()).length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.msg_email_telegram_id_field_is_empty, Toast.LENGTH_LONG).show();
        } else if (!StringsKt.contains(String.valueOf(binding.etInputEmail.getText()), "@", false)) {
            Toast.makeText(activity.getApplicationContext(), R.string.msg_invalid_email_telegram_id_format, Toast.LENGTH_LONG).show();
        } else if (!String.valueOf(binding.etInputReport.getText()).equals("")) {
            String subject = j3.i(activity.getString(R.string.hodhod_contact_us_title), "1.19.0");

            Editable name = binding.etInputName.getText();
            Editable email = binding.etInputEmail.getText();

            // trimIndent drops the blank first and last lines and the shared leading indentation.
            // With report "Hi", name "n" and email "e@x", the body becomes "Hi", an empty line, a
            // dashed header, "n", a second dashed header and "e@x", each on its own line.
            String body = StringsKt.trimIndent("\n                " + binding.etInputReport.getText()
                    + "\n                \n                --------نام کاربر-------\n                "
                    + name
                    + "\n                --------ایمیل کاربر-------\n                "
                    + email
                    + "\n                ");

            // The address comes from the msg_hodhod_support_email resource. The toast that follows
            // runs unconditionally once EmailComposer.a returns.
            EmailComposer.a(activity, activity.getString(R.string.msg_hodhod_support_email), subject, body, activity.mailRequestCode);
            Toast.makeText(activity.getApplicationContext(), R.string.report_send_message_via_mail, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.contact_no_message_provided, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Handles a click on the toolbar back button.
     */
    public static void backClick(ContactUsActivity activity, Object unit) {
        activity.onBackPressed();
    }

    /**
     * When theme.a is -1, the toolbar background falls back to the primaryColor resource. theme.d
     * picks black (2) or white (1) for the title and back icon; any other value leaves their
     * colours unchanged. The status bar colour comes from ThemeRegistry.e, using the same theme.a
     * and theme.b.
     */
    private void setToolbarColor(ActivitySettingContactUsBinding binding) {
        ThemePalette theme = ThemeRegistry.g();

        if (theme.a == -1) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            binding.toolbar.setBackgroundColor(theme.a);
        }

        if (theme.d == 2) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (theme.d == 1) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = this.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        ef2.c(this);
        window.setStatusBarColor(ThemeRegistry.e(this, theme.a, theme.b, false));
        View decorView = window.getDecorView();
        // Reads ThemeRegistry.g() again instead of using the local theme. 8192 is set only when theme.d is
        // 2; every other value clears the visibility flags to 0.
        if (ThemeRegistry.g().d == 2) {
            decorView.setSystemUiVisibility(8192);
        } else {
            decorView.setSystemUiVisibility(0);
        }
    }

    private void setToolbarTitle(int title) {
        this.setTitle((CharSequence) null);
        this.getBinding().tvToolbarTitle.setText(title);
    }

    /**
     * The later assignments override the defaults set just above. Slidr therefore receives the
     * theme colors, SlidrPosition.RIGHT, sensitivity 0.2F and velocity threshold 2400.0F.
     */
    private void setupSwipeBack() {
        SlidrConfig.Builder config = new SlidrConfig.Builder();
        config.primaryColor(-1);
        config.secondaryColor(-1);
        config.sensitivity(1.0F);
        config.velocityThreshold(5.0F);
        config.position(SlidrPosition.LEFT);
        config.primaryColor(ThemeRegistry.g().a);
        config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        config.position(SlidrPosition.RIGHT);
        config.sensitivity(0.2F);
        config.velocityThreshold(2400.0F);
        Slidr.attach(this, config.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close once the user comes back from the mail client.
        if (requestCode == this.mailRequestCode && this.mailClientOpened) {
            // Trace: send opens the mail app, onStop sets the flag to true, and the result with
            // code 10203 arrives before onResume, so the screen finishes. If the activity never
            // stopped, the flag is still false from the last onResume and the screen stays.
            this.finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, which finishes the activity, so the slide pair
        // applies to that exit transition.
        this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject the presenter and resources before the base activity sets up.
        la5 component = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) component.b).k.get();
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());
        // setContentView attaches the lazily inflated binding before the listeners and toolbar use
        // its views. setTheme runs last to colour the toolbar and status bar.
        this.initListeners(this.getBinding());
        this.initoolbar(this.getBinding());
        this.setTheme();
    }

    @Override
    public void onDestroy() {
        // Disposing here ends both click subscriptions, so no handler runs against a destroyed
        // activity.
        this.disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every return to the foreground, so a later mail result finishes the screen
        // only if another onStop happens first.
        this.mailClientOpened = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set whenever the screen stops, which includes the mail app taking the foreground after a
        // send.
        this.mailClientOpened = true;
    }

    /**
     * Public entry point that reapplies the toolbar and status bar colours from the current
     * ThemeRegistry palette.
     */
    public final void setTheme() {
        this.setToolbarColor(this.getBinding());
    }
}
