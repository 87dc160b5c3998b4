package ir.tapsell.plus;

import android.view.animation.Animation;

import ir.welratix.hodhod.databinding.AppBarThreadsBinding;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

/**
 * Keeps the threads screen's update button blinking: when the fade-in (0) ends the fade-out starts,
 * and when the fade-out (1) ends the fade-in starts again.
 */
public final class UpdateButtonBlinkListener implements Animation.AnimationListener {
    public final AppBarThreadsBinding a;
    public final ThreadsActivity b;
    public final int c;

    public UpdateButtonBlinkListener(AppBarThreadsBinding appBar, ThreadsActivity activity, int id) {
        this.a = appBar;
        this.b = activity;
        this.c = id;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation next = c == 0 ? b.fadeOutAnimation : b.fadiInAnimation;
        if (next != null && a.rlTUpdate.getVisibility() == 0) {
            a.rlTUpdate.startAnimation(next);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
