/*
 * Client side of a binder interface for an app-open ad. Each method fills a request parcel from
 * newRequest and sends it by transaction code, either one way through transactNoReply or waiting
 * through transactForReply and reading the result. The descriptor given to the base class names
 * the remote interface, and the codes and write order must match what the remote side reads.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzdw;
import com.google.android.gms.ads.internal.client.zzdx;

public final class AppOpenAdProxy extends BaseRemoteProxy implements RemoteAppOpenAd {
    public AppOpenAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    public final void show(WrappedObject wrapper, AppOpenAdCallback callback) {
        Parcel parcel = newRequest();
        ParcelHelper.writeInterface(parcel, wrapper);
        ParcelHelper.writeInterface(parcel, callback);
        transactNoReply(parcel, 4);
    }

    @Override
    public final void setFullScreenCallback(zzdq listener) {
        Parcel parcel = newRequest();
        ParcelHelper.writeInterface(parcel, listener);
        transactNoReply(parcel, 7);
    }

    @Override
    public final zzdx getAdInfo() {
        // Code 5; the returned binder is wrapped by zzdw.zza, and the reply is recycled only after
        // it has been read.
        Parcel reply = transactForReply(newRequest(), 5);
        zzdx adInfo = zzdw.zza(reply.readStrongBinder());
        reply.recycle();
        return adInfo;
    }

    @Override
    public final void setImmersiveMode(boolean z) {
        Parcel parcel = newRequest();
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The flag goes over the wire as an int, 1 for true and 0 for false.
        parcel.writeInt(z ? 1 : 0);
        transactNoReply(parcel, 6);
    }

    @Override
    public final String getAdUnitId() {
        Parcel reply = transactForReply(newRequest(), 8);
        String s = reply.readString();
        reply.recycle();
        return s;
    }

    @Override
    public final long getCreationTime() {
        // Code 9 answers with a single long; reading any other type would misread the reply.
        Parcel reply = transactForReply(newRequest(), 9);
        long creationTime = reply.readLong();
        reply.recycle();
        return creationTime;
    }

    @Override
    public final void setTimeout(long timeout) {
        Parcel parcel = newRequest();
        parcel.writeLong(timeout);
        transactNoReply(parcel, 10);
    }
}
