package ir.welratix.hodhod.activities;

import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.ConversationAdapter;
import ir.welratix.hodhod.classes.ContactInfo;
import ir.welratix.hodhod.classes.ConversationItem;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.helper.SimUtils;
import ir.welratix.hodhod.helper.StatusBarHelper;
import ir.welratix.hodhod.settings.Preferences;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class Act_Conversations extends AppCompatActivity implements TextWatcher {

    /**
     * NextObservQueueItem() stops dequeuing while this is null.
     */
    public static Act_Conversations mThis = null;
    public static boolean OBSERVER_LISTENING = false;


    LinearLayout PB_Load_More_Conversation;
    ImageView Btn_Summarize;

    TextView TV_SmsCounter;
    RecyclerView RV_Messages;
    Uri ContactImageUri;
    Uri imageUri_Local;
    EditText ET_InputText;

    //Thread
    Thread Tr_DualSimDetect;

    ConversationAdapter mAA_Conversation;

    //Variables
    int mContactCategory = 0;

    /**
     * Upper bound on rows held in mConversations. Both load directions and the observer trim to
     * it.
     */
    int MAX_VISIBLE_ITEM_CONVERSATION = 1000;
    /**
     * Rises as rows are loaded or observed and falls as they are trimmed or deleted. It is
     * compared against MessageCount and MAX_VISIBLE_ITEM_CONVERSATION.
     */
    int MappingIndex = 0;
    int Conv_EnterType;
    int Main_Color = 0;
    int MessageCount = 0;
    int MultiSelectStateMode = 1;

    boolean IsChangingLayout = false;
    boolean loadingInProgress = false;
    boolean IsDeleting = false;
    boolean refreshingListInProgress = false;

    String Contact_Number = "";
    String Contact_Name = "";
    String ThreadBodyFromIntent = null;
    String DraftMessage = "";
    long Thread_ID = -1;
    long DraftID = -1;
    ArrayList<ConversationItem> mConversations = new ArrayList<>();

    // OBSREVER VARIABLES
    Queue<ConversationQuery> ObservQ = new ArrayBlockingQueue<>(10);
    boolean IsObservQueueRunning = false;

    //=== Loading More Recyclerview Params  =====================//


    public boolean checkLoadMoreU() {
        // True while the thread holds more messages than have been loaded so far, so older rows
        // remain above the window. With MessageCount 1500 and MappingIndex 1000 this is true; at
        // 1500 it is false.
        boolean param = MessageCount > MappingIndex;

        return param;
    }

    public boolean checkLoadMoreD() {
        // True once MappingIndex passes MAX_VISIBLE_ITEM_CONVERSATION. Rows have then been trimmed
        // from the newer end and can be loaded again. With MappingIndex 1200 and a maximum of 1000
        // this is true.
        boolean param = (MappingIndex > MAX_VISIBLE_ITEM_CONVERSATION);

        return param;
    }

    public int findConversationIndex(long id) {
        int index = -1;
        for (int i = 0; i < mConversations.size(); i++) {
            ConversationItem c = mConversations.get(i);
            if (c.getId() == id) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Older rows arrive in resultList and are put in front of the current list. resultList itself
     * is extended and becomes mConversations. MappingIndex grows by the full result size even when
     * the trim below drops rows.
     */
    public void loadMoreResultU(ArrayList<ConversationItem> resultList) {
        try {
            int NewMessagesCount = resultList.size();
            MappingIndex += NewMessagesCount;


            // Read before the adapter is replaced, so multi-select mode 2 can restore the
            // selection on the new adapter.
            int lastSelectedPosition = mAA_Conversation.getLastSelectedPosition();
            resultList.addAll(mConversations);
            mConversations = resultList;
            //If List Size is exceed MAX_VISIBLE_ITEM_CONVERSATION then remove some of last rows from Conversations

            if (mConversations.size() > MAX_VISIBLE_ITEM_CONVERSATION) {
                // Keeps the first MAX rows, which are the oldest, so the newest rows at the end
                // are dropped.
                mConversations = new ArrayList<>(mConversations.subList(0, MAX_VISIBLE_ITEM_CONVERSATION));
            }

            mAA_Conversation = new ConversationAdapter(getApplicationContext(), R.layout.item_conversation, mConversations, Contact_Name, Conv_EnterType, Contact_Number, Thread_ID, ContactImageUri, imageUri_Local, Act_Conversations.this, mSwitchStateListener, ISelectionItems, mContactCategory);

            Tr_DualSimDetect.interrupt();
            Log.d("Interrupt", "Intrupted from LoadMoreResultU");
            RV_Messages.setAdapter(mAA_Conversation);

            RV_Messages.a(NewMessagesCount);
            PB_Load_More_Conversation.setVisibility(View.GONE);

            // Mode 1 turns multi-select off, and mode 2 turns it on with the saved selection. Any
            // other value leaves the new adapter as constructed.
            if (MultiSelectStateMode == 1) {
                mAA_Conversation.setMultiSelectMode(false);
            } else if (MultiSelectStateMode == 2) {
                mAA_Conversation.setMultiSelectMode(true);
                mAA_Conversation.setLastSelectedPosition(lastSelectedPosition);
            }

        } finally {
            // Cleared in finally so a failed load does not block later loads.
            loadingInProgress = false;
        }


    }

    /**
     * Newer rows are appended. If the list then exceeds MAX, the overflow is removed from the
     * front and taken off MappingIndex. Appending 50 rows to 1000 gives an overflow of 50.
     */
    public void loadMoreResultD(ArrayList<ConversationItem> resultList) {
        try {
            mConversations.addAll(resultList);

            int MoreThanThreshold = 0;
            //If List Size is exceed MAX_VISIBLE_ITEM_CONVERSATION then remove some of first rows from Conversations

            if (mConversations.size() > MAX_VISIBLE_ITEM_CONVERSATION) {
                MoreThanThreshold = mConversations.size() - MAX_VISIBLE_ITEM_CONVERSATION;
                MappingIndex -= MoreThanThreshold;
                mConversations = new ArrayList<>(mConversations.subList(MoreThanThreshold - 1, mConversations.size()));

            }

            mAA_Conversation = new ConversationAdapter(getApplicationContext(), R.layout.item_conversation, mConversations, Contact_Name, Conv_EnterType, Contact_Number, Thread_ID, ContactImageUri, imageUri_Local, Act_Conversations.this, mSwitchStateListener, ISelectionItems, mContactCategory);

            Tr_DualSimDetect.interrupt();

            RV_Messages.setAdapter(mAA_Conversation);
            setEmptyPreviewLayout();
            RV_Messages.a(mConversations.size() - MoreThanThreshold);
            PB_Load_More_Conversation.setVisibility(View.GONE);
        } finally {
            loadingInProgress = false;
        }


    }


    //=== Observer Implementations ==============================//

    public synchronized void setMessgeCount(int MessageCountTmp) {
        // -2 asks for a recount from the provider for Thread_ID, and any other value is stored as
        // given. If the cursor is null, MessageCount keeps its old value; if the cursor is empty,
        // it becomes 0. This method is synchronized, the same as observing().
        if (MessageCountTmp != -2) {
            MessageCount = MessageCountTmp;
        } else {
            Cursor countCursor = getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"), null, "_id = ?", new String[]{String.valueOf(Thread_ID)}, null);
            try {
                if (countCursor != null) {
                    MessageCount = 0;
                    if (countCursor.moveToNext()) {
                        MessageCount = countCursor.getInt(countCursor.getColumnIndex("message_count"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (countCursor != null)
                    countCursor.close();
            }

        }
    }

    /**
     * Observer events are ignored while IsDeleting is set.
     */
    public void observer() {
        if (!IsDeleting)
            observing();
    }

    /**
     * Every item refreshes itself with its list position. The in-progress flag is reset even if a
     * refresh throws.
     */
    public void refreshList() {
        try {
            if (mConversations == null)
                return;
            int j = 0;
            for (ConversationItem ConvItem : mConversations) {
                ConvItem.refresh(j, mAA_Conversation, Act_Conversations.this);
                j++;
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            refreshingListInProgress = false;
        }

    }

    /**
     * Each call queues one count query for the thread. Only one query runs at a time, and each
     * finished branch calls NextObservQueueItem() to start the next. A rising count loads new
     * rows, a falling count re-syncs the window, and an equal count only refreshes.
     */
    public synchronized void observing() {
        long StartTimer = System.currentTimeMillis();

        ConversationQuery mCOQ = new ConversationQuery(getApplicationContext(), new ConversationQuery.QueryCallback() {
            @Override
            public void onQueryComplete(int token, Object cookie, Cursor cursor) {
                try {
                    if (cursor != null) {
                        int NewCursorMessageCount = 0;
                        // An empty cursor leaves the new count at 0, so any positive MessageCount
                        // falls into the deletion branch.
                        if (cursor.moveToNext()) {
                            NewCursorMessageCount = cursor.getInt(cursor.getColumnIndex("message_count"));
                            cursor.close();
                        }
                        //Compare Static MessageCount value with new MessageCount , if New Messages occur then it would be higher NewCursorMessageCount value
                        if (NewCursorMessageCount > MessageCount) {
                            Log.d("Observer", "NewMessage or send message occur");
                            final int MessageCountT = NewCursorMessageCount;
                            ConversationQuery mCOQ_O = new ConversationQuery(getApplicationContext(), new ConversationQuery.QueryCallback() {
                                @Override
                                public void onQueryComplete(int token, Object cookie, Cursor cursor) {

                                    // The second query returns rows newest first. add(0, ...)
                                    // reverses them, so they are appended to mConversations oldest
                                    // first.
                                    List<ConversationItem> tmpConverstaions = new ArrayList<>();
                                    ConversationItem ConvItem = null;
                                    try {
                                        if (cursor != null) {
                                            String SIMColumnName = SimUtils.getSimColumnName(getApplicationContext());
                                            while (cursor.moveToNext()) {
                                                try {
                                                    String Body = cursor.getString(cursor.getColumnIndexOrThrow(Telephony.Sms.BODY));
                                                    long Date = cursor.getLong(cursor.getColumnIndex(Telephony.Sms.DATE));
                                                    int Type = cursor.getInt(cursor.getColumnIndex(Telephony.Sms.TYPE));
                                                    long ID = cursor.getLong(cursor.getColumnIndex(Telephony.Sms._ID));
                                                    boolean IsRead = Integer.valueOf(cursor.getString(cursor.getColumnIndex(Telephony.Sms.READ))) >= 1;
                                                    int SIM = -1;
                                                    int colIndex = cursor.getColumnIndex(SIMColumnName);
                                                    // SIM stays -1 when the column index is not above 0.
                                                    // Stored values at or below 0 become 0.
                                                    if (colIndex > 0) {
                                                        SIM = cursor.getInt(colIndex);
                                                        SIM = (SIM <= 0) ? 0 : SIM;
                                                    }
                                                    ConvItem = new ConversationItem();
                                                    switch (Type) {
                                                        case Telephony.Sms.MESSAGE_TYPE_OUTBOX:
                                                        case Telephony.Sms.MESSAGE_TYPE_INBOX:
                                                        case Telephony.Sms.MESSAGE_TYPE_SENT:
                                                            ConvItem.setType(Type);
                                                            ConvItem.setBody(Body);
                                                            ConvItem.setDate(Date);
                                                            ConvItem.setStatus(cursor.getInt(cursor.getColumnIndex(Telephony.Sms.STATUS)));
                                                            ConvItem.setId(ID);
                                                            ConvItem.setColor(Main_Color);


                                                            ConvItem.setRead(IsRead);

                                                            // Type 1 is MESSAGE_TYPE_INBOX, so readIncoming is
                                                            // true only for inbox messages already marked read.
                                                            ConvItem.readIncoming = (IsRead && Type == 1);
                                                            ConvItem.setSimSlot(SIM);

                                                            break;
                                                        // Draft rows are not listed. Their body and id go to
                                                        // DraftMessage and DraftID instead.
                                                        case Telephony.Sms.MESSAGE_TYPE_DRAFT:
                                                            DraftMessage = Body;
                                                            DraftID = cursor.getInt(cursor.getColumnIndex(Telephony.Sms._ID));
                                                            continue;
                                                        default:
                                                            ConvItem.setType(Type);
                                                            ConvItem.setBody(Body);
                                                            ConvItem.setDate(Date);
                                                            ConvItem.setStatus(cursor.getInt(cursor.getColumnIndex(Telephony.Sms.STATUS)));
                                                            ConvItem.setId(ID);
                                                            ConvItem.setColor(Main_Color);
                                                            ConvItem.setRead(IsRead);
                                                            ConvItem.readIncoming = (IsRead && Type == 1);
                                                            ConvItem.setSimSlot(SIM);
                                                            break;
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                } finally {
                                                    if (ConvItem != null) {
                                                        // Only rows whose id getItemIndex does not already
                                                        // find are added, so rows already shown are not
                                                        // repeated.
                                                        if (getItemIndex(ConvItem.getId()) == -1) {
                                                            tmpConverstaions.add(0, ConvItem);
                                                            MappingIndex++;

                                                            //If List Size is exceed MAX_VISIBLE_ITEM_CONVERSATION then remove the first row from Conversations

                                                            if (mConversations.size() > MAX_VISIBLE_ITEM_CONVERSATION) {
                                                                mConversations.remove(0);
                                                                MappingIndex--;

                                                            }

                                                        }

                                                        // Stores the new total so the same increase is not
                                                        // handled again by the next queued query.
                                                        setMessgeCount(MessageCountT);
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (cursor != null)
                                            cursor.close();
                                        // Runs on success and on failure alike: new rows are
                                        // merged, items refreshed, and the queue advanced, so the
                                        // observer chain keeps moving.
                                        if (mConversations != null)
                                            mConversations.addAll(tmpConverstaions);
                                        refreshList();
                                        if (mAA_Conversation != null) {
                                            mAA_Conversation.notifyConversationsChanged();
                                            scrollListToEndIfNeeded(20);
                                        }
                                        NextObservQueueItem();
                                    }
                                }
                            });
                            // Only the newest 10 SMS rows of the thread are fetched. Growth beyond
                            // 10 between two checks adds at most those 10.
                            mCOQ_O.startQuery(0, null, Uri.parse("content://sms"), null, "thread_id = " + Thread_ID, null, "date" + " DESC LIMIT " + String.valueOf(0) + "," + String.valueOf(10));
                        }
                        //Mode, When actually message is deleted
                        else if (NewCursorMessageCount < MessageCount) {
                            if (mConversations != null) {
                                if (mConversations.size() == 1) {
                                    // A single remaining row is dropped without re-reading the
                                    // provider.
                                    mConversations.remove(0);
                                    MappingIndex--;
                                } else {
                                    //Load ConversationItem with combined index FIRST index + last index
                                    ArrayList<ConversationItem> MIMETmp = readConversationsForObserve(false, ((MappingIndex - mConversations.size())), mConversations.size());
                                    //Update New List

                                    for (int x = 0; x < mConversations.size() - 1; x++) {
                                        //Compare x item with new list
                                        int index = MIMETmp.indexOf(mConversations.get(x));
                                        if (index < 0) {
                                            mConversations.remove(x);
                                            MappingIndex--;
                                        } else {
                                            MIMETmp.remove(index);
                                        }


                                    }
                                }

                            }
                            // Adapter and view updates are posted to the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAA_Conversation != null) {
                                        mAA_Conversation.notifyConversationsChanged();
                                        setEmptyPreviewLayout();
                                        scrollListToEndIfNeeded();
                                    }
                                }
                            });

                            // The lower count is stored so this deletion is not processed again.
                            setMessgeCount(NewCursorMessageCount);
                            refreshList();
                            NextObservQueueItem();
                        } else {
                            // Counts are equal: items are refreshed in place and the queue
                            // advances.
                            refreshList();
                            NextObservQueueItem();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // ArrayBlockingQueue.add throws IllegalStateException when full, so at most 10 queries
        // wait and later calls are dropped.
        if (ObservQ.size() < 10)
            ObservQ.add(mCOQ);
        Log.d("Observer-QA", "Queue Size On Add  " + ObservQ.size());
        // Starts the chain only when no query is in flight. Otherwise the running query's callback
        // dequeues this one.
        if (!IsObservQueueRunning)
            NextObservQueueItem();


    }

    /**
     * Polls one query and runs the message_count lookup for Thread_ID. When the queue is empty or
     * mThis is null, it clears IsObservQueueRunning so the next observing() call restarts the
     * chain.
     */
    public void NextObservQueueItem() {
        if (ObservQ.size() > 0 && mThis != null) {
            IsObservQueueRunning = true;
            ConversationQuery NextItem = ObservQ.poll();
            NextItem.startQuery(0, null, Uri.parse("content://mms-sms/conversations?simple=true"), null, "_id = ?", new String[]{String.valueOf(Thread_ID)}, null);
            Log.d("Observer-QP", "Queue Size On Poll " + ObservQ.size());
        } else
            IsObservQueueRunning = false;

    }


    /**
     * IsChangingLayout stays true for the whole rebuild through generateActivity().
     */
    public void changeToSimpleMode(String number, Long TID) {
        IsChangingLayout = true;
        setToolbarTitle(" ارسال .... ", "");
        Conv_EnterType = 0;
        Contact_Number = number;

        Thread_ID = TID;

        //Enable Observer Listening
        Act_Conversations.OBSERVER_LISTENING = true;
        StatusBarHelper.loadContacts(getContentResolver());
        ContactInfo Contact = StatusBarHelper.findContact(ThreadBodyFromIntent, Contact_Number);
        // Contact_Name falls back to the number when no contact is found or it has no name.
        // ContactImageUri is only replaced when a contact is found.
        if (Contact != null) {
            if (Contact.getName() == null) Contact_Name = Contact_Number;
            else {
                Contact_Name = Contact.getName();
            }
            ContactImageUri = Contact.getImageUri();
        } else {
            Contact_Name = Contact_Number;
        }
        generateActivity();
        IsChangingLayout = false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String Text = s.toString();
        // The summarize button and counter appear only once the input wraps past one line. The
        // summarize button also follows "enable_summarize", which defaults to true.
        if (ET_InputText.getLineCount() > 1) {
            if (Preferences.getBoolean("enable_summarize", true))
                Btn_Summarize.setVisibility(View.VISIBLE);
            else
                Btn_Summarize.setVisibility(View.GONE);
            TV_SmsCounter.setVisibility(View.VISIBLE);
        } else {
            Btn_Summarize.setVisibility(View.GONE);
            TV_SmsCounter.setVisibility(View.GONE);
        }
    }


    /**
     * A single-page adapter. The fragment is created on first request and the same instance is
     * returned afterwards.
     */
    public class ConversationPagerAdapter2 extends com.github.ksoichiro.android.observablescrollview.a_2 {

        private String[] titles = new String[1];
        ContactInfoFragment fragment;

        public ConversationPagerAdapter2(android.support.v4.app.p fm) {
            super(fm);
            titles[0] = "1";
        }


        @Override
        protected Fragment e(int position) {
            if (fragment == null) {
                fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
            }
            // titles has one entry, so position must be 0.
            titles[position] = "1";

            return fragment;
        }


        @Override
        public int b() {
            return titles.length;
        }

        @Override
        public CharSequence c(int position) {
            return titles[position];
        }

    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    public class PendingMessage {
        String address;
        String address2;
        long timestamp;
        int type;
        int status;
        boolean read;
        ConversationQuery attachment;

        /**
         * The body argument is stored in address2.
         */
        public PendingMessage(String address, String body, long timestamp, int type, int status, boolean read, ConversationQuery attachment) {
            this.address = address;
            this.address2 = body;
            this.timestamp = timestamp;
            this.type = type;
            this.status = status;
            this.read = read;
            this.attachment = attachment;
        }
    }


}
