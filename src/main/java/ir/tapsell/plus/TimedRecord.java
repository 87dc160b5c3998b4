/*
 * A generated message with count and timestamp fields whose default instance is created and then
 * registered at class initialisation. dynamicMethod subtracts one from the requested method. It
 * then returns byte 1, message info, a new instance, a builder or the default instance for offsets
 * 0, 2, 3, 4 and 5. Any other offset throws.
 */
package ir.tapsell.plus;

public final class TimedRecord extends GeneratedMessage {
    private static final TimedRecord DEFAULT_INSTANCE;
    private int count_;
    private long timestamp_;

    static {
        TimedRecord timedRecord = new TimedRecord();
        DEFAULT_INSTANCE = timedRecord;
    }

    static {
        // This runs after the block above, so a non-null default instance is registered.
        GeneratedMessage.registerDefaultInstance(TimedRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Example: method 4 gives offset 3 and a new empty TimedRecord. Method 6 gives offset 5
        // and the default instance. Method 2 (offset 1) or method 7 reaches throw null.
        int offset = method - 1;
        if (offset == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (offset == 2) {
            Object[] objArr = {"", ""};
            TimedRecord defaultInstance_ = DEFAULT_INSTANCE;
            String str_ = "";
            return new ProtoRawInfo(defaultInstance_, str_, objArr);
        }
        if (offset == 3) {
            return new TimedRecord();
        }
        if (offset == 4) {
            return new TimedRecordBuilder(DEFAULT_INSTANCE);
        }
        if (offset != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }
}
