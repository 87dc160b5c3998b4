/*
 * Enumerates four statuses, UNKNOWN, SUCCESS, FAILURE and BACKOFF, each holding a fixed integer
 * code 0 to 3 returned by getCode.
 */
package ir.tapsell.plus;

public enum BackendStatus {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);
    
    private final int code;

    private BackendStatus(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
