package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import colors.ThemeColors;
import ir.tapsell.plus.ThemeRegistry;

/** The theme helpers of the bank and sticker screens, handing on to the app's theme (ThemeRegistry). */
public final class ThemeManager {
    private ThemeManager() {
    }

    public static ThemeColors getCurrentColors() {
        return new ThemeColors(ThemeRegistry.g());
    }

    /** The status bar colour for a toolbar colour and its shade, as the conversations pick it. */
    public static int getStatusBarColor(int toolbarColor, int shade, Context context) {
        return ThemeRegistry.e(context, toolbarColor, shade, false);
    }

    public static void tintIndeterminate(Drawable drawable, int color) {
        ThemeRegistry.p(drawable, color);
    }
}
