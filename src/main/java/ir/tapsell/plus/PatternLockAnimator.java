/*
 * Animator listener that moves a PatternLockView animation point by linear interpolation and
 * redraws the view on each frame.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;

import ir.welratix.hodhod.utils.helpers.patternlockview.PatternLockView;

public final class PatternLockAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final PatternLockView view;
    public final AnimationState target;

    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;

    public PatternLockAnimator(PatternLockView view, AnimationState state, float startX, float endX, float startY, float endY) {
        this.view = view;
        this.target = state;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values. With t = 0.25, startX 0 and endX 100, startValue
        // becomes 25, and endValue is interpolated the same way between startY and endY.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float f2 = 1.0f - floatValue;
        this.target.startValue = (this.endX * floatValue) + (this.startX * f2);
        this.target.endValue = (floatValue * this.endY) + (f2 * this.startY);
        // Invalidating schedules a redraw so that the view paints the updated state.
        this.view.invalidate();
    }
}
