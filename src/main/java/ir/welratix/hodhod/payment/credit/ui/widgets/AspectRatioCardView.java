/*
 * A CardView that sets its height to ratio times its measured width, in both the measured size and
 * its layout params.
 */
package ir.welratix.hodhod.payment.credit.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public class AspectRatioCardView extends CardView {
    /**
     * Fixed at 1, so the card is square; a value of zero or less would skip the resize.
     */
    private float ratio = 1f;

    public AspectRatioCardView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0.0f) {
            // For example, a measured width of 300 with ratio 1 gives a height of 300.
            int height = (int) (ratio * (float) getMeasuredWidth());
            setMeasuredDimension(getMeasuredWidth(), height);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);

        }
    }

    public AspectRatioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
