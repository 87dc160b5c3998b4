/*
 * Holds one popup's text, schedule, display count and image as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the PopupEntityCreator(10) used as CREATOR has to read them
 * back in that same order.
 */
package ir.welratix.hodhod.ui.adapters.popup.classes;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import ir.tapsell.plus.PopupEntityCreator;

public final class PopupEntity implements Parcelable {
    public long createdAt;
    public String message;
    public int popupType;
    public String title;
    public String buttonText;
    public long startTime;
    public long endTime;
    public int displayCount;
    public Uri imageUri;

    public static final Parcelable.Creator<PopupEntity> CREATOR = new PopupEntityCreator(10);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The getClass call throws NullPointerException at once when dest is null, before anything
        // is written.
        dest.getClass();
        // The write order is popupType, createdAt, message, title, buttonText, startTime, endTime,
        // displayCount and then the image string. Changing it breaks reading of parcels already
        // written.
        dest.writeInt(this.popupType);
        dest.writeLong(this.createdAt);
        dest.writeString(this.message);
        dest.writeString(this.title);
        dest.writeString(this.buttonText);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.displayCount);
        // A null uri is written as an empty string, so the reader always finds a string in this
        // last position.
        Uri uri = this.imageUri;
        if (uri != null)
            dest.writeString(String.valueOf(uri));
        else
            dest.writeString("");
    }
}
