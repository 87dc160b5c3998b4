package ir.tapsell.plus;

/**
 * Display form of one or more recipients from ContactUtils.parseContactString/parseContactList:
 * the names, the addresses as given, and whether they can be answered (phone numbers).
 */
public class ContactName {
    public boolean isPhoneNumber;
    public String name;
    public String number;
}
