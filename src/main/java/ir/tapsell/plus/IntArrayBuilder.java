/*
 * Growable int array; getValue copies the first size elements into an IntArrayHolder.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class IntArrayBuilder extends Counter {
    public int[] elements;
    public int size;

    @Override
    public final Object getValue() {
        return new IntArrayHolder(Arrays.copyOf(this.elements, this.size));
    }

    @Override
    public final void setCount(int i) {
        int[] iArr = this.elements;
        // Capacity grows to the larger of double the length and i, so length 4 becomes 8 for i 5
        // or 20 for i 20; size is left unchanged.
        if (iArr.length < i) {
            int length = iArr.length * 2;
            if (i >= length) {
                length = i;
            }
            this.elements = Arrays.copyOf(iArr, length);
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }
}
