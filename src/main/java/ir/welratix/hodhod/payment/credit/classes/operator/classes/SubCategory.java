/*
 * Holds an id and title pair that travels as a JSON object. toString writes the keys "id" and
 * "title", and parseCategory reads the same keys back.
 */
package ir.welratix.hodhod.payment.credit.classes.operator.classes;

import org.json.JSONException;
import org.json.JSONObject;

public class SubCategory {
    public static String JSON_ID = "id";
    public static String JSON_TITLE = "title";

    long id;
    String title;

    public SubCategory(long id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Returns null for null, empty or malformed input or for a missing key; otherwise, for
     * example, {"id":5,"title":"A"} gives id 5 and title "A".
     */
    public static SubCategory parseCategory(String jsonString) {
        if (jsonString == null)
            return null;
        if (jsonString.isEmpty())
            return null;
        long id;
        String title;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            id = jsonObject.getLong(JSON_ID);
            title = jsonObject.getString(JSON_TITLE);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return new SubCategory(id, title);
    }

    /**
     * Returns the JSON text instead of a readable label, and null if building the object throws
     * JSONException.
     */
    @Override
    public String toString() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(JSON_ID, getId());
            jsonObject.put(JSON_TITLE, getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject.toString();
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
