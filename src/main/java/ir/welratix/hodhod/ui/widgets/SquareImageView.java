/*
 * Image view forced square, using as its side the width from normal image measuring.
 */
package ir.welratix.hodhod.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Quadrada imageView 1: 1
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the superclass has measured, the height is replaced by the width, so a 300x180
        // result becomes 300x300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
