/*
 * Mutable holder for a DecelerateInterpolator with its start time, duration, running flag,
 * progress and fraction; it has no behaviour.
 */
package ir.tapsell.plus;

import android.view.animation.DecelerateInterpolator;

public final class InterpolatorState {
    public DecelerateInterpolator interpolator;
    public long startTime;
    public long duration;
    public boolean running;
    public float progress;
    public float fraction;
}
