/*
 * Exposes one shared DefaultEntry, created once when the interface is initialized.
 */
package ir.tapsell.plus;

public interface Defaults3 {
    public static final DefaultEntry defaultValue = new DefaultEntry();
}
