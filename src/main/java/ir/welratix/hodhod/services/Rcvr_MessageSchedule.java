/*
 * Sends a scheduled SMS when its broadcast arrives. onReceive runs three steps in order.
 * readIntents copies the extras into the ScheduledMessage field, send rewrites the stored
 * message's body and date and starts Srv_SendMessege with the message data, and deleteFromDB
 * removes the schedule row by its id. The fields carry state between these steps, so each step
 * depends on readIntents having run first.
 */
package ir.welratix.hodhod.services;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ir.welratix.hodhod.activities.Act_Conversations;
import ir.welratix.hodhod.database.MessageStore;
import ir.welratix.hodhod.database.ScheduledMessage;

public class Rcvr_MessageSchedule extends BroadcastReceiver {
  ScheduledMessage sc = new ScheduledMessage();
  Context mcon;

  @Override
  public void onReceive(Context context, Intent intent) {
    mcon = context;
      readIntents(intent);
      send();
      deleteFromDB();
  }

    public void readIntents(Intent intent) {
      Bundle data = intent.getExtras();
        // With no extras, sc keeps the values it was constructed with.
        if (data != null){
          sc.setId(data.getInt("intent_id"));
          sc.setSmsId(data.getLong("intent_sms_id"));
          sc.setUri (data.getString("uri"));
          sc.setNumber(data.getString("intent_number"));
          sc.setMessage(data.getString("message"));
          sc.setThreadId(data.getLong("intent_threadID"));
          sc.setSimId(data.getInt("sim_id"));
          sc.setSimSlot(data.getInt("sim_slot"));
        }
    }

    public void send()
    {
      updateMessageBody(sc.getSmsId(), sc.getThreadId(), sc.getMessage());
      Intent req = new Intent(mcon.getApplicationContext(),Srv_SendMessege.class);
      req.putExtra("uri",Uri.parse(sc.getUri()));
      req.putExtra("intent_number",sc.getNumber());
      req.putExtra("message", sc.getMessage());
      // The try count starts at 1 here; Rcvr_ResendFailedMessage forwards whatever count it
      // receives.
      req.putExtra("send_try_time",1);
      req.putExtra("intent_threadID", sc.getThreadId());
      req.putExtra("sim_id", sc.getSimId());
      req.putExtra("sim_slot", sc.getSimSlot());
      mcon.startService(req);
    }

    public void deleteFromDB()
    {
      MessageStore dbh = new MessageStore(mcon);
      dbh.delete((long) sc.getId());
    }
    public void updateMessageBody(long sms_id, long threadId, String messageBody) {
      ContentValues value = new ContentValues();
      // The body comes from sc.getMessage(), the same value send passes in as messageBody; the
      // date is reset to now.
      value.put("body", sc.getMessage());
      value.put("date", System.currentTimeMillis());

      mcon.getContentResolver().update(Uri.parse(sc.getUri()), value, null, null);
      // mThis is a static reference to the conversation screen; when it is set, its scheduled item
      // list is updated to match the new body.
      if (Act_Conversations.mThis != null)
        Act_Conversations.mThis.UpdateScheduleItemList(threadId, sms_id, messageBody);
    }
  }
