/*
 * Opens the system screen where the user can grant this app access to all files, once the user
 * confirms a dialog. If that screen cannot be started, a long toast shows an error message
 * instead.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class AllFilesAccessDialogListener implements DialogResultListener {

    public final FragmentActivity activity;

    public AllFilesAccessDialogListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void onResult(Dialog dialog, boolean confirmed) {
        String string;
        FragmentActivity fragmentActivity = this.activity;
        // A declined dialog is left as it is; nothing here dismisses it.
        if (confirmed) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.parse("package:" + fragmentActivity.getPackageName()));
                fragmentActivity.startActivity(intent);
                // Dismissing only after startActivity succeeds means a failed launch skips this
                // line, so the dialog stays open while the toast shows.
                dialog.dismiss();
            } catch (Exception unused) {
                string = fragmentActivity.getString(ir.welratix.hodhod.R.string.msg_unable_to_access_file);
                Toast.makeText(fragmentActivity, string, 1).show();
            }
        }
    }
}
