/*
 * Runs ProfilePicHandler.refreshPics once a minute from a repeating wake-up alarm, holding a
 * partial wake lock around the call. SetAlarm cancels the previous alarm before scheduling, and
 * cancelAlarm matches it by rebuilding the same intent and request code.
 */
package ir.welratix.hodhod.network.profilepic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class ProfilePicAlarm extends BroadcastReceiver {
  public static PowerManager.WakeLock wakeLock;
  public static final String TAG = "ProfilePicAlarm";

  public ProfilePicAlarm() {
  }

  @SuppressWarnings("deprecation")
  public static void SetAlarm(Context context) {
    cancelAlarm(context);
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent i = new Intent(context, ProfilePicAlarm.class);
    // The interval is 1000 * 60 = 60,000 ms, one minute, and the first broadcast is due at once.
    PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
    // Millisec * Second
    am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60, pi);
  }

  public static void cancelAlarm(Context context) {
    Intent intent = new Intent(context, ProfilePicAlarm.class);
    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(sender);
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ProfilePicAlarm.wakeLock");
    wakeLock.acquire();

    // refreshPics runs between acquire and release, so the device stays awake for the synchronous
    // part of the call.
    ProfilePicHandler.refreshPics(context);
    wakeLock.release();
  }
}
