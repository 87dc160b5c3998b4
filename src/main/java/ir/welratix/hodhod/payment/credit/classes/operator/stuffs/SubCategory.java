/*
 * Holds a numeric id and a title and turns them into or out of a JSON object string keyed by
 * JSON_ID and JSON_TITLE. parseCategory reads the same keys that toString writes, so the two must
 * stay in step.
 */
package ir.welratix.hodhod.payment.credit.classes.operator.stuffs;

import org.json.JSONException;
import org.json.JSONObject;

public class SubCategory {
    long id;
    String title;
    public static String JSON_ID = "id";
    public static String JSON_TITLE = "title";

    public SubCategory(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public SubCategory() {

    }

    /**
     * Returns null for null or empty input, for text that is not a JSON object, and when either
     * key is missing, because getLong and getString throw then. For example, {"id":5,"title":"A"}
     * gives id 5 and title A.
     */
    public static SubCategory parseCategory(String jsonObject) {
        SubCategory cat = null;
        if (jsonObject == null || jsonObject.isEmpty())
            return cat;
        try {
            JSONObject jsonObjectCat = new JSONObject(jsonObject);
            long id = jsonObjectCat.getLong(JSON_ID);
            String title = jsonObjectCat.getString(JSON_TITLE);
            cat = new SubCategory(id, title);
        } catch (JSONException e) {
            e.printStackTrace();
            return cat;
        }
        return cat;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns null if put throws. A null title drops that key from the object (org.json put with a
     * null value removes the key), so parseCategory on that output returns null.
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

    public static String NO_TITLE = "no_title";
    public static long NO_ID = -1;
}
