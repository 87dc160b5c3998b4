/*
 * Holds a map whose values are ValueSupplier objects and turns it into a read-only snapshot.
 * toUnmodifiableMap calls getValue on each entry and copies the results, in the entry order of
 * values, into a new map created with the size of values.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UnmodifiableValueMap extends AbstractMapValue {
    public static final int EMPTY_SIZE;

    static {
        EMPTY_SIZE = 0;
        NullableWrapper.of(Collections.EMPTY_MAP);
    }

    public UnmodifiableValueMap(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }

    public static SizedValue ofCapacity(int i) {
        return new SizedValue(i);
    }

    @Override
    public final Map toUnmodifiableMap() {
        Map map = this.values;
        Map linkedHashMap = CommonUtils.newLinkedHashMap(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A value that is not a ValueSupplier fails the cast with a ClassCastException.
            linkedHashMap.put(entry.getKey(), ((ValueSupplier) entry.getValue()).getValue());
        }
        return Collections.unmodifiableMap(linkedHashMap);
    }
}
