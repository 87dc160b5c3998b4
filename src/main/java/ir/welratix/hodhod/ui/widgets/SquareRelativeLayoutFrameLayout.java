/*
 * Frame layout made square the same way, by measuring its height against the width spec.
 */
package ir.welratix.hodhod.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout relativo quadrático
 */

public class SquareRelativeLayoutFrameLayout extends FrameLayout {

    public SquareRelativeLayoutFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is dropped, so this layout and its children get the width
        // constraint on both axes.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
