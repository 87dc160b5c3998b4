/*
 * Binder interface listing callbacks across a rewarded ad's lifecycle: loading, opening, showing,
 * reward, impression, video playback, closing and errors.
 */
package ir.tapsell.plus;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;

public interface RewardedAdCallback extends IInterface {
    void onAdMetadata(AdMetadata metadata);

    void onRewardedEvent(RewardEvent event, String str);

    /**
     * Load failure carries only an int code, while onAdError and onAdFailedToShow carry a zze
     * error object.
     */
    void onAdFailedToLoad(int i);

    void onAdLoaded(zzcct item);

    void onAppEventReceived(String str, String str2);

    void onAdError(zze error);

    void onAdFailedToShow(zze error);

    void onErrorWithMessage(int i, String str);

    void onAdClosed();

    void onAdImpression();

    void onAdLeftApplication();

    void onAdOpened();

    void onAdReady();

    void onAdRewarded();

    void onRewardedCompleted();

    void onRewardedStarted();

    void onVideoEnded();

    void onVideoProgress(int i);

    void onVideoMuted();

    void onVideoPaused();

    void onUrlLoaded(String str);

    void onVideoStarted();
}
