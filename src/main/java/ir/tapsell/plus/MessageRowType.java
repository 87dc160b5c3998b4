package ir.tapsell.plus;

/** Kind of a conversation row: a is 2 incoming, 1 outgoing, 0 unknown; b the delivery state of an outgoing one. */
public final class MessageRowType {
    public int a;
    public int b;
}
