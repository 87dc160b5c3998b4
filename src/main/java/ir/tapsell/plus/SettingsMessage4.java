/*
 * Defines a message with a type enum and two case fields, body and source, all stored as raw ints.
 * The case getters and setters convert between the stored int and an external number by an offset
 * of 2. Number 1 serves as the unrecognized marker, which the setters reject. One statically
 * registered default instance backs newBuilder, getDefaultInstance and dynamicMethod, and
 * dynamicMethod creates its parser once under a class lock.
 */
package ir.tapsell.plus;

public final class SettingsMessage4 extends GeneratedMessage2 {
    private static final SettingsMessage4 defaultInstance;
    private static volatile ProtoParser2 parser;
    private int bodyCase_;
    private int sourceCase_;
    private int type_;

    static {
        SettingsMessage4 defaultInstance2 = new SettingsMessage4();
        defaultInstance = defaultInstance2;
        GeneratedMessage2.registerDefaultInstance(SettingsMessage4.class, defaultInstance2);
    }

    public static ReadOnlyWrapper newBuilder() {
        return (ReadOnlyWrapper) defaultInstance.createBuilder();
    }

    public static SettingsMessage4 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * A stored number with no matching enum constant comes back as UNRECOGNIZED rather than null.
     */
    public final SettingsType getType() {
        SettingsType found = SettingsType.forNumber(this.type_);
        return found == null ? SettingsType.UNRECOGNIZED : found;
    }

    public final void setType(SettingsType value) {
        this.type_ = value.getNumber();
    }

    // Maps the stored value to its enum number; values not listed give 1.
    public final int getBodyCase() {
        // The mapping is stored value plus 2, except that stored 1 has no entry. So stored 3 gives
        // 5, while stored 1 or anything above 5 gives 1.
        switch (this.bodyCase_) {
            case 0:
                return 2;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 1;
        }
    }

    // Maps the stored value to its enum number; values not listed give 1.
    public final int getSourceCase() {
        // Here the table is simply stored value plus 2 for 0 to 2, so stored 1 gives 3.
        switch (this.sourceCase_) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            default:
                return 1;
        }
    }

    public final void setBodyCase(int value) {
        // Number 1 is refused before anything is stored. Any other value v is saved as v minus 2,
        // so 4 is stored as 2 and read back as 4. A value of 0 is stored as -2, which the getter
        // maps to 1.
        if (value == 1) {
            ProtoErrors.invalidEnumValue();
            throw null;
        }
        this.bodyCase_ = value - 2;
    }

    public final void setSourceCase(int value) {
        if (value == 1) {
            ProtoErrors.invalidEnumValue();
            throw null;
        }
        this.sourceCase_ = value - 2;
    }

    @Override
    public final Object dynamicMethod(g46 method, GeneratedMessage2 arg) {
        Object obj;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new q56(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessage4();
            case 4:
                return new ReadOnlyWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                ProtoParser2 protoParser2 = parser;
                if (protoParser2 != null) {
                    return protoParser2;
                }
                synchronized (SettingsMessage4.class) {
                    obj = parser;
                    if (obj == null) {
                        obj = new DefaultParser(defaultInstance);
                        parser = (ProtoParser2) obj;
                    }
                }
                return obj;
        }
    }
}
