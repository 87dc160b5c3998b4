package ir.welratix.hodhod.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.provider.HostProviders;
import ir.tapsell.plus.gd6;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 25: with every ad network the remote config can name, the stand-ins fill no ad and the screens work. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest {
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void noNetworkFillsAnAdAndTheThreadListAndConversationStillWork() throws Exception {
        HostProviders.install(new File("src/test/resources/start-seed.txt"));
        gd6.l("First_Run", false);
        for (String platform : new String[] {"tapsell", "admob", "adivery", "manual"}) {
            AppConfigPreferences.instance.applyRemoteConfig("growthbook", Map.of("advertise_platform", platform));
            ThreadsActivity threads = Robolectric.buildActivity(ThreadsActivity.class).setup().get();
            idle();
            RecyclerView rows = threads.findViewById(R.id.rv_threads);
            View last = null;
            int threadRows = 0;
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.tv_thread_name);
                if (name != null && name.getText().length() > 0) {
                    threadRows++;
                    last = rows.getChildAt(i);
                }
            }
            // The changelog message and the three seeded threads.
            assertEquals(platform, 4, threadRows);
            last.findViewById(R.id.rl_item_container).performClick();
            Intent open = shadowOf(threads).getNextStartedActivity();
            ConversationsActivity conversation = Robolectric.buildActivity(ConversationsActivity.class, open).setup().get();
            idle();
            assertEquals(platform, View.GONE, conversation.findViewById(R.id.ad_container).getVisibility());
            assertEquals(platform, 2, ((RecyclerView) conversation.findViewById(R.id.rv_conversation_simple)).getChildCount());
        }
    }
}
