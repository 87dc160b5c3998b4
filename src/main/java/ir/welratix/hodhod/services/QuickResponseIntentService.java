/*
 * Answers an incoming call with a text when the system sends ACTION_RESPOND_VIA_MESSAGE.
 * onHandleIntent takes the recipients from the intent's data Uri and the text from EXTRA_TEXT.
 * sendAndStoreTextMessage records whether only one SIM is active, then posts storeTextMessages to
 * the main thread. There, each recipient gets a row inserted into the Sent SMS provider through an
 * SmsQueryHandler. That handler's callback, storeAndSendTextMessage, builds the sent and delivered
 * PendingIntents from the new row and sends the text through SmsManager, or through SimSmsSender
 * when more than one SIM is active. isOneSimActive is the state these steps share, so it has to be
 * written before the post.
 */
package ir.welratix.hodhod.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ir.tapsell.plus.SimSmsSender;
import ir.tapsell.plus.dh5;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.SmsQueryHandler;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.DualSimHelper;
import ir.tapsell.plus.re4;
import ir.tapsell.plus.SimUtils;
import ir.tapsell.plus.ChangeType;

import java.util.ArrayList;

public class QuickResponseIntentService extends IntentService {
    /**
     * True until sendAndStoreTextMessage overwrites it. It is read on the main thread by
     * storeTextMessages and by the insert callback.
     */
    boolean isOneSimActive = true;

    public QuickResponseIntentService() {
        super(QuickResponseIntentService.class.getName());
    }

