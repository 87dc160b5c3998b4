package ir.tapsell.plus;

import android.content.AsyncQueryHandler;

/**
 * A message waiting in the send queue of the conversation screen: a = address, b = text,
 * c = thread id, d = SIM id, e = one SIM active, f = handler that stores it, g = holder of its
 * optimistic id.
 */
public class ConversationSendQueueItem {
    public String a;
    public String b;
    public long c;
    public int d;
    public boolean e;
    public AsyncQueryHandler f;
    public long[] g;
}
