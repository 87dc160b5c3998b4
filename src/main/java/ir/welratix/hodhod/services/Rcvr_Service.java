/*
 * Receives incoming SMS broadcasts, stops them from going any further and keeps the broadcast open
 * with goAsync while an inner SmsHandler works on a separate thread. The handler reads the sender,
 * body, SIM id and timestamp from the PDUs into the receiver's fields and runs SpamFilter. It then
 * inserts the message into the system inbox and the app's conversation store, or saves it to the
 * spam table. Last, it may schedule a spam reminder alarm and then finishes the pending result.
 * The receiver and its handler share state through the outer fields, so extraction must run before
 * saving.
 */
package ir.welratix.hodhod.services;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsMessage;

import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.database.MessageStore;
import ir.welratix.hodhod.database.SpamMessage;
import ir.welratix.hodhod.classes.ConversationHelper;
import ir.welratix.hodhod.classes.SpamFilter;
import ir.welratix.hodhod.preferences.Preferences;
import ir.welratix.hodhod.utils.AnalyticsConstants;
import ir.welratix.hodhod.utils.SimUtils;
import ir.welratix.hodhod.utils.StatusBarHelper;
import ir.welratix.hodhod.telephony.dualsim.DualSimInfo;

import java.util.Calendar;
import java.util.Date;

public class Rcvr_Service extends BroadcastReceiver {

