/*
 * Retries a failed SMS. onReceive copies the message uri, number, text, thread id, SIM slot and
 * id, and the try count from the extras into fields. send then starts Srv_SendMessege with those
 * same values.
 */
package ir.welratix.hodhod.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class Rcvr_ResendFailedMessage extends BroadcastReceiver {

  Uri mMessageUri;
  String mNumber;
  String mMessage;
  int mSendTryTime;
  long mThreadId;
  Context mContext;
    int mSimId;
    int mSimSlot;

    @Override
  public void onReceive(Context context, Intent intent) {
    mContext = context;
      readIntents(intent);
      send();
  }

    public void readIntents(Intent intent) {
      Bundle data = intent.getExtras();
        if (data != null){
          mMessageUri = (Uri) data.getParcelable("uri");
          mNumber = data.getString("intent_number");
          mMessage = data.getString("message");
          mThreadId = data.getLong("intent_threadID");
            mSimSlot = data.getInt("sim_slot");
            mSendTryTime = data.getInt("send_try_time");
            mSimId = data.getInt("sim_id");
        }
    }

    public void send()
    {
      Intent req = new Intent(mContext.getApplicationContext(),Srv_SendMessege.class);
      // The uri arrives as a Parcelable Uri and is forwarded as is, whereas Rcvr_MessageSchedule
      // parses it from a string.
      req.putExtra("uri",mMessageUri);
      req.putExtra("intent_number",mNumber);
      req.putExtra("message", mMessage);
      req.putExtra("send_try_time",mSendTryTime);
      req.putExtra("intent_threadID", mThreadId);
      req.putExtra("sim_slot", mSimSlot);
        req.putExtra("sim_id", mSimId);
      mContext.startService(req);
        // The log shows one less than the forwarded count; for example, send_try_time 3 logs
        // "again for 2 Time!".
        Log.d("Send","Try to Send message again for " + (mSendTryTime - 1) + " Time!");
    }
}
