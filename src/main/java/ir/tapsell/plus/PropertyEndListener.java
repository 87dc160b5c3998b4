/*
 * Snaps a view to a final value when its animation ends, chosen by kind: 0 and 1 set alpha, 2 sets
 * translationX, and any other value sets translationY.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class PropertyEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;
    public final float value;

    public PropertyEndListener(View view, int i, float f) {
        this.kind = i;
        this.view = view;
        this.value = f;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // onAnimationEnd also runs after a cancel, so the view ends at value either way.
                this.view.setAlpha(this.value);
                return;
            case 1:
                this.view.setAlpha(this.value);
                return;
            case 2:
                this.view.setTranslationX(this.value);
                return;
            default:
                this.view.setTranslationY(this.value);
                return;
        }
    }
}
