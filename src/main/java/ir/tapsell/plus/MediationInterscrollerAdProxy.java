/*
 * Client-side binder proxy for a remote mediation interscroller ad. Each call obtains a parcel,
 * sends it under a numeric transaction code, and turns the reply parcel into a result.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;

public final class MediationInterscrollerAdProxy extends BaseBinderProxy implements MediationInterscrollerAd2 {
    public MediationInterscrollerAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    @Override
    public final RemoteObjectWrapper getWrapper() {
        Parcel obtainParcel = obtainParcel();
        // Transaction code 1; the reply parcel is converted into a remote object wrapper.
        return ObjectWrapperUtils.asInterface(transactAndRead(obtainParcel, 1));
    }

    @Override
    public final boolean getBooleanResult() {
        Parcel obtainParcel = obtainParcel();
        Parcel transactAndRead = transactAndRead(obtainParcel, 2);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // Transaction code 2 replies with an int where any nonzero value means true; the reply is
        // recycled once that int is read.
        boolean z = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return z;
    }
}
