package ir.welratix.hodhod.ui.views.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import host.provider.HostProviders;

import ir.tapsell.plus.RatingDialog;
import ir.tapsell.plus.gd6;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate dialog comes up on the launch whose count reaches the next entry of rate_period_times (5, 15, 30). */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void aLaunchCountReachingThePeriodAsksForARatingAndMovesToTheNextPeriod() throws Exception {
        HostProviders.install(null);
        gd6.l("First_Run", false);
        gd6.m(5, "rate_period_time");

        Robolectric.buildActivity(ThreadsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, gd6.j.getInt("rate_period_time", 0));
        assertEquals(1, gd6.j.getInt("rate_period_time_index", 0));
    }
}
