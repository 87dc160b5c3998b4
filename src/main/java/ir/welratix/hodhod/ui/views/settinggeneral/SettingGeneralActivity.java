/*
 * Settings screen for sending and display options: delay before sending, delay length, contact
 * name in place of number, delivery and sent reports with their types, date type, and an
 * auto-start prompt. onCreate sets the layout, calls c.g with the application context, looks up
 * the views, then sets each view from what c.b or c.c returns for a string key. Only after that
 * does it attach subscriptions that pass new choices to c.k or c.j under the same keys and update
 * labels and visibility. The toolbar, status bar and swipe-back are coloured from
 * ir.welratix.hodhod.f.h.a.o(). Every subscription is handed to disposable, on which d is called
 * in onDestroy, and the presenter is bound between onResume and onPause.
 */
package ir.welratix.hodhod.ui.views.settinggeneral;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.danh32.fontify.RadioButton;
import com.r0adkll.slidr.b.d_2;

import dagger.android.support.DaggerAppCompatActivity;

import ir.welratix.hodhod.App;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.AppSettingPreferences;
import ir.welratix.hodhod.n.e.c;
import ir.welratix.hodhod.o.c.f_2;
import ir.welratix.hodhod.p.l0;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.TextView;

public class SettingGeneralActivity extends DaggerAppCompatActivity implements u {

    /**
     * Each subscription made in initListeners is passed to this object's b, and onDestroy calls
     * its d once before super.onDestroy().
     */
    private l.c.w.a disposable = new l.c.w.a();
    private RelativeLayout rlEnableDelaySendMessage;
    private SwitchCompat scEnableDelaySendMessage, enableContactNameLinkSwitchCompat;
    private RelativeLayout rlDelaySendMessageTime, enableContactNameLinkRelativeLayout;
    private TextView tvDelaySendMessageTime, enableContactNameLinkTextView;
    private RelativeLayout rlDeliveryTypeMessage;
    private RadioButton rbDeliveryTypeMessage;
    private RelativeLayout rlDeliveryTypeNotification;
    private RadioButton rbDeliveryTypeNotification;
    private RelativeLayout rlSendReportViaSound;
    private RadioButton rbSendReportViaSound;
    private RelativeLayout rlSendReportViaMessage;
    private RadioButton rbSendReportViaMessage;
    private SwitchCompat scDateType, scDeliveryReport, scSentReport;
    private TextView tvDateType;
    private Toolbar tToolbar;
    private RelativeLayout rlTBack;
    private ImageView ivTBack;
    private TextView tvTTitle;
    private LinearLayout llSettingDateType, autoStartContainerLinearLayout, llDeliveryReportType, llSentReportType;
    private Button btnEnableAutoStarter;
    /**
     * Not assigned anywhere in this class; onResume and onPause call it, so it must be set before
     * the activity resumes.
     */
    t_2 presenter;

