package ir.tapsell.plus;

import android.content.Context;

/**
 * The notification-channel, size and colour helpers of the app's screens, under the name they
 * call; ErrorReporter holds them.
 */
public final class ko6 {
    private ko6() {
    }

    /** Creates the channel named name unless it exists; a null pattern keeps the default one. */
    public static void e(Context context, String name, int importance, long[] vibrationPattern) {
        ErrorReporter.createChannelIfMissing(context, name, importance, vibrationPattern);
    }

    /** Creates the two message channels; with remove they are rebuilt with the current settings. */
    public static void g(Context context, boolean remove) {
        ErrorReporter.setMessageChannels(context, remove);
    }

    /** dp in pixels of the display. */
    public static int i(int dp) {
        return ErrorReporter.dpToPixels(dp);
    }

    /** The colour moved toward white by amount. */
    public static int o(float amount, int argb) {
        return ErrorReporter.blendWithWhite(amount, argb);
    }

    /** The colour's red, green and blue scaled by f. */
    public static int h(float f, int argb) {
        return ErrorReporter.darkenColor(f, argb);
    }
}
