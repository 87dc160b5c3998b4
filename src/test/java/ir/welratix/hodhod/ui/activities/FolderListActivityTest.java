package ir.welratix.hodhod.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.provider.HostProviders;

import ir.tapsell.plus.SmsDatabaseHelper;
import ir.welratix.hodhod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {
    @Test
    public void aFolderMadeWithTheAddButtonIsStoredAndListed() throws Exception {
        HostProviders.install(null);
        FolderListActivity activity = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.folder_list);
        assertEquals(4, list.getAdapter().getItemCount());

        activity.findViewById(R.id.fab_new_folder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_new_folder_input)).setText("Work");
        dialog.findViewById(R.id.btn_submit_new_folder_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(5, list.getChildCount());
        assertEquals("Work", ((TextView) list.getChildAt(4).findViewById(R.id.tv_FolderName)).getText().toString());
        assertEquals("Work", SmsDatabaseHelper.W(activity).V().get(4).b);
    }
}
