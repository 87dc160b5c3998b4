package com.danh32.fontify;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.danh32.fontify.CheckBox (published nowhere): the platform CheckBox with the font its layout names. */
public class CheckBox extends android.widget.CheckBox {
    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, attrs);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, attrs);
    }
}
