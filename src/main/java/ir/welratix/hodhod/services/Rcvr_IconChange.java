/*
 * Applies the app icon through IconChanger, then starts the threads screen through the component
 * whose name is Act_Threads' canonical name plus the stored "current_app_postfix_name" preference.
 */
package ir.welratix.hodhod.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ir.welratix.hodhod.activities.Act_Threads;
import ir.welratix.hodhod.icon.IconChanger;
import ir.welratix.hodhod.settings.Preferences;

public class Rcvr_IconChange extends BroadcastReceiver {
  public Rcvr_IconChange() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    IconChanger.applyIcon(context);
    Intent i = new Intent(context, Act_Threads.class);
    // With the default empty postfix the target is Act_Threads itself; a postfix such as "B" is
    // appended to that class name to form the component name.
    i.setComponent(new ComponentName(context.getPackageName(), Act_Threads.class.getCanonicalName() + Preferences.getString("current_app_postfix_name", "")));
    // A receiver's context is not an activity, so NEW_TASK is needed to start an activity from
    // here.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(i);
    Log.d("IconChange", "Alarm Launched!");
  }
}
