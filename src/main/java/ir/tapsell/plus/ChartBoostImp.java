/*
 * Adapts the Chartboost SDK to the AdNetwork base class. The constructor tags the instance as
 * CHARTBOOST and starts the SDK with the app id and signature from the AdConfig singleton. The
 * startup check, canRequestAd and canShow all first confirm that both the Google advertising id
 * client class and the Chartboost SDK class can be loaded, so a missing library leads to logged
 * refusals. Load requests pass the unit id to the base class and then to startLoading, with an
 * interstitial or a video listener.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.network.ErrorReporter;

public class ChartBoostImp extends AdNetwork {
    public ChartBoostImp(Context context) {
        setNetwork(AdNetworkEnum.CHARTBOOST);
        initChartBoost(context, AdConfig.getInstance().config.chartBoostId, AdConfig.getInstance().config.chartBoostSig);
    }

    private void initChartBoost(Context context, String chartboostAppId, String chartBoostAppSig) {
        // Both classes must be loadable. If either is missing, the SDK is never started and only
        // an error is logged.
        if (ClassChecker.isClassAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient") && ClassChecker.isClassAvailable("com.chartboost.sdk.Chartboost")) {
            Logger2.log(false, "ChartBoostImp", "initialize");
            Chartboost.startWithAppId(context, chartboostAppId, chartBoostAppSig);
            // Full SDK logging is switched on only after a successful start, and only when
            // Logger2.debug is set.
            enableLogging();
            return;
        }
        Logger2.log("ChartBoostImp", "chartboost imp error");
    }

    @Override
    public void initAds(String unitId) {
        super.initAds(unitId);
        startLoading(unitId, new ChartBoostAdListener());
    }

    @Override
    public void initRewardedAds(String unitId) {
        super.initRewardedAds(unitId);
        startLoading(unitId, new ChartBoostVideoListener());
    }

    private void enableLogging() {
        if (Logger2.debug)
            Chartboost.setLoggingLevel(CBLogging.Level.ALL);
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters parameters, AdRequestCallback requestCallback) {
        if (ClassChecker.isClassAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient") && ClassChecker.isClassAvailable("com.chartboost.sdk.Chartboost")) {
            return true;
        }
        Logger2.log("ChartBoostImp", "chartboost imp error");
        return false;
    }

    @Override
    public boolean canShow(Activity activity, ShowParameter parameter) {
        if (ClassChecker.isClassAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient") && ClassChecker.isClassAvailable("com.chartboost.sdk.Chartboost")) {
            return true;
        }
        Logger2.log("ChartBoostImp", "chartboost imp error");
        // Unlike canRequestAd, a refusal here is also reported, under the PLUS_SHOW_ERROR tag.
        ErrorReporter.reportError(activity, "chartboost imp error", "PLUS_SHOW_ERROR");
        return false;
    }

}
