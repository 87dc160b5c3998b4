/*
 * Shows a bug-report screen where the user enters a contact address and a message, then hands a
 * prefilled email to a mail client, or views the last stored crash log in a dialog. onCreate
 * injects dependencies, applies the theme, inflates the lazily created binding, and wires three Rx
 * click streams. The observers for those streams are collected in one CompositeDisposable, which
 * is released in onDestroy. The mailClientOpened flag, set in onStop, links leaving the screen to
 * onActivityResult, which closes the activity when the mail request returns. Toolbar, status bar
 * and swipe-back colours come from the current ThemeRegistry palette.
 */
package ir.welratix.hodhod.ui.views.settings.reportbugs;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.r0adkll.slidr.Slidr;
import com.jakewharton.rxbinding2.view.RxView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySettingReportBugsBinding;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import ir.tapsell.plus.dh5;
import kotlin.LazyKt;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.j3;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.EmailComposer;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.ActivityBindingFactory;
import ir.tapsell.plus.ShowTextDialog;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;

public final class ReportBugsActivity extends BaseActivity<Object, Object> {

    /**
     * The binding is built on the first getBinding call; mode NONE means no locking, so it is
     * meant to be read from one thread.
     */
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 8));

    /**
     * Set by onStop and never cleared; onActivityResult uses it to tell that the screen was left
     * before the mail result arrived.
     */
    private boolean mailClientOpened;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Passed to EmailComposer.a and matched again in onActivityResult to recognise the result of
     * the mail request.
     */
    private final int mailRequestCode = 10203;

    // No-arg constructor
    public ReportBugsActivity() {}

    private ActivitySettingReportBugsBinding getBinding() {
        return (ActivitySettingReportBugsBinding) bindingLazy.getValue();
    }

    private void initListeners() {
        ActivitySettingReportBugsBinding binding = getBinding();

        CompositeDisposable compositeDisposable = this.disposable;

        // Send report click
        Observable sendClicks = RxView.clicks(binding.btnSendReport);
        // Each observer is added to the shared disposable so onDestroy can stop all three click
        // subscriptions at once.
        LambdaObserver sendClick = new LambdaObserver(v -> handleSendReportClick(binding, this, v), dh5.d, dh5.b, dh5.c);
        sendClicks.subscribe(sendClick);
        compositeDisposable.add(sendClick);

        // Show last crash click
        Observable lastCrashClicks = RxView.clicks(binding.btnLastCrashLog);
        LambdaObserver lastCrashClick = new LambdaObserver(v -> showLastCrashLog(this, v), dh5.d, dh5.b, dh5.c);
        lastCrashClicks.subscribe(lastCrashClick);
        compositeDisposable.add(lastCrashClick);

        // Toolbar back button
        Observable backClicks = RxView.clicks(binding.rlTBack);
        LambdaObserver backClick = new LambdaObserver(v -> handleBackClick(this, v), dh5.d, dh5.b, dh5.c);
        backClicks.subscribe(backClick);
        compositeDisposable.add(backClick);
    }

    private static void handleSendReportClick(ActivitySettingReportBugsBinding binding, ReportBugsActivity activity, Object v) {
        // Checks run in order and stop at the first failure: empty contact, contact without an @,
        // then empty report. For example, typing user with no @ shows the invalid-format toast and
        // never reaches the report check.
        if (String.valueOf(binding.etInputEmail.getText()).length() == 0) {
            Toast.makeText(activity.getApplicationContext(),
                R.string.msg_email_telegram_id_field_is_empty, Toast.LENGTH_LONG).show();
            return;
        }
        if (!StringsKt.contains(String.valueOf(binding.etInputEmail.getText()), "@", false)) {
            Toast.makeText(activity.getApplicationContext(),
                R.string.msg_invalid_email_telegram_id_format, Toast.LENGTH_LONG).show();
            return;
        }
        if (!String.valueOf(binding.etInputReport.getText()).equals("")) {
            String subject = j3.i(
                activity.getString(R.string.hodhod_report_bug_title), "1.19.0");
            // trimIndent drops the blank first and last lines and removes the indent common to
            // every non-blank line. The template's 16-space indent is removed unless the report or
            // contact text spans several lines with less indentation, which lowers that common
            // indent.
            String body = StringsKt.trimIndent(
                "\n                " + binding.etInputReport.getText()
                    + "\n                \n                --------ایمیل کاربر-------\n                "
                    + binding.etInputEmail.getText()
                    + "\n                --------اطلاعات فنی دستگاه-------\n                SDK_INT: " + Build.VERSION.SDK_INT + "\n                MANUFACTURER: " + Build.MANUFACTURER + "\n                BRAND: " + Build.BRAND
                + "\n                PRODUCT: " + Build.PRODUCT + "\n                TYPE: " + Build.TYPE + "\n                \n                Last Log Crash: " + gd6.h("last_crash_log", "") + "\n                "
            );
            // The toast follows right after the hand-off, whether or not the user actually sends
            // the mail.
            EmailComposer.a(activity, activity.getString(R.string.msg_hodhod_support_email), subject, body, activity.mailRequestCode);
            Toast.makeText(activity.getApplicationContext(), R.string.report_send_message_via_mail, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.report_no_message_provided, Toast.LENGTH_LONG).show();
        }
    }

    private static void showLastCrashLog(ReportBugsActivity activity, Object v) {
        String noBug = activity.getString(R.string.report_no_bug_for_now);
        // The no-bug message is the fallback here, while the email body passes an empty string for
        // the same key.
        String errorLog = gd6.h("last_crash_log", noBug);
        ShowTextDialog dialog = new ShowTextDialog(activity, errorLog);
        dialog.show();
    }

    private static void handleBackClick(ReportBugsActivity activity, Object v) {
        activity.onBackPressed();
    }

    private void initToolbar() {
        setSupportActionBar(getBinding().toolbar);
        setToolbarTitle(R.string.title_report_bugs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close the screen once the user has come back from the mail client
        if (requestCode == mailRequestCode && mailClientOpened) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide animation replaces the default transition
        // of the finishing activity.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger injection
        la5 component = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) component.b).k.get();

        // Applied before super.onCreate and setContentView so the translucent theme affects the
        // window and the inflated views.
        setTheme(R.style.HodHod_Theme_Translucent);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        // The listeners and the toolbar use the binding's views, so they run after setContentView
        // has attached the root.
        initListeners();
        initToolbar();
        setTheme();
        setupSwipeBack();
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps click events from reaching a finishing activity.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any stop, not only leaving for the mail client, sets the flag, so a later result
        // carrying mailRequestCode finishes the screen.
        mailClientOpened = true;
    }

    private void setToolbarColor() {
        ThemePalette tc = ThemeRegistry.g();
        ActivitySettingReportBugsBinding binding = getBinding();

        // Toolbar background
        int toolbarColor = tc.a;
        // A palette value of -1 falls back to the primaryColor resource; any other value is used
        // directly as the colour.
        if (toolbarColor == -1) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            binding.toolbar.setBackgroundColor(toolbarColor);
        }

        // Text mode
        int textMode = tc.d;
        // Text mode 2 gives a black title and back icon, and mode 1 gives white; any other value
        // leaves their current colours.
        if (textMode == 2) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (textMode == 1) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            binding.ivTBack.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // Status bar
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        ef2.c(this);
        // ThemeRegistry.e derives the status bar colour from the raw palette value and palette
        // field b, not from the fallback colour chosen above.
        window.setStatusBarColor(ThemeRegistry.e(this, toolbarColor, tc.b, false));
        View decor = window.getDecorView();
        // The palette is read again instead of reusing textMode. Mode 2 sets one visibility flag,
        // and every other mode clears all of them with 0.
        if (ThemeRegistry.g().d == 2) {
            decor.setSystemUiVisibility(8192);
        } else {
            decor.setSystemUiVisibility(0);
        }
    }

    private void setToolbarTitle(int titleResId) {
        // Clearing the default title leaves the text to be shown only through tvToolbarTitle.
        setTitle(null);
        getBinding().tvToolbarTitle.setText(titleResId);
    }

    private void setupSwipeBack() {
        SlidrConfig.Builder config = new SlidrConfig.Builder();
        config.primaryColor(-1);
        config.secondaryColor(-1);
        config.sensitivity(1.0f);
        config.velocityThreshold(5.0f);
        config.position(SlidrPosition.LEFT);
        // Later builder calls replace the values set above, so the config ends as a right-edge
        // swipe with sensitivity 0.2, velocity threshold 2400 and theme-derived colours.
        config.primaryColor(ThemeRegistry.g().a);
        config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        config.position(SlidrPosition.RIGHT);
        config.sensitivity(0.2f);
        config.velocityThreshold(2400.0f);
        Slidr.attach(this, config.build());
    }

    /**
     * Public entry that reapplies the palette to the toolbar and status bar; onCreate calls it
     * after initToolbar.
     */
    public final void setTheme() {
        setToolbarColor();
    }
}
