/*
 * Starts ChatService on any broadcast delivered here; the intent's action and extras are not read.
 */
package ir.welratix.hodhod.network.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ChatReceiver extends BroadcastReceiver {
  public ChatReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Intent i =new Intent(context,ChatService.class);
    context.startService(i);
  }
}
