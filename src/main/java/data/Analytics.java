package data;

import android.app.Activity;
import android.os.Bundle;

import ir.tapsell.plus.j3;
import ir.welratix.hodhod.HodHodApplication;

/** Logs that a screen was shown, as the app's other analytics events are logged. */
public final class Analytics {
    private Analytics() {
    }

    public static void logScreen(Activity activity) {
        Bundle params = new Bundle();
        params.putString("screen_name", activity.getClass().getSimpleName());
        j3.y(HodHodApplication.Companion, "screen_view", params, "AnalyticsEvent");
    }
}
