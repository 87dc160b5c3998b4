/*
 * Re-sends a message by handing it back to SendSmsService. onReceive stores the context,
 * readIntents copies the message details from the broadcast extras into fields, and send writes
 * the same values under the same keys into a new service intent. The two methods share every
 * field, so readIntents has to run first. Calling send on its own forwards whatever the fields
 * hold, whether defaults or values set through the setters. Only the analytics event changes form
 * on the way through: it is decoded from bytes and encoded again.
 */
package ir.welratix.hodhod.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;
import ir.welratix.hodhod.services.SendSmsService;
import ir.tapsell.plus.TypedBundleReader;
import androidx.core.content.ContextCompat;
import ir.tapsell.plus.ParcelableMarshaller;

public final class ResendFailedMessageReceiver extends BroadcastReceiver {
    private Uri messageUri;
    private String number;
    private String message;
    /**
     * Carried through unchanged; the log line in send reports this value minus one.
     */
    private int sendTryTime;
    private long threadId;
    private int simSlot;
    private int simId;
    /**
     * Stored by onReceive and used by send to start the service; send skips the start when it is
     * null.
     */
    private Context context;
    /**
     * Decoded in readIntents from the byte array under intent_analytics_sent_sms.
     */
    private SentSmsAnalyticEvent sentSmsAnalyticEvent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This method is called when the BroadcastReceiver is receiving an Intent broadcast.
        context.getClass();
        intent.getClass();
        this.context = context;
        // readIntents must come first, because send only forwards the fields that readIntents
        // fills.
        this.readIntents(intent);
        this.send();
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Uri getMessageUri() {
        return this.messageUri;
    }

    public final String getNumber() {
        return this.number;
    }

    public final int getSendTryTime() {
        return this.sendTryTime;
    }

    public final SentSmsAnalyticEvent getSentSmsAnalyticEvent() {
        return this.sentSmsAnalyticEvent;
    }

    public final int getSimId() {
        return this.simId;
    }


    public final int getSimSlot() {
        return this.simSlot;
    }


    public final long getThreadId() {
        return this.threadId;
    }


    public final void readIntents(Intent intent) {
        intent.getClass();
        Bundle bundle = intent.getExtras();
        // Without extras every field keeps its previous value, and onReceive still calls send with
        // those values.
        if (bundle == null) {
            return;
        }
        Parcelable parcelable;
        // Untyped getParcelable is deprecated from API 33, so that level reads the Uri through
        // TypedBundleReader.k instead.
        if (Build.VERSION.SDK_INT >= 33) {
            parcelable = (Parcelable) TypedBundleReader.k(bundle);
        } else {
            // Anything stored under "uri" that is not a Uri is ignored
            Parcelable uri = bundle.getParcelable("uri");
            parcelable = uri instanceof Uri ? uri : null;
        }
        this.messageUri = (Uri) parcelable;
        this.number = bundle.getString("intent_number");
        this.message = bundle.getString("message");
        // A missing key reads as 0 for the number fields and as null for the string fields, and is
        // forwarded as that value.
        this.threadId = bundle.getLong("intent_threadID");
        this.simSlot = bundle.getInt("sim_slot");
        this.sendTryTime = bundle.getInt("send_try_time");
        this.simId = bundle.getInt("sim_id");
        // The analytics event travels as a byte array and is encoded again with ParcelableMarshaller.i when
        // sending.
        this.sentSmsAnalyticEvent = (SentSmsAnalyticEvent) ParcelableMarshaller.m(bundle.getByteArray("intent_analytics_sent_sms"), SentSmsAnalyticEvent.CREATOR);
    }


    public final void send() {
        Intent sendMessage = new Intent(this.context, SendSmsService.class);
        sendMessage.putExtra("uri", this.messageUri);
        sendMessage.putExtra("intent_number", this.number);
        sendMessage.putExtra("message", this.message);
        sendMessage.putExtra("send_try_time", this.sendTryTime);
        sendMessage.putExtra("intent_threadID", this.threadId);
        sendMessage.putExtra("sim_slot", this.simSlot);
        sendMessage.putExtra("sim_id", this.simId);
        // The event is turned back into a byte array so it travels in the same form and under the
        // same key it arrived with.
        sendMessage.putExtra("intent_analytics_sent_sms", ParcelableMarshaller.i(this.sentSmsAnalyticEvent));
        try {
            // From API 26 background service starts are restricted, so the start goes through
            // startForegroundService there.
            if (Build.VERSION.SDK_INT >= 26) {
                // With a null context no service is started, but the log line below still runs.
                if (this.context != null) {
                    ContextCompat.startForegroundService(this.context, sendMessage);
                }
            } else if (this.context != null) {
                this.context.startService(sendMessage);
            }
        } catch (Exception e) {
            // A failed start is only printed; the receiver makes no further attempt.
            e.printStackTrace();
        }
        // For example, a sendTryTime of 3 logs "Try to Send message again for 2 Time!".
        Log.d("Send", "Try to Send message again for " + (this.sendTryTime - 1) + " Time!");
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setMessage(String string) {
        this.message = string;
    }

    public final void setMessageUri(Uri uri) {
        this.messageUri = uri;
    }

    public final void setNumber(String string) {
        this.number = string;
    }

    public final void setSendTryTime(int sendTryTime) {
        this.sendTryTime = sendTryTime;
    }

    public final void setSentSmsAnalyticEvent(SentSmsAnalyticEvent sentSMSAnalyticsEvent) {
        this.sentSmsAnalyticEvent = sentSMSAnalyticsEvent;
    }

    public final void setSimId(int simId) {
        this.simId = simId;
    }

    public final void setSimSlot(int simSlot) {
        this.simSlot = simSlot;
    }

    public final void setThreadId(long threadId) {
        this.threadId = threadId;
    }


}
