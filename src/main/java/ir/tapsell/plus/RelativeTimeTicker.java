package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks the relative times ("2 minutes ago") of a visible list: while c is set, d runs b on the
 * main thread and posts itself again a minute later. The screen starts it by setting c and
 * posting d to a, and stops it by clearing c and removing d.
 */
public final class RelativeTimeTicker {
    private static final long INTERVAL_MS = 60_000L;

    public final Handler a = new Handler(Looper.getMainLooper());
    public final Runnable b;
    public boolean c;
    public final Runnable d = new Runnable() {
        @Override
        public void run() {
            if (!c) {
                return;
            }
            b.run();
            a.postDelayed(this, INTERVAL_MS);
        }
    };

    public RelativeTimeTicker(Runnable refresh) {
        this.b = refresh;
    }
}
