/*
 * Turns each incoming push message into a system notification and saves each refreshed push token
 * to UserPreferences. onMessageReceived reads the title, body, image, click action and channel
 * from the notification part. It copies every data entry onto the intent returned by
 * ThreadsActivityCompanion.a and wraps that intent in a PendingIntent. Without an image the
 * notification is posted at once with a big-text style. With an image, the builder, text, title
 * and manager go to a CloudMessageNotificationTarget passed to GlideImageLoader.b, and this method
 * returns without posting anything itself.
 */
package ir.welratix.hodhod.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.UserPreferences;
import ir.tapsell.plus.CloudMessageNotificationTarget;
import ir.tapsell.plus.GlideImageLoader;
import ir.tapsell.plus.ThreadsActivityCompanion;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles push messages: shows them as a notification that opens the screen from ThreadsActivityCompanion.a with the
 * payload's data entries as extras, and stores each refreshed token.
 */
public final class HodHodCloudMessagingService extends FirebaseMessagingService {

    private final String TAG = HodHodCloudMessagingService.class.getSimpleName();

    public final String getTAG() {
        return TAG;
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Read the notification payload
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Each value is read through its own null check, so a data-only message with no
        // notification part yields null title, text, image, click action and channel instead of
        // throwing.
        String title = notification != null ? notification.getTitle() : null;
        notification = remoteMessage.getNotification();
        String text = notification != null ? notification.getBody() : null;
        notification = remoteMessage.getNotification();
        // getImageUrl is checked as well, so a notification without an image leaves imageUrl null
        // and takes the plain path below.
        String imageUrlString = notification != null && notification.getImageUrl() != null ? notification.getImageUrl().toString() : null;
        Uri imageUrl = imageUrlString != null ? Uri.parse(imageUrlString) : null;
        notification = remoteMessage.getNotification();
        String clickAction = notification != null ? notification.getClickAction() : null;
        notification = remoteMessage.getNotification();
        String channelId = notification != null ? notification.getChannelId() : null;
        Context context = getApplicationContext();
        // Collect the message data, skipping the reserved keys
        Map<String, String> dataPayloadMap = new HashMap<>(remoteMessage.getData());

        Intent mainScreenIntent = ThreadsActivityCompanion.a(context);

        if (clickAction != null) {
            mainScreenIntent.putExtra("click_action", clickAction);
        }
        // Every data entry becomes a string extra under its own key, for example data {"thread":
        // "12"} arrives as extra "thread" = "12". Because putExtra replaces an existing key, a
        // data entry named "click_action" overwrites the value set just above.
        for (String key : dataPayloadMap.keySet())
            mainScreenIntent.putExtra(key, dataPayloadMap.get(key));

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any earlier matching PendingIntent and
        // replaces its extras with this message's, so a tap delivers the latest payload.
        // FLAG_IMMUTABLE keeps receivers from changing the intent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                0,
                mainScreenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Create the basic notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId == null ? "Service Center" : channelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setPriority(4);
        } else {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        // NotificationCompat.Builder setters return the builder itself, so notificationBuilder and
        // mBuilder are one object, and the content intent set below also reaches the image path.
        NotificationCompat.Builder notificationBuilder = mBuilder
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setCategory("Eshghali")
                .setContentInfo("Notification");
        if (resultPendingIntent != null) {
            notificationBuilder.setContentIntent(resultPendingIntent);
        }
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without an image url just show a simple notification
        if (imageUrl == null) {
            // The body text serves both as the expanded text and as the summary line.
            NotificationCompat.Style bigNotificationStyle = new NotificationCompat.BigTextStyle()
                    .bigText(text)
                    .setSummaryText(text)
                    .setBigContentTitle(title);

            mBuilder.setStyle(bigNotificationStyle);

            if (mNotifyMgr != null) {
                // The fixed id 1921 makes each new message replace the previous notification from
                // this service instead of stacking a new one.
                mNotifyMgr.notify(1921, mBuilder.build());
            }
            return;
        }

        // Otherwise load the image first and let the callback publish the notification
        CloudMessageNotificationTarget callback = new CloudMessageNotificationTarget(mBuilder, text, title, mNotifyMgr);

        // No style is set on this path here. The callback holds the same builder and manager, and
        // the builder already carries the content intent.
        GlideImageLoader.b(context, imageUrl, false, callback);
    }

    @Override
    public void onNewToken(final String s) {
        // The base handler runs first. Each refresh then overwrites the stored token with the new
        // value.
        super.onNewToken(s);
        UserPreferences.instance.setFirebaseToken(s);
    }

}
