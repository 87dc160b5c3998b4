/*
 * Drives a vertical swipe-to-dismiss panel through ViewDragHelper. Only the content view is
 * captured, and its top is clamped to plus or minus the expanded height. While it moves, the drag
 * progress goes to the slide listener and to the panel's fade. On release it settles back to 0 or
 * off toward either edge. When dragging goes idle with the view away from 0, the listener finishes
 * the activity.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.r0adkll.slidr.model.SlidrConfig;

public final class DragHelperCallback extends ViewDragHelper.Callback {
    public final SlidingPanelLayout sheet;

    public DragHelperCallback(SlidingPanelLayout sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        // Only the child whose id matches the content view can be dragged; touches on other
        // children start no drag.
        return view.getId() == this.sheet.contentView.getId();
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        int absTop = Math.abs(top);
        int expandedHeight = this.sheet.expandedHeight;
        float offset = (float) absTop;
        // posRatio runs from 1 at rest to 0 at a full drag in either direction; e.g. top -300 with
        // expandedHeight 1200 gives 1 - 300/1200 = 0.75. An expandedHeight of 0 makes the ratio
        // non-finite.
        float posRatio = 1.0f - offset / expandedHeight;
        Marker4 listener = this.sheet.panelSlideListener;
        if (listener != null) {
            ((FeatureRepository) listener).updateStatusBarColor(posRatio);
        }

        this.sheet.applyFadeAlpha(posRatio);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        int expandedHeight = this.sheet.expandedHeight;
        return SlidingPanelLayout.clamp(top, -expandedHeight, expandedHeight);
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        super.onViewReleased(view, xVelocity, yVelocity);
        int top = view.getTop();
        int finalTop = 0;
        float height = this.sheet.getHeight();
        SlidrConfig config = this.sheet.dragCallback;
        // The view settles away once dragged past a quarter of the height.
        int threshold = (int) (height * 0.25F);
        float absXVelocity = Math.abs(xVelocity);
        // A fast horizontal component turns off the vertical fling rule, so a fast diagonal swipe
        // falls back to the distance threshold.
        int horizontalFling = absXVelocity > config.minFlingVelocity ? 1 : 0;
        // Downward release: a fast vertical fling or a top past the threshold sends the view to
        // expandedHeight. E.g. height 1600 gives threshold 400, so a slow release at top 500 goes
        // down and one at 300 returns to 0.
        if (yVelocity > 0.0F) {
            if (Math.abs(yVelocity) > config.minFlingVelocity && horizontalFling == 0) {
                finalTop = sheet.expandedHeight;
            } else if (top > threshold) {
                finalTop = sheet.expandedHeight;
            }
        } else if (yVelocity < 0.0F) {
            if (Math.abs(yVelocity) > config.minFlingVelocity && horizontalFling == 0) {
                finalTop = -sheet.expandedHeight;
            } else if (top < -threshold) {
                finalTop = -sheet.expandedHeight;
            }
        } else if (top > threshold) {
            finalTop = sheet.expandedHeight;
        } else if (top < -threshold) {
            finalTop = -sheet.expandedHeight;
        }

        sheet.dragHelper.settleCapturedViewAt(view.getLeft(), finalTop);
        // invalidate requests a redraw so the settle animation can move forward.
        sheet.invalidate();
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        return sheet.expandedHeight;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        super.onViewDragStateChanged(state);
        // State 0 is ViewDragHelper.STATE_IDLE; a content top other than 0 at rest means the panel
        // settled off its home position, so the screen is closed.
        if (state == 0) {
            SlidingPanelLayout panel = this.sheet;
            if (panel.contentView.getTop() != 0) {
                Marker4 listener = panel.panelSlideListener;
                if (listener != null) {
                    ((FeatureRepository) listener).finishActivity();
                }
            }
        }

    }
}
