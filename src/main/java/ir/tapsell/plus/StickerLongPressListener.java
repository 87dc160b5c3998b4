package ir.tapsell.plus;

/** Listener of the emoji popup's sticker pages (EmojiKeyboardPopup): a sticker was long-pressed. */
public interface StickerLongPressListener {
}
