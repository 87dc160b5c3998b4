/*
 * Binder stub that unpacks incoming transactions for a signal generator interface and calls the
 * matching abstract method that subclasses implement. asInterface turns a raw IBinder into a
 * SignalGenerator, preferring a local object and otherwise wrapping the binder in
 * SignalGeneratorProxy. onTransact reads each call's arguments from the Parcel in a fixed order
 * that must match the order the caller wrote them. It then calls enforceNoDataAvail, runs the
 * method, and writes the no-exception marker before any result.
 */
package ir.tapsell.plus;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcfi;

import java.util.ArrayList;

public abstract class SignalGeneratorStub extends AidlBinderBase implements SignalGenerator {
    
    public static SignalGenerator asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy.
        if (obj == null) {
            return null;
        }
        // This matches only when the binder was attached to a local interface under this exact
        // descriptor, letting same-process callers skip marshalling.
        IInterface p = obj.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
        if (p instanceof SignalGenerator) {
            return (SignalGenerator) p;
        }
        return new SignalGeneratorProxy(obj);
    }

    public SignalGeneratorStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // For code 1, this stays null when the caller sends a null callback binder, and
        // generateSignals then receives null.
        SignalCallback callback = null;
        switch (code) {
            case 1: {
                // The argument order is the context binder, then the zzcfi parcelable, then the
                // callback binder; reading them in any other order would misparse the parcel.
                IObjectWrapper context = ObjectWrapper.asInterface(data.readStrongBinder());
                zzcfi request = (zzcfi) ParcelHelper.createParcelable(data, zzcfi.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queryLocalInterface = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
                    callback = queryLocalInterface instanceof SignalCallback ? (SignalCallback) queryLocalInterface : new SignalCallbackProxy(callbackBinder, "com.google.android.gms.ads.internal.signals.ISignalCallback");
                }
                // Every case calls this after its last read and before the implementation runs, so
                // whatever it checks happens before any side effect.
                ParcelHelper.enforceNoDataAvail(data);
                generateSignals(context, request, callback);
                reply.writeNoException();
                break;
            }
            case 2: {
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                initialize(wrapper);
                reply.writeNoException();
                break;
            }
            case 3:
                // Codes 3 and 4 still consume their binder arguments, so the parcel is fully read,
                // but they call nothing and reply with a null binder.
                ObjectWrapper.asInterface(data.readStrongBinder());
                ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                reply.writeNoException();
                reply.writeStrongBinder(null);
                break;
            case 4:
                ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                reply.writeNoException();
                reply.writeStrongBinder(null);
                break;
            case 5: {
                // Codes 5, 6, 9 and 10 share one layout: a typed Uri list, a wrapper binder and a
                // Uri callback binder. They differ only in which method receives the arguments.
                ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                UriCallback uriCallback = UriListenerFactory.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                updateUris(uris, wrapper, uriCallback);
                reply.writeNoException();
                break;
            }
            case 6: {
                ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                UriCallback uriCallback = UriListenerFactory.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                updateClickUris(uris, wrapper, uriCallback);
                reply.writeNoException();
                break;
            }
            case 7: {
                zzcal configuration = (zzcal) ParcelHelper.createParcelable(data, zzcal.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                updateConfiguration(configuration);
                reply.writeNoException();
                break;
            }
            case 8: {
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                attachView(wrapper);
                reply.writeNoException();
                break;
            }
            case 9: {
                ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                UriCallback uriCallback = UriListenerFactory.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                reportUris(uris, wrapper, uriCallback);
                reply.writeNoException();
                break;
            }
            case 10: {
                ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                UriCallback uriCallback = UriListenerFactory.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                reportClickUris(uris, wrapper, uriCallback);
                reply.writeNoException();
                break;
            }
            case 11: {
                IObjectWrapper first = ObjectWrapper.asInterface(data.readStrongBinder());
                IObjectWrapper second = ObjectWrapper.asInterface(data.readStrongBinder());
                // The string sits between the second and third binders, so the read order here is
                // fixed by the caller's write order.
                String value = data.readString();
                IObjectWrapper third = ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                IObjectWrapper result = wrapObjects(first, second, value, third);
                reply.writeNoException();
                // Code 11 is the only case that returns an interface; the exception marker must be
                // written before it, because the caller reads the marker first.
                ParcelHelper.writeStrongInterface(reply, result);
                break;
            }
            default:
                // Returning false for an unknown code tells the caller of onTransact that nothing
                // was handled; each handled code returns true below.
                return false;
        }
        return true;
    }
}
