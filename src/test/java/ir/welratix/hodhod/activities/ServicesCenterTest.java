package ir.welratix.hodhod.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.network.a.BankApi;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services centre against the app server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServicesCenterTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.equals("/slides") ? "{\"slides\":[{\"sticker\":6}]}"
                    : path.equals("/services") ? "{\"services\":[{\"id\":3,\"title\":\"Daily horoscope\"}]}"
                    : path.equals("/services/3") ? "{\"name\":\"Horoscope\",\"price\":1500,\"description\":\"Every day\",\"joined\":false}"
                    : null;
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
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

    @Test
    public void aServiceOfTheCentreOpensWithItsDetails() throws Exception {
        Act_ServicesCenter centre = Robolectric.buildActivity(Act_ServicesCenter.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.frag_services_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Daily horoscope", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(3, opened.getIntExtra("service_ID", 0));
        Act_ServiceInfo info = Robolectric.buildActivity(Act_ServiceInfo.class, opened).setup().get();
        TextView name = info.findViewById(R.id.tv_service_name);
        await(() -> "Horoscope".equals(name.getText().toString()));
        assertEquals("1500", ((TextView) info.findViewById(R.id.tv_service_price)).getText().toString());
    }
}
