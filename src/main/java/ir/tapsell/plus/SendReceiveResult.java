package ir.tapsell.plus;

/** Sent and received totals of all messages, in the unit of countType (1 messages, 2 words, 3 letters). */
public final class SendReceiveResult extends BaseContainer {
    public int countType;
    public int receivedCount;
    public int sentCount;
}
