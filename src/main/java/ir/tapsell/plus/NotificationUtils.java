package ir.tapsell.plus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Notification channel ids and cancelling. The message channels get a fresh id each time ko6
 * rebuilds them, so their id is looked up by the channel's name; the other channels have their
 * name as id.
 */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    public static String getChannelId(Context context, String name) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= 26) {
            for (NotificationChannel channel : manager.getNotificationChannels()) {
                if (name.contentEquals(channel.getName())) {
                    return channel.getId();
                }
            }
        }
        return name;
    }

    public static void cancel(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
