package ir.welratix.hodhod.ui.activities;

import android.view.View;

/** Closes the custom-tag panel by clicking its button when the input loses focus. */
public final class ConversationFocusListener implements View.OnFocusChangeListener {

    public final ConversationsActivity activity;

    public ConversationFocusListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ConversationsActivity activity = this.activity;
        // The button is clicked only while the panel is open, so losing focus with the panel
        // closed does nothing.
        if (!hasFocus && activity.IsPlusVisible) {
            activity.ivAddCustomTag.performClick();
        }
    }
}
