package ir.tapsell.plus;

import android.net.Uri;

/**
 * One row of the thread list: a = display name, b = address(es), c = selected, d = thread id,
 * e = message count, f and h = colours, g = status, i = snippet, j = date, k = SMS type, l = read,
 * m = pinned, n = contact photo, o = recipient ids.
 */
public class ThreadListRow {
    public String a;
    public String b;
    public boolean c;
    public long d;
    public int e;
    public int f;
    public int g;
    public int h;
    public String i;
    public long j;
    public int k;
    public boolean l;
    public boolean m;
    public Uri n;
    public String o;
}
