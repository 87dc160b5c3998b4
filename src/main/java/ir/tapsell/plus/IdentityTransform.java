/*
 * FloatTransform whose apply and reverse both return the input unchanged.
 */
package ir.tapsell.plus;

public final class IdentityTransform
extends FloatTransform {
    @Override
    public final float apply(float f) {
        return f;
    }

    @Override
    public final float reverse(float f) {
        return f;
    }
}
