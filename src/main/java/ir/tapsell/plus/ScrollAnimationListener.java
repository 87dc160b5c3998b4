/*
 * Animation listener that moves the items after one position in a horizontal list. It turns each
 * animated value into a step from the last one and shifts those children by it, and it can also
 * scroll the list by the same amount without going left of zero.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.view.View;

import it.moondroid.coverflow.components.ui.containers.HorizontalListWithRemovableItems;

public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final HorizontalListWithRemovableItems list;
    /**
     * Children after this index move; the one at the index stays put.
     */
    public final int startIndex;
    public final boolean followScroll;

    public ScrollAnimationListener(HorizontalListWithRemovableItems list, int startIndex, boolean followScroll) {
        this.list = list;
        this.startIndex = startIndex;
        this.followScroll = followScroll;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        HorizontalListWithRemovableItems horizontalList = this.list;
        // Step from the previous value, which is kept in the list's E field and then replaced.
        // Example: E = 100 and an animated value of 130 give a step of 30.
        int i = intValue - horizontalList.E;
        horizontalList.E = intValue;
        int childCount = horizontalList.getChildCount();
        // Each child is moved through layout directly, without a new layout pass, and keeps its
        // width.
        for (int index = this.startIndex + 1; index < childCount; index++) {
            View childAt = horizontalList.getChildAt(index);
            childAt.layout(childAt.getLeft() + i, childAt.getTop(), childAt.getRight() + i, childAt.getBottom());
        }
        if (this.followScroll) {
            // Clamps the scroll so scrollX does not go below 0. Example: scrollX = 10 with a step
            // of -30 scrolls by -10.
            if (horizontalList.getScrollX() + i < 0) {
                i = -horizontalList.getScrollX();
            }
            horizontalList.scrollBy(i, 0);
        }
    }
}
