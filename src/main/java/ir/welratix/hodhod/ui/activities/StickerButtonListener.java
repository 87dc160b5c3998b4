package ir.welratix.hodhod.ui.activities;

import android.view.View;
import android.widget.ImageView;

import ir.welratix.hodhod.R;

/**
 * Listener for the sticker button in the message input area.
 * Toggles between keyboard and emoji panel.
 */
public final class StickerButtonListener implements View.OnClickListener {
    public final ConversationsActivity activity;

    public StickerButtonListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The state is read before emojiStickerPopup.toggle() runs: a hidden popup gets the keyboard
        // icon, and a showing one gets the smiley.
        boolean showing = activity.emojiStickerPopup.popupWindow.isShowing();
        ImageView btnAddSticker = activity.btnAddSticker;
        if (!showing) {
            btnAddSticker.setImageResource(R.drawable.ic_keyboard);
        } else {
            btnAddSticker.setImageResource(R.drawable.ic_smiley);
        }
        activity.emojiStickerPopup.toggle();
        // The plus panel is hidden on every press, whichever icon was set.
        activity.vpPlus.setVisibility(View.GONE);
    }
}
