package ir.welratix.hodhod.network.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import ir.welratix.hodhod.g.UserPrefs;

/**
 * Client of the app's server for signing a user up: an activation code is asked for a phone
 * number, the code is verified (the server hands back the user's token), then a name and username
 * are registered. Each value the server accepts is kept in UserPrefs, so UserPrefs.init must have
 * run. Requests are JSON POSTs that answer JSON; an answer outside 2xx is an ApiException with the
 * answer's "message". The server is at BASE_URL unless the system property BASE_URL_PROPERTY
 * names another one. Calls block: run them off the main thread.
 */
public final class BankApi {
    public static final String BASE_URL = "https://api.hodhod.example/";
    public static final String BASE_URL_PROPERTY = "hodhod.server.base_url";

    private BankApi() {
    }

    /** Returns the server's message, shown to the user as it is. */
    public static String requestActivation(String phone) throws IOException, JSONException, ApiException {
        JSONObject answer = post("users/activation", new JSONObject().put("phone", phone));
        UserPrefs.put("phone", phone);
        return answer.optString("message");
    }

    public static void verifyCode(String code) throws IOException, JSONException, ApiException {
        JSONObject answer = post("users/verify", new JSONObject().put("phone", UserPrefs.get("phone", "")).put("code", code));
        UserPrefs.put("token", answer.getString("token"));
    }

    public static void register(String name, String username) throws IOException, JSONException, ApiException {
        post("users/register", new JSONObject().put("token", UserPrefs.get("token", ""))
                .put("name", name).put("username", username));
        UserPrefs.put("name", name);
        UserPrefs.put("username", username);
    }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BASE_URL);
    }

    private static JSONObject post(String path, JSONObject body) throws IOException, JSONException, ApiException {
        return send("POST", path, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Sends body to baseUrl() + path and returns the JSON answer ({} when it is empty). */
    public static JSONObject send(String method, String path, String contentType, byte[] body)
            throws IOException, JSONException, ApiException {
        String text = fetch(method, baseUrl() + path, contentType, body);
        return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    /**
     * Sends body (none when null) to url and returns the answer's text; an answer outside 2xx is an
     * ApiException with the answer's "message". The other servers' clients (api.BankApi, StickerApi,
     * network.api.BankApi) send through it too.
     */
    public static String fetch(String method, String url, String contentType, byte[] body)
            throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setRequestProperty("Content-Type", contentType);
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status / 100 != 2) {
                JSONObject answer;
                try {
                    answer = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
                } catch (JSONException e) {
                    answer = new JSONObject();
                }
                throw new ApiException(answer.optString("message", connection.getResponseMessage()));
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
