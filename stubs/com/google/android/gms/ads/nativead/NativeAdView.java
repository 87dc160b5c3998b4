/*
 * Stand-in for the AdMob SDK's native ad view (see com.google.android.gms.ads.MobileAds): a plain
 * frame for the ad's views; it keeps the ad and call-to-action view it is given.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }
}
