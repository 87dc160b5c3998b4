package ir.welratix.hodhod.ui.views.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.StartProgram;
import host.provider.HostProviders;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.gd6;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.wizard.WizardActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the thread list after the first-run wizard; pin, delete and blacklist threads. */
@RunWith(RobolectricTestRunner.class)
public class ThreadsJobTest {
    private Application app;
    private ThreadsActivity threads;

    @Before
    public void setUp() throws Exception {
        HostProviders.install(new File("src/test/resources/start-seed.txt"));
        app = RuntimeEnvironment.getApplication();
        threads = Robolectric.buildActivity(ThreadsActivity.class).setup().get();
        Intent wizard = shadowOf(threads).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), wizard.getComponent().getClassName());
        // The wizard clears the first-run flag and returns RESULT_OK.
        gd6.l("First_Run", false);
        shadowOf(threads).receiveResult(wizard, Activity.RESULT_OK, null);
        StartProgram.settle();
    }


    private List<String> rows() {
        RecyclerView list = threads.findViewById(R.id.rv_threads);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_thread_name)).getText().toString());
        }
        return names;
    }

    /** Long-presses the row, presses the toolbar action and confirms its dialog. */
    private void act(String name, int action) throws InterruptedException {
        RecyclerView list = threads.findViewById(R.id.rv_threads);
        list.getChildAt(rows().indexOf(name)).findViewById(R.id.rl_item_container).performLongClick();
        StartProgram.settle();
        threads.findViewById(action).performClick();
        StartProgram.settle();
        // a dialog's width, not its buttons'
        assertTrue(ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > threads.getWindow().getDecorView().getWidth() / 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StartProgram.settle();
    }

    private int messagesFrom(String address) {
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, "address = ?", new String[] {address}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void threadsAreListedAndCanBePinnedDeletedAndBlacklisted() throws Exception {
        assertEquals(List.of("30001234", "Sara Ahmadi", "Ali Rezaei"), rows());
        // The row theme ran: the unread top row shows its unread mark (the layout hides it).
        assertEquals(View.VISIBLE, ((RecyclerView) threads.findViewById(R.id.rv_threads)).getChildAt(0).findViewById(R.id.iv_type_message).getVisibility());

        act("Ali Rezaei", R.id.rl_t_pin_contact);
        assertEquals("Ali Rezaei", rows().get(0));
        assertEquals(List.of("1"), gd6.g());

        act("30001234", R.id.rl_t_delete);
        assertEquals(0, messagesFrom("30001234"));
        assertFalse(rows().contains("30001234"));

        act("Sara Ahmadi", R.id.rl_t_blacklist);
        assertEquals(List.of("9351112233"), SpamFilter.getBlackList(app));
        assertEquals(0, messagesFrom("+989351112233"));
        assertEquals(List.of("Ali Rezaei"), rows());

        // The drawer's share item opens the invite-by-SMS screen.
        threads.findViewById(R.id.ll_share).performClick();
        assertEquals(ir.welratix.hodhod.ui.activities.ShareViaSmsManualActivity.class.getName(),
                shadowOf(threads).getNextStartedActivity().getComponent().getClassName());
    }
}
