/*
 * Passes an ad load failure to a local listener and, when one is set, to a remote listener over
 * binder. The remote listener gets two transactions in order: code 3 carrying the parcelled error,
 * then code 2 carrying the error's integer zza. Each RemoteException is logged and swallowed on
 * its own, so a failed first call does not stop the second.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class RemoteEventForwarder implements AdFailureListener {
    public final AdLoadListener delegate;
    public final RemoteListener remote;

    public RemoteEventForwarder(AdLoadListener adLoadListener, RemoteListener remoteListener) {
        this.delegate = adLoadListener;
        this.remote = remoteListener;
    }

    @Override // ir.tapsell.plus.AdFailureListener
    public final void onAdFailedToLoad(zze error) {
        AdLoadListener listener = this.delegate;
        listener.onAdFailed(error);
        RemoteListener remoteListener = this.remote;
        // The local listener is always told first; a null remote listener skips both transactions.
        if (remoteListener != null) {
            try {
                RemoteListenerProxy proxy = (RemoteListenerProxy) remoteListener;
                Parcel parcel = proxy.obtainParcel();
                ParcelHelper.writeParcelable(parcel, error);
                proxy.transact(parcel, 3);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            }
            int i = error.zza;
            try {
                RemoteListenerProxy proxy2 = (RemoteListenerProxy) remoteListener;
                Parcel parcel2 = proxy2.obtainParcel();
                parcel2.writeInt(i);
                proxy2.transact(parcel2, 2);
            } catch (RemoteException e2) {
                zzo.zzl("#007 Could not call remote method.", e2);
            }
        }
    }
}
