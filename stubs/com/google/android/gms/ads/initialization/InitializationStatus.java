/* Stand-in for the AdMob SDK's initialisation status (see com.google.android.gms.ads.MobileAds). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
