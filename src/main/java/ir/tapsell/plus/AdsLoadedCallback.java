/*
 * Implements the Interactive Media Ads loaded listener with an empty body, so each loaded ads
 * manager is ignored.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

public final class AdsLoadedCallback implements AdsLoader.AdsLoadedListener {
    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
    }
}
