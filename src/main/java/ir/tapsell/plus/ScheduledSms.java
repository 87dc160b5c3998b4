package ir.tapsell.plus;

/**
 * A scheduled SMS (ScheduledSmsTable): a = row id, b = thread id, c = SMS id, d = SIM id,
 * e = SMS row URI, f = status, g = number, h = send time, i = message.
 */
public class ScheduledSms {
    public int a;
    public long b;
    public long c;
    public int d;
    public String e;
    public int f;
    public String g;
    public long h;
    public String i;
}
