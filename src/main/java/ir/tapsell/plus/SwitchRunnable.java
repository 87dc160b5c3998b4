package ir.tapsell.plus;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.PopupWindow;

import ir.welratix.hodhod.pickers.NumberPicker;

/**
 * One Runnable type whose behavior is picked by kind. target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException only when run() executes.
 * The library kinds that R8 merged in here are kept in SwitchRunnableLibrary.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target;
        final int kind = this.kind;
        switch (kind) {
            case 19: {
                target = this.target;
                final PickerFormatter formatter = NumberPicker.DEFAULT_FORMATTER;
                ((NumberPicker) target).updateDisplay();
                ((NumberPicker) target).pendingRefresh = true;
                return;
            }
            case 10: {
                target = this.target;
                final PopupWindow popupWindow = ((EmojiKeyboardPopup)target).popupWindow;
                final Activity activity = ((EmojiKeyboardPopup)target).activity;
                // Shows only when a show is pending and the keyboard is up. Heights at or below
                // 100 dp are ignored; at density 2.0 the keyboard must exceed 200 px. showPending
                // stays true until the popup is actually shown, so a later run retries.
                if (((EmojiKeyboardPopup)target).showPending && ((EmojiKeyboardPopup)target).keyboardShown) {
                    final Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    final int keyboardHeight = KeyboardUtils.getKeyboardHeight(activity, rect);
                    if (keyboardHeight > (int)(100.0f * activity.getResources().getDisplayMetrics().density)) {
                        popupWindow.setHeight(keyboardHeight);
                        popupWindow.setWidth(rect.width());
                        ((EmojiKeyboardPopup)target).showAtLocation();
                        ((EmojiKeyboardPopup)target).showPending = false;
                    }
                }
                return;
            }
        }
    }
}
