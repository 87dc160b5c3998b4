/*
 * Loads and shows AppLovin incentivized interstitials for the adapter base class.
 * requestRewardedVideo creates an interstitial for the zone id and queues its preload on the UI
 * thread; when it loads, it is wrapped with the zone id in an AppLovinAdResponse and reported as
 * loaded. showRewardedVideo later takes that response back from the show parameters and checks the
 * SDK, the response type, the interstitial and its readiness. The first failed check is reported
 * as a show error and stops the call. Otherwise it builds listeners and shows the ad on the UI
 * thread, and the listener events reach the base report methods through the static forwarders at
 * the end.
 */
package ir.tapsell.plus;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import java.util.Map;

public class AppLovinRewardedVideoAdapter extends AdNetworkAdapter {

    /**
     * Shows the interstitial with the context stored in the response; here it is called only from
     * the UI-thread task that showRewardedVideo posts.
     */
    private static void showAd(final AppLovinAdResponse appLovinAdResponse,
                               final AppLovinAdRewardListener appLovinAdRewardListener,
                               final AppLovinAdVideoPlaybackListener
                                       appLovinAdVideoPlaybackListener,
                               final AppLovinAdDisplayListener appLovinAdDisplayListener,
                               final AppLovinAdClickListener appLovinAdClickListener) {
        appLovinAdResponse.getInterstitial().show(appLovinAdResponse.getContext(), appLovinAdRewardListener,
                appLovinAdVideoPlaybackListener, appLovinAdDisplayListener, appLovinAdClickListener);
    }

    /**
     * Starts a preload of the given interstitial, so the listener receives the load result; it
     * makes the same call as preloadInterstitial.
     */
    public static void loadAd(AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial,
                              AppLovinAdLoadListener appLovinAdLoadListener) {
        preloadInterstitial(appLovinIncentivizedInterstitial, appLovinAdLoadListener);
    }

    @Override
    public void showRewardedVideo(final AdNetworkShowParams showParams) {
        super.showRewardedVideo(showParams);

        Logger2.log(false, "AppLovinRewardedVideo", "showRewardedVideoAd() " +
                "Called.");
        // The SDK is looked up from the show activity, and a null instance is treated as
        // uninitialized.
        if (AppLovinSdk.getInstance(showParams.getActivity()) == null) {
            Logger2.error("AppLovinRewardedVideo", "sdk not initialized");
            reportShowError(new AdNetworkError2(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }

        // The instanceof check also fails when the response is null, so a missing response is
        // reported with the same message as a wrong type.
        if (!(showParams.getAdResponse() instanceof AppLovinAdResponse)) {
            Logger2.log(false, "AppLovinRewardedVideo",
                    "The Ad Response Is Not Instance of " + AdNetworkEnum.APPLOVIN.name());
            reportShowError(new AdNetworkError2(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "The Ad Response Is Not Instance of " + AdNetworkEnum.APPLOVIN.name()));
            return;
        }

        final AppLovinAdResponse appLovinAdResponse = ((AppLovinAdResponse) showParams.getAdResponse());
        if (appLovinAdResponse.getInterstitial() == null) {
            Logger2.log(false, "AppLovinRewardedVideo", "The Ad Is Null to" +
                    " Show!");
            reportShowError(new AdNetworkError2(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "The Ad Is Null to Show!"));
            return;
        }

        // Only a verified reward counts as rewarded, and only a failed validation request becomes
        // a show error; over-quota and rejected results are logged and nothing is reported for
        // them.
        AppLovinAdRewardListener appLovinAdRewardListener = new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                Logger2.log(false, "AppLovinRewardedVideo", "userRewardVerified");
                onRewardVerified(AppLovinRewardedVideoAdapter.this,
                        new AdNetworkSuccess(showParams.getAdNetworkZoneId()));
            }

            @Override
            public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
                Logger2.log(false, "AppLovinRewardedVideo", "Reward validation request exceeded quota with response: " + response);
            }

            @Override
            public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
                Logger2.log(false, "AppLovinRewardedVideo", "Reward validation request was rejected with response: " + response);
            }

