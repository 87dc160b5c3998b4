/*
 * Runs one upload attempt for a request. It first runs a store task through the host's guard and
 * then checks the active network. With a connection it passes the request and retry count to
 * host.upload; without one it runs a deferred task through the same guard. A GuardException
 * reschedules the request with the retry count raised by one, and onComplete runs in every case,
 * even when some other exception escapes.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class RetryRunnable implements Runnable {
    public final UploadCoordinator host;
    public final UploadRequest callback;
    public final int retryCount;
    public final Runnable onComplete;

    public RetryRunnable(UploadCoordinator host, UploadRequest callback, int retryCount, Runnable onComplete) {
        this.host = host;
        this.callback = callback;
        this.retryCount = retryCount;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        UploadRequest callback = this.callback;
        int retryCount = this.retryCount;
        Runnable onComplete = this.onComplete;

        UploadCoordinator host = this.host;
        SectionGuard executor = host.guard;

        try {
            RequestStore store = host.store;
            Objects.requireNonNull(store);
            StoreTask cleanRequestRunnable = new StoreTask(store, 8);
            // host.guard must be a StoreSectionGuard; any other type fails this cast with a
            // ClassCastException, which the catch below does not handle.
            StoreSectionGuard storeGuard = (StoreSectionGuard) executor;
            storeGuard.runGuarded(cleanRequestRunnable);
            ConnectivityManager connectivityManager = (ConnectivityManager) host.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null network info counts as offline.
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (isConnected) {
                host.upload(callback, retryCount);
            } else {
                // no connection: hand the request back through the guarded section
                DeferredTask requestRunnable = new DeferredTask(retryCount, host, 2, callback);
                StoreSectionGuard deferGuard = (StoreSectionGuard) executor;
                deferGuard.runGuarded(requestRunnable);
            }
        } catch (GuardException e) {
            RetryScheduler requestManager = host.scheduler;
            requestManager.schedule(callback, retryCount + 1, false);
        } finally {
            onComplete.run();
        }
    }
}
