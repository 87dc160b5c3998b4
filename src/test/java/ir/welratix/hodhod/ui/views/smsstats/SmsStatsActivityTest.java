package ir.welratix.hodhod.ui.views.smsstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import host.provider.HostProviders;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.receivers.ShowStatReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SmsStatsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theStatNotificationOpensTheSentAndReceivedCounts() throws Exception {
        File seed = folder.newFile("seed.txt");
        Files.write(seed.toPath(), List.of(
                "inbox|+989121234567|2024-05-01 10:30|1|Salam, are you coming tonight?",
                "sent|+989121234567|2024-05-01 10:32|1|Yes, in ten minutes",
                "inbox|+989351112233|2024-05-02 08:15|0|The meeting moved to 3 pm."), StandardCharsets.UTF_8);
        HostProviders.install(seed);
        Application app = RuntimeEnvironment.getApplication();
        // The alarm that the start set goes off.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (ShowStatReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                alarms.fireAlarm(alarm);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Notification report = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(111025);
        SmsStatsActivity activity = Robolectric.buildActivity(SmsStatsActivity.class, shadowOf(report.contentIntent).getSavedIntent()).setup().get();
        TextView description = activity.findViewById(R.id.tv_description);
        String expected = "You sent \u06f1 messages and received \u06f2 messages";
        for (int i = 0; i < 100 && !description.getText().toString().equals(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, description.getText().toString());

        // Share hands the stat's picture on.
        activity.findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        try (InputStream in = app.getContentResolver().openInputStream(image)) {
            assertTrue(in.read() >= 0);
        }
    }
}
