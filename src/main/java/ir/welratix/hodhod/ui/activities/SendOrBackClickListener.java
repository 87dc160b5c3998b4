/*
 * Back button of a conversation: when TAGV_Contacts is null or nothing is typed, it marks the
 * conversation seen and finishes with a slide animation; otherwise it hands over to
 * confirmDiscardDraft.
 */
package ir.welratix.hodhod.ui.activities;

import android.view.View;

import ir.welratix.hodhod.R;

/** Back click — asks for confirmation when text was typed, otherwise leaves the conversation. */
public final class SendOrBackClickListener implements View.OnClickListener {

    public final ConversationsActivity activity;

    public SendOrBackClickListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConversationsActivity activity = this.activity;
        // The || short-circuits, so a null TAGV_Contacts exits at once even if etInputText holds
        // text.
        if (activity.TAGV_Contacts == null || activity.etInputText.getText().toString().length() <= 0) {
            ConversationsActivity.markSeen(activity);
            activity.finish();
            // Called right after finish so that this exit uses the slide animation.
            activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        } else {
            ConversationsActivity.confirmDiscardDraft(activity);
        }
    }
}
