package ir.tapsell.plus;

/**
 * The click holder of a conversation message row (kind 4): ConversationViewHolder reads the
 * adapter from d, the message from b and the holder from c. The library code R8 merged into this
 * class stands in ut5Library.
 */
public final class MessageRowClickHolder implements MessageRowClickListener {
    public int a;
    public Object c;
    public Object d;
    public Object b;

    public MessageRowClickHolder(Object third, int kind, Object first, Object second) {
        a = kind;
        // The first argument goes into d, not b: the order is third, kind, first, second.
        d = third;
        b = first;
        c = second;
    }
}
