package ir.tapsell.plus;

import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Kinds 0 to 2 behave the same: delegate order first, then ascending MessageItem id, so two
 * different ids never tie. Kind 3 ranks by TreeMap values. Other kinds put the heavier weight
 * first.
 */
public final class CompositeComparator implements Comparator {
    public final int kind;
    public Object delegate;

    public CompositeComparator(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * delegate stays null and must be set to a TreeMap before compare runs.
     */
    public CompositeComparator() {
        this.kind = 3;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BaseComparator comparator = (BaseComparator) this.delegate;
                int compare = comparator.compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                return Long.valueOf(((MessageItem) obj).id).compareTo(Long.valueOf(((MessageItem) obj2).id));
            case 1:
                BaseComparator comparator2 = (BaseComparator) this.delegate;
                int compare2 = comparator2.compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                return Long.valueOf(((MessageItem) obj).id).compareTo(Long.valueOf(((MessageItem) obj2).id));
            case 2:
                BaseComparator comparator3 = (BaseComparator) this.delegate;
                int compare3 = comparator3.compare(obj, obj2);
                if (compare3 != 0) {
                    return compare3;
                }
                return Long.valueOf(((MessageItem) obj).id).compareTo(Long.valueOf(((MessageItem) obj2).id));
            case 3:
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
            default:
                HashMap hashMap = WeigherRegistry.registry;
                Weigher weigher = (Weigher) this.delegate;
                return weigher.weightOf(obj2) - weigher.weightOf(obj);
        }
    }
}
