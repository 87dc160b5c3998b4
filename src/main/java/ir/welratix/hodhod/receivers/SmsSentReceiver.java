/*
 * Handles the broadcast that reports how sending one SMS turned out. onReceive copies the message
 * details from the intent extras into instance fields and picks a handler by result code. Each
 * handler fills two ContentValues with a status and gives the user feedback and analytics. The
 * status is then written on an RxJava io thread by updateMessageAndContacts: first to the message
 * URI and, if that matched rows, through SmsDatabaseHelper. Codes 2 and 4 schedule timed resends
 * up to a limit, then a notification offers a manual resend that the nested ResendClickListener
 * handles.
 */
package ir.welratix.hodhod.receivers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.tapsell.plus.TypedBundleReader;
import ir.tapsell.plus.SmsNotificationHelper;
import io.reactivex.Completable;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.SmsSentReceiverCompanion;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.ActiveUserAnalyticEvent;
import ir.tapsell.plus.r64;
import ir.tapsell.plus.re4;
import ir.tapsell.plus.ParcelableMarshaller;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ir.tapsell.plus.SmsDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The handlers read the fields that onReceive sets, so they only hold meaning after onReceive has
 * filled them for the current broadcast.
 */
public final class SmsSentReceiver extends BroadcastReceiver {
    public static final SmsSentReceiverCompanion Companion = new SmsSentReceiverCompanion();
    public static SmsSentReceiver instance;
    private ActiveUserAnalyticEvent activeUserAnalyticEvent;
    /**
     * Public, but internal reads go through getMessageUri, which refuses to return null.
     */
    public Uri messageUri;
    /**
     * Holds the send_try_time extra; handleSendFailedActions raises it before forwarding it to the
     * next attempt.
     */
    private int numTryToSend;
    private int recipientId;
    private ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent sentSmsAnalyticEvent;
    private int simId;
    private int simSlot;
    private long threadId;
    /**
     * number and message start empty, but onReceive overwrites them with Bundle.getString results,
     * which are null when the extra is absent.
     */
    private String number = "";
    private String message = "";
    /**
     * Stays -1 until onReceive parses it from the message URI. Together with recipientId it feeds
     * fk2.b to make the request codes and the failure notification id.
     */
    private long smsId = -1L;

    private SmsSentReceiver() {
    }

    public SmsSentReceiver(DefaultConstructorMarker marker) {
        this();
    }

    public static void access$releaseMediaPlayer(MediaPlayer mediaPlayer) {
        releaseMediaPlayer(mediaPlayer);
    }

    public static void access$updateMessageAndContacts(Context context, SmsSentReceiver smsSentReceiver, ContentValues contentValues, ContentValues contentValues2) {
        updateMessageAndContacts(context, smsSentReceiver, contentValues, contentValues2);
    }

    /**
     * Does nothing if the system returns no NotificationManager.
     */
    public static final void clearNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Reached for result codes 1 and 3. No retry is scheduled. Both ContentValues get the fk2.i(2)
     * status that the retry path also writes once it gives up, and the analytics event is reported
     * as unsuccessful.
     */
    private final void handleGeneralFailureActions(Context context, ContentValues contentValues, ContentValues contentValues2) {
        Toast.makeText(context, (int) R.string.error_problem_with_sending_message, 1).show();
        int bufferFlags = fk2.i(2);
        contentValues.put("status", Integer.valueOf(bufferFlags));
        contentValues2.put("status", Integer.valueOf(bufferFlags));
        ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent sentSmsAnalyticEvent2 = this.sentSmsAnalyticEvent;
        if (sentSmsAnalyticEvent2 != null) {
            sentSmsAnalyticEvent2.sentMessageStatus = "unsuccessful";
            r64.l(sentSmsAnalyticEvent2);
        }
    }

