/*
 * Generated message type with one config entry and a presence bitField0. dynamicMethod switches on
 * the MethodToInvoke ordinal: 0 returns the byte 1, 2 the raw schema info, 3 a new empty message,
 * 4 a LazyProxy over the default instance, 5 the default instance and 6 the shared parser.
 */
package ir.tapsell.plus;

public final class SimConfigMessage extends GeneratedMessage2 {
    private static final SimConfigMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER;
    private int bitField0;
    private ConfigEntry config;

    static {
        DEFAULT_INSTANCE = new SimConfigMessage();
        GeneratedMessage2.registerDefaultInstance(SimConfigMessage.class, SimConfigMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final GeneratedMessage2 other) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw null;
            }
            case 6: {
                ProtoParser2 parser;
                // The parser is created lazily with double-checked locking; PARSER is volatile, so
                // a thread that sees it non-null also sees a fully built DefaultParser, and only
                // one parser is ever stored.
                if ((parser = SimConfigMessage.PARSER) == null) {
                    synchronized (SimConfigMessage.class) {
                        if ((parser = SimConfigMessage.PARSER) == null) {
                            parser = new DefaultParser(SimConfigMessage.DEFAULT_INSTANCE);
                            SimConfigMessage.PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            }
            case 5: {
                return SimConfigMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new LazyProxy(SimConfigMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new SimConfigMessage();
            }
            case 2: {
                return new RawMessageInfo(SimConfigMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
