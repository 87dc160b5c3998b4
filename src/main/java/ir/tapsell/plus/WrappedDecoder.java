/*
 * GeneratedMessageLiteBuilder subclass that only passes a GeneratedMessage2 to its parent.
 */
package ir.tapsell.plus;

public final class WrappedDecoder
extends GeneratedMessageLiteBuilder {
    public WrappedDecoder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
