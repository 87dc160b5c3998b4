package ir.tapsell.plus;

/** Stage of setting or renewing the lock password in LockActivity. */
public enum LockPasswordStage {
    ENTER_OLD_PASSWORD(1),
    ENTER_NEW_PASSWORD(2),
    ENTER_NEW_PASSWORD_AGAIN(3);

    private final int value;

    LockPasswordStage(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
