/*
 * Builder that passes its GeneratedMessage2 base straight to GeneratedMessageLiteBuilder.
 */
package ir.tapsell.plus;

public final class BaseWrapper extends GeneratedMessageLiteBuilder {
    public BaseWrapper(GeneratedMessage2 base) {
        super(base);
    }
}
