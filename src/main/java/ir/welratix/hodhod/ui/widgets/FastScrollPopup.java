/*
 * Holds the drawing state of a fast-scroll popup and fades it in or out by animating its alpha,
 * redrawing only the popup's dirty area of the owning list on each step.
 */
package ir.welratix.hodhod.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class FastScrollPopup {
  public FastScrollRecyclerView recyclerView;
  public Resources resources;
  public Path backgroundPath;
  public Rect popupRect;
  public Rect tempRect;
  public boolean visible;
  public Rect dirtyRect;
  public float alpha;
  public ObjectAnimator animator;

  public String text;
  public RectF backgroundRectF;
  public int popupRadius;
  public int popupSize;
  public int popupHeight;
  public Rect backgroundRect;
  public int textColor;
  public int backgroundColor;
  public int textPosition;

  public Paint backgroundPaint;
  public Paint textPaint;

  public final void animateVisibility(boolean visible) {
    if (this.visible != visible) {
      this.visible = visible;

      if (animator != null) {
        animator.cancel();
      }

      // ObjectAnimator finds setAlpha and getAlpha by this property name, so renaming them stops
      // the fade; any earlier animation is cancelled first so two never fight over alpha.
      animator = ObjectAnimator.ofFloat(this, "alpha", visible ? 1.0f : 0.0f);
      animator.setDuration(visible ? 200 : 150);
      animator.start();
    }
  }

  public float getAlpha() {
    return alpha;
  }

  public void setAlpha(float alpha) {
    this.alpha = alpha;
    recyclerView.invalidate(dirtyRect);
  }
}
