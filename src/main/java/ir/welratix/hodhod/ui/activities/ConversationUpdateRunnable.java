package ir.welratix.hodhod.ui.activities;

import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.ConversationSendQueueItem;

/**
 * Runnable used by {@link SendDelayRunnable}: kind 0 refreshes the row of the
 * message being sent, any other kind sends the message unless it was canceled.
 */
public final class ConversationUpdateRunnable implements Runnable {
    // 0 = refresh the sending row, otherwise send the message.
    public final int kind;
    public final SendDelayRunnable owner;

    public ConversationUpdateRunnable(SendDelayRunnable o, int kind) {
        this.kind = kind;
        this.owner = o;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ConversationsActivity callback = owner.activity;
                // The adapter may not exist yet, and -2 from findItemIndex means the row is gone;
                // either way nothing is refreshed.
                if (callback.m_ConversationAdapter != null) {
                    int updateItemId = ConversationsActivity.findItemIndex(callback, owner.sendParams.g[0]);
                    if (updateItemId != -2) {
                        callback.m_ConversationAdapter.notifyItemChanged(updateItemId);
                    }
                }
                break;
            }
            default: {
                ConversationsActivity callback = owner.activity;
                ConversationSendQueueItem send = owner.sendParams;
                // CancelSendCallback clears this flag when the user cancels, and the message is
                // then never sent.
                if (!owner.running.get()) break;
                // Send the message
                owner.pendingMessage.o = false;
                SmsProviderHelper.g(send.a, send.b, send.c, callback.getApplicationContext(), send.d,
                        send.e, send.f);
                // The whole list is redrawn after the pending flag was cleared.
                if (callback.m_ConversationAdapter != null) {
                    // Refresh the list
                    callback.m_ConversationAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
