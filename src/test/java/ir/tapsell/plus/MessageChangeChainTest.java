package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageChangeChainTest {

    /** The coordinator's latest batch, waiting up to five seconds for its 75 ms window to close. */
    private static wa1 latestBatch(ya1 coordinator) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            List<wa1> replay = coordinator.getEventFlow().getReplayCache();
            if (!replay.isEmpty()) {
                return replay.get(0);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no batch");
    }

    @Test
    public void aChangeOnTheSmsProviderReachesTheCoordinatorForThatMessage() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ya1 coordinator = new ya1(Dispatchers.getDefault());
        bb1 monitor = new bb1(resolver, coordinator);
        monitor.e = new ab1(monitor, new Handler(Looper.getMainLooper()));
        resolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, monitor.e);

        resolver.notifyChange(Uri.parse("content://sms/42"), null);
        shadowOf(Looper.getMainLooper()).idle();

        wa1 batch = latestBatch(coordinator);
        assertEquals(Collections.singleton(za1.UNKNOWN), batch.getB());
        assertEquals(Collections.singleton(new fb1(-1, 42)), batch.getC());
    }

    @Test
    public void theProviderEchoOfTheAppsOwnWriteJoinsItsLocalChange() throws Exception {
        ya1 coordinator = new ya1(Dispatchers.getDefault());

        coordinator.c(za1.INSERT, new fb1(7, 42));
        coordinator.recordFromUri(Uri.parse("content://sms/42"), za1.UNKNOWN);

        wa1 batch = latestBatch(coordinator);
        assertEquals(Collections.singleton(za1.INSERT), batch.getB());
        assertEquals(Collections.singleton(new fb1(7, 42)), batch.getC());
    }
}
