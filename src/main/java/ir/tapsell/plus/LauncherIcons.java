package ir.tapsell.plus;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

/**
 * The launcher entries: one alias of ThreadsActivity per icon, named by the class name and a
 * postfix such as "_Android"; the chosen postfix is stored as "current_app_postfix_name".
 */
public final class LauncherIcons {
    private LauncherIcons() {
    }

    /** Versions before the aliases stored the default icon as "". */
    public static String normalizePostfix(String postfix) {
        return postfix.isEmpty() ? "_Default" : postfix;
    }

    public static void enableIcon(Context context, String postfix) {
        setState(context, postfix, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    /** Leaves the current icon's entry on and turns the one it replaced off. */
    public static void refresh(Context context) {
        String current = gd6.h("current_app_postfix_name", "_Default");
        String previous = gd6.h("previous_app_postfix_name", "_Default");
        enableIcon(context, current);
        if (!previous.equals(current)) {
            setState(context, previous, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
            gd6.o("previous_app_postfix_name", current);
        }
    }

    private static void setState(Context context, String postfix, int state) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context.getPackageName(),
                    ThreadsActivity.class.getName().concat(postfix)), state, PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException e) {
            // No entry of that name in the manifest.
            e.printStackTrace();
        }
    }
}
