/*
 * Loads and builds real-time-bidding ads for one of three formats, chosen by kind. loadAd tags the
 * remote adapter with the request tag. It then asks the adapter to load the bid response with the
 * server parameters, a wrapped context and a format-specific callback. createAd builds the ad from
 * the payload's component and root. It creates an AdLoadHelper, gives it the builder's listener,
 * collects the builder's emitters into a result object for the responder, and returns the built
 * ad. For a given kind, loadAd and createAd use the same format.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONObject;

// kind: 0 = app open, 1 = interstitial, anything else = rewarded
public final class RtbAdAdapter implements RtbAdHandler {

    public final int kind;
    public final Context context;
    /**
     * Must be an AppOpenAdHolder when kind is 0, an InterstitialAdHolder when kind is 1, and a
     * RewardedAdHolder otherwise. Any other type makes createAd throw ClassCastException.
     */
    public final Object payload;

    public RtbAdAdapter(int kind, Context context, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void loadAd(AdRequestContext requestContext, AdConfig adConfig, RtbSignals rtbSignals) throws RtbAdException {
        // Each branch sets the request tag before loading. A RemoteException is logged and
        // rethrown as RtbAdException, so the caller sees a single exception type.
        switch (this.kind) {
            case 0:
                try {
                    RtbRemoteAd rtbRemoteAd = (RtbRemoteAd) rtbSignals.adapter;
                    rtbRemoteAd.setRequestTag(adConfig.requestTag);
                    // The server parameters are sent as the JSON object's string form.
                    // rtbSignals.listener also serves as the RewardedAdCallback argument.
                    rtbRemoteAd.loadRtbAppOpenAd(adConfig.bidResponse, adConfig.serverParams.toString(), ((AdRequestParams) requestContext.request.params).adRequest, new ObjectWrapper(this.context), new AppOpenRtbCallback(rtbSignals), (RewardedAdCallback) rtbSignals.listener);
                    return;
                } catch (RemoteException remoteException) {
                    zze.zzb("Remote exception loading an app open RTB ad", remoteException);
                    throw new RtbAdException(remoteException);
                }
            case 1:
                try {
                    RtbRemoteAd interstitialRemoteAd = (RtbRemoteAd) rtbSignals.adapter;
                    interstitialRemoteAd.setRequestTag(adConfig.requestTag);
                    interstitialRemoteAd.loadRtbInterstitialAd(adConfig.bidResponse, adConfig.serverParams.toString(), ((AdRequestParams) requestContext.request.params).adRequest, new ObjectWrapper(this.context), new InterstitialCallbackStub(this, rtbSignals), (RewardedAdCallback) rtbSignals.listener);
                    return;
                } catch (RemoteException remoteException) {
                    zze.zzb("Remote exception loading a interstitial RTB ad", remoteException);
                    throw new RtbAdException(remoteException);
                }
            // Any kind other than 0 or 1 lands here, for example 2 or -1.
            default:
                try {
                    RtbRemoteAd rtbRemoteAd2 = (RtbRemoteAd) rtbSignals.adapter;
                    String requestTag = adConfig.requestTag;
                    JSONObject serverParams = adConfig.serverParams;
                    rtbRemoteAd2.setRequestTag(requestTag);
                    AdRequestParams adRequestParams = (AdRequestParams) requestContext.request.params;
                    int formatCode = adRequestParams.formatInfo.formatCode;
                    String bidResponse = adConfig.bidResponse;

                    // Format code 3 selects the rewarded interstitial load, and any other code
                    // selects the plain rewarded load. For example, kind 2 with code 3 calls
                    // loadRtbRewardedInterstitialAd.
                    if (formatCode == 3)
                        rtbRemoteAd2.loadRtbRewardedInterstitialAd(bidResponse, serverParams.toString(), adRequestParams.adRequest, new ObjectWrapper(this.context), new RewardedRtbCallback(this, rtbSignals), (RewardedAdCallback) rtbSignals.listener);

                    else
                        rtbRemoteAd2.loadRtbRewardedAd(bidResponse, serverParams.toString(), adRequestParams.adRequest, new ObjectWrapper(this.context), new RewardedRtbCallback(this, rtbSignals), (RewardedAdCallback) rtbSignals.listener);

                } catch (RemoteException remoteException) {
                    zze.zzb("Remote exception loading a rewarded RTB ad", remoteException);
                    throw new RtbAdException(remoteException);
                }
        }
    }

    @Override
    public final Object createAd(AdRequestContext requestContext, AdConfig adConfig, RtbSignals rtbSignals) {
        Object obj = this.payload;

        switch (this.kind) {
            case 0:
                AdLoadHelper adLoadHelper = new AdLoadHelper(adConfig, (RtbRemoteAd) rtbSignals.adapter, AdFormat.APP_OPEN_AD);
                RtbAdRequest appOpenRequest = new RtbAdRequest(requestContext, adConfig, rtbSignals.adapterId);
                ListenerModule listenerModule = new ListenerModule(adLoadHelper, 19, null, false);
                // Only the app open builder also takes a ViewAnimator, built from the ad's format
                // config.
                ViewAnimator viewAnimator = new ViewAnimator(adConfig.formatConfig, 4);
                AppOpenAdHolder factory = (AppOpenAdHolder) obj;

                AppOpenAdBuilder builder = new AppOpenAdBuilder(
                        factory.component, factory.root, appOpenRequest,
                        listenerModule,
                        viewAnimator);
                // The helper's listener comes from the builder. It is set before the emitters are
                // collected and before the ad is created.
                adLoadHelper.listener = builder.createListener();
                // Each emitter is fetched through its provider's get. The leave emitter comes from
                // the root holder rather than from the builder.
                AppOpenAdResult appOpenAdResult = new AppOpenAdResult((AdClickEmitter) builder.clickEmitter.get(), (AdImpressionEmitter) builder.impressionEmitter.get(), (AdLoadEmitter) builder.loadEmitter.get(), (AdOpenEmitter) builder.openEmitter.get(), (AdCloseEmitter) builder.closeEmitter.get(), (AdLeaveEmitter) builder.root.leaveEmitter.get(), (AdFailureEmitter) builder.failureEmitter.get(), (AppEventEmitter) builder.appEventEmitter.get(), (VideoEventEmitter) builder.videoEmitter.get(), (AdMetadataEmitter) builder.metadataEmitter.get());
                ((RtbAdResponder) rtbSignals.listener).setEmitters(appOpenAdResult);
                return builder.createAd();
            case 1:
                AdLoadHelper interstitialLoadHelper = new AdLoadHelper(adConfig, (RtbRemoteAd) rtbSignals.adapter, AdFormat.INTERSTITIAL);
                RtbAdRequest interstitialRequest = new RtbAdRequest(requestContext, adConfig, rtbSignals.adapterId);
                ListenerModule interstitialModule = new ListenerModule(interstitialLoadHelper, 19, null, false);
                InterstitialAdHolder interstitialFactory = (InterstitialAdHolder) obj;

                InterstitialAdBuilder builder2 = new InterstitialAdBuilder(interstitialFactory.component, interstitialFactory.root, interstitialRequest, interstitialModule);
                interstitialLoadHelper.listener = builder2.createListener();
                // The interstitial path reuses AppOpenAdResult, with the same emitter order as the
                // app open path.
                AppOpenAdResult interstitialAdResult = new AppOpenAdResult((AdClickEmitter) builder2.clickEmitter.get(), (AdImpressionEmitter) builder2.impressionEmitter.get(), (AdLoadEmitter) builder2.loadEmitter.get(), (AdOpenEmitter) builder2.openEmitter.get(), (AdCloseEmitter) builder2.closeEmitter.get(), (AdLeaveEmitter) builder2.root.leaveEmitter.get(), (AdFailureEmitter) builder2.failureEmitter.get(), (AppEventEmitter) builder2.appEventEmitter.get(), (VideoEventEmitter) builder2.videoEmitter.get(), (AdMetadataEmitter) builder2.metadataEmitter.get());
                ((RtbAdResponder) rtbSignals.listener).setEmitters(interstitialAdResult);
                return builder2.createAd();
            default:
                AdLoadHelper rewardedLoadHelper = new AdLoadHelper(adConfig, (RtbRemoteAd) rtbSignals.adapter, AdFormat.REWARDED);
                RtbAdRequest rewardedRequest = new RtbAdRequest(requestContext, adConfig, rtbSignals.adapterId);
                // The rewarded path uses RewardedAdOptions in place of a ListenerModule.
                RewardedAdOptions options = new RewardedAdOptions(rewardedLoadHelper, null, 0);
                RewardedAdHolder rewardedFactory = (RewardedAdHolder) obj;
                RewardedAdHolder rewardedRoot;
                // The root is captured in rewardedRoot while the builder is constructed, and the
                // leave emitter below is read from it.
                RewardedAdBuilder builder4 = new RewardedAdBuilder(
                        rewardedFactory.component,
                        rewardedRoot = rewardedFactory.root,
                        rewardedRequest,
                        options);
                rewardedLoadHelper.listener = builder4.createListener();
                // RewardedAdResult takes eleven emitters in its own order, with metadata before
                // leave. It also takes a RewardEmitter, which the other formats lack.
                RewardedAdResult rewardedAdResult = new RewardedAdResult((AdClickEmitter) builder4.clickEmitter.get(), (AdImpressionEmitter) builder4.impressionEmitter.get(), (AdLoadEmitter) builder4.loadEmitter.get(), (AdOpenEmitter) builder4.openEmitter.get(), (AdCloseEmitter) builder4.closeEmitter.get(), (AdMetadataEmitter) builder4.metadataEmitter.get(), (AdLeaveEmitter) rewardedRoot.leaveEmitter.get(), (AppEventEmitter) builder4.appEventEmitter.get(), (AdFailureEmitter) builder4.failureEmitter.get(), (RewardEmitter) builder4.rewardEmitter.get(), (VideoEventEmitter) builder4.videoEmitter.get());
                ((RtbAdResponder) rtbSignals.listener).setEmitters(rewardedAdResult);
                return builder4.createAd();
        }
    }
}
