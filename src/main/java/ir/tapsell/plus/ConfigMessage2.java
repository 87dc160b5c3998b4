/*
 * Defines a generated message type whose shared default instance is registered once in the static
 * initializer. That instance then serves as the template for parsing, building and creating new
 * instances. parseFrom parses the bytes against the default and passes the result through the
 * initialization check before casting it. The runtime asks for instances, builders, schema info
 * and the parser through dynamicMethod, keyed by an operation ordinal, and the parser is created
 * lazily once and then shared.
 */
package ir.tapsell.plus;

public final class ConfigMessage2 extends GeneratedMessage2 {
    private static volatile ProtoParser2 parser;
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int bitField0;
    private ConfigStatus status;
    private ConfigHeader header;
    private String name;
    private long timestamp;
    private ConfigOptions options;
    private ProtoList2 entries;
    private ProtoList2 pendingEntries;
    private ByteBlob payload;
    private ItemList items;
    private ItemList extraItems;

    static {
        GeneratedMessage2.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts with an empty name and shared empty payload and list constants. pendingEntries and
     * extraItems point at the same empty instances as entries and items.
     */
    public ConfigMessage2() {
        this.name = "";
        payload = ByteBlob.b;
        entries = EmptyProtoList.e;
        pendingEntries = entries;
        items = EmptyItemList.e;
        extraItems = items;
    }

    public static ConfigMessage2 parseFrom(byte[] data, ExtensionRegistry2 extensionRegistry) throws ProtoParseException {
        GeneratedMessage2 message = GeneratedMessage2.parsePartialFrom(DEFAULT_INSTANCE, data, data.length, extensionRegistry);
        GeneratedMessage2.checkInitialized(message);
        return (ConfigMessage2) message;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage2 writeReplaceObject) {
        // dispatches on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new ConfigMessage2();
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return (byte) 1;
            case 6:
                // Double-checked locking on the volatile field means concurrent first calls create
                // a single DefaultParser, and later calls skip the lock entirely.
                ProtoParser2 parser = ConfigMessage2.parser;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = ConfigMessage2.parser;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            ConfigMessage2.parser =
                                    parser;
                        }
                    }
                }
                return parser;
            case 4:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 2: {
                Object[] objects = {"", "", "", "", "", ConfigItem.class, "", "", "", "", "", ""};
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, "", objects
                );
            }
            // Any ordinal not listed, such as 1, throws a NullPointerException.
            default:
                throw null;
        }
    }
}
