/*
 * A generated message with three int fields (sizeX, sizeY, depth) and a presence bitmask. Each
 * setter stores its field and sets its bit. The default instance is created and registered during
 * static initialisation, and newBuilder derives builders from it. dynamicMethod dispatches on the
 * enum ordinal. It answers ordinal 0 with byte 1, and 2 with message info. Ordinal 3 gives a new
 * instance, 4 a builder and 5 the default instance. Ordinal 6 gives a lazily created parser, and
 * any other ordinal ends at throw null.
 */
package ir.tapsell.plus;

public final class SettingsMessage2 extends GeneratedMessage2 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser2 PARSER;
    private int depth_;
    /**
     * Bit 1 marks sizeX, bit 2 marks sizeY and bit 4 marks depth. Example: setSizeX then setDepth
     * leaves 1 | 4 = 5.
     */
    private int presenceBits;
    private int sizeX_;
    private int sizeY_;

    static {
        SettingsMessage2 message2 = new SettingsMessage2();
        DEFAULT_INSTANCE = message2;
    }

    static {
        // Static blocks run in textual order, so the instance exists before it is registered.
        // Swapping the blocks would register null.
        GeneratedMessage2.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setDepth(int i) {
        presenceBits |= 4;
        depth_ = i;
    }

    public final void setSizeX(int i) {
        presenceBits |= 1;
        sizeX_ = i;
    }

    public final void setSizeY(int i) {
        presenceBits |= 2;
        sizeY_ = i;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage2 obj) {
        int ordinal = methodToInvoke.ordinal();
        // Ordinal 1, and any ordinal above 6, passes every check below and reaches throw null.
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                ProtoParser2 protoParse = PARSER;
                                if (protoParse == null) {
                                    // Double-checked locking: PARSER is volatile, and the second
                                    // read under the class lock ensures at most one DefaultParser
                                    // is stored.
                                    synchronized (SettingsMessage2.class) {
                                        protoParse = PARSER;
                                        if (protoParse == null) {
                                            protoParse = new DefaultParser(DEFAULT_INSTANCE);
                                            PARSER = protoParse;
                                        }
                                    }

                                }
                                return protoParse;
                            }

                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new SettingsMessage2Builder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new SettingsMessage2();
                }
            } else {
                Object[] objArr = {"", "", "", ""};
                SettingsMessage2 defaultInstance_ = DEFAULT_INSTANCE;
                String str_ = "";
                return new RawMessageInfo(defaultInstance_, str_, objArr);
            }

        } else {
            return Byte.valueOf((byte) 1);
        }
        throw null;
    }

    public static final int MODE_INFO = 3;
    public static final int MODE_NEW = 1;
    public static final int MODE_BUILD = 2;
}
