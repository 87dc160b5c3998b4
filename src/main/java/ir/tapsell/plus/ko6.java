package ir.tapsell.plus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;

/**
 * The notification-channel, size and colour helpers of the app's screens, under the name they
 * call. The readable methods below were merged by R8 into the library class ErrorReporter and
 * stand here now.
 */
public final class ko6 {
    private ko6() {
    }

    /** Creates the channel named name unless it exists; a null pattern keeps the default one. */
    public static void e(Context context, String name, int importance, long[] vibrationPattern) {
        createChannelIfMissing(context, name, importance, vibrationPattern);
    }

    /** Creates the two message channels; with remove they are rebuilt with the current settings. */
    public static void g(Context context, boolean remove) {
        setMessageChannels(context, remove);
    }

    /** dp in pixels of the display. */
    public static int i(int dp) {
        return dpToPixels(dp);
    }

    /** The colour moved toward white by amount. */
    public static int o(float amount, int argb) {
        return blendWithWhite(amount, argb);
    }

    /** The colour's red, green and blue scaled by f. */
    public static int h(float f, int argb) {
        return darkenColor(f, argb);
    }

    /**
     * A channel is created only when none exists under the id NotificationUtils gives for
     * name, so existing settings stay. NotificationChannel exists from API 26 on, so callers must
     * check the level. A non-null pattern replaces the default vibration.
     */
    public static void createChannelIfMissing(Context context, String name, int importance, long[] vibrationPattern) {
        NotificationManager manager = (NotificationManager) context.getSystemService("notification");
        if (manager != null && manager.getNotificationChannel(NotificationUtils.getChannelId(context, name)) == null) {
            ServiceStarter.prepare();
            NotificationChannel channel = ServiceStarter.createChannelWithImportance(importance, name, name);
            ServiceStarter.enableLights(channel);
            ServiceStarter.enableVibration(channel);
            if (vibrationPattern != null) {
                channel.setVibrationPattern(vibrationPattern);
            }
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Nothing happens below API 26 or without a notification manager. Android fixes a channel's
     * sound, lights and vibration once it is created, so with remove set the channel is deleted
     * and rebuilt; buildChannel gives it a fresh id.
     */
    public static void recreateChannel(Context context, String name, boolean remove, boolean withoutPopup) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService("notification");
            if (manager != null) {
                if (manager.getNotificationChannel(NotificationUtils.getChannelId(context, name)) == null) {
                    manager.createNotificationChannel(buildChannel(context, name, withoutPopup));
                }
                if (remove) {
                    manager.deleteNotificationChannel(NotificationUtils.getChannelId(context, name));
                    manager.createNotificationChannel(buildChannel(context, name, withoutPopup));
                }
            }
        }
    }

    public static void setMessageChannels(Context context, boolean remove) {
        // The last argument is true for the variant without popup.
        recreateChannel(context, "Messages", remove, true);
        recreateChannel(context, "Messages With Popup", remove, false);
    }

    /**
     * Each color channel moves toward 255 by amount: c * (1 - amount) + 255 * amount, truncated,
     * with alpha kept. Example: red 100 at amount 0.5 gives 177. amount 0 keeps the color and 1
     * gives white.
     */
    public static int blendWithWhite(float amount, int argb) {
        float red = Color.red(argb);
        float inverse = 1.0f - amount;
        int green = (int) ((Color.green(argb) * inverse / 255.0f + amount) * 255.0f);
        int blue = (int) ((Color.blue(argb) * inverse / 255.0f + amount) * 255.0f);
        return Color.argb(Color.alpha(argb), (int) ((red * inverse / 255.0f + amount) * 255.0f), green, blue);
    }

    /**
     * This uses the system display density, not a context's, and truncates: 10 dp at density 2.75
     * gives 27.
     */
    public static final int dpToPixels(int dp) {
        return (int) (((float) dp) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The id is the current time in milliseconds plus a random offset, so each call yields a new
     * one. The sound uses usage 5 (USAGE_NOTIFICATION) and content type 4
     * (CONTENT_TYPE_SONIFICATION). Without stored preferences the LED is green and vibration is on
     * with pattern "0-300-200-300-200"; turning vibration off sets pattern "0".
     */
    public static NotificationChannel buildChannel(Context context, String name, boolean withoutPopup) {
        String channelId = String.valueOf(System.currentTimeMillis() + RandomHolder.random.nextInt((int) (System.nanoTime() % 2147483647L)));
        NotificationChannel channel;
        if (withoutPopup) {
            ServiceStarter.prepare();
            channel = ServiceStarter.createChannel(channelId, name);
        } else {
            ServiceStarter.prepare();
            channel = ServiceStarter.createPopupChannel(channelId, name);
        }
        ServiceStarter.configure(channel);
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(5).setContentType(4).build();
        channel.setSound(NotificationHelper.getNotificationSound(context), attributes);
        int parseColor = Color.parseColor("#00FF00");
        SharedPreferences ledPrefs = gd6.j;
        int ledColor = ledPrefs != null ? ledPrefs.getInt("notif_led_color", parseColor) : parseColor;
        ServiceStarter.enableLights(channel);
        channel.setLightColor(ledColor);
        SharedPreferences vibrationPrefs = gd6.j;
        boolean vibrate = vibrationPrefs != null ? vibrationPrefs.getBoolean("notif_vibration", true) : true;
        if (vibrate) {
            ServiceStarter.enableVibration(channel);
            channel.setVibrationPattern(AppUtils.parseVibrationPattern(gd6.h("notif_vibration_pattern", "0-300-200-300-200")));
        } else {
            ServiceStarter.disableVibration(channel);
            channel.setVibrationPattern(AppUtils.parseVibrationPattern("0"));
        }
        return channel;
    }

    /**
     * Red, green and blue are scaled by f, truncated and floored at 0, with alpha kept. Example: f
     * 0.8 turns 200 into 160.
     */
    public static int darkenColor(float f, int argb) {
        int a = Color.alpha(argb);
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        r = Math.max((int) (((float) r) * f), 0);
        g = Math.max((int) (((float) g) * f), 0);
        return Color.argb(a, r, g, Math.max((int) (((float) b) * f), 0));
    }
}
