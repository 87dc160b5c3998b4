package ir.welratix.hodhod.ui.views.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import host.provider.HostProviders;

import ir.tapsell.plus.gd6;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppActivityTest {

    /** The config holder keeps its preferences across tests; later ones start from the default again. */
    @After
    public void restoreMinimumVersion() {
        AppConfigPreferences.updateMinVersion.g(AppConfigPreferences.instance, AppConfigPreferences.delegates[0], "1.19.0");
    }

    private static ThreadsActivity launchWithMinimumVersion(String minVersion) throws Exception {
        HostProviders.install(null);
        // frames wait for the clock, so the update button's endless blinking doesn't spin the looper
        ShadowChoreographer.setPaused(true);
        gd6.l("First_Run", false);
        AppConfigPreferences config = AppConfigPreferences.instance;
        AppConfigPreferences.updateMinVersion.g(config, AppConfigPreferences.delegates[0], minVersion);
        ThreadsActivity threads = Robolectric.buildActivity(ThreadsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return threads;
    }

    @Test
    public void aRequiredNewerVersionOpensTheUpdatePromptWhoseButtonOpensTheStore() throws Exception {
        ThreadsActivity threads = launchWithMinimumVersion("1.20.0");

        assertTrue(threads.isFinishing());
        Intent started = shadowOf(threads).getNextStartedActivity();
        assertEquals(UpdateAppActivity.class.getName(), started.getComponent().getClassName());

        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, started).setup().get();
        update.findViewById(ir.welratix.hodhod.R.id.updateNowTextView).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://myket.ir/app/ir.welratix.hodhod", store.getDataString());
    }

    @Test
    public void theCurrentVersionAsMinimumOpensNoPrompt() throws Exception {
        ThreadsActivity threads = launchWithMinimumVersion("1.19.0");

        assertTrue(!threads.isFinishing());
        Intent started = shadowOf(threads).getNextStartedActivity();
        assertTrue(started == null || !UpdateAppActivity.class.getName().equals(started.getComponent().getClassName()));
    }
}
