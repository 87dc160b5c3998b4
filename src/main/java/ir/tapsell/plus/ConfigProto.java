/*
 * Defines a message type on ProtoMessageBase that keeps one shared default instance, made and
 * registered with the base class when the class first loads. The base class drives it through
 * dynamicMethod, passing a request code and getting back a constant, raw info, a new instance, a
 * wrapper or the default instance.
 */
package ir.tapsell.plus;

public final class ConfigProto extends ProtoMessageBase {
    private static final ConfigProto DEFAULT_INSTANCE;
    private String description_ = "";
    private SettingsList settings_;
    private ExtraInfo extraInfo_;
    private int flags_;

    static {
        ConfigProto defaultInstance = new ConfigProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration is done in the static block, so the default instance exists before any
        // dynamicMethod call returns it.
        ProtoMessageBase.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = {"", "", "", ""};
                ConfigProto defaultInstance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(defaultInstance, "", objects);
            case 4:
                return new ConfigProto();
            case 5:
                return new ProtoMessageWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Codes 0 and 2 and any code above 6 end here; throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
