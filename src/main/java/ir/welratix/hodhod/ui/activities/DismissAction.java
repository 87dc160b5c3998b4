/*
 * Reacts to a dialog being dismissed, choosing its work by the which code stored with the target
 * object. Codes 0 and 1 both copy the Date_Picker preference into the activity's DatePickerTime
 * and then write -1 back, so a picked value is consumed once; code 0 reaches the activity through
 * the holder's b field. Other codes read selectedFolderClicked from the holder's preferences and,
 * when a folder was chosen, store every entry whose a field is set as a FolderMessage, then reset
 * the key and leave selection mode.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ir.tapsell.plus.ConversationDialogClickListener;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.FolderMessage;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.ConversationClickListener;

import java.util.Iterator;

/** OnDismissListener implementations for the date-picker and folder-select dialogs. */
public final class DismissAction implements DialogInterface.OnDismissListener {

    public final int which;
    /**
     * Kept as Object because its real type depends on which.
     */
    public final Object target;

    public DismissAction(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // which decides the target type: 0 expects a ConversationClickListener, 1 a ConversationsActivity, and any other
        // value a ConversationDialogClickListener. A mismatched target throws ClassCastException.
        switch (this.which) {
            case 0: {
                this.resetDatePickerFromHolder((ConversationClickListener) this.target);
                return;
            }
            case 1: {
                this.resetDatePicker((ConversationsActivity) this.target);
                return;
            }
            default: {
                this.applyFolderSelection((ConversationDialogClickListener) this.target);
            }
        }
    }

    private void resetDatePickerFromHolder(ConversationClickListener holder) {
        ConversationsActivity conversationsactivity = holder.b;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(conversationsactivity.getApplicationContext());
        // -1 is the default when nothing was stored, so DatePickerTime becomes -1 when no date was
        // picked.
        conversationsactivity.DatePickerTime = preferences.getLong("Date_Picker", -1L);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("Date_Picker", -1L);
        // commit writes synchronously, so the reset to -1 is stored before onDismiss returns.
        editor.commit();
    }

    private void resetDatePicker(ConversationsActivity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        activity.DatePickerTime = preferences.getLong("Date_Picker", -1L);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("Date_Picker", -1L);
        editor.commit();
    }

    private void applyFolderSelection(ConversationDialogClickListener holder) {
        ConversationsActivity conversationsactivity = (ConversationsActivity) holder.c;
        SharedPreferences preferences = (SharedPreferences) holder.b;
        SharedPreferences.Editor editor = preferences.edit();
        // -1 means no folder was chosen; then nothing is written, but the key is still reset and
        // selection mode still ends.
        int selectedFolder = preferences.getInt("selectedFolderClicked", -1);
        if (selectedFolder != -1) {
            try {
                Iterator iterator = conversationsactivity.mConversations.iterator();
                while (iterator.hasNext()) {
                    Object cnv = iterator.next();

                    // Only selected entries (flag a) are written, each as a new FolderMessage carrying
                    // selectedFolder.
                    if (((MessageRow) cnv).a) {
                        FolderMessage msg = new FolderMessage();
                        msg.c = conversationsactivity.Contact_Number;
                        msg.d = ((MessageRow) cnv).f;
                        msg.b = selectedFolder;
                        msg.e = 0;
                        msg.f = ((MessageRow) cnv).h;
                        msg.g = ((MessageRow) cnv).d;
                        msg.i = ((MessageRow) cnv).n;
                        // The helper is looked up again for each entry; when it is null that entry
                        // is skipped without any message.
                        SmsDatabaseHelper smsDatabaseHelper = SmsDatabaseHelper.W(conversationsactivity.getApplicationContext());
                        if (smsDatabaseHelper != null) {
                            smsDatabaseHelper.b(msg);
                        }
                    }
                }
            }
            catch (Exception e) {
                // An exception stops the loop; rows already written stay, and the reset below
                // still runs.
                e.printStackTrace();
            }
        }
        // Resetting to -1 keeps a later dismissal without a choice from reusing this folder.
        editor.putInt("selectedFolderClicked", -1);
        editor.commit();
        conversationsactivity.switchSelectStateToNormal();
    }
}
