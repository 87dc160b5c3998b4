package ir.tapsell.plus;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** Size helpers; a caches the window width of the popup, 0 until measured. */
public final class SizeUtils {
    public static int a;

    private SizeUtils() {
    }

    /** dp in whole pixels of the display. */
    public static int a(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dp in pixels of the context's display. */
    public static float b(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
