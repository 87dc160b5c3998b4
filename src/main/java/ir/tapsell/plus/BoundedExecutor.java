/*
 * A single-thread ThreadPoolExecutor that limits how many submitted tasks can be outstanding,
 * using a counter held in gate.sync. Before it queues a task, submit compares the count with
 * maxConcurrent and acquires one unit. When a task finishes, afterExecute releases one unit. When
 * the limit is reached, the task is never queued. Instead, errorHandler is notified, a warning is
 * logged and a CancelledFuture is returned. close is handled by ExecutorCompat.
 */
package ir.tapsell.plus;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.AbstractQueuedSynchronizer;

public final class BoundedExecutor extends ThreadPoolExecutor implements AutoCloseable {
  public final SyncHolder gate = new SyncHolder(7);
  public final int maxConcurrent;
  public final SerializationContext logger;
  public final CancelCallback errorHandler;

  public BoundedExecutor(
          int maxConcurrent,
          WorkerThreadFactory threadFactory,
          RejectionPolicy rejectedExecutionHandler,
          SerializationContext logger,
          CancelCallback errorHandler) {
    // One core thread, one maximum thread and an unbounded FIFO queue, so tasks run one at a time
    // in submission order. The limit on pending work comes from gate, not from the queue.
    super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory,
        rejectedExecutionHandler);
    this.maxConcurrent = maxConcurrent;
    this.logger = logger;
    this.errorHandler = errorHandler;
  }

  @Override
  public void afterExecute(Runnable r, Throwable t) {
    SyncHolder gate = this.gate;
    try {
      super.afterExecute(r, t);
    } finally {
      // The release sits in finally so the counter drops even if super.afterExecute throws;
      // otherwise each such task would keep its unit.
      AbstractQueuedSynchronizer sync = (CountingSync) gate.sync;
      int unusedMarker = CountingSync.MARKER;
      sync.releaseShared(1);
    }

  }

  @Override
  public void close() {
    ExecutorCompat.close(this);
  }

  @Override
  public Future<?> submit(Runnable task) {
    // Example: with maxConcurrent 3 and three tasks submitted but not yet finished, the count is 3
    // and a fourth submit is refused instead of queued.
    if (CountingSync.count((CountingSync) gate.sync) < maxConcurrent) {
      CountingSync.acquire((CountingSync) gate.sync);
      return super.submit(task);
    } else {
      errorHandler.onCancelled();
      logger.log(LogLevel.WARNING, "Submit cancelled", new Object[0]);
      return new CancelledFuture();
    }
  }
}
