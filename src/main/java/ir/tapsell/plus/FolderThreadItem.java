package ir.tapsell.plus;

import android.graphics.Typeface;
import android.view.View;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import ir.welratix.hodhod.R;

/**
 * One row of the folder screen: d = the message, e and f = operator names of SIM 1 and 2.
 */
public class FolderThreadItem extends AbstractFlexibleItem<FolderThreadViewHolder> {
    public FolderMessage d;
    public String e;
    public String f;

    @Override
    public int getLayoutRes() {
        return R.layout.item_thread_folder;
    }

    @Override
    public FolderThreadViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new FolderThreadViewHolder(view, adapter);
    }

    /** Name (or address), body, time, picture or initials, unread in bold, selection mark. */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FolderThreadViewHolder holder, int position, List<Object> payloads) {
        String name = d.k != null ? d.k : d.c;
        holder.threadNameView.setText(name);
        holder.threadNameView.setTypeface(null, d.e == 1 ? Typeface.BOLD : Typeface.NORMAL);
        holder.conversationTextView.setText(MessageBodyCodec.m(d.g).h);
        holder.datetimeView.setText(TimeFormatUtils.formatTimeAgo(holder.itemView.getContext(), d.d));
        if (d.j != null) {
            holder.threadIconView.setImageURI(d.j);
            holder.threadIconView.setVisibility(View.VISIBLE);
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.threadIconView.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(ContactUtils.getInitials(name));
        }
        holder.selectedCardView.setVisibility(adapter.isSelected(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FolderThreadItem && ((FolderThreadItem) other).d.a == d.a && ((FolderThreadItem) other).d.b == d.b;
    }

    @Override
    public int hashCode() {
        return 31 * d.a + d.b;
    }
}
