/*
 * Works the same as ScrollToLastIfNearRunnable, but the distance comes from the activity's
 * MAX_SMS_IN_END_OF_LIST, read each time this runs.
 */
package ir.welratix.hodhod.ui.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToLastRunnable implements Runnable
{
    public final ConversationsActivity activity;

    public ScrollToLastRunnable(ConversationsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        try
        {
            var manager = (LinearLayoutManager) this.activity.rvMessages.getLayoutManager();
            if (manager.findLastVisibleItemPosition() != this.activity.mConversations.size() - 1)
            {
                // Scrolls only when the last visible position is not already the final index and
                // is greater than the size minus MAX_SMS_IN_END_OF_LIST; exceptions from a null
                // manager or list are swallowed.
                if (manager.findLastVisibleItemPosition() > this.activity.mConversations.size() - this.activity.MAX_SMS_IN_END_OF_LIST)
                {
                    this.activity.rvMessages.smoothScrollToPosition(this.activity.mConversations.size() - 1);
                }

            }
        } catch (Exception ignored)
        {
        }
    }
}
