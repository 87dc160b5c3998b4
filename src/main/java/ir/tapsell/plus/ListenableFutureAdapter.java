/*
 * Wraps a Guava ListenableFuture as a ChainableFuture and forwards every listener, cancel, status,
 * get and toString call to it. Only the timed get differs: it passes on checked exceptions without
 * declaring them.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ListenableFutureAdapter extends ChainableFuture {
    public final ListenableFuture delegate;

    public ListenableFutureAdapter(ListenableFuture listenableFuture) {
        // getClass throws NullPointerException for a null future, so delegate is never null.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) {
        // TimeoutException, ExecutionException and InterruptedException from the delegate go
        // through rethrowUnchecked as they are, so callers see the original exception even though
        // this signature declares none.
        try {
            return this.delegate.get(j, timeUnit);
        } catch (Throwable th) {
            Throwable th2 = th;
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
