package ir.tapsell.plus;

/** Told when the "more stickers" button of the emoji popup is tapped. */
public interface StickerPopupListener {
    void a();
}
