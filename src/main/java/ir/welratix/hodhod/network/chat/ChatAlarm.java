/*
 * Schedules a repeating wake-up alarm every 15 seconds whose broadcasts come back to this
 * receiver, which creates, acquires and releases a partial wake lock on each one.
 */
package ir.welratix.hodhod.network.chat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class ChatAlarm extends BroadcastReceiver {

  public static PowerManager.WakeLock wakeLock;
  public static final String TAG = "ChatAlarm";
  public ChatAlarm() {
  }

  @SuppressWarnings("deprecation")
  public static void SetAlarm(Context context)
  {
    // Cancelling first means a repeated call replaces the schedule instead of stacking a second
    // alarm.
    cancelAlarm(context);
    AlarmManager am =( AlarmManager ) context.getSystemService(Context.ALARM_SERVICE);
    Intent i = new Intent(context, ChatAlarm.class);
    // cancelAlarm builds an equal intent with request code 0, so AlarmManager matches this
    // PendingIntent and can cancel it. The interval is 1000 * 15 = 15,000 ms, and the first
    // trigger is the current time.
    PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
    // Millisec * Second
    am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 15 , pi);
  }
  
  public static void cancelAlarm(Context context)
  {
    Intent intent = new Intent(context, ChatAlarm.class);
    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(sender);
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    // A new lock is made on every alarm and stored in the static field, replacing the previous
    // one.
    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ChatAlarm.wakeLock");
    wakeLock.acquire();
    wakeLock.release();
  }
}
