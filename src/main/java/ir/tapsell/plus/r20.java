package ir.tapsell.plus;

import android.util.SparseArray;

/** The app's generated data binding BR lookup under its shrunk name: id to name; only _all. */
public final class r20 {
    public static final SparseArray<String> a = new SparseArray<>();

    static {
        a.put(0, "_all");
    }
}
