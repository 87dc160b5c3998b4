package ir.tapsell.plus;

import android.view.View;

/**
 * Button of the emoji panel (view): kind 0 is the backspace key, handed to the panel's edit target;
 * kind 1 the sticker pager's back button, which returns to the emojis on the last category.
 */
public final class SwitchCallback implements View.OnClickListener {
    public final com.vanniktech.emoji.f view;
    public final int kind;

    public SwitchCallback(com.vanniktech.emoji.f view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View button) {
        if (kind == 0) {
            if (view.g != null) {
                view.g.onEmojiBackspaceClick(button);
            }
            return;
        }
        EmojiPageListener.showStickers(view, false);
        view.j.setCurrentItem(view.c.size() - 3);
    }
}
