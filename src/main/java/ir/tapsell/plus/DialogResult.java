/*
 * A ks2 whose final fields pair an AlertDialog, held as a plain Dialog, with a po2 presenter.
 */
package ir.tapsell.plus;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogResult extends ks2 {
    public final Dialog dialog;
    public final po2 presenter;

    public DialogResult(po2 presenter, AlertDialog dialog) {
        this.dialog = dialog;
        this.presenter = presenter;
    }
}
