package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for Android-Simple-Tooltip's SimpleTooltip (not served here): a text bubble in a popup
 * window beside its anchor view, on the side its gravity names.
 */
public class SimpleTooltip {
    private final View anchor;
    private final int gravity;
    private final TextView content;
    private final PopupWindow window;

    /**
     * The settings of a tooltip, which build() hands to the tooltip. This stand-in draws no arrow
     * and no overlay, so showArrow, arrowColor and transparentOverlay change nothing.
     */
    public static final class Builder {
        public final Context context;
        public View anchorView;
        public CharSequence text;
        public int textColor;
        /** Side of the anchor, a Gravity value. */
        public int gravity;
        public boolean showArrow;
        public int backgroundColor;
        public int arrowColor;
        public boolean dismissOnInsideTouch;
        public boolean transparentOverlay;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }

    private SimpleTooltip(Builder builder) {
        this.anchor = builder.anchorView;
        this.gravity = builder.gravity;
        int padding = (int) (8 * builder.context.getResources().getDisplayMetrics().density);
        content = new TextView(builder.context);
        content.setText(builder.text);
        content.setTextColor(builder.textColor);
        content.setBackgroundColor(builder.backgroundColor);
        content.setPadding(padding, padding, padding, padding);
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        if (builder.dismissOnInsideTouch) {
            content.setOnClickListener(v -> dismiss());
        }
    }

    public View getContentView() {
        return content;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the bubble above, below, before or after the anchor, as the gravity says. */
    public void show() {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int side = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection());
        int x = 0;
        int y = 0;
        if (side == Gravity.TOP) {
            y = -anchor.getHeight() - height;
        } else if (side == Gravity.LEFT) {
            x = -width;
            y = -(anchor.getHeight() + height) / 2;
        } else if (side == Gravity.RIGHT) {
            x = anchor.getWidth();
            y = -(anchor.getHeight() + height) / 2;
        }
        window.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
