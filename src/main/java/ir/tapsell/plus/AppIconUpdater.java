package ir.tapsell.plus;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

/**
 * A utility class for managing and updating the application's launcher icon.
 * The icon is changed by enabling the launcher component that matches the chosen icon postfix.
 */
public final class AppIconUpdater {

    /**
     * Updates the application icon based on the user's saved preferences.
     * It normalizes the stored current and previous icon postfix names and enables the icon for the
     * current one. If the current postfix contains a hyphen, it is stored with underscores, the
     * matching icon resource is saved and the matching launcher component is enabled.
     *
     * Users updating from an old app version also get the icon path fix applied once.
     *
     * @param context The application context, required for accessing package manager and resources.
     */
    public static void updateAppIcon(Context context) {
        Log.d("LOG", "Current app updated");

        LauncherIcons.refresh(context);

        // Retrieve the postfix for the currently active and previously active icons.
        String currentPostfix = gd6.h("current_app_postfix_name", "_Default");
        String previousPostfix = gd6.h("previous_app_postfix_name", "_Default");
        boolean isNewIconSet = currentPostfix.contains("-");
        String normalizedCurrent = LauncherIcons.normalizePostfix(currentPostfix);
        String normalizedPrevious = LauncherIcons.normalizePostfix(previousPostfix);
        gd6.o("current_app_postfix_name", normalizedCurrent);
        gd6.o("previous_app_postfix_name", normalizedPrevious);
        LauncherIcons.enableIcon(context, normalizedCurrent);

        if (isNewIconSet) {
            // Get the package name and the activity name.
            String packageName = context.getPackageName();
            String activityName = ThreadsActivity.class.getName();

            try {
                // Hyphens are stored and used in the component name as underscores.
                String componentPostfix = normalizedCurrent.replace("-", "_");
                gd6.o("previous_app_postfix_name", normalizedPrevious.replace("-", "_"));
                // Remember the icon resource that belongs to the postfix.
                switch (componentPostfix) {
                    case "_Android":
                        gd6.m(R.mipmap.ic_launcher_android, "key_theme_current_app_icon");
                        break;
                    case "_Messenger":
                        gd6.m(R.mipmap.ic_launcher_messenger, "key_theme_current_app_icon");
                        break;
                    case "_LG":
                        gd6.m(R.mipmap.ic_launcher_lg, "key_theme_current_app_icon");
                        break;
                    case "_HTC":
                        gd6.m(R.mipmap.ic_launcher_htc, "key_theme_current_app_icon");
                        break;
                    case "_Sony":
                        gd6.m(R.mipmap.ic_launcher_sony, "key_theme_current_app_icon");
                        break;
                    case "_Hangout":
                        gd6.m(R.mipmap.ic_launcher_hangout, "key_theme_current_app_icon");
                        break;
                    case "_Galaxy":
                        gd6.m(R.mipmap.ic_launcher_galaxy, "key_theme_current_app_icon");
                        break;
                    case "_Huawei":
                        gd6.m(R.mipmap.ic_launcher_huawei, "key_theme_current_app_icon");
                        break;
                    case "_Simple":
                        gd6.m(R.mipmap.ic_launcher_simple, "key_theme_current_app_icon");
                        break;
                    case "_Default":
                        gd6.m(R.mipmap.ic_launcher, "key_theme_current_app_icon");
                        break;
                    case "_Samsung":
                        gd6.m(R.mipmap.ic_launcher_samsung, "key_theme_current_app_icon");
                        break;
                    default:
                        gd6.m(R.mipmap.ic_launcher, "key_theme_current_app_icon");
                        break;
                }
                gd6.o("current_app_postfix_name", componentPostfix);
                // Enable the launcher component that belongs to the postfix.
                context.getPackageManager().setComponentEnabledSetting(
                        new ComponentName(packageName, activityName.concat(componentPostfix)),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Display a Toast message to the user regarding the icon change.
            Toast.makeText(context, R.string.msg_reinstall_app_while_app_icon_disappeared, Toast.LENGTH_LONG).show();
        }

        // Fix the icon path once for users updating from an older app version.
        SharedPreferences preferences = gd6.j;
        if (preferences == null || !preferences.getBoolean("is_changing_icon_path_fixed", false)) {
            SharedPreferences versionPreferences = gd6.j;
            if ((versionPreferences != null ? versionPreferences.getInt("previous_app_version_code", -1) : -1) < 74) {
                SharedPreferences olderVersionPreferences = gd6.j;
                if ((olderVersionPreferences != null ? olderVersionPreferences.getInt("previous_app_version_code", -1) : -1) < 42) {
                    vg1.a(context, 43536);

                    // ...mark the icon path as fixed...
                    gd6.l("is_changing_icon_path_fixed", true);

                    // ...reset the previous and current postfix to "_Default"...
                    gd6.o("previous_app_postfix_name", "_Default");
                    gd6.o("current_app_postfix_name", "_Default");

                    // ...and update the stored version code.
                    gd6.m(74, "previous_app_version_code");
                }
            }
        }

        LauncherIcons.refresh(context);
    }
}
