/*
 * Builder subclass that only passes its message to the superclass constructor.
 */
package ir.tapsell.plus;

public final class CallbackWrapper extends GeneratedMessageLiteBuilder {
    public CallbackWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
