/*
 * A generated lite message holding an int, a boolean and three strings that start empty. One
 * default instance is built and registered when the class loads, and dynamicMethod answers the
 * runtime by ordinal: ordinal 0 gives byte 1, and the others give schema info, a new instance, a
 * wrapper around the default, the default itself, or a lazily created parser.
 */
package ir.tapsell.plus;

public final class SignalsData extends GeneratedMessage2 {
    /**
     * Built once in the static block and shared by the schema info, the wrapper and the parser.
     */
    private static final SignalsData DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField;
    private boolean flag;
    private String firstValue = "";
    private String secondValue = "";
    private String thirdValue = "";

    static {
        SignalsData signalsData = new SignalsData();
        DEFAULT_INSTANCE = signalsData;
        GeneratedMessage2.registerDefaultInstance(SignalsData.class, signalsData);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, GeneratedMessage2 message) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (ordinal != 6) {
                        // Ordinal 1 and any ordinal of 7 or above end here, and throw null raises
                        // a NullPointerException.
                        throw null;
                    }
                    // Double-checked locking: the volatile field plus a second read under the
                    // class lock ensure the parser is created only once.
                    MessageParser messageParser = parser;
                    if (messageParser == null) {
                        synchronized (SignalsData.class) {
                            messageParser = parser;
                            if (messageParser == null) {
                                messageParser = new InstanceParser(DEFAULT_INSTANCE);
                                parser = messageParser;
                            }
                        }
                    }
                    return messageParser;
                }
                return new LiteWrapper(DEFAULT_INSTANCE);
            }
            return new SignalsData();
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }
}
