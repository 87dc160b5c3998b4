package ir.welratix.hodhod.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;

/**
 * A vertical list with a draggable scroll thumb. While the thumb is dragged the list jumps to the
 * matching row and a popup shows the row's section name (SectionedAdapter); rows of different
 * heights are measured through MeasurableAdapter.
 */
public class FastScrollRecyclerView extends RecyclerView implements RecyclerView.OnItemTouchListener {
    /** An adapter that names the section of a row: the text of the popup beside the thumb. */
    public interface SectionedAdapter {
        String getSectionName(int position);
    }

    /** An adapter whose rows differ in height: the height of a view type. */
    public interface MeasurableAdapter {
        int getViewTypeHeight(RecyclerView recyclerView, int viewType);
    }

    private final FastScroller fastScroller;
    private final boolean thumbEnabled;
    private int downX;
    private int downY;
    private int lastY;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FastScrollRecyclerView, 0, 0);
        try {
            thumbEnabled = array.getBoolean(R.styleable.FastScrollRecyclerView_fastScrollThumbEnabled, true);
        } finally {
            array.recycle();
        }
        fastScroller = new FastScroller(context, this, attrs);
        addOnItemTouchListener(this);
    }

    public int getScrollBarWidth() {
        return fastScroller.thumbWidth;
    }

    public int getScrollBarThumbHeight() {
        return fastScroller.thumbHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {
        handleTouch(ev);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean handleTouch(MotionEvent ev) {
        if (!thumbEnabled) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        }
        lastY = y;
        // FastScroller takes the down point and, as its last argument, the latest y.
        fastScroller.handleTouchEvent(downX, downY, ev, lastY);
        return fastScroller.dragging;
    }

    /** Height of the row at position; every row is rowHeight high unless the adapter measures them. */
    private int rowHeight(int position, int rowHeight) {
        Adapter adapter = getAdapter();
        if (adapter instanceof MeasurableAdapter) {
            return ((MeasurableAdapter) adapter).getViewTypeHeight(this, adapter.getItemViewType(position));
        }
        return rowHeight;
    }

    private int heightBefore(int position, int rowHeight) {
        int height = 0;
        for (int i = 0; i < position; i++) {
            height += rowHeight(i, rowHeight);
        }
        return height;
    }

    /** How far the content can scroll: its full height less the visible height. */
    private int availableScrollHeight(int itemCount, int rowHeight) {
        return getPaddingTop() + heightBefore(itemCount, rowHeight) + getPaddingBottom() - getHeight();
    }

    /**
     * Scrolls to the row at touchFraction (0..1) of the scrollable height and returns the section
     * name of that row, or "" when the adapter names no sections.
     */
    public String scrollToPositionAtProgress(float touchFraction) {
        Adapter adapter = getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (itemCount == 0) {
            return "";
        }
        stopScroll();
        int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        int target = (int) (Math.max(0, availableScrollHeight(itemCount, rowHeight)) * touchFraction);
        int position = 0;
        int before = 0;
        while (position < itemCount - 1) {
            int height = rowHeight(position, rowHeight);
            if (before + height > target) {
                break;
            }
            before += height;
            position++;
        }
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, before - target);
        if (!(adapter instanceof SectionedAdapter)) {
            return "";
        }
        return ((SectionedAdapter) adapter).getSectionName(touchFraction >= 1f ? itemCount - 1 : position);
    }

    /** Moves the thumb to match the rows shown, or hides it when the content does not scroll. */
    private void updateThumbPosition() {
        Adapter adapter = getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
        if (itemCount == 0 || position == NO_POSITION) {
            fastScroller.setThumbPosition(-1, -1);
            return;
        }
        int rowHeight = child.getHeight();
        int available = availableScrollHeight(itemCount, rowHeight);
        if (available <= 0) {
            fastScroller.setThumbPosition(-1, -1);
            return;
        }
        int scrolled = getPaddingTop() + heightBefore(position, rowHeight) - getLayoutManager().getDecoratedTop(child);
        int track = getHeight() - fastScroller.thumbHeight;
        int y = Math.max(0, Math.min(track, (int) ((float) scrolled / available * track)));
        int x = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? 0 : getWidth() - fastScroller.thumbWidth;
        fastScroller.setThumbPosition(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!thumbEnabled) {
            return;
        }
        updateThumbPosition();
        Point thumb = fastScroller.thumbPosition;
        if (thumb.x < 0 || thumb.y < 0) {
            return;
        }
        Point offset = fastScroller.offset;
        int left = offset.x + thumb.x;
        canvas.drawRect(left, offset.y, left + fastScroller.thumbWidth, getHeight() + offset.y, fastScroller.trackPaint);
        canvas.drawRect(left, offset.y + thumb.y, left + fastScroller.thumbWidth,
                offset.y + thumb.y + fastScroller.thumbHeight, fastScroller.thumbPaint);
        drawPopup(canvas, fastScroller.popup);
    }

    /** Draws the section popup at the bounds FastScroller gave it, faded by its alpha. */
    private void drawPopup(Canvas canvas, FastScrollPopup popup) {
        if (popup.alpha <= 0f || TextUtils.isEmpty(popup.text) || popup.dirtyRect.isEmpty()) {
            return;
        }
        int save = canvas.save();
        canvas.translate(popup.dirtyRect.left, popup.dirtyRect.top);
        popup.tempRect.set(0, 0, popup.dirtyRect.width(), popup.dirtyRect.height());
        popup.backgroundRectF.set(popup.tempRect);
        float r = popup.popupRadius;
        // Beside the thumb, the corner that points at it stays square.
        float[] radii;
        if (popup.textPosition == 1) {
            radii = new float[]{r, r, r, r, r, r, r, r};
        } else if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            radii = new float[]{r, r, r, r, r, r, 0, 0};
        } else {
            radii = new float[]{r, r, r, r, 0, 0, r, r};
        }
        popup.backgroundPath.reset();
        popup.backgroundPath.addRoundRect(popup.backgroundRectF, radii, Path.Direction.CW);
        popup.backgroundPaint.setAlpha((int) (Color.alpha(popup.backgroundColor) * popup.alpha));
        popup.textPaint.setAlpha((int) (255 * popup.alpha));
        canvas.drawPath(popup.backgroundPath, popup.backgroundPaint);
        canvas.drawText(popup.text, (popup.tempRect.width() - popup.popupRect.width()) / 2f,
                (popup.tempRect.height() + popup.popupRect.height()) / 2f, popup.textPaint);
        canvas.restoreToCount(save);
    }
}
