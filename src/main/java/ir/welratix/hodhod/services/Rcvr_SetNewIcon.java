/*
 * Switches the launcher icon by enabling a launcher component named Act_Threads plus a suffix. It
 * records the chosen icon resource and suffix in Preferences, then disables the component for the
 * previously stored suffix if the suffix changed. The IconTitle extra selects the case, and each
 * case repeats the same three steps with its own icon, suffix and component. A missing IconTitle,
 * or a title that matches no case, leaves the preferences and components unchanged.
 */
package ir.welratix.hodhod.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.g.Preferences;

public class Rcvr_SetNewIcon extends BroadcastReceiver {
    public Rcvr_SetNewIcon() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packName = context.getPackageName();
        // Base component name; each alternative is this name plus a suffix, for example
        // ".activities.Act_Threads-Simple".
        String activity = packName + ".activities.Act_Threads";
        // The intent must carry extras; only the "IconTitle" string is read.
        String iconTitle = intent.getExtras().getString("IconTitle");
        if (iconTitle != null) {
            // The old suffix is read before any case overwrites it, so the right component can be
            // disabled afterwards.
            String previous = Preferences.getString("current_app_postfix_name", "");
            switch (iconTitle) {
                // This title maps to an empty suffix, which means the base Act_Threads component
                // itself.
                case "هدهد":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher);
                    Preferences.putString("current_app_postfix_name", "");
                    // DONT_KILL_APP keeps the app process running while the component state
                    // changes. The alias that was on before is turned off after the switch.
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "هدهد ساده":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_simple);
                    Preferences.putString("current_app_postfix_name", "-Simple");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-Simple"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                // Some case labels are written as Unicode escapes; matching compares the resulting
                // characters exactly, so an edit must keep the same code points.
                case "\u0622\u0646\u062f\u0631\u0648\u06cc\u062f":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_android);
                    Preferences.putString("current_app_postfix_name", "-Android");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-Android"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "\u0627\u0686 \u062a\u06cc \u0633\u06cc":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_htc);
                    Preferences.putString("current_app_postfix_name", "-HTC");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-HTC"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "\u0633\u0648\u0646\u06cc":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_sony);
                    Preferences.putString("current_app_postfix_name", "-Sony");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-Sony"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "سامسونگ":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_samsung);
                    Preferences.putString("current_app_postfix_name", "-Samsung");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-Samsung"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "\u0627\u0644 \u062c\u06cc":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_lg);
                    Preferences.putString("current_app_postfix_name", "-LG");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-LG"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "\u0647\u0648\u0627\u0648\u06cc":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_huawei);
                    Preferences.putString("current_app_postfix_name", "-Huawei");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-Huawei"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "هنگ اوت":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_hangout);
                    Preferences.putString("current_app_postfix_name", "-Hangout");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-Hangout"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "گلکسی":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_galaxy);
                    Preferences.putString("current_app_postfix_name", "-Galaxy");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-Galaxy"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
                case "مسنجر":
                    Preferences.putInt("key_theme_current_app_icon", R.mipmap.ic_launcher_messenger);
                    Preferences.putString("current_app_postfix_name", "-Messenger");
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + "-Messenger"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    break;
            }
            // Example: going from "-Sony" to this title enables Act_Threads and then disables
            // Act_Threads-Sony. Choosing the current icon again disables nothing.
            if (!previous.equals(Preferences.getString("current_app_postfix_name", ""))) {
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(packName, activity + previous), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }
}
