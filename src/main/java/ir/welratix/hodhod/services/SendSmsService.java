/*
 * Sends an SMS, to one number or to several joined by ';', as described by the extras of each
 * start intent, showing a foreground notification on Android O and later. onHandleIntent calls
 * readIntent to fill the instance fields. Then, for each recipient, it builds one SMS_DELIVERED
 * and one SMS_SENT PendingIntent into deliverPIs and sentPIs and calls SendMessage, which reads
 * those lists and sends through SmsManager or, with more than one SIM, SimSmsSender. The setting
 * methods append while SendMessage reads element 0, so the lists are reset at the start and after
 * each group recipient. Send failures become a toast posted to the main thread.
 */
package ir.welratix.hodhod.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
import ir.tapsell.plus.SimSmsSender;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.jh4;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.DualSimHelper;
import ir.tapsell.plus.ParcelableMarshaller;

import java.util.ArrayList;

public class SendSmsService extends IntentService {

    /**
     * These fields hold the request being handled. readIntent sets them, and the setting methods
     * and SendMessage read them. They outlive a single intent, so a value that is not overwritten
     * keeps the previous request's.
     */
    String message = null;
    String number = null;
    String[] numbers;
    SentSmsAnalyticEvent sentSmsAnalyticEvent;
    int simId;
    int slot_sim;
    long thread_ID;
    /**
     * Copied unchanged into every SMS_SENT broadcast as send_try_time.
     */
    int sendTryTime = 0;
    Uri messageUri = null;
    /**
     * Appended by the setting methods and consumed by SendMessage. A single-part send uses only
     * element 0.
     */
    ArrayList<PendingIntent> deliverPIs = new ArrayList<>();
    ArrayList<PendingIntent> sentPIs = new ArrayList<>();

    public SendSmsService() {
        super("SendSmsService");
    }

