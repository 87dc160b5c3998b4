/*
 * Handles delivery reports for sent SMS. onReceive reads the message uri, number and thread id
 * from the extras and hands them to a DeliveryTask on a new thread. The task marks the message row
 * and its conversation with status 0 and the current time. It then posts to the main thread to
 * alert the user with a toast or a notification, as the preferences choose. clearNotification
 * cancels a notification by id, and delivery notices are posted under the message row id.
 */
package ir.welratix.hodhod.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ad;
import android.support.v7.app.n;
import android.util.Log;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.activities.Act_Conversations;
import ir.welratix.hodhod.database.MessageColumns;
import ir.welratix.hodhod.classes.ConversationHelper;
import ir.welratix.hodhod.classes.Notif_Handler;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.settings.Preferences;

import java.util.Date;

public class Rcvr_Delivery extends BroadcastReceiver {
  public Rcvr_Delivery() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Uri uri = (Uri) intent.getExtras().getParcelable("my_extra_key_2");
    String Number = intent.getExtras().getString("intent_number");
    long threadid = intent.getExtras().getLong("intent_threadID");
    Log.d("Delivered!", "Pending Delivery SMS Recieved to " + Number);
    // getResultCode is read here, inside onReceive, because it belongs to the broadcast being
    // handled; the task only gets the copied value.
    DeliveryTask x = new DeliveryTask(uri, getResultCode(), Number, threadid, context);
    new Thread(x).start();
  }

  public static class DeliveryTask implements Runnable {
    Uri messageUri = null;
    String number, statusText = "";
    int resultCode;
    Context context;
    long threadId;

    public DeliveryTask(Uri messageUri, int resultCode, String number, long threadId, Context context) {
      this.messageUri = messageUri;
      this.resultCode = resultCode;
      this.number = number;
      this.context = context;
      this.threadId = threadId;
    }

    @Override
    public void run() {
      // Prepares a looper for this worker thread; the user-facing work is posted to the main
      // looper in saveDeliveryStatus.
      Looper.prepare();
      ContentValues values = new ContentValues();
      ContentValues conversationValues = new ContentValues();
      // With no uri, nothing is written and no alert is shown.
      if (messageUri != null) {
        saveDeliveryStatus(values, conversationValues);
        context.getContentResolver().update(messageUri, values, null, null);
        long messageId = Long.parseLong(messageUri.getPathSegments().get(0));
        ConversationHelper.updateConversation(context, messageId, number, conversationValues);
      }
    }

    private void saveDeliveryStatus(ContentValues values, ContentValues conversationValues) {
      values.put("status", 0);
      conversationValues.put(MessageColumns.STATUS, 0);
      conversationValues.put(MessageColumns.DATE, new Date().getTime());
      statusText = context.getResources().getString(R.string.MessageDeliverd_Title);
      // Toasts and notifications are created on the main thread, so this block is posted there
      // rather than run on the worker.
      new Handler(context.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          String sName = StatusBarHelper.resolveName(number).name;
          Preferences.init(context);
          // A delivery_state of 1, the default, turns alerts on. A delivery_report_type of 1, also
          // the default, shows a toast, 2 shows a notification, and any other value shows nothing.
          if (Preferences.getInt("delivery_state", 1) == 1) {
            if (Preferences.getInt("delivery_report_type", 1) == 1) {
              Toast.makeText(context, "پیام به " + sName + " تحویل داده شد", Toast.LENGTH_LONG).show();
            } else if (Preferences.getInt("delivery_report_type", 1) == 2) {
              showDeliveryNotification(sName, number, threadId);
            }
          }
        }
      });

    }

    private void showDeliveryNotification(String sName, String number, long threadid) {
      Intent notificationIntent = new Intent(context, Act_Conversations.class);
      notificationIntent.addFlags(536870912);
      notificationIntent.putExtra("intent_number", number);
      notificationIntent.putExtra("intent_sms_id", ContentUris.parseId(messageUri));
      notificationIntent.putExtra("intent_threadID", threadid);
      notificationIntent.putExtra("conversation_enter_type", 0);

      // The request code keeps the low 28 bits of the clock, giving a non-negative int that
      // changes between calls; for example, a time of 0x18F12345678 gives 0x2345678.
      PendingIntent contentIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), notificationIntent, PendingIntent.FLAG_ONE_SHOT);


      int resourceId = Notif_Handler.getIconResource();
      n.a_2 mBuilder = new n.a_2(context);
      mBuilder.a(contentIntent);
      mBuilder.a(resourceId);
      mBuilder.a(new ad.f().b("پیام با موفقیت به " + sName + " تحویل داده شد."));
      mBuilder.a("گزارش تحویل");
      mBuilder.b("پیام به " + sName + " تحویل داده شد");


      Notif_Handler.applyAlerts(mBuilder, context);

      // The notification is handed to postToManager with the message's row id cast to int, the
      // same id clearNotification expects.
      NotificationManager mNotificationManager = (NotificationManager) context.
        getSystemService(Context.NOTIFICATION_SERVICE);
      Notif_Handler.postToManager(context, mNotificationManager,
        (int) ContentUris.parseId(messageUri), mBuilder);

    }
  }

  public static void clearNotification(Context context, int id) {
    String ns = Context.NOTIFICATION_SERVICE;
    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
    mNotificationManager.cancel(id);
  }

}
