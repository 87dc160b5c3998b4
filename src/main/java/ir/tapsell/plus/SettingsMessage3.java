/*
 * Message with four fields that answers requests in dynamicMethod by the ordinal of
 * MethodToInvoke. It hands out the registered default instance, a wrapper around it and fresh
 * instances, and it creates one shared parser on first demand.
 */
package ir.tapsell.plus;

public final class SettingsMessage3 extends GeneratedMessage2 {
    private static final SettingsMessage3 defaultInstance;
    private static volatile ProtoParser2 parser;
    private int level_;
    private int mode_;
    private int version_;
    private boolean enabled_;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage2 arg) {
        // Ordinal 1 and any ordinal above 6 reach the default branch, where throw null raises a
        // NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage3();
            case 4:
                return new LiteWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Reading the volatile field once into a local keeps the common path, where the
                // parser already exists, free of locking.
                ProtoParser2 parser2 = parser;
                if (parser2 != null) {
                    return parser2;
                }
                // Lazily create the shared parser once
                synchronized (SettingsMessage3.class) {
                    // The field is read again under the lock, because another thread may have set
                    // it after the first check. This ensures that only one DefaultParser is ever
                    // stored.
                    parser2 = parser;
                    if (parser2 == null) {
                        parser2 = new DefaultParser(defaultInstance);
                        parser = parser2;
                    }
                }
                return parser2;
            default:
                throw null;
        }
    }

    static {
        SettingsMessage3 instance = new SettingsMessage3();
        defaultInstance = instance;
        GeneratedMessage2.registerDefaultInstance(SettingsMessage3.class, instance);
    }
}
