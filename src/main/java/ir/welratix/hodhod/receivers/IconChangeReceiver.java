/*
 * Broadcast receiver that, on any intent, runs LauncherIconJobs.b and ThreadsActivityCompanion.b
 * with the context, passing null as the second argument to the latter, then logs that the alarm
 * fired.
 */
package ir.welratix.hodhod.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;
import ir.tapsell.plus.LauncherIconJobs;
import ir.tapsell.plus.ThreadsActivityCompanion;

public final class IconChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This method is called when the BroadcastReceiver is receiving an Intent broadcast.
        context.getClass();
        // These getClass calls make a null context or intent fail with a NullPointerException
        // before any work is done.
        intent.getClass();
        LauncherIconJobs.b(context);
        ThreadsActivity.Companion.getClass();
        ThreadsActivityCompanion.b(context, null);
        Log.d("IconChange", "Alarm Launched!");
    }
}
