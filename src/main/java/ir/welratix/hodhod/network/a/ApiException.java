package ir.welratix.hodhod.network.a;

/**
 * The server refused a request; message is the reason it gave, such as "wrong activation code".
 */
public class ApiException extends Exception {
    public final String message;

    public ApiException(String message) {
        super(message);
        this.message = message;
    }
}
