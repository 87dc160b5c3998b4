package ir.tapsell.plus;

import android.content.Context;

/**
 * AutoStarter's getAutoStartPermission with its defaults (open, in the caller's task) under its
 * shrunk name; the mask says which arguments took their default.
 */
public final class vc {
    public static boolean d(uc helper, Context context, int defaultsMask) {
        return helper.c(context, true);
    }
}
