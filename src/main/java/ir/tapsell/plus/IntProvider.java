/*
 * Contract for a source that exposes three int values through separate getters.
 */
package ir.tapsell.plus;

public interface IntProvider {
    int getFirstInt();

    int getSecondInt();

    int getThirdInt();
}
