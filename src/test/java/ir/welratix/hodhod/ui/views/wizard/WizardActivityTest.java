package ir.welratix.hodhod.ui.views.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.role.RoleManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephony;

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
        swipeThrough(wizard);
        wizard.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        assertFalse(gd6.j.getBoolean("First_Run", true));
        shadowOf(threads).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(threads.getSupportFragmentManager().getFragments().stream().anyMatch(SmsThreadsFragment.class::isInstance));

        // at night the drawer's light texts stand on a dark ground
        threads.findViewById(R.id.iv_night).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.tv_folders, R.id.tv_anti_spam, R.id.tv_theme, R.id.tv_share, R.id.tv_setting}) {
            TextView item = threads.findViewById(id);
            assertTrue(Math.abs(Color.luminance(item.getCurrentTextColor()) - Color.luminance(ground(item))) > 0.5f);
        }
    }

    /** The colour drawn behind a view: the first opaque colour background of it or of its parents. */
    private static int ground(View view) {
        for (View v = view; ; v = (View) v.getParent()) {
            Drawable background = v.getBackground() == null ? null : v.getBackground().getCurrent();
            if (background instanceof ColorDrawable && Color.alpha(((ColorDrawable) background).getColor()) == 255) {
                return ((ColorDrawable) background).getColor();
            }
        }
    }

    /** Swipes the wizard to each next slide; a slide that holds the user keeps it. */
    private static ViewPager swipeThrough(WizardActivity wizard) {
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) wizard.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return pager;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theSetDefaultSlideAsksTheHostAndTheWizardGoesOnToItsEnd() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        ActivityController<WizardActivity> controller = Robolectric.buildActivity(WizardActivity.class).setup();
        WizardActivity wizard = controller.get();
        ViewPager pager = swipeThrough(wizard);
        int last = pager.getAdapter().getCount() - 1;
        // the set-default slide holds the user and says why
        assertEquals(last - 1, pager.getCurrentItem());
        View slide = ((Fragment) pager.getAdapter().instantiateItem(pager, last - 1)).getView();
        assertEquals(app.getString(R.string.wizard_app_needs_to_be_default), text(slide, R.id.tv_title));
        assertEquals(app.getString(R.string.msg_hodhod_must_be_default_in_order_to_work), text(slide, R.id.tv_description));

        // the user declines the host's SMS-role request: the wizard tells how to allow it
        slide.findViewById(R.id.btn_set_default).performClick();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(wizard).getNextStartedActivityForResult().intent.getAction());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog restricted = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.msg_enable_restricted_setting_title), text(restricted.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(app.getString(R.string.msg_enable_restricted_setting_description), text(restricted.getWindow().getDecorView(), R.id.tv_message));
        restricted.dismiss();

        // asked again, the user accepts: the wizard moves on to its last slide
        slide.findViewById(R.id.btn_set_default).performClick();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last, pager.getCurrentItem());
        ((Fragment) pager.getAdapter().instantiateItem(pager, last)).getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
    }
}
