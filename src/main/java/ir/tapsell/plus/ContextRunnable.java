package ir.tapsell.plus;

import android.content.Context;
import android.os.PowerManager;

/** Work on a context run off the caller's thread; id 4 turns the screen on for 20 seconds. */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int id;

    public ContextRunnable(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 4) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null && !powerManager.isInteractive()) {
                powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, "hodhod:on_screen").acquire(20000);
            }
        }
    }
}
