/*
 * Binder stub for the IEventHandlerProxy interface that unpacks incoming transactions and forwards
 * events to one wrapped EventHandler. Transaction code 1 carries an event. Code 2 asks for the
 * handler's identity hash, which is the same value handlerId returns.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerStub extends BinderStub2 implements EventHandlerProxy {

    public final EventHandler eventHandler;

    public EventHandlerStub(EventHandler eventHandler) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.eventHandler = eventHandler;
    }

    @Override
    public final void onEvent(long l, Bundle bundle, String str, String str2) {
        this.eventHandler.onEvent(l, bundle, str, str2);
    }

    // code 1 delivers an event, code 2 returns the handler's identity
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2)
                return false;

            int identityHashCode = System.identityHashCode(this.eventHandler);
            parcel2.writeNoException();
            parcel2.writeInt(identityHashCode);

            return true;

        } else {
            // Fields are read in the order the caller writes them: two strings, an optional
            // Bundle, then the long. onEvent receives them reordered as long, bundle, str, str2.
            String str = parcel.readString();
            String str2 = parcel.readString();
            Bundle bundle = (Bundle) ParcelHelper2.readTypedObject(parcel, Bundle.CREATOR);
            long readLong = parcel.readLong();
            ParcelHelper2.enforceNoDataAvail(parcel);
            onEvent(readLong, bundle, str, str2);

            parcel2.writeNoException();

            return true;
        }
    }

    @Override
    public final int handlerId() {
        return System.identityHashCode(this.eventHandler);
    }

}
