package ir.tapsell.plus;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Layout listener of the emoji panel (EmojiKeyboardPopup) on its window: keeps keyboardShown in
 * step with the soft keyboard, shows a pending panel once the keyboard is up (through the
 * panel's dismissRunnable, SwitchRunnable kind 10) and closes the panel when the keyboard goes.
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EmojiKeyboardPopup popup;

    /** kind is always 0 here. */
    public PopupLayoutListener(EmojiKeyboardPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        Activity activity = popup.activity;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as up past 100 dp, the threshold of the pending show.
        if (KeyboardUtils.getKeyboardHeight(activity, rect) > (int) (100.0f * activity.getResources().getDisplayMetrics().density)) {
            popup.keyboardShown = true;
            if (popup.showPending) {
                popup.rootView.removeCallbacks(popup.dismissRunnable);
                popup.rootView.post(popup.dismissRunnable);
            }
        } else if (popup.keyboardShown) {
            popup.keyboardShown = false;
            popup.dismiss();
        }
    }
}
