package ir.welratix.hodhod.ui.adapters.folders;

import android.content.DialogInterface;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.SmsDatabaseHelper;

/**
 * Runs when the rename dialog closes. The new name arrives through the "Input_String" preference,
 * not through the dialog.
 */
public final class RenameFolderListener implements DialogInterface.OnDismissListener {
    public final FolderActionListener owner;

    public RenameFolderListener(FolderActionListener owner) {
        this.owner = owner;
    }

    public final void onDismiss(DialogInterface dialog) {
        FolderArgs binding = owner.binding;
        String str = binding.adapter.preferences.getString("Input_String", "");
        // A blank or whitespace-only name changes nothing and shows no toast.
        if (str.trim().length() > 0) {
            try {
                // The name is set on the in-memory folder before saving. The old name is put back
                // when the save returns zero, so the row shows only a stored name after the refresh.
                String oldName = binding.folder.b;
                binding.folder.b = str;
                int result = SmsDatabaseHelper.W(binding.adapter.mContext).c0(binding.folder);
                if (result > 0) {
                    Toast.makeText(binding.adapter.mContext, R.string.Change_Success_Text, Toast.LENGTH_LONG).show();
                } else {
                    binding.folder.b = oldName;
                    Toast.makeText(binding.adapter.mContext, R.string.change_failed_text, Toast.LENGTH_LONG).show();
                }

                binding.adapter.notifyDataSetChanged();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
