/*
 * Builder for GeneratedMessage2 that only passes the message to MessageBuilder.
 */
package ir.tapsell.plus;

public final class MutableMessageWrapper extends MessageBuilder {
    public MutableMessageWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
