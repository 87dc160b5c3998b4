/*
 * Tracks whether the app is in the foreground from activity lifecycle events. An activity start
 * marks it foreground, and an activity stop re-checks this process's importance. The flag updates
 * on every change, but the overridable hook and the listener hear about it only while
 * callbacksEnabled is true.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
   public ForegroundListener listener;
   public boolean foreground;
   public boolean callbacksEnabled;

   /**
    * Subclass hook, empty here; it is called before the listener is told.
    */
   public void onForegroundChanged(boolean foreground) {
   }

   /**
    * Overridable; returning true keeps the app counted as foreground on every stop.
    */
   public boolean isBackgroundRestricted() {
      return false;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityStarted(Activity fgActivity) {
      // Only a change from background notifies, so starting another activity while already in the
      // foreground does nothing.
      if (!this.foreground) {
         this.foreground = true;
         if (this.callbacksEnabled) {
            this.onForegroundChanged(this.foreground);
            if (this.listener != null) {
               this.listener.zzd(this.foreground);
            }
         }
      }

   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity fgActivity) {
      ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
      // Fills the info for this process, so the check reflects the process's importance at the
      // moment of the stop.
      ActivityManager.getMyMemoryState(myProcess);
      // importance 100 is IMPORTANCE_FOREGROUND
      boolean fg = myProcess.importance == 100 || this.isBackgroundRestricted();
      // As on start, only an actual change updates the flag and notifies.
      if (this.foreground != fg) {
         this.foreground = fg;
         if (this.callbacksEnabled) {
            this.onForegroundChanged(this.foreground);
            if (this.listener != null) {
               this.listener.zzd(this.foreground);
            }
         }
      }

   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }
}
