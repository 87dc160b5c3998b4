package ir.welratix.hodhod.ui.activities;

import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.CancelMessageSendListener;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.ConversationSendQueueItem;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Undo-send: cancels a message that is still waiting to be sent. Stops the
 * delayed send, cancels its pending insert, deletes its stored row, restores the
 * composer text, discards the optimistic row and moves on to the next queued send.
 */
public final class CancelSendCallback implements CancelMessageSendListener {
    public final ConversationsActivity activity;
    public final AtomicBoolean cancelled;
    public final ConversationSendQueueItem pending;

    public CancelSendCallback(ConversationsActivity o,
                                  AtomicBoolean cancelled, ConversationSendQueueItem pending) {
        this.activity = o;
        this.cancelled = cancelled;
        this.pending = pending;
    }

    /**
     * ConversationUpdateRunnable sends only while the shared flag is true, so clearing it below
     * stops the delayed send.
     */
    @Override
    public void a(long id) {
        final ConversationsActivity callback = activity;
        // findItemIndex returns -2 when the id is not in the list; returning then leaves the flags
        // and the send queue untouched.
        int deletionTargetIndex = ConversationsActivity.findItemIndex(callback, id);
        if (deletionTargetIndex == -2) return; // Message not found, nothing to cancel

        // Keep the delayed send from going out.
        cancelled.set(false);
        callback.IsDeleting = true;
        // The finally block clears both flags and advances the queue even if a step below throws,
        // so the queue cannot stall.
        try {
            // Cancel the pending insert, then delete the message if it was already stored.
            pending.f.cancelOperation(0);
            long messageId = callback.mConversations.get(deletionTargetIndex).k;
            // A negative (not yet stored) message id is skipped, so no deletion is attempted.
            if (messageId >= 0) {
                SmsProviderHelper.m(callback.getApplicationContext(), messageId);
            }
            ConversationsActivity.restoreCanceledText(callback, id);
            if (callback.conversationViewModel != null) {
                callback.conversationViewModel.discardOptimisticMessage(pending.g[0]);
                ConversationsActivity.applyConversationState(callback, callback.conversationViewModel.currentState());
            }
            Toast.makeText(callback.getApplicationContext(),
                    R.string.conversation_sending_message_canceled,
                    Toast.LENGTH_LONG).show();
        } finally {
            callback.IsDeleting = false;
            callback.IsSendQueueRunning = false;
            // Advance to the next queued send.
            callback.nextSendQueueItem();
        }
    }
}
