/*
 * A growable array-backed list: elements[0, size) holds the contents, and removals null out the
 * slots they free past size. Public List methods check indexes through IndexChecks, and the public
 * mutators call ensureMutable first. They then delegate to the unchecked helpers insertElement,
 * insertAll, makeRoom, batchRemove, removeElementAt and removeRange, which shift the array in
 * place. The shared EMPTY instance has isReadOnly set, so its mutators take ensureMutable's
 * failure path.
 */
package ir.tapsell.plus;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ImmutableObjectList extends h4 implements RandomAccess, Serializable {
    /**
     * Shared zero-capacity list that the static block marks read-only before publishing it.
     */
    public static final ImmutableObjectList EMPTY;
    public int size;
    public boolean isReadOnly;
    /**
     * Backing store whose length is the capacity, which may exceed size.
     */
    public Object[] elements;

    static {
        final ImmutableObjectList immutableObjectList = new ImmutableObjectList(0);
        immutableObjectList.isReadOnly = true;
        EMPTY = immutableObjectList;
    }

    public ImmutableObjectList(final int n) {
        super(0);
        if (n >= 0) {
            this.elements = new Object[n];
            return;
        }
        // A negative capacity is handed to ExceptionThrower.j; only n >= 0 allocates the array.
        ExceptionThrower.j("capacity must be non-negative.");
        throw null;
    }

    /**
     * Static accessor for the inherited modCount, which the insert and remove helpers increment on
     * structural change and set() leaves alone.
     */
    public static final int getModCount(final ImmutableObjectList list) {
        return list.modCount;
    }

    /**
     * Does no index or mutability check; add() validates n in [0, size] before calling.
     */
    public final void insertElement(final int n, final Object o) {
        ++this.modCount;
        this.makeRoom(n, 1);
        this.elements[n] = o;
    }

    /**
     * Expects the iterator to yield at least n2 elements, because makeRoom has already raised size
     * by n2 before any are written. Example: size 3, n 1, n2 2: makeRoom moves old slots 1..2 to
     * 3..4, then slots 1 and 2 are filled.
     */
    public final void insertAll(final int n, final Collection collection, final int n2) {
        ++this.modCount;
        this.makeRoom(n, n2);
        final Iterator iterator = collection.iterator();
        for (int i = 0; i < n2; ++i) {
            this.elements[n + i] = iterator.next();
        }
    }

    /**
     * Opens min empty slots at index n and raises size by min. A negative sum of size and min
     * means int overflow and is reported as OutOfMemoryError. When the sum exceeds the array
     * length, IndexChecks.newCapacity picks the new length and the array is copied. The tail from
     * n to the old size then moves right by min.
     */
    public final void makeRoom(final int n, final int min) {
        int size = this.size;
        if ((size + min) < 0) {
            throw new OutOfMemoryError();
        }
        final Object[] elements = this.elements;
        if ((size + min) > elements.length) {
            final IndexChecks companion = ListIndexing.Companion;
            final int length = elements.length;
            int size2 = size + min;
            companion.getClass();
            size = IndexChecks.newCapacity(length, size2);
            final Object[] elements2 = this.elements;
            elements2.getClass();
            this.elements = Arrays.copyOf(elements2, size);
        }
        final Object[] elements3 = this.elements;
        ArrayUtils.copyInto(elements3, n + min, elements3, n, this.size);
        this.size += min;
    }

    /**
     * Compacts [to, to+intValue), keeping each element whose collection.contains result equals b,
     * with n2 as the write cursor. The tail after the range slides down, the freed end slots are
     * nulled and the removed count is returned. Example: [a,b,c,d] with removeAll({b}) keeps
     * a,c,d, so n2 is 3, n4 is 1, slot 3 becomes null and size drops to 3.
     */
    public final int batchRemove(final int to, final int intValue, final Collection collection, final boolean b) {
        int n = 0;
        int n2 = 0;
        while (true) {
            final Object[] elements = this.elements;
            if (n >= intValue) {
                break;
            }
            final Object o = elements[to + n];
            int index = n2;
            if (collection.contains(o) == b) {
                elements[to + n2] = elements[to + n];
                index = n2 + 1;
            }
            ++n;
            n2 = index;
        }
        final int n4 = intValue - n2;
        final Object[] elements2 = this.elements;
        ArrayUtils.copyInto(elements2, to + n2, elements2, to + intValue, this.size);
        final Object[] elements3 = this.elements;
        n = this.size;
        ArrayUtils.fillNulls(n - n4, n, elements3);
        // modCount moves only when at least one element was removed.
        if (n4 > 0) {
            ++this.modCount;
        }
        this.size -= n4;
        return n4;
    }

    /**
     * Shifts the elements after n left by one and nulls the vacated last slot so it keeps no stale
     * reference; the caller must have checked n.
     */
    public final Object removeElementAt(final int n) {
        ++this.modCount;
        final Object[] elements = this.elements;
        final Object obj = elements[n];
        ArrayUtils.copyInto(elements, n, elements, n + 1, this.size);
        final Object[] elements2 = this.elements;
        elements2.getClass();
        elements2[this.size - 1] = null;
        --this.size;
        return obj;
    }

    @Override
    public final void add(final int n, final Object o) {
        this.ensureMutable();
        final IndexChecks companion = ListIndexing.Companion;
        final int size = this.size;
        companion.getClass();
        // Position index: n may equal size, which appends.
        IndexChecks.checkPositionIndex(n, size);
        this.insertElement(n, o);
    }

    @Override
    public final boolean addAll(final int n, final Collection collection) {
        collection.getClass();
        this.ensureMutable();
        final IndexChecks companion = ListIndexing.Companion;
        final int size = this.size;
        companion.getClass();
        IndexChecks.checkPositionIndex(n, size);
        final int size2 = collection.size();
        this.insertAll(n, collection, size2);
        // Reports a change only when the collection had elements.
        return size2 > 0;
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        // removeRange takes a start and a count, not an end index.
        this.removeRange(0, this.size);
    }

    @Override
    public final int d() {
        return this.size;
    }

    /**
     * Equal to any List of the same size whose elements match pairwise under AppUtils.areEqual,
     * whatever that list's concrete type.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            if (o instanceof List) {
                final Object[] elements = this.elements;
                final int size = this.size;
                final List list = (List)o;
                if (size == list.size()) {
                    for (int i = 0; i < size; ++i) {
                        if (!AppUtils.areEqual(elements[i], list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * When isReadOnly is set, control goes to ExceptionThrower.b instead of returning; each public
     * mutator calls this before touching the array.
     */
    public final void ensureMutable() {
        if (!this.isReadOnly) {
            return;
        }
        ExceptionThrower.b();
    }

    @Override
    public final Object get(final int n) {
        final IndexChecks companion = ListIndexing.Companion;
        final int size = this.size;
        companion.getClass();
        // Element index: n must be below size.
        IndexChecks.checkElementIndex(n, size);
        return this.elements[n];
    }

    /**
     * Follows the List hash rule: start at 1, then h = 31*h + element hash, with null counted as
     * 0. Example: [null] gives 31, and an empty list gives 1.
     */
    @Override
    public final int hashCode() {
        final Object[] elements = this.elements;
        final int size = this.size;
        int i = 0;
        int n = 1;
        int n2;
        while (true) {
            n2 = n;
            if (i >= size) {
                break;
            }
            final Object o = elements[i];
            int hashCode;
            if (o != null) {
                hashCode = o.hashCode();
            }
            else {
                hashCode = 0;
            }
            n2 = n * 31 + hashCode;
            ++i;
            n = n2;
        }
        return n2;
    }

    @Override
    public final int indexOf(final Object o) {
        for (int i = 0; i < this.size; ++i) {
            if (AppUtils.areEqual(this.elements[i], o)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        for (int i = this.size - 1; i >= 0; --i) {
            if (AppUtils.areEqual(this.elements[i], o)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(final int n) {
        final IndexChecks companion = ListIndexing.Companion;
        final int size = this.size;
        companion.getClass();
        IndexChecks.checkPositionIndex(n, size);
        return new ImmutableObjectListIterator(this, n);
    }

    /**
     * Removes by index after the mutability and element-index checks; remove(Object) reuses it.
     */
    @Override
    public final Object f(final int n) {
        this.ensureMutable();
        final IndexChecks companion = ListIndexing.Companion;
        final int size = this.size;
        companion.getClass();
        IndexChecks.checkElementIndex(n, size);
        return this.removeElementAt(n);
    }

    /**
     * n is the start and n2 the count; a zero count leaves modCount unchanged.
     */
    public final void removeRange(final int n, final int n2) {
        if (n2 > 0) {
            ++this.modCount;
        }
        final Object[] elements = this.elements;
        ArrayUtils.copyInto(elements, n, elements, n + n2, this.size);
        final Object[] elements2 = this.elements;
        final int size = this.size;
        ArrayUtils.fillNulls(size - n2, size, elements2);
        this.size -= n2;
    }

    @Override
    public final boolean remove(final Object o) {
        this.ensureMutable();
        final int index = this.indexOf(o);
        if (index >= 0) {
            this.f(index);
        }
        return index >= 0;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        collection.getClass();
        this.ensureMutable();
        // Passing false keeps elements not in the collection; retainAll passes true to keep those
        // that are.
        return this.batchRemove(0, this.size, collection, false) > 0;
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        collection.getClass();
        this.ensureMutable();
        return this.batchRemove(0, this.size, collection, true) > 0;
    }

    @Override
    public final Object set(final int n, final Object o) {
        this.ensureMutable();
        final IndexChecks companion = ListIndexing.Companion;
        final int size = this.size;
        companion.getClass();
        IndexChecks.checkElementIndex(n, size);
        final Object[] elements = this.elements;
        final Object obj = elements[n];
        elements[n] = o;
        return obj;
    }

    @Override
    public final List subList(final int n, final int n2) {
        final IndexChecks companion = ListIndexing.Companion;
        final int size = this.size;
        companion.getClass();
        IndexChecks.checkRangeIndexes(n, n2, size);
        // The sublist receives the backing array itself, offset n, length n2 - n and this list,
        // with no copy made here.
        return new SubList(this.elements, n, n2 - n, null, this);
    }

    /**
     * A too-short argument yields a new array of the argument's runtime type; otherwise elements
     * are copied in and the slot after them, if any, is set to null.
     */
    @Override
    public final Object[] toArray(final Object[] array) {
        array.getClass();
        final int size = array.length;
        final int size2 = this.size;
        final Object[] elements = this.elements;
        if (size < size2) {
            return Arrays.copyOfRange(elements, 0, size2, array.getClass());
        }
        ArrayUtils.copyInto(elements, 0, array, 0, size2);
        final int size3 = this.size;
        if (size3 < array.length) {
            array[size3] = null;
        }
        return array;
    }

    @Override
    public final String toString() {
        // Only the first size slots are joined, so spare capacity never shows.
        return ParcelableSerializer.joinToString(this.elements, 0, this.size, this);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final boolean add(final Object o) {
        this.ensureMutable();
        this.insertElement(this.size, o);
        return true;
    }

    @Override
    public final boolean addAll(final Collection collection) {
        collection.getClass();
        this.ensureMutable();
        final int size = collection.size();
        this.insertAll(this.size, collection, size);
        return size > 0;
    }

    @Override
    public final Object[] toArray() {
        // Copies only [0, size), so the result length equals size.
        return ArrayUtils.copyRangeToArray(0, this.size, this.elements);
    }
}
