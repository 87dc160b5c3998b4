/*
 * Handles incoming SMS broadcasts. readMessage pulls the sender and the joined body out of the
 * intent's PDUs into the from and body fields, and handleNewMessage then runs SpamFilter.checkSms
 * on them with the current hour. When the message is flagged, four reminder paths run one after
 * another, each with its own gate: ReminderNotificationGate.b(), DefaultSmsApp.a and timestamps or
 * counters read from the gd6.j preferences. For every message, a ReceivedSmsAnalyticEvent is
 * filled from the check result and the default-app status and sent as "received_message". The
 * notification text reads the from field, so readMessage must run before handleNewMessage.
 */
package ir.welratix.hodhod.receivers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.tapsell.plus.ReminderNotificationGate;
import ir.tapsell.plus.SmsNotificationHelper;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.ReceivedSmsAnalyticEvent;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.ActiveUserAnalyticEvent;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.r64;
import ir.tapsell.plus.SpamCheckResult;
import ir.tapsell.plus.ThreadsActivityCompanion;
import ir.tapsell.plus.SmsDatabaseHelper;

import java.util.Calendar;

/**
 * Receiver that handles both when the default app and not the default app
 */

public final class SmsReceiverNoLimit extends BroadcastReceiver {
    /**
     * Holds the PDU bodies joined in arrival order. readMessage replaces it with a new builder
     * only for SMS_RECEIVED or SMS_DELIVER intents, so any other intent leaves the current content
     * in place.
     */
    private StringBuilder body = new StringBuilder();
    /**
     * Sender of the first decoded PDU. It stays null until readMessage handles a matching action,
     * and it can stay empty when the intent has no PDUs.
     */
    private String from;
    /**
     * handleNewMessage fills this event as follows: a is the type, b the sub category, c the
     * category, d the number and e the default status. b, c and d are set only when the matching
     * result value is non-null, so otherwise the value already on this object is kept.
     */
    private ReceivedSmsAnalyticEvent receivedSmsAnalyticEvent = new ReceivedSmsAnalyticEvent();
    /**
     * Its a field is set to "receive_message" only on the default-app path in handleNewMessage.
     */
    private ActiveUserAnalyticEvent activeUserAnalyticEvent = new ActiveUserAnalyticEvent();


