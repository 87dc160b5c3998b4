/*
 * Keeps the pending purchase list as one JSON string in a private SharedPreferences file under
 * KEY_PENDING_ACTIONS. init must run first, because every read and write goes through the two
 * static fields it sets. Each operation parses the whole list, changes it in memory and writes the
 * whole string back with commit. Gson parses the untyped list into maps with double numbers, and
 * toPendingData turns those back into entities.
 */
package ir.welratix.hodhod.payment.credit.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ir.welratix.hodhod.payment.credit.api.classes.PendingPurchaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.internal.LinkedTreeMap;

public class DataStorage {


    public static String KEY_PENDING_ACTIONS = "pending_actions";

    /**
     * Null until init runs.
     */
    private static SharedPreferences mPaymentCreditPreferences;
    private static SharedPreferences.Editor mEditor;


    /**
     * An entry with the same stuffId and eventId as a stored one is not added again, and the
     * stored entry keeps its date. Any exception is swallowed, so the stored list stays as it was.
     */
    public static synchronized void addPendingRequest(long stuffId, short eventId, long date) {
        try {

            Gson smartListSmartListDataStorage = new Gson();
            // Null means no list has been saved yet, or the last entry was removed.
            String querySaved = getString(KEY_PENDING_ACTIONS, null);
            if (querySaved != null) {
                // Stored items come back as LinkedTreeMap maps, not entities, hence the conversion.
                ArrayList<LinkedTreeMap> data = smartListSmartListDataStorage.fromJson(querySaved, new ArrayList<LinkedTreeMap>().getClass());
                ArrayList<PendingPurchaseRequestEntity> pendingQueries = toPendingData(data);
                if (!isPendingDataExist(stuffId, eventId, pendingQueries)) {
                    pendingQueries.add(new PendingPurchaseRequestEntity(stuffId, eventId, date));
                    setString(KEY_PENDING_ACTIONS, smartListSmartListDataStorage.toJson(pendingQueries));
                }
            } else {

                ArrayList<PendingPurchaseRequestEntity> pendingQueries = new ArrayList<>();
                pendingQueries.add(new PendingPurchaseRequestEntity(stuffId, eventId, date));
                setString(KEY_PENDING_ACTIONS, smartListSmartListDataStorage.toJson(pendingQueries));
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the index of the first entry that matches both ids, or -1 if none matches.
     */
    private static int getPendingDataIndexFromStuffId(long stuffId, long eventId, List<PendingPurchaseRequestEntity> pendingQueries) {
        for (int i = 0; i < pendingQueries.size(); i++) {
            if (pendingQueries.get(i).getStuffId() == stuffId && pendingQueries.get(i).getEventId() == eventId)
                return i;
        }
        return -1;
    }

    /**
     * Returns an empty list when nothing is stored; unlike addPendingRequest it does not catch
     * parse errors.
     */
    public static List<PendingPurchaseRequestEntity> getPendingRequests() {

        ArrayList<LinkedTreeMap> data = new ArrayList<>();
        Gson smartListSmartListDataStorage = new Gson();
        String movies = getString(KEY_PENDING_ACTIONS, null);
        ArrayList<LinkedTreeMap> list = movies != null ? smartListSmartListDataStorage.fromJson(movies, new ArrayList<LinkedTreeMap>().getClass()) : data;
        return toPendingData(list);
    }

    public static void init(Context context) {
        mPaymentCreditPreferences = context.getSharedPreferences("payment_credit_data_storage", Context.MODE_PRIVATE);
        mEditor = mPaymentCreditPreferences.edit();
    }

    /**
     * Uses the same match rule as getPendingDataIndexFromStuffId but only reports whether a match
     * exists.
     */
    private static boolean isPendingDataExist(long stuffId, short eventId, ArrayList<PendingPurchaseRequestEntity> pendingQueries) {
        for (int i = 0; i < pendingQueries.size(); i++) {
            if (pendingQueries.get(i).getStuffId() == stuffId && pendingQueries.get(i).getEventId() == eventId)
                return true;
        }
        return false;
    }


    /**
     * Removes only the first matching entry and does nothing when none is found.
     */
    public static void removePendingDataFromDataStorage(long stuffId, short eventId) {
        Gson smartListSmartListDataStorage = new Gson();
        String querySaved = getString(KEY_PENDING_ACTIONS, null);
        if (querySaved != null) {
            ArrayList<LinkedTreeMap> data = smartListSmartListDataStorage.fromJson(querySaved, new ArrayList<LinkedTreeMap>().getClass());
            ArrayList<PendingPurchaseRequestEntity> pendingQueries = toPendingData(data);
            int index = getPendingDataIndexFromStuffId(stuffId, eventId, pendingQueries);
            if (index != -1) {
                pendingQueries.remove(index);
                if (pendingQueries.size() < 1) {
                    // Putting a null string in SharedPreferences removes the key, so the next read
                    // sees null and takes the no-list path.
                    setString(KEY_PENDING_ACTIONS, null);
                } else {
                    setString(KEY_PENDING_ACTIONS, smartListSmartListDataStorage.toJson(pendingQueries));
                }
            }
        }
    }

    /**
     * commit writes to disk synchronously; its boolean result is ignored here.
     */
    public static void setString(String key, String value) {
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * Gson stores every number as a Double, so a stuffId saved as 12 comes back as 12.0, prints as
     * "12.0", parses to 12.0 and casts to 12L. eventId is cast down to short and date to long.
     */
    private static ArrayList<PendingPurchaseRequestEntity> toPendingData(ArrayList<LinkedTreeMap> data) {

        ArrayList<PendingPurchaseRequestEntity> pending = new ArrayList<>();
        for (LinkedTreeMap map : data) {
            // Concatenating a missing key or a null value with "" gives the text "null", so such
            // an entry is skipped rather than failing to parse.
            if (("" + map.get("stuffId")).equals("null"))
                continue;
            double stuffId = Double.parseDouble("" + map.get("stuffId"));
            if (("" + map.get("eventId")).equals("null"))
                continue;
            double eventId = Double.parseDouble("" + map.get("eventId"));
            if (("" + map.get("date")).equals("null"))
                continue;
            double date = Double.parseDouble("" + map.get("date"));

            pending.add(new PendingPurchaseRequestEntity(((long) stuffId), ((short) eventId), (long) date));
        }
        return pending;
    }

    /**
     * Returns def when the key is absent.
     */
    public static String getString(String key, String def) {
        return mPaymentCreditPreferences.getString(key, def);
    }

}
