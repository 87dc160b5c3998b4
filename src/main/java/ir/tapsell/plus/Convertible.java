/*
 * Extends ValueHolder with a long conversion and int and long value getters.
 */
package ir.tapsell.plus;

public interface Convertible extends ValueHolder {
    long convert(long value);

    int getIntValue();

    long getLongValue();
}
