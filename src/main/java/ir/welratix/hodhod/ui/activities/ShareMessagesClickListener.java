/*
 * Forwards the selected messages by turning the current ConversationsActivity into a new
 * composition. The texts of entries with a set are joined the same way as for copying and trimmed,
 * then placed in an Intent as editText_defaultText with conversation_enter_type 1. That intent is
 * not started: the activity installs it with setIntent and then runs initiateVariables,
 * readIntents and generateActivity, in that order.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Intent;
import android.view.View;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.MessageBodyCodec;

/** Joins the selected messages' texts and reopens the activity as a new composition pre-filled with them. */
public final class ShareMessagesClickListener implements View.OnClickListener {

    public final ConversationsActivity activity;

    public ShareMessagesClickListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConversationsActivity activity = this.activity;
        String content = "";
        for (MessageRow cnv : activity.mConversations) {
            if (cnv.a) {
                content = j3.r(content, "\n").append(MessageBodyCodec.m(cnv.d).h).toString();
            }
        }
        // trim removes whitespace at both ends before the text becomes the default input.
        String content_final = content.trim();
        Intent smsComposeIntent = new Intent(activity.getApplicationContext(), ConversationsActivity.class);
        smsComposeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        smsComposeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        smsComposeIntent.putExtra("conversation_enter_type", 1);
        smsComposeIntent.putExtra("editText_defaultText", content_final);
        activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        // Selection mode is left while mConversations still holds the old entries, before
        // initiateVariables runs.
        activity.switchSelectStateToNormal();
        // From here getIntent returns this intent; the flags on it take no effect, since it never
        // goes to startActivity.
        activity.setIntent(smsComposeIntent);
        activity.initiateVariables();
        activity.readIntents();
        activity.generateActivity();
    }
}
