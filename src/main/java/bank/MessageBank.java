package bank;

import android.graphics.Bitmap;
import android.net.Uri;

import api.BankApi;

/**
 * A message bank as the bank list shows it: a row of its category, or a category header (negative
 * id, title = the category) that the list inserts. showDivider is cleared on the last bank of a
 * category; icon keeps the picture once loaded.
 */
public class MessageBank {
    public int id;
    public String title;
    public String category;
    public boolean showDivider = true;
    public Bitmap icon;

    /** The bank's picture on the bank server; a header's picture is its category's. */
    public String getImageUrl() {
        return id < 0 ? BankApi.baseUrl() + "categories/" + Uri.encode(title) + ".png"
                : BankApi.baseUrl() + "banks/" + id + ".png";
    }
}
