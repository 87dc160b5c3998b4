/*
 * Mutable holder of three int counters, each starting at 0 and changed directly through its public
 * fields.
 */
package ir.tapsell.plus;

public final class TripleCounter {
    public int firstCount;
    public int secondCount;
    public int thirdCount;

    public TripleCounter() {}
}
