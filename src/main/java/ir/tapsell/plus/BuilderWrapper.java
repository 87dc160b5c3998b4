/*
 * A MessageBuilder that only passes on the given default instance.
 */
package ir.tapsell.plus;

public final class BuilderWrapper extends MessageBuilder {
    public BuilderWrapper(final ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
