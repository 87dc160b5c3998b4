package ir.welratix.hodhod.ui.activities;

import android.content.ContentUris;
import android.net.Uri;
import android.util.Log;

import ir.welratix.hodhod.ui.viewmodels.ConversationViewModel;
import ir.tapsell.plus.SmsInsertListener;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.re4;
import ir.tapsell.plus.ChangeType;

/**
 * Called with the result of inserting a queued outgoing message. On failure the
 * optimistic row is discarded, the text is restored on the UI thread and the queue
 * moves on; on success the optimistic row is reconciled with the inserted message
 * and the message is sent.
 */
public final class MessageSendCallback implements SmsInsertListener {
    public final ConversationsActivity activity;
    public final long[] ids;
    public final String address;
    public final String body;
    public final long threadId;
    public final int subscriptionId;
    public final int priority;

    public MessageSendCallback(ConversationsActivity o, long[] ids, String address,
                               String body, long threadId, int subscriptionId, int priority) {
        this.activity = o;
        this.ids = ids;
        this.address = address;
        this.body = body;
        this.threadId = threadId;
        this.subscriptionId = subscriptionId;
        this.priority = priority;
    }

    @Override
    public final void a(int what, Object message, final Uri uri) {
        // A null uri means the insert failed.
        if (uri == null) {
            final ConversationsActivity callback = activity;
            if (callback.conversationViewModel != null) callback.conversationViewModel.discardOptimisticMessage(ids[0]);
            // The error runnable is posted to the UI thread, while the flag reset and queue
            // advance below run on the calling thread right away.
            callback.runOnUiThread(new SendErrorRunnable(this, address));
            // Cleared before nextSendQueueItem so the next queued message is allowed to start.
            callback.IsSendQueueRunning = false;
            callback.nextSendQueueItem();
        } else {
            // parseId reads the trailing numeric id of the uri and throws if it has none.
            long insertedMessageUri = ContentUris.parseId(uri);
            Log.d("MessageUri", uri.toString());
            long realThreadId = SmsProviderHelper.p(activity.getApplicationContext(), insertedMessageUri);
            // Without a view model the insert is reported directly.
            ConversationViewModel vm = activity.conversationViewModel;
            if (vm != null) {
                vm.reconcileOptimisticMessage(ids[0], insertedMessageUri, realThreadId);
            } else {
                re4.p(ChangeType.INSERT, realThreadId, insertedMessageUri);
            }
            // Sending happens only after the optimistic row has been reconciled or the insert
            // reported.
            activity.sendMessage(address, body, this.threadId, subscriptionId, priority, uri);
        }
    }
}
