package ir.tapsell.plus;

import android.graphics.Typeface;

/**
 * The typefaces of the app's widgets (ir.welratix.widgets), by their font attribute: font0 the
 * message font, font1 the main font, font2 and font3 their bold. FontInitializer fills it.
 */
public final class FontStore {
    public static FontStore instance;

    public Typeface font0;
    public Typeface font1;
    public Typeface font2;
    public Typeface font3;

    /** The filled store, or an empty one, whose nulls leave the widgets on the system font. */
    public static synchronized FontStore getInstance() {
        if (instance == null) {
            instance = new FontStore();
        }
        return instance;
    }
}
