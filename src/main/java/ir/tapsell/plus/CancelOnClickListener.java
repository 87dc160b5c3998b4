/*
 * Dialog button listener whose behavior depends on mode: mode 0 cancels the clicked dialog, and
 * every other mode ignores the click.
 */
package ir.tapsell.plus;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance using mode 1, so a click on it does nothing.
     */
    public static final CancelOnClickListener NO_OP = new CancelOnClickListener(1);

    public final int mode;

    public CancelOnClickListener(int i) {
        this.mode = i;
    }

    private final void onDialogButton(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                return;
        }
    }
}
