/*
 * Sends an SMS text to one recipient or to a semicolon-separated list of them. Each start is
 * queued on one background thread. readIntent copies the intent's extras into the instance fields,
 * and the optional message URI is recorded through ConversationHelper. Then, for each recipient, a
 * delivery and a sent PendingIntent are built into the two lists, and SendMessage hands the split
 * text to SmsManager or to SimSmsSender. All methods share those fields and lists, so readIntent
 * must run first, then both setting methods, then SendMessage, which reads element 0 of each list.
 */
package ir.welratix.hodhod.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import ir.welratix.hodhod.classes.ConversationHelper;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.sim.dualsim.DualSimInfo;
import ir.welratix.hodhod.sim.dualsim.DualSimInfoLollipop;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Srv_SendMessege extends Service{
	private static final String persian = "۰۱۲۳۴۵۶۷۸۹";
    /**
     * Filled by readIntent for the current start and read by every later method; only the
     * executor's single thread touches them during a send.
     */
    String message;
    String number;
    String[] numbers;
    long thread_ID;
    int sendTryTime = 0;
    Uri this_messageUri =  null;
    int simId,slot_sim;

    /**
     * Hold the callbacks for the recipient being sent now; SendMessage passes element 0 for a
     * one-part text, or the whole list for a multipart one.
     */
    ArrayList<PendingIntent> deliverPIs = new ArrayList<PendingIntent>();
    ArrayList<PendingIntent> sentPIs = new ArrayList<PendingIntent>();
    // Each start's sends run here in turn, so onStartCommand returns at once and the pauses
    // between group recipients keep off the main thread.
    ExecutorService sendExecutor = Executors.newSingleThreadExecutor();

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Fresh lists for each start, so element 0 belongs to this start and not to the
                // previous one.
                sentPIs = new ArrayList<PendingIntent>();
                deliverPIs = new ArrayList<PendingIntent>();

                readIntent(intent);

                // For example "0912;0935" gives two recipients, while a value without ';' gives
                // one element and takes the single-recipient branch.
                numbers = number.split(";");
                Log.d("Send", "num: "+number);
                Log.d("Send:","num count: "+String.valueOf(numbers.length));

                if (numbers.length>1){
                    // The message id is the URI's first path segment parsed as a long; the whole
                    // recipient array is recorded once, before any recipient is sent.
                    if (this_messageUri!= null)
                        ConversationHelper.addMessage(getApplicationContext(), Long.parseLong(this_messageUri.getPathSegments().get(0)), thread_ID , numbers, 32, 2);
                    // Every recipient but the last is sent here with a pause after each; the last
                    // is sent after the loop, so no pause follows it.
                    for (int i=0;i<(numbers.length-1);i++){
                        groupDeliverySetting(i);
                        groupSendingSetting(i);
                        SendMessage(numbers[i]);
                        try {
                            // The pause also moves the clock on, so the next recipient's
                            // PendingIntents get request codes different from this one's.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Cleared after each send because SendMessage reads element 0; without
                        // this, the next recipient would reuse the first recipient's callbacks and
                        // extras.
                        sentPIs = new ArrayList<PendingIntent>();
                        deliverPIs = new ArrayList<PendingIntent>();
                    }
                    groupDeliverySetting(numbers.length-1);
                    groupSendingSetting(numbers.length-1);
                    SendMessage(numbers[numbers.length-1]);
                }else{
                    if (this_messageUri!= null)
                        ConversationHelper.addMessage(getApplicationContext(), Long.parseLong(this_messageUri.getPathSegments().get(0)), thread_ID , number, 32, 2);
                    DeliverySetting();
                    SendingSetting();
                    SendMessage(number);
                }
            }
        });

        // If the process is killed, the service is not recreated with a null intent to repeat a
        // send.
        return START_NOT_STICKY;
	}

    public void readIntent(Intent intent){
        try {
            // With a null intent or no extras, every field keeps its value from the previous
            // start.
            if (  ( intent != null )
                    && ( intent.getExtras() != null ) ){
                message = intent.getStringExtra("message");
                number = intent.getStringExtra("intent_number");
                thread_ID = intent.getExtras().getLong("intent_threadID");
                simId = intent.getExtras().getInt("sim_id");
                slot_sim = intent.getExtras().getInt("sim_slot");
                sendTryTime = intent.getExtras().getInt("send_try_time");
                // The URI may be absent; then the conversation record is skipped and the SMS_SENT
                // and SMS_DELIVERED extras carry null.
                this_messageUri = (Uri) intent.getExtras().getParcelable("uri");
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Builds the single-recipient delivery callback, tagged with the whole number string and
     * thread id, and appends it to deliverPIs.
     */
    public void DeliverySetting() {
        Intent intent2 = new Intent("SMS_DELIVERED");
        intent2.setPackage(getPackageName());
        intent2.putExtra("my_extra_key_2", this_messageUri);
        intent2.putExtra("intent_number", number);
        intent2.putExtra("intent_threadID", thread_ID);
        // The request code is the clock masked to its low 28 bits, a non-negative int below
        // 268435456. Distinct codes keep this PendingIntent apart from earlier ones with the same
        // action; within the same millisecond, FLAG_UPDATE_CURRENT would overwrite the earlier
        // one's extras.
        PendingIntent deliveredPI = PendingIntent.getBroadcast(getApplicationContext(),(int) (System.currentTimeMillis() & 0xfffffff),intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        deliverPIs.add(deliveredPI);
    }
    /**
     * Builds the single-recipient SMS_SENT callback; its extras carry the text, try count and SIM
     * choice, so the receiver has what the send used.
     */
    public void SendingSetting() {
        int pageCount = SmsManager.getDefault().divideMessage(message).size();

        int first_simid = 0;

        // The first SIM id linked to the number, or 0 when the lookup returns null or an empty
        // list.
        List<Integer> simIds = StatusBarHelper.getSimIdsForNumber(number, getContentResolver());
        if ( simIds != null && simIds.size() != 0)
            first_simid = simIds.get(0);

        // Both branches build the same extras, so the page count does not change the intent.
        if (pageCount > 1) {
            Intent intent = new Intent("SMS_SENT");
            intent.setPackage(getPackageName());
            intent.putExtra("my_extra_key", this_messageUri);
            intent.putExtra("intent_number", number);
            intent.putExtra("intent_threadID", thread_ID);
            intent.putExtra("send_try_time", sendTryTime);
            intent.putExtra("message", message);
            intent.putExtra("sim_slot", slot_sim);
            intent.putExtra("sim_id", simId);
            // This second put under "sim_id" replaces the first, so the receiver sees first_simid;
            // simId is still what SendMessage sends on.
            intent.putExtra("sim_id",first_simid);
            PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(), (int) (System.currentTimeMillis() & 0xfffffff), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            sentPIs.add(sentPI);
        }else{
            Intent intentk = new Intent("SMS_SENT");
            intentk.setPackage(getPackageName());
            intentk.putExtra("my_extra_key", this_messageUri);
            intentk.putExtra("intent_number", number);
            intentk.putExtra("intent_threadID", thread_ID);
            intentk.putExtra("send_try_time", sendTryTime);
            intentk.putExtra("message", message);
            intentk.putExtra("sim_slot", slot_sim);
            intentk.putExtra("sim_id",simId);
            intentk.putExtra("sim_id",first_simid);
            PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(),(int) (System.currentTimeMillis() & 0xfffffff),intentk, PendingIntent.FLAG_UPDATE_CURRENT);
            sentPIs.add(sentPI);
        }

    }

    @Override
    public void onDestroy() {
        // Lets the sends already queued finish, then ends the executor's thread.
        sendExecutor.shutdown();
        super.onDestroy();
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

    public void SendMessage(String num){
        boolean sendDirextly = false;
        // Below API 22 DualSimInfo decides whether SmsManager's default can send directly; from
        // API 22 DualSimInfoLollipop decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
            sendDirextly = new DualSimInfo(getApplicationContext()).canSendDirect ();
        else
            sendDirextly = new DualSimInfoLollipop(getApplicationContext()).canSendDirect();

        // Both lists must hold at least one element here, or get(0) throws before the try block is
        // reached.
        PendingIntent spi = sentPIs.get(0);
        PendingIntent dpi = deliverPIs.get(0);
        SmsManager sms = SmsManager.getDefault();
        ArrayList<String> parts = sms.divideMessage(message);
        // Only the recipient is normalised; the message text is sent as given.
        num = persianNumToDecimal(num);
        try{
            // Without direct sending, SimSmsSender receives the slot and SIM id from the intent;
            // one-part texts use the single PendingIntents and longer ones the lists.
            if (!sendDirextly){
                if (parts.size() <= 1) {
                    ir.welratix.hodhod.sim.dualsim.SimSmsSender.sendSms(getApplicationContext(), slot_sim, simId, num, null, message, spi, dpi);
                }else{
                    ir.welratix.hodhod.sim.dualsim.SimSmsSender.sendSms(getApplicationContext(), slot_sim, simId, num, null, parts, sentPIs, deliverPIs);
                }
            }else{
                if (parts.size() <= 1) {
                    sms.sendTextMessage(num, null, message, spi, dpi);
                }else{
                    sms.sendMultipartTextMessage(num, null, parts, sentPIs, deliverPIs);
                }
            }
        }catch (Exception e){
            // Any send failure ends here with a toast; sendTryTime is only passed on in the
            // SMS_SENT extras, so no retry happens in this service.
            // Sends run on the executor's thread, which has no looper, so the toast is posted to
            // the main one.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "مشکلی در ارسال پیام وجود دارد", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
    // On old API levels, converts Arabic-Indic and Persian digits to ASCII digits
    private static String persianNumToDecimal (String number) {

        // Only API level 10 and below convert; newer levels return the input unchanged.
        if  (Build.VERSION.SDK_INT <= 10){
            char[] chars = new char[number.length()];
            for (int i=0; i<number.length(); ++i) {
                char ch = number.charAt(i);
                // For example U+0663 minus 0x630 (0x0660 - '0') gives 0x33, the digit '3'; the
                // range U+06F0 to U+06F9 is shifted the same way, and other characters pass
                // through.
                if (ch >= 0x0660 && ch <= 0x0669)
                    ch -= 0x0660 - '0';
                else if (ch >= 0x06f0 && ch <= 0x06F9)
                    ch -= 0x06f0 - '0';
                chars[i] = ch;
            }

            return new String(chars);
        }
        return number;
    }

    /**
     * Group form of DeliverySetting: the callback is tagged with recipient i alone, and both
     * page-count branches build the same intent.
     */
    public void groupDeliverySetting(int i) {
        int pageCount = SmsManager.getDefault().divideMessage(message).size();
        if (pageCount <= 1) {
            Intent intent2 = new Intent("SMS_DELIVERED");
            intent2.setPackage(getPackageName());
            intent2.putExtra("my_extra_key_2", this_messageUri);
            intent2.putExtra("intent_number", String.valueOf(numbers[i]));
            intent2.putExtra("intent_threadID", thread_ID);
            PendingIntent deliveredPI = PendingIntent.getBroadcast(getApplicationContext(),(int) (System.currentTimeMillis() & 0xfffffff),intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            deliverPIs.add(deliveredPI);
        } else {
            Intent intent2 = new Intent("SMS_DELIVERED");
            intent2.setPackage(getPackageName());
            intent2.putExtra("my_extra_key_2", this_messageUri);
            intent2.putExtra("intent_number", String.valueOf(numbers[i]));
            intent2.putExtra("intent_threadID", thread_ID);
            PendingIntent deliveredPI = PendingIntent.getBroadcast(getApplicationContext(),(int) (System.currentTimeMillis() & 0xfffffff),intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            deliverPIs.add(deliveredPI);
        }
    }
    /**
     * Group form of SendingSetting: the SIM lookup and the intent_number extra use recipient i,
     * while the text, URI and thread id are shared by the whole group.
     */
    public void groupSendingSetting(int i) {
        int pageCount = SmsManager.getDefault().divideMessage(message).size();
        int simid_first = 0;
        List<Integer> simIds = StatusBarHelper.getSimIdsForNumber(numbers[i], getContentResolver());
        if ( simIds != null && simIds.size() != 0 )
            simid_first = simIds.get(0);

        if (pageCount <= 1) {
            Intent intent = new Intent("SMS_SENT");
            intent.setPackage(getPackageName());
            intent.putExtra("my_extra_key", this_messageUri);
            intent.putExtra("intent_number", String.valueOf(numbers[i]));
            intent.putExtra("intent_threadID", thread_ID);
            intent.putExtra("send_try_time", sendTryTime);
            intent.putExtra("message", message);
            intent.putExtra("sim_slot", slot_sim);
            intent.putExtra("sim_id", simId);
            // As in SendingSetting, this later "sim_id" replaces simId in the extras.
            intent.putExtra("sim_id",simid_first);
            PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(),(int) (System.currentTimeMillis() & 0xfffffff),intent, PendingIntent.FLAG_UPDATE_CURRENT);
            sentPIs.add(sentPI);
        } else {
            Intent intent = new Intent("SMS_SENT");
            intent.setPackage(getPackageName());
            intent.putExtra("my_extra_key", this_messageUri);
            intent.putExtra("intent_number", String.valueOf(numbers[i]));
            intent.putExtra("intent_threadID", thread_ID);
            intent.putExtra("send_try_time", sendTryTime);
            intent.putExtra("message", message);
            intent.putExtra("sim_slot", slot_sim);
            intent.putExtra("sim_id", simId);
            intent.putExtra("sim_id",simid_first);
            PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(),(int) (System.currentTimeMillis() & 0xfffffff),intent, PendingIntent.FLAG_UPDATE_CURRENT);
            sentPIs.add(sentPI);
        }
    }

}
