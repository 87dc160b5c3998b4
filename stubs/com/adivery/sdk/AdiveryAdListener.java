/* Stand-in for the Adivery ad SDK's ad listener (see Adivery). */
package com.adivery.sdk;

public abstract class AdiveryAdListener {
    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onError(String reason) {
    }
}
