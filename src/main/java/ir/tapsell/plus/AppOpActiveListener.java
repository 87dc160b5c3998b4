/*
 * Receives app-op active and inactive callbacks and records them on the tracker held in target.
 * Mode 0 writes an OpActivityTracker directly, and any other mode writes a SyncedOpActivityTracker
 * while holding that tracker's monitor. Becoming active stamps lastActiveTime and sets active,
 * while becoming inactive may update elapsedTime and then clears active.
 */
package ir.tapsell.plus;

import android.app.AppOpsManager;

public final class AppOpActiveListener implements AppOpsManager.OnOpActiveChangedListener {

    public final int mode;
    public final Object target;

    public AppOpActiveListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * The op name, uid and package arguments are ignored, so only the boolean decides which branch
     * runs.
     */
    public final void onOpActiveChanged(String str, int i, String str2, boolean z) {
        switch (this.mode) {
            case 0:
                OpActivityTracker tracker = (OpActivityTracker) this.target;
                if (z) {
                    tracker.lastActiveTime = System.currentTimeMillis();
                    tracker.active = true;
                    return;
                }
                long j = tracker.startTime;
                long currentTimeMillis = System.currentTimeMillis();
                // elapsedTime is set only when startTime was recorded as a positive value and the
                // clock is not before it; for example, startTime 1000 and now 1500 give 500, and
                // otherwise the old value stays.
                if (j > 0 && currentTimeMillis >= tracker.startTime) {
                    tracker.elapsedTime = currentTimeMillis - tracker.startTime;
                }
                tracker.active = false;
                return;
            default:
                SyncedOpActivityTracker syncedTracker = (SyncedOpActivityTracker) this.target;
                // Holding the tracker's monitor keeps these field writes together for any other
                // code that synchronizes on the same tracker.
                synchronized (syncedTracker) {
                    if (z) {
                        syncedTracker.lastActiveTime = System.currentTimeMillis();
                        syncedTracker.active = true;
                    } else {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long j2 = syncedTracker.startTime;
                        if (j2 > 0 && currentTimeMillis2 >= j2) {
                            syncedTracker.elapsedTime = currentTimeMillis2 - syncedTracker.startTime;
                        }
                        syncedTracker.active = false;
                    }
                }
                return;
        }
    }
}
