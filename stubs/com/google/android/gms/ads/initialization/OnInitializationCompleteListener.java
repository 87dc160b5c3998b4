/* Stand-in for the AdMob SDK's initialisation listener (see com.google.android.gms.ads.MobileAds). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
