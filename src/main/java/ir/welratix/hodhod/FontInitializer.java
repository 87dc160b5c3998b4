/*
 * Loads the app's typefaces at startup. The main regular and bold faces come from asset paths held
 * in string resources. The content faces come from asset paths saved under preference keys, with
 * resource paths as the fallback. The results go into static fields on bv2 and are then copied
 * into a new FontStore set as FontStore.instance. getApplication returns the HodHodApplication
 * singleton.
 */
package ir.welratix.hodhod;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import ir.tapsell.plus.bv2;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.FontStore;
import ir.tapsell.plus.r64;

public final class FontInitializer {
    public static void initFonts(Context context) {
        try {
            bv2.h = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.main_font));
            bv2.i = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.main_font_bold));
            String string = context.getResources().getString(R.string.font_iransans);
            // When r64.h is null, or a key has no saved value, the resource default path is kept.
            SharedPreferences preferences = r64.h;
            if (preferences != null) {
                String savedFont = preferences.getString("theme_content_font", string);
                if (savedFont != null) {
                    string = savedFont;
                }
            }
            String string2 = context.getResources().getString(R.string.font_iransans_bold);
            SharedPreferences boldPreferences = r64.h;
            if (boldPreferences != null) {
                String savedBoldFont = boldPreferences.getString("theme_content_font_bold", string2);
                if (savedBoldFont != null) {
                    string2 = savedBoldFont;
                }
            }
            // Empty font paths mean the system fonts are used for content
            if (string.length() == 0 && string2.length() == 0) {
                bv2.j = Typeface.DEFAULT;
                bv2.k = Typeface.DEFAULT_BOLD;
            } else {
                // Reached when either path is non-empty, so an empty path paired with a non-empty
                // one still goes to createFromAsset.
                bv2.j = Typeface.createFromAsset(context.getAssets(), string);
                bv2.k = Typeface.createFromAsset(context.getAssets(), string2);
            }
        } catch (Exception e) {
            // A load failure is only logged. Fields assigned before the failure keep their new
            // values, the rest keep whatever bv2 already held, and the FontStore below is still
            // built from them.
            e.printStackTrace();
        }
        Typeface mainFont = bv2.h;
        Typeface contentFont = bv2.j;
        Typeface mainFontBold = bv2.i;
        Typeface contentFontBold = bv2.k;
        FontStore fonts = new FontStore();
        // font1 and font3 take the main faces, while font0 and font2 take the content faces.
        fonts.font1 = mainFont;
        fonts.font3 = mainFontBold;
        fonts.font0 = contentFont;
        fonts.font2 = contentFontBold;
        FontStore.instance = fonts;
        FontStore.getInstance();
    }

    public final synchronized HodHodApplication getApplication() {
        HodHodApplication hodHodApplication = HodHodApplication.instance;
        if (hodHodApplication == null) {
            // If iy0.H returns, throw null raises NullPointerException, so callers never receive a
            // null application.
            iy0.H("instance");
            throw null;
        }
        return hodHodApplication;
    }

    /** The form the receivers and helpers call. */
    public final HodHodApplication getInstance() {
        return getApplication();
    }
}
