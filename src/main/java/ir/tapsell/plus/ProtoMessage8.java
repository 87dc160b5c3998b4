/*
 * Message with three int fields; dispatch returns, by MethodToInvoke ordinal, a byte 1, message
 * info, a new instance, a builder, the shared default instance or the lazily built parser.
 */
package ir.tapsell.plus;

public final class ProtoMessage8 extends GeneratedMessage2 {
    private static final ProtoMessage8 DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER;
    private int flags_;
    private int kind_;
    private int mode_;

    @Override
    public final Object dispatch(MethodToInvoke methodToInvoke, GeneratedMessage2 obj) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumValueVerifier.INSTANCE, "", EnumValueVerifier.INSTANCE});
            case 3:
                return new ProtoMessage8();
            case 4:
                return new ProtoMessage8Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once set, and the
                // second read under the class lock keeps two threads from each creating a parser.
                ProtoParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage8.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }


    static {
        // The default instance is created and registered once when the class loads, before
        // dispatch can hand it out.
        ProtoMessage8 protoMessage8 = new ProtoMessage8();
        DEFAULT_INSTANCE = protoMessage8;
        registerDefaultInstance(ProtoMessage8.class, protoMessage8);
    }
}
