package api;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bank.Category;
import bank.MessageBank;
import database.LikeDatabase;
import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.network.a.ApiException;
import ir.welratix.hodhod.ui.fragments.BankDataFragment;
import model.BankItem;

/**
 * Client of the message bank server, at baseUrl() (the app server's "bank/", see
 * network.a.BankApi). Lists are GETs that answer a JSON array; share and like are POSTs. A message
 * counts as liked when this device's LikeDatabase holds it. Calls block: run them off the main
 * thread.
 */
public final class BankApi {
    private BankApi() {
    }

    public static String baseUrl() {
        return ir.welratix.hodhod.network.a.BankApi.baseUrl() + "bank/";
    }

    /** The banks, grouped by category: [{id, title, category}]. */
    public static List<MessageBank> getBanks() throws IOException, JSONException, ApiException {
        JSONArray items = get("banks");
        List<MessageBank> banks = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            MessageBank bank = new MessageBank();
            bank.id = item.getInt("id");
            bank.title = item.optString("title");
            bank.category = item.optString("category");
            banks.add(bank);
        }
        return banks;
    }

    /** The categories of a bank: [{id, title}]. */
    public static List<Category> getCategories(int bankId) throws IOException, JSONException, ApiException {
        JSONArray items = get("banks/" + bankId + "/categories");
        List<Category> categories = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            Category category = new Category();
            category.id = items.getJSONObject(i).getInt("id");
            category.title = items.getJSONObject(i).optString("title");
            categories.add(category);
        }
        return categories;
    }

    /**
     * count messages of a bank's category from offset on, newest or most liked first; search, when
     * not empty, keeps the messages that hold it. Answer: [{id, text, likes}].
     */
    public static List<BankItem> fetchBankData(int bankId, int cat, BankDataFragment.SortType sort, int offset,
                                               int count, String search) throws IOException, JSONException, ApiException {
        JSONArray items = get("messages?bank=" + bankId + "&cat=" + cat + "&sort=" + sort.name().toLowerCase()
                + "&offset=" + offset + "&count=" + count + "&search=" + Uri.encode(search));
        LikeDatabase likes = new LikeDatabase(HodHodApplication.getInstance());
        List<BankItem> messages = new ArrayList<>();
        try {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                BankItem message = new BankItem();
                message.id = item.getInt("id");
                message.text = item.optString("text");
                message.likes = item.optInt("likes");
                message.liked = likes.isLiked(message.id);
                messages.add(message);
            }
        } finally {
            likes.close();
        }
        return messages;
    }

    public static void recordShare(BankItem item) throws IOException, JSONException, ApiException {
        post("messages/" + item.id + "/share");
    }

    public static void recordLike(BankItem item) throws IOException, JSONException, ApiException {
        post("messages/" + item.id + "/like");
    }

    public static void recordUnlike(int id) throws IOException, JSONException, ApiException {
        post("messages/" + id + "/unlike");
    }

    private static void post(String path) throws IOException, JSONException, ApiException {
        ir.welratix.hodhod.network.a.BankApi.send("POST", "bank/" + path, "application/json", new byte[0]);
    }

    private static JSONArray get(String path) throws IOException, JSONException {
        String text = ir.welratix.hodhod.network.a.BankApi.fetch("GET", baseUrl() + path, null, null);
        return new JSONArray(text.isEmpty() ? "[]" : text);
    }
}
