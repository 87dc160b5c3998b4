package ir.tapsell.plus;

public final class DefaultInstanceMessage extends em6 {

    private static final DefaultInstanceMessage defaultInstance = new DefaultInstanceMessage();

    static {
        em6.l(DefaultInstanceMessage.class, defaultInstance);
    }

    @Override
    public final Object f(int op) {
        int i = op - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return defaultInstance;
                        }
                        throw null;
                    }
                    return new ProtoDefaultInstanceWrapper(defaultInstance);
                }
                return new DefaultInstanceMessage();
            }
            return new ProtoRawInfo(defaultInstance, "\u0004\u0000", null);
        }
        return (byte) 1;
    }
}
