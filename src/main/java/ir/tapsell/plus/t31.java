package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the preference models (AppConfigPreferences, AppSettingPreferences, UserPreferences):
 * each keeps its values in a preferences file named after its class, one key per property, read
 * and written through the delegates below. a_3, b and f hold a bulk edit: while a_3 is set,
 * writes go to f, which is applied at the end, and values written since b read back from their
 * delegate.
 */
public abstract class t31 {
    public boolean a_3;
    public long b;
    public u31 f;
    private SharedPreferences preferences;

    /** The application context, set by HodHodApplication.initAppConfigs. */
    public final Context a() {
        return AppContextHolder.m;
    }

    public final SharedPreferences b() {
        if (preferences == null) {
            preferences = a().getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /** The editor a write goes to: the bulk editor during a bulk edit, else a new one to apply. */
    final SharedPreferences.Editor editor() {
        return a_3 && f != null ? f.a : b().edit();
    }

    final void written(SharedPreferences.Editor editor) {
        if (!a_3) {
            editor.apply();
        }
    }

    /** String preference with the given default. */
    public static StringPreference e(t31 model, String defValue, int defaultsMask) {
        return new StringPreference(defValue);
    }

    /** String preference with the empty default. */
    public static StringPreference d(t31 model, int defaultsMask) {
        return new StringPreference("");
    }

    /** Int preference with the default 0. */
    public static yx0 c(t31 model, int defaultsMask) {
        return new yx0(0);
    }
}
