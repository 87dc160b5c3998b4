package ir.tapsell.plus;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification-channel calls of API 26 that ko6 makes: "Messages" alerts as a heads-up,
 * "Messages With Popup" at the default level, since the app's own popup shows those.
 */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    /** Runs before a channel is made; the channel classes need nothing set up. */
    public static void prepare() {
    }

    public static NotificationChannel createChannelWithImportance(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createPopupChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** Message channels show the unread count as a launcher badge. */
    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }
}
