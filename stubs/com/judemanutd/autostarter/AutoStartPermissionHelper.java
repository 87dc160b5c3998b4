package com.judemanutd.autostarter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for AutoStarter's AutoStartPermissionHelper (not served here): finds the maker's
 * auto-start settings screen on this device, if it has one, and opens it.
 */
public final class AutoStartPermissionHelper {
    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    /** Maker (Build.MANUFACTURER, lower case), then the settings screens that it may ship. */
    private static final String[][] SCREENS = {
            {"xiaomi", "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"huawei", "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
                    "com.huawei.systemmanager/.optimize.process.ProtectActivity"},
            {"oppo", "com.coloros.safecenter/.permission.startup.StartupAppListActivity"},
            {"vivo", "com.iqoo.secure/.ui.phoneoptimize.AddWhiteListActivity"},
    };

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    public boolean isAutoStartPermissionAvailable(Context context) {
        return findScreen(context) != null;
    }

    /** Opens the screen when open is set; true if the device has one. */
    public boolean getAutoStartPermission(Context context, boolean open, boolean newTask) {
        ComponentName screen = findScreen(context);
        if (screen == null) {
            return false;
        }
        if (open) {
            Intent intent = new Intent().setComponent(screen);
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }

    private static ComponentName findScreen(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        PackageManager packageManager = context.getPackageManager();
        for (String[] row : SCREENS) {
            if (!row[0].equals(maker)) {
                continue;
            }
            for (int i = 1; i < row.length; i++) {
                ComponentName screen = ComponentName.unflattenFromString(row[i]);
                if (packageManager.resolveActivity(new Intent().setComponent(screen), 0) != null) {
                    return screen;
                }
            }
        }
        return null;
    }
}
