package ir.tapsell.plus;

import android.util.Log;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Callbacks of the conversation screen's background Completables (draft cleanup 15/16, mark-seen
 * 17/18): the completion needs no further work, an error is logged.
 */
public final class ConversationBackgroundTaskCallback implements Action, Consumer<Object> {
    public final int a;

    public ConversationBackgroundTaskCallback(int id) {
        this.a = id;
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Object error) {
        Log.w("ConversationsActivity", a == 16 ? "Could not consume restored draft" : "Could not mark conversation as read", (Throwable) error);
    }
}
