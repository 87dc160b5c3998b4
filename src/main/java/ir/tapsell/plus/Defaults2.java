/*
 * Exposes qi.a as the constant DEFAULT_CONFIG.
 */
package ir.tapsell.plus;

public abstract class Defaults2 {
    public static final qi DEFAULT_CONFIG = qi.a;
}
