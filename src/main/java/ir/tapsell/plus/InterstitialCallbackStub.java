/*
 * Binder stub for the RTB interstitial callback interface. It decodes incoming transactions 2, 3
 * and 4 into load success, failure with a message, and failure with an error object, and each
 * result reaches the RtbLoadListener held by the RtbSignals given at construction.
 */
package ir.tapsell.plus;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class InterstitialCallbackStub extends AidlBinderBase implements InterstitialCallbackListener {
    public final RtbSignals adapter;

    public InterstitialCallbackStub(RtbAdAdapter rtbAdapter, RtbSignals rtbSignals) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
        // Only the RtbSignals is kept, and its listener gets every result.
        this.adapter = rtbSignals;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        // Code 2 carries no arguments and reports a successful load.
        if (i == 2) {
            onAdLoaded();
            reply.writeNoException();
            return true;
        } else if (i == 3) {
            String readString = parcel.readString();
            // Checks the parcel is fully read before dispatching, so extra data fails the
            // transaction instead of being ignored.
            ParcelHelper.checkEnd(parcel);
            onAdFailed(readString);
            reply.writeNoException();
            return true;
        } else if (i != 4) {
            return false;
        } else {
            // Code 4 carries a parcelable error read with the class's CREATOR.
            zze error = (zze) ParcelHelper.readParcelable(parcel, zze.CREATOR);
            ParcelHelper.checkEnd(parcel);
            onAdFailedWithError(error);
            reply.writeNoException();
            return true;
        }
    }

    @Override
    public final void onAdFailedWithError(zze error) {
        ((RtbLoadListener) this.adapter.listener).onLoadFailedWithError(error);
    }

    @Override
    public final void onAdLoaded() {
        ((RtbLoadListener) this.adapter.listener).onLoadSucceeded();
    }

    /**
     * Failure by message alone is reported with code 0.
     */
    @Override
    public final void onAdFailed(String message) {
        ((RtbLoadListener) this.adapter.listener).onLoadFailed(0, message);
    }
}
