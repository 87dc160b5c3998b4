/*
 * Builds alpha animators for a view entering or leaving a container. Each method drives a
 * ValueAnimator from 0 to 1, hands the view and alpha values to an AlphaUpdateListener, and hands
 * the remembered alpha to an AlphaAnimatorListener.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class FadeTransition implements TransitionAnimator {
    /**
     * Passed as the last alpha value to the fade-out update listener; it defaults to 1.
     */
    public float fadeAlpha = 1.0f;

    @Override
    public final Animator createFadeIn(ViewGroup container, final View nextView) {

        // A zero alpha is remembered as 1, so a view left at 0 is recorded as 1.0, while one at
        // 0.6 keeps 0.6.
        final float prevAlpha = nextView.getAlpha() == 0.0f ? 1.0f : nextView.getAlpha();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

        valueAnimator.addUpdateListener(new AlphaUpdateListener(nextView, prevAlpha, 0.0f, 1.0f));

        valueAnimator.addListener(new AlphaAnimatorListener(nextView, 0, prevAlpha));
        return valueAnimator;
    }

    @Override
    public final Animator createFadeOut(ViewGroup container, final View prevView) {

        final float prevAlpha =
                prevView.getAlpha() == 0.0f ? 1.f : prevView.getAlpha();

        final float newAlpha = this.fadeAlpha;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

        valueAnimator.addUpdateListener(new AlphaUpdateListener(prevView, 0.0f, prevAlpha, newAlpha));
        valueAnimator.addListener(new AlphaAnimatorListener(prevView, 0, prevAlpha));
        return valueAnimator;
    }
}
