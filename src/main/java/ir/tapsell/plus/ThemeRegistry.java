package ir.tapsell.plus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The theme registry under the name the app's screens use: the lists that HodHodApplication fills
 * at start and the theme helpers, all held by ThemeUtils.
 */
public final class ThemeRegistry extends ThemeUtils {
    /** The colour pairs (ThemePalette), taken by index. */
    public static final ArrayList a = pendingViews;
    /** The built-in themes (ThemePreset). */
    public static final ArrayList b = pendingDrawables;
    /** The plain-colour backgrounds (ThemeBackground), taken by index. */
    public static final ArrayList c = listeners;
    /** The default main and secondary colours of a conversation. */
    public static final int d = defaultColor;
    public static final int f = secondaryColor;

    private ThemeRegistry() {
    }

    /** The current theme's colours. */
    public static ThemePalette g() {
        return getThemeColors();
    }

    /** The current background of page 1 (conversation), 2 (threads) or 3 (popup). */
    public static ThemeBackground h(int pageRef) {
        return getBackground(pageRef);
    }

    /** The stored form of the default background of a page. */
    public static String b(int pageRef) {
        return defaultBackgroundJson(pageRef);
    }

    /** The stored form of the default theme colours. */
    public static String c() {
        return defaultThemeJson();
    }

    public static void n(ThemePreset theme) {
        saveTheme(theme);
    }

    /** The status-bar colour for a main and a secondary colour. */
    public static int e(Context context, int color, int otherColor, boolean adjust) {
        return pickDividerColor(context, color, otherColor, adjust);
    }

    /** A colour made dark enough to read on the light backgrounds. */
    public static int f(Context context, int color) {
        return adjustColor(context, color);
    }

    /** The accent colour of a list row. */
    public static int i(Context context, int index, boolean isDark) {
        return getAccentColor(context, index, isDark);
    }

    /** The secondary colour of a list row. */
    public static int j(Context context, int index) {
        return getPrimaryColor(context, index);
    }

    public static boolean k() {
        return isNightMode();
    }

    public static boolean l() {
        return isNightTime();
    }

    public static void a(ImageView imageView) {
        setRepeatTile(imageView);
    }

    public static void m(Button button, int color) {
        tintButton(button, color);
    }

    public static void p(Drawable drawable, int color) {
        tintDrawable(drawable, color);
    }
}
