package utils;

import android.content.Context;

/** Sizes of the screen's system parts. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
