/*
 * Contract for objects that provide a ListenableFuture together with a retry count.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider {
    ListenableFuture getFuture();

    public abstract int getRetryCount();
}
