package ir.tapsell.plus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Resizes a view from one size to another as the animation runs: mode 1 changes its width,
 * mode 2 its height.
 */
public final class ResizeAnimation extends Animation {
    public final View a;
    public final int b;
    public final int c;
    public final int d;

    public ResizeAnimation(View view, int mode, int toSize, int fromSize) {
        this.a = view;
        this.b = mode;
        this.c = toSize;
        this.d = fromSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int size = (int) (d + (c - d) * interpolatedTime);
        if (b == 1) {
            a.getLayoutParams().width = size;
        } else {
            a.getLayoutParams().height = size;
        }
        a.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
