package ir.welratix.hodhod.ui.views.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tapsell.plus.fk2;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.LockMechanism;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.views.settings.main.SettingActivity;
import ir.welratix.hodhod.ui.views.settings.security.SecuritySettingActivity;

import host.provider.HostProviders;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    @Before
    public void noLockScreenIsUp() {
        LockActivity.instance = null;
    }

    private static void pressPin(Activity lock, String pin) {
        ViewGroup keypad = lock.findViewById(R.id.plv_pin);
        for (char digit : pin.toCharArray()) {
            int index = digit == '0' ? 10 : digit - '1';
            keypad.getChildAt(index).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(LockActivity.class, intent).setup().get();
    }

    @Test
    public void theSecurityRowAsksForThePinAndOpensOnlyOnTheRightOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        fk2.z(app, "1234");
        gd6.l("hodhod_lock", true);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_security).performClick();
        Activity lock = next(settings);

        pressPin(lock, "0000");
        assertFalse(lock.isFinishing());
        assertEquals(app.getString(R.string.error_wrong_entered_password), ShadowToast.getTextOfLatestToast());

        pressPin(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertEquals(SecuritySettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewPinMustBeTypedTwiceAlikeThenTurnsTheLockOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity security = Robolectric.buildActivity(SecuritySettingActivity.class).setup().get();
        security.findViewById(R.id.rl_enable_lock).performClick();
        security.findViewById(R.id.rl_change_pass).performClick();
        Activity lock = next(security);

        pressPin(lock, "1111");
        pressPin(lock, "2222");
        assertFalse(lock.isFinishing());
        assertEquals(app.getString(R.string.error_new_password_does_not_match), ShadowToast.getTextOfLatestToast());
        pressPin(lock, "1111");
        assertTrue(lock.isFinishing());

        assertTrue(gd6.j.getBoolean("hodhod_lock", false));
        assertEquals("1111", fk2.n(app).getString("key_password"));
        assertEquals(app.getString(R.string.msg_change_password),
                ((TextView) security.findViewById(R.id.tv_change_password_label)).getText().toString());
    }

    private static void draw(View pattern, int... dots) {
        float w = pattern.getWidth() / 3f, h = pattern.getHeight() / 3f;
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pattern.dispatchTouchEvent(MotionEvent.obtain(0, i, action, (dots[i] % 3 + .5f) * w, (dots[i] / 3 + .5f) * h, 0));
        }
        pattern.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPatternLockShowsOnlyThePatternAndKeepsTheDrawnPattern() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity security = Robolectric.buildActivity(SecuritySettingActivity.class).setup().get();
        security.findViewById(R.id.rl_enable_lock).performClick();
        security.findViewById(R.id.tv_lock_mechanism_pattern).performClick();
        security.findViewById(R.id.rl_change_pass).performClick();
        Activity lock = next(security);
        assertFalse(lock.findViewById(R.id.plv_pin).isShown());

        View pattern = lock.findViewById(R.id.plv_pattern);
        draw(pattern, 0, 4, 8, 5);
        draw(pattern, 0, 4, 8, 5);
        assertTrue(lock.isFinishing());
        assertEquals(LockMechanism.PATTERN.getValue(), gd6.j.getInt("key_lock_mechanism", -1));
        assertEquals("0485", fk2.n(app).getString("key_password"));
    }

    private static boolean lockStarted(Application app) {
        boolean lock = false;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            lock |= next.getComponent() != null && next.getComponent().getClassName().equals(LockActivity.class.getName());
        }
        return lock;
    }

    @Test
    public void theThreadListLocksOnColdStartAndAfterTheChosenTimeAway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostProviders.install(null);
        gd6.l("hodhod_lock", true);
        ActivityController<ThreadsActivity> threads = Robolectric.buildActivity(ThreadsActivity.class).setup();
        assertTrue(lockStarted(app));

        threads.pause().stop().restart().start().resume();
        assertFalse(lockStarted(app));

        Activity security = Robolectric.buildActivity(SecuritySettingActivity.class).setup().get();
        security.findViewById(R.id.rl_auto_lock_duration).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_lock_time_instantly).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.msg_moment_of_departure),
                ((TextView) security.findViewById(R.id.tv_lock_duration_value)).getText().toString());
        threads.pause().stop().restart().start().resume();
        assertTrue(lockStarted(app));
    }

    @Test
    public void turningTheThreadListDoesNotLockItAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostProviders.install(null);
        gd6.l("hodhod_lock", true);
        ActivityController<ThreadsActivity> threads = Robolectric.buildActivity(ThreadsActivity.class).setup();
        assertTrue(lockStarted(app));

        threads.recreate();
        assertFalse(lockStarted(app));
    }

    @Test
    public void aConversationOpenedFromANotificationLocksAgainWhenOpenedLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostProviders.install(null);
        gd6.l("hodhod_lock", true);
        gd6.n(0L, "security_duration");
        Intent fromNotification = new Intent(app, ConversationsActivity.class)
                .putExtra("intent_number", "+989351112233").putExtra("conversation_enter_type", 0);
        Robolectric.buildActivity(ConversationsActivity.class, fromNotification).setup().pause().stop().destroy();
        assertTrue(lockStarted(app));

        Robolectric.buildActivity(ConversationsActivity.class, fromNotification).setup();
        assertTrue(lockStarted(app));
    }
}
