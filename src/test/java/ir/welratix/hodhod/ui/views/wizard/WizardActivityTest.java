package ir.welratix.hodhod.ui.views.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import host.provider.HostProviders;

import ir.tapsell.plus.gd6;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.SmsThreadsFragment;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {

    @Test
    public void theFirstRunGoesThroughTheWizardToTheThreadList() throws Exception {
        HostProviders.install(null);
        ThreadsActivity threads = Robolectric.buildActivity(ThreadsActivity.class).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(threads).getNextStartedActivityForResult();
        assertEquals(WizardActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3333, started.requestCode);
        assertTrue(threads.getSupportFragmentManager().getFragments().stream().noneMatch(SmsThreadsFragment.class::isInstance));

        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, started.intent).setup().get();
        ViewGroup content = wizard.findViewById(android.R.id.content);
        ViewPager pager = (ViewPager) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        wizard.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        assertFalse(gd6.j.getBoolean("First_Run", true));
        shadowOf(threads).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(threads.getSupportFragmentManager().getFragments().stream().anyMatch(SmsThreadsFragment.class::isInstance));
    }
}
