/*
 * BufferBase subclass that only forwards its maximum capacity; POOL_A and POOL_B are two separate
 * shared instances, each with capacity 12.
 */
package ir.tapsell.plus;

public final class FixedCapacityBuffer extends BufferBase {
    public FixedCapacityBuffer(int maxCapacity) {
        super(maxCapacity);
    }

    public static final FixedCapacityBuffer POOL_A = new FixedCapacityBuffer(12);
    public static final FixedCapacityBuffer POOL_B = new FixedCapacityBuffer(12);
}
