package ir.tapsell.plus;

import android.graphics.drawable.Drawable;

/** One choice of the icon and theme choosers: its label and its picture. */
public final class IconItem {
    public final String label;
    public final Drawable image;

    public IconItem(String label, Drawable image) {
        this.label = label;
        this.image = image;
    }
}
