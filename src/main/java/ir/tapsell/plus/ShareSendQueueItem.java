package ir.tapsell.plus;

/**
 * An SMS waiting in the send queue of ShareViaSmsManualActivity: a = number, b = message,
 * c = thread id, d = SIM id, e = SIM slot.
 */
public class ShareSendQueueItem {
    public String a;
    public String b;
    public long c;
    public int d;
    public int e;
}
