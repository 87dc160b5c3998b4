package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.activities.DismissAction;

/**
 * Click listener of the conversation screen. Id 0 (target the activity, b its preferences) opens
 * the folder picker and files the selected messages when it closes (DismissAction 2 reads b and
 * c); id 1 (b the dialog) closes the delete question.
 */
public final class ConversationDialogClickListener implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public ConversationDialogClickListener(int id, Object target, Object data) {
        this.a = id;
        this.c = target;
        this.b = data;
    }

    @Override
    public void onClick(View view) {
        if (a == 0) {
            ConversationsActivity activity = (ConversationsActivity) c;
            Dialog picker = new FolderPickerDialog(activity, activity);
            picker.show();
            picker.setOnDismissListener(new DismissAction(this, 2));
        } else {
            ((Dialog) b).dismiss();
        }
    }
}
