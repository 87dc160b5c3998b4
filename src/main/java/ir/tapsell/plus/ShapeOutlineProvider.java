package ir.tapsell.plus;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int type;
    public final Object target;

    /**
     * `type` picks the shape source: 0 is a Chip, 1 is ViewClipHelper bounds, any other value is a
     * PathClipHelper path.
     */
    public ShapeOutlineProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                if (chip.chipDrawable != null) {
                    chip.chipDrawable.getOutline(outline);
                    return;
                } else {
                    // With no chip drawable, the outline is made fully transparent so no shadow
                    // shows.
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                ViewClipHelper viewClipHelper = (ViewClipHelper) this.target;
                // With no clip target or with empty bounds, the outline is left unchanged.
                if (viewClipHelper.clipTarget == null || viewClipHelper.bounds.isEmpty()) {
                    return;
                }
                RectF rectF = viewClipHelper.bounds;
                // The bounds are truncated to ints, so 10.7 becomes 10. appliedOffset is used as
                // the corner radius.
                outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, viewClipHelper.appliedOffset);
                return;
            default:
                Path path = ((PathClipHelper) this.target).path;
                // An empty path leaves the outline unchanged.
                if (path.isEmpty()) {
                    return;
                }
                outline.setPath(path);
                return;
        }
    }
}
