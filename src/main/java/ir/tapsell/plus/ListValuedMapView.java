/*
 * Presents a map of list values with any entry under the null key hidden from size, isEmpty,
 * containsKey and get. The entrySet and keySet views are built through
 * SystemUtilsLibrary.combineSets with an entry filter and a key filter. put, putAll, remove, clear
 * and values() go straight to backingMap and do no such filtering. Equality is delegated to
 * CommonUtils.mapEquals, and the hash comes from the entry view.
 */
package ir.tapsell.plus;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListValuedMapView extends MapBase implements Map {
    /**
     * This is the caller's map itself, not a copy, so every call reads or writes it directly and
     * outside changes show at once.
     */
    public final Map backingMap;

    public ListValuedMapView(Map map) {
        super(18);
        this.backingMap = map;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj != null && this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Scans the view from entrySet() rather than backingMap.values(); a null argument is
        // matched with == and any other argument with equals on each value.
        Iterator it = ((CombinedSet) entrySet()).iterator();
        it.getClass();
        if (obj == null) {
            while (it.hasNext()) {
                if (((Map.Entry) it.next()).getValue() == null) {
                    return true;
                }
            }
            return false;
        }
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!obj.equals(((Map.Entry) it.next()).getValue()));
        return true;
    }

    @Override
    public final Set entrySet() {
        return SystemUtilsLibrary.combineSets(this.backingMap.entrySet(), NonNullFilters.entryFilter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !CommonUtils.mapEquals(obj, this)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // A non-null value that is not a List throws ClassCastException here.
        return (List) this.backingMap.get(obj);
    }

    @Override
    public final int hashCode() {
        return SystemUtilsLibrary.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        Map map = this.backingMap;
        if (!map.isEmpty()) {
            // Example: a backing map holding only the null key reports empty, while one holding
            // the null key and "k" does not.
            if (map.size() != 1 || !map.containsKey(null)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final Set keySet() {
        return SystemUtilsLibrary.combineSets(this.backingMap.keySet(), NonNullFilters.keyFilter);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return this.backingMap.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        this.backingMap.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        return this.backingMap.remove(obj);
    }

    @Override
    public final int size() {
        Map map = this.backingMap;
        int size = map.size();
        // Example: the backing map {null=[a], k=[b]} has size 2, and this returns 1; without a
        // null key nothing is subtracted.
        int nullKeys = 0;
        if (map.containsKey(null)) {
            nullKeys = 1;
        }
        return size - nullKeys;
    }

    @Override
    public final Collection values() {
        return this.backingMap.values();
    }

    @Override
    public final Object getBackingMap() {
        return this.backingMap;
    }
}
