package ir.tapsell.plus;

import android.os.Build;
import android.util.SparseBooleanArray;

public final class SparseBooleanSet {
    public final SparseBooleanArray flags;

    public SparseBooleanSet(SparseBooleanArray sparseBooleanArray) {
        this.flags = sparseBooleanArray;
    }

    public final int keyAt(int i) {
        SparseBooleanArray sparseBooleanArray = this.flags;
        // The index is checked against the array size before it is read.
        Preconditions3.checkIndex(i, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBooleanSet)) {
            return false;
        }
        SparseBooleanSet sparseBooleanSet = (SparseBooleanSet) obj;
        SparseBooleanArray sparseBooleanArray = this.flags;
        // SparseBooleanArray.equals exists only from API 24 on. Before that, sizes and then keys
        // are compared position by position, which works because the array keeps its keys sorted.
        // The boolean values are not compared on that path.
        if (Build.VERSION.SDK_INT >= 24) {
            return sparseBooleanArray.equals(sparseBooleanSet.flags);
        }
        if (sparseBooleanArray.size() != sparseBooleanSet.flags.size()) {
            return false;
        }
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            if (keyAt(i) != sparseBooleanSet.keyAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SparseBooleanArray sparseBooleanArray = this.flags;
        if (Build.VERSION.SDK_INT >= 24) {
            return sparseBooleanArray.hashCode();
        }
        // Before API 24 the hash starts from the size and folds in each key. Keys {1, 3} give
        // (2*31+1)*31+3 = 1956.
        int size = sparseBooleanArray.size();
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            size = (size * 31) + keyAt(i);
        }
        return size;
    }
}
