/*
 * Stand-in for the Adivery ad SDK (com.adivery.sdk), which is not served here. It is configured,
 * has no ad for any placement, and shows nothing; no request leaves the machine.
 */
package com.adivery.sdk;

import android.content.Context;

public final class Adivery {
    private Adivery() {
    }

    public static void configure(Context context, String appId) {
    }

    /** There is never a loaded ad to show. */
    public static void showAd(String placementId) {
    }
}
