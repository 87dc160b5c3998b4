/*
 * Decides whether a FrameLayout clips to its outline. The constructor installs a
 * ShapeOutlineProvider bound to this helper. applyClip then checks the inherited clipShape and
 * clipBounds. If the shape does not fit as an outline, has four ClipEdge edges, and two of its
 * four sizes are zero while the other two are equal, it extends one edge of clipBounds by that
 * size and records the size in appliedOffset. The result goes into clipApplied, which shouldClip
 * and the view's clipToOutline setting both depend on.
 */
package ir.tapsell.plus;

import android.view.View;
import android.widget.FrameLayout;

public final class ViewClipHelper extends ClipperBase {
    public boolean clipApplied = false;
    public float appliedOffset = 0.0F;

    public ViewClipHelper(FrameLayout parentView) {
        super();
        setupOutlineProvider(parentView);
    }

    private void setupOutlineProvider(final View parentView) {
        parentView.setOutlineProvider(new ShapeOutlineProvider(this, 1));
    }

    @Override
    public final void applyClip(final FrameLayout parentView) {
        // The offset starts as the shape's sizeF, or 0 when the shape or bounds are absent. The
        // four cases below may overwrite it.
        appliedOffset = clipShape != null && clipBounds != null ? clipShape.sizeF.getSize(clipBounds) : 0;
        // This is true when the shape already fits as an outline, in which case the bounds are
        // left unchanged.
        boolean clipApplied = !clipBounds.isEmpty() &&
                clipShape != null && clipShape.fitsOutline(clipBounds);
        if (!clipApplied) {
            // This second path runs only when the shape does not fit, the bounds are non-empty and
            // clipEnabled is set.
            clipApplied = !clipBounds.isEmpty() &&
                    clipShape != null &&
                    clipEnabled &&
                    !clipShape.fitsOutline(clipBounds);
            if (clipApplied) {
                clipApplied = clipShape.edgeA instanceof ClipEdge && clipShape.edgeB instanceof ClipEdge
                        && clipShape.edgeD instanceof ClipEdge && clipShape.edgeC instanceof ClipEdge;
                if (clipApplied) {
                    float sizeA = clipShape.sizeE.getSize(clipBounds);
                    float sizeB = clipShape.sizeF.getSize(clipBounds);
                    float sizeC = clipShape.sizeH.getSize(clipBounds);
                    float sizeD = clipShape.sizeG.getSize(clipBounds);
                    // With A = 0, C = 0 and B = D = 16, the left edge moves from 0 to -16 and
                    // appliedOffset becomes 16. The other three cases each move one other edge in
                    // the same way.
                    if (sizeA == 0 && sizeC == 0 && sizeB == sizeD) {
                        appliedOffset = sizeB;
                        clipBounds.set(
                                clipBounds.left - sizeB,
                                clipBounds.top,
                                clipBounds.right,
                                clipBounds.bottom
                        );
                    } else if (sizeA == 0 && sizeB == 0 && sizeC == sizeD) {
                        appliedOffset = sizeC;
                        clipBounds.set(
                                clipBounds.left,
                                clipBounds.top - sizeC,
                                clipBounds.right,
                                clipBounds.bottom
                        );
                    } else if (sizeB == 0 && sizeD == 0 && sizeA == sizeC) {
                        appliedOffset = sizeA;
                        clipBounds.set(
                                clipBounds.left,
                                clipBounds.top,
                                clipBounds.right + sizeA,
                                clipBounds.bottom
                        );
                    } else if (sizeC == 0 && sizeD == 0 && sizeA == sizeB) {
                        appliedOffset = sizeA;
                        clipBounds.set(
                                clipBounds.left,
                                clipBounds.top,
                                clipBounds.right,
                                clipBounds.bottom + sizeA
                        );
                    } else {
                        // Any other mix of sizes leaves clipApplied false and the bounds
                        // unchanged.
                        clipApplied = false;
                    }
                }
            }
        }
        // The local result shadows the field until this line, so shouldClip below already sees the
        // new value.
        this.clipApplied = clipApplied;
        // clipToOutline is on exactly when shouldClip is false, that is, when clipApplied is true
        // and forceClip is false.
        parentView.setClipToOutline(!shouldClip());
        // With outline clipping off, invalidate redraws the view. Otherwise invalidateOutline
        // makes the provider rebuild the outline from the updated bounds.
        if (shouldClip()) {
            parentView.invalidate();
        } else {
            parentView.invalidateOutline();
        }
    }

    @Override
    public final boolean shouldClip() {
        // forceClip overrides clipApplied, so clipApplied true with forceClip true still returns
        // true.
        return (!clipApplied || forceClip);
    }
}
