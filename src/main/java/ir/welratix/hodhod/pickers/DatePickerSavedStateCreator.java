package ir.welratix.hodhod.pickers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates the saved state of the {@link DatePicker} from a {@link Parcel}.
 */
public final class DatePickerSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Each call builds a new SavedState from the parcel's current read position.
        return new DatePicker.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        // Slots start null and are filled by whoever unparcels the states.
        return new DatePicker.SavedState[size];
    }
}
