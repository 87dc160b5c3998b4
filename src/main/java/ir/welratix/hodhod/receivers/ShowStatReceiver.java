/*
 * Posts a "Stats" channel notification that opens SmsStatsActivity when a broadcast with extras
 * arrives; a broadcast without extras does nothing.
 */
package ir.welratix.hodhod.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.smsstats.SmsStatsActivity;
import ir.tapsell.plus.SmsNotificationHelper;
import ir.tapsell.plus.hy0;

public final class ShowStatReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            Intent notificationIntent = new Intent(context, SmsStatsActivity.class);
            // The request code is the current time truncated to int, so successive broadcasts
            // usually get separate PendingIntents; flags are FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
            PendingIntent pi = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 201326592);
            int icon = SmsNotificationHelper.d();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Stats");
            builder.setWhen(0L);
            builder.setContentIntent(pi);
            builder.setSmallIcon(icon);
            builder.setContentTitle(context.getString(R.string.title_hodhod_stat_report));
            builder.setContentText(context.getString(R.string.msg_you_have_a_new_stat_for_more_info_click_here));
            // Big text repeats the content text so the full message shows when expanded, where the
            // one-line text may be cut.
            builder.setStyle((new NotificationCompat.BigTextStyle()).bigText(context.getString(R.string.msg_you_have_a_new_stat_for_more_info_click_here)));
            builder.setVibrate(hy0.b);
            // Sound is cleared while the hy0.b vibration is kept.
            builder.setSound(null);
            NotificationManager notificationManager = (NotificationManager) HodHodApplication.Companion.getInstance()
                    .getApplicationContext().getSystemService("notification");
            if (notificationManager != null) {
                // With the fixed id 111025, a newer stat notification replaces an older one.
                notificationManager.notify(111025, builder.build());
            }
        }

    }
}
