package ir.welratix.hodhod.ui.views.folderthreads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.HostSms;
import host.provider.HostProviders;

import ir.tapsell.plus.SmsDatabaseHelper;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.receivers.SpamTooMuchReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlockedFolderTest {
    @Test
    public void tenBlockedSmsAreFiledAndTheirReminderOpensTheBlockedFolder() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            HostSms.broadcast(app, Telephony.Sms.Intents.SMS_DELIVER_ACTION, "8585", "Jayezeh vijeh baraye shoma " + i);
            HostSms.broadcast(app, Telephony.Sms.Intents.SMS_RECEIVED_ACTION, "8585", "Jayezeh vijeh baraye shoma " + i);
        }
        assertEquals(10, SmsDatabaseHelper.W(app).getFolderMessages(4).size());
        try (Cursor inbox = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, inbox.getCount());
        }

        // The reminder alarm (30 min later) posts the notification; tapping it opens folder 4.
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(SpamTooMuchReceiver.class.getName())) {
                alarm.operation.send();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(111021);
        assertEquals(app.getString(R.string.msg_you_have_x_unread_advertisement_messages, 10), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent intent = shadowOf(reminder.contentIntent).getSavedIntent();
        FolderThreadsActivity activity = Robolectric.buildActivity(FolderThreadsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_threads);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < 100 && texts.indexOf("Jayezeh") < 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
            texts.setLength(0);
            collect(list, texts);
        }
        assertTrue(texts.toString(), texts.indexOf("Jayezeh vijeh baraye shoma 9") >= 0);
    }

    @Test
    public void whiteListingABlockedSenderMovesItsSmsToTheInboxAndLetsItsNextSmsIn() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        HostSms.broadcast(app, Telephony.Sms.Intents.SMS_DELIVER_ACTION, "8585", "Jayezeh vijeh baraye shoma");
        Intent intent = new Intent(app, FolderThreadsActivity.class).putExtra("folder_ID", 4).putExtra("folder_Name", "Blocked");
        FolderThreadsActivity activity = Robolectric.buildActivity(FolderThreadsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_threads);
        settle(list);
        list.getChildAt(0).findViewById(R.id.rl_move_to_whitelist).performClick();
        settle(list);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle(list);

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, SmsDatabaseHelper.W(app).getFolderMessages(4).size());
        HostSms.broadcast(app, Telephony.Sms.Intents.SMS_DELIVER_ACTION, "8585", "Jayezeh dovom");
        try (Cursor inbox = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null, null, null, "date")) {
            assertEquals(2, inbox.getCount());
        }
    }

    private static void settle(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
        }
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
