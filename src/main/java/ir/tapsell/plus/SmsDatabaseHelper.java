package ir.tapsell.plus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import ir.welratix.hodhod.R;

import java.util.ArrayList;

/**
 * The app's own database: folders (FoldersTable) and the messages filed in them
 * (FoldersContentsTable, folder fk2.o holds the blocked spam), scheduled SMS (ScheduledSmsTable)
 * and per-recipient delivery details of sent messages (MessageDetailsTable). Its readable twin is
 * SmsDatabaseHelper (getInstance = W, isMigrationPending = a0). Changes to the filed messages are
 * reported to the change coordinator (re4.s), so open folder screens reload.
 */
public final class SmsDatabaseHelper extends SQLiteOpenHelper {
    private static final String FOLDERS = "FoldersTable";
    private static final String CONTENTS = "FoldersContentsTable";
    private static final String SCHEDULED = "ScheduledSmsTable";
    private static final String DETAILS = "MessageDetailsTable";

    private static SmsDatabaseHelper instance;
    private final Context context;

    private SmsDatabaseHelper(Context context) {
        super(context, "hodhod.db", null, 1);
        this.context = context;
    }

    /** The shared helper, or null while the database cannot be opened. */
    public static synchronized SmsDatabaseHelper W(Context context) {
        if (instance == null) {
            SmsDatabaseHelper helper = new SmsDatabaseHelper(context.getApplicationContext());
            try {
                helper.getWritableDatabase();
            } catch (RuntimeException e) {
                Log.e("xm0", "database unavailable", e);
                return null;
            }
            instance = helper;
        }
        return instance;
    }

    /** True while the database cannot be used, so folder screens show the migration prompt. */
    public static boolean a0(Context context) {
        return W(context) == null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + FOLDERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, folder_name TEXT, isDefault INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE " + CONTENTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id INTEGER, address TEXT,"
                + " body TEXT, date INTEGER, unread INTEGER, type INTEGER, sms_id INTEGER, sim_id INTEGER)");
        db.execSQL("CREATE TABLE " + SCHEDULED + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, sms_id INTEGER,"
                + " sim_id INTEGER, uri TEXT, status INTEGER, number TEXT, date INTEGER, message TEXT)");
        db.execSQL("CREATE TABLE " + DETAILS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER, recipient_id INTEGER,"
                + " type INTEGER, status INTEGER DEFAULT -1, send_date INTEGER DEFAULT 0, deliver_date INTEGER DEFAULT 0)");
        int[] ids = {fk2.l, fk2.m, fk2.n, fk2.o};
        int[] names = {R.string.inbox_default_folder_name, R.string.outbox_default_folder_name,
                R.string.draft_default_folder_name, R.string.Blocked_default_folder_name};
        for (int index = 0; index < ids.length; index++) {
            ContentValues values = new ContentValues();
            values.put("_id", ids[index]);
            values.put("folder_name", context.getString(names[index]));
            values.put("isDefault", 1);
            db.insert(FOLDERS, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Folders

    public ArrayList<Folder> V() {
        ArrayList<Folder> folders = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(FOLDERS, new String[]{"_id", "folder_name"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                Folder folder = new Folder();
                folder.a = cursor.getInt(0);
                folder.b = cursor.getString(1);
                folders.add(folder);
            }
        }
        return folders;
    }

    /** Adds a folder and returns its id, or -1. */
    public int a(Folder folder) {
        ContentValues values = new ContentValues();
        values.put("folder_name", folder.b);
        values.put("isDefault", 0);
        return (int) getWritableDatabase().insert(FOLDERS, null, values);
    }

    /** Renames a folder; returns the rows changed. */
    public int c0(Folder folder) {
        ContentValues values = new ContentValues();
        values.put("folder_name", folder.b);
        return getWritableDatabase().update(FOLDERS, values, "_id=?", args(folder.a));
    }

    /** Deletes a folder with the messages filed in it. */
    public int O(int folderId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(CONTENTS, "folder_id=?", args(folderId));
        return db.delete(FOLDERS, "_id=?", args(folderId));
    }

    // Folder contents

    /** Files a message; message.a gets the new row id. */
    public boolean b(FolderMessage message) {
        long id = getWritableDatabase().insert(CONTENTS, null, contentValues(message));
        if (id == -1) {
            return false;
        }
        message.a = (int) id;
        re4.s(ChangeType.INSERT, message.b);
        return true;
    }

    /** Writes a filed message back, e.g. after it moved to folder b. */
    public int d0(FolderMessage message) {
        int rows = getWritableDatabase().update(CONTENTS, contentValues(message), "_id=?", args(message.a));
        re4.s(ChangeType.UPDATE, message.b);
        return rows;
    }

    public int G(int id, long folderId) {
        int rows = getWritableDatabase().delete(CONTENTS, "_id=? AND folder_id=?", args(id, folderId));
        re4.s(ChangeType.DELETE, (int) folderId);
        return rows;
    }

    /** Messages of a folder, newest first. */
    public ArrayList<FolderMessage> getFolderMessages(int folderId) {
        return messages("folder_id=?", args(folderId));
    }

    /** Messages of a folder from one address. */
    public ArrayList<FolderMessage> T(int folderId, String address) {
        return messages("folder_id=? AND address=?", new String[]{String.valueOf(folderId), address});
    }

    public int N(int folderId, String address) {
        int rows = getWritableDatabase().delete(CONTENTS, "folder_id=? AND address=?", new String[]{String.valueOf(folderId), address});
        re4.s(ChangeType.DELETE, folderId);
        return rows;
    }

    /** Marks one filed message read. */
    public int e0(int id, int folderId) {
        int rows = markRead("_id=? AND folder_id=?", args(id, folderId));
        re4.s(ChangeType.UPDATE, folderId);
        return rows;
    }

    /** Marks every message of a folder read. */
    public int b0(int folderId) {
        int rows = markRead("folder_id=?", args(folderId));
        re4.s(ChangeType.UPDATE, folderId);
        return rows;
    }

    /** Unread messages in the blocked folder. */
    public int Y() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + CONTENTS + " WHERE folder_id=? AND unread=1", args(fk2.o))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private int markRead(String where, String[] whereArgs) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        return getWritableDatabase().update(CONTENTS, values, where, whereArgs);
    }

