package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * For tests: a feature server on this machine. While a test runs, the client's base-URL setting (the
 * system property named) points at it; it answers each request through pages and keeps the requests
 * ("METHOD uri").
 */
public final class LocalServer extends ExternalResource {
    public record Reply(int status, byte[] body) {
    }

    public interface Pages {
        Reply answer(String path, HttpExchange exchange) throws IOException;
    }

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final String property;
    private String before;
    private final Pages pages;
    private HttpServer server;

    public LocalServer(String property, Pages pages) {
        this.property = property;
        this.pages = pages;
    }

    public static Reply reply(int status, String body) {
        return new Reply(status, body.getBytes(StandardCharsets.UTF_8));
    }

    /** 200 with body, or 404 where body is null. */
    public static Reply ok(String body) {
        return body == null ? reply(404, "") : reply(200, body);
    }

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            Reply reply = pages.answer(exchange.getRequestURI().getPath(), exchange);
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body());
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        before = System.setProperty(property, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    protected void after() {
        if (before == null) {
            System.clearProperty(property);
        } else {
            System.setProperty(property, before);
        }
        server.stop(0);
    }

    /** Runs the main looper until condition holds (15 s at most), then asserts it. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
