/*
 * Ordering that reverses SortOrders.naturalOrder by passing the arguments to its compare in
 * swapped order.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public final class ReverseOrdering extends SortOrder implements Serializable {
    public ReverseOrdering() {
        super(0);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // With natural order on integers, compare(1, 2) evaluates natural compare(2, 1), which is
        // positive, so 2 sorts before 1.
        return SortOrders.naturalOrder.compare(obj2, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseOrdering) {
            return SortOrders.naturalOrder.equals(SortOrders.naturalOrder);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negating the natural order's hash keeps this ordering's hash apart from the natural
        // order's unless that hash is 0.
        return -SortOrders.naturalOrder.hashCode();
    }

    @Override
    public final String toString() {
        // The text reads as the natural order's text followed by .reverse().
        return SortOrders.naturalOrder.toString().concat(".reverse()");
    }
}
