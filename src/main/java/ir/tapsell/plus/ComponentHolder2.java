/*
 * Holds one ComponentHelper, created with the holder and never replaced.
 */
package ir.tapsell.plus;

public final class ComponentHolder2 {
    public final ComponentHelper helper = new ComponentHelper();
}
