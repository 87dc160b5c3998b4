/*
 * Builds an immutable set, using an open-addressing hash table to drop duplicates while that table
 * exists. Elements are appended to the inherited contents array. build returns an empty, singleton
 * or hashed set, and reuses the builder's table when it is sized exactly for the element count.
 */
package ir.tapsell.plus;

import java.util.Arrays;
import java.util.Objects;

public final class ImmutableSetBuilder extends ImmutableSetBuilderBase {

    public Object[] hashTable;
    public int hashCodeSum;

    @Override
    public final ImmutableSetBuilderBase add(Object obj) {
        addUnchecked(obj);
        return this;
    }

    public final void addUnchecked(Object obj) {
        // Forces a NullPointerException for a null element.
        obj.getClass();
        // The table is used only while it exists and is large enough for the current size;
        // otherwise it is dropped and the element is appended without a duplicate check.
        if (this.hashTable != null && OtherSet.tableSizeFor(this.size) <= this.hashTable.length) {
            int length = this.hashTable.length - 1;
            int hashCode = obj.hashCode();
            int y = ContextSwitcher.mixHash(hashCode);
            while (true) {
                // Linear probing: the mixed hash is masked by length - 1 and incremented on each
                // collision, and the mask wraps the index around the table.
                int i = y & length;
                Object obj2 = this.hashTable[i];
                if (obj2 == null) {
                    this.hashTable[i] = obj;
                    this.hashCodeSum += hashCode;
                    super.appendElement(obj);
                    return;
                } else if (obj2.equals(obj)) {
                    return;
                } else {
                    y++;
                }
            }
        } else {
            this.hashTable = null;
            super.appendElement(obj);
        }
    }

    public final void addAll(Iterable iterable) {
        iterable.getClass();
        if (this.hashTable != null) {
            for (Object obj : iterable) {
                addUnchecked(obj);
            }
            return;
        }
        super.appendAll(iterable);
    }

    public final OtherSet build() {
        OtherSet otherSet;
        int i = this.size;
        if (i != 0) {
            if (i != 1) {
                Object[] objArr = this.hashTable;
                if (objArr != null && OtherSet.tableSizeFor(i) == objArr.length) {
                    int i2 = this.size;
                    Object[] objArr2 = this.contents;
                    int length = objArr2.length;
                    // Contents are trimmed when less than three quarters full; for example, length
                    // 16 gives a threshold of 12, so a size of 10 is copied down to 10.
                    if (i2 < (length >> 1) + (length >> 2)) {
                        objArr2 = Arrays.copyOf(objArr2, i2);
                    }
                    HashedArraySet hashedSet = new HashedArraySet(objArr2, this.hashCodeSum, this.hashTable, this.hashTable.length - 1, this.size);
                    otherSet = hashedSet;
                } else {
                    // Without a matching table, OtherSet.fromArray builds the set, and its size
                    // replaces this.size.
                    OtherSet resized = OtherSet.fromArray(this.size, this.contents);
                    this.size = resized.size();
                    otherSet = resized;
                }
                // The built set may hold these arrays, so contents are marked shared and the table
                // is dropped; later adds then skip the hash path.
                this.contentsShared = true;
                this.hashTable = null;
                return otherSet;
            }
            Object obj = this.contents[0];
            Objects.requireNonNull(obj);
            return new SingletonSetView(obj);
        }
        return HashedArraySet.EMPTY;
    }

    public ImmutableSetBuilder(int i) {
        super(i);
    }
}
