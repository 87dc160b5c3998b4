/*
 * Lite protobuf message type whose dynamicMethod answers the runtime by MethodToInvoke ordinal: it
 * reports initialization state, builds layout info, and returns new instances, builders, the
 * shared default instance or a lazily built parser. The static block registers DEFAULT_INSTANCE
 * with GeneratedMessage2 when the class loads.
 */
package ir.tapsell.plus;

public final class ProtoMessageLite2 extends GeneratedMessage2 {

    private static final ProtoMessageLite2 DEFAULT_INSTANCE = new ProtoMessageLite2();
    private static volatile ProtoParser2 parser;

    /**
     * Starts as the shared empty list, so it is never null on a fresh instance.
     */
    private ProtoList2 zza = EmptyProtoList.EMPTY;

    static {
        GeneratedMessage2.registerDefaultInstance(ProtoMessageLite2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage2 protoCollection) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 returns the byte 1, marking the message as initialized.
                return (byte) 1;
            case 2:
                Object[] objects = {"", NestedMessage.class};
                ProtoMessageLite2 protoMessageLite2 = DEFAULT_INSTANCE;
                // The layout info pairs the default instance with an object table that names
                // NestedMessage.
                return new RawMessageInfo(protoMessageLite2, "", objects);
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking
                ProtoParser2 result = parser;
                if (result == null) {
                    // Because parser is volatile, the second read inside the lock sees a parser
                    // published by another thread, so only one parser is created.
                    synchronized (ProtoMessageLite2.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
