package ir.tapsell.plus;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import ir.welratix.hodhod.ui.fragments.ThreadListLoader;
import ir.welratix.hodhod.ui.fragments.ThreadLoadState;

/**
 * Runs SMS provider queries and inserts off the main thread. A finished insert goes to b; a
 * finished thread-list query is read into a by ThreadListLoader on a worker thread.
 */
public class SmsQueryHandler extends AsyncQueryHandler {
    public ThreadLoadState a;
    public SmsInsertListener b;

    public SmsQueryHandler(ContentResolver resolver) {
        super(resolver);
    }

    public SmsQueryHandler(Context context, SmsInsertListener callback) {
        super(context.getContentResolver());
        this.b = callback;
    }

    @Override
    protected void onInsertComplete(int token, Object cookie, Uri uri) {
        if (b != null) {
            b.a(token, cookie, uri);
        }
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (a == null || cursor == null) {
            return;
        }
        // Conversation rows carry recipient ids; single messages carry an address.
        boolean isRecipientId = cursor.getColumnIndex("recipient_ids") != -1;
        new Thread(new ThreadListLoader(a, cursor, isRecipientId)).start();
    }
}
