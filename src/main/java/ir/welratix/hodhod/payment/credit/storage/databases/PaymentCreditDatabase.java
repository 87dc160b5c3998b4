/*
 * Keeps a local SQLite table named stuff of Stuff records behind one shared helper instance, and
 * reads them back as lists. addStuffs writes a batch on a new background thread inside one
 * transaction, so a row that clashes with a uniqueness constraint replaces the existing one. The
 * read methods map each cursor row to a Stuff by column position. Some of them filter credit items
 * by the title parsed from their sub-category and by a balance flag, and one also caps the result
 * size. reCreateTable drops and rebuilds the table from StuffTable's creation query.
 */
package ir.welratix.hodhod.payment.credit.storage.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.SubCategory;
import ir.welratix.hodhod.payment.credit.storage.databases.tables.StuffTable;

import java.util.ArrayList;
import java.util.List;

public class PaymentCreditDatabase extends SQLiteOpenHelper {
    /**
     * The one helper built by getInstance; addStuffs and close reach the database through this
     * field rather than through this.
     */
    private static PaymentCreditDatabase mInstance = null;

    private PaymentCreditDatabase(Context context) {
        // Opens or creates the file payment_credit_database.db with schema version 1 and the
        // default cursor factory.
        super(context, "payment_credit_database.db", null, 1);
    }

