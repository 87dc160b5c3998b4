/*
 * Immutable pair of floats, assigned once in the constructor and read as public fields.
 */
package ir.tapsell.plus;

public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
