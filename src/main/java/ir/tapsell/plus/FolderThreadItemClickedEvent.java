package ir.tapsell.plus;

/** EventBus event: a folder thread row was clicked (read by FolderThreadsActivity). */
public final class FolderThreadItemClickedEvent {
    /** Adapter position of the row. */
    public int a;
    /** The row's item. */
    public FolderThreadItem b;
}
