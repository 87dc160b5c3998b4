/*
 * Detects on-screen keyboard visibility by measuring how much of the root view the visible window
 * frame leaves uncovered on each global layout pass. Listeners are told only when that state
 * flips, starting from not visible.
 */
package ir.tapsell.plus;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardVisibilityCallback listener;
    public final int thresholdDp;
    public final View view;
    public final Rect visibleFrame;
    public boolean keyboardVisible = false;

    public KeyboardVisibilityListener(View view, KeyboardVisibilityCallback keyboardListener) {
        Rect rect = new Rect();
        this.view = view;
        this.listener = keyboardListener;
        this.thresholdDp = 148;
        this.visibleFrame = rect;
    }

    @Override
    public final void onGlobalLayout() {
        float f = (float) this.thresholdDp;
        View view = this.view;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the 148 dp threshold becomes pixels for the
        // current density, e.g. 296 px at density 2.0.
        int applyDimension = (int) TypedValue.applyDimension(1, f, view.getResources().getDisplayMetrics());
        Rect rect = this.visibleFrame;
        view.getWindowVisibleDisplayFrame(rect);
        // Root height minus visible frame height is the covered part, e.g. 2000 - 1400 = 600 px,
        // which is at least 296 and so counts as visible.
        boolean z = view.getRootView().getHeight() - (rect.bottom - rect.top) >= applyDimension;
        // Only a change in state calls the callback, so repeated layouts with the keyboard up call
        // it once.
        if (z != this.keyboardVisible) {
            this.keyboardVisible = z;
            KeyboardVisibilityCallback keyboardListener = this.listener;
            if (keyboardListener != null) {
                keyboardListener.a(z);
            }
        }
    }
}
