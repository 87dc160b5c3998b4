package ir.tapsell.plus;

/** Listener told when the sticker/emoji panel is shown or hidden. */
public interface KeyboardVisibilityCallback {
    void a(boolean shown);
}
