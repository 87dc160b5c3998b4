package ir.tapsell.plus;

import android.content.Context;

import com.judemanutd.autostarter.AutoStartPermissionHelper;

/**
 * AutoStarter's AutoStartPermissionHelper under its shrunk name: a = getInstance, g =
 * isAutoStartPermissionAvailable, c = getAutoStartPermission.
 */
public final class uc {
    private static final uc b = new uc();

    public static uc a() {
        return b;
    }

    public final boolean g(Context context) {
        return AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(context);
    }

    public final boolean c(Context context, boolean open) {
        return AutoStartPermissionHelper.getInstance().getAutoStartPermission(context, open, false);
    }
}
