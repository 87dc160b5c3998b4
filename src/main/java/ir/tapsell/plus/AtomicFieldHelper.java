package ir.tapsell.plus;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Atomic access to the fields named "h" and "i" on Waiter. The field names must match exactly, or
 * newUpdater fails when this class initialises.
 */
public final class AtomicFieldHelper extends Preconditions3 {
    public static final AtomicReferenceFieldUpdater setUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Set.class, "h");
    public static final AtomicIntegerFieldUpdater counterUpdater = AtomicIntegerFieldUpdater.newUpdater(Waiter.class, "i");

    @Override // ir.tapsell.plus.Preconditions3
    public final int decrementWaiters(Node node) {
        return counterUpdater.decrementAndGet(node);
    }

    @Override // ir.tapsell.plus.Preconditions3
    public final void casSet(Node node, Set set) {
        Object obj;
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = setUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(node, null, set)) {
                return;
            } else {
                obj = atomicReferenceFieldUpdater.get(node);
            }
        } while (obj == null);
    }
}
