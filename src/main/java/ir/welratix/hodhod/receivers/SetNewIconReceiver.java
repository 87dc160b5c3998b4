/*
 * Switches the launcher icon when a broadcast carries an "IconTitle" extra. The title is matched
 * exactly against a fixed set of strings. Each match calls fv1.l with a mipmap resource, the two
 * preference keys and a suffix, then enables the component whose name is ThreadsActivity's class
 * name plus that suffix. LauncherIcons.refresh is then called for any non-null title.
 */
package ir.welratix.hodhod.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;
import ir.tapsell.plus.LauncherIcons;
import ir.tapsell.plus.fv1;

public final class SetNewIconReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = context.getPackageName();
        // Base of the component names; for example the "_Sony" branch enables
        // "ir.welratix.hodhod.ui.views.threads.ThreadsActivity_Sony" in this app's package.
        String className2 = ThreadsActivity.class.getName();
        BaseBundle extras = intent.getExtras();
        // A missing bundle and a missing key both give null, and a null title skips the whole
        // method, including the refresh.
        String name = extras != null ? extras.getString("IconTitle") : null;
        if (name != null) {
            // A String switch compares with equals, so a title that differs in any character or
            // space falls through to default.
            switch (name) {
                case "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f":
                    // Flags 1, 1 are COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP. The
                    // suffix it replaces is turned off by LauncherIcons.refresh after the switch.
                    fv1.l(R.mipmap.ic_launcher_android, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Android").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Android")), 1, 1);
                    break;
                // Every branch follows the same pattern: a mipmap, the same two keys, and a suffix
                // that is both passed to fv1.l and appended to the class name, so a new icon needs
                // a case that keeps these three in step.
                case "\u0647\u062f\u0647\u062f \u0633\u0627\u062f\u0647":
                    fv1.l(R.mipmap.ic_launcher_simple, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Simple").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Simple")), 1, 1);
                    break;
                case "\u0627\u0686 \u062a\u06cc \u0633\u06cc":
                    fv1.l(R.mipmap.ic_launcher_htc, context, "key_theme_current_app_icon", "current_app_postfix_name", "_HTC").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_HTC")), 1, 1);
                    break;
                case "\u0633\u0627\u0645\u0633\u0648\u0646\u06af":
                    fv1.l(R.mipmap.ic_launcher_samsung, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Samsung").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Samsung")), 1, 1);
                    break;
                case "\u0633\u0648\u0646\u06cc":
                    fv1.l(R.mipmap.ic_launcher_sony, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Sony").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Sony")), 1, 1);
                    break;
                case "\u0647\u062f\u0647\u062f":
                    // The "_Default" branch pairs the plain ic_launcher mipmap with its own
                    // suffixed component, not the bare ThreadsActivity name.
                    fv1.l(R.mipmap.ic_launcher, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Default").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Default")), 1, 1);
                    break;
                case "\u0647\u0646\u06af \u0627\u0648\u062a":
                    fv1.l(R.mipmap.ic_launcher_hangout, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Hangout").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Hangout")), 1, 1);
                    break;
                case "\u0627\u0644 \u062c\u06cc":
                    fv1.l(R.mipmap.ic_launcher_lg, context, "key_theme_current_app_icon", "current_app_postfix_name", "_LG").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_LG")), 1, 1);
                    break;
                case "\u0645\u0633\u0646\u062c\u0631":
                    fv1.l(R.mipmap.ic_launcher_messenger, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Messenger").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Messenger")), 1, 1);
                    break;
                case "\u0647\u0648\u0627\u0648\u06cc":
                    fv1.l(R.mipmap.ic_launcher_huawei, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Huawei").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Huawei")), 1, 1);
                    break;
                case "\u06af\u0644\u06a9\u0633\u06cc":
                    fv1.l(R.mipmap.ic_launcher_galaxy, context, "key_theme_current_app_icon", "current_app_postfix_name", "_Galaxy").setComponentEnabledSetting(new ComponentName(packageName, className2.concat("_Galaxy")), 1, 1);
                    break;
                // An unknown title enables nothing, yet LauncherIcons.refresh below still runs.
                default:
                    break;
            }
            LauncherIcons.refresh(context);
        }

    }
}
