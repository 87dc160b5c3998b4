/*
 * Generated message type holding a consent message and a details message, with bitField0 tracking
 * field presence. The static block creates and registers one shared default instance before any
 * dispatch. dispatchMethod subtracts one from its code, so code 6 returns the default instance, 5
 * a wrapper around it, 4 a new empty message, 3 the raw schema info and 1 the byte 1.
 */
package ir.tapsell.plus;

public final class ConsentConfigMessage extends GeneratedMessage {
    private static final ConsentConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoDefaultMessage consent;
    private ConsentDetails details;

    static {
        DEFAULT_INSTANCE = new ConsentConfigMessage();
        GeneratedMessage.registerDefaultInstance(ConsentConfigMessage.class, ConsentConfigMessage.DEFAULT_INSTANCE);
    }

    public ConsentConfigMessage() {
        super();
    }

    @Override
    public final Object dispatchMethod(final int n) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return ConsentConfigMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoDefaultInstanceWrapper(ConsentConfigMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConsentConfigMessage();
            }
            case 2: {
                return new ProtoRawInfo(ConsentConfigMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
