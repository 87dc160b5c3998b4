/*
 * Starts ChatService each time a broadcast arrives, without inspecting the intent or the current
 * network state.
 */
package ir.welratix.hodhod.network.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityChangedReceiver extends BroadcastReceiver {
  public ConnectivityChangedReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Intent intent1 = new Intent(context,ChatService.class);
    context.startService(intent1);

  }
}
