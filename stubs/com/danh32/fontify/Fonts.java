package com.danh32.fontify;

import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stand-in for the font loading of com.danh32.fontify (published nowhere): a widget whose layout
 * gives it a {@code font} attribute gets that typeface, a font resource or a path under assets/.
 */
final class Fonts {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private Fonts() {
    }

    static void apply(android.widget.TextView view, AttributeSet attrs) {
        if (attrs == null || view.isInEditMode()) {
            return;
        }
        try {
            int fontRes = attrs.getAttributeResourceValue(APP_NS, "font", 0);
            String path = attrs.getAttributeValue(APP_NS, "font");
            Typeface typeface = fontRes != 0 ? ResourcesCompat.getFont(view.getContext(), fontRes)
                    : path != null ? Typeface.createFromAsset(view.getContext().getAssets(), path) : null;
            if (typeface != null) {
                view.setTypeface(typeface, view.getTypeface() != null ? view.getTypeface().getStyle() : Typeface.NORMAL);
            }
        } catch (RuntimeException e) {
            // A font that can't be loaded leaves the widget's own typeface.
            Log.w("Fontify", "font not loaded", e);
        }
    }
}
