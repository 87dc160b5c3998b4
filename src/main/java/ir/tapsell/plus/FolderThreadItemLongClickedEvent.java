package ir.tapsell.plus;

/** EventBus event: a folder thread row was long-clicked (read by FolderThreadsActivity). */
public final class FolderThreadItemLongClickedEvent {
    /** The row's item. */
    public FolderThreadItem a;
    /** Adapter position of the row. */
    public int b;
}
