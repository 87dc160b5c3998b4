package ir.welratix.hodhod.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Telephony.Sms;

import ir.tapsell.plus.ScheduledSms;
import ir.tapsell.plus.ParcelableMarshaller;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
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
                SmsDatabaseHelper.W(getApplicationContext()).getAll();

        for (int i = 0; i < list.size(); i++) {
            ScheduledSms sms = list.get(i);

            if (sms.h > System.currentTimeMillis()) {
                //set Alarm
                if (sms.h > System.currentTimeMillis() + 60000) {
                    setAlarm(sms);
                } else {
                    //if time is close, send it now instead of setting an alarm
                    sendMessage(sms);
                    //delete from database
                    SmsDatabaseHelper.W(getApplicationContext()).R(sms.a);
                }
            } else {
                //update status of this sms to fail
                FailSendingMessage(sms);
                //delete from database
                SmsDatabaseHelper.W(getApplicationContext()).R(sms.a);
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
        intent.putExtra("intent_id", sms.a);
        intent.putExtra("intent_sms_id", sms.c);
        intent.putExtra("uri", sms.e);
        intent.putExtra("intent_number", sms.g);
        intent.putExtra("message", sms.i);
        intent.putExtra("intent_threadID", sms.b);
        intent.putExtra("sim_id", sms.d);
        SentSmsAnalyticEvent event = new SentSmsAnalyticEvent();
        event.isMessageScheduled = true;
        intent.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(event));

        /** Getting a reference to the System Service ALARM_SERVICE */
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at the wall-clock time in sms.h and wakes the device if it is asleep;
        // the alarm is exact where the system allows it.
        PendingIntent scheduleIntent = PendingIntent.getBroadcast(
                this, (int) sms.c, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, sms.h, scheduleIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, sms.h, scheduleIntent);
        }
    }

    public void sendMessage(ScheduledSms sms) {
        Intent intent = new Intent(getApplicationContext(), SendSmsService.class);
        //save parameter for send sms.
        intent.putExtra("uri", Uri.parse(sms.e));
        intent.putExtra("intent_number", sms.g);
        intent.putExtra("message", sms.i);
        intent.putExtra("intent_threadID", sms.b);
        intent.putExtra("send_try_time", 1);
        intent.putExtra("sim_id", sms.d);
        SentSmsAnalyticEvent event = new SentSmsAnalyticEvent();
        event.isMessageScheduled = true;
        intent.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(event));
        startService(intent);

    }

    /**
     * Marks the row in the system SMS provider whose _id is the scheduled SMS id (sms.c) as failed. Any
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
                    new String[]{String.valueOf(sms.c)});
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
