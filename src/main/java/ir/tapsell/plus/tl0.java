package ir.tapsell.plus;

/** EventBus event: a swipe action of a folder thread row was clicked (read by FolderThreadsActivity). */
public final class tl0 {
    /** The action. */
    public sl0 a;
    /** Adapter position of the row. */
    public int b;
}
