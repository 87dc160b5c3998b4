package ir.tapsell.plus;

/** The thread store that ThreadsViewModel takes; hc1 implements it. */
public interface ThreadStore {
}
