package ir.tapsell.plus;

import android.graphics.drawable.Drawable;

/** A built-in theme of eh2.b: its colours and its thread, conversation and popup backgrounds. */
public final class ThemePreset {
    public final String title;
    public final Drawable preview;
    public final ThemePalette colors;
    public final boolean showDivider;
    public final ThemeBackground threadBackground;
    public final ThemeBackground convBackground;
    public final ThemeBackground popupBackground;

    public ThemePreset(String title, Drawable preview, ThemePalette colors, boolean showDivider, ThemeBackground threadBackground,
            ThemeBackground convBackground, ThemeBackground popupBackground) {
        this.title = title;
        this.preview = preview;
        this.colors = colors;
        this.showDivider = showDivider;
        this.threadBackground = threadBackground;
        this.convBackground = convBackground;
        this.popupBackground = popupBackground;
    }
}
