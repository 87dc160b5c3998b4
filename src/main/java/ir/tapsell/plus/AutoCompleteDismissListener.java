/*
 * Reacts to the dropdown of an AutoCompleteTextView closing by flagging the owning
 * DropdownMenuHandler's popup as dirty, stamping when that happened, and unchecking its icon.
 */
package ir.tapsell.plus;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuHandler owner;

    public AutoCompleteDismissListener(DropdownMenuHandler handler) {
        this.owner = handler;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropdownMenuHandler handler = this.owner;
        handler.popupDirty = true;
        // uptimeMillis is monotonic, so later elapsed-time checks against this stamp do not shift
        // if the wall clock changes.
        handler.popupActivatedAt = SystemClock.uptimeMillis();
        handler.setIconChecked(false);
    }
}
