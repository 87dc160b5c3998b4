package ir.tapsell.plus;

import android.net.Uri;

/** Callback of an SMS insert (a sent message or a draft): uri is the new row, or null when the insert failed. */
public interface SmsInsertListener {
    void a(int token, Object cookie, Uri uri);
}
