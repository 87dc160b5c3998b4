/*
 * Base holder for thread rows that forwards taps and long presses to a listener set through
 * setClickListener, passing false for a tap and true for a long press.
 */
package ir.welratix.hodhod.ui.adapters.threads.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.tapsell.plus.ThreadRowClickHandler;
import ir.tapsell.plus.ThreadRowClickListener;

public class ThreadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Null until setClickListener is called, and while it is null, taps do nothing.
     */
    private ThreadRowClickListener clickListener;

    public ThreadViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        ThreadRowClickListener itemAction = clickListener;
        if (itemAction != null) {
            getAdapterPosition();
            ((ThreadRowClickHandler) itemAction).handleItemAction(false);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ThreadRowClickListener itemAction = clickListener;
        if (itemAction != null) {
            getAdapterPosition();
            ((ThreadRowClickHandler) itemAction).handleItemAction(true);
            // Long presses are always reported as consumed, with or without a listener, so no tap
            // is delivered after them.
            return true;
        }
        return true;
    }

    public void setClickListener(ThreadRowClickListener itemAction) {
        this.clickListener = itemAction;
    }
}
