package ir.welratix.hodhod.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.annotation.Config;

/** Job 25: with every ad network the remote config can name, the stand-ins fill no ad and the screens work. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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
            AppConfigPreferences.instance.applyRemoteConfig("growthbook", Map.of("advertise_platform", platform,
                    "manual_advertise_details", "{\"title\":\"Our offer\",\"description\":\"Half price\",\"action_url\":\"https://example.org\"}"));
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
            // The changelog message and the three seeded threads; the manual ad shows above them.
            assertEquals(platform, 4, threadRows);
            if (platform.equals("manual")) {
                TextView title = rows.getChildAt(0).findViewById(R.id.tapsell_nativead_title);
                assertEquals("Our offer", title.getText().toString());
                assertTrue(title.isShown());
            }
            last.findViewById(R.id.rl_item_container).performClick();
            Intent open = shadowOf(threads).getNextStartedActivity();
            ConversationsActivity conversation = Robolectric.buildActivity(ConversationsActivity.class, open).setup().get();
            idle();
            View ad = conversation.findViewById(R.id.ad_container);
            assertEquals(platform, platform.equals("manual") ? View.VISIBLE : View.GONE, ad.getVisibility());
            if (platform.equals("manual")) {
                // the banner takes its own height, the messages the rest
                assertEquals(conversation.findViewById(R.id.banner_root).getHeight(), ad.getHeight());
            }
            assertEquals(platform, 2, ((RecyclerView) conversation.findViewById(R.id.rv_conversation_simple)).getChildCount());
        }
    }
}
