package ir.welratix.hodhod.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.a.a.a.a.a.a_2;

/**
 * Logs that it started, then blocks the calling thread for one second. It does nothing else.
 */
public class ResetObserverReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ResetObserverReceiver", "Started");
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            a_2.a(e);
        }
    }

}
