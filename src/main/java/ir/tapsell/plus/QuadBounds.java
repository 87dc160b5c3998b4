/*
 * Groups four FloatPair values into one immutable holder, kept in constructor order as first to
 * fourth.
 */
package ir.tapsell.plus;

public final class QuadBounds {
    public final FloatPair first;
    public final FloatPair second;
    public final FloatPair third;
    public final FloatPair fourth;

    public QuadBounds(FloatPair first, FloatPair second, FloatPair third, FloatPair fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
