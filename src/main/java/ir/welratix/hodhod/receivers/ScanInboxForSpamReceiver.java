/*
 * Counts spam messages in the SMS inbox in the background when a broadcast with extras arrives,
 * then posts a reminder on the main thread. onReceive builds a PendingIntent to
 * SpamScannerActivity and runs runSpamScan on the RxJava io scheduler. It switches to the main
 * thread for notifySpamsFound once the scan completes. The spamCount field is the state the two
 * stages share: scanConversations increments it and notifySpamsFound reads it, so the notification
 * step must not run before the scan finishes.
 */
package ir.welratix.hodhod.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.spamscanner.SpamScannerActivity;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.SmsNotificationHelper;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.hy0;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.SpamFilter;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class ScanInboxForSpamReceiver extends BroadcastReceiver {

    /**
     * Number of messages the filter flagged in this receiver's scan; it starts at 0 and is only
     * incremented, never reset inside onReceive.
     */
    private int spamCount;

    public static void runSpamScan(Context context, ScanInboxForSpamReceiver receiver) {
        scanConversations(context, receiver);
    }

    // Checks every message of every conversation against the spam filter, using the hour it was received
    private static final void scanConversations(Context context, ScanInboxForSpamReceiver receiver) {
        // Each entry pairs a sender phone string with that sender's list of MessageRow items.
        for (Object entryObject : SmsProviderHelper.s(context).entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            String phone = (String) entry.getKey();
            Object items = entry.getValue();
            for (MessageRow item : (List<MessageRow>) items) {
                String body = item.d;
                long date = item.f;
                // Calendar.getInstance uses the default time zone, and field 11 is HOUR_OF_DAY, so
                // a message stamped 23:40 local time is checked with hour 23.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date);
                if (SpamFilter.checkSms(context, calendar.get(11), phone, body).flagged) {
                    receiver.spamCount++;
                }
            }
        }
    }

    public final int getSpamCount() {
        return this.spamCount;
    }

    public final void setSpamCount(int spamCount) {
        this.spamCount = spamCount;
    }

    /**
     * After a scan, a reminder opening the spam scanner tells how many spams the inbox holds. A
     * clean inbox gets no notification. The time is stored for the next scan's 10-day check.
     */
    private void notifySpamsFound(Context context, PendingIntent startPendingIntent) {
        if (spamCount > 0) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Reminders");
            builder.setContentIntent(startPendingIntent);
            builder.setSmallIcon(SmsNotificationHelper.d());
            builder.setContentTitle(context.getString(R.string.title_app_reminder));
            builder.setContentText(context.getString(R.string.msg_you_have_x_spams_in_your_inbox_for_more_info_click, spamCount));
            builder.setVibrate(hy0.b);
            builder.setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // A fixed id means a new reminder replaces the previous one instead of stacking.
                notificationManager.notify(111023, builder.build());
            }
        }
        gd6.n(System.currentTimeMillis(), "last_local_notification_scan_inbox_called");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        Intent spamScannerIntent = new Intent(context, SpamScannerActivity.class);
        spamScannerIntent.putExtra("is_auto_start_scanning", true);
        // Flags 201326592 are FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE; with the fixed request code
        // 121023, each broadcast reuses one PendingIntent and refreshes its extras.
        PendingIntent startPendingIntent = PendingIntent.getActivity(context, 121023, spamScannerIntent, 201326592);
        io.reactivex.functions.Action scanJob = () -> runSpamScan(context, this);
        // The scan reads the SMS provider, so it runs on the io scheduler rather than the main
        // thread.
        Completable spamScanPromise = Completable.fromAction(scanJob).subscribeOn(Schedulers.io());
        Scheduler completeScheduler = AndroidSchedulers.mainThread();
        // observeOn makes this run on the main thread only after the scan completes, so spamCount
        // already holds the final total; if the scan throws, onComplete is skipped and neither the
        // notification nor the stored time happens.
        io.reactivex.functions.Action onComplete = () -> notifySpamsFound(context, startPendingIntent);
        CallbackCompletableObserver completeObserver = new CallbackCompletableObserver(onComplete);
        try {
            spamScanPromise.observeOn(completeScheduler).subscribe(completeObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw j3.e(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }
}
