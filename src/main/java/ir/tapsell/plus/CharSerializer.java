package ir.tapsell.plus;

/**
 * Stateless singleton; use INSTANCE. The descriptor reports the type as "kotlin.Char".
 */
public final class CharSerializer implements ValueSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Char", PrimitiveTypeKind.CHAR);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeChar();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // The value must be a Character; any other type throws ClassCastException.
        encoder.encodeChar((Character) value);
    }
}