    /**
     * Only called through showToast, which puts it on the main thread.
     */
    private void displayToast(String msg) {
        final Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Maps Arabic-Indic and Persian digits to ASCII by offset and leaves all other characters as
     * they are. For example, U+06F5 minus U+06F0 is 5, giving '5', so "۰۹۱۲" becomes "0912".
     */
    private static String persianNumToDecimal(String inString) {
        char[] outChars = new char[inString.length()];

        for (int i = 0; i < inString.length(); i++) {
            char ch = inString.charAt(i);
            if (ch >= '\u0660' && ch <= '\u0669') {   // Arabic-Indic digits
                ch = (char) (ch - '\u0660' + '0');
            } else if (ch >= '\u06F0' && ch <= '\u06F9') {   // Persian digits
                ch = (char) (ch - '\u06F0' + '0');
            }
            outChars[i] = ch;
        }

        return new String(outChars);
    }

    /**
     * On Android O and later the service runs in the foreground with a notification on the "Silent
     * Update" channel. stopForeground(true) at the end of onHandleIntent removes it.
     */
    private void showNotificationIfNecessary() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = getApplicationContext();

            Notification notification = new NotificationCompat.Builder(context, "Silent Update")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(false)
                    .setContentTitle(context.getString(R.string.msg_hodhod_messenger))
                    .setContentText(context.getString(R.string.sending_message))
                    .build();
            startForeground(124123, notification);
        }
    }

    /**
     * onHandleIntent runs on a worker thread, so the toast is posted to the main looper.
     */
    private void showToast(final String str) {
        new Handler(getApplicationContext().getMainLooper()).post(() -> displayToast(str));
    }


    /**
     * Builds the delivered broadcast for a single recipient. The row id is the request code, or
     * the clock when there is no uri.
     */
    public void DeliverySetting() {
        final Intent intent = new Intent("SMS_DELIVERED");
        intent.setPackage(getPackageName());
        if (messageUri != null)
            intent.putExtra("intent_message_uri", messageUri.toString());
        intent.putExtra("intent_number", number);
        intent.putExtra("intent_threadID", thread_ID);
        long id = messageUri != null ? ContentUris.parseId(messageUri) : -1;

        if (id == -1)//for accuracy because Uri does not have id ...
            id = System.currentTimeMillis();
        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        deliverPIs.add(broadcast);
    }

    /**
     * Both lists have to be non-empty. The get(0) calls run before the try, so empty lists throw
     * out of this method rather than showing the toast.
     */
    public void SendMessage(String num) {
        DualSimHelper dualSimHelper = new DualSimHelper(getApplicationContext());
        boolean oneSimActive = DualSimHelper.isSingleSim();
        PendingIntent sentPI = sentPIs.get(0);
        PendingIntent deliveryPI = deliverPIs.get(0);

        // Instantiate the SmsManager
        SmsManager sms = SmsManager.getDefault();
        // Separate Whole Message into Blocks to allow >160 char Texts Automatically.
        ArrayList<String> messageParts = sms.divideMessage(message);

        // Converts Persian or Arabic-Indic digits first, so the number handed to the send calls is
        // ASCII.
        num = persianNumToDecimal(num);
        try {
            // A single-part message uses only element 0. A multipart message passes the whole
            // lists. In multi-SIM mode, simId picks the SIM for SimSmsSender.
            if (!oneSimActive) {
                if (messageParts.size() <= 1) {
                    SimSmsSender.t(getApplicationContext(), simId, num, message, sentPI, deliveryPI);
                } else {
                    SimSmsSender.s(getApplicationContext(), simId, num, messageParts, sentPIs, deliverPIs);
                }
            } else {
                if (messageParts.size() <= 1) {
                    sms.sendTextMessage(num, null, message, sentPI, deliveryPI);
                } else {
                    sms.sendMultipartTextMessage(num, null, messageParts, sentPIs, deliverPIs);
                }
            }

        } catch (Exception e) {
            // Any exception from the send calls ends in this toast and is not rethrown.
            showToast(getString(R.string.error_problem_with_sending_message));
        }
    }

    /**
     * The recipient lookup uses the whole number string. The analytic event is stored as the
     * result of ParcelableMarshaller.i under the same key that readIntent reads back.
     */
    public void SendingSetting() {
        final ArrayList<Integer> recipientIds = SmsProviderHelper.a(number, getContentResolver());
        final int recipientId = (recipientIds != null) && (recipientIds.size() != 0) ? recipientIds.get(0) : 0;
        Intent sentSMS = new Intent("SMS_SENT");
        sentSMS.setPackage(getPackageName());
        if (messageUri != null)
            sentSMS.putExtra("intent_sent_id", messageUri.toString());
        sentSMS.putExtra("intent_number", number);
        sentSMS.putExtra("intent_threadID", thread_ID);
        sentSMS.putExtra("send_try_time", sendTryTime);
        sentSMS.putExtra("message", message);
        sentSMS.putExtra("sim_slot", slot_sim);
        sentSMS.putExtra("sim_id", simId);
        sentSMS.putExtra("recipient_id", recipientId);
        sentSMS.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(sentSmsAnalyticEvent));

        // This uses the same request code as DeliverySetting, but the action differs, so both
        // PendingIntents stay distinct.
        long id = messageUri != null ? ContentUris.parseId(messageUri) : -1;

        if (id == -1)//for accuracy because Uri does not have id ...
            id = System.currentTimeMillis();
        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), (int) id, sentSMS, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        sentPIs.add(broadcast);
    }

    /**
     * The request code is the row id plus index, for example row 57 and index 2 give 59. Each
     * recipient therefore gets its own PendingIntent instead of replacing an earlier one. Without
     * a uri the clock is used.
     */
    public void groupDeliverySetting(int index) {

        SmsManager sms = SmsManager.getDefault();
        // The split is used only to choose a branch; the number of parts does not change the
        // intent that is built.
        ArrayList<String> messageParts = sms.divideMessage(message);

        long id = messageUri != null ? ContentUris.parseId(messageUri) + index : -1;
        if (id == -1)
            id = System.currentTimeMillis();

        if (messageParts.size() <= 1) {
            final Intent intent = new Intent("SMS_DELIVERED");
            intent.setPackage(getPackageName());
            if (messageUri != null)
                intent.putExtra("intent_message_uri", messageUri.toString());
            intent.putExtra("intent_number", String.valueOf(numbers[index]));
            intent.putExtra("intent_threadID", thread_ID);

            PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            deliverPIs.add(broadcast);
        } else {
            final Intent intent = new Intent("SMS_DELIVERED");
            intent.setPackage(getPackageName());
            if (messageUri != null)
                intent.putExtra("intent_message_uri", messageUri.toString());
            intent.putExtra("intent_number", String.valueOf(numbers[index]));
            intent.putExtra("intent_threadID", thread_ID);

            PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            deliverPIs.add(broadcast);
        }
    }

    /**
     * Uses the same row-id-plus-index request code as groupDeliverySetting. recipient_id comes
     * from looking up this index's number, or is 0 when the lookup finds none.
     */
    public void groupSendingSetting(int index) {

        SmsManager sms = SmsManager.getDefault();
        ArrayList<String> messageParts = sms.divideMessage(message);
        final ArrayList<Integer> recipientIds = SmsProviderHelper.a(numbers[index], getContentResolver());

        long id = messageUri != null ? ContentUris.parseId(messageUri) + index : -1;
        if (id == -1)
            id = System.currentTimeMillis();
        int recipientId = (recipientIds != null) && (recipientIds.size() != 0) ? recipientIds.get(0) : 0;

        if (messageParts.size() <= 1) {
            Intent sentSMS = new Intent("SMS_SENT");
            sentSMS.setPackage(getPackageName());
            if (messageUri != null)
                sentSMS.putExtra("intent_sent_id", messageUri.toString());
            sentSMS.putExtra("intent_number", String.valueOf(numbers[index]));
            sentSMS.putExtra("intent_threadID", thread_ID);
            sentSMS.putExtra("send_try_time", sendTryTime);
            sentSMS.putExtra("message", message);
            sentSMS.putExtra("sim_slot", slot_sim);
            sentSMS.putExtra("sim_id", simId);
            sentSMS.putExtra("recipient_id", recipientId);
            sentSMS.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(sentSmsAnalyticEvent));

            PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), (int) id, sentSMS, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            sentPIs.add(broadcast);
        } else {
            Intent sentSMS = new Intent("SMS_SENT");
            sentSMS.setPackage(getPackageName());
            if (messageUri != null)
                sentSMS.putExtra("intent_sent_id", messageUri.toString());
            sentSMS.putExtra("intent_number", String.valueOf(numbers[index]));
            sentSMS.putExtra("intent_threadID", thread_ID);
            sentSMS.putExtra("send_try_time", sendTryTime);
            sentSMS.putExtra("message", message);
            sentSMS.putExtra("sim_slot", slot_sim);
            sentSMS.putExtra("sim_id", simId);
            sentSMS.putExtra("recipient_id", recipientId);
            sentSMS.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(sentSmsAnalyticEvent));
            PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), (int) id, sentSMS, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            sentPIs.add(broadcast);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Both values are passed unchanged to jh4 below.
        int ordinal = fk2.h(2);
        int flags = fk2.i(1);

        showNotificationIfNecessary();

        // Starts each intent with empty lists, so element 0 belongs to this request.
        sentPIs = new ArrayList<>();
        deliverPIs = new ArrayList<>();

        if (intent == null)
            stopSelf();

        readIntent(intent);
        // Without a number nothing is sent, and the user sees an error toast.
        if (number == null) {
            showToast(getString(R.string.error_problem_with_sms_number));
            return;
        }

        // "5551234;5559876" splits into two entries and takes the group path. A single number
        // takes the else branch.
        numbers = number.split(";");
        Log.d("Send", "num: " + number);
        Log.d("Send:", "num count: " + String.valueOf(numbers.length));

        // Errors from jh4 are swallowed, so sending still proceeds. The call is skipped when there
        // is no message uri.
        if (numbers != null && numbers.length > 1) {
            try {
                if (messageUri != null)
                    jh4.d(getApplicationContext(), ContentUris.parseId(messageUri), thread_ID, numbers, flags, ordinal);
            } catch (Exception E) {
            }
            try {
                for (int i = 0; i < numbers.length; i++) {
                    groupDeliverySetting(i);
                    groupSendingSetting(i);

                    // The delivered and sent intents for this index must already be in the lists,
                    // because SendMessage reads element 0.
                    SendMessage(numbers[i]);

                    try {
                        // Waits 500 ms between recipients.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Without this reset, the next recipient's SendMessage would read this
                    // recipient's intents at element 0.
                    sentPIs = new ArrayList<>();
                    deliverPIs = new ArrayList<>();
                }
            } catch (Exception q) {
                q.printStackTrace();
            }
        } else {
            try {
                if (messageUri != null)
                    jh4.c(getApplicationContext(), ContentUris.parseId(messageUri), thread_ID, number, flags, ordinal);
            } catch (Exception E) {
            }
            // Both PendingIntents are built before SendMessage, which needs non-empty lists.
            DeliverySetting();
            SendingSetting();
            SendMessage(number);
        }

        stopForeground(true);
    }

    /**
     * Missing numeric extras read as 0, and messageUri comes from the "uri" parcelable. The
     * analytics bytes are read under the key SendingSetting writes and passed to
     * ParcelableMarshaller.m with SentSmsAnalyticEvent.CREATOR. An exception is printed, and
     * fields set before it keep their new values.
     */
    public void readIntent(Intent intent) {
        try {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    message = intent.getStringExtra("message");
                    number = intent.getStringExtra("intent_number");
                    thread_ID = intent.getExtras().getLong("intent_threadID");

                    simId = intent.getExtras().getInt("sim_id");
                    slot_sim = intent.getExtras().getInt("sim_slot");
                    sendTryTime = intent.getExtras().getInt("send_try_time");
                    messageUri = intent.getExtras().getParcelable("uri");
                    byte[] bytes = bundle.getByteArray("intent_analytics_sent_sms");

                    sentSmsAnalyticEvent = (SentSmsAnalyticEvent) ParcelableMarshaller.m(bytes, SentSmsAnalyticEvent.CREATOR);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
