/*
 * Carries flags and labels describing one sent SMS for analytics, as a mutable record with public
 * fields. It can be copied with clone and passed through a Parcel, where writeToParcel fixes the
 * order in which values go out and any reader must take them back in that same order. toString
 * renders all ten fields for logging.
 */
package ir.welratix.hodhod.classes.analytics.events;

import android.os.Parcel;
import android.os.Parcelable;

import ir.tapsell.plus.IndexedParcelableCreator;

/**
 * for collect information for analyzing how users are used of app for sending SMS
 */

public class SentSmsAnalyticEvent implements Cloneable, Parcelable {

    /**
     * Reading back is delegated to a shared creator given the argument 14; its reads must follow
     * the byte and string order of writeToParcel.
     */
    public static final Creator<SentSmsAnalyticEvent> CREATOR = new IndexedParcelableCreator(14);

    /**
     * Flags default to false and the strings below to null until set; Parcel.writeString accepts
     * null, so unset strings still parcel.
     */
    public boolean isNewMessage;
    public boolean isMessageContainContact;
    public boolean isMessageContainSmsCollectionContent;
    public boolean isMessageScheduled;
    public boolean isGroupSendingMessage;
    public String newMessageFrom;
    public String selectedStickerPack;
    public String sentMessageContentType;
    public String sentMessageFrom;
    public String sentMessageStatus;
    public String recipientType;

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as single bytes, 1 for true and 0 for false, followed by five strings,
        // all in this fixed order.
        dest.writeByte(this.isNewMessage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMessageContainContact ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMessageContainSmsCollectionContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMessageScheduled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGroupSendingMessage ? (byte) 1 : (byte) 0);
        dest.writeString(this.newMessageFrom);
        dest.writeString(this.selectedStickerPack);
        dest.writeString(this.sentMessageContentType);
        dest.writeString(this.sentMessageFrom);
        dest.writeString(this.recipientType);
    }

    @Override
    public final SentSmsAnalyticEvent clone() {
        try {
            // Object.clone makes a shallow field-by-field copy; both events share the same String
            // instances, which cannot change, so assigning a field on one leaves the other
            // untouched.
            SentSmsAnalyticEvent clone = (SentSmsAnalyticEvent) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Only reached if cloning throws, and then returns a fresh event with all defaults instead
        // of a copy.
        return new SentSmsAnalyticEvent();
    }

    @Override
    public final String toString() {
        // Each string is wrapped in single quotes, so an unset one prints as 'null'.
        return "SentSmsAnalyticEvent{" +
                "isNewMessage=" + isNewMessage +
                ", isMessageContainContact=" + isMessageContainContact +
                ", isMessageContainSmsCollectionContent=" + isMessageContainSmsCollectionContent +
                ", isMessageScheduled=" + isMessageScheduled +
                ", isGroupSendingMessage=" + isGroupSendingMessage +
                ", newMessageFrom='" + newMessageFrom + '\'' +
                ", selectedStickerPack='" + selectedStickerPack + '\'' +
                ", sentMessageContentType='" + sentMessageContentType + '\'' +
                ", sentMessageFrom='" + sentMessageFrom + '\'' +
                ", sentMessageStatus='" + sentMessageStatus + '\'' +
                '}';
    }

}
