/*
 * Client-side binder proxy for the rewarded callback interface named in the constructor. Each
 * method writes its arguments into a fresh Parcel and sends it with a fixed transaction code:
 * opened 2, failure 3, error 4.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedCallbackProxy extends BaseRemoteProxy implements RtbRewardedCallback {
    public RewardedCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
    }

    @Override
    public final void onRewardedAdError(zze error) {
        Parcel parcel = newParcel();
        // The error object is written as a Parcelable so the other side can rebuild it.
        ParcelHelper.writeParcelable(parcel, error);
        transactCall(parcel, 4);
    }

    @Override
    public final void onRewardedAdOpened() {
        transactCall(newParcel(), 2);
    }

    @Override
    public final void onRewardedAdFailure(String str) {
        Parcel parcel = newParcel();
        parcel.writeString("Adapter returned null.");
        transactCall(parcel, 3);
    }
}
