package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;

/** Screen helper of the emoji panel. */
public final class ScreenUtils {
    /** The y of the bottom edge of the activity's window on the screen. */
    public static int getWindowBottom(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int[] location = new int[2];
        decorView.getLocationOnScreen(location);
        return location[1] + decorView.getHeight();
    }
}
