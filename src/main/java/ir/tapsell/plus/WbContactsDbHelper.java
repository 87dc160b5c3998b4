package ir.tapsell.plus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * WBDB.db: table wbcontacts holds the black and white lists of SpamFilter, one row per number.
 */
public class WbContactsDbHelper extends SQLiteOpenHelper {

    public WbContactsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE wbcontacts (id INTEGER PRIMARY KEY AUTOINCREMENT, phone TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isBlacklisted(String phone) {
        return hasRow(phone, "black");
    }

    public boolean isWhitelisted(String phone) {
        return hasRow(phone, "white");
    }

    private boolean hasRow(String phone, String type) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM wbcontacts WHERE phone=? AND type=?",
                new String[]{phone, type})) {
            return cursor.moveToFirst();
        }
    }
}
