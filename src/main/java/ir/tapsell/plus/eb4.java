package ir.tapsell.plus;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holder of the "analytics_preferences" preferences (l and m, set by
 * HodHodApplication.initAppConfigs), and the merge of a thread list loaded by address.
 */
public final class eb4 {
    public static SharedPreferences l;
    public static SharedPreferences.Editor m;

    /** One row per address: the first row of each address is kept, in the given order. */
    public static List<ThreadListRow> f(List<ThreadListRow> threads) {
        List<ThreadListRow> merged = new ArrayList<>();
        Set<String> addresses = new HashSet<>();
        for (ThreadListRow thread : threads) {
            if (addresses.add(thread.b)) {
                merged.add(thread);
            }
        }
        return merged;
    }
}