    /**
     * Builds the SMS_DELIVERED broadcast, limited to this package, carrying the row uri, number
     * and thread. The row id is the request code; -1 is replaced by the clock. The (int) cast
     * keeps only the low 32 bits.
     */
    private PendingIntent getDeliverPendingIntent(final Uri msg_uri, final String number, final long threadID, long id) {
        final Intent intent = new Intent("SMS_DELIVERED");
        intent.setPackage(getPackageName());
        intent.putExtra("intent_message_uri", msg_uri.toString());
        intent.putExtra("intent_number", number);
        intent.putExtra("intent_threadID", threadID);

        if (id == -1)//for accuracy because Uri does not have id ...
            id = System.currentTimeMillis();
        return PendingIntent.getBroadcast(getApplicationContext(), (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    }

    /**
     * For example, data "smsto:5551234;5559876?body=hi" has the scheme-specific part
     * "5551234;5559876?body=hi", which is cut at '?' to give "5551234;5559876". Without a '?', the
     * whole part is returned.
     */
    private String getRecipients(Uri intentUri) {
        String base = intentUri.getSchemeSpecificPart();
        // The base Uri may actually contain multiple recipients.  To respond
        // to all recipients, we need to pull them out individually.
        int position = base.indexOf('?');
        return (position == -1) ? base : base.substring(0, position);
    }

    /**
     * Builds the SMS_SENT broadcast. recipient_id is the first entry from SmsProviderHelper.a, or
     * 0 when that list is null or empty. send_try_time and sim_slot are fixed at 0, and sim_id
     * carries the simId argument.
     */
    private PendingIntent getSentPendingIntent(final Uri msg_uri, final String number, final String msgBody, long id, final long threadID, final int simId) {
        final ArrayList<Integer> recipientIds = SmsProviderHelper.a(number, getContentResolver());
        final int recipientId = (recipientIds != null) && (recipientIds.size() != 0) ? recipientIds.get(0) : 0;
        final Intent intent = new Intent("SMS_SENT");
        intent.setPackage(getPackageName());
        intent.putExtra("intent_sent_id", msg_uri.toString());
        intent.putExtra("intent_number", number);
        intent.putExtra("intent_threadID", threadID);
        intent.putExtra("send_try_time", 0);
        intent.putExtra("message", msgBody);
        intent.putExtra("sim_slot", 0);
        intent.putExtra("sim_id", simId);
        intent.putExtra("recipient_id", recipientId);

        // Sent and delivered intents share the row id as request code but differ in action, so
        // neither replaces the other under FLAG_UPDATE_CURRENT.
        if (id == -1)//for accuracy because Uri does not have id ...
            id = System.currentTimeMillis() + 1;


        return PendingIntent.getBroadcast(getApplicationContext(), (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Runs as the insert callback for one recipient. A null inserted uri ends here, so nothing is
     * sent for that recipient.
     */
    private void storeAndSendTextMessage(final String numbers, final String msg_body, final int slotId, final int token, final Object cookie, final Uri uri) {
            if (uri == null) {
                return;
            }

            final long id = ContentUris.parseId(uri);
            final long threadID = SmsProviderHelper.p(getApplicationContext(), id);
            re4.p(ChangeType.INSERT, threadID, id);


            PendingIntent sent_pi = getSentPendingIntent(uri, numbers, msg_body,id, threadID, slotId);
            PendingIntent deliver_pi = getDeliverPendingIntent(uri, numbers, threadID,id);

            // divideMessage splits the body into chunks that each fit one SMS. A single chunk
            // takes the plain sendTextMessage path.
            final ArrayList<String> parts = SmsManager.getDefault().divideMessage(msg_body);
            if (parts.size() > 1) {
                final ArrayList<PendingIntent> sentIntents = new ArrayList<>();
                final ArrayList<PendingIntent> deliverIntents = new ArrayList<>();
                // Both lists are as long as parts and hold null except in the last slot, so the
                // sent and delivered broadcasts are attached only to the final part.
                for (int i = 0; i < parts.size(); i++) {
                    final boolean last = i == parts.size() - 1;
                    sentIntents.add(last ? sent_pi : null);
                    deliverIntents.add(last ? deliver_pi : null);
                }
                // In multi-SIM mode, SimSmsSender receives slotId. Otherwise the default
                // SmsManager sends the text.
                if (!isOneSimActive)
                    SimSmsSender.s(getApplicationContext(), slotId, numbers, parts, sentIntents, deliverIntents);
                else
                    SmsManager.getDefault().sendMultipartTextMessage(numbers, null, parts, sentIntents, deliverIntents);
            } else if (!isOneSimActive)
                SimSmsSender.t(getApplicationContext(), slotId, numbers, msg_body, sent_pi, deliver_pi);
            else
                SmsManager.getDefault().sendTextMessage(numbers, null, msg_body, sent_pi, deliver_pi);
    }

    /**
     * Each number gets its own handler whose callback captures that number, the text and slotId,
     * so every insert result is paired with the right recipient.
     */
    private void storeTextMessages(final String[] numbers, final String msg, int slotId, int simId) {
        for (String number : numbers) {
            final Context context = getApplicationContext();
            final ContentResolver resolver = context.getContentResolver();
            final SmsQueryHandler stockListener = new SmsQueryHandler(resolver);
            // Once the message is stored, send it
            stockListener.b = (token, cookie, insertedUri) -> storeAndSendTextMessage(number, msg, slotId, token, cookie, insertedUri);
            final Long date = System.currentTimeMillis();
            final long threadID = SmsProviderHelper.q(getApplicationContext(), number);

            final Context appContext = getApplicationContext();
            // Copies the shared flag once per number, so both the SIM column choice here and the
            // later send see the value set before the post.
            boolean OneSim = isOneSimActive;

            // The try sits inside the loop, so a failed insert for one number is printed and the
            // remaining numbers are still stored.
            try {
                final Uri uri = Telephony.Sms.Sent.CONTENT_URI;
                final ContentValues values = new ContentValues();
                values.put(Telephony.Sms.Sent.ADDRESS, number);
                values.put(Telephony.Sms.Sent.DATE, date);
                values.put(Telephony.Sms.Sent.READ, 1);
                values.put(Telephony.Sms.Sent.BODY, dh5.l(msg));
                if (!OneSim) {
                    // The SIM column is written only in multi-SIM mode and only when the returned
                    // column name is non-empty.
                    String sim_slotColumnName = SimUtils.f(appContext);
                    if (!sim_slotColumnName.isEmpty())
                        values.put(sim_slotColumnName, simId);
                }
                values.put(Telephony.Sms.Sent.STATUS, fk2.i(-1));
                // A thread lookup result of -1 leaves THREAD_ID out of the row.
                if (threadID != -1L) {
                    values.put(Telephony.Sms.Sent.THREAD_ID, threadID);
                }

                // Sending waits for callback b with the inserted uri, so a number is sent only
                // after its Sent row exists.
                stockListener.startInsert(0, null, uri, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * subId is passed on as storeTextMessages' simId, while slotId keeps its role as the slot used
     * for sending.
     */
    private void sendAndStoreTextMessage(String[] numbers, String msg, int subId, int slotId) {

        DualSimHelper dualSimHelper = new DualSimHelper(getApplicationContext());
        isOneSimActive = DualSimHelper.isSingleSim();
        // isOneSimActive is assigned before the post, so the main-thread work reads this intent's
        // SIM state.
        new Handler(Looper.getMainLooper()).post(() -> storeTextMessages(numbers, msg, slotId, subId));

    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Any other action is ignored, as is an intent without extras.
        String action = intent.getAction();

        if (!TelephonyManager.ACTION_RESPOND_VIA_MESSAGE.equals(action)) {
            return;
        }
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        String msg = extras.getString(Intent.EXTRA_TEXT);
        // Missing slot or subscription extras read as 0.
        int slotId = extras.getInt("slot_id");
        int sub_id = extras.getInt("subscription_id");
        String recipients = getRecipients(intent.getData());

        // Both the recipients and the text have to be non-empty. "5551234;5559876" splits into two
        // numbers, and each is stored and sent separately.
        if (!TextUtils.isEmpty(recipients) && !TextUtils.isEmpty(msg)) {
            sendAndStoreTextMessage(TextUtils.split(recipients, ";"), msg, sub_id, slotId);
        }


    }

}
