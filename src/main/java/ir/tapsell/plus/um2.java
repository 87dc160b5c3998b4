package ir.tapsell.plus;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

/** The network check and the status-bar colouring of the screens; ActivityUtils holds them. */
public final class um2 {
    private um2() {
    }

    /** True while Wi-Fi or mobile data is up; ads are dropped otherwise. */
    public static boolean a(FragmentActivity activity) {
        return ActivityUtils.isNetworkConnected(activity);
    }

    /** Colours the status bar for the theme, with dark icons for a theme of black text. */
    public static void b(AppCompatActivity activity, ThemePalette colors) {
        ActivityUtils.applyStatusBarStyle(activity, colors);
    }
}
