package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable to bytes and back, for passing objects in intent extras and alarms.
 */
public final class ParcelableMarshaller {
    /** Null gives null, as {@link #m} reads it back. */
    public static byte[] i(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** Null bytes give null. */
    public static <T> T m(byte[] bytes, Parcelable.Creator<T> creator) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
