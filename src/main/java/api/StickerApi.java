package api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import database.StickerDatabase;
import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.network.a.BankApi;
import ir.welratix.hodhod.ui.fragments.StickersFragment;
import models.Sticker;
import slider.Slide;

/**
 * Client of the sticker store at baseUrl() (BASE_URL unless the system property
 * BASE_URL_PROPERTY names another server): the sets of a list, the store's slides and a
 * purchase, which the server accepts or refuses. What it lists is kept in StickerDatabase. Calls
 * block: run them off the main thread.
 */
public final class StickerApi {
    public static final String BASE_URL = "http://dl.stickers.example/stickers/";
    public static final String BASE_URL_PROPERTY = "hodhod.stickers.base_url";

    private StickerApi() {
    }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BASE_URL);
    }

    /**
     * The sets of a list ({base}list?type=new|week_best_selling|top: [{id, name, description,
     * pages, columns, price, sales, purchased}]), stored, with this device's purchases.
     */
    public static List<Sticker> fetchStickers(StickersFragment.StickerType type) throws IOException, JSONException {
        JSONArray items = new JSONArray(get("list?type=" + type.name().toLowerCase()));
        StickerDatabase db = StickerDatabase.getInstance(HodHodApplication.getInstance());
        List<Sticker> stickers = new ArrayList<>();
        try {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Sticker sticker = new Sticker();
                sticker.id = item.getInt("id");
                sticker.name = item.optString("name");
                sticker.description = item.optString("description");
                sticker.pageCount = item.optInt("pages");
                sticker.columns = Math.max(1, item.optInt("columns", 3));
                sticker.price = item.optInt("price");
                sticker.salesCount = item.optInt("sales");
                sticker.purchased = item.optBoolean("purchased");
                db.saveSticker(sticker);
                stickers.add(db.getSticker(sticker.id));
            }
        } finally {
            db.close();
        }
        return stickers;
    }

    /** The store's header slides ({base}slides: [{slider, sticker}]). */
    public static List<Slide> getSlides() throws IOException, JSONException {
        JSONArray items = new JSONArray(get("slides"));
        List<Slide> slides = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            Slide slide = new Slide();
            slide.sliderId = items.getJSONObject(i).getInt("slider");
            slide.stickerName = items.getJSONObject(i).getInt("sticker");
            slides.add(slide);
        }
        return slides;
    }

    /** Buys a set ({base}{id}/purchase); when the server accepts, it is purchased and on the panel. */
    public static void purchase(int id) throws IOException, JSONException {
        BankApi.fetch("POST", baseUrl() + id + "/purchase", null, null);
        StickerDatabase db = StickerDatabase.getInstance(HodHodApplication.getInstance());
        db.addSticker(id);
        db.close();
    }

    private static String get(String path) throws IOException, JSONException {
        String text = BankApi.fetch("GET", baseUrl() + path, null, null);
        return text.isEmpty() ? "[]" : text;
    }
}
