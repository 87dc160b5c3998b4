package ir.welratix.hodhod.ui.activities;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.KeyboardVisibilityCallback;

/** Reacts to the sticker panel toggling; restores the smiley icon when it is hidden. */
public final class StickerToggleListener implements KeyboardVisibilityCallback {

    public final ConversationsActivity activity;

    public StickerToggleListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    /**
     * When the panel is shown the thread scrolls to its end. When it is hidden the sticker button
     * gets the smiley icon back.
     */
    public final void a(boolean shown) {
        ConversationsActivity activity = this.activity;
        if (shown) {
            ConversationsActivity.scrollToEnd(activity);
        } else {
            activity.btnAddSticker.setImageResource(R.drawable.ic_smiley);
        }
    }
}
