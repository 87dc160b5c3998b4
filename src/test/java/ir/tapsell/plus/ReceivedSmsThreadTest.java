package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import host.provider.HostProviders;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceivedSmsThreadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aReceivedSmsJoinsItsSendersThreadAsItsUnreadNewestMessage() throws Exception {
        File seed = folder.newFile("seed.txt");
        Files.write(seed.toPath(), List.of(
                "sent|+989121234567|2024-05-01 10:30|1|Are you coming?",
                "inbox|TejaratBank|2024-05-01 09:00|1|Your balance is 1000"), StandardCharsets.UTF_8);
        HostProviders.install(seed);
        Context context = RuntimeEnvironment.getApplication();

        Uri stored = ns.f(context, "Yes, in ten minutes", "09121234567", 1, 0);

        ArrayList<fh2> threads = ns.y(context, false);
        assertEquals(2, threads.size());
        fh2 thread = threads.get(0);
        assertEquals("+989121234567", thread.b);
        assertEquals("Yes, in ten minutes", thread.i);
        assertEquals(2, thread.e);
        assertFalse(thread.l);
        assertEquals(thread.d, ns.p(context, ContentUris.parseId(stored)));
        assertEquals(thread.d, ns.q(context, "09121234567"));
    }
}
