package ir.tapsell.plus;

/**
 * Folder load failure: the app database could not be opened; a is true while xm0.a0 reports the
 * pending migration.
 */
public class DatabaseUnavailableException extends RuntimeException {
    public final boolean a;

    public DatabaseUnavailableException(boolean a) {
        super("folder database unavailable");
        this.a = a;
    }
}
