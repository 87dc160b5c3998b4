package ir.welratix.hodhod.g;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-up user's own values (phone, token, name, username), kept in the preferences file
 * "HODHOD_APP_USER". init must run before get or put.
 */
public final class UserPrefs {
    private static SharedPreferences prefs;

    private UserPrefs() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("HODHOD_APP_USER", Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** The user's invite code is kept as an int ("invite_code"). */
    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
