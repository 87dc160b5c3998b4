/*
 * Validates the name typed into the new-folder dialog and adds it as a Folder. A blank name, or
 * one for which FolderListActivity.findFolderName returns anything but -1, shows a warning toast
 * and keeps the dialog open. Otherwise the folder is inserted through SmsDatabaseHelper, the
 * returned value is kept in its a field, it joins the static FoldersList, the adapter is refreshed
 * and the dialog is closed.
 */
package ir.welratix.hodhod.ui.activities;

import android.view.View;
import android.widget.Toast;

import com.danh32.fontify.EditText;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.AddFolderClickListener;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.Folder;

/** Folder-naming dialog: rejects empty / duplicate names, otherwise persists the new folder. */
public final class NewFolderClickListener implements View.OnClickListener {

    public final AddFolderClickListener owner;
    public final View dialogView;

    public NewFolderClickListener(AddFolderClickListener owner, View dialogView) {
        this.owner = owner;
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(View view) {
        String folder_name = ((EditText) this.dialogView.findViewById(R.id.et_new_folder_input)).getText().toString();
        // Only the blank check trims: "  " is rejected, but " Work" is checked and stored with its
        // space.
        if (folder_name.trim().isEmpty()) {
            Toast.makeText(this.owner.b, this.owner.b.getResources().getString(R.string.Warning_EmptyName_Title), Toast.LENGTH_LONG).show();
            return;
        }
        FolderListActivity folderListActivity = this.owner.b;
        // -1 means no folder with this name was found.
        if (folderListActivity.findFolderName(folder_name) != -1) {
            Toast.makeText(folderListActivity, folderListActivity.getResources().getString(R.string.Warning_DuplicateName_Title), Toast.LENGTH_LONG).show();
            return;
        }
        Folder newfolder = new Folder();
        newfolder.b = folder_name;
        SmsDatabaseHelper smsDatabaseHelper = SmsDatabaseHelper.W(folderListActivity.getApplicationContext());
        // With no helper the folder is neither stored nor listed, yet the adapter is still
        // notified and the dialog still closes.
        if (smsDatabaseHelper != null) {
            newfolder.a = smsDatabaseHelper.a(newfolder);
            FolderListActivity.FoldersList.add(newfolder);
        }
        folderListActivity.foldersAdapater.notifyDataSetChanged();
        this.owner.a.b.dismiss();
    }
}
