package tracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts how often each feature screen (bank, sticker ...) is opened, in the preferences file
 * "usage_tracker"; close writes the counts out.
 */
public class UsageTracker {
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;

    private UsageTracker(Context context) {
        preferences = context.getSharedPreferences("usage_tracker", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static UsageTracker getInstance(Context context) {
        return new UsageTracker(context);
    }

    public void track(String feature) {
        editor.putInt(feature, preferences.getInt(feature, 0) + 1);
    }

    public void close() {
        editor.apply();
    }
}
