/*
 * Defines a lite message type whose shared default instance is registered with LiteMessage when
 * the class loads, and whose dynamicMethod answers framework requests by operation ordinal. The
 * parser is built lazily and then shared.
 */
package ir.tapsell.plus;

public final class AdShieldSignalsMessage extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final AdShieldSignalsMessage DEFAULT_INSTANCE = new AdShieldSignalsMessage();
    private int bitField0;
    private int version;
    private int mode;
    private String name = "";
    private IntList items = PackedIntList.EMPTY;
    private MessageList entries = ArrayMessageList.EMPTY;
    private Bytes payload = Bytes.EMPTY;

    static {
        LiteMessage.registerDefault(AdShieldSignalsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation, LiteMessage message) {
        // Ordinals 0, 2, 3, 4, 5 and 6 each get a result; ordinal 1 and any other value reach
        // throw null, which raises a NullPointerException.
        int iOrdinal = operation.ordinal();
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal == 2) {
            return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", SignalEntry.class, ""});
        }
        if (iOrdinal == 3) {
            return new AdShieldSignalsMessage();
        }
        if (iOrdinal != 4) {
            if (iOrdinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (iOrdinal != 6) {
                throw null;
            }
            // Double-checked locking on the volatile PARSER field builds the parser at most once
            // across threads while later reads take no lock.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (AdShieldSignalsMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return new LazyProxy(DEFAULT_INSTANCE);
    }
}
