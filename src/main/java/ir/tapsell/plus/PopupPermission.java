package ir.tapsell.plus;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Whether the incoming-message popup may be drawn over other apps. */
public final class PopupPermission {
    private PopupPermission() {
    }

    public static boolean canShow(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
