/*
 * Acts when a dialog is dismissed. It reads an action name from the FolderLongClickAction
 * preference and either asks to confirm a delete, opens a rename dialog or shows a toast. Matching
 * ignores case, and an empty or unknown name does nothing. On every path both preference keys are
 * cleared afterwards, so a later dismissal does not repeat the action.
 */
package ir.welratix.hodhod.ui.adapters.folders;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.RenameFolderDialog;

public final class FolderActionListener implements DialogInterface.OnDismissListener {
    public final FolderArgs binding;
    /**
     * Index into the adapter's data list. RemoveFolderListener removes the entry at this index
     * after a confirmed delete.
     */
    public final int position;

    public FolderActionListener(FolderArgs binding, int position) {
        this.binding = binding;
        this.position = position;
    }

    public final void onDismiss(DialogInterface dialog) {
        FolderArgs binding = this.binding;
        FoldersAdapater adapter = binding.adapter;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.mAct);
        SharedPreferences.Editor editor = adapter.preferences.edit();
        String longClickAction = adapter.preferences.getString("FolderLongClickAction", "");
        if (longClickAction.equalsIgnoreCase("Remove_Folder")) {
            builder.setMessage(adapter.mContext.getString(R.string.DeleteWarning_Title))
                    .setCancelable(false)
                    .setPositiveButton(adapter.mContext.getString(R.string.msg_yes), new RemoveFolderListener(this))
                    .setNegativeButton(adapter.mContext.getString(R.string.msg_no), (answerDialog, which) -> answerDialog.dismiss());
            builder.create().show();
        } else if (longClickAction.equalsIgnoreCase("Rename_Folder")) {
            RenameFolderDialog renameDialog = new RenameFolderDialog(adapter.mAct, R.style.HodHod_Theme_Dialog_NoActionBar);
            renameDialog.b = adapter.mAct;
            renameDialog.show();
            // The listener is added after show(). When this dialog closes, RenameFolderListener
            // reads Input_String, which is cleared below and is empty until something stores the
            // new name.
            renameDialog.setOnDismissListener(new RenameFolderListener(this));
        } else if (longClickAction.equalsIgnoreCase("Hide_Folder")) {
            Toast.makeText(adapter.mContext, "Hide_Folder", Toast.LENGTH_LONG).show();
        }
        // Runs for every action, including none. commit writes synchronously, so the keys are
        // already empty when the next dialog starts reading them.
        editor.putString("FolderLongClickAction", "");
        editor.putString("Input_String", "");
        editor.commit();
    }
}
