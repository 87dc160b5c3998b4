package ir.tapsell.plus;

import android.net.Uri;

/**
 * A contact, thread or message found by the search screen. contactId holds the thread id for a
 * thread-only result; priority orders results of equal rank. A message hit also has its date and
 * the snippet around the match, and its SMS type and status; highlighted marks it. colorIndex is the
 * colour of the row's avatar and initials.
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
    public int colorIndex;
    public int secondaryColorIndex;
    public int priority;
    public boolean isSearchResult;
    public long date;
    public String snippet;
    public boolean highlighted;
    public int messageType;
    public int deliveryState;
}
