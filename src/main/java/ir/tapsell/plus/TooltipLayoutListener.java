/*
 * One layout-listener type drives several steps of placing a tooltip popup, with the step fixed by
 * the mode given at construction. On each global layout pass it reads the tooltip's PopupWindow
 * and does nothing when there is none or when b.h returns true. Modes 1 to 3 detach themselves
 * through ErrorReporter.removeOnGlobalLayoutListener as soon as they act, mode 0 only once the
 * content fits its width limit, and modes 0 and 1 register follow-up listeners from the tooltip,
 * so the steps run as a chain over successive passes. Any other mode never detaches.
 */
package ir.tapsell.plus;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class TooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final io.github.douglasjunior.androidSimpleTooltip.b tooltip;

    public TooltipLayoutListener(io.github.douglasjunior.androidSimpleTooltip.b tooltip, int i) {
        this.mode = i;
        this.tooltip = tooltip;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        PointF position;
        int mode = this.mode;
        io.github.douglasjunior.androidSimpleTooltip.b tooltip = this.tooltip;
        switch (mode) {
            case 0: {
                PopupWindow window = io.github.douglasjunior.androidSimpleTooltip.b.e(tooltip);
                // Mode 0 stays registered while the content view is wider than the positive limit
                // from b.i, so it re-checks after each shrink; a limit of 0 or less skips
                // shrinking.
                if (window != null && !io.github.douglasjunior.androidSimpleTooltip.b.h(tooltip)) {
                    if (io.github.douglasjunior.androidSimpleTooltip.b.i(tooltip) > 0.0f && io.github.douglasjunior.androidSimpleTooltip.b.j(tooltip).getWidth() > io.github.douglasjunior.androidSimpleTooltip.b.i(tooltip)) {
                        // Shrink the content to the maximum width and wait for the next layout pass
                        View view = io.github.douglasjunior.androidSimpleTooltip.b.j(tooltip);
                        float maxWidth = io.github.douglasjunior.androidSimpleTooltip.b.i(tooltip);
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams == null) {
                            // Missing layout params are created at the limit width with the view's
                            // current height.
                            layoutParams = new ViewGroup.LayoutParams((int) maxWidth, view.getHeight());
                        } else {
                            layoutParams.width = (int) maxWidth;
                        }
                        view.setLayoutParams(layoutParams);
                        // -2 is WRAP_CONTENT, letting the popup resize to the shrunken content.
                        window.update(-2, -2);
                    } else {
                        // Once the width fits, this listener is swapped for the one from b.k
                        // before the window is moved.
                        ErrorReporter.removeOnGlobalLayoutListener(window.getContentView(), this);
                        window.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(io.github.douglasjunior.androidSimpleTooltip.b.k(tooltip));
                        PointF location = io.github.douglasjunior.androidSimpleTooltip.b.l(tooltip);
                        window.setClippingEnabled(true);
                        // Moves the window to the point from b.l, truncated to whole pixels, while
                        // keeping its current size.
                        window.update((int) location.x, (int) location.y, window.getWidth(), window.getHeight());
                        window.getContentView().requestLayout();
                        io.github.douglasjunior.androidSimpleTooltip.b.m(tooltip);
                    }
                }
                return;
            }
            case 1: {
                PopupWindow window = io.github.douglasjunior.androidSimpleTooltip.b.e(tooltip);
                if (window != null && !io.github.douglasjunior.androidSimpleTooltip.b.h(tooltip)) {
                    ErrorReporter.removeOnGlobalLayoutListener(window.getContentView(), this);
                    // Mode 1 hands off to two listeners, from b.n and b.o, which both run on later
                    // passes.
                    window.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(io.github.douglasjunior.androidSimpleTooltip.b.n(tooltip));
                    window.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(io.github.douglasjunior.androidSimpleTooltip.b.o(tooltip));
                    if (io.github.douglasjunior.androidSimpleTooltip.b.p(tooltip)) {
                        RectF referenceRect = ErrorReporter.getViewRect(io.github.douglasjunior.androidSimpleTooltip.b.q(tooltip));
                        RectF containerRect = ErrorReporter.getViewRect(io.github.douglasjunior.androidSimpleTooltip.b.b(tooltip));
                        // Center the view on the reference, clamped inside the container's padding
                        if (io.github.douglasjunior.androidSimpleTooltip.b.r(tooltip) == 1 || io.github.douglasjunior.androidSimpleTooltip.b.r(tooltip) == 3) {
                            // The minimum offset is the container's padding plus 2dp in pixels.
                            // Example: container width 400 centred at 200, reference centred at
                            // 150, b.s width 20, padding 10 at density 2: start 14, offset 200 −
                            // 10 − 50 = 140; 20 + 140 + 14 ≤ 400 keeps 140, an offset of 390 would
                            // become 400 − 20 − 14 = 366, and 14 or less stays 14.
                            float paddingLeft = io.github.douglasjunior.androidSimpleTooltip.b.b(tooltip).getPaddingLeft() + (Resources.getSystem().getDisplayMetrics().density * 2.0f);
                            float width = ((containerRect.width() / 2.0f) - (io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).getWidth() / 2.0f)) - (containerRect.centerX() - referenceRect.centerX());
                            if (width > paddingLeft) {
                                paddingLeft = (io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).getWidth() + width) + paddingLeft > containerRect.width() ? (containerRect.width() - io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).getWidth()) - paddingLeft : width;
                            }
                            // When b.r is 1 or 3, only x is computed; y stays at b.s's top, nudged
                            // by −1 for 3 and +1 for 1.
                            position = new PointF(paddingLeft, io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).getTop() + (io.github.douglasjunior.androidSimpleTooltip.b.r(tooltip) == 3 ? -1 : 1));
                        } else {
                            float paddingTop = io.github.douglasjunior.androidSimpleTooltip.b.b(tooltip).getPaddingTop() + (Resources.getSystem().getDisplayMetrics().density * 2.0f);
                            // The same centring and clamping along y, using top padding and
                            // heights.
                            float height = ((containerRect.height() / 2.0f) - (io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).getHeight() / 2.0f)) - (containerRect.centerY() - referenceRect.centerY());
                            if (height > paddingTop) {
                                paddingTop = (io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).getHeight() + height) + paddingTop > containerRect.height() ? (containerRect.height() - io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).getHeight()) - paddingTop : height;
                            }
                            // x is b.s's left edge shifted −1 when b.r is 2 and +1 otherwise.
                            position = new PointF(io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).getLeft() + (io.github.douglasjunior.androidSimpleTooltip.b.r(tooltip) == 2 ? -1 : 1), paddingTop);
                        }
                        // Coordinates are truncated to int before setX and setY.
                        io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).setX((int) position.x);
                        io.github.douglasjunior.androidSimpleTooltip.b.s(tooltip).setY((int) position.y);
                    }
                    // The layout request runs whether or not b.p allowed repositioning.
                    window.getContentView().requestLayout();
                }
                return;
            }
            case 2: {
                PopupWindow window = io.github.douglasjunior.androidSimpleTooltip.b.e(tooltip);
                if (window != null && !io.github.douglasjunior.androidSimpleTooltip.b.h(tooltip)) {
                    ErrorReporter.removeOnGlobalLayoutListener(window.getContentView(), this);
                    // Mode 2 makes the b.b view visible (0 is View.VISIBLE) once, then stops
                    // listening.
                    io.github.douglasjunior.androidSimpleTooltip.b.b(tooltip).setVisibility(0);
                }
                return;
            }
            case 3: {
                PopupWindow window = io.github.douglasjunior.androidSimpleTooltip.b.e(tooltip);
                if (window != null && !io.github.douglasjunior.androidSimpleTooltip.b.h(tooltip)) {
                    ErrorReporter.removeOnGlobalLayoutListener(window.getContentView(), this);
                    // Mode 3 calls b.u only when b.t returns true, but always requests a fresh
                    // layout.
                    if (io.github.douglasjunior.androidSimpleTooltip.b.t(tooltip)) {
                        io.github.douglasjunior.androidSimpleTooltip.b.u(tooltip);
                    }
                    window.getContentView().requestLayout();
                }
                return;
            }
            default: {
                PopupWindow window = io.github.douglasjunior.androidSimpleTooltip.b.e(tooltip);
                // The default mode keeps its registration and calls G on each pass where the view
                // from b.d is not shown.
                if (window != null && !io.github.douglasjunior.androidSimpleTooltip.b.h(tooltip) && !io.github.douglasjunior.androidSimpleTooltip.b.d(tooltip).isShown()) {
                    tooltip.G();
                }
                return;
            }
        }
    }
}
