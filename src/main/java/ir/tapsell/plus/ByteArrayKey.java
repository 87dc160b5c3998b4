/*
 * Key whose equality and hash cover the kind, the start and end bounds and the full contents of
 * the byte array, so it can index hash-based collections.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class ByteArrayKey {

    public final int kind;

    public final byte[] data;

    public final int start;

    public final int end;

    public ByteArrayKey(int kind, byte[] data, int start, int end) {
        this.kind = kind;
        this.data = data;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && ByteArrayKey.class == obj.getClass()) {
            ByteArrayKey that = (ByteArrayKey) obj;
            return this.kind == that.kind
                    && this.start == that.start
                    && this.end == that.end
                    && Arrays.equals(this.data, that.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.kind;
        result = 31 * result + Arrays.hashCode(this.data);
        result = 31 * result + this.start;
        // Example: kind 1, array hash h, start 2 and end 5 give ((31 + h) * 31 + 2) * 31 + 5, with
        // int overflow wrapping silently.
        return 31 * result + this.end;
    }

}
