/*
 * Confirm button of the delete dialog: on the first tap it zeroes the activity's progress index,
 * shows a non-cancelable BulkProgressDialog and starts a new thread running a
 * DeleteMessagesRunnable built from this listener and that dialog. The fields hold the snapshot
 * and counts made by DeleteDialogClickListener; the worker and the later result step read them
 * through this object.
 */
package ir.welratix.hodhod.ui.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import ir.tapsell.plus.BulkProgressDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Confirm click — ignores repeated taps, shows the progress dialog, and starts the worker thread. */
public final class DeleteConfirmClickListener implements View.OnClickListener {

    public final DeleteDialogClickListener parent;
    /**
     * Shared with the dialog that created this listener; nothing here sets it back to false, so
     * after one pass every later tap on the same OK button returns at once.
     */
    public final AtomicBoolean running;
    public final int total;
    public final ArrayList selected;
    public final AppCompatDialog dialog;
    public final int conversationCount;

    public DeleteConfirmClickListener(DeleteDialogClickListener owner, AtomicBoolean running, int total, ArrayList selected, AppCompatDialog dialog, int conversationCount) {
        this.parent = owner;
        this.running = running;
        this.total = total;
        this.selected = selected;
        this.dialog = dialog;
        this.conversationCount = conversationCount;
    }

    @Override
    public final void onClick(View view) {
        ConversationsActivity activity = this.parent.activity;
        // compareAndSet lets exactly one tap through even if taps arrive in quick succession.
        if (!running.compareAndSet(false, true)) return;
        try {
            // Reset to 0 because the worker adds 1 to it for each conversation it processes.
            activity.Selected_ItemIndex = 0;
            BulkProgressDialog progress = new BulkProgressDialog(activity);
            progress.show();
            progress.setCancelable(false);
            progress.b(0, total);
            Thread t = new Thread(new DeleteMessagesRunnable(this, progress));
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
