/*
 * Client-side binder proxy that sends one call, code 2, with an object wrapper and a config, and
 * returns the remote object wrapper sent back.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zaaa;

public final class RemoteAdRequestProxy extends BinderProxyBase {
    /**
     * Parcels the interface token, the wrapper as a strong binder and the config, does a blocking
     * transact, and rethrows any exception written by the remote side.
     */
    public final RemoteObjectWrapper newButtonFromConfig(ObjectWrapperStub objectWrapper, zaaa config) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        int marker = ParcelWriter.initMarker;
        obtain.writeStrongBinder(objectWrapper);
        ParcelWriter.writeParcelable(obtain, config);
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(2, obtain, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        // The result is read before the reply is recycled, because recycling drops the parcel's
        // data.
        RemoteObjectWrapper result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public RemoteAdRequestProxy(IBinder iBinder, String descriptor, int flags) {
        super(iBinder, descriptor, flags);
    }
}
