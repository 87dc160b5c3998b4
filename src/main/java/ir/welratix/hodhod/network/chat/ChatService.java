package ir.welratix.hodhod.network.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ir.welratix.hodhod.g.UserPrefs;
import ir.welratix.hodhod.network.profilepic.ProfilePicAlarm;

/**
 * Sets the chat's alarms (the chat tick, the hourly contacts sync, the profile picture refresh)
 * while the user is registered, that is has a username, and cancels them otherwise. Alarms do not
 * outlive a reboot, so it runs on boot and on connectivity changes; then it stops.
 */
public class ChatService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    UserPrefs.init(this);
    if (UserPrefs.get("username", "").isEmpty()) {
      ChatAlarm.cancelAlarm(this);
      ContactsAlarm.cancelAlarm(this);
      ProfilePicAlarm.cancelAlarm(this);
    } else {
      ChatAlarm.SetAlarm(this);
      ContactsAlarm.SetAlarm(this);
      ProfilePicAlarm.SetAlarm(this);
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
