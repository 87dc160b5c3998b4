package ir.tapsell.plus;

import android.app.PendingIntent;
import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;

/**
 * Sending through a chosen SIM (its slot index, 0 for SIM 1).
 */
public final class SimSmsSender {
    public static void s(Context context, int slot, String number, ArrayList<String> parts,
            ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents) {
        manager(context, slot).sendMultipartTextMessage(number, null, parts, sentIntents, deliveryIntents);
    }

    public static void t(Context context, int slot, String number, String body, PendingIntent sentIntent,
            PendingIntent deliveryIntent) {
        manager(context, slot).sendTextMessage(number, null, body, sentIntent, deliveryIntent);
    }

    /** The SmsManager of the slot's active subscription; the default one when the slot has none. */
    private static SmsManager manager(Context context, int slot) {
        SubscriptionInfo info = context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoForSimSlotIndex(slot);
        SmsManager sms = context.getSystemService(SmsManager.class);
        return info == null ? sms : sms.createForSubscriptionId(info.getSubscriptionId());
    }
}
