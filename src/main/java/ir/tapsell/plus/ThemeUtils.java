/*
 * Stores, reads and applies the app's theme: a four-colour palette, a divider flag and a
 * background per page, all kept through gd6 with the palette and backgrounds as JSON strings.
 * getThemeColors parses the palette anew on every call, and the colour pickers call it when they
 * need the palette, so each such call reparses the saved JSON. Page refs 1, 2 and 3 map to the
 * conv, thread and popup background keys in getBackground, saveBackground and
 * defaultBackgroundJson alike. saveTheme and saveBackground write settings; the remaining methods
 * read them or tint and tile drawables.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ThemeUtils {
    public static final ArrayList pendingViews = new ArrayList<>();
    public static final ArrayList pendingDrawables = new ArrayList<>();
    public static final ArrayList listeners = new ArrayList<>();

    // The colours of the default theme, colour pair 0 of eh2.a: its main colour -1 stands for
    // primaryColor.
    public static final int defaultColor = ContextCompat.getColor(HodHodApplication.getInstance(), R.color.primaryColor);
    /**
     * Resolved once, when the class loads, from the application instance; defaultThemeJson stores
     * it as the accent colour.
     */
    public static final int accentColor = ContextCompat.getColor(HodHodApplication.getInstance(), R.color.md_red_200);
    /**
     * Also resolved at class load. defaultThemeJson stores it as the secondary colour, the same
     * resource the contrast helpers compare the palette's b against.
     */
    public static final int secondaryColor = ContextCompat.getColor(HodHodApplication.getInstance(), R.color.primaryColorDark);

    /**
     * Only a BitmapDrawable can tile. It is set on the view again so the new mode is drawn. Any
     * other drawable, or none, leaves the view untouched.
     */
    public static final void setRepeatTile(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            bitmapDrawable.setTileModeXY(tileMode, tileMode);
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * An empty stored string means no saved palette and yields a default ThemePalette, as does any
     * exception while parsing, such as a missing key or a non-integer value. The four values are
     * read as app, secondary, font and accent, the keys saveTheme fills from a, b, d and c.
     */
    public static final ThemePalette getThemeColors() {
        try {
            String themeColorsJson = gd6.h("app_theme_color", "");
            if (themeColorsJson.length() > 0) {
                JSONObject jsonObject = new JSONObject(themeColorsJson);
                return new ThemePalette(jsonObject.getInt("json_app_color"), jsonObject.getInt("json_secondary_app_color"), jsonObject.getInt("json_font_color"), jsonObject.getInt("json_app_accent_color"));
            }
            return new ThemePalette();
        } catch (Exception e) {
            e.printStackTrace();
            return new ThemePalette();
        }
    }

    /**
     * Page refs 1, 2 and 3 read the conv, thread and popup keys, passing the page's default JSON
     * as the second argument. Stored JSON that fails to parse or lacks a key is replaced by the
     * page default. If that also fails, or the ref is any other number, the result is null, so
     * callers must check for it.
     */
    public static final ThemeBackground getBackground(int pageRef) {
        if (pageRef == 1) {
            try {
                JSONObject jsonObject = new JSONObject(gd6.h("address_conv_background", defaultBackgroundJson(pageRef)));
                String imageAddress = jsonObject.getString("json_image_address");
                int fontColor = jsonObject.getInt("json_font_color");
                ThemeBackground backgroundConfig = new ThemeBackground();
                // a holds the image address and b the font colour, the same pair saveBackground
                // receives from saveTheme.
                backgroundConfig.a = imageAddress;
                backgroundConfig.b = fontColor;
                return backgroundConfig;
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                try {
                    JSONObject jsonObject = new JSONObject(defaultBackgroundJson(pageRef));
                    String imageAddress = jsonObject.getString("json_image_address");
                    int fontColor = jsonObject.getInt("json_font_color");
                    ThemeBackground backgroundConfig = new ThemeBackground();
                    backgroundConfig.a = imageAddress;
                    backgroundConfig.b = fontColor;
                    return backgroundConfig;
                } catch (JSONException fallbackException) {
                    fallbackException.printStackTrace();
                    return null;
                }
            }
        } else if (pageRef == 2) {
            try {
                JSONObject jsonObject = new JSONObject(gd6.h("address_thread_background", defaultBackgroundJson(pageRef)));
                String imageAddress = jsonObject.getString("json_image_address");
                int fontColor = jsonObject.getInt("json_font_color");
                ThemeBackground backgroundConfig = new ThemeBackground();
                backgroundConfig.a = imageAddress;
                backgroundConfig.b = fontColor;
                return backgroundConfig;
            } catch (JSONException jsonException) {
                try {
                    JSONObject jsonObject = new JSONObject(defaultBackgroundJson(pageRef));
                    String imageAddress = jsonObject.getString("json_image_address");
                    int fontColor = jsonObject.getInt("json_font_color");
                    ThemeBackground backgroundConfig = new ThemeBackground();
                    backgroundConfig.a = imageAddress;
                    backgroundConfig.b = fontColor;
                    return backgroundConfig;
                } catch (JSONException fallbackException) {
                    fallbackException.printStackTrace();
                }
            }
        } else if (pageRef == 3) {
            try {
                JSONObject jsonObject = new JSONObject(gd6.h("address_popup_background", defaultBackgroundJson(pageRef)));
                String imageAddress = jsonObject.getString("json_image_address");
                int fontColor = jsonObject.getInt("json_font_color");
                ThemeBackground backgroundConfig = new ThemeBackground();
                backgroundConfig.a = imageAddress;
                backgroundConfig.b = fontColor;
                return backgroundConfig;
            } catch (JSONException jsonException) {
                try {
                    JSONObject jsonObject = new JSONObject(defaultBackgroundJson(pageRef));
                    String imageAddress = jsonObject.getString("json_image_address");
                    int fontColor = jsonObject.getInt("json_font_color");
                    ThemeBackground backgroundConfig = new ThemeBackground();
                    backgroundConfig.a = imageAddress;
                    backgroundConfig.b = fontColor;
                    return backgroundConfig;
                } catch (JSONException fallbackException) {
                    fallbackException.printStackTrace();
                }
            }
        }
        return null;
    }

    // Light colours get a dark contrast colour; any other colour falls back to the theme's secondary colour.
    public static int getContrastColor(Context context, int color) {
        // A colour counts as light only if it exactly equals one of these four resource colours;
        // near shades do not match.
        if (color != ContextCompat.getColor(context, R.color.md_white)
                && color != ContextCompat.getColor(context, R.color.md_grey_200)
                && color != ContextCompat.getColor(context, R.color.md_grey_400)
                && color != ContextCompat.getColor(context, R.color.md_grey_500)) {
            // A colour of -1 outside those four shades gets primaryColorDark instead of the
            // palette's secondary colour b.
            if (color == -1) {
                return ContextCompat.getColor(context, R.color.primaryColorDark);
            }
            return getThemeColors().b;
        }
        // For a light shade the result is black when the saved secondary colour differs from
        // primaryColorDark, and primaryColorDark itself otherwise.
        if (getThemeColors().b != ContextCompat.getColor(context, R.color.primaryColorDark)) {
            return ContextCompat.getColor(context, R.color.md_black);
        }
        return ContextCompat.getColor(context, R.color.primaryColorDark);
    }

    /**
     * Returns md_grey_900 only when color is one of the four light shades, the saved secondary
     * colour is not primaryColorDark and adjust is true. Every other case returns otherColor
     * unchanged.
     */
    public static final int pickDividerColor(Context context, int color, int otherColor, boolean adjust) {
        if ((color != ContextCompat.getColor(context, R.color.md_white)
                && color != ContextCompat.getColor(context, R.color.md_grey_200)
                && color != ContextCompat.getColor(context, R.color.md_grey_400)
                && color != ContextCompat.getColor(context, R.color.md_grey_500))
                || getThemeColors().b == ContextCompat.getColor(context, R.color.primaryColorDark)
                || !adjust) {
            return otherColor;
        }
        return ContextCompat.getColor(context, R.color.md_grey_900);
    }

    /**
     * A null context returns color as given. A light shade becomes md_grey_900 unless the saved
     * secondary colour equals primaryColorDark, in which case it too is returned unchanged.
     */
    public static final int adjustColor(Context context, int color) {
        if (context != null && (color == ContextCompat.getColor(context, R.color.md_white) || color == ContextCompat.getColor(context, R.color.md_grey_200) || color == ContextCompat.getColor(context, R.color.md_grey_400) || color == ContextCompat.getColor(context, R.color.md_grey_500))) {
            if (getThemeColors().b != ContextCompat.getColor(context, R.color.primaryColorDark)) {
                return ContextCompat.getColor(context, R.color.md_grey_900);
            }
        }
        return color;
    }

    /**
     * A saved app colour other than -1 is returned for every account. Otherwise accountIndex picks
     * one of seven shades, A700 when isDark and 500 otherwise: pink at 0, then purple, indigo,
     * light blue, teal and green, and red at 6.
     */
    public static final int getAccentColor(Context context, int accountIndex, boolean isDark) {
        if (context == null) {
            // Without a context no resource can be resolved, so a fixed colour int is returned.
            return 14162784;
        }
        int appColor = getThemeColors().a;
        if (appColor != -1) {
            return appColor;
        }
        // Java's % keeps the dividend's sign, hence the abs that follows: -8 % 7 is -1, which
        // becomes 1 and picks purple; 15 % 7 is 1 as well.
        accountIndex %= 7;
        if (isDark) {
            accountIndex = Math.abs(accountIndex);
            if (accountIndex != 0) {
                if (accountIndex == 1) {
                    return ContextCompat.getColor(context, R.color.md_purple_a700);
                }
                if (accountIndex == 2) {
                    return ContextCompat.getColor(context, R.color.md_indigo_a700);
                }
                if (accountIndex == 3) {
                    return ContextCompat.getColor(context, R.color.md_light_blue_a700);
                }
                if (accountIndex == 4) {
                    return ContextCompat.getColor(context, R.color.md_teal_a700);
                }
                if (accountIndex == 5) {
                    return ContextCompat.getColor(context, R.color.md_green_a700);
                }
                if (accountIndex == 6) {
                    return ContextCompat.getColor(context, R.color.md_red_a700);
                }
            }
            return ContextCompat.getColor(context, R.color.md_pink_a700);
        }
        accountIndex = Math.abs(accountIndex);
        if (accountIndex != 0) {
            if (accountIndex == 1) {
                return ContextCompat.getColor(context, R.color.md_purple_500);
            }
            if (accountIndex == 2) {
                return ContextCompat.getColor(context, R.color.md_indigo_500);
            }
            if (accountIndex == 3) {
                return ContextCompat.getColor(context, R.color.md_light_blue_500);
            }
            if (accountIndex == 4) {
                return ContextCompat.getColor(context, R.color.md_teal_500);
            }
            if (accountIndex == 5) {
                return ContextCompat.getColor(context, R.color.md_green_500);
            }
            if (accountIndex == 6) {
                return ContextCompat.getColor(context, R.color.md_red_500);
            }
        }
        return ContextCompat.getColor(context, R.color.md_pink_500);
    }

    /**
     * Unlike getAccentColor, a custom app colour (a not -1) makes this return the palette's
     * secondary b, not a. Otherwise the index, reduced modulo 7 and made non-negative, picks a 700
     * shade, with red 900 for 6; e.g. 9 % 7 = 2 gives indigo 700.
     */
    public static final int getPrimaryColor(Context context, int accountIndex) {
        if (context == null) {
            // Fixed colour int when there is no context to resolve resources with.
            return 33679;
        }
        accountIndex %= 7;
        ThemePalette themeColors = getThemeColors();
        if (themeColors.a != -1) {
            return themeColors.b;
        }
        accountIndex = Math.abs(accountIndex);
        if (accountIndex == 0) {
            return ContextCompat.getColor(context, R.color.md_pink_700);
        }
        if (accountIndex == 1) {
            return ContextCompat.getColor(context, R.color.md_purple_700);
        }
        if (accountIndex == 2) {
            return ContextCompat.getColor(context, R.color.md_indigo_700);
        }
        if (accountIndex == 3) {
            return ContextCompat.getColor(context, R.color.md_light_blue_700);
        }
        if (accountIndex == 4) {
            return ContextCompat.getColor(context, R.color.md_teal_700);
        }
        if (accountIndex == 5) {
            return ContextCompat.getColor(context, R.color.md_green_700);
        }
        if (accountIndex != 6) {
            return 0;
        }
        return ContextCompat.getColor(context, R.color.md_red_900);
    }

    /**
     * A ui_mode2 of 1 forces night and 2 follows the clock via isNightTime. Any other value, or a
     * null gd6.j preference store, means day.
     */
    public static final boolean isNightMode() {
        SharedPreferences prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("ui_mode2", 0) : 0) != 1) {
            SharedPreferences prefs2 = gd6.j;
            if ((prefs2 != null ? prefs2.getInt("ui_mode2", 0) : 0) != 2 || !isNightTime()) {
                return false;
            }
        }
        return true;
    }

    // Night is before 6:00 and from 19:00 on.
    public static final boolean isNightTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 11 is Calendar.HOUR_OF_DAY, the 0 to 23 hour in the default time zone; e.g. 5:59 and
        // 19:00 both count as night, 18:59 does not.
        int hour = calendar.get(11);
        if (hour < 6) {
            return true;
        }
        return hour >= 19;
    }

    /**
     * Builds the background JSON used when a page has no usable saved one, in the image-address
     * and font-colour shape getBackground reads. Page 1 names the file r-b-0.jpg under the
     * ThemeBackground.c prefix. Pages 2 and 3 put the string #fffafafa in the image address. All
     * three use font colour 2, and any other ref yields an empty object.
     */
    public static final String defaultBackgroundJson(int pageRef) {
        Throwable jsonException;
        JSONObject jsonObject = new JSONObject();
        try {
            String str = "#fffafafa";
            if (pageRef == 1) {
                jsonObject.put("json_image_address", ThemeBackground.c.concat("r-b-0.jpg")).put("json_font_color", 2);
            } else {
                if (pageRef == 2) {
                    jsonObject.put("json_image_address", str).put("json_font_color", 2);
                } else {
                    if (pageRef == 3) {
                        jsonObject.put("json_image_address", str).put("json_font_color", 2);
                    }
                }
            }
            str = jsonObject.toString();
            return str;
        } catch (JSONException jsonException2) {
            jsonException = jsonException2;
        }
        jsonException.printStackTrace();
        return "#fffafafa";
    }

    public static final void tintDrawable(Drawable drawable, int color) {
        // A null drawable is a no-op; the tint is set on the drawable as passed, without mutate().
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }

    public static final void tintButton(Button button, int color) {
        // mutate() gives this background its own state, so the tint does not reach other views
        // sharing the same drawable. The button must already have a background.
        Drawable background = button.getBackground().mutate();
        DrawableCompat.setTintList(background, ColorStateList.valueOf(color));
        button.setBackground(background);
    }

    /**
     * Writes the divider flag, then the palette as JSON, then the thread, conv and popup
     * backgrounds through saveBackground with refs 2, 1 and 3. Each part is written separately, so
     * a palette JSON failure does not stop the backgrounds.
     */
    public static final void saveTheme(ThemePreset themeSettings) {
        gd6.l("show_divider", themeSettings.showDivider);
        ThemePalette appColors = themeSettings.colors;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("json_app_color", appColors.a).put("json_secondary_app_color", appColors.b).put("json_font_color", appColors.d).put("json_app_accent_color", appColors.c);
            String toString = jsonObject.toString();
            gd6.o("app_theme_color", toString);
        } catch (JSONException jsonException) {
            // When the palette JSON cannot be built, the default palette replaces the given
            // colours.
            gd6.o("app_theme_color", defaultThemeJson());
            jsonException.printStackTrace();
        }
        ThemeBackground threadBackground = themeSettings.threadBackground;
        saveBackground(2, threadBackground.b, threadBackground.a);
        ThemeBackground convBackground = themeSettings.convBackground;
        saveBackground(1, convBackground.b, convBackground.a);
        ThemeBackground popupBackground = themeSettings.popupBackground;
        saveBackground(3, popupBackground.b, popupBackground.a);
    }

    /**
     * App colour -1 marks no custom colour, which sends getAccentColor and getPrimaryColor to
     * their per-account shades. Secondary and accent come from the colours resolved at class load,
     * and font colour is 1.
     */
    public static final String defaultThemeJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("json_app_color", -1).put("json_secondary_app_color", secondaryColor).put("json_font_color", 1).put("json_app_accent_color", accentColor);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        String toString = jsonObject.toString();
        return toString;
    }

    /**
     * Uses the same ref-to-key mapping as getBackground and writes nothing for other refs. When
     * the JSON cannot be built, the page default is stored in place of the given values.
     */
    public static void saveBackground(int pageRef, int fontColor, String imageAddress) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("json_image_address", imageAddress).put("json_font_color", fontColor);
            if (pageRef == 1) {
                gd6.o("address_conv_background", jsonObject.toString());
            } else if (pageRef == 2) {
                gd6.o("address_thread_background", jsonObject.toString());
            } else if (pageRef == 3) {
                gd6.o("address_popup_background", jsonObject.toString());
            }
        } catch (JSONException jsonException) {
            if (pageRef == 1) {
                gd6.o("address_conv_background", defaultBackgroundJson(pageRef));
            } else if (pageRef == 2) {
                gd6.o("address_thread_background", defaultBackgroundJson(pageRef));
            } else if (pageRef == 3) {
                gd6.o("address_popup_background", defaultBackgroundJson(pageRef));
            }
            jsonException.printStackTrace();
        }
    }
}