            @Override
            public void validationRequestFailed(AppLovinAd ad, int errorCode) {
                Logger2.log(false, "AppLovinRewardedVideo", "Reward validation request failed with error code: " + errorCode);
                onRewardFailed(AppLovinRewardedVideoAdapter.this,
                        new AdNetworkError2(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "validationRequestFailed"));
            }
        };

        // Playback events are only logged, and neither the viewed percentage nor the fully-watched
        // flag is passed on.
        AppLovinAdVideoPlaybackListener appLovinAdVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                Logger2.log(false, "AppLovinRewardedVideo", "Video Started");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad,
                                           double percentViewed,
                                           boolean fullyWatched) {
                Logger2.log(false, "AppLovinRewardedVideo", "Video Ended");
            }
        };

        // Display and hide map to the base class's opened and closed reports, each carrying the
        // zone id captured from showParams.
        AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                Logger2.log(false, "AppLovinRewardedVideo", "Ad Displayed");
                onAdDisplayed(AppLovinRewardedVideoAdapter.this, new AdNetworkSuccess(showParams.getAdNetworkZoneId()));
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                Logger2.log(false, "AppLovinRewardedVideo", "Ad Dismissed");
                onAdHidden(AppLovinRewardedVideoAdapter.this, new AdNetworkSuccess(showParams.getAdNetworkZoneId()));
            }
        };

        AppLovinAdClickListener appLovinAdClickListener = new AdClickHandler();

        // Readiness is checked after the listeners are built, so an ad that is not ready still
        // ends in a show error and nothing is displayed.
        if (!appLovinAdResponse.getInterstitial().isAdReadyToDisplay()) {
            Logger2.error("AppLovinRewardedVideo", "Ad is not ready to display.");
            reportShowError(new AdNetworkError2(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "Ad is not ready to display."));
            return;
        }

        // The show is posted to the UI thread, so this method returns before the ad appears, and
        // later events arrive through the listeners.
        TaskRunner.runOnUiThread(() -> {
            showAd(appLovinAdResponse,
                    appLovinAdRewardListener,
                    appLovinAdVideoPlaybackListener,
                    appLovinAdDisplayListener,
                    appLovinAdClickListener);
        });
    }

    private static void onAdClick(AppLovinAd ad) {
        Logger2.log(true, "AppLovinRewardedVideo", "Ad Click");
    }

    @Override
    public void requestRewardedVideo(final GeneralAdRequestParams requestParams,
                                     final AdNetworkCallback callback) {
        super.requestRewardedVideo(requestParams, callback);

        Logger2.log(false, "AppLovinRewardedVideo", "requestRewardedVideoAd");
        // This is the same null-instance check as in showRewardedVideo, but a failure here is
        // reported as a request error.
        AppLovinSdk sdk = AppLovinSdk.getInstance(requestParams.getActivity());
        if (sdk == null) {
            Logger2.error("AppLovinRewardedVideo", "sdk not initialized");
            reportRequestError(new AdNetworkError2(requestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }
        // The tapsell zone id is passed as the AppLovin zone for this interstitial. The listener
        // below captures this same interstitial, and that is the object later shown.
        final AppLovinIncentivizedInterstitial interstitial = AppLovinIncentivizedInterstitial.create(requestParams.getAdNetworkZoneId(), sdk);
        AppLovinAdLoadListener listener = new AppLovinAdLoadListener() {

            @Override
            public void adReceived(AppLovinAd ad) {
                Logger2.log(false, "AppLovinRewardedVideo", "onRewardedVideoAdLoaded");
                // The response wraps the captured interstitial rather than the AppLovinAd passed
                // in, so showRewardedVideo can call isAdReadyToDisplay and show on it.
                onAdLoaded(AppLovinRewardedVideoAdapter.this, new AppLovinAdResponse(interstitial, requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Logger2.error("AppLovinRewardedVideo", "onRewardedVideoAdFailedToLoad " + errorCode);
                // The AppLovin error code is kept in the request error next to a fixed message.
                onLoadFailed(AppLovinRewardedVideoAdapter.this,
                        new AdNetworkError2(requestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "onRewardedVideoAdFailedToLoad"));
            }
        };

        // The preload runs on the UI thread through PreloadTask, and its result reaches the
        // listener above.
        TaskRunner.runOnUiThread(new PreloadTask(3, interstitial, listener));
    }

    private static void preloadInterstitial(AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial,
                                            AppLovinAdLoadListener appLovinAdLoadListener) {
        appLovinIncentivizedInterstitial.preload(appLovinAdLoadListener);
    }

    // Forwarders used by the listeners to report events on the adapter.
    public static void onRewardFailed(AppLovinRewardedVideoAdapter adapter, AdNetworkError2 error) {
        // A failed reward validation occurs during a show, so it goes to the show-error path, not
        // the request-error path.
        adapter.reportShowError(error);
    }

    public static void onLoadFailed(AppLovinRewardedVideoAdapter adapter, AdNetworkError2 error) {
        // Load failures go to the request-error path, which is the same one used by the
        // uninitialized-SDK check in requestRewardedVideo.
        adapter.reportRequestError(error);
    }

    public static void onAdDisplayed(AppLovinRewardedVideoAdapter adapter, AdNetworkSuccess success) {
        adapter.reportAdOpened(success);
    }

    public static void onRewardVerified(AppLovinRewardedVideoAdapter adapter, AdNetworkSuccess success) {
        adapter.reportRewarded(success);
    }

    public static void onAdLoaded(AppLovinRewardedVideoAdapter adapter, AdNetworkResponse response) {
        adapter.reportAdLoaded(response);
    }

    public static void onAdHidden(AppLovinRewardedVideoAdapter adapter, AdNetworkSuccess success) {
        adapter.reportAdClosed(success);
    }

}
