/*
 * One layout-change listener shared by three kinds of target, chosen by the kind value. Kinds 0
 * and 1 refresh an intro activity's scroll positions and then detach, so they react to a single
 * layout pass only. Any other kind casts the target to a tooltip drawable and keeps moving it to
 * the view's current screen location.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.material.tooltip.TooltipDrawable;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.app.IntroDaggerActivity;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.kind;
        Object obj = this.target;
        switch (i9) {
            case 0:
                IntroActivity introActivity = (IntroActivity) obj;
                introActivity.updateScrollPositions();
                // Detaching here makes the scroll refresh a one-time reaction to the first layout
                // pass after registration.
                view.removeOnLayoutChangeListener(this);
                return;
            case 1:
                IntroDaggerActivity introDaggerActivity = (IntroDaggerActivity) obj;
                introDaggerActivity.updateScrollPositions();
                view.removeOnLayoutChangeListener(this);
                return;
            // No detach on this path, so the tooltip follows the view through every later layout
            // change.
            default:
                ((TooltipDrawable) obj).updateLocationOnScreen(view);
                return;
        }
    }
}
