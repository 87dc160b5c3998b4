/*
 * Slides a view horizontally in or out by a given pixel distance while fading it, over 200 ms with
 * an accelerate-decelerate curve.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.view.ViewCompat;

public abstract class ViewAnimations {
    static {
        new AccelerateDecelerateInterpolator();
    }

    /**
     * The view starts fully transparent and shifted left by i. For example, slideInFromLeft(view,
     * 100) moves it from x -100 to 0 while alpha goes from 0 to 1. It is made visible first so the
     * fade can be seen.
     */
    public static void slideInFromLeft(View view, int i) {
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.setTranslationX((float) (-i));
        ViewCompat.animate(view).alpha(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).translationX(0.0f).setDuration(200).setListener(new SwitchableStub(22));
    }

    public static void slideInFromRight(View view, int i) {
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.setTranslationX((float) i);
        ViewCompat.animate(view).alpha(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).translationX(0.0f).setDuration(200).setListener(new AppEvent(23));
    }

    /**
     * Alpha and translation are reset first so the slide always starts from the rest position,
     * even if an earlier animation left the view elsewhere.
     */
    public static void slideOutToLeft(View view, int i) {
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        ViewCompat.animate(view).alpha(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).translationX((float) (-i)).setDuration(200).setListener(new SlideOutListener(i, 1));
    }

    public static void slideOutToRight(View view, int i) {
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        ViewCompat.animate(view).alpha(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).translationX((float) i).setDuration(200).setListener(new SlideOutListener(i, 2));
    }
}
