/*
 * Single-method interface for any object that reports an int count.
 */
package ir.tapsell.plus;

public interface Sized {
    int size();
}
