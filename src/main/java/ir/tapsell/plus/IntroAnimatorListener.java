/*
 * Finishes a page-change animation on an intro screen's pager. When the animation ends, a fake
 * drag still in progress is ended and the pager jumps to the target page. When the animation is
 * cancelled, only the fake drag is ended. The mode fixed at construction decides which activity
 * type the stored activity is cast to.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.app.IntroDaggerActivity;

public final class IntroAnimatorListener extends AnimatorListenerAdapter {
    public final AppCompatActivity activity;
    public final int mode;
    public final int targetPage;

    /**
     * Arguments arrive as (activity, target page, mode). Mode 0 expects an IntroActivity and every
     * other value expects an IntroDaggerActivity, so a mismatched activity fails with a
     * ClassCastException in the callbacks.
     */
    public IntroAnimatorListener(AppCompatActivity activity2, int i, int i2) {
        super();
        this.mode = i2;
        this.activity = activity2;
        this.targetPage = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                IntroActivity introActivity = (IntroActivity) this.activity;
                // The fake drag is ended before setCurrentItem, so the pager leaves drag state
                // before it jumps.
                if (introActivity.miPager.isFakeDragging()) {
                    introActivity.miPager.endFakeDrag();
                }
                introActivity.miPager.setCurrentItem(this.targetPage);
                return;
            default:
                IntroDaggerActivity introDaggerActivity = (IntroDaggerActivity) this.activity;
                if (introDaggerActivity.miPager.isFakeDragging()) {
                    introDaggerActivity.miPager.endFakeDrag();
                }
                introDaggerActivity.miPager.setCurrentItem(this.targetPage);
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                IntroActivity introActivity = (IntroActivity) this.activity;
                if (introActivity.miPager.isFakeDragging()) {
                    introActivity.miPager.endFakeDrag();
                    return;
                }
                return;
            default:
                IntroDaggerActivity introDaggerActivity = (IntroDaggerActivity) this.activity;
                if (introDaggerActivity.miPager.isFakeDragging()) {
                    introDaggerActivity.miPager.endFakeDrag();
                    return;
                }
                return;
        }
    }
}
