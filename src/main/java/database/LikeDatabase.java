package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bank messages this device liked (table likes: message id, like count when liked), so the
 * bank lists show them liked after a reload.
 */
public class LikeDatabase extends SQLiteOpenHelper {
    public LikeDatabase(Context context) {
        super(context, "bank_likes.db", null, 1);
    }

    /** Both pages of a bank category may open the file for the first time at once. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS likes (id INTEGER PRIMARY KEY, likes INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records the message as liked (with its count) or takes the like back. */
    public void updateLike(int id, boolean liked, int likes) {
        if (liked) {
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("likes", likes);
            getWritableDatabase().insertWithOnConflict("likes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            getWritableDatabase().delete("likes", "id = ?", new String[]{String.valueOf(id)});
        }
    }

    public boolean isLiked(int id) {
        try (Cursor cursor = getReadableDatabase().query("likes", new String[]{"id"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }
}
