package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

/**
 * Gate of the local reminder notifications (set-as-default, blocker, spam scan).
 */
public final class ReminderNotificationGate {
    private static Context context;

    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** True when notifications are on and no reminder was posted within the last day. */
    public static boolean b() {
        if (context == null || !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        SharedPreferences prefs = gd6.j;
        long last = prefs != null ? prefs.getLong("last_local_notification_called", 0L) : 0L;
        return last + 86400000L < System.currentTimeMillis();
    }
}
