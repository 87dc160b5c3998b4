/*
 * Generated message holding a status code, a label string and a byte payload. A default instance
 * is created and registered when the class loads. parseFrom, newBuilder and dynamicMethod all
 * start from that default instance. dynamicMethod is the runtime's hook for initialization checks,
 * schema info, new instances, builders and the lazily created parser.
 */
package ir.tapsell.plus;

public final class StatusMessage extends GeneratedMessage2 {
    private static final StatusMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER;
    private int status_;
    private String label_ = "";
    private ByteData data_ = ByteData.EMPTY;

    static {
        // Registration runs at class load, so the default instance exists before parseFrom,
        // newBuilder or the parser can use it.
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        GeneratedMessage2.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    /**
     * Parses leniently first, then checkInitialized rejects incomplete results, so callers get
     * either a complete message or InvalidMessageException.
     */
    public static StatusMessage parseFrom(byte[] bArr, ExtensionLookup extensionLookup) throws InvalidMessageException {
        GeneratedMessage2 x = GeneratedMessage2.parsePartial(DEFAULT_INSTANCE, bArr, bArr.length, extensionLookup);
        GeneratedMessage2.checkInitialized(x);
        return (StatusMessage) x;
    }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final ByteData getData() {
        return this.data_;
    }

    public final void setLabel(String str) {
        // getClass() throws NullPointerException on null before the assignment, so label_ never
        // becomes null; setData uses the same guard.
        str.getClass();
        this.label_ = str;
    }

    public final void setData(ByteData byteData) {
        byteData.getClass();
        this.data_ = byteData;
    }

    public final int getStatus() {
        // The stored number is mapped through ComponentProvider.forNumber; when that yields 0, 1
        // is returned instead.
        int s = ComponentProvider.forNumber(this.status_);
        if (s == 0) {
            return 1;
        }
        return s;
    }

    public final void setStatus(int i) {
        // Stored values are offset by 2: setStatus(3) stores 1. The value 1 cannot be stored and
        // goes to EnumErrors.unrecognized.
        if (i != 1) {
            this.status_ = i - 2;
        } else {
            EnumErrors.unrecognized();
            throw null;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage2 generatedMessage2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 answers the initialization check with 1.
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                // Ordinal 2 returns a RawMessageInfo for the default instance.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StatusMessage();
            case 4:
                return new StatusMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER means only one DefaultParser is
                // created. The local copy avoids a second volatile read on the fast path.
                ProtoParser2 protoParser2 = PARSER;
                if (protoParser2 == null) {
                    synchronized (StatusMessage.class) {
                        protoParser2 = PARSER;
                        if (protoParser2 == null) {
                            protoParser2 = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = protoParser2;
                        }
                    }
                }
                return protoParser2;
            default:
                // Any other ordinal, including 1, throws NullPointerException through throw null.
                throw null;
        }
    }
}
