package ir.tapsell.plus;

/**
 * Handle of an attached swipe-back panel: b is the panel (i82) that ConversationsActivity locks
 * and unlocks while composing.
 */
public class ut2 {
    public final int a;
    public final Object b;

    public ut2(Object panel, int id) {
        this.b = panel;
        this.a = id;
    }
}
