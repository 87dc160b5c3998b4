/*
 * A generated message type whose single default instance is created and registered when the class
 * loads; dynamicMethod answers numbered requests about it.
 */
package ir.tapsell.plus;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private NestedConfig zzk;
    private ExtendedCallback2 zzi = ProtoIntList.EMPTY;
    private String zzj = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch is on i - 1: 0 returns byte 1, 2 the MessageLayout, 3 a new empty message, 4 a
        // ProtoMessageWrapper and 5 the default instance; any other value, such as i = 2, reaches
        // throw null and so raises NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ProtoMessageWrapper(DEFAULT_INSTANCE);
                }
                return new ConfigMessage();
            }
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ModuleType.MODULE_VERIFIER, "", ModuleType.MODULE_STATE_VERIFIER, "", OptionType.OPTION_VERIFIER, "", OptionType.OPTION_FLAG_VERIFIER, "", ""});
        }
        return (byte) 1;
    }
}
