/*
 * Message with two int fields that answers numbered requests in dynamicMethod and registers one
 * shared default instance when the class loads.
 */
package ir.tapsell.plus;

public final class PreferencesMessage extends GeneratedMessage {
    private static final PreferencesMessage defaultInstance;
    private int mode_;
    private int version_;

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1, so request 4 becomes case 3 and returns a fresh message.
        // Request 2 and any unlisted number reach the default branch, where throw null raises a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(defaultInstance, "", new Object[]{"", "", FieldVerifier.INSTANCE});
            case 3:
                return new PreferencesMessage();
            case 4:
                return new DefaultWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }

    static {
        // The default instance must exist before registration, because requests 3, 5 and 6 all
        // hand it out.
        PreferencesMessage instance = new PreferencesMessage();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(PreferencesMessage.class, instance);
    }
}
