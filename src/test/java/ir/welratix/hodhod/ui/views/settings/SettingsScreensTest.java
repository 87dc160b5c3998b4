package ir.welratix.hodhod.ui.views.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.r0adkll.slidr.widget.SliderPanel;

import ir.tapsell.plus.Contact;
import ir.tapsell.plus.DualSimHelper;
import ir.tapsell.plus.PopupNotifier;
import ir.tapsell.plus.TimeFormatUtils;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.SimUtils;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.AboutActivity;
import ir.welratix.hodhod.ui.activities.DeveloperPanelActivity;
import ir.welratix.hodhod.ui.activities.FAQActivity;
import ir.welratix.hodhod.ui.views.settings.contactus.ContactUsActivity;
import ir.welratix.hodhod.ui.views.settings.dualsim.DualSimSettingActivity;
import ir.welratix.hodhod.ui.views.settings.general.GeneralSettingActivity;
import ir.welratix.hodhod.ui.views.settings.main.SettingActivity;
import ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity;
import ir.welratix.hodhod.ui.views.settings.reportbugs.ReportBugsActivity;
import ir.welratix.hodhod.ui.views.settings.summarize.SummarizeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachRowOfTheHubOpensItsScreen() {
        Activity hub = start(SettingActivity.class);
        int[] rows = {R.id.rl_notification, R.id.rl_general_setting, R.id.rl_summarize, R.id.rl_dual_sim,
                R.id.rl_report, R.id.rl_contact_us, R.id.rl_faq, R.id.rl_about, R.id.rl_security};
        Class<?>[] screens = {NotificationSettingActivity.class, GeneralSettingActivity.class,
                SummarizeSettingActivity.class, DualSimSettingActivity.class, ReportBugsActivity.class,
                ContactUsActivity.class, FAQActivity.class, AboutActivity.class,
                ir.welratix.hodhod.ui.views.settings.security.SecuritySettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void turningPopupsOffKeepsIncomingMessagesOutOfThePopup() {
        start(NotificationSettingActivity.class).findViewById(R.id.rl_notification_show_popup).performClick();
        PopupNotifier.pendingPopups.clear();
        PopupNotifier.addPopup(1, 1, new Contact(), "hi", 0, 0);
        assertTrue(PopupNotifier.pendingPopups.isEmpty());
    }

    @Test
    public void theNotificationScreenHasOneSwipeBackPanelAfterResuming() {
        ViewGroup decor = (ViewGroup) start(NotificationSettingActivity.class).getWindow().getDecorView();
        assertTrue(decor.getChildAt(0) instanceof SliderPanel);
        assertFalse(((ViewGroup) decor.getChildAt(0)).getChildAt(0) instanceof SliderPanel);
    }

    @Test
    public void theDateTypeSwitchTurnsDatesGregorian() {
        start(GeneralSettingActivity.class).findViewById(R.id.ll_setting_date_type).performClick();
        assertEquals(1, gd6.j.getInt("date_type", 2));
        assertTrue(TimeFormatUtils.formatDate(1700000000000L).matches("2023/11/1[45]"));
    }

    @Test
    public void theChosenSummarizeLevelIsStoredAndShownAgain() {
        start(SummarizeSettingActivity.class).findViewById(R.id.rb_high).performClick();
        assertEquals(3, gd6.j.getInt("summarize_level", 2));
        assertTrue(gd6.j.getBoolean("enable_summarize", false));
        assertTrue(start(SummarizeSettingActivity.class).<android.widget.RadioButton>findViewById(R.id.rb_high).isChecked());
    }

    private static SubscriptionInfo sim(int id, int slot, String carrier) {
        return SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot).setCarrierName(carrier).buildSubscriptionInfo();
    }

    @Test
    public void twoSimsAreShownInSlotOrderAndAManualOneSimCountOverridesThem() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(SubscriptionManager.class))
                .setActiveSubscriptionInfos(sim(8, 1, "MTN Irancell"), sim(5, 0, "IR-MCI"));
        Activity screen = start(DualSimSettingActivity.class);
        assertEquals(app.getString(R.string.msg_second_operator_name_x, "MTN Irancell"),
                ((TextView) screen.findViewById(R.id.tv_dual_sim_second_operator_name)).getText().toString());
        assertEquals(5, SimUtils.d(app, 0));
        assertEquals(8, SimUtils.d(app, 1));
        assertTrue(DualSimHelper.isDualSim());

        screen.findViewById(R.id.rl_dual_sim_manual).performClick();
        screen.findViewById(R.id.rl_dual_sim_manual_one_sim).performClick();
        assertFalse(DualSimHelper.isDualSim());
        assertTrue(DualSimHelper.isSingleSim());
    }

    @Test
    public void aBugReportMailsTheSupportWithTheLastCrashAndNeedsAnAddress() {
        Application app = RuntimeEnvironment.getApplication();
        gd6.o("last_crash_log", "NullPointerException at line 7");
        Activity screen = start(ReportBugsActivity.class);
        ((EditText) screen.findViewById(R.id.et_input_report)).setText("It stops");
        ((EditText) screen.findViewById(R.id.et_input_email)).setText("ali.example.org");
        screen.findViewById(R.id.btn_send_report).performClick();
        assertEquals(app.getString(R.string.msg_invalid_email_telegram_id_format), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.et_input_email)).setText("ali@example.org");
        screen.findViewById(R.id.btn_send_report).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.msg_hodhod_support_email), mail.getData().getSchemeSpecificPart());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("NullPointerException at line 7"));
    }

    @Test
    public void contactUsMailsTheSupport() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = start(ContactUsActivity.class);
        ((EditText) screen.findViewById(R.id.et_input_email)).setText("ali@example.org");
        ((EditText) screen.findViewById(R.id.et_input_report)).setText("Hello, the search is slow");
        screen.findViewById(R.id.btn_send_report).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.msg_hodhod_support_email), mail.getData().getSchemeSpecificPart());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Hello, the search is slow"));
    }

    @Test
    public void sixQuickTapsOnTheLogoOpenTheDeveloperPanel() {
        start(FAQActivity.class);
        Activity about = start(AboutActivity.class);
        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.ic_logo).performClick();
        }
        assertNull(started());
        about.findViewById(R.id.ic_logo).performClick();
        assertEquals(DeveloperPanelActivity.class.getName(), started());
        assertFalse(start(DeveloperPanelActivity.class).isFinishing());
    }

    @Test
    public void theDeveloperPanelTellsHowTheSecondSimWasDetected() {
        String info = ((TextView) start(DeveloperPanelActivity.class).findViewById(R.id.tv_cell_info)).getText().toString();
        assertTrue(info, info.contains("Second SIM active type: Detect by 5.1+ API"));
    }
}
