/*
 * Binder stub for the IGassClearcut interface that accepts incoming calls and acts on none of
 * them. onTransact unmarshals each known code's arguments, checks that no data remains, and writes
 * a no-exception reply. Unknown codes return false without touching the reply. Each
 * ServiceInterface callback has an empty body.
 */
package ir.tapsell.plus;

import android.os.Parcel;

public final class GassClearcutStub extends AidlBinderBase implements ServiceInterface {
    public GassClearcutStub() {
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    // Reads and discards the arguments of each known transaction
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Reads must follow the sender's write order. For example, code 8 reads a binder and then
        // two strings before the remaining-data check.
        switch (code) {
            case 2:
                ObjectWrapper.fromBinder(data.readStrongBinder());
                data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 3:
                // Code 3 carries no arguments, so nothing is read or checked.
                break;
            case 4:
                data.createIntArray();
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 5:
                data.createByteArray();
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 6:
                data.readInt();
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 7:
                data.readInt();
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 8:
                ObjectWrapper.fromBinder(data.readStrongBinder());
                data.readString();
                data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                break;
            default:
                return false;
        }
        // Every handled code, including 3, reaches this point and gets a reply header with no
        // exception.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onError(int i) {
    }

    @Override
    public final void onLogEvent(ObjectWrapper wrapper, String str) {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onPayload(byte[] bArr) {
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onStatus(int i) {
    }
}
