/*
 * Supplies the ViewDragHelper callbacks of a SwipeLayout. Only the surface view and the bottom
 * views can be dragged. The clamp methods keep positions within d of the padding along the current
 * edge and pin the other axis. onViewPositionChanged moves the partner view to match, reports to
 * the layout and tracks bounds in map l. onViewReleased then calls i(true, true) or b(true, true).
 */
package ir.tapsell.plus;

import android.graphics.Rect;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Drag edges in {@code swipeLayout.b}: 0 left, 1 top, 2 right, 3 bottom. Show mode 1 in
 * {@code swipeLayout.f} moves the bottom view together with the surface view.
 */
public final class SwipeDragCallback extends ViewDragHelper.Callback {

    public final SwipeLayout swipeLayout;
    /**
     * Set in tryCaptureView from whether the open status was 2 at capture; onViewReleased uses it
     * to pick threshold q or p.
     */
    public boolean wasOpen = true;

    public SwipeDragCallback(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override public final boolean tryCaptureView(View child, int pointerId) {
        boolean result = swipeLayout.getSurfaceView() == child
                || swipeLayout.getBottomViews().contains(child);
        if (result) {
            // Recorded at capture, so the release threshold reflects the state before the drag
            // started.
            wasOpen = swipeLayout.getOpenStatus() == 2;
        }
        return result;
    }

    /**
     * Returns the left the dragged child may take. The surface is held between paddingLeft and
     * paddingLeft plus d on edge 0, or paddingLeft minus d on edge 2, and is pinned at paddingLeft
     * on edges 1 and 3.
     */
    @Override public final int clampViewPositionHorizontal(View child, int left, int dx) {
        if (swipeLayout.getSurfaceView() == child) {
            switch (swipeLayout.b) {
                case 0:
                    // Example with paddingLeft 10 and d 200: a left of -5 becomes 10, 250 becomes
                    // 210, and 100 stays 100.
                    if (left < swipeLayout.getPaddingLeft()) return swipeLayout.getPaddingLeft();
                    if (left > swipeLayout.getPaddingLeft() + swipeLayout.d) {
                        return swipeLayout.getPaddingLeft() + swipeLayout.d;
                    }
                    break;
                case 2:
                    // Mirror range for edge 2: with paddingLeft 10 and d 200, a left of 30 becomes
                    // 10 and -300 becomes -190.
                    if (left > swipeLayout.getPaddingLeft()) return swipeLayout.getPaddingLeft();
                    if (left < swipeLayout.getPaddingLeft() - swipeLayout.d) {
                        return swipeLayout.getPaddingLeft() - swipeLayout.d;
                    }
                    break;
                case 1:
                case 3:
                    return swipeLayout.getPaddingLeft();
            }
        } else if (swipeLayout.getCurrentBottomView() == child) {
            switch (swipeLayout.b) {
                case 0:
                    // When f is 1 on edge 0, the bottom view may not move right of paddingLeft;
                    // other values of f leave its left free here.
                    if (swipeLayout.f == 1) {
                        if (left > swipeLayout.getPaddingLeft()) {
                            return swipeLayout.getPaddingLeft();
                        }
                    }
                    break;
                case 2:
                    if (swipeLayout.f == 1) {
                        // When f is 1 on edge 2, the bottom view stays at or right of the width
                        // minus d; for example, width 400 and d 120 turn a left of 250 into 280.
                        if (left < swipeLayout.getMeasuredWidth() - swipeLayout.d) {
                            return swipeLayout.getMeasuredWidth() - swipeLayout.d;
                        }
                    }
                    break;
                case 1:
                case 3:
                    return swipeLayout.getPaddingLeft();
            }
        }
        return left;
    }

    /**
     * Vertical counterpart: the surface stays within d below paddingTop on edge 1 or above it on
     * edge 3, and is pinned at paddingTop on edges 0 and 2. For example, paddingTop 0 and d 150 on
     * edge 3 turn -200 into -150 and 20 into 0.
     */
    @Override public final int clampViewPositionVertical(View child, int top, int dy) {
        if (swipeLayout.getSurfaceView() == child) {
            switch (swipeLayout.b) {
                case 1:
                    if (top < swipeLayout.getPaddingTop()) return swipeLayout.getPaddingTop();
                    if (top > swipeLayout.getPaddingTop() + swipeLayout.d) {
                        return swipeLayout.getPaddingTop() + swipeLayout.d;
                    }
                    break;
                case 3:
                    if (top < swipeLayout.getPaddingTop() - swipeLayout.d) {
                        return swipeLayout.getPaddingTop() - swipeLayout.d;
                    }
                    if (top > swipeLayout.getPaddingTop()) return swipeLayout.getPaddingTop();
                    break;
                case 0:
                case 2:
                    return swipeLayout.getPaddingTop();
            }
        } else {
          // Any non-surface child lands here. When f is not 1, its range is judged from the
          // surface's top plus dy rather than from top, and a top of 0 is assumed when there is no
          // surface.
          View surfaceView = swipeLayout.getSurfaceView();
          int surfaceTop = (surfaceView == null) ? 0 : surfaceView.getTop();

            switch (swipeLayout.b) {
                case 1:
                    if (swipeLayout.f == 1) {
                        if (top > swipeLayout.getPaddingTop()) return swipeLayout.getPaddingTop();
                    } else {
                        // If the surface would stay in range, top is returned as given. For
                        // example, paddingTop 0, d 150, surface top 100 and dy 20 give 120, which
                        // is inside, so top is kept.
                        if (surfaceTop + dy < swipeLayout.getPaddingTop()) {
                            return swipeLayout.getPaddingTop();
                        } else if (surfaceTop + dy > swipeLayout.getPaddingTop() + swipeLayout.d) {
                            return swipeLayout.getPaddingTop() + swipeLayout.d;
                        }
                    }
                    break;
                case 3:
                    if (swipeLayout.f == 1) {
                        if (top < swipeLayout.getMeasuredHeight() - swipeLayout.d) {
                            return swipeLayout.getMeasuredHeight() - swipeLayout.d;
                        }
                    } else {
                        if (surfaceTop + dy >= swipeLayout.getPaddingTop()) {
                            return swipeLayout.getPaddingTop();
                        } else if (surfaceTop + dy
                                <= swipeLayout.getPaddingTop() - swipeLayout.d) {
                            return swipeLayout.getPaddingTop() - swipeLayout.d;
                        }
                    }
                    break;
                case 0:
                case 2:
                    return swipeLayout.getPaddingTop();
            }
        }
        return top;
    }

    /**
     * ViewDragHelper uses these ranges in its touch-slop check and to size settle durations; a d
     * of 0 leaves the axis out of the slop check.
     */
    @Override public final int getViewHorizontalDragRange(View child) {
        return swipeLayout.d;
    }

    @Override public final int getViewVerticalDragRange(View child) {
        return swipeLayout.d;
    }

    @Override public final void onViewPositionChanged(View changedView, int left, int top, int dx,
                                                      int dy) {
        View surfaceView = swipeLayout.getSurfaceView();
        if (surfaceView == null) {
            return;
        }

        View currentBottomView = swipeLayout.getCurrentBottomView();
        // These are read before any relayout below, so when a bottom view is dragged they are the
        // surface bounds from before this step; they are passed to e.
        int evLeft = surfaceView.getLeft();
        int evRight = surfaceView.getRight();
        int evTop = surfaceView.getTop();
        int evBottom = surfaceView.getBottom();

        if (changedView == surfaceView) {
            // When f is 1, the bottom view follows the surface by the same offset, horizontally on
            // edges 0 and 2 and vertically otherwise.
            if (swipeLayout.f == 1 && currentBottomView != null) {
                switch (swipeLayout.b) {
                    case 0:
                    case 2:
                        currentBottomView.offsetLeftAndRight(dx);
                        break;
                    default:
                        currentBottomView.offsetTopAndBottom(dy);
                        break;
                }
            }
        } else if (swipeLayout.getBottomViews().contains(changedView)) {
            // Dragging a bottom view when f is 1 moves the surface by both dx and dy.
            if (swipeLayout.f == 1) {
                surfaceView.offsetLeftAndRight(dx);
                surfaceView.offsetTopAndBottom(dy);
            } else {
                // Otherwise the bottom view is laid back at a fixed place and the drag is handed
                // to the surface. The rect starts at the padding, or at the width minus d on edge
                // 2 and the height minus d on edge 3.
                int newLeft = swipeLayout.getPaddingLeft(), newTop = swipeLayout.getPaddingTop();
                switch (swipeLayout.b) {
                    case 2:
                        newLeft = swipeLayout.getMeasuredWidth() - swipeLayout.d;
                        break;
                    case 3:
                        newTop = swipeLayout.getMeasuredHeight() - swipeLayout.d;
                        break;
                }
                Rect r;
                // Edges 0 and 2 give a strip d wide and as tall as the layout; edges 1 and 3 give
                // a strip d tall and as wide as the layout. For example, edge 2 with width 400 and
                // d 120 gives left 280 and right 400.
                switch (swipeLayout.b) {
                    case 0:
                    case 2:
                        r =
                                new Rect(newLeft, swipeLayout.getPaddingTop(), newLeft + swipeLayout.d,
                                        swipeLayout.getPaddingTop() + swipeLayout.getMeasuredHeight());
                        break;
                    default:
                        r = new Rect(newLeft, newTop, newLeft + swipeLayout.getMeasuredWidth(),
                                newTop + swipeLayout.d);
                        break;
                }

                if (currentBottomView != null) currentBottomView.layout(r.left, r.top, r.right,
                        r.bottom);

                // The surface moves by the drag delta but not past paddingLeft or paddingTop on
                // its padding side. For example, edge 0 with paddingLeft 0, surface left 5 and dx
                // -10 gives -5, which is clamped to 0.
                int newl = surfaceView.getLeft() + dx, newt = surfaceView.getTop() + dy;
                if (swipeLayout.b == 0 && newl < swipeLayout.getPaddingLeft()) {
                    newl = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.b == 2 && newl > swipeLayout.getPaddingLeft()) {
                    newl = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.b == 1 && newt < swipeLayout.getPaddingTop()) {
                    newt = swipeLayout.getPaddingTop();
                } else if (swipeLayout.b == 3 && newt > swipeLayout.getPaddingTop()) {
                    newt = swipeLayout.getPaddingTop();
                }

                surfaceView.layout(newl, newt, newl + swipeLayout.getMeasuredWidth(),
                        newt + swipeLayout.getMeasuredHeight());
            }
        }
        swipeLayout.e(evLeft, evTop, evRight, evBottom);
        swipeLayout.f(dx, dy);
        swipeLayout.invalidate();

        // Map l holds bounds per view: the entries are dropped when the open status is 2 and
        // otherwise rewritten on each move, with a Rect created on first use.
        HashMap<View, Rect> viewRectMap = swipeLayout.l;

        View bottom = swipeLayout.getCurrentBottomView();

        if (swipeLayout.getOpenStatus() == 2) {
            viewRectMap.remove(bottom);
            viewRectMap.remove(swipeLayout.getSurfaceView());
        } else {
            for (final View v : new View[] { swipeLayout.getSurfaceView(), bottom }) {
                Rect r = viewRectMap.get(v);
                if (r == null) {
                    r = new Rect();
                    viewRectMap.put(v, r);
                }
                r.left = v.getLeft();
                r.top = v.getTop();
                r.right = v.getRight();
                r.bottom = v.getBottom();
            }
        }
    }

    /**
     * A velocity beyond the helper's minimum decides at once. Otherwise the surface's offset over
     * d is compared with q when wasOpen is set, or with p when it is not.
     */
    @Override public final void onViewReleased(View releasedChild, float xVel, float yVel) {
        super.onViewReleased(releasedChild, xVel, yVel);
        final boolean willOpen = wasOpen;
        SwipeLayout swipeLayout = this.swipeLayout;
        float minVelocity = swipeLayout.c.getMinVelocity();
        View surfaceView = swipeLayout.getSurfaceView();
        int currentDragEdge = swipeLayout.b;
        if (surfaceView != null) {
            float willOpenPercent =
                    (willOpen) ? swipeLayout.q : swipeLayout.p;
            // On edges 0 and 1, a positive velocity leads to i and a negative one to b. Edges 2
            // and 3 reverse this and negate the offset, so the fraction grows as the surface moves
            // to negative coordinates.
            if (currentDragEdge == 0) {
                if (xVel > minVelocity) {
                    swipeLayout.i(true, true);
                } else if (xVel < -minVelocity) {
                    swipeLayout.b(true, true);
                } else {
                    // Example with d 200 and threshold 0.5: a left of 120 gives 0.6, so i is
                    // called, while 80 gives 0.4 and b. The division is float, so a d of 0 gives
                    // Infinity for a positive offset (i) and NaN for 0 (b).
                    if (swipeLayout.getSurfaceView().getLeft() * 1.f / swipeLayout.d > willOpenPercent) {
                        swipeLayout.i(true, true);
                    } else {
                        swipeLayout.b(true, true);
                    }
                }
            } else if (currentDragEdge == 1) {
                if (yVel > minVelocity) {
                    swipeLayout.i(true, true);
                } else if (yVel < -minVelocity) {
                    swipeLayout.b(true, true);
                } else {
                    if (swipeLayout.getSurfaceView().getTop() * 1.f / swipeLayout.d > willOpenPercent) {
                        swipeLayout.i(true, true);
                    } else {
                        swipeLayout.b(true, true);
                    }
                }
            } else if (currentDragEdge == 2) {
                if (xVel > minVelocity) {
                    swipeLayout.b(true, true);
                } else if (xVel < -minVelocity) {
                    swipeLayout.i(true, true);
                } else {
                    if (-swipeLayout.getSurfaceView().getLeft() * 1.f / swipeLayout.d > willOpenPercent) {
                        swipeLayout.i(true, true);
                    } else {
                        swipeLayout.b(true, true);
                    }
                }
            } else if (currentDragEdge == 3) {
                if (yVel > minVelocity) {
                    swipeLayout.b(true, true);
                } else if (yVel < -minVelocity) {
                    swipeLayout.i(true, true);
                } else {
                    if (-swipeLayout.getSurfaceView().getTop() * 1.f / swipeLayout.d > willOpenPercent) {
                        swipeLayout.i(true, true);
                    } else {
                        swipeLayout.b(true, true);
                    }
                }
            }
        }

        ArrayList listeners = swipeLayout.h;
        int count = listeners.size();
        for (int index = 0; index < count; index++) {
            // No release callback is made; each listener is only cast and null-checked.
            ((SwipeListener) listeners.get(index)).getClass();
        }
        swipeLayout.invalidate();
    }
}
