package ir.welratix.hodhod.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.ConversationAdapter;
import ir.welratix.hodhod.classes.ChangeLogFormatter;
import ir.welratix.hodhod.classes.ConversationItem;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.classes.SpamFilter;
import ir.welratix.hodhod.database.MessageStore;
import ir.welratix.hodhod.database.ScheduledMessage;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.helpers.SimUtils;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.services.Rcvr_MessageSchedule;
import ir.welratix.hodhod.services.Srv_SendMessege;
import ir.welratix.hodhod.settings.Preferences;
import java.util.ArrayList;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class Act_Conversations extends AppCompatActivity implements TextWatcher
{


    ImageView Btn_SendSMS;
    EditText ET_InputText;
    /**
     * Null makes the send queue stop and makes a running countdown hand the send off at once.
     */
    public static Act_Conversations mThis = null;

    int MappingIndex = 0;

    ConversationAdapter mAA_Conversation;

    int Main_Color = 0;
    int MessageCount = 0;
    boolean SendButton_Enable = true;
    boolean IsSchedualedForSending = false;
    boolean IsDraftProcessing = false;
    boolean IsDeleting = false;

    String Contact_Number = "";
    String DraftMessage = "";

    /**
     * -1 when no thread is known. The value is placed directly into the SMS query selections.
     */
    long Thread_ID = -1L;
    /**
     * -1 when no time is picked. Only a value in the future leads to an alarm.
     */
    long DatePickerTime = -1L;
    long DraftID = -1L;

    ArrayList<ConversationItem> mConversations = new ArrayList<>();

    boolean IsOneSimActive = false;


    /**
     * Shows a single page. One ContactInfoFragment is created on first use and returned for every
     * position.
     */
    public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter
    {
        private String[] titles = new String[1];
        ContactInfoFragment fragment;

        public ConversationPagerAdapter2(FragmentManager fm)
        {
            super(fm);

            titles[0] = "1";
        }

        @Override
        protected Fragment createItem(int position)
        {
            if (fragment == null)
            {
                fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
            }
            titles[position] = "1";
            return fragment;
        }

        @Override
        public int getCount()
        {
            // titles has one entry, so there is always one page.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }

    }

    public interface StateListener
    {
        void onStateChanged(boolean state);
    }

    /**
     * Holds at most 100 pending sends. add() throws once the queue is full, and
     * BeginSendingProcess catches that, so the extra message is not queued.
     */
    Queue<PendingMessage> sendQ = new ArrayBlockingQueue<>(100);
    boolean IsSendQueueRunning = false;

    public class PendingMessage
    {
        String address;
        String address2;
        long timestamp;
        int type;
        int status;
        boolean read;
        ConversationQuery attachment;

        public PendingMessage(String address, String address2, long timestamp, int type, int status, boolean read, ConversationQuery attachment)
        {
            this.address = address;
            this.address2 = address2;
            this.timestamp = timestamp;
            this.type = type;
            this.status = status;
            this.read = read;
            this.attachment = attachment;
        }
    }

    /**
     * Runs once the message row has been stored. It either starts the send service now or, when a
     * time was picked, records a scheduled entry. Either way it then moves the queue on.
     */
    public void SendMessage(String MessageBody, String number, long newThreadID, int simslot, int SimID, Uri uri)
    {

        // Reads the schedule flag and DatePickerTime as they stand when the insert completes, not
        // as they were when the message was queued.
        if (!IsSchedualedForSending)
        {

            Intent i_SmsService = new Intent(this.getApplicationContext(), Srv_SendMessege.class);

            i_SmsService.putExtra("uri", uri);
            i_SmsService.putExtra("intent_number", number);
            i_SmsService.putExtra("message", MessageBody);
            i_SmsService.putExtra("intent_threadID", newThreadID);
            i_SmsService.putExtra("sim_slot", simslot);
            i_SmsService.putExtra("send_try_time", 1);
            i_SmsService.putExtra("sim_id", SimID);
            startService(i_SmsService);
        }
        else
        {
            MessageStore db = new MessageStore(getApplicationContext());
            ScheduledMessage scheduledMessage = new ScheduledMessage();

            scheduledMessage.setNumber(number);
            scheduledMessage.setMessage(MessageBody);
            scheduledMessage.setTime(DatePickerTime);
            scheduledMessage.setUri(uri.toString());
            // The uri must end in a numeric row id, otherwise parseLong throws.
            scheduledMessage.setSmsId(Long.parseLong(uri.getLastPathSegment()));
            scheduledMessage.setStatus(32);
            scheduledMessage.setThreadId(newThreadID);
            scheduledMessage.setSimId(SimID);//sim id
            scheduledMessage.setSimSlot(simslot);


            int id = db.insert(scheduledMessage);


            Intent i_SmsService = new Intent(this.getApplicationContext(), Rcvr_MessageSchedule.class);


            i_SmsService.putExtra("intent_id", id);
            i_SmsService.putExtra("uri", scheduledMessage.getUri());
            i_SmsService.putExtra("intent_sms_id", scheduledMessage.getSmsId());
            i_SmsService.putExtra("intent_number", number);
            i_SmsService.putExtra("message", MessageBody);
            i_SmsService.putExtra("intent_threadID", newThreadID);
            i_SmsService.putExtra("sim_slot", simslot);
            i_SmsService.putExtra("send_try_time", 1);
            i_SmsService.putExtra("sim_id", SimID);//sim id
            AlarmManager alarmMgr0 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


            if (DatePickerTime > 0L && DatePickerTime > new Date().getTime())
            {
                // The request code is the SMS id cut to int, so each message gets its own alarm.
                // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with the same
                // code.
                alarmMgr0.set(AlarmManager.RTC_WAKEUP, DatePickerTime, PendingIntent.getBroadcast(getApplicationContext(), (int) scheduledMessage.getSmsId(), i_SmsService, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            else
            {
                ContentValues msgData = new ContentValues();

                msgData.put("status", 64);
                msgData.put("body", scheduledMessage.getMessage());

                Uri url2 = Uri.parse(scheduledMessage.getUri());
                getContentResolver().update(url2, msgData, null, null);
                UpdateScheduleItemList(newThreadID, scheduledMessage.getSmsId(), scheduledMessage.getMessage());

                try
                {
                    db.delete((long) scheduledMessage.getId());
                }
                catch (Exception ex)
                {

                    ex.printStackTrace();
                }
                finally
                {
                    db.close();
                }


            }

            // Clears the schedule state so that only this one message uses the picked time.
            IsSchedualedForSending = false;
            DatePickerTime = -1L;
        }

        NextSendQueueItem();

    }

    /**
     * Queues the message and starts the queue if it is idle. It always returns null.
     */
    public Uri BeginSendingProcess(final String message, final String number, final long newThreadID, final int simslot, final int SimID)
    {
        try
        {

            String newMessage;

            if (IsSchedualedForSending)
            {
                // When scheduling, the schedule time is written into the stored text through
                // ChangeLogFormatter.
                ChangeLogFormatter.ConversationStyle conversationStyle = ChangeLogFormatter.parse(message);

                conversationStyle.setScheduleTime(DatePickerTime);

                newMessage = ChangeLogFormatter.format(conversationStyle);

            }
            else
            {
                newMessage = message;
            }
            long createdTime = System.currentTimeMillis();


            final ConversationQuery conversationQueryHandler = new ConversationQuery(getApplicationContext(), new ConversationQuery.QueryCallback()
            {
                @Override
                public void onQueryComplete(int token, Object cookie, Uri uri)
                {
                    // The token is treated as a position in mConversations. The stored row id is
                    // recorded only when that position exists, and only then is the message sent.
                    long id = ContentUris.parseId(uri);

                    if (mConversations.size() != 0)
                    {
                        if (token < mConversations.size())
                        {
                            mConversations.get(token).setId(id);

                            SendMessage(message, number, newThreadID, simslot, SimID, uri);

                        }

                    }


                }
            });

            // PendingMessage takes its values by position, so here address2 holds the message
            // text, timestamp the thread id, type the SIM id, status the SIM slot and read the
            // IsOneSimActive flag. Every reader of these fields uses them with those meanings.
            sendQ.add(new PendingMessage(number, newMessage, newThreadID, SimID, simslot, IsOneSimActive, conversationQueryHandler));

            if (!IsSendQueueRunning)
            {
                NextSendQueueItem();
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    private void DeleteConversationItem(int index)
    {
        ChangeLogFormatter.ConversationStyle conversationStyle = ChangeLogFormatter.parse(mConversations.get(index).getBody());

        ET_InputText.setText(conversationStyle.text);
        ET_InputText.setSelection(conversationStyle.text.length());
        mConversations.remove(index);
        IsDeleting = false;
        NextSendQueueItem();
    }

    /**
     * Appends a placeholder outgoing item: type 2, status 32, id -1 until the stored row id is
     * known. Nothing is appended while the adapter is null.
     */
    private void addToCurrentList(String address, int simSlot)
    {

        if (mAA_Conversation != null)
        {
            ConversationItem first_Item = new ConversationItem();

            first_Item.setType(2);
            first_Item.setBody(address);
            first_Item.setDate(System.currentTimeMillis());
            first_Item.setStatus(32);
            first_Item.setId(-1L);
            first_Item.setColor(Main_Color);
            first_Item.setRead(true);

            // Marks the placeholder so it shows the countdown when delayed sending is on (on by
            // default).
            if (Preferences.getBoolean("key_delay_send", true))
            {
                first_Item.setSendDelayed(true);
            }

            first_Item.isReadInbox = false;
            first_Item.setSimId(SimUtils.getSimId(getApplicationContext(), simSlot));

            mConversations.add(first_Item);

            mAA_Conversation.notifyDataSetChanged();
            setEmptyPreviewLayout();

            scrollListToEndIfNeeded();

            setMessgeCount(MessageCount + 1);

            MappingIndex++;
        }
    }

    /**
     * Sends one queued message at a time. The next one is taken from the queue when SendMessage
     * finishes or when a delayed send is cancelled. An empty queue or a null mThis marks the queue
     * as idle.
     */
    public void NextSendQueueItem()
    {

        if (sendQ.size() > 0 && mThis != null)
        {
            IsSendQueueRunning = true;

            final PendingMessage pending = sendQ.poll();

            addToCurrentList(pending.address2, pending.type);

            // Assumes addToCurrentList has just appended the placeholder for this message, so the
            // last position belongs to it.
            final int index = mConversations.size() - 1;

            if (Preferences.getBoolean("key_delay_send", true))
            {
                // Uses a one-element array so the anonymous listener can flip a flag that the
                // countdown thread reads.
                final boolean[] send = {true};

                if (mAA_Conversation != null)
                {

                    mAA_Conversation.setItemActionListener(new ConversationAdapter.ItemActionListener()
                    {
                        @Override
                        public void onItemAction(long _id)
                        {
                            int new_index = getItemIndex(_id);
                            if (new_index != -1)
                            {

                                send[0] = false;

                                IsDeleting = true;

                                final ConversationQuery conversationQueryHandler3 = new ConversationQuery(getApplicationContext());
                                // Cancels the pending query operation whose token is this item's
                                // list position. A placeholder with id -1 has no stored row yet,
                                // so there is nothing to delete.
                                pending.attachment.cancelOperation(new_index);

                                if (mConversations.get(new_index).getId() != -1L)
                                {
                                    conversationQueryHandler3.startDelete(0, null, Uri.parse("content://sms/" + String.valueOf(mConversations.get(new_index).getId())), null, null);
                                }

                                // Puts the cancelled text back into the input box and moves on to
                                // the next queued message.
                                DeleteConversationItem(new_index);

                                Toast.makeText(getApplicationContext(), "ارسال پیام لغو شد!", Toast.LENGTH_LONG).show();

                            }

                        }
                    });

                    // Counts down the send delay while updating the item's progress, then sends unless cancelled
                    Thread th = new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            float delay = Preferences.getInt("key_delay_send_time", 3000);

                            final ConversationItem item = mConversations.get(index);

                            // Ticks in 10 ms steps. With the default 3000 ms there are 300 ticks,
                            // and progress runs from 0/300 to 299/300 before the send starts.
                            for (float i = 0; i < (delay / 10F); i++)
                            {
                                try
                                {
                                    Thread.sleep(10L);
                                }
                                catch (InterruptedException ex)
                                {
                                    ex.printStackTrace();
                                }

                                // If the activity is gone during the countdown, the send starts at
                                // once from this worker thread and the countdown stops.
                                if (mThis == null)
                                {
                                    item.setSendDelayed(false);
                                    StatusBarHelper.startSending(index, pending.address, pending.address2, null, pending.timestamp, getApplicationContext(), pending.type, pending.status,
                                            pending.read, pending.attachment);
                                    return;
                                }

                                if (!send[0])
                                {
                                    return;
                                }

                                if (mConversations != null)
                                {
                                    item.setProgress(i / (delay / 10F));
                                }
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (mAA_Conversation != null)
                                        {
                                            mAA_Conversation.notifyItemChanged(index);
                                        }
                                    }
                                });
                            }

                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    item.setSendDelayed(false);
                                    StatusBarHelper.startSending(index, pending.address, pending.address2, null, pending.timestamp, getApplicationContext(), pending.type, pending.status,
                                            pending.read, pending.attachment);

                                    if (mAA_Conversation != null)
                                    {
                                        mAA_Conversation.notifyDataSetChanged();
                                    }
                                }
                            });

                        }
                    });
                    th.start();
                }
            }
            else
            {
                StatusBarHelper.startSending(index, pending.address, pending.address2, null, pending.timestamp, getApplicationContext(), pending.type, pending.status,
                        pending.read, pending.attachment);
            }

        }
        else
        {
            IsSendQueueRunning = false;
        }
    }

    public Uri BeginSendingProcess(final String message, final int simslot, final int SimID)
    {
        return BeginSendingProcess(message, Contact_Number, simslot, SimID);
    }

    public Uri BeginSendingProcess(final String message, final String number, final int simslot, final int SimID)
    {
        return BeginSendingProcess(message, number, Thread_ID, simslot, SimID);
    }

    public void SaveDraft(final String message)
    {
        // The draft is skipped when classify returns 3 for the latest message's body. An empty
        // list uses 5, so a draft is always saved then.
        if ((mConversations.size() != 0 ? SpamFilter.classify(mConversations.get(mConversations.size() - 1).getBody(), Contact_Number) : 5)
                != 3)
        {
            try
            {

                final ConversationQuery conversationQueryHandler2 = new ConversationQuery(this, new ConversationQuery.QueryCallback()
                {

                    @Override
                    public void onQueryComplete(int token, Object cookie, Uri uri)
                    {
                        Toast.makeText(getBaseContext(), R.string.DraftSaved_Title, Toast.LENGTH_SHORT).show();
                    }

                });
                Uri draft = Uri.parse("content://sms/draft");
                ContentValues values = new ContentValues(4);
                values.put("thread_id", Thread_ID);
                values.put("address", Contact_Number);
                values.put("body", message);
                // Type 3 is the value readConversations treats as a draft row.
                values.put("type", 3);
                conversationQueryHandler2.startInsert(0, null, draft, values);

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public void SetDraftToEditText()
    {
        final EditText input = (EditText) findViewById(R.id.et_input_text);

        // A draft of only whitespace is not restored, and in that case IsDraftProcessing stays as
        // it is.
        if (DraftMessage.trim().length() > 0)
        {

            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    input.setText(DraftMessage);
                    IsDraftProcessing = false;
                }
            });

        }
    }

    public void deleteDraftFromDataBase()
    {
        // -1 means no draft row was found while reading the thread.
        if (DraftID != -1L)
        {
            ContentResolver resolver = getContentResolver();
            resolver.delete(Uri.parse("content://sms/" + DraftID), null, null);
        }
    }

    public void SetNameAndNumberView(String name, String number)
    {
        setToolbarTitle(name, number);
    }

    public void check_SendButton_state()
    {
        // Only ever disables the button; nothing here enables it again.
        if (!SendButton_Enable)
        {
            if (Btn_SendSMS != null)
            {
                Btn_SendSMS.setEnabled(false);
            }
        }
    }

    private void UpdateSeen()
    {
        Thread th = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Selects inbox rows of this thread that are unread or unseen.
                Cursor c = getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{"_id"}, "(seen" + " = 0 OR " + "read" + " = 0) AND thread_id = " + Thread_ID, null, null);
                Object inboxUri = new ArrayList();

                try
                {
                    if (c != null && c.moveToFirst())
                    {
                        ContentValues values = new ContentValues();

                        values.put("seen", true);
                        values.put("read", true);
                        do
                        {
                            ((ArrayList) inboxUri).add(ContentProviderOperation.newUpdate(Uri.parse("content://sms/" + c.getLong(c.getColumnIndex("_id")))).withValue("seen", true).withValue("read", true).withYieldAllowed(true).build());
                        }
                        while (c.moveToNext());


                        // Marks all matched rows read and seen in one batch. Yield points let
                        // other work on the provider run between updates.
                        getContentResolver().applyBatch("sms", (ArrayList) inboxUri);


                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();

                    // Batch update failed: fall back to one asynchronous update per message
                    Looper.prepare();

                    try
                    {
                        if (c != null && c.moveToFirst())
                        {

                            ConversationQuery conversationQueryHandler[] = new ConversationQuery[c.getCount()];

                            ContentValues values = new ContentValues();

                            values.put("seen", true);
                            values.put("read", true);
                            do
                            {
                                long id = c.getLong(c.getColumnIndex("_id"));

                                conversationQueryHandler[c.getPosition()] = new ConversationQuery(getApplicationContext());

                                // Each update uses the row's cursor position as its token.
                                conversationQueryHandler[c.getPosition()].startUpdate(c.getPosition(), null, Uri.parse("content://sms/" + id), values, null, null);

                            }
                            while (c.moveToNext());
                        }
                    }
                    catch (Exception ex1)
                    {
                        ex1.printStackTrace();
                    }
                    finally
                    {
                        c.close();
                    }
                }
                finally
                {
                    if (c != null)
                    {
                        c.close();
                    }
                }
            }
        });
        th.start();
    }

    public ArrayList<ConversationItem> readConversations(boolean forCompleteRefresh, int unreadCount, int currentLimit)
    {

        ArrayList<ConversationItem> items = new ArrayList<>();

        Uri uri = Uri.parse("content://sms");
        Cursor cursor;
        if (!forCompleteRefresh)
        {
            // LIMIT offset,count skips the newest unreadCount rows and takes currentLimit rows.
            // For example, unreadCount 5 and currentLimit 20 gives the 6th to 25th newest
            // messages.
            cursor = getContentResolver().query(uri, null, "thread_id = " + Thread_ID, null, "date DESC LIMIT " + String.valueOf(unreadCount) + "," + String.valueOf(currentLimit));
        }
        else
        {
            cursor = getContentResolver().query(uri, null, "thread_id = " + Thread_ID, null, "date DESC ");
        }

        try
        {
            if (cursor != null)
            {
                try
                {

                    String SIM = SimUtils.getSimColumnName(getApplicationContext());
                    while (cursor.moveToNext())
                    {
                        try
                        {
                            String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));

                            long date = cursor.getLong(cursor.getColumnIndex("date"));

                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            // The read column is parsed from a string, and any value of 1 or more
                            // counts as read.
                            boolean isRead = Integer.valueOf(cursor.getString(cursor.getColumnIndex("read"))) >= 1;

                            int index = cursor.getColumnIndex(SIM);

                            int sim_id = -1;
                            // Column 0 is not accepted as the SIM column. The SIM id is -1 when
                            // the column is absent, and 0 when the stored value is zero or
                            // negative.
                            if (index > 0)
                            {
                                sim_id = cursor.getInt(index);
                                if (sim_id <= 0)
                                {
                                    sim_id = 0;
                                }
                            }

                            ConversationItem item = new ConversationItem();

                            switch (type)
                            {
                                case 1:
                                case 2:
                                case 4:

                                    item.setType(type);
                                    item.setBody(body);
                                    item.setDate(date);
                                    item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                                    item.setId(id);
                                    item.setColor(Main_Color);
                                    item.setRead(isRead);
                                    item.isReadInbox = isRead && type == 1;
                                    item.setSimId(sim_id);
                                    // Inserting at the front turns the newest-first cursor into an
                                    // oldest-first list.
                                    items.add(0, item);

                                    break;
                                case 3:
                                    // Draft rows fill DraftMessage and DraftID instead of the
                                    // list. Since rows come newest first, the last one read is the
                                    // oldest draft.
                                    DraftMessage = body;
                                    DraftID = cursor.getInt(cursor.getColumnIndex("_id"));
                                    break;
                                default:
                                    item.setType(type);
                                    item.setBody(body);
                                    item.setDate(date);
                                    item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                                    item.setId(id);
                                    item.setColor(Main_Color);
                                    item.setRead(isRead);
                                    item.isReadInbox = isRead && type == 1;
                                    item.setSimId(sim_id);
                                    items.add(0, item);
                            }


                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }




    }
        }
        finally
    {
        cursor.close();
    }
        return items;
}

    /**
     * Runs the same query and row mapping as readConversations, including the draft fields it
     * sets.
     */
    public ArrayList<ConversationItem> readConversationsForObserve(boolean forCompleteRefresh, int unreadCount, int currentLimit)
    {

        ArrayList<ConversationItem> items = new ArrayList<>();
        Uri uri = Uri.parse("content://sms");
        Cursor cursor;
        if (!forCompleteRefresh)
        {
            // LIMIT offset,count: unreadCount newest rows are skipped and currentLimit rows
            // follow.
            cursor = getContentResolver().query(uri, null, "thread_id = " + Thread_ID, null, "date DESC LIMIT " + String.valueOf(unreadCount) + "," + String.valueOf(currentLimit));
        }
        else
        {
            cursor = getContentResolver().query(uri, null, "thread_id = " + Thread_ID, null, "date DESC ");
        }
        try
        {
            if (cursor != null)
            {
                try
                {

                    String SIM = SimUtils.getSimColumnName(getApplicationContext());
                    while (cursor.moveToNext())
                    {
                        try
                        {
                            String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));

                            long date = cursor.getLong(cursor.getColumnIndex("date"));

                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            boolean isRead = Integer.valueOf(cursor.getString(cursor.getColumnIndex("read"))) >= 1;

                            int index = cursor.getColumnIndex(SIM);

                            int sim_id = -1;
                            if (index > 0)
                            {
                                sim_id = cursor.getInt(index);
                                if (sim_id <= 0)
                                {
                                    sim_id = 0;
                                }
                            }

                            ConversationItem item = new ConversationItem();

                            switch (type)
                            {
                                case 1:
                                case 2:
                                case 4:

                                    item.setType(type);
                                    item.setBody(body);
                                    item.setDate(date);
                                    item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                                    item.setId(id);
                                    item.setColor(Main_Color);
                                    item.setRead(isRead);
                                    item.isReadInbox = isRead && type == 1;
                                    item.setSimId(sim_id);
                                    items.add(0, item);

                                    break;
                                case 3:
                                    DraftMessage = body;
                                    DraftID = cursor.getInt(cursor.getColumnIndex("_id"));
                                    break;
                                default:
                                    item.setType(type);
                                    item.setBody(body);
                                    item.setDate(date);
                                    item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                                    item.setId(id);
                                    item.setColor(Main_Color);
                                    item.setRead(isRead);
                                    item.isReadInbox = isRead && type == 1;
                                    item.setSimId(sim_id);
                                    items.add(0, item);
                            }


                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }




    }
        }
        finally
    {
        cursor.close();
    }
        return items;
}

}
