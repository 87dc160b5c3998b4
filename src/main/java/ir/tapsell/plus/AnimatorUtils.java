/*
 * Pads an AnimatorSet with a do-nothing animator as long as the latest-ending animator in the
 * list, then plays the padded list together, so the set never finishes before the slowest member.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * animator helpers
 */
public abstract class AnimatorUtils {
    /**
     * Adds an empty animator that lasts as long as the longest one, then plays all together.
     */
    public static void addDurationPlaceholder(AnimatorSet animatorSet, ArrayList animators) {
        long durationPlaceholderDuration = 0;
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            // Each animator ends at start delay plus duration; e.g. delay 0 with duration 300 and
            // delay 100 with duration 150 end at 300 and 250, so the placeholder lasts 300.
            durationPlaceholderDuration =
                    Math.max(durationPlaceholderDuration, (animator.getStartDelay() + animator.getDuration()));
        }
        Animator durationPlaceholder = ValueAnimator.ofInt(0, 0);
        durationPlaceholder.setDuration(durationPlaceholderDuration);
        // The placeholder goes into the caller's own list at index 0, so the list grows by one.
        animators.add(0, durationPlaceholder);
        animatorSet.playTogether(animators);
    }
}
