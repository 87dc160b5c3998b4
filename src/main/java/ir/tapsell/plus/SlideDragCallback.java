package ir.tapsell.plus;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.r0adkll.slidr.model.SlidrConfig;

/**
 * Handles the drag-to-dismiss logic for the SlidingPanelLayout.
 * It extends ViewDragHelper.Callback to hook into the view drag lifecycle.
 */
public final class SlideDragCallback extends ViewDragHelper.Callback {

    public final SlidingPanelLayout panel;

    /**
     * Constructs a new SlideDragCallback.
     *
     * @param panel The parent SlidingPanelLayout that hosts this callback.
     */
    public SlideDragCallback(SlidingPanelLayout panel) {
        this.panel = panel;
    }

    /**
     * Called to determine the vertical drag range for the view.
     * This allows the view's drag to be clamped within a specific boundary.
     *
     * @param child The child view being dragged.
     * @return The maximum distance the view can be dragged, which is the panel's drag range.
     */
    @Override
    public int getViewVerticalDragRange(View child) {
        return panel.expandedHeight;
    }

    /**
     * Called whenever the drag state of the view changes.
     * Used here to finish once the view has settled away from its original position.
     *
     * @param state The new drag state.
     */
    @Override
    public void onViewDragStateChanged(int state) {
        super.onViewDragStateChanged(state);
        // When the drag has settled and the view did not return to its original position
        // (top offset is not 0), the panel was dragged off, so the listener is told to finish.
        if (state == ViewDragHelper.STATE_IDLE) {
            if (panel.contentView.getTop() != 0 && panel.panelSlideListener != null) {
                ((SwipeBackHandler) panel.panelSlideListener).finishActivity();
            }
        }
    }

    /**
     * Called when the captured view's position changes.
     * This is where the listener and the panel are updated with the slide progress.
     *
     * @param changedView The view that was moved.
     * @param left        New X position.
     * @param top         New Y position.
     * @param dx          Horizontal change.
     * @param dy          Vertical change.
     */
    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        // Calculate the progress of the slide from 1.0 (fully open) to 0.0 (fully dragged off).
        float slideOffset = 1.0f - (Math.abs(top) / (float) panel.expandedHeight);

        // Notify the listener of the new slide offset.
        if (panel.panelSlideListener != null) {
            ((SwipeBackHandler) panel.panelSlideListener).updateStatusBarColor(slideOffset);
        }

        // Apply the slide offset to the panel.
        panel.applyFadeAlpha(slideOffset);
    }

    /**
     * Called when the user releases the captured view after dragging.
     * This determines if the swipe-back gesture was intended to close the panel or not,
     * based on the final position and velocity of the drag.
     *
     * @param releasedChild The view that was released.
     * @param xVelocity     The final horizontal velocity.
     * @param yVelocity     The final vertical velocity.
     */
    @Override
    public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        super.onViewReleased(releasedChild, xVelocity, yVelocity);
        int finalTop = 0; // Target Y position. 0 means fully open.
        int finalLeft = releasedChild.getLeft(); // Keep X position the same.
        int currentTop = releasedChild.getTop();

        SlidrConfig dragCallback = panel.dragCallback;

        // 1. Define velocity threshold for a fake/accidental gesture.
        float velocityThreshold = dragCallback.getVelocityThreshold();
        boolean isFakeVelocity;

        // Consider a horizontal movement as "fake" if it's too fast.
        isFakeVelocity = Math.abs(xVelocity) > velocityThreshold;

        // 2. Define the distance threshold for closing the panel.
        int minDragPixels = (int) (panel.getHeight() * 0.25f);

        // 3. Determine the final position based on swipe velocity and distance.
        if (yVelocity < 0) { // User is swiping UP.
            // If a fast, real swipe is detected or the drag distance exceeds the threshold,
            // the panel will close by animating to the top.
            if (Math.abs(yVelocity) > velocityThreshold && !isFakeVelocity) {
                finalTop = -panel.expandedHeight;
            } else if (currentTop < -minDragPixels) {
                // Fallback for slow, deliberate drags past the threshold.
                finalTop = -panel.expandedHeight;
            }
        } else if (yVelocity == 0) { // User has stopped dragging.
            // If the released position is past the threshold, close it.
            if (currentTop < -minDragPixels) {
                finalTop = -panel.expandedHeight;
            }
        }

        // Animate the view to its final calculated position.
        panel.dragHelper.settleCapturedViewAt(finalLeft, finalTop);
        panel.invalidate(); // Trigger a redraw for the animation.
    }

    /**
     * Determines if the ViewDragHelper should capture the given view for dragging.
     *
     * @param child     The child view to potentially capture.
     * @param pointerId The ID of the pointer (finger) that touched the view.
     * @return True if the view is the one we want to drag, false otherwise.
     */
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // We only want to capture the content view for dragging.
        return child.getId() == panel.contentView.getId();
    }

    /**
     * Clamps the new vertical position of the view to prevent it from being dragged out of bounds.
     *
     * @param child The view being dragged.
     * @param top   The new top position before clamping.
     * @param dy    The change in vertical position.
     * @return The constrained vertical position.
     */
    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Constrain the view's Y position between -expandedHeight (fully closed) and 0 (fully open).
        return SlidingPanelLayout.clamp(top, -panel.expandedHeight, 0);
    }
}
