/*
 * Turns an input into a follow-up result, with the meaning of the three stored objects chosen by
 * kind. Kind 0 takes an AdConfiguration and returns a zzat filled from the stored Context, the
 * configuration's response id and ad data, the VersionInfoParcel's afmaVersion and the
 * AdRequestInfo's ad unit id. Kinds 1, 2 and any other value take down the stored AdWebView, then
 * return the ad built by an app-open, interstitial or rewarded builder respectively.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzat;

public final class ChainedTransform implements Transform {
    public final int kind;
    public final Object target;
    public final Object settings;
    public final Object producer;

    public ChainedTransform(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.settings = obj2;
        this.producer = obj3;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object producer = this.producer;
        Object settings = this.settings;
        Object target = this.target;
        // The casts below depend on the constructor having been given objects that match the kind;
        // a mismatch fails with ClassCastException when apply runs, not at construction.
        switch (i) {
            case 0:
                AdConfiguration adConfiguration = (AdConfiguration) obj;
                zzat inspector = new zzat((Context) target);
                inspector.zze(adConfiguration.responseId);
                inspector.zzf(adConfiguration.adData.toString());
                inspector.zzd(((VersionInfoParcel) settings).afmaVersion);
                inspector.zzc(((AdRequestInfo) producer).adUnitId);
                return inspector;
            case 1: {
                AdWebView webView = (AdWebView) target;
                // The web view is reset only when the configuration asks for it, and always before
                // its content is released and it is paused; the builder runs last, after the view
                // is paused.
                if (((AdConfiguration) settings).resetWebViewOnLoad) {
                    webView.resetState();
                }
                AppOpenAdBuilder appOpenAdBuilder = (AppOpenAdBuilder) producer;
                webView.releaseContent();
                webView.onPause();
                return appOpenAdBuilder.build();
            }
            case 2: {
                AdWebView webView = (AdWebView) target;
                if (((AdConfiguration) settings).resetWebViewOnLoad) {
                    webView.resetState();
                }
                InterstitialAdBuilder interstitialAdBuilder = (InterstitialAdBuilder) producer;
                webView.releaseContent();
                webView.onPause();
                return interstitialAdBuilder.build();
            }
            default: {
                AdWebView webView = (AdWebView) target;
                if (((AdConfiguration) settings).resetWebViewOnLoad) {
                    webView.resetState();
                }
                RewardedAdBuilder rewardedAdBuilder = (RewardedAdBuilder) producer;
                webView.releaseContent();
                webView.onPause();
                return rewardedAdBuilder.build();
            }
        }
    }
}
