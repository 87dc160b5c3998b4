/*
 * Generated-style message with three FieldValue fields and an int bit field. A single default
 * instance is built and registered when the class loads, and dynamicMethod answers the runtime's
 * requests by the ordinal of the MethodToInvoke it receives.
 */
package ir.tapsell.plus;

public final class ProtobufMessage extends GeneratedMessage2 {
    private static final ProtobufMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER;
    private int bitField0;
    private FieldValue valueOne;
    private FieldValue valueThree;
    private FieldValue valueTwo;

    static {
        ProtobufMessage protobufMessage = new ProtobufMessage();
        DEFAULT_INSTANCE = protobufMessage;
        GeneratedMessage2.registerDefaultInstance(ProtobufMessage.class, protobufMessage);
    }

    public ProtobufMessage() {
        // Fields start as the shared EMPTY value rather than null.
        FieldValue emptyValue = FieldValue.EMPTY;
        this.valueOne = emptyValue;
        this.valueTwo = emptyValue;
        this.valueThree = emptyValue;
    }

    @Override // ir.tapsell.plus.GeneratedMessage2
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage2 message) {
        // Ordinal 1 and any ordinal above 6 reach the default branch, which throws a
        // NullPointerException.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtobufMessage();
            case 4:
                return new LazyProxy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser2 protoParser2 = PARSER;
                // Double-checked locking on the volatile field creates a single DefaultParser even
                // when several threads ask at once.
                if (protoParser2 == null) {
                    synchronized (ProtobufMessage.class) {
                        protoParser2 = PARSER;
                        if (protoParser2 == null) {
                            protoParser2 = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = protoParser2;
                        }
                    }
                }
                return protoParser2;
            default:
                throw null;
        }
    }
}
