package ir.welratix.hodhod.ui.views.spamscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.TextView;

import host.provider.HostProviders;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import ir.tapsell.plus.SmsDatabaseHelper;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.receivers.ScanInboxForSpamReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephony;

@RunWith(RobolectricTestRunner.class)
public class SpamScannerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theAutoStartedScanFindsTheSpamAndMovesItToTheBlockedFolder() throws Exception {
        File seed = folder.newFile("seed.txt");
        Files.write(seed.toPath(), List.of(
                "inbox|8585|2024-05-01 10:30|1|Jayezeh vijeh baraye shoma",
                "inbox|+989121234567|2024-05-02 08:15|0|Salam, are you coming tonight?"), StandardCharsets.UTF_8);
        HostProviders.install(seed);
        Application app = RuntimeEnvironment.getApplication();
        // The scan alarm (as the host fires it) counts the inbox's spams and posts a reminder that opens the scanner.
        app.sendBroadcast(new Intent(app, ScanInboxForSpamReceiver.class).putExtra(Intent.EXTRA_ALARM_COUNT, 1));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && shadowOf(notifications).getNotification(111023) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification reminder = shadowOf(notifications).getNotification(111023);
        assertEquals(app.getString(R.string.msg_you_have_x_spams_in_your_inbox_for_more_info_click, 1),
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent intent = shadowOf(reminder.contentIntent).getSavedIntent();
        SpamScannerActivity activity = Robolectric.buildActivity(SpamScannerActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(title, activity.getString(R.string.msg_x_spams_detected_in_your_inbox, "۱"));

        activity.findViewById(R.id.btn_scan).performClick();
        waitFor(title, activity.getString(R.string.msg_your_message_cleared));
        assertEquals("Jayezeh vijeh baraye shoma", SmsDatabaseHelper.W(app).getFolderMessages(4).get(0).g);
        try (Cursor inbox = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, inbox.getCount());
        }
    }

    @Test
    public void returningAfterTheMoveThatFollowedTheDefaultAppPromptLeavesTheWizardOpen() throws Exception {
        File seed = folder.newFile("seed.txt");
        Files.write(seed.toPath(), List.of("inbox|8585|2024-05-01 10:30|1|Jayezeh vijeh baraye shoma"), StandardCharsets.UTF_8);
        HostProviders.install(seed);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SpamScannerActivity> controller = Robolectric.buildActivity(SpamScannerActivity.class,
                new Intent(app, SpamScannerActivity.class).putExtra("is_auto_start_scanning", true)).setup();
        SpamScannerActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(title, activity.getString(R.string.msg_x_spams_detected_in_your_inbox, "۱"));

        // Another app is the SMS app now: the move asks to set HodHod as default, the user does and comes back.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.other.sms");
        activity.findViewById(R.id.btn_scan).performClick();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        controller.pause().resume();
        waitFor(title, activity.getString(R.string.msg_your_message_cleared));

        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    private static void waitFor(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !view.getText().toString().contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
    }
}
