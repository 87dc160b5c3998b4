/*
 * Builder for GeneratedMessage2 messages that only passes the default instance to its base class.
 */
package ir.tapsell.plus;

public final class ProtoBuilder extends GeneratedMessageLiteBuilder {
    public ProtoBuilder(GeneratedMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
