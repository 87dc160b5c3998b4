package ir.tapsell.plus;

/** Lock screen mode, passed to LockActivity as the "lockmode" extra. */
public enum LockMode {
    SET_PASSWORD(1),
    RENEW_PASSWORD(2),
    ENTER_PASSWORD(3);

    private final int value;

    LockMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
