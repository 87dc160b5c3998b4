package ir.welratix.hodhod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.provider.Telephony;

import ir.tapsell.plus.CrashHandler;
import ir.tapsell.plus.gd6;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HodHodApplicationTest {

    @Test
    public void theAppStartCreatesTheChannelsWatchesTheSmsProviderAndInstallsCrashCapture() {
        HodHodApplication app = (HodHodApplication) RuntimeEnvironment.getApplication();

        List<String> channels = app.getSystemService(NotificationManager.class).getNotificationChannels().stream()
                .map(NotificationChannel::getName).map(String::valueOf).collect(Collectors.toList());
        assertTrue(channels.containsAll(List.of("Delivery Report", "Sent Report", "Stats", "Reminders",
                "Service Center", "Service Promotions", "Messages In Call", "Silent Update")));
        assertFalse(shadowOf(app.getContentResolver()).getContentObservers(Telephony.Sms.CONTENT_URI).isEmpty());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void aCrashInTheThreadListIsLoggedWithTheVersionAndPassedToTheSystemHandler() {
        HodHodApplication app = (HodHodApplication) RuntimeEnvironment.getApplication();
        Throwable[] passed = new Throwable[1];
        app.defaultUncaughtExceptionHandler = (thread, error) -> passed[0] = error;
        IllegalStateException crash = new IllegalStateException("list broke");
        crash.setStackTrace(new StackTraceElement[] {
                new StackTraceElement("ir.welratix.hodhod.ui.views.threads.ThreadsActivity", "onCreate", "ThreadsActivity.java", 1)});

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, passed[0]);
        String log = gd6.h("last_crash_log", "");
        assertTrue(log.startsWith("\n-\n-\n-\non version: 1.19.0\n"));
        assertTrue(log.contains("java.lang.IllegalStateException: list broke"));
        assertEquals(System.currentTimeMillis(), gd6.j.getLong("lastCrashTime", 0), 5000);
    }
}
