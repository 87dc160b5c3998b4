/*
 * Single-method source of an untyped value, returned as Object.
 */
package ir.tapsell.plus;

public interface ValueSupplier {
    Object getValue();
}
