package ir.welratix.hodhod.ui.views.folderthreads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import host.provider.HostProviders;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.Folder;
import ir.welratix.hodhod.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FolderMoveTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anInboxSmsIsCopiedToAFolderAndFromThereMovedOnAndAFolderGoesWithItsMessages() throws Exception {
        File seed = folder.newFile("seed.txt");
        Files.write(seed.toPath(), List.of("inbox|30001234|2024-05-03 12:00|0|Your balance is 1,250,000 rials."));
        HostProviders.install(seed);
        Application app = RuntimeEnvironment.getApplication();
        SmsDatabaseHelper db = SmsDatabaseHelper.W(app);
        int work = add(db, "Work");
        int home = add(db, "Home");

        moveFirstRow(open(app, 1), 0);
        assertEquals("Your balance is 1,250,000 rials.", db.getFolderMessages(work).get(0).g);
        try (Cursor inbox = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, inbox.getCount());
        }

        FolderThreadsActivity workScreen = open(app, work);
        moveFirstRow(workScreen, 1);
        assertEquals(0, ((RecyclerView) workScreen.findViewById(R.id.rv_threads)).getAdapter().getItemCount());
        assertEquals(0, db.getFolderMessages(work).size());
        assertEquals(1, db.getFolderMessages(home).size());

        db.O(home);
        assertEquals(0, db.getFolderMessages(home).size());
    }

    private static int add(SmsDatabaseHelper db, String name) {
        Folder folder = new Folder();
        folder.b = name;
        return db.a(folder);
    }

    private static FolderThreadsActivity open(Application app, int folderId) throws InterruptedException {
        Intent intent = new Intent(app, FolderThreadsActivity.class).putExtra("folder_ID", folderId).putExtra("folder_Name", "F");
        FolderThreadsActivity activity = Robolectric.buildActivity(FolderThreadsActivity.class, intent).setup().get();
        settle(activity);
        return activity;
    }

    /** Long-clicks the first row, chooses "move to other folder" and picks the folder at index in the picker. */
    private static void moveFirstRow(FolderThreadsActivity activity, int index) throws InterruptedException {
        ((RecyclerView) activity.findViewById(R.id.rv_threads)).getChildAt(0).findViewById(R.id.rl_item_container).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_move_to_other_folder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView folders = ShadowDialog.getLatestDialog().findViewById(R.id.lv_foldersName);
        folders.performItemClick(null, index, index);
        settle(activity);
    }

    private static void settle(FolderThreadsActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_threads);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
        }
    }
}
