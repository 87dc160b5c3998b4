/*
 * Message type with a single config payload, built on GeneratedMessage2. A static block creates
 * and registers the default instance, and newBuilder derives builders from it. dispatch answers
 * the base class's requests by MethodToInvoke ordinal.
 */
package ir.tapsell.plus;

public final class ConfigMessage3 extends GeneratedMessage2 {
    
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private static volatile ProtoParser2 parser;
    private int bitField0;
    private ConfigPayload config;

    static {
        ConfigMessage3 instance = new ConfigMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(ConfigMessage3.class, instance);
    }

    public static BaseWrapper newBuilder() {
        return (BaseWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setConfig(ConfigPayload configPayload) {
        this.config = configPayload;
        // Bit 0 of bitField0 records that config was set.
        this.bitField0 |= 1;
    }

    @Override
    public final Object dispatch(MethodToInvoke method, GeneratedMessage2 generatedMessage2) {
        // Ordinal 0 returns 1 as a byte, 2 the message info, 3 a fresh instance, 4 a builder, 5
        // the default instance and 6 the shared parser; ordinal 1 and unknown ordinals throw
        // NullPointerException through throw null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage3();
            case 4:
                return new BaseWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser2 protoParser2 = parser;
                // Double-checked locking on the volatile field makes concurrent first calls share
                // a single DefaultParser.
                if (protoParser2 == null) {
                    synchronized (ConfigMessage3.class) {
                        protoParser2 = parser;
                        if (protoParser2 == null) {
                            protoParser2 = new DefaultParser(DEFAULT_INSTANCE);
                            parser = protoParser2;
                        }
                    }
                }
                return protoParser2;
        }
    }
}
