package ir.tapsell.plus;

/** Lock mechanism, stored under "key_lock_mechanism": pattern 0, PIN 1. */
public enum LockMechanism {
    PATTERN(0),
    PIN(1);

    private final int value;

    LockMechanism(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
