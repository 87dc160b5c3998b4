/*
 * Abstract base that holds one int constant, NONE, set to zero.
 */
package ir.tapsell.plus;

public abstract class AbstractConstantBase extends BaseComponent implements ComponentMarker {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
