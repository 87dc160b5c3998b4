/*
 * Binder client proxy that sends the base request parcel as transaction 7 and reads one int from
 * the reply as a boolean.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BooleanRemoteProxy extends BaseRemoteProxy implements RemoteFlagService {
    public BooleanRemoteProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override // ir.tapsell.plus.RemoteFlagService
    public final boolean readBooleanResult() throws RemoteException {
        Parcel parcelR = transactAndRead(obtainRequest(), 7);
        int i = ParcelHelper.MODE;
        // Any nonzero int means true; for example 1 gives true and 0 gives false. The parcel is
        // recycled only after this read.
        boolean z = parcelR.readInt() != 0;
        parcelR.recycle();
        return z;
    }
}
