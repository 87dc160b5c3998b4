/*
 * Message type with a bit field and three long time fields that start at -1. Its framework hooks
 * are answered through invokeMethod by ordinal. The static block builds the single default
 * instance and registers it with GeneratedMessage2 when the class loads. invokeMethod then hands
 * out that instance, new instances, a Builder or a lazily built parser.
 */
package ir.tapsell.plus;

public final class ProtoMessage3 extends GeneratedMessage2 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER;
    private int bitField0;
    private long lastSeenTimeMs_ = -1;
    private long lastShownTimeMs_ = -1;
    private long expireTimeMs_ = -1;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefault(ProtoMessage3.class, defaultInstance);
    }

    @Override
    public final Object invokeMethod(g46 methodToInvoke, GeneratedMessage2 generatedMessage2) {
        // Ordinal 0 returns the byte 1 and 2 returns a q56 built over the default instance.
        // Ordinal 1 and any ordinal not listed throw.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", "", ""};
                ProtoMessage3 defaultInstance = ProtoMessage3.DEFAULT_INSTANCE;
                return new q56(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser2 protoParser = PARSER;
                if (protoParser == null) {
                    // Double-checked: the volatile PARSER is read again under the class lock, so
                    // only one DefaultParser is ever published.
                    synchronized (ProtoMessage3.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }
}
