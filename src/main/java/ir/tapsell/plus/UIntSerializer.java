/*
 * Serializes an unsigned int under the descriptor named kotlin.UInt by reading and writing the raw
 * int bits of a UIntBox through an inline encoder or decoder. A single shared instance is exposed
 * as INSTANCE.
 */
package ir.tapsell.plus;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final APackage descriptor = AnalyticsSender.createDescriptor("kotlin.UInt", IntValueSerializer.instance);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // getClass throws on a null decoder before any decoding.
        decoder.getClass();
        return new UIntBox(decoder.decodeInline(descriptor).decodeInt());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // obj must be a UIntBox, or the cast throws ClassCastException.
        int i = ((UIntBox) obj).value;
        encoder.encodeInline(descriptor).encodeInt(i);
    }
}
