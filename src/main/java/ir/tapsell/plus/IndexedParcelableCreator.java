package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;

/** Parcel reader of SentSmsAnalyticEvent: five flags, then five strings, as writeToParcel writes them. */
public final class IndexedParcelableCreator implements Parcelable.Creator<SentSmsAnalyticEvent> {
    public final int a;

    public IndexedParcelableCreator(int id) {
        this.a = id;
    }

    @Override
    public SentSmsAnalyticEvent createFromParcel(Parcel source) {
        SentSmsAnalyticEvent event = new SentSmsAnalyticEvent();
        event.isNewMessage = source.readByte() != 0;
        event.isMessageContainContact = source.readByte() != 0;
        event.isMessageContainSmsCollectionContent = source.readByte() != 0;
        event.isMessageScheduled = source.readByte() != 0;
        event.isGroupSendingMessage = source.readByte() != 0;
        event.newMessageFrom = source.readString();
        event.selectedStickerPack = source.readString();
        event.sentMessageContentType = source.readString();
        event.sentMessageFrom = source.readString();
        event.recipientType = source.readString();
        return event;
    }

    @Override
    public SentSmsAnalyticEvent[] newArray(int size) {
        return new SentSmsAnalyticEvent[size];
    }
}
