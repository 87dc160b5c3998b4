package ir.tapsell.plus;

import java.util.Comparator;
import java.util.TreeMap;

/**
 * Ranks the keys of a TreeMap of counts (delegate) by their counts, highest first. The kinds that
 * R8 merged in here (ids after a delegate order, weights) stand in CompositeComparatorLibrary.
 */
public final class CompositeComparator implements Comparator {
    public final int kind;
    public Object delegate;

    /**
     * delegate stays null and must be set to a TreeMap before compare runs.
     */
    public CompositeComparator() {
        this.kind = 3;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // These getClass calls act as null checks. A null key or a missing mapping throws.
        obj.getClass();
        obj2.getClass();
        TreeMap map = (TreeMap) this.delegate;
        Object obj3 = map.get(obj2);
        obj3.getClass();
        int intValue = ((Integer) obj3).intValue();
        Object obj4 = map.get(obj);
        obj4.getClass();
        // The values are passed in swapped order, obj2 first.
        return AppUtils.compare(intValue, ((Integer) obj4).intValue());
    }
}
