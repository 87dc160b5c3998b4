/*
 * A navigation bar item view that uses the Material navigation rail item layout and icon margin.
 * It enlarges its measured height when the parent sets no height limit.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {
    public NavigationRailItemView(Context context) {
        super(context);
    }

    @Override
    public final int getItemLayoutResId() {
        return com.google.android.material.R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final int getItemDefaultMarginResId() {
        return com.google.android.material.R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an UNSPECIFIED height spec, the measured height rises to the spec's size if that is
        // larger. For example, a measured 40 with a spec size of 56 yields 56, while the width and
        // its state are kept.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            int measureSpecHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            int maxHeight = Math.max(getMeasuredHeight(), measureSpecHeight);
            setMeasuredDimension(getMeasuredWidthAndState(), maxHeight);
        }
    }
}
