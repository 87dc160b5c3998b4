/*
 * Protobuf-lite message registered at class load as its own default instance. dynamicMethod hands
 * the runtime the values it requests by number.
 */
package ir.tapsell.plus;

public final class ProtoMessage extends
        GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message info.
    private int zzd;
    private Object zzf;
    private ProtoList zzg;
    private ProtoList zzh;
    private int zzi;
    private int zze = 0;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }

    @Override
    public final Object dynamicMethod(final int method) {
        // Cases are keyed by method - 1. Method 1 returns byte 1 and methods 3 to 6 return the
        // other values. Method 2, or any other value, reaches default, where throw null raises a
        // NullPointerException.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ProtoRawInfo(ProtoMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", FieldVerifiers.DEFAULT, NestedProto.class});
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ProtoMessageWrapper(ProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
        }
    }
}
