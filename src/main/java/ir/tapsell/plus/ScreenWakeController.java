/*
 * Lazily created singleton that reacts to app state changes, starting RefreshScheduler when active
 * and otherwise cancelling its pending refresh callback and dropping its handler.
 */
package ir.tapsell.plus;

import android.os.Handler;

public final class ScreenWakeController implements AppStateListener {

    public static ScreenWakeController instance;
    public float alpha;
    public WakeListener listener;
    public WakeScheduler scheduler;

    public static ScreenWakeController getInstance() {
        if (instance == null) {
            instance = new ScreenWakeController();
            instance.alpha = 0.0f;
        }
        return instance;
    }

    @Override
    public final void onStateChanged(boolean active) {
        if (active) {
            RefreshScheduler.INSTANCE.getClass();
            RefreshScheduler.start();
            return;
        }
        // A null handler means nothing is scheduled; after removing the callback the handler is
        // cleared, so nothing stays queued.
        RefreshScheduler.INSTANCE.getClass();
        Handler handler = RefreshScheduler.handler;
        if (handler != null) {
            handler.removeCallbacks(RefreshScheduler.refreshRunnable);
            RefreshScheduler.handler = null;
        }
    }
}
