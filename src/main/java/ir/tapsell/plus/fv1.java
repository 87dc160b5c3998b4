package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Analytics-parameter, string and launcher-icon helpers. */
public final class fv1 {
    private fv1() {
    }

    /** The parameters of an analytics event with one value. */
    public static Bundle m(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String s(String first, String second) {
        return first + second;
    }

    /** Stores the chosen launcher icon and its alias postfix; see AppUtils.saveLauncherIcon. */
    public static PackageManager l(int iconRes, Context context, String iconKey, String postfixKey, String postfix) {
        return AppUtils.saveLauncherIcon(iconRes, context, iconKey, postfixKey, postfix);
    }
}
