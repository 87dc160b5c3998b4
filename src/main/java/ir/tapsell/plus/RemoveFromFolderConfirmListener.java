package ir.tapsell.plus;

import android.app.Dialog;

import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;

/**
 * Answer of the confirm dialog (kq2) of a folder thread's long-click action "removeFromFolder"
 * (kind 18): once confirmed the dialog closes and the thread at c's position leaves the folder.
 */
public final class RemoveFromFolderConfirmListener implements DialogResultListener {
    public final int a;
    public final Object b;
    public final Object c;

    public RemoveFromFolderConfirmListener(int kind, Object activity, Object data) {
        this.a = kind;
        this.b = activity;
        this.c = data;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirmed) {
        if (confirmed) {
            dialog.dismiss();
            ((FolderThreadsActivity) b).removeFromFolder(re4.m(((FolderThreadItemLongClickedEvent) c).b));
        }
    }
}
