package ir.tapsell.plus;

import android.net.Uri;

/**
 * A display name with its picture: a bank or operator from SpamFilter, or the base of a Contact.
 */
public class BankInfo {
    public String name;
    public Uri photoUri;

    public BankInfo() {
    }

    public BankInfo(String name, Uri photoUri) {
        this.name = name;
        this.photoUri = photoUri;
    }
}
