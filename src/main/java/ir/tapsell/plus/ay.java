package ir.tapsell.plus;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

/** Plus-menu contact listener of the conversation screen; PlusViewFragment opens the picker for a. */
public final class ay implements bm1 {
    public final ConversationsActivity a;

    public ay(ConversationsActivity activity) {
        this.a = activity;
    }
}
