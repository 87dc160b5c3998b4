/*
 * Stand-in for the Adivery ad SDK's native ad view (see Adivery): every load ends in "no ad",
 * told to the listener on the main thread.
 */
package com.adivery.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public final class AdiveryNativeAdView extends AdiveryNativeAdViewBase {
    private String placementId;
    private AdiveryAdListener listener;

    public AdiveryNativeAdView(Context context) {
        this(context, null);
    }

    public AdiveryNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setListener(AdiveryAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdiveryAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onError("No ad is available for placement " + placementId));
        }
    }
}
