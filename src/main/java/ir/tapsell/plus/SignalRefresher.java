/*
 * Listener for ad load results that triggers a signal refresh after a load or a failure. A
 * process-wide counter protected by a static lock limits the total number of refreshes. Each
 * refresh collects signals into a new Bundle and passes the result to a RefreshCallback on the
 * background executor, with a flag saying whether the load succeeded.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;

public final class SignalRefresher implements AdFailureListener, AdLoadedListener {
    /**
     * Static, so the limit counts refreshes from every instance in the process.
     */
    public static int refreshCount;
    public static final Object refreshLock = new Object();
    public final SignalCollector adRequester;
    public final zzg logger;

    public SignalRefresher(SignalCollector adRequester, zzj logger) {
        this.adRequester = adRequester;
        this.logger = logger;
    }

    public final void refreshSignals(boolean z) {
        AdsFlag enabledFlag = AdsFlags.signalRefreshEnabled;
        // Runs only when signalRefreshEnabled is on and the logger's zzx() returns false.
        if ((Boolean) zzba.zzc().a(enabledFlag) && !this.logger.zzx()) {
            Object lock = refreshLock;
            int count;
            int limit;
            // The count and the limit are read together under the lock and compared after it is
            // released.
            synchronized (lock) {
                count = refreshCount;
                AdsFlag limitFlag = AdsFlags.maxSignalRefreshes;
                limit = (Integer) zzba.zzc().a(limitFlag);
            }
            // Example: a limit of 3 with 2 refreshes done lets this one run and makes the count 3,
            // so later calls do nothing.
            if (count < limit) {
                SignalCollector collector = this.adRequester;
                Bundle bundle = new Bundle();
                SignalFuture future = collector.signalSource.collect(bundle);
                RefreshCallback callback = new RefreshCallback(collector, z);
                AdExecutor executor = AdExecutors.BACKGROUND;
                future.addListener(new FutureCallbackRunnable(0, future, callback), executor);
                synchronized (lock) {
                    // The counter goes up after the collection is started, not after it completes.
                    refreshCount++;
                }
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        // A failed load refreshes with false.
        refreshSignals(false);
    }

    @Override
    public final void onAdLoaded() {
        // A successful load refreshes with true.
        refreshSignals(true);
    }
}
