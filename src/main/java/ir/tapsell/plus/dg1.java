package ir.tapsell.plus;

/** Listener told the number of selected threads while the threads list is in selection mode. */
public interface dg1 {
    void a(int selectedCount);
}
