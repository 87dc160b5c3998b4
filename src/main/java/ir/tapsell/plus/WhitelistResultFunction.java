package ir.tapsell.plus;

import androidx.appcompat.app.AppCompatDialog;

import java.util.List;

import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;

import kotlin.jvm.functions.Function1;

/**
 * Function run with the rows removed by a move to the white list: reports the whitelisted
 * addresses (c), removes the rows and closes the dialogs (a progress, d the question).
 */
public final class WhitelistResultFunction implements Function1 {
    public final BulkProgressDialog a;
    public final FolderThreadsActivity b;
    public final List c;
    public final AppCompatDialog d;
    public final int e;

    public WhitelistResultFunction(BulkProgressDialog progressDialog, FolderThreadsActivity activity, List addresses, AppCompatDialog dialog, int id) {
        this.a = progressDialog;
        this.b = activity;
        this.c = addresses;
        this.d = dialog;
        this.e = id;
    }

    @Override
    public Object invoke(Object removedMessages) {
        return FolderThreadsActivity.onWhitelistMoved(a, b, c, d, (List) removedMessages);
    }
}
