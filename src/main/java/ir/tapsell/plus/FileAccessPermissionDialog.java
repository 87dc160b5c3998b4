package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgAccessToFilePermissionBinding;

/**
 * Asks for access to all files, which the folder database needs while it cannot be opened
 * (xm0.a0). c hears the answer: the positive button confirms, the negative one closes the
 * dialog.
 */
public final class FileAccessPermissionDialog extends Dialog {
    public DlgAccessToFilePermissionBinding b;
    public DialogResultListener c;

    public FileAccessPermissionDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        b = DlgAccessToFilePermissionBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        b.tvDescription.setText(R.string.msg_access_to_file_description);
        b.tvPositive.setText(R.string.msg_access_to_file_allow);
        b.tvNegative.setText(R.string.msg_cancel);
        b.tvPositive.setOnClickListener(v -> {
            if (c != null) {
                c.onResult(this, true);
            }
        });
        b.tvNegative.setOnClickListener(v -> {
            dismiss();
            if (c != null) {
                c.onResult(this, false);
            }
        });
    }
}
