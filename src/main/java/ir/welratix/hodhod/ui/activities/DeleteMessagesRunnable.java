package ir.welratix.hodhod.ui.activities;

import android.util.Log;

import ir.tapsell.plus.BulkProgressDialog;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.MessageBodyCodec;

import java.util.ArrayList;

/**
 * Worker — walks the selected conversations one-by-one, collecting their ids through SmsProviderHelper.d and
 * deleting them in chunks through SmsProviderHelper.i. Increments a counter on the activity for the progress
 * dialog, removes the matching entries from SmsDatabaseHelper, then hops back to the UI thread.
 */
public final class DeleteMessagesRunnable implements Runnable {

    /** Number of collected ids after which a chunk is deleted. */
    private static final int MESSAGE_DELETE_CHUNK_SIZE = 10;

    public final DeleteConfirmClickListener task;
    public final BulkProgressDialog progressDialog;

    public DeleteMessagesRunnable(DeleteConfirmClickListener task, BulkProgressDialog progressDialog) {
        this.task = task;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        ArrayList pendingMessageIds = new ArrayList();
        ArrayList<Long> deletedScheduledConversationIds = new ArrayList<>();
        DeleteConfirmClickListener confirm = this.task;
        DeleteDialogClickListener parent = confirm.parent;
        ConversationsActivity activity = parent.activity;
        // The worker thread sets this. DeleteResultRunnable clears it on the UI thread.
        activity.IsDeleting = true;
        Throwable throwable = null;
        try {
            boolean everyDeleteWasComplete = true;
            for (Object conv : confirm.selected) {
                // The progress update posted below reads this counter, which is incremented off
                // the UI thread.
                activity.Selected_ItemIndex = activity.Selected_ItemIndex + 1;
                activity.getApplicationContext();
                SmsProviderHelper.d(pendingMessageIds, ((MessageRow) conv).k);
                // Entries whose MessageBodyCodec.m(d).a is set are remembered, and their SmsDatabaseHelper rows are removed
                // only after every provider delete succeeds.
                if (MessageBodyCodec.m(((MessageRow) conv).d).a) {
                    deletedScheduledConversationIds.add(Long.valueOf(((MessageRow) conv).k));
                }
                // The size is checked once per entry, so a flushed chunk holds at least 10 ids.
                if (pendingMessageIds.size() >= MESSAGE_DELETE_CHUNK_SIZE) {
                    // &= lets the remaining chunks run after a failure. Only the combined result
                    // is checked afterwards.
                    everyDeleteWasComplete &= SmsProviderHelper.i(activity.getApplicationContext(), pendingMessageIds);
                    pendingMessageIds = new ArrayList();
                }

                parent.activity.runOnUiThread(new SwitchableTaskRunnable(2, this));
            }
            // Leftover ids go out here. With one id per entry, 23 entries make two chunks of 10
            // and a final 3.
            if (!pendingMessageIds.isEmpty()) {
                everyDeleteWasComplete &= SmsProviderHelper.i(activity.getApplicationContext(), pendingMessageIds);
            }
            if (!everyDeleteWasComplete) {
                // Throwing skips the SmsDatabaseHelper cleanup below and reaches the catch, which reports the
                // failure.
                throw new IllegalStateException("SMS provider did not delete every selected message");
            }

            SmsDatabaseHelper dbhelper = SmsDatabaseHelper.W(parent.activity.getApplicationContext());
            if (dbhelper != null) {
                for (Long conversationId : deletedScheduledConversationIds) {
                    dbhelper.S(conversationId);
                }
            }
        } catch (Throwable deleteError) {
            // Catching Throwable means the result runnable is always posted, so the dialogs always
            // close and IsDeleting is cleared.
            throwable = deleteError;
            Log.e("ConversationDelete", "Could not delete selected messages", deleteError);
        }
        parent.activity.runOnUiThread(new DeleteResultRunnable(this, throwable));
    }
}
