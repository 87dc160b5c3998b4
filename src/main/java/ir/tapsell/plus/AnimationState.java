/*
 * Mutable holder for one value animation: its animator, both endpoints and the current progress.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;

public final class AnimationState {
    public ValueAnimator animator;
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative number, and both endpoints
     * start at it.
     */
    public float startValue = Float.MIN_VALUE;
    public float endValue = Float.MIN_VALUE;
    public float progress;
}
