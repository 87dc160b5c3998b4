package ir.tapsell.plus;

/** EventBus event: a swipe action of a folder thread row was clicked (read by FolderThreadsActivity). */
public final class FolderThreadActionClickedEvent {
    /** The action. */
    public FolderThreadAction a;
    /** Adapter position of the row. */
    public int b;
    /** The row's item. */
    public FolderThreadItem c;

    public FolderThreadActionClickedEvent(FolderThreadAction action, int position, FolderThreadItem item) {
        this.a = action;
        this.b = position;
        this.c = item;
    }
}
