package ir.welratix.hodhod.ui.adapters.folders;

import android.content.Intent;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.tapsell.plus.FolderClickListener;
import ir.tapsell.plus.FolderLongClickDialog2;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.Folder;

/**
 * The click listener of one folder row: a click opens the folder's threads, a long click opens the
 * remove/rename menu, whose choice FolderActionListener carries out when the menu closes.
 */
public final class FolderArgs implements FolderClickListener {
    public final FoldersAdapater adapter;
    public final Folder folder;

    public FolderArgs(FoldersAdapater adapter, Folder folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    public void onItemClick(int position, boolean isLongClick) {
        if (!isLongClick) {
            Intent intent = new Intent(adapter.mAct, FolderThreadsActivity.class);
            intent.putExtra("folder_ID", folder.a);
            intent.putExtra("folder_Name", folder.b);
            adapter.mAct.startActivity(intent);
            adapter.mAct.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            return;
        }
        FolderLongClickDialog2 dialog = new FolderLongClickDialog2(adapter.mAct, R.style.HodHod_Theme_Dialog_NoActionBar);
        dialog.context = adapter.mAct;
        // The built-in folders can be neither removed nor renamed.
        int id = folder.a;
        dialog.hideActions = id == fk2.l || id == fk2.m || id == fk2.n || id == fk2.o || id == fk2.p;
        dialog.setOnDismissListener(new FolderActionListener(this, position));
        dialog.show();
    }
}
