/*
 * Pairs a bitmap with a rotation kept below 360 in magnitude and reports the bitmap's size after
 * that rotation.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;

public final class RotatedBitmap {
    public Bitmap bitmap;
    public int rotation;

    public RotatedBitmap(Bitmap bm, int rotation) {
        this.bitmap = bm;
        // Java's % keeps the sign, so 450 becomes 90 and -450 becomes -90; -90 still counts as an
        // odd number of quarter turns.
        this.rotation = rotation % 360;
    }

    // An odd number of quarter turns swaps the bitmap's width and height.
    public final int getRotatedHeight() {
        Bitmap bitmap = this.bitmap;
        // A null bitmap reports 0 for both sizes.
        if (bitmap == null) {
            return 0;
        }
        int i = this.rotation;
        return (i / 90) % 2 != 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    public final int getRotatedWidth() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return 0;
        }
        int i = this.rotation;
        return (i / 90) % 2 != 0 ? bitmap.getHeight() : bitmap.getWidth();
    }
}
