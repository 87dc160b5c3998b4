package ir.welratix.hodhod.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.HostSms;
import host.LocalServer;
import host.StartProgram;
import host.provider.HostProviders;
import ir.tapsell.plus.SmsRecord;
import ir.tapsell.plus.gd6;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.services.SendSmsService;
import ir.welratix.hodhod.ui.viewmodels.ConversationViewModel;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import ir.tapsell.plus.ScheduleDateTimeDialog;
import ir.welratix.hodhod.pickers.DatePicker;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** Jobs 3 and 7: open a conversation from the thread list, send an SMS now or at a set time. */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {
    private Application app;
    private ActivityController<ConversationsActivity> opened;

    @Before
    public void setUp() throws Exception {
        HostProviders.install(new File("src/test/resources/start-seed.txt"));
        app = RuntimeEnvironment.getApplication();
        // A phone with one SIM.
        shadowOf(app.getSystemService(SubscriptionManager.class))
                .setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        // As the wizard leaves it.
        gd6.l("First_Run", false);
        // Delayed send on (the default), with a short delay.
        gd6.m(100, "key_delay_send_time");
    }


    /** Opens the thread of the number from its row in the thread list, as a tap does. */
    private ConversationsActivity openThread(String name) throws Exception {
        ThreadsActivity threads = Robolectric.buildActivity(ThreadsActivity.class).setup().get();
        StartProgram.settle();
        RecyclerView rows = threads.findViewById(R.id.rv_threads);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_thread_name)).getText().toString().equals(name)) {
                rows.getChildAt(i).findViewById(R.id.rl_item_container).performClick();
            }
        }
        Intent open = shadowOf(threads).getNextStartedActivity();
        opened = Robolectric.buildActivity(ConversationsActivity.class, open).setup();
        StartProgram.settle();
        return opened.get();
    }

    private Cursor sms(String where) {
        return app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, where, null, null);
    }

    @Test
    public void aMessageTypedInAThreadIsStoredAsSentAndHandedToTheSmsManager() throws Exception {
        ConversationsActivity conversation = openThread("Sara Ahmadi");
        ((TextView) conversation.findViewById(R.id.et_input_text)).setText("See you at 3");
        conversation.findViewById(R.id.iv_send_sms).performClick();
        StartProgram.settle();

        try (Cursor row = sms("body = 'See you at 3'")) {
            row.moveToFirst();
            assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, row.getInt(row.getColumnIndexOrThrow("type")));
            assertEquals("+989351112233", row.getString(row.getColumnIndexOrThrow("address")));
        }
        Intent send = shadowOf(app).getNextStartedService();
        assertEquals(SendSmsService.class.getName(), send.getComponent().getClassName());

        Robolectric.buildService(SendSmsService.class, send).create().startCommand(0, 1);
        StartProgram.settle();
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+989351112233", sent.getDestinationAddress());
        assertEquals("See you at 3", sent.getText());

        // The radio reports it sent (the sent sound plays), then the network reports it delivered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.sent_report_sound)), new MediaInfo(300, 0));
        sent.getSentIntent().send();
        StartProgram.settle();
        assertEquals(Telephony.Sms.STATUS_PENDING, status("See you at 3"));
        sent.getDeliveryIntent().send();
        StartProgram.settle();
        assertEquals(Telephony.Sms.STATUS_COMPLETE, status("See you at 3"));
    }

    @Test
    public void aMessageSentWithSim2GoesOutOnSim2sSubscription() throws Exception {
        // A phone with two SIMs: subscription 1 in slot 0, subscription 2 in slot 1.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        ConversationsActivity conversation = openThread("Sara Ahmadi");
        ((TextView) conversation.findViewById(R.id.et_input_text)).setText("From my second SIM");
        conversation.findViewById(R.id.iv_send_sms_sim_2).performClick();
        StartProgram.settle();

        Robolectric.buildService(SendSmsService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        StartProgram.settle();
        SmsManager sim2 = app.getSystemService(SmsManager.class).createForSubscriptionId(2);
        assertEquals("From my second SIM", shadowOf(sim2).getLastSentTextMessageParams().getText());
    }

    @Test
    public void theSentAndDeliveredReportsOfAMessageGoOnlyToThisApp() throws Exception {
        Intent send = new Intent(app, SendSmsService.class).putExtra("message", "See you at 3").putExtra("intent_number", "+989351112233");
        Robolectric.buildService(SendSmsService.class, send).create().startCommand(0, 1);
        StartProgram.settle();
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(app.getPackageName(), shadowOf(sent.getSentIntent()).getSavedIntent().getPackage());
        assertEquals(app.getPackageName(), shadowOf(sent.getDeliveryIntent()).getSavedIntent().getPackage());
    }

    private int status(String body) {
        try (Cursor row = sms("body = '" + body + "'")) {
            row.moveToFirst();
            return row.getInt(row.getColumnIndexOrThrow("status"));
        }
    }

    @Test
    public void aScheduledMessageWaitsForItsAlarmAndIsSentWhenItFires() throws Exception {
        ConversationsActivity conversation = openThread("Ali Rezaei");
        conversation.findViewById(R.id.btn_insert).performClick();
        StartProgram.settle();
        RecyclerView plus = conversation.findViewById(R.id.vp_plusview).findViewById(R.id.stickers_list);
        plus.getChildAt(0).performClick();
        StartProgram.settle();
        ScheduleDateTimeDialog picker = (ScheduleDateTimeDialog) ShadowDialog.getLatestDialog();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        picker.b.datePicker.setDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        picker.b.btnConfirm.performClick();
        StartProgram.settle();
        ((TextView) conversation.findViewById(R.id.et_input_text)).setText("Happy birthday");
        conversation.findViewById(R.id.iv_send_sms).performClick();
        StartProgram.settle();

        assertNull(shadowOf(app).getNextStartedService());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 23 * 3600_000L);
        alarm.operation.send();
        StartProgram.settle();
        Intent send = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SendSmsService.class, send).create().startCommand(0, 1);
        StartProgram.settle();
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+989121234567", sent.getDestinationAddress());
        assertEquals("Happy birthday", sent.getText());
    }

    @Test
    public void textLeftInAThreadIsKeptAsItsDraftAndComesBackWhenReopened() throws Exception {
        ConversationsActivity conversation = openThread("Sara Ahmadi");
        ((TextView) conversation.findViewById(R.id.et_input_text)).setText("Half written");
        opened.pause().stop().destroy();
        StartProgram.settle();
        try (Cursor draft = app.getContentResolver().query(Telephony.Sms.Draft.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, draft.getCount());
        }

        ConversationsActivity reopened = openThread("Sara Ahmadi");
        assertEquals("Half written", ((TextView) reopened.findViewById(R.id.et_input_text)).getText().toString());
        try (Cursor draft = app.getContentResolver().query(Telephony.Sms.Draft.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, draft.getCount());
        }
    }

    @Test
    public void aDelayedSendCanBeCancelledBeforeItGoesOut() throws Exception {
        gd6.m(5000, "key_delay_send_time");
        ConversationsActivity conversation = openThread("Sara Ahmadi");
        ((TextView) conversation.findViewById(R.id.et_input_text)).setText("Oops, wrong thread");
        conversation.findViewById(R.id.iv_send_sms).performClick();
        // the delay runs while the looper settles, so the cancel is taken as soon as it shows
        RecyclerView messages = conversation.findViewById(R.id.rv_conversation_simple);
        View[] cancel = new View[1];
        LocalServer.await(() -> {
            for (int i = 0; i < messages.getChildCount(); i++) {
                View button = messages.getChildAt(i).findViewById(R.id.iv_cancel_send_message);
                if (button != null && button.isShown()) {
                    cancel[0] = button;
                }
            }
            return cancel[0] != null;
        });
        cancel[0].performClick();
        StartProgram.settle();

        assertEquals("Oops, wrong thread", ((TextView) conversation.findViewById(R.id.et_input_text)).getText().toString());
        try (Cursor row = sms("body = 'Oops, wrong thread'")) {
            assertEquals(0, row.getCount());
        }
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aLongPressedMessageCanBeCopiedAndDeleted() throws Exception {
        ConversationsActivity conversation = openThread("Ali Rezaei");
        RecyclerView messages = conversation.findViewById(R.id.rv_conversation_simple);
        messages.getChildAt(0).findViewById(R.id.tv_conversation_text).performLongClick();
        StartProgram.settle();
        conversation.findViewById(R.id.rl_copy).performClick();
        StartProgram.settle();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("Salam, are you coming tonight?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        messages.getChildAt(0).findViewById(R.id.tv_conversation_text).performLongClick();
        StartProgram.settle();
        conversation.findViewById(R.id.rl_delete).performClick();
        StartProgram.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StartProgram.settle();
        try (Cursor row = sms("body = 'Salam, are you coming tonight?'")) {
            assertEquals(0, row.getCount());
        }
        try (Cursor row = sms("body = 'Yes, in ten minutes'")) {
            assertEquals(1, row.getCount());
        }
    }

    @Test
    public void aNewMessageToATypedNumberStartsItsThread() throws Exception {
        ThreadsActivity threads = Robolectric.buildActivity(ThreadsActivity.class).setup().get();
        StartProgram.settle();
        threads.findViewById(R.id.fab).performClick();
        ConversationsActivity compose = Robolectric.buildActivity(ConversationsActivity.class,
                shadowOf(threads).getNextStartedActivity()).setup().get();
        StartProgram.settle();
        ((TextView) compose.findViewById(R.id.actv_input_contacts)).setText("09129876543");
        compose.findViewById(R.id.iv_add_custom_tag).performClick();
        ((TextView) compose.findViewById(R.id.et_input_text)).setText("Hi, new number");
        compose.findViewById(R.id.iv_send_sms).performClick();
        StartProgram.settle();

        try (Cursor row = sms("body = 'Hi, new number'")) {
            row.moveToFirst();
            assertEquals("09129876543", row.getString(row.getColumnIndexOrThrow("address")));
            assertEquals(Telephony.Threads.getOrCreateThreadId(app, "09129876543"), row.getLong(row.getColumnIndexOrThrow("thread_id")));
        }
        assertEquals("09129876543", shadowOf(app).getNextStartedService().getStringExtra("intent_number"));
    }

    @Test
    public void steppingTheScheduleYearFrom29FebruaryKeepsFebruary() throws Exception {
        ConversationsActivity conversation = openThread("Ali Rezaei");
        conversation.findViewById(R.id.btn_insert).performClick();
        StartProgram.settle();
        RecyclerView plus = conversation.findViewById(R.id.vp_plusview).findViewById(R.id.stickers_list);
        plus.getChildAt(0).performClick();
        StartProgram.settle();
        DatePicker date = ((ScheduleDateTimeDialog) ShadowDialog.getLatestDialog()).b.datePicker;
        date.setDate(2028, Calendar.FEBRUARY, 29);
        date.refreshViews();
        // the year spinner, right of the day and month ones
        View year = ((ViewGroup) date.getChildAt(0)).getChildAt(2);
        year.findViewById(ir.welratix.hodhod.pickers.R.id_2.np__increment).performClick();

        assertEquals(2029, date.getYear());
        assertEquals(Calendar.FEBRUARY, date.getMonth());
        assertEquals(28, date.getDayOfMonth());
    }

    /** Adds to Ali's thread 1100 read messages, a minute apart and older than the seeded ones. */
    private void storeOldMessagesFromAli() {
        for (int i = 0; i < 1100; i++) {
            ContentValues row = new ContentValues();
            row.put("address", "+989121234567");
            row.put("body", "Old " + i);
            row.put("date", 1_500_000_000_000L + i * 60_000L);
            row.put("read", 1);
            app.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, row);
        }
    }

    @Test
    public void scrollingBackThroughMoreThanAThousandMessagesReachesTheFirst() throws Exception {
        storeOldMessagesFromAli();
        ConversationViewModel messages = openThread("Ali Rezaei").conversationViewModel;
        // each drag at the top of the thread asks for the 50 messages before the oldest held
        for (int page = 0; page < 25 && messages.currentState().e; page++) {
            messages.loadOlder();
            StartProgram.settle();
        }
        assertFalse(messages.currentState().e);
    }

    @Test
    public void aMessageArrivingWhileAThousandAreShownIsShown() throws Exception {
        storeOldMessagesFromAli();
        ConversationViewModel messages = openThread("Ali Rezaei").conversationViewModel;
        // scrolled back until the screen holds its most, 1000 messages
        for (int page = 0; page < 25 && messages.currentState().a.size() < 1000; page++) {
            messages.loadOlder();
            StartProgram.settle();
        }
        HostSms.broadcast(app, Telephony.Sms.Intents.SMS_DELIVER_ACTION, "+989121234567", "Just landed");
        StartProgram.settle();

        List<SmsRecord> shown = messages.currentState().a;
        assertEquals("Just landed", shown.get(shown.size() - 1).d);
    }

    @Test
    public void askingForAMessageRightAfterSwitchingThreadsStillShowsTheWholeThread() throws Exception {
        ConversationViewModel messages = openThread("Sara Ahmadi").conversationViewModel;
        long first;
        try (Cursor row = sms("body = 'Salam, are you coming tonight?'")) {
            row.moveToFirst();
            first = row.getLong(row.getColumnIndexOrThrow("_id"));
        }
        // as a search result in Ali's thread asks, while Ali's thread is still loading
        messages.switchThread(Telephony.Threads.getOrCreateThreadId(app, "+989121234567"));
        messages.ensureMessageVisible(first);
        StartProgram.settle();

        assertEquals(2, messages.currentState().a.size());
    }
}
