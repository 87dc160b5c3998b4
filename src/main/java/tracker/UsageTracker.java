package tracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts how often each feature screen (bank, sticker ...) is opened, in the preferences file
 * "usage_tracker"; close writes the counts out.
 */
public class UsageTracker {
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;
    private final Map<String, Integer> pending = new HashMap<>();

    private UsageTracker(Context context) {
        preferences = context.getSharedPreferences("usage_tracker", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static UsageTracker getInstance(Context context) {
        return new UsageTracker(context);
    }

    public void track(String feature) {
        Integer pendingCount = pending.get(feature);
        int count = (pendingCount != null ? pendingCount : preferences.getInt(feature, 0)) + 1;
        pending.put(feature, count);
        editor.putInt(feature, count);
    }

    public void close() {
        editor.apply();
    }
}
