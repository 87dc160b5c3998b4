/*
 * Supports a back-gesture style animation of the wrapped view. It loads two size limits from
 * Material resources, builds an animator that returns scale and translation to rest, and works out
 * per-corner radii that follow the device's rounded screen corners. getCornerRadii computes once
 * and caches the array in cornerRadii, so the first call fixes the result for the helper's
 * lifetime unless the field is set back to null.
 */
package ir.tapsell.plus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

public final class BackAnimationHelper extends BackAnimationBase {
    public float cornerRadii[];
    public float progress;
    public Rect startBounds;
    public Rect endBounds;

    /**
     * Both dimensions are read in pixels once in the constructor, so later configuration changes
     * don't update them.
     */
    public final float maxTranslationY;
    public final float minEdgeGap;

    public BackAnimationHelper(final View view) {
        super(view);
        Resources resources = view.getResources();
        this.minEdgeGap = resources.getDimension(com.google.android.material.R.dimen.m3_back_progress_main_container_min_edge_gap);
        this.maxTranslationY = resources.getDimension(com.google.android.material.R.dimen
                .m3_back_progress_main_container_max_translation_y);
    }

    /**
     * All four animators target resting values (scale 1, translation 0) and run together; the
     * caller must start the returned set.
     */
    public final AnimatorSet createResetAnimator(final View fragmentAnimator) {
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this.view, View.SCALE_X, new float[] { 1.0f }), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, new float[] { 1.0f }), ObjectAnimator.ofFloat(this.view, View.TRANSLATION_X, new float[] { 0.0f }), ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, new float[] { 0.0f }));
        // The listener is built from the passed view and the code 13; what happens when the set
        // ends depends on ViewAnimatorListener.
        set.addListener(new ViewAnimatorListener(fragmentAnimator, 13));
        return set;
    }

    public final float[] getCornerRadii() {
        if (cornerRadii == null) {
            float[] result;
            // RoundedCorner and getRoundedCorner exist only from API 31, so older devices get
            // all-zero radii.
            if (Build.VERSION.SDK_INT < 31) {
                result = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
            } else {
                View view = this.view;
                WindowInsets rootWindowInsets = view.getRootWindowInsets();
                // Insets are null while the view is not attached to a window; the zero array is
                // then cached as well.
                if (rootWindowInsets == null) {
                    result = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                } else {
                    DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    int screenHeight = displayMetrics.heightPixels;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    int width = view.getWidth();
                    int height = view.getHeight();
                    RoundedCorner roundedCorner;
                    int radius = 0;
                    // A corner takes the screen's radius only when the view touches both screen
                    // edges at that corner; e.g. a 1080x2400 view at (0,0) on a 1080x2400 display
                    // matches all four, while one at (0,200) matches only the two bottom corners.
                    if (left == 0 && top == 0) {
                        // Indices 0 to 3 are RoundedCorner.POSITION_TOP_LEFT, TOP_RIGHT,
                        // BOTTOM_RIGHT and BOTTOM_LEFT; a null corner leaves that radius at 0.
                        roundedCorner = rootWindowInsets.getRoundedCorner(0);
                        if (roundedCorner != null) {
                            radius = roundedCorner.getRadius();
                        }
                        
                    }
                    int radius2 = 0;
                    int right = width + left;
                    if (right >= screenWidth && top == 0) {
                        roundedCorner = rootWindowInsets.getRoundedCorner(1);
                        if (roundedCorner != null) {
                            radius2 = roundedCorner.getRadius();
                        }
                        
                    }
                    int radius3 = 0;
                    int bottom = height + top;
                    if (right >= screenWidth && bottom >= screenHeight) {
                        roundedCorner = rootWindowInsets.getRoundedCorner(2);
                        if (roundedCorner != null) {
                            radius3 = roundedCorner.getRadius();
                        }
                        
                    }
                    int radius4 = 0;
                    if (left == 0 && bottom >= screenHeight) {
                        roundedCorner = rootWindowInsets.getRoundedCorner(3);
                        if (roundedCorner != null) {
                            radius4 = roundedCorner.getRadius();
                        }

                    }
                    // Each radius is written twice as an x/y pair, in the order top-left,
                    // top-right, bottom-right, bottom-left.
                    result = new float[]{radius, radius, radius2, radius2, radius3, radius3, radius4, radius4};
                }
            }
            cornerRadii = result;
        }
        return cornerRadii;
    }
}
