/*
 * Window-insets listener that grows a view to clear the system bars. Each dispatch adds the
 * current system-bar insets to the left, top and right base paddings captured at construction, and
 * leaves the bottom padding unchanged. When a non-negative base height is given, the view's height
 * is also set to that height plus the top inset. Because it always starts from the stored base
 * values, repeated inset dispatches do not pile up.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * لیسنری که insets نوارهای سیستم را به padding و ارتفاع ویو اضافه می‌کند
 */
public final class SystemBarsPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * A negative value turns off height adjustment; only padding is updated then.
     */
    public final int heightPx;
    public final View view;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;

    public SystemBarsPaddingListener(
            View view, int heightPx, int paddingLeft, int paddingTop, int paddingRight) {
        this.heightPx = heightPx;
        this.view = view;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // دریافت insets نوارهای سیستم
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // مدیریت ارتفاع
        View targetView = this.view;

        int stateHeight = this.heightPx;
        if (stateHeight >= 0) {
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            // For example, heightPx 56 with a top inset of 24 gives a height of 80. A view without
            // layout params throws NullPointerException here.
            params.height = stateHeight + systemInsets.top;
            // Setting the edited params back makes the view take the new height into account.
            targetView.setLayoutParams(targetView.getLayoutParams());
        }

        // مدیریت padding
        targetView.setPadding(
                this.paddingLeft + systemInsets.left,
                this.paddingTop + systemInsets.top,
                this.paddingRight + systemInsets.right,
                targetView.getPaddingBottom());

        // The insets are returned unchanged, not consumed.
        return insets;
    }
}
