package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.core.view.WindowCompat;

import ir.welratix.hodhod.HodHodApplication;

/** Status-bar, ad-network and error helpers of the screens. */
public final class ef2 {
    private ef2() {
    }

    /**
     * Readies the window for the status-bar colour that the caller sets next: the content is laid
     * out below the system bars, so the bar shows that colour instead of the content.
     */
    public static void c(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
    }

    /** True while AdMob is not initialised, so an AdMob ad request goes to Tapsell instead. */
    public static boolean b() {
        return !HodHodApplication.getInstance().isAdInitialized;
    }

    /** Reports an error: shown to the user with toast, written to the log with log. */
    public static void a(Context context, String message, boolean toast, boolean log) {
        if (toast) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        if (log) {
            Log.e("HodHod", message);
        }
    }
}
