/*
 * Collects pending signals and hands them off on zzc, while zzb and zzd do nothing.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SignalCollector implements SignalSink {
    public final ArrayList pendingSignals = new ArrayList();

    @Override
    public final void zzb(Map map) {
    }

    @Override
    public final void zzd(Map map) {
    }

    @Override
    public final synchronized void zzc(Map map, Context context, View view) {
        // A copy goes into the map before the list is cleared, so each signal is reported once;
        // map must be a HashMap, or the cast throws.
        ArrayList arrayList = new ArrayList(this.pendingSignals);
        ((HashMap) map).put("", arrayList);
        this.pendingSignals.clear();
    }
}
