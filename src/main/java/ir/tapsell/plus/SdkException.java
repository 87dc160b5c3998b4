/*
 * Checked exception with no-argument, message and cause constructors.
 */
package ir.tapsell.plus;

public class SdkException extends Exception {
    public SdkException() {
    }

    public SdkException(String reason) {
        super(reason);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
