/*
 * A protobuf-lite style message with two long fields and three ProtoList2 fields, registered with
 * GeneratedMessage2 as its default instance. dynamicMethod answers framework requests chosen by
 * MessageMethod ordinal.
 */
package ir.tapsell.plus;

public final class ProtoMessage7 extends GeneratedMessage2 {
    private static volatile ProtoParser2 PARSER;
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();
    private long startTime_;
    private long endTime_;
    /**
     * Through the chained initializers, all three lists start as the same EmptyProtoList.EMPTY
     * instance.
     */
    private ProtoList2 tags_ = EmptyProtoList.EMPTY;
    private ProtoList2 names_ = tags_;
    private ProtoList2 values_ = names_;

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered.
        GeneratedMessage2.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, GeneratedMessage2 message) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage7();
            case 4:
                return new LiteWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked creation. Because PARSER is volatile, the unlocked read
                // sees a fully built parser, and the second read under the lock stops two threads
                // from each creating one.
                ProtoParser2 protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ProtoMessage7.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            // Ordinal 1 and any unlisted ordinal end in throw null, which raises
            // NullPointerException.
            default:
                throw null;
        }
    }
}
