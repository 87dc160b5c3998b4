package ir.tapsell.plus;

import android.app.Activity;
import android.graphics.Rect;

/** Soft keyboard helper of the emoji panel. */
public final class KeyboardUtils {
    /**
     * The height that the soft keyboard takes from the window: the part of the window below its
     * visible frame (visibleFrame, from getWindowVisibleDisplayFrame).
     */
    public static int getKeyboardHeight(Activity activity, Rect visibleFrame) {
        return ScreenUtils.getWindowBottom(activity) - visibleFrame.bottom;
    }
}
