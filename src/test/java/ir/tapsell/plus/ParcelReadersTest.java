package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Parcel;

import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
import ir.welratix.hodhod.ui.adapters.popup.classes.PopupEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelReadersTest {

    @Test
    public void aPopupAndASentSmsEventComeBackFromAParcelAsTheyWereWritten() {
        PopupEntity popup = new PopupEntity();
        popup.popupType = 2;
        popup.createdAt = 1700000000000L;
        popup.message = "body";
        popup.title = "title";
        popup.buttonText = "ok";
        popup.startTime = 10L;
        popup.endTime = 20L;
        popup.displayCount = 3;
        popup.imageUri = Uri.parse("file:///img.jpg");
        PopupEntity read = PopupEntity.CREATOR.createFromParcel(written(popup));
        assertEquals(2, read.popupType);
        assertEquals(1700000000000L, read.createdAt);
        assertEquals("title", read.title);
        assertEquals("ok", read.buttonText);
        assertEquals(20L, read.endTime);
        assertEquals(3, read.displayCount);
        assertEquals(popup.imageUri, read.imageUri);

        popup.imageUri = null;
        assertNull(PopupEntity.CREATOR.createFromParcel(written(popup)).imageUri);

        SentSmsAnalyticEvent event = new SentSmsAnalyticEvent();
        event.isMessageScheduled = true;
        event.newMessageFrom = "threads";
        event.sentMessageFrom = "conversation";
        SentSmsAnalyticEvent readEvent = SentSmsAnalyticEvent.CREATOR.createFromParcel(written(event));
        assertFalse(readEvent.isNewMessage);
        assertTrue(readEvent.isMessageScheduled);
        assertEquals("threads", readEvent.newMessageFrom);
        assertEquals("conversation", readEvent.sentMessageFrom);
    }

    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
