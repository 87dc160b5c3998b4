package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import models.Sticker;

/**
 * The sticker sets the store listed, as this device knows them (table stickers): the server's
 * fields, purchased, installed (added to the sticker panel) and isnew (not opened yet).
 */
public class StickerDatabase extends SQLiteOpenHelper {
    private final Context context;

    private StickerDatabase(Context context) {
        super(context, "stickers.db", null, 1);
        this.context = context.getApplicationContext();
    }

    public static StickerDatabase getInstance(Context context) {
        return new StickerDatabase(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE stickers (id INTEGER PRIMARY KEY, name TEXT, description TEXT, pages INTEGER,"
                + " columns INTEGER, price INTEGER, sales INTEGER, purchased INTEGER DEFAULT 0,"
                + " installed INTEGER DEFAULT 0, isnew INTEGER DEFAULT 1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a set as the server lists it; what this device knows of it (purchased ...) stays. */
    public void saveSticker(Sticker sticker) {
        ContentValues values = new ContentValues();
        values.put("id", sticker.id);
        getWritableDatabase().insertWithOnConflict("stickers", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        values.remove("id");
        values.put("name", sticker.name);
        values.put("description", sticker.description);
        values.put("pages", sticker.pageCount);
        values.put("columns", sticker.columns);
        values.put("price", sticker.price);
        values.put("sales", sticker.salesCount);
        if (sticker.purchased) {
            values.put("purchased", 1);
        }
        update(sticker.id, values);
    }

    public Sticker getSticker(int id) {
        List<Sticker> stickers = getStickers("id = ?", new String[]{String.valueOf(id)}, 0, 1, null);
        return stickers.isEmpty() ? null : stickers.get(0);
    }

    /** The sets that match selection, from offset on; limit -1 for all. */
    public List<Sticker> getStickers(String selection, String[] args, int offset, int limit, String order) {
        List<Sticker> stickers = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("stickers", null, selection, args, null, null, order,
                limit < 0 ? null : offset + "," + limit)) {
            while (cursor.moveToNext()) {
                Sticker sticker = new Sticker();
                sticker.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                sticker.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                sticker.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                sticker.pageCount = cursor.getInt(cursor.getColumnIndexOrThrow("pages"));
                sticker.columns = cursor.getInt(cursor.getColumnIndexOrThrow("columns"));
                sticker.price = cursor.getInt(cursor.getColumnIndexOrThrow("price"));
                sticker.salesCount = cursor.getInt(cursor.getColumnIndexOrThrow("sales"));
                sticker.purchased = cursor.getInt(cursor.getColumnIndexOrThrow("purchased")) == 1;
                sticker.installed = cursor.getInt(cursor.getColumnIndexOrThrow("installed")) == 1;
                stickers.add(sticker);
            }
        }
        return stickers;
    }

    public void markSeen(int id) {
        ContentValues values = new ContentValues();
        values.put("isnew", 0);
        update(id, values);
    }

    /** Adds a purchased set to the sticker panel. */
    public void addSticker(int id) {
        ContentValues values = new ContentValues();
        values.put("purchased", 1);
        values.put("installed", 1);
        update(id, values);
    }

    /** Takes a set off the sticker panel; it stays purchased. */
    public void deleteSticker(int id) {
        ContentValues values = new ContentValues();
        values.put("installed", 0);
        update(id, values);
    }

    /** No new item of the feature is left, so its "new" badge goes. */
    public void clearNewBadge(String feature) {
        context.getSharedPreferences("new_badges", Context.MODE_PRIVATE).edit().putBoolean(feature, false).apply();
    }

    private void update(int id, ContentValues values) {
        getWritableDatabase().update("stickers", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
