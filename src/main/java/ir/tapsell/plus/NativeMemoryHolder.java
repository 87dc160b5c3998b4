/*
 * Sets ZERO to 0 in a static initializer that also references Memory.class.
 */
package ir.tapsell.plus;

import libcore.io.Memory;

public abstract class NativeMemoryHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
