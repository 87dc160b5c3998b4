package ir.welratix.hodhod.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;

import host.provider.HostProviders;
import ir.tapsell.plus.ScheduledSms;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.welratix.hodhod.receivers.SmsScheduleReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Job 7 after a reboot: the stored schedules are re-armed, sent now, or failed, by their time. */
@RunWith(RobolectricTestRunner.class)
public class ResetSchedulesTest {
    private Application app;

    private Uri schedule(String body, long at) {
        ContentValues values = new ContentValues();
        values.put("address", "+989121234567");
        values.put("body", body);
        Uri uri = app.getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, values);
        ScheduledSms row = new ScheduledSms();
        row.g = "+989121234567";
        row.i = body;
        row.h = at;
        row.e = uri.toString();
        row.c = ContentUris.parseId(uri);
        SmsDatabaseHelper.W(app).y(row);
        return uri;
    }

    /** The next service started of that class (the boot also starts other components). */
    private Intent started(Class<?> service) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null && !next.getComponent().getClassName().equals(service.getName())) {
        }
        return next;
    }

    @Test
    public void onBootALaterScheduleGetsAnAlarmANearOneIsSentAndAMissedOneFails() throws Exception {
        HostProviders.install(null);
        app = RuntimeEnvironment.getApplication();
        // This job's alarms alone: those that the start sets (the stats alarm) are cancelled.
        AlarmManager startAlarms = app.getSystemService(AlarmManager.class);
        shadowOf(startAlarms).getScheduledAlarms().forEach(alarm -> startAlarms.cancel(alarm.operation));
        long now = System.currentTimeMillis();
        schedule("tomorrow", now + 86_400_000L);
        schedule("in half a minute", now + 30_000L);
        Uri missed = schedule("yesterday", now - 86_400_000L);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(ResetSchedulesService.class, started(ResetSchedulesService.class)).create().startCommand(0, 1);

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(now + 86_400_000L, alarms.get(0).triggerAtTime);
        assertEquals(SmsScheduleReceiver.class.getName(), shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
        assertEquals("in half a minute", started(SendSmsService.class).getStringExtra("message"));
        try (Cursor row = app.getContentResolver().query(missed, null, null, null, null)) {
            row.moveToFirst();
            assertEquals(Telephony.Sms.STATUS_FAILED, row.getInt(row.getColumnIndexOrThrow("status")));
        }
        assertEquals(1, SmsDatabaseHelper.W(app).getAll().size());
    }
}
