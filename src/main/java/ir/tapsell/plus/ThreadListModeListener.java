package ir.tapsell.plus;

/** Listener told when the threads list switches mode: 2 enters selection mode, 1 returns to normal. */
public interface ThreadListModeListener {
    void a(int mode);
}
