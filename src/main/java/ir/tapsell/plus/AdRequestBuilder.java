/*
 * Declares a chained builder for an ad request. Most setters return the builder so calls can be
 * strung together, build yields an AdPayload, and isLoaded and isReady report its state.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zze;

public interface AdRequestBuilder {

    AdRequestBuilder setAdUnitId(String format);

    AdRequestBuilder setAppId(String zoneId);

    AdRequestBuilder setContentUrl(String keyword);

    boolean isLoaded();

    AdPayload build();

    AdRequestBuilder setTestMode(boolean testNetwork);

    boolean isReady();

    AdRequestBuilder clear();

    AdRequestBuilder reset();

    AdRequestBuilder setErrorCode(int errorCode);

    AdRequestBuilder setAdSize(AdSizeType adSize);

    AdRequestBuilder setAdListener(AdListenerType listener);

    AdRequestBuilder setAdError(zze error);

    AdRequestBuilder setThrowable(Throwable throwable);
}