    /**
     * The order matters: readMessage must fill from and body before the spam check reads them. If
     * the intent has no extras or an unmatched action, the check still runs on whatever those
     * fields already hold.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        readMessage(intent);

        handleNewMessage(context);
    }

    /**
     * Runs the spam check, fires the reminder paths only for flagged messages, and then always
     * builds and sends the analytics bundle.
     */
    private void handleNewMessage(final Context context) {
        // see if it's spam
        SpamCheckResult result = new SpamCheckResult();
        // Any exception from the filter is printed, and the freshly built SpamCheckResult is then
        // used as it stands.
        try {
            // HOUR_OF_DAY is 0 to 23. For example, a message at 2:35 pm passes 14.
            result = SpamFilter.checkSms(context, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), from, body.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each of the four calls checks its own gates independently. The default-app reminder runs
        // only when DefaultSmsApp.a is false, while the blocker popup and the too-many-spams alarm
        // need it to be true.
        if (result.flagged) {
            // remind the user to make the app the default SMS app
            fireLocalNotificationIfCallPermitted(context);

            // send alarm receiver for GC user spams
            fireGCSpamMessagesIfCallPermitted(context);

            // show a notification asking to enable the blocker
            fireEnableBlockerPopupIfNotificationPermitPermitted(context);

            // send broadcast if latest spam messages were created too much
            fireAlarmRemindMeSpamsAreTooMuchIfDefaultAppAndPermitted(context);
        }
        // The result's reason goes to field c, which is later sent under the "category" key. The
        // result's category goes to field b, which is sent as "sub_category".
        if (result.reason != null) {
            receivedSmsAnalyticEvent.c = (String) result.reason;
        }
        if (result.category != null) {
            receivedSmsAnalyticEvent.b = (String) result.category;
        }
        if (result.detail != null) {
            receivedSmsAnalyticEvent.d = (String) result.detail;
        }
        if (DefaultSmsApp.a(context)) {
            receivedSmsAnalyticEvent.e = "default";
            // Left as it was when DefaultSmsApp.a is false.
            activeUserAnalyticEvent.a = "receive_message";
        } else {
            receivedSmsAnalyticEvent.e = "not_default";
        }
        // The type follows only the flagged value of the check result.
        receivedSmsAnalyticEvent.a = result.flagged ? "blocked" : "normal";
        Bundle bundle = new Bundle();
        // When no reason has ever been set, "category" falls back to "other". The other keys are
        // simply left out when their value is null.
        if (receivedSmsAnalyticEvent.c != null) {
            bundle.putString("category", receivedSmsAnalyticEvent.c);
        } else {
            bundle.putString("category", "other");
        }
        if (receivedSmsAnalyticEvent.b != null) {
            bundle.putString("sub_category", receivedSmsAnalyticEvent.b);
        }
        if (receivedSmsAnalyticEvent.d != null) {
            bundle.putString("number", receivedSmsAnalyticEvent.d);
        }
        if (receivedSmsAnalyticEvent.e != null) {
            bundle.putString("hodhod_messenger_status", receivedSmsAnalyticEvent.e);
        }
        if (receivedSmsAnalyticEvent.a != null) {
            bundle.putString("type", receivedSmsAnalyticEvent.a);
        }
        // The bundle is handed to j3.y under the event name "received_message".
        j3.y(HodHodApplication.Companion, "received_message", bundle, "AnalyticsEvent");
        r64.j(activeUserAnalyticEvent);
    }

    /**
     * Runs only when DefaultSmsApp.a holds for the application context. Unread count comes from SmsDatabaseHelper.Y and
     * total from the row count of folder fk2.o. Either stays 0 if the database is missing or the
     * query fails.
     */
    private void fireAlarmRemindMeSpamsAreTooMuchIfDefaultAppAndPermitted(Context context) {
        // Both the default-app check and the database lookup use the application context.
        Context application = context.getApplicationContext();
        if (DefaultSmsApp.a(application)) {
            SmsDatabaseHelper smsDatabase = SmsDatabaseHelper.W(context.getApplicationContext());
            int unreadCount = 0;
            if (smsDatabase != null) {
                unreadCount = smsDatabase.Y();
            }
            // SmsDatabaseHelper.W is called a second time here, and its result feeds the folder
            // row count.
            smsDatabase = SmsDatabaseHelper.W(context.getApplicationContext());
            int totalCount = 0;

            if (smsDatabase != null) {
                try {
                    SQLiteDatabase database = smsDatabase.getReadableDatabase();
                    if (database != null) {
                        String query;
                        Cursor cursor = null;
                        try {
                            // The folder id is concatenated straight into the SQL. The query
                            // counts the rows in FoldersContentsTable for folder fk2.o.
                            query = "Select Count(*) FROM FoldersContentsTable Where folder_id = " + fk2.o;

                            cursor = database.rawQuery(query, null);

                            if (cursor.moveToNext()) {
                                totalCount = cursor.getInt(0);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // The database is closed before the cursor. Both happen even when the
                            // query throws, and totalCount then stays 0.
                            database.close();
                            if (cursor != null)
                                cursor.close();
                        }
                    }
                } catch (Exception ex) {
                    // the total spam count is reported as is when the database can't be read
                }
            }
            SharedPreferences pref = gd6.j;
            // The period is stored in days and defaults to 3, which gives 3 × 86,400,000 =
            // 259,200,000 ms.
            long delayInterval = (pref != null ? pref.getLong("spam_reminder_day_period", 3L) : 3L) * 86400000L;
            pref = gd6.j;
            // If the last reminder was at time T and the period is 3 days, this passes only once
            // the clock is past T + 259,200,000. With no stored time, the stored time counts as 0,
            // so the first check passes.
            if ((pref != null ? pref.getLong("elapsed_spam_remind_day", 0L) : 0L) + delayInterval < System.currentTimeMillis()) {

                pref = gd6.j;
                // The unread threshold comes from "key_delay_send_time" and defaults to 10. With
                // 12 unread the alarm is set. With 9 it is not, and because the timestamp is left
                // unchanged, the next spam is checked again.
                if (unreadCount >= (pref != null ? pref.getInt("key_delay_send_time", 10) : 10)) {
                    // The timestamp is stored before the alarm is set, so the waiting period
                    // restarts even when AlarmManager is null.
                    gd6.n(System.currentTimeMillis(), "elapsed_spam_remind_day");

                    // The alarm intent carries both counts. Either count is 0 when its lookup was
                    // skipped or failed.
                    Intent intent = new Intent(context, SpamTooMuchReceiver.class);
                    intent.putExtra("unread_spam_count", unreadCount);
                    intent.putExtra("total_spam_count", totalCount);
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // The alarm fires 30 minutes later (1,800,000 ms). Request code 121021
                    // together with FLAG_CANCEL_CURRENT replaces a pending broadcast from an
                    // earlier call, so the latest counts win.
                    if (alarm != null)
                        alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 30, PendingIntent.getBroadcast(context, 121021, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                }

            }
        }
    }

    /**
     * Needs ReminderNotificationGate.b(), DefaultSmsApp.a and a stored blocker_state of false. With no prefs, blockerDisabled is
     * false and nothing is shown.
     */
    private void fireEnableBlockerPopupIfNotificationPermitPermitted(Context context) {
        if (ReminderNotificationGate.b() && DefaultSmsApp.a(context)) {
            SharedPreferences pref = gd6.j;
            // The multiplier defaults to 1. It is doubled each time this reminder is shown.
            int calledCount = pref != null ? pref.getInt("last_local_notification_enable_blocker_called_index", 1) : 1;
            pref = gd6.j;
            // blockerDisabled needs the prefs to exist and "blocker_state" to be stored as false.
            // A missing key counts as true, which blocks the reminder.
            boolean blockerDisabled = pref != null && !pref.getBoolean("blocker_state", true);
            pref = gd6.j;
            // wait calledCount * 5 days between two reminders
            if (blockerDisabled && calledCount * 5 * 86400000L + (pref != null ? pref.getLong("last_local_notification_enable_blocker", 0L) : 0L) < System.currentTimeMillis()) {

                // enable_blocker notification is shown
                final Intent intent = new Intent(context, FolderThreadsActivity.class);
                // The tap opens FolderThreadsActivity on folder fk2.o with enable_blocker set to
                // true.
                intent.putExtra("folder_ID", fk2.o);
                intent.putExtra("enable_blocker", true);
                intent.putExtra("folder_Name", context.getString(R.string.msg_blocks));
                // inflate call intent to notification and do what that intent do
                final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // The small icon comes from SmsNotificationHelper.d().
                final int icon = SmsNotificationHelper.d();

                // The notification is posted on the "Reminders" channel.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Reminders");

                mBuilder.setWhen(0);

                mBuilder.setContentTitle(context.getString(R.string.app_name_fa));
                mBuilder.setContentText(context.getString(R.string.msg_enable_blocker_in_order_to_block_spams));
                mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.msg_enable_blocker_in_order_to_block_spams)));

                mBuilder.setContentIntent(pendingIntent);
                mBuilder.setSmallIcon(icon);
                mBuilder.setVibrate(new long[]{0, 40});
                mBuilder.setSound(null);

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (mNotificationManager != null) {
                    // The fixed id 111024 means a new popup replaces an earlier one that has not
                    // been dismissed.
                    mNotificationManager.notify(111024, mBuilder.build());
                }
                // Doubling makes the waits grow: 1 → 5 days, 2 → 10 days, 4 → 20 days, 8 → 40
                // days.
                gd6.m(calledCount * 2, "last_local_notification_enable_blocker_called_index");
                gd6.n(System.currentTimeMillis(), "last_local_notification_enable_blocker");
                // The set-default reminder also writes this shared key.
                gd6.n(System.currentTimeMillis(), "last_local_notification_called");
            }
        }
    }

