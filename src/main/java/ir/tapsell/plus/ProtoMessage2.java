/*
 * Protocol-buffer-style message holding a bit field and one string field, with a shared default
 * instance registered at class load. The runtime asks dynamicMethod for behaviour by operation
 * ordinal: initialization status, message info, a new instance, a builder, the default instance,
 * or a lazily created parser.
 */
package ir.tapsell.plus;

public final class ProtoMessage2 extends GeneratedMessage2 {
    private static volatile ProtoParser2 parser;
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField;
    private String text = "";

    static {
        registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage2 generatedMessageLite) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (ordinal == 3) {
            return new ProtoMessage2();
        }
        if (ordinal == 4) {
            return new LazyProxy(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        // Ordinal 1 and any ordinal above 6 throw a NullPointerException here.
        if (ordinal != 6) {
            throw null;
        }
        // Double-checked locking on the volatile field creates the parser once and lets later
        // calls skip the lock.
        ProtoParser2 proto = ProtoMessage2.parser;
        if (proto == null) {
            synchronized (ProtoMessage2.class) {
                proto = parser;
                if (proto == null) {
                    proto = new DefaultParser(DEFAULT_INSTANCE);
                    parser = proto;
                }
            }
        }
        return proto;
    }
}
