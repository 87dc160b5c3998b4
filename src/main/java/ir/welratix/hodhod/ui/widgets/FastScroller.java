/*
 * Holds the geometry, paints and touch state of a scroll thumb and section popup for a
 * FastScrollRecyclerView, which feeds it touch coordinates through handleTouchEvent and thumb
 * positions through setThumbPosition. The constructor reads theme attributes for colours, sizes,
 * popup placement and auto-hide. During a drag, the touch Y is turned into a 0 to 1 progress and
 * passed to the RecyclerView, which scrolls and returns a section label. That label is measured
 * into the popup, and the old and new popup bounds are invalidated together. Auto-hide animates
 * the offsetX property after a delay, and each scroll animates it back and restarts the delay.
 */
package ir.welratix.hodhod.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

/**
 * مدیریت رویدادهای نمایش FastScroller
 */
public class FastScroller {
    /**
     * Thumb size in pixels, taken from 8dp wide and 48dp tall times the display density; at
     * density 2.0 the thumb is 16 by 96 px.
     */
    public final int thumbWidth;
    public final int thumbHeight;
    /**
     * Negative so that Rect.inset enlarges the thumb's hit box by 24dp on every side; at density
     * 2.0 a 16x96 thumb accepts touches in a 112x192 box.
     */
    public final int touchInset;
    public final Paint thumbPaint;
    public final Paint trackPaint;
    public final FastScrollRecyclerView recyclerView;
    public final FastScrollPopup popup;
    /**
     * Scratch rectangle rebuilt from thumbPosition on each DOWN and on each MOVE before a drag
     * starts, then widened by touchInset for hit testing.
     */
    public final Rect thumbRect = new Rect();
    /**
     * Reused by setThumbPosition and setOffsetX to hold the old and new thumb columns; their union
     * is the area invalidated.
     */
    public final Rect previousRect = new Rect();
    public final Rect currentRect = new Rect();
    /**
     * Top-left of the thumb before offset is added; starting at (-1,-1) means a first
     * setThumbPosition call to any other point does not hit the early return and so invalidates.
     */
    public final Point thumbPosition = new Point(-1, -1);
    /**
     * Extra displacement added to the thumb column when invalidating; only x is changed, by the
     * offsetX animations.
     */
    public final Point offset = new Point(0, 0);

    public boolean visible;

    /**
     * Set by a MOVE that passes the slop test inside the thumb hit box and cleared on UP or
     * CANCEL; while it is true, hideRunnable does nothing.
     */
    public boolean dragging;
    /**
     * Gap between the thumb top and the finger, subtracted during a drag so the thumb keeps its
     * grip point instead of jumping its top to the finger.
     */
    public int dragOffset;
    public final int thumbColor;
    /**
     * When set, the thumb is painted 0x79000000 while idle and thumbColor only while it is
     * dragged.
     */
    public boolean useInactiveThumbColor;
    /**
     * Milliseconds given to postDelayed before hideRunnable runs; the theme attribute overwrites
     * it, with 1500 as its default too.
     */
    public int autoHideDelay = AUTO_HIDE_DELAY;
     public boolean autoHide = true;
    private static final int AUTO_HIDE_DELAY = 1500;
    /**
     * The one offsetX animation in use; both the hide and the show paths cancel it before starting
     * another, so two animators do not drive offset.x at once.
     */
    public ObjectAnimator autoHideAnimator;
    /**
     * A single instance, so resetAutoHide can pass the same object to removeCallbacks and drop the
     * pending post.
     */
    public final Runnable hideRunnable;

