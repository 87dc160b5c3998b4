package ir.tapsell.plus;

import android.net.Uri;

/**
 * A phone contact of the contacts cache (ContactsRegistry), or a name found for a sender.
 */
public class Contact extends BankInfo {
    public String number;
    public String contactId;

    public Contact() {
    }

    public Contact(String number, Uri photoUri) {
        this.number = number;
        this.photoUri = photoUri;
    }
}
