package ir.tapsell.plus;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Removes one of the app's local notifications.
 */
public final class vg1 {
    public static void a(Context context, int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
    }
}
