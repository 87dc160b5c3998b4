package com.heinrichreimersoftware.materialintro.view.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for material-intro's ParallaxRelativeLayout (not served here): a RelativeLayout, no parallax. */
public class ParallaxRelativeLayout extends RelativeLayout {
    public ParallaxRelativeLayout(Context context) {
        super(context);
    }

    public ParallaxRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
