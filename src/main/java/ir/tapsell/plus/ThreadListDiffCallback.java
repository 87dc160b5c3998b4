package ir.tapsell.plus;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares two thread lists: a row is the same thread when its kind (thread or ad) and thread id d
 * match, and unchanged when everything it draws is equal.
 */
public final class ThreadListDiffCallback extends DiffUtil.Callback {
    public final List<ThreadListRow> a;
    public final List<ThreadListRow> b;

    public ThreadListDiffCallback(List<ThreadListRow> oldList, List<ThreadListRow> newList) {
        this.a = oldList;
        this.b = newList;
    }

    @Override
    public int getOldListSize() {
        return a == null ? 0 : a.size();
    }

    @Override
    public int getNewListSize() {
        return b == null ? 0 : b.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        ThreadListRow before = a.get(oldPosition);
        ThreadListRow after = b.get(newPosition);
        return before.getClass() == after.getClass() && before.d == after.d;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        ThreadListRow before = a.get(oldPosition);
        ThreadListRow after = b.get(newPosition);
        return before.c == after.c && before.e == after.e && before.f == after.f && before.g == after.g
                && before.h == after.h && before.j == after.j && before.k == after.k && before.l == after.l
                && before.m == after.m && Objects.equals(before.a, after.a) && Objects.equals(before.b, after.b)
                && Objects.equals(before.i, after.i) && Objects.equals(before.n, after.n)
                && Objects.equals(before.o, after.o);
    }
}