    /**
     * Sets widget state from stored keys and must run after findViews, because every field is
     * still null until then.
     */
    private void fillViews() {
        if (c.b("key_delay_send", true)) {
            scEnableDelaySendMessage.setChecked(true);
        } else {
            scEnableDelaySendMessage.setChecked(false);
        }

        if (c.b("key_show_contact_name_instead_number", true)) {
            enableContactNameLinkSwitchCompat.setChecked(true);
        } else {
            enableContactNameLinkSwitchCompat.setChecked(false);
        }

        // c.c is called again for each comparison, always with 3000 as the second argument. If it
        // returns 2000, the second branch formats the string with argument 2. Any value other than
        // the five multiples of 1000 leaves the label as the layout set it. The dismiss listener
        // in initListeners repeats this mapping, so both places must change together.
        if (c.c("key_delay_send_time", 3000) == 1000) {
            tvDelaySendMessageTime.setText(getString(2131887117, 1));
        } else if (c.c("key_delay_send_time", 3000) == 2000) {
            tvDelaySendMessageTime.setText(getString(2131887117, 2));
        } else if (c.c("key_delay_send_time", 3000) == 3000) {
            tvDelaySendMessageTime.setText(getString(2131887117, 3));
        } else if (c.c("key_delay_send_time", 3000) == 4000) {
            tvDelaySendMessageTime.setText(getString(2131887117, 4));
        } else if (c.c("key_delay_send_time", 3000) == 5000) {
            tvDelaySendMessageTime.setText(getString(2131887117, 5));
        }

        // 1 selects the message radio and 2 the notification radio. Any other number leaves both
        // radios as laid out, so they are never both forced off here.
        if (c.c("delivery_report_type", 1) == 1) {
            rbDeliveryTypeMessage.setChecked(true);
            rbDeliveryTypeNotification.setChecked(false);
        } else if (c.c("delivery_report_type", 1) == 2) {
            rbDeliveryTypeMessage.setChecked(false);
            rbDeliveryTypeNotification.setChecked(true);
        }

        if (c.c("sent_report_type", 1) == 1) {
            rbSendReportViaSound.setChecked(true);
            rbSendReportViaMessage.setChecked(false);
        } else if (c.c("sent_report_type", 1) == 2) {
            rbSendReportViaSound.setChecked(false);
            rbSendReportViaMessage.setChecked(true);
        }

        // Checked means 2 (the default) and unchecked means 1. Each branch also sets the matching
        // label resource, the same pair used by the scDateType subscription.
        if (c.c("date_type", 2) == 2) {
            scDateType.setChecked(true);
            tvDateType.setText(2131886683);
        } else if (c.c("date_type", 2) == 1) {
            scDateType.setChecked(false);
            tvDateType.setText(2131886566);
        }

        // delivery_state is stored as an int, 1 meaning on and 2 off, while sent_state below uses
        // a boolean. The report-type group is shown only when the state is on.
        if (c.c("delivery_state", 1) == 1) {
            scDeliveryReport.setChecked(true);
            llDeliveryReportType.setVisibility(View.VISIBLE);
        } else if (c.c("delivery_state", 1) == 2) {
            scDeliveryReport.setChecked(false);
            llDeliveryReportType.setVisibility(View.GONE);
        }

        if (c.b("sent_state", true)) {
            scSentReport.setChecked(true);
            llSentReportType.setVisibility(View.VISIBLE);
        } else {
            scSentReport.setChecked(false);
            llSentReportType.setVisibility(View.GONE);
        }

        // The auto-start row is shown only when the autostarter call returns true for the
        // application context.
        if (com.judemanutd.autostarter.a.l().m(getApplicationContext())) {
            autoStartContainerLinearLayout.setVisibility(View.VISIBLE);
        } else {
            autoStartContainerLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The two a_s_g_custom_keyboard ids are stored in the contact-name-link fields, and their row
     * acts as the tap target for enableContactNameLinkSwitchCompat.
     */
    private void findViews() {
        tToolbar = findViewById(R.id.tToolbar);
        scDateType = findViewById(R.id.scDateType);
        scDeliveryReport = findViewById(R.id.scDeliveryReport);
        scSentReport = findViewById(R.id.scSentReport);
        tvDateType = findViewById(R.id.tvDateType);
        rlEnableDelaySendMessage = findViewById(R.id.rlEnableDelaySendMessage);
        scEnableDelaySendMessage = findViewById(R.id.scEnableDelaySendMessage);
        rlDelaySendMessageTime = findViewById(R.id.rlDelaySendMessageTime);
        tvDelaySendMessageTime = findViewById(R.id.tvDelaySendMessageTime);
        rlDeliveryTypeMessage = findViewById(R.id.rlDeliveryTypeMessage);
        rbDeliveryTypeMessage = findViewById(R.id.rbDeliveryTypeMessage);
        rlDeliveryTypeNotification = findViewById(R.id.rlDeliveryTypeNotification);
        rbDeliveryTypeNotification = findViewById(R.id.rbDeliveryTypeNotification);
        rlSendReportViaSound = findViewById(R.id.rlSendReportViaSound);
        rbSendReportViaSound = findViewById(R.id.rbSendReportViaSound);
        rlSendReportViaMessage = findViewById(R.id.rlSendReportViaMessage);
        rbSendReportViaMessage = findViewById(R.id.rbSendReportViaMessage);
        llDeliveryReportType = findViewById(R.id.llDeliveryReportType);
        llSentReportType = findViewById(R.id.llSentReportType);
        rlTBack = findViewById(R.id.rlTBack);
        ivTBack = findViewById(R.id.ivTBack);
        tvTTitle = findViewById(R.id.tvTTitle);
        llSettingDateType = findViewById(R.id.llSettingDateType);
        autoStartContainerLinearLayout = findViewById(R.id.a_d_a_auto_start_container_linear_layout);
        btnEnableAutoStarter = findViewById(R.id.btnEnableAutoStarter);
        enableContactNameLinkSwitchCompat = findViewById(R.id.a_s_g_enable_contact_link_switch_compat);
        enableContactNameLinkRelativeLayout = findViewById(R.id.a_s_g_custom_keyboard_relative_layout);
        enableContactNameLinkTextView = findViewById(R.id.a_s_g_custom_keyboard_text_view);
    }

    /**
     * Runs after fillViews, so the setChecked calls made while filling happen before any of these
     * subscriptions exist.
     */
    private void initListeners() {
        disposable.b(g.c.a.d.a.a(rlTBack).C(o -> onBackPressed()));

        // Each radio row sets both radios itself, so exactly one of the pair is checked after a
        // tap. It then passes the matching number to c.k and shows a long toast.
        disposable.b(g.c.a.d.a.a(rlDeliveryTypeMessage).C(o -> {
            rbDeliveryTypeMessage.setChecked(true);
            rbDeliveryTypeNotification.setChecked(false);
            c.k("delivery_report_type", 1);
            Toast.makeText(this.getApplicationContext(), 2131886366, Toast.LENGTH_LONG).show();
        }));

        disposable.b(g.c.a.d.a.a(rlDeliveryTypeNotification).C(o -> {
            rbDeliveryTypeMessage.setChecked(false);
            rbDeliveryTypeNotification.setChecked(true);
            c.k("delivery_report_type", 2);
            Toast.makeText(this.getApplicationContext(), 2131886365, Toast.LENGTH_LONG).show();
        }));

        disposable.b(g.c.a.d.a.a(rlSendReportViaSound).C(o -> {
            rbSendReportViaSound.setChecked(true);
            rbSendReportViaMessage.setChecked(false);
            c.k("sent_report_type", 1);
            Toast.makeText(this.getApplicationContext(), 2131886367, Toast.LENGTH_LONG).show();
        }));

        disposable.b(g.c.a.d.a.a(rlSendReportViaMessage).C(o -> {
            rbSendReportViaSound.setChecked(false);
            rbSendReportViaMessage.setChecked(true);
            c.k("sent_report_type", 2);
            Toast.makeText(this.getApplicationContext(), 2131886530, Toast.LENGTH_LONG).show();
        }));

        // For the checked-state subscriptions, the value emitted after O() is passed straight to
        // c.j under the same key that fillViews used.
        disposable.b(g.c.a.e.c.a(scEnableDelaySendMessage).O().C(isChecked -> {
            c.j("key_delay_send", isChecked);
        }));

        disposable.b(g.c.a.e.c.a(enableContactNameLinkSwitchCompat).O().C(isChecked -> {
            c.j("key_show_contact_name_instead_number", isChecked);
        }));

        // This click only flips the switch and makes no c call of its own. Any stored change
        // depends on the switch's subscription above.
        disposable.b(g.c.a.d.a.a(rlEnableDelaySendMessage).C(o -> {
            if (!scEnableDelaySendMessage.isChecked()) {
                scEnableDelaySendMessage.setChecked(true);
            } else {
                scEnableDelaySendMessage.setChecked(false);
            }
        }));

        disposable.b(g.c.a.d.a.a(enableContactNameLinkRelativeLayout).C(o -> {
            if (!enableContactNameLinkSwitchCompat.isChecked()) {
                enableContactNameLinkSwitchCompat.setChecked(true);
            } else {
                enableContactNameLinkSwitchCompat.setChecked(false);
            }
        }));

        // A new f_2 is created on every tap. When it is dismissed, the label is rebuilt from the
        // key, so the text reflects whatever value is current at that moment.
        disposable.b(g.c.a.d.a.a(rlDelaySendMessageTime).C(o -> {
            final f_2 dialog = new f_2(SettingGeneralActivity.this);
            dialog.show();
            dialog.setOnDismissListener(dialogInterface -> {
                if (c.c("key_delay_send_time", 3000) == 1000) {
                    tvDelaySendMessageTime.setText(getString(2131887117, 1));
                } else if (c.c("key_delay_send_time", 3000) == 2000) {
                    tvDelaySendMessageTime.setText(getString(2131887117, 2));
                } else if (c.c("key_delay_send_time", 3000) == 3000) {
                    tvDelaySendMessageTime.setText(getString(2131887117, 3));
                } else if (c.c("key_delay_send_time", 3000) == 4000) {
                    tvDelaySendMessageTime.setText(getString(2131887117, 4));
                } else if (c.c("key_delay_send_time", 3000) == 5000) {
                    tvDelaySendMessageTime.setText(getString(2131887117, 5));
                }
            });
        }));

        // Writes 2 when checked and 1 when unchecked, the same encoding fillViews expects, and
        // swaps the label at the same time.
        disposable.b(g.c.a.e.c.a(scDateType)
                .O()
                .C(isChecked -> {
                    if (isChecked) {
                        c.k("date_type", 2);
                        tvDateType.setText(2131886683);
                    } else {
                        c.k("date_type", 1);
                        tvDateType.setText(2131886566);
                    }
                }));

        // On/off is written as 1/2 rather than a boolean. The sub-options group is hidden with
        // GONE, so it also frees its layout space.
        disposable.b(g.c.a.e.c.a(scDeliveryReport)
                .O()
                .C(isChecked -> {
                    if (isChecked) {
                        c.k("delivery_state", 1);
                        llDeliveryReportType.setVisibility(View.VISIBLE);
                    } else {
                        c.k("delivery_state", 2);
                        llDeliveryReportType.setVisibility(View.GONE);
                    }
                }));

        disposable.b(g.c.a.e.c.a(scSentReport)
                .O()
                .C(isChecked -> {
                    if (isChecked) {
                        c.j("sent_state", true);
                        llSentReportType.setVisibility(View.VISIBLE);
                    } else {
                        c.j("sent_state", false);
                        llSentReportType.setVisibility(View.GONE);
                    }
                }));

        disposable.b(g.c.a.d.a.a(btnEnableAutoStarter).C((Object o) -> {
            showAutoStartDialog();
        }));

        // Tapping the date-type row toggles the switch, which then goes through the scDateType
        // subscription above.
        disposable.b(g.c.a.d.a.a(llSettingDateType).C(o -> scDateType.setChecked(!scDateType.isChecked())));
    }

    /**
     * setSupportActionBar must come first; setToolbarTitle then clears the default title and
     * writes into tvTTitle.
     */
    private void initToolbar() {
        setSupportActionBar(tToolbar);
        setToolbarTitle(2131887038);
    }

    /**
     * A c() value of -1 falls back to a colour resource; any other value is used directly as the
     * background colour. For e(), 2 and 1 choose between two colour resources for the title and
     * back icon, and any other value leaves them unchanged.
     */
    private void setToolbarColor() {
        final ir.welratix.hodhod.f.h.c.b colorConfig = ir.welratix.hodhod.f.h.a.o();

        if (colorConfig.c() == -1) {
            tToolbar.setBackgroundColor(androidx.core.content.a.d(this, 2131100214));
        } else {
            tToolbar.setBackgroundColor(colorConfig.c());
        }

        if (colorConfig.e() == 2) {
            tvTTitle.setTextColor(androidx.core.content.a.d(this, 2131099868));
            ivTBack.setColorFilter(androidx.core.content.a.d(this, 2131099868));
        } else if (colorConfig.e() == 1) {
            tvTTitle.setTextColor(androidx.core.content.a.d(this, 2131100106));
            ivTBack.setColorFilter(androidx.core.content.a.d(this, 2131100106));
        }

        // Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing FLAG_TRANSLUCENT_STATUS are needed
        // for setStatusBarColor to take effect. The colour comes from k applied to c(), g() and
        // this activity.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            l0.f(this);
            window.setStatusBarColor(ir.welratix.hodhod.f.h.a.k(colorConfig.c(), colorConfig.g(), this));
        }

        // With e() equal to 2, a light status bar is requested so its icons are drawn dark.
        // Otherwise the flags are reset to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            if (ir.welratix.hodhod.f.h.a.o().e() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    private void setToolbarTitle(int title) {
        // Clearing the activity title keeps the action bar's own title empty, so only the custom
        // tvTTitle shows text.
        setTitle(null);
        tvTTitle.setText(title);
    }

    /**
     * The swipe-back colours use the same o().c() value and the same k(c(), g(), this) result as
     * setToolbarColor, so the status bar stays consistent while sliding. The built config is
     * attached to this activity.
     */
    private void setupSwipeBack() {
        com.r0adkll.slidr.b.a.b config = new com.r0adkll.slidr.b.a.b();
        config.e(ir.welratix.hodhod.f.h.a.o().c());
        config.i(ir.welratix.hodhod.f.h.a.k(ir.welratix.hodhod.f.h.a.o().c(),
                ir.welratix.hodhod.f.h.a.o().g(), this));
        config.d(d_2.RIGHT);
        config.j(0.2f);
        config.f(Color.BLACK);
        config.h(0.8f);
        config.g(0f);
        config.k(2400f);
        config.b(0.25f);
        com.r0adkll.slidr.Slidr.attach(this, config.a());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the given enter and exit animation resources replace the default
        // transition for this finish.
        overridePendingTransition(2130772025, 2130772022);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, and the calls that follow depend on this order:
        // views, values, listeners, toolbar, colours, swipe-back.
        setContentView(2131558463);
        c.g(this.getApplicationContext());
        findViews();
        fillViews();
        initListeners();
        initToolbar();
        setTheme();
        setupSwipeBack();
    }

    @Override
    protected void onDestroy() {
        disposable.d();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Paired with onResume: b receives this activity as its u when visible, and c is called
        // before the activity pauses.
        presenter.c();
        super.onPause();
    }

    @Override
    protected void onResume( ) {
        super.onResume();
        presenter.b(this);
    }

    /**
     * Public entry that reapplies toolbar and status-bar colours; onCreate calls it after
     * initToolbar.
     */
    public void setTheme() {
        setToolbarColor();
    }

    private void showAutoStartDialog() {
        // Inflated with a null root. The no-thanks row in this layout is hidden, leaving the
        // dialog's two buttons as the only choices.
        View view = getLayoutInflater().inflate(2131558524, null, false);
        AppCompatCheckBox appCompatCheckBox = view.findViewById(R.id.d_a_a_s_p_check_box);
        RelativeLayout noThanksRelativeLayout = view.findViewById(R.id.d_a_a_s_p_no_thanks_relative_layout);
        noThanksRelativeLayout.setVisibility(View.GONE);

        androidx.appcompat.app.b.a builder = new androidx.appcompat.app.b.a(this);
        builder.o(view);
        // The positive button hands this activity to the autostarter call; the negative button
        // only dismisses the dialog.
        builder.k(2131886141, (dialog, which) -> {
            com.judemanutd.autostarter.a.l().k(this);
        });
        builder.h(2131886483, (dialog, which) -> {
            dialog.dismiss();
        });

        final androidx.appcompat.app.b dialog = builder.a();
        dialog.show();

        // The current time in milliseconds is passed to AppSettingPreferences.s.D each time the
        // dialog opens, before either button is pressed.
        AppSettingPreferences.s.D(System.currentTimeMillis());

        // Applied after dialog.show(). The typeface goes to both positive and negative keys, and
        // the text colour only to the negative one.
        dialog.e(DialogInterface.BUTTON_POSITIVE).setTypeface(App.d_2.a);
        dialog.e(DialogInterface.BUTTON_NEGATIVE).setTypeface(App.d_2.a);
        dialog.e(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.a.d(getApplicationContext(), 2131099974));
    }
}
