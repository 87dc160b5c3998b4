/*
 * A ListenableFuture completed by calling set or setException. All state and waiting live in the
 * single FutureDelegate, and each Future method forwards to it.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SettableFuture2 implements ListenableFuture {

    public final FutureDelegate delegate = new FutureDelegate();

    /**
     * Returns false when the delegate reports it is already complete. In that case an
     * IllegalStateException is passed to zzt.zzh().reportException instead of being thrown.
     */
    public final boolean set(Object obj) {
        boolean wasSet = delegate.setValue(obj);
        if (!wasSet) {
            zzt.zzh().reportException("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        return wasSet;
    }

    /**
     * Reports a second completion the same way set does, but the caller gets no result to check.
     */
    public final void setException(Throwable th) {
        boolean wasSet = delegate.setFailure(th);
        if (!wasSet) {
            zzt.zzh().reportException("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
    }

    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    public boolean cancel(boolean z) {
        return delegate.cancel(z);
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        // Cancelled means the delegate's stored value is a CancelledState marker, not merely that
        // the future is done.
        return delegate.value instanceof CancelledState;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) {
        return delegate.get(j, timeUnit);
    }
}
