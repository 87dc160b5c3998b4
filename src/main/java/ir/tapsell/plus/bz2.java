package ir.tapsell.plus;

import android.app.PendingIntent;
import android.content.Context;
import android.telephony.SmsManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Sending through a chosen SIM (subscription id), and Tasks.call for the remote config setup.
 */
public final class bz2 {
    public static <T> Task<T> e(Callable<T> callable, Executor executor) {
        return Tasks.call(executor, callable);
    }

    public static void s(Context context, int subscriptionId, String number, ArrayList<String> parts,
            ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents) {
        manager(context, subscriptionId).sendMultipartTextMessage(number, null, parts, sentIntents, deliveryIntents);
    }

    public static void t(Context context, int subscriptionId, String number, String body, PendingIntent sentIntent,
            PendingIntent deliveryIntent) {
        manager(context, subscriptionId).sendTextMessage(number, null, body, sentIntent, deliveryIntent);
    }

    private static SmsManager manager(Context context, int subscriptionId) {
        return context.getSystemService(SmsManager.class).createForSubscriptionId(subscriptionId);
    }
}
