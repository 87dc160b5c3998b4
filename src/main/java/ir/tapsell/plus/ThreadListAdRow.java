package ir.tapsell.plus;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The ad row of the thread list. Besides the row fields it keeps p = the Tapsell response id,
 * q = the loaded AdMob ad, and r = the link a manual ad opens.
 */
public final class ThreadListAdRow extends ThreadListRow {
    public String p;
    public NativeAd q;
    public String r;
}
