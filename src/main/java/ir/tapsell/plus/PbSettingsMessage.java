/*
 * Message class with a nested message, a count and a version, built around one shared default
 * instance that the static initializer creates and registers with h46. parseFrom and newBuilder
 * both start from that default instance. The runtime reaches this class through w, which answers
 * each request according to the operation's ordinal.
 */
package ir.tapsell.plus;

public final class PbSettingsMessage extends h46 {
    private static final PbSettingsMessage defaultInstance;
    private static volatile m56 parser;
    /**
     * Bit 1 records that a nested message was set; setCount leaves this field unchanged.
     */
    private int bitField;
    private int count;
    private PbNestedMessage nestedMessage;
    private int version;

    static {
        PbSettingsMessage pbSettingsMessage = new PbSettingsMessage();
        defaultInstance = pbSettingsMessage;
        h46.u(PbSettingsMessage.class, pbSettingsMessage);
    }

    public static PbSettingsMessage parseFrom(ProtoInput input, ProtoExtensions extensions) {
        return (PbSettingsMessage) h46.m(defaultInstance, input, extensions);
    }

    public static PbSettingsMessageBuilder newBuilder() {
        return (PbSettingsMessageBuilder) defaultInstance.r();
    }

    public static PbSettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public PbNestedMessage getNestedMessage() {
        PbNestedMessage nested = this.nestedMessage;
        // An unset nested message reads as the nested default instance, so this getter never
        // returns null.
        return nested == null ? PbNestedMessage.getDefaultInstance() : nested;
    }

    public int getCount() {
        return this.count;
    }

    public int getVersion() {
        return this.version;
    }

    public void setNestedMessage(PbNestedMessage nested) {
        this.nestedMessage = nested;
        this.bitField |= 1;
    }

    public void setCount(int i) {
        this.count = i;
    }

    // the operation's ordinal selects what the runtime asks for
    @Override
    public final Object w(g46 operation, h46 message) {
        switch (operation.ordinal()) {
            // Ordinal 0 returns the byte 1, 3 returns a new empty message, 4 returns a builder
            // based on the default instance, and 5 returns the default instance itself.
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoSchemaInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new PbSettingsMessage();
            case 4:
                return new PbSettingsMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is read once into a local and checked again under the class
                // lock, so threads that race here still share a single DefaultParser.
                m56 currentParser = parser;
                if (currentParser == null) {
                    synchronized (PbSettingsMessage.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            currentParser = new DefaultParser(defaultInstance);
                            parser = currentParser;
                        }
                    }
                }
                return currentParser;
            default:
                // Ordinal 1 and any ordinal above 6 reach this branch, which throws a
                // NullPointerException.
                throw null;
        }
    }
}
