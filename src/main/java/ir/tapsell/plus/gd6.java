package ir.tapsell.plus;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of the "HODHOD_APP_SETTING" preferences: HodHodApplication.initAppConfigs sets j and k.
 * Every put commits at once through the one shared editor; with no editor nothing is stored.
 */
public final class gd6 {
    public static SharedPreferences j;
    public static SharedPreferences.Editor k;

    public static String h(String key, String defValue) {
        String value = j != null ? j.getString(key, defValue) : defValue;
        return value != null ? value : defValue;
    }

    public static void l(String key, boolean value) {
        if (k != null) {
            k.putBoolean(key, value).commit();
        }
    }

    public static void m(int value, String key) {
        if (k != null) {
            k.putInt(key, value).commit();
        }
    }

    public static void n(long value, String key) {
        if (k != null) {
            k.putLong(key, value).commit();
        }
    }

    public static void o(String key, String value) {
        if (k != null) {
            k.putString(key, value).commit();
        }
    }

    /** Ids of the pinned threads, kept as a JSON array under "pinned_thread_id_set". */
    public static List<String> g() {
        List<String> ids = new Gson().fromJson(h("pinned_thread_id_set", "[]"), new TypeToken<List<String>>() {
        }.getType());
        return ids != null ? ids : new ArrayList<>();
    }

    /** Unpins a thread: its first entry is removed from the pinned list. */
    public static void k(String threadId) {
        List<String> ids = g();
        ids.remove(threadId);
        o("pinned_thread_id_set", new Gson().toJson(ids));
    }

    /** RxJava's Exceptions.throwIfFatal. */
    public static void p(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
