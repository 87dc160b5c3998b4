/*
 * Wraps one child view in a frame for a cover flow and supplies that flow with a reflection bitmap
 * built from the frame's drawing cache. Each draw marks the reflection stale. The next
 * getDrawingCache call then rebuilds it through the flow, unless the flow's state allows an
 * existing one to be reused.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

public final class ReflectionFrameView extends FrameLayout {
    public final FeatureCoverFlow coverFlow;
    public Bitmap reflectionBitmap;
    public boolean needsReflection;

    public ReflectionFrameView(final FeatureCoverFlow coverFlow, final Context context, final View view) {
        super(context);
        this.needsReflection = true;
        this.coverFlow = coverFlow;
        this.attachChild(view);
    }

    public final void attachChild(final View view) {
        if (view.getLayoutParams() != null) {
            this.setLayoutParams(view.getLayoutParams());
        }
        // The frame takes over the child's original layout params. The child fills the frame minus
        // a 1-pixel margin on each side.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.leftMargin = 1;
        layoutParams.topMargin = 1;
        layoutParams.rightMargin = 1;
        layoutParams.bottomMargin = 1;
        // A view can have only one parent, so the child is detached from any previous group before
        // it is added here.
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The cover flow is registered as a pre-draw listener on the child's view tree.
        view.getViewTreeObserver().addOnPreDrawListener(this.coverFlow);
        this.addView(view, layoutParams);
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        // Any redraw invalidates the reflection, so the next drawing-cache request recomputes it.
        this.needsReflection = true;
    }

    @Override
    public final Bitmap getDrawingCache(final boolean autoScale) {
        final Bitmap drawingCache = super.getDrawingCache(autoScale);
        if (this.needsReflection) {
            final FeatureCoverFlow coverFlow = this.coverFlow;
            final int state = coverFlow.j;
            // In states 3 and 4 an existing reflection is reused.
            if (state != 3 && state != 4 || this.reflectionBitmap == null) {
                try {
                    this.reflectionBitmap = FeatureCoverFlow.q(coverFlow, drawingCache);
                    this.needsReflection = false;
                    return drawingCache;
                } catch (NullPointerException e) {
                    Log.e("View", "Null pointer in createReflectionBitmap. Bitmap b=" + drawingCache, e);
                    return drawingCache;
                }
            }
        }
        return drawingCache;
    }
}
