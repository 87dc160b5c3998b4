/*
 * Handles the outcome of each outgoing SMS. onReceive reads the message details and the
 * broadcast's result code, then hands them to a SendResultTask on a new thread. The task maps the
 * code to a status and writes it to the message's provider row, and with the current time to the
 * conversation store through ConversationHelper. No-service and radio-off results schedule
 * Rcvr_ResendFailedMessage through AlarmManager with a growing delay, and once the tries run out a
 * failure notification is shown. That notification's action fires ResendClickListener, which
 * schedules a fresh resend and cancels the notification; both use the id from
 * StatusBarHelper.getNotificationId.
 */
package ir.welratix.hodhod.services;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.support.v4.app.NotificationCompat.BigTextStyle;
import android.support.v7.app.NotificationCompat;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.activities.Act_Conversations;
import ir.welratix.hodhod.database.MessageColumns;
import ir.welratix.hodhod.classes.ConversationHelper;
import ir.welratix.hodhod.classes.Notif_Handler;
import ir.welratix.hodhod.preferences.Preferences;
import ir.welratix.hodhod.utils.StatusBarHelper;

import java.io.IOException;
import java.util.Date;

public class Rcvr_Sent extends BroadcastReceiver {

    /**
     * The delay grows by 10 seconds for each try after the first: try 1 fires now, and try 3 fires
     * at now + 20000 ms. The product is computed as an int before it is added to the long clock.
     */
    public static long getScheduledSendTime(int send_try_time) {

        return System.currentTimeMillis() + ((send_try_time - 1) * 10000);
    }

    /**
     * Receive result of sending each SMS
     */
    public void onReceive(Context context, Intent intent) {

        // Every extra is read without a null check on getExtras(), so the sender must supply them.
        // sim_id and subscription_id both come from the same "sim_id" extra.
        Uri uri = intent.getExtras().getParcelable("my_extra_key");
        String number = intent.getExtras().getString("intent_number");
        String message = intent.getExtras().getString("message");
        int send_try_time = intent.getExtras().getInt("send_try_time");
        long thread_id = intent.getExtras().getLong("intent_threadID");
        int sim_slot = intent.getExtras().getInt("sim_slot");
        int sim_id = intent.getExtras().getInt("sim_id");
        int subscription_id = intent.getExtras().getInt("sim_id");
        String info = "SMS sent to " + number;
        Log.d("Sent!", info);
        // getResultCode() is read here inside onReceive, where the result of the current broadcast
        // is available. The task then runs on its own thread so its provider writes stay off the
        // main thread.
        SendResultTask handler = new SendResultTask(uri, getResultCode(), number, context, message, thread_id, send_try_time, sim_slot, sim_id, subscription_id);
        Thread handlerThread = new Thread(handler);
        handlerThread.start();
    }

