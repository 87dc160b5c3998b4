/*
 * Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics), which is not served here.
 * Activation records nothing and sends nothing.
 */
package io.appmetrica.analytics;

import android.content.Context;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }
}
