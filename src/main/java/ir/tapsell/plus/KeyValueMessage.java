/*
 * Generated message holding one string label. A static default instance is registered with the
 * message runtime, which gets instances, builders and the schema by calling dispatch.
 */
package ir.tapsell.plus;

public final class KeyValueMessage extends GeneratedMessage {
    private int bitField;
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private String label = "";

    static {
        DEFAULT_INSTANCE = new KeyValueMessage();

        registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);

    }

    public static KeyValueMessageBuilder newBuilder() {
        return (KeyValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearLabel(KeyValueMessage message) {
        // Sets bit 1 of the presence bits and resets the label to the empty string.
        message.bitField |= 1;
        message.label = "";
    }

    // Answers the message runtime's requests: initialization state, schema, new instance, builder, default instance
    @Override
    public final Object dispatch(int methodToInvoke) {
        // Codes are shifted down by one, so dispatch(4) lands on case 3. Code 1 returns the byte
        // 1, 3 the schema, 4 a new message, 5 a builder and 6 the default. Codes 2 and 7, and any
        // other value, reach throw null, which raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new KeyValueMessage();
            case 4:
                return new KeyValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
        }
        throw null;
    }
}
