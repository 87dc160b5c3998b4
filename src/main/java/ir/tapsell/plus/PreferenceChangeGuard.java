/*
 * Reacts to SharedPreferences changes. When the changed key is listed among the watched keys for
 * that preference file, it passes false to the object reached through zzt.zzh().i().
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;
import java.util.Set;

public final class PreferenceChangeGuard implements zzbx {

    /**
     * Maps preference file names to Sets of key names, and the cast below requires every value to
     * be a Set.
     */
    public final Map watchedKeys;

    public PreferenceChangeGuard(Map watchedKeys) {
        this.watchedKeys = watchedKeys;
    }

    @Override
    public final void zza(SharedPreferences preferences, String prefName, String changedKey) {
        boolean isWatchedPref = watchedKeys.containsKey(prefName);
        // Files that are not in the map short-circuit here, so the watched key set is read only
        // for known files.
        if (isWatchedPref && ((Set) watchedKeys.get(prefName)).contains(changedKey)) {
            zzt.zzh().i().zzy(false);
        }
    }
}
