package ir.tapsell.plus;

import android.widget.PopupWindow;

/**
 * Dismiss listener of the emoji panel's window. The panel's dismiss() closes the variant picker
 * and saves the recent emojis itself, and no outside listener is handed in, so nothing is left.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
    }
}
