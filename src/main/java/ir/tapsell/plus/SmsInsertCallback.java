/*
 * Runs after a message row is inserted. It takes the row id from the returned content URI and
 * passes it with the thread id to re4.p. It then starts SendSmsService with the recipient, text,
 * thread and SIM details. Before starting the service, it tags the popup's sent-SMS analytic event
 * as text sent from the popup activity.
 */
package ir.tapsell.plus;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ir.welratix.hodhod.services.SendSmsService;
import ir.welratix.hodhod.ui.views.popup.PopupActivity;

public final class SmsInsertCallback implements SmsInsertListener {
   public final long threadId;
   public final PopupActivity activity;
   public final String number;
   public final String message;
   public final int simSlot;
   public final int simId;

   public SmsInsertCallback(long threadId, PopupActivity activity, String number, String message, int simSlot, int simId) {
      this.threadId = threadId;
      this.activity = activity;
      this.number = number;
      this.message = message;
      this.simSlot = simSlot;
      this.simId = simId;
   }

   @Override
   public final void a(int callerCode, Object trackItem, Uri uri) {
      // With a null URI the callback does nothing, and callerCode and trackItem are never read.
      if (uri != null) {
         // parseId throws if the URI's last path segment is not a number.
         long id = ContentUris.parseId(uri);
         re4.p(ChangeType.INSERT, threadId, id);
         Context context = this.activity;
         Intent intent = new Intent(context.getApplicationContext(), SendSmsService.class);
         intent.putExtra("uri", uri);
         intent.putExtra("intent_number", this.number);
         intent.putExtra("message", this.message);
         intent.putExtra("intent_threadID", this.threadId);
         intent.putExtra("sim_slot", this.simSlot);
         intent.putExtra("sim_id", this.simId);
         this.activity.getSentSmsAnalyticEvent().sentMessageContentType = "text";
         this.activity.getSentSmsAnalyticEvent().sentMessageFrom = "popup_activity";
         context.getApplicationContext().startService(intent);
      }
   }
}
