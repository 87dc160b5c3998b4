/*
 * Protobuf-lite message holding a name and one value of type long, bool, double, string or bytes.
 * The value kinds share value_, and valueCase_ records which kind was set last. Each setter
 * therefore replaces the previous value, and each getter returns a default unless its own kind is
 * current. dynamicMethod answers the runtime's requests for the parser, default instance, builder
 * and schema.
 */
package ir.tapsell.plus;

@SuppressWarnings("all")
public final class ValueMessage extends ProtoMessageBase {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    private Object value_;
    private int valueCase_ = 0;
    private String name_ = "";
    private static volatile ProtoParser PARSER;

    @Override
    public final Object dynamicMethod(int t) {
        // Codes map as follows: t=1 returns 1, t=3 schema info, t=4 a new empty message, t=5 a
        // builder, t=6 the shared default instance and t=7 the parser. t=2 or any other code
        // throws NullPointerException.
        int method = t - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            } else if (PARSER == null) {
                                synchronized (ValueMessage.class) {
                                    if (PARSER == null) {
                                        PARSER = new LazyMessageParser(DEFAULT_INSTANCE);
                                    }
                                }
                            }
                            return PARSER;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ValueMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ValueMessage();
            }
            Object[] value = new Object[]{"", "", "", ""};
            return new SchemaInfo(DEFAULT_INSTANCE, "", value);
        }
        return (byte) 1;
    }

    static {
        // The default instance is built and registered when the class loads, before newBuilder or
        // dynamicMethod can use it.
        ValueMessage defaultInstance = new ValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ValueMessage.class, defaultInstance);
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String value) {
        // getClass throws NullPointerException for null, so name_ never holds null, and bit 1 of
        // bitField0 marks the name as set.
        value.getClass();
        bitField0 |= 1;
        this.name_ = value;
    }

    public final void setLongValue(long value) {
        // Value setters do not touch bitField0. Calling setLongValue(5) and then
        // setBoolValue(true) leaves getLongValue returning 0.
        this.valueCase_ = 2;
        this.value_ = value;
    }

    public final void setBoolValue(boolean value) {
        this.valueCase_ = 3;
        this.value_ = value;
    }

    public final void setDoubleValue(double value) {
        this.valueCase_ = 4;
        this.value_ = value;
    }

    public final void setStringValue(String value) {
        value.getClass();
        this.valueCase_ = 5;
        this.value_ = value;
    }

    public final void setBytesValue(ByteData value) {
        value.getClass();
        this.valueCase_ = 6;
        this.value_ = value;
    }

    public final String getName() {
        return this.name_;
    }

    public final int getValueCase() {
        // Converts the stored case to a different numbering: unset (0) gives 6, stored cases 2 to
        // 6 give 1 to 5, and 1 or any unknown value gives 0.
        switch (this.valueCase_) {
            case 0:
                return 6;
            case 1:
            default:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
        }
    }

    public final long getLongValue() {
        int i = this.valueCase_;
        if (i == 2) {
            return ((Long) this.value_).longValue();
        }
        return 0L;
    }

    public final boolean getBoolValue() {
        int i = this.valueCase_;
        if (i == 3) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        int i = this.valueCase_;
        if (i == 4) {
            return ((Double) this.value_).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        int i = this.valueCase_;
        if (i == 5) {
            return (String) this.value_;
        }
        return "";
    }

    public final ByteData getBytesValue() {
        int i = this.valueCase_;
        if (i == 6) {
            return (ByteData) this.value_;
        }
        // ByteData.EMPTY is returned when another kind, or no value, is current.
        return ByteData.EMPTY;
    }
}
