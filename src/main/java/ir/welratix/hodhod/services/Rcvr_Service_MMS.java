/*
 * Aborts every broadcast it receives and does nothing else.
 */
package ir.welratix.hodhod.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Rcvr_Service_MMS extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        abortBroadcast();
    }
}
