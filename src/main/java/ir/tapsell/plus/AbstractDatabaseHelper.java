/*
 * Base SQLite helper that passes a null cursor factory to SQLiteOpenHelper and turns an empty name
 * into null.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class AbstractDatabaseHelper extends SQLiteOpenHelper {
    // An empty name opens an in-memory database
    public AbstractDatabaseHelper(Context context, String databaseName, int dbVersion) {
        super(context, true == databaseName.equals("") ? null : databaseName, null, dbVersion);
    }

    /**
     * Fixes the version at 1; a null name throws, as equals is called on it.
     */
    public AbstractDatabaseHelper(Context context, String databaseName) {
        super(context, true == databaseName.equals("") ? null : databaseName, null, 1);
    }
}
