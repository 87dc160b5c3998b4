/*
 * Bridges a ListenableFuture into an AsyncFuture. While the future is pending, its value field
 * holds this task as a placeholder.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletion implements Runnable {
   public final AsyncFuture future;
   public final ListenableFuture source;

   public FutureCompletion(AsyncFuture future, ListenableFuture callback) {
      this.future = future;
      this.source = callback;
   }

   // Copies the source's result into the future if it is still waiting on this task.
   @Override
   public final void run() {
      if (this.future.value == this) {
         ListenableFuture source = this.source;
         AsyncFuture future = this.future;
         Object value = AsyncFuture.futureValueOf(source);
         // Compare-and-set against this placeholder lets only one writer win. If another path
         // replaced the placeholder first, complete is skipped.
         if (FutureAtomics.HELPER.compareAndSetValue(future, this, value)) {
            AsyncFuture.complete(this.future, false);
         }
      }

   }
}
