/*
 * Queues incoming messages as popup entities in a static map and later shows them in
 * PopupActivity. addPopup files each entry under the map's current size; checkOverlayPermission
 * either shows the queue or, from API 29 without overlay permission, posts a notification that
 * opens the overlay permission settings; showPopups launches the activity when the preferences and
 * PopupPermission allow. The map is shared static state, cleared after each display attempt that
 * reaches its end.
 */
package ir.tapsell.plus;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.ui.adapters.popup.classes.PopupEntity;
import ir.welratix.hodhod.ui.views.popup.PopupActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PopupNotifier {
    public static final HashMap<Integer, PopupEntity> pendingPopups = new HashMap<>();

    /**
     * Keys come from the map size at insertion, so entries added after a clear are numbered 0, 1,
     * 2 and on; the key is computed even when show_popup is off and the entity is then dropped.
     */
    public static final void addPopup(long smsId, long threadId, Contact contact, String body, long date, int simSlot) {
        PopupEntity popupEntity = new PopupEntity();
        popupEntity.createdAt = smsId;
        popupEntity.startTime = threadId;
        popupEntity.title = contact.name;
        popupEntity.message = contact.number;
        popupEntity.buttonText = body;
        popupEntity.endTime = date;
        popupEntity.imageUri = contact.photoUri;
        popupEntity.displayCount = simSlot;
        HashMap<Integer, PopupEntity> map = pendingPopups;
        popupEntity.popupType = map.size();
        SharedPreferences sharedPreferences = gd6.j;
        // A missing preferences object counts as show_popup enabled.
        if (sharedPreferences != null ? sharedPreferences.getBoolean("show_popup", true) : true) {
            map.put(Integer.valueOf(popupEntity.popupType), popupEntity);
        }
    }

    public static final void checkOverlayPermission(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 29 no overlay check is made and the queue is shown directly.
        if (sdkInt < 29) {
            showPopups(context);
            return;
        }
        if (sdkInt >= 29 ? Settings.canDrawOverlays(context) : true) {
            showPopups(context);
            return;
        }
        // Without overlay permission, post a notification leading to the permission screen.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
        intent.setFlags(268468224);
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 201326592);
        NotificationCompat.Builder builderSetContentIntent = new NotificationCompat.Builder(context, "Silent Update").setSmallIcon(ir.welratix.hodhod.R.drawable.ic_notification).setContentTitle(context.getString(ir.welratix.hodhod.R.string.request_enable_popup_title)).setContentText(context.getString(ir.welratix.hodhod.R.string.request_enable_popup_description)).setAutoCancel(true).setPriority(1).setContentIntent(activity);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(context.getString(ir.welratix.hodhod.R.string.request_enable_popup_title));
        bigTextStyle.bigText(context.getString(ir.welratix.hodhod.R.string.request_enable_popup_description));
        builderSetContentIntent.setStyle(bigTextStyle);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            // The fixed notification id means a repeated request replaces the earlier notification
            // rather than adding another.
            notificationManager.notify(101234, builderSetContentIntent.build());
        }
    }

    public static void showPopups(Context context) {
        HashMap<Integer, PopupEntity> map = pendingPopups;
        try {
            // While a thread or conversation is open nothing is shown and the queue is kept, so
            // its entries wait for the next call.
            if (HodHodApplication.isInThreadOrConversation) {
                return;
            }
            ArrayList<PopupEntity> arrayList = new ArrayList<>();
            arrayList.addAll(map.values());
            Collections.sort(arrayList, new IndexedComparator(14));
            JSONArray jSONArray = new JSONArray();
            for (PopupEntity popupEntity : arrayList) {
                Uri uri = popupEntity.imageUri;
                String string = uri != null ? uri.toString() : "";
                try {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        JSONObject json = jSONObject.put("json_id", Integer.valueOf(popupEntity.popupType)).put("json_sms_id", Long.valueOf(popupEntity.createdAt)).put("json_thread_id", Long.valueOf(popupEntity.startTime)).put("json_number", popupEntity.message).put("json_name", popupEntity.title).put("json_body", popupEntity.buttonText).put("json_date", Long.valueOf(popupEntity.endTime)).put("json_image_uri", string).put("json_id", Integer.valueOf(popupEntity.displayCount));
                        jSONArray.put(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception unused) {
                }
            }
            Intent intent = new Intent(context, (Class<?>) PopupActivity.class);
            // The activity receives the entities, in the order set by IndexedComparator(14), as a
            // parcelable list under intent_popup_messages.
            intent.putParcelableArrayListExtra("intent_popup_messages", arrayList);
            intent.addFlags(268435456);
            intent.addFlags(67108864);
            intent.addFlags(536870912);
            intent.addFlags(65536);
            SharedPreferences sharedPreferences = gd6.j;
            boolean z = true;
            // The activity starts only when show_notif and show_popup are both on (each defaulting
            // to true without preferences), PopupPermission.canShow allows it and the queue is not
            // empty.
            if (sharedPreferences != null ? sharedPreferences.getBoolean("show_notif", true) : true) {
                SharedPreferences sharedPreferences2 = gd6.j;
                if (sharedPreferences2 != null) {
                    z = sharedPreferences2.getBoolean("show_popup", true);
                }
                if (z && PopupPermission.canShow(context) && !map.isEmpty()) {
                    context.startActivity(intent);
                }
            }
            // The queue is cleared whether or not the activity started, so entries held back by a
            // setting or permission are dropped; an exception thrown earlier skips this clear and
            // leaves them queued.
            map.clear();
        } catch (Exception unused2) {
        }
    }
}
