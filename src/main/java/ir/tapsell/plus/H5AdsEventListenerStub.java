/*
 * Receives binder calls on the named interface descriptor and forwards them to an
 * OnH5AdsEventListener. Only transaction 1 is handled: it reads one string, checks the parcel is
 * fully read, passes the string on and writes a success reply. Any other code returns false.
 */
package ir.tapsell.plus;

import android.os.Parcel;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;

public final class H5AdsEventListenerStub extends BinderStub implements H5AdsEventCallback {

    public final OnH5AdsEventListener listener;

    public H5AdsEventListenerStub(OnH5AdsEventListener listener) {
        super("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
        this.listener = listener;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            String message = data.readString();
            // Checked before the listener runs, so a parcel with unread data never reaches the
            // listener.
            ParcelReader.enforceFullyRead(data);
            this.notifyEvent(message);
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void notifyEvent(String message) {
        this.listener.onH5AdsEvent(message);
    }
}
