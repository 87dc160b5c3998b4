/*
 * FrameLayout that hands touch handling to a ViewDragHelper, keeps settling animations running
 * frame by frame, and dims a fade view in proportion to a slide fraction.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.r0adkll.slidr.model.SlidrConfig;

public final class SlidingPanelLayout extends FrameLayout {
    public SlidrConfig dragCallback;
    public ViewDragHelper dragHelper;
    public int expandedHeight, collapsedHeight;
    public Marker4 panelSlideListener;
    public View fadeView, contentView;

    public boolean touchEnabled;

    public SlidingPanelLayout(Context context) {
        super(context);
    }

    /**
     * Pins value into [min, max]; clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public final void applyFadeAlpha(float f) {
        this.dragCallback.getClass();
        // For f from 0 to 1 the alpha runs from 0 to 0.8, so f = 0.5 gives 0.4.
        this.fadeView.setAlpha(f * 0.8F + 0.0F);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Frames are requested only while the helper is still settling; once it stops, no further
        // invalidate is posted.
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean interceptTouchEvent = false;
        try {
            interceptTouchEvent = this.dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception ignored) {
        }
        // Intercepts only when the helper asks to and touchEnabled is false; an exception from the
        // helper counts as no interception.
        return interceptTouchEvent && !this.touchEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            this.dragHelper.processTouchEvent(event);
            return true;
        } catch (IllegalArgumentException ignored) {
        }
        return false;
    }

    public void setOnPanelSlideListener(Marker4 listener) {
        this.panelSlideListener = listener;
    }
}