    private ArrayList<FolderMessage> messages(String where, String[] whereArgs) {
        ArrayList<FolderMessage> messages = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(CONTENTS, new String[]{"_id", "folder_id", "address", "body", "date",
                "unread", "type", "sms_id", "sim_id"}, where, whereArgs, null, null, "date DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                FolderMessage message = new FolderMessage();
                message.a = cursor.getInt(0);
                message.b = cursor.getInt(1);
                message.c = cursor.getString(2);
                message.g = cursor.getString(3);
                message.d = cursor.getLong(4);
                message.e = cursor.getInt(5);
                message.f = cursor.getInt(6);
                message.h = cursor.getInt(7);
                message.i = cursor.getInt(8);
                messages.add(message);
            }
        }
        return messages;
    }

    private static ContentValues contentValues(FolderMessage message) {
        ContentValues values = new ContentValues();
        values.put("folder_id", message.b);
        values.put("address", message.c);
        values.put("body", message.g);
        values.put("date", message.d);
        values.put("unread", message.e);
        values.put("type", message.f);
        values.put("sms_id", message.h);
        values.put("sim_id", message.i);
        return values;
    }

    // Scheduled SMS

    /** Stores a schedule and returns its row id, or -1. */
    public int y(ScheduledSms schedule) {
        return (int) getWritableDatabase().insert(SCHEDULED, null, contentValues(schedule));
    }

    public int g0(ScheduledSms schedule) {
        return getWritableDatabase().update(SCHEDULED, contentValues(schedule), "_id=?", args(schedule.a));
    }

    public int R(int id) {
        return getWritableDatabase().delete(SCHEDULED, "_id=?", args(id));
    }

    public int S(long smsId) {
        return getWritableDatabase().delete(SCHEDULED, "sms_id=?", args(smsId));
    }

    /** The schedule of an SMS, or null. */
    public ScheduledSms Z(long smsId) {
        ArrayList<ScheduledSms> schedules = schedules("sms_id=?", args(smsId));
        return schedules.isEmpty() ? null : schedules.get(0);
    }

    /** Every stored schedule (ResetSchedulesService re-arms them). */
    public ArrayList<ScheduledSms> getAll() {
        return schedules(null, null);
    }

    private ArrayList<ScheduledSms> schedules(String selection, String[] selectionArgs) {
        ArrayList<ScheduledSms> schedules = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(SCHEDULED, new String[]{"_id", "thread_id", "sms_id", "sim_id", "uri",
                "status", "number", "date", "message"}, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                ScheduledSms schedule = new ScheduledSms();
                schedule.a = cursor.getInt(0);
                schedule.b = cursor.getLong(1);
                schedule.c = cursor.getLong(2);
                schedule.d = cursor.getInt(3);
                schedule.e = cursor.getString(4);
                schedule.f = cursor.getInt(5);
                schedule.g = cursor.getString(6);
                schedule.h = cursor.getLong(7);
                schedule.i = cursor.getString(8);
                schedules.add(schedule);
            }
        }
        return schedules;
    }

    private static ContentValues contentValues(ScheduledSms schedule) {
        ContentValues values = new ContentValues();
        values.put("thread_id", schedule.b);
        values.put("sms_id", schedule.c);
        values.put("sim_id", schedule.d);
        values.put("uri", schedule.e);
        values.put("status", schedule.f);
        values.put("number", schedule.g);
        values.put("date", schedule.h);
        values.put("message", schedule.i);
        return values;
    }

    // Delivery details

    /**
     * Writes status, send_date or deliver_date of a sent message for one recipient, adding the
     * row on the first report.
     */
    public int f0(long messageId, int recipientId, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        int rows = db.update(DETAILS, values, "message_id=? AND recipient_id=?", args(messageId, recipientId));
        if (rows > 0) {
            return rows;
        }
        ContentValues row = new ContentValues(values);
        row.put("message_id", messageId);
        row.put("recipient_id", recipientId);
        if (!row.containsKey("type")) {
            row.put("type", fk2.h(2));
        }
        return db.insert(DETAILS, null, row) == -1 ? 0 : 1;
    }

    public ArrayList<MessageDeliveryDetail> X(long messageId) {
        ArrayList<MessageDeliveryDetail> details = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(DETAILS, new String[]{"message_id", "recipient_id", "status", "send_date",
                "deliver_date", "type"}, "message_id=?", args(messageId), null, null, "_id")) {
            while (cursor.moveToNext()) {
                MessageDeliveryDetail detail = new MessageDeliveryDetail();
                detail.a = cursor.getLong(0);
                detail.b = cursor.getLong(1);
                detail.c = cursor.getInt(2);
                detail.d = cursor.getLong(3);
                detail.e = cursor.getLong(4);
                detail.f = cursor.getInt(5);
                detail.g = String.valueOf(detail.b);
                details.add(detail);
            }
        }
        return details;
    }

    private static String[] args(Object... values) {
        String[] strings = new String[values.length];
        for (int index = 0; index < values.length; index++) {
            strings[index] = String.valueOf(values[index]);
        }
        return strings;
    }
}
