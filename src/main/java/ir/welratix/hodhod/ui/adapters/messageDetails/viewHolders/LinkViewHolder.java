/*
 * Holds the single text view of an item_links row. It is found once in the constructor, so
 * LinksAdapter binds reuse it without looking it up again.
 */
package ir.welratix.hodhod.ui.adapters.messageDetails.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;

public class LinkViewHolder extends RecyclerView.ViewHolder {
    public TextView linkTextView;

    public LinkViewHolder(View itemView) {
        super(itemView);
        linkTextView = (TextView) itemView.findViewById(R.id.linkTextView);
    }
}
