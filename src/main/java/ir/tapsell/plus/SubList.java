/*
 * A mutable list view over the range offset to offset + size of an array owned by an
 * ImmutableObjectList root. Reads index the shared array directly. Structural changes pass up the
 * parent chain to the root, which alters the array; each view on the way then adjusts its own size
 * and, for inserts, re-reads the root's array. Every public operation except subList first
 * compares the root's modCount with this view's snapshot, so changes made elsewhere make later
 * calls throw. Mutators also fail when the root is read-only.
 */
package ir.tapsell.plus;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SubList extends MutableListBase implements RandomAccess, Serializable {
    /**
     * Refreshed after inserts, since the root may swap in a new elements array.
     */
    public Object[] array;
    /**
     * Index in root coordinates of this view's element 0; nested views add their own start to it.
     */
    public final int offset;
    public int size;
    public final SubList parent;
    public final ImmutableObjectList root;

    /**
     * The getClass calls throw NullPointerException for a null array or root. modCount starts
     * equal to the root's, so the new view passes checkForComodification.
     */
    public SubList(Object[] objArr, int i, int i2, SubList subList, ImmutableObjectList immutableObjectList) {
        super(0);
        objArr.getClass();
        immutableObjectList.getClass();
        this.array = objArr;
        this.offset = i;
        this.size = i2;
        this.parent = subList;
        this.root = immutableObjectList;
        this.modCount = ImmutableObjectList.getModCount(immutableObjectList);
    }

    public static final int modCountOf(SubList subList) {
        return subList.modCount;
    }

    /**
     * Position i may equal size, which means append; it becomes root index offset + i. With offset
     * 3 and size 2, add(2, x) writes at root index 5 and size becomes 3.
     */
    @Override
    public void add(int i, Object obj) {
        ensureMutable();
        checkForComodification();
        BaseList.Companion.getClass();
        BaseListCompanion.checkPositionIndex(i, this.size);
        addInternal(this.offset + i, obj);
    }

    /**
     * Returns true only when the collection is non-empty; its size is read once and passed down as
     * the count.
     */
    public boolean addAll(int i, Collection collection) {
        collection.getClass();
        ensureMutable();
        checkForComodification();
        BaseList.Companion.getClass();
        BaseListCompanion.checkPositionIndex(i, this.size);
        int size = collection.size();
        addAllInternal(this.offset + i, collection, size);
        return size > 0;
    }

    /**
     * Removes the root range that starts at offset with count size; removeRangeInternal takes a
     * start and a count, not an end.
     */
    public void clear() {
        ensureMutable();
        checkForComodification();
        removeRangeInternal(this.offset, this.size);
    }

    @Override
    public final int getSize() {
        checkForComodification();
        return this.size;
    }

    /**
     * Equal to any List, not only another SubList, that has the same size and pairwise equal
     * elements by Equality.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        checkForComodification();
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            Object[] objArr = this.array;
            int i = this.size;
            if (i == list.size()) {
                for (int i2 = 0; i2 < i; i2++) {
                    if (!Equality.areEqual(objArr[this.offset + i2], list.get(i2))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get(int i) {
        checkForComodification();
        BaseList.Companion.getClass();
        BaseListCompanion.checkElementIndex(i, this.size);
        return this.array[this.offset + i];
    }

    /**
     * Uses the List.hashCode formula h = 31h + element hash, with null as 0; a single element with
     * hash 5 gives 31 + 5 = 36.
     */
    @Override
    public int hashCode() {
        checkForComodification();
        Object[] objArr = this.array;
        int i = this.size;
        int i3 = 1;
        for (int i4 = 0; i4 < i; i4++) {
            Object obj = objArr[this.offset + i4];
            i3 = (i3 * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return i3;
    }

    @Override
    public int indexOf(Object obj) {
        checkForComodification();
        for (int i = 0; i < this.size; i++) {
            if (Equality.areEqual(this.array[this.offset + i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        checkForComodification();
        return this.size == 0;
    }

    @Override
    public ListIterator listIterator(int i) {
        checkForComodification();
        BaseList.Companion.getClass();
        BaseListCompanion.checkPositionIndex(i, this.size);
        return new SubListIterator(this, i);
    }

    @Override
    public Object removeAt(int i) {
        ensureMutable();
        checkForComodification();
        BaseList.Companion.getClass();
        BaseListCompanion.checkElementIndex(i, this.size);
        return removeAtInternal(this.offset + i);
    }

    /**
     * Writes straight into the shared array, so the root and overlapping views see the new value.
     * modCount is left as is because the size does not change.
     */
    @Override
    public Object set(int i, Object obj) {
        ensureMutable();
        checkForComodification();
        BaseList.Companion.getClass();
        BaseListCompanion.checkElementIndex(i, this.size);
        Object[] objArr = this.array;
        int i2 = this.offset + i;
        Object obj2 = objArr[i2];
        objArr[i2] = obj;
        return obj2;
    }

    /**
     * Offsets add up for nested views: from a view at offset 2, subList(1, 3) gives offset 3 and
     * size 2, with this view as parent.
     */
    @Override
    public List subList(int i, int i2) {
        BaseList.Companion.getClass();
        BaseListCompanion.checkRangeIndexes(i, i2, this.size);
        return new SubList(this.array, this.offset + i, i2 - i, this, this.root);
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        objArr.getClass();
        checkForComodification();
        int length = objArr.length;
        int i = this.size;
        Object[] objArr2 = this.array;
        int i2 = this.offset;
        // A too-short array is replaced by a new one of the same runtime type that holds just this
        // view's elements.
        if (length < i) {
            Object[] copyOfRange = Arrays.copyOfRange(objArr2, i2, i2 + i, objArr.getClass());
            copyOfRange.getClass();
            return copyOfRange;
        }
        ArrayOps.copyInto(objArr2, 0, objArr, i2, i + i2);
        int i3 = this.size;
        // When the array is longer than the view, the slot after the last element is set to null,
        // as List.toArray(T[]) requires.
        if (i3 < objArr.length) {
            objArr[i3] = null;
        }
        return objArr;
    }

    @Override
    public String toString() {
        checkForComodification();
        return ParcelableSerializer.contentToString(this.array, this.offset, this.size, this);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    public final void addAllInternal(int i, Collection collection, int i2) {
        // Each view on the path bumps its own modCount as the call passes through. Once the root
        // counts the change, this view and its parents still match the root, while sibling views
        // fall behind and fail their next check.
        this.modCount++;
        SubList subList = this.parent;
        ImmutableObjectList immutableObjectList = this.root;
        if (subList != null) {
            subList.addAllInternal(i, collection, i2);
        } else {
            ImmutableObjectList immutableObjectList2 = ImmutableObjectList.EMPTY;
            immutableObjectList.insertAll(i, collection, i2);
        }
        // Read after the insert, because the root may have moved its elements into a larger array.
        this.array = immutableObjectList.elements;
        this.size += i2;
    }

    public final void addInternal(int i, Object obj) {
        this.modCount++;
        SubList subList = this.parent;
        ImmutableObjectList immutableObjectList = this.root;
        if (subList != null) {
            subList.addInternal(i, obj);
        } else {
            ImmutableObjectList immutableObjectList2 = ImmutableObjectList.EMPTY;
            immutableObjectList.insertElement(i, obj);
        }
        this.array = immutableObjectList.elements;
        this.size++;
    }

    /**
     * Any difference counts, so a change made by another view or by the root itself makes this
     * view throw.
     */
    public final void checkForComodification() {
        if (ImmutableObjectList.getModCount(this.root) != this.modCount) {
            CollectionErrors.throwConcurrentModification();
            return;
        }
        return;
    }

    /**
     * Mutators call this before the comodification check, so on a read-only root the read-only
     * error is the one raised.
     */
    public final void ensureMutable() {
        if (!this.root.isReadOnly) {
            return;
        }
        CollectionErrors.throwReadOnly();
        return;
    }

    public final Object removeAtInternal(int i) {
        this.modCount++;
        SubList subList = this.parent;
        if (subList != null) {
            Object objRemoveAtInternal = subList.removeAtInternal(i);
            this.size--;
            return objRemoveAtInternal;
        }
        ImmutableObjectList immutableObjectList = ImmutableObjectList.EMPTY;
        Object objRemoveElementAt = this.root.removeElementAt(i);
        this.size--;
        return objRemoveElementAt;
    }

    /**
     * The second argument is a count. Removing 0 elements leaves this view's modCount unchanged.
     */
    public final void removeRangeInternal(int i, int i2) {
        if (i2 > 0) {
            this.modCount++;
        }
        SubList subList = this.parent;
        ImmutableObjectList immutableObjectList = this.root;
        if (subList != null) {
            subList.removeRangeInternal(i, i2);
        } else {
            ImmutableObjectList immutableObjectList2 = ImmutableObjectList.EMPTY;
            immutableObjectList.removeRange(i, i2);
        }
        this.size -= i2;
    }

    /**
     * The root scans i2 elements from i and returns how many it removed; retain true keeps only
     * members of the collection, and false drops them. With view [a, b, c], removeAll of [b]
     * removes 1, so size drops from 3 to 2 and removeAll returns true.
     */
    public final int batchRemove(int i, int i2, Collection collection, boolean z) {
        SubList subList = this.parent;
        int iBatchRemove = subList != null ? subList.batchRemove(i, i2, collection, z) : this.root.batchRemove(i, i2, collection, z);
        if (iBatchRemove > 0) {
            this.modCount++;
        }
        this.size -= iBatchRemove;
        return iBatchRemove;
    }

    @Override
    public int lastIndexOf(Object obj) {
        checkForComodification();
        for (int i = this.size - 1; i >= 0; i--) {
            if (Equality.areEqual(this.array[this.offset + i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean add(Object obj) {
        ensureMutable();
        checkForComodification();
        addInternal(this.offset + this.size, obj);
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        collection.getClass();
        ensureMutable();
        checkForComodification();
        int size = collection.size();
        addAllInternal(this.offset + this.size, collection, size);
        return size > 0;
    }

    /**
     * Removes only the first match; removeAt repeats the read-only and comodification checks.
     */
    @Override
    public boolean remove(Object obj) {
        ensureMutable();
        checkForComodification();
        int iIndexOf = indexOf(obj);
        if (iIndexOf >= 0) {
            removeAt(iIndexOf);
        }
        return iIndexOf >= 0;
    }

    @Override
    public boolean removeAll(Collection collection) {
        collection.getClass();
        ensureMutable();
        checkForComodification();
        int i = this.size;
        return batchRemove(this.offset, i, collection, false) > 0;
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        ensureMutable();
        checkForComodification();
        int i = this.size;
        return batchRemove(this.offset, i, collection, true) > 0;
    }

    /**
     * Returns a new array covering root indexes offset up to offset + size.
     */
    @Override
    public Object[] toArray() {
        checkForComodification();
        Object[] objArr = this.array;
        int size = this.size;
        int i = this.offset;
        return ArrayOps.copyOfRange(i, size + i, objArr);
    }
}
