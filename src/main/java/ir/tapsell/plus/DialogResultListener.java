package ir.tapsell.plus;

import android.app.Dialog;

/** Answer of a confirm dialog (kq2, z4): confirmed is true for the positive button. */
public interface DialogResultListener {
    void onResult(Dialog dialog, boolean confirmed);
}
