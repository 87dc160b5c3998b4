package ir.tapsell.plus;

/**
 * Merged no-op callback picked by id: 20 is the conversation screen's sticker-popup listener of
 * its emoji popup (EmojiKeyboardPopup), 22 a placeholder module handed to the app component
 * (n20). Neither needs work.
 */
public final class yc6 implements StickerPopupListener {
    public final int a;

    public yc6(int id) {
        this.a = id;
    }

    @Override
    public void a() {
    }
}
