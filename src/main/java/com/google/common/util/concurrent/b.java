/*
 * Runnable that calls one static task method on a stored target, chosen by an integer kind, so one
 * class serves several callbacks.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class b implements Runnable {
    public final int a;

    public final Object b;

    // Selects which task to run on the target by the index given at construction.
    @Override
    public final void run() {
        switch (a) {
            case 0:
                AbstractExecutionThreadService$1.b((AbstractExecutionThreadService$1) b);
                break;
            case 1:
                ClosingFuture.State.a((ClosingFuture.State) b);
                break;
            case 2:
                JdkFutureAdapters.ListenableFutureAdapter.o((JdkFutureAdapters.ListenableFutureAdapter) b);
                break;

            // Any kind besides 0, 1 and 2 runs here and treats the target as a Callable; the cast
            // fails if it is not one.
            default:
                WrappingExecutorService.a((Callable) b);
                break;
        }

    }

    public b(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
