package ir.tapsell.plus;

import android.content.SharedPreferences;

/**
 * Holder of the "HODHOD_APP_STATIS" statistics preferences (k and l, set by
 * HodHodApplication.initAppConfigs).
 */
public final class n30 {
    public static SharedPreferences k;
    public static SharedPreferences.Editor l;

    public static void putInt(int value, String key) {
        if (l != null) {
            l.putInt(key, value).commit();
        }
    }
}
