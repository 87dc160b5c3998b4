package ir.welratix.hodhod.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.welratix.hodhod.services.ResetSchedulesService;

/**
 * Boot receiver of the manifest: alarms do not survive a reboot, so the scheduled SMS are re-armed
 * by ResetSchedulesService.
 */
public final class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            context.startService(new Intent(context, ResetSchedulesService.class));
        }
    }
}