    /**
     * Created lazily on the first call, so only the context passed then is kept and later contexts
     * are ignored.
     */
    public static PaymentCreditDatabase getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PaymentCreditDatabase(context);
        }
        return mInstance;
    }

    /**
     * Returns at once while the insert runs on its own thread, so a read made right after this
     * call may not see the new rows yet. An exception on any row skips setTransactionSuccessful,
     * so the whole batch is rolled back rather than partly saved.
     */
    public void addStuffs(final List<Stuff> stuffs) {
        Thread runnable = new Thread(new Runnable() {
            public void run() {
                final SQLiteDatabase sqLiteDatabase = mInstance.getWritableDatabase();
                try {
                    sqLiteDatabase.beginTransaction();
                    for (Stuff stuff : stuffs) {
                        ContentValues values = new ContentValues();
                        values.put("id", stuff.getId());
                        values.put("ussd_code", stuff.getUssdCode());
                        values.put("title", stuff.getTitle());
                        values.put("description", stuff.getDescription());
                        values.put("price", stuff.getPrice());
                        values.put("operator", stuff.getOperator());
                        values.put("category", stuff.getCategory());
                        values.put("sub_category", stuff.getSubCategory());
                        values.put("type", stuff.getType());
                        values.put("num_purchase", stuff.getNumPurchased());
                        // The boolean flags are stored as integers; the read methods take them
                        // back with getInt at indexes 10 and 11.
                        values.put("is_special", stuff.isSpecial());
                        values.put("is_compatible_mode", stuff.isCompatibleMode());
                        // insertWithOnConflict returns the new row id, or -1 if the row could not
                        // be inserted; either value is only logged.
                        long ID = sqLiteDatabase.insertWithOnConflict("stuff", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        Log.d("INSERTION", ID + "");
                    }
                    // Reached only after every row was inserted; it makes endTransaction commit
                    // instead of rolling back.
                    sqLiteDatabase.setTransactionSuccessful();

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        // Runs in finally so the transaction opened above is ended on both the
                        // success and the failure path.
                        sqLiteDatabase.endTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        runnable.start();

    }

    /**
     * Closing database
     */
    @Override
    public synchronized void close() {

        // Goes through the shared instance to get the open connection and closes it before the
        // helper's own close; a failure there is ignored so super.close still runs.
        SQLiteDatabase connection = mInstance.getWritableDatabase();

        try {
            connection.close();
        } catch (Exception e) {
        }

        super.close();
    }

    /**
     * Returns every stored row and never null. A row whose mapping throws is skipped, and a
     * failing query yields the rows gathered so far, which may be none.
     */
    public List<Stuff> getAllData() {

        List<Stuff> cus = new ArrayList<>();
        SQLiteDatabase connection = this.getReadableDatabase();
        try {
            Cursor cursor = connection.rawQuery("Select * from stuff", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            Stuff item = new Stuff();
                            // Indexes 0 to 11 assume that Select * returns columns in the order
                            // fixed by StuffTable's creation query; a change there must be
                            // mirrored in every mapping block here.
                            item.setId(cursor.getLong(0));
                            item.setUssdCode(cursor.getString(1));
                            item.setTitle(cursor.getString(2));
                            item.setDescription(cursor.getString(3));
                            item.setPrice(cursor.getInt(4));
                            item.setOperator(cursor.getString(5));
                            item.setCategory(cursor.getString(6));
                            item.setSubCategory(cursor.getString(7));
                            item.setType(cursor.getString(8));
                            item.setNumPurchased(cursor.getInt(9));
                            item.setSpecial(cursor.getInt(10));
                            item.setCompatibleMode(cursor.getInt(11));

                            cus.add(item);
                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                }
                // Reached only when the loop finishes normally; an exception from the query or
                // cursor moves skips this close.
                cursor.close();
            }
        } catch (Exception e) {
        }

        return cus;
    }

    /**
     * Non-credit rows are all kept. A credit row is kept if its sub_category is null or empty, or
     * if the parsed title is hello; special is kept only when is_balance_capable is true; normal
     * is kept only when it is false; any other title is dropped. For example, with the flag true a
     * credit row titled special is returned and one titled normal is not.
     */
    public List<Stuff> getStuffByOperatorCategoryType(String operator, String category, String type, boolean is_balance_capable) {

        List<Stuff> cus = new ArrayList<>();
        SQLiteDatabase connection = this.getReadableDatabase();
        try {
            // Arguments are bound as parameters, and sub_category descending orders rows by its
            // stored value, not by the parsed title.
            Cursor cursor = connection.rawQuery("Select * from stuff where operator=? and category=? and type=?  order by sub_category desc ", new String[]{operator, category, type});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            Stuff item = new Stuff();
                            item.setId(cursor.getLong(0));
                            item.setUssdCode(cursor.getString(1));
                            item.setTitle(cursor.getString(2));
                            item.setDescription(cursor.getString(3));
                            item.setPrice(cursor.getInt(4));
                            item.setOperator(cursor.getString(5));
                            item.setCategory(cursor.getString(6));
                            item.setSubCategory(cursor.getString(7));
                            item.setType(cursor.getString(8));
                            item.setNumPurchased(cursor.getInt(9));
                            item.setSpecial(cursor.getInt(10));
                            item.setCompatibleMode(cursor.getInt(11));
                            // A null category throws here; the inner catch then skips just this
                            // row.
                            if (item.getCategory().equals("credit")) {
                                if (item.getSubCategory() == null) {
                                    cus.add(item);
                                } else if (item.getSubCategory().isEmpty()) {
                                    cus.add(item);
                                } else if (SubCategory.parseCategory(item.getSubCategory()).getTitle().equals("hello")) {

                                    cus.add(item);

                                } else if (SubCategory.parseCategory(item.getSubCategory()).getTitle().equals("special")) {

                                    if (is_balance_capable) {

                                        cus.add(item);
                                    }

                                } else if (SubCategory.parseCategory(item.getSubCategory()).getTitle().equals("normal")) {

                                    if (!is_balance_capable) {
                                        cus.add(item);
                                    }

                                }
                            } else {
                                cus.add(item);
                            }

                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
        }

        return cus;
    }

    /**
     * Applies the same credit filter as the four-argument lookup but keeps at most 7 rows. Because
     * the cap is applied after filtering and the cursor is walked to the end, the result is the
     * first 7 passing rows in sort order. For example, if 10 rows pass, rows 1 to 7 are returned
     * and 8 to 10 are dropped.
     */
    public List<Stuff> getStuffByOperatorCategoryTypeSortedByPurchase(String operator, String category, String type, boolean is_balance_capable) {

        List<Stuff> cus = new ArrayList<>();
        SQLiteDatabase connection = this.getReadableDatabase();
        try {
            // is_special sorts ascending, so rows stored with 0 come before those with 1, and
            // within each group the most purchased come first.
            Cursor cursor = connection.rawQuery("Select * from stuff where operator=? and category=? and type=?  order by is_special , num_purchase desc ", new String[]{operator, category, type});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            Stuff item = new Stuff();
                            item.setId(cursor.getLong(0));
                            item.setUssdCode(cursor.getString(1));
                            item.setTitle(cursor.getString(2));
                            item.setDescription(cursor.getString(3));
                            item.setPrice(cursor.getInt(4));
                            item.setOperator(cursor.getString(5));
                            item.setCategory(cursor.getString(6));
                            item.setSubCategory(cursor.getString(7));
                            item.setType(cursor.getString(8));
                            item.setNumPurchased(cursor.getInt(9));
                            item.setSpecial(cursor.getInt(10));
                            item.setCompatibleMode(cursor.getInt(11));
                            if (item.getCategory().equals("credit")) {
                                if (item.getSubCategory() == null) {
                                    addWithLimit(cus, item, 7);
                                } else if (item.getSubCategory().isEmpty()) {
                                    addWithLimit(cus, item, 7);
                                } else if (SubCategory.parseCategory(item.getSubCategory()).getTitle().equals("hello")) {

                                    addWithLimit(cus, item, 7);
                                } else if (SubCategory.parseCategory(item.getSubCategory()).getTitle().equals("special")) {

                                    if (is_balance_capable) {

                                        addWithLimit(cus, item, 7);
                                    }

                                } else if (SubCategory.parseCategory(item.getSubCategory()).getTitle().equals("normal")) {

                                    if (!is_balance_capable) {
                                        addWithLimit(cus, item, 7);
                                    }

                                }
                            } else {
                                addWithLimit(cus, item, 7);
                            }

                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
        }

        return cus;
    }

    /**
     * Adds only while the list holds fewer than level items, so with level 7 the list stops
     * growing at 7 and later calls do nothing.
     */
    private void addWithLimit(List<Stuff> stuffs, Stuff stuff, int level) {
        if (stuffs.size() < level) {
            stuffs.add(stuff);
        }
    }

    /**
     * Drops the stuff table with every stored row and creates it empty from StuffTable's query.
     * Errors are swallowed, so a failure after the drop can leave no table until the next call.
     */
    public void reCreateTable() {
        try {
            SQLiteDatabase connection = this.getWritableDatabase();
            connection.execSQL("DROP TABLE IF EXISTS stuff");
            connection.execSQL(StuffTable.getCreationTableQuery());
        } catch (Exception e) {

        }
    }

    /**
     * Has no balance flag, so each credit branch adds the row and every matching row is returned
     * in sub_category descending order. The exception is a credit row whose non-empty sub-category
     * fails to parse, which the inner catch skips.
     */
    public List<Stuff> getStuffByOperatorCategoryType(String operator, String category, String type) {

        List<Stuff> cus = new ArrayList<>();
        SQLiteDatabase connection = this.getReadableDatabase();
        try {
            Cursor cursor = connection.rawQuery("Select * from stuff where operator=? and category=? and type=?  order by sub_category desc ", new String[]{operator, category, type});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            Stuff item = new Stuff();
                            item.setId(cursor.getLong(0));
                            item.setUssdCode(cursor.getString(1));
                            item.setTitle(cursor.getString(2));
                            item.setDescription(cursor.getString(3));
                            item.setPrice(cursor.getInt(4));
                            item.setOperator(cursor.getString(5));
                            item.setCategory(cursor.getString(6));
                            item.setSubCategory(cursor.getString(7));
                            item.setType(cursor.getString(8));
                            item.setNumPurchased(cursor.getInt(9));
                            item.setSpecial(cursor.getInt(10));
                            item.setCompatibleMode(cursor.getInt(11));
                            if (item.getCategory().equals("credit")) {
                                if (item.getSubCategory() == null) {
                                    cus.add(item);
                                } else if (item.getSubCategory().isEmpty()) {
                                    cus.add(item);
                                } else if (SubCategory.parseCategory(item.getSubCategory()).getTitle().equals("hello")) {

                                    cus.add(item);

                                } else {
                                    cus.add(item);
                                }
                            } else {
                                cus.add(item);
                            }

                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
        }

        return cus;
    }

    /**
     * Matches on operator and category only, so rows of every type are returned; the credit
     * branches keep every row except one whose non-empty sub-category fails to parse.
     */
    public List<Stuff> getStuffByOperatorCategoryType(String operator, String category) {

        List<Stuff> cus = new ArrayList<>();
        SQLiteDatabase connection = this.getReadableDatabase();
        try {
            Cursor cursor = connection.rawQuery("Select * from stuff where operator=? and category=? order by sub_category desc ", new String[]{operator, category});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            Stuff item = new Stuff();
                            item.setId(cursor.getLong(0));
                            item.setUssdCode(cursor.getString(1));
                            item.setTitle(cursor.getString(2));
                            item.setDescription(cursor.getString(3));
                            item.setPrice(cursor.getInt(4));
                            item.setOperator(cursor.getString(5));
                            item.setCategory(cursor.getString(6));
                            item.setSubCategory(cursor.getString(7));
                            item.setType(cursor.getString(8));
                            item.setNumPurchased(cursor.getInt(9));
                            item.setSpecial(cursor.getInt(10));
                            item.setCompatibleMode(cursor.getInt(11));
                            if (item.getCategory().equals("credit")) {
                                if (item.getSubCategory() == null) {
                                    cus.add(item);
                                } else if (item.getSubCategory().isEmpty()) {
                                    cus.add(item);
                                } else if (SubCategory.parseCategory(item.getSubCategory()).getTitle().equals("hello")) {

                                    cus.add(item);

                                } else {
                                    cus.add(item);
                                }
                            } else {
                                cus.add(item);
                            }

                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
        }

        return cus;
    }


    /**
     * Called by SQLiteOpenHelper only when the database file is first created; it builds the same
     * table that reCreateTable rebuilds.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(StuffTable.getCreationTableQuery());
    }

    /**
     * Does nothing, so in this class the table is rebuilt only when reCreateTable is called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
