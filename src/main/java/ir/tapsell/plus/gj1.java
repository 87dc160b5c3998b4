package ir.tapsell.plus;

/** Listener told when the sticker/emoji panel is shown or hidden. */
public interface gj1 {
    void a(boolean shown);
}
