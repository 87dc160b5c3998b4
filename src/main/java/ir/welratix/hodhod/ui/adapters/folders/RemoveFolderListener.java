/*
 * Handles the yes button of the delete confirmation. It deletes the folder through
 * SmsDatabaseHelper using folder.a, shows a success toast, then removes the entry at the owner's
 * position and refreshes the list. If the database call throws, the exception is printed and the
 * list stays as it was.
 */
package ir.welratix.hodhod.ui.adapters.folders;

import android.content.DialogInterface;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.SmsDatabaseHelper;

public final class RemoveFolderListener implements DialogInterface.OnClickListener {
    public final FolderActionListener owner;

    public RemoveFolderListener(FolderActionListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        FolderArgs binding = owner.binding;
        try {
            SmsDatabaseHelper.W(binding.adapter.mContext).O(binding.folder.a);
            Toast.makeText(binding.adapter.mContext, R.string.Change_Success_Text, Toast.LENGTH_LONG).show();
            binding.adapter.data.remove(owner.position);
            binding.adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
