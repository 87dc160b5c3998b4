package ir.welratix.hodhod.ui.activities;

import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.viewmodels.ConversationViewModel;

/** Back on the UI thread after deletion: closes the dialogs, refreshes the list and reports the result. */
public final class DeleteResultRunnable implements Runnable {

    public final DeleteMessagesRunnable worker;
    public final Throwable error;

    public DeleteResultRunnable(DeleteMessagesRunnable worker, Throwable error) {
        this.worker = worker;
        this.error = error;
    }

    @Override
    public final void run() {
        DeleteMessagesRunnable messages = this.worker;
        DeleteConfirmClickListener confirm = messages.task;
        // The worker posts this to the UI thread. Both dialogs close whether or not the delete
        // succeeded.
        confirm.dialog.dismiss();
        messages.progressDialog.dismiss();
        ConversationsActivity activity = confirm.parent.activity;
        activity.IsDeleting = false;
        activity.switchSelectStateToNormal();
        ConversationViewModel vm = confirm.parent.activity.conversationViewModel;
        if (vm != null) {
            // Both counts are taken before deletion. With 12 messages and 9 deleted, 3 remain,
            // which is under 5, so an older page is requested.
            vm.reconcile();
            // if fewer than 5 messages remain, load older messages
            if (confirm.conversationCount - confirm.total < 5)
                confirm.parent.activity.conversationViewModel.loadOlder();
        }
        if (this.error == null) {
            Toast.makeText(confirm.parent.activity, R.string.msg_successfully_done, Toast.LENGTH_LONG).show();
            // Every message was selected and deleted; leave the conversation.
            if (confirm.total >= confirm.conversationCount) {
                // Leaving happens only on success, so a failed full delete keeps the thread open.
                confirm.parent.activity.onBackPressed();
            }
        } else {
            Toast.makeText(confirm.parent.activity, R.string.delete_failed, Toast.LENGTH_LONG).show();
        }
    }
}
