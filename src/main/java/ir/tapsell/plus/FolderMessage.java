package ir.tapsell.plus;

import android.net.Uri;

/**
 * A message kept in a folder (FoldersContentsTable) or shown in a folder list: a = row id,
 * b = folder id, c = address, d = date, e = 1 while unread, f = SMS type, g = body, h = SMS id,
 * i = SIM id. Display only: j = contact image, k = contact name, l = full date shown, m and n =
 * colours, o = contact name to be looked up again.
 */
public class FolderMessage {
    public int a;
    public int b;
    public String c;
    public long d;
    public int e;
    public int f;
    public String g;
    public int h;
    public int i;
    public Uri j;
    public String k;
    public boolean l;
    public int m;
    public int n;
    public boolean o;
}
