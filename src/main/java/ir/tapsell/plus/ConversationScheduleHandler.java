package ir.tapsell.plus;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

/** Plus-menu schedule listener of the conversation screen; PlusViewFragment opens the scheduler of a. */
public final class ConversationScheduleHandler implements ScheduleMessageListener {
    public final ConversationsActivity a;

    public ConversationScheduleHandler(ConversationsActivity activity) {
        this.a = activity;
    }
}
