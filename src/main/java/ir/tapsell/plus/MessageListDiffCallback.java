package ir.tapsell.plus;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares two message lists of the conversation screen: a row is the same message when its id k
 * matches, and unchanged when everything it draws is equal.
 */
public final class MessageListDiffCallback extends DiffUtil.Callback {
    public final List<MessageRow> a;
    public final List<MessageRow> b;

    public MessageListDiffCallback(List<MessageRow> oldList, List<MessageRow> newList) {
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
        return a.get(oldPosition).k == b.get(newPosition).k;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        MessageRow before = a.get(oldPosition);
        MessageRow after = b.get(newPosition);
        return before.a == after.a && before.b == after.b && before.f == after.f && before.g == after.g
                && before.h == after.h && before.i == after.i && before.j == after.j && before.l == after.l
                && before.m == after.m && before.n == after.n && before.o == after.o && before.c == after.c
                && Objects.equals(before.d, after.d) && Objects.equals(before.e, after.e);
    }
}
