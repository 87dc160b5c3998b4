/*
 * Runnable that, when run, hands its DeferredBatchExecutor to one of two static methods on that
 * class, picked by kind.
 */
package ir.tapsell.plus;

import io.appmetrica.analytics.coreutils.internal.buffering.DeferredBatchExecutor;

public final class DeferredBatchRunnable implements Runnable {
    // Tags the type of delegate we're wrapping.
    public final int kind;

    public final DeferredBatchExecutor executor;

    public DeferredBatchRunnable(DeferredBatchExecutor handler, int kind) {
        // The constructor takes the executor first and the kind second, the reverse of the field
        // order.
        this.kind = kind;
        this.executor = handler;
    }


    @Override
    public final void run() {
        // kind 0 calls c; any other value calls d.
        switch (kind) {
            case 0:
                DeferredBatchExecutor.c(executor);
                break;
            default:
                DeferredBatchExecutor.d(executor);
                break;
        }
    }
}
