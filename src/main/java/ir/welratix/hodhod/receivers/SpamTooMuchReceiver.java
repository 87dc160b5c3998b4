/*
 * Posts a reminder giving the unread and total counts of blocked messages taken from the broadcast
 * extras. Tapping it opens FolderThreadsActivity on the folder whose id is fk2.o. The notification
 * goes through the application's NotificationManager under a fixed id, and the time of the call is
 * then stored through gd6.n.
 */
package ir.welratix.hodhod.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.tapsell.plus.SmsNotificationHelper;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.hy0;

public final class SpamTooMuchReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            // Counts missing from the extras read as 0.
            int unreadCount = extras.getInt("unread_spam_count");
            int totalCount = extras.getInt("total_spam_count");
            Intent intent2 = new Intent(context, FolderThreadsActivity.class);
            intent2.putExtra("folder_ID", fk2.o);
            intent2.putExtra("folder_Name", context.getString(R.string.msg_blocks));
            // The fixed request code 121021 makes every firing reuse one PendingIntent slot.
            PendingIntent activity = PendingIntent.getActivity(context, 121021, intent2, 201326592);
            int notificationIcon = SmsNotificationHelper.d();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Reminders");
            builder.setWhen(0L);
            builder.setContentIntent(activity);
            builder.setSmallIcon(notificationIcon);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.msg_you_have_x_unread_advertisement_messages_and_x_total_blocked_messages, Integer.valueOf(unreadCount), Integer.valueOf(totalCount))));
            builder.setContentTitle(context.getString(R.string.title_app_reminder));
            builder.setContentText(context.getString(R.string.msg_you_have_x_unread_advertisement_messages, Integer.valueOf(unreadCount)));
            // The vibration pattern comes from hy0.b, and the sound is cleared explicitly.
            builder.setVibrate(hy0.b);
            builder.setSound(null);
            NotificationManager notificationManager = (NotificationManager) HodHodApplication.Companion.getInstance().getApplicationContext().getSystemService("notification");
            if (notificationManager != null) {
                // The fixed id 111021 replaces any earlier reminder still shown instead of adding
                // another.
                notificationManager.notify(111021, builder.build());
            }
            // The timestamp is stored even when no NotificationManager was available.
            gd6.n(System.currentTimeMillis(), "last_local_notification_called");
        }
    }
}
