/*
 * Receives a loaded native ad, wraps it in a new NativeAdWrapper and passes the wrapper to the
 * delegate's zza method.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.formats.zzg;

public final class NativeAdListenerStub extends UnifiedNativeAdLoadedStub {

    public final zzg delegate;

    public NativeAdListenerStub(zzg delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdLoaded(NativeAdHolder2 nativeAd) {
        NativeAdWrapper wrapper = new NativeAdWrapper(nativeAd);
        this.delegate.zza(wrapper);
    }
}
