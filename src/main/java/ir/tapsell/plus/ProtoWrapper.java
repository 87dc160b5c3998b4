/*
 * Builder that passes the message default instance straight to its superclass.
 */
package ir.tapsell.plus;

public final class ProtoWrapper extends GeneratedMessageLiteBuilder {
    public ProtoWrapper(GeneratedMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
