package ir.tapsell.plus;

/**
 * A stored SMS body split by zs5.m: h = the text shown, a = scheduled, e = its send time,
 * c = has an action button, d = the action's link.
 */
public class ParsedSmsBody {
    public boolean a;
    public boolean c;
    public String d;
    public long e;
    public CharSequence h;
}
