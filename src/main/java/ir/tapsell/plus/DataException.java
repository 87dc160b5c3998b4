package ir.tapsell.plus;

/**
 * Checked exception. The no-argument form has no message and no cause.
 */
public final class DataException extends Exception {
    public DataException() {
    }

    public DataException(Throwable th) {
        super(th);
    }
}
