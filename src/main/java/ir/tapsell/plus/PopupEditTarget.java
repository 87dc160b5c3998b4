package ir.tapsell.plus;

import android.view.View;

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;

/** The backspace key of the emoji panel (popup): deletes the character or emoji before the cursor. */
public final class PopupEditTarget implements OnEmojiBackspaceClickListener {
    public final EmojiEditText editText;

    public PopupEditTarget(EmojiKeyboardPopup popup, EmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onEmojiBackspaceClick(View view) {
        editText.backspace();
    }
}
