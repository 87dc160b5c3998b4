/*
 * Applies a launcher icon choice from the customize screen when run. The selected name picks one
 * mipmap icon and one postfix, and AppUtils.saveLauncherIcon stores them under the theme keys. The
 * object it returns enables the ThreadsActivity alias whose class name ends with that postfix.
 * LauncherIcons.refresh then runs with the same context. The constructor only captures the
 * activity and the name, so all work waits until the caller runs it.
 */
package ir.tapsell.plus;

import android.content.ComponentName;
import android.content.Context;

import ir.welratix.hodhod.ui.activities.CustomizeActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

public final class AppIconThemeApplier implements Runnable {
    /**
     * The activity passed in, kept as a plain Context; it supplies the package name and is handed
     * to both saveLauncherIcon and refresh.
     */
    public final Context context;
    /**
     * The icon name as shown to the user; run compares it with exact string equality against each
     * case label, so a name with different spacing or letters matches nothing.
     */
    public final String value;

    public AppIconThemeApplier(CustomizeActivity activity, String iconName) {
        this.context = activity;
        this.value = iconName;
    }

    // Saves the chosen launcher icon, enables its launcher alias, then applies the icon for the saved postfix
    @Override
    public final void run() {
        Context ctx = this.context;
        String packageName = ctx.getPackageName();
        // Base class name that each postfix is appended to; the "_Samsung" case, for example,
        // builds the fully qualified ThreadsActivity name followed by "_Samsung", which must match
        // an activity alias declared for this package.
        String name = ThreadsActivity.class.getName();
        // A null value makes this switch throw NullPointerException before any icon is saved.
        switch(this.value) {
            case "\u0627\u0646\u062F\u0631\u0648\u06CC\u062F": {
                // Every case follows this shape: icon resource, the same two keys, then a postfix
                // that must be identical to the one appended to the component name. The two 1
                // arguments are the enabled component state and the flag that keeps the app from
                // being killed while the change applies.
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_android, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Android")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Android")), 1, 1);
                break;
            }
            case "\u0647\u062F\u0647\u062F \u0633\u0627\u062F\u0647": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_simple, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Simple")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Simple")), 1, 1);
                break;
            }
            case "\u0627\u0686 \u062A\u06CC \u0633\u06CC": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_htc, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_HTC")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_HTC")), 1, 1);
                break;
            }
            case "\u0633\u0627\u0645\u0633\u0648\u0646\u06AF": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_samsung, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Samsung")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Samsung")), 1, 1);
                break;
            }
            case "\u0633\u0648\u0646\u06CC": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_sony, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Sony")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Sony")), 1, 1);
                break;
            }
            case "\u0647\u062F\u0647\u062F": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Default")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Default")), 1, 1);
                break;
            }
            case "\u0647\u0646\u06AF \u0627\u0648\u062A": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_hangout, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Hangout")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Hangout")), 1, 1);
                break;
            }
            case "\u0627\u0644 \u062C\u06CC": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_lg, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_LG")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_LG")), 1, 1);
                break;
            }
            case "\u0645\u0633\u0646\u062C\u0631": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_messenger, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Messenger")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Messenger")), 1, 1);
                break;
            }
            case "\u0647\u0648\u0627\u0648\u06CC": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_huawei, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Huawei")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Huawei")), 1, 1);
                break;
            }
            case "\u06AF\u0644\u06A9\u0633\u06CC": {
                AppUtils.saveLauncherIcon(ir.welratix.hodhod.R.mipmap.ic_launcher_galaxy, ctx, "key_theme_current_app_icon",
                        "current_app_postfix_name", "_Galaxy")
                        .setComponentEnabledSetting(new ComponentName(packageName, name.concat("_Galaxy")), 1, 1);
                break;
            }
            // An unknown name saves nothing and enables no alias, but refresh below still runs.
            default: {
                break;
            }
        }
        // Runs after the switch in every case, so it sees whatever was just saved.
        LauncherIcons.refresh(ctx);
    }
}
