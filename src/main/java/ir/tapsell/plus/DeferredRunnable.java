package ir.tapsell.plus;

import android.graphics.Point;
import android.widget.PopupWindow;

/**
 * Runs once the emoji panel's window is shown (kind 11): where the system placed it elsewhere than
 * asked (location), for example shifted by a system bar, moves it back by the difference.
 */
public final class DeferredRunnable implements Runnable {
    public final PopupWindow popupWindow;
    public final Point location;

    /** kind is always 11 here. */
    public DeferredRunnable(int kind, PopupWindow popupWindow, Point location) {
        this.popupWindow = popupWindow;
        this.location = location;
    }

    @Override
    public void run() {
        int[] actual = new int[2];
        popupWindow.getContentView().getLocationOnScreen(actual);
        int dx = actual[0] - location.x;
        int dy = actual[1] - location.y;
        if (dx != 0 || dy != 0) {
            popupWindow.update(location.x - dx, location.y - dy, -1, -1);
        }
    }
}
