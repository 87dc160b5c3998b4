/*
 * Client side of a Binder interface. Each method takes a parcel from obtainParcel, writes its
 * arguments into it and passes it to transact with a fixed code. The codes run from 3, for the
 * call with no arguments, up to 8, for the wrapper-and-string call, so each method must keep its
 * own code.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy extends BinderProxy implements ServiceInterface {
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void writeByteArray(byte[] bArr) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeByteArray(bArr);
        transact(obtainParcel, 5);
    }

    @Override
    public final void writeInt(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(obtainParcel, 6);
    }

    @Override
    public final void writeItem(ObjectWrapper objectWrapper1, String str) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeValue(obtainParcel, objectWrapper1);
        obtainParcel.writeString(str);
        // The second string slot is always sent as null, so the parcel holds the wrapper, str and
        // then a null string.
        obtainParcel.writeString(null);
        transact(obtainParcel, 8);
    }

    @Override
    public final void writeIntCode(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(obtainParcel, 7);
    }

    @Override
    public final void writeNullIntArray() {
        Parcel obtainParcel = obtainParcel();
        // The parcel carries a null int array, which is not the same as the empty parcel that
        // writeEmpty sends under code 3.
        obtainParcel.writeIntArray(null);
        transact(obtainParcel, 4);
    }

    @Override
    public final void writeEmpty() {
        transact(obtainParcel(), 3);
    }
}
