/*
 * Defines a message type holding a bit field, a text value and a long value. Its generic behaviour
 * is reached through dynamicMethod, keyed by an operation number. One default instance is built
 * and registered in the static block, and the parser is created lazily and shared.
 */
package ir.tapsell.plus;

public final class EventMessage extends ProtoMessageBase {
    private static final EventMessage defaultInstance;
    private static volatile ProtoParser parser;
    private int fieldBits_;
    private String text_ = "";
    private long longValue_;

    static {
        EventMessage defaultInstance2 = new EventMessage();
        defaultInstance = defaultInstance2;
        ProtoMessageBase.registerDefaultInstance(EventMessage.class, defaultInstance2);
    }

    @Override
    public final Object dynamicMethod(int op) {
        Object obj;
        // The operation number is shifted down by one, so op 1 returns the flag byte 1 and op 7
        // returns the shared parser. Op 2 and any code outside 1 to 7 end in a throw.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new ProtoInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new EventMessage();
            case 4:
                return new MessageDefaultInstance(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser exists.
                ProtoParser protoParser = parser;
                if (protoParser != null) {
                    return protoParser;
                }
                synchronized (EventMessage.class) {
                    obj = parser;
                    if (obj == null) {
                        obj = new LazyMessageParser(defaultInstance);
                        parser = (ProtoParser) obj;
                    }
                }
                return obj;
        }
    }
}
