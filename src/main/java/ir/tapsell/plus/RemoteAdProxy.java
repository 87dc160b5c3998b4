/*
 * Binder client with two remote calls that send the same four arguments and differ only in
 * transaction code: 2 for loadAd and 3 for loadAdWithCallback. Each call writes target,
 * description, reason and options in that order. AppUtils.asWrappedObject turns the reply into a
 * WrappedObject.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteAdProxy extends BaseBinderProxy {
    public RemoteAdProxy(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }

    public final WrappedObject loadAd(ParcelableHandle target, String description, int reason, ParcelableHandle options) throws RemoteException {
        // The write order is the wire format; swapping the string and the int would make the
        // remote side read the wrong values.
        Parcel parcel = this.obtainRequestParcel();
        ParcelCompat.writeBinderInterface(parcel, target);
        parcel.writeString(description);
        parcel.writeInt(reason);
        ParcelCompat.writeBinderInterface(parcel, options);
        return AppUtils.asWrappedObject(this.transact(parcel, 2));
    }

    public final WrappedObject loadAdWithCallback(ParcelableHandle target, String description, int reason, ParcelableHandle options) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        ParcelCompat.writeBinderInterface(parcel, target);
        parcel.writeString(description);
        parcel.writeInt(reason);
        ParcelCompat.writeBinderInterface(parcel, options);
        return AppUtils.asWrappedObject(this.transact(parcel, 3));
    }
}
