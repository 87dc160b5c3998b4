/*
 * Checked exception carrying only a cause, whose toString becomes the message.
 */
package ir.tapsell.plus;

public final class WrappedCauseException
extends Exception {
    public WrappedCauseException(Throwable throwable) {
        super(throwable);
    }
}
