package ir.tapsell.plus;

/** Sticker-picked listener (id 19) of the conversation screen's emoji popup (EmojiKeyboardPopup); no work is needed. */
public final class NoOpStickerSelectListener implements StickerSelectListener {
    public final int a;

    public NoOpStickerSelectListener(int id) {
        this.a = id;
    }
}
