/*
 * Serializer for double values: writes any Number through the encoder as a double and reads one
 * back boxed as a Double, under the descriptor named "kotlin.Double".
 */
package ir.tapsell.plus;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer instance = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor =
            new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted, so an Integer or Float is widened to double here.
        encoder.encodeDouble(((Number) obj).doubleValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // null check
        decoder.getClass();
        return Double.valueOf(decoder.decodeDouble());
    }
}
