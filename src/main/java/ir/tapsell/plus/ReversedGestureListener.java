/*
 * Hands every fling and scroll to DragGestureListener with both components negated, so the target
 * moves the opposite way; an upward fling with velocityY -500 arrives as 500.
 */
package ir.tapsell.plus;

import android.view.MotionEvent;

public final class ReversedGestureListener extends DragGestureListener {

    public ReversedGestureListener(DragTarget target) {
        super(target);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, -velocityX, -velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, -distanceX, -distanceY);
    }
}
