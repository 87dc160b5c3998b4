package ir.tapsell.plus;

/**
 * Received-SMS analytics event: a = "blocked" or "normal", b = sub-category, c = category,
 * d = number, e = whether this app is the default SMS app.
 */
public final class ReceivedSmsAnalyticEvent {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
