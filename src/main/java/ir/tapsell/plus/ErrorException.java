/*
 * IOException built from a StatusError and always tagged with error code 6001.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class ErrorException extends IOException {
    public final int errorCode;

    public ErrorException(StatusError status) {
        super(status);
        this.errorCode = 6001;
    }
}
