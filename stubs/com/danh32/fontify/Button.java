package com.danh32.fontify;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.danh32.fontify.Button (published nowhere): the platform Button with the font its layout names. */
public class Button extends android.widget.Button {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, attrs);
    }
}