    /**
     * Schedules ScanInboxForSpamReceiver 30 minutes ahead. It runs only when
     * ReminderNotificationGate.b() holds and the stored scan time is more than 10 days
     * (864,000,000 ms) in the past.
     */
    private void fireGCSpamMessagesIfCallPermitted(Context context) {
        // set an alarm to GC user spams, if last alarm creation time has passed 10 days
        if (ReminderNotificationGate.b()) {
            SharedPreferences pref = gd6.j;
            // With no prefs or no stored value, the last time counts as 0, so the check passes.
            if ((pref != null ? pref.getLong("last_local_notification_scan_inbox_called", 0L) : 0L) + 10 * 24 * 3600000L < System.currentTimeMillis()) {

                final Intent intent = new Intent(context, ScanInboxForSpamReceiver.class);

                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarm != null) {
                    try {
                        // cancel any previously scheduled scan before scheduling a new one
                        alarm.cancel(PendingIntent.getBroadcast(context, 121023, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                    } catch (Exception e) {
                        // A failed cancel is printed only, and scheduling still goes ahead.
                        e.printStackTrace();
                    }
                    // This uses the same request code 121023 as the cancel above, so only one scan
                    // broadcast stays pending.
                    alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 30, PendingIntent.getBroadcast(context, 121023, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                }
            }
        }
    }

    /**
     * Shows a reminder to make the app the default SMS app, cycling its wording through three
     * texts that are chosen by a stored index.
     */
    private void fireLocalNotificationIfCallPermitted(Context context) {

        // handle local notifications
        if (ReminderNotificationGate.b()) {
            SharedPreferences lastPref = gd6.j;
            // Weekly (604,800,000 ms), and only when DefaultSmsApp.a is false, the opposite of the blocker
            // reminder.
            if ((lastPref != null ? lastPref.getLong("last_local_notification_set_to_default_reminder", 0L) : 0L) + 7 * 24 * 3600000L < System.currentTimeMillis() && !DefaultSmsApp.a(context)) {

                // The tap intent comes from ThreadsActivityCompanion.a, and a "description" extra
                // is added below to match the text shown.
                final Intent intent = ThreadsActivityCompanion.a(context);
                final int icon = SmsNotificationHelper.d();

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Reminders");

                mBuilder.setWhen(0);
                String description;

                // The texts rotate 0 → 1 → 2 → 0, with each branch storing the next index. A
                // stored value outside 0 to 2 (for example 3) sets no title or text and leaves the
                // index unchanged, but the notification is still posted.
                int list = 0;
                SharedPreferences pref = gd6.j;
                if (pref != null) {
                    list = pref.getInt("local_notification_set_to_default_reminder_index", 0);
                }

                if (list != 0) {
                    if (list == 1) {
                        mBuilder.setContentTitle(context.getString(R.string.msg_tired_of_receiving_spams));
                        // The sender address fills the string's format argument. It may be empty
                        // when the intent carried no PDUs.
                        description = context.getString(R.string.msg_with_enabling_hodhod_you_will_free_from_receiving_number_x_messages, from);
                        mBuilder.setContentText(context.getString(R.string.msg_with_enabling_hodhod_you_will_free_from_receiving_number_x_messages, from));
                        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.msg_with_enabling_hodhod_you_will_free_from_receiving_number_x_messages, from)));
                        intent.putExtra("description", description);
                        gd6.m(2, "local_notification_set_to_default_reminder_index");

                    } else if (list == 2) {
                        mBuilder.setContentTitle(context.getString(R.string.msg_stop_receiving_message_from_x, from));
                        description = context.getString(R.string.msg_with_enabling_hodhod_spam_messages_will_be_filtered);
                        mBuilder.setContentText(context.getString(R.string.msg_with_enabling_hodhod_spam_messages_will_be_filtered));
                        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.msg_with_enabling_hodhod_spam_messages_will_be_filtered)));
                        intent.putExtra("description", description);
                        gd6.m(0, "local_notification_set_to_default_reminder_index");

                    }
                } else {
                    mBuilder.setContentTitle(context.getString(R.string.msg_tired_of_message_s_of_x, from));
                    description = context.getString(R.string.msg_for_become_free_from_receiving_message_like_this_enable_hodhod);
                    mBuilder.setContentText(context.getString(R.string.msg_for_become_free_from_receiving_message_like_this_enable_hodhod));
                    mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.msg_for_become_free_from_receiving_message_like_this_enable_hodhod)));
                    intent.putExtra("description", description);
                    gd6.m(1, "local_notification_set_to_default_reminder_index");
                }
                // inflate call intent to notification and do what that intent do
                final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(pendingIntent);
                mBuilder.setSmallIcon(icon);
                mBuilder.setVibrate(new long[]{0, 40});
                mBuilder.setSound(null);
                // The notification manager is taken from the application instance rather than from
                // the receiver's context.
                NotificationManager mNotificationManager = (NotificationManager) HodHodApplication.Companion.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    // The id 111022 differs from the blocker popup's 111024, so the two reminders
                    // can be shown at the same time.
                    mNotificationManager.notify(111022, mBuilder.build());
                }

                // This restarts the 7-day wait for this reminder.
                gd6.n(System.currentTimeMillis(), "last_local_notification_set_to_default_reminder");

                gd6.n(System.currentTimeMillis(), "last_local_notification_called");


            }
        }

    }


    /**
     * Leaves from and body untouched unless the intent has extras and a non-null action equal to
     * SMS_RECEIVED or SMS_DELIVER, compared via iy0.c.
     */
    public final void readMessage(final Intent intent) {
        if (intent.getExtras() == null)
            return;
        if (intent.getAction() == null) {

            return;
        }
        if (iy0.c(intent.getAction(), "android.provider.Telephony.SMS_RECEIVED")
                || iy0.c(intent.getAction(), "android.provider.Telephony.SMS_DELIVER")) {
            // Both fields are reset, so text from an earlier message is never mixed into this one.
            from = "";

            final Bundle bundle2 = intent.getExtras();
            body = new StringBuilder();

            if (bundle2 != null) {
                // ---retrieve the SMS message received---
                final Object[] pdus = (Object[]) bundle2.get("pdus");
                if (pdus != null) {
                    for (final Object p : pdus) {
                        // The "format" extra is read again for each PDU and passed to
                        // createFromPdu.
                        final String format = bundle2.getString("format");
                        // ---get the SMS message passed in---
                        final SmsMessage msg = SmsMessage.createFromPdu((byte[]) p, format);
                        // The sender is taken from the first decoded part. If that part's address
                        // is null, from stays null and the next part sets it.
                        if (msg != null && (from == null || from.length() == 0))
                            from = msg.getOriginatingAddress();
                        // A multipart SMS is joined in PDU order. Parts that fail to decode, or
                        // that have no body, add nothing.
                        if (msg != null) {
                            // ---append the message part to the body---
                            if (msg.getMessageBody() == null)
                                body.append("");
                            else
                                body.append(msg.getMessageBody());
                        } else
                            body.append("");
                    }
                }
            }
        }
    }

    public final ActiveUserAnalyticEvent getActiveUserAnalyticEvent() {
        return activeUserAnalyticEvent;
    }

    public final void setActiveUserAnalyticEvent(ActiveUserAnalyticEvent activeUserAnalyticEvent) {
        this.activeUserAnalyticEvent = activeUserAnalyticEvent;
    }
    /**
     * Returns the live builder itself, so appending to it changes the text that handleNewMessage
     * checks.
     */
    public final StringBuilder getBody() {
        return body;
    }

    public final void setBody(StringBuilder body) {
        this.body = body;
    }
    public final String getFrom() {
        return from;
    }

    public final void setFrom(String from) {
        this.from = from;
    }
    public final ReceivedSmsAnalyticEvent getReceivedSmsAnalyticEvent() {
        return receivedSmsAnalyticEvent;
    }

    public final void setReceivedSmsAnalyticEvent(ReceivedSmsAnalyticEvent receivedSmsAnalyticEvent) {
        this.receivedSmsAnalyticEvent = receivedSmsAnalyticEvent;
    }
}
