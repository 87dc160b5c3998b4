/*
 * Generated message with name, description, status and settings fields plus bitField0 presence
 * bits; setters update a field and set its bit, and newBuilder gets a SimSettingsMessageBuilder
 * from the registered default instance. dynamicMethod uses the same ordinal mapping as
 * SimConfigMessage, except that 4 gives a builder and the schema info carries EnumVerifiers.STATUS
 * among its entries.
 */
package ir.tapsell.plus;

public final class SimSettingsMessage extends GeneratedMessage2 {
    private static final SimSettingsMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER;
    private int bitField0;
    
    private String description;
    private String name;
    private ClientDetails settings;
    private int status;

    static {
        DEFAULT_INSTANCE = new SimSettingsMessage();
        GeneratedMessage2.registerDefaultInstance(SimSettingsMessage.class, SimSettingsMessage.DEFAULT_INSTANCE);
    }
    
    public SimSettingsMessage() {
        super();
        // Both strings start empty rather than null, so reading an unset name or description never
        // gives null.
        this.name = "";
        this.description = "";
    }
    
    public static SimSettingsMessageBuilder newBuilder() {
        // The cast relies on the default instance's createBuilder returning a
        // SimSettingsMessageBuilder.
        return (SimSettingsMessageBuilder)SimSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    }
    
    public final void setName(final String name) {
        // getClass() throws on a null name before the bit or field changes, so a failed call
        // leaves the message untouched.
        name.getClass();
        this.bitField0 |= 0x2;
        this.name = name;
    }
    
    public final void setSettings(final ClientDetails settings) {
        this.settings = settings;
        // Unlike setName, a null settings is stored as is, with bit 0x8 still set.
        this.bitField0 |= 0x8;
    }
    
    public final void setStatus(final int status) {
        this.status = 1;
        this.bitField0 |= 0x1;
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final GeneratedMessage2 other) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw null;
            }
            case 6: {
                ProtoParser2 parser;
                if ((parser = SimSettingsMessage.PARSER) == null) {
                    synchronized (SimSettingsMessage.class) {
                        if ((parser = SimSettingsMessage.PARSER) == null) {
                            parser = new DefaultParser(SimSettingsMessage.DEFAULT_INSTANCE);
                            SimSettingsMessage.PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            }
            case 5: {
                return SimSettingsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new SimSettingsMessageBuilder(SimSettingsMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new SimSettingsMessage();
            }
            case 2: {
                return new RawMessageInfo(SimSettingsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", EnumVerifiers.STATUS, "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
