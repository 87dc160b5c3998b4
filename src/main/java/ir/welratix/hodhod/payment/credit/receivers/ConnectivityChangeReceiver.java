/*
 * Reacts to a connectivity broadcast by initialising the payment API and then scheduling two
 * delayed jobs. After 20 seconds pending purchases are resent on a new background thread; after 30
 * seconds the USSD codes are fetched. Each broadcast schedules a fresh pair of jobs, so repeated
 * broadcasts resend the same pending entries.
 */
package ir.welratix.hodhod.payment.credit.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.api.classes.PendingPurchaseRequestEntity;
import ir.welratix.hodhod.payment.credit.storage.DataStorage;

import java.util.List;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.d("PaymentCredit", "ConnectivityChangeReceiver.onReceive()");
        // Must run before either job, since both call into the API that this call sets up.
        PaymentCreditAPI.init(context);

        handlePendingRequests();
        handleGetUssds(context);

    }



    /**
     * Fetch the USSD codes
     * through the API after a delay.
     */
    private void handleGetUssds(final Context context) {
        // A Handler built with no arguments posts to the calling thread's looper, so this fetch
        // runs on the thread that received the broadcast, not on a background thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    PaymentCreditAPI.getUssds(context);
                } catch (Exception ignored) {
                }
            }
        }, 1000 * 30);
    }

    /**
     * Send pending purchases
     * stored in {@link DataStorage}
     * through the API; entries older than a week are removed.
     */
    private void handlePendingRequests() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A separate thread keeps the storage reads and network sends off the looper
                // thread the Handler posts to.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<PendingPurchaseRequestEntity> pendingRequests = DataStorage.getPendingRequests();
                            // Any exception from a send or a read stops the loop, and the
                            // remaining entries wait until the next broadcast.
                            for (PendingPurchaseRequestEntity data : pendingRequests) {
                                PaymentCreditAPI.sendStuffPurchaseByEvent(data.getStuffId(), data.getEventId());
                                // 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, which still fits in an
                                // int. Every entry is sent each time; only entries older than a
                                // week are removed after their send, so newer ones are sent again
                                // on later broadcasts.
                                if (data.getDate() + (1000 * 60 * 60 * 24 * 7) < System.currentTimeMillis()) {
                                    DataStorage.removePendingDataFromDataStorage(data.getStuffId(), data.getEventId());
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }).start();

            }
        }, 1000 * 20);
    }

}
