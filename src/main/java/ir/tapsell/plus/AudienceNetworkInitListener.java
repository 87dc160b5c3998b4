/*
 * Init listener for the Audience Network SDK that ignores the result it is given.
 */
package ir.tapsell.plus;

import com.facebook.ads.AudienceNetworkAds;

public final class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
    }
}
