package com.danh32.fontify;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.danh32.fontify.AutoCompleteTextView (published nowhere): the platform AutoCompleteTextView with the font its layout names. */
public class AutoCompleteTextView extends android.widget.AutoCompleteTextView {
    public AutoCompleteTextView(Context context) {
        super(context);
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, attrs);
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, attrs);
    }
}
