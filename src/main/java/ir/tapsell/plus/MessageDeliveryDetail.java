package ir.tapsell.plus;

/**
 * Delivery detail of one sent message to one recipient (MessageDetailsTable): a = message id,
 * b = recipient id, c = status, d = send date, e = delivery date, f = SMS type, g = recipient id as
 * text (a canonical address id), h = number or name shown.
 */
public class MessageDeliveryDetail {
    public long a;
    public long b;
    public int c;
    public long d;
    public long e;
    public int f;
    public String g;
    public String h;
}
