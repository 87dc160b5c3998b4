/* Stand-in for the AdMob SDK's ad listener (see MobileAds). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
