package ir.tapsell.plus;

import android.content.Intent;
import android.view.View;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.activities.DismissAction;
import ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity;

/**
 * Click listener of the conversation screen (b the activity): 0 asks to become the default SMS
 * app, 1 opens the schedule date picker again (DismissAction 0 reads the picked time), 2 opens the
 * contact picker (result 300), 3 leaves the screen discarding the typed text.
 */
public final class ConversationClickListener implements View.OnClickListener {
    public final int a;
    public final ConversationsActivity b;

    public ConversationClickListener(ConversationsActivity activity, int id) {
        this.b = activity;
        this.a = id;
    }

    @Override
    public void onClick(View view) {
        ConversationsActivity activity = this.b;
        switch (a) {
            case 0:
                DefaultSmsApp.b(activity, 12315);
                return;
            case 1: {
                ScheduleDateTimeDialog datePicker = new ScheduleDateTimeDialog(activity);
                datePicker.show();
                datePicker.a.setVisibility(View.GONE);
                datePicker.setOnDismissListener(new DismissAction(this, 0));
                return;
            }
            case 2:
                activity.startActivityForResult(new Intent(activity, ContactPickerActivity.class), 300);
                activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                return;
            default:
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        }
    }
}
