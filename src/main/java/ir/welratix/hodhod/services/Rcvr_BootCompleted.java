/*
 * On each broadcast it always starts Srv_ResetSchedules. It starts Srv_Observer only when that
 * service's static IS_ACTIVE flag is false, so a running observer is not started a second time.
 */
package ir.welratix.hodhod.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Rcvr_BootCompleted extends BroadcastReceiver {
  public Rcvr_BootCompleted() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    context.startService(new Intent(context, Srv_ResetSchedules.class));
    if (!Srv_Observer.IS_ACTIVE)
      context.getApplicationContext().startService(new Intent(context, Srv_Observer.class));
  }
}
