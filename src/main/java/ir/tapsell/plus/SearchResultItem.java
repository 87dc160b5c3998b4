package ir.tapsell.plus;

import android.net.Uri;

/**
 * A contact or thread found by the search screen. contactId holds the thread id for a thread-only
 * result; priority orders results of equal rank.
 */
public class SearchResultItem {
    public long id;
    public String address;
    public String name;
    public String number;
    public String lookupNumber;
    public String category;
    public Uri photo;
    public long contactId;
    public long threadId;
    public int color;
    public int colorIndex;
    public int secondaryColorIndex;
    public int priority;
    public boolean isSearchResult;
}
