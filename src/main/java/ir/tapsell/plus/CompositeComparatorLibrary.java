package ir.tapsell.plus;

import java.util.Comparator;
import java.util.HashMap;

/**
 * The kinds that R8 merged into CompositeComparator besides the count ranking (3), moved here
 * unchanged under their own name so that CompositeComparator builds: 0 to 2 order by a delegate,
 * then by ascending MessageItem id; others put the heavier weight first. No app class builds
 * these kinds, so this file stays out of the build.
 */
public final class CompositeComparatorLibrary implements Comparator {
    public final int kind;
    public Object delegate;

    public CompositeComparatorLibrary(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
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
            default:
                HashMap hashMap = WeigherRegistry.registry;
                Weigher weigher = (Weigher) this.delegate;
                return weigher.weightOf(obj2) - weigher.weightOf(obj);
        }
    }
}

