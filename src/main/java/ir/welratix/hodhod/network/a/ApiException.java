package ir.welratix.hodhod.network.a;

import java.io.IOException;

/**
 * The server refused a request; message is the reason it gave, such as "wrong activation code".
 */
public class ApiException extends IOException {
    public final String message;

    public ApiException(String message) {
        super(message);
        this.message = message;
    }
}
