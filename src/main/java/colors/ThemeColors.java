package colors;

import android.content.Context;

import ir.tapsell.plus.ThemePalette;

/**
 * The current theme's colours as the bank and sticker screens read them, from the app's theme
 * (eh2.g()): the toolbar colour (-1 = the app's primary colour), the status bar shade, and the
 * text style (1 white, 2 dark text).
 */
public class ThemeColors {
    private final ThemePalette colors;

    public ThemeColors(ThemePalette colors) {
        this.colors = colors;
    }

    public int getToolbarColor() {
        return colors.a;
    }

    public int getStatusColorShade() {
        return colors.b;
    }

    public int getTextStyle() {
        return colors.d;
    }

    /** The colour of progress bars and buttons: the toolbar colour, the primary one for -1. */
    public int getIndicatorColor(Context context) {
        return colors.a(context);
    }
}
