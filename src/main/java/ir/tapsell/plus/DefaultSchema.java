/*
 * Protobuf-lite style message whose single default instance is registered when the class loads,
 * and whose dynamicMethod answers the message runtime's numbered requests.
 */
package ir.tapsell.plus;

public final class DefaultSchema extends GeneratedMessage {
    private static final DefaultSchema DEFAULT_INSTANCE;
    private int zzd;
    private ProtoDefaultMessageV2 zze;

    static {
        DefaultSchema defaultSchema = new DefaultSchema();
        DEFAULT_INSTANCE = defaultSchema;
        // Registration happens in the static block, so the default instance exists before any
        // dynamicMethod call can return it.
        GeneratedMessage.registerDefaultInstance(DefaultSchema.class, defaultSchema);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Shifts the request code down by one, so codes 1, 3, 4, 5 and 6 return the byte 1, the
        // message info, a new instance, a wrapper and the default instance. Code 2 becomes index
        // 1, matches no branch and reaches throw null, which raises a NullPointerException.
        int index = i - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoDefaultInstanceWrapper(DEFAULT_INSTANCE);
                }
                return new DefaultSchema();
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
