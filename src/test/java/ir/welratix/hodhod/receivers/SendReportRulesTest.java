package ir.welratix.hodhod.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import host.provider.HostProviders;
import ir.welratix.hodhod.services.SendSmsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The sent report that the radio gives back for a message, through the receiver the app registers. */
@RunWith(RobolectricTestRunner.class)
public class SendReportRulesTest {
    private Application app;
    private Uri message;

    @Before
    public void setUp() throws Exception {
        HostProviders.install(null);
        app = RuntimeEnvironment.getApplication();
        // This job's alarms alone: those that the start sets (the stats alarm) are cancelled.
        AlarmManager startAlarms = app.getSystemService(AlarmManager.class);
        shadowOf(startAlarms).getScheduledAlarms().forEach(alarm -> startAlarms.cancel(alarm.operation));
        ContentValues values = new ContentValues();
        values.put("address", "+989121234567");
        values.put("body", "Are you there?");
        message = app.getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, values);
    }

    private void report(int resultCode, int tryNumber) throws InterruptedException {
        Intent sent = new Intent("SMS_SENT").putExtra("intent_sent_id", message.toString())
                .putExtra("intent_number", "+989121234567").putExtra("message", "Are you there?")
                .putExtra("send_try_time", tryNumber);
        app.sendOrderedBroadcast(sent, null, null, null, resultCode, null, null);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private int status() {
        try (Cursor row = app.getContentResolver().query(message, null, null, null, null)) {
            row.moveToFirst();
            return row.getInt(row.getColumnIndexOrThrow("status"));
        }
    }

    @Test
    public void withNoRadioTheMessageIsRetriedLaterAndFailsAfterTheFourthTry() throws Exception {
        report(SmsManager.RESULT_ERROR_RADIO_OFF, 1);
        assertEquals(Telephony.Sms.STATUS_PENDING, status());
        ShadowAlarmManager.ScheduledAlarm retry = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        long wait = retry.triggerAtTime - System.currentTimeMillis();
        assertTrue(wait > 9000 && wait <= 10000);
        retry.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent resend = shadowOf(app).getNextStartedService();
        assertEquals(SendSmsService.class.getName(), resend.getComponent().getClassName());
        assertEquals(2, resend.getIntExtra("send_try_time", 0));

        report(SmsManager.RESULT_ERROR_NO_SERVICE, 5);
        assertEquals(Telephony.Sms.STATUS_FAILED, status());
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void aGenericFailureMarksTheMessageFailedAtOnce() throws Exception {
        report(SmsManager.RESULT_ERROR_GENERIC_FAILURE, 1);
        assertEquals(Telephony.Sms.STATUS_FAILED, status());
        assertEquals(0, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }
}
