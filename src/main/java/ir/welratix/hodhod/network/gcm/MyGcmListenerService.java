package ir.welratix.hodhod.network.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.android.gms.gcm.GcmListenerService;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.text.TextFormatter;
import ir.welratix.hodhod.data.MessageStore;
import ir.welratix.hodhod.data.prefs.AppSettings;
import ir.welratix.hodhod.data.prefs.SharedPrefs;
import ir.welratix.hodhod.utils.ImageUtils;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import org.json.JSONObject;

/**
 * Turns GCM push payloads into notifications. The "message" extra holds a JSON object whose "type"
 * chooses the branch. Unknown types and unknown "sub" values produce nothing.
 */
public class MyGcmListenerService extends GcmListenerService {
    public static final int REQUEST_CODE = 4355;
    public static final int NOTIF_ID_OFFSET = 1000;
    private static final String TAG = "MyGcmListenerService";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        // Initialised before any branch because sendNotification reads and advances the "notif_id"
        // counter through SharedPrefs.
        SharedPrefs.init(this);
        // A missing "message" extra, malformed JSON or any absent required key throws, and the
        // catch at the end drops the whole push without a notification.
        try {
            JSONObject jsonObject = new JSONObject(message);
            String type = jsonObject.getString("type");
            // Payloads tagged with a flavor other than "myket" are meant for other builds and are
            // ignored. Payloads with no "flavor" key are handled.
            if (jsonObject.has("flavor") && !jsonObject.getString("flavor")
                    .equals("myket")) {
                return;
            }
            if (type.equals("ad")) {
                final boolean ongoing = jsonObject.getBoolean("ongoing");
                final boolean big = jsonObject.getBoolean("big");
                final boolean store = jsonObject.getBoolean("store");
                int sub_type = jsonObject.getInt("sub");
                final String url = jsonObject.getString("url");
                switch (sub_type) {
                    case 0:
                        final String title = jsonObject.getString("title");
                        final String icon_url = jsonObject.getString("icon_url");
                        final String msg = jsonObject.getString("data");
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The notification is posted only after the icon loads. If loading fails,
                        // nothing is shown.
                        ImageUtils.load(icon_url, new ImageUtils.ImageLoadCallback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                // Scaled to 64dp on each side for the large icon, with filtering
                                // off.
                                Bitmap iconBitmap = Bitmap.createScaledBitmap(bitmap, ImageUtils.dpToPx(64f, getApplicationContext()), ImageUtils.dpToPx(64f, getApplicationContext()), false);
                                sendNotification(msg, title, url, intent, iconBitmap, ongoing, big, store);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                    case 1:
                        final String banner_url = jsonObject.getString("banner_url");
                        final Intent bintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        ImageUtils.load(banner_url, new ImageUtils.ImageLoadCallback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                sendBannerNotification(bitmap, banner_url, bintent, ongoing, store);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                }
            } else if (type.equals("message")) {
                final boolean ongoing = jsonObject.getBoolean("ongoing");
                final boolean big = jsonObject.getBoolean("big");
                final boolean store = jsonObject.getBoolean("store");
                int sub_type = jsonObject.getInt("sub");
                final String msg = jsonObject.getString("data");
                final String title = jsonObject.getString("title");

                switch (sub_type) {
                    case 0:
                        Intent intent = new Intent(this, ThreadsActivity.class);
                        // The component is ThreadsActivity's class name plus a stored postfix, so
                        // the target can be an activity alias. With no postfix stored, it is
                        // ThreadsActivity itself.
                        intent.setComponent(new ComponentName(getPackageName(), ThreadsActivity.class.getCanonicalName() + AppSettings.getString("current_app_postfix_name", "")));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        if (jsonObject.has("screen")) {
                            intent.putExtra("screen", jsonObject.getString("screen"));
                        }
                        sendNotification(msg, title, jsonObject.optString("screen"), intent, null, ongoing, big, store);
                        break;
                    case 1:
                        String uurl = jsonObject.getString("url");
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(uurl));
                        sendNotification(msg, title, uurl, intent2, null, ongoing, big, store);
                        break;
                    case 2:
                        String url = jsonObject.getString("url");
                        Intent intent3 = new Intent(Intent.ACTION_EDIT, Uri.parse(url));
                        sendNotification(msg, title, url, intent3, null, ongoing, big, store);
                        break;
                }
            } else if (type.equals("update")) {
                final boolean ongoing = jsonObject.getBoolean("ongoing");
                final boolean big = jsonObject.getBoolean("big");
                final boolean store = jsonObject.getBoolean("store");
                final String msg = jsonObject.getString("data");
                final String title = jsonObject.getString("title");
                int new_version = jsonObject.getInt("version");
                // Notifies only when the pushed version code is strictly greater than the
                // installed one. Equal or older versions are ignored.
                if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode < new_version) {
                    String url = jsonObject.getString("url");
                    Intent intent4 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    sendNotification(msg, title, url, intent4, null, ongoing, big, store);
                }
            } else if (type.equals("user_notif")) {
                // For this type "sub" is read as a string event name, not as the integer sub-type
                // used by the other types.
                String event = jsonObject.getString("sub");
                if (event.equals("bazaar_token_expired")) {
                    String url = jsonObject.getString("url");
                    Intent intent4 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Text and title come from resources. This notification is always ongoing,
                    // uses the plain style and is not stored.
                    sendNotification(getString(R.string.gcm_bazaar_token_expired), getString(R.string.app_name_fa), url, intent4, null, true, false, false);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts one notification and, when store is set, saves a copy as a message. A null or empty
     * title falls back to the app name. The tag is used only as the trailing line of the stored
     * copy.
     */
    private void sendNotification(String messageBody, String title, String tag, Intent intent, Bitmap iconBitmap, boolean ongoing, boolean big, boolean store) {
        if (title == null || title.length() == 0)
            title = getString(R.string.app_name_fa);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, SharedPrefs.getInt("notif_id", NOTIF_ID_OFFSET),
                intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .a((CharSequence) title).b(messageBody).b(true).a(ongoing)
                .setSound(defaultSoundUri)
                .a(pendingIntent);

        // Below Android 5.1 the launcher icon is the small icon. From 5.1 on, the dedicated
        // notification drawable is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            notificationBuilder.a(R.mipmap.ic_launcher);
        } else {
            notificationBuilder.a(R.drawable.ic_notification);
        }

        if (iconBitmap != null) {
            notificationBuilder = notificationBuilder.setLargeIcon(iconBitmap);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notification takes a fresh id from a persisted counter that starts at
        // NOTIF_ID_OFFSET, so a new one never replaces an earlier one. For example, the first gets
        // 1000 and the next 1001.
        int notifId = SharedPrefs.getInt("notif_id", NOTIF_ID_OFFSET);
        if (big)
            notificationManager.notify(notifId, new NotificationCompat.BigTextStyle(notificationBuilder).a(messageBody).a());
        else
            notificationManager.notify(notifId, notificationBuilder.a());
        SharedPrefs.put("notif_id", notifId + 1);
        // Stored under sender "@HodHod", stamped with the current time.
        if (store) {
            MessageStore.insert(getApplicationContext(), makeStoreMessage(tag, messageBody, title), "@HodHod", 1, 0, 1, System.currentTimeMillis());
        }
    }

    /**
     * Builds the stored text as subject string and title, a blank line, the body, then the tag
     * when it is non-empty. For example, title "Sale", body "Off" and tag "x" give subject +
     * "Sale\n\nOff" followed by "x".
     */
    private String makeStoreMessage(String tag, String messageBody, String title) {
        String sub = getString(R.string.gcm_message_subject) + title + "\n\n";
        TextFormatter.TextBuilder builder = TextFormatter.builder(sub + messageBody);
        if (tag != null && tag.length() != 0)
            builder.append(tag);
        return TextFormatter.format(builder).toString();
    }

    /**
     * Banner variant: the image is shown through the ad_banner layout, with no title, text or
     * sound. It shares the same id counter as sendNotification.
     */
    private void sendBannerNotification(Bitmap bitmap, String url, Intent intent, boolean ongoing, boolean store) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.ad_banner);
        NotificationCompat.Builder mBuilder;
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_ONE_SHOT);

        remoteViews.setBitmap(R.id.add_banner_image, "setImageBitmap", bitmap);
        mBuilder = new NotificationCompat.Builder(this)
                .a(remoteViews)
                .a(ongoing).b(true)
                .a(pendingIntent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            mBuilder.a(R.mipmap.ic_launcher);
        } else {
            mBuilder.a(R.drawable.ic_notification);
        }
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int notifId = SharedPrefs.getInt("notif_id", NOTIF_ID_OFFSET);
        mNotificationManager.notify(notifId, mBuilder.a());
        SharedPrefs.put("notif_id", notifId + 1);
    }
}
