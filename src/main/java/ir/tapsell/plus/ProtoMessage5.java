/*
 * Message class whose dynamicMethod answers the message runtime by the ordinal of the requested
 * operation. It can return a status byte, schema info built from the default instance, a fresh
 * instance, a LiteWrapper, the default instance itself, or a parser. The static block creates and
 * registers the default instance at class load, and the parser is created lazily on first request.
 */
package ir.tapsell.plus;

public final class ProtoMessage5 extends GeneratedMessage2 {
    private ProtoList2 data_ = ProtoListImpl.EMPTY;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage2 arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", ProtoConfigType.class};
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects
                );
            }
            case 3:
                return new ProtoMessage5();
            case 4:
                return new LiteWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // This is double-checked locking. The volatile PARSER is read once without the
                // lock and read again inside it, so two racing threads still store only one
                // DefaultParser.
                ProtoParser2 protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ProtoMessage5.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
        }
        // Ordinals not handled above, such as 1, end here; throw null raises a
        // NullPointerException.
        throw null;
    }

    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER;

    static {
        // The instance is created before registration, so what gets registered is never null;
        // cases 2, 4 and 5 all return or wrap it.
        DEFAULT_INSTANCE = new ProtoMessage5();
        GeneratedMessage2.registerDefaultInstance(
                ProtoMessage5.class, DEFAULT_INSTANCE
        );
    }
}
