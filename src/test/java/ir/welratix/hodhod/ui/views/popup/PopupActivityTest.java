package ir.welratix.hodhod.ui.views.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.widget.EditText;
import android.widget.TextView;

import host.HostSms;
import host.StartProgram;
import host.provider.HostProviders;

import ir.tapsell.plus.SmsSyncHelper;
import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.services.SendSmsService;
import ir.welratix.hodhod.ui.activities.DummyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {

    @Test
    public void aReceivedSmsPopsUpAndItsQuickReplyIsStoredAndHandedToTheSender() throws Exception {
        HostProviders.install(null);
        // as in a fresh process: no screen of the app on top, no unread counted yet
        HodHodApplication.isInThreadOrConversation = false;
        SmsSyncHelper.lastSmsCount = 0;
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // A phone with one SIM.
        shadowOf(app.getSystemService(SubscriptionManager.class))
                .setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        HostSms.broadcast(app, Telephony.Sms.Intents.SMS_DELIVER_ACTION, "+989121234567", "Are you coming?");
        Intent popup = null;
        for (int i = 0; i < 60 && popup == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            popup = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(popup);
        assertEquals(PopupActivity.class.getName(), popup.getComponent().getClassName());

        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, popup).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Are you coming?", ((TextView) activity.findViewById(R.id.tv_popup_text)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_popup_message)).setText("Yes, on my way");
        activity.findViewById(R.id.iv_send_sms).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.Sent.CONTENT_URI,
                new String[] {"address", "body"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("+989121234567", cursor.getString(0));
            assertEquals("Yes, on my way", cursor.getString(1));
        }
        Intent send = shadowOf(app).getNextStartedService();
        assertEquals(SendSmsService.class.getName(), send.getComponent().getClassName());
        assertEquals("Yes, on my way", send.getStringExtra("message"));

        // The sender hands the reply to the radio, and the radio's reports reach its row.
        Robolectric.buildService(SendSmsService.class, send).create().get().onHandleIntent(send);
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("Yes, on my way", sent.getText());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.sent_report_sound)), new MediaInfo(300, 0));
        sent.getSentIntent().send();
        StartProgram.settle();
        sent.getDeliveryIntent().send();
        StartProgram.settle();
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.Sent.CONTENT_URI,
                new String[] {"status"}, null, null, null)) {
            cursor.moveToFirst();
            assertEquals(Telephony.Sms.STATUS_COMPLETE, cursor.getInt(0));
        }
    }

    @Test
    public void theTrampolineOpensThePopupAndLeavesNoBlankScreenBehind() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DummyActivity.class).putExtra("message", "hi");
        DummyActivity trampoline = Robolectric.buildActivity(DummyActivity.class, open).setup().get();
        assertEquals(PopupActivity.class.getName(), shadowOf(trampoline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(trampoline.isFinishing());
    }
}