    /**
     * extractSmsFromIntent fills these fields and the save methods read them. sim_id and sentDate
     * stay -1 when no value is found.
     */
    String from;
    StringBuilder body;
    Context mContext;
    NotificationManager myNotificationManager;
    int newMessageCount = 0;
    boolean isSameThread = true;
    int thread_id = -1;
    int sim_id = -1;
    String simSlotName = "";
    long sentDate = -1;
    PendingResult pendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        mContext.startService(new Intent(mContext, Srv_Observer.class));
        // For an ordered broadcast this stops delivery to receivers of lower priority.
        abortBroadcast();
        // Keeps the broadcast pending, and so the process alive, until the worker has saved the
        // message.
        pendingResult = goAsync();
        SmsHandler handler = new SmsHandler(mContext, intent);
        Thread handlerThread = new Thread(handler);
        handlerThread.start();
    }

    /**
     * Schedules Rcvr_SpamTooMuch 30 minutes ahead with the two counts. The fixed request code
     * 111021 with FLAG_UPDATE_CURRENT keeps a single pending reminder, and the latest call
     * replaces its counts.
     */
    private void SendTooManySpamReminder(int unread_count, int total_count) {
        Intent messageIntent = new Intent(mContext, Rcvr_SpamTooMuch.class);
        messageIntent.putExtra("unread_spam_count", unread_count);
        messageIntent.putExtra("total_spam_count", total_count);
        //Schedule the spam reminder
        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarm.set(
                AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (30 * 60 * 1000/*30 Min = 30*60*1000 ms*/),
                PendingIntent.getBroadcast(mContext, 111021, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * An inner class, so it reads and writes the receiver's fields and its pendingResult.
     */
    public class SmsHandler implements Runnable {
        Intent intent;
        Context context;

        public SmsHandler(Context c, Intent i) {
            context = c;
            intent = i;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            extractSmsFromIntent();
            Preferences.init(mContext);
            SpamFilter.FilterResult spamCheck = SpamFilter.check(context, from, body.toString(), Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            // Spam is diverted only when "blocker_state" (default true) is on and SpamFilter flags
            // the message. Otherwise the message goes to the inbox even if it was flagged.
            boolean isSpam = (Preferences.getBoolean("blocker_state", true) && spamCheck.isSpam());
            if (!isSpam) {
                saveIncomingSms(
                        body.toString(),
                        from,
                        sim_id);
            } else {
                saveSpamMessage(body.toString(), from);
            }
            checkSpamReminder();
            // Must run last: it releases the broadcast held open by goAsync.
            pendingResult.finish();
        }

        private void checkSpamReminder() {
            int unreadCount = countUnreadSpam();
            int totalSpam = countTotalSpam();
            // The window is the period in days (default 2) times 86400000 ms, plus the time of the
            // last reminder. With period 2 and a last reminder at T, a new reminder is possible
            // after T + 172800000 ms, and only when unread spam reaches the "key_delay_send_time"
            // value (default 10).
            if ((Preferences.getLong("spam_reminder_day_period", 2L) *
                    86400000L +
                    Preferences.getLong("elapsed_spam_remind_day", 0L)) < System.currentTimeMillis()) {
                if (unreadCount >= Preferences.getInt("key_delay_send_time", 10)) {
                    // Stored before scheduling, so a message arriving inside the new window won't
                    // schedule another reminder.
                    Preferences.putLong("elapsed_spam_remind_day", System.currentTimeMillis());
                    SendTooManySpamReminder(unreadCount, totalSpam);
                }
            }
        }

        private int countUnreadSpam() {
            // Each count opens and closes its own MessageStore.
            MessageStore db = new MessageStore(context);
            int count = db.getUnreadSpamCount();
            db.close();
            return count;
        }

        private int countTotalSpam() {
            MessageStore db = new MessageStore(context);
            int count = db.getSpamCount();
            db.close();
            return count;
        }

        public void extractSmsFromIntent() {
            // The fields are set only for the SMS_RECEIVED and SMS_DELIVER actions.
            if ((intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) ||
                    (intent.getAction().equals("android.provider.Telephony.SMS_DELIVER"))) {
                from = "";
                body = new StringBuilder();

                Bundle bundle = intent.getExtras();
                // Tries each SIM id extra key in order and keeps the first value other than -1. If
                // none matches, sim_id stays -1.
                for (String key : SimUtils.SIM_ID_EXTRA_KEYS) {
                    sim_id = bundle.getInt(key, -1);
                    if (sim_id != -1) {
                        break;
                    }
                }
                if (bundle != null) {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    assert pdus != null;
                    // Sender and timestamp come from the first PDU, while the body joins every PDU
                    // in order, so a multipart message is saved as one text.
                    SmsMessage msg = SmsMessage.createFromPdu((byte[]) pdus[0]);
                    from = msg.getOriginatingAddress();
                    for (Object pdu : pdus) {
                        SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
                        body.append(message.getDisplayMessageBody());
                    }
                    sentDate = msg.getTimestampMillis();
                }
            }
        }

        public void saveIncomingSms(String smsMessage, String address, int sim) {
            DualSimInfo dualSimInfo = new DualSimInfo(mContext);
            ContentValues values = new ContentValues();
            values.put("address", address);
            values.put("read", 0);
            values.put("body", smsMessage);
            // In the SMS provider, type 1 marks an inbox message, and read 0 leaves it unread.
            values.put("type", 1);
            values.put("status", 0);
            // The SIM column is written only when its name resolves and sim is positive. It holds
            // the SIM id on a multi-SIM device and -1 on a single-SIM one.
            if (resolveSimSlotName() && sim > 0) {
                if (simSlotName != null && !simSlotName.isEmpty()) {
                    if (!dualSimInfo.isSingleSim()) {
                        values.put(simSlotName, sim);
                    } else {
                        values.put(simSlotName, -1);
                    }
                }
            }
            try {
                Uri uri = context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
                // Takes the first path segment of the returned uri as the new message id.
                long smsID = Long.parseLong(uri.getPathSegments().get(0));
                // The _id of the first canonical-addresses row matching the exact address serves
                // as the thread id; with no match it stays -1.
                Cursor THREAD_ID_CURSOR =
                        mContext.getContentResolver().query(
                                Uri.parse("content://mms-sms/canonical-addresses"),
                                new String[]{"_id"},
                                "address = ?",
                                new String[]{String.valueOf(address)}, null);
                long THREAD_ID = -1;
                if (THREAD_ID_CURSOR != null) {
                    if (THREAD_ID_CURSOR.getCount() != 0) {
                        THREAD_ID_CURSOR.moveToNext();
                        THREAD_ID = THREAD_ID_CURSOR.getLong(
                                THREAD_ID_CURSOR.getColumnIndex("_id"));
                    }
                    THREAD_ID_CURSOR.close();
                }

                // Records the message in the app's store with the sender's timestamp from the PDU,
                // not the time of saving.
                ConversationHelper.insertMessage(context,
                        smsID,
                        THREAD_ID,
                        address,
                        0, 1,
                        sentDate);
            } catch (Exception ex) {
                // Any failure in the insert, the lookup or the store write is printed and
                // swallowed, so the worker still reaches the spam check and finish().
                ex.printStackTrace();
            }
        }

        /**
         * Also stores the column name in simSlotName for saveIncomingSms to use.
         */
        private boolean resolveSimSlotName() {
            simSlotName = SimUtils.getSimColumnName(mContext);
            return !simSlotName.isEmpty();
        }

        private void saveSpamMessage(String smsMessage, String address) {
            App_HodHod.getInstance().trackEvent(AnalyticsConstants.SPAM_CATEGORY, AnalyticsConstants.SPAM_ACTION, "Spams");
            SpamMessage msg = new SpamMessage();
            // The address is normalized and then formatted before it is stored. SIM slot and id
            // come from the static fields of SimUtils rather than the extracted sim_id, and the
            // date is the time of saving.
            msg.setAddress(StatusBarHelper.formatNumber(StatusBarHelper.normalizeNumber(address)));
            msg.setBody(smsMessage.toString());
            msg.setDate(new Date().getTime());
            msg.setSimSlot(SimUtils.simSlot);
            msg.setSimId(SimUtils.simId);
            msg.setStatus(1);
            MessageStore db = new MessageStore(context);
            db.addSpam(msg);
            db.close();
        }
    }
}
