package ir.welratix.hodhod.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Telephony.Sms;

import com.google.a.a.a.a.a.a_2;

import ir.welratix.hodhod.classes.analytics.model.AnalyticsEvent;
import ir.welratix.hodhod.data.db.model.ScheduledSms;
import ir.welratix.hodhod.data.db.ScheduleDatabase;
import ir.welratix.hodhod.utils.Serializer;
import ir.welratix.hodhod.receivers.SmsScheduleReceiver;

import java.util.ArrayList;

/**
 * Re-arms scheduled SMS on start. Each entry either gets an alarm, is sent now, or is marked
 * failed, and sent or failed entries are deleted from the schedule database.
 */
public class ResetSchedulesService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<ScheduledSms> list =
                ScheduleDatabase.getInstance(getApplicationContext()).getAll();

        for (int i = 0; i < list.size(); i++) {
            ScheduledSms sms = list.get(i);

            if (sms.getTime() > System.currentTimeMillis()) {
                //set Alarm
                if (sms.getTime() > System.currentTimeMillis() + 60000) {
                    setAlarm(sms);
                } else {
                    //if time is close, send it now instead of setting an alarm
                    sendMessage(sms);
                    //delete from database
                    ScheduleDatabase.getInstance(getApplicationContext()).delete(sms.getId());
                }
            } else {
                //update status of this sms to fail
                FailSendingMessage(sms);
                //delete from database
                ScheduleDatabase.getInstance(getApplicationContext()).delete(sms.getId());
                // Removing the entry and stepping i back keeps the next entry from being skipped.
                list.remove(i);
                i--;
            }
        }
        // The work is done in a single pass. START_NOT_STICKY means the system does not restart
        // the service if it is killed.
        stopSelf();
        return Service.START_NOT_STICKY;
    }

    public void setAlarm(ScheduledSms sms) {
        Intent intent = new Intent(getApplicationContext(), SmsScheduleReceiver.class);
        intent.putExtra("intent_id", sms.getId());
        intent.putExtra("uri", sms.getUri());
        intent.putExtra("intent_number", sms.getNumber());
        intent.putExtra("message", sms.getMessage());
        intent.putExtra("intent_threadID", sms.getThreadId());
        intent.putExtra("sim_id", sms.getSimId());
        AnalyticsEvent event = new AnalyticsEvent();
        event.setSent(true);
        intent.putExtra("intent_analytics_sent_sms", Serializer.serialize(event));

        /** Getting a reference to the System Service ALARM_SERVICE */
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at the wall-clock time in getTime and wakes the device if it is asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, sms.getTime(), PendingIntent.getBroadcast(
                this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void sendMessage(ScheduledSms sms) {
        Intent intent = new Intent(getApplicationContext(), SendSmsService.class);
        //save parameter for send sms.
        intent.putExtra("uri", Uri.parse(sms.getUri()));
        intent.putExtra("intent_number", sms.getNumber());
        intent.putExtra("message", sms.getMessage());
        intent.putExtra("intent_threadID", sms.getThreadId());
        intent.putExtra("send_try_time", 1);
        intent.putExtra("sim_id", sms.getSimId());
        AnalyticsEvent event = new AnalyticsEvent();
        event.setSent(true);
        intent.putExtra("intent_analytics_sent_sms", Serializer.serialize(event));
        startService(intent);

    }

    /**
     * Marks the row in the system SMS provider whose _id equals the schedule id as failed. Any
     * exception is caught here so the loop in onStartCommand continues.
     */
    public void FailSendingMessage(ScheduledSms sms) {

        try {
            Uri mUri = Uri.parse("content://sms");
            ContentValues mContentValues = new ContentValues();
            // set status to fail.
            mContentValues.put("status", Sms.STATUS_FAILED);
            //update row.
            getContentResolver().update(mUri, mContentValues, "_id = ? ",
                    new String[]{String.valueOf(sms.getId())});
        } catch (Exception ex) {
            a_2.a(ex);
        }

    }
}
