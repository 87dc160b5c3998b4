/*
 * Supplies the axis-specific geometry for a CarouselLayoutManager. Each child keeps its left edge
 * at the left padding and is placed, moved and clipped by its top and bottom. The start and end
 * bounds are the left padding and the width minus the right padding, the cross-axis size is the
 * manager's height, and both offsets are zero. adjustForOverlap and adjustToSnap change their
 * RectF arguments in place.
 */
package ir.tapsell.plus;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalCarouselStrategy extends CarouselAxis {
    public final CarouselLayoutManager layoutManager;

    public HorizontalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void adjustForOverlap(RectF adjustedRect, RectF previousChildRect, RectF currentChildRect) {
        float previousTop = previousChildRect.top;
        float currentTop = currentChildRect.top;
        if (previousTop < currentTop && previousChildRect.bottom > currentTop) {
            float overlap = currentTop - previousTop;
            adjustedRect.top += overlap;
            currentChildRect.top += overlap;
        }
        float previousBottom = previousChildRect.bottom;
        float currentBottom = currentChildRect.bottom;
        if (previousBottom > currentBottom && previousChildRect.top < currentBottom) {
            float overlap = previousBottom - currentBottom;
            adjustedRect.bottom = Math.max(adjustedRect.bottom - overlap, adjustedRect.top);
            previousChildRect.bottom = Math.max(previousChildRect.bottom - overlap, previousChildRect.top);
        }
    }

    @Override
    public final RectF createKeylineRect(float childLeft, float childRight, float containerSize, float containerOffset) {
        return new RectF(0.0f, containerSize, childRight, childLeft - containerSize);
    }

    @Override
    public final int getCrossAxisSize() {
        return this.layoutManager.getHeight();
    }

    @Override
    public final int getStartPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final int getEndPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override
    public final int getStartOffset() {
        return 0;
    }

    @Override
    public final int getEndOffset() {
        return 0;
    }

    @Override
    public final void layoutChild(int top, View view, int bottom) {
        RecyclerView.LayoutManager manager = this.layoutManager;
        int paddingLeft = manager.getPaddingLeft();
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The right edge is the left padding plus the decorated width and both horizontal margins,
        // so the view fills its width starting at the padding edge.
        manager.layoutDecoratedWithMargins(view, paddingLeft, top, manager.getDecoratedMeasuredWidth(view) + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + paddingLeft, bottom);
    }

    @Override
    public final void adjustToSnap(RectF adjustedRect, RectF previousChildRect, RectF currentChildRect) {
        // When the children do not touch, the mask is pulled one pixel clear of the rounded edge,
        // so a bottom of 40.6 becomes 39. The top is clamped so the rect never turns inside out.
        if (previousChildRect.bottom <= currentChildRect.top) {
            adjustedRect.bottom = (float) Math.floor(adjustedRect.bottom) - 1.0f;
            adjustedRect.top = Math.min(adjustedRect.top, adjustedRect.bottom);
        }
        if (previousChildRect.top >= currentChildRect.bottom) {
            adjustedRect.top = (float) Math.ceil(adjustedRect.top) + 1.0f;
            adjustedRect.bottom = Math.max(adjustedRect.top, adjustedRect.bottom);
        }
    }

    @Override
    public final void offsetChild(View view, float offset, float position, Rect rect) {
        // Moves the view so that rect.top plus offset lands on position: a position of 100, a
        // rect.top of 80 and an offset of 5 shift the view down by 15.
        view.offsetTopAndBottom((int) (position - (rect.top + offset)));
    }
}
