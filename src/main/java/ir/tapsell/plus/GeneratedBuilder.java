/*
 * Builder for GeneratedMessage2 messages, passing the message straight to its superclass.
 */
package ir.tapsell.plus;

public final class GeneratedBuilder extends GeneratedMessageLiteBuilder {
    public GeneratedBuilder(GeneratedMessage2 message) {
        super(message);
    }
}
