package ir.tapsell.plus;

/** EventBus event: delete the background image at a picker position. */
public final class zv0 {
    /** Position of the image to delete. */
    public int a;
}
