/*
 * Holds one int constant and builds a FlowCollector2 when the class initializes.
 */
package ir.tapsell.plus;

public abstract class IntConstants {
    /**
     * A compile-time constant: reading it is inlined by the compiler and does not start the static
     * block.
     */
    public static final int DEFAULT_MODE = 0;

    static {
        new FlowCollector2();
    }
}
