/*
 * Sets up an hourly repeating wake-up alarm that broadcasts back to this receiver, where a partial
 * wake lock is acquired and released. SetAlarm cancels any earlier alarm first, so calling it
 * again resets the schedule instead of adding a second alarm.
 */
package ir.welratix.hodhod.network.chat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class ContactsAlarm extends BroadcastReceiver {
  public static PowerManager.WakeLock wakeLock;
    public static final String TAG = "ContactsAlarm";

    public ContactsAlarm() {
    }

  @SuppressWarnings("deprecation")
    public static void SetAlarm(Context context)
        {
            cancelAlarm(context);
            AlarmManager am =( AlarmManager ) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, ContactsAlarm.class);
            // cancelAlarm builds the same component intent with request code 0, so its
            // PendingIntent matches this one. The interval is 1000 * 60 * 60 = 3,600,000 ms, one
            // hour, and the first trigger is now.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
            // Millisec * Second * Minute
          am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60 * 60, pi);
        }

        public static void cancelAlarm(Context context)
        {
            Intent intent = new Intent(context, ContactsAlarm.class);
            PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Each alarm overwrites the static field with a freshly created lock.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ContactsAlarm.wakeLock");
            wakeLock.acquire();
            wakeLock.release();
        }
}
