/*
 * Smooth-scrolls the message list to its last item only when the view is already near the bottom,
 * with "near" set by the threshold given at construction.
 */
package ir.welratix.hodhod.ui.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToLastIfNearRunnable implements Runnable
{
    public final int threshold;
    public final ConversationsActivity activity;

    public ScrollToLastIfNearRunnable(ConversationsActivity activity, int threshold)
    {
        this.activity = activity;
        this.threshold = threshold;
    }

    @Override
    public final void run()
    {
        try
        {
            var manager = (LinearLayoutManager) this.activity.rvMessages.getLayoutManager();
            if (manager.findLastVisibleItemPosition() != this.activity.mConversations.size() - 1)
            {
                // For example, with 50 messages and a threshold of 5, it scrolls when the last
                // visible position is 46 to 48: above 45 and not already 49. At 45 or below the
                // list stays put, and any exception, such as from a null layout manager, is
                // ignored.
                if (manager.findLastVisibleItemPosition() > this.activity.mConversations.size() - this.threshold)
                {
                    this.activity.rvMessages.smoothScrollToPosition(this.activity.mConversations.size() - 1);
                }

            }
        } catch (Exception ignored)
        {
        }
    }
}
