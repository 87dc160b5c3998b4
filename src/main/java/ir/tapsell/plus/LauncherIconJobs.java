package ir.tapsell.plus;

import android.content.Context;

/** The launcher-icon jobs: a at start, b when the icon-change alarm fires. */
public final class LauncherIconJobs {
    private LauncherIconJobs() {
    }

    public static void a(Context context) {
        AppIconUpdater.updateAppIcon(context);
    }

    public static void b(Context context) {
        LauncherIcons.refresh(context);
    }
}
