/*
 * Carries a loaded native ad along with its headline and call-to-action text, on top of AdBase.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHolder extends AdBase {
    public String headline;
    public String callToAction;
    public NativeAd nativeAd;
}
