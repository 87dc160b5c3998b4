/*
 * Wraps a single KSerializer only so it can be exposed through childSerializers. deserialize,
 * getDescriptor and serialize all throw IllegalStateException("unsupported"), so the wrapper is
 * usable only where child or type-parameter serializers are queried.
 */
package ir.tapsell.plus;

public final class SerializerWrapper implements GeneratedSerializer {
    public final KSerializer serializer;

    public SerializerWrapper(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{this.serializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the shared empty array rather than allocating a new one.
        return ResultUtils.EMPTY_SERIALIZERS;
    }
}
