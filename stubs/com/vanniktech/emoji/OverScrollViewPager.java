package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the sticker pager of the customised sticker fork of the emoji library (published
 * nowhere): a ViewPager that tells its listener when the user swipes back past its first page.
 */
public class OverScrollViewPager extends ViewPager {
    public interface OnSwipeOutListener {
        void onSwipeOut();
    }

    private OnSwipeOutListener swipeOutListener;
    private float downX;

    public OverScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        this.swipeOutListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && swipeOutListener != null
                && getCurrentItem() == 0
                && event.getX() - downX > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
            swipeOutListener.onSwipeOut();
        }
        super.onTouchEvent(event);
        return true;
    }
}
