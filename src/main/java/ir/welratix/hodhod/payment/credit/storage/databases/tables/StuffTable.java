/*
 * Supplies the SQLite statement that creates the stuff table, with one row per purchasable item
 * keyed by an integer id.
 */
package ir.welratix.hodhod.payment.credit.storage.databases.tables;

/**
 * That is class which creates stuffs table
 *
 */
public class StuffTable {

    public static String getCreationTableQuery() {
        // The flag columns use INTEGER because SQLite has no boolean type. The statement has no IF
        // NOT EXISTS, so run it only where the table is absent.
        return "CREATE TABLE stuff("
                + "id INTEGER PRIMARY KEY NOT NULL,"
                + "ussd_code TEXT,"
                + "title TEXT,"
                + "description TEXT,"
                + "price INTEGER,"
                + "operator TEXT,"
                + "category TEXT,"
                + "sub_category TEXT,"
                + "type INTEGER,"
                + "num_purchase INTEGER,"
                + "is_special INTEGER,"
                + "is_compatible_mode INTEGER"
                + ")";
    }
}
