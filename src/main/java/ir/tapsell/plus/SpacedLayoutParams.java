/*
 * Layout parameters with an extra mutable spacing value in pixels.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;

public final class SpacedLayoutParams extends ViewGroup.LayoutParams {
    public int spacing;

    public SpacedLayoutParams() {
        super(-11, -11);
    }
}
