/*
 * Static helpers over the platform Color, ColorSpace and NotificationManager APIs. They read a
 * Color's components by index 0 to 3, fetch the named sRGB color space, and look up the
 * notification channel with a fixed id, which the platform returns as null when no channel has
 * that id.
 */
package ir.tapsell.plus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.graphics.ColorSpace;

public abstract class ColorHelper {

    public static NotificationChannel getFallbackNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static float getRed(Color color) {
        // Indices follow the color's own model, so red, green and blue hold only for RGB spaces;
        // index 3 is alpha only for a three-component model.
        return color.getComponent(0);
    }

    public static float getGreen(Color color) {
        return color.getComponent(1);
    }

    public static float getBlue(Color color) {
        return color.getComponent(2);
    }

    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }
}
