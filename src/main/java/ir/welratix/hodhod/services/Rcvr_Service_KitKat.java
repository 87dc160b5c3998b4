/*
 * Receives incoming SMS broadcasts, stops them from reaching lower-priority receivers, and hands
 * the work to a background thread while goAsync keeps the broadcast open. The worker parses the
 * PDUs into the receiver's shared fields (sender, body, SIM id, sent time), which it then reads.
 * It runs SpamFilter on the message. If blocking is off or the message is not spam, it is written
 * to the system SMS inbox and passed to ConversationHelper. Otherwise it is stored in
 * MessageStore's spam folder. Last, the worker checks whether a too-many-spam reminder is due and
 * schedules an alarm to Rcvr_SpamTooMuch, then finishes the pending broadcast.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.telephony.SmsMessage;
import android.widget.Toast;

import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.c.MessageStore;
import ir.welratix.hodhod.c.SpamMessage;
import ir.welratix.hodhod.classes.ConversationHelper;
import ir.welratix.hodhod.classes.SpamFilter;
import ir.welratix.hodhod.g.Preferences;
import ir.welratix.hodhod.h.AnalyticsConstants;
import ir.welratix.hodhod.h.SimUtils;
import ir.welratix.hodhod.h.StatusBarHelper;
import ir.welratix.hodhod.i.a.DualSimInfo;
import ir.welratix.hodhod.i.a.DualSimInfoLollipop;

import java.util.Calendar;
import java.util.Date;

public class Rcvr_Service_KitKat extends BroadcastReceiver {
    /**
     * Sender address of the first PDU; set to "" at the start of each parse of a supported action.
     */
    String from;
    /**
     * Message text joined from every PDU in order; it stays null until parseSmsIntent handles a
     * supported action.
     */
    StringBuilder body;
    NotificationManager myNotificationManager;
    int newMessageCount = 0;
    Context mContext;
    boolean isSameThread = true;
    /**
     * SIM id read from the first matching key in SimUtils.SIM_ID_KEYS; -1 when no key is present.
     */
    int sim_id = -1;
    /**
     * Name of the SIM column in the inbox table, set by resolveSimSlot; empty means the column is
     * not written.
     */
    String simSlotName = "";
    /**
     * Sent time from the first PDU in milliseconds; -1 until a PDU has been parsed.
     */
    long sentDate = -1;
    PendingResult pendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {

        mContext = context;
        context.startService(new Intent(context, Srv_Observer.class));
        // Takes effect only for ordered broadcasts and keeps lower-priority receivers from getting
        // this SMS.
        abortBroadcast();
        // Keeps the broadcast pending, and so the process alive, until the worker has saved the
        // message.
        pendingResult = goAsync();
        // The task gets the original intent because the PDUs are parsed on the worker thread, not
        // here.
        SpamReceiverTask performBackgroundTask = new SpamReceiverTask(mContext, intent);
        Thread t = new Thread(performBackgroundTask);
        t.start();
    }


    /**
     * Posts to the main looper, so a toast can be shown from the worker thread.
     */
    public void showTost(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public class SpamReceiverTask implements Runnable {
        Context context;
        Intent intent;

        public SpamReceiverTask(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void run() {
            try {
                // Parsing waits one second; if the sleep is interrupted, the trace is printed and
                // processing goes on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            parseSmsIntent();
            boolean isSpam = false;
            Preferences.init(mContext);

            // The current hour (0–23) is passed to the filter along with the sender and the full
            // joined body.
            isSpam = SpamFilter.create(context, from, body.toString(), Calendar.getInstance().get(Calendar.HOUR_OF_DAY)).isSpam();
            // Only a message judged spam while "blocker_state" is on (default true) goes to the
            // spam box; everything else reaches the inbox.
            if (!Preferences.getBoolean("blocker_state", true) || !isSpam) {
                saveToInbox(body.toString(), from, sim_id);
            } else {
                logSpam(body.toString(), from);

            }

            checkSpamReminder();
            pendingResult.finish();
        }

        private void checkSpamReminder() {
            int spamCount = getSpamCount();
            int totalSpamCount = getTotalSpamCount();

            // Remind at most once per configured number of days (86400000 ms per day)
            if ((Preferences.getLong("spam_reminder_day_period", 2L) * 86400000L) + Preferences.getLong("elapsed_spam_remind_day", 0L) < System.currentTimeMillis()) {
                // Example: with the default period of 2 days, a reminder can follow the last one
                // after 172,800,000 ms, and only if there are at least 10 unread spams (default
                // threshold).
                if (spamCount >= Preferences.getInt("key_delay_send_time", 10)) {
                    // The time is stored before scheduling, so messages arriving in the same
                    // window do not schedule a second alarm.
                    Preferences.putLong("elapsed_spam_remind_day", System.currentTimeMillis());
                    SendTooManySpamReminder(spamCount, totalSpamCount);
                }
            }

        }

        public void parseSmsIntent() {
            // Other actions leave the shared fields as they were.
            if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED") || intent.getAction().equals("android.provider.Telephony.SMS_DELIVER")) {
                from = "";
                body = new StringBuilder();
                Bundle bundle = intent.getExtras();
                // The first key with a value other than -1 wins; sim_id stays -1 if no key
                // matches.
                for (String simSlotName : SimUtils.SIM_ID_KEYS) {
                    sim_id = bundle.getInt(simSlotName, -1);
                    if (sim_id != -1) break;
                }
                if (bundle != null) {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    if (pdus != null) {
                        SmsMessage msg;
                        // From API 23 the "format" extra tells createFromPdu how to decode each
                        // PDU.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String format = bundle.getString("format");
                            msg = SmsMessage.createFromPdu((byte[]) pdus[0], format);
                        } else {
                            msg = SmsMessage.createFromPdu((byte[]) pdus[0]);
                        }
                        // Sender and timestamp come from the first PDU only, while the loop joins
                        // every part, so a three-part long message gives one body.
                        from = msg.getOriginatingAddress();
                        for (Object pdu : pdus) {
                            SmsMessage sms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? SmsMessage.createFromPdu((byte[]) pdu, bundle.getString("format")) : SmsMessage.createFromPdu((byte[]) pdu);
                            body.append(sms.getDisplayMessageBody());
                        }
                        sentDate = msg.getTimestampMillis();
                    }
                }
            }
        }

        public void saveToInbox(String body, String from, int sim_id) {
            // MIUI is detected through DualSimInfo below API 22 and through DualSimInfoLollipop
            // from 22 up.
            boolean MIUI = Build.VERSION.SDK_INT < 22 ? new DualSimInfo(mContext).isMiui() : new DualSimInfoLollipop(mContext).isMiui();
            ContentValues values = new ContentValues();
            values.put("address", from);
            values.put("read", 0);
            values.put("body", body);
            // Type 1 marks a received inbox message, and read 0 leaves it unread.
            values.put("type", 1);
            values.put("status", 0);
            // The SIM column is written only when a column name exists and sim_id > 0. On MIUI, -1
            // is written in place of the id.
            if (resolveSimSlot()) {
                if (sim_id > 0) {
                    if (!MIUI)
                        values.put(simSlotName, sim_id);
                    else values.put(simSlotName, -1);
                }
            }
            Uri uri = Uri.parse("content://sms/inbox");
            try {
                long messageId = Long.parseLong(context.getContentResolver().insert(uri, values).getPathSegments().get(0));
                Uri myUri = Uri.parse("content://mms-sms/canonical-addresses");

                // The sender's row in canonical-addresses is matched by its exact address string.
                // Its _ID becomes threadId, which is -1 when no row matches.
                Cursor RecipientIdsCursor = mContext.getContentResolver().query(myUri, new String[]{BaseColumns._ID}, "address = ?", new String[]{String.valueOf(from)}, null);
                long threadId = -1;
                if (RecipientIdsCursor != null) {
                    if (RecipientIdsCursor.getCount() != 0) {
                        RecipientIdsCursor.moveToNext();
                        threadId = RecipientIdsCursor.getLong(RecipientIdsCursor.getColumnIndex(BaseColumns._ID));
                    }
                    RecipientIdsCursor.close();
                }

                ConversationHelper.onMessageReceived(context, messageId, threadId, from, 0, 1, sentDate);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Has the side effect of storing the column name in simSlotName, which saveToInbox reads
         * right after.
         */
        private boolean resolveSimSlot() {
            simSlotName = SimUtils.getSimSlotColumn(mContext);
            return !simSlotName.isEmpty();
        }


        /**
         * The sender is normalised and formatted before storage, and the date is the local receive
         * time, not sentDate.
         */
        private void logSpam(String body, String address) {
            App_HodHod.getInstance().trackEvent(AnalyticsConstants.SPAM_EVENT_CATEGORY, AnalyticsConstants.SPAM_EVENT_ACTION, "Spams");
            // I put it into spam box because its a spam
            SpamMessage spamMessage = new SpamMessage();
            address = StatusBarHelper.formatAddress(StatusBarHelper.normalizeNumber(address));
            spamMessage.setAddress(address);
            spamMessage.setBody(body);
            spamMessage.setDate((new Date()).getTime());
            spamMessage.setFolderId(SimUtils.SPAM_FOLDER_ID);
            spamMessage.setStatus(SimUtils.DEFAULT_STATUS);
            spamMessage.setType(1);
            final MessageStore mMessageStore = new MessageStore(context);
            mMessageStore.insertSpam(spamMessage);
            mMessageStore.close();
        }

        private int getSpamCount() {
            // Each count opens its own MessageStore and closes it after the single query.
            MessageStore mMessageStore = new MessageStore(context);
            int spam = mMessageStore.getUnreadSpamCount();
            mMessageStore.close();

            return spam;
        }

        private int getTotalSpamCount() {
            MessageStore mMessageStore = new MessageStore(context);
            int totalSpam = mMessageStore.getTotalSpamCount();
            mMessageStore.close();

            return totalSpam;
        }
    }


    private void SendTooManySpamReminder(int unreadCount, int totalCount) {
        // Rcvr_SpamTooMuch reads these two extras to build its notification text.
        Intent i = new Intent(mContext, Rcvr_SpamTooMuch.class);
        i.putExtra("unread_spam_count", unreadCount);
        i.putExtra("total_spam_count", totalCount);

        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Fire the reminder 30 minutes from now
        am.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 1800000L,
                PendingIntent.getBroadcast(mContext, (int) (System.currentTimeMillis() & 0xfffffff), i, PendingIntent.FLAG_UPDATE_CURRENT)
        );
    }


}
