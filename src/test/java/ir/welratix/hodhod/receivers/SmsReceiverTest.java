package ir.welratix.hodhod.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;

import host.HostSms;
import host.provider.HostProviders;

import ir.tapsell.plus.SmsSyncHelper;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.SmsDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;

/** SMS_DELIVER and SMS_RECEIVED reach the app's receivers from the manifest, as the host sends them. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        HostProviders.install(null);
        app = RuntimeEnvironment.getApplication();
        // as in a fresh process: no unread counted yet
        SmsSyncHelper.lastSmsCount = 0;
    }

    private void receive(String action, String from, String body) {
        HostSms.broadcast(app, action, from, body);
    }

    /** The notification with this id, once the app's provider observer has posted it (up to 3 s). */
    private Notification notification(int id) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 60 && shadowOf(manager).getNotification(id) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(manager).getNotification(id);
    }

    private int inboxCount() {
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void aDeliveredSmsIsStoredUnreadInTheInboxAndNotified() throws Exception {
        receive(Telephony.Sms.Intents.SMS_DELIVER_ACTION, "+989121234567", "Hello, code 4821");

        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[] {"address", "body", "read"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("+989121234567", cursor.getString(0));
            assertEquals("Hello, code 4821", cursor.getString(1));
            assertEquals(0, cursor.getInt(2));
        }
        Notification posted = notification(43536);
        assertNotNull(posted);
        assertEquals("+989121234567", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Hello, code 4821", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void withShowMessageContentOffTheNotificationHoldsNoText() throws Exception {
        gd6.l("show_message_content", false);

        receive(Telephony.Sms.Intents.SMS_DELIVER_ACTION, "+989121234567", "The key is under the mat");

        Notification posted = notification(43536);
        assertEquals("+989121234567", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNull(posted.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertNull(posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        assertNull(posted.tickerText);
    }

    @Test
    public void aCodeInTheNewestSmsIsCopiedFromItsNotification() throws Exception {
        receive(Telephony.Sms.Intents.SMS_DELIVER_ACTION, "+989121234567", "Your code is 4821");
        CharSequence first = notification(43536).extras.getCharSequence(Notification.EXTRA_TEXT);
        receive(Telephony.Sms.Intents.SMS_DELIVER_ACTION, "+989121234567", "Your code is 48213");
        // the notification is posted again once the second message is counted
        for (int i = 0; i < 60 && first.equals(notification(43536).extras.getCharSequence(Notification.EXTRA_TEXT)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        Notification.Action copy = notification(43536).actions[0];
        assertEquals(app.getString(ir.welratix.hodhod.R.string.message_action_copy_otp), String.valueOf(copy.title));
        copy.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("48213", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void anSmsFromABlackListedSenderGoesToTheSpamFolderNotTheInbox() throws Exception {
        SpamFilter.addToBlackList(app, "+989351112233");

        receive(Telephony.Sms.Intents.SMS_DELIVER_ACTION, "+989351112233", "Buy now");

        assertEquals(0, inboxCount());
        assertEquals(1, SmsDatabaseHelper.W(app).Y());
        assertNull(notification(43536));
    }

    @Test
    public void spamReceivedWhileAnotherAppIsTheSmsAppRemindsToSetHodHodAsDefault() throws Exception {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.other.sms");
        SpamFilter.addToBlackList(app, "+989351112233");

        receive(Telephony.Sms.Intents.SMS_RECEIVED_ACTION, "+989351112233", "Buy now");

        assertEquals(0, inboxCount());
        Notification reminder = notification(111022);
        assertNotNull(reminder);
        assertEquals(app.getString(ir.welratix.hodhod.R.string.msg_tired_of_message_s_of_x, "+989351112233"),
                String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }
}
