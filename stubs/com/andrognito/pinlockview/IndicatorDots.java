package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for PinLockView's IndicatorDots (not served here): one dot per PIN digit, filled for
 * the digits entered so far.
 */
public class IndicatorDots extends LinearLayout {
    private int pinLength;

    public IndicatorDots(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        removeAllViews();
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        updateDot(0);
    }

    void updateDot(int filled) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setStroke(2, 0xFF9E9E9E);
            circle.setColor(i < filled ? 0xFF9E9E9E : 0);
            getChildAt(i).setBackground(circle);
        }
    }
}
