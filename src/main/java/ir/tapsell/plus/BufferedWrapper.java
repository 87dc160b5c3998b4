package ir.tapsell.plus;

/**
 * Adds no behaviour; the message goes straight to the builder superclass.
 */
public final class BufferedWrapper extends GeneratedMessageLiteBuilder {
    public BufferedWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
