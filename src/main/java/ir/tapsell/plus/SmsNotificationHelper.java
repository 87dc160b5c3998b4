package ir.tapsell.plus;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.R;

import java.util.HashMap;

/**
 * SMS notification settings (icon, sound, light, vibration) and posting. Its readable twin is
 * NotificationHelper (getNotificationIcon, applyAlertSettings, showNotification, threadMessages).
 */
public final class SmsNotificationHelper {
    /** Messages of the grouped notification by thread id. */
    public static HashMap a = new HashMap();

    private static final int[] ICONS = {R.drawable.ic_notification, R.drawable.ic_notification_blue,
            R.drawable.ic_notification_cyan, R.drawable.ic_notification_green, R.drawable.ic_notification_purple,
            R.drawable.ic_notification_pink, R.drawable.ic_notification_red, R.drawable.ic_notification_yellow};

    /** Small icon chosen in the "notif_icon" setting (1..8), 0 for any other value. */
    public static int d() {
        SharedPreferences prefs = gd6.j;
        int choice = prefs != null ? prefs.getInt("notif_icon", 1) : 1;
        return choice >= 1 && choice <= ICONS.length ? ICONS[choice - 1] : 0;
    }

    /**
     * Sound, light and vibration from the settings. viewOnly refreshes silently; during a call only
     * a short vibration is set.
     */
    public static void f(Context context, NotificationCompat.Builder builder, boolean viewOnly) {
        if (viewOnly) {
            builder.setDefaults(0);
            builder.setVibrate(new long[]{0});
            builder.setSound(null);
            return;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return;
        }
        if (telephony.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            builder.setSound(null);
            builder.setVibrate(new long[]{100, 50, 100, 50, 100, 50});
            return;
        }
        SharedPreferences prefs = gd6.j;
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean normalRinger = audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        builder.setSound(normalRinger ? sound(context) : null);
        builder.setLights(prefs != null ? prefs.getInt("notif_led_color", Color.GREEN) : Color.GREEN, 2000, 1000);
        if (audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
            if (prefs != null && !prefs.getBoolean("notif_vibration", true)) {
                builder.setVibrate(null);
            } else {
                String[] steps = gd6.h("notif_vibration_pattern", "0-300-200-300-200").split("-");
                long[] pattern = new long[steps.length];
                for (int index = 0; index < steps.length; index++) {
                    pattern[index] = Long.parseLong(steps[index].trim());
                }
                builder.setVibrate(pattern);
            }
        }
    }

    /** The chosen ringtone; null when "none" is chosen, the system default when none is stored. */
    private static Uri sound(Context context) {
        if (gd6.h("notif_ring_name", "").equalsIgnoreCase("none")) {
            return null;
        }
        String ringtone = gd6.h("notif_ring", "");
        if (!ringtone.isEmpty() && !ringtone.equalsIgnoreCase(context.getString(R.string.msg_default_sound))) {
            return Uri.parse(ringtone);
        }
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public static void g(Context context, int id, NotificationCompat.Builder builder, int count) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            builder.setNumber(count);
            manager.notify(id, builder.build());
        }
    }
}
