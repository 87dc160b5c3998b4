/*
 * Handles an SMS delivery broadcast by recording the delivery status and telling the user.
 * onReceive first stores the message uri from the extras in messageUri, which later steps read
 * through getMessageUri. handleDeliveryResultOkActions fills two ContentValues with the status and
 * shows a toast or a notification, as the preferences choose, on the calling thread. Last,
 * updateDeliveredMessage runs on the io scheduler: it writes the status to the provider row and,
 * when the number maps to a thread, to SmsDatabaseHelper, then calls re4.q.
 */
package ir.welratix.hodhod.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.tapsell.plus.SmsNotificationHelper;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.re4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.SmsDeliveryReceiverCompanion;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class SmsDeliveryReceiver extends BroadcastReceiver {
    public static SmsDeliveryReceiver instance;
    public static final SmsDeliveryReceiverCompanion Companion = new SmsDeliveryReceiverCompanion();
    /**
     * Set in onReceive before any read; getMessageUri throws if it was never set.
     */
    public Uri messageUri;

    public SmsDeliveryReceiver(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Cancels the notification with the given id; a null NotificationManager makes this a no-op.
     */
    public static final void clearNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            BaseBundle extras = intent.getExtras();
            String uriString;
            Uri uri;
            // A missing uri extra defaults to "", which Uri.parse still turns into a non-null
            // empty Uri; the Uri.EMPTY fallback is taken only when the bundle itself is null.
            if (extras == null || (uriString = extras.getString("intent_message_uri", "")) == null
                    || (uri = Uri.parse(uriString)) == null) {
                uri = Uri.EMPTY;
            }
            this.setMessageUri(uri);
        }

        // An intent without extras skips both blocks, so messageUri stays unset and nothing is
        // updated or shown.
        if (intent.getExtras() != null) {
            BaseBundle extras = intent.getExtras();
            String number;
            if (extras == null || (number = extras.getString("intent_number")) == null) {
                number = "";
            }
            BaseBundle threadExtras = intent.getExtras();
            // getLong returns 0 when the key is absent; -1 is used only when getExtras returns
            // null.
            long threadID = threadExtras != null ? threadExtras.getLong("intent_threadID") : -1L;
            Log.d("Delivered!", "Pending Delivery SMS Recieved to ".concat(number));
            ContentValues values = new ContentValues();
            ContentValues values_sms = new ContentValues();
            // This runs before the update is scheduled, so both ContentValues are fully filled
            // when the io task reads them.
            handleDeliveryResultOkActions(context, values, this.getMessageUri(), threadID, number, values_sms);
            // number is assigned in two places and so is not effectively final; the lambda needs
            // these final copies.
            final String deliveredNumber = number;
            final long deliveredThreadID = threadID;
            Action updateAction = () -> updateDeliveredMessage(this, context, values, deliveredNumber, values_sms, deliveredThreadID);
            Completable updateTask = Completable.fromAction(updateAction);
            // The update runs on the io scheduler; the stored state is written after the toast or
            // notification is shown.
            updateTask.hide().subscribeOn(Schedulers.io()).subscribe(new EmptyCompletableObserver());
        }

    }

    // Stores the delivery status of the message and reports it, unless the message uri is "sent"
    private static final void updateDeliveredMessage(SmsDeliveryReceiver receiver, Context context, ContentValues values,
            String number, ContentValues values_sms, long threadID) {
        // update returns the number of rows changed; the rest runs only when at least one row took
        // the status.
        if (!iy0.c(receiver.getMessageUri().toString(), "sent")
                && context.getContentResolver().update(receiver.getMessageUri(), values, null, null) > 0) {
            long id = ContentUris.parseId(receiver.getMessageUri());
            ContactUtils.refreshContactsIfNeeded(context.getContentResolver());
            // This thread id is looked up from the number, separately from the threadID extra that
            // re4.q receives.
            ArrayList localArrayList = SmsProviderHelper.a(number, context.getContentResolver());
            if (localArrayList != null && !localArrayList.isEmpty()) {
                Object firstThreadId = localArrayList.get(0);
                // Only the first list element is used, and an id of 0 or less skips the database
                // write.
                int threadId = ((Number) firstThreadId).intValue();
                if (threadId > 0) {
                    try {
                        SmsDatabaseHelper database = SmsDatabaseHelper.W(context);
                        if (database != null) {
                            database.f0(id, threadId, values_sms);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            re4.q(threadID, ContentUris.parseId(receiver.getMessageUri()));
        }
    }

    public final Uri getMessageUri() {
        Uri messageUri = this.messageUri;
        if (messageUri == null) {
            // After iy0.H is called with the field name, throw null raises a NullPointerException.
            iy0.H("messageUri");
            throw null;
        }

        return messageUri;
    }

    public final void setMessageUri(Uri messageUri) {
        this.messageUri = messageUri;
    }

    private SmsDeliveryReceiver() {
    }

    private final void handleDeliveryResultOkActions(Context context, ContentValues values, Uri messageUri, long threadID, String number, ContentValues values_sms) {
        // Both value sets get the same status; only values_sms gets deliver_date, the current time
        // in epoch milliseconds.
        int status = fk2.i(0);
        values.put("status", Integer.valueOf(status));
        values_sms.put("status", Integer.valueOf(status));
        values_sms.put("deliver_date", Long.valueOf(new Date().getTime()));
        String displayName = ContactUtils.parseContactString(number).name;
        SharedPreferences statePrefs = gd6.j;
        // When gd6.j is null both settings read as 1, so the default report is a toast. A
        // delivery_state other than 1 shows nothing, but the status values are already filled and
        // are still written.
        if ((statePrefs != null ? statePrefs.getInt("delivery_state", 1) : 1) == 1) {
            SharedPreferences toastPrefs = gd6.j;
            if ((toastPrefs != null ? toastPrefs.getInt("delivery_report_type", 1) : 1) == 1) {
                // Length 1 is Toast.LENGTH_LONG; the return ends the method, so the notification
                // branch is not reached.
                Toast.makeText(context, context.getString(R.string.msg_message_delivered_to_x, displayName), 1).show();
                return;
            }
            SharedPreferences notificationPrefs = gd6.j;
            // Report type 2 posts a notification; any value other than 1 or 2 reports nothing.
            if ((notificationPrefs != null ? notificationPrefs.getInt("delivery_report_type", 1) : 1) == 2) {
                this.sendDeliveryReportViaNotification(context, messageUri, displayName, number, threadID);
            }
        }
    }

    private final void sendDeliveryReportViaNotification(Context context, Uri messageUri, String displayName, String number, long threadID) {
        Intent mainActivityIntent = new Intent(context, ConversationsActivity.class);
        // Flag 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so a ConversationsActivity already on top
        // receives the intent instead of a new instance being created.
        mainActivityIntent.addFlags(536870912);
        mainActivityIntent.putExtra("intent_number", number);
        mainActivityIntent.putExtra("intent_sms_id", ContentUris.parseId(messageUri));
        mainActivityIntent.putExtra("intent_threadID", threadID);
        mainActivityIntent.putExtra("conversation_enter_type", 0);
        // Masking with 0xfffffff keeps the 28 low bits, so the request code runs from 0 to
        // 268435455 and is never negative; flags 1140850688 are FLAG_ONE_SHOT | FLAG_IMMUTABLE.
        PendingIntent startMainIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffffL),
                mainActivityIntent, 1140850688);
        int icon = SmsNotificationHelper.d();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Delivery Report");
        mBuilder.setContentIntent(startMainIntent);
        mBuilder.setSmallIcon(icon);
        mBuilder.setStyle(
                new NotificationCompat.InboxStyle().addLine(context.getString(R.string.msg_message_delivered_to_x_successfully, displayName)));
        mBuilder.setContentTitle(context.getString(R.string.title_delivery_report));
        mBuilder.setContentText(context.getString(R.string.msg_message_delivered_to_x, displayName));
        SmsNotificationHelper.f(context, mBuilder, false);
        HashMap notificationMap = SmsNotificationHelper.a;
        SmsNotificationHelper.g(context, (int) ContentUris.parseId(messageUri), mBuilder, 0);
    }
}
