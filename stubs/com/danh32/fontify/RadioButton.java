package com.danh32.fontify;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.danh32.fontify.RadioButton (published nowhere): the platform RadioButton with the font its layout names. */
public class RadioButton extends android.widget.RadioButton {
    public RadioButton(Context context) {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, attrs);
    }

    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, attrs);
    }
}
