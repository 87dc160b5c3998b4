/*
 * Drives vertical dragging of a sliding panel through ViewDragHelper: only the panel view can be
 * captured, its top is clamped between 0 and the layout's dragRange, and on release it settles
 * either at 0 or at dragRange. While it moves, the open fraction goes to the slide listener and to
 * the layout's fade; when dragging stops away from top 0, the listener is notified.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public final class DrawerDragCallback extends ViewDragHelper.Callback {
    public final SlidingPanelLayout layout;

    public DrawerDragCallback(SlidingPanelLayout slidingPanelLayout) {
        this.layout = slidingPanelLayout;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return SlidingPanelLayout.clamp(top, 0, this.layout.dragRange);
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        return this.layout.dragRange;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        super.onViewDragStateChanged(state);
        // State 0 is the helper's idle state; the listener fires only when the panel has come to
        // rest with its top somewhere other than 0.
        if (state == 0) {
            SlidingPanelLayout slidingPanelLayout = this.layout;
            int panelTop = slidingPanelLayout.panelView.getTop();
            SlideListener listener = slidingPanelLayout.slideListener;
            if (panelTop == 0) {
                return;
            }
            if (listener != null) {
                ((SimCardDetector) listener).musicSlideCallback();
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        float distance = Math.abs(top);
        SlidingPanelLayout slidingPanelLayout = this.layout;
        // The fraction runs from 1 with the panel at top 0 down to 0 at dragRange; with dragRange
        // 400 and top 100 it is 1 - 100/400 = 0.75.
        float fraction = 1.0f - distance / slidingPanelLayout.dragRange;
        SlideListener listener = slidingPanelLayout.slideListener;
        if (listener != null) {
            ((SimCardDetector) listener).updateStatusBarColor(fraction);
        }
        slidingPanelLayout.applyFadeAlpha(fraction);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        int top = releasedChild.getTop();
        SlidingPanelLayout slidingPanelLayout = this.layout;
        float height = slidingPanelLayout.getHeight();
        VelocityConfig config = slidingPanelLayout.velocityConfig;
        config.getClass();
        // The threshold is a quarter of the layout height, not of dragRange: a height of 800 gives
        // 200.
        int threshold = (int) (height * 0.25f);
        boolean horizontalFling = Math.abs(xvel) > config.minFlingVelocity;
        int targetTop = 0;
        // Close when flung downwards or released past a quarter of the height.
        if (yvel > 0.0f) {
            // A fast downward fling settles at dragRange only when the horizontal speed stays
            // under the fling minimum; otherwise the position decides. Any upward velocity settles
            // back at 0.
            if (Math.abs(yvel) > config.minFlingVelocity && !horizontalFling) {
                targetTop = slidingPanelLayout.dragRange;
            } else if (top > threshold) {
                targetTop = slidingPanelLayout.dragRange;
            }
        } else if (yvel == 0.0f && top > threshold) {
            targetTop = slidingPanelLayout.dragRange;
        }
        slidingPanelLayout.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), targetTop);
        slidingPanelLayout.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return child.getId() == this.layout.panelView.getId();
    }
}
