/*
 * Opens a yes/no dialog for deleting selected messages. It gathers the entries of mConversations
 * whose a field is set into a separate list and counts them, chooses the singular or plural
 * warning, and wires a ConversationDialogClickListener to cancel and a DeleteConfirmClickListener
 * to OK. Each click builds a new dialog and a new AtomicBoolean, so the double-tap guard lasts for
 * one dialog.
 */
package ir.welratix.hodhod.ui.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.ConversationDialogClickListener;
import ir.tapsell.plus.MessageRow;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Delete click — builds the confirm dialog and wires its two buttons. */
public final class DeleteDialogClickListener implements View.OnClickListener {

    public final ConversationsActivity activity;

    public DeleteDialogClickListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConversationsActivity activity = this.activity;
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
        // Tapping outside closes the dialog without deleting anything.
        dialog.setCanceledOnTouchOutside(true);
        View root = LayoutInflater.from(activity).inflate(R.layout.dlg_question, null);
        dialog.setContentView(root);
        TextView tvDesc = root.findViewById(R.id.tv_desc);
        com.danh32.fontify.TextView tvOk = root.findViewById(R.id.tv_ok);
        com.danh32.fontify.TextView tvCancel = root.findViewById(R.id.tv_cancel);
        dialog.show();
        int total = 0;
        // The worker iterates this list, not mConversations, so it deletes exactly the entries
        // chosen when the dialog opened.
        ArrayList selected = new ArrayList();
        for (Object item : activity.mConversations) {
            if (((MessageRow) item).a) {
                selected.add(item);
                total++;
            }
        }
        // Size of the whole list at this moment; the result step compares it with total to decide
        // whether to load older messages or leave the conversation.
        int conversationCount = activity.mConversations.size();
        // For example 3 selected entries give the plural text; 0 or 1 give the singular one.
        if (total > 1) {
            tvDesc.setText(activity.getString(R.string.DeleteWarning_Title_Multiple));
        } else {
            tvDesc.setText(activity.getString(R.string.DeleteWarning_Title));
        }
        dialog.show();
        tvCancel.setOnClickListener(new ConversationDialogClickListener(1, this, dialog));
        AtomicBoolean running = new AtomicBoolean(false);
        tvOk.setOnClickListener(new DeleteConfirmClickListener(this, running, total, selected, dialog, conversationCount));
    }
}
