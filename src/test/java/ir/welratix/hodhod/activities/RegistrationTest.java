package ir.welratix.hodhod.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.network.a.BankApi;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing a user up against the app server on this machine, then the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String request = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            int status = 200;
            String body = "{}";
            if (path.equals("/users/activation")) {
                body = "{\"message\":\"A code was sent\"}";
            } else if (path.equals("/users/verify")) {
                boolean right = request.contains("\"code\":\"1234\"") && request.contains("09121234567");
                status = right ? 200 : 400;
                body = right ? "{\"token\":\"t-1\"}" : "{\"message\":\"wrong activation code\"}";
            } else if (!path.equals("/users/register") || !request.contains("\"token\":\"t-1\"")) {
                status = 404;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(BankApi.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty(BankApi.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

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
}
