package ir.tapsell.plus;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

/** Plus-menu schedule listener of the conversation screen; PlusViewFragment opens the scheduler of a. */
public final class tx implements cm1 {
    public final ConversationsActivity a;

    public tx(ConversationsActivity activity) {
        this.a = activity;
    }
}
