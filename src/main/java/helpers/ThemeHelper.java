package helpers;

import android.app.Activity;
import android.widget.TextView;

import ir.tapsell.plus.bv2;
import ir.welratix.hodhod.R;

/**
 * Applies the app's fonts to a screen's toolbar once it is set up: the title (TV_T_Title) takes
 * the main bold font that HodHodApplication loaded.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void apply(Activity activity) {
        TextView title = activity.findViewById(R.id.TV_T_Title);
        if (title != null && bv2.i != null) {
            title.setTypeface(bv2.i);
        }
    }
}
