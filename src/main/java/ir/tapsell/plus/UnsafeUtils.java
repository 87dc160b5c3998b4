/*
 * Compare-and-set helper for an object field of a FutureBase, addressed by its Unsafe offset.
 */
package ir.tapsell.plus;

import sun.misc.Unsafe;

public abstract class UnsafeUtils {

    public static boolean compareAndSetObject(Unsafe unsafe, FutureBase future, long valueOffset, Object expect, Object update) {
        // Retries while the field still holds expect, so false is returned only when the field
        // holds a different value.
        do {
            if (unsafe.compareAndSwapObject(future, valueOffset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(future, valueOffset) == expect);
        return false;
    }
}
