/*
 * Shared constants for a coroutine semaphore: four distinct marker objects, plus spin-cycle and
 * segment-size settings read through SystemProps from the kotlinx.coroutines.semaphore properties.
 */
package ir.tapsell.plus;

public abstract class SemaphoreConstants {
    public static final CancelledMarker BROKEN = new CancelledMarker("BROKEN", 2);
    public static final CancelledMarker CANCELLED = new CancelledMarker("CANCELLED", 2);
    public static final int MAX_SPIN_CYCLES = SystemProps.getInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final CancelledMarker PERMIT = new CancelledMarker("PERMIT", 2);
    public static final int SEGMENT_SIZE = SystemProps.getInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    public static final CancelledMarker TAKEN = new CancelledMarker("TAKEN", 2);
}
