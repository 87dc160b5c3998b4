package ir.tapsell.plus;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import ir.welratix.hodhod.ui.adapters.popup.classes.PopupEntity;

/** Parcel reader of PopupEntity: fields in the order PopupEntity.writeToParcel writes them. */
public final class PopupEntityCreator implements Parcelable.Creator<PopupEntity> {
    public final int a;

    public PopupEntityCreator(int id) {
        this.a = id;
    }

    @Override
    public PopupEntity createFromParcel(Parcel source) {
        PopupEntity popup = new PopupEntity();
        popup.popupType = source.readInt();
        popup.createdAt = source.readLong();
        popup.message = source.readString();
        popup.title = source.readString();
        popup.buttonText = source.readString();
        popup.startTime = source.readLong();
        popup.endTime = source.readLong();
        popup.displayCount = source.readInt();
        String uri = source.readString();
        // An empty string stands for no image.
        popup.imageUri = uri == null || uri.isEmpty() ? null : Uri.parse(uri);
        return popup;
    }

    @Override
    public PopupEntity[] newArray(int size) {
        return new PopupEntity[size];
    }
}
