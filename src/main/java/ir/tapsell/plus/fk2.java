package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Telephony;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * Merged statics: folder ids, SMS type and status codes, notification ids, the lock's sec.conf and
 * kotlinx SupervisorJob. Its readable twin is SystemUtils (LEVEL_*, normalizeCode, indexToFlag,
 * triangularSum, read/write/clearSecureConfig).
 */
public final class fk2 {
    /** Folder ids: 1..3 are the provider's inbox, sent and draft; 4 holds blocked messages. */
    public static int l = 1;
    public static int m = 2;
    public static int n = 3;
    public static int o = 4;
    public static int p = 5;

    /** Notification id of one message to one recipient (Cantor pairing). */
    public static int b(int smsId, int recipientId) {
        return ((smsId + recipientId) * (smsId + recipientId + 1) / 2) + recipientId;
    }

    public static CompletableJob c() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** Removes the lock settings and sec.conf; mk1 is posted when the file was deleted. */
    public static void f(Context context) {
        SharedPreferences.Editor editor = gd6.k;
        if (editor != null) {
            editor.remove("hodhod_lock").commit();
            editor.remove("key_lock_mechanism").commit();
            editor.remove("security_duration").commit();
        }
        File file = new File(context.getFilesDir(), "sec.conf");
        if (file.exists() && file.delete()) {
            EventBus.getDefault().post(new mk1());
        }
    }

    /** SMS message type (Telephony.Sms.MESSAGE_TYPE_*): 1..6 and 70 pass, anything else is 0. */
    public static int h(int type) {
        return (type >= 1 && type <= 6) || type == 70 ? type : 0;
    }

    /** SMS status (Telephony.Sms.STATUS_*): 0 complete, 1 pending, 2 failed, else none. */
    public static int i(int index) {
        switch (index) {
            case 0:
                return Telephony.Sms.STATUS_COMPLETE;
            case 1:
                return Telephony.Sms.STATUS_PENDING;
            case 2:
                return Telephony.Sms.STATUS_FAILED;
            default:
                return Telephony.Sms.STATUS_NONE;
        }
    }

    public static void j() {
        Telephony.Sms.CONTENT_URI.getClass();
    }

    /**
     * Reads sec.conf, where each character c is stored as c * 2 - 20, as JSON. A missing or
     * unreadable file gives an empty object.
     */
    public static JSONObject n(Context context) {
        File file = new File(context.getFilesDir(), "sec.conf");
        if (!file.exists()) {
            return new JSONObject();
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput("sec.conf")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
            StringBuilder decoded = new StringBuilder();
            for (int index = 0; index < text.length(); index++) {
                decoded.append((char) ((text.charAt(index) + 20) / 2));
            }
            return new JSONObject(decoded.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public static void w(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    /** Stores the lock password in sec.conf; false when it could not be written. */
    public static boolean z(Context context, String password) {
        try {
            JSONObject config = n(context);
            if (password != null) {
                config.put("key_password", password);
            }
            String json = config.toString();
            StringBuilder encoded = new StringBuilder();
            for (int index = 0; index < json.length(); index++) {
                encoded.append((char) (json.charAt(index) * 2 - 20));
            }
            try (FileOutputStream output = context.openFileOutput("sec.conf", Context.MODE_PRIVATE)) {
                output.write(encoded.toString().getBytes());
            }
            return true;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
