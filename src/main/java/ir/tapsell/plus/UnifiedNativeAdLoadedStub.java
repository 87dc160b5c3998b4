/*
 * Binder stub for the unified native ad loaded callback. It decodes transaction 1 into a native ad
 * holder and passes it to onUnifiedNativeAdLoaded.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class UnifiedNativeAdLoadedStub extends AidlBinderBase implements NativeAdLoadedListener {
    public UnifiedNativeAdLoadedStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        // Only code 1 is handled. Other codes return false, marking the transaction as not
        // handled.
        if (i != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        NativeAdHolder2 nativeAdHolder2 = null;
        // A null binder gives a null holder. A same-process binder gives its local object
        // directly, and any other binder is wrapped in a NativeAdProxy.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            if (queryLocalInterface instanceof NativeAdHolder2) {
                nativeAdHolder2 = (NativeAdHolder2) queryLocalInterface;
            } else {
                nativeAdHolder2 = new NativeAdProxy(readStrongBinder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            }
        }
        // Checks the parcel is fully read before the listener runs.
        ParcelHelper.checkEnd(parcel);
        onUnifiedNativeAdLoaded(nativeAdHolder2);
        reply.writeNoException();
        return true;
    }
}
