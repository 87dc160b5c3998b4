package ir.tapsell.plus;

/** Lock mechanism, stored under "key_lock_mechanism": pattern 0, PIN 1. */
public enum j61 {
    PATTERN(0),
    PIN(1);

    private final int value;

    j61(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
