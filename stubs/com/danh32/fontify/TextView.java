package com.danh32.fontify;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.danh32.fontify.TextView (published nowhere): the platform TextView with the font its layout names. */
public class TextView extends android.widget.TextView {
    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, attrs);
    }
}
