package ir.tapsell.plus;

/** Sticker long-press listener of the conversation screen's emoji popup (EmojiKeyboardPopup); it needs no work. */
public final class EmptyStickerLongPressListener implements StickerLongPressListener {
}
