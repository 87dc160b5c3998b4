package ir.welratix.hodhod.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import api.StickerApi;
import database.StickerDatabase;
import ir.welratix.hodhod.R;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The sticker store against a sticker server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile boolean paid;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            int status = 200;
            String body = "";
            if (path.equals("/list")) {
                body = "[{\"id\":5,\"name\":\"Cats\",\"description\":\"Cats in hats\",\"pages\":4,\"columns\":2,\"price\":20,\"sales\":9},"
                        + "{\"id\":6,\"name\":\"Dogs\",\"pages\":2,\"price\":0}]";
            } else if (path.equals("/slides")) {
                body = "[{\"slider\":1,\"sticker\":6}]";
            } else if (path.equals("/5/purchase")) {
                status = paid ? 200 : 402;
            } else {
                status = 404;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty(StickerApi.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty(StickerApi.BASE_URL_PROPERTY);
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
    public void aSetIsOpenedFromTheStoreAndBoughtOnlyWhenTheServerAccepts() throws Exception {
        ActivityController<StickerListActivity> store = Robolectric.buildActivity(StickerListActivity.class).setup();
        ListView list = store.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.scroll);
        await(() -> list.getAdapter().getCount() == 3); // the header and two sets
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(store.get()).getNextStartedActivity();
        assertEquals(StickersActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("sticker", 0));
        store.pause();

        StickersActivity set = Robolectric.buildActivity(StickersActivity.class, opened).setup().get();
        assertEquals("Cats", ((TextView) set.findViewById(R.id.TV_name)).getText().toString());
        TextView button = set.findViewById(R.id.BTN_download);
        assertEquals(set.getString(R.string.sticker_purchase, 20), button.getText().toString());

        button.performClick(); // the server refuses: nothing is bought
        await(() -> set.getString(R.string.sticker_purchase_error).equals(ShadowToast.getTextOfLatestToast()));
        StickerDatabase db = StickerDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(db.getSticker(5).purchased);

        paid = true;
        button.performClick();
        await(() -> set.getString(R.string.sticker_paid).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(db.getSticker(5).purchased && db.getSticker(5).installed);
        assertEquals(set.getString(R.string.remove_sticker), button.getText().toString());
        db.close();
    }
}
