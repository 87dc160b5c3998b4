/*
 * Keeps the payment module's small settings in one private SharedPreferences file behind static
 * methods: per-operator ETags, the request token that marks a user as registered, and generic
 * boolean and string values. init must run before any other method, because they all use the
 * static preferences object and editor it sets. Each write goes through the same editor and is
 * applied straight away.
 */
package ir.welratix.hodhod.payment.credit.storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * That is a preference manager for storing and retrieving SharedPreferences
 */

public class PaymentCreditPreferences {
    private static SharedPreferences mPaymentCreditPreferences;
    /**
     * One editor is reused by every write. apply updates the in-memory values at once and writes
     * them to disk in the background.
     */
    private static SharedPreferences.Editor mEditor;


    public static void init(Context context) {
        mPaymentCreditPreferences = context.getSharedPreferences("hodhod_payment_credit_preferences", Context.MODE_PRIVATE);
        mEditor = mPaymentCreditPreferences.edit();
    }

    /**
     * A known operator's tag is stored under its own key and also under e_tag_all. A null or
     * unknown operator updates only e_tag_all. So after saving "A" for rightel and then "B" for
     * null, rightel reads "A" and the shared key reads "B".
     */
    public static void saveETagByOperator(String operator, String eTag) {
        if (operator == null) {
            setString("e_tag_all", eTag);
            return;
        }
        switch (operator) {
            case "irancell":
                setString("e_tag_irancell", eTag);
                break;
            case "hamrahaval":
                setString("e_tag_hamrahaval", eTag);
                break;
            case "rightel":
                setString("e_tag_rightel", eTag);
                break;
            default:
        }
        setString("e_tag_all", eTag);
    }

    /**
     * Uses the same keys as the save. A null or unrecognised operator reads e_tag_all, and a tag
     * that was never saved comes back as an empty string.
     */
    public static String getETagByOperator(String operator) {
        if (operator == null) {
            return getString("e_tag_all", "");
        }
        switch (operator) {
            case "irancell":
                return getString("e_tag_irancell", "");

            case "hamrahaval":
                return getString("e_tag_hamrahaval", "");

            case "rightel":
                return getString("e_tag_rightel", "");

            default:
                return getString("e_tag_all", "");
        }
    }

    public static void setBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.apply();
    }

    public static void setString(String key, String value) {
        mEditor.putString(key, value);
        mEditor.apply();
    }

    /**
     * Writes the empty string rather than removing the key, which isUserRegistered treats the same
     * as a missing token.
     */
    public static void unregisterUser() {
        setString("x_hd_req_token", "");
    }

    public static boolean getBoolean(String key, boolean value) {
        return mPaymentCreditPreferences.getBoolean(key, value);
    }

    public static String getReqToken() {
        return mPaymentCreditPreferences.getString("x_hd_req_token", "");
    }

    public static String getString(String key, String value) {
        return mPaymentCreditPreferences.getString(key, value);
    }

    /**
     * A missing or empty token counts as not registered.
     */
    public static boolean isUserRegistered() {
        return !mPaymentCreditPreferences.getString("x_hd_req_token", "").equals("");
    }
}
