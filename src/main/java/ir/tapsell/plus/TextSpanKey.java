/*
 * A hash key that combines a float scale, set at construction, with a mutable char array. Two keys
 * are equal when their classes match, their scales compare equal under Float.compare and their
 * arrays have equal contents.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class TextSpanKey {
    /**
     * This array can change after construction, which changes the key's hash while the key sits in
     * a hash-based collection.
     */
    public char[] chars;
    public final float scale;

    public TextSpanKey(final float scale) {
        this.scale = scale;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (TextSpanKey.class == o.getClass()) {
                final TextSpanKey key = (TextSpanKey) o;
                if (Float.compare(key.scale, this.scale) != 0) {
                    return false;
                }
                if (!Arrays.equals(this.chars, key.chars)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final float scale = this.scale;
        int charsHash = 0;
        int scaleBits;
        // Both 0.0f and -0.0f pass the != test as zero and hash to 0, although Float.compare
        // treats them as unequal in equals. A null array adds 0.
        if (scale != 0.0f) {
            scaleBits = Float.floatToIntBits(scale);
        } else {
            scaleBits = 0;
        }
        final int result = scaleBits * 31;
        final char[] chars = this.chars;
        if (chars != null) {
            charsHash = Arrays.hashCode(chars);
        }
        return result + charsHash;
    }
}
