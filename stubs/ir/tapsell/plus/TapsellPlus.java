/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus.TapsellPlus), which is not served here.
 * It initialises, has no ad for any request, and shows nothing; no request leaves the machine.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

public final class TapsellPlus {
    static final String NO_AD = "No ad is available";

    private TapsellPlus() {
    }

    /** Answers on the main thread, as the SDK does. */
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void initialize(Context context, String appKey, TapsellPlusInitListener listener) {
        post(() -> listener.onInitializeSuccess(AdNetworks.TAPSELL));
    }

    public static void requestNativeAd(Activity activity, String zoneId, AdRequestCallback callback) {
        post(() -> callback.error(NO_AD));
    }

    public static AdHolder createAdHolder(Activity activity, ViewGroup container, int layoutId) {
        return new AdHolder(container, layoutId);
    }

    public static void showNativeAd(Activity activity, String responseId, AdHolder holder, AdShowListener listener) {
        post(() -> listener.onError(new TapsellPlusErrorModel(NO_AD)));
    }
}
