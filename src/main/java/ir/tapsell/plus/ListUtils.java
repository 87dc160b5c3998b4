package ir.tapsell.plus;

import java.util.List;

/** List helper of the emoji panel. */
public final class ListUtils {
    /** The element at position from the end of the list; 1 is the last one. */
    public static Object getFromEnd(List list, int position) {
        return list.get(list.size() - position);
    }
}
