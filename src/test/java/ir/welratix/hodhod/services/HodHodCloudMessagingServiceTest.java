package ir.welratix.hodhod.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Telephony;

import com.google.firebase.messaging.RemoteMessage;

import host.provider.HostProviders;

import ir.welratix.hodhod.ui.activities.FolderListActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HodHodCloudMessagingServiceTest {

    @Test
    public void aPushIsNotifiedAndItsContentIsPostedAsAServiceMessageWhenTapped() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "HodHod news");
        push.putString("gcm.n.body", "Version 2 is out");
        push.putString("content", "Version 2 is out\\nUpdate now");
        push.putString("gcm.n.click_action", "folders");

        Robolectric.buildService(HodHodCloudMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(1921);
        assertEquals("HodHod news", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Version 2 is out", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ThreadsActivity.class.getName(), tapped.getComponent().getClassName());

        ThreadsActivity threads = Robolectric.buildActivity(ThreadsActivity.class, tapped).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The push's action name opens its screen.
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(threads).getNextStartedActivity()) != null; ) {
            started.add(String.valueOf(next.getComponent()));
        }
        assertTrue(started.toString(), started.contains(new ComponentName(app, FolderListActivity.class).toString()));

        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[] {"address", "body"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("@HodHod", cursor.getString(0));
            assertEquals("Version 2 is out\nUpdate now", cursor.getString(1));
        }
    }
}
