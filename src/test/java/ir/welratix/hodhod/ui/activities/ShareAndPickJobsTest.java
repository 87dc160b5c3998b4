package ir.welratix.hodhod.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.provider.HostProviders;
import ir.tapsell.plus.gd6;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.services.SendSmsService;
import ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity;
import ir.welratix.hodhod.ui.widgets.tagview.TagView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 17 (invite friends by SMS), 18 (contact picker) and 19 (text shared into the app). */
@RunWith(RobolectricTestRunner.class)
public class ShareAndPickJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        HostProviders.install(new File("src/test/resources/start-seed.txt"));
        app = RuntimeEnvironment.getApplication();
        gd6.l("First_Run", false);
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void theInvitationGoesToTheSuggestedContacts() throws Exception {
        ShareViaSmsManualActivity share = Robolectric.buildActivity(ShareViaSmsManualActivity.class).setup().get();
        idle(10);
        String invitation = ((TextView) share.findViewById(R.id.tv_invitaion_text)).getText().toString();
        assertTrue(invitation.contains("http://myket.ir/app/ir.welratix.hodhod"));
        assertEquals(List.of("+989121234567", "+989351112233"), sendInvitation(share, invitation));
    }

    @Test
    public void aNumberTypedButNotYetAddedAlsoGetsTheInvitation() throws Exception {
        ShareViaSmsManualActivity share = Robolectric.buildActivity(ShareViaSmsManualActivity.class).setup().get();
        idle(10);
        ((TextView) share.findViewById(R.id.actv_input_contacts)).setText("09123334455");
        String invitation = ((TextView) share.findViewById(R.id.tv_invitaion_text)).getText().toString();
        assertEquals(List.of("+989121234567", "+989351112233", "09123334455"), sendInvitation(share, invitation, 3));
    }

    private List<String> sendInvitation(ShareViaSmsManualActivity share, String invitation) throws Exception {
        return sendInvitation(share, invitation, 2);
    }

    /** Taps send and returns the numbers the invitation was handed to, one recipient a second. */
    private List<String> sendInvitation(ShareViaSmsManualActivity share, String invitation, int recipients) throws Exception {
        share.findViewById(R.id.fab_send).performClick();
        for (int i = 0; i < 100 * recipients && shadowOf(app).getAllStartedServices().size() < recipients; i++) {
            idle(1);
        }

        List<String> numbers = new ArrayList<>();
        for (Intent send; (send = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals(SendSmsService.class.getName(), send.getComponent().getClassName());
            assertEquals(invitation, send.getStringExtra("message"));
            numbers.add(send.getStringExtra("intent_number"));
        }
        return numbers;
    }

    @Test
    public void twoContactsPickedForTheInvitationBecomeTagsAndBothGetIt() throws Exception {
        ShareViaSmsManualActivity share = Robolectric.buildActivity(ShareViaSmsManualActivity.class).setup().get();
        idle(10);
        TagView tags = share.findViewById(R.id.tagview);
        while (!tags.getTags().isEmpty()) {
            tags.removeTag(0);
        }
        share.findViewById(R.id.rl_getContacts).performClick();
        Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
        ContactPickerActivity picker = pickContacts(pick, "Ali Rezaei|Sara Ahmadi");

        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(5);
        assertEquals(2, tags.getTags().size());
        String invitation = ((TextView) share.findViewById(R.id.tv_invitaion_text)).getText().toString();
        assertEquals(List.of("+989121234567", "+989351112233"), sendInvitation(share, invitation));
    }

    @Test
    public void aContactPickedFromTheConversationPanelIsWrittenIntoTheMessage() throws Exception {
        Intent open = new Intent(app, ConversationsActivity.class).putExtra("intent_number", "+989121234567")
                .putExtra("intent_threadID", 1L).putExtra("conversation_enter_type", 0);
        ConversationsActivity conversation = Robolectric.buildActivity(ConversationsActivity.class, open).setup().get();
        idle(10);
        conversation.findViewById(R.id.btn_insert).performClick();
        idle(5);
        ((RecyclerView) conversation.findViewById(R.id.vp_plusview).findViewById(R.id.stickers_list)).getChildAt(1).performClick();
        Intent pick = shadowOf(conversation).getNextStartedActivityForResult().intent;
        assertEquals(ContactPickerActivity.class.getName(), pick.getComponent().getClassName());

        ContactPickerActivity picker = pickContacts(pick, "Sara Ahmadi");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(conversation).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(5);
        assertEquals("Sara Ahmadi:\n+989351112233", ((TextView) conversation.findViewById(R.id.et_input_text)).getText().toString());
    }

    @Test
    public void textSharedFromAnotherAppOpensANewMessageWithIt() throws Exception {
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
                .setClassName(app, HandleShareListActivity.class.getName());
        Activity handler = Robolectric.buildActivity(HandleShareListActivity.class, shared).setup().get();
        assertTrue(handler.isFinishing());
        Intent forwarded = shadowOf(handler).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), forwarded.getComponent().getClassName());

        ConversationsActivity conversation = Robolectric.buildActivity(ConversationsActivity.class, forwarded).setup().get();
        idle(10);
        assertEquals("Look at this", ((TextView) conversation.findViewById(R.id.et_input_text)).getText().toString());
        // With its permissions granted the screen stays (no permission screen on top).
        assertNull(shadowOf(conversation).getNextStartedActivity());
    }

    /** Opens the picker of this request, ticks the contacts whose names match, and confirms. */
    private ContactPickerActivity pickContacts(Intent pick, String names) throws InterruptedException {
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, pick).setup().get();
        idle(10);
        RecyclerView contacts = picker.findViewById(R.id.rv_list);
        for (int i = 0; i < contacts.getChildCount(); i++) {
            TextView name = contacts.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().matches(names)) {
                contacts.getChildAt(i).performClick();
                idle(2);
            }
        }
        picker.findViewById(R.id.btn_select_contacts).performClick();
        idle(5);
        return picker;
    }
}
