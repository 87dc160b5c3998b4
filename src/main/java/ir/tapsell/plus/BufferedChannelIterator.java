/*
 * Iterates over a channel's elements for a coroutine receiver through a hasNext-then-next
 * protocol. hasNextSuspend claims channel cells by taking values from a counter on the channel and
 * stores any received element in state, and next hands that element out and resets state. state
 * holds noReceiveResult between elements, channelClosed after a close, or the element waiting to
 * be taken. receiverContinuation is set only while a receiver is parked on a cell, and
 * onCancelWaiter passes cell cancellation on to it. Each call to next must follow a hasNextSuspend
 * that returned true.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class BufferedChannelIterator implements CancellableWaiter {
    public final Channel channel;
    /**
     * Non-null only while a suspended receive is parked on a cell; it is cleared once that receive
     * is resumed.
     */
    public SuspendedContinuation receiverContinuation;
    /**
     * Starts as noReceiveResult, so next called before any hasNextSuspend reports a failure.
     */
    public Object state;

    public BufferedChannelIterator(Channel channel) {
        this.channel = channel;
        this.state = ChannelConstants.noReceiveResult;
    }

    @Override
    public final void onCancelWaiter(Segment2 segment2, int i) {
        SuspendedContinuation continuation = this.receiverContinuation;
        if (continuation != null) {
            continuation.onCancelWaiter(segment2, i);
        }
    }

    // Tries to receive an element; suspends on the cell when nothing is available yet
    public final Object hasNextSuspend(BaseContinuation baseContinuation) {
        try {
            Object obj = this.state;
            EndOfChannel noResult = ChannelConstants.noReceiveResult;
            boolean z = true;
            // If state already holds an element, the method returns true without touching the
            // channel, so repeated hasNext calls do not claim extra cells.
            if (obj == noResult || obj == ChannelConstants.channelClosed) {
                AtomicReferenceFieldUpdater receiveSegment = Channel.g;
                Channel channel = this.channel;
                CellSegment segment = (CellSegment) receiveSegment.get(channel);
                while (true) {
                    // When channel.z returns true for the current Channel.b value, the iterator
                    // records channelClosed and then either throws the cause from channel.r() or
                    // returns false.
                    if (channel.z(Channel.b.get(channel), true)) {
                        this.state = ChannelConstants.channelClosed;
                        Throwable cause = channel.r();
                        if (cause != null) {
                            int level = TraceRecovery.level;
                            throw cause;
                        }
                        z = false;
                        break;
                    }
                    // Each counter value names one cell: with a segment size of 32, value 70 gives
                    // segment 2, cell 6.
                    long andIncrement = Channel.c.getAndIncrement(channel);
                    long j = ChannelConstants.segmentSize;
                    long segmentId = andIncrement / j;
                    int i = (int) (andIncrement % j);
                    CellSegment current;
                    // A null from channel.p restarts the loop, which takes a fresh counter value
                    // while keeping the old segment as the starting point.
                    if (segment.id != segmentId) {
                        current = channel.p(segmentId, segment);
                        if (current == null) {
                            continue;
                        }
                    } else {
                        current = segment;
                    }
                    // The first attempt passes no waiter, so K can only deliver an element, fail
                    // the cell, or ask for suspension through suspendNoWaiter.
                    Object result = channel.K(current, i, andIncrement, null);
                    EndOfChannel suspendResult = ChannelConstants.suspendResult;
                    if (result != suspendResult) {
                        EndOfChannel failedResult = ChannelConstants.failedResult;
                        if (result == failedResult) {
                            // A failed cell is skipped: clearPrevious runs only when the counter
                            // is below channel.u(), and the loop then claims the next counter
                            // value from this segment.
                            if (andIncrement < channel.u()) {
                                current.clearPrevious();
                            }
                            segment = current;
                            continue;
                        }
                        if (result == ChannelConstants.suspendNoWaiter) {
                            SuspendedContinuation continuation = CommonUtils.getOrCreateCancellable(BufferBase.intercepted(baseContinuation));
                            suspended:
                            {
                                try {
                                    // The continuation must be stored before this is passed as the
                                    // waiter, because both onCancelWaiter and the resume code
                                    // below read it from the field.
                                    this.receiverContinuation = continuation;
                                    Object retry = channel.K(current, i, andIncrement, this);
                                    if (retry == suspendResult) {
                                        // The receive is now parked on this cell, so the cell's
                                        // cancellation is passed to the continuation and the
                                        // caller gets the pending result below.
                                        onCancelWaiter(current, i);
                                    } else {
                                        // The cell failed while registering, so the claim is
                                        // repeated in a loop like the one above, this time always
                                        // passing this as the waiter.
                                        if (retry == failedResult) {
                                            if (andIncrement < channel.u()) {
                                                current.clearPrevious();
                                            }
                                            CellSegment retrySegment = (CellSegment) Channel.g.get(channel);
                                            while (true) {
                                                if (channel.z(Channel.b.get(channel), true)) {
                                                    SuspendedContinuation waiting = this.receiverContinuation;
                                                    // getClass throws if no continuation is stored,
                                                    // before the field is cleared.
                                                    waiting.getClass();
                                                    this.receiverContinuation = null;
                                                    this.state = ChannelConstants.channelClosed;
                                                    Throwable closeCause = channel.r();
                                                    if (closeCause == null) {
                                                        // A close without a cause ends the iteration with
                                                        // FALSE and a close with a cause resumes with a
                                                        // Failure; either break skips the TRUE resume below.
                                                        waiting.resumeWith(Boolean.FALSE);
                                                        break suspended;
                                                    }
                                                    waiting.resumeWith(new Failure(closeCause));
                                                    break suspended;
                                                }
                                                long andIncrement2 = Channel.c.getAndIncrement(channel);
                                                long size = ChannelConstants.segmentSize;
                                                long retrySegmentId = andIncrement2 / size;
                                                int index = (int) (andIncrement2 % size);
                                                CellSegment next;
                                                if (retrySegment.id != retrySegmentId) {
                                                    next = channel.p(retrySegmentId, retrySegment);
                                                    if (next == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    next = retrySegment;
                                                }
                                                Object retryResult = channel.K(next, index, andIncrement2, this);
                                                if (retryResult == ChannelConstants.suspendResult) {
                                                    onCancelWaiter(next, index);
                                                    break suspended;
                                                }
                                                if (retryResult == ChannelConstants.failedResult) {
                                                    if (andIncrement2 < channel.u()) {
                                                        next.clearPrevious();
                                                    }
                                                    retrySegment = next;
                                                    continue;
                                                }
                                                // A request to suspend without a waiter cannot be
                                                // answered once a waiter has been passed, so it is
                                                // treated as a broken state.
                                                if (retryResult == ChannelConstants.suspendNoWaiter) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                // An element was received: it is kept in state for
                                                // next, the parked continuation is released from the
                                                // field, and the TRUE resume follows.
                                                next.clearPrevious();
                                                this.state = retryResult;
                                                this.receiverContinuation = null;
                                                break;
                                            }
                                        } else {
                                            current.clearPrevious();
                                            this.state = retry;
                                            this.receiverContinuation = null;
                                        }
                                        continuation.resumeWithValue(Boolean.TRUE, null);
                                    }
                                } catch (Throwable th) {
                                    // Any throwable raised while the continuation is claimed
                                    // releases it before propagating.
                                    continuation.releaseClaimed();
                                    throw th;
                                }
                            }
                            // Returns the continuation's result, which carries the TRUE, FALSE or
                            // failure set above when the receive already finished.
                            Object suspendedResult = continuation.getResult();
                            CoroutineState marker = CoroutineState.COROUTINE_SUSPENDED;
                            return suspendedResult;
                        }
                        current.clearPrevious();
                        this.state = result;
                        break;
                    }
                    // K returning suspendResult without a waiter is treated as impossible and
                    // reported through Logger3.fail.
                    Logger3.fail("unreachable");
                    return null;
                }
            }
            // True when an element is waiting in state, false after a close without a cause.
            return z;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the element stored by the last successful hasNextSuspend, or throws the channel's
     * close exception from channel.s() after a close.
     */
    public final Object next() {
        try {
            Object obj = this.state;
            EndOfChannel noResult = ChannelConstants.noReceiveResult;
            if (obj != noResult) {
                // state is reset before returning or throwing, so each element is handed out only
                // once and the next hasNext call claims a new cell.
                this.state = noResult;
                if (obj == ChannelConstants.channelClosed) {
                    Throwable s = this.channel.s();
                    int level = TraceRecovery.level;
                    throw s;
                }
                return obj;
            }
            // Calling next without a preceding hasNext reaches Logger3.fail and returns null.
            Logger3.fail("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, passes through
        // unchanged; the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
