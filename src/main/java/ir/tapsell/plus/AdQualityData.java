/*
 * Defines a protocol-buffer-style message with a status code, an optional payload and a byte
 * field, built on GeneratedMessage2. One shared default instance is created and registered when
 * the class loads. Parsing, builder creation and parser lookup all start from that instance, and
 * dynamicMethod answers the base class's per-operation requests.
 */
package ir.tapsell.plus;

public final class AdQualityData extends GeneratedMessage2 {

    private static final AdQualityData defaultInstance;
    static {
        defaultInstance = new AdQualityData();
        // Registration runs in the static initializer, so the base class can find the default
        // instance by class before any parse or builder call.
        GeneratedMessage2.registerDefaultInstance(AdQualityData.class, defaultInstance);
    }

    // Field names are looked up reflectively by the message schema.
    private int zzb;
    /**
     * Stays null until setPayload is called; readers go through getPayload, which replaces null
     * with the default payload.
     */
    private AdQualityPayload zzc;
    /**
     * Presence bits; bit value 1 records that the payload was set.
     */
    private int zza;
    /**
     * Starts as EMPTY, and setExtra rejects null, so getExtra never returns null.
     */
    private ByteData zzd = ByteData.EMPTY;

    public static AdQualityData parseFrom(ByteData data, ExtensionLookup extensionRegistry) {
        return (AdQualityData) GeneratedMessage2.parseMessage(defaultInstance, data, extensionRegistry);
    }

    public final int getStatusCode() {
        return this.zzb;
    }

    public static AdQualityDataBuilder newBuilder() {
        return (AdQualityDataBuilder) defaultInstance.createBuilder();
    }

    public final AdQualityPayload getPayload() {
        AdQualityPayload payload = this.zzc;
        if (payload == null) {
            payload = AdQualityPayload.getDefaultInstance();
        }
        return payload;
    }

    public static MessageParser parser() {
        return defaultInstance.getParser();
    }

    public final ByteData getExtra() {
        return this.zzd;
    }

    public final void setPayload(AdQualityPayload k) {
        this.zzc = k;
        // Sets bit value 1 so the payload counts as present, even if the default payload was
        // passed.
        this.zza |= 1;
    }

    public final void setExtra(ByteData value) {
        // getClass throws NullPointerException on null before the field is changed.
        value.getClass();
        this.zzd = value;
    }

    @Override // ir.tapsell.plus.GeneratedMessage2
    public final Object dynamicMethod(MessageOperation method, GeneratedMessage2 message) {
        // Ordinal 0 answers byte 1, 2 the schema info, 3 a fresh empty message, 4 a builder, 5 the
        // shared default and 6 the parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new MessageSchemaInfo(defaultInstance, "", objArr);
            case 3:
                return new AdQualityData();
            case 4:
                return new AdQualityDataBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the parser is read without a lock first, then read again
                // under the class lock, so concurrent first callers create only one DefaultParser.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (AdQualityData.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }


    /**
     * Volatile, so a parser stored under the lock is fully visible to threads that read it outside
     * the lock.
     */
    private static volatile MessageParser parser;


}
