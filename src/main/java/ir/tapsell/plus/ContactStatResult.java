package ir.tapsell.plus;

import android.net.Uri;

/**
 * The contact with the most messages and the totals exchanged with it, in the unit of countType
 * (1 messages, 2 words, 3 letters).
 */
public final class ContactStatResult extends BaseContainer {
    public int countType;
    public int receivedCount;
    public int sentCount;
    public Uri contactUri;
    public String address;
    public String displayName;
}
