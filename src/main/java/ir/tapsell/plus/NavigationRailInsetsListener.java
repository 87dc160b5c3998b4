/*
 * Applies window insets as padding to a navigation rail. System-bar insets are added to the top,
 * bottom and start padding, and the start side also takes any wider display cut-out. The
 * caller-supplied RelativePadding is changed in place and then pushed to the view. The insets
 * object is returned unchanged.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.navigationrail.NavigationRailView;

public final class NavigationRailInsetsListener implements RelativeInsetsListener {
    public final NavigationRailView railView;

    public NavigationRailInsetsListener(NavigationRailView navigationRailView) {
        this.railView = navigationRailView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding padding) {
        Insets f = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets f2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.displayCutout());
        NavigationRailView navigationRailView = this.railView;
        Boolean bool = navigationRailView.i;
        // Each side uses its own Boolean field on the rail when it is non-null and otherwise falls
        // back to getFitsSystemWindows.
        if (bool != null ? bool.booleanValue() : navigationRailView.getFitsSystemWindows()) {
            padding.top += f.top;
        }
        Boolean bool2 = navigationRailView.j;
        if (bool2 != null ? bool2.booleanValue() : navigationRailView.getFitsSystemWindows()) {
            padding.bottom += f.bottom;
        }
        Boolean bool3 = navigationRailView.k;
        if (bool3 != null ? bool3.booleanValue() : navigationRailView.getFitsSystemWindows()) {
            // In right-to-left layouts the start edge is the right edge, so the right insets are
            // used; the larger of system bar and cut-out wins, e.g. bar 24 and cut-out 80 adds 80.
            if (ViewHelper.isLayoutRtl(view)) {
                padding.start = Math.max(f.right, f2.right) + padding.start;
            } else {
                padding.start = Math.max(f.left, f2.left) + padding.start;
            }
        }
        // End padding is left as it was in the passed padding.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return windowInsetsCompat;
    }
}
