/*
 * Adds top and bottom window insets to a docked toolbar's padding. Each edge uses the layout's
 * explicit Boolean setting when present, and otherwise takes the inset only when the toolbar is
 * docked to that edge and fits system windows.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dockedtoolbar.DockedToolbarLayout;

public final class DockedToolbarInsetsListener implements InsetsPaddingListener {
    public final DockedToolbarLayout toolbarLayout;

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding padding) {
        DockedToolbarLayout dockedToolbarLayout = this.toolbarLayout;
        Boolean bottomSetting = dockedToolbarLayout.b;
        Boolean topSetting = dockedToolbarLayout.a;
        // Both settings explicitly false means neither edge takes an inset, so the insets pass
        // through and the padding is left alone.
        if (topSetting != null && bottomSetting != null && !topSetting.booleanValue() && !bottomSetting.booleanValue()) {
            return windowInsetsCompat;
        }
        // System bars, display cutout and IME insets are merged, so an open keyboard enlarges the
        // bottom inset as well.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
        int bottom = insets.bottom;
        int top = insets.top;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without an explicit setting, only a toolbar docked to that edge and fitting system windows takes the inset.
        int fitTop = DockedToolbarLayout.a(dockedToolbarLayout, layoutParams, 48) && topSetting == null && dockedToolbarLayout.getFitsSystemWindows() ? top : 0;
        int fitBottom = DockedToolbarLayout.a(dockedToolbarLayout, layoutParams, 80) && bottomSetting == null && dockedToolbarLayout.getFitsSystemWindows() ? bottom : 0;
        int bottomInset = bottomSetting != null ? (bottomSetting.booleanValue() ? bottom : 0) : fitBottom;
        int topInset = topSetting != null ? (topSetting.booleanValue() ? top : 0) : fitTop;
        // The inset is added to the padding object passed in, not to the view's current padding:
        // with padding.top 8 and a taken top inset of 24, the view gets top padding 32. The insets
        // are returned unconsumed.
        padding.top += topInset;
        padding.bottom += bottomInset;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return windowInsetsCompat;
    }

    public DockedToolbarInsetsListener(DockedToolbarLayout dockedToolbarLayout) {
        this.toolbarLayout = dockedToolbarLayout;
    }
}
