package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

/**
 * Holder of the "HODHOD_APP_STATIS" statistics preferences (k and l, set by
 * HodHodApplication.initAppConfigs), merged with RxBinding's RxCompoundButton.checkedChanges (d).
 */
public final class n30 {
    public static SharedPreferences k;
    public static SharedPreferences.Editor l;

    /** The checked state of a switch: the current one first, then each change. */
    public static dx0 d(CompoundButton button) {
        return new dx0(RxCompoundButton.checkedChanges(button));
    }

    public static void putInt(int value, String key) {
        if (l != null) {
            l.putInt(key, value).commit();
        }
    }
}
