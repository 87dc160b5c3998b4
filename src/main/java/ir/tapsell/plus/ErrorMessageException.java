/*
 * AppException subtype that only forwards its message string to its superclass.
 */
package ir.tapsell.plus;

public final class ErrorMessageException extends AppException {
    public ErrorMessageException(String str) {
        super(str);
    }
}
