/*
 * Supplies the ArrayList-specific hooks that CollectionSerializerBase works through for list
 * values. newContainer creates an empty ArrayList and insert places elements by index. Sizes and
 * iteration are read through the Collection interface.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class RepeatedListHelper extends CollectionSerializerBase {
    public final ArrayDescriptor descriptor;

    public RepeatedListHelper(KSerializer object) {
        super(object);
        // Wraps the element serializer's descriptor in an ArrayDescriptor. A null element
        // descriptor throws NullPointerException here, at construction time.
        this.descriptor = new ArrayDescriptor(Objects.requireNonNull(object.getDescriptor()), 1);
    }

    @Override
    public Object asList(Object object) {
        return (ArrayList) object;
    }

    @Override
    public Iterator builder(Object object) {
        return ((Collection) object).iterator();
    }

    @Override
    public int builderSize(Object object) {
        return ((Collection) object).size();
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * ArrayList.add(index, element) shifts later elements right. An index outside 0..size throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void insert(int n, Object collection, Object object) {
        ((ArrayList) collection).add(n, object);
    }

    @Override
    public Object newContainer() {
        return new ArrayList();
    }

    @Override
    public int structureSize(Object object) {
        return ((ArrayList) object).size();
    }

    @Override
    public Object toContainer(Object object) {
        throw null;
    }

    /**
     * ensureCapacity only reserves room for n elements; the list's size does not change.
     */
    @Override
    public void upsert(int n, Object object) {
        ((ArrayList) object).ensureCapacity(n);
    }
}
