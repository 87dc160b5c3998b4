/*
 * Single-method callback that receives one untyped value.
 */
package ir.tapsell.plus;

public interface Callback2 {
    void accept(Object value);
}
