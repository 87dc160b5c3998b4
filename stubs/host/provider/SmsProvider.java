/*
 * Stands in for the Android host's SMS/MMS provider (authorities "sms" and "mms-sms"), which
 * Robolectric lacks. One SQLite database holds the messages, the threads and the canonical
 * addresses; a thread's date, snippet, message count and read state are computed from its messages.
 * It answers what the app asks for: content://sms with inbox, sent, draft, outbox, <id> and
 * conversations/<thread id>; content://mms-sms/conversations, canonical-addresses and threadID.
 * Register one instance under both authorities ("sms;mms-sms").
 */
package host.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.Telephony.Sms;
import android.provider.Telephony.TextBasedSmsColumns;
import android.provider.Telephony.Threads;
import android.telephony.PhoneNumberUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class SmsProvider extends ContentProvider {
    private static final int SMS = 1;
    private static final int SMS_ID = 2;
    private static final int SMS_BOX = 3;
    private static final int SMS_BOX_ID = 4;
    private static final int SMS_THREAD = 5;
    private static final int CONVERSATIONS = 6;
    private static final int CANONICAL_ADDRESSES = 7;
    private static final int THREAD_ID = 8;
    private static final String[] BOXES = {"inbox", "sent", "draft", "outbox"};
    private static final Uri CONVERSATIONS_URI = Uri.parse("content://mms-sms/conversations");

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private Database database;

    /** The messages, the threads with their recipients, and the computed conversation rows. */
    private static final class Database extends SQLiteOpenHelper {
        Database(Context context) {
            super(context, "mmssms.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER,"
                    + " date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                    + " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
                    + " service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1,"
                    + " error_code INTEGER DEFAULT 0, creator TEXT, seen INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)");
            db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, date INTEGER, recipient_ids TEXT, type INTEGER)");
            // Drafts are not counted; a thread is read when none of its received messages is unread.
            db.execSQL("CREATE VIEW conversations AS SELECT t._id AS _id, t.recipient_ids AS recipient_ids, t.type AS type,"
                    + " IFNULL((SELECT MAX(date) FROM sms WHERE thread_id = t._id), t.date) AS date,"
                    + " (SELECT COUNT(*) FROM sms WHERE thread_id = t._id AND type != 3) AS message_count,"
                    + " (SELECT body FROM sms WHERE thread_id = t._id ORDER BY date DESC, _id DESC LIMIT 1) AS snippet,"
                    + " 0 AS snippet_cs,"
                    + " NOT EXISTS (SELECT 1 FROM sms WHERE thread_id = t._id AND type = 1 AND read = 0) AS read,"
                    + " EXISTS (SELECT 1 FROM sms WHERE thread_id = t._id AND type = 5) AS error,"
                    + " 0 AS has_attachment, 0 AS archived FROM threads t");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        matcher.addURI("sms", null, SMS);
        matcher.addURI("sms", "#", SMS_ID);
        for (String box : BOXES) {
            matcher.addURI("sms", box, SMS_BOX);
            matcher.addURI("sms", box + "/#", SMS_BOX_ID);
        }
        matcher.addURI("sms", "conversations/#", SMS_THREAD);
        matcher.addURI("mms-sms", "conversations", CONVERSATIONS);
        matcher.addURI("mms-sms", "canonical-addresses", CANONICAL_ADDRESSES);
        matcher.addURI("mms-sms", "threadID", THREAD_ID);
        database = new Database(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String defaultOrder = "date DESC";
        Uri notifyUri = Sms.CONTENT_URI;
        int match = matcher.match(uri);
        switch (match) {
            case CONVERSATIONS:
                builder.setTables("conversations");
                notifyUri = CONVERSATIONS_URI;
                break;
            case CANONICAL_ADDRESSES:
                builder.setTables("canonical_addresses");
                defaultOrder = null;
                break;
            case THREAD_ID:
                if (uri.getQueryParameters("recipient").isEmpty()) {
                    return null;
                }
                builder.setTables("conversations");
                selection = DatabaseUtils.concatenateWhere("_id = ?", selection);
                selectionArgs = join(
                        new String[]{String.valueOf(threadId(uri.getQueryParameters("recipient")))}, selectionArgs);
                defaultOrder = null;
                break;
            case -1:
                return null;
            default:
                builder.setTables("sms");
                String[] where = scope(uri, match);
                if (where != null) {
                    selection = DatabaseUtils.concatenateWhere(where[0], selection);
                    selectionArgs = join(new String[]{where[1]}, selectionArgs);
                }
        }
        Cursor cursor = builder.query(database.getReadableDatabase(), projection, selection, selectionArgs, null, null,
                sortOrder == null ? defaultOrder : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), notifyUri);
        return cursor;
    }

    /** The clause and its argument that a message URI adds to the caller's selection, or null. */
    private String[] scope(Uri uri, int match) {
        switch (match) {
            case SMS_ID:
            case SMS_BOX_ID:
                return new String[]{"_id = ?", uri.getLastPathSegment()};
            case SMS_BOX:
                return new String[]{"type = ?", String.valueOf(boxType(uri))};
            case SMS_THREAD:
                return new String[]{"thread_id = ?", uri.getLastPathSegment()};
            default:
                return null;
        }
    }

    /** The clause's arguments followed by the caller's; either may be null. */
    static String[] join(String[] first, String[] rest) {
        if (rest == null || rest.length == 0) {
            return first;
        }
        if (first == null || first.length == 0) {
            return rest;
        }
        String[] all = Arrays.copyOf(first, first.length + rest.length);
        System.arraycopy(rest, 0, all, first.length, rest.length);
        return all;
    }

    private static boolean isMessages(int match) {
        return match >= SMS && match <= SMS_THREAD;
    }

    private static int boxType(Uri uri) {
        return Arrays.asList(BOXES).indexOf(uri.getPathSegments().get(0)) + Sms.MESSAGE_TYPE_INBOX;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initial) {
        int match = matcher.match(uri);
        if (match != SMS && match != SMS_BOX) {
            return null;
        }
        ContentValues values = new ContentValues(initial);
        if (match == SMS_BOX) {
            values.put(Sms.TYPE, boxType(uri));
        } else if (!values.containsKey(Sms.TYPE)) {
            values.put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX);
        }
        if (!values.containsKey(Sms.DATE)) {
            values.put(Sms.DATE, System.currentTimeMillis());
        }
        Long thread = values.getAsLong(Sms.THREAD_ID);
        String address = values.getAsString(Sms.ADDRESS);
        if ((thread == null || thread <= 0) && address != null) {
            values.put(Sms.THREAD_ID, threadId(Collections.singletonList(address)));
        }
        long id = database.getWritableDatabase().insert("sms", null, values);
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(Sms.CONTENT_URI, id);
        notifyChange(row, ContentResolver.NOTIFY_INSERT);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = matcher.match(uri);
        if (!isMessages(match)) {
            return 0;
        }
        String[] where = scope(uri, match);
        if (where != null) {
            selection = DatabaseUtils.concatenateWhere(where[0], selection);
            selectionArgs = join(new String[]{where[1]}, selectionArgs);
        }
        int count = database.getWritableDatabase().update("sms", values, selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri, ContentResolver.NOTIFY_UPDATE);
        }
        return count;
    }

    /** Deletes messages; a thread left with no message goes with them, as on the host. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = matcher.match(uri);
        if (!isMessages(match)) {
            return 0;
        }
        String[] where = scope(uri, match);
        if (where != null) {
            selection = DatabaseUtils.concatenateWhere(where[0], selection);
            selectionArgs = join(new String[]{where[1]}, selectionArgs);
        }
        SQLiteDatabase db = database.getWritableDatabase();
        int count = db.delete("sms", selection, selectionArgs);
        db.delete("threads", "_id NOT IN (SELECT thread_id FROM sms WHERE thread_id IS NOT NULL)", null);
        if (count > 0) {
            notifyChange(uri, ContentResolver.NOTIFY_DELETE);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * The thread whose recipients are exactly these addresses, created with them when there is
     * none. Each address takes the id of the canonical address that it matches, or a new one.
     */
    private long threadId(List<String> addresses) {
        SQLiteDatabase db = database.getWritableDatabase();
        TreeSet<Long> ids = new TreeSet<>();
        for (String address : addresses) {
            ids.add(addressId(db, address.trim()));
        }
        StringBuilder recipients = new StringBuilder();
        for (Long id : ids) {
            recipients.append(recipients.length() == 0 ? "" : " ").append(id);
        }
        try (Cursor cursor = db.query("threads", new String[]{Threads._ID}, "recipient_ids = ?",
                new String[]{recipients.toString()}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(Threads.DATE, System.currentTimeMillis());
        values.put(Threads.RECIPIENT_IDS, recipients.toString());
        values.put(Threads.TYPE, ids.size() > 1 ? Threads.BROADCAST_THREAD : Threads.COMMON_THREAD);
        return db.insert("threads", null, values);
    }

    private static long addressId(SQLiteDatabase db, String address) {
        try (Cursor cursor = db.query("canonical_addresses", new String[]{"_id", "address"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                if (sameAddress(cursor.getString(1), address)) {
                    return cursor.getLong(0);
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put(TextBasedSmsColumns.ADDRESS, address);
        return db.insert("canonical_addresses", null, values);
    }

    /** Phone numbers match as the phone compares them; named senders only when spelt alike. */
    private static boolean sameAddress(String a, String b) {
        if (a == null) {
            return false;
        }
        String phone = "[+0-9 ()./-]*[0-9][+0-9 ()./-]*";
        return a.matches(phone) && b.matches(phone) ? PhoneNumberUtils.compare(a, b) : a.equalsIgnoreCase(b);
    }

    private void notifyChange(Uri uri, int flags) {
        ContentResolver resolver = getContext().getContentResolver();
        resolver.notifyChange(uri, null, flags);
        resolver.notifyChange(CONVERSATIONS_URI, null, flags);
    }
}
