package ir.tapsell.plus;

/**
 * Adds no behaviour; the message goes straight to the builder superclass.
 */
public final class ThrottledWrapper extends GeneratedMessageLiteBuilder {
    public ThrottledWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
