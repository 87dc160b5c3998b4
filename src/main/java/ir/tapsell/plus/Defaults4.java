/*
 * Static zero default, assigned at class load instead of as a compile-time constant.
 */
package ir.tapsell.plus;

public abstract class Defaults4 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Forces initialization of NativeMemoryHolder
        int i = NativeMemoryHolder.ZERO;
    }
}
