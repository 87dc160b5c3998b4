/*
 * Load callback for an app-open ad that forwards results to an AppOpenAdPreloader: a failure
 * becomes a described error, a success passes the ad together with the ad unit it was requested
 * for.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final String adUnitId;
    public final AppOpenAdPreloader callback;

    public AppOpenAdCallback(AppOpenAdPreloader callback, String adUnitId) {
        super();
        this.adUnitId = adUnitId;
        // Fails at construction, not on the first callback, when no preloader is given.
        this.callback = (AppOpenAdPreloader) Objects.requireNonNull(callback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The error is turned into the preloader's own description before it is reported.
        this.callback.handleLoadFailure(AppOpenAdPreloader.describeError(adError));
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        String str = this.adUnitId;
        this.callback.handleAdLoaded(appOpenAd, str);
    }
}
