package ir.tapsell.plus;

import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

/** Long click on an emoji of the emoji panel (target, kind 4): opens its variant picker. */
public final class PinListenerFactory implements OnEmojiLongClickListener {
    public final Object target;

    /** kind is always 4 here. */
    public PinListenerFactory(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onEmojiLongClick(EmojiImageView view, Emoji emoji) {
        ((EmojiKeyboardPopup) target).emojiView.show(view, emoji);
    }
}
