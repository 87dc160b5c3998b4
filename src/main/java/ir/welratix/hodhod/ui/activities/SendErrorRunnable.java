package ir.welratix.hodhod.ui.activities;

import android.widget.Toast;

import ir.welratix.hodhod.R;

/**
 * Error path for a queued send's async result: re-renders optimistic rows, restores
 * the typed text if the input is still empty, and shows a "problem with sending"
 * toast. Posted by {@link MessageSendCallback} when the message insert fails.
 */
public final class SendErrorRunnable implements Runnable {
    public final MessageSendCallback owner;
    public final String text;

    public SendErrorRunnable(MessageSendCallback o, String t) {
        owner = o;
        text = t;
    }

    @Override
    public final void run() {
        ConversationsActivity callback = owner.activity;
        // Re-renders from the view model's current state so a discarded optimistic row disappears.
        if (callback.conversationViewModel != null) {
            ConversationsActivity.applyConversationState(callback, callback.conversationViewModel.currentState());
        }
        // Only an empty input is filled, so text typed since sending is not overwritten; the caret
        // then goes to the end.
        if (callback.etInputText != null && callback.etInputText.length() == 0) {
            callback.etInputText.setText(text);
            callback.etInputText.setSelection(callback.etInputText.length());
        }
        Toast.makeText(callback.getApplicationContext(),
                R.string.error_problem_with_sending, Toast.LENGTH_LONG).show();
    }
}
