/*
 * A segment of a segmented semaphore queue that holds a fixed-length atomic slot array, sized to
 * match the segment size it reports. Cancelling a slot overwrites it with the cancelled marker and
 * then runs the base class cleanup.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment2 {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long j, SemaphoreSegment potentialSegment, int i) {
        super(j, potentialSegment, i);
    }

    @Override
    public final int getSegmentSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void markCancelled(int i, ExecutionContext context) {
        this.slots.set(i, SemaphoreConstants.CANCELLED);
        cleanup();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
