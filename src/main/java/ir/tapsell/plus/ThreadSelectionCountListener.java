package ir.tapsell.plus;

/** Listener told the number of selected threads while the threads list is in selection mode. */
public interface ThreadSelectionCountListener {
    void a(int selectedCount);
}
