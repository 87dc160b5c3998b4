package ir.tapsell.plus;

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;

/**
 * Click on an emoji of the emoji panel (target, kind 14) or of its variant picker: types it into
 * the edit text, keeps it as recent and as the chosen variant, shows the choice on the clicked key
 * and closes the variant picker.
 */
public final class EmojiClickHandler implements OnEmojiClickListener {
    public final Object target;
    public final EmojiEditText editText;

    /** kind is always 14 and flag false here. */
    public EmojiClickHandler(Object target, int kind, EmojiEditText editText, boolean flag) {
        this.target = target;
        this.editText = editText;
    }

    @Override
    public void onEmojiClick(EmojiImageView view, Emoji emoji) {
        EmojiKeyboardPopup popup = (EmojiKeyboardPopup) target;
        editText.input(emoji);
        popup.recentManager.addEmoji(emoji);
        popup.variantManager.addVariant(emoji);
        view.updateEmoji(emoji);
        popup.emojiView.dismiss();
    }
}
