/*
 * Provides two activity helpers. One reports whether the active network uses Wi-Fi or cellular
 * transport. The other sets window flags and the status-bar colour from a theme palette, then
 * picks light or default status-bar icons from the current theme colours.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import ir.welratix.hodhod.HodHodApplication;

public abstract class ActivityUtils {

  public static boolean isNetworkConnected(FragmentActivity activity) {
    if (activity != null) {
      ConnectivityManager cm =
          (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm != null) {
        final Network activeNetwork = cm.getActiveNetwork();

        final NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
        // Returns true only when the active network reports Wi-Fi or cellular transport. With no
        // active network the capabilities are null, so the result is false, and a network with
        // only other transports, such as Ethernet, also gives false.
        return capabilities != null
            && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
      }
    }
    return false;
  }

  @SuppressWarnings("deprecation")
  public static void applyStatusBarStyle(AppCompatActivity activity, ThemePalette colors) {
    Window window = activity.getWindow();
    // The window must draw the system bar background and translucent status must be cleared, or
    // the colour set below is not shown.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    ef2.c(activity);
    window.setStatusBarColor(
        ThemeUtils.pickDividerColor(
            HodHodApplication.getInstance().getApplicationContext(),
            colors.a,
            colors.b,
            false));

    View decorView = activity.getWindow().getDecorView();
    // setSystemUiVisibility replaces every UI flag, so the else branch also clears a light status
    // bar left by an earlier call.
    if (ThemeUtils.getThemeColors().d == 2)
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    else decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
  }
}
