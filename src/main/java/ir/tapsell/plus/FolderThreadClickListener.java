package ir.tapsell.plus;

import android.view.View;

/**
 * Buttons of the folder-message long-click dialog: 0 adds the sender to the white list, 1 moves the
 * message to another folder, 2 removes it from the folder. The choice is stored as
 * "FolderThreadLongAction" and acted on when the dialog closes.
 */
public final class FolderThreadClickListener implements View.OnClickListener {
    private static final String[] ACTIONS = {"addToWhiteList", "MoveToOtherFolder", "removeFromFolder"};

    public final FolderLongClickDialog dialog;
    public final int action;

    public FolderThreadClickListener(FolderLongClickDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.prefs.edit().putString("FolderThreadLongAction", ACTIONS[action]).apply();
        dialog.dismiss();
    }
}
