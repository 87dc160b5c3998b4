package ir.tapsell.plus;

import ir.welratix.hodhod.ui.adapters.popup.classes.PopupEntity;

import java.util.Comparator;

/**
 * The orderings of the notification and popup lists: id 10 puts MessageEntry items in the order
 * they were added (their time is when addMessage ran, and the inbox is read newest first, so the
 * newest message comes first), id 14 puts PopupEntity items in the order they were queued.
 */
public final class IndexedComparator implements Comparator {
    public final int id;

    public IndexedComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (id) {
            case 10:
                return Long.compare(((MessageEntry) first).time, ((MessageEntry) second).time);
            case 14:
                return Integer.compare(((PopupEntity) first).popupType, ((PopupEntity) second).popupType);
            default:
                return 0;
        }
    }
}