    /**
     * Retries while the incoming try count is at most 4, otherwise gives up with a failure
     * notification. Example: send_try_time 1 becomes 2, is forwarded to
     * ResendFailedMessageReceiver due 10 s later, and the no-antenna toast shows. A count of 4
     * becomes 5 with a 40 s delay, and a count of 5 skips retrying.
     */
    private final void handleSendFailedActions(Context context, ContentValues contentValues, ContentValues contentValues2) {
        int bufferFlags = fk2.i(2);
        int bufferFlags2 = fk2.i(1);
        int tryCount = this.numTryToSend;
        if (tryCount <= 4) {
            Intent intent = new Intent(context, ResendFailedMessageReceiver.class);
            intent.putExtra("uri", getMessageUri());
            intent.putExtra("intent_number", number);
            intent.putExtra("message", message);
            intent.putExtra("intent_threadID", threadId);
            intent.putExtra("sim_slot", simSlot);
            // The count is raised before it goes into the extra and before the delay is computed,
            // so the delay and the next attempt both use the new value.
            int nextTry = this.numTryToSend + 1;
            this.numTryToSend = nextTry;
            intent.putExtra("send_try_time", nextTry);
            intent.putExtra("sim_id", simId);
            intent.putExtra("recipient_id", recipientId);
            intent.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(sentSmsAnalyticEvent));
            // setAndAllowWhileIdle still fires during Doze. With FLAG_UPDATE_CURRENT a matching
            // pending retry is updated rather than duplicated.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // Retry after a delay that grows by 10 seconds with every attempt
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (this.numTryToSend - 1) * 10000, PendingIntent.getBroadcast(context, fk2.b((int) this.smsId, this.recipientId), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // A pending retry is stored with fk2.i(1), the same status the success handler writes,
            // not the failure status.
            contentValues.put("status", Integer.valueOf(bufferFlags2));
            contentValues2.put("status", Integer.valueOf(bufferFlags2));
            // True only on the first automatic retry, when the count has just become 2.
            if (this.numTryToSend == 2) {
                Toast.makeText(context, R.string.error_problem_with_sending_message_because_of_no_antenna, Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        // With tryCount 5 this logs 4 attempts.
        Log.d("Send", "Cannot send message after " + (tryCount - 1) + " trying time!");
        Toast.makeText(context, context.getResources().getString(R.string.error_message_sending_failed_because_of_no_antena), Toast.LENGTH_LONG).show();
        // The notification title is the contact name parsed from the number.
        handleSendingFailedNotification(context, ContactUtils.parseContactString(number).name, number, threadId);
        contentValues.put("status", Integer.valueOf(bufferFlags));
        contentValues2.put("status", Integer.valueOf(bufferFlags));
        ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent sentSmsAnalyticEvent2 = this.sentSmsAnalyticEvent;
        if (sentSmsAnalyticEvent2 != null) {
            sentSmsAnalyticEvent2.sentMessageStatus = "unsuccessful";
            r64.l(sentSmsAnalyticEvent2);
        }
    }

    /**
     * Also used for any result code onReceive does not list. Writes fk2.i(1), then gives the
     * feedback chosen in the preferences held in gd6.j. When sent_state is true (its default),
     * sent_report_type 1 (the default) plays a sound and 2 shows a toast naming the recipient; any
     * other type gives none. The analytics events are reported last.
     */
    private final void handleSendResultOkActions(Context context, ContentValues contentValues, ContentValues contentValues2) {
        int bufferFlags = fk2.i(1);
        contentValues.put("status", Integer.valueOf(bufferFlags));
        contentValues2.put("status", Integer.valueOf(bufferFlags));
        String displayName = ContactUtils.parseContactString(this.number).name;
        SharedPreferences sharedPreferences = gd6.j;
        boolean sentStateEnabled = sharedPreferences != null ? sharedPreferences.getBoolean("sent_state", true) : true;
        if (sentStateEnabled) {
            SharedPreferences sharedPreferences2 = gd6.j;
            if ((sharedPreferences2 != null ? sharedPreferences2.getInt("sent_report_type", 1) : 1) == 1) {
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                // No sound when no AudioManager is available or when the ringer mode is 0 or 1.
                if (audioManager != null && audioManager.getRingerMode() != 0 && audioManager.getRingerMode() != 1) {
                    try {
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(2);
                        // The sound is addressed as an android.resource URI built from the package
                        // name and the raw resource id.
                        String soundUri = "android.resource://" + context.getPackageName() + "/" + R.raw.sent_report_sound;
                        mediaPlayer.setDataSource(context, Uri.parse(soundUri));
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        // The player is released when playback completes, through
                        // access$releaseMediaPlayer.
                        mediaPlayer.setOnCompletionListener(SmsSentReceiver::access$releaseMediaPlayer);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                SharedPreferences sharedPreferences3 = gd6.j;
                if ((sharedPreferences3 != null ? sharedPreferences3.getInt("sent_report_type", 1) : 1) == 2) {
                    Toast.makeText(context, context.getString(R.string.msg_message_sent_to_x, displayName), 1).show();
                }
            }
        }
        // A broadcast that carried send_try_time 3 logs 2 here.
        Log.d("Send", "Message sent after " + (this.numTryToSend - 1) + " trying time!");
        ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent sentSmsAnalyticEvent2 = this.sentSmsAnalyticEvent;
        if (sentSmsAnalyticEvent2 != null) {
            sentSmsAnalyticEvent2.sentMessageStatus = "successful";
            r64.l(sentSmsAnalyticEvent2);
        }
        ActiveUserAnalyticEvent activeUserAnalyticEvent2 = this.activeUserAnalyticEvent;
        if (activeUserAnalyticEvent2 != null) {
            // The active-user event is created fresh in onReceive and reported only on this path,
            // tagged send_message.
            activeUserAnalyticEvent2.a = "send_message";
            r64.j(activeUserAnalyticEvent2);
        }
    }

    private static final void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Runs on an io thread after a handler has filled both ContentValues. contentValues, which
     * holds only the status, goes to the message URI first. Only when that update matches at least
     * one row does contentValues2, which holds send_date and status, go to SmsDatabaseHelper and
     * re4.q get called with the thread and SMS ids.
     */
    private static final void updateMessageAndContacts(Context context, SmsSentReceiver smsSentReceiver, ContentValues contentValues, ContentValues contentValues2) {
        if (context.getContentResolver().update(smsSentReceiver.getMessageUri(), contentValues, null, null) > 0) {
            long parseId = ContentUris.parseId(smsSentReceiver.getMessageUri());
            String number = smsSentReceiver.number;
            ContactUtils.refreshContactsIfNeeded(context.getContentResolver());
            // SmsProviderHelper.a may return null or an empty list; then the database update is
            // skipped but re4.q still runs.
            ArrayList recipientIds = SmsProviderHelper.a(number, context.getContentResolver());
            if (recipientIds != null && !recipientIds.isEmpty()) {
                // Only the first id resolved for the number is used, and only if it is positive.
                // Exceptions from the SmsDatabaseHelper update are printed and do not stop re4.q.
                int intValue = ((Number) recipientIds.get(0)).intValue();
                if (intValue > 0) {
                    try {
                        SmsDatabaseHelper instance = SmsDatabaseHelper.W(context);
                        if (instance != null) {
                            instance.f0(parseId, intValue, contentValues2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            re4.q(smsSentReceiver.threadId, smsSentReceiver.smsId);
        }
    }

    public final ActiveUserAnalyticEvent getActiveUserAnalyticEvent() {
        return this.activeUserAnalyticEvent;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Never returns null. The null case calls iy0.H and then throw null, which raises a
     * NullPointerException if it is reached.
     */
    public final Uri getMessageUri() {
        Uri uri = this.messageUri;
        if (uri != null) {
            return uri;
        }
        iy0.H("messageUri");
        throw null;
    }

    public final int getNumTryToSend() {
        return this.numTryToSend;
    }

    public final String getNumber() {
        return this.number;
    }

    public final int getRecipientId() {
        return this.recipientId;
    }

    public final ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent getSentSmsAnalyticEvent() {
        return this.sentSmsAnalyticEvent;
    }

    public final int getSimId() {
        return this.simId;
    }

    public final int getSimSlot() {
        return this.simSlot;
    }

    public final long getSmsId() {
        return this.smsId;
    }

    public final long getThreadId() {
        return this.threadId;
    }

    /**
     * A broadcast with no extras is ignored entirely: no status is written and no feedback is
     * given.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A missing intent_sent_id falls back to an empty string before it is parsed.
            String sentUriString = extras.getString("intent_sent_id", "");
            Uri uri = null;
            if (sentUriString != null) {
                uri = Uri.parse(sentUriString);
            }
            if (uri == null) {
                uri = Uri.EMPTY;
            }
            setMessageUri(uri);
            this.number = extras.getString("intent_number");
            this.message = extras.getString("message");
            // getInt and getLong give 0 for absent extras, so a missing send_try_time starts the
            // count at 0 and the first retry is due at once.
            this.numTryToSend = extras.getInt("send_try_time");
            this.threadId = extras.getLong("intent_threadID");
            this.simSlot = extras.getInt("sim_slot");
            this.simId = extras.getInt("sim_id");
            this.recipientId = extras.getInt("recipient_id");
            // Reset here and then taken from the numeric id that ends the message URI, so the
            // request codes and notification id derived from it match that message.
            this.smsId = -1;
            ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent createFromByteArray = (ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent) ParcelableMarshaller.m(extras.getByteArray("intent_analytics_sent_sms"), SentSmsAnalyticEvent.CREATOR);
            if (createFromByteArray == null) {
                // When ParcelableMarshaller.m yields null, an empty event is used so the result is still reported.
                createFromByteArray = new ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent();
            }
            this.sentSmsAnalyticEvent = createFromByteArray;
            this.activeUserAnalyticEvent = new ActiveUserAnalyticEvent();
            Log.d("Sent!", "SMS sent to " + this.number);
            ContentValues contentValues = new ContentValues();
            ContentValues contentValues2 = new ContentValues();
            // Only contentValues2 carries send_date, the time this report arrived.
            contentValues2.put("send_date", Long.valueOf(System.currentTimeMillis()));
            this.smsId = ContentUris.parseId(getMessageUri());
            // Dispatch: -1 and any code not listed below go to the success handler, 1 and 3 to the
            // general failure handler, and 2 and 4 to the retry handler.
            int resultCode = getResultCode();
            if (resultCode == -1) {
                handleSendResultOkActions(context, contentValues, contentValues2);
            } else if (resultCode == 1 || resultCode == 3) {
                handleGeneralFailureActions(context, contentValues, contentValues2);
            } else if (resultCode != 2) {
                if (resultCode != 4) {
                    handleSendResultOkActions(context, contentValues, contentValues2);
                } else {
                    handleSendFailedActions(context, contentValues, contentValues2);
                }
            } else {
                handleSendFailedActions(context, contentValues, contentValues2);
            }
            // Store the new status in the background
            io.reactivex.functions.Action updateTask = () -> access$updateMessageAndContacts(context, this, contentValues, contentValues2);
            // The action captures both ContentValues after the handler has filled them, so the
            // background write sees the final status. subscribeOn(Schedulers.io()) keeps the
            // provider and database work off the thread that onReceive runs on.
            Completable completable = Completable.fromAction(updateTask);
            completable.hide().subscribeOn(Schedulers.io()).subscribe(new EmptyCompletableObserver());
        }
    }

    public final void setActiveUserAnalyticEvent(ActiveUserAnalyticEvent activeUserAnalyticEvent) {
        this.activeUserAnalyticEvent = activeUserAnalyticEvent;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMessageUri(Uri messageUri) {
        this.messageUri = messageUri;
    }

    public final void setNumTryToSend(int numTryToSend) {
        this.numTryToSend = numTryToSend;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    public final void setSentSmsAnalyticEvent(ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent sentSmsAnalyticEvent2) {
        this.sentSmsAnalyticEvent = sentSmsAnalyticEvent2;
    }

    public final void setSimId(int simId) {
        this.simId = simId;
    }

    public final void setSimSlot(int simSlot) {
        this.simSlot = simSlot;
    }

    public final void setSmsId(long smsId) {
        this.smsId = smsId;
    }

    public final void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    /**
     * Receives the send-again action from the failure notification. It rebuilds the same extras
     * for ResendFailedMessageReceiver, schedules that broadcast and cancels the notification.
     */
    public static final class ResendClickListener extends BroadcastReceiver {
        private ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent sentSmsAnalyticEvent;

        public final ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent getSentSmsAnalyticEvent() {
            return this.sentSmsAnalyticEvent;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Parcelable parcelable;
                // On API 33 and above the URI comes from TypedBundleReader.k. Below that, a value
                // under uri that is not a Uri becomes null.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = (Parcelable) TypedBundleReader.k(extras);
                } else {
                    Parcelable uriExtra = extras.getParcelable("uri");
                    parcelable = uriExtra instanceof Uri ? uriExtra : null;
                }
                Uri uri = (Uri) parcelable;
                String number = extras.getString("intent_number");
                String message = extras.getString("message");
                long threadId = extras.getLong("intent_threadID");
                int simSlot = extras.getInt("sim_slot");
                int sendTryTime = extras.getInt("send_try_time");
                int simId = extras.getInt("sim_id");
                int recipientId = extras.getInt("recipient_id");
                // Unlike SmsSentReceiver.onReceive, this path does not put an empty event in place
                // of a null result.
                this.sentSmsAnalyticEvent = (SentSmsAnalyticEvent) ParcelableMarshaller.m(extras.getByteArray("intent_analytics_sent_sms"), SentSmsAnalyticEvent.CREATOR);
                Intent intent2 = new Intent(context, ResendFailedMessageReceiver.class);
                intent2.putExtra("uri", uri);
                intent2.putExtra("intent_number", number);
                intent2.putExtra("message", message);
                intent2.putExtra("intent_threadID", threadId);
                intent2.putExtra("sim_slot", simSlot);
                intent2.putExtra("send_try_time", sendTryTime);
                intent2.putExtra("sim_id", simId);
                intent2.putExtra("recipient_id", recipientId);
                intent2.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(this.sentSmsAnalyticEvent));
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                // Without a URI neither the alarm nor the cancel happens. The delay is
                // (sendTryTime - 1) * 10000 ms; the notification action carries send_try_time 1,
                // so that resend is due immediately.
                if (!(alarmManager == null || uri == null)) {
                    alarmManager.set(0, System.currentTimeMillis() + (sendTryTime - 1) * 10000, PendingIntent.getBroadcast(context, fk2.b((int) ContentUris.parseId(uri), recipientId), intent2, 201326592));
                }
                if (uri != null) {
                    // fk2.b of the URI's id and recipientId gives the same id
                    // handleSendingFailedNotification posted with, since that smsId was parsed
                    // from the same URI.
                    int notificationId = fk2.b((int) ContentUris.parseId(uri), recipientId);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.cancel(notificationId);
                    }
                }
            }
        }

        public final void setSentSmsAnalyticEvent(ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent sentSmsAnalyticEvent2) {
            this.sentSmsAnalyticEvent = sentSmsAnalyticEvent2;
        }
    }

    /**
     * Builds the failure notification. Tapping it opens ConversationsActivity for this number and
     * thread, and its send-again action broadcasts to ResendClickListener with the try count
     * restarted at 1.
     */
    private final void handleSendingFailedNotification(Context context, String contentTitle, String recipientNumber, long conversationThreadId) {
        Intent intent = new Intent(context, ConversationsActivity.class);
        intent.addFlags(536870912);
        intent.putExtra("intent_number", recipientNumber);
        intent.putExtra("intent_threadID", conversationThreadId);
        intent.putExtra("intent_sms_id", this.smsId);
        intent.putExtra("recipient_id", this.recipientId);
        intent.putExtra("conversation_enter_type", 0);
        // The content intent's request code comes from the current time masked to its low 28 bits,
        // so it varies from one failure to the next.
        PendingIntent activity = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 268435455), intent, 201326592);
        int notificationIcon = R.drawable.ic_notification_failed;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Sent Report");
        Intent intent2 = new Intent(context, ResendClickListener.class);
        intent2.setAction("ReSend");
        intent2.putExtra("uri", getMessageUri());
        intent2.putExtra("intent_number", this.number);
        intent2.putExtra("message", this.message);
        intent2.putExtra("intent_threadID", this.threadId);
        intent2.putExtra("sim_slot", this.simSlot);
        intent2.putExtra("send_try_time", 1);
        intent2.putExtra("sim_id", this.simId);
        intent2.putExtra("recipient_id", this.recipientId);
        intent2.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(this.sentSmsAnalyticEvent));
        PendingIntent broadcast = PendingIntent.getBroadcast(context, fk2.b((int) this.smsId, this.recipientId), intent2, 201326592);
        // The builder is new, so the send-again action is added exactly once.
        if (builder.mActions.isEmpty()) {
            builder.addAction(0, context.getString(R.string.title_send_again), broadcast);
        }
        builder.setPriority(2);
        builder.setWhen(0L);
        builder.setContentIntent(activity);
        builder.setSmallIcon(notificationIcon);
        builder.setCategory("msg");
        builder.setStyle(new NotificationCompat.InboxStyle().addLine(context.getString(R.string.error_problem_with_sending_message)));
        builder.setContentTitle(contentTitle);
        builder.setContentText(context.getString(R.string.error_problem_with_sending_message));
        // SmsNotificationHelper.f gets the builder before SmsNotificationHelper.g posts it under
        // fk2.b(smsId, recipientId), the id that ResendClickListener cancels.
        SmsNotificationHelper.f(context, builder, false);
        HashMap hashMap = SmsNotificationHelper.a;
        SmsNotificationHelper.g(context, fk2.b((int) this.smsId, this.recipientId), builder, 0);
    }
}
