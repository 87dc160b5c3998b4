package ir.welratix.hodhod.network.api;

import ir.welratix.hodhod.classes.ServiceData;
import ir.welratix.hodhod.classes.ServiceItem;
import ir.welratix.hodhod.classes.Slide;
import ir.welratix.hodhod.classes.market.Coin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the app's server for the market and the services centre. Each call is a GET of
 * baseUrl() + path that answers JSON; the server is the one of network.a.BankApi (its BASE_URL,
 * or the system property hodhod.server.base_url). Times are "yyyy-MM-dd HH:mm:ss" in Iran time.
 * The calls block: run them off the main thread. getServerTime does not call the server: it is
 * this clock moved by the offset that the last market answer showed.
 */
public final class BankApi {
    static final DateTimeFormatter TIME_FORMAT =
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(DateTimeZone.forID("Asia/Tehran"));

    /** Server clock less this clock, in milliseconds. */
    private static volatile long serverTimeOffset;

    private BankApi() {
    }

    /**
     * The market's offers, from {"time": ..., "coins": [{sku, description, price, finalPrice,
     * amount, multiplier, discountPercent, discountTitle, discountExpiry, image}]}.
     */
    public static List<Coin> getCoins() throws IOException, JSONException {
        JSONObject answer = get("market/coins");
        if (answer.has("time")) {
            serverTimeOffset = TIME_FORMAT.parseMillis(answer.getString("time")) - System.currentTimeMillis();
        }
        JSONArray items = answer.getJSONArray("coins");
        List<Coin> coins = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Coin coin = new Coin();
            coin.sku = item.getString("sku");
            coin.description = item.optString("description");
            coin.price = item.optInt("price");
            coin.finalPrice = item.optInt("finalPrice", coin.price);
            coin.amount = item.optLong("amount");
            coin.multiplier = item.optInt("multiplier", 1);
            coin.discountPercent = item.optInt("discountPercent");
            coin.discountTitle = item.optString("discountTitle");
            if (!item.isNull("discountExpiry")) {
                coin.discountExpiry = TIME_FORMAT.parseDateTime(item.getString("discountExpiry"));
            }
            coin.image = item.optString("image", null);
            coins.add(coin);
        }
        return coins;
    }

    public static DateTime getServerTime() {
        return new DateTime(System.currentTimeMillis() + serverTimeOffset, TIME_FORMAT.getZone());
    }

    /** The slides of the services centre, from {"slides": [{"sticker": id}]}. */
    public static List<Slide> getSlides() throws IOException, JSONException {
        JSONArray items = get("slides").getJSONArray("slides");
        List<Slide> slides = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            Slide slide = new Slide();
            slide.sticker = items.getJSONObject(i).getInt("sticker");
            slides.add(slide);
        }
        return slides;
    }

    /** The services of the centre, from {"services": [{"id", "title"}]}. */
    public static List<ServiceItem> getServices() throws IOException, JSONException {
        JSONArray items = get("services").getJSONArray("services");
        List<ServiceItem> services = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            ServiceItem service = new ServiceItem();
            service.serviceId = item.getInt("id");
            service.title = item.optString("title");
            services.add(service);
        }
        return services;
    }

    /** One service, from {"name", "price", "description", "joined", "screenshots": [url]}. */
    public static ServiceData getService(int id) throws IOException, JSONException {
        JSONObject answer = get("services/" + id);
        ServiceData service = new ServiceData();
        service.name = answer.optString("name");
        service.price = answer.optInt("price");
        service.description = answer.optString("description");
        service.isJoined = answer.optBoolean("joined");
        JSONArray screenshots = answer.optJSONArray("screenshots");
        for (int i = 0; screenshots != null && i < screenshots.length(); i++) {
            service.screenshots.add(screenshots.getString(i));
        }
        return service;
    }

    private static JSONObject get(String path) throws IOException, JSONException {
        return ir.welratix.hodhod.network.a.BankApi.send("GET", path, null, null);
    }
}
