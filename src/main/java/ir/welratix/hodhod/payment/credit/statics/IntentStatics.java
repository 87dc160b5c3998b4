/*
 * Intent extra keys for passing toolbar background and font colours.
 */
package ir.welratix.hodhod.payment.credit.statics;

public class IntentStatics {
    public static String EXTRAS_TOOLBAR_COLOR = "toolbar_color";
    public static String EXTRAS_TOOLBAR_FONT_COLOR = "toolbar_font_color";
}
