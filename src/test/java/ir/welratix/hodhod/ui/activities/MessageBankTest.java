package ir.welratix.hodhod.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import database.LikeDatabase;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.network.a.BankApi;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message bank against a bank server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MessageBankTest {
    /** The banks' category pictures: one white pixel. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String body = path.equals("/bank/banks")
                    ? "[{\"id\":1,\"title\":\"Bank A\",\"category\":\"Love\"},{\"id\":2,\"title\":\"Bank B\",\"category\":\"Love\"},"
                    + "{\"id\":3,\"title\":\"Bank C\",\"category\":\"Jokes\"}]"
                    : path.equals("/bank/messages") ? (exchange.getRequestURI().getQuery().contains("offset=0&")
                    ? "[{\"id\":7,\"text\":\"Hello there\",\"likes\":3}]" : "[]")
                    : path.startsWith("/bank/messages/") ? "{}" : null;
            byte[] bytes = path.endsWith(".png") ? PNG : (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            body = path.endsWith(".png") ? "" : body;
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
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

    private static void layout(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void banksAreGroupedAndAMessageOfOneIsLiked() throws Exception {
        MessagesBankActivity banks = Robolectric.buildActivity(MessagesBankActivity.class).setup().get();
        RecyclerView list = banks.findViewById(R.id.RV_Bank);
        await(() -> list.getAdapter() != null);
        layout(list);
        // a header before each category; the last bank of a category has no divider
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Love", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.TV_MessageBankTag)).getText().toString());
        assertEquals("Jokes", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.TV_MessageBankTag)).getText().toString());
        assertEquals(android.view.View.INVISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.InputDivider).getVisibility());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(banks).getNextStartedActivity();
        assertEquals(MessageBankCategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("bank", 0));

        MessageBankCategoryActivity category = Robolectric.buildActivity(MessageBankCategoryActivity.class, opened).setup().get();
        await(() -> category.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.Ch_Bank_data)).getAdapter().getItemCount() == 1));
        // the pager opens on the newest messages
        RecyclerView messages = category.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.Ch_Bank_data);
        layout(messages);
        android.view.View row = messages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hello there", ((TextView) row.findViewById(R.id.Bank_Text)).getText().toString());
        row.findViewById(R.id.likeButton).performClick();
        await(() -> requests.contains("POST /bank/messages/7/like"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", ((TextView) messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Bank_likes)).getText().toString());
        LikeDatabase likes = new LikeDatabase(RuntimeEnvironment.getApplication());
        assertTrue(likes.isLiked(7));
        assertFalse(likes.isLiked(8));
        likes.close();
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("GET /bank/messages?bank=2&cat=0&sort=")));
    }
}
