/*
 * When the finger is lifted, closes the sticker and plus panels, dismisses emojiStickerPopup and
 * puts the smiley icon back on the sticker button.
 */
package ir.welratix.hodhod.ui.activities;

import android.view.MotionEvent;
import android.view.View;

import ir.welratix.hodhod.R;

public final class StickerTouchListener implements View.OnTouchListener {
    public final ConversationsActivity activity;

    public StickerTouchListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            this.activity.UnLockSwipeFinish();
            this.activity.IsStickerViewGone = true;
            this.activity.vpPlus.setVisibility(View.GONE);
            this.activity.IsPlusViewGone = true;
            this.activity.emojiStickerPopup.dismiss();
            this.activity.btnAddSticker.setImageResource(R.drawable.ic_smiley);
        }

        // Returning false leaves the touch unconsumed, so the touched view still gets to handle
        // it.
        return false;
    }
}
