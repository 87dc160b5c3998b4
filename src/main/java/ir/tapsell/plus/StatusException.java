/*
 * Checked exception carrying a Status, with its message built as "a: b" from the Status fields a
 * and b.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(messageOf(status));
        this.status = status;
    }

    private static String messageOf(Status status) {
        int code = status.a;
        String message = status.b;
        // A null b becomes empty, so a = 7 with b null gives the message "7: ".
        if (message == null) {
            message = "";
        }
        return new StringBuilder(String.valueOf(code).length() + 2 + String.valueOf(message).length())
                .append(code)
                .append(": ")
                .append(message)
                .toString();
    }
}
