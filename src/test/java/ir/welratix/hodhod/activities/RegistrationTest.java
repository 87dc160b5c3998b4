package ir.welratix.hodhod.activities;

import static host.LocalServer.await;
import static host.LocalServer.ok;
import static host.LocalServer.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import host.LocalServer;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.g.UserPrefs;
import ir.welratix.hodhod.network.a.BankApi;
import ir.welratix.hodhod.network.chat.ChatService;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** Signing a user up against the app server on this machine, then the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Rule
    public final LocalServer server = new LocalServer(BankApi.BASE_URL_PROPERTY, (path, exchange) -> {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.equals("/users/activation")) {
            return ok("{\"message\":\"A code was sent\"}");
        } else if (path.equals("/users/verify")) {
            return request.contains("\"code\":\"1234\"") && request.contains("09121234567") ? ok("{\"token\":\"t-1\"}")
                    : reply(400, "{\"message\":\"wrong activation code\"}");
        }
        return ok(path.equals("/users/register") && request.contains("\"token\":\"t-1\"") ? "{}" : null);
    });

    private static Intent submit(Activity step) throws InterruptedException {
        step.findViewById(R.id.rl_t_add_number_to_list).performClick();
        await(step::isFinishing);
        return shadowOf(step).getNextStartedActivity();
    }

    @Test
    public void aUserSignsUpAndTheProfileShowsThem() throws Exception {
        Activity step1 = Robolectric.buildActivity(Act_RegisterUserStep1.class).setup().get();
        ((EditText) step1.findViewById(R.id.act_register_user_step1_phone_number)).setText("09121234567");
        Activity step2 = Robolectric.buildActivity(Act_RegisterUserStep2.class, submit(step1)).setup().get();

        EditText code = step2.findViewById(R.id.act_register_user_step2_activation_code);
        code.setText("9999"); // the server refuses a wrong code: the user stays on this step
        step2.findViewById(R.id.rl_t_add_number_to_list).performClick();
        await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("اشتباه"));
        assertFalse(step2.isFinishing());
        code.setText("1234");
        Activity step3 = Robolectric.buildActivity(Act_RegisterUserStep3.class, submit(step2)).setup().get();

        ((EditText) step3.findViewById(R.id.act_register_user_step3_name)).setText("Sara Ahmadi");
        ((EditText) step3.findViewById(R.id.act_register_user_step3_username)).setText("sara_a");
        // the threads screen opens, through its launcher alias
        assertTrue(submit(step3).getComponent().getClassName().startsWith(ThreadsActivity.class.getName()));

        Activity profile = Robolectric.buildActivity(Act_Profile.class).setup().get();
        assertEquals("Sara Ahmadi", ((TextView) profile.findViewById(R.id.act_profile_name)).getText().toString());
        assertEquals("sara_a", ((TextView) profile.findViewById(R.id.act_profile_username_value)).getText().toString());
    }

    @Test
    public void theAlarmsOfASignedUpUserLetTheDeviceSleepOnceTheyRan() {
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        List<ShadowAlarmManager.ScheduledAlarm> earlier = new ArrayList<>(alarms.getScheduledAlarms());
        UserPrefs.init(RuntimeEnvironment.getApplication());
        UserPrefs.put("username", "sara_a");
        Robolectric.buildService(ChatService.class).create().startCommand(0, 1);

        List<ShadowAlarmManager.ScheduledAlarm> chatAlarms = new ArrayList<>(alarms.getScheduledAlarms());
        chatAlarms.removeAll(earlier);
        assertEquals(3, chatAlarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : chatAlarms) {
            alarms.fireAlarm(alarm);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        }
    }
}