    /**
     * Fired by the resend action of the failure notification. It copies the message extras into an
     * intent for Rcvr_ResendFailedMessage, schedules that intent and removes the notification.
     */
    public static class ResendClickListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Uri uri = bundle.getParcelable("uri");
                String number = bundle.getString("intent_number");
                String message = bundle.getString("message");
                long thread_id = bundle.getLong("intent_threadID");
                int sim_slot = bundle.getInt("sim_slot");
                // showFailureNotification puts 1 here, so the alarm fires at once and the retry
                // count starts over.
                int send_try_time = bundle.getInt("send_try_time");
                int sim_id = bundle.getInt("sim_id");
                int subscription_id = bundle.getInt("sim_id");
                //Create intent for re-sending
                Intent messageIntent = new Intent(context, Rcvr_ResendFailedMessage.class);
                messageIntent.putExtra("uri", uri);
                messageIntent.putExtra("intent_number", number);
                messageIntent.putExtra("message", message);
                messageIntent.putExtra("intent_threadID", thread_id);
                messageIntent.putExtra("sim_slot", sim_slot);
                messageIntent.putExtra("send_try_time", send_try_time);
                messageIntent.putExtra("sim_id", sim_id);
                // The second put under "sim_id" replaces the first, so the resend carries
                // subscription_id, which was read from the same extra.
                messageIntent.putExtra("sim_id", subscription_id);
                //Send resending message
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The request code equals the notification id. With FLAG_UPDATE_CURRENT, a resend
                // already pending for the same message and subscription is updated and replaced
                // rather than duplicated.
                alarm.set(
                        AlarmManager.RTC_WAKEUP,
                        Rcvr_Sent.getScheduledSendTime(send_try_time),
                        PendingIntent.getBroadcast(context, StatusBarHelper.getNotificationId((int) ContentUris.parseId(uri), subscription_id), messageIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                // Cancels under the same id the failure notification was shown with, so the
                // notification the user tapped goes away.
                Rcvr_Sent.clearNotification(context, StatusBarHelper.getNotificationId((int) ContentUris.parseId(uri), subscription_id));
            }
        }
    }

    /**
     * Callers pass the id built by StatusBarHelper.getNotificationId, the same one used when the
     * notification was posted.
     */
    public static void clearNotification(Context context, int smsID) {
        NotificationManager myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        myNotificationManager.cancel(smsID);
    }

    /**
     * Carries one send result from the receiver to a worker thread. It keeps the Context after
     * onReceive returns, and retry() changes tryCount.
     */
    static public class SendResultTask implements Runnable {
        Uri uri = null;
        int resultCode;
        String number, message;
        long smsId, threadId;
        int tryCount, simSlot, simId, subscriptId;
        Context context;

        public SendResultTask(
                Uri uri, int resultCode,
                String number, Context context,
                String message, long threadId,
                int tryCount, int slot, int simId,
                int subscriptId) {
            this.uri = uri;
            this.resultCode = resultCode;
            this.number = number;
            this.message = message;
            this.threadId = threadId;
            this.context = context;
            this.simId = simId;
            this.simSlot = slot;
            this.tryCount = tryCount;
            this.subscriptId = subscriptId;
            // smsId stays -1 until run() parses it from uri. The retry and notification helpers
            // depend on run() having set it.
            smsId = -1;
        }

        public void run() {
            // Attaches a Looper to this worker thread; the helpers still post all UI work to the
            // main looper.
            Looper.prepare();
            // values updates the SMS provider row at uri. cValues feeds the app's conversation
            // record and gets the current time as its date before any branch runs.
            ContentValues values = new ContentValues();
            ContentValues cValues = new ContentValues();

            Date curDate = new Date();
            cValues.put(MessageColumns.DATE, curDate.getTime());

            // With no uri, nothing is written, whatever the result code.
            if (uri != null) {
                smsId = ContentUris.parseId(uri);
                // Generic failure and null PDU are final errors, while no service and radio off
                // are retried. Any other code that is not OK leaves the message pending.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        markSent(values, cValues);
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        markError(values, cValues);
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        retry(values, cValues);
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        markError(values, cValues);
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        retry(values, cValues);
                        break;
                    default:
                        markFailed(values, cValues);
                        break;
                }
                // Written after the switch so that whichever branch ran has already filled both
                // sets of values. The first path segment of uri is taken as the message id for the
                // conversation store.
                context.getContentResolver().update(uri, values, null, null);
                //updateContactsDatabase
                ConversationHelper.updateMessage(context, Long.parseLong(uri.getPathSegments().get(0)), number, cValues);
            }
        }


        private void markFailed(ContentValues values, ContentValues messageMetaData) {
            values.put(Telephony.TextBasedSmsColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_PENDING);
            messageMetaData.put(MessageColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_PENDING);
        }

        /**
         * Posts the toast to the main looper because this method runs on the worker thread, then
         * marks both records failed.
         */
        private void markError(ContentValues values, ContentValues messageMetaData) {
            // Toast it
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "مشکلی در ارسال پیام وجود دارد!", Toast.LENGTH_LONG).show();
                }
            });
            values.put(Telephony.TextBasedSmsColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_FAILED);
            messageMetaData.put(MessageColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_FAILED);
        }

        private void retry(ContentValues values, ContentValues messageMetaData) {
            // Counts 1 to 4 are retried: count 1 schedules try 2 at now + 10000 ms, and count 4
            // schedules try 5 at now + 40000 ms. A result with count 5 or more gives up.
            if (tryCount <= 4) {
                //Create intent for re-sending
                Intent messageIntent = new Intent(context, Rcvr_ResendFailedMessage.class);
                messageIntent.putExtra("uri", uri);
                messageIntent.putExtra("intent_number", number);
                messageIntent.putExtra("message", message);
                messageIntent.putExtra("intent_threadID", threadId);
                messageIntent.putExtra("sim_slot", simSlot);

                // The pre-increment changes the field before both the extra and the alarm time use
                // it, so tryCount afterwards names the try just scheduled.
                messageIntent.putExtra("send_try_time", ++tryCount);
                messageIntent.putExtra("sim_id", simId);
                //Send resending message
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Uses the same request code and target as ResendClickListener, so only one resend
                // stays pending for each message and subscription.
                alarm.set(
                        AlarmManager.RTC_WAKEUP,
                        Rcvr_Sent.getScheduledSendTime(tryCount),
                        PendingIntent.getBroadcast(context, StatusBarHelper.getNotificationId((int) smsId, subscriptId), messageIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                values.put(Telephony.TextBasedSmsColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_PENDING);
                messageMetaData.put(MessageColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_PENDING);
                // Only the first retry shows the no-signal toast, so later tries don't repeat it.
                if (tryCount == 2) {
                    // Toast About We Know Service Failed
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "پیام به دلیل  نبود آنتن ارسال نشد، به محض یافتن آنتن پیامتون رو ارسال می کنیم", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } else {
                // tryCount - 1 is the number of retries made; with count 5 this logs 4.
                Log.d("Send", "Cannot send message after " + (tryCount - 1) + " trying time!");
                // Toast And Update Notification
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(
                                context,
                                context.getResources().getString(R.string.MessageSendingFailed_NoService_Title),
                                Toast.LENGTH_LONG)
                                .show();

                        // The contact lookup and the failure notification run inside the posted
                        // Runnable on the main thread, after the toast.
                        String contactName = StatusBarHelper.getContact(Rcvr_Sent.SendResultTask.this.number).name;
                        showFailureNotification(contactName, number, threadId);
                    }
                });
                values.put(Telephony.TextBasedSmsColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_FAILED);
                messageMetaData.put(MessageColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_FAILED);
            }
        }

        /**
         * On success both records also get STATUS_PENDING. Feedback depends on preferences:
         * "sent_state" (default true) enables it, "sent_report_type" 1 (the default) plays a
         * sound, and 2 shows a toast naming the contact.
         */
        private void markSent(ContentValues values, ContentValues messageMetaData) {
            values.put(Telephony.TextBasedSmsColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_PENDING);
            messageMetaData.put(MessageColumns.STATUS, Telephony.TextBasedSmsColumns.STATUS_PENDING);
            // Toast it!
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String contactName = StatusBarHelper.getContact(number).name;
                    Preferences.init(context);
                    if (Preferences.getBoolean("sent_state", true)) {
                        if (Preferences.getInt("sent_report_type", 1) == 1) {
                            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                            // A silent or vibrate ringer mode suppresses the sound, and no toast
                            // is shown in its place.
                            if (manager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || manager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                                //do nothing for now
                            } else {
                                try {
                                    final MediaPlayer mMediaPlayer = new MediaPlayer();
                                    // Releases the player once playback ends.
                                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mp.release();
                                        }
                                    });
                                    // Plays on the ring stream, so the ringer volume applies.
                                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                                    mMediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131165186"));
                                    mMediaPlayer.prepare();
                                    mMediaPlayer.start();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (Preferences.getInt("sent_report_type", 1) == 2) {
                            Toast.makeText(
                                    context,
                                    "پیام به " + contactName + " ارسال شد",
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            });
            // tryCount - 1 is the number of retries made before success.
            Log.d("Send", "Message sent after " + (tryCount - 1) + " trying time!");
        }

        /**
         * Tapping the notification opens the conversation for the number, and the action button
         * broadcasts to ResendClickListener.
         */
        private void showFailureNotification(String name, String number, long threadId) {
            Intent conversationIntent = new Intent(context, Act_Conversations.class);
            conversationIntent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            conversationIntent.putExtra("intent_number", number);
            conversationIntent.putExtra("intent_threadID", threadId);
            conversationIntent.putExtra("intent_sms_id", smsId);
            conversationIntent.putExtra("sim_id", subscriptId);
            conversationIntent.putExtra("conversation_enter_type", 0);

            // The request code is the current time masked to its low 28 bits. Each call therefore
            // gets its own PendingIntent instead of updating an earlier one.
            PendingIntent conversationAction = PendingIntent.getActivity(context,
                    (int) (System.currentTimeMillis() & 0xfffffff),
                    conversationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
            Intent returnSMSIntent =
                    new Intent(context, ResendClickListener.class);
            returnSMSIntent.setAction("ReSend");
            returnSMSIntent.putExtra("uri", uri);
            returnSMSIntent.putExtra("intent_number", this.number);
            returnSMSIntent.putExtra("message", message);
            returnSMSIntent.putExtra("intent_threadID", this.threadId);
            returnSMSIntent.putExtra("sim_slot", simSlot);
            // Resets the count to 1, so a resend started by the user fires at once and gets the
            // full retry range again.
            returnSMSIntent.putExtra("send_try_time", 1);
            returnSMSIntent.putExtra("sim_id", simId);
            returnSMSIntent.putExtra("sim_id", subscriptId);
            // The request code equals the id the notification is shown under, the same id
            // ResendClickListener builds from uri and subscription.
            PendingIntent returnSMSPendingIntent =
                    PendingIntent.getBroadcast(context,
                            StatusBarHelper.getNotificationId((int) smsId, subscriptId),
                            returnSMSIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            // Adds the resend action only when the builder has none yet.
            if (notification.mActions.size() == 0)
                notification.addAction(0, "ارسال مجدد", returnSMSPendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.setPriority(
                        NotificationCompat.PRIORITY_MAX);
            }
            // setWhen(0L) gives the notification a fixed timestamp rather than the time it is
            // posted.
            notification.setWhen(0L);
            notification.setContentIntent(conversationAction);
            notification.setSmallIcon(R.drawable.ic_notification_failed);
            notification.setStyle(new BigTextStyle().bigText("مشکلی در ارسال پیام وجود دارد."));
            notification.setContentTitle(name);
            notification.setContentText("مشکلی در ارسال پیام وجود دارد.");
            // Notif_Handler.applySettings runs on the builder after every field above is set.
            Notif_Handler.applySettings(notification, context);
            NotificationManager myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notif_Handler.show(context, myNotificationManager, StatusBarHelper.getNotificationId((int) smsId, subscriptId), notification);
        }
    }
}
