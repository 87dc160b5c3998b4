/*
 * Turns the reminder alarm scheduled by Rcvr_Service_KitKat into a notification that opens
 * Act_Folder_Thread on the spam folder. It shows the unread spam count and the total blocked count
 * taken from the alarm's extras.
 */
package ir.welratix.hodhod.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ad;
import android.support.v7.app.n;

import ir.welratix.hodhod.activities.Act_Folder_Thread;
import ir.welratix.hodhod.classes.Notif_Handler;
import ir.welratix.hodhod.h.SimUtils;

public class Rcvr_SpamTooMuch extends BroadcastReceiver {
    public Rcvr_SpamTooMuch() {
    }

    @Override
    public void onReceive(Context mContext, Intent intent) {
        Bundle extras = intent.getExtras();
        // Without extras nothing is shown.
        if (extras != null) {
            // A missing count reads as 0.
            int unreadCount = extras.getInt("unread_spam_count");
            int totalCount = extras.getInt("total_spam_count");

            Intent i = new Intent(mContext, Act_Folder_Thread.class);
            i.putExtra("folder_ID", SimUtils.SPAM_FOLDER_ID);
            i.putExtra("folder_Name", "بلاک شده ها");

            // The request code comes from the current time cast to int, so successive reminders
            // get separate PendingIntents.
            PendingIntent pi = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), i, PendingIntent.FLAG_UPDATE_CURRENT);
            int iconId = Notif_Handler.getNotificationIcon();


            n.a_2 mBuilder = new n.a_2(mContext);
            mBuilder.a(0L);
            mBuilder.a(pi);

            mBuilder.a(iconId);

            mBuilder.a(new ad.c_2()
                    .a("شما بیش از " + unreadCount + " پیام تبلیغاتی دیده نشده و درمجموع " + totalCount + " پیام بلاک شده دارید."));
            mBuilder.a("یادآور هدهد");
            mBuilder.b("شما بیش از " + unreadCount + " پیام تبلیغاتی دیده نشده دارید.");
            long[] vib = {0, 40};

            mBuilder.a(vib);
            mBuilder.a((Uri) null);
            NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // Uses the fixed id 111021 for every reminder.
            Notif_Handler.showNotification(mContext, mNotificationManager, 111021, mBuilder);
        }
    }
}
