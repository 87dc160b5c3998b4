/*
 * Handler that delivers queued events on its looper in time-limited batches. Any thread may call
 * enqueue. It adds an event under the handler's lock and posts a message only when none is
 * pending, so at most one drain is scheduled at a time. handleMessage delivers events until the
 * queue is empty or 10 ms have passed. In the second case it posts itself again so other messages
 * on the looper can run.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class MessageQueueHandler extends Handler {
    /**
     * True while a drain message is pending or running. enqueue and the empty-queue check in
     * handleMessage read and write it under the lock.
     */
    public boolean scheduled;
    public final EventDispatcher processor;
    /**
     * Time budget in milliseconds for one handleMessage call, measured with uptimeMillis.
     */
    public final int maxBatch;
    public final JsonStreamWriter queue;

    public MessageQueueHandler(EventDispatcher eventDispatcher, Looper looper) {
        super(looper);
        this.processor = eventDispatcher;
        this.maxBatch = 10;
        this.queue = new JsonStreamWriter(27, false);
    }

    public final void enqueue(SubscriberEntry subscriberEntry, Object obj) {
        QueuedEvent queuedEvent = QueuedEvent.obtain(subscriberEntry, obj);
        synchronized (this) {
            this.queue.enqueue(queuedEvent);
            if (!this.scheduled) {
                this.scheduled = true;
                // If the looper refuses the message, enqueue throws DispatchException with
                // scheduled already set true.
                if (!sendMessage(obtainMessage())) {
                    throw new DispatchException("Could not send handler message", 3);
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        boolean rescheduled = false;
        try {
            // Start time of this batch. Example: started at 100 ms, an event finishing at 111 ms
            // gives 11 ≥ 10, so the handler reposts and returns.
            long uptimeMillis = SystemClock.uptimeMillis();
            while (true) {
                QueuedEvent queuedEvent = this.queue.poll();
                if (queuedEvent == null) {
                    // Re-check under the lock so a concurrent enqueue is not missed.
                    synchronized (this) {
                        queuedEvent = this.queue.poll();
                        if (queuedEvent == null) {
                            this.scheduled = false;
                            return;
                        }
                    }
                }
                // Each event is delivered outside the lock, so enqueue is not blocked while events
                // are delivered.
                this.processor.deliver(queuedEvent);
                if (SystemClock.uptimeMillis() - uptimeMillis >= this.maxBatch) {
                    if (!sendMessage(obtainMessage())) {
                        throw new DispatchException("Could not send handler message", 3);
                    }
                    // Keeps scheduled true after the finally block, since a drain message is now
                    // pending again.
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // Any exit, including an exception from deliver, sets scheduled from rescheduled. The
            // next enqueue then posts a new message unless one is pending.
            this.scheduled = rescheduled;
        }
    }
}
