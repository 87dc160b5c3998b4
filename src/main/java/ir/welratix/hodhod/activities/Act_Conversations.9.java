package ir.welratix.hodhod.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.ConversationAdapter;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ChangeLogFormatter;
import ir.welratix.hodhod.classes.ConversationItem;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.tagview.Tag;
import ir.welratix.hodhod.customViews.tagview.TagView;
import ir.welratix.hodhod.fragments.ContactCache;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.helper.AnalyticsKeys;
import ir.welratix.hodhod.helper.SmsHelper;
import ir.welratix.hodhod.helper.ThemeHelper;
import ir.welratix.hodhod.services.Srv_Observer;
import ir.welratix.hodhod.util.ForegroundTracker;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Act_Conversations extends AppCompatActivity implements TextWatcher {
    public static Act_Conversations mThis = null;
    /**
     * Written only while holding SmsHelper.lock.
     */
    public static boolean OBSERVER_LISTENING = false;
    /**
     * Window size used by scrollListToEndIfNeeded().
     */
    int MAX_SMS_IN_END_OF_LIST = 4;
    int Main_Color = 0, Secondary_Color = 0;
    int Attach_counter = 0;
    /**
     * onBackPressed handles 1 and 2. Any other value finishes the activity.
     */
    int MultiSelectStateMode = 1;
    boolean IsPlusVisible = false, IsSummarized = false, IsStickerViewGone = true, IsPlusViewGone = true;
    boolean IsDefaultApp = true;
    boolean UpdateList = false;
    boolean IsDraftProcessing = false;
    boolean showDefaultRequest = false;
    boolean IsAllItemSelected = false;
    String Contact_Number = "", Contact_Name = "", SM_Sticker_Link = "", SM_Schedule_Time = "",
            SM_SelfDestruct_Time = "", SM_BubbleColor_Color = "", SM_Post = "";
    long Thread_ID = -1;
    ThemeConfig ThemeColor;
    ArrayList<ConversationItem> mConversations = new ArrayList<>();
    Thread Tr_SendMessageOnNewMessage;
    Thread listUpdate;
    ConversationAdapter mAA_Conversation;
    int Conv_EnterType;
    TagView TAGV_Contacts;
    ImageView Btn_Plus, IV_AddCustomTag, IV_Background;
    Toolbar MultiSelect_Toolbar;
    EditText ET_InputText;
    LinearLayout LL_PlusView, LL_StickerView, LL_Attach_PreviewPanel, LL_SendPanel, LL_NonMultiSelect, LL_MultiSelect_Toolbar;
    RelativeLayout RL_StickerPreview, RL_SchedulePreview, RL_SelfDestructPreview;
    RecyclerView RV_Messages;
    boolean IsDualSimSupported = false, IsOneSimActive = false;

    /**
     * Hides the sticker and plus panels and marks both closed. Multi-select mode is not set here.
     */
    public void SwitchSelectStateToMulti() {
        LL_StickerView.setVisibility(View.GONE);
        UnLockSwipeFinish();
        IsStickerViewGone = true;
        LL_PlusView.setVisibility(View.GONE);
        IsPlusViewGone = true;
    }

    /**
     * Returns to mode 1. It clears every item's selection and the adapter's count, restores the
     * send panels and the title.
     */
    public void SwitchSelectStateToNormal() {
        MultiSelectStateMode = 1;
        for (ConversationItem item : mConversations) {
            item.isSelected = false;
        }
        MultiSelect_Toolbar.setVisibility(View.GONE);
        LL_MultiSelect_Toolbar.setVisibility(View.GONE);
        LL_NonMultiSelect.setVisibility(View.VISIBLE);
        LL_SendPanel.setVisibility(View.VISIBLE);
        if (mAA_Conversation != null)
            mAA_Conversation.clearSelection();
        setEmptyPreviewLayout();
        scrollListToEndIfNeeded();
        if (mAA_Conversation != null) {
            mAA_Conversation.selectionMode = false;
            mAA_Conversation.selectedCount = 0;
        }
        IsAllItemSelected = false;
        setToolbarTitle(Contact_Name, Contact_Number);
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

        public PendingMessage(String address, String address2, long timestamp, int type, int status, boolean read, ConversationQuery attachment) {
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
     * A single page. The fragment is created once and reused. titles has length 1, so any position
     * other than 0 throws ArrayIndexOutOfBoundsException.
     */
    public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter {
        ContactInfoFragment fragment;
        private String[] titles = new String[1];

        public ConversationPagerAdapter2(FragmentManager fragmentManager) {
            super(fragmentManager);
            titles[0] = "1";
        }

        @Override
        protected Fragment createItem(int position) {
            if (fragment == null) {
                fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
            }
            titles[position] = "1";
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    public final void setKeyboardListener(final ResultCallback listener) {
        // On SDK 10 and below no listener is registered, and the callback never fires.
        if (android.os.Build.VERSION.SDK_INT > 10) {
            final View rootChild = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            try {
                // Height difference (in dp) above which the soft keyboard is considered shown
                final int baseThreshold = 100;
                // The keyboard counts as shown once the window shrinks by at least 148 dp on API
                // 21 and up, or 100 dp below that.
                final int threshold = (Build.VERSION.SDK_INT >= 21 ? 48 : 0) + baseThreshold;
                rootChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    private final Rect visibleFrame = new Rect();
                    private boolean keyboardVisible;

                    @Override
                    public void onGlobalLayout() {
                        // The dp threshold is converted to pixels on every layout pass, using the
                        // root view's display metrics.
                        int thresholdPx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, threshold,
                                rootChild.getResources().getDisplayMetrics());

                        rootChild.getWindowVisibleDisplayFrame(visibleFrame);
                        // The keyboard is visible when root height minus visible frame height
                        // reaches thresholdPx. At density 2.0 the threshold is 296 px, so a 1920
                        // px root with a 1100 px frame (820 px gap) counts as shown.
                        boolean visible = rootChild.getRootView().getHeight() -
                                (visibleFrame.bottom - visibleFrame.top) < thresholdPx
                                ? false : true;

                        // Only changes are reported. keyboardVisible starts false, so a first
                        // layout with the keyboard hidden does not fire the callback.
                        if (visible != keyboardVisible) {
                            keyboardVisible = visible;
                            listener.onResult(keyboardVisible);
                        }
                    }
                });
            } catch (final Exception ignored) {
            }
        }
    }

    private void scrollListToEndIfNeeded() {
        // Runs 300 ms later. Any exception, such as the list not being laid out yet, is swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayoutManager llm = (LinearLayoutManager) RV_Messages.getLayoutManager();
                    // Nothing happens when n() already equals the last index, or when n() is at
                    // least MAX_SMS_IN_END_OF_LIST below the end. With 20 items, n() of 16 returns
                    // and n() of 17 or 18 jumps to index 19.
                    if (llm.n() == mConversations.size() - 1) return;
                    if (llm.n() <= mConversations.size() - MAX_SMS_IN_END_OF_LIST) return;
                    RV_Messages.b(mConversations.size() - 1);
                } catch (Exception ignored) {
                }
            }
        }, 300);
    }

    /**
     * Same check as above, but the caller picks the window size instead of MAX_SMS_IN_END_OF_LIST.
     */
    private void scrollListToEndIfNeeded(final int back) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayoutManager llm = (LinearLayoutManager) RV_Messages.getLayoutManager();
                    if (llm.n() == mConversations.size() - 1) return;
                    if (llm.n() <= mConversations.size() - back) return;
                    RV_Messages.b(mConversations.size() - 1);
                } catch (Exception ignored) {
                }
            }
        }, 300);
    }

    private void HandleSendButton(final int type, final int status) {
        if (!SmsHelper.checkSmsPermission(Act_Conversations.this, false)) {
            if (!IsDefaultApp) {
                IsDefaultApp = true;
                UpdateSeen();
            }
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ET_InputText.getWindowToken(),
                    0);

            String originalText = "";
            // A sticker becomes a "#st:" tag that is parsed and formatted onto the typed text. A
            // message with only a sticker still yields non-empty text.
            if (!SM_Sticker_Link.equals("")) {
                originalText += "#st:" + SM_Sticker_Link;
            }
            ChangeLogFormatter.ConversationStyle temp = ChangeLogFormatter.parse(originalText);
            originalText = ET_InputText.getText() + ChangeLogFormatter.format(temp);
            originalText = originalText.trim();
            String currentInputText = originalText;
            // Open panels are closed through their own click handlers, so their toggle state stays
            // consistent.
            if (IsPlusVisible) {
                IV_AddCustomTag.performClick();
            }
            if (!IsPlusViewGone) {
                Btn_Plus.performClick();
            }
            UnLockSwipeFinish();
            // In صورتی که رجوع به صفحه ( متن ) باشد
            if ((Contact_Name != null && Contact_Name.trim().length() > 0)
                    && (Contact_Number != null && Contact_Number.trim().length() > 0)
                    && currentInputText.trim().length() > 0) {
                IsSummarized = false;

                ET_InputText.setText("");
                SM_Sticker_Link = "";
                if (IsDualSimSupported && !IsOneSimActive) {
                    setSendButtonLayout(2);
                }
                LL_Attach_PreviewPanel.setVisibility(View.GONE);
                BeginSendingProcess(currentInputText, type, status);
            }
            // In صورتی که صفحه New Message
            else {
                // The query URI gets one "recipient" parameter per tag. The same numbers are
                // joined with ';' for the send call.
                if (Conv_EnterType == 1) {
                    Uri.Builder builder = Uri.parse("content://mms-sms/threadID").buildUpon();
                    String recipients = "";
                    for (Tag tagitem : TAGV_Contacts.getTags()) {
                        recipients += tagitem.number + ";";
                        builder.appendQueryParameter("recipient", tagitem.number);
                    }

                    // With no tags the method returns before the query. It also skips the preview
                    // reset and analytics at the end.
                    if (recipients.length() == 0) {
                        Toast.makeText(getApplicationContext(), "مخاطبی انتخاب نشده", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (currentInputText.toString().length() == 0) return;
                    final String currentInputText_f = currentInputText;
                    // Drops the trailing ';'. For example "a;b;" becomes "a;b".
                    final String recipientList = recipients.substring(0, recipients.length() - 1);

                    Uri uri = builder.build();
                    Cursor cursor = this.getContentResolver().query(uri, new String[]{"_id"}, null, null, null);

                    // The thread id stays 0 when the cursor is null or empty.
                    long current_threadID = 0;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                current_threadID = cursor.getLong(0);
                            }
                        } finally {
                            cursor.close();
                        }
                    }

                    if (recipientList.length() > 0 && currentInputText_f.trim().length() > 0) {
                        final long thread_ID = current_threadID;
                        changeToSimpleMode(recipientList, thread_ID);
                        // Send the message once the new conversation has been set up
                        Tr_SendMessageOnNewMessage = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(80000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Act_Conversations.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BeginSendingProcess(currentInputText_f, recipientList, thread_ID, type, status);
                                    }

                                });
                            }
                        });
                        Tr_SendMessageOnNewMessage.start();
                    }
                    // The input is cleared at once. The text to send lives only in the final copy.
                    ET_InputText.setText("");
                } else {
                    if (Contact_Number != null && Contact_Number.trim().length() > 0) {
                        if (currentInputText.trim().length() <= 0) {
                            Toast.makeText(getBaseContext(),
                                    getString(R.string.EditTexthouldFill),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getBaseContext(),
                                getString(R.string.NumberShouldFill),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        // Reached on every path except the two early returns above.
        Attach_counter = 0;
        RL_StickerPreview.setVisibility(View.GONE);
        RL_SelfDestructPreview.setVisibility(View.GONE);
        RL_SchedulePreview.setVisibility(View.GONE);
        LL_StickerView.setVisibility(View.GONE);
        LL_Attach_PreviewPanel.setVisibility(View.GONE);
        setTheme();
        // Parses whatever the input holds now. Sticker and scheduled can both be tracked. "pure
        // text" is tracked only when neither is set.
        ChangeLogFormatter.ConversationStyle style = ChangeLogFormatter.parse(ET_InputText.getText().toString());
        if (style.hasSticker)
            App_HodHod.getInstance().trackEvent(AnalyticsKeys.CATEGORY, AnalyticsKeys.ACTION, "with sticker");
        if (style.isScheduled)
            App_HodHod.getInstance().trackEvent(AnalyticsKeys.CATEGORY, AnalyticsKeys.ACTION, "scheduled");
        if (!style.isScheduled && !style.hasSticker)
            App_HodHod.getInstance().trackEvent(AnalyticsKeys.CATEGORY, AnalyticsKeys.ACTION, "pure text");


    }

    /**
     * Replaces the current selection with value, or appends it when there is no cursor (start <
     * 0). min/max handle a selection whose start lies past its end. A null argument does nothing.
     */
    public void Input(EditText editText, String value) {
        if ((editText == null) || (value == null))
            return;
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(value);
        } else {
            int min = Math.min(start, end);
            int max = Math.max(start, end);
            Editable localEditable = editText.getText();
            localEditable.replace(min, max, value, 0, value.length());
        }
    }

    /**
     * Each tag line, in the order #st, #sc, #sd, #co, #HodHod, is added only while a sticker link
     * is set.
     */
    private void getOriginalText() {
        String originalText = ET_InputText.getText().toString();

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#st:" + SM_Sticker_Link;
        }

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#sc:" + SM_Schedule_Time;
        }

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#sd:" + SM_SelfDestruct_Time;
        }

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#co:" + SM_BubbleColor_Color;
        }

        if (!SM_Sticker_Link.equals("")) {
            originalText += "\n#HodHod" + SM_Post;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        boolean isSameIntent;
        // Captured before readIntents so the whole method uses the mode the activity was in.
        int enterType = Conv_EnterType;
        // A SENDTO intent is always treated as a new target. Other intents are the same target
        // only when their thread id matches.
        if ("android.intent.action.SENDTO".equals(getIntent().getAction())) {
            isSameIntent = false;
        } else {
            isSameIntent = checkIntentThreadId();
        }

        if (!isSameIntent) {
            // Only new-message mode reinitialises in place. Other modes finish and restart with
            // the new intent.
            if (enterType == 1) {
                InitiateVariables();
            } else {
                finish();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        } else {
            // When the intent targets the same thread, only its sent and delivery notifications
            // are cleared.
            clearSentDeliveryNotifs();
        }

        if (enterType == 1) {
            readIntents();
            IsDefaultApp = SmsHelper.checkIsDefaultApp(this);

            synchronized (SmsHelper.lock) {
                // Written under SmsHelper.lock together with act_conv, so the observer sees both
                // values change together. The flag is false in new-message mode.
                OBSERVER_LISTENING = Conv_EnterType == 1 ? false : true;
                Srv_Observer.act_conv = this;
            }

            if (!isSameIntent) {
                try {
                    // If generateActivity throws, it is retried once after 1 s. A second failure
                    // is only logged.
                    generateActivity();
                } catch (Exception e) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                generateActivity();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    public boolean checkIntentThreadId() {
        boolean isSameIntent = true;

        // Without extras the theme colours are loaded and the intent counts as the same thread.
        // With extras, a missing "intent_threadID" reads as 0, while Thread_ID starts at -1.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            ThemeConfig config = ThemeHelper.getCurrentTheme();
            Main_Color = config.getPrimaryColor();
            Secondary_Color = config.getSecondaryColor();
        } else {
            setItemsColor();
            isSameIntent = extras.getLong("intent_threadID") == Thread_ID;
        }
        return isSameIntent;
    }

    @Override
    public void onBackPressed() {
        // Mode 2 leaves multi-select. Mode 1 first closes any open sticker or plus panel. Only
        // with both panels closed does it warn about a draft or leave with the slide animation.
        // Any other mode finishes.
        if (MultiSelectStateMode == 2) {
            SwitchSelectStateToNormal();
        } else if (MultiSelectStateMode == 1) {
            if (IsStickerViewGone && IsPlusViewGone) {
                if (TAGV_Contacts != null && ET_InputText.getText().toString().length() > 0) {
                    ShowDiscardDraftWarning();
                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
                UpdateSeen();
            } else {
                SwitchSelectStateToMulti();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The static reference is set here and cleared in onPause.
        Act_Conversations.mThis = Act_Conversations.this;
        Log.d("ActCon", "Conversation filled!");
        setPopUpState(true);
        ForegroundTracker.register(this);
        // Thread-list observation stays off while a conversation is open. updateThreadList turns
        // it back on from onDestroy.
        Srv_Observer.IsPermitToObservThreadList = false;
        // This setup runs 1 s after resume. The bank receiver is started here and stopped again in
        // onStop and onDestroy.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IsDefaultApp = SmsHelper.checkIsDefaultApp(Act_Conversations.this);
                synchronized (SmsHelper.lock) {
                    OBSERVER_LISTENING = Conv_EnterType == 1 ? false : true;
                    Srv_Observer.act_conv = Act_Conversations.this;
                }

                showDefaultRequest = !SmsHelper.checkIsDefaultApp(Act_Conversations.this);
                handleDefaultReqPanel();

                UpdateList = true;
                updateList();

                Init_StickerView();
                stop_BankBroadcastReceive();
                Init_BankBroadcastReceive();
            }
        }, 1000);
        // UpdateSeen also runs about 1 s after resume. It waits on a background thread and then
        // runs on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateSeen();
                    }
                });
            }
        }).start();
        observing();
    }

    @Override
    protected void onPause() {
        super.onPause();

        Act_Conversations.mThis = null;
        Log.d("ActCon", "Conversation nulled!");
        setPopUpState(false);
        ForegroundTracker.unregister();
        UpdateList = false;
    }

    private void setPopUpState(boolean isActive) {
        if (isActive) {
            App_HodHod.IsInThreadOrConversation = true;
        } else {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // isInteractive is used from API 22 up. If the pause comes with the screen off,
            // IsInThreadOrConversation stays true.
            boolean isScreenActive = Build.VERSION.SDK_INT < 22 ? pm.isScreenOn() : pm.isInteractive();
            if (isScreenActive)
                App_HodHod.IsInThreadOrConversation = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        stop_BankBroadcastReceive();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stop_BankBroadcastReceive();
        if (listUpdate != null) listUpdate.interrupt();
        synchronized (SmsHelper.lock) {
            OBSERVER_LISTENING = false;
            Srv_Observer.act_conv = null;

            // Wait briefly for a draft that is still being processed
            int waitCount = 10;
            while (waitCount > 0) {
                if (IsDraftProcessing) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                    waitCount--;
                } else {
                    break;
                }
            }

            try {
                EditText editText = (EditText) findViewById(R.id.et_input_text);
                // A draft is saved only when both the text and the number are non-empty.
                // Exceptions are logged so destroy still completes.
                if (editText.getText().toString().trim().length() > 0 && Contact_Number.trim().length() > 0)
                    SaveDraft(editText.getText().toString());
                updateThreadList();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void updateThreadList() {
        Srv_Observer.IsPermitToObservThreadList = true;
        // The list refreshes only when the fragment exists and the contact cache is ready.
        // Otherwise only the permit flag is set.
        if (Srv_Observer.frg_sms != null && ContactCache.ready) {
            Srv_Observer.frg_sms.refresh();
        }
    }

    private void ReleaseMem() {
        ((BitmapDrawable) IV_Background.getDrawable()).getBitmap().recycle();
        IV_Background.setImageBitmap(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 300:
                JSONArray btnArr;
                // Result code 0 equals RESULT_CANCELED.
                if (resultCode == 0) {
                    Toast.makeText(this, "\u0634\u0645\u0627\u0631\u0647 \u0627\u064a \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f.", Toast.LENGTH_SHORT)
                            .show();
                } else if (resultCode == Activity.RESULT_OK) {
                    String contKey = "contacts";
                    // The "contacts" extra is a JSON array of objects with "id", "ContactName" and
                    // "number".
                    String contactItem = (String) intent.getExtras().get(contKey);
                    try {
                        btnArr = new JSONArray(contactItem);
                        for (int i = 0; i < btnArr.length(); i++) {
                            // A malformed entry is skipped on its own. The other entries are still
                            // added as tags.
                            try {

                                TAGV_Contacts.addTag(new Tag(btnArr.getJSONObject(i)
                                        .getInt("id"), btnArr.getJSONObject(i)
                                        .getString("ContactName"), btnArr
                                        .getJSONObject(i).getString("number"),
                                        ThemeColor));
                                UpdateTagScroll();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                break;
        }
        if (resultCode != 0) {
            if (resultCode == RESULT_OK) {

                // The first row's display name and number are appended to the input as
                // "name:\nphone".
                if (requestCode == 6) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    Cursor cursor = managedQuery(intent.getData(), null, null, null,
                            null);
                    if (cursor.moveToFirst()) {
                        @SuppressLint("Range") String name = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        @SuppressLint("Range") String phone = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        ET_InputText.setText(ET_InputText.getText().toString() + name + ":\n" + phone);
                    }
                    LL_PlusView.setVisibility(View.GONE);
                }
            }
        }
        if (requestCode == 1010) {
            // Result code 10 from request 1010 closes this activity.
            if (resultCode == 10) {
                finish();
            }
        } else if (requestCode == 1231) {
            // A successful request 1231 marks contacts as changed and registers the contact
            // observer.
            if (resultCode == RESULT_OK) {
                SmsHelper.ContactsChanged = true;
                SmsHelper.registerContactObserver(getContentResolver());
                Log.d("Contact", "Contact had been changed!");
            }
        }
    }
}
