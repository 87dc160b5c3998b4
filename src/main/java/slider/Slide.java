package slider;

/**
 * A slide of the sticker store's header: sliderId names its picture; stickerName is the id of
 * the sticker set that a tap on it opens (StickersActivity reads it as the int extra "sticker").
 */
public class Slide {
    public int sliderId;
    public int stickerName;
}
