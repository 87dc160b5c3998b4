package ir.tapsell.plus;

import java.io.Serializable;

/**
 * A list of primitive long values backed by an array.
 */
public final class LongArray implements Serializable {

    public static final LongArray EMPTY = new LongArray(new long[0], 0);

    /**
     * Backing values.
     */
    public final long[] values;

    /**
     * Only entries up to {@code size} are valid.
     */
    public final int size;

    /**
     * Constructor, from primitive array.
     *
     * @param values what to hold.
     * @param size   count of valid values in the {@code values} array.
     */
    public LongArray(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    /**
     * Get value by index.
     *
     * @param index between 0 and {@code size}.
     */
    public final long get(int index) {
        Preconditions3.checkElementIndex(index, this.size);
        return values[index];
    }

    @Override
    public final boolean equals(Object object) {

        /* Check for self. */
        if (object == this) {
            return true;
        }

        /* Must be same type. */
        if (!(object instanceof LongArray)) {
            return false;
        }
        LongArray that = (LongArray) object;

        /* Compare value by value. */
        if (this.size != that.size) {
            return false;
        }
        for (int i = 0; i < this.size; i++) {
            if (this.get(i) != that.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < size; i++) {
            long value = values[i];
            int elementHash = (int) (value ^ (value >>> 32));
            hash = 31 * hash + elementHash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "[]";
        } else {
            StringBuilder builder = new StringBuilder(this.size * 5);
            builder.append('[').append(this.values[0]);
            for (int i = 1; i < this.size; i++) {
                builder.append(", ").append(this.values[i]);
            }
            return builder.append(']').toString();
        }
    }
}
