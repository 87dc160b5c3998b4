package ir.welratix.hodhod.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import ir.tapsell.plus.NavigationRunnable;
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

/** The market against the app server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = exchange.getRequestURI().getPath().equals("/market/coins")
                    ? "{\"time\":\"2026-01-01 12:00:00\",\"coins\":["
                    + "{\"sku\":\"c100\",\"description\":\"100 coins\",\"price\":5000,\"amount\":100,\"discountPercent\":30,\"discountExpiry\":\"2025-12-31 12:00:00\"},"
                    + "{\"sku\":\"c250\",\"description\":\"250 coins\",\"price\":9000,\"finalPrice\":7200,\"amount\":250,\"discountPercent\":20,\"discountExpiry\":\"2026-01-02 12:00:00\"},"
                    + "{\"sku\":\"free\",\"description\":\"Free coins\",\"price\":0},{\"sku\":\"free_ads\",\"description\":\"Watch\",\"price\":0}]}"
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
    public void theMarketListsOffersAndDropsAnEndedDiscount() throws Exception {
        // the program's "market" action opens the market
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new NavigationRunnable(host, "market").run();
        Intent opened = shadowOf(host).getNextStartedActivity();
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class, opened).setup().get();
        GridView grid = market.findViewById(R.id.act_bazarche_list);
        await(() -> grid.getAdapter().getCount() == 3); // the paid offers and the "free" entry

        View ended = grid.getAdapter().getView(0, null, grid);
        assertEquals("100 coins", ((TextView) ended.findViewById(R.id.row_act_bazarche_desc)).getText().toString());
        assertEquals(View.GONE, ended.findViewById(R.id.row_act_bazarche_off_desc).getVisibility());
        View running = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.VISIBLE, running.findViewById(R.id.row_act_bazarche_off_desc).getVisibility());
        assertTrue(((TextView) running.findViewById(R.id.row_act_bazarche_off_desc)).getText().toString().startsWith("20 "));
    }
}
