/*
 * Turns an incoming SMS broadcast into the receiver's fields and then decides where the message is
 * stored. readMessage must run before handleNewMessage, because handleNewMessage works only from
 * the from, body, simId and sentDate fields that readMessage sets. Text not flagged by
 * SpamFilter.checkSms goes to SmsProviderHelper.f. Flagged text is archived as a FolderMessage
 * through SmsDatabaseHelper, unless SmsDatabaseHelper.a0 says otherwise. Every exception or failed
 * step on the spam path falls back to SmsProviderHelper.f.
 */
package ir.welratix.hodhod.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;
import android.util.Log;

import ir.tapsell.plus.bv2;
import ir.tapsell.plus.SmsStatistics;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.FolderMessage;
import ir.tapsell.plus.SmsDatabaseHelper;

import java.util.Calendar;
import java.util.Date;

public class MessageReceiver extends BroadcastReceiver {
    private StringBuilder body;
    private String from;
    /**
     * -1 means no SIM id was found under any of the tried extras keys.
     */
    private long simId = -1;
    /**
     * Stays -1 until a parsed PDU supplies its timestamp.
     */
    private long sentDate = -1;
    /**
     * Result of the latest spam check; a check that throws counts as not spam.
     */
    private boolean isSpam;

    public MessageReceiver() {
        body = new StringBuilder();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getClass();
        // This method is called when the BroadcastReceiver is receiving an Intent broadcast.
        Log.d("NewMessage", "Action:" + intent.getAction() + "\n" + System.currentTimeMillis());
        readMessage(intent);
        handleNewMessage(context);

    }

    private final void handleNewMessage(Context context) {
        try {
            // The check receives the current hour of day, 0 to 23, from the device calendar, along
            // with the sender and text; only its flagged field is used.
            isSpam = SpamFilter.checkSms(context, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), from, this.body.toString()).flagged;
        } catch (Exception e) {
            isSpam = false;
        }

        if (!isSpam) {
            SmsProviderHelper.f(context, body.toString(), this.from, simId, sentDate);
        } else {
            //Store Spams In MY Archive
            try {
                // When a0 returns true, flagged text is handled like ordinary text and is not
                // archived.
                if (SmsDatabaseHelper.a0(context)) {
                    SmsProviderHelper.f(context, body.toString(), this.from, simId, sentDate);
                    return;
                }
                FolderMessage spamMessage = new FolderMessage();
                spamMessage.c = from;
                spamMessage.g = body.toString();
                // The archive time is when the message is handled, not sentDate from the PDU.
                spamMessage.d = new Date().getTime();
                spamMessage.b = fk2.o;
                spamMessage.e = 1;
                spamMessage.f = fk2.h(1);
                // The long SIM id is narrowed to int; the not-found value -1 stays -1.
                spamMessage.i = (int) simId;
                SmsDatabaseHelper archive = SmsDatabaseHelper.W(context);
                // A null helper counts as a failed archive and sends the message down the normal
                // path.
                boolean result = archive != null && archive.b(spamMessage);
                try {
                    if (result) {
                        // Only a successful archive records the text in SmsStatistics.
                        SmsStatistics.recordSpamMessage(this.body.toString());
                    } else {
                        SmsProviderHelper.f(context, body.toString(), this.from, simId, sentDate);
                    }
                    return;
                } catch (Exception e2) {
                    // If recordSpamMessage throws after a successful archive, the message also goes
                    // through the normal path.
                    SmsProviderHelper.f(context, body.toString(), this.from, simId, sentDate);
                    return;
                }
            } catch (Exception e3) {
                SmsProviderHelper.f(context, body.toString(), this.from, simId, sentDate);
                return;
            }
        }
    }

    public final void readMessage(Intent intent) {
        // -2 marks that no int was found under the current key, which keeps it apart from -1,
        // meaning no SIM id at all.
        long unset = -2;
        intent.getClass();
        SmsMessage currentMessage;
        // Parsing happens only for an intent with extras whose action is SMS_RECEIVED or
        // SMS_DELIVER; otherwise every field keeps its previous value, and handleNewMessage still
        // runs with those values.
        if (!(intent.getExtras() == null || intent.getAction() == null || (!iy0.c(intent.getAction(), "android.provider.Telephony.SMS_RECEIVED") && !iy0.c(intent.getAction(), "android.provider.Telephony.SMS_DELIVER")))) {
            this.from = "";
            BaseBundle bundle = intent.getExtras();
            String[] simIdKeys = bv2.a;
            // Tries the first 32 keys of bv2.a in order and stops at the first key that yields a
            // value other than -1. For example, a key holding int 2 gives simId 2 and ends the
            // loop. A key holding long 5 makes getInt return the default -2, so getLong then gives
            // 5.
            for (int i = 0; i < 32; i++) {
                String str = simIdKeys[i];
                try {
                    long value;
                    if (bundle != null) {
                        value = bundle.getInt(str, -2);
                    } else {
                        value = unset;
                    }
                    this.simId = value;
                    if (this.simId == unset) {
                        this.simId = bundle != null ? bundle.getLong(str, -1) : -1;
                    }
                } catch (Exception e) {
                    // Any exception while reading a key resets simId to -1, so the next key is
                    // tried.
                    this.simId = -1;
                }
                if (this.simId != -1) {
                    break;
                }
            }
            // The body is rebuilt here so no text from an earlier call remains.
            this.body = new StringBuilder();
            if (bundle != null) {
                Object[] pdusObj = (Object[]) bundle.get("pdus");
                if (pdusObj != null) {
                    for (Object obj : pdusObj) {
                        String format = bundle.getString("format");
                        currentMessage = SmsMessage.createFromPdu((byte[]) obj, format);
                        // Only the first parsed PDU sets sender and sentDate; later parts just append
                        // their text.
                        if (currentMessage != null && (this.from == null || this.from.length() == 0)) {
                            this.from = currentMessage.getOriginatingAddress();
                            this.sentDate = currentMessage.getTimestampMillis();
                        }
                        if (currentMessage != null) {
                            // A PDU that fails to parse or has no body adds nothing, so a
                            // multipart message's text is its readable parts joined in PDU order.
                            if (currentMessage.getMessageBody() == null) {
                                this.body.append("");
                            } else {
                                this.body.append(currentMessage.getMessageBody());
                            }
                        } else {
                            this.body.append("");
                        }
                    }
                }
            }
        }
    }

    public final StringBuilder getBody() {
        return this.body;
    }

    public final String getFrom() {
        return this.from;
    }

    public final long getSentDate() {
        return this.sentDate;
    }

    public final long getSimId() {
        return this.simId;
    }

    public final boolean isSpam() {
        return this.isSpam;
    }

    /**
     * A null builder fails at getClass and is never stored.
     */
    public final void setBody(StringBuilder stringBuilder) {
        stringBuilder.getClass();
        this.body = stringBuilder;
    }

    public final void setFrom(String string) {
        this.from = string;
    }

    public final void setSentDate(long sentDate) {
        this.sentDate = sentDate;
    }

    public final void setSimId(long simId) {
        this.simId = simId;
    }

    public final void setSpam(boolean isSpam) {
        this.isSpam = isSpam;
    }


}
