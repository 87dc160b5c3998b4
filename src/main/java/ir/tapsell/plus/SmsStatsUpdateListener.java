/*
 * Forwards each frame of a ValueAnimator to one of two static SmsStatsFragment methods, passing
 * the fragment, binding and time range fixed at construction. kind 0 drives
 * animatePickTimeDescription, and every other kind drives animateBlockedAdsDescription, so one
 * class serves both animations.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;

import ir.welratix.hodhod.ui.fragments.SmsStatsFragment;

public final class SmsStatsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmsStatsFragment fragment;
    public final SmsStatsBinding stats;
    public final long startMillis;
    public final long endMillis;
    public final int kind;

    /**
     * The listener holds these references for as long as the animator keeps it, so the fragment
     * and binding stay reachable while the animation runs.
     */
    public SmsStatsUpdateListener(SmsStatsFragment fragment, SmsStatsBinding stats, long startMillis, long endMillis, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.stats = stats;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                SmsStatsFragment.animatePickTimeDescription(this.fragment, this.stats, this.startMillis, this.endMillis, valueAnimator);
                break;
            default:
                SmsStatsFragment.animateBlockedAdsDescription(this.fragment, this.stats, this.startMillis, this.endMillis, valueAnimator);
                break;
        }
    }
}