    /**
     * سازنده
     * @param context Context
     * @param recyclerView RecyclerView
     * @param attrs AttributSet
     */
    public FastScroller(Context context, FastScrollRecyclerView recyclerView, AttributeSet attrs) {
        Resources res = context.getResources();
        this.recyclerView = recyclerView;

        // The popup's objects are built here and its fields set directly; background colour, text
        // size and popup size are set again below from the theme values.
        popup = new FastScrollPopup();
        popup.backgroundPath = new Path();
        popup.backgroundRectF = new RectF();
        popup.backgroundColor = 0xff000000;
        popup.backgroundRect = new Rect();
        popup.tempRect = new Rect();
        popup.dirtyRect = new Rect();
        popup.popupRect = new Rect();
        popup.alpha = 1.0f;
        popup.resources = res;
        popup.recyclerView = recyclerView;
        popup.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        popup.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        popup.textPaint.setAlpha(0);
        popup.textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 44, res.getDisplayMetrics()));
        recyclerView.invalidate(popup.dirtyRect);
        // An 88dp square background with half that as the radius; at density 3.0 this is 264 px
        // with radius 132.
        popup.popupSize = (int) (88 * res.getDisplayMetrics().density);
        popup.popupRadius = popup.popupSize / 2;
        recyclerView.invalidate(popup.dirtyRect);

        thumbHeight = (int) (48 * res.getDisplayMetrics().density);
        thumbWidth = (int) (8 * res.getDisplayMetrics().density);
        touchInset = (int) (-24 * res.getDisplayMetrics().density);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int popupBackgroundColor;
        int popupTextColor;
        int popupTextSize;
        int popupSize;
        int textPosition;

        // The finally block recycles the TypedArray even if a lookup throws.
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FastScrollRecyclerView, 0, 0);
        try {
            autoHide = array.getBoolean(R.styleable.FastScrollRecyclerView_fastScrollAutoHide, true);
            autoHideDelay = array.getInteger(R.styleable.FastScrollRecyclerView_fastScrollAutoHideDelay, 1500);

            useInactiveThumbColor = array.getBoolean(R.styleable.FastScrollRecyclerView_fastScrollThumbInactiveColor, false);
            thumbColor = array.getColor(R.styleable.FastScrollRecyclerView_fastScrollThumbColor, 0x79000000);
            int trackColor = array.getColor(R.styleable.FastScrollRecyclerView_fastScrollTrackColor, 0x28000000);
            popupBackgroundColor = array.getColor(R.styleable.FastScrollRecyclerView_fastScrollPopupBgColor, 0xff000000);
            popupTextColor = array.getColor(R.styleable.FastScrollRecyclerView_fastScrollPopupTextColor, 0xffffffff);
            popupTextSize = array.getDimensionPixelSize(R.styleable.FastScrollRecyclerView_fastScrollPopupTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 44, res.getDisplayMetrics()));
            popupSize = array.getDimensionPixelSize(R.styleable.FastScrollRecyclerView_fastScrollPopupBackgroundSize, (int) (88 * res.getDisplayMetrics().density));
            // A value of 1 centres the popup in the view; handleTouchEvent places any other value
            // beside the scroll bar.
            textPosition = array.getInteger(R.styleable.FastScrollRecyclerView_fastScrollPopupPosition, 0);

            trackPaint.setColor(trackColor);
            // With useInactiveThumbColor the thumb starts in the fixed inactive colour and
            // switches to thumbColor only when a drag begins.
            thumbPaint.setColor(useInactiveThumbColor ? 0x79000000 : thumbColor);

            popup.backgroundColor = popupBackgroundColor;
            popup.backgroundPaint.setColor(popupBackgroundColor);
            recyclerView.invalidate(popup.dirtyRect);
            popup.textPaint.setColor(popupTextColor);
            recyclerView.invalidate(popup.dirtyRect);
            popup.textPaint.setTextSize(popupTextSize);
            recyclerView.invalidate(popup.dirtyRect);
            popup.popupSize = popupSize;
            popup.popupRadius = popupSize / 2;
            recyclerView.invalidate(popup.dirtyRect);
            popup.textPosition = textPosition;
        } finally {
            array.recycle();
        }

        // Slides the scroller out towards the edge of the layout direction, unless it is dragged.
        hideRunnable = () -> {
            if (!dragging) {
                if (autoHideAnimator != null) {
                    autoHideAnimator.cancel();
                }
                // Layout direction 1 is right-to-left, so the thumb moves by -thumbWidth there and
                // by +thumbWidth otherwise.
                int direction = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == 1 ? -1 : 1;
                // ObjectAnimator reaches offset.x through getOffsetX and setOffsetX by reflection,
                // so those method names must keep matching the "offsetX" property; with one target
                // value, the start value comes from the getter.
                autoHideAnimator = ObjectAnimator.ofInt(this, "offsetX", direction * thumbWidth);
                autoHideAnimator.setInterpolator(new FastOutLinearInInterpolator());
                // The hide takes 200 ms, while the show in onScrolled takes 150 ms.
                autoHideAnimator.setDuration(200L);
                autoHideAnimator.start();
            }
        };

        // Scrolling slides the scroller back in and restarts the auto-hide delay.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (autoHideAnimator != null) {
                    autoHideAnimator.cancel();
                }
                // An animator back to 0 is created only when the thumb is currently offset.
                if (getOffsetX() != 0) {
                    autoHideAnimator = ObjectAnimator.ofInt(FastScroller.this, "offsetX", 0);
                    autoHideAnimator.setDuration(150L);
                    autoHideAnimator.start();
                }
                // Each scroll event pushes the hide back by a full autoHideDelay, so the thumb
                // stays put while scrolling goes on.
                if (autoHide) {
                    resetAutoHide();
                }
            }
        });

        // Starts the first countdown, so the thumb hides even if the user never scrolls.
        if (autoHide) {
            resetAutoHide();
        }
    }


    /**
     * Removes any pending hideRunnable and posts it again, so repeated calls leave a single hide
     * pending, due autoHideDelay after the latest call.
     */
    public final void resetAutoHide() {
        if (recyclerView != null) {
            Runnable hideRunnable = this.hideRunnable;
            if (recyclerView != null) {
                recyclerView.removeCallbacks(hideRunnable);
            }
            recyclerView.postDelayed(hideRunnable, autoHideDelay);
        }
    }
    /**
     * مدیریت رویداد لمسی برای FastScroller
     * @param x int
     * @param y int
     * @param event MotionEvent
     * @param downY int
     */
    public final void handleTouchEvent(int x, int y, MotionEvent event, int downY) {
        FastScrollRecyclerView parent = recyclerView;
        ViewConfiguration config = ViewConfiguration.get(parent.getContext());

        int action = event.getAction();
        switch (action) {
            // DOWN only records dragOffset when the point lands inside the widened thumb box;
            // whether a drag starts is decided on MOVE. Example: thumb top 300 and touch 330 give
            // dragOffset 30.
            case MotionEvent.ACTION_DOWN:
                thumbRect.set(thumbPosition.x, thumbPosition.y, thumbPosition.x + thumbWidth, thumbPosition.y + thumbHeight);
                thumbRect.inset(touchInset, touchInset);
                if (thumbRect.contains(x, y)) {
                    dragOffset = y - thumbPosition.y;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    thumbRect.set(thumbPosition.x, thumbPosition.y, thumbPosition.x + thumbWidth, thumbPosition.y + thumbHeight);
                    thumbRect.inset(touchInset, touchInset);
                    // A drag starts only when the point is inside the widened thumb and the
                    // event's own Y differs from the y argument by more than the system touch
                    // slop.
                    if (thumbRect.contains(x, y) && Math.abs(((int) event.getY()) - y) > config.getScaledTouchSlop()) {
                        // Keeps ancestor views from intercepting the rest of this gesture, so a
                        // scrolling parent cannot take over the drag.
                        parent.getParent().requestDisallowInterceptTouchEvent(true);
                        dragging = true;
                        dragOffset += (downY - y);
                        popup.animateVisibility(true);
                        if (useInactiveThumbColor) {
                            thumbPaint.setColor(thumbColor);
                        }
                    }
                }

                if (dragging) {
                    int viewHeight = parent.getHeight();
                    // The thumb top can move from 0 to viewHeight - thumbHeight. The finger Y
                    // minus dragOffset is clamped into that range and divided by it to give
                    // progress. Example: height 1096, thumb 96, finger 530 and offset 30 give 500
                    // / 1000 = 0.5.
                    int thumbAreaHeight = viewHeight - thumbHeight;
                    int top = 0;
                    float boundedY = (float) Math.max(top, Math.min(thumbAreaHeight, ((int) event.getY()) - dragOffset));
                    // The returned label is used with equals and isEmpty, so it must not be null.
                    String sectionName = parent.scrollToPositionAtProgress((boundedY - top) / (viewHeight - thumbHeight));
                    Rect bounds = popup.popupRect;
                    Paint textPaint = popup.textPaint;
                    // Text is measured again only when the label changes; the right edge is then
                    // reset from measureText, so the width follows the text advance rather than
                    // the ink bounds.
                    if (!sectionName.equals(popup.text)) {
                        popup.text = sectionName;
                        textPaint.getTextBounds(sectionName, 0, sectionName.length(), bounds);
                        bounds.right = (int) (bounds.left + textPaint.measureText(sectionName));
                    }
                    // An empty label asks for the popup to be hidden, and any other label asks for
                    // it to be shown.
                    popup.animateVisibility(!sectionName.isEmpty());
                    int thumbAnchorY = thumbPosition.y;
                    Rect popupRect = popup.popupRect;
                    // backgroundRect serves as scratch space: it copies the old popup bounds
                    // before dirtyRect is recomputed, so the union below covers both the area to
                    // erase and the area to draw.
                    Rect dirtyRect = popup.backgroundRect;
                    dirtyRect.set(popup.dirtyRect);
                    if (popup.alpha > 0f && !TextUtils.isEmpty(popup.text)) {
                        int sbWidth = parent.getScrollBarWidth();
                        // The width is the text width plus the spare height rounded down to tens,
                        // but never less than the height. Example: bh 264, text 300x90 gives
                        // 174/10 = 17, so 300 + 170 = 470.
                        int bh = popup.popupSize, bw = Math.max(bh, popupRect.width() + ((Math.round((bh - popupRect.height()) / 10)) * 10));
                        if (popup.textPosition == 1) {
                            popup.dirtyRect.left = (parent.getWidth() - bw) / 2;
                            popup.dirtyRect.right = popup.dirtyRect.left + bw;
                            popup.dirtyRect.top = (parent.getHeight() - bh) / 2;
                        } else {
                            // Beside the scroll bar: the left side in RTL and the right side
                            // otherwise, inset by twice the scroll bar width.
                            if (popup.resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                popup.dirtyRect.left = parent.getScrollBarWidth() * 2;
                                popup.dirtyRect.right = popup.dirtyRect.left + bw;
                            } else {
                                popup.dirtyRect.right = parent.getWidth() - parent.getScrollBarWidth() * 2;
                                popup.dirtyRect.left = popup.dirtyRect.right - bw;
                            }
                            // The bottom is aimed at half the parent's scroll bar thumb height
                            // below the thumb top, then the top is clamped to stay one scroll bar
                            // width inside the view. Example: thumb top 500, bh 264 and thumb 96
                            // give a top of 500 - 264 + 48 = 284.
                            popup.dirtyRect.top = thumbAnchorY - bh + parent.getScrollBarThumbHeight() / 2;
                            popup.dirtyRect.top = Math.max(sbWidth, Math.min(popup.dirtyRect.top, parent.getHeight() - sbWidth - bh));
                        }
                        popup.dirtyRect.bottom = popup.dirtyRect.top + bh;
                    } else {
                        // With no visible text the new bounds are empty, and Rect.union ignores an
                        // empty rect, so only the old area is invalidated.
                        popup.dirtyRect.setEmpty();
                    }
                    dirtyRect.union(popup.dirtyRect);
                    parent.invalidate(dirtyRect);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared on every release or cancel, even without a drag, so the next DOWN starts
                // from 0.
                dragOffset = 0;
                if (dragging) {
                    dragging = false;
                    popup.animateVisibility(false);
                }
                if (useInactiveThumbColor) {
                    thumbPaint.setColor(0x79000000);
                }
                break;
        }
    }

    /**
     * Invalidates the union of the old and new thumb columns: each is one thumb wide, shifted by
     * offset, and spans the full view height, so a change in y alone redraws the same column. An
     * unchanged position returns with no redraw.
     */
    public final void setThumbPosition(int x, int y) {
        if (thumbPosition.x == x && thumbPosition.y == y) {
            return;
        }

        int oX = offset.x;
        int oY = offset.y;
        int dX = oX + thumbPosition.x;
        previousRect.set(dX, oY, dX + thumbWidth, recyclerView.getHeight() + oY);

        thumbPosition.set(x, y);
        dX = oX + thumbPosition.x;
        currentRect.set(dX, oY, dX + thumbWidth, recyclerView.getHeight() + oY);
        previousRect.union(currentRect);

        recyclerView.invalidate(previousRect);
    }

    /**
     * Read by the animators for their start value and by onScrolled to test whether the thumb is
     * slid away.
     */
    public int getOffsetX() {
        return offset.x;
    }

    /**
     * Invalidates the old and new column the same way as setThumbPosition. Example: thumb x 1000
     * and width 16, with the offset going from 0 to 16, invalidate x 1000 to 1032.
     */
    public void setOffsetX(int x) {
        int oX = offset.x;
        int oY = offset.y;
        if (oX == x) {
            return;
        }

        int dX = oX + thumbPosition.x;
        previousRect.set(dX, oY, dX + thumbWidth, recyclerView.getHeight() + oY);

        offset.set(x, oY);
        dX = offset.x + thumbPosition.x;
        currentRect.set(dX, oY, dX + thumbWidth, recyclerView.getHeight() + oY);
        previousRect.union(currentRect);

        recyclerView.invalidate(previousRect);
    }

}
