package ir.tapsell.plus;

import android.graphics.Bitmap;

/**
 * One message row of the conversation screen: a = selected, b = full date shown, c = sticker
 * image, d = body, e = body as displayed, f = date, g = progress of a delayed send, h = SMS type,
 * i = status, j = seen, k = message id, l = bubble colour, m = date hidden, n = SIM id,
 * o = delayed send running.
 */
public class MessageRow {
    public boolean a;
    public boolean b;
    public Bitmap c;
    public String d;
    public CharSequence e;
    public long f;
    public float g;
    public int h;
    public int i;
    public boolean j;
    public long k;
    public int l;
    public boolean m;
    public int n;
    public boolean o;
}
