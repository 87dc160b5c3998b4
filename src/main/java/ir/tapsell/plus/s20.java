package ir.tapsell.plus;

import android.util.SparseArray;

/** material-intro's generated data binding BR lookup under its shrunk name: id to name; only _all. */
public final class s20 {
    public static final SparseArray<String> a = new SparseArray<>();

    static {
        a.put(0, "_all");
    }
}
