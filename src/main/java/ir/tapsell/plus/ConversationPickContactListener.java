package ir.tapsell.plus;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

/** Plus-menu contact listener of the conversation screen; PlusViewFragment opens the picker for a. */
public final class ConversationPickContactListener implements PickContactListener {
    public final ConversationsActivity a;

    public ConversationPickContactListener(ConversationsActivity activity) {
        this.a = activity;
    }
}
