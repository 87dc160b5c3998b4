/*
 * Routes a click on a thread row to the delete, blacklist or call handler of
 * NormalThreadViewHolder, chosen by the action code given at construction.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.welratix.hodhod.ui.adapters.threads.ThreadsAdapter;
import ir.welratix.hodhod.ui.adapters.threads.viewHolders.NormalThreadViewHolder;

public final class ThreadClickListener implements
        View.OnClickListener {
    public final int action;
    public final ThreadsAdapter adapter;
    public final ThreadListRow thread;

    public ThreadClickListener(final ThreadsAdapter adapter, final ThreadListRow thread, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.thread = thread;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        // Action 0 deletes and action 1 adds to the blacklist. Every other value, such as 2 or -1,
        // falls through to the call handler.
        if (action == 0) {
            NormalThreadViewHolder.onDeleteClick(adapter, this.thread, view);
        } else if (action != 1) {
            NormalThreadViewHolder.onCallClick(adapter, this.thread, view);
        } else {
            NormalThreadViewHolder.onAddToBlackListClick(adapter, this.thread, view);
        }
    }
}
