package ir.welratix.hodhod.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.HostSms;
import host.provider.HostProviders;

import ir.tapsell.plus.BlackWhiteListPagerAdapter;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.WhiteBlackListFragment;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlackWhiteListActivityTest {
    @Test
    public void aNumberAddedToTheBlackListIsListedAndItsSmsIsBlocked() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        BlackWhiteListActivity activity = Robolectric.buildActivity(BlackWhiteListActivity.class).setup().get();
        WhiteBlackListFragment black = (WhiteBlackListFragment) ((BlackWhiteListPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter()).getItemAt(0);
        black.getView().findViewById(R.id.fab).performClick();
        ((EditText) activity.findViewById(R.id.et_number)).setText("09121110000");
        activity.findViewById(R.id.rl_t_add_number_to_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = black.getView().findViewById(R.id.rv_white_black_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getChildCount());
        assertEquals("09121110000", ((TextView) list.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
        // the number and its remove button have room beside the icon
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_number).getWidth() > 0);
        assertTrue(list.getChildAt(0).findViewById(R.id.rl_remove).getWidth() > 0);

        HostSms.broadcast(app, Telephony.Sms.Intents.SMS_DELIVER_ACTION, "+989121110000", "Salam, how are you?");
        assertEquals("Salam, how are you?", SmsDatabaseHelper.W(app).getFolderMessages(4).get(0).g);
        try (Cursor inbox = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, inbox.getCount());
        }
    }
}
