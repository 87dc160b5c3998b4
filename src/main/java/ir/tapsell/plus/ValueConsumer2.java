/*
 * Callback interface that accepts one value of any type.
 */
package ir.tapsell.plus;

public interface ValueConsumer2 {

    void accept(Object value);
}
