/*
 * Stands in for the Android host's contacts provider (authority "com.android.contacts"), which
 * Robolectric lacks. SQLite holds contacts, their data rows (phone numbers and group memberships,
 * with ContactsContract's column names) and groups. It answers what the app asks for: Phone,
 * Data, Groups summary and PhoneLookup. Contacts are added with addContact (the seeder does).
 */
package host.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.Arrays;

public class ContactsProvider extends ContentProvider {
    private static final int PHONES = 1;
    private static final int DATA = 2;
    private static final int GROUPS_SUMMARY = 3;
    private static final int PHONE_LOOKUP = 4;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private Database database;

    private static final class Database extends SQLiteOpenHelper {
        Database(Context context) {
            super(context, "contacts2.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_uri TEXT, photo_thumb_uri TEXT)");
            // data1 is the number or the group id, data2 the phone type; min_match is the key a lookup compares.
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, data1 TEXT,"
                    + " data2 INTEGER, min_match TEXT)");
            db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT)");
            db.execSQL("CREATE VIEW data_view AS SELECT d._id AS _id, d.contact_id AS contact_id,"
                    + " d.contact_id AS raw_contact_id, d.mimetype AS mimetype, d.data1 AS data1, d.data2 AS data2,"
                    + " d.min_match AS min_match, c.display_name AS display_name, c.photo_uri AS photo_uri,"
                    + " c.photo_thumb_uri AS photo_thumb_uri FROM data d JOIN contacts c ON c._id = d.contact_id");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        matcher.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        matcher.addURI(ContactsContract.AUTHORITY, "data", DATA);
        matcher.addURI(ContactsContract.AUTHORITY, "groups_summary", GROUPS_SUMMARY);
        matcher.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
        database = new Database(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] scope;
        switch (matcher.match(uri)) {
            case PHONES:
                builder.setTables("data_view");
                scope = new String[]{Phone.MIMETYPE + " = ?", Phone.CONTENT_ITEM_TYPE};
                break;
            case DATA:
                builder.setTables("data_view");
                scope = new String[0];
                break;
            case GROUPS_SUMMARY:
                // The table's own placeholders come before the selection's in the statement.
                builder.setTables("(SELECT g._id AS _id, g.title AS title,"
                        + " (SELECT COUNT(DISTINCT m.contact_id) FROM data m WHERE m.mimetype = ? AND m.data1 = g._id) AS summ_count,"
                        + " (SELECT COUNT(DISTINCT m.contact_id) FROM data m WHERE m.mimetype = ? AND m.data1 = g._id"
                        + " AND EXISTS (SELECT 1 FROM data p WHERE p.contact_id = m.contact_id AND p.mimetype = ?)) AS summ_phones"
                        + " FROM groups g)");
                selectionArgs = SmsProvider.join(
                        new String[]{GroupMembership.CONTENT_ITEM_TYPE, GroupMembership.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE},
                        selectionArgs);
                scope = new String[0];
                break;
            case PHONE_LOOKUP:
                builder.setTables("(SELECT contact_id AS _id, display_name, data1 AS number, data2 AS type, photo_uri,"
                        + " photo_thumb_uri, mimetype, min_match FROM data_view)");
                scope = new String[]{"mimetype = ? AND min_match = ?", Phone.CONTENT_ITEM_TYPE, minMatch(uri.getLastPathSegment())};
                break;
            default:
                return null;
        }
        if (scope.length > 0) {
            selection = DatabaseUtils.concatenateWhere(scope[0], selection);
            selectionArgs = SmsProvider.join(Arrays.copyOfRange(scope, 1, scope.length), selectionArgs);
        }
        Cursor cursor = builder.query(database.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return cursor;
    }

    /**
     * Adds a phone number to the contact of that name (created when new), and the contact to the
     * group of that title when one is given (created when new).
     */
    public void addContact(String name, String number, String group) {
        SQLiteDatabase db = database.getWritableDatabase();
        long contactId = idOf(db, "contacts", "display_name", name);
        addData(db, contactId, Phone.CONTENT_ITEM_TYPE, number, Phone.TYPE_MOBILE, minMatch(number));
        if (group != null && !group.isEmpty()) {
            long groupId = idOf(db, "groups", "title", group);
            addData(db, contactId, GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId), null, null);
        }
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
    }

    private static long idOf(SQLiteDatabase db, String table, String column, String value) {
        try (Cursor cursor = db.query(table, new String[]{"_id"}, column + " = ?", new String[]{value}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(column, value);
        return db.insert(table, null, values);
    }

    private static void addData(SQLiteDatabase db, long contactId, String mimetype, String data1, Integer data2,
            String minMatch) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contactId);
        values.put("mimetype", mimetype);
        values.put("data1", data1);
        values.put("data2", data2);
        values.put("min_match", minMatch);
        db.insert("data", null, values);
    }

    /** The last seven digits of a number, so that +98 912... and 0912... meet; a named sender as it is. */
    private static String minMatch(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? String.valueOf(number).trim().toLowerCase() : digits.substring(Math.max(0, digits.length() - 7));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
