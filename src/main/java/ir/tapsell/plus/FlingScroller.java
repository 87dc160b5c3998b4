/*
 * Computes the targets and timing of a scroll or a fling, which a caller then steps through over
 * time. A static table samples a cubic spline at 101 evenly spaced points, and viscousFluid gives
 * a normalized easing curve. fling turns a velocity into a duration and a travel distance using a
 * logarithmic deceleration law and a density-based friction coefficient fixed at construction;
 * startScroll sets up a plain fixed-duration scroll. Both reset mode, start time and targets, and
 * a fling started while another is running can carry its remaining speed forward.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class FlingScroller {
    public static final float decelerationRate = ((float) (Math.log(0.75d) / Math.log(0.9d)));
    public static final float endTension = 0.6f;
    public static final float startTension = 0.4f;
    public static final float[] splineCurve;
    public static final float velocityReference = 800.0f;
    public static final float viscousFluidScale = 8.0f;
    public static float viscousFluidNormalize = 1.0f;
    public int finalY;
    public final boolean flywheel;
    public boolean finished;
    public final Interpolator interpolator;
    public final float physicalCoeff;
    public int maxX;
    public int minY;
    public int duration;
    public float durationReciprocal;
    public float currentOffset;
    public float lastPosition;
    public int deltaY;
    public int startX;
    public long startTime;
    public int mode;
    public int finalX;
    public float currVelocity;

    static {
        float[] fArr = new float[101];
        splineCurve = fArr;
        // Bisection search of the spline parameter for each of the 101 sample positions.
        float min = 0.0f;
        int i = 0;
        while (i <= 100) {
            float target = ((float) i) / 100.0f;
            float max = 1.0f;
            while (true) {
                float mid = ((max - min) / 2.0f) + min;
                float rest = 1.0f - mid;
                float coef = mid * 3.0f * rest;
                float cube = mid * mid * mid;
                float value = ((endTension * mid) + (rest * startTension)) * coef + cube;
                if (((double) Math.abs(value - target)) < 1.0E-5d) {
                    fArr[i] = coef + cube;
                    i++;
                    break;
                }
                if (value > target) {
                    max = mid;
                } else {
                    min = mid;
                }
            }
        }
        splineCurve[100] = 1.0f;
        viscousFluidNormalize = 1.0f;
        // Dividing by the value at 1, computed while the factor is still 1, makes viscousFluid(1)
        // return 1.
        viscousFluidNormalize = 1.0f / viscousFluid(1.0f);
    }

    public FlingScroller(Context context, DecelerateInterpolator interpolator) {
        this.finished = true;
        this.interpolator = interpolator;
        // Scales scroll friction by screen density; e.g. density 2 and friction 0.015 give 2 × 160
        // × 386.0878 × 0.015 ≈ 1853.2.
        this.physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f * ViewConfiguration.getScrollFriction();
        this.flywheel = true;
    }

    public static float viscousFluid(float f) {
        float scaled = f * viscousFluidScale;
        return (scaled < 1.0f ? scaled - (1.0f - (float) Math.exp(-scaled))
                : FloatOps.evaluate(1.0f, (float) Math.exp(1.0f - scaled), 0.63212055f, 0.36787945f)) * viscousFluidNormalize;
    }

    public final void fling(int start, int velocity) {
        int velocityX;
        // flywheel is final and always true here, so only an unfinished fling lets its remaining
        // speed be inherited.
        if (this.flywheel && !this.finished) {
            float oldVelocity = this.currVelocity;
            float elapsed = (float) ((int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime));
            float currentVelocity = oldVelocity - ((this.physicalCoeff * elapsed) / 2000.0f);
            float dx = (float) this.deltaY;
            float dy = (float) (this.finalX - this.startX);
            float distance = (float) Math.sqrt(dy * dy + dx * dx);
            float oldVelocityX = dx / distance * currentVelocity;
            float oldVelocityY = dy / distance * currentVelocity;
            // Signum of 0 is 0, so speed carries over only when oldVelocityX is zero and the new
            // velocity shares oldVelocityY's sign; velocity then grows by oldVelocityY.
            if (Math.signum(0.0f) == Math.signum(oldVelocityX)) {
                float newVelocity = (float) velocity;
                if (Math.signum(newVelocity) == Math.signum(oldVelocityY)) {
                    velocityX = (int) (oldVelocityX + 0.0f);
                    velocity = (int) (newVelocity + oldVelocityY);
                } else {
                    velocityX = 0;
                }
            } else {
                velocityX = 0;
            }
        } else {
            velocityX = 0;
        }
        this.mode = 1;
        this.finished = false;
        float hypot = (float) Math.sqrt(velocity * velocity + velocityX * velocityX);
        this.currVelocity = hypot;
        // decelerationRate is about 2.73, so d1 is about 1.73. Worked example: speed 2000 gives
        // log(0.4 × 2000 / 800) = 0, so duration is 1000 ms and the distance below is 800. Zero
        // speed gives log 0 = −∞, which drives both duration and distance to 0.
        double log = Math.log((double) ((startTension * hypot) / velocityReference));
        double d = (double) decelerationRate;
        double d1 = d - 1.0d;
        this.duration = (int) (Math.exp(log / d1) * 1000.0d);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = start;
        float coeffX = hypot == 0.0f ? 1.0f : ((float) velocityX) / hypot;
        float coeffY = hypot != 0.0f ? ((float) velocity) / hypot : 1.0f;
        int totalDistance = (int) (Math.exp((d / d1) * log) * ((double) velocityReference));
        this.maxX = Integer.MAX_VALUE;
        float distance = (float) totalDistance;
        this.deltaY = Math.round(coeffX * distance);
        // Clamping between 0 and 0 leaves deltaY at 0, whatever the first coefficient.
        this.deltaY = Math.min(this.deltaY, 0);
        this.deltaY = Math.max(this.deltaY, 0);
        // finalX becomes start plus the rounded travel, held between 0 and maxX, which was just
        // set to Integer.MAX_VALUE.
        this.finalX = Math.round(distance * coeffY) + start;
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, 0);
    }

    /**
     * Sets up a scroll from 0 to i over i2 ms; lastPosition starts at the target, and a duration
     * of 0 makes the float reciprocal Infinity rather than throwing.
     */
    public final void startScroll(int i, int i2) {
        this.mode = 0;
        this.finished = false;
        this.duration = i2;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.deltaY = 0;
        this.finalX = i;
        this.currentOffset = 0.0f;
        this.lastPosition = (float) i;
        this.durationReciprocal = 1.0f / ((float) this.duration);
    }
}
