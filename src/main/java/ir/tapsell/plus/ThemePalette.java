package ir.tapsell.plus;

import android.content.Context;

import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.R;

/**
 * A theme's colours: a the main (toolbar) colour, -1 for the app's own primary colour; b the
 * secondary (status bar) colour; c the accent; d the text mode, 1 white and 2 black text.
 * HodHodApplication fills eh2.a with these, and eh2.g() gives the current one.
 */
public final class ThemePalette {
    public int a;
    public int b;
    public int c;
    public int d;

    public ThemePalette(int mainColor, int secondaryColor, int textMode, int accentColor) {
        this.a = mainColor;
        this.b = secondaryColor;
        this.d = textMode;
        this.c = accentColor;
    }

    /** The default colourful theme: colour pair 0 of eh2.a. */
    public ThemePalette() {
        this(-1, ThemeUtils.secondaryColor, 1, ThemeUtils.accentColor);
    }

    /** The main colour, with -1 standing for primaryColor. */
    public int a(Context context) {
        return a == -1 ? ContextCompat.getColor(context, R.color.primaryColor) : a;
    }
}
