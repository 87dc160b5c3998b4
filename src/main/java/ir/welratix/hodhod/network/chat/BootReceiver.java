/*
 * Starts ChatService whenever this receiver gets a broadcast, without checking the intent's
 * action.
 */
package ir.welratix.hodhod.network.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
  public BootReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Intent i=new Intent(context,ChatService.class);
    context.startService(i);

  }
}
