/*
 * Handles the alarm broadcast for a scheduled SMS. readIntents copies the extras into
 * scheduleEntity and the analytics event, and rejects incomplete ones. send rewrites the stored
 * message's body and date through its content uri, then starts SendSmsService with the same data.
 * If either step fails, markMessageFailed updates the row's status. Once the extras are accepted,
 * the schedule entry is deleted from SmsDatabaseHelper whether or not sending worked. All helpers
 * use the context field set in onReceive, so it (or setContext) must come first.
 */
package ir.welratix.hodhod.receivers;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
import ir.welratix.hodhod.services.SendSmsService;
import kotlin.text.StringsKt;
import ir.tapsell.plus.fk2;
import androidx.core.content.ContextCompat;
import ir.tapsell.plus.ScheduledSms;
import ir.tapsell.plus.re4;
import ir.tapsell.plus.ParcelableMarshaller;
import ir.tapsell.plus.SmsDatabaseHelper;

public final class SmsScheduleReceiver extends BroadcastReceiver {
    /**
     * readIntents fills these fields: a is the schedule id, b the thread id, c the SMS id, d the
     * SIM id, e the message uri, g the number and i the text.
     */
    private ScheduledSms scheduleEntity = new ScheduledSms();
    private SentSmsAnalyticEvent sentSmsAnalyticEvent = new SentSmsAnalyticEvent();

    private Context context;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        this.context = context;
        // Rejected extras return before any send or delete, so the schedule entry stays in the
        // database.
        if (!readIntents(intent)) return;
        if (!send()) {
            markMessageFailed();
        }
        // Deletion runs after both success and failure, so a failed send is not retried from this
        // entry.
        deleteFromDB();
    }

    public final void deleteFromDB() {
        // SmsDatabaseHelper.W gets the stored context, and R receives schedule id a.
        SmsDatabaseHelper dbOpenHelper = SmsDatabaseHelper.W(context);
        if (dbOpenHelper != null) {
            dbOpenHelper.R(scheduleEntity.a);
        }
    }

    private void markMessageFailed() {
        if (context != null) {
            final ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                if (scheduleEntity.e != null) {
                    Uri uri = Uri.parse(scheduleEntity.e);
                    if (uri != null) {

                        ContentValues contentValues = new ContentValues();
                        // The new status value comes from fk2.i(2). re4.q gets the thread and SMS
                        // ids only when at least one row was updated.
                        contentValues.put("status", fk2.i(2));

                        int success = cr.update(uri, contentValues, null, null);

                        if (success > 0) {
                            re4.q(scheduleEntity.b, scheduleEntity.c);
                        }
                    }
                }
            }
        }
    }

    public final boolean send() {

        // If no row matched the uri, the service is not started and send returns false.
        if (!updateMessageBody(scheduleEntity.c, scheduleEntity.b, scheduleEntity.i)) {
            return false;
        }

        final Intent service = new Intent(context, SendSmsService.class);
        // After readIntents accepts the extras, e is non-blank, so the null branch applies only
        // when send is called on its own.
        Uri uri1 = (scheduleEntity.e == null) ? null : Uri.parse(scheduleEntity.e);

        service.putExtra("uri", uri1);
        service.putExtra("intent_number", scheduleEntity.g);
        service.putExtra("message", scheduleEntity.i);
        // send_try_time starts at 1 for this first attempt.
        service.putExtra("send_try_time", 1);
        service.putExtra("intent_threadID", scheduleEntity.b);
        service.putExtra("sim_id", scheduleEntity.d);
        // The event is replaced by whatever ParcelableMarshaller.m returns in readIntents. The
        // null check guards only the scheduled flag, and the event is marshalled either way.
        if (sentSmsAnalyticEvent != null) {
            sentSmsAnalyticEvent.isMessageScheduled = true;
        }
        service.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(sentSmsAnalyticEvent));

        // start service
        try {
            // API 26 and up restrict starting services from the background, so that path goes
            // through startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // With a null context no service starts, yet send still returns true.
                if (context != null) {


                    ContextCompat.startForegroundService(context, service);

                }
            } else {
                if (context != null)
                    context.startService(service);

            }
        } catch (Exception ex) {
            // Any exception while starting the service returns false, which makes onReceive mark
            // the message failed.
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    public final boolean readIntents(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return false;
        } else {
            // Bundle getters return 0 for missing keys, so absent ids read as 0 and still pass the
            // non-negative check below.
            scheduleEntity.a = bundle.getInt("intent_id");
            scheduleEntity.c = bundle.getLong("intent_sms_id");
            scheduleEntity.e = bundle.getString("uri");
            scheduleEntity.g = bundle.getString("intent_number");
            scheduleEntity.i = bundle.getString("message");
            scheduleEntity.b = bundle.getLong("intent_threadID");
            scheduleEntity.d = bundle.getInt("sim_id");
            sentSmsAnalyticEvent = (SentSmsAnalyticEvent) ParcelableMarshaller.m(bundle.getByteArray("intent_analytics_sent_sms"), SentSmsAnalyticEvent.CREATOR);

            // Accepted only with non-negative ids and a uri and number that are non-null and pass
            // a not-blank check.
            if (!(scheduleEntity.a < 0 || scheduleEntity.c < 0 || scheduleEntity.e == null || StringsKt.isBlank(scheduleEntity.e) || scheduleEntity.g == null || StringsKt.isBlank(scheduleEntity.g))) {
                return true;
            }
        }

        return false;
    }

    /**
     * The row to update is found by the uri in scheduleEntity.e, not by the id parameters. id and
     * thread_id go only to re4.r after a successful update.
     */
    public final boolean updateMessageBody(long id, long thread_id, String message) {
        ContentValues values = new ContentValues();
        values.put("body", message);
        // The date is reset to the sending time, replacing the time the message was scheduled.
        values.put("date", System.currentTimeMillis());
        int count = 0;
        if (context != null) {
            final ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                // Uri.EMPTY stands in when the stored uri string is null.
                Uri uri = (scheduleEntity.e == null || Uri.parse(scheduleEntity.e) == null) ? Uri.EMPTY : Uri.parse(scheduleEntity.e);
                count = cr.update(uri, values, null, null);
            }
        }

        // A count of 0, including the null-context or null-resolver path, means failure.
        if (count > 0) {
            re4.r(thread_id, id);
        }

        return (count > 0);
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final ScheduledSms getScheduleEntity() {
        return scheduleEntity;
    }

    public final void setScheduleEntity(ScheduledSms scheduleEntity) {
        this.scheduleEntity = scheduleEntity;
    }

    public final SentSmsAnalyticEvent getSentSmsAnalyticEvent() {
        return sentSmsAnalyticEvent;
    }

    public final void setSentSmsAnalyticEvent(SentSmsAnalyticEvent sentSmsAnalyticEvent) {
        this.sentSmsAnalyticEvent = sentSmsAnalyticEvent;
    }

}
