/*
 * Set base whose size comes from the abstract computeSize, so each subclass supplies its own
 * count.
 */
package ir.tapsell.plus;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedEntrySet extends AbstractSet implements Set, CountableCollection {
    public CountedEntrySet() {
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    /**
     * The capacity argument is not used.
     */
    public CountedEntrySet(int capacity) {
    }
}
