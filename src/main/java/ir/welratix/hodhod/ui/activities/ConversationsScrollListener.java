package ir.welratix.hodhod.ui.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Triggers older-page loads when the user starts dragging at the top of the thread. */
public final class ConversationsScrollListener extends RecyclerView.OnScrollListener {

    public final ConversationsActivity activity;

    public ConversationsScrollListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only react when the user starts dragging the list.
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return;
        ConversationsActivity activity = this.activity;
        // Enter type 3 never loads older pages, whatever the scroll position.
        if (activity.Conv_EnterType == 3) return;
        if (activity.conversationViewModel == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.rvMessages.getLayoutManager();
        if (layoutManager == null) return;
        // Position 0 visible means the list is at its top, so starting a drag there asks the view
        // model for an older page.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            activity.conversationViewModel.loadOlder();
        }
    }
}
