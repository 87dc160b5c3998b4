/*
 * Protocol-buffer style message holding a count, a header, a list of RepeatedItem entries and two
 * byte strings. One shared default instance is registered at class load and serves as the
 * prototype for builders and the parser. dynamicMethod dispatches on the ordinal of the requested
 * operation, and addItem appends to the item list, copying it first when the current list is
 * read-only.
 */
package ir.tapsell.plus;

public final class RepeatedMessage extends GeneratedMessage2 {
    private static final RepeatedMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER = null;
    private int bitField0_;
    private int count_;
    private ProtobufMessage header_;
    private ProtoList2 items_;
    private ByteString data_;
    private ByteString extraData_;
    /**
     * 2 means not yet computed; dynamicMethod stores 1 or 0 here and returns the stored value on
     * request.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RepeatedMessage instance = new RepeatedMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(RepeatedMessage.class, instance);
    }

    public RepeatedMessage() {
        this.items_ = EmptyProtoList.INSTANCE;
        this.data_ = ByteString.EMPTY;
        this.extraData_ = this.data_;
    }

    public final void addItem(RepeatedItem item) {
        // The list starts as the shared empty list, so the first add must copy it; a read-only
        // list of 3 items, for example, is copied into one with capacity 6 before the append.
        if (!((BaseProtoList) this.items_).modifiable) {
            ProtoList2 items = this.items_;
            int size = items.size();
            this.items_ = items.copyWithCapacity(size + size);
        }
        this.items_.add(item);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage2 obj) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                byte initialized = 1;
                if (obj == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = initialized;
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", RepeatedItem.class, "", "", ""});
            case 3:
                return new RepeatedMessage();
            case 4:
                return new RepeatedMessageBuilder9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the unlocked read serves the
                // common case, and the second read inside the lock keeps two threads from each
                // creating a parser.
                ProtoParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (RepeatedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = new DefaultParser(DEFAULT_INSTANCE);
                            parser = PARSER;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static RepeatedMessageBuilder9 newBuilder() {
        return (RepeatedMessageBuilder9) DEFAULT_INSTANCE.createBuilder();
    }
}
